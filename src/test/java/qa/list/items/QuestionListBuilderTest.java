/*
 * Tests the Q&A list in the product-webinar meeting, both as rendered rows and as the items
 * QuestionListBuilder produces. The first test reads row texts as an attendee, expands the answers
 * and asks a question. The second checks per-mode counts and item kinds for the panel's open,
 * answered and dismissed lists. It also checks that answering a question moves it out of the open
 * list.
 */
package qa.list.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.fragment.meeting.qa.ZMQuestionsMode;
import com.quanorio.csa.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import conf.meeting.util.InMeetingSupport;
import qa.list.items.model.QuestionListItem;

@RunWith(RobolectricTestRunner.class)
public class QuestionListBuilderTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        InMeetingSupport.signedIn("ann", "Ann");
    }

    /**
     * Collects each child's text in order. Every child of zm_qa_rows is cast to TextView, so a row
     * of another view type would throw ClassCastException.
     */
    private List<String> rows() {
        LinearLayout rows = (LinearLayout) app.view("zm_qa_rows");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void attendeeQuestionsExpandAndAsk() {
        InMeetingSupport.join(app, "product-webinar");
        app.click("zm_btn_qa");
        assertTrue(app.current() instanceof SimpleInMeetingActivity);
        // A question shows its first two answers, then a "Show all 3 answers" row. The live one
        // shows who is answering. The dismissed one shows "(dismissed)" and no Comment row. "—"
        // separates questions.
        assertEquals(List.of(
                "Q Ana: When does the new booth map go live?", "A Host: Next Monday.", "A Lee: The draft is on the site already.",
                "Show all 3 answers", "—",
                "Q Bo: Can exhibitors share their screen?", "Answering live: Host", "Comment", "—",
                "Q Cy: Is parking free?", "(dismissed)",
                "Q Dee: Where are the slides?", "Comment"), rows());
        // the answers beyond the first two show once expanded
        app.click("Show all 3 answers");
        // Once expanded, the third answer is at index 3 and Comment at 4, and the expand row is
        // gone.
        assertEquals("A Host: It goes live at 9:00.", rows().get(3));
        assertEquals("Comment", rows().get(4));

        // After asking, the "My questions (1)" tab lists only the new question and its Comment
        // row.
        app.type("zm_qa_question", "Is there a recording?").click("zm_qa_ask").click("My questions (1)");
        assertEquals(List.of("Q name: Is there a recording?", "Comment"), rows());
    }

    @Test
    public void panelListsSortByAnswerState() throws Exception {
        InMeetingSupport.join(app, "product-webinar");
        // The same empty map goes to every call, so each list is built with nothing expanded.
        HashMap<String, String> expanded = new HashMap<>();
        // an attendee's list keeps dismissed questions; a panelist's open list neither those nor answered ones
        assertEquals(4, QuestionListBuilder.getQuestionCountForMode(ZMQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS.ordinal()));
        // In the open list, q2 gets header, live-answering, upvote-prompt and dismissed-status
        // items, while q4 gets only header and prompt.
        List<QuestionListItem> open = QuestionListBuilder.getPanelQuestionItems(ZMQuestionsMode.MODE_OPEN_QUESTIONS.ordinal(), expanded);
        List<String> kinds = new ArrayList<>();
        for (QuestionListItem item : open) {
            kinds.add(item.getClass().getSimpleName() + " " + item.getItemId());
        }
        assertEquals(List.of("QuestionHeaderItem q2", "LiveAnsweringItem q2", "UpvotePromptItem q2", "DismissedStatusItem q2",
                "QuestionHeaderItem q4", "UpvotePromptItem q4"), kinds);
        // the answered list sums up answers beyond two; the dismissed list has no prompts
        List<QuestionListItem> answered = QuestionListBuilder.getPanelQuestionItems(ZMQuestionsMode.MODE_ANSWERED_QUESTIONS.ordinal(), expanded);
        assertEquals("AnswerSummaryItem", answered.get(3).getClass().getSimpleName());
        // One item in total for the one dismissed question.
        List<QuestionListItem> dismissed = QuestionListBuilder.getPanelQuestionItems(ZMQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal(), expanded);
        assertEquals(1, dismissed.size());
        // once answered, a question leaves the open list
        ConfMgr.getInstance().getQAComponent().answerQuestion("q4", "On the site.");
        assertEquals(1, QuestionListBuilder.getQuestionCountForMode(ZMQuestionsMode.MODE_OPEN_QUESTIONS.ordinal()));
        assertTrue(QuestionListBuilder.isAnswered(ConfMgr.getInstance().getQAComponent().getAnsweredQuestionAt(1)));
    }
}
