/*
 * Shows the meeting chat either inside SimpleInMeetingActivity or as a dialog, both carrying the
 * peer user id in the arguments. While the view exists, the messages listener redraws the whole
 * message list on every received message, and each redraw marks all messages read. Send checks the
 * network first, sends to the user id from the arguments and clears the box only on success.
 */
package com.belrozo.videobox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.SdkConfUIBridge;

import conf.meeting.util.MeetingUtils;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The meeting chat: the messages I see, and a box to write to everyone or, with a user id, to one
 * participant privately. Shown as a page, or as a dialog on large screens.
 */
public class ConfChatFragment extends DialogFragment {
    private static final String TAG = ConfChatFragment.class.getName();
    /**
     * Registered in onCreateView and removed in onDestroyView, so it lives exactly as long as the
     * view.
     */
    private final SdkConfUIBridge.ISDKConfUIListener messages = new SdkConfUIBridge.ISDKConfUIListener() {
        @Override
        public boolean onChatMessageReceived(String senderId, long senderUserId, String senderName, long receiverId,
                                             String receiverName, String content, long time) {
            refresh();
            return true;
        }
    };

    /**
     * The arguments bundle rides along as an extra, and SimpleInMeetingActivity sets it on the
     * fragment it instantiates, so both ways of showing read the same userId. The result comes
     * back to the caller under requestCode.
     */
    public static void showAsActivity(ZMActivity activity, int requestCode, long userId) {
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        Intent intent = new Intent(activity, SimpleInMeetingActivity.class)
                .putExtra("fragmentClass", ConfChatFragment.class.getName())
                .putExtra("fragmentArguments", args);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void showAsDialog(FragmentManager manager, long userId) {
        ConfChatFragment fragment = new ConfChatFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        fragment.setArguments(args);
        fragment.show(manager, TAG);
    }

    /**
     * Finds a chat instance by type rather than tag, so a fragment added without TAG is found as
     * well; returns null when none is attached.
     */
    public static ConfChatFragment findChatFragment(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ConfChatFragment) {
                return (ConfChatFragment) fragment;
            }
        }
        return null;
    }

    /** The participant chatted with privately; 0 for everyone. */
    public long getChatUserId() {
        // Having no arguments gives 0, the same as a chat with everyone.
        return getArguments() == null ? 0 : getArguments().getLong("userId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.zm_conf_chat, container, false);
        EditText input = page.findViewById(R.id.edtMessage);
        page.findViewById(R.id.btnSend).setOnClickListener(v -> {
            // The && stops the send when offline, and the box is cleared only when sending
            // succeeds, so a failed message stays for another try.
            if (MeetingUtils.checkNetworkConnected(this)
                    && ConfMgr.getInstance().sendChatMessageTo(getChatUserId(), input.getText().toString())) {
                input.setText("");
            }
        });
        SdkConfUIBridge.getInstance().addListener(messages);
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener only reacts to new messages, so the existing history is drawn once here.
        refresh();
    }

    private void refresh() {
        View page = getView();
        // A message can arrive when no view exists, and then there is nothing to draw.
        if (page == null) {
            return;
        }
        LinearLayout rows = page.findViewById(R.id.chatMessages);
        // All rows are rebuilt from the full message list each time, rather than the new message
        // being appended.
        rows.removeAllViews();
        for (ConfMgr.ChatLine line : ConfMgr.getInstance().getChatMessages()) {
            TextView row = new TextView(getContext());
            // A receiver of 0 marks a message to everyone; any other value uses the
            // private-message format.
            row.setText(getString(line.receiver == 0 ? R.string.zm_chat_line_fmt : R.string.zm_chat_line_private_fmt,
                    line.senderName, line.text));
            rows.addView(row);
        }
        // Drawing counts as reading: every redraw, including one caused by an incoming message,
        // marks the messages read.
        ConfMgr.getInstance().markChatMessagesRead();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SdkConfUIBridge.getInstance().removeListener(messages);
    }
}
