/*
 * Opening the room reads the host's JSON for the API token and user name, then a worker thread
 * fetches the anchor's activity and its statistics. Back on the main thread, onLiveObject shows
 * the chat fragment and, only when the statistics report status 1, builds an RtmpPush, feeds its
 * video and audio pipelines from a LiveCapture and starts capturing. Push progress comes back
 * through the PushListener callbacks and is written into the state text. The capture is released
 * either by handleExitLive or in onDestroy, and handleExitLive clears the field so release happens
 * once.
 */
package com.quanorio.mt.qmzb.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanorio.media.live.capture.LiveCapture;
import com.quanorio.media.live.config.BaseConstants;
import com.quanorio.media.live.push.BasePush;
import com.quanorio.media.live.push.RtmpPush;
import com.quanorio.mt.qmzb.base.BaseActivity;
import com.quanorio.mt.qmzb.base.util.common.ToastUtils;
import com.quanorio.mt.qmzb.live.fragment.LiveRoomChatFragment;
import com.quanorio.sdk.service.nbhappapi.NbhAppApi;
import com.quanorio.sdk.service.nbhappapi.model.ActivityDetail;
import com.quanorio.sdk.service.nbhappapi.model.ActivityStatisticData;

/**
 * The anchor's live room: asks the live API for the anchor's activity and, while it is on, pushes the camera and
 * microphone to its stream address and shows the room's chat over it.
 */
public class LiveActivity extends BaseActivity implements BasePush.PushListener {
    /** The JSON the host app hands over: token {accessToken}, user {userName, ...}, language. */
    public static final String EXTRA_LIVE_INFO = "live_info";

    private TextView mPushStateTv;
    private ActivityDetail mLiveObject;
    private LiveRoomChatFragment mChatFragment;
    RtmpPush mPush;
    /**
     * Null until the live is on and again after handleExitLive; switchCamera and showBeauty use it
     * directly, so they must only be called while a capture exists.
     */
    private LiveCapture mCapture;

    public static Intent createIntent(Context context, String liveInfo) {
        return new Intent(context, LiveActivity.class).putExtra(EXTRA_LIVE_INFO, liveInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live);
        mPushStateTv = findViewById(R.id.tv_live_push_state);
        String userName = null;
        try {
            // A missing extra, malformed JSON or a root that is not an object raises a
            // RuntimeException, which the catch turns into a cleared token and a null user name.
            JsonObject info = JsonParser.parseString(getIntent().getStringExtra(EXTRA_LIVE_INFO)).getAsJsonObject();
            NbhAppApi.setToken(member(info, "token", "accessToken"));
            userName = member(info, "user", "userName");
        } catch (RuntimeException e) {
            NbhAppApi.setToken(null);
        }
        // Copied into a local that is never reassigned so the worker lambda can capture it.
        String anchor = userName;
        // Shown before the request starts and dismissed in onLiveObject or onDestroy.
        loadingDialogShow();
        new Thread(() -> {
            ActivityDetail detail = NbhAppApi.getLiveActivity(anchor);
            // Statistics are only requested once an activity came back; both calls block, hence
            // the worker thread.
            ActivityStatisticData statistic = detail == null ? null : NbhAppApi.getActivityStatisticData(detail.getActId());
            // Results are handed back to the main thread, where views and fragments may be
            // touched.
            runOnUiThread(() -> onLiveObject(detail, statistic));
        }, "live-activity").start();
    }

    /**
     * Reads object.name.field as a string: with {"token":{"accessToken":"a"}} and ("token",
     * "accessToken") it gives "a"; an absent or non-object member, an absent field or a JSON null
     * gives null.
     */
    private static String member(JsonObject object, String name, String field) {
        JsonElement inner = object.get(name);
        JsonElement value = inner != null && inner.isJsonObject() ? inner.getAsJsonObject().get(field) : null;
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void onLiveObject(ActivityDetail detail, ActivityStatisticData statistic) {
        // The worker may finish after the page is gone; returning here keeps a destroyed activity
        // untouched.
        if (isDestroyed()) {
            return;
        }
        loadingDialogDismiss();
        // Null covers both a failed call and a server reply with a non-zero code.
        if (detail == null) {
            ToastUtils.showToast(this, R.string.live_enter_failed);
            finish();
            return;
        }
        mLiveObject = detail;
        mChatFragment = new LiveRoomChatFragment();
        mChatFragment.setLiveObject(detail);
        // commitAllowingStateLoss lets the chat be added even if this result arrives after the
        // page's state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_live_room, mChatFragment).commitAllowingStateLoss();
        // only a live that is on (status 1) is pushed; the room tells of any other
        if (statistic == null || !Integer.valueOf(1).equals(statistic.getStatus())) {
            return;
        }

        // The push gets its URL, rates and meta option before LiveCapture is built on its two
        // pipelines and started.
        mPush = new RtmpPush();
        mPush.setPushListener(this);
        mPush.setAutoWork(true);
        mPush.setUrl(detail.getPushUrl());
        mPush.setVideoBitrate(BaseConstants.DEFAULT_INIT_VIDEO_BITRATE);
        mPush.setAudioBitrate(BaseConstants.DEFAULT_AUDIO_BITRATE);
        mPush.setFrameRate(BaseConstants.DEFAULT_FRAME_RATE);
        // The activity id travels as a string meta option under the stats key.
        mPush.addMetaOption(BaseConstants.StatsConstants.LIVE_ID, String.valueOf(detail.getActId()));
        mCapture = new LiveCapture(mPush.getVideoPipeline(), mPush.getAudioPipeline());
        mPushStateTv.setText(R.string.live_push_connecting);
        mCapture.start();
    }

    public ActivityDetail getLiveObject() {
        return mLiveObject;
    }

    public void switchCamera() {
        mCapture.switchCamera();
        ToastUtils.showToast(this, mCapture.isFrontCamera() ? R.string.live_camera_front : R.string.live_camera_back);
    }

    public void showBeauty() {
        // The toast reads the state back from the capture after toggling it.
        mCapture.setBeauty(!mCapture.isBeauty());
        ToastUtils.showToast(this, mCapture.isBeauty() ? R.string.live_beauty_on : R.string.live_beauty_off);
    }

    /** Leaves the room once the live has ended: the capture is released (ending the push) first. */
    public void handleExitLive() {
        // mCapture is null when the live was never pushed; setting it to null after release keeps
        // onDestroy from releasing it again.
        if (mCapture != null) {
            mCapture.release();
            mCapture = null;
        }
        finish();
    }

    @Override
    public void onInfo(int infoCode, long extra) {
        // Only these four info codes change the state text; any other code is ignored.
        if (infoCode == 1) {
            mPushStateTv.setText(R.string.live_push_started);
        } else if (infoCode == BasePush.INFO_AUDIO_HEADER_GOT) {
            mPushStateTv.setText(R.string.live_push_audio);
        } else if (infoCode == BasePush.INFO_VIDEO_HEADER_GOT) {
            mPushStateTv.setText(R.string.live_push_video);
        } else if (infoCode == 4) {
            mPushStateTv.setText(R.string.live_push_stopped);
        }
    }

    @Override
    public void onError(int errorCode, long extra) {
        // The error code is formatted into the state string.
        mPushStateTv.setText(getString(R.string.live_push_error, errorCode));
    }

    @Override
    protected void onDestroy() {
        // The chat fragment is told the live is ending before the capture is released.
        if (mChatFragment != null) {
            mChatFragment.finishLive();
        }
        if (mCapture != null) {
            // ends both streams, which stops the push, then releases it
            mCapture.release();
        }
        // Covers a page closed while the first request is still running.
        loadingDialogDismiss();
        super.onDestroy();
    }
}
