/*
 * Builds the webinar Q&A page and redraws its question list whenever a tab is picked, a question
 * is sent or more answers are opened. onCreateView inflates the page, picks the tab set from the
 * user's role and wires the ask box, then onViewCreated draws the first tab through show. show
 * relabels every tab with its name and count, asks QuestionListBuilder for the chosen mode's items
 * and turns each one into a text row via describe. The mode field and the expandedIds map are the
 * state the redraws share, and the subclass changes only canAsk and titleRes.
 */
package com.belrozo.videobox.fragment.meeting.qa;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.qa.ZoomQAAnswer;
import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;
import com.belrozo.videobox.util.PTUtils;

import java.util.HashMap;
import java.util.List;

import app.meeting.control.MeetingConfig;
import conf.meeting.util.MeetingUtils;
import qa.list.items.QuestionListBuilder;
import qa.list.items.model.AnswerItem;
import qa.list.items.model.AnswerSummaryItem;
import qa.list.items.model.DismissedStatusItem;
import qa.list.items.model.LiveAnswerPromptItem;
import qa.list.items.model.LiveAnsweringItem;
import qa.list.items.model.MoreAnswersItem;
import qa.list.items.model.QuestionHeaderItem;
import qa.list.items.model.QuestionListItem;
import qa.list.items.model.UpvotePromptItem;
import us.zoom.videomeetings.R;

/**
 * The webinar's Q&A page: tabs of questions (an attendee's all and own, a host's open, answered and
 * dismissed), each question with its answers, and a box to ask.
 */
public class QAMeetingFragment extends Fragment {
    /**
     * Used as a set of item ids whose extra answers have been opened, with each key also stored as
     * its value. It outlives tab switches and redraws, and it is handed to QuestionListBuilder on
     * every show.
     */
    private final HashMap<String, String> expandedIds = new HashMap<>();
    /**
     * The tab being shown. onCreateView sets it to the first tab, and show updates it on every
     * switch so that later redraws reopen the same tab.
     */
    private ZMQuestionsMode mode;

    /** Opens the Q&A page over the meeting page. */
    public static void showAsActivity(android.app.Activity activity) {
        showAsActivity(activity, QAMeetingFragment.class);
    }

    /**
     * Passes the page class name and an empty argument bundle to SimpleInMeetingActivity, so
     * QAViewOnlyFragment can open itself through the same route.
     */
    static void showAsActivity(android.app.Activity activity, Class<? extends QAMeetingFragment> page) {
        activity.startActivity(new Intent(activity, SimpleInMeetingActivity.class)
                .putExtra("fragmentClass", page.getName()).putExtra("fragmentArguments", new Bundle()));
    }

    /** Attendees ask; a view-only meeting's attendees only read. */
    protected boolean canAsk() {
        return true;
    }

    private boolean isPanelist() {
        return MeetingUtils.isHostCoHostOrBOModerator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.zm_qa_page, container, false);
        ((TextView) page.findViewById(R.id.zm_qa_title)).setText(getString(titleRes(),
                MeetingConfig.getInstance().getInMeetingService().getMeetingTopic()));
        LinearLayout tabs = page.findViewById(R.id.zm_qa_tabs);
        // Hosts, co-hosts and breakout moderators get the open, answered and dismissed tabs, and
        // everyone else gets all and mine. Index 0 becomes the default mode.
        ZMQuestionsMode[] modes = isPanelist()
                ? new ZMQuestionsMode[] {ZMQuestionsMode.MODE_OPEN_QUESTIONS, ZMQuestionsMode.MODE_ANSWERED_QUESTIONS, ZMQuestionsMode.MODE_DISMISSED_QUESTIONS}
                : new ZMQuestionsMode[] {ZMQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS, ZMQuestionsMode.MODE_ATTENDEE_MY_QUESTIONS};
        for (ZMQuestionsMode m : modes) {
            Button tab = new Button(getContext());
            tab.setTag(m);
            tab.setOnClickListener(v -> show(m));
            tabs.addView(tab);
        }
        // The ask box shows only for a non-panelist whose page allows asking, so it stays hidden
        // in QAViewOnlyFragment even for attendees.
        boolean ask = canAsk() && !isPanelist();
        page.findViewById(R.id.zm_qa_ask_box).setVisibility(ask ? View.VISIBLE : View.GONE);
        EditText question = page.findViewById(R.id.zm_qa_question);
        // The box is cleared and the list redrawn only when the network is up and addQuestion
        // returns non-null. Otherwise the typed text stays for another try.
        page.findViewById(R.id.zm_qa_ask).setOnClickListener(v -> {
            if (PTUtils.checkNetworkConnected(this)
                    && ConfMgr.getInstance().getQAComponent().addQuestion(question.getText().toString(), false) != null) {
                question.setText("");
                show(mode);
            }
        });
        mode = modes[0];
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Drawing waits until here because getView() returns null until onCreateView has returned,
        // and show reads everything through getView().
        show(mode);
    }

    protected int titleRes() {
        return R.string.zm_qa_title_fmt;
    }

    private void show(ZMQuestionsMode shown) {
        mode = shown;
        View page = getView();
        String[] names = getResources().getStringArray(R.array.zm_qa_modes);
        LinearLayout tabs = page.findViewById(R.id.zm_qa_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            Button tab = (Button) tabs.getChildAt(i);
            ZMQuestionsMode m = (ZMQuestionsMode) tab.getTag();
            // The label name is taken from zm_qa_modes by enum ordinal, so that array must list
            // its names in ZMQuestionsMode order. The same ordinal picks the count.
            tab.setText(getString(R.string.zm_qa_tab_fmt, names[m.ordinal()], QuestionListBuilder.getQuestionCountForMode(m.ordinal())));
            tab.setSelected(m == shown);
        }
        List<QuestionListItem> items = isPanelist()
                ? QuestionListBuilder.getPanelQuestionItems(shown.ordinal(), expandedIds)
                : QuestionListBuilder.getAttendeeQuestionItems(shown.ordinal(), expandedIds);
        LinearLayout rows = page.findViewById(R.id.zm_qa_rows);
        rows.removeAllViews();
        // A null or empty list leaves a single "no questions" row.
        if (items == null || items.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText(R.string.zm_qa_no_questions);
            rows.addView(empty);
            return;
        }
        int width = QuestionListBuilder.getItemWidth(requireContext(), 1);
        for (QuestionListItem item : items) {
            TextView row = new TextView(getContext());
            row.setMaxWidth(width);
            row.setText(describe(item));
            // Only a MoreAnswersItem that still has more gets a click. The click records its id
            // and redraws the current mode with that id expanded.
            if (item instanceof MoreAnswersItem && ((MoreAnswersItem) item).hasMore()) {
                row.setOnClickListener(v -> {
                    expandedIds.put(item.getItemId(), item.getItemId());
                    show(mode);
                });
            }
            rows.addView(row);
        }
    }

    /**
     * Turns one list item into its row text by checking item types in order, and the first match
     * wins. A type that matches no branch gives an empty row.
     */
    private String describe(QuestionListItem item) {
        ZoomQAQuestion q = item.getQuestion();
        if (item instanceof QuestionHeaderItem) {
            // An empty sender name is shown as the anonymous label.
            String asker = q.getSenderName().isEmpty() ? getString(R.string.zm_qa_anonymous) : q.getSenderName();
            return getString(R.string.zm_qa_question_fmt, asker, q.getText());
        }
        if (item instanceof LiveAnsweringItem) {
            return getString(R.string.zm_qa_live_answering_fmt, QuestionListBuilder.getLiveAnsweringNames(requireContext(), q));
        }
        if (item instanceof AnswerItem) {
            ZoomQAAnswer a = ((AnswerItem) item).getAnswer();
            return getString(R.string.zm_qa_answer_fmt, a.getSenderName(), a.getText());
        }
        if (item instanceof MoreAnswersItem) {
            MoreAnswersItem more = (MoreAnswersItem) item;
            // A MoreAnswersItem with more answers shows the count until its id is expanded, and
            // after that, or with nothing more, it shows the comment label.
            return more.hasMore() && !expandedIds.containsKey(item.getItemId())
                    ? getString(R.string.zm_qa_more_answers_fmt, more.getAnswerCount())
                    : getString(R.string.zm_qa_comment);
        }
        if (item instanceof AnswerSummaryItem) {
            return getString(R.string.zm_qa_answers_fmt, ((AnswerSummaryItem) item).getAnswerCount());
        }
        if (item instanceof LiveAnswerPromptItem) {
            return getString(R.string.zm_qa_live_answer_prompt);
        }
        if (item instanceof UpvotePromptItem) {
            return getString(R.string.zm_qa_upvote_fmt, q.getUpvoteNum());
        }
        if (item instanceof DismissedStatusItem) {
            // Questions not marked as dismissed show a dash.
            return q.isMarkedAsDismissed() ? getString(R.string.zm_qa_dismissed) : "—";
        }
        return "";
    }
}
