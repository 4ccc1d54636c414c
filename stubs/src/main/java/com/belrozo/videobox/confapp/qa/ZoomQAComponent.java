// Stand-in for the meeting engine's webinar Q&A component: the questions of the joined webinar
// (seeded from qa.json beside it, by meeting id) and those asked during it, kept in memory. It knows
// no Q&A-only participants (everyone is a meeting user here).
package com.belrozo.videobox.confapp.qa;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ZoomQAComponent {
    private final List<ZoomQAQuestion> questions = new ArrayList<>();
    private final java.util.Map<String, String> names = new java.util.HashMap<>();
    public boolean allowViewAll, allowUpvote, allowAnswer;

    /** Loads the webinar's questions and settings (none for other meetings); null clears them. */
    public void load(MeetingInfoProtos.MeetingInfoProto meeting) {
        questions.clear();
        names.clear();
        allowViewAll = allowUpvote = allowAnswer = false;
        if (meeting == null || meeting.getExtendMeetingType() != 2) {
            return;
        }
        try (InputStream in = ZoomQAComponent.class.getResourceAsStream("qa.json")) {
            JSONObject webinar = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject(meeting.getId());
            if (webinar == null) {
                return;
            }
            allowViewAll = webinar.optBoolean("allowViewAll");
            allowUpvote = webinar.optBoolean("allowUpvote");
            allowAnswer = webinar.optBoolean("allowAnswer");
            JSONArray list = webinar.getJSONArray("questions");
            for (int i = 0; i < list.length(); i++) {
                JSONObject q = list.getJSONObject(i);
                ZoomQAQuestion question = new ZoomQAQuestion(this, "q" + (i + 1), q.getString("jid"), q.getString("name"), q.getString("text"));
                names.put(question.senderJid, question.senderName);
                question.markedAnswered = q.optBoolean("answered");
                question.dismissed = q.optBoolean("dismissed");
                question.upvotes = q.optInt("upvotes");
                JSONArray answers = q.optJSONArray("answers");
                for (int j = 0; answers != null && j < answers.length(); j++) {
                    JSONObject a = answers.getJSONObject(j);
                    ZoomQAAnswer answer = new ZoomQAAnswer(question.itemId + "a" + (j + 1), a.getString("jid"), a.getString("name"),
                            a.optString("text"), a.optBoolean("live"));
                    answer.deleted = a.optBoolean("deleted");
                    names.put(answer.senderJid, answer.senderName);
                    question.answers.add(answer);
                }
                JSONArray live = q.optJSONArray("liveAnswering");
                for (int j = 0; live != null && j < live.length(); j++) {
                    question.liveAnswering.add(live.getString(j));
                }
                questions.add(question);
            }
        } catch (Exception e) {
            throw new IllegalStateException("qa.json", e);
        }
    }

    /** My Q&A id: my node id while I am in the meeting. */
    public String getMyJID() {
        CmmUser me = ConfMgr.getInstance().getMyself();
        return me == null ? "" : "u" + me.getNodeId() + "@conf";
    }

    public boolean isJIDMyself(String jid) { return jid != null && jid.equals(getMyJID()); }

    public String getUserNameByJID(String jid) {
        if (isJIDMyself(jid)) {
            return ConfMgr.getInstance().getMyself().getScreenName();
        }
        return names.get(jid);
    }

    public long getUserNodeIDByJID(String jid) { return 0; }
    public ZoomQABuddy getBuddyByID(String jid) { return null; }
    public ZoomQABuddy getBuddyByNodeID(long nodeId) { return null; }

    /** Asks a question in the joined webinar; returns its id, null when it cannot be asked. */
    public String addQuestion(String text, boolean anonymous) {
        CmmUser me = ConfMgr.getInstance().getMyself();
        if (me == null || !ConfMgr.getInstance().getConfContext().isWebinar() || text == null || text.trim().isEmpty()) {
            return null;
        }
        ZoomQAQuestion question = new ZoomQAQuestion(this, "q" + (questions.size() + 1), getMyJID(),
                anonymous ? "" : me.getScreenName(), text.trim());
        questions.add(question);
        return question.itemId;
    }

    /** A panelist's typed answer; the question then counts as answered. */
    public boolean answerQuestion(String questionId, String text) {
        ZoomQAQuestion question = (ZoomQAQuestion) getQuestionByID(questionId);
        CmmUser me = ConfMgr.getInstance().getMyself();
        if (question == null || me == null || text == null || text.trim().isEmpty()) {
            return false;
        }
        question.answers.add(new ZoomQAAnswer(questionId + "a" + (question.answers.size() + 1), getMyJID(), me.getScreenName(), text.trim(), false));
        question.markedAnswered = true;
        return true;
    }

    public boolean dismissQuestion(String questionId) {
        ZoomQAQuestion question = (ZoomQAQuestion) getQuestionByID(questionId);
        if (question == null || question.dismissed) {
            return false;
        }
        question.dismissed = true;
        return true;
    }

    public ZoomQABasicItem getQuestionByID(String id) {
        for (ZoomQAQuestion q : questions) {
            if (q.itemId.equals(id)) {
                return q;
            }
        }
        return null;
    }

    public ZoomQABasicItem getAnswerByID(String id) {
        for (ZoomQAQuestion q : questions) {
            for (ZoomQAAnswer a : q.answers) {
                if (a.itemId.equals(id)) {
                    return a;
                }
            }
        }
        return null;
    }

    private List<ZoomQAQuestion> mine() {
        List<ZoomQAQuestion> result = new ArrayList<>();
        for (ZoomQAQuestion q : questions) {
            if (isJIDMyself(q.senderJid)) {
                result.add(q);
            }
        }
        return result;
    }

    private static boolean answered(ZoomQAQuestion q) {
        return q.markedAnswered || q.hasLiveAnswers();
    }

    /** 0 open, 1 answered, 2 dismissed. */
    private List<ZoomQAQuestion> byState(int which) {
        List<ZoomQAQuestion> result = new ArrayList<>();
        for (ZoomQAQuestion q : questions) {
            int state = q.dismissed ? 2 : answered(q) ? 1 : 0;
            if (state == which) {
                result.add(q);
            }
        }
        return result;
    }

    private static ZoomQAQuestion at(List<ZoomQAQuestion> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** All questions an attendee sees: everyone's when allowed, else only mine. */
    public int getQuestionCount() { return allowViewAll ? questions.size() : mine().size(); }
    public ZoomQAQuestion getQuestionAt(int index) { return at(allowViewAll ? questions : mine(), index); }
    public int getMyQuestionCount() { return mine().size(); }
    public ZoomQAQuestion getMyQuestionAt(int index) { return at(mine(), index); }
    public int getOpenQuestionCount() { return byState(0).size(); }
    public ZoomQAQuestion getOpenQuestionAt(int index) { return at(byState(0), index); }
    public int getAnsweredQuestionCount() { return byState(1).size(); }
    public ZoomQAQuestion getAnsweredQuestionAt(int index) { return at(byState(1), index); }
    public int getDismissedQuestionCount() { return byState(2).size(); }
    public ZoomQAQuestion getDismissedQuestionAt(int index) { return at(byState(2), index); }
}
