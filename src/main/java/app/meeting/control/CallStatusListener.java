/*
 * A listener, of the SDK's listener type, that receives an int call status.
 */
package app.meeting.control;

import us.zoom.androidlib.util.IListener;

public interface CallStatusListener extends IListener {
    void onCallStatus(int status);
}
