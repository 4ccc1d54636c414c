package lib.android.common.widget.recyclerview;

/**
 * Told when an item list is built anew.
 */
public interface ItemListener {
    void onItemsReset();
}
