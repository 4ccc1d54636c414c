package sdkbase.common.util;

import android.content.Context;

/**
 * Holds the application context the SDK helper's data is read with.
 */
public class DatasParser {
    private static final DatasParser INSTANCE = new DatasParser();
    private Context context;

    public static DatasParser getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
