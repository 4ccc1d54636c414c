/*
 * Wraps a video-meeting SDK behind one process-wide instance that initializes the SDK, logs users
 * in, starts, joins and schedules meetings, and passes SDK results on to app callbacks. initSDK
 * stores the context and sets up the DatasParser and DatasResponse stores, which later login and
 * user-agent code read. The name-and-email login builds a timestamped JSON payload, RSA-encrypts
 * it, posts it to a server and, on code 1000, decrypts the returned password to log into the SDK.
 * The server's Date header sets TIME_INTERVAL, a clock offset added to later timestamps. Init and
 * login failures are retried a few times from the listener callbacks.
 */
package cn.valtavo.handler.sdkhelper;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.annotation.RequiresApi;

import cn.valtavo.bean.CreateLoginForm;
import cn.valtavo.bean.DataBean;
import cn.valtavo.bean.MettingBaseBean;
import cn.valtavo.bean.RSABean;
import cn.valtavo.bean.RSACreateBean;
import cn.valtavo.bean.RSACreateRequestBean;
import cn.valtavo.message.PersonnelBean;

import app.meeting.control.DialinCountryInfo;
import app.meeting.control.InMeetingSettings;
import app.meeting.control.JoinMeetingOptions;
import app.meeting.control.JoinMeetingParams;
import app.meeting.control.MeetingAuthListener;
import app.meeting.control.MeetingConfig;
import app.meeting.control.MeetingOptions;
import app.meeting.control.MeetingScheduleListener;
import app.meeting.control.MeetingService;
import app.meeting.control.SdkInitListener;
import app.meeting.control.SdkInitParams;
import app.meeting.control.StartMeetingOptions;

import java.io.IOException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import sdkbase.common.call.SipCallManager;
import sdkbase.common.event.task.TaskCallback;
import com.jd.sentry.performance.block.util.TimeUtil;
import com.quanorio.csa.base.ServerHost;
import lib.base.util.ConfigResponse;
import lib.base.util.DatasResponse;
import lib.base.util.UiHandler;
import lib.json.util.JsonUtil;
import sdkbase.common.util.StringCodec;
import sdkbase.common.util.CipherUtil;
import sdkbase.common.util.RsaUtil;
import sdkbase.common.util.DatasParser;
import sdkbase.common.window.OverlayPermissionManager;

import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.ZoomSDKRawDataMemoryMode;

public class ValtaVoSDKHelper implements SdkInitListener, MeetingScheduleListener,
        MeetingAuthListener, SipCallManager {

    /**
     * Holds the single instance; it is created lazily by getInstance and never cleared here.
     */
    public static ValtaVoSDKHelper mValtaVoSDKHelper = null;
    public InitAuthSDKCallback mInitAuthSDKCallback;
    public LoginAuthSDKCallback mLoginAuthSDKCallback;
    public PersonnelBean mPersonnelBean;
    public List<PersonnelBean> toPersonnels;
    public PreMeetingService mPreMeetingService = null;
    public Context mContext;
    public boolean isMeeting = false;
    //失败重连
    public int initCount = 0;
    /**
     * Counts login failures since the last successful login. onZoomSDKLoginResult uses it to limit
     * autoLogin retries and resets it to 0 on success.
     */
    public int loginCount = 0;
    //sdk 处理类
    public MeetingConfig mZoomSDK = MeetingConfig.getInstance();
    //zoom 登录密码
    public String mdPassWord = "";
    /**
     * Set by scheduleMeetingPublic and copied into the DataBean that onScheduleMeeting reports, so
     * it always reflects the latest schedule request.
     */
    public String meetingPassword;
    /**
     * Shared between scheduleMeetingPublic, which stores it, and onScheduleMeeting, which answers
     * through it. It must be set before a schedule result arrives.
     */
    public TaskCallback onTasksListener;
    //预约会议 国家
    public DialinCountryInfo mCountry;
    //会议配置
    public StartMeetingOptions meetingOptions = new StartMeetingOptions();


    /**
     * Locks on the class for every call, so concurrent first calls still share one instance.
     */
    public static ValtaVoSDKHelper getInstance() {
        synchronized (ValtaVoSDKHelper.class) {
            if (mValtaVoSDKHelper == null) {
                mValtaVoSDKHelper = new ValtaVoSDKHelper();
            }
            return mValtaVoSDKHelper;
        }
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void initSDK(Context context, InitAuthSDKCallback mInitAuthSDKCallback) {
        this.mContext = context;
        DatasParser.getInstance().init(mContext);
        DatasResponse.init(mContext);
        // Runs only while the SDK reports it is not initialized. A second call after success keeps
        // the earlier init callback, because the assignment below is inside this block.
        if (!mZoomSDK.isInitialized()) {
            SdkInitParams params = new SdkInitParams();
            this.mInitAuthSDKCallback = mInitAuthSDKCallback;
            params.appKey = CipherUtil.decode("I9+T6XHU8WbRK2ybBQmI4XwY97GCC1dUSiU8KZe9fuXbxbop2O2N8M3IfBu/RzUQ");
            params.appSecret = CipherUtil.decode("z3F3/PW2QGe2Q2agjE6eUtrTvig3+sw+qgs06w8uSTcBk3m/9gvmBEB+OkjjAPZ6");
            params.enableLog = true;
            params.bufferSize = 50;
            params.domain = "https://conference.example";
            params.rawDataMemoryMode = ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeStack;
            mZoomSDK.init(mContext, this, params);
        }
        // Resets the clock offset on every init, so timestamps follow the device clock until a
        // server Date header has been read.
        DatasResponse.put("TIME_INTERVAL", 0L);
    }

    /**
     * 登录
     */
    public int login(Context context, String firstName, String lastName, String email, LoginAuthSDKCallback mLoginAuthSDKCallback) {
        // Always returns 0 at once. The real outcome arrives later through the
        // LoginAuthSDKCallback from the HTTP callback or onZoomSDKLoginResult.
        priveteServerImp(context, firstName, lastName, email, mLoginAuthSDKCallback);
        return 0;
    }


    /**
     * 使用 RSA 加密的令牌登录
     */
    public int login(String userId, LoginAuthSDKCallback mLoginAuthSDKCallback) {
        // Stored before logging in so that onZoomSDKLoginResult and onZoomSDKLogoutResult report
        // to this caller's callback.
        this.mLoginAuthSDKCallback = mLoginAuthSDKCallback;
        mZoomSDK.setListener(this);
        ConfigResponse.log("LLTAG", "==================login start===========================");
        // 0.PublicKey->Base64
        PublicKey publicKey = null;
        try {
            // If key generation throws, publicKey stays null and is passed to encrypt. Any
            // exception there leaves encryptedToken as the empty array.
            publicKey = RsaUtil.generatePublicKey(RsaUtil.PUBLIC_KEY_B64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 1.加密
        RSABean rsaBean = new RSABean();
        ConfigResponse.log("LLTAG", "RSA 时间：" + UiHandler.addSeconds(TimeUtil.toDate(TimeUtil.now()), (int) DatasResponse.getLong("TIME_INTERVAL")));
        // The timestamp is the device time plus TIME_INTERVAL, added as seconds. For example, an
        // offset of 30 turns a device time of 10:00:00 into 10:00:30. The long is cast to int
        // before it is added.
        rsaBean.setTs(UiHandler.formatTime(UiHandler.addSeconds(TimeUtil.toDate(TimeUtil.now()), (int) DatasResponse.getLong("TIME_INTERVAL")), null));
        rsaBean.setUn(userId);
        String rsaStr = JsonUtil.toJson(rsaBean);
        ConfigResponse.log("LLTAG", "rsaStr：" + rsaStr);
        byte[] encryptedToken = new byte[0];
        try {
            encryptedToken = RsaUtil.encrypt((RSAPublicKey) publicKey, rsaStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConfigResponse.log("LLTAG", "userId:" + userId);
        ConfigResponse.log("LLTAG", "token:：***");
        ConfigResponse.log("LLTAG", "==================login end===========================");
        // 3.调用登录
        return mZoomSDK.login(userId, StringCodec.encode(encryptedToken));
    }

    /**
     * 私有化服务器的实现
     */
    private void priveteServerImp(Context context, String firstName, String lastName, String email, LoginAuthSDKCallback mLoginAuthSDKCallback) {
        // The callback is stored first because both the HTTP callbacks and onZoomSDKLoginResult
        // report through this field.
        this.mLoginAuthSDKCallback = mLoginAuthSDKCallback;
        // 0.PublicKey->Base64
        PublicKey publicKey = null;
        try {
            publicKey = RsaUtil.generatePublicKey(RsaUtil.PUBLIC_KEY_B64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 1.加密
        RSACreateBean createBean = new RSACreateBean();
        createBean.setEmail(email);
        createBean.setFirst_name(firstName);
        createBean.setLast_name(lastName);
        // Uses the same offset-adjusted timestamp as the user-id login, so the server sees time on
        // its own clock once an offset is known.
        createBean.setTs(UiHandler.formatTime(UiHandler.addSeconds(TimeUtil.toDate(TimeUtil.now()), (int) DatasResponse.getLong("TIME_INTERVAL")), null));
        String rsaStr = JsonUtil.toJson(createBean);
        ConfigResponse.log("LLTAG", "rsaStr：" + rsaStr);
        byte[] encryptedToken = new byte[0];
        try {
            encryptedToken = RsaUtil.encrypt((RSAPublicKey) publicKey, rsaStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //2. okhttp
        RSACreateRequestBean createRequestBean = new RSACreateRequestBean();
        // The request body carries only the encoded ciphertext, wrapped as the data field of the
        // request bean.
        createRequestBean.setData(StringCodec.encode(encryptedToken));

        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtil.toJson(createRequestBean));
        // The anonymous callback can capture only effectively final locals, and publicKey is
        // reassigned inside the try above.
        PublicKey finalPublicKey = publicKey;
        // The default User-Agent is removed and replaced by the value from getUserAgent.
        Request mRequest = new Request.Builder()
                .url(ServerHost.resolve("https://api-conference.example/v1/user/genNX"))
                .post(mRequestBody)
                .addHeader("content-type", "application/json")
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent()).build();
        Call mCall = mOkHttpClient.newCall(mRequest);
        // enqueue returns at once, and the callbacks below run on OkHttp's worker thread, so the
        // login callbacks are invoked off the main thread.
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("MYTAG", "onFailure:");
                // A network failure reports 0L, the same code as a non-2xx response or an
                // unreadable body.
                ValtaVoSDKHelper.this.mLoginAuthSDKCallback.onSDKLoginFail(0L);
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    //回调的方法执行在子线程。
                    String result;
                    try {
                        result = response.body().string();
                    } catch (IOException e) {
                        ValtaVoSDKHelper.this.mLoginAuthSDKCallback.onSDKLoginFail(0L);
                        return;
                    }
                    try {
                        // The offset is refreshed from the response Date header before the body is
                        // parsed, so any reply updates TIME_INTERVAL.
                        setTimeInterval(response.header("Date"));
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt yields 0 when code is missing or not numeric, and that value
                        // falls through to the default branch with -1.
                        int code = jsonObject.optInt("code");
                        jsonObject.optString("msg");
                        String data = jsonObject.optString("data");
                        // Code 1000 continues to the SDK login. Codes 1401 and 1501 are passed on
                        // unchanged, and anything else is reported as -1.
                        switch (code) {
                            case 1000:
                                setTimeInterval(response.header("Date"));
                                mZoomSDK.setListener(ValtaVoSDKHelper.this);
                                /**
                                 * 登录zoom
                                 */
                                //解密密码
                                byte[] dePassWordByte = new byte[0];
                                try {
                                    // The data field is Base64 without line wraps and is decrypted
                                    // with the same public key used for encryption. If decryption
                                    // throws, the byte array stays empty and the password becomes
                                    // empty.
                                    dePassWordByte = RsaUtil.decrypt(Base64.decode(data.getBytes("GBK"), Base64.NO_WRAP), finalPublicKey);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mdPassWord = new String(dePassWordByte, "GBK");
                                Log.e("MYTAG", "loginWithZoom:  email:" + email);
                                Log.e("MYTAG", "loginWithZoom:  passWord: ***");
                                // Logs in with the email the caller passed. The success or failure
                                // arrives in onZoomSDKLoginResult.
                                mZoomSDK.login(email, mdPassWord);
                                break;
                            case 1401:
                                ValtaVoSDKHelper.this.mLoginAuthSDKCallback.onSDKLoginFail(1401L);
                                break;
                            case 1501:
                                ValtaVoSDKHelper.this.mLoginAuthSDKCallback.onSDKLoginFail(1501L);
                                break;
                            default:
                                ValtaVoSDKHelper.this.mLoginAuthSDKCallback.onSDKLoginFail(-1L);
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not valid JSON is reported as -1, the same as an unknown
                        // code.
                        ValtaVoSDKHelper.this.mLoginAuthSDKCallback.onSDKLoginFail(-1L);
                    }
                    Log.e("MYTAG", "onResponse:" + result);
                } else {
                    //请求失败，回调
                    response.close();
                    ValtaVoSDKHelper.this.mLoginAuthSDKCallback.onSDKLoginFail(0L);
                }
            }

            // Parses the HTTP Date header with the Date(String) constructor and formats it with
            // the device's default time zone. It falls back to toLocaleString if formatting
            // throws. The difference from the device time is computed by subtractTime and stored
            // as TIME_INTERVAL.
            private void setTimeInterval(String header) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.PRC);
                Date time = new Date(header);
                String res = time.toLocaleString();
                try {
                    res = sdf.format(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("MYTAG", "服务器时间： —>" + res);
                Log.e("MYTAG", "手机时间： —>" + TimeUtil.nowString());
                DatasResponse.put("TIME_INTERVAL", UiHandler.subtractTime(res, TimeUtil.nowString()));
            }
        });
    }

    /**
     * 公共服务器实现
     */
    private void publicServerImp(Context context, String firstName, String lastName, String email, LoginAuthSDKCallback mLoginAuthSDKCallback) {
        // Unlike the private path, this sends the account fields as a form to a create-user
        // endpoint and logs in whether the account is new or already exists.
        this.mLoginAuthSDKCallback = mLoginAuthSDKCallback;
        CreateLoginForm mCreateLoginForm = new CreateLoginForm();
        // An empty or null email returns here with no callback, after the callback field has
        // already been replaced.
        if (TextUtils.isEmpty(email)) return;
        // The password is derived from the encoded email. Values over 16 characters are cut to 16
        // and get "Rt" inserted at index 8. A 20-character encoding "abcdefghijklmnopqrst"
        // therefore becomes "abcdefghRtijklmnop", 18 characters. Shorter encodings are used
        // unchanged.
        mdPassWord = StringCodec.encode(email.getBytes());
        if (mdPassWord.length() > 16) {
            mdPassWord = mdPassWord.substring(0, 16);
            Log.e("MYTAG", "mdPassWord:   ***");
            StringBuffer sb = new StringBuffer(mdPassWord);
            mdPassWord = sb.insert(8, "Rt").toString();
            Log.e("MYTAG", "mdPassWord:   ***");
        }
        mCreateLoginForm.setFrist_name(firstName);
        mCreateLoginForm.setLast_name(lastName);
        mCreateLoginForm.setApi_key(CipherUtil.decode("F3ex5nYEwNkJxR5LOGFxHrxoXITn35xk+l6rh7ze9DV="));
        mCreateLoginForm.setApi_secret(CipherUtil.decode("wlAclh/0OOGWA1HonCaFY0GDZrreQCGcERLIXJULNTTsLaOO49Ep5Lh8zzY3yBhj"));
        mCreateLoginForm.setEmail(email);
        mCreateLoginForm.setPassword(mdPassWord);
        mCreateLoginForm.setType(2);
        //开启httpClient
        RequestBody mRequestBody = new FormBody.Builder()
                .add("api_key", mCreateLoginForm.getApi_key())
                .add("api_secret", mCreateLoginForm.getApi_secret())
                .add("email", mCreateLoginForm.getEmail())
                .add("frist_name", mCreateLoginForm.getFrist_name())
                .add("last_name", mCreateLoginForm.getLast_name())
                .add("password", mCreateLoginForm.getPassword())
                .add("type", "" + mCreateLoginForm.getType())
                .add("meeting_capacity", "25")
                .build();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request mRequest = new Request.Builder()
                .url(ServerHost.resolve("https://conference.example/v1/user/create"))
                .post(mRequestBody)
                .addHeader("content-type", "application/x-www-form-urlencoded").build();
        Call mCall = mOkHttpClient.newCall(mRequest);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("MYTAG", "onFailure:");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    //回调的方法执行在子线程。
                    String result = response.body().string();
                    try {
                        setTimeInterval(response.header("Date"));
                        Log.e("MYTAG", "onResponse: 不存在账户 。建户， 调用登录 ");
                        // An empty email field means no account was created, and the error object
                        // decides the next step.
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String zoomEmail = jsonObject.optString("email");
                        if (zoomEmail.equals("")) {
                            JSONObject errorObject = jsonObject.optJSONObject("error");
                            // Error codes 409 and 1005 mean the account already exists, so the
                            // email and derived password are sent straight to the SDK login.
                            if (errorObject.optInt("code") == 409 || errorObject.optInt("code") == 1005) {//已经存在了
                                Log.e("MYTAG", "onResponse: 已经存在账户 。不建户， 调用登录 ");
                                setTimeInterval(response.header("Date"));
                                mZoomSDK.setListener(ValtaVoSDKHelper.this);
                                Log.e("MYTAG", "loginWithZoom:  email:" + email);
                                Log.e("MYTAG", "loginWithZoom:  passWord: ***");
                                mZoomSDK.login(email, mdPassWord);
                            } else {
                                Log.e("MYTAG", "onResponse: fail！ ");
                                ValtaVoSDKHelper.this.mLoginAuthSDKCallback.onSDKLoginFail(0L);//未知错误
                            }
                        } else {//注册成功
                            mZoomSDK.setListener(ValtaVoSDKHelper.this);
                            Log.e("MYTAG", "loginWithZoom:  email:" + zoomEmail);
                            Log.e("MYTAG", "loginWithZoom:  passWord: ***");
                            mZoomSDK.login(zoomEmail, mdPassWord);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    Log.e("MYTAG", "onResponse:" + result);
                } else {
                    // Non-2xx responses with status 409 or 1005 are also treated as an existing
                    // account and lead to a login.
                    if (response.code() == 409 || response.code() == 1005) {//已经存在了
                        Log.e("MYTAG", "onResponse: 已经存在账户 。不建户， 调用登录 ");
                        setTimeInterval(response.header("Date"));
                        mZoomSDK.setListener(ValtaVoSDKHelper.this);
                        mZoomSDK.login(email, mdPassWord);
                    } else {
                        Log.e("MYTAG", "onResponse: fail！ ");
                    }
                }
            }

            // Same offset calculation as in the private-server callback: server Date minus device
            // time, stored under TIME_INTERVAL.
            private void setTimeInterval(String header) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.PRC);
                Date time = new Date(header);
                String res = time.toLocaleString();
                try {
                    res = sdf.format(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("MYTAG", "服务器时间： —>" + res);
                Log.e("MYTAG", "手机时间： —>" + TimeUtil.nowString());
                DatasResponse.put("TIME_INTERVAL", UiHandler.subtractTime(res, TimeUtil.nowString()));
            }
        });
    }

    /**
     * Callers set this flag through setMeeting. The status listener registered after a successful
     * init clears it when the meeting becomes idle or fails.
     */
    public boolean isMeeting() {
        return isMeeting;
    }

    public void setMeeting(boolean meeting) {
        isMeeting = meeting;
        ConfigResponse.log("LLTAG", "设置会议状态：  setMeeting:" + meeting);
    }

    /**
     * 登出
     */
    public boolean logout() {
        // Returns the SDK's immediate answer. The final result is delivered through
        // onZoomSDKLogoutResult.
        return mZoomSDK.logout();
    }

    public boolean isLoggedIn() {
        return mZoomSDK.isLoggedIn();
    }

    /**
     * 重置
     */
    public void reset() {
        // After this, init results are ignored because onZoomSDKInitializeResult checks for null.
        // That also stops its retries.
        mLoginAuthSDKCallback = null;
        mInitAuthSDKCallback = null;
    }

    //******************************************************************
    //***************************启动会议 预约会议…………*****************
    //*****************************************************************
    public JoinMeetingOptions getJoinMeetingOptions() {
        // Copies the template options, and then startNow, which fillMeetingOption does not copy.
        JoinMeetingOptions options = new JoinMeetingOptions();
        fillMeetingOption(options);
        options.startNow = meetingOptions.startNow;
        return options;
    }

    /**
     * 立即会议
     *
     * @return
     */
    public int instantMeeting(Context context) {
        // Returns -1 without starting anything when the SDK hands out no meeting service.
        // Otherwise it returns the SDK's start code.
        MeetingService meetingService = mZoomSDK.getMeetingService();
        if (meetingService == null) {
            return -1;
        }
        StartMeetingOptions options = new StartMeetingOptions();
        fillMeetingOption(options);
        // These two values are set after the template copy, so an instant meeting always starts
        // immediately and shows meeting info, whatever the template holds.
        options.showMeetingInfo = true;
        options.startNow = true;
        //开始即时会议
        int ret = meetingService.startMeeting(context, options);
        return ret;
    }

    private void scheduleMeetingPrivate(Context context, String uId, int duration, String mPassword, String title, String name, TaskCallback onTasksListener) {
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds. Input that does not parse leaves date as the current time, so the current time
     * is returned.
     */
    public static long timeToStamp(String mill) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = formatter.parse(mill);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public int joinMeetingWithVanityId(Context context, String vanityId, String password, String displayName) {
        MeetingService meetingService = mZoomSDK.getMeetingService();
        if (meetingService == null) {
            return -1;
        }
        // A vanity-id join uses the template options unchanged, unlike the join by number.
        JoinMeetingOptions options = getJoinMeetingOptions();

        JoinMeetingParams joinMeetingParams = new JoinMeetingParams();
        joinMeetingParams.displayName = displayName;
        joinMeetingParams.vanityId = vanityId;
        joinMeetingParams.password = password;
        return meetingService.joinMeeting(context, joinMeetingParams, options);
    }

    /**
     * 通过会议号加入会议
     *
     * @return 是否成功
     */
    public int joinMeetingWithNumber(Context context, String meetingNo, String password, String displayName, boolean openVideo, boolean showMeetingInfo) {
        ConfigResponse.log("LLTAG", "joinMeetingWithNumber：meetingNo:" + meetingNo
                + "meetingPassword:" + password + "displayName:" + displayName);
        MeetingService meetingService = mZoomSDK.getMeetingService();
        if (meetingService == null) {
            return -1;
        }
        // Settings are applied on the SDK before the join: audio is always on, and video follows
        // openVideo.
        InMeetingSettings inMeetingConfig = mZoomSDK.getInMeetingSettings();
        inMeetingConfig.setAudioEnabled(true);
        inMeetingConfig.setVideoEnabled(openVideo);
        JoinMeetingOptions options = getJoinMeetingOptions();
        // These fields override the template after the copy, so a join by number never starts
        // immediately and always uses meeting type 0.
        options.showMeetingInfo = showMeetingInfo;//是否显示入会界面
        options.startNow = false;
        options.participantVideo = true;
        options.meetingType = 0;
        //显示名、会议密码和会议号。
        JoinMeetingParams params = new JoinMeetingParams();
        params.displayName = displayName;
        params.meetingNo = meetingNo;
        params.password = password;
        // Any stored host_key entry is dropped before every join by number.
        DatasResponse.remove("host_key");
        return meetingService.joinMeeting(context, params, options);
    }

    /**
     * 填充会议配置
     *
     * @param options
     * @return
     */
    private MeetingOptions fillMeetingOption(MeetingOptions options) {
        // Copies fourteen fields from the template. It takes the MeetingOptions base type so that
        // join and start options share it. startNow is not copied, and callers set it themselves.
        options.hostVideo = meetingOptions.hostVideo;
        options.participantVideo = meetingOptions.participantVideo;
        options.autoAudio = meetingOptions.autoAudio;
        options.waitingRoom = meetingOptions.waitingRoom;
        options.muteOnEntry = meetingOptions.muteOnEntry;
        options.joinBeforeHost = meetingOptions.joinBeforeHost;
        options.recordingEnabled = meetingOptions.recordingEnabled;
        options.chatEnabled = meetingOptions.chatEnabled;
        options.screenShareEnabled = meetingOptions.screenShareEnabled;
        options.meetingType = meetingOptions.meetingType;
        options.showMeetingInfo = meetingOptions.showMeetingInfo;
        options.language = meetingOptions.language;
        options.passwordRequired = meetingOptions.passwordRequired;
        options.timeout = meetingOptions.timeout;
        return options;
    }

    @Override
    public void onScheduleMeeting(int code, long meetingNo) {
        // Code 0 is success. The JSON reply is built with code 200 and "success", and both
        // outcomes reach onTasksListener with the value 2.
        if (code == 0) {
            ConfigResponse.log("LLTAG", "onScheduleMeeting：预约成功：" + meetingNo);
            // Calls f(meetingNo) on the pre-meeting service several times and reads the meeting
            // id, number and duration from each result.
            ConfigResponse.log("LLTAG", "error：mZoomSDK.getInMeetingService().getMeetingId():" + mZoomSDK.getPreMeetingService().f(meetingNo).getMeetingId());
            ConfigResponse.log("LLTAG", "error：mZoomSDK.getInMeetingService().getMeetingNumber()：" + mZoomSDK.getPreMeetingService().f(meetingNo).getMeetingNumber());
            MettingBaseBean mettingBaseBean = new MettingBaseBean();
            mettingBaseBean.setCode(200);
            mettingBaseBean.setMsg("success");
            DataBean dataBean = new DataBean();
            dataBean.setDuration(mZoomSDK.getPreMeetingService().f(meetingNo).getDurationInMinutes());//持续时长
            dataBean.setUuid(mZoomSDK.getPreMeetingService().f(meetingNo).getMeetingId());
            dataBean.setMeetingId(String.valueOf(meetingNo));//会议号码
            // Uses the password stored by the latest scheduleMeetingPublic call, so a second
            // schedule request before this result arrives changes what is reported.
            dataBean.setPassword(meetingPassword);// 会议密码
            mettingBaseBean.setData(dataBean);
            onTasksListener.onResult(JsonUtil.toJson(mettingBaseBean), 2);
        } else {
            ConfigResponse.log("LLTAG", "onScheduleMeeting：预约失败");
            onTasksListener.onResult("", 2);
        }
    }

    public void scheduleMeeting(Context context, String uId, int duration, String mPassword, String title, String name, TaskCallback onTasksListener) {
        // Always delegates to the public variant.
        scheduleMeetingPublic(context, uId, duration, mPassword, title, name, onTasksListener);
    }

    private void scheduleMeetingPublic(Context context, String uId, int duration, String meetingPassword, String title, String name, TaskCallback onTasksListener) {
        this.meetingPassword = meetingPassword;
        this.onTasksListener = onTasksListener;
        // The service and country are refreshed only when the SDK is initialized. Otherwise the
        // values from an earlier call remain, or null, which ends the call below.
        if (MeetingConfig.getInstance().isInitialized()) {
            mPreMeetingService = MeetingConfig.getInstance().getPreMeetingService();
            mCountry = MeetingConfig.getInstance().getSettings().getDialinCountryInfo();
        }
        // An empty title, or a missing pre-meeting service below, returns without calling
        // onTasksListener.
        if (title.length() == 0) {
            return;
        }
        if (mPreMeetingService == null) {
            return;
        }
        MeetingItem meetingItem = mPreMeetingService.g();
        meetingItem.setMeetingTopic(title);
        // The meeting starts at the current device time and uses the device's default time-zone
        // id.
        meetingItem.setStartTime(System.currentTimeMillis());
        meetingItem.setDurationInMinutes(duration);
        meetingItem.setCanJoinBeforeHost(true);
        meetingItem.setPassword(meetingPassword);
        meetingItem.setAvailableDialinCountry(mCountry);
        meetingItem.setEnableMeetingToPublic(true);
        meetingItem.setEnableLanguageInterpretation(true);
        meetingItem.setEnableWaitingRoom(false);
        meetingItem.setTimeZoneId(TimeZone.getDefault().getID());
        if (mPreMeetingService != null) {
            mPreMeetingService.a(this);
            // A non-SUCCESS result from a(meetingItem) answers the listener at once with an empty
            // string and 2. On SUCCESS only a log line is written here, and onScheduleMeeting
            // builds the reply.
            PreMeetingService.ScheduleOrEditMeetingError schedule_error = mPreMeetingService.a(meetingItem);
            if (schedule_error == PreMeetingService.ScheduleOrEditMeetingError.SUCCESS) {
                ConfigResponse.log("LLTAG", "error：预约成功");
            } else {
                ConfigResponse.log("LLTAG", "error：预约失败" + schedule_error);
                onTasksListener.onResult("", 2);
            }
        }
    }

    public String getUserAgent() {
        String ua = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                ua = WebSettings.getDefaultUserAgent(mContext);
            } catch (Exception e) {
                ua = System.getProperty("http.agent");
            }
        } else {
            ua = System.getProperty("http.agent");
        }
        // The value from either branch above is replaced here, so every call returns this
        // constant, and it becomes the User-Agent of the private login request.
        ua = "cHTTP_ANDROID/1.0 (YOUR_CLIENT_ID)";
        return ua;
    }

    public void setPersonnelBean(PersonnelBean personnelBean) {
        // Changes the caller's bean in place, so the client type is "android" on every bean stored
        // here.
        personnelBean.setClientType("android");
        mPersonnelBean = personnelBean;
    }

    public PersonnelBean getPersonnelBean() {
        return mPersonnelBean;
    }

    public void setToPersonnels(List<PersonnelBean> toPersonnels) {
        this.toPersonnels = toPersonnels;
    }

    public List<PersonnelBean> getToPersonnels() {
        return toPersonnels;
    }


    public void setSuspendedWindowAuthorization(Context context) {
        // Overlay permission is checked only from API 23. On older versions no request is made.
        if (android.os.Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
            // 没有悬浮窗权限时请求授权
            OverlayPermissionManager.getInstance().requestPermission(context);
        }
    }

    //*****************************
    //**************zoom 相关回调
    //**************************

    @Override
    public void onZoomSDKInitializeResult(int i, int i1) {
        // Results are dropped when no init callback is set, so the status listener, the counter
        // reset and the retry happen only while a callback is present.
        if (mInitAuthSDKCallback != null) {
            if (i == 0) {
                // The in-meeting flag ends with the meeting (left, ended or failed).
                mZoomSDK.getMeetingService().addMeetingStatusListener((status, error, internal) -> {
                    if (status == MeetingStatus.MEETING_STATUS_IDLE || status == MeetingStatus.MEETING_STATUS_FAILED) {
                        setMeeting(false);
                    }
                });
                // The callback runs before initCount is reset, so the counter still holds the
                // earlier failures while the callback executes.
                mInitAuthSDKCallback.onSDKInitializeSuccess();
                initCount = 0;
                ConfigResponse.log("LLTAG", "onZoomSDKInitializeResult=> SDK 初始化成功");
            } else {
                mInitAuthSDKCallback.onSDKInitializeFail(i, i1);
                ConfigResponse.log("LLTAG", "onZoomSDKInitializeResult=> SDK 初始化失败，errorCode:" + i + " internalErrorCode:" + i1);
                //失败尝试：
                if (initCount <= 3) {
                    // The check runs before the increment, so retries happen at counts 0 through
                    // 3, up to four in a row. Each retry calls initSDK again with the stored
                    // context and callback.
                    initCount++;
                    initSDK(mContext, mInitAuthSDKCallback);
                }
            }
        }
    }

    @Override
    public void onZoomSDKLoginResult(long l) {
        ConfigResponse.log("LLTAG", "==================onZoomSDKLoginResult start===========================");

        if (l == 0) {
            ConfigResponse.log("LLTAG", "onSDKLoginSuccess");
            // A successful login resets the retry counter, so later failures get the full set of
            // retries again.
            loginCount = 0;
            mLoginAuthSDKCallback.onSDKLoginSuccess();
        } else {
            ConfigResponse.log("LLTAG", "onSDKLoginFail：" + l);
            // Each failure is reported before autoLogin retries, so the app may receive several
            // failures in a row. Up to four retries follow, counted from 0 through 3.
            mLoginAuthSDKCallback.onSDKLoginFail(l);
            if (loginCount <= 3) {
                loginCount++;
                mZoomSDK.autoLogin();
            }

        }
        ConfigResponse.log("LLTAG", "==================onZoomSDKLoginResult end===========================");

    }

    @Override
    public void onZoomSDKLogoutResult(long l) {
        // 0 means success. Any other value is passed on to the logout-failure callback unchanged.
        if (l == 0) {
            mLoginAuthSDKCallback.onSDKLogoutSuccess();
        } else {
            mLoginAuthSDKCallback.onSDKLogoutFail(l);
        }
    }


    @Override
    public void onZoomIdentityExpired() {

    }

    @Override
    public void onZoomAuthIdentityExpired() {

    }

    @Override
    public void onListMeeting(int i, List<Long> list) {

    }

    @Override
    public void onUpdateMeeting(int i, long l) {
    }

    @Override
    public void onDeleteMeeting(int i) {

    }

    /**
     * 尝试自动登录zoom
     *
     * @return
     */
    public int tryAutoLoginZoom() {
        // Returns the SDK's immediate code. The login result arrives through onZoomSDKLoginResult,
        // which retries on failure.
        return mZoomSDK.autoLogin();
    }
}
