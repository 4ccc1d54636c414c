/*
 * Reorders the meeting page to the front and closes itself at once.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Brings the running meeting page back to the front (started by MeetingManager.startIntegrationActivity).
 */
public class IntegrationActivity extends Activity {
    /**
     * Both constants hold the same action string.
     */
    public static final String a_4 = "com.belrozo.videobox.action.RETURN_TO_MEETING";
    public static final String ACTION_INTEGRATION = a_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent meeting = new Intent(this, JoinByURLActivity.class);
        // REORDER_TO_FRONT moves an existing JoinByURLActivity in the task to the top instead of
        // stacking a second one; finish keeps this page out of the back stack.
        meeting.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(meeting);
        finish();
    }
}
