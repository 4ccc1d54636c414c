package lib.app.core.widget.snap;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Lets a horizontal list stop on whole items, one fling moving at most one item.
 */
public class PagingSnapHelper extends PagerSnapHelper {
}
