package app.common.core.data.net;

import com.quanorio.csa.bean.base.JDAPIBean;
import com.quanorio.csa.bean.exhibit.AttentionBean;
import com.quanorio.csa.bean.exhibit.ExhibitorsTypeBean;
import com.quanorio.csa.bean.exhibit.HotResp;
import com.quanorio.csa.bean.exhibit.VisitorBean;
import com.quanorio.csa.bean.scan.ScanSignNotifyBean;
import com.quanorio.csa.bean.upgrade.UpgradeResp;
import com.quanorio.csa.bean.user.AccountUserBean;
import com.quanorio.csa.bean.user.LoginParams;
import com.quanorio.csa.bean.user.MediaLoginParam;
import com.quanorio.csa.bean.user.QrCodeBean;
import com.quanorio.csa.bean.user.User;
import com.quanorio.csa.bean.user.UserLoginBean;
import com.quanorio.csa.bean.verify.DecodeAuthToken;
import com.quanorio.csa.bean.verify.FaceVerifyBean;
import com.quanorio.csa.bean.verify.FaceVerifyReq;
import com.quanorio.csa.bean.verify.UpdateVerifyResultBean;
import com.quanorio.csa.bean.verify.UploadFileBean;
import com.quanorio.csa.bean.verify.UploadImageV2Bean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app server's API, relative to {@link com.quanorio.csa.data.netwrok.BaseUrls#getHost()}.
 */
public interface ApiService {

    /** Banner and function entries of the exhibition home. */
    @GET("csa/exhibit/visitor")
    Call<VisitorBean> getVisitor();

    /** Hot booths. */
    @GET("csa/exhibit/hot")
    Call<HotResp> getHotData();

    @GET("csa/exhibit/types")
    Call<ExhibitorsTypeBean> getExhibitorsType();

    /** The exhibitors' articles of one exhibitor type. */
    @GET("csa/exhibit/attention")
    Call<AttentionBean> getAttention(@Query("institutionId") String institutionId);

    /** The user of the token the client sends. */
    @GET("csa/user/info")
    Call<User> getUserInfo();

    /** Tells the server a signing job started from a scanned code is done. */
    @POST("csa/sign/notify")
    Call<ScanSignNotifyBean> notifyScanSign(@Query("signDataJobId") String signDataJobId);

    /** Tells the server a signing job started from a web page is done. */
    @POST("csa/sign/notify")
    Call<ScanSignNotifyBean> notifySignResult(@Query("signDataJobId") String signDataJobId);

    /** The person a real-name verification token (a scanned person-auth code) stands for. */
    @GET("csa/verify/decode")
    Call<DecodeAuthToken> decodeAuthToken(@Query("token") String token);

    /** A real-name verification token for the logged-in user. */
    @GET("csa/verify/token")
    Call<DecodeAuthToken> getVerifyToken();

    /** The face picture of a verification. */
    @POST("csa/verify/image")
    Call<UploadFileBean> uploadImage(@Body UploadImageV2Bean image);

    /** Compares the face pictures with the person of the ID card. */
    @POST("csa/verify/face")
    Call<FaceVerifyBean> faceVerify(@Body FaceVerifyReq request);

    /** Records the verification's outcome for the account. */
    @POST("csa/verify/result")
    Call<JDAPIBean> updateVerifyResult(@Body UpdateVerifyResultBean result);

    /** The business card of a user of an account. */
    @GET("csa/account/card")
    Call<AccountUserBean> getBusinessCard(@Query("accountName") String accountName, @Query("userName") String userName);

    /** The logged-in user's own QR code (their business card). */
    @GET("csa/user/qrcode")
    Call<QrCodeBean> getQrCode();

    /** The latest release of the app. */
    @GET("csa/app/upgrade")
    Call<UpgradeResp> checkUpgrade(@Query("version") String version);

    /** Logs a visitor, institution or company user in with name and password. */
    @POST("csa/user/login")
    Call<UserLoginBean> login(@Body LoginParams params);

    /** Logs a media user in with their ID card number. */
    @POST("csa/user/media-login")
    Call<UserLoginBean> mediaLogin(@Body MediaLoginParam param);
}
