/*
 * Gives every row of a RecyclerView a fixed gap beneath it by setting only the bottom offset. The
 * value is in pixels, so callers convert from dp first.
 */
package common.widgets.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space (in px) below each row of a list.
 */
public class SItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom is set. The other sides keep the zero RecyclerView resets them to, and
        // the last row gets the gap too.
        outRect.bottom = space;
    }
}
