package logo;

/** A server reply that could not be read. */
public class ParseException2 extends PluginException {
    public ParseException2(ErrorCode errorCode) {
        super(errorCode);
    }
}
