/*
 * Backs a list of text rows for a chat's long-press menu. The caller hands the rows to
 * createMenuView, which replaces the adapter's data, refreshes the list and returns a pixel size
 * computed from the row count. getView then builds or reuses one TextView per row, sized by
 * rowHeight, and a tap on it passes that row's MenuItem to whichever listener is set at the time
 * of the tap.
 */
package lib.chat.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a chat's long-press menu; a tap on a row goes to the menu listener.
 */
public class MenuAdapter extends BaseAdapter {
    private static final int ROW_HEIGHT_DP = 40;
    /** Room per row for the divider the list is styled with. */
    private static final int DIVIDER_ROOM_DP = 8;
    private final Context context;
    private List<MenuItem> items = new ArrayList<>();
    private OnMenuItemClickListener listener;

    public MenuAdapter(Context context) {
        this.context = context;
    }

    /** Shows these rows and returns the menu's size in pixels, used for both width and height. */
    public int createMenuView(List<MenuItem> menuItems) {
        // Copies the list, so later changes to the caller's list don't reach the rows until the
        // next call.
        items = new ArrayList<>(menuItems);
        notifyDataSetChanged();
        // Example: 3 items at density 2.0 and font scale 1.0 give rowHeight 80 and divider room
        // 16, so the result is 3 × 96 = 288 pixels. The divider room scales with density only, not
        // with font scale.
        return items.size() * (rowHeight() + Math.round(DIVIDER_ROOM_DP * context.getResources().getDisplayMetrics().density));
    }

    private int rowHeight() {
        // Scaling by font scale as well as density keeps the fixed row height tall enough for
        // enlarged system text.
        float scale = context.getResources().getDisplayMetrics().density * context.getResources().getConfiguration().fontScale;
        return Math.round(ROW_HEIGHT_DP * scale);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; padding, gravity and height are set
        // again on every bind.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, 0, padding, 0);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight()));
        MenuItem item = items.get(position);
        row.setText(item.getText());
        // The lambda captures this position's item. The listener field is read only when the row
        // is tapped, so a listener set after binding still gets the tap.
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMenuItemClick(item);
            }
        });
        return row;
    }

    public static class MenuItem {
        private final int id;
        private final String text;

        public MenuItem(int id, String text) {
            this.id = id;
            this.text = text;
        }

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }
}
