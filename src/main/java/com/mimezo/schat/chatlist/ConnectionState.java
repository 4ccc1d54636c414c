package com.mimezo.schat.chatlist;

/**
 * The chat list's link to the IM server.
 */
public enum ConnectionState {
    Connected, NoNetwork, Disconnected, Connecting, Loading, LoginFailed
}
