package com.jd.jdfocus.common.base.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.jd.jdfocus.common.base.ui.widget.BaseToolbar;
import com.jd.jdfocus.common.gallery.R;

/**
 * The picker pages' base: a toolbar and divider over the page's own layout; the action bar and the
 * status bar are set up by hooks the pages override.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseToolbar baseToolbar;
    public View titleDivider;

    public void setLayout(int layoutResID) {
        setContentView(R.layout.opim_base_activity);
        baseToolbar = findViewById(R.id.toolbar);
        titleDivider = findViewById(R.id.base_title_divider);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content), true);
        initActionBar();
        setStatusBarColor();
    }

    public void initActionBar() {
        setSupportActionBar(baseToolbar);
    }

    public void setStatusBarColor() {
    }
}
