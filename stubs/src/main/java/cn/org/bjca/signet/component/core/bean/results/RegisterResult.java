// Stand-in for the signing SDK (not served by any registry): the answer to a registration.
package cn.org.bjca.signet.component.core.bean.results;

public class RegisterResult {
    private final String errCode;
    private final String errMsg;
    private final String msspID;

    public RegisterResult(String errCode, String errMsg, String msspID) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.msspID = msspID;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getMsspID() {
        return msspID;
    }
}
