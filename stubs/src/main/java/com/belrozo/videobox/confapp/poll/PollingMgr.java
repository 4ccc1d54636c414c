// Stand-in for the meeting engine's polls: the stand-in's meetings hold none.
package com.belrozo.videobox.confapp.poll;

import conf.meeting.poll.PollingDoc;

public class PollingMgr {
    public PollingDoc getPollingDocById(String pollingId) { return null; }
}
