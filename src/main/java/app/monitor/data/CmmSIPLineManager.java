/*
 * Keeps an in-memory cache of monitored call-center agents and their per-call statuses, and uses
 * it to decide whether and how the current SIP call may be monitored. A single shared instance
 * registers an event listener with the monitor event sink; the listener's callbacks fill and prune
 * two maps: agent info keyed by agent id, and status lists keyed by the same id. Lookup helpers
 * walk those maps, and the request methods read them to resolve a monitor id before handing a
 * request to the SIP call API. Static helpers check call items, monitor types and bit flags
 * without touching the cache.
 */
package app.monitor.data;

import android.text.TextUtils;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PhoneProtos.CmmMonitorRequestDataProto;
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPAgentStatusItemProto;
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallMonitorInfoProto;
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPMonitorAgentListProto;
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPMonitorAgentProto;
import com.belrozo.videobox.sip.monitor.ISIPMonitorMgrAPI;
import com.belrozo.videobox.sip.monitor.ISIPMonitorMgrEventSinkUI;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.ISIPCallAPI;

import app.util.MonitorUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.cylenia.data.CallStateManager;
import app.cylenia.data.CyleNiaManager;
import app.cylenia.data.SipApi;
import app.cylenia.data.SipLineCache;
import app.cylenia.data.ContactSyncHelper;
import meeting.client.app.AppContext;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Both maps are read and written without locking, so callers and event callbacks are expected to
 * run on the same thread.
 */
public final class CmmSIPLineManager {

    public static final String TAG = "CmmSIPLineManager";

    /**
     * Single-bit masks tested by the hasFlag helpers at the end of the class; they can be OR-ed
     * together, e.g. 1 | 4 = 5.
     */
    public static final int FLAG_NONE     = 0;
    public static final int FLAG_MONITOR_1 = 1;
    public static final int FLAG_MONITOR_2 = 2;
    public static final int FLAG_MONITOR_4 = 4;
    public static final int FLAG_MONITOR_8 = 8;

    /**
     * Created lazily by getInstance; reading it directly may give null before the first
     * getInstance call.
     */
    public static CmmSIPLineManager instance;
    /**
     * Keyed by the agent proto id; LinkedHashMap keeps insertion order, so getAgentInfoList
     * returns agents in the order they were first added.
     */
    public LinkedHashMap<String, MonitorAgentInfo> agentInfoMap = new LinkedHashMap<>();
    /**
     * Same key as agentInfoMap; each list holds the status items of that agent's calls, appended
     * as events arrive.
     */
    public LinkedHashMap<String, List<AgentStatusItem>> agentStatusMap = new LinkedHashMap<>();

    /**
     * Creation and listener registration happen together inside the lock, so the listener is added
     * only once, by the call that creates the instance.
     */
    public static CmmSIPLineManager getInstance() {
        // shares its lock with CyleNiaManager
        synchronized (CyleNiaManager.class) {
            if (instance == null) {
                instance = new CmmSIPLineManager();
                instance.registerListener();
            }
        }
        return instance;
    }

    private void registerListener() {
        addListener(listener);
    }

    // region monitor
    public static ISIPMonitorMgrAPI getMonitorApi() {
        // Returns null when the SIP call API is unavailable; every caller below checks for that.
        ISIPCallAPI sipCallAPI = PTApp.getInstance().getSipCallAPI();
        if (sipCallAPI == null) {
            return null;
        }
        return sipCallAPI.getMonitorMgrAPI();
    }

    /**
     * Two-step lookup: the monitor id selects a status item, and that item's agent id selects the
     * agent info, so an agent with no cached status for this monitor id is not found.
     */
    private MonitorAgentInfo findAgentInfoByMonitorId(String monitorId) {
        if (TextUtils.isEmpty(monitorId)) {
            return null;
        }

        AgentStatusItem statusItem = findStatusByMonitorId(monitorId);
        if (statusItem == null) {
            return null;
        }

        return getAgentInfo(statusItem.getAgentId());
    }

    /**
     * Same as the monitor-id lookup, but first maps the call id to a monitor id through the call
     * item's monitor info.
     */
    private MonitorAgentInfo findAgentInfoByCallId(String callId) {
        if (TextUtils.isEmpty(callId)) {
            return null;
        }

        AgentStatusItem statusItem = findStatusByCallId(callId);
        if (statusItem == null) {
            return null;
        }

        return getAgentInfo(statusItem.getAgentId());
    }

    public final AgentStatusItem findStatusByCallId(String callId) {
        if (TextUtils.isEmpty(callId)) {
            return null;
        }

        // The call item comes from ContactSyncHelper, not from the cached maps; an unknown call id
        // yields null.
        CmmSIPCallItem sipCallItem = ContactSyncHelper.getInstance().getCallItem(callId);
        if (sipCallItem == null) {
            return null;
        }

        // A call without monitor info has no monitor id, so no status can be matched.
        CmmSIPCallMonitorInfoProto monitorInfoProto = sipCallItem.getMonitorInfo();
        if (monitorInfoProto == null) {
            return null;
        }

        return findStatusByMonitorId(monitorInfoProto.getMonitorId());
    }

    /**
     * Null listeners are ignored instead of being forwarded to the sink.
     */
    public static void addListener(ISIPMonitorMgrEventSinkUI.Listener listener) {
        if (listener == null) {
            return;
        }
        ISIPMonitorMgrEventSinkUI.getInstance().addListener(listener);
    }

    public static void removeListener(ISIPMonitorMgrEventSinkUI.Listener listener) {
        if (listener == null) {
            return;
        }
        ISIPMonitorMgrEventSinkUI.getInstance().removeListener(listener);
    }

    /**
     * Active means a session exists for the id, has not ended and still has a line; any missing
     * piece gives false.
     */
    public static boolean isCallSessionActive(String callId) {
        if (callId == null) {
            return false;
        }
        CallSession callSession = CallStateManager.getInstance().getCallSession(callId);
        if (callSession == null) {
            return false;
        }
        if (callSession.isEnded()) {
            return false;
        }
        if (callSession.getLine() == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns null for a null or empty id list or when the monitor API is unavailable, otherwise
     * the API's answer for those ids.
     */
    public static CmmSIPMonitorAgentListProto fetchAgentsById(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return null;
        }

        ISIPMonitorMgrAPI api = getMonitorApi();
        if (api == null) {
            return null;
        }
        return api.getAgentList(ids);
    }

    /**
     * Single-agent form of the list fetch, with the same null results for an empty id or missing
     * API.
     */
    public static CmmSIPMonitorAgentProto fetchAgent(String monitorId) {
        if (TextUtils.isEmpty(monitorId)) {
            return null;
        }
        ISIPMonitorMgrAPI api = getMonitorApi();
        if (api == null) {
            return null;
        }
        return api.getAgent(monitorId);
    }

    /**
     * A call counts as a monitor call if its call type is 8 or if it carries any monitor info,
     * whichever holds.
     */
    public static boolean isMonitorCall(CmmSIPCallItem callItem) {
        if (callItem == null) {
            return false;
        }
        if (callItem.getCallType()==8) {
            return true;
        }
        return callItem.getMonitorInfo() != null;
    }

    /**
     * Combines the current call lookup with the type check, so false covers both no current call
     * and an unmonitored one.
     */
    public static boolean isCurrentCallMonitored() {
        ContactSyncHelper instance = ContactSyncHelper.getInstance();
        CmmSIPCallItem callItem = instance.getCurrentCallItem();
        return isCallInMonitorType(callItem);
    }

    /**
     * Returns the live list held by the map, not a copy, so changes by the caller affect the
     * cache.
     */
    public final List<AgentStatusItem> getAgentStatusList(String agentId) {
        if (TextUtils.isEmpty(agentId)) {
            return null;
        }
        return agentStatusMap.get(agentId);
    }

    /**
     * Answers whether the target type is strictly higher than the call's current type; a call with
     * no monitor info counts as type 1. Example: no monitor info, target 2 gives 1 < 2, true;
     * target 1 gives false.
     */
    public static boolean isMonitorTypeEnabled(String forCallId, int targetMonitorType) {
        CmmSIPCallItem sipCallItem = SipApi.getCallItem(forCallId);
        // An unknown call does not block the request; it is logged and treated as enabled.
        if (sipCallItem == null) {
            ZMLog.e(TAG, "[isMonitorTypeEnabled],sipCallItem == null,targetMonitorType:%d", targetMonitorType);
            return true;
        }
        CmmSIPCallMonitorInfoProto monitorInfo = sipCallItem.getMonitorInfo();
        int thisMonitorType = monitorInfo != null ? monitorInfo.getMonitorType() : 1;
        ZMLog.e(TAG, "[isMonitorTypeEnabled],thisMonitorType:%d,targetMonitorType:%d", thisMonitorType, targetMonitorType);
        return thisMonitorType < targetMonitorType;
    }

    /**
     * Linear search over every agent's list; the first item whose monitor id equals the argument
     * wins, in map insertion order.
     */
    public final AgentStatusItem findStatusByMonitorId(String monitorId) {
        if (TextUtils.isEmpty(monitorId)) {
            return null;
        }
        for (List<AgentStatusItem> statusList : agentStatusMap.values()) {
            for (AgentStatusItem statusItem : statusList) {
                if (monitorId.equals(statusItem.getMonitorId())) {
                    return statusItem;
                }
            }
        }
        return null;
    }

    /**
     * Requires a monitor call with monitor info whose type is 1, 2 or 3; any other type value
     * returns false.
     */
    public static boolean isCallInMonitorType(CmmSIPCallItem sipCallItem) {
        if (sipCallItem == null) {
            return false;
        }
        boolean isMonitorCall = isMonitorCall(sipCallItem);
        if (!isMonitorCall) {
            return false;
        }
        CmmSIPCallMonitorInfoProto monitorInfo = sipCallItem.getMonitorInfo();
        if (monitorInfo == null) {
            return false;
        }
        int monitorType = monitorInfo.getMonitorType();
        ZMLog.e(TAG, "[isCallInMonitorType]sid:%s,monitorType:%d", sipCallItem.getCallId(), monitorType);

        return monitorType == 1
                || monitorType == 3
                || monitorType == 2;
    }

    /**
     * Returns true when there is no current call; when the current call is busy it shows the busy
     * error and returns false.
     */
    public static boolean checkMonitorAllowed(String targetMid, int targetMonitorType) {
        // #1 如果没有 CallId 直接返回true
        CmmSIPCallItem callItem = ContactSyncHelper.getInstance().getCurrentCallItem();
        if (callItem == null) {
            return true;
        } else {
            if (ContactSyncHelper.getInstance().isBusy()) {
                String message = AppContext.getInstance().getString(R.string.zm_sip_monitor_call_error_busy_148065);
                ContactSyncHelper.getInstance().showErrorMessage(message);
                return false;
            }
        }
        // Read before the type check; it is only dereferenced inside that branch, where
        // isCallInMonitorType has already proved it non-null.
        CmmSIPCallMonitorInfoProto monitorInfo = callItem.getMonitorInfo();

        if (getInstance().isCallInMonitorType(callItem)) {
            // Blocks a request for the same monitor id at the same or a lower type. Example:
            // monitoring id m at type 3, target m at type 2 gives 2 <= 3, so the already-barge
            // text is shown and false returned; target type 3 on a type-1 session passes, as does
            // any other id.
            final int currentMonitorType = monitorInfo.getMonitorType();
            final String currentMonitoringMid = monitorInfo.getMonitorId();
            // 校验监控类型
            if (MonitorUtil.isSameString(targetMid, currentMonitoringMid)
                    && targetMonitorType <= currentMonitorType) {
                int textId = getAlreadyMonitorTextId(currentMonitorType);
                if (textId != 0) {
                    ContactSyncHelper.getInstance().showMessage(
                            AppContext.getInstance().getString(
                                    textId
                            )
                    );
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Shows the same message checkMonitorAllowed uses; a type with no mapped text shows nothing.
     */
    public static void showAlreadyMonitoringError(int currentType) {
        int textId = getAlreadyMonitorTextId(currentType);
        if (textId != 0) {
            ContactSyncHelper.getInstance().showMessage(AppContext.getInstance().getString(textId));
        }
    }


    /**
     * Maps types 1, 3 and 2 to the already-listen, already-barge and already-whisper strings; any
     * other type returns 0, which callers treat as no message.
     */
    private static int getAlreadyMonitorTextId(int currentMonitorType) {
        int textId = 0;
        switch (currentMonitorType) {
            case 1:
                textId = R.string.zm_sip_already_listen_148065;
                break;
            case 3:
                textId = R.string.zm_sip_already_barge_148065;
                break;
            case 2:
                textId = R.string.zm_sip_already_whisper_148065;
                break;
        }
        return textId;
    }
    /**
     * These four methods only forward to the lookups above, under other names.
     */
    public final MonitorAgentInfo getMonitorAgent(String id) {
        return getAgentInfo(id);
    }

    public final List<MonitorAgentInfo> getMonitorAgents() {
        return getAgentInfoList();
    }

    public final List<AgentStatusItem> getAgentStatuses(String agentId) {
        return getAgentStatusList(agentId);
    }

    public final AgentStatusItem findAgentStatus(String monitorId) {
        return findStatusByMonitorId(monitorId);
    }

    /**
     * The agent call with this call id (the agent's call, not a call of this phone).
     */
    public final AgentStatusItem getAgentStatus(String callId) {
        if (TextUtils.isEmpty(callId)) {
            return null;
        }
        // Matches on the status item's own call id, unlike findStatusByCallId, which goes through
        // this phone's call item and its monitor id.
        for (List<AgentStatusItem> statusList : agentStatusMap.values()) {
            for (AgentStatusItem statusItem : statusList) {
                if (callId.equals(statusItem.getCallId())) {
                    return statusItem;
                }
            }
        }
        return null;
    }

    /**
     * Returns a new list each time, so callers may modify it without touching the map.
     */
    public final List<MonitorAgentInfo> getAgentInfoList() {
        return new ArrayList<>(agentInfoMap.values());
    }

    /**
     * Resolves a monitor id for the current call in one of three ways: from the cached status when
     * the call has no monitor info, from the monitor info when it has an id, or, when the monitor
     * info has an empty id, by asking the SIP API to monitor by call id directly.
     */
    public final boolean requestCurrentCallMonitor(int monitorType) {
        CmmSIPCallItem sipCallItem = ContactSyncHelper.getInstance().getCurrentCallItem();
        if (sipCallItem == null) {
            return false;
        }
        String monitorId = null;
        CmmSIPCallMonitorInfoProto currentMonitorInfo = sipCallItem.getMonitorInfo();
        if (currentMonitorInfo == null) {
            // Without monitor info the id can only come from a cached status; if none exists the
            // method ends with false below.
            AgentStatusItem statusItem = findStatusByCallId(sipCallItem.getCallId());
            if (statusItem != null) {
                monitorId = statusItem.getMonitorId();
            }
        } else {
            monitorId = currentMonitorInfo.getMonitorId();
            if (TextUtils.isEmpty(monitorId)) {
                String targetCallId = sipCallItem.getCallId();
                if (TextUtils.isEmpty(targetCallId)) {
                    return false;
                }
                ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
                if (api == null) {
                    return false;
                }
                // This path skips checkMonitorAllowed and the cache and returns the API's own
                // result.
                return api.requestMonitorByCallId(targetCallId, monitorType);
            }
        }
        if (monitorId == null) {
            return false;
        }
        // Reached with an id from either the cached status or the monitor info.
        return requestMonitorById(monitorId, monitorType);
    }
    // endregion

    // region monitor
    public static boolean requestMonitorById(String targetMid, int monitorType) {
        // The permission check can show a busy or already-monitoring message as a side effect
        // before returning false.
        boolean isAllowed = CmmSIPLineManager.getInstance().checkMonitorAllowed(targetMid, monitorType);
        if (!isAllowed) {
            return false;
        }
        // When no call item is found for the id, the line cache is asked to refresh; the request
        // below is still sent either way.
        CmmSIPCallItem targetCallItem = SipApi.getCallItem(targetMid);
        if (targetCallItem == null) {
            SipLineCache.getInstance().refresh();
        }
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null) {
            return false;
        }
        // The request carries only the monitor id and type; the boolean is whatever the SIP API
        // returns.
        return api.requestMonitor(CmmMonitorRequestDataProto.newBuilder()
                .setMonitorId(targetMid)
                .setType(monitorType)
                .build());
    }

    // endregion

    // region agent 信息
    public static CmmSIPMonitorAgentListProto fetchAgentsFromApi(List<String> ids) {
        // Same behaviour as fetchAgentsById; used by the listener callbacks below.
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        ISIPMonitorMgrAPI api = getMonitorApi();
        if (api == null) {
            return null;
        }
        return api.getAgentList(ids);
    }

    /**
     * Looks up agentInfoMap, whose keys are agent proto ids, so the argument must be such an id.
     */
    public final MonitorAgentInfo getAgentInfo(String monitorId) {
        if (TextUtils.isEmpty(monitorId)) {
            return null;
        }
        return agentInfoMap.get(monitorId);
    }


    /**
     * Empties both caches; nothing refills them until the next agent events arrive.
     */
    public final void clearAll() {
        agentInfoMap.clear();
        agentStatusMap.clear();
    }

    // endregion agent 信息

    public ISIPMonitorMgrEventSinkUI.SimpleListener listener = new ISIPMonitorMgrEventSinkUI.SimpleListener() {
        // The listener keeps the two maps in step with monitor events. On reload each listed agent
        // is dropped and re-fetched, so reloaded agents move to the end of the insertion order and
        // their status lists start empty.
        @Override
        public final void onAgentsReloaded(List<String> monitorIds) {
            super.onAgentsReloaded(monitorIds);
            // Removal runs before the fetch, so if the fetch returns null the listed agents stay
            // absent from both maps.
            for (String monitorId : monitorIds) {
                // remove status
                agentStatusMap.remove(monitorId);
                // remove agent
                agentInfoMap.remove(monitorId);
            }
            CmmSIPMonitorAgentListProto listProto = fetchAgentsFromApi(monitorIds);
            if (listProto == null) {
                return;
            }
            int count = listProto.getAgentCount();
            for (int i = 0; i < count; i++) {
                CmmSIPMonitorAgentProto agentProto = listProto.getAgent(i);
                // A fresh empty status list is stored for each fetched agent, replacing any list a
                // status event may have added meanwhile.
                agentInfoMap.put(agentProto.getId(), new MonitorAgentInfo(agentProto));
                // add status
                List<AgentStatusItem> statusList = new ArrayList<>();
                agentStatusMap.put(agentProto.getId(), statusList);
            }
        }

        // Drops both the agent and its statuses; ids not in the maps are ignored by remove.
        @Override
        public final void onAgentsRemoved(List<String> monitorIds) {
            super.onAgentsRemoved(monitorIds);
            for (String monitorId : monitorIds) {
                agentStatusMap.remove(monitorId);
                agentInfoMap.remove(monitorId);
            }
        }

        @Override
        public final void onAgentsUpdated(List<String> monitorIds) {
            super.onAgentsUpdated(monitorIds);

            // Unlike reload, nothing is removed first; ids the API does not return are left as
            // they are.
            CmmSIPMonitorAgentListProto listProto = fetchAgentsFromApi(monitorIds);
            if (listProto == null) {
                return;
            }

            int count = listProto.getAgentCount();
            for (int i = 0; i < count; i++) {
                CmmSIPMonitorAgentProto agentProto = listProto.getAgent(i);
                // A known agent is updated in place, keeping its position and its status list; an
                // unknown one is added with an empty status list.
                MonitorAgentInfo agentInfo = agentInfoMap.get(agentProto.getId());
                if (agentInfo != null) {
                    agentInfo.update(agentProto);
                } else {
                    agentInfoMap.put(agentProto.getId(), new MonitorAgentInfo(agentProto));
                    // add status
                    List<AgentStatusItem> statusList = new ArrayList<>();
                    agentStatusMap.put(agentProto.getId(), statusList);
                }
            }
        }

        @Override
        public final void onAgentStatusReceived(CmmSIPAgentStatusItemProto statusItemProto) {
            super.onAgentStatusReceived(statusItemProto);
            // Built up front; it is stored only when the list is missing or empty or no existing
            // item matches.
            AgentStatusItem statusItem = new AgentStatusItem(statusItemProto);

            List<AgentStatusItem> statusList = agentStatusMap.get(statusItemProto.getAgentId());
            // A status can arrive before its agent; a list is then created under the status's
            // agent id.
            if (statusList == null) {
                statusList = new ArrayList<>();
                statusList.add(statusItem);
                agentStatusMap.put(statusItemProto.getAgentId(), statusList);
                return;
            }

            if (statusList.isEmpty()) {
                statusList.add(statusItem);
                return;
            }

            // The loop walks a copy of the list; every matching item is updated, not just the
            // first, and the new item is appended only when none matched.
            List<AgentStatusItem> statusItems = new ArrayList<>(statusList);
            int size = statusItems.size();
            boolean isExist = false;
            for (int i = 0;i < size; i++) {
                AgentStatusItem itemExist = statusItems.get(i);
                if (itemExist.matches(statusItemProto)) {
                    itemExist.update(statusItemProto);
                    isExist = true;
                }
            }
            if (!isExist) {
                // not found ,add to last
                statusList.add(statusItem);
            }

        }

        // Removes every item of the agent's list that matches the proto; an agent with no list is
        // ignored.
        @Override
        public final void onAgentStatusRemoved(CmmSIPAgentStatusItemProto statusItemProto) {
            super.onAgentStatusRemoved(statusItemProto);
            List<AgentStatusItem> statusList = agentStatusMap.get(statusItemProto.getAgentId());
            if (statusList == null) {
                return;
            }
            // Iterating a copy lets matched items be removed from the live list without a
            // ConcurrentModificationException.
            List<AgentStatusItem> statusItems = new ArrayList<>(statusList);
            int size = statusItems.size();
            for (int i = 0;i < size; i++) {
                AgentStatusItem itemExist = statusItems.get(i);
                if (itemExist.matches(statusItemProto)) {
                    statusList.remove(itemExist);
                }
            }

        }

        // Same upsert as onAgentStatusReceived, but it iterates the live list directly and builds
        // the new item only when needed.
        @Override
        public final void onAgentStatusUpdated(CmmSIPAgentStatusItemProto statusItemProto) {
            super.onAgentStatusUpdated(statusItemProto);
            List<AgentStatusItem> statusList = agentStatusMap.get(statusItemProto.getAgentId());
            if (statusList == null) {
                statusList = new ArrayList<>();
                statusList.add(new AgentStatusItem(statusItemProto));
                agentStatusMap.put(statusItemProto.getAgentId(), statusList);
                return;
            }

            boolean isExist = false;
            for (AgentStatusItem itemExist : statusList) {
                if (itemExist.matches(statusItemProto)) {
                    isExist = true;
                    itemExist.update(statusItemProto);
                }
            }
            // Appending after the loop has finished leaves the iteration unaffected.
            if (!isExist) {
                statusList.add(new AgentStatusItem(statusItemProto));
            }
        }
    };

    /**
     * Each helper tests one bit of the given value. Example: source 6 gives true for hasFlag2 and
     * hasFlag4, false for hasFlag1 and hasFlag8.
     */
    public static boolean hasFlag1(long source) {
        return (source & FLAG_MONITOR_1) != 0;
    }

    public static boolean hasFlag2(long source) {
        return (source & FLAG_MONITOR_2) != 0;
    }

    public static boolean hasFlag4(long source) {
        return (source & FLAG_MONITOR_4) != 0;
    }

    public static boolean hasFlag8(long source) {
        return (source & FLAG_MONITOR_8) != 0;
    }
}
