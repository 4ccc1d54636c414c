// Stand-in for the meeting engine's language interpretation: the stand-in's meetings have no
// interpreters, so it is never started.
package com.belrozo.videobox.confapp;

import android.widget.TextView;

public class InterpretationMgr {
    public boolean isInterpretationEnabled() {
        return ConfMgr.getInstance().isConfConnected()
                && ConfMgr.getInstance().getConfContext().getMeetingItem().getIsEnableLanguageInterpretation();
    }

    public boolean isInterpretationStarted() { return false; }
    public boolean isInterpreter() { return false; }
    public ConfAppProtos.CustomInterpreteLanInfo getInterpreteLanDetailByIntID(int id) { return null; }

    public void setIcon(TextView view, String iconContent) {
        view.setText(iconContent);
    }
}
