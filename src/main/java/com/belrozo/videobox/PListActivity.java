/*
 * Shows the meeting's participants in a PListView and keeps them current: the changes listener
 * reloads every row when a user joins, leaves or changes status. The listener is registered at the
 * end of onCreate and removed in onDestroy. Pressing the keyboard action in the search box filters
 * the list and pushes any non-empty query onto the persisted recent-search history, whose entries
 * are shown joined by commas. Tapping another participant's row opens a private chat with them.
 */
package com.belrozo.videobox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belrozo.videobox.confapp.SdkConfUIBridge;
import com.belrozo.videobox.util.SearchRecentHistory;
import com.belrozo.videobox.view.PListView;

import java.util.List;

import app.im.directory.UserListItem;
import conf.meeting.util.MeetingUtils;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The participant list of the joined meeting, grouped by status, with a name search (the recent
 * searches kept); tapping a participant opens a private chat with them.
 */
public class PListActivity extends ZMActivity {
    private PListView list;
    /**
     * Each callback ignores its arguments and rebuilds the whole list rather than patching single
     * rows.
     */
    private final SdkConfUIBridge.ISDKConfUIListener changes = new SdkConfUIBridge.ISDKConfUIListener() {
        @Override
        public boolean onUserJoinEvent(List<Long> users) {
            list.reloadAllItems();
            return true;
        }

        @Override
        public boolean onUserLeftEvent(List<Long> users) {
            list.reloadAllItems();
            return true;
        }

        @Override
        public boolean onUserStatusChanged(int type, long node, int reason) {
            list.reloadAllItems();
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_plist_page);
        list = findViewById(R.id.zm_plist_rows);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            // A row with no item behind it (getItemAtPosition returned null) resets the list with
            // showAll; any other row is taken to be a UserListItem.
            if (item == null) {
                list.showAll();
            } else if (!MeetingUtils.isMyself(((UserListItem) item).nodeId)) {
                MeetingUtils.showChat(this, ((UserListItem) item).nodeId);
            }
        });
        SearchRecentHistory history = SearchRecentHistory.getInstance();
        // The history is restored before the first showRecent, so searches from earlier sessions
        // appear at once.
        history.restore();
        showRecent();
        EditText search = findViewById(R.id.zm_plist_search);
        search.setOnEditorActionListener((v, actionId, event) -> {
            String text = v.getText().toString().trim();
            // The filter is applied even for empty text; only non-empty queries reach the history,
            // which is redrawn and then saved.
            list.setFilter(text);
            if (!text.isEmpty()) {
                history.addToFront(text);
                showRecent();
                history.save();
            }
            // Only the search action is consumed; for other actions the listener still filters but
            // returns false, so the default handling runs too.
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        // The first load happens before the listener is registered, and the listener is added only
        // after list is assigned, since its callbacks use it.
        list.reloadAllItems();
        SdkConfUIBridge.getInstance().addListener(changes);
    }

    private void showRecent() {
        // A null or empty history blanks the label instead of filling the format with nothing; a
        // history of [a, b] fills the format with "a, b".
        List<String> recent = SearchRecentHistory.getInstance().getHistory();
        ((TextView) findViewById(R.id.zm_plist_recent)).setText(recent == null || recent.isEmpty() ? ""
                : getString(R.string.zm_plist_recent_fmt, TextUtils.join(", ", recent)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkConfUIBridge.getInstance().removeListener(changes);
    }
}
