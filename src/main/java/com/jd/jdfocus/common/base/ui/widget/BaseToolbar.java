/*
 * Toolbar with two text views of its own: a title placed by layout gravity, and a right-hand
 * button with the id right_title that starts hidden. setTitle(int, String) sets the text and moves
 * the title view; the Toolbar's built-in title is separate from it.
 */
package com.jd.jdfocus.common.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jd.jdfocus.common.gallery.R;

/**
 * The pages' toolbar: a title placed by gravity, and a text button on the right (right_title).
 */
public class BaseToolbar extends Toolbar {
    private final TextView titleView;
    private final TextView rightTv;

    public BaseToolbar(Context context) {
        this(context, null);
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        // The title starts at START|CENTER_VERTICAL until setTitle gives it another gravity.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        rightTv = new TextView(context);
        // The fixed id lets the pages find this view with findViewById(R.id.right_title) as well
        // as through getRightTv.
        rightTv.setId(R.id.right_title);
        // Hidden until a caller makes it visible.
        rightTv.setVisibility(View.GONE);
        // 12 dp turned into pixels; at a density of 2 this is 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        rightTv.setPadding(padding, 0, padding, 0);
        addView(rightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * The gravity replaces the whole earlier value, so Gravity.CENTER centers the title both ways.
     */
    public void setTitle(int gravity, String title) {
        titleView.setText(title);
        LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        params.gravity = gravity;
        titleView.setLayoutParams(params);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public TextView getRightTv() {
        return rightTv;
    }
}
