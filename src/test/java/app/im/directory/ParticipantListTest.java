/*
 * Runs a signed-in user through a meeting's participant list. The test joins a meeting, adds
 * remote users through ConfMgr and opens the list activity. It then checks row ordering, paging,
 * search with its recent history, and a private chat send that is refused offline and goes through
 * once the network returns. rows() renders every adapter row through getView, so the checks see
 * the same text a user would.
 */
package app.im.directory;

import static conf.meeting.util.InMeetingSupport.join;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.util.SearchRecentHistory;
import com.quanorio.csa.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import conf.meeting.util.InMeetingSupport;

@RunWith(RobolectricTestRunner.class)
public class ParticipantListTest {
    /**
     * One driver per test instance holds the activity stack that join, clicks and typing act on.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every join happens under a signed-in account.
        InMeetingSupport.signedIn("ann", "Ann");
    }

    private List<String> rows() {
        ListView list = (ListView) app.view("zm_plist_rows");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the convert view makes the adapter inflate a fresh row for each
            // index, so no recycled text carries over between rows.
            android.view.View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(us.zoom.videomeetings.R.id.txtScreenName);
            TextView role = row.findViewById(us.zoom.videomeetings.R.id.txtRole);
            // Rows without a screen name view, such as the paging row, are read as a plain
            // TextView. Other rows append the role text only while it is visible, giving a name
            // followed by its bracketed role.
            names.add(name == null ? ((TextView) row).getText().toString()
                    : name.getText() + (role.getVisibility() == android.view.View.VISIBLE ? " " + role.getText() : ""));
        }
        return names;
    }

    @Test
    public void participantsGroupedPagedSearchedAndChattedWith() {
        join(app, "558686");
        ConfMgr conf = ConfMgr.getInstance();
        // onRemoteUserJoined returns each new user's id. The ids are kept for the two users the
        // later commands target.
        long bo = conf.onRemoteUserJoined("Bo");
        long cy = conf.onRemoteUserJoined("Cy");
        conf.onRemoteUserJoined("Dee");
        conf.onRemoteUserJoined("Eve");
        conf.onRemoteUserJoined("Fay");
        conf.handleUserCmd(44, bo);
        conf.handleUserCmd(36, cy);
        app.click("zm_btn_participants");
        assertTrue(app.current() instanceof PListActivity);
        // me, co-hosts, raised hands, then the others; five on the first page
        assertEquals(List.of("name (me)", "Bo (co-host)", "Cy", "Dee", "Eve", "Show 1 more"), rows());
        // Six participants at five per page leave one behind the paging row. Clicking it loads
        // that participant into the sixth slot.
        app.click("Show 1 more");
        assertEquals("Fay", rows().get(5));

        // Typing a query and pressing enter filters the rows and records the query as a recent
        // search. "V" leaves only the one name containing a v, so the match ignores case.
        app.type("zm_plist_search", "V").enter("zm_plist_search");
        assertEquals(List.of("Eve"), rows());
        assertEquals("Recent: V", ((TextView) app.view("zm_plist_recent")).getText().toString());
        // saving keeps the history in memory, so the next save keeps the earlier searches
        SearchRecentHistory history = SearchRecentHistory.getInstance();
        // addToFront puts the newer search first, so after save the history reads newest to
        // oldest.
        history.addToFront("Fay");
        history.save();
        assertEquals(List.of("Fay", "V"), history.getHistory());

        // a participant's row opens a private chat with them
        app.click("Eve");
        assertTrue(app.current() instanceof SimpleInMeetingActivity);
        // The current network info is kept so it can be restored after the offline attempt.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.current().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, sending shows an alert and stores no message.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        app.type("edtMessage", "Hi Eve").click("btnSend");
        // offline: nothing is sent and the network alert shows
        assertEquals("No network connection", org.robolectric.Shadows.shadowOf(
                org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(ConfMgr.getInstance().getChatMessages().isEmpty());
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Restoring the saved info lets the still-typed text go out on the next click. The dump
        // then shows the message labelled as private.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        app.click("btnSend");
        assertTrue(app.dump(), app.dump().contains("\"name (privately): Hi Eve\""));
    }
}
