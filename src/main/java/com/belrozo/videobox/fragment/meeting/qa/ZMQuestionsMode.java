package com.belrozo.videobox.fragment.meeting.qa;

/**
 * The Q&A lists: an attendee's all and own questions; a panelist's open, answered and dismissed ones.
 */
public enum ZMQuestionsMode {
    MODE_ATTENDEE_ALL_QUESTIONS, MODE_ATTENDEE_MY_QUESTIONS, MODE_OPEN_QUESTIONS, MODE_ANSWERED_QUESTIONS, MODE_DISMISSED_QUESTIONS
}
