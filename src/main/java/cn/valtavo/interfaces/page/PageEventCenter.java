package cn.valtavo.interfaces.page;

import android.content.Context;

import cn.valtavo.message.ChatMessage;
import cn.valtavo.message.PersonnelBean;

import java.util.List;

import lib.json.util.JsonUtil;

/**
 * The meeting module's facade to the host app: the page entries of YPageController, the host's
 * messaging, contact picker and meeting cards, and the listeners the host registers.
 */
public class PageEventCenter extends YPageController {
    public static PageEventCenter mPageEventCenter;

    /** Makes the meeting card the host app shows in its chat; null when the host has none. */
    public MeetingCard mMeetingCard;

    public ContactsCallback contactsCallback;
    public ReceiveMessageEvent receiveMessageEvent;
    public PageEventListener pageEventListener;
    public MessageEvent messageEvent;

    public static PageEventCenter getNetInstance() {
        synchronized (PageEventCenter.class) {
            if (mPageEventCenter == null) {
                mPageEventCenter = new PageEventCenter();
            }
            return mPageEventCenter;
        }
    }

    /** A call or meeting message from the host app, as JSON of a ChatMessage. */
    public void receiveMessage(Context context, PersonnelBean sender, String json, String code) {
        receiveMessage(context, sender, JsonUtil.fromJson(json, ChatMessage.class), code);
    }

    /** Sends a message (JSON of a ChatMessage, with a text to show) to the users through the host app. */
    public void sendMessage(List<PersonnelBean> toUsers, String json, String text, boolean needCallback) {
        if (messageEvent != null) {
            messageEvent.sendChatMessage(toUsers, json, text, needCallback);
        }
    }

    /** Opens the host app's contact picker; the choice comes back through the ContactsCallback. */
    public void startContactPage(List<PersonnelBean> selected, int selectNum) {
        if (pageEventListener != null) {
            pageEventListener.startContactsPage(selected, selectNum);
        }
    }

    public void setContactsCallback(ContactsCallback callback) {
        contactsCallback = callback;
    }

    public void setReceiveMessageEvent(ReceiveMessageEvent event) {
        receiveMessageEvent = event;
    }

    public void registerPageEventListener(PageEventListener listener) {
        pageEventListener = listener;
    }

    public void registerMessageListener(MessageEvent listener) {
        messageEvent = listener;
    }

    public interface MeetingCard {
        void createMeetingCard(List<PersonnelBean> members, String json, String topic, String subtitle, String deeplink,
                               String meetingId);
    }

    public interface ContactsCallback {
        void sendSelectedContacts(List<PersonnelBean> personnels);
    }

    public interface ReceiveMessageEvent {
        void getChatMessage(PersonnelBean user, String jsonEntity);
    }

    public interface PageEventListener {
        void startContactsPage(List<PersonnelBean> existList, int selectNum);
    }

    public interface MessageEvent {
        void sendChatMessage(List<PersonnelBean> to, String msgId, String content, boolean needCallback);
    }
}
