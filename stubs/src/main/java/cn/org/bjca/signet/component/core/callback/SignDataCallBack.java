// Stand-in for the signing SDK (not served by any registry): signs data with a registered user's
// key; SignetCoreApi.useCoreFunc runs it.
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;

import cn.org.bjca.signet.component.core.bean.results.SignDataResult;

public abstract class SignDataCallBack {
    public final Context context;
    public final String msspId;
    public final String data;

    public SignDataCallBack(Context context, String msspId, String data) {
        this.context = context;
        this.msspId = msspId;
        this.data = data;
    }

    public abstract void onSignDataResult(SignDataResult result);
}
