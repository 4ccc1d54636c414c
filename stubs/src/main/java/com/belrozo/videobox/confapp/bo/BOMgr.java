// Stand-in for the meeting engine's breakout-room manager: breakout rooms are never started here.
package com.belrozo.videobox.confapp.bo;

public class BOMgr {
    public boolean isInBOMeeting() { return BOUtil.isInBOMeeting(); }
}
