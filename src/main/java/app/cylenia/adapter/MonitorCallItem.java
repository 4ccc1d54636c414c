/*
 * Pairs one AgentStatusItem with a last flag. On each bind it compares the agent's monitor id with
 * the monitor info of this phone's current call to choose the state label. Monitor types 1, 2 and
 * 3 show listening, whispering and barging, and any other type hides the label. The holder sends
 * the row click and all three button clicks to one listener, together with the clicked view, so
 * the listener tells them apart by view id.
 */
package app.cylenia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.view.sip.AbstractCyleNiaItem;

import app.cylenia.data.ContactSyncHelper;
import app.monitor.data.AgentStatusItem;
import common.widget.recyclerview.BaseViewHolder;
import us.zoom.videomeetings.R;

/**
 * List row for one call of a monitored agent, with listen, whisper and barge. It tells how this
 * phone monitors the call, if it does; the agent's last call shows the divider.
 */
public final class MonitorCallItem extends AbstractCyleNiaItem {

    /**
     * Mutable so a row can take a newer status; a null status makes bind do nothing.
     */
    public AgentStatusItem agentStatus;
    public boolean last;

    public MonitorCallItem(AgentStatusItem agentStatus, boolean last) {
        this.agentStatus = agentStatus;
        this.last = last;
    }

    @Override
    public int getItemType() {
        return CyleNiaItemType.ITEM_MONITOR_CALL.ordinal();
    }

    public AgentStatusItem getAgentStatus() {
        return agentStatus;
    }

    public void setAgentStatus(AgentStatusItem agentStatus) {
        this.agentStatus = agentStatus;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder) {
        // Skips other holder types and rows without a status, leaving a recycled view with its
        // previous content.
        if (!(viewHolder instanceof MonitorCallViewHolder) || agentStatus == null) {
            return;
        }
        MonitorCallViewHolder holder = (MonitorCallViewHolder) viewHolder;
        String peer = agentStatus.getPeerName();
        // A null or empty peer name falls back to the peer number.
        holder.peerNameView.setText(peer == null || peer.isEmpty() ? agentStatus.getPeerNumber() : peer);
        int type = 0;
        // Only the current call is checked, so monitoring that runs on another call of this phone
        // shows no state here.
        CmmSIPCallItem current = ContactSyncHelper.getInstance().getCurrentCallItem();
        PhoneProtos.CmmSIPCallMonitorInfoProto info = current == null ? null : current.getMonitorInfo();
        // For example, if the current call monitors id M with type 2 and this row's id is M, the
        // label shows whispering; a different id keeps type 0 and hides the label.
        if (info != null && info.getMonitorId().equals(agentStatus.getMonitorId())) {
            type = info.getMonitorType();
        }
        holder.stateView.setVisibility(type >= 1 && type <= 3 ? View.VISIBLE : View.GONE);
        if (type >= 1 && type <= 3) {
            // Within the range, a type that is neither 1 nor 2 must be 3, so the last branch is
            // barging.
            holder.stateView.setText(type == 1 ? R.string.zm_sip_monitor_listening : type == 2 ? R.string.zm_sip_monitor_whispering : R.string.zm_sip_monitor_barging);
        }
        // The divider shows only under the agent's last call, as set by setLast.
        holder.bottomDivider.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    public static final class MonitorCallViewHolder extends BaseViewHolder {
        public TextView peerNameView, stateView;
        public Button listenButton, whisperButton, bargeButton;
        public View bottomDivider;

        public MonitorCallViewHolder(View view, OnItemClickListener listener) {
            super(view);
            // The row and the buttons share this listener, and it reads the position when clicked
            // rather than when built.
            View.OnClickListener clickListener = v -> {
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            };
            view.setOnClickListener(clickListener);
            peerNameView = view.findViewById(R.id.tv_monitor_peer_name);
            stateView = view.findViewById(R.id.tv_monitor_state);
            listenButton = view.findViewById(R.id.btn_listen);
            listenButton.setOnClickListener(clickListener);
            whisperButton = view.findViewById(R.id.btn_whisper);
            whisperButton.setOnClickListener(clickListener);
            bargeButton = view.findViewById(R.id.btn_barge);
            bargeButton.setOnClickListener(clickListener);
            bottomDivider = view.findViewById(R.id.bottom_divider);
        }
    }
}
