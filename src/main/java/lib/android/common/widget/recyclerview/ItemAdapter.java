package lib.android.common.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.view.sip.AbstractCyleNiaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each row bound by its item.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The holder of one row of an ItemAdapter. */
    public interface ViewHolder {
    }

    protected final Context context;
    protected final List<AbstractCyleNiaItem> items = new ArrayList<>();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public boolean isItemSelectable(int position) {
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
