package conf.meeting.data;

public final class ConfConstants {
    /** Participants on the participant list's first page. */
    public static final int PLIST_PAGE_SIZE = 5;

    private ConfConstants() {
    }
}
