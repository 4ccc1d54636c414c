/*
 * A mutable holder filled one setter at a time, with no getters. Unset fields stay null, 0 or
 * false. No setter checks a value or ties it to another, so any mix of the chat-to flags can be
 * set together.
 */
package app.meeting.control;

import us.zoom.sdk.ZoomSDKChatMessageType;

/**
 * One in-meeting chat message as handed to InMeetingServiceListener.
 */
public class ChatMessage {
    private ZoomSDKChatMessageType chatMessageType;
    /**
     * The text senderId and the numeric senderUserId are stored separately, and neither is derived
     * from the other.
     */
    private String senderId;
    private long senderUserId;
    private String senderName;
    private String content;
    private long time;
    /**
     * The receiver's id and name are independent of the chat-to flags. Nothing here clears them
     * when a broadcast flag is set.
     */
    private long receiverUserId;
    private String receiverName;
    /**
     * Three separate addressing flags, all false until set.
     */
    private boolean chatToAll;
    private boolean chatToAllPanelists;
    private boolean chatToWaitingRoom;

    public void setChatMessageType(ZoomSDKChatMessageType chatMessageType) { this.chatMessageType = chatMessageType; }
    public void setSenderId(String senderId) { this.senderId = senderId; }
    public void setSenderUserId(long senderUserId) { this.senderUserId = senderUserId; }
    public void setSenderName(String senderName) { this.senderName = senderName; }
    public void setContent(String content) { this.content = content; }
    public void setTime(long time) { this.time = time; }
    public void setReceiverUserId(long receiverUserId) { this.receiverUserId = receiverUserId; }
    public void setReceiverName(String receiverName) { this.receiverName = receiverName; }
    public void setChatToAll(boolean chatToAll) { this.chatToAll = chatToAll; }
    public void setChatToAllPanelists(boolean chatToAllPanelists) { this.chatToAllPanelists = chatToAllPanelists; }
    public void setChatToWaitingRoom(boolean chatToWaitingRoom) { this.chatToWaitingRoom = chatToWaitingRoom; }
}
