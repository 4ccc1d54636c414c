package common.widgets.base;

import com.maple.msdialog.OnSheetItemClickListener;

/**
 * Told which entry of an action sheet was tapped.
 */
public interface SItemListener extends OnSheetItemClickListener {
}
