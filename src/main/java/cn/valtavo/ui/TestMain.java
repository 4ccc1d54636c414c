/*
 * Android demo activity that drives the meeting and calling SDK from a row of buttons. onCreate
 * opens the meeting home page, requests the overlay permission on API 23 and later, and registers
 * this activity as page-event and message listener before initializing the SDK. The button
 * handlers then start a meeting, simulate incoming invitations by passing JSON-serialized
 * ChatMessage objects to receiveMessage, open a call page, and merge invitees into the attendee
 * list. State is shared through the ValtaVoSDKHelper singleton: the logged-in PersonnelBean read
 * as each message's fromUser, and the toPersonnels attendee list that the invite handler reads and
 * replaces.
 */
package cn.valtavo.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import cn.valtavo.R;
import cn.valtavo.handler.sdkhelper.InitAuthSDKCallback;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.handler.sdkhelper.LoginAuthSDKCallback;
import cn.valtavo.interfaces.page.CallConstants;
import cn.valtavo.interfaces.page.PageEventCenter;
import cn.valtavo.message.ChatMessage;
import cn.valtavo.message.PersonnelBean;
import cn.valtavo.statusbar.BaseActivity;

import app.meeting.control.MeetingConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import app.web.common.storage.permission.PermissionHelper;
import lib.base.util.ConfigResponse;
import lib.base.util.DatasResponse;
import lib.base.util.UiHandler;
import lib.json.util.JsonUtil;
import support.base.util.TimeHelper;

/**
 * Because initSdk registers this instance as both page-event and message listener, PageEventCenter
 * calls back into the overrides further down.
 */
public class TestMain extends BaseActivity implements PageEventCenter.PageEventListener, PageEventCenter.MessageEvent,CallConstants {
    @Override
    public int getLayoutId() {
        // The layout must contain every button id looked up in onCreate, because each findViewById
        // result is used without a null check.
        return R.layout.test_main;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before initSdk, so the home page is launched before this activity is
        // registered as a listener and before SDK initialization starts.
        PageEventCenter.getNetInstance().startMeetingHomePage(this,"pin","name","en");



        // Settings.canDrawOverlays only exists from API 23. The version guard keeps older releases
        // from calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Settings.canDrawOverlays(this)) {

                // Since Android 6.0 the overlay window needs a permission; ask for it when it is missing.

                PermissionHelper.getInstance().requestOverlayPermission(this);
            }
        }
        // Listener registration and SDK initialization happen on every onCreate, including when
        // the activity is recreated.
        initSdk();
        Log.e("MYTAG","setPersonnelBean");

        findViewById(R.id.join_event).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        findViewById(R.id.create_event).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<PersonnelBean> beanList = new ArrayList<>();

                PersonnelBean personnelBean = new PersonnelBean();
                personnelBean.setPin("sdf");

                PersonnelBean personnelBean1 = new PersonnelBean();
                personnelBean1.setPin("fdfdf");

                PersonnelBean personnelBean2 = new PersonnelBean();
                personnelBean2.setPin("asdfadsf");

                beanList.add(personnelBean);
                beanList.add(personnelBean1);
                beanList.add(personnelBean2);


                // The three beans differ only by pin. They are passed together with the fixed type
                // argument 0.
                PageEventCenter.getNetInstance().startMeetingPage(TestMain.this, 0, beanList);




            }
        });

        findViewById(R.id.group_event).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A handler on the main looper with a 3000 ms delay delivers the simulated
                // invitation three seconds after the tap, on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        PersonnelBean senderBean = new PersonnelBean();
                        senderBean.setPin("testID");
                        senderBean.setName("测试");
                        senderBean.setAvatar("https://avatar.example/test_user");

                        // This message sets sessionType 1, while the single_event handler sets 0.
                        // It also carries topic, ID, number, empty password and a duration of 120,
                        // none of which the single-session message sets.
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setMeetingTopic("测试的在线会议测试的在线会议测试的在线会议测试的在线会议测试的在线会议测试的在线会议测试的在线会议测试的在线会议");
                        chatMessage.setMeetingID("558686");
                        chatMessage.setMeetingNumber("558686");
                        chatMessage.setMeetingPassword("");
                        chatMessage.setMeetingDuration(120);
                        // The start time is the current time plus TIME_INTERVAL seconds, cast to
                        // int; with a value of 15 and a current time of 10:00:00, the start is 10:00:15.
                        chatMessage.setStartTime(UiHandler.format(UiHandler.addSeconds(TimeHelper.toDate(TimeHelper.currentTimeMillis()),(int) DatasResponse.getNumber("TIME_INTERVAL")),null));
                        // fromUser is whatever profile the helper holds at that moment. The helper
                        // only gets one from the loginDemoUser callbacks.
                        chatMessage.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
                        chatMessage.setSessionType(1);
                        chatMessage.setSessionState(0);
                        // The message is passed as its JSON form, with the fixed sender profile
                        // and an empty final argument.
                        PageEventCenter.getNetInstance().receiveMessage(TestMain.this,senderBean,JsonUtil.toJson(chatMessage),"");

                    }
                },3000);
            }
        });

        findViewById(R.id.caller_event).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonnelBean personnelBean = new PersonnelBean();
                personnelBean.setPin("demo");
                personnelBean.setErp("demo");

                personnelBean.setAvatar("http://images.missyuan.com/attachments/day_071123/20071123_b2bfefe1ec56e2df6582vCGIZG81gbyM.png");
                personnelBean.setName("李四");

                // This opens the call page for a single fixed contact with pin, erp, avatar and
                // name filled in.
                PageEventCenter.getNetInstance().startCallPage(TestMain.this, personnelBean);

            }
        });

        findViewById(R.id.single_event).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<PersonnelBean> personnelBeans = new ArrayList<>();
                PersonnelBean user = new PersonnelBean();
                user.setPin("testuser12");
                user.setName("testuser12");
                user.setAvatar("testuser12");

                personnelBeans.add(user);
                // Unlike the delayed invitation, this message sets only the meeting number and an
                // explicit recipient list of one user.
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setMeetingNumber("558686");
                chatMessage.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
                chatMessage.setSessionType(0);
                chatMessage.setSessionState(0);
                chatMessage.setStartTime(UiHandler.format(UiHandler.addSeconds(TimeHelper.toDate(TimeHelper.currentTimeMillis()),(int) DatasResponse.getNumber("TIME_INTERVAL")),null));
                chatMessage.setToUsers(personnelBeans);

                String message = JsonUtil.toJson(chatMessage);



                PersonnelBean senderBean = new PersonnelBean();
                senderBean.setPin("testuser122");
                senderBean.setName("王五");


                senderBean.setAvatar("https://files.example/res/download/avatar?appKey=YOUR_APP_KEY");
                // The first message is delivered at once, with no delay, on the click thread.
                PageEventCenter.getNetInstance().receiveMessage(TestMain.this,senderBean,message,"");

                List<PersonnelBean> personnelBeans1 = new ArrayList<>();
                PersonnelBean user1 = new PersonnelBean();
                user1.setPin("testuser12");
                user1.setName("testuser12");
                user1.setAvatar("testuser12");

                personnelBeans1.add(user1);
                ChatMessage chatMessage1 = new ChatMessage();
                chatMessage1.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
                chatMessage1.setSessionType(0);
                chatMessage1.setSessionState(1);
                chatMessage1.setStartTime(UiHandler.format(UiHandler.addSeconds(TimeHelper.toDate(TimeHelper.currentTimeMillis()),(int) DatasResponse.getNumber("TIME_INTERVAL")),null));
                chatMessage1.setToUsers(personnelBeans1);

                String message1 = JsonUtil.toJson(chatMessage1);



                PersonnelBean senderBean1 = new PersonnelBean();
                senderBean1.setPin("testuser122");
                senderBean1.setName("王五");


                senderBean1.setAvatar("https://files.example/res/download/avatar?appKey=YOUR_APP_KEY");

            }
        });

        findViewById(R.id.msg_event).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is asynchronous. The handler goes on immediately, and the helper's profile
                // is only set later, inside the login callback.
                runDemoLogin(TestMain.this);


                List<PersonnelBean> beanList = new ArrayList<>();
                PersonnelBean bean = new PersonnelBean();
                bean.setPin("OSdA5DI5r7LYBMnWPwruL");
                bean.setName("赵六");
                beanList.add(bean);
                // Seeding the attendee list with one bean means getToPersonnels is non-null when
                // the checks below run.
                ValtaVoSDKHelper.getInstance().setToPersonnels(beanList);

                List<PersonnelBean> invitedBeans = new ArrayList<>();

                PersonnelBean bean2 = new PersonnelBean();
                bean2.setPin("OSdA5DI5r7LYBMnWPwruL");
                bean2.setName("赵六");

                PersonnelBean bean3 = new PersonnelBean();
                bean3.setPin("DBlqzxJLiZCs3RcNgxVR7");
                bean3.setName("赵六六");


                invitedBeans.add(bean2);
                invitedBeans.add(bean3);

                if (invitedBeans == null || invitedBeans.size() == 0)
                {
                    return;
                }
                // The invite flow only goes on with at least two invitees. Here there are two, so
                // it reaches the merge.
                if (invitedBeans.size() == 1){
                    return;
                }
                ConfigResponse.print("LLTAG","会议中邀请 :选择人员列表："+JsonUtil.toJson(invitedBeans));

                if (ValtaVoSDKHelper.getInstance().getToPersonnels() == null)
                {
                    ConfigResponse.print("LLTAG","目前無人參會");
                }


                MeetingConfig.prepare();
                // Merge the current attendees with the invited ones, then drop duplicates
                List<PersonnelBean> datas = new ArrayList<>();
                ConfigResponse.print("LLTAG","参会人员(創建會議就存在的人員)："+JsonUtil.toJson(ValtaVoSDKHelper.getInstance().getToPersonnels()));
                // When there are no current attendees, the merged list is just the invitees.
                if (ValtaVoSDKHelper.getInstance().getToPersonnels() != null){
                    datas.addAll(ValtaVoSDKHelper.getInstance().getToPersonnels());
                    datas.addAll(invitedBeans);
                }else{
                    datas  = new ArrayList<>();
                    datas.addAll(invitedBeans);
                }
                ConfigResponse.print("LLTAG","合併所有人員："+JsonUtil.toJson(datas));

                List<PersonnelBean> uniqueList = new ArrayList<>();
                // contains relies on PersonnelBean.equals, and the loop keeps the first occurrence
                // of each entry in order. Whether bean and bean2, separate objects with the same
                // pin and name, collapse into one depends on that equals.
                for (int i = 0; i < datas.size(); i++) {
                    PersonnelBean personnelBean = datas.get(i);
                    if (!uniqueList.contains(personnelBean)) {
                        uniqueList.add(personnelBean);
                    }
                }
                // Clearing and refilling keeps datas as the same list object, now holding only the
                // de-duplicated entries.
                datas.clear();
                datas.addAll(uniqueList);

                List<PersonnelBean> toPersonnelsList = new ArrayList<>(new LinkedHashSet<>(datas));

                ConfigResponse.print("LLTAG","会议中邀请 :去重后人员："+JsonUtil.toJson(datas));
                // Newly added people are the merged list minus current attendees. Take current
                // [bean] and merged [bean, bean2, bean3]: the result is [bean3] if equals compares
                // pin and name, or [bean2, bean3] if it compares identity.
                List<PersonnelBean> toPersonnels = new ArrayList<>();
                toPersonnels.addAll(datas);
                if (ValtaVoSDKHelper.getInstance().getToPersonnels() != null) {
                    toPersonnels.removeAll(ValtaVoSDKHelper.getInstance().getToPersonnels());
                }
                ConfigResponse.print("LLTAG","新增人，需要发送消息 :："+JsonUtil.toJson(toPersonnels));


                // The difference above must be computed first. Once the helper holds datas,
                // subtracting getToPersonnels from it would remove everyone.
                ValtaVoSDKHelper.getInstance().setToPersonnels(datas);
                ConfigResponse.print("LLTAG","更新参会人列表:："+JsonUtil.toJson(datas));
            }
        });


    }

    /**
     * This static entry point only forwards to the private login on the given activity instance.
     */
    public static void runDemoLogin(TestMain context) {

        context.loginDemoUser();
    }

    private void initSdk() {
        PageEventCenter.getNetInstance().registerPageEventListener(TestMain.this);
        PageEventCenter.getNetInstance().registerMessageListener(TestMain.this);
        // Both initialization callbacks only log. Failure leaves the listeners registered and does
        // not stop the buttons from running.
        ValtaVoSDKHelper.getInstance().initSDK(TestMain.this, new InitAuthSDKCallback() {
            @Override
            public void onSDKInitializeFail(int i, int i1) {
                Log.e("TestMain","onSDKInitializeFail");
            }

            @Override
            public void onSDKInitializeSuccess() {
                Log.e("TestMain","onSDKInitializeSuccess");
            }
        });
    }

    /**
     * The profile is built before the call so both callbacks capture the same bean.
     */
    private void loginDemoUser() {

        PersonnelBean personnelBean = new PersonnelBean();
        personnelBean.setPin("testuser122");
        personnelBean.setName("张三");
        personnelBean.setAvatar("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1589392428709&di=49f1bae02445227f25584bccc8cbd1cc&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201410%2F09%2F20141009224754_AswrQ.jpeg");

        // The profile is stored on login failure as well as success. Either way, later messages
        // have a fromUser once a callback has fired.
        ValtaVoSDKHelper.getInstance().login("testuser122", new LoginAuthSDKCallback() {

            @Override
            public void onSDKLoginFail(long l) {
                Log.e("TestMain","onSDKLoginFail："+l);
                ValtaVoSDKHelper.getInstance().setPersonnelBean(personnelBean);
            }

            @Override
            public void onSDKLoginSuccess() {
                ValtaVoSDKHelper.getInstance().setPersonnelBean(personnelBean);
            }

            // The logout callbacks do nothing, so a logout leaves the stored profile in place.
            @Override
            public void onSDKLogoutFail(long l) {

            }

            @Override
            public void onSDKLogoutSuccess() {

            }
        });

    }

    @Override
    public void onDestroy() {
        // Nothing here unregisters the listeners registered in initSdk.
        super.onDestroy();

    }

    @Override
    public void sendChatMessage(List<PersonnelBean> to, String msgId, String content, boolean needCallback) {

    }

    @Override
    public void startContactsPage(List<PersonnelBean> existList, int selectNum) {

    }


    /**
     * page ends up with seven entries: the three beans, then the same three instances plus bean.
     * Because those are the same objects, de-duplication gives four entries whatever equals does.
     */
    public void testRemoveDuplicatePersonnels() {
        // 创建测试数据
        PersonnelBean beantest= new PersonnelBean();
        beantest.setName("name1");
        beantest.setPin("pin1");

        PersonnelBean bean1 = new PersonnelBean();
        bean1.setName("name2");
        bean1.setPin("pin2");

        PersonnelBean bean2 = new PersonnelBean();
        bean2.setName("name3");
        bean2.setPin("pin3");

        List<PersonnelBean> allPersonnels = new ArrayList<>();
        allPersonnels.add(beantest);
        allPersonnels.add(bean1);
        allPersonnels.add(bean2);

        List<PersonnelBean> page = new ArrayList<>();
        page.addAll(allPersonnels);
        PersonnelBean bean = new PersonnelBean();
        bean.setName("name4");
        bean.setPin("pin4");

        List<PersonnelBean> allPersonnels1 = new ArrayList<>();
        allPersonnels1.add(beantest);
        allPersonnels1.add(bean1);
        allPersonnels1.add(bean2);
        allPersonnels1.add(bean);

        page.addAll(allPersonnels1);



        // 使用 Set 去重
        ConfigResponse.print("LLTAG","去重前人员列表：allPersonnels"+page.size());
        // Going through a HashSet drops duplicates but not the original order. The printed list
        // may come out in any order.
        HashSet<PersonnelBean> uniqueSet = new HashSet<>(page);
        page.clear();
        page.addAll(uniqueSet);
        ConfigResponse.print("LLTAG","去重后人员列表：allPersonnels"+page.size());
        ConfigResponse.print("LLTAG","去重后的所有人："+JsonUtil.toJson(page));

        List<PersonnelBean> toPersonnels = new ArrayList<>();
        toPersonnels.addAll(page);
        // Removing the first three beans (the same instances) from the four unique entries leaves
        // just bean, the one with pin4.
        toPersonnels.removeAll(allPersonnels);
        ConfigResponse.print("LLTAG","去重后的所有人："+JsonUtil.toJson(toPersonnels));


    }

}
