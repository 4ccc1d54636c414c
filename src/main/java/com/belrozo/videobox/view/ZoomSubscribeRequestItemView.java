/*
 * A single padded text view that shows the requester's screen name, or empty text when given no
 * item.
 */
package com.belrozo.videobox.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A contact request row: who asks.
 */
public class ZoomSubscribeRequestItemView extends AppCompatTextView {
    public ZoomSubscribeRequestItemView(Context context) {
        super(context);
        // 12dp on the sides and 6dp at the top and bottom, converted to pixels with the screen
        // density.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    public void setSubscribeRequestItem(ZoomSubscribeRequestItem item) {
        setText(item == null ? "" : item.getScreenName());
    }
}
