/*
 * Draws a horizontal line below every child of a RecyclerView. getItemOffsets reserves the line's
 * height under each item, and onDraw paints a rectangle into that gap, shortened on both sides by
 * the list's padding and the inset. Both sizes are turned from dp into pixels once, in the
 * constructor.
 */
package app.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin line under each row of a vertical list, inset on both sides.
 *
 * @param insetDp  left and right inset, in dp
 * @param heightDp line height, in dp
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final float inset;
    private final float height;

    public ItemDivider(Context context, float insetDp, float heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        inset = insetDp * density;
        // Kept at one pixel or more so a thin line never vanishes: 0.3 dp at density 2 gives 0.6,
        // which is raised to 1.
        height = Math.max(1f, heightDp * density);
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rounds up so the gap always holds a fractional line: a height of 1.5 px reserves 2 px
        // under the item.
        outRect.set(0, 0, 0, (int) Math.ceil(height));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts at the child's bottom edge, inside the gap that getItemOffsets
            // reserved.
            float top = child.getBottom();
            canvas.drawRect(parent.getPaddingLeft() + inset, top,
                    parent.getWidth() - parent.getPaddingRight() - inset, top + height, paint);
        }
    }
}
