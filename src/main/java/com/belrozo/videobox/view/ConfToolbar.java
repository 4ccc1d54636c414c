/*
 * Shows or hides the toolbar's child buttons from a bit mask, and labels the chat button with an
 * unread count. setButtons stores the mask and applies each bit to the button with the matching
 * id. A button missing from the layout is skipped.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import us.zoom.videomeetings.R;

/**
 * The meeting's toolbar: buttons shown by bit (0x02 join audio, 0x20 more, 0x40 raise hand,
 * 0x80 Q&A, 0x100 chat), the chat button with the unread count.
 */
public class ConfToolbar extends LinearLayout {
    public static final int BUTTON_AUDIO = 0x02, BUTTON_MORE = 0x20, BUTTON_RAISE_HAND = 0x40, BUTTON_QA = 0x80, BUTTON_CHAT = 0x100;
    private int buttons;

    public ConfToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtons(int buttons) {
        this.buttons = buttons;
        show(R.id.btnJoinAudio, BUTTON_AUDIO);
        show(R.id.btnMore, BUTTON_MORE);
        show(R.id.zm_btn_raise_hand, BUTTON_RAISE_HAND);
        show(R.id.zm_btn_qa, BUTTON_QA);
        show(R.id.btnChat, BUTTON_CHAT);
    }

    public int getButtons() {
        return buttons;
    }

    private void show(int id, int bit) {
        View button = findViewById(id);
        if (button != null) {
            // A button is visible when its bit is set and gone otherwise. For example, with mask
            // 0x82 only join audio and Q&A show.
            button.setVisibility((buttons & bit) != 0 ? VISIBLE : GONE);
        }
    }

    public void setChatsButton(int unread) {
        TextView chat = findViewById(R.id.btnChat);
        if (chat != null) {
            // A count of zero or below shows the plain chat label.
            chat.setText(unread > 0 ? getContext().getString(R.string.zm_btn_chat_unread_fmt, unread) : getContext().getString(R.string.zm_btn_chat));
        }
    }
}
