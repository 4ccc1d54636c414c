package lib.chat.ui.model;

/**
 * How a chat page is opened: from which entry (for statistics), and the title to show when the
 * session has no name yet.
 */
public class OpenChatParams {
    private final String source;
    private final String title;

    public OpenChatParams(String source) {
        this(source, null);
    }

    public OpenChatParams(String source, String title) {
        this.source = source;
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }
}
