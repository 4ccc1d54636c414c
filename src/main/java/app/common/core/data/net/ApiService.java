package app.common.core.data.net;

import com.quanorio.csa.bean.exhibit.AttentionBean;
import com.quanorio.csa.bean.exhibit.ExhibitorsTypeBean;
import com.quanorio.csa.bean.exhibit.HotResp;
import com.quanorio.csa.bean.exhibit.VisitorBean;
import com.quanorio.csa.bean.scan.ScanSignNotifyBean;
import com.quanorio.csa.bean.user.User;

import retrofit2.Call;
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
}
