// Stand-in for the com.maple.msdialog dialog library (no registry serves it): one entry of an
// action sheet or tab list, with the members the app calls.
package com.maple.msdialog;

import java.io.Serializable;

public class SheetItem implements Serializable {
    private final String sheetId;
    private final String showName;
    private final boolean selected;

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
}
