package app.sip;

/**
 * Where a placeholder call item comes from: an id and a label to show.
 */
public class SipCallSource {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
