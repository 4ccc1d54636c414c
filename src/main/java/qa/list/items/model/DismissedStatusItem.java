/*
 * A row that carries nothing beyond the item id and question every list row has.
 */
package qa.list.items.model;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/**
 * The separator after a question.
 */
public class DismissedStatusItem extends QuestionListItem {
    public DismissedStatusItem(String itemId, ZoomQAQuestion question) {
        super(itemId, question);
    }
}
