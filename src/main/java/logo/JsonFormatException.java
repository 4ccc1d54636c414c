package logo;

/** A plug-in update reply that is not the expected JSON. */
public class JsonFormatException extends PluginException {
    public JsonFormatException(ErrorCode errorCode) {
        super(errorCode);
    }
}
