/*
 * A Q&A list row for one answer; it stores only the index and looks the answer up on its question
 * each time getAnswer is called.
 */
package qa.list.items.model;

import com.belrozo.videobox.confapp.qa.ZoomQAAnswer;
import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/**
 * One typed answer, by its index among the question's answers.
 */
public class AnswerItem extends QuestionListItem {
    private final int answerIndex;

    public AnswerItem(String itemId, ZoomQAQuestion question, int answerIndex) {
        super(itemId, question);
        this.answerIndex = answerIndex;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public ZoomQAAnswer getAnswer() {
        return getQuestion().getAnswerAt(answerIndex);
    }
}
