/*
 * Builds a vertical contact row in code: a 16sp name above a signature line that starts hidden.
 * setAddrBookItem fills in the name and hides the signature again, so a recycled row never keeps
 * the previous contact's signature. To show a signature, call showSignature after setAddrBookItem.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A contact row: the contact's name, and its signature when shown.
 */
public class IMAddrBookItemView extends LinearLayout {
    private final TextView nameView;
    private final TextView signatureView;

    public IMAddrBookItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 12dp converted to pixels; for example, density 2.0 gives 24px on the sides and 12px at
        // the top and bottom.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        nameView = new TextView(context);
        nameView.setTextSize(16);
        signatureView = new TextView(context);
        signatureView.setVisibility(GONE);
        addView(nameView);
        addView(signatureView);
    }

    public void setAddrBookItem(IMAddrBookItem item, boolean showStatus, boolean showCheck) {
        nameView.setText(item == null ? "" : item.getScreenName());
        signatureView.setVisibility(GONE);
        // The content description follows the name only, even when a signature is shown later.
        setContentDescription(nameView.getText());
    }

    public void showSignature(String signature) {
        signatureView.setText(signature);
        signatureView.setVisibility(View.VISIBLE);
    }

    public String getDescription() {
        // Joins the name with the signature, separated by a space, only while the signature is
        // visible; for example, "Ann" and "Busy" give "Ann Busy".
        return nameView.getText() + (signatureView.getVisibility() == VISIBLE ? " " + signatureView.getText() : "");
    }
}
