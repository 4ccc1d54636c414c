// Stand-in for the com.maple.msdialog dialog library (no registry serves it): one entry of an
// action sheet or tab list, with the members the app calls.
package com.maple.msdialog;

import java.io.Serializable;

public class SheetItem implements Serializable {
    private final String sheetId;
    private final String showName;
    private final boolean selected;
    private int showColor;
    private transient OnSheetItemClickListener itemClickListener;

    public SheetItem(String sheetId, String showName) {
        this(sheetId, showName, false);
    }

    public SheetItem(String sheetId, String showName, boolean selected) {
        this.sheetId = sheetId;
        this.showName = showName;
        this.selected = selected;
    }

    public String get_sheetId() {
        return sheetId;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getShowColor() {
        return showColor;
    }

    public void setShowColor(int showColor) {
        this.showColor = showColor;
    }

    public OnSheetItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnSheetItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
