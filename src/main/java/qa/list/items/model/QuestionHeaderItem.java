package qa.list.items.model;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/**
 * The question itself: its text and asker.
 */
public class QuestionHeaderItem extends QuestionListItem {
    public QuestionHeaderItem(String itemId, ZoomQAQuestion question) {
        super(itemId, question);
    }
}
