package com.belrozo.videobox.view.sip;

import android.view.View;

import common.widget.recyclerview.BaseViewHolder;
import lib.android.common.widget.recyclerview.ItemAdapter;

/**
 * One row of the shared-line list. Its type's ordinal is the row's view type.
 */
public abstract class AbstractCyleNiaItem {

    public enum CyleNiaItemType {
        ITEM_SHARED_LINE, ITEM_SHARED_LINE_USER, ITEM_PARKED_CALL, ITEM_MONITOR_AGENT, ITEM_MONITOR_CALL
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** Gets the clicks on the rows and on their controls (accept, hang up, status icon, more...). */
    public interface OnItemActionListener extends OnItemClickListener {
    }

    public abstract int getItemType();

    public abstract void bindViewHolder(BaseViewHolder viewHolder);

    /** Binds a row the adapter holds as an ItemAdapter.ViewHolder; every such row is a BaseViewHolder. */
    public final void bindViewHolder(ItemAdapter.ViewHolder viewHolder) {
        bindViewHolder((BaseViewHolder) viewHolder);
    }
}
