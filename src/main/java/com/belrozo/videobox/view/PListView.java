/*
 * Fills a ListView with the meeting's participants from ConfMgr. reloadAllItems rebuilds
 * everything: each user becomes a UserListItem, the items that pass the filter are grouped by
 * MeetingUtils, and MeetingUtils then splits the groups into shown and rest. The inner adapter
 * reads those two lists directly. It lists shown first, then either a single "show all" row or,
 * after showAll(), every item of rest. The filter and the showAll flag persist across reloads, and
 * nothing here resets showAll.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.im.directory.UserListItem;
import conf.meeting.util.MeetingUtils;
import us.zoom.videomeetings.R;

/**
 * The participant list: participants grouped by status (me, host, co-hosts, ...), the first page
 * of them shown and the rest behind a "show all" row; a filter keeps the names that contain it.
 */
public class PListView extends ListView {
    /** The groups, in the order the list shows them. */
    public enum StatusPListItem {
        MySelf, Host, Cohost, Interpreter, RaisedHands, ComputerAudio, UnmuteAudio, Others
    }

    /**
     * These two lists are owned by this view and are cleared and refilled on each reload. The
     * adapter indexes them directly, so they should change only on the main thread and be followed
     * by notifyDataSetChanged.
     */
    private final List<UserListItem> shown = new ArrayList<>();
    private final List<UserListItem> rest = new ArrayList<>();
    private boolean showAll;
    /**
     * setFilter has already lowercased this value, and it is passed as is to matchesFilter.
     */
    private String filter;

    public PListView(Context context) {
        this(context, null);
    }

    public PListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new Rows());
    }

    /** Rebuilds the list from the meeting's participants. */
    public void reloadAllItems() {
        // HashMap iteration order is arbitrary, so any display order has to come from
        // splitUserListItems.
        HashMap<String, List<UserListItem>> groups = new HashMap<>();
        CmmUserList users = ConfMgr.getInstance().getUserList();
        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        // A null user list gives an empty list. The user count is read again on every pass.
        for (int i = 0; users != null && i < users.getUserCount(); i++) {
            CmmUser user = users.getUserAt(i);
            UserListItem item = new UserListItem(user);
            if (item.matchesFilter(filter)) {
                MeetingUtils.groupUserListItem(item, user, ConfUI.getInstance(), groups, confStatus);
            }
        }
        // The lists are cleared first so that a reload replaces the old rows instead of appending
        // to them.
        shown.clear();
        rest.clear();
        MeetingUtils.splitUserListItems(groups, shown, rest);
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    /** Keeps the participants whose name contains text (any case); null or empty keeps everyone. */
    public void setFilter(String text) {
        // The filter is lowercased once here with the app's locale, not per user on each reload.
        // Every filter change rebuilds the whole list.
        filter = text == null ? null : text.toLowerCase(lib.base.common.util.LocaleHelper.getLocale());
        reloadAllItems();
    }

    public void showAll() {
        // Only expands the adapter over the existing rest list; no reload is needed.
        showAll = true;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    private class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            // For example, 5 shown and 12 rest give 6 rows before showAll (the last is the "show
            // all" row) and 17 rows after it. An empty rest adds no extra row.
            return shown.size() + (showAll ? rest.size() : rest.isEmpty() ? 0 : 1);
        }

        @Override
        public Object getItem(int position) {
            if (position < shown.size()) {
                return shown.get(position);
            }
            // Past the shown items, a null return marks the "show all" row; while collapsed, only
            // the last position reaches this line.
            return showAll ? rest.get(position - shown.size()) : null;
        }

        @Override
        public long getItemId(int position) {
            Object item = getItem(position);
            // The "show all" row reports id -1.
            return item == null ? -1 : ((UserListItem) item).nodeId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = getItem(position);
            // The "show all" row is built new each time and ignores convertView. Its text reports
            // the hidden count, for example 12.
            if (item == null) {
                android.widget.TextView more = new android.widget.TextView(getContext());
                more.setId(R.id.plistShowAll);
                more.setText(getContext().getString(R.string.zm_plist_show_all_fmt, rest.size()));
                more.setPadding(0, 24, 0, 24);
                return more;
            }
            return ((UserListItem) item).getView(getContext(), convertView);
        }
    }
}
