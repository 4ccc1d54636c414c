/*
 * An editable field shows a delete icon at its right edge and reports clears and text length to a
 * registered Callback. Callers push content through onInputChange, which sets the input type and
 * text size by mode and then refocuses the field. A touch that ends on the icon empties the field.
 * mCallback must be set before onInputChange gets non-null content, and before the icon is tapped,
 * because both paths call it without a null check.
 */
package com.selroza.generalKeyboard.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.selroza.dns.R;

public class DelEditText extends AppCompatEditText {
    public Callback mCallback;

    public DelEditText(Context context) {
        this(context, null);
    }

    public DelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 设置删除键
        setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.security_edit_delete_icon), null);

        // 获取焦点
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**
     * Recharge mode uses plain numeric input at 17sp. Otherwise input is a numeric password at
     * 17sp when content is empty and 20sp otherwise, including null. The caret moves to the end:
     * "1234" gives selection 4, and null gives 0.
     */
    public void onInputChange(String content, boolean isRechargeView) {
        if (null != content) {
            mCallback.onInputSizeChange(content.length());
        }
        if (isRechargeView) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
            setTypeface(Typeface.DEFAULT);
            setTextSize(17);
        } else {
            setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            setTypeface(Typeface.DEFAULT);
            if (null != content && content.length() == 0) {
                setTextSize(17);
            } else {
                setTextSize(20);
            }
        }
        setText(content);
        setSelection(null != content ? content.length() : 0);

        // 获取焦点
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The array order is left, top, right, bottom, so index 2 is the delete icon set in
            // init.
            Drawable clearIcon = getCompoundDrawables()[2];
            // Both bounds are strict. For example, with width 300, right padding 10 and icon width
            // 40, a hit needs 250 < x < 290.
            if (null != clearIcon && event.getX() < getWidth() - getPaddingRight()
                    && event.getX() > getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
                setText("");
                setTextSize(20);
                mCallback.onDelClick();
            }
            // Every ACTION_UP is consumed here, so the superclass never receives one.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setDelTextSize(int textSize) {
        setTextSize(textSize);
    }

    public interface Callback {
        void onDelClick();

        void onInputSizeChange(int size);
    }

    public void setFocus() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }
}
