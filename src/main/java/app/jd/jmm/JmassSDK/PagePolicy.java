/*
 * Applies the stored security policy to whichever page is resumed and carries copied text from one
 * page to the next. Registered as activity lifecycle callbacks, it records the resumed activity in
 * current, then sets or clears the secure window flag, rebuilds both watermark overlays and may
 * show the root tip, and only then puts back any clipboard text saved earlier. On pause, when
 * copy-paste control is on, the clipboard's first text item moves into preferences and the
 * clipboard is cleared. applyToCurrentPage lets a caller re-run the same steps on the page
 * currently in front.
 */
package app.jd.jmm.JmassSDK;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.policy.PolicyStore;
import app.policy.SharedPrefsUtil;
import app.toast.ToastUtil;
import app.util.RootDetector;

/**
 * Puts the stored security policy on each page as it comes to the front: no screenshots or screen
 * recording while either control is on, the visible and hidden watermarks, the copied text kept
 * inside the app while copy-paste control is on, and the root tip once on a rooted device.
 * Nothing is applied before a policy has been received.
 */
public class PagePolicy implements Application.ActivityLifecycleCallbacks {
    /**
     * Set on resume and cleared on pause only when the pausing activity is this same one, so a
     * late pause from an older page cannot clear the page now in front.
     */
    private Activity current;
    /**
     * Null until the first root check; the detector then runs once for this object and its result
     * is reused on every later apply.
     */
    private Integer rootLevel;
    /**
     * Once true, no further root tip is shown for the life of this object, however many pages
     * resume.
     */
    private boolean rootTipShown;

    /**
     * Does nothing while no page is resumed, for example between a pause and the next resume.
     */
    void applyToCurrentPage() {
        if (current != null) {
            apply(current);
        }
    }

    private void apply(Activity activity) {
        if (PolicyStore.isConfigEmpty()) {
            return;
        }
        Window window = activity.getWindow();
        // Either screenshot or screen-recording control turns FLAG_SECURE on; clearing it when
        // both are off undoes a flag that an earlier policy left on this window.
        if (PolicyStore.isScreenshotEnabled() || PolicyStore.isScreencapEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        ViewGroup decor = (ViewGroup) window.getDecorView();
        // Handles the visible overlay (true) then the hidden one (false); the old overlay is found
        // by its tag and removed first, so re-applying never stacks copies and a watermark
        // switched off disappears.
        for (boolean obvious : new boolean[]{true, false}) {
            View old = decor.findViewWithTag(WatermarkView.tag(obvious));
            if (old != null) {
                decor.removeView(old);
            }
            if (PolicyStore.isWatermarkEnabled(obvious)) {
                decor.addView(new WatermarkView(activity, obvious),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // The tip is considered only while the policy's root-check switcher equals 1 and no tip
        // has been shown yet.
        if (!rootTipShown && PolicyStore.getInstance().getRootCheckSwitcher() == 1) {
            if (rootLevel == null) {
                rootLevel = RootDetector.checkRootLevel();
            }
            // A level above 0 counts as rooted; at 0 rootTipShown stays false, but the cached
            // level means the detector is not run again.
            if (rootLevel > 0) {
                rootTipShown = true;
                ToastUtil.showText(activity, PolicyStore.getInstance().getRootTip());
            }
        }
    }

    /** Text copied on a page leaves the system clipboard with the page and comes back with the next. */
    private void keepClip(Activity activity) {
        // Only the first item's text is kept; a clip without text is left on the clipboard
        // untouched.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            SharedPrefsUtil.putStringValue(activity, SharedPrefsUtil.CLIPDATA, clip.getItemAt(0).getText().toString());
            // Clearing after saving means the copied text is no longer on the system clipboard
            // while no page of the app is in front.
            clipboard.clearPrimaryClip();
        }
    }

    /**
     * Restores the saved text whenever there is any, then resets the stored value to "" so the
     * same text is put back only once.
     */
    private void restoreClip(Activity activity) {
        String text = SharedPrefsUtil.getStringValue(activity, SharedPrefsUtil.CLIPDATA, "");
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(SharedPrefsUtil.CLIPDATA, text));
            SharedPrefsUtil.putStringValue(activity, SharedPrefsUtil.CLIPDATA, "");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
        // The policy goes on before the clip is restored, so the page is protected before copied
        // text returns.
        apply(activity);
        restoreClip(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current == activity) {
            current = null;
        }
        // Saving happens only when a policy exists and copy-paste control is on; otherwise the
        // clipboard is left as it is.
        if (!PolicyStore.isConfigEmpty() && PolicyStore.isCopyPasteEnabled()) {
            keepClip(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** Repeats the watermark text over the page in rotated rows; touches pass through it. */
    public static class WatermarkView extends View {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Spacing in pixels, converted from the policy's dp value; it is both the gap between
         * repeats in a row and the distance between rows.
         */
        private final int space;
        /**
         * Degrees; onDraw rotates by -angle, so a positive value tilts the text counter-clockwise.
         */
        private final int angle;

        /**
         * The two tags keep the visible and hidden overlays apart, so apply can find and replace
         * each one on its own.
         */
        public static String tag(boolean obvious) {
            return obvious ? "mass_watermark_obvious" : "mass_watermark_off";
        }

        WatermarkView(Context context, boolean obvious) {
            super(context);
            setTag(tag(obvious));
            text = PolicyStore.getWatermarkText(obvious);
            int color = PolicyStore.getWatermarkColor(obvious);
            // The policy's alpha replaces whatever alpha the stored colour had; only its red,
            // green and blue are kept.
            paint.setColor(Color.argb(PolicyStore.getWatermarkAlpha(obvious), Color.red(color), Color.green(color), Color.blue(color)));
            // The font size comes from the policy in sp, so it follows the user's font scale.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    PolicyStore.getWatermarkFont(obvious), getResources().getDisplayMetrics()));
            space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    PolicyStore.getWatermarkSpace(obvious), getResources().getDisplayMetrics());
            angle = PolicyStore.getWatermarkAngle(obvious);
        }

        public String getText() {
            return text;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            // Horizontal step is the text width plus the gap; for example text 200 px wide with a
            // 60 px gap repeats every 260 px.
            float step = paint.measureText(text) + space;
            canvas.save();
            // Rotation is about the view's centre, and save/restore keeps it from leaking into
            // later drawing.
            canvas.rotate(-angle, width / 2f, height / 2f);
            // The grid runs from one height above to two heights down (and likewise in width), so
            // after rotation it still covers the corners; with height 1000 rows go from -1000 up
            // to below 2000.
            for (float y = -height; y < height * 2; y += space) {
                for (float x = -width; x < width * 2; x += step) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }
    }
}
