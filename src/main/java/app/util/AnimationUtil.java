package app.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

/**
 * Small view animations that follow the system animation setting.
 */
public final class AnimationUtil {
    private AnimationUtil() {
    }

    /** False when the user turned animations off (animator duration scale 0). */
    public static boolean isAnimationEnabled(Context context) {
        return context != null && Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    /** Fades the view out and back in once over the duration, drawing the eye to it. */
    public static void playHighlight(View view, long duration) {
        if (view == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.4f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> view.setAlpha((Float) a.getAnimatedValue()));
        animator.start();
    }
}
