/*
 * Produces tinted drawables from either resource ids or an existing drawable, using a single color
 * or a ColorStateList. Every path ends in the same wrap-then-mutate step, either through applyTint
 * or inline. The tint is applied to the returned object, so callers must use the return value
 * rather than the drawable they passed in.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTintUtil {
    @NonNull
    public static Drawable getTintedDrawable(@NonNull Context context, @DrawableRes int drawableResId, @ColorRes int colorResId) {
        // Both resources are resolved against the context's theme, then the work is handed to
        // applyTint, so this result is mutated like every other path.
        return applyTint(ContextCompat.getDrawable(context, drawableResId), ContextCompat.getColor(context, colorResId));
    }

    @NonNull
    public static Drawable getTintedDrawableWithStateList(@NonNull Context context, @DrawableRes int drawableResId, @ColorRes int colorStateListResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // A state list lets the tint follow view state such as pressed or disabled, unlike the
        // single color used by applyTint.
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, colorStateListResId);
        Drawable tmp = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(tmp, colorStateList);
        return tmp;
    }

    @NonNull
    public static Drawable tintDrawable(@NonNull Context context, @NonNull Drawable drawable, @ColorRes int colorResId) {
        return applyTint(drawable, ContextCompat.getColor(context, colorResId));
    }

    @NonNull
    public static Drawable tintDrawableWithStateList(@NonNull Context context, @NonNull Drawable drawable, @ColorRes int colorStateListResId) {
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, colorStateListResId);
        Drawable tmp = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(tmp, colorStateList);
        return tmp;
    }

    @NonNull
    public static Drawable applyTint(@NonNull Drawable drawable, @ColorInt int color) {
        // Wrapping comes before mutate so the tint lands on the object that is returned. Mutate
        // gives it its own state, so other drawables loaded from the same resource keep their
        // colors.
        Drawable tmp = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(tmp, color);
        return tmp;
    }

    @NonNull
    public static Drawable applyTintList(@NonNull Drawable drawable, @NonNull ColorStateList colorStateList) {
        Drawable tmp = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(tmp, colorStateList);
        return tmp;
    }
}
