/*
 * Adds nothing to QuestionListItem; the row's type alone tells the list what to show.
 */
package qa.list.items.model;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/**
 * Offers the question's upvote.
 */
public class UpvotePromptItem extends QuestionListItem {
    public UpvotePromptItem(String itemId, ZoomQAQuestion question) {
        super(itemId, question);
    }
}
