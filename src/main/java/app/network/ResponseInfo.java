package app.network;

/**
 * An answer of the app server: its body.
 */
public class ResponseInfo<T> {
    public final String content;

    public ResponseInfo(String content) {
        this.content = content;
    }
}
