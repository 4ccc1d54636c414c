package com.quanorio.mt.qmzb.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the live module's pages: a loading dialog that their fragments open and close.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog mLoadingDialog;

    public void loadingDialogShow() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    public void loadingDialogDismiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
