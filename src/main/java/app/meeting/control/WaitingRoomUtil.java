package app.meeting.control;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.CmmConfContext;

public class WaitingRoomUtil {
    /**
     * Whether the joined meeting holds participants in a waiting room.
     */
    public static boolean isWaitingRoomEnabled() {
        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        return context != null && context.getMeetingItem().getIsEnableWaitingRoom();
    }
}
