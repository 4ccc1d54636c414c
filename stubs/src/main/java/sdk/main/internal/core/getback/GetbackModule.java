// Stand-in for the "getback" plug-in's API (the fingerprint SDK's downloadable module).
package sdk.main.internal.core.getback;

import android.content.Context;

public interface GetbackModule {
    void init(Context context);

    void setDebug(boolean debug);
}
