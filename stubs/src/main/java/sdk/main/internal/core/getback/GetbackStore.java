// Stand-in for the "getback" plug-in: keeps the context it was started with.
package sdk.main.internal.core.getback;

import android.content.Context;

public class GetbackStore implements GetbackModule {
    public Context context;
    public boolean debug;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
