/*
 * Makes up the room's comment bar: showSoftKeybord makes it visible and raises the keyboard, and
 * the send button posts the trimmed text for the current activity on a worker thread. The activity
 * id comes from the hosting LiveActivity, and the comment type from the last setType call, zero if
 * never set. On success the text is cleared and the bar hidden; on failure a toast is shown and
 * the text kept.
 */
package com.quanorio.mt.qmzb.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quanorio.mt.qmzb.base.util.common.ToastUtils;
import com.quanorio.mt.qmzb.live.LiveActivity;
import com.quanorio.mt.qmzb.live.R;
import com.quanorio.sdk.service.nbhappapi.NbhAppApi;

/**
 * The live room's input bar: shown with the keyboard, it sends its text as a comment of the set
 * type to the room's activity; the comment then comes back in the room's chat.
 */
public class InputPanel extends LinearLayout {
    private final EditText mInputEt;
    private int mType;

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.live_view_input_panel, this, true);
        mInputEt = findViewById(R.id.et_live_input);
        findViewById(R.id.tv_live_send).setOnClickListener(view -> send());
    }

    public void setType(int type) {
        mType = type;
    }

    public void showSoftKeybord() {
        setVisibility(VISIBLE);
        mInputEt.requestFocus();
        // SHOW_IMPLICIT asks for the keyboard without forcing it, after focus moved to the field
        // it should type into.
        inputMethodManager().showSoftInput(mInputEt, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        inputMethodManager().hideSoftInputFromWindow(mInputEt.getWindowToken(), 0);
        setVisibility(GONE);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void send() {
        String content = mInputEt.getText().toString().trim();
        // Blank or all-whitespace input sends nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The panel must sit in a LiveActivity whose live object is already set; the id is read on
        // the main thread before the worker starts.
        Long actId = ((LiveActivity) getContext()).getLiveObject().getActId();
        // Copied so that a setType call during the request does not change this send.
        int type = mType;
        new Thread(() -> {
            boolean sent = NbhAppApi.addActivityComment(actId, type, content);
            // post runs the result on the view's UI thread, where the field and visibility may be
            // changed.
            post(() -> {
                if (sent) {
                    // Cleared only on success, so a failed comment stays in the field for another
                    // try.
                    mInputEt.setText(null);
                    hideKeyboard();
                } else {
                    ToastUtils.showToast(getContext(), R.string.live_comment_send_failed);
                }
            });
        }, "live-comment-send").start();
    }
}
