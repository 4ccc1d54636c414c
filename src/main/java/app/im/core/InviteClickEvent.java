package app.im.core;

/** The invite row of the external contacts was clicked. */
public final class InviteClickEvent {
}
