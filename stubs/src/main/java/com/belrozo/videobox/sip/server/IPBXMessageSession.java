// Stand-in for one PBX (SMS) conversation of the SIP engine: its owner (this phone's number), the
// other participants and the messages.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.ArrayList;
import java.util.List;

public class IPBXMessageSession {
    String id;
    PTAppProtos.PBXMessageContact owner;
    final List<PTAppProtos.PBXMessageContact> participants = new ArrayList<>();
    final List<IPBXMessage> messages = new ArrayList<>();

    public String getId() { return id; }

    public PTAppProtos.PBXMessageContact getOwner() { return owner; }

    public List<PTAppProtos.PBXMessageContact> getParticipants() { return participants; }

    public IPBXMessage getMessageById(String messageId) {
        for (IPBXMessage message : messages) {
            if (message.id.equals(messageId)) {
                return message;
            }
        }
        return null;
    }

    int unread() {
        int count = 0;
        for (IPBXMessage message : messages) {
            if (!message.read && message.direction == 0) {
                count++;
            }
        }
        return count;
    }

    boolean hasMembers(List<String> numbers) {
        if (numbers == null || numbers.size() != participants.size()) {
            return false;
        }
        for (PTAppProtos.PBXMessageContact contact : participants) {
            if (!numbers.contains(contact.getPhoneNumber())) {
                return false;
            }
        }
        return true;
    }
}
