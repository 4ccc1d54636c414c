package conf.meeting;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.CmmConfStatus;

/**
 * The meeting process's answers to the app: whether turning on computer audio first hangs up the
 * phone audio (a call-me call in progress).
 */
public class BaseResponse {
    public boolean disablePhoneAudio() {
        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        return status != null && status.isCallOutInProgress() && status.hangUp();
    }
}
