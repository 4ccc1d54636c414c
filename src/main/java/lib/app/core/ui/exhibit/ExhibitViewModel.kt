/*
 * Starts one server request per part of the exhibition tab. The callback helper turns both success
 * and failure into a single nullable delivery, and each part posts that value to its own LiveData
 * for observers. Calls are independent, in any order, and repeating one posts a fresh value.
 */
package lib.app.core.ui.exhibit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.core.data.net.ApiCallback
import app.common.core.data.net.ApiClient
import com.quanorio.csa.bean.exhibit.AttentionBean
import com.quanorio.csa.bean.exhibit.ExhibitorsTypeBean
import com.quanorio.csa.bean.exhibit.HotData
import com.quanorio.csa.bean.exhibit.HotResp
import com.quanorio.csa.bean.exhibit.VisitorBean

/**
 * Loads the exhibition tab's parts from the app server; each part's LiveData gets the reply, or
 * null when the call fails.
 */
class ExhibitViewModel : ViewModel() {
    val visitorData = MutableLiveData<VisitorBean?>()
    val hotData = MutableLiveData<HotData?>()
    val exhibitorsTypeData = MutableLiveData<ExhibitorsTypeBean?>()
    /** Tagged with the exhibitor type it was loaded for. */
    val attentionData = MutableLiveData<AttentionBean?>()

    fun loadVisitor() {
        ApiClient().getService().getVisitor().enqueue(callback { visitorData.value = it })
    }

    fun loadHotData() {
        // The response wrapper is unwrapped, so observers get only its data field, or null on
        // failure.
        ApiClient().getService().getHotData().enqueue(callback<HotResp> { hotData.value = it?.data })
    }

    fun loadExhibitorsType() {
        ApiClient().getService().getExhibitorsType().enqueue(callback { exhibitorsTypeData.value = it })
    }

    fun loadAttention(tabId: String) {
        ApiClient().getService().getAttention(tabId).enqueue(callback {
            // Even a failed load posts a non-null bean tagged with tabId, so observers can tell
            // which tab the reply belongs to.
            attentionData.value = (it ?: AttentionBean(null)).apply { tag = tabId }
        })
    }

    /**
     * Adapts the API callback to one lambda: success passes the data, and failure passes null
     * while dropping the message.
     */
    private fun <T> callback(deliver: (T?) -> Unit) = object : ApiCallback<T>() {
        override fun onSuccess(data: T) = deliver(data)

        override fun onFailure(msg: String?) = deliver(null)
    }
}
