package shared.android.lib.widget.pinned;

/**
 * An adapter whose section header rows stay pinned at the top of the list while their rows
 * scroll under them.
 */
public interface PinnedSectionAdapter {
    boolean isPinnedPosition(int position);

    void onPinnedSectionChanged();
}
