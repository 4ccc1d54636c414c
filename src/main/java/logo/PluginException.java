package logo;

import java.io.IOException;

/** A failure of the fingerprint module, carrying its ErrorCode. */
public class PluginException extends IOException {
    private final ErrorCode errorCode;

    public PluginException(ErrorCode errorCode) {
        super(errorCode.toString(), errorCode.getCause());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
