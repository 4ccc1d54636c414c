/*
 * The shared DatasResponse under the same name, bound to a web fragment.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

public class DatasResponse extends app.web.jsbridge.plugin.DatasResponse {

    public DatasResponse(BaseWebFragment fragment) {
        super(fragment);
    }
}
