// Stand-in for the meeting SDK's chat receiver kinds.
package us.zoom.sdk;

public enum ZoomSDKChatMessageType {
    ZoomSDKChatMessageType_To_All, ZoomSDKChatMessageType_To_All_Panelist, ZoomSDKChatMessageType_To_Individual_Panelist,
    ZoomSDKChatMessageType_To_WaitingRoomUsers, ZoomSDKChatMessageType_To_Individual
}
