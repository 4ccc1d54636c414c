/*
 * Base adapter for a FlowLayout: subclasses build each tag's view, and notifyDataChanged runs the
 * listener the layout registered so it can redraw.
 */
package app.main.common.feature.search.tag;

import android.view.View;

import com.quanorio.csa.ui.search.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the views of a tag flow from a list of tags; {@link #notifyDataChanged()} redraws them.
 */
public abstract class HistoryTagAdapter<T> {
    private List<T> tags;
    private Runnable onDataChanged;

    public HistoryTagAdapter(List<T> tags) {
        setTags(tags);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setTags(List<T> tags) {
        // A null list becomes an empty one, so getCount is never called on null; setting tags does
        // not notify the layout by itself.
        this.tags = tags == null ? new ArrayList<>() : tags;
    }

    public int getCount() {
        return tags.size();
    }

    public View getTagView(FlowLayout parent, int position) {
        return getView(parent, position, tags.get(position));
    }

    public void setOnDataChangedListener(Runnable listener) {
        onDataChanged = listener;
    }

    /**
     * Does nothing when no listener has been registered.
     */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}
