/*
 * Robolectric tests of the chat page's input pickers and its floating emoji panel, each opening
 * ChatActivity for a session id passed as an intent extra. Typing "@", "#" or "/" into the input
 * shows a popup of members, rooms or robot commands, and the list narrows as more is typed.
 * picker() turns the popup's adapter items into strings so assertions compare plain lists, and
 * input() reads back what a pick wrote into the box. Group and one-to-one sessions are both opened
 * to show where each picker applies.
 */
package app.chat.slash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.belrozo.videobox.view.FloatingEmojisView;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.mm.MMZoomGroup;
import com.mimezo.schat.sdk.chat.ChatService;
import com.quanorio.csa.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {

    /**
     * Each call builds a new driver and page, so a test can move to another session by opening the
     * page again.
     */
    private static AppDriver openChat(String sessionId) {
        AppDriver app = new AppDriver();
        app.start(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatService.EXTRA_SESSION_ID, sessionId));
        return app;
    }

    /** The picker's rows as shown, or none while it is closed. */
    private static List<String> picker(AppDriver app) {
        // popup stays null until a picker first opens; the loop condition turns a null or hidden
        // popup into an empty list instead of an exception.
        SlashCommandPopup popup = ((ChatActivity) app.current()).popup;
        List<String> rows = new ArrayList<>();
        for (int i = 0; popup != null && popup.isShowing() && i < popup.adapter.getCount(); i++) {
            Object item = popup.adapter.getItem(i);
            // Items are told apart by class: members and rooms give their names, and anything else
            // is read as a robot command, prefixed "last " when it is the last-used entry.
            if (item instanceof IMAddrBookItem) {
                rows.add(((IMAddrBookItem) item).getScreenName());
            } else if (item instanceof MMZoomGroup) {
                rows.add(((MMZoomGroup) item).getGroupName());
            } else {
                SlashCommandPopup.RobotCommandItem command = (SlashCommandPopup.RobotCommandItem) item;
                rows.add((command.getType() == SlashCommandPopup.LAST_USED_TYPE ? "last " : "") + command.getCommand().getCommand());
            }
        }
        return rows;
    }

    private static String input(AppDriver app) {
        return ((EditText) app.view("et_chat_input")).getText().toString();
    }

    @Test
    public void atListsTheGroupsMembersFilteredByTheTypedName() {
        AppDriver app = openChat("design@team1");
        app.type("et_chat_input", "hi @");
        // not oneself, the robot or the deactivated member; "everyone" first
        assertEquals(List.of("all", "Alice Wang", "Bob Li", "Joe Chen", "John Wu"), picker(app));
        // Lowercase "jo" keeps the two members whose names start with "Jo", so the match ignores
        // case.
        app.type("et_chat_input", "hi @jo");
        assertEquals(List.of("Joe Chen", "John Wu"), picker(app));
        app.click("John Wu");
        // A pick replaces the typed fragment with the full name plus a trailing space and closes
        // the picker.
        assertEquals("hi @John Wu ", input(app));
        assertEquals(List.of(), picker(app));

        app.type("et_chat_input", "hi @");
        app.type("et_chat_input", "hi @jo");
        // Taking the "@" out of the text closes the picker again.
        app.type("et_chat_input", "hi jo");
        assertEquals(List.of(), picker(app));
    }

    @Test
    public void atOpensNoPickerInAOneToOneChat() {
        AppDriver app = openChat("alice@team1");
        app.type("et_chat_input", "hi @");
        // In a one-to-one chat "@" never creates the popup at all, so the field is checked for
        // null rather than for an empty list.
        assertNull(((ChatActivity) app.current()).popup);
    }

    @Test
    public void hashListsTheOtherRoomsWithMoreThanTwoMembers() {
        AppDriver app = openChat("alice@team1");
        app.type("et_chat_input", "see #");
        assertEquals(List.of("Design Team", "Expo Staff"), picker(app));
        app.type("et_chat_input", "see #ex");
        assertEquals(List.of("Expo Staff"), picker(app));
        app.click("Expo Staff");
        assertEquals("see #Expo Staff ", input(app));

        app = openChat("design@team1");
        app.type("et_chat_input", "#");
        // Opened from inside the group, that group is missing from its own room list, which leaves
        // one entry.
        assertEquals(List.of("Expo Staff"), picker(app));
    }

    @Test
    public void slashListsRobotCommandsMatchedByPrefix() {
        AppDriver app = openChat("alice@team1");
        // A bare slash lists the last-used command first, then each command and each of its
        // sub-commands as separate rows.
        app.type("et_chat_input", "/");
        assertEquals(List.of("last /weather today", "/booth find", "/booth map", "/weather", "/weather today",
                "/weather tomorrow"), picker(app));
        app.type("et_chat_input", "/wea");
        // The last-used entry stays on top for as long as it still matches the typed prefix.
        assertEquals(List.of("last /weather today", "/weather", "/weather today", "/weather tomorrow"), picker(app));
        app.type("et_chat_input", "/weather to");
        assertEquals(List.of("last /weather today", "/weather today", "/weather tomorrow"), picker(app));
        app.type("et_chat_input", "/weather ");
        // A trailing space after a command name keeps the four matching rows instead of closing
        // the picker.
        assertEquals(4, picker(app).size());
        app.click("/weather tomorrow");
        assertEquals("/weather tomorrow ", input(app));

        app.type("et_chat_input", "/");
        // A prefix that matches no command leaves the picker with no rows.
        app.type("et_chat_input", "/booth x");
        assertEquals(List.of(), picker(app));

        // in a group chat only the group's robots answer
        app = openChat("design@team1");
        app.type("et_chat_input", "/");
        assertEquals(List.of("last /weather today", "/weather", "/weather today", "/weather tomorrow"), picker(app));
    }

    @Test
    public void emojisFloatOverThePageUntilTheButtonIsPressedAgain() {
        AppDriver app = openChat("design@team1");
        ViewGroup content = app.current().findViewById(android.R.id.content);
        app.click("btn_chat_emoji");
        FrameLayout wrapper = app.current().findViewById(R.id.floatingEmojisViewWrapper);
        // The button adds a wrapper holding FloatingEmojisView straight to the window content, as
        // its last child, so it draws above the page.
        assertTrue(wrapper.getParent() == content);
        assertTrue(wrapper.getChildAt(0) instanceof FloatingEmojisView);
        assertEquals(content.getChildCount() - 1, content.indexOfChild(wrapper));
        app.click("btn_chat_emoji");
        // A second press removes the wrapper, leaving the content with a single child.
        assertNull(app.current().findViewById(R.id.floatingEmojisViewWrapper));
        assertFalse(content.getChildCount() > 1);
    }
}
