/*
 * Hears a prefetchApp outcome, on the main thread; isNew is true only for a fresh download.
 */
package app.hybrid.loader;

import com.jd.me.web2.model.MeH5AppInfo;

public interface AppPrefetchCallback {

    void onPrefetched(MeH5AppInfo info, boolean isNew);

    void onProgress(long total, long current);

    void onError(int error);
}
