/*
 * Read-only lookup by string key: presence, entry, version number and update flag.
 */
package app.util;

import logo.BaseResponse;

public interface DataSource2 {

    boolean hasEntry(String str);

    BaseResponse.Entry getEntry(String str);

    int getVersion(String str);

    boolean isUpdated(String str);
}
