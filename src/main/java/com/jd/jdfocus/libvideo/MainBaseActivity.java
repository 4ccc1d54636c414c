package com.jd.jdfocus.libvideo;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The video pages' base: a title bar over the page's layout; the host theme, the action bar and
 * the status bar are set up by hooks the pages override.
 */
public class MainBaseActivity extends AppCompatActivity {
    public TitleBar titleBar;
    /** Whether the page keeps the no-network notice hidden. */
    public boolean hideNetWorkByIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHostTheme();
        super.onCreate(savedInstanceState);
    }

    public void setHideNetWorkByIn(boolean hide) {
        hideNetWorkByIn = hide;
    }

    public void setLayout(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        root.addView(titleBar);
        getLayoutInflater().inflate(layoutResID, root, true);
        setContentView(root);
        setActionBar();
        setStatusBarColor();
    }

    public void setHostTheme() {
    }

    public void setActionBar() {
    }

    public void setStatusBarColor() {
    }

    /** The page's title line. */
    public static class TitleBar extends TextView {
        public TitleBar(Context context) {
            super(context);
        }

        public void init(int displayOptions, int titleResId) {
            setText(titleResId);
        }
    }
}
