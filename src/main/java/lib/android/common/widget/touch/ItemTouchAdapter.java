package lib.android.common.widget.touch;

/**
 * An adapter whose rows may be dragged to another place or swiped away.
 */
public interface ItemTouchAdapter {
    boolean isItemDragEnabled();

    boolean onItemMove(int from, int to);

    void onItemDismiss(int position, int direction);
}
