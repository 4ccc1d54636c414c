// Stand-in for the com.maple.msdialog dialog library (no registry serves it): a list of entries
// under a title; a tap tells the entry's listener and closes the sheet.
package com.maple.msdialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheetDialog extends Dialog {
    private final LinearLayout content;
    private final TextView title;
    private int count;

    public ActionSheetDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setId(android.R.id.title);
        content.addView(title);
        setContentView(content);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public ActionSheetDialog a(SheetItem item) {
        final int position = count++;
        TextView entry = new TextView(getContext());
        entry.setText(item.getShowName());
        if (item.getShowColor() != 0) {
            entry.setTextColor(item.getShowColor());
        }
        entry.setOnClickListener(v -> {
            if (item.getItemClickListener() != null) {
                item.getItemClickListener().onItemClick(item, position);
            }
            dismiss();
        });
        content.addView(entry);
        return this;
    }
}
