/*
 * Copies a contact request's id, index, type and status, and resolves a display name for it. The
 * messenger's buddy name for the requester's jid is preferred over the name carried in the
 * request. Equality and hashing use only the request id, so two items for the same request are
 * equal whatever their names.
 */
package com.belrozo.videobox.view;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomSubscribeRequest;

/**
 * A contact request as the lists show it.
 */
public class ZoomSubscribeRequestItem {
    private String requestId;
    private int requestIndex;
    private int requestType;
    private int requestStatus;
    private String screenName;

    /**
     * A null request gives null. The messenger is dereferenced for any non-null request, so it
     * must not be null.
     */
    public static ZoomSubscribeRequestItem fromSubcribeRequest(ZoomSubscribeRequest request, ZoomMessenger messenger) {
        if (request == null) {
            return null;
        }
        ZoomSubscribeRequestItem item = new ZoomSubscribeRequestItem();
        item.requestId = request.getRequestID();
        item.requestIndex = request.getRequestIndex();
        item.requestType = request.getRequestType();
        item.requestStatus = request.getRequestStatus();
        ZoomBuddy buddy = messenger.getBuddyWithJID(request.getJid());
        // Falls back to the request's own name when the jid does not resolve to a buddy.
        item.screenName = buddy != null ? buddy.getScreenName() : request.getName();
        return item;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getRequestIndex() {
        return requestIndex;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public String getScreenName() {
        return screenName;
    }

    @Override
    public boolean equals(Object obj) {
        // An item with a null request id equals no item.
        return obj instanceof ZoomSubscribeRequestItem && requestId != null
                && requestId.equals(((ZoomSubscribeRequestItem) obj).requestId);
    }

    @Override
    public int hashCode() {
        return requestId == null ? 0 : requestId.hashCode();
    }
}
