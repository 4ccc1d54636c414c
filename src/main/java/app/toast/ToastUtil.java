/*
 * Shows toasts through two static Toast instances that are created on first use and then reused: a
 * plain text toast and one built from an inflated layout with a message and an icon. All short
 * text helpers end in updateEmptyToast, which sets fresh text and a short duration on the shared
 * text toast. Long-message helpers go through showIconToast with icon 0. cancelToasts cancels both
 * and clears the references, so the next call rebuilds them from the context it is given.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.jd.oa.melib.R;

/**
 * 土司工具类
 *
 */
public final class ToastUtil {

    /**
     * 文本toast
     */
    public static Toast emptyToast;

    /**
     * 带图标的toast
     */
    public static Toast iconToast;


    /**
     * 展示带图片的toast，icon为-1时隐藏图标
     */
    public static void showIconToast(Context context, CharSequence content, int icon, int duration) {
        TextView tv_message;
        ImageView iv_icon;
        // Only the creating call inflates the view and sets gravity and duration. Later calls look
        // up the cached view's children, so they keep the first call's duration.
        if (iconToast == null) {
            iconToast = new Toast(context);
            View view = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.jdmelib_toast_view, null);
            tv_message = (TextView) view.findViewById(R.id.tv_message);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            iconToast.setView(view);
            iconToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            iconToast.setDuration(duration);
        } else {
            View view = iconToast.getView();
            tv_message = (TextView) view.findViewById(R.id.tv_message);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        }
        tv_message.setText(content);
        // Visibility is reset on every call so that an earlier -1 call does not leave the icon
        // hidden. An icon of 0, as passed by the long-message helpers, keeps whatever background
        // was set before.
        iv_icon.setVisibility(View.VISIBLE);
        if (icon > 0) {
            iv_icon.setBackgroundResource(icon);
        } else if (icon == -1) {
            iv_icon.setVisibility(View.GONE);
        }
        iconToast.show();
    }

    /**
     * 短时间显示Toast
     */
    public static void showTextMessage(Context context, CharSequence content) {
        // The content is turned into a String so updateEmptyToast takes its String branch.
        showText(context, content.toString());
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongMessage(Context context, CharSequence rMessage) {
        showIconToast(context, rMessage, 0, Toast.LENGTH_LONG);
    }


    /**
     * 短时间显示Toast
     */
    public static void showStringRes(Context context, @StringRes int content) {
        // The int is autoboxed to Integer, so updateEmptyToast treats it as a string resource id.
        updateEmptyToast(context, content).show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongStringRes(Context context, @StringRes int content) {
        showIconToast(context, context.getResources().getString(content), 0, Toast.LENGTH_LONG);
    }

    /**
     * 短时间显示Toast
     */
    public static void showMessage(Context context, CharSequence content) {
        showText(context, content.toString());
    }

    /**
     * 短时间显示Toast
     */
    public static void showResource(Context context, @StringRes int content) {
        showStringRes(context, content);
    }

    /**
     * 短时间显示Toast
     */
    public static void showText(Context context, String content) {
        updateEmptyToast(context, content).show();
    }

    /**
     * 获取Toast
     */
    @SuppressLint("ShowToast")
    public static Toast updateEmptyToast(Context context, Object content) {
        if (emptyToast == null) {
            // The placeholder resource text is replaced below whenever content is an Integer or a
            // String.
            emptyToast = Toast.makeText(context, R.string.jdme_lib_empty, Toast.LENGTH_SHORT);
        }
        String string = String.valueOf(content);
        // The class checks are exact. An Integer becomes a resource id through setText(int), and a
        // String is shown as is. Any other type, such as a StringBuilder, keeps the previous text.
        if (content.getClass() == Integer.class) {
            emptyToast.setText(Integer.valueOf(string));
        } else if (content.getClass() == String.class) {
            emptyToast.setText(string);
        }
        emptyToast.setDuration(Toast.LENGTH_SHORT);
        return emptyToast;
    }

    /**
     * 取消Toast
     */
    public static void cancelToasts() {
        if (emptyToast != null) {
            emptyToast.cancel();
            // Clearing the reference makes the next show build a new toast instead of reusing the
            // cancelled one.
            emptyToast = null;
        }
        if (iconToast != null) {
            iconToast.cancel();
            iconToast = null;
        }
    }
}
