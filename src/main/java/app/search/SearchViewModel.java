/*
 * Runs a search request and publishes its result through LiveData for the UI to observe. search
 * creates an ApiClient and asks for the given page with 15 results per page. The enqueued callback
 * then sets results to the response's data on success, or to an empty SearchData on failure, so
 * observers get a value either way.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quanorio.csa.bean.search.SearchData;
import com.quanorio.csa.bean.search.SearchResp;

import org.jetbrains.annotations.Nullable;

import app.common.core.data.net.ApiCallback;
import app.common.core.data.net.ApiClient;

public class SearchViewModel extends ViewModel {

    /**
     * The getter and the public field expose the same instance.
     */
    public MutableLiveData<SearchData> results = new MutableLiveData<>();

    public MutableLiveData<SearchData> getResults() {
        return results;
    }

    public void search(String search, String type, int page) {
        ApiClient client = new ApiClient();
        client.getSearchApi().search(search, type, page, 15).enqueue(new ApiCallback<SearchResp>() {
            @Override
            public void onSuccess(SearchResp data) {
                // setValue must run on the main thread, which this relies on the callback doing.
                results.setValue(data.getData());
            }

            @Override
            public void onFailure(@Nullable String msg) {
                // Built from zeros, an empty string and null, so observers can treat a failure as
                // an empty result.
                results.setValue(new SearchData(0, 0, "", null));
            }
        });
    }
}
