package cn.valtavo.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.valtavo.R;
import cn.valtavo.message.ChatMessage;
import cn.valtavo.statusbar.BaseActivity;

/**
 * The incoming 1:1 call page (extra "chatMessage", its fromUser the caller).
 */
public class SingleInvitationActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.cu_call_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatMessage message = (ChatMessage) getIntent().getSerializableExtra("chatMessage");
        ((TextView) findViewById(R.id.cu_call_name)).setText(message.getFromUser().getName());
        ((TextView) findViewById(R.id.cu_call_state)).setText(R.string.cu_incoming_call_str);
        findViewById(R.id.cu_call_hang_up).setOnClickListener(v -> finish());
    }
}
