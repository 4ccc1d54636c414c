/*
 * Hears a loadApp outcome from HybridAppManager, always on the main thread.
 */
package app.hybrid.loader;

import com.jd.me.web2.model.MeH5AppInfo;

public interface AppLoadCallback {

    void onLoaded(MeH5AppInfo info);

    void onProgress(long total, long current);

    void onError(int error);
}
