/*
 * Shows a short toast of a string resource, made with the application context rather than the
 * context passed in.
 */
package com.quanorio.mt.qmzb.base.util.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
