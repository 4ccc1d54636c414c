// Stand-in for the signing SDK (not served by any registry): registers this device for the user
// named by a scanned code; SignetCoreApi.useCoreFunc runs it.
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;

import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.enums.RegisterType;

public abstract class RegisterCallBack {
    public final Context context;
    public final String qrText;
    public final RegisterType type;

    public RegisterCallBack(Context context, String qrText, RegisterType type) {
        this.context = context;
        this.qrText = qrText;
        this.type = type;
    }

    public abstract void onRegisterResult(RegisterResult result);
}
