// Stand-in for the "shape" plug-in's API (the fingerprint SDK's downloadable request-signing module).
package sdk.main.internal.core.shape;

import android.app.Application;

import java.util.Map;

public interface ShapeModule {
    void setDebug(boolean debug);

    void init(Application application);

    Map<String, String> getHttpHeaders(String url);
}
