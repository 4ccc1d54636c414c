package com.jd.focus.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jd.focus.web.base.BaseWebFragment;

/**
 * The web page's window: hosts a web fragment (WebFragment2 unless the intent names another) and
 * hands it the intent's extras as its arguments and the back key.
 */
public class WebActivity extends AppCompatActivity {
    public static final String EXTRA_PAGE = "page";

    /** A page showing the fragment with these arguments (WebFragment2: url, app_id, hy_app, mparam, web_bean ...). */
    public static Intent createIntent(Context context, Class<? extends BaseWebFragment> page, Bundle args) {
        Intent intent = new Intent(context, WebActivity.class).putExtra(EXTRA_PAGE, page.getName());
        return args == null ? intent : intent.putExtras(args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String page = getIntent().getStringExtra(EXTRA_PAGE);
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), page == null ? WebFragment2.class.getName() : page);
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            args.remove(EXTRA_PAGE);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(fragment instanceof BaseWebFragment) || !((BaseWebFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
