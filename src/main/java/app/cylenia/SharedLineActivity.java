/*
 * Builds the phone page around a CyleNiaAdapter list and registers listeners on the monitor and
 * PBX message sinks in onCreate, removing them in onDestroy. Row clicks become answer, hang-up,
 * park or monitor actions. Each action calls the phone engine first and updates the adapter only
 * when that call reports success, so a refused request leaves the rows as they were. The unread
 * count is read again from SipMessageManager whenever the message sink reports a change.
 */
package app.cylenia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.monitor.ISIPMonitorMgrEventSinkUI;
import com.belrozo.videobox.sip.server.IPBXMessageEventSinkUI;
import com.belrozo.videobox.view.sip.AbstractCyleNiaItem;
import com.belrozo.videobox.view.sip.CmmCallParkParamBean;
import com.quanorio.csa.base.BaseActivity;

import java.util.List;

import app.cylenia.adapter.CyleNiaAdapter;
import app.cylenia.adapter.CyleNiaCallItem;
import app.cylenia.adapter.MonitorCallItem;
import app.cylenia.data.CyleNiaManager;
import app.cylenia.data.LineCallInfo;
import app.cylenia.data.SipApi;
import app.cylenia.data.SipMessageManager;
import app.monitor.data.CmmSIPLineManager;
import us.zoom.videomeetings.R;

/**
 * The phone page: the shared-line panel (the users' lines and calls, parked calls, monitored agents
 * and their calls) with the call controls, and the count of unread PBX messages.
 */
public class SharedLineActivity extends BaseActivity implements AbstractCyleNiaItem.OnItemActionListener {

    /**
     * It is created in onCreate before either listener is registered, so the listener callbacks
     * never meet a null adapter.
     */
    public CyleNiaAdapter adapter;
    private TextView unreadView;

    public static Intent createIntent(Context context) {
        return new Intent(context, SharedLineActivity.class);
    }

    /**
     * A reload of agents refreshes the monitored-agent rows by their ids, and a status update adds
     * a monitor-call row keyed by the status's call id.
     */
    private final ISIPMonitorMgrEventSinkUI.SimpleListener monitorListener = new ISIPMonitorMgrEventSinkUI.SimpleListener() {
        @Override
        public void onAgentsReloaded(List<String> ids) {
            adapter.updateMonitorAgents(CyleNiaAdapter.ACTION_UPDATE, ids);
        }

        @Override
        public void onAgentStatusReceived(PhoneProtos.CmmSIPAgentStatusItemProto status) {
            adapter.updateMonitorCall(CyleNiaAdapter.ACTION_ADD, status.getCallId());
        }
    };

    private final IPBXMessageEventSinkUI.SimpleListener messageListener = new IPBXMessageEventSinkUI.SimpleListener() {
        // The per-session list is ignored; the total is read again instead.
        @Override
        public void onUnreadCountUpdated(PTAppProtos.PBXSessionUnreadCountList list) {
            showUnreadCount();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_shared_line_page);
        unreadView = findViewById(R.id.tv_pbx_unread);
        RecyclerView list = findViewById(R.id.rv_shared_line);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CyleNiaAdapter(this, this);
        list.setAdapter(adapter);
        // Registration comes after adapter and unreadView are set, because either listener may use
        // them as soon as it is added.
        ISIPMonitorMgrEventSinkUI.getInstance().addListener(monitorListener);
        SipMessageManager.addEventSink(messageListener);
        showUnreadCount();
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed before super.onDestroy; the anonymous listeners hold this
        // activity, so a sink that kept them would also keep the finished page alive.
        ISIPMonitorMgrEventSinkUI.getInstance().removeListener(monitorListener);
        SipMessageManager.removeEventSink(messageListener);
        super.onDestroy();
    }

    private void showUnreadCount() {
        unreadView.setText(getString(R.string.zm_sip_sms_unread_count, SipMessageManager.getUnreadMessageCount()));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Row clicks and button clicks both arrive here with the clicked view, so the view id
        // decides the action.
        Object item = adapter.getItem(position);
        if (item instanceof CyleNiaCallItem) {
            onCallAction(view.getId(), (CyleNiaCallItem) item);
        } else if (item instanceof MonitorCallItem && ((MonitorCallItem) item).getAgentStatus() != null) {
            int id = view.getId();
            // Maps the button to a monitor type: listen is 1, whisper 2 and barge 3. Any other
            // view, such as the row itself, gives 0, and no request is sent. MonitorCallItem reads
            // back the same 1 to 3 values to show the state.
            int type = id == R.id.btn_listen ? 1 : id == R.id.btn_whisper ? 2 : id == R.id.btn_barge ? 3 : 0;
            String monitorId = ((MonitorCallItem) item).getAgentStatus().getMonitorId();
            // The row is refreshed only if the engine accepted the request.
            if (type != 0 && CmmSIPLineManager.requestMonitorById(monitorId, type)) {
                adapter.refreshMonitorCallState(monitorId);
            }
        }
    }

    private void onCallAction(int id, CyleNiaCallItem item) {
        LineCallInfo call = item.getCallData();
        // A row without call data ignores every click.
        if (call == null) {
            return;
        }
        String lineCallId = item.getCallId();
        // When it is non-null, the related local id is what hang-up uses in place of the line call
        // id, and parking requires it.
        String localId = call.getRelatedLocalCallId();
        // Tapping the status icon also answers, but only for a call that isBelongToMe reports as
        // not the user's own.
        if (id == R.id.btn_accept || (id == R.id.iv_call_status && !call.isBelongToMe())) {
            if (PTApp.getInstance().getSipCallAPI().answerLineCall(lineCallId)) {
                adapter.updateUserCalls(CyleNiaAdapter.ACTION_UPDATE, lineCallId);
            }
        } else if (id == R.id.btn_hang_up) {
            // Declines with zero for both extra arguments; the row is removed only on success.
            if (SipApi.declineCall(localId != null ? localId : lineCallId, 0, 0)) {
                adapter.updateUserCalls(CyleNiaAdapter.ACTION_REMOVE, lineCallId);
            }
        } else if (id == R.id.iv_more_options && localId != null) {
            // The more-options icon parks the call, and nothing happens without a local id. The
            // park request has a null first field and an empty third field, followed by the peer's
            // name and number.
            if (SipApi.parkCall(new CmmCallParkParamBean(null, localId, "", call.getPeerName(), call.getPeerNumber()))) {
                adapter.updateUserCalls(CyleNiaAdapter.ACTION_REMOVE, lineCallId);
                // After a successful park, the call leaves the user's rows, and each parked call
                // whose call id equals the local id is added as a parked row by its park id. If
                // the manager does not list the park yet, no row is added.
                for (CmmCallParkParamBean park : CyleNiaManager.getInstance().getParkedCalls()) {
                    if (localId.equals(park.getCallId())) {
                        adapter.updateParkedCall(CyleNiaAdapter.ACTION_ADD, park.getId());
                    }
                }
            }
        }
    }
}
