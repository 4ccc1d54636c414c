package app.common.core.data.net;

import com.quanorio.csa.bean.search.SearchResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Full-text search over the site's pages.
 */
public interface SearchApi {

    /**
     * @param type filters as "key:value,key:value" (e.g. "cateId:1,lang:en")
     * @param page one-based page number
     */
    @GET("csa/search")
    Call<SearchResp> search(@Query("keyword") String keyword, @Query("type") String type,
            @Query("page") int page, @Query("pageSize") int pageSize);
}
