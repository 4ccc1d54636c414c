package app.im.directory;

/**
 * Per-row state a participant row keeps for its view.
 */
public class UserItemHolder {
}
