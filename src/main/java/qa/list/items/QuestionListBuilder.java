/*
 * Turns the conference Q&A data held by ConfMgr's Q&A component into flat lists of
 * QuestionListItem cards for a question list, and answers small yes/no queries about questions and
 * answers. The two list builders, one for attendee modes and one for panel modes, walk the
 * component's question lists for the chosen mode, drop questions they must not show, and hand each
 * remaining question to one of two row builders. Those row builders add a header card, an optional
 * live-answering card, the answer cards and trailing cards, using the live-answer checks and
 * permission flags defined here. No state is kept between calls; each call reads the current
 * component again.
 */
package qa.list.items;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.qa.ZoomQAAnswer;
import com.belrozo.videobox.confapp.qa.ZoomQABasicItem;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;
import com.belrozo.videobox.fragment.meeting.qa.ZMQuestionsMode;

import app.lib.common.core.base.util.DisplayUtil;
import app.util.MonitorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qa.list.items.model.AnswerItem;
import qa.list.items.model.AnswerSummaryItem;
import qa.list.items.model.DismissedStatusItem;
import qa.list.items.model.LiveAnswerPromptItem;
import qa.list.items.model.LiveAnsweringItem;
import qa.list.items.model.MoreAnswersItem;
import qa.list.items.model.QuestionHeaderItem;
import qa.list.items.model.QuestionListItem;
import qa.list.items.model.UpvotePromptItem;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

public class QuestionListBuilder {
    /**
     * Number of displayable answers shown under a question while it is collapsed; answers past
     * this count are left out unless the question is expanded, and their existence switches on the
     * more-answers or summary card.
     */
    public static final int MAX_VISIBLE_ANSWERS = 2;

    /**
     * Returns true only when the id is non-empty, the Q&A component exists, and it finds a
     * question with that id whose state equals 1; any other state, or a missing item, gives false.
     */
    public static boolean isQuestionVisible(String itemID) {
        if (MonitorUtil.isEmptyOrNull(itemID)) {
            return false;
        }

        ZoomQAComponent component = ConfMgr.getInstance().getQAComponent();
        if (component == null) {
            return false;
        }

        ZoomQABasicItem item = component.getQuestionByID(itemID);
        if (item == null || item.getState() != 1) {
            return false;
        }
        return true;
    }

    /**
     * Splits the display width into equal columns and trims each by width / (columns squared); for
     * example a width of 1080 and 2 columns give 540 per card, minus 540 / 4 = 135, so 405.
     * columns must be non-zero, since it is a divisor.
     */
    public static int getItemWidth(Context context, int columns) {
        int zmQaCardWidth = (int)(DisplayUtil.getDisplayWidth(context) / columns);
        int dividerWidth = zmQaCardWidth / (columns * columns);

        return zmQaCardWidth - dividerWidth;
    }

    /**
     * Same check as isQuestionVisible, but looks the id up among answers instead of questions.
     */
    public static boolean isAnswerVisible(String itemID) {
        if (MonitorUtil.isEmptyOrNull(itemID)) {
            return false;
        }

        ZoomQAComponent component = ConfMgr.getInstance().getQAComponent();
        if (component == null) {
            return false;
        }

        ZoomQABasicItem item = component.getAnswerByID(itemID);
        if (item == null || item.getState() != 1) {
            return false;
        }
        return true;
    }

    /**
     * Upvoting needs both flags: attendees must be allowed to see all questions and to upvote
     * them.
     */
    public static boolean canAttendeeUpvote() {
        ConfMgr confMgr = ConfMgr.getInstance();
        return confMgr.isAllowAttendeeViewAllQuestion()
                && confMgr.isAllowAttendeeUpvoteQuestion();
    }

    /**
     * Answering needs both flags: attendees must be allowed to see all questions and to answer
     * them.
     */
    public static boolean canAttendeeAnswer() {
        ConfMgr confMgr = ConfMgr.getInstance();
        return confMgr.isAllowAttendeeViewAllQuestion()
                && confMgr.isAllowAttendeeAnswerQuestion();
    }

    /**
     * Text answers count only when the question is also marked answered, while any recorded live
     * answer or any ongoing live answering is enough on its own.
     */
    public static boolean isAnswered(@NonNull ZoomQAQuestion question) {
        if ((question.hasTextAnswers() && question.isMarkedAsAnswered())
                || question.hasLiveAnswers()
                || question.getLiveAnsweringCount() > 0) {
            return true;
        }
        return false;
    }

    public static boolean isLiveAnswerPending(@NonNull ZoomQAQuestion question) {
        if (!question.hasLiveAnswers() && question.amILiveAnswering()) {
            return true;
        }

        return false;
    }

    public static boolean isBeingLiveAnswered(@NonNull ZoomQAQuestion question) {
        if (question.hasLiveAnswers()
                || (!question.amILiveAnswering() && question.getLiveAnsweringCount() > 0)
                || (question.amILiveAnswering() && question.getLiveAnsweringCount() > 1)) {
            return true;
        }
        return false;
    }

    /**
     * A missing component gives 0, and a mode matching none of the five listed modes falls back to
     * the total question count.
     */
    public static int getQuestionCountForMode(int mode) {
        ZoomQAComponent component = ConfMgr.getInstance().getQAComponent();
        if (component == null) {
            return 0;
        }

        if (mode == ZMQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS.ordinal()) {
            return component.getQuestionCount();
        } else if (mode == ZMQuestionsMode.MODE_ATTENDEE_MY_QUESTIONS.ordinal()) {
            return component.getMyQuestionCount();
        } else if (mode == ZMQuestionsMode.MODE_OPEN_QUESTIONS.ordinal()) {
            return component.getOpenQuestionCount();
        } else if (mode == ZMQuestionsMode.MODE_ANSWERED_QUESTIONS.ordinal()) {
            return component.getAnsweredQuestionCount();
        } else if (mode == ZMQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
            return component.getDismissedQuestionCount();
        }
        return component.getQuestionCount();
    }

    /**
     * Returns null when the component is missing and an empty list for any mode other than the two
     * attendee modes. The map is used only for its keys: a question is expanded when its id is a
     * key.
     */
    @Nullable
    public static List<QuestionListItem> getAttendeeQuestionItems(int mode,
                                                                   @NonNull HashMap<String, String> expandedItemIds) {
        ZoomQAComponent component = ConfMgr.getInstance().getQAComponent();
        if (component == null) {
            return null;
        }

        ArrayList<QuestionListItem> entries = new ArrayList();
        if (mode == ZMQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS.ordinal()) {
            int count = component.getQuestionCount();
            for (int i = 0; i < count; i++) {
                ZoomQAQuestion item = component.getQuestionAt(i);
                // Unreadable entries are logged and skipped so one bad index does not stop the
                // rest of the list.
                if (item == null) {
                    ZMLog.b(QuestionListBuilder.class.getName(),
                            "getZoomQuestionsForAttendee, cannot get question %d, mMode=%d",
                            i, ZMQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS.ordinal());
                    continue;
                }
                int status = item.getState();
                // Questions in state 3 or 4 are left out of the attendee lists.
                if (status == 3 || status == 4) {
                    continue;
                }

                String id = item.getItemID();
                boolean expanded = id != null && expandedItemIds.containsKey(id);
                // The separator flag is false only for the last index of the source list, so the
                // final question gets no DismissedStatusItem.
                addQuestionEntries(entries, item, expanded, i != count - 1);
            }
        } else if (mode == ZMQuestionsMode.MODE_ATTENDEE_MY_QUESTIONS.ordinal()) {
            int count = component.getMyQuestionCount();
            for (int i = 0; i < count; i++) {
                ZoomQAQuestion item = component.getMyQuestionAt(i);
                if (item == null) {
                    ZMLog.b(QuestionListBuilder.class.getName(),
                            "getZoomQuestionsForAttendee, cannot get question %d, mMode=%d",
                            i, ZMQuestionsMode.MODE_ATTENDEE_MY_QUESTIONS.ordinal());
                    continue;
                }
                int status = item.getState();
                if (status == 3 || status == 4) {
                    continue;
                }

                String id = item.getItemID();
                boolean expanded = id != null && expandedItemIds.containsKey(id);
                addQuestionEntries(entries, item, expanded, i != count - 1);
            }
        }


        return entries;
    }

    /**
     * Panel counterpart of getAttendeeQuestionItems for the open, answered and dismissed modes,
     * with the same null and empty-list results; it also drops questions marked as deleted and
     * uses the dismissable row builder.
     */
    @Nullable
    public static List<QuestionListItem> getPanelQuestionItems(int mode,
                                                           @NonNull HashMap<String, String> expandedItemIds) {
        ZoomQAComponent component = ConfMgr.getInstance().getQAComponent();
        if (component == null) {
            return null;
        }

        ArrayList<QuestionListItem> entries = new ArrayList();
        if (mode == ZMQuestionsMode.MODE_OPEN_QUESTIONS.ordinal()) {
            int count = component.getOpenQuestionCount();
            for (int i = 0; i < count; i++) {
                ZoomQAQuestion item = component.getOpenQuestionAt(i);
                if (item == null) {
                    ZMLog.b(QuestionListBuilder.class.getName(),
                            "getZoomQuestionsForAttendee, cannot get question %d, mMode=%d",
                            i, ZMQuestionsMode.MODE_OPEN_QUESTIONS.ordinal());
                    continue;
                }
                int status = item.getState();
                if (status == 3 || status == 4 || item.isMarkedAsDeleted()) {
                    continue;
                }

                String id = item.getItemID();
                boolean expanded = id != null && expandedItemIds.containsKey(id);
                addDismissableQuestionEntries(entries, item, expanded, i != count - 1, false);
            }
        } else if (mode == ZMQuestionsMode.MODE_ANSWERED_QUESTIONS.ordinal()) {
            int count = component.getAnsweredQuestionCount();
            for (int i = 0; i < count; i++) {
                ZoomQAQuestion item = component.getAnsweredQuestionAt(i);
                if (item == null) {
                    ZMLog.b(QuestionListBuilder.class.getName(),
                            "getZoomQuestionsForAttendee, cannot get question %d, mMode=%d",
                            i, ZMQuestionsMode.MODE_ANSWERED_QUESTIONS.ordinal());
                    continue;
                }
                int status = item.getState();
                if (status == 3 || status == 4 || item.isMarkedAsDeleted()) {
                    continue;
                }

                String id = item.getItemID();
                boolean expanded = id != null && expandedItemIds.containsKey(id);
                addDismissableQuestionEntries(entries, item, expanded, i != count - 1, false);
            }
        } else if (mode == ZMQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
            int count = component.getDismissedQuestionCount();
            for (int i = 0; i < count; i++) {
                ZoomQAQuestion item = component.getDismissedQuestionAt(i);
                if (item == null) {
                    ZMLog.b(QuestionListBuilder.class.getName(),
                            "getZoomQuestionsForAttendee, cannot get question %d, mMode=%d",
                            i, ZMQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal());
                    continue;
                }
                int status = item.getState();
                if (status == 3 || status == 4 || item.isMarkedAsDeleted()) {
                    continue;
                }

                String id = item.getItemID();
                boolean expanded = id != null && expandedItemIds.containsKey(id);
                // Only the dismissed mode passes true as the last argument, which suppresses both
                // prompt cards for those questions.
                addDismissableQuestionEntries(entries, item, expanded, i != count - 1, true);
            }
        }

        return entries;
    }

    @Nullable
    public static String getLiveAnsweringNames(@NonNull Context context,
                                               @NonNull ZoomQAQuestion question) {
        ZoomQAComponent component = ConfMgr.getInstance().getQAComponent();
        if (component == null) {
            return null;
        }
        StringBuffer liveAnsweringNames = new StringBuffer();
        // reorder, add 'you' at the first place.
        if (question.amILiveAnswering()) {
            liveAnsweringNames.append(context.getString(R.string.zm_lbl_content_you));
        }

        int count = question.getLiveAnsweringCount();
        if (count > 0) {
            // append the other live answerers, skipping myself
            for (int index = 0; index < count; index++) {
                String jid = question.getLiveAnsweringJIDAt(index);
                if (component.isJIDMyself(jid)) {
                    continue;
                }
                String name = component.getUserNameByJID(jid);
                // Answerers whose name can't be resolved are left out rather than shown as blanks.
                if (MonitorUtil.isEmptyOrNull(name)) {
                    continue;
                }
                // The comma goes before every name except the first one appended, which may be the
                // "you" label.
                if (liveAnsweringNames.length() > 0) {
                    liveAnsweringNames.append(",");
                }
                liveAnsweringNames.append(name);
            }
        }
        return liveAnsweringNames.toString();
    }

    /**
     * Add question and all related answers to the list
     * 1 question card + More Answers Card (answers > 2)
     */
    public static void addQuestionEntries(@NonNull List<QuestionListItem> entries,
                                          @NonNull ZoomQAQuestion question,
                                          boolean expanded, boolean addSeparator) {
        // add question to the list
        entries.add(new QuestionHeaderItem(question.getItemID(), question));

        // Cards are added in this order: header, live-answering card, answer cards, more-answers
        // card, separator; the list adapter receives them in that sequence.
        boolean isDismissed = question.isMarkedAsDismissed();
        if (isBeingLiveAnswered(question)) {
            // live answer is in progress
            entries.add(new LiveAnsweringItem(question.getItemID(), question));
        }

        int answerCount = question.getAnswerCount();
        int displayableCount = 0;
        boolean moreAnswers = false;
        if (answerCount > 0) {
            for (int i = 0; i < answerCount; i++) {
                ZoomQAAnswer answer = question.getAnswerAt(i);
                // Null answers, live answers and deleted answers are not counted, so
                // displayableCount covers only text answers that can be shown.
                if (answer == null) {
                    continue;
                }
                if (answer.isLiveAnswer() || answer.isMarkedAsDeleted()) {
                    continue;
                }
                displayableCount += 1;

                // Every displayable answer past the limit sets moreAnswers, but is added only when
                // expanded; for example with 4 displayable answers collapsed, answers 1 and 2 are
                // added and the more-answers card reports 4.
                if (displayableCount > MAX_VISIBLE_ANSWERS) {
                    moreAnswers = true;

                    if (!expanded) {
                        continue;
                    }
                }

                // The raw index i is passed, not the displayable position, so each card points at
                // the right answer even when skipped answers come before it.
                entries.add(new AnswerItem(question.getItemID(), question, i));
            }

            // The more-answers card appears when answers were hidden or could be hidden, or when
            // the attendee may still add an answer to a question that is not dismissed; if every
            // answer was filtered out it carries a count of 0.
            if (moreAnswers || (canAttendeeAnswer() && !isDismissed)) {
                entries.add(new MoreAnswersItem(question.getItemID(), question, moreAnswers, displayableCount));
            }
        } else {
            // With no answers at all the card is only an entry point for answering, so moreAnswers
            // is false and the count passed is 1.
            if (canAttendeeAnswer() && !isDismissed) {
                entries.add(new MoreAnswersItem(question.getItemID(), question, false, 1));
            }
        }

        if (addSeparator) {
            entries.add(new DismissedStatusItem(question.getItemID(), question));
        }
    }

    /**
     * Add question and all related answers to the list
     * 1 question card + answer cards + summary card (answers > 2) + prompt card (unless dismissed)
     */
    public static void addDismissableQuestionEntries(@NonNull List<QuestionListItem> entries,
                                          @NonNull ZoomQAQuestion question,
                                          boolean expanded, boolean addSeparator,
                                          boolean enablePriorityFeature) {
        entries.add(new QuestionHeaderItem(question.getItemID(), question));
        if (isBeingLiveAnswered(question)) {
            entries.add(new LiveAnsweringItem(question.getItemID(), question));
        }

        int answerCount = question.getAnswerCount();
        int displayableAnswers = 0;
        boolean hasMoreAnswers = false;
        if (answerCount > 0) {
            for (int i = 0; i < answerCount; i++) {
                ZoomQAAnswer answer = question.getAnswerAt(i);
                if (answer == null) {
                    continue;
                }
                if (answer.isLiveAnswer() || answer.isMarkedAsDeleted()) {
                    continue;
                }
                displayableAnswers += 1;

                // The same limit and expanded rule as in addQuestionEntries decide which answer
                // cards are added.
                if (displayableAnswers > MAX_VISIBLE_ANSWERS) {
                    hasMoreAnswers = true;

                    if (!expanded) {
                        continue;
                    }
                }

                entries.add(new AnswerItem(question.getItemID(), question, i));
            }
        }

        // The summary card appears only when there are more than MAX_VISIBLE_ANSWERS displayable
        // answers, whether or not the question is expanded, and carries the full displayable
        // count.
        if (hasMoreAnswers) {
            entries.add(new AnswerSummaryItem(question.getItemID(), question, displayableAnswers));
        }

        // At most one prompt card is added: the live-answer prompt while my live answer is
        // pending, otherwise the upvote prompt, and neither when enablePriorityFeature is true.
        if (isLiveAnswerPending(question) && !enablePriorityFeature) {
            entries.add(new LiveAnswerPromptItem(question.getItemID(), question));
        } else if (!enablePriorityFeature) {
            entries.add(new UpvotePromptItem(question.getItemID(), question));
        }

        if (addSeparator) {
            entries.add(new DismissedStatusItem(question.getItemID(), question));
        }
    }
}
