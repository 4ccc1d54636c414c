/*
 * A centred, padded text row for the removed-history notice; the caller supplies its text through
 * setMessage.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "older history was removed" notice row.
 */
public class MMMessageRemoveHistory extends AppCompatTextView {
    public MMMessageRemoveHistory(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 8dp on every side, in pixels; for example, density 3.0 gives 24px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setMessage(String message) {
        setText(message);
    }
}
