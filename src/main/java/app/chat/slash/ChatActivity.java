/*
 * Reads the session id from the launching intent and asks the messenger for that session, to learn
 * its title and whether it is a group. The activity then watches the input field. Each text change
 * either feeds the open picker as a filter or, when the character just typed is a trigger, opens a
 * new SlashCommandPopup; picking an entry replaces the query after the trigger. The emoji button
 * creates or tears down a floating overlay, which onStop pauses and onStart discards.
 */
package app.chat.slash;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.mm.MMZoomGroup;
import com.mimezo.schat.sdk.chat.ChatService;
import com.quanorio.csa.base.BaseActivity;

import app.im.directory.FloatingEmojiOverlay;
import us.zoom.videomeetings.R;

/**
 * The chat page the chat SDK opens (ACTION_OPEN_CHAT): the message input with its @-member,
 * #-room and /-command pickers, the shared images, and floating emojis over the page.
 */
public class ChatActivity extends BaseActivity {
    public String sessionId;
    public boolean isGroup;
    public EditText input;
    public SlashCommandPopup popup;
    public FloatingEmojiOverlay emojiOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_chat);
        sessionId = getIntent().getStringExtra(ChatService.EXTRA_SESSION_ID);
        ZoomChatSession session = PTApp.getInstance().getZoomMessenger().getSessionById(sessionId);
        // When the messenger has no such session, the page counts as not a group, so "@" opens
        // nothing, and the title falls back to the intent's extra.
        isGroup = session != null && session.isGroup();
        String title = getIntent().getStringExtra(ChatService.EXTRA_TITLE);
        ((TextView) findViewById(R.id.tv_chat_title)).setText(session != null ? session.getSessionName() : title);
        findViewById(R.id.btn_chat_files).setOnClickListener(v -> startActivity(ChatFilesActivity.createIntent(this, sessionId)));
        findViewById(R.id.btn_chat_emoji).setOnClickListener(v -> toggleEmojis());
        input = findViewById(R.id.et_chat_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the cursor stands right after the changed text
                onInputChanged(s.toString(), start + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onInputChanged(String text, int cursor) {
        // While a picker is showing, every edit goes to it as a filter, and no second popup is
        // opened.
        if (popup != null && popup.isShowing()) {
            popup.setFilter(text, cursor);
            return;
        }
        // Takes the character just before the cursor; with the cursor at 0 it is char 0, which
        // matches no trigger.
        char typed = cursor > 0 ? text.charAt(cursor - 1) : 0;
        // "@" works only in groups, "#" works anywhere, and "/" works only as the first character.
        // Typing "/" into an empty input gives cursor 1 and the command mode; "a/" gives cursor 2
        // and no popup.
        int mode = typed == '@' && isGroup ? SlashCommandPopup.MODE_AT
                : typed == '#' ? SlashCommandPopup.MODE_HASH
                : typed == '/' && cursor == 1 ? SlashCommandPopup.MODE_SLASH : 0;
        if (mode != 0) {
            popup = new SlashCommandPopup(this, input, mode, sessionId, isGroup);
            popup.setListener(this::onPicked);
            popup.setFilter(text, cursor);
            popup.show();
        }
    }

    /** Puts the picked member, room or command in place of the query typed after the trigger. */
    private void onPicked(Object item, int selectionStart) {
        // Forgets the popup so that the next trigger typed opens a new one.
        popup = null;
        String text = input.getText().toString();
        int start = selectionStart;
        int end = selectionStart;
        // The query runs from selectionStart to the next whitespace or the end. For "hi @jo" with
        // selectionStart 4, end becomes 6; picking "Joan" gives "hi @Joan " with the cursor at 9.
        while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
            end++;
        }
        String picked;
        if (item instanceof IMAddrBookItem) {
            picked = ((IMAddrBookItem) item).getScreenName();
        } else if (item instanceof MMZoomGroup) {
            picked = ((MMZoomGroup) item).getGroupName();
        } else {
            // a command takes the whole input, its own "/" too
            picked = ((SlashCommandPopup.RobotCommandItem) item).getCommand().getCommand();
            start = selectionStart - 1;
            end = text.length();
        }
        String result = text.substring(0, start) + picked + " " + text.substring(end);
        input.setText(result);
        // Puts the cursor just after the space added behind the picked text.
        input.setSelection(start + picked.length() + 1);
    }

    private void toggleEmojis() {
        // Each tap alternates between building a new overlay with three emojis and hiding and
        // dropping the current one.
        if (emojiOverlay == null) {
            emojiOverlay = new FloatingEmojiOverlay.Builder(this)
                    .addEmojiRes(R.drawable.im_emoji_smile)
                    .addEmojiRes(R.drawable.im_emoji_heart)
                    .addEmojiRes(R.drawable.im_emoji_clap)
                    .build();
            emojiOverlay.show();
        } else {
            emojiOverlay.hide();
            emojiOverlay = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses an open picker when the page leaves the screen.
        if (popup != null) {
            popup.dismiss();
        }
        if (emojiOverlay != null) {
            emojiOverlay.pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // paused emojis are not resumed: a page shown again starts without them
        if (emojiOverlay != null) {
            emojiOverlay.hide();
            emojiOverlay = null;
        }
    }
}
