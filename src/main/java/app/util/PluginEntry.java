/*
 * Response record that pairs a name with an enabled flag.
 */
package app.util;

public class PluginEntry implements BaseResponse {
    public String name;
    public boolean enabled;
}
