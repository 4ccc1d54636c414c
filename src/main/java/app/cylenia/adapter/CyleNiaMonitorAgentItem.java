/*
 * Renders one monitored agent as a RecyclerView row, under a shared group header that only the
 * item flagged first shows. bindViewHolder hands the item to MonitorAgentViewHolder.bindItem,
 * which sets the name and shows the bottom divider only when CmmSIPLineManager has no status
 * entries for the agent's id. It then fills presence by looking up the agent's JID in the buddy
 * list. A null agent, an empty JID or an unknown buddy hides both the presence icon and the status
 * text.
 */
package app.cylenia.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.sip.AbstractCyleNiaItem;

import app.monitor.data.AgentStatusItem;
import app.monitor.data.CmmSIPLineManager;
import app.monitor.data.MonitorAgentInfo;
import common.widget.recyclerview.BaseViewHolder;

import java.util.List;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

public final class CyleNiaMonitorAgentItem extends AbstractCyleNiaItem {

    /**
     * Log tag used by bindItem.
     */
    public final static String TAG = "CyleNiaMonitorAgentItem";
    /**
     * Decides whether the group header shows; markFirst can only set it, never clear it.
     */
    public boolean first;
    /**
     * May be null; bindItem then shows an empty name with no divider or status.
     */
    public MonitorAgentInfo monitorAgent;

    public CyleNiaMonitorAgentItem(MonitorAgentInfo monitorAgent, boolean first) {
        super();
        this.first = first;
        this.monitorAgent = monitorAgent;
    }

    @Override
    public int getItemType() {
        // Its ordinal is the view type the adapter uses to pick this item's holder.
        return CyleNiaItemType.ITEM_MONITOR_AGENT.ordinal();
    }

    public boolean isFirst() {
        return first;
    }

    public void markFirst() {
        first = true;
    }

    public MonitorAgentInfo getMonitorAgent() {
        return monitorAgent;
    }

    public void setMonitorAgent(MonitorAgentInfo monitorAgent) {
        this.monitorAgent = monitorAgent;
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder) {
        // Any other holder type is ignored, so a mismatched view type binds nothing.
        if (viewHolder instanceof MonitorAgentViewHolder){
            ((MonitorAgentViewHolder) viewHolder).bindItem(this);
        }
    }

    public static final class MonitorAgentViewHolder extends BaseViewHolder {

        public TextView groupNameView, userNameView, userStatusView;
        public PresenceStateView presenceStateView;
        public ImageView fastDialIcon;
        public View bottomDivider;

        /**
         * The header text and the hidden fast-dial icon and divider are set once here; binding
         * later toggles header and divider visibility but never touches the fast-dial icon.
         */
        public MonitorAgentViewHolder(View view, OnItemClickListener listener) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION while the holder is
                        // not bound; a null listener makes the click do nothing.
                        listener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
            presenceStateView = view.findViewById(R.id.presenceStateView);
            presenceStateView.initState();
            groupNameView = view.findViewById(R.id.tv_group_name);
            groupNameView.setText(view.getContext().getString(R.string.zm_sip_others_group_148065));

            userNameView = view.findViewById(R.id.tv_user_name);
            userStatusView = view.findViewById(R.id.tv_user_status);

            fastDialIcon = view.findViewById(R.id.iv_fast_dial);
            fastDialIcon.setVisibility(View.GONE);

            bottomDivider = view.findViewById(R.id.bottom_divider);
            bottomDivider.setVisibility(View.GONE);
        }

        public void bindItem(CyleNiaMonitorAgentItem item) {
            ZMLog.e(TAG, "[setData], isFirst:%1$s", item.isFirst());
            // The header shows only for the item flagged first, so a recycled holder hides it
            // again for every other item.
            groupNameView.setVisibility(item.isFirst() ? View.VISIBLE : View.GONE);
            MonitorAgentInfo monitorAgent = item.getMonitorAgent();
            if (monitorAgent == null) {
                // Clears the name and hides the divider so a recycled row keeps nothing from a
                // previous agent.
                userNameView.setText("");
                bottomDivider.setVisibility(View.GONE);
                updateStatus(null);
                return;
            }
            userNameView.setText(monitorAgent.getDisplayName());

            List<AgentStatusItem> otherList = CmmSIPLineManager.getInstance().getAgentStatusList(monitorAgent.getAgentId());

            // A null or empty status list shows the divider; any entry hides it.
            bottomDivider.setVisibility(otherList == null || otherList.isEmpty() ? View.VISIBLE : View.GONE);

            updateStatus(monitorAgent);
        }

        /**
         * Each early exit hides both views together, so the status text never shows without the
         * presence icon.
         */
        private void updateStatus(MonitorAgentInfo monitorAgent) {
            if (monitorAgent == null) {
                userStatusView.setVisibility(View.GONE);
                presenceStateView.setVisibility(View.GONE);
                return;
            }
            if (TextUtils.isEmpty(monitorAgent.getJid())) {
                userStatusView.setVisibility(View.GONE);
                presenceStateView.setVisibility(View.GONE);
                return;
            }
            IMAddrBookItem addrBookItem = ZMBuddySyncInstance.getInsatance().getBuddyByJid(monitorAgent.getJid());
            if (addrBookItem == null) {
                userStatusView.setVisibility(View.GONE);
                presenceStateView.setVisibility(View.GONE);
                return;
            }
            // The status text below is read back from the presence view, so setState must run
            // first for it to reflect this buddy.
            presenceStateView.setState(addrBookItem);
            presenceStateView.setVisibility(View.VISIBLE);

            userStatusView.setVisibility(View.VISIBLE);
            userStatusView.setText(presenceStateView.getTxtDeviceTypeText());
        }
    }

    public static BaseViewHolder createViewHolder(ViewGroup parent, OnItemClickListener listener) {
        // attachToRoot is false; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zm_shared_line_user_item, parent, false);
        return new MonitorAgentViewHolder(view, listener);
    }
}
