package common.widget.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.android.common.widget.recyclerview.ItemAdapter;

/**
 * A list row's holder; the rows of an ItemAdapter are these.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements ItemAdapter.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
