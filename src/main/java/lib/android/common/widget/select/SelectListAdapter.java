/*
 * Shows a replaceable list of choices as checkable text rows. Only checked rows get their tinted
 * icon. When the adapter is built with accessibility on, a checked row's spoken text also carries
 * the item's selected description.
 */
package lib.android.common.widget.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.belrozo.videobox.util.DrawableTintUtil;

import us.zoom.videomeetings.R;

/**
 * A list of choices, one row each, the checked ones with their check icon.
 */
public class SelectListAdapter extends RecyclerView.Adapter<SelectListAdapter.Holder> {
    private final List<SelectListItem> items = new ArrayList<>();
    /** Rows speak their checked state (a screen reader is on). */
    private final boolean accessibility;

    public SelectListAdapter(boolean accessibility) {
        this.accessibility = accessibility;
    }

    /**
     * Replaces all rows with a copy of data and redraws the whole list.
     */
    public void setData(List<SelectListItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public SelectListItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Applies only after setHasStableIds(true). The id is the value's hash, so two items with
        // equal values share an id.
        return hasStableIds() ? items.get(position).getValue().hashCode() : super.getItemId(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_select_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SelectListItem item = items.get(position);
        CheckedTextView text = (CheckedTextView) holder.itemView;
        text.setText(item.getLabel());
        text.setChecked(item.isSelected());
        // A null end drawable on unchecked rows clears the icon a recycled row may still show from
        // a checked item.
        text.setCompoundDrawablesWithIntrinsicBounds(null, null, item.isSelected()
                ? DrawableTintUtil.getTintedDrawable(text.getContext(), item.getIconRes(), R.color.zm_ui_kit_color_blue_0E71EB) : null, null);
        // The description is appended with no separator. For example, label "Auto" and description
        // ", selected" are spoken as "Auto, selected", so the description must carry its own
        // spacing.
        text.setContentDescription(accessibility && item.isSelected() ? item.getLabel() + item.getSelectedDescription() : item.getLabel());
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
