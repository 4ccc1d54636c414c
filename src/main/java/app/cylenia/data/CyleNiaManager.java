/*
 * Builds fresh views of shared-line users, line calls and parked calls by querying the SIP call
 * API from PTApp on every request, so no returned list is reused. Line call snapshots are also
 * kept in a map keyed by line call id. getLineCall and getUserLineCalls put the newest snapshot
 * there, and clearLineCall removes it, as does getLineCall when the API no longer returns the
 * call. Lookups by id scan a newly built list, and line lookups go to SipLineCache, which
 * refreshes itself through getSipUsers.
 */
package app.cylenia.data;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.ISIPCallAPI;
import com.belrozo.videobox.view.sip.CmmCallParkParamBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared lines as the phone system reports them: the users with their lines, the calls on the
 * lines (kept as snapshots by line call id) and the parked calls.
 */
public final class CyleNiaManager {
    private static CyleNiaManager instance;
    /**
     * Insertion-ordered, so replacing a snapshot under an existing id keeps that id's first
     * position. Only getInstance is synchronized, not this map.
     */
    private final Map<String, LineCallInfo> lineCalls = new LinkedHashMap<>();

    public static synchronized CyleNiaManager getInstance() {
        if (instance == null) {
            instance = new CyleNiaManager();
        }
        return instance;
    }

    /**
     * Fetched anew each time and may be null. Each caller here then returns an empty list or null
     * instead of querying.
     */
    private static ISIPCallAPI api() {
        return PTApp.getInstance().getSipCallAPI();
    }

    public List<SipUserInfo> getSipUsers() {
        List<SipUserInfo> users = new ArrayList<>();
        ISIPCallAPI api = api();
        if (api != null) {
            for (PTAppProtos.CmmSIPUser user : api.getSharedLineUsers()) {
                users.add(new SipUserInfo(user));
            }
        }
        return users;
    }

    /**
     * Each call re-reads every user from the API before scanning for the first id match, so
     * repeated lookups repeat that query.
     */
    public SipUserInfo getSipUser(String userId) {
        for (SipUserInfo user : getSipUsers()) {
            if (user.getId().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** The latest snapshot of a line call, null once the call is gone. */
    public LineCallInfo getLineCall(String lineCallId) {
        ISIPCallAPI api = api();
        PTAppProtos.CmmSIPLineCallItem item = api == null ? null : api.getLineCallItem(lineCallId);
        // A missing API counts the same as a missing item, and the cached snapshot for that id is
        // dropped either way.
        if (item == null) {
            lineCalls.remove(lineCallId);
            return null;
        }
        LineCallInfo info = new LineCallInfo(item);
        lineCalls.put(lineCallId, info);
        return info;
    }

    public LineCallInfo getLineCallInfo(String lineCallId) {
        return getLineCall(lineCallId);
    }

    public void clearLineCall(String lineCallId) {
        lineCalls.remove(lineCallId);
    }

    /** The calls on the user's lines, in the order the phone system lists them. */
    public List<LineCallInfo> getUserLineCalls(String userId) {
        List<LineCallInfo> calls = new ArrayList<>();
        ISIPCallAPI api = api();
        if (api == null || userId == null) {
            return calls;
        }
        for (PTAppProtos.CmmSIPLineCallItem item : api.getLineCallItems()) {
            // userId sits on the left of equals, so an item with a null user id simply fails to
            // match.
            if (userId.equals(item.getUserID())) {
                LineCallInfo info = new LineCallInfo(item);
                // Snapshots of calls that have left the list are not removed here. Only
                // getLineCall or clearLineCall removes them.
                lineCalls.put(info.getLineCallId(), info);
                calls.add(info);
            }
        }
        return calls;
    }

    public List<CmmCallParkParamBean> getParkedCalls() {
        List<CmmCallParkParamBean> parked = new ArrayList<>();
        ISIPCallAPI api = api();
        if (api != null) {
            for (PhoneProtos.CmmCallParkParam park : api.getParkedCalls()) {
                parked.add(new CmmCallParkParamBean(park.getId(), park.getCallId(), park.getLocNum(), park.getPeerName(), park.getPeerNumber()));
            }
        }
        return parked;
    }

    public CmmCallParkParamBean getParkedCall(String parkId) {
        for (CmmCallParkParamBean park : getParkedCalls()) {
            if (park.getId().equals(parkId)) {
                return park;
            }
        }
        return null;
    }

    public SipLineInfo getLineById(String lineId) {
        return SipLineCache.getInstance().getLine(lineId);
    }
}
