// Stand-in for the SDK's chat session (native in the original): one conversation with a buddy or
// a group, its last message and its pin and mute marks.
package com.belrozo.videobox.ptapp.mm;

public final class ZoomChatSession {
    private final String id;
    private final String name;
    private final boolean group;
    private final String lastMessage;
    private final long lastMessageTime;
    private boolean top;
    private boolean mute;

    ZoomChatSession(String id, String name, boolean group, String lastMessage, long lastMessageTime, boolean top, boolean mute) {
        this.id = id;
        this.name = name;
        this.group = group;
        this.lastMessage = lastMessage;
        this.lastMessageTime = lastMessageTime;
        this.top = top;
        this.mute = mute;
    }

    public String getSessionId() {
        return id;
    }

    public String getSessionName() {
        return name;
    }

    public boolean isGroup() {
        return group;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
