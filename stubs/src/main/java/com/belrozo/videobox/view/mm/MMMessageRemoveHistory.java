// Stand-in for the SDK's "older history was removed" notice row.
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class MMMessageRemoveHistory extends AppCompatTextView {
    public MMMessageRemoveHistory(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setMessage(String message) {
        setText(message);
    }
}
