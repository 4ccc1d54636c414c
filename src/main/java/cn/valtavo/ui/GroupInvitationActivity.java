/*
 * Shows an incoming group-meeting invitation and sends the invitee's reply back to the caller.
 * onCreate binds the views, reads the ChatMessage from the launching intent, shows the caller,
 * sends a session-state 180 reply, starts a looping ringtone, marks the SDK as in a meeting and
 * schedules a 60-second timeout. The invitation then ends in one of three ways: answering by video
 * or audio (state 200, join, finish), hanging up (state 486 plus a toast and a delayed finish), or
 * timing out (state 408 plus a toast and a delayed finish). Every reply edits the one shared
 * chatMessage in place and sends it as JSON. The answered flag decides whether the timeout still
 * acts.
 */
package cn.valtavo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valtavo.R;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.interfaces.page.CallConstants;
import cn.valtavo.interfaces.page.PageEventCenter;
import cn.valtavo.message.ChatMessage;
import cn.valtavo.message.PersonnelBean;
import cn.valtavo.statusbar.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.main.common.util.ToastUtil;
import app.log.Logger;
import app.utils.DateUtil;
import com.jd.sentry.performance.block.util.TimeUtil;
import lib.common.util.BaseResponse;
import lib.common.util.ConfigUtil;
import lib.json.util.JsonUtil;

public class GroupInvitationActivity extends BaseActivity implements CallConstants, PageEventCenter.ReceiveMessageEvent {
    public LinearLayout hangUpButton;

    public ImageView callerPortrait;
    public TextView callerTopicView;
    public TextView contactNameView;

    /**
     * Taken from the intent in readIntentData, then changed in place by each reply: the sender
     * becomes the local user and the state and start time are replaced before it is serialized
     * again.
     */
    public ChatMessage chatMessage;

    /**
     * The caller fields are copied from chatMessage before any reply overwrites its sender, so
     * each reply can still address the original caller.
     */
    public String callerPin, callerName, callerAvatar, callerTeamId, meetingTopic, myPin;

    public LinearLayout videoAnsweredLayout, audioAnsweredLayout;

    /**
     * The what code for the close-with-toast message that handler acts on; other what values are
     * ignored.
     */
    public final int finishWhat = 8;
    /**
     * Set by the answer and hang-up buttons so a timeout that fires later does nothing; onDestroy
     * resets it to false.
     */
    public boolean answered = false;

    /**
     * Shows msg.obj as a toast, so every sender of finishWhat must set obj or toString() throws.
     * Then, 2000 ms later, it stops the ringtone, clears the SDK meeting flag and closes the page,
     * which leaves the toast on screen before the activity goes away.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == finishWhat) {
                ToastUtil.show(GroupInvitationActivity.this, msg.obj.toString());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ringPlayer != null && ringPlayer.isPlaying()) ringPlayer.stop();
                        Logger.d("LLTAG", "设置会议状态(无人接听、挂断)：  onMeetingStatusChanged:" + false);
                        ValtaVoSDKHelper.getInstance().setMeeting(false);
                        GroupInvitationActivity.this.finish();
                    }
                }, 2000);

            }
        }
    };

    /**
     * Posted once in onCreate to run after 60000 ms; removed by the hang-up button and by
     * onDestroy.
     */
    public Runnable timeoutTask = new Runnable() {
        /**
         * 1分钟内无人回复，将自动取消
         */
        @Override
        public void run() {
            // This branch runs only if no button was pressed. It sends state 408 to the caller,
            // builds a meeting card when one is available, and closes the page with a "not
            // answered" toast.
            if (!answered) {
                List<PersonnelBean> toUserList = new ArrayList<>();
                PersonnelBean callerUser = new PersonnelBean();
                callerUser.setPin(callerPin);
                // Only this reply fills the caller's erp as well, using the same value as the pin.
                callerUser.setErp(callerPin);
                callerUser.setName(callerName);
                callerUser.setAvatar(callerAvatar);
                callerUser.setApp(chatMessage.getFromUser().getApp());
                callerUser.setTeamId(callerTeamId);
                toUserList.add(callerUser);
                chatMessage.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
                chatMessage.setSessionType(1);
                chatMessage.setSessionState(408);
                // The start time is the current time shifted by the configured TIME_INTERVAL,
                // which is cast to int. The answer, hang-up and ringing replies build it the same
                // way.
                chatMessage.setStartTime(DateUtil.formatDate(DateUtil.addInterval(TimeUtil.format(TimeUtil.now()), (int) ConfigUtil.getNumber("TIME_INTERVAL")), null));
                // setToUsers is not called here, so the serialized message keeps the recipient
                // list set by sendRingingMessage. The third argument is the meeting topic shown on
                // screen.
                PageEventCenter.getNetInstance().sendMessage(toUserList, JsonUtil.toJson(chatMessage), callerTopicView.getText().toString(), false);

                // A card is made only when a meeting card handler is set. It goes to the local
                // user alone, and its deep link carries the whole URI-encoded JSON message so the
                // meeting can be joined later.
                if (PageEventCenter.getNetInstance().mMeetingCard != null) {
                    List<PersonnelBean> contactList = new ArrayList<>();
                    contactList.add(ValtaVoSDKHelper.getInstance().getPersonnelBean());
                    PageEventCenter.getNetInstance().mMeetingCard.createMeetingCard(contactList, JsonUtil.toJson(chatMessage), chatMessage.getMeetingTopic(),
                            getResources().getString(R.string.meeting_num_str) + "： " + chatMessage.getMeetingNumber(),
                            "openapp.example://meeting/join?mparam=" + Uri.encode(JsonUtil.toJson(chatMessage)),
                            chatMessage.getMeetingID());
                    Logger.d("LLTAG", "生成卡片: chatMessage.getToUsers() " + JsonUtil.toJson(chatMessage.getToUsers()));
                    Logger.d("LLTAG", "jsonChatMessage:" + JsonUtil.toJson(chatMessage));
                    Logger.d("LLTAG", "deeplink:" + "openapp.example://meeting/join?mparam=" + Uri.encode(JsonUtil.toJson(chatMessage)));
                }


                // Goes through handler, so the 2-second delayed close in handleMessage applies
                // here too.
                Message m = new Message();
                m.obj = getResources().getString(R.string.cu_call_not_answered_str);
                m.what = finishWhat;
                handler.sendMessage(m);
            } else {
                Log.e("MYTAG", "加会");

            }
        }
    };

    /**
     * On each connectivity change it shows a "no network" toast only when neither mobile nor Wi-Fi
     * is connected. It never reports that the network has come back.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileNeworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNeworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // a device may lack a mobile or Wi-Fi interface, in which case the info is null
            if ((mobileNeworkInfo == null || !mobileNeworkInfo.isConnected())
                    && (wifiNeworkInfo == null || !wifiNeworkInfo.isConnected())) {
                ToastUtil.show(GroupInvitationActivity.this, getResources().getString(R.string.cu_no_network_messages_str));
                Log.i("MYTAG", "unconnect");
            }
        }
    };


    /**
     * The intent must hold a ChatMessage under "chatMessage" with a sender set; if either is
     * missing, the lines below throw. A null local pin becomes an empty string.
     */
    private void readIntentData() {
        myPin = ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin() == null ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin();
        Intent i = getIntent();
        chatMessage = (ChatMessage) i.getSerializableExtra("chatMessage");
        callerPin = chatMessage.getFromUser().getPin();
        callerName = chatMessage.getFromUser().getName();
        callerTeamId = chatMessage.getFromUser().getTeamId();
        callerAvatar = chatMessage.getFromUser().getAvatar();
        meetingTopic = chatMessage.getMeetingTopic();
    }


    /**
     * Loads the avatar cropped to a circle, with the default avatar shown while it loads.
     * runOnUiThread runs its block at once when called from onCreate, since that is already the UI
     * thread.
     */
    private void showCallerInfo() {
        Glide.with(GroupInvitationActivity.this)
                .load(callerAvatar)
                .apply(RequestOptions
                        .circleCropTransform()
                        .placeholder(R.mipmap.default_avatar))
                .into(callerPortrait);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contactNameView.setText(callerName);
                callerTopicView.setText(chatMessage.getMeetingTopic());
            }
        });
    }

    /**
     * Binds the views and wires the three buttons. Each button sets answered before sending, so a
     * timeout that arrives at the same moment does not send a second reply.
     */
    private void initView() {
        hangUpButton = findViewById(R.id.cu_hang_up_btn);
        callerPortrait = findViewById(R.id.cu_caller_portrait_iv);
        callerTopicView = findViewById(R.id.cu_caller_topic);
        contactNameView = findViewById(R.id.cu_caller_contacts_name);
        videoAnsweredLayout = findViewById(R.id.cu_group_video_answered);
        audioAnsweredLayout = findViewById(R.id.cu_group_audio_answered);

        // Video answer: stop the ringtone, reply with state 200 addressed to the caller, join the
        // meeting by number and password, and finish. onDestroy then removes the pending timeout
        // and clears the meeting flag.
        videoAnsweredLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ringPlayer != null && ringPlayer.isPlaying()) ringPlayer.stop();
                answered = true;
                List<PersonnelBean> toUserList = new ArrayList<>();
                PersonnelBean callerUser = new PersonnelBean();
                callerUser.setPin(callerPin);
                callerUser.setName(callerName);
                callerUser.setAvatar(callerAvatar);
                callerUser.setApp(chatMessage.getFromUser().getApp());
                callerUser.setTeamId(callerTeamId);
                toUserList.add(callerUser);
                chatMessage.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
                chatMessage.setSessionType(1);
                chatMessage.setSessionState(200);
                chatMessage.setStartTime(DateUtil.formatDate(DateUtil.addInterval(TimeUtil.format(TimeUtil.now()), (int) ConfigUtil.getNumber("TIME_INTERVAL")), null));
                chatMessage.setToUsers(toUserList);

                PageEventCenter.getNetInstance().sendMessage(toUserList, JsonUtil.toJson(chatMessage), getResources().getString(R.string.cu_user_response_str), false);

                // Joins under the local user's name as returned, with video on. The audio path
                // differs in the video and last flags and in mapping a null name to an empty string.
                ValtaVoSDKHelper.getInstance().joinMeetingWithNumber(GroupInvitationActivity.this,
                        chatMessage.getMeetingNumber(),
                        chatMessage.getMeetingPassword(),
                        ValtaVoSDKHelper.getInstance().getPersonnelBean().getName(), true, false);
                GroupInvitationActivity.this.finish();
            }
        });

        // Audio answer: the same reply as the video button, then a join with the last two flags
        // swapped and a null local name sent as an empty string.
        audioAnsweredLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ringPlayer != null && ringPlayer.isPlaying()) ringPlayer.stop();
                answered = true;
                List<PersonnelBean> toUserList = new ArrayList<>();
                PersonnelBean callerUser = new PersonnelBean();
                callerUser.setPin(callerPin);
                callerUser.setName(callerName);
                callerUser.setAvatar(callerAvatar);
                callerUser.setApp(chatMessage.getFromUser().getApp());
                callerUser.setTeamId(callerTeamId);
                toUserList.add(callerUser);
                chatMessage.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
                chatMessage.setSessionType(1);
                chatMessage.setSessionState(200);
                chatMessage.setStartTime(DateUtil.formatDate(DateUtil.addInterval(TimeUtil.format(TimeUtil.now()), (int) ConfigUtil.getNumber("TIME_INTERVAL")), null));
                chatMessage.setToUsers(toUserList);

                PageEventCenter.getNetInstance().sendMessage(toUserList, JsonUtil.toJson(chatMessage), getResources().getString(R.string.cu_user_response_str), false);

                ValtaVoSDKHelper.getInstance().joinMeetingWithNumber(GroupInvitationActivity.this,
                        chatMessage.getMeetingNumber(),
                        chatMessage.getMeetingPassword(),
                        ValtaVoSDKHelper.getInstance().getPersonnelBean().getName() == null ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getName(),
                        false, true);
                GroupInvitationActivity.this.finish();
            }
        });

        // Hang up: reply with state 486, clear the meeting flag, cancel the timeout and close
        // through handler. The ringtone keeps playing until the delayed close stops it about 2
        // seconds later, or until onDestroy.
        hangUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answered = true;
                List<PersonnelBean> toUserList = new ArrayList<>();
                PersonnelBean callerUser = new PersonnelBean();
                callerUser.setPin(callerPin);
                callerUser.setName(callerName);
                callerUser.setAvatar(callerAvatar);
                callerUser.setApp(chatMessage.getFromUser().getApp());
                callerUser.setTeamId(callerTeamId);
                toUserList.add(callerUser);
                chatMessage.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
                chatMessage.setSessionType(1);
                // As in the timeout, toUsers is not reset here, so the card's logged recipients
                // are those set by sendRingingMessage.
                chatMessage.setSessionState(486);
                chatMessage.setStartTime(DateUtil.formatDate(DateUtil.addInterval(TimeUtil.format(TimeUtil.now()), (int) ConfigUtil.getNumber("TIME_INTERVAL")), null));

                PageEventCenter.getNetInstance().sendMessage(toUserList, JsonUtil.toJson(chatMessage), getResources().getString(R.string.cu_user_rejected_str), false);

                Logger.d("LLTAG", "设置会议状态(挂断)：  onMeetingStatusChanged:" + false);
                ValtaVoSDKHelper.getInstance().setMeeting(false);
                if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
                Message msg = new Message();
                msg.obj = getResources().getString(R.string.cu_reject_current_call_str);
                msg.what = finishWhat;
                handler.sendMessage(msg);

                if (PageEventCenter.getNetInstance().mMeetingCard != null) {
                    List<PersonnelBean> contactList = new ArrayList<>();
                    contactList.add(ValtaVoSDKHelper.getInstance().getPersonnelBean());
                    PageEventCenter.getNetInstance().mMeetingCard.createMeetingCard(contactList, JsonUtil.toJson(chatMessage), chatMessage.getMeetingTopic(),
                            getResources().getString(R.string.meeting_num_str) + "： " + chatMessage.getMeetingNumber(),
                            "openapp.example://meeting/join?mparam=" + Uri.encode(JsonUtil.toJson(chatMessage)),
                            chatMessage.getMeetingID());
                    Logger.d("LLTAG", "生成卡片: chatMessage.getToUsers() " + JsonUtil.toJson(chatMessage.getToUsers()));
                    Logger.d("LLTAG", "jsonChatMessage:" + JsonUtil.toJson(chatMessage));
                    Logger.d("LLTAG", "deeplink:" + "openapp.example://meeting/join?mparam=" + Uri.encode(JsonUtil.toJson(chatMessage)));
                }
            }
        });
    }

    /**
     * Left empty, so messages delivered to this page after it registers in onCreate are ignored.
     */
    @Override
    public void getChatMessage(PersonnelBean user, String jsonEntity) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.cu_group_invitation_layout;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.cu_common_bg;
    }

    /**
     * Empty hook called by sendRingingMessage just before the ringtone starts.
     */
    private void onRingingStarted() {
    }

    /**
     * The order matters: views must be bound and the intent read before showCallerInfo, and
     * chatMessage must exist before sendRingingMessage edits and sends it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.attach(this);

        initView();
        readIntentData();
        showCallerInfo();

        // 检测网络是否畅通
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy; the pair keeps the receiver tied to this
        // page's lifetime.
        registerReceiver(networkReceiver, intentFilter);

        PageEventCenter.getNetInstance().setReceiveMessageEvent(this);
        sendRingingMessage();

        Logger.d("LLTAG", "设置会议状态(page init)：  onMeetingStatusChanged:" + true);
        ValtaVoSDKHelper.getInstance().setMeeting(true);

        // Removing the task first leaves at most one timeout pending on handler.
        if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 60000);
    }

    /**
     * Runs after every exit path: answer, hang-up or timeout. It cancels the timeout, releases the
     * player and sets it to null so no later stop touches a released player, clears the meeting
     * flag again and unregisters the network receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        answered = false;
        if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
        if (ringPlayer != null && ringPlayer.isPlaying()) ringPlayer.stop();
        if (ringPlayer != null) {
            ringPlayer.release();
            ringPlayer = null;
        }
        Logger.d("LLTAG", "设置会议状态(页面销毁)：  onMeetingStatusChanged:" + false);
        ValtaVoSDKHelper.getInstance().setMeeting(false);

        Logger.d("LLTAG", "onDestroy: ValtaVoSDKHelper.getInstance().isMeeting()" + ValtaVoSDKHelper.getInstance().isMeeting());

        // 解绑
        if (networkReceiver != null) unregisterReceiver(networkReceiver);
    }


    /**
     * Back is consumed, so the page can only be left by answering, hanging up or waiting for the
     * timeout. Volume keys go to BaseResponse and are then still passed on to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截返回键的操作
            Logger.d("LLTAG", " ----- 返回键拦截 ----- ");
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            BaseResponse.getInstance().volumeUp();
        }

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            BaseResponse.getInstance().volumeDown();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only replaces the stored intent. readIntentData is not run again, so the caller shown and
     * the chatMessage in use stay those of the first intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }


    /**
     * Set by playRingtone and null when neither sound source could be prepared. Every stop call
     * checks it for null first.
     */
    public MediaPlayer ringPlayer = null;
    /**
     * Holds the voice-call volume read by enableSpeakerphone before it changes the volume.
     */
    public int savedVolume = 0;

    /**
     * 播放响铃提示
     */
    private void playRingtone(boolean looping) {
        BaseResponse.getInstance().init(this);
        BaseResponse.getInstance().prepare();

        // When a ringtone is already playing, the call returns early, so a second call does not
        // start a second player. BaseResponse is still set up again on every call.
        if (ringPlayer != null && ringPlayer.isPlaying()) {
            return;
        }

        // First choice: the bundled raw sound, read through an android.resource URI, with
        // voice-communication and speech attributes on API 21 and above, at half volume on both
        // channels. Any failure leaves ringPlayer null so the fallback below runs.
        try {
            ringPlayer = new MediaPlayer();
            if (Build.VERSION.SDK_INT >= 21) { // android L
                AudioAttributes aa = (new AudioAttributes.Builder())
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
                ringPlayer.setAudioAttributes(aa);
            }
            ringPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            String path = "android.resource://".concat(getPackageName()).concat("/").concat(String.valueOf(R.raw.toy_mono));
            ringPlayer.setDataSource(getApplicationContext(), Uri.parse(path));
            ringPlayer.setVolume(0.5f, 0.5f);
            ringPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            ringPlayer = null;
        }

        // Fallback: the device's default ringtone, or the default notification sound when no
        // ringtone is set. If this also fails, ringPlayer stays null and no sound plays, but the
        // invitation goes on.
        if (ringPlayer == null) {
            // 使用系统默认铃声
            try {
                ringPlayer = new MediaPlayer();
                Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
                if (ringtoneUri == null) ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION);
                ringPlayer.setDataSource(getApplicationContext(), ringtoneUri);
                if (Build.VERSION.SDK_INT >= 21) { // android L
                    AudioAttributes aa = (new AudioAttributes.Builder())
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
                    ringPlayer.setAudioAttributes(aa);
                }
                ringPlayer.prepare();
            } catch (Exception ex) {
                ex.printStackTrace();
                ringPlayer = null;
            }
        }

        // prepare() was synchronous, so start() can follow at once. sendRingingMessage passes
        // true, so the sound repeats until something stops it.
        if (ringPlayer != null) {
            ringPlayer.setLooping(looping);
            ringPlayer.start();
        }
    }



    /**
     * Puts audio into in-call mode and stores the current voice-call volume. Only when the speaker
     * is off does it switch the speaker on and raise the voice-call stream to its maximum. Any
     * exception is printed and ignored.
     */
    private void enableSpeakerphone() {
        try {
            AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送呼叫
    private void sendRingingMessage() {
        // Tells the caller that the invitation arrived, using state 180 and recipients set to the
        // caller alone, then starts the looping ringtone. The timeout and meeting card later reuse
        // this recipient list.
        List<PersonnelBean> toUserList = new ArrayList<>();
        PersonnelBean callerUser = new PersonnelBean();
        callerUser.setPin(callerPin);
        callerUser.setName(callerName);
        callerUser.setAvatar(callerAvatar);
        callerUser.setApp(chatMessage.getFromUser().getApp());
        callerUser.setTeamId(callerTeamId);
        toUserList.add(callerUser);
        chatMessage.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
        chatMessage.setSessionType(1);
        chatMessage.setSessionState(180);
        chatMessage.setStartTime(DateUtil.formatDate(DateUtil.addInterval(TimeUtil.format(TimeUtil.now()), (int) ConfigUtil.getNumber("TIME_INTERVAL")), null));
        chatMessage.setToUsers(toUserList);

        PageEventCenter.getNetInstance().sendMessage(toUserList, JsonUtil.toJson(chatMessage), getResources().getString(R.string.cu_user_ring_str), false);

        onRingingStarted();
        playRingtone(true);
    }

}
