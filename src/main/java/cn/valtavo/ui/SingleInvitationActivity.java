package cn.valtavo.ui;

import cn.valtavo.R;
import cn.valtavo.message.ChatMessage;

/**
 * The incoming 1:1 call page (extra "chatMessage", its fromUser the caller).
 */
public class SingleInvitationActivity extends CallerActivity {
    @Override
    protected String peerName() {
        return ((ChatMessage) getIntent().getSerializableExtra("chatMessage")).getFromUser().getName();
    }

    @Override
    protected int callState() {
        return R.string.cu_incoming_call_str;
    }
}
