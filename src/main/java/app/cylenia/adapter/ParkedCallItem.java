/*
 * Wraps one park parameter bean and a first flag. Binding shows the section heading only on the
 * first row, then the peer name (or the peer number when the name is empty) and the park location
 * number. Row clicks go to the listener with the current adapter position.
 */
package app.cylenia.adapter;

import android.view.View;
import android.widget.TextView;

import com.belrozo.videobox.view.sip.AbstractCyleNiaItem;
import com.belrozo.videobox.view.sip.CmmCallParkParamBean;

import common.widget.recyclerview.BaseViewHolder;
import us.zoom.videomeetings.R;

/**
 * List row for one parked call: the peer and the park location. The first row heads the section.
 */
public final class ParkedCallItem extends AbstractCyleNiaItem {

    /**
     * Final, so a different park needs a new item, while first stays reassignable.
     */
    public final CmmCallParkParamBean parkParam;
    public boolean first;

    public ParkedCallItem(CmmCallParkParamBean parkParam, boolean first) {
        this.parkParam = parkParam;
        this.first = first;
    }

    @Override
    public int getItemType() {
        return CyleNiaItemType.ITEM_PARKED_CALL.ordinal();
    }

    public CmmCallParkParamBean getParkParam() {
        return parkParam;
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder) {
        // Other holder types are ignored.
        if (viewHolder instanceof ParkedCallViewHolder) {
            ParkedCallViewHolder holder = (ParkedCallViewHolder) viewHolder;
            holder.groupNameView.setVisibility(first ? View.VISIBLE : View.GONE);
            String peer = parkParam.getPeerName();
            // A null or empty peer name falls back to the peer number.
            holder.peerNameView.setText(peer == null || peer.isEmpty() ? parkParam.getPeerNumber() : peer);
            holder.locationView.setText(parkParam.getLocNum());
        }
    }

    public static final class ParkedCallViewHolder extends BaseViewHolder {
        public TextView groupNameView, peerNameView, locationView;

        public ParkedCallViewHolder(View view, OnItemClickListener listener) {
            super(view);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
            // Bind only toggles this heading's visibility and never sets its text.
            groupNameView = view.findViewById(R.id.tv_group_name);
            peerNameView = view.findViewById(R.id.tv_park_peer_name);
            locationView = view.findViewById(R.id.tv_park_location);
        }
    }
}
