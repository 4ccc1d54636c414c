package qa.list.items.model;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/**
 * Asks me to finish my live answer.
 */
public class LiveAnswerPromptItem extends QuestionListItem {
    public LiveAnswerPromptItem(String itemId, ZoomQAQuestion question) {
        super(itemId, question);
    }
}
