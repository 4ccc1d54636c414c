package qa.list.items.model;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/**
 * One row of a Q&A list, belonging to a question.
 */
public abstract class QuestionListItem {
    private final String itemId;
    private final ZoomQAQuestion question;

    protected QuestionListItem(String itemId, ZoomQAQuestion question) {
        this.itemId = itemId;
        this.question = question;
    }

    public String getItemId() {
        return itemId;
    }

    public ZoomQAQuestion getQuestion() {
        return question;
    }
}
