package lib.common.base.widget.recycler;

import java.util.List;

/**
 * An adapter whose rows are built in sections, each under a header row.
 */
public interface SectionAdapter {
    boolean isHeaderPosition(int position);

    /** Rebuilds the rows from the adapter's data. */
    void refreshRows();

    List<?> getRows();
}
