// Stand-in for the signing SDK (not served by any registry): the answer to a signing job.
package cn.org.bjca.signet.component.core.bean.results;

public class SignDataResult {
    private final String errCode;
    private final String errMsg;
    private final String signDataJobId;

    public SignDataResult(String errCode, String errMsg, String signDataJobId) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.signDataJobId = signDataJobId;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSignDataJobId() {
        return signDataJobId;
    }
}
