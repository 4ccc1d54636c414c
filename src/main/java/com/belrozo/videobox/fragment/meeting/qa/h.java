package com.belrozo.videobox.fragment.meeting.qa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.meeting.control.MeetingConfig;
import us.zoom.videomeetings.R;

/**
 * The webinar's Q&A page, where a participant may ask.
 */
public class h extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.zm_qa_page, container, false);
        ((TextView) page.findViewById(R.id.zm_qa_title)).setText(getString(titleRes(),
                MeetingConfig.getInstance().getInMeetingService().getMeetingTopic()));
        return page;
    }

    protected int titleRes() {
        return R.string.zm_qa_title_fmt;
    }
}
