package qa.list.items.model;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/**
 * Someone is answering the question live.
 */
public class LiveAnsweringItem extends QuestionListItem {
    public LiveAnsweringItem(String itemId, ZoomQAQuestion question) {
        super(itemId, question);
    }
}
