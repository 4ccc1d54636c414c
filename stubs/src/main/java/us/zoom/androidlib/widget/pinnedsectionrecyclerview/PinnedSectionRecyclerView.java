// Stand-in for the meeting SDK's list with pinned section headers: it tracks which header row is
// pinned above the first visible row and tells the adapter when that changes.
package us.zoom.androidlib.widget.pinnedsectionrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import shared.android.lib.widget.pinned.PinnedSectionAdapter;

public class PinnedSectionRecyclerView extends RecyclerView {
    private int pinnedSection = -1;
    private boolean pinnedHidden;

    public PinnedSectionRecyclerView(Context context) {
        super(context);
    }

    public PinnedSectionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The adapter position of the pinned header, -1 when none shows. */
    public int getCurrentPinnedSection() {
        return pinnedHidden ? -1 : findPinnedSection();
    }

    /** Hides the pinned copy until the list scrolls again. */
    public void hidePinnedSection() {
        pinnedHidden = true;
    }

    private int findPinnedSection() {
        if (!(getAdapter() instanceof PinnedSectionAdapter) || getChildCount() == 0) {
            return -1;
        }
        PinnedSectionAdapter adapter = (PinnedSectionAdapter) getAdapter();
        for (int position = getChildAdapterPosition(getChildAt(0)); position >= 0; position--) {
            if (adapter.isPinnedPosition(position)) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        pinnedHidden = false;
        int section = findPinnedSection();
        if (section != pinnedSection) {
            pinnedSection = section;
            if (getAdapter() instanceof PinnedSectionAdapter) {
                ((PinnedSectionAdapter) getAdapter()).onPinnedSectionChanged();
            }
        }
    }
}
