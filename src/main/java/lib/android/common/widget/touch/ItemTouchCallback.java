/*
 * Connects ItemTouchHelper gestures to an ItemTouchAdapter. Rows whose holder is not an
 * ItemTouchViewHolder get no movement at all. A drag reports the from and to positions to
 * onItemMove, and a swipe reports the position and direction to onItemDismiss. Holders hear when a
 * gesture picks them up and when it lets go.
 */
package lib.android.common.widget.touch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drives an ItemTouchAdapter from an ItemTouchHelper: rows whose holder is an ItemTouchViewHolder
 * drag up and down (while the adapter allows it) and swipe away to the start.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ItemTouchViewHolder)) {
            return 0;
        }
        // Read at each touch, so turning drag on or off takes effect from the next gesture.
        int drag = adapter.isItemDragEnabled() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        return makeMovementFlags(drag, ItemTouchHelper.START);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        if (!(to instanceof ItemTouchViewHolder)) {
            return false;
        }
        // Positions are read at the moment of the move. Returning true tells ItemTouchHelper the
        // move happened.
        adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        // Only START is allowed, so direction is always that flag here.
        adapter.onItemDismiss(holder.getAdapterPosition(), direction);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        // The holder is null when the action state is idle. The instanceof check also skips that
        // case.
        if (holder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) holder).onItemSelected(actionState);
        }
        super.onSelectedChanged(holder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        // The base class restores the row's view first, then the holder undoes its own drag or
        // swipe look.
        super.clearView(recyclerView, holder);
        if (holder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) holder).onItemClear();
        }
    }
}
