// Stand-in for the com.maple.msdialog dialog library (no registry serves it): told which entry of
// an action sheet was tapped.
package com.maple.msdialog;

public interface OnSheetItemClickListener {
    void onItemClick(SheetItem item, int position);
}
