package logo;

/** A server reply whose status was not 200. */
public class StatusException extends ParseException2 {
    public final String statusCode;

    public StatusException(String statusCode, String response) {
        super(ErrorCode.STATUS_ERROR.withDetail("status = " + statusCode + ", response = " + response));
        this.statusCode = statusCode;
    }
}
