/*
 * Screen for creating and joining an online meeting: the user enters a topic, an optional
 * password, microphone and video choices, and a list of attendees. Click handlers, the topic
 * watcher, the keyboard listener and the contact-page callback change fields, then post a message
 * to `handler`, whose `what` value picks the block that redraws icons, margins or button state.
 * Attendees come from the intent extra "personnels", from the contact page, or default to the
 * current user alone. Creating checks the network, schedules the meeting, and on a "success" reply
 * sends invitations, joins the meeting and closes the screen.
 */
package cn.valtavo.ui;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.valtavo.R;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.interfaces.page.CallConstants;
import cn.valtavo.interfaces.page.PageEventCenter;
import cn.valtavo.message.ChatMessage;
import cn.valtavo.message.PersonnelBean;
import cn.valtavo.statusbar.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lib.base.http.callback.ResponseCallback;
import app.main.common.util.ToastUtil;
import app.meeting.control.MeetingConfig;
import com.jd.sentry.performance.block.util.TimeUtil;
import lib.base.util.UiHandler;
import lib.base.util.ConfigResponse;
import lib.base.util.DatasResponse;
import lib.base.util.ReportParser;
import lib.json.util.JsonUtil;

/**
 * Registers itself with PageEventCenter as the contacts callback in onCreate and clears that
 * registration in onDestroy, so contact selections reach sendSelectedContacts only while the
 * activity is alive.
 */
public class CreateMeetingActivity extends BaseActivity implements View.OnClickListener,
        CallConstants, PageEventCenter.ContactsCallback {
    public static final String TAG = "CreateMeetingActivity";

    public LinearLayout warnLayout;
    public TextView videoText;
    public TextView audioText;
    public EditText topicEdit;
    public ImageView closeImage;
    public LinearLayout microphoneBtn; //启动音频
    public LinearLayout videoBtn; //视频
    public LinearLayout attendeeBtn; //参会人
    public ImageView microphoneBackIv;
    public ImageView microphoneFrontIv;
    public ImageView videoBackIv;
    public ImageView videoFrontIv;
    public ImageView attendeeBackIv;
    public ImageView attendeeFrontIv;
    //video开关
    public boolean videoEnabled = false;
    //microphone开关
    public boolean microphoneEnabled = false;
    //参会人开关
    public boolean attendeeToggled = false;
    public LinearLayout passwordLayout;
    public LinearLayout passwordTitleLayout;

    public Button createMeetingButton;
    public LinearLayout bottomLayout;
    public EditText passwordEdit;
    public LinearLayout contentLayout;
    /**
     * Message codes read by `handler`; each is tested by its own if-block in handleMessage, so the
     * values must stay distinct from one another.
     */
    public final int MSG_SHOW_PASSWORD = 1;
    public final int MSG_HIDE_PASSWORD = 2;
    public boolean checkedFlag = true;
    public final int MSG_KEYBOARD_OPENED = 3; //键盘打开
    public final int MSG_KEYBOARD_CLOSED = 4; //键盘关闭
    public final int MSG_REFRESH_PERSONNELS = 5; //刷新人员
    public final int MSG_VIDEO_TOGGLED = 6; //改变video状态
    public final int MSG_MICROPHONE_TOGGLED = 7; //改变microphone状态
    public final int MSG_BUTTON_STATE = 8; //改变button状态

    /**
     * Carried in arg1 of MSG_BUTTON_STATE messages; the handler compares arg1 against these two
     * values only.
     */
    public final int STATE_ENABLED =0; //button可用
    public final int STATE_DISABLED =1; //button不可用
    /**
     * Null until onCreate fills it. It can become the list object taken from the intent extras,
     * and sendSelectedContacts clears and refills it in place. It is passed to the contact page,
     * the invitation message and setToPersonnels.
     */
    public List<PersonnelBean> personnelList;      //参会人信息



    /**
     * Supplies BaseActivity with the layout resource for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.cu_create_meeting_layout;
    }

    /**
     * Looks up every view and wires the listeners. The handler blocks dereference these fields, so
     * this must run in onCreate before the posted messages are processed on the main looper.
     */
    public void initView() {
        closeImage = findViewById(R.id.cu_create_close_img);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoText = findViewById(R.id.cu_video_tv);
        audioText = findViewById(R.id.cu_audio_tv);
        warnLayout = findViewById(R.id.create_meeting_warn_layout);
        contentLayout = findViewById(R.id.cu_create_meeting_raLayout);
        bottomLayout = findViewById(R.id.cu_create_buttom_layout);
        microphoneBtn = findViewById(R.id.cu_open_microphone_btn);
        microphoneBtn.setOnClickListener(this);
        videoBtn = findViewById(R.id.cu_open_video_btn);
        videoBtn.setOnClickListener(this);
        attendeeBtn = findViewById(R.id.cu_attendee_btn);
        attendeeBtn.setOnClickListener(this);
        microphoneBackIv = findViewById(R.id.cu_microphone_b_iv);
        microphoneFrontIv = findViewById(R.id.cu_microphone_f_iv);
        videoBackIv = findViewById(R.id.cu_video_b_iv);
        videoFrontIv = findViewById(R.id.cu_video_f_iv);
        attendeeBackIv = findViewById(R.id.cu_attendee_b_iv);
        attendeeFrontIv = findViewById(R.id.cu_attendee_f_iv);
        topicEdit = findViewById(R.id.cu_create_topic);
        topicEdit.setFocusable(true);
        topicEdit.setFocusableInTouchMode(true);
        // Focuses the topic field and asks the window to always show the soft keyboard, so the
        // screen opens ready for typing.
        topicEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


        topicEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入3行文字时提示
                int length = getTopicEdit().getLineCount();

                if (length > 2) {
                    String str = s.toString();

                    String result;
                    int index =  getTopicEdit().getSelectionStart(); //新输入一个字后的光标位置
                    // True when there is no selected range and the cursor sits after the first
                    // character but before the end, that is, the character was typed mid-text. For
                    // "abcd" with the cursor at 2, this gives "a" + "cd" = "acd", removing the "b"
                    // just typed. Otherwise the last character is dropped, so "abcd" becomes
                    // "abc".
                    boolean t= (index == getTopicEdit().getSelectionEnd() &&
                            index < str.length() && index >= 1);//换行移动修改数据

                    if (t) {
                        result = str.substring(0, index - 1) + str.substring(index);    //除去光标前的一个字

                    } else {
                        result = str.substring(0, s.length() - 1);    //除去末尾的一个字
                    }
                    // setText calls this watcher again with the shortened text before the lines
                    // below run, and that nested call posts its own button-state message.
                    getTopicEdit().setText(result);
                    // The cursor always moves to the end, even when a mid-text character was
                    // removed.
                    getTopicEdit().setSelection(getTopicEdit().getText().length());
                    // The warning must become visible before the disable message is handled,
                    // because the handler later refuses to re-enable the button while the warning
                    // shows.
                    getWarnLayout().setVisibility(View.VISIBLE);
                    Message message = new Message();
                    message.what = MSG_BUTTON_STATE;
                    message.arg1 = STATE_DISABLED;
                    handler.sendMessage(message);
                } else {
                    // The warning is hidden synchronously before STATE_ENABLED is posted, so the
                    // handler's visibility check passes and the button comes back on.
                    getWarnLayout().setVisibility(View.INVISIBLE);
                    Message message = new Message();
                    message.what = MSG_BUTTON_STATE;
                    message.arg1 = STATE_ENABLED;
                    handler.sendMessage(message);
                }
            }
        });
        createMeetingButton = findViewById(R.id.cu_create_meeting_btn);
        createMeetingButton.setOnClickListener(this);
        // The button starts enabled, and a keyboard-closed message is queued so its margins begin
        // at the closed-keyboard dimensions until the keyboard listener reports otherwise.
        createMeetingButton.setEnabled(true);
        Message message = new Message();
        message.what = MSG_KEYBOARD_CLOSED;
        handler.sendMessage(message);
        passwordTitleLayout = findViewById(R.id.cu_create_password_title);
        passwordTitleLayout.setOnClickListener(this);
        passwordLayout = findViewById(R.id.cu_create_password_layout);
        passwordEdit = findViewById(R.id.cu_create_password_edittext);
        // The audio option button opens the screen built by AudioOptionActivity.createIntent, with
        // this activity as the context.
        findViewById(R.id.cu_audio_option_btn).setOnClickListener(v -> startActivity(com.belrozo.videobox.AudioOptionActivity.createIntent(this)));

    }

    /**
     * 检测网络连接是否可用
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false when the context is null or when there is no active network; otherwise it
        // returns whether the active network reports itself available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Supplies BaseActivity with the background color resource for this screen.
     */
    @Override
    public int getBackgroundColor() {
        return R.color.cu_common_bg;
    }

    @Override
    public void onClick(View v) {
        // A chain of separate ifs compared by view identity; a single click matches at most one of
        // them.
        if (v == passwordTitleLayout) {
            // The password field is shown only while it is still GONE. The handler then hides the
            // title row, so this tap target disappears.
            if (passwordLayout.getVisibility() == View.GONE) {
                Message message = new Message();
                message.what = MSG_SHOW_PASSWORD;
                handler.sendMessage(message);
            }
        }
        if (v == microphoneBtn) {
            // The flag is flipped before posting, so the handler draws the icon from the new
            // value.
            microphoneEnabled = !microphoneEnabled;
            Message message = new Message();
            message.what = MSG_MICROPHONE_TOGGLED;
            handler.sendMessage(message);
        }

        if (v == videoBtn) {
            videoEnabled = !videoEnabled;
            Message message = new Message();
            message.what = MSG_VIDEO_TOGGLED;
            handler.sendMessage(message);
        }

        if (v == attendeeBtn) {
            // After the toggle and log, the contact page opens with the current list and 0; chosen
            // contacts come back through sendSelectedContacts.
            attendeeToggled = !attendeeToggled;
            Message message = new Message();
            message.what = MSG_REFRESH_PERSONNELS;
            handler.sendMessage(message);
            if (null != personnelList && personnelList.size() > 0) {
                ConfigResponse.debug("cu_attendee_btn onclick :邀请参会人：" + JsonUtil.toJson(personnelList));
            } else {
                ConfigResponse.debug("cu_attendee_btn onclick :邀请参会人：" + "null");
            }
            PageEventCenter.getNetInstance().startContactPage(personnelList, 0); //跳转企业通讯录
        }
        if (v == createMeetingButton) {
            // Without a network, a toast is shown and nothing is scheduled.
            if (!isNetworkConnected(this)) {
                ToastUtil.show(this, getResources().getString(R.string.cu_check_network_str));
                return;
            }
            final String topic;
            // An empty topic falls back to the user's name followed by "的在线会议", so a user named X
            // gets "X的在线会议". If the name is null, the topic is "". Only an exactly empty string
            // triggers this; spaces count as a topic.
            if (topicEdit.getText().toString().equals("")) {
                topic = (null == ValtaVoSDKHelper.getInstance().getPersonnelBean().getName())
                        ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getName() + "的在线会议";
            } else {
                topic = topicEdit.getText().toString();
            }
            // Formats the request's start time from the current clock, using the default locale
            // and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Arguments in order: the user's pin, or "" when it is null; 120; the raw password
            // text; the topic; and the formatted start time. The callback's other methods are
            // empty, so errors produce no message on screen.
            ValtaVoSDKHelper.getInstance().scheduleMeeting(this,
                    (null != ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin()) ? ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin() : "",
                    120,
                    getEditNumber(),
                    topic,
                    sdf.format(Long.valueOf(System.currentTimeMillis())),//发起会议时设置会议起始时间
                    new ResponseCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(long total, long current) {

                        }

                        @Override
                        public void onError(Throwable e, String message, int index) {

                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            ConfigResponse.debug("LLTAG", response.toString());
                            // Empty responses are dropped silently.
                            if (JsonUtil.isEmpty(response.toString())) {
                                return;
                            }
                            // Only a response with id 2 is parsed; any other id is ignored.
                            if (id == 2) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.toString());
                                    String msg = jsonObject.optString("msg");
                                    int code = jsonObject.optInt("code");
                                    // Success is judged by the "msg" field alone. On failure, the
                                    // code is appended directly to the failure text; code 500
                                    // gives the failure string followed by "500".
                                    if (msg.equals("success")) {
                                        // opt* readers turn missing keys into "" or 0, so a
                                        // partial data object still builds a message with blank
                                        // fields.
                                        JSONObject dataJson = jsonObject.optJSONObject("data");
                                        ChatMessage chatMessage = new ChatMessage();
                                        chatMessage.setMeetingTopic(topic);

                                        chatMessage.setMeetingID(dataJson.optString("uuid"));
                                        chatMessage.setMeetingNumber(dataJson.optString("meetingId"));
                                        chatMessage.setMeetingPassword(dataJson.optString("password"));
                                        chatMessage.setMeetingDuration(dataJson.optInt("duration"));
                                        // The invitation's start time is derived again from the
                                        // current time, shifted by the stored TIME_INTERVAL value
                                        // and formatted by UiHandler. It does not reuse the string
                                        // sent in the schedule request.
                                        chatMessage.setStartTime(UiHandler.format(
                                                UiHandler.offset(TimeUtil.parse(TimeUtil.now()), (int) DatasResponse.getLong("TIME_INTERVAL")), null));
                                        chatMessage.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
                                        chatMessage.setSessionType(1);
                                        chatMessage.setSessionState(0);
                                        // The recipients are the whole attendee list, which
                                        // normally includes the creator as well.
                                        chatMessage.setToUsers(personnelList);
                                        //向参会人发送会议邀请
                                        PageEventCenter.getNetInstance().sendMessage(personnelList, JsonUtil.toJson(chatMessage), topic, true);
                                        ConfigResponse.debug("LLTAG", "meetingId：" + dataJson.optString("meetingId"));

                                        // Marks the SDK as in a meeting before joining, using the
                                        // number and password returned by the server, the user's
                                        // name and the video choice.
                                        ValtaVoSDKHelper.getInstance().setMeeting(true);
                                        ValtaVoSDKHelper.getInstance().joinMeetingWithNumber(CreateMeetingActivity.this,
                                                chatMessage.getMeetingNumber(), chatMessage.getMeetingPassword(),
                                                ValtaVoSDKHelper.getInstance().getPersonnelBean().getName(),
                                                isVideoEnabled(), true);
                                        // The meeting page reads the audio choice when it joins.
                                        MeetingConfig.getInstance().getInMeetingSettings().setAudioEnabled(isMicrophoneEnabled());
                                        // Hands the attendee list to the SDK helper and closes
                                        // this screen, since the meeting page takes over.
                                        ValtaVoSDKHelper.getInstance().setToPersonnels(personnelList);
                                        finish();
                                    } else {
                                        ToastUtil.show(CreateMeetingActivity.this, getResources().getString(R.string.cu_create_meeting_failed_str) + code);
                                    }
                                } catch (JSONException e) {
                                    // A malformed reply shows the failure text without a code.
                                    e.printStackTrace();
                                    ToastUtil.show(CreateMeetingActivity.this, getResources().getString(R.string.cu_create_meeting_failed_str));
                                }
                            }
                        }

                        @Override
                        public void onSpeed(long speed) {

                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigResponse.attach(this);
        initView();
        loadIntentPersonnels();
        // Watches contentLayout for keyboard changes and reports them to keyboardListener, which
        // posts the margin messages.
        ReportParser parser = new ReportParser(contentLayout);
        parser.addKeyboardListener(keyboardListener);
        PageEventCenter.getNetInstance().setContactsCallback(this);
        // With no intent list, the attendees default to the current user alone. Each null profile
        // field becomes "".
        if (null == personnelList) {
            personnelList = new ArrayList<>();
            PersonnelBean pb = new PersonnelBean();

            pb.setErp((ValtaVoSDKHelper.getInstance().getPersonnelBean().getErp() == null)
                    ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getErp());
            pb.setPin((ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin() == null)
                    ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin());
            pb.setName((ValtaVoSDKHelper.getInstance().getPersonnelBean().getName() == null)
                    ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getName());
            pb.setAvatar((ValtaVoSDKHelper.getInstance().getPersonnelBean().getAvatar() == null) ?
                    "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getAvatar());
            pb.setTeamId(ValtaVoSDKHelper.getInstance().getPersonnelBean().getTeamId() == null ? ""
                    : ValtaVoSDKHelper.getInstance().getPersonnelBean().getTeamId());
            pb.setApp(ValtaVoSDKHelper.getInstance().getPersonnelBean().getApp() == null ? ""
                    : ValtaVoSDKHelper.getInstance().getPersonnelBean().getApp());
            personnelList.add(pb);
            Message message = new Message();
            message.what = MSG_REFRESH_PERSONNELS;
            handler.sendMessage(message);
        }

        //刷新麦克风状态
        Message message = new Message();
        // Both toggles start false, so these two messages draw the gray, closed microphone and
        // video icons at start.
        message.what = MSG_MICROPHONE_TOGGLED;
        handler.sendMessage(message);
        //刷新摄像头状态
        Message videoMessage = new Message();
        videoMessage.what = MSG_VIDEO_TOGGLED;
        handler.sendMessage(videoMessage);

    }

    @Override
    protected void onDestroy() {
        // Clears the shared callback before teardown so contact results are no longer delivered to
        // this instance.
        PageEventCenter.getNetInstance().setContactsCallback(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen. The method returns false for every key, including back, without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void sendSelectedContacts(List<PersonnelBean> personnels) {
        if (null != personnels && personnels.size() > 0) {
            ConfigResponse.debug("LLTAG", "Acme返回人员：" + JsonUtil.toJson(personnels));
        } else {
            ConfigResponse.debug("LLTAG", "Acme返回人员：" + " null");
        }
        if (null != personnelList) {
            personnelList.clear();
        } else {
            personnelList = new ArrayList<>();
        }
        personnelList.addAll(personnels);
        boolean isAdministrator = false;//是否已在列表中
        if (null != personnelList && personnelList.size() > 0) {
            // Compares pins with the current user's pin as the receiver of equals.
            for (PersonnelBean bean : personnelList) {
                if (ValtaVoSDKHelper.getInstance().getPersonnelBean() != null) {
                    if (ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getPin().equals(bean.getPin())) {
                        isAdministrator = true;
                    }
                }
            }
        }
        if (!isAdministrator) {
            PersonnelBean personnelBean = new PersonnelBean();
            personnelBean.setPin((null == ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin()) ?
                    "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin());
            personnelBean.setErp(ValtaVoSDKHelper.getInstance().getPersonnelBean().getErp() == null ?
                    ""
                    : ValtaVoSDKHelper.getInstance().getPersonnelBean().getErp());
            personnelBean.setName(ValtaVoSDKHelper.getInstance().getPersonnelBean().getName() == null ?
                    "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getName());
            personnelBean.setAvatar(ValtaVoSDKHelper.getInstance().getPersonnelBean().getAvatar() == null ?
                    "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getAvatar());
            personnelBean.setTeamId(ValtaVoSDKHelper.getInstance().getPersonnelBean().getTeamId() == null ?
                    "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getTeamId());
            personnelBean.setApp(ValtaVoSDKHelper.getInstance().getPersonnelBean().getApp() == null ?
                    "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().getApp());
            personnelList.add(personnelBean);
        }
        Message message = new Message();
        message.what = MSG_REFRESH_PERSONNELS;
        handler.sendMessage(message);
    }

    //处理发送来的消息
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SHOW_PASSWORD) {
                // Swaps the tappable title for the password field and moves focus to it.
                getPasswordTitleLayout().setVisibility(View.GONE);
                getPasswordLayout().setVisibility(View.VISIBLE);
                getPasswordLayout().setFocusable(true);
                getPasswordLayout().requestFocus();
            }
            if (msg.what == MSG_HIDE_PASSWORD) {
                getPasswordLayout().setVisibility(View.GONE);
            }
            if (msg.what == MSG_MICROPHONE_TOGGLED) {
                //改变microphone状态
                if (isMicrophoneEnabled()) {
                    getMicrophoneBackIv().setBackgroundResource(R.drawable.cu_circular_white_bg);
                    getMicrophoneFrontIv().setBackgroundResource(R.mipmap.cu_open_microphone_img);
                } else {
                    getMicrophoneBackIv().setBackgroundResource(R.drawable.cu_circular_gray_bg);
                    getMicrophoneFrontIv().setBackgroundResource(R.mipmap.cu_close_microphone_img);
                }

            }
            if (msg.what == MSG_VIDEO_TOGGLED) {
                //改变video状态
                if (isVideoEnabled()) {
                    getVideoBackIv().setBackgroundResource(R.drawable.cu_circular_white_bg);
                    getVideoFrontIv().setBackgroundResource(R.mipmap.cu_open_video_img);
                } else {
                    getVideoBackIv().setBackgroundResource(R.drawable.cu_circular_gray_bg);
                    getVideoFrontIv().setBackgroundResource(R.mipmap.cu_close_video_img);
                }
            }
            if (msg.what == MSG_REFRESH_PERSONNELS) {
                //刷新参会人逻辑
                if (null != personnelList && personnelList.size() > 0) {
                    ConfigResponse.debug(TAG, "------刷新人员-----" + personnelList.size() + "人参会");
                } else {
                    ConfigResponse.debug(TAG, "------刷新人员-----0人参会");
                }

            }
            if (msg.what == MSG_KEYBOARD_OPENED) {
                Log.i(TAG, "------msg.what == KEYBOARD_OPENED-----");
                // The cast assumes the button's parent is a LinearLayout. Opening and closing the
                // keyboard switch between two pairs of dimension resources for the top and bottom
                // margins.
                LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) getCreateMeetingButton().getLayoutParams();
                parmas.bottomMargin = getResources().getDimensionPixelSize(R.dimen.cu_create_meeting_btn_keybroad_margin_b);
                parmas.topMargin = getResources().getDimensionPixelSize(R.dimen.cu_create_meeting_btn_keybroad_margin_t);
                getCreateMeetingButton().setLayoutParams(parmas);
            }
            if (msg.what == MSG_KEYBOARD_CLOSED) {
                Log.i(TAG, "------ msg.what == KEYBOARD_CLOSED -----");
                LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) getCreateMeetingButton().getLayoutParams();
                parmas.bottomMargin = getResources().getDimensionPixelSize(R.dimen.cu_create_meeting_btn_margin_b);
                parmas.topMargin = getResources().getDimensionPixelSize(R.dimen.cu_create_meeting_btn_margin_t);

                getCreateMeetingButton().setLayoutParams(parmas);
            }
            if (msg.what == MSG_BUTTON_STATE) {
                // Enabling needs both STATE_ENABLED and a non-visible warning. Typing a third line
                // shows the warning and disables the button; deleting back to two lines hides it,
                // and the next STATE_ENABLED turns the button back on.
                if (msg.arg1 == STATE_ENABLED && getWarnLayout().getVisibility() != View.VISIBLE) {
                    getCreateMeetingButton().setBackground(getDrawable(R.drawable.cu_selector_create_meeting_default));
                    getCreateMeetingButton().setEnabled(true);
                }
                // Disabling happens regardless of the warning and swaps in the pressed-style
                // background.
                if (msg.arg1 == STATE_DISABLED) {
                    getCreateMeetingButton().setBackground(getDrawable(R.drawable.cu_selector_create_meeting_pressed));
                    getCreateMeetingButton().setEnabled(false);
                }
            }
        }

    };

    //键盘打开关闭监听
    public ReportParser.OnKeyboardChangeListener keyboardListener = new ReportParser.OnKeyboardChangeListener() {
        @Override
        public void onKeyboardOpened(int keyboardHeight) {
            Log.i(TAG, "------键盘打开-----");
            Message message = new Message();
            message.what = MSG_KEYBOARD_OPENED;
            handler.sendMessage(message);
        }

        @Override
        public void onKeyboardClosed() {
            Log.i(TAG, "------键盘关闭-----");
            Message message = new Message();
            message.what = MSG_KEYBOARD_CLOSED;
            handler.sendMessage(message);
        }
    };

    //键盘弹出时滚动布局，使目标view可见
    private void listenKeyboardScroll(final View rootView, final View targetView) {
        // Runs on every layout pass. The gap between the root height and the bottom of the visible
        // frame is treated as the keyboard when it is more than 100 pixels.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        int heightDiff = rootView.getRootView().getHeight() - r.bottom;
                        if (heightDiff > 100) {
                            int[] location2 = new int[2];
                            targetView.getLocationInWindow(location2);
                            // Scrolls just enough to bring the target's bottom edge to the visible
                            // bottom. With a visible bottom of 1200 and a target at 1100 that is
                            // 200 tall, it scrolls by 100. When no keyboard is detected, the
                            // scroll resets to 0.
                            int scrollHeight = (location2[1] + targetView.getHeight()) - r.bottom;
                            rootView.scrollTo(0, scrollHeight);
                        } else {
                            rootView.scrollTo(0, 0);
                        }
                    }
                });
    }

    //输入会议码
    public String getEditNumber() {
        // Returns the password text as typed, untrimmed and possibly "", and logs it with its
        // length.
        String number = passwordEdit.getText().toString();
        Log.i(TAG, "-----number---" + number + "---------------number.length-----" + number.length());
        return number;
    }

    //加在intent传进的参会人
    private void loadIntentPersonnels() {
        // Reads the "personnels" extra with an unchecked cast to List<PersonnelBean>. When it is
        // present, the current user is added unless an entry already has the same pin. Without
        // extras or that key, personnelList stays null for onCreate to fill.
        Bundle extra = getIntent().getExtras();

        if (null != extra) {
            if (extra.getSerializable("personnels") != null) {
                personnelList = (List<PersonnelBean>) extra.getSerializable("personnels");
                ConfigResponse.debug("LLTAG", "getIntent:" + JsonUtil.toJson(personnelList));
                boolean isAdministrator = false;//是否已在列表中

                if (null != personnelList && personnelList.size() > 0) {
                    for (PersonnelBean bean : personnelList) {
                        if (ValtaVoSDKHelper.getInstance().getPersonnelBean() != null) {
                            if (ValtaVoSDKHelper.getInstance().getPersonnelBean().
                                    getPin().equals(bean.getPin())) {
                                isAdministrator = true;
                            }
                        }
                    }
                }
                if (!isAdministrator) {
                    if (personnelList == null) {
                        personnelList = new ArrayList<>();
                    }
                    PersonnelBean personnelBean = new PersonnelBean();
                    personnelBean.setTeamId(ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getTeamId() == null ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getTeamId());
                    personnelBean.setApp(ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getApp() == null ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getApp());
                    personnelBean.setPin(ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getPin() == null ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getPin());
                    personnelBean.setErp(ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getErp() == null ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getErp());
                    personnelBean.setName(ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getName() == null ? "" : ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getName());
                    // The null test is written in the opposite order from the other fields but
                    // gives the same result: the avatar, or "" when it is null.
                    personnelBean.setAvatar(ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getAvatar() != null ? ValtaVoSDKHelper.getInstance().getPersonnelBean().
                            getAvatar() : "");
                    personnelList.add(personnelBean);
                }
                ConfigResponse.debug("LLTAG",
                        "------INTENT  联系人 size：-----" + personnelList.size());
                ConfigResponse.debug("LLTAG", "联系人数据:" + JsonUtil.toJson(personnelList));
                // A refresh is posted only when the extra was present; the handler just logs the
                // attendee count.
                Message message = new Message();
                message.what = MSG_REFRESH_PERSONNELS;
                handler.sendMessage(message);

            }
        }
    }

    /**
     * Private accessors used by the watcher and the handler. They return the fields assigned in
     * initView, so they are null before it runs.
     */
    private EditText getTopicEdit() {
        return topicEdit;
    }

    private boolean isMicrophoneEnabled() {
        return microphoneEnabled;
    }

    private ImageView getMicrophoneBackIv() {
        return microphoneBackIv;
    }

    private ImageView getMicrophoneFrontIv() {
        return microphoneFrontIv;
    }

    private boolean isVideoEnabled() {
        return videoEnabled;
    }

    private ImageView getVideoBackIv() {
        return videoBackIv;
    }

    private ImageView getVideoFrontIv() {
        return videoFrontIv;
    }

    private Button getCreateMeetingButton() {
        return createMeetingButton;
    }

    private LinearLayout getPasswordTitleLayout() {
        return passwordTitleLayout;
    }

    private LinearLayout getPasswordLayout() {
        return passwordLayout;
    }

    private LinearLayout getWarnLayout() {
        return warnLayout;
    }
}
