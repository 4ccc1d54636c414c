package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows whose presence a row carries: the contact's name once a contact is set.
 */
public class PresenceStateView extends AppCompatTextView {

    public PresenceStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initState() {
        setText(null);
    }

    public void setState(IMAddrBookItem item) {
        setText(item == null ? null : item.getScreenName());
    }

    public CharSequence getTxtDeviceTypeText() {
        return getText();
    }
}
