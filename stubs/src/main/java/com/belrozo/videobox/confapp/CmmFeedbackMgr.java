// Stand-in for the meeting engine's nonverbal feedback: the icon of a feedback value (0 none; 1
// raise hand, 2 yes, 3 no).
package com.belrozo.videobox.confapp;

import us.zoom.videomeetings.R;

public class CmmFeedbackMgr {
    public static int getIconIdByFeedback(int feedback) {
        switch (feedback) {
            case 1: return R.drawable.zm_raise_hand;
            case 2: return R.drawable.zm_feedback_yes;
            case 3: return R.drawable.zm_feedback_no;
            default: return 0;
        }
    }
}
