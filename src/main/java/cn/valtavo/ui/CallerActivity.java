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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.cu_call_name)).setText(getIntent().getStringExtra("toUserName"));
        ((TextView) findViewById(R.id.cu_call_state)).setText(R.string.cu_calling_str);
        findViewById(R.id.cu_call_hang_up).setOnClickListener(v -> finish());
    }
}
