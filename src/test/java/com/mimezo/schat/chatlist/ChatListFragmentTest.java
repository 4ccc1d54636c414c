/*
 * Logs a user in by saving an account, opens the chat list page and reads the session titles
 * straight from the fragment's adapter. The tests check the order (pinned first) and opening a
 * chat, including one opened from a web entry. They delete and pin through the long-press menu,
 * rebuild the fragment's view, show the messages tab of the main page and follow the IM sign-in
 * states. Expected titles are fixed for each IM user, me@team1 and carol@team2. Each test logs in
 * itself before opening a page, except the sign-in test, which starts logged out.
 */
package com.mimezo.schat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTApp;
import com.google.gson.Gson;
import com.mimezo.schat.R;
import com.mimezo.schat.sdk.chat.ChatService;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.bean.user.User;
import com.quanorio.csa.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.chat.slash.ChatActivity;
import app.common.core.im.ImManager;
import app.main.common.data.local.UserAccount;

@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {

    /** Logs in an app user whose IM account is the given user id and team (null for none). */
    public static void logIn(String imUserId, String imTeamId) {
        // The token is saved, then the User is parsed from JSON. logIn("me", "team1") gives
        // {"data":{"imUserId":"me","imTeamId":"team1"}}, and a null id gives {"data":{}}, an
        // account with no IM user.
        UserAccount account = new UserAccount();
        account.saveToken(new TokenBean("token"));
        String data = imUserId == null ? "{}" : "{\"imUserId\":\"" + imUserId + "\",\"imTeamId\":\"" + imTeamId + "\"}";
        account.saveUser(new Gson().fromJson("{\"data\":" + data + "}", User.class));
    }

    private static AppDriver openList() {
        AppDriver app = new AppDriver();
        app.start(ChatListActivity.class, ChatListActivity.createIntent(RuntimeEnvironment.getApplication()));
        return app;
    }

    private static List<String> titles(AppDriver app) {
        ChatListFragment list = fragment(app);
        List<String> titles = new ArrayList<>();
        // Walks the adapter from position 0 until hasSessionAt turns false, so titles follow the
        // adapter's order, not what is laid out on screen.
        for (int i = 0; list.chatAdapter.hasSessionAt(i); i++) {
            titles.add(list.chatAdapter.getSessionAt(i).getTitle());
        }
        return titles;
    }

    /**
     * Looks the fragment up by its container id on the page in front, so app.current() must be a
     * list page when this is called.
     */
    private static ChatListFragment fragment(AppDriver app) {
        return (ChatListFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentById(R.id.chat_list_container);
    }

    @Test
    public void listsTheSessionsPinnedFirstAndOpensTheChatPage() {
        logIn("me", "team1");
        AppDriver app = openList();
        // the system notice has no team id and is left out
        assertEquals(List.of("Alice Wang", "Design Team", "Bob Li", "Expo Staff"), titles(app));
        // The loading layout must be gone once the sessions are listed.
        assertEquals(View.GONE, app.view("layout_loading").getVisibility());

        // click finds the view showing this text, clicks the nearest clickable view holding it and
        // settles, so the chat page is open afterwards.
        app.click("Design Team");
        Activity page = app.current();
        assertTrue(page instanceof ChatActivity);
        // The session id is the user id and team joined by "@", as in "design@team1".
        assertEquals("design@team1", page.getIntent().getStringExtra(ChatService.EXTRA_SESSION_ID));
        assertEquals("Design Team", ((TextView) app.view("tv_chat_title")).getText().toString());
    }

    @Test
    public void theWebBridgeChatEntryOpensANewChatThatTheListThenShows() {
        logIn("me", "team1");
        AppDriver app = openList();
        // Opens a chat for a session that is not in the list yet; settle then opens the page it
        // started.
        ImManager.INSTANCE.openChat("team3", "frank", "Frank Zhou", false, app.current(), "h5");
        app.settle();
        assertEquals("frank@team3", app.current().getIntent().getStringExtra(ChatService.EXTRA_SESSION_ID));
        assertEquals("Frank Zhou", ((TextView) app.view("tv_chat_title")).getText().toString());
        // Back closes the chat page and returns to the list, which must now hold the new session.
        app.back();
        assertTrue(titles(app).contains("Frank Zhou"));
    }

    @Test
    public void deleteAfterConfirmRemovesTheSession() {
        logIn("me", "team1");
        AppDriver app = openList();
        // hold presses for twice the long-press time, opening the session's menu, whose "Delete"
        // asks for confirmation.
        app.hold("Bob Li").click("Delete");
        // view falls back to matching text, so the confirm message is found by the string itself.
        assertEquals(getString(R.string.chat_session_delete_style_message), ((TextView) app.view(
                getString(R.string.chat_session_delete_style_message))).getText().toString());
        // This "Delete" is the dialog's button, because an open dialog is searched before the
        // page.
        app.click("Delete");
        assertFalse(titles(app).contains("Bob Li"));
        // The session must also be gone from the messenger, not only from the list.
        assertNull(PTApp.getInstance().getZoomMessenger().getSessionById("bob@team1"));
    }

    @Test
    public void pinMovesASessionUpAndUnpinMovesItBack() {
        logIn("me", "team1");
        AppDriver app = openList();
        app.hold("Expo Staff").click("Pin");
        // Pinning moves Expo Staff from last to just after Alice Wang; unpinning restores the
        // first order.
        assertEquals(List.of("Alice Wang", "Expo Staff", "Design Team", "Bob Li"), titles(app));
        app.hold("Expo Staff").click("Unpin");
        assertEquals(List.of("Alice Wang", "Design Team", "Bob Li", "Expo Staff"), titles(app));
    }

    @Test
    public void aRebuiltViewStillFollowsTheSessions() {
        logIn("me", "team1");
        AppDriver app = openList();
        Fragment list = fragment(app);
        ((FragmentActivity) app.current()).getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        ((FragmentActivity) app.current()).getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        app.settle();
        // A session removed through the service after the rebuild must reach the new view: both
        // the adapter's titles and the RecyclerView's item count drop to 3.
        chatService().removeSession("alice@team1");
        app.settle();
        assertEquals(List.of("Design Team", "Bob Li", "Expo Staff"), titles(app));
        assertEquals(3, ((RecyclerView) app.view("rv_chat_list")).getAdapter().getItemCount());
    }

    @Test
    public void theMessagesTabListsTheSignedInImUsersOwnSessions() {
        logIn("carol", "team2");
        AppDriver app = new AppDriver();
        app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.click("tab_messages");
        // pinned first; not the sessions of me@team1
        assertEquals(List.of("Dave Sun", "Partner Desk", "Expo Staff"), app.dump().lines()
                .filter(line -> line.contains("#tv_session_title")).map(line -> line.replaceAll(".*\"(.*)\"", "$1")).toList());
    }

    @Test
    public void theListFollowsTheImSignIn() {
        AppDriver app = openList();
        // With no account saved, the list shows the logged-out state.
        assertEquals(getString(R.string.chat_state_logout), text(app, "tv_loading"));

        // An account with no IM user makes login fail; the text is the failed state followed by
        // the no-account reason in brackets.
        logIn(null, null);
        ImManager.INSTANCE.login();
        String failed = getString(R.string.chat_state_login_failed) + "(" + getString(R.string.chat_login_no_account) + ")";
        assertEquals(failed, text(app, "tv_state"));
        assertEquals(failed, text(app, "tv_loading"));

        logIn("me", "team1");
        ImManager.INSTANCE.login();
        // Just after login the state reads logging in; settle lets the sign-in finish, which hides
        // the state bar and lists the four sessions of me@team1.
        assertEquals(getString(R.string.chat_state_logging_in), text(app, "tv_state"));
        app.settle();
        assertEquals(View.GONE, app.view("layout_state").getVisibility());
        assertEquals(4, titles(app).size());
    }

    private static ChatService chatService() {
        return com.mimezo.schat.sdk.FocusChat.getInstance().getService(ChatService.class);
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
