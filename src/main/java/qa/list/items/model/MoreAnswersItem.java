package qa.list.items.model;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/**
 * Below the answers: more answers to show (hasMore) and the answer count, or the way to answer.
 */
public class MoreAnswersItem extends QuestionListItem {
    private final boolean hasMore;
    private final int answerCount;

    public MoreAnswersItem(String itemId, ZoomQAQuestion question, boolean hasMore, int answerCount) {
        super(itemId, question);
        this.hasMore = hasMore;
        this.answerCount = answerCount;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public int getAnswerCount() {
        return answerCount;
    }
}
