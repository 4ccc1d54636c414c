/*
 * A FlowLayout that builds its children from a HistoryTagAdapter and reports taps on them to
 * listeners. setAdapter registers showTags as the adapter's change callback and runs it once. Each
 * data change then removes every child and asks the adapter for a fresh view per position. Each
 * view gets click and long-click handlers that capture its position and look up the current
 * listener only when fired.
 */
package com.quanorio.csa.ui.search.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.main.common.feature.search.tag.HistoryTagAdapter;

/**
 * A flow of tags made by a {@link HistoryTagAdapter}; taps and long presses on a tag are reported
 * with its position.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnTagLongClickListener {
        void onTagLongClick(View view, int position);
    }

    private HistoryTagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private OnTagLongClickListener onTagLongClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(HistoryTagAdapter<?> adapter) {
        this.adapter = adapter;
        // The callback is registered before the first showTags, so the adapter's later changes
        // rebuild the views.
        adapter.setOnDataChangedListener(this::showTags);
        showTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /**
     * This overloads View.setOnLongClickListener rather than overriding it, because the parameter
     * type differs; it receives long presses on the tags, not on the layout itself.
     */
    public void setOnLongClickListener(OnTagLongClickListener listener) {
        onTagLongClickListener = listener;
    }

    /**
     * This is true as soon as the adapter has produced at least one view, including tags hidden by
     * the row cap.
     */
    public boolean hasTags() {
        return getChildCount() > 0;
    }

    private void showTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The index is copied to a final local so that each lambda reports its own position.
            final int position = i;
            View tag = adapter.getTagView(this, i);
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    // The listener is read when the tap happens, so one set after setAdapter still
                    // receives taps.
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            tag.setOnLongClickListener(v -> {
                if (onTagLongClickListener != null) {
                    onTagLongClickListener.onTagLongClick(v, position);
                }
                // The long press is consumed even without a listener, so releasing it is not also
                // reported as a click.
                return true;
            });
            addView(tag);
        }
    }
}
