package app.util;

import android.content.Context;

/** Keeps the eid the module settled on for the parts started after it. */
public class DispatchProxy {
    private static final DispatchProxy INSTANCE = new DispatchProxy();

    public volatile boolean enabled;
    public volatile String eid;
    public volatile Context context;

    public static DispatchProxy getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void init(Context context, String eid) {
        this.context = context.getApplicationContext();
        this.eid = eid;
    }
}
