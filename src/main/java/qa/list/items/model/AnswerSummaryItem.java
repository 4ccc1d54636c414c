package qa.list.items.model;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/**
 * How many answers a question has, when more than the shown ones.
 */
public class AnswerSummaryItem extends QuestionListItem {
    private final int answerCount;

    public AnswerSummaryItem(String itemId, ZoomQAQuestion question, int answerCount) {
        super(itemId, question);
        this.answerCount = answerCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }
}
