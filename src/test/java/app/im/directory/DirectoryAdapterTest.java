/*
 * Drives the contact directory screen under Robolectric through AppDriver and checks four things:
 * the adapter's flattened row list, the EventBus events that clicks and long presses turn into,
 * the unread badge on the requests group, and the brief highlight of an updated group. Each test
 * opens a fresh directory activity and reads the adapter straight from its field. rows() renders
 * displayItems as short strings so whole lists can be compared at once. Tests that watch events
 * register the shared recorder before acting and unregister it in finally, so a failed assertion
 * cannot leave it subscribed to the default bus for later tests.
 */
package app.im.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTApp;
import com.mimezo.schat.sdk.chat.ChatService;
import com.quanorio.csa.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.chat.slash.ChatActivity;
import app.im.core.ContactClickEvent;
import app.im.core.ContactLongPressEvent;
import app.im.core.GroupLongPressEvent;
import app.im.core.InviteClickEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * With a 1600dp screen height more rows are laid out at once. badge needs a bound view holder for
 * the requests group row, and findViewHolderForAdapterPosition only returns holders for rows that
 * are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DirectoryAdapterTest {
    /**
     * Every event posted while the recorder is registered, in posting order. JUnit makes one
     * instance per test method, so each test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();
    private final Recorder recorder = new Recorder();

    /**
     * An inner, non-static class so it can append to the enclosing instance's list.
     */
    public class Recorder {
        /**
         * Subscribing to Object makes EventBus deliver every posted event type here. That lets
         * tests also count events that must not be posted.
         */
        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }
    }

    /**
     * Starts DirectoryActivity with its own intent. Clicks and holds later go through the returned
     * driver.
     */
    private static AppDriver openDirectory() {
        AppDriver app = new AppDriver();
        app.start(DirectoryActivity.class, DirectoryActivity.createIntent(RuntimeEnvironment.getApplication()));
        return app;
    }

    private static DirectoryAdapter adapter(AppDriver app) {
        // Reads the adapter of whichever activity is current, so it must be called while the
        // directory is still on top.
        return ((DirectoryActivity) app.current()).adapter;
    }

    /** Each shown row as text: "[group] name", "contact", "request", "invite" or "# category". */
    private static List<String> rows(DirectoryAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (Object item : adapter.displayItems) {
            DirectoryAdapter.ListItem row = (DirectoryAdapter.ListItem) item;
            // The invite check comes first because InviteItem is itself a ListItem. A row with no
            // contact, no request and not of the category type is rendered as a group by its name.
            if (row instanceof DirectoryAdapter.InviteItem) {
                rows.add("invite");
            } else if (row.contact != null) {
                rows.add(row.contact.getScreenName());
            } else if (row.request != null) {
                rows.add("request " + row.request.getScreenName());
            } else if (row.type == DirectoryAdapter.VIEW_TYPE_CATEGORY) {
                rows.add("# " + row.title);
            } else {
                rows.add("[" + row.group.getName() + "]");
            }
        }
        return rows;
    }

    private static int position(DirectoryAdapter adapter, String row) {
        int position = rows(adapter).indexOf(row);
        // When the text is absent, fails with the full row list in the message instead of handing
        // -1 back to the caller.
        assertTrue(row + " in " + rows(adapter), position >= 0);
        return position;
    }

    @Test
    public void showsTheDirectoryAndAContactOpensItsChat() {
        AppDriver app = openDirectory();
        DirectoryAdapter adapter = adapter(app);
        // Fifteen rows in all: two category headers, the groups, the contacts under groups that
        // are shown expanded, and the invite row.
        assertEquals(List.of("# My contacts", "[Starred]", "My Notes", "Alice Wang", "[Friends]",
                "[External contacts]", "invite", "Carol Zhao", "Dave Sun", "[Contact requests]",
                "# All contacts", "[Rooms]", "[Room systems]", "[Company contacts]", "[Sales]"), rows(adapter));

        // Clicking the collapsed group expands it in place. Its five contacts are inserted after
        // its header at index 13, so the following group moves from index 14 to 19.
        app.click("Company contacts");
        assertEquals(List.of("[Company contacts]", "Alice Wang", "Bob Li", "Eve Qian", "Joe Chen", "John Wu", "[Sales]"),
                rows(adapter).subList(13, 20));
        // A second click collapses it, back to the fifteen rows of the first view.
        app.click("Company contacts");
        assertEquals(15, adapter.getItemCount());

        // A contact row click opens a chat whose session id extra is the contact's jid.
        app.click("Carol Zhao");
        assertTrue(app.current() instanceof ChatActivity);
        assertEquals("carol@team2", app.current().getIntent().getStringExtra(ChatService.EXTRA_SESSION_ID));
    }

    @Test
    public void onItemClickOnAContactRowIsAContactClick() {
        AppDriver app = openDirectory();
        DirectoryAdapter adapter = adapter(app);
        EventBus.getDefault().register(recorder);
        try {
            int alice = position(adapter, "Alice Wang");
            // Calling onItemClick directly skips the view layer. For a contact row it posts one
            // ContactClickEvent and leaves the row's expanded flag false.
            adapter.onItemClick(alice);
            assertEquals(1, events.size());
            assertEquals("alice@team1", ((ContactClickEvent) events.get(0)).contact.getJid());
            assertFalse(((DirectoryAdapter.ListItem) adapter.displayItems.get(alice)).expanded);
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }

    @Test
    public void openingTheContactRequestsMarksThemRead() {
        AppDriver app = openDirectory();
        DirectoryAdapter adapter = adapter(app);
        // Before the group is opened, its badge shows two unread requests.
        assertEquals("2", badge(app, adapter).getText().toString());

        // Expanding the group lists both requests under its header, drops the messenger's unread
        // count to zero and hides the badge.
        app.click("Contact requests");
        assertEquals(List.of("[Contact requests]", "request Frank Zhou", "request Dave Sun"),
                rows(adapter).subList(9, 12));
        assertEquals(0, PTApp.getInstance().getZoomMessenger().getUnreadReceiveRequestCount());
        assertEquals(View.GONE, badge(app, adapter).getVisibility());
    }

    private static TextView badge(AppDriver app, DirectoryAdapter adapter) {
        RecyclerView list = (RecyclerView) app.view("rv_directory");
        // The badge TextView lives in the bound row of the requests group, found by that row's
        // adapter position.
        View row = list.findViewHolderForAdapterPosition(position(adapter, "[Contact requests]")).itemView;
        return row.findViewById(us.zoom.videomeetings.R.id.txtUnreadCount);
    }

    @Test
    public void pressesAndTheInviteRowPostTheirEvents() {
        AppDriver app = openDirectory();
        EventBus.getDefault().register(recorder);
        try {
            // Holding a contact row posts a long-press event carrying both the contact and the
            // group it is listed under.
            app.hold("Carol Zhao");
            ContactLongPressEvent press = (ContactLongPressEvent) events.get(0);
            assertEquals("Carol Zhao", press.contact.getScreenName());
            assertEquals("External contacts", press.group.getName());

            app.hold("Friends");
            assertEquals("Friends", ((GroupLongPressEvent) events.get(1)).group.getName());
            // only personal groups take a long press
            app.hold("Starred");
            // Still two events: the hold on the starred group posted nothing.
            assertEquals(2, events.size());

            // The invite row is clicked by its visible text and posts an InviteClickEvent as the
            // third event.
            app.click("Connect phone contacts");
            assertTrue(events.get(2) instanceof InviteClickEvent);
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }

    @Test
    public void anUpdatedGroupIsHighlightedForAMoment() {
        AppDriver app = openDirectory();
        DirectoryAdapter adapter = adapter(app);
        // Passing a group id marks that group's row with the time of the update in updatedAt.
        adapter.updateBuddyGroup("x-sales");
        DirectoryAdapter.ListItem sales = (DirectoryAdapter.ListItem) adapter.displayItems.get(position(adapter, "[Sales]"));
        // Right after the call, the stamp must be no older than HIGHLIGHT_DURATION_MS.
        assertTrue(System.currentTimeMillis() - sales.updatedAt <= DirectoryAdapter.HIGHLIGHT_DURATION_MS);
        // Advancing the main looper by 1.5 seconds runs the delayed reset. The same item object is
        // checked afterwards, so the reset must clear updatedAt to zero in place.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0L, sales.updatedAt);
    }
}
