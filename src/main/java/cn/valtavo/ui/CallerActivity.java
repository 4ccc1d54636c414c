package cn.valtavo.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.valtavo.R;
import cn.valtavo.statusbar.BaseActivity;

/**
 * The outgoing 1:1 call page (extras toUser, teamId, app, toUserName, toUserPortaitUrl).
 */
public class CallerActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.cu_call_layout;
    }

    /** The other side of the call. */
    protected String peerName() {
        return getIntent().getStringExtra("toUserName");
    }

    protected int callState() {
        return R.string.cu_calling_str;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.cu_call_name)).setText(peerName());
        ((TextView) findViewById(R.id.cu_call_state)).setText(callState());
        findViewById(R.id.cu_call_hang_up).setOnClickListener(v -> finish());
    }
}
