package app.main.web.jsbridge.plugin.result;

import android.content.Intent;

import com.jd.focus.web.base.BaseWebFragment;

/**
 * Hands the web page's activity results on to its plug-ins.
 */
public class SipNotifier {
    private final BaseWebFragment fragment;

    public SipNotifier(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no plug-in starts a page for a result yet
    }
}
