// Stand-in for the voice engine's audio source query (obfuscated `a.a()` in the original): 0 while
// the engine plays the meeting's computer audio, -1 when no voice session is open.
package org.webrtc.voiceengine;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.CmmUser;

public class a {
    public static int a() {
        CmmUser me = ConfMgr.getInstance().getMyself();
        return me != null && me.getAudioStatusObj().getAudiotype() == 0 ? 0 : -1;
    }
}
