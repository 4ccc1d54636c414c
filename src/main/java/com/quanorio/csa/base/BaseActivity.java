package com.quanorio.csa.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's pages: {@link #mActivity} is the page itself, {@link #clickBackBtn()} closes it.
 */
public class BaseActivity extends AppCompatActivity {

    protected BaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    public void clickBackBtn() {
        finish();
    }
}
