package cn.valtavo.statusbar;

import android.os.Bundle;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Base of the meeting module's pages: shows getLayoutId() under a status bar (and page background)
 * of the page's colour.
 */
public abstract class BaseActivity extends ZMActivity {
    public abstract int getLayoutId();

    /** A colour resource for the page background, 0 for none. */
    public int getBackgroundColor() {
        return 0;
    }

    /** A colour resource for the status bar, 0 for the theme's. */
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getStatusBarColor() != 0) {
            getWindow().setStatusBarColor(getColor(getStatusBarColor()));
        }
        setContentView(getLayoutId());
        if (getBackgroundColor() != 0) {
            getWindow().getDecorView().setBackgroundColor(getColor(getBackgroundColor()));
        }
    }
}
