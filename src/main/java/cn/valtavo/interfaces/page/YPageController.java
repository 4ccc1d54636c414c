/*
 * Routes incoming call messages and outgoing meeting requests to the meeting screens, gating each
 * request on the state of the meeting SDK. Callers get one shared instance through getNetInstance.
 * Apart from the busy reply, each entry point checks MeetingConfig for SDK readiness and login.
 * When both hold, it builds an Intent with FLAG_ACTIVITY_NEW_TASK and starts the target activity.
 * Otherwise it calls ValtaVoSDKHelper.initSDK and/or login with the PIN of the helper's own
 * PersonnelBean. Those callbacks only show toasts, so the original request is dropped, except the
 * home page, which re-enters itself after init. While the user is already in a meeting,
 * receiveMessage answers the invitation with a busy reply through PageEventCenter.
 */
package cn.valtavo.interfaces.page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.valtavo.R;
import cn.valtavo.handler.sdkhelper.InitAuthSDKCallback;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.handler.sdkhelper.LoginAuthSDKCallback;
import cn.valtavo.message.ChatMessage;
import cn.valtavo.message.PersonnelBean;
import cn.valtavo.ui.CallerActivity;
import cn.valtavo.ui.CreateMeetingActivity;
import cn.valtavo.ui.GroupInvitationActivity;
import cn.valtavo.ui.JoinMeetingActivity;
import cn.valtavo.ui.SingleInvitationActivity;
import cn.valtavo.ui.activity.ServiceTradeHomeActivity;

import app.meeting.control.MeetingConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.main.common.util.ToastUtil;
import com.jd.sentry.performance.block.util.TimeUtil;
import lib.base.util.ConfigResponse;
import lib.base.util.DatasResponse;
import lib.base.util.UiHandler;
import lib.json.util.JsonUtil;

/**
 * Stateless apart from the shared instance; every method reads SDK state from MeetingConfig and
 * ValtaVoSDKHelper on each call, so results depend on whatever those singletons report at that
 * moment.
 */
public class YPageController implements CallConstants {
    /**
     * Lazily filled by getNetInstance; it is public and non-final, so code that assigns it
     * directly bypasses the synchronized creation.
     */
    public static YPageController mYPageController;

    /**
     * Takes the class lock on every call, so two threads racing on first use still end up sharing
     * one instance.
     */
    public static YPageController getNetInstance() {
        synchronized (YPageController.class) {
            if (mYPageController == null) {
                mYPageController = new YPageController();
            }
            return mYPageController;
        }
    }

    /**
     * description 处理接收到的网络消息
     *
     * isSdkReady: 是否初始化 SDK  true 初始化 false 未初始化
     * isLoggedIn: 是否登录SDK成功 true 登录成功 false 登录失败
     *
     * SessionType :0 单呼 1 群呼
     */
    public void receiveMessage(Context context, PersonnelBean personnelBean, ChatMessage message, String code) {
        // The busy path runs before the null check below, so it checks message and personnelBean
        // itself and drops the call when either is null.
        if(ValtaVoSDKHelper.getInstance().isMeeting()){
            // Both arguments are dereferenced below, so a missing caller or message ends the busy
            // reply before anything is mutated or sent.
            if (message == null || personnelBean == null) return;
            ConfigResponse.log("LLTAG", "receiveMessage:主叫发来的通话消息. 本人在会.拒绝会邀");
            // A message whose caller PIN matches the user's own PIN is ignored, so the user never
            // sends a busy reply to themselves. This needs the helper's PersonnelBean to be set.
            if(personnelBean.getPin().equals(ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin())){
                return;
            }

            // The message object itself is rewritten into the reply, not copied. From this point
            // the sender is the local user, so the same object the caller sent is mutated in
            // place.
            message.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
            message.setSessionType(message.getSessionType());
            message.setSessionState(486);//忙线
            // The reply's start time is the current time shifted by the int-cast TIME_INTERVAL
            // config value, then formatted by UiHandler. The config entry must hold a number, or
            // the cast fails.
            message.setStartTime(UiHandler.formatDate(UiHandler.offsetTime(TimeUtil.toDate(TimeUtil.currentTimeMillis()), (int) DatasResponse.getConfig("TIME_INTERVAL")), null));

            // A meeting card is built only for group invitations (session type 1), and only when
            // PageEventCenter has a card builder attached. Single calls get just the text reply
            // below.
            if(PageEventCenter.getNetInstance().mMeetingCard != null && message.getSessionType() == 1) {
                List<PersonnelBean> personnelBeans = new ArrayList<>();
                personnelBeans.add(ValtaVoSDKHelper.getInstance().getPersonnelBean());

                // The card carries the local user as its only member, the message JSON, the topic,
                // a meeting-number label and a deeplink whose mparam is the URI-encoded message
                // JSON. Because this runs before setToUsers below, the JSON still lists the
                // original recipients.
                PageEventCenter.getNetInstance().mMeetingCard.createMeetingCard(personnelBeans,
                        JsonUtil.toJson(message), message.getMeetingTopic(),
                        "会议号： " + message.getMeetingNumber(),  "openapp.example://app/biz/appcenter/meeting?mparam=" + Uri.encode(JsonUtil.toJson(message)),
                        message.getMeetingID());

                // These logs serialize the message again after the card is built, so they show the
                // same state the card received.
                ConfigResponse.log("LLTAG", "生成卡片: chatMessage.getToUsers() " + JsonUtil.toJson(message.getToUsers()));
                ConfigResponse.log("LLTAG", "jsonChatMessage:" + JsonUtil.toJson(message));
                ConfigResponse.log("LLTAG", "deeplink:openapp.example://app/biz/appcenter/meeting?mparam=" + Uri.encode(JsonUtil.toJson(message)));
            }

            // Recipients are replaced by the caller alone, so the busy reply goes back only to the
            // person who invited.
            List<PersonnelBean> personnelBeans = new ArrayList<>();
            personnelBeans.add(personnelBean);
            message.setToUsers(personnelBeans);
            // Sends the reply JSON with the busy text; the trailing false flag is passed through
            // to PageEventCenter unchanged.
            PageEventCenter.getNetInstance().sendMessage(personnelBeans, JsonUtil.toJson(message), "用户暂时无法接通", false);
            // Returning here keeps the idle-path logic below from also opening an invitation
            // screen while the user is in a meeting.
            return;
        }

        // This null check guards only the idle path. The busy path above checks message on its
        // own.
        if (message == null) return;
        // Only session types 0 and 1 are handled. Any other value passes both checks below and the
        // message is ignored.
        ConfigResponse.log("LLTAG", "receiveMessage:主叫发来的通话消息. 本人闲  消息非空");

        // The single and group branches are separate ifs, but the session type is not changed
        // between them, so at most one runs per message.
        if (message.getSessionType() == 0) {//单呼
            ConfigResponse.log("LLTAG", "receiveMessage:跳转单邀");
            // Three outcomes follow. Ready and logged in opens the invitation. Ready but logged
            // out tries a login. Not ready runs init then login. Only the first outcome shows the
            // call to the user.
            if (MeetingConfig.getInstance().isSdkReady()) {//初始化完成
                if (MeetingConfig.getInstance().isLoggedIn()) {//登录成功
                    ConfigResponse.log("LLTAG", "jsonChatMessage:" + JsonUtil.toJson(message));
                    // REORDER_TO_FRONT brings an existing invitation activity forward instead of
                    // stacking a second one. NEW_TASK is needed because the context may not be an
                    // activity.
                    Intent singleIntent = new Intent(context, SingleInvitationActivity.class);
                    singleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    singleIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                    // If the caller is missing, the intent is built but never started, so a
                    // single-call invitation without a sender opens nothing.
                    if (personnelBean != null) {
                        // The single page reads the caller from the message's fromUser, so it is
                        // set from the personnelBean argument just before the message goes into
                        // the extras.
                        message.setFromUser(personnelBean);
                        singleIntent.putExtra("chatMessage", message);
                        context.startActivity(singleIntent);
                    }
                } else {
                    // Logs in with the local user's PIN. Success only shows a toast and does not
                    // reopen the invitation, so the incoming call is not shown in this case.
                    ValtaVoSDKHelper.getInstance().login(ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin(), new LoginAuthSDKCallback() {
                        @Override
                        public void onSDKLoginSuccess() {
                            // Logout callbacks are required by the interface but have no work to
                            // do during a login.
                            ToastUtil.show(context, "登录成功");
                        }

                        @Override
                        public void onSDKLogoutSuccess() {

                        }

                        @Override
                        public void onSDKLogoutFail(long errorCode) {

                        }

                        @Override
                        public void onSDKLoginFail(long errorCode) {
                            // 登录失败
                            ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                        }
                    });
                }
            } else {
                // Init and login are chained: login is attempted only after init succeeds, and a
                // failure at either step shows the same system-busy toast.
                ValtaVoSDKHelper.getInstance().initSDK(context, new InitAuthSDKCallback() {
                    @Override
                    public void onSDKInitializeSuccess() {

                        // This nested login mirrors the logged-out branch above; if login logic
                        // changes, every copy in this class has to change with it.
                        ValtaVoSDKHelper.getInstance().login(ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin(), new LoginAuthSDKCallback() {
                            @Override
                            public void onSDKLoginSuccess() {
                                ToastUtil.show(context, "登录成功");
                            }

                            @Override
                            public void onSDKLogoutSuccess() {

                            }

                            @Override
                            public void onSDKLogoutFail(long errorCode) {

                            }

                            @Override
                            public void onSDKLoginFail(long errorCode) {
                                // 登录失败
                                ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                            }
                        });
                    }

                    @Override
                    public void onSDKInitializeFail(int envCode, int errorCode) {

                        // envCode and errorCode are not used; the user sees only the generic busy
                        // string.
                        ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                    }
                });
            }
        }

        if (message.getSessionType() == 1) {//群呼
            ConfigResponse.log("LLTAG", "receiveMessage:跳转群邀");
            if (MeetingConfig.getInstance().isSdkReady()) {//初始化完成
                if (MeetingConfig.getInstance().isLoggedIn()) {//登录成功
                    // The group page gets its member list from ValtaVoSDKHelper rather than from
                    // the intent, so setToPersonnels must run before the activity starts.
                    Intent singleIntent = new Intent(context, GroupInvitationActivity.class);
                    // The message's recipient list becomes the helper's shared personnel list,
                    // replacing whatever list an earlier call left there.
                    ValtaVoSDKHelper.getInstance().setToPersonnels(message.getToUsers());

                    singleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    singleIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                    // Unlike the single branch, fromUser is not overwritten here. The message goes
                    // out with the sender it arrived with, and personnelBean only decides whether
                    // the page opens.
                    if (personnelBean != null) {
                        singleIntent.putExtra("chatMessage", message);
                        context.startActivity(singleIntent);
                    }
                } else {
                    // Same login fallback as the single-call branch; the group invitation is not
                    // opened after a successful login.
                    ValtaVoSDKHelper.getInstance().login(ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin(), new LoginAuthSDKCallback() {


                        @Override
                        public void onSDKLoginSuccess() {
                            ToastUtil.show(context, "登录成功");
                        }

                        @Override
                        public void onSDKLogoutSuccess() {

                        }

                        @Override
                        public void onSDKLogoutFail(long errorCode) {

                        }

                        @Override
                        public void onSDKLoginFail(long errorCode) {
                            // 登录失败
                            ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                        }
                    });
                }
            } else {
                // Same init-then-login chain as the single-call branch, with the same toast on
                // init or login failure.
                ValtaVoSDKHelper.getInstance().initSDK(context, new InitAuthSDKCallback() {
                    @Override
                    public void onSDKInitializeSuccess() {

                        ValtaVoSDKHelper.getInstance().login(ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin(), new LoginAuthSDKCallback() {


                            @Override
                            public void onSDKLoginSuccess() {
                                ToastUtil.show(context, "登录成功");
                            }

                            @Override
                            public void onSDKLogoutSuccess() {

                            }

                            @Override
                            public void onSDKLogoutFail(long errorCode) {

                            }

                            @Override
                            public void onSDKLoginFail(long errorCode) {
                                // 登录失败
                                ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                            }
                        });
                    }

                    @Override
                    public void onSDKInitializeFail(int envCode, int errorCode) {

                        ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                    }
                });
            }
        }
    }

    /**
     * description 跳转 呼叫界面
     */
    public void startCallPage(final Context context, PersonnelBean personnelBean) {
        // Needs a non-null personnelBean, because its fields are read into the extras on the ready
        // path.
        if (MeetingConfig.getInstance().isSdkReady()) {//初始化完成
            if (MeetingConfig.getInstance().isLoggedIn()) {//登录成功
                // CallerActivity receives the callee as separate string extras (PIN, team, app,
                // name, avatar URL), not as the bean itself.
                Intent singleIntent = new Intent(context, CallerActivity.class);
                singleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                singleIntent.putExtra("toUser", personnelBean.getPin());
                singleIntent.putExtra("teamId", personnelBean.getTeamId());
                singleIntent.putExtra("app", personnelBean.getApp());
                singleIntent.putExtra("toUserName", personnelBean.getName());
                singleIntent.putExtra("toUserPortaitUrl", personnelBean.getAvatar());
                context.startActivity(singleIntent);
            } else {
                // Unlike the other entry points, a logged-out state here only shows the busy toast
                // and does not attempt a login.
                ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
            }
        } else {
            // With the SDK not ready, this runs init then login but never opens the caller page,
            // so the user has to start the call again.
            ValtaVoSDKHelper.getInstance().initSDK(context, new InitAuthSDKCallback() {
                @Override
                public void onSDKInitializeSuccess() {

                    ValtaVoSDKHelper.getInstance().login(ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin(), new LoginAuthSDKCallback() {


                        @Override
                        public void onSDKLoginSuccess() {
                            ToastUtil.show(context, "登录成功");
                        }

                        @Override
                        public void onSDKLogoutSuccess() {

                        }

                        @Override
                        public void onSDKLogoutFail(long errorCode) {

                        }

                        @Override
                        public void onSDKLoginFail(long errorCode) {
                            // 登录失败
                            ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                        }
                    });
                }

                @Override
                public void onSDKInitializeFail(int envCode, int errorCode) {

                    ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                }
            });
        }


    }

    /**
     * Joins an existing meeting by number once the SDK is ready and logged in. The password and
     * nick name are passed through unchecked.
     */
    public void startMeetingCard(final Context context, String meetingNumber, String meetingPassword, String nickName) {
        if (MeetingConfig.getInstance().isSdkReady()) {//初始化完成
            if (MeetingConfig.getInstance().isLoggedIn()) {//登录成功
                // Both a null and an empty meeting number are skipped silently, with no toast.
                if(meetingNumber != null && !meetingNumber.equals("")){
                    // The two trailing true flags are forwarded unchanged to the helper's join
                    // call.
                    ValtaVoSDKHelper.getInstance().joinMeetingWithNumber(context, meetingNumber, meetingPassword, nickName, true, true);
                }
            } else {
                // Logged-out fallback; after a successful login the meeting is not joined and the
                // caller must ask again.
                ValtaVoSDKHelper.getInstance().login(ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin(), new LoginAuthSDKCallback() {


                    @Override
                    public void onSDKLoginSuccess() {
                        ToastUtil.show(context, "登录成功");
                    }

                    @Override
                    public void onSDKLogoutSuccess() {

                    }

                    @Override
                    public void onSDKLogoutFail(long errorCode) {

                    }

                    @Override
                    public void onSDKLoginFail(long errorCode) {
                        // 登录失败
                        ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                    }
                });
            }
        } else {
            // Same init-then-login chain used by the other entry points.
            ValtaVoSDKHelper.getInstance().initSDK(context, new InitAuthSDKCallback() {
                @Override
                public void onSDKInitializeSuccess() {

                    ValtaVoSDKHelper.getInstance().login(ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin(), new LoginAuthSDKCallback() {


                        @Override
                        public void onSDKLoginSuccess() {
                            ToastUtil.show(context, "登录成功");
                        }

                        @Override
                        public void onSDKLogoutSuccess() {

                        }

                        @Override
                        public void onSDKLogoutFail(long errorCode) {

                        }

                        @Override
                        public void onSDKLoginFail(long errorCode) {
                            // 登录失败
                            ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                        }
                    });
                }

                @Override
                public void onSDKInitializeFail(int envCode, int errorCode) {

                    ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                }
            });
        }
    }

    /**
     * description 跳转 会议首页
     */
    public void startMeetingHomePage(final Context context, String pin, String name, String language) {
        // Only SDK readiness is checked here; the home page opens even when the user is not logged
        // in.
        if (MeetingConfig.getInstance().isSdkReady()) {//初始化完成
            // pin, name and language go into a Bundle under keys of the same names, and the
            // activity reads them back from there.
            Intent meetingIntent = new Intent(context, ServiceTradeHomeActivity.class);
            meetingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle personnelsBundle = new Bundle();
            personnelsBundle.putSerializable("pin",pin);
            personnelsBundle.putSerializable("name",name);
            personnelsBundle.putSerializable("language", language);
            meetingIntent.putExtras(personnelsBundle);
            context.startActivity(meetingIntent);
        } else {
            // The home page opens once the SDK is ready; on failure no toast is shown.
            ValtaVoSDKHelper.getInstance().initSDK(context,new InitAuthSDKCallback() {
                @Override
                public void onSDKInitializeSuccess() {
                    // Re-enters this method after init, so the ready branch above builds the
                    // intent. If MeetingConfig still reports not ready, initSDK is called again.
                    startMeetingHomePage(context, pin, name, language);
                }

                @Override
                public void onSDKInitializeFail(int envCode, int errorCode) {

                }
            });
        }
    }

    /**
     * description 跳转 创建或加入会议界面
     *
     * param type : 0 创建会议 1 加入会议
     */
    public void startMeetingPage(final Context context, int type, List<PersonnelBean> personnels) {
        // type selects the screen: 0 opens meeting creation and 1 opens joining. Any other value,
        // like a logged-out or unready state, starts no screen.
        if (MeetingConfig.getInstance().isSdkReady()) {
            if (MeetingConfig.getInstance().isLoggedIn()) {//登录成功
                if (type == 0) {
                    Intent meetingIntent = new Intent(context, CreateMeetingActivity.class);
                    meetingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // The personnel list is optional; without it the create page opens with no
                    // preset members.
                    if(personnels!= null) {
                        Bundle personnelsBundle = new Bundle();
                        // The cast needs the list's runtime class to be Serializable (ArrayList
                        // is), otherwise it throws ClassCastException before the activity starts.
                        personnelsBundle.putSerializable("personnels", (Serializable) personnels);
                        meetingIntent.putExtras(personnelsBundle);
                    }

                    context.startActivity(meetingIntent);
                }

                if (type == 1) {
                    // The join page takes no extras, so personnels is ignored for type 1.
                    Intent meetingIntent = new Intent(context, JoinMeetingActivity.class);
                    meetingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(meetingIntent);
                }
            } else {
                // Logged-out fallback. The requested screen is not opened after login, only a
                // toast is shown.
                ValtaVoSDKHelper.getInstance().login(ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin(), new LoginAuthSDKCallback() {
                    @Override
                    public void onSDKLoginSuccess() {
                        ToastUtil.show(context, "登录成功");
                    }

                    @Override
                    public void onSDKLogoutSuccess() {

                    }

                    @Override
                    public void onSDKLogoutFail(long errorCode) {

                    }

                    @Override
                    public void onSDKLoginFail(long errorCode) {
                        // 登录失败
                        ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                    }
                });
            }
        } else {
            // Same init-then-login chain as the other entry points.
            ValtaVoSDKHelper.getInstance().initSDK(context, new InitAuthSDKCallback() {
                @Override
                public void onSDKInitializeSuccess() {

                    ValtaVoSDKHelper.getInstance().login(ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin(), new LoginAuthSDKCallback() {
                        @Override
                        public void onSDKLoginSuccess() {
                            ToastUtil.show(context, "登录成功");
                        }

                        @Override
                        public void onSDKLogoutSuccess() {

                        }

                        @Override
                        public void onSDKLogoutFail(long errorCode) {

                        }

                        @Override
                        public void onSDKLoginFail(long errorCode) {
                            // 登录失败
                            ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                        }
                    });
                }

                @Override
                public void onSDKInitializeFail(int envCode, int errorCode) {

                    // Init failure codes are dropped; only the generic busy toast reaches the
                    // user.
                    ToastUtil.show(context,context.getResources().getString(R.string.cu_system_busy_str));
                }
            });
        }
    }
}
