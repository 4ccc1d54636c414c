package com.belrozo.videobox.fragment.meeting.qa;

import us.zoom.videomeetings.R;

/**
 * The Q&A page of a view-only meeting: questions are read, not asked.
 */
public class QAViewOnlyFragment extends QAMeetingFragment {
    public static void showAsActivity(android.app.Activity activity) {
        showAsActivity(activity, QAViewOnlyFragment.class);
    }

    @Override
    protected boolean canAsk() {
        return false;
    }

    @Override
    protected int titleRes() {
        return R.string.zm_qa_view_only_title_fmt;
    }
}
