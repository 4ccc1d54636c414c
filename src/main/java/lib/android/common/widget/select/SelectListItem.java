package lib.android.common.widget.select;

/**
 * One choice of a select list: its value, label, check icon, the spoken text of a checked row, and whether it is checked.
 */
public class SelectListItem {
    private final Object value;
    private final String label;
    private final int iconRes;
    private final String selectedDescription;
    private final boolean selected;

    public SelectListItem(Object value, String label, int iconRes, String selectedDescription, boolean selected) {
        this.value = value;
        this.label = label;
        this.iconRes = iconRes;
        this.selectedDescription = selectedDescription;
        this.selected = selected;
    }

    public Object getValue() { return value; }
    public String getLabel() { return label; }
    public int getIconRes() { return iconRes; }
    public String getSelectedDescription() { return selectedDescription; }
    public boolean isSelected() { return selected; }
}
