/*
 * Adds fixed pixel margins around list items through RecyclerView's offset callback.
 */
package com.quanorio.mt.qmzb.base.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space, in pixels, around every item of a list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int bottom;
    private final int right;

    /**
     * The constructor order is left, top, bottom, right, while Rect.set takes left, top, right,
     * bottom, so callers pass bottom third.
     */
    public SpaceItemDecoration(int left, int top, int bottom, int right) {
        this.left = left;
        this.top = top;
        this.bottom = bottom;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // Every item gets the same offsets regardless of position, so two neighbours are separated
        // by one's bottom plus the other's top.
        outRect.set(left, top, right, bottom);
    }
}
