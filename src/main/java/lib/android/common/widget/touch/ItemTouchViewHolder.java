package lib.android.common.widget.touch;

/**
 * A row told when a drag or swipe takes it (state non-zero) and when it lets go.
 */
public interface ItemTouchViewHolder {
    void onItemSelected(int actionState);

    void onItemClear();
}
