/*
 * Describes one error as an immutable value: a code, a message, a detail text, a module name and
 * an optional cause. The public constants are shared templates, each with empty detail, module
 * "logo" and no cause. The with* methods and format return a new ErrorCode with one part changed,
 * so adding detail for one report never alters a constant. toString joins the code, the message
 * and, when present, the detail.
 */
package logo;

/**
 * An error of the fingerprint module: a code, a message, and the details a report carries. The
 * with* methods return a changed copy, so the shared constants stay as they are.
 */
public class ErrorCode {
    public static final ErrorCode JNI_LOAD_ERROR = new ErrorCode("1001", "native library not loaded");
    public static final ErrorCode NO_CONNECT_ERROR = new ErrorCode("1002", "no network connection");
    public static final ErrorCode TIMEOUT_ERROR = new ErrorCode("1003", "request timed out");
    public static final ErrorCode COLLECT_ERROR = new ErrorCode("1004", "device info not collected");
    public static final ErrorCode FORMAT_ERROR = new ErrorCode("1005", "bad eid format");
    public static final ErrorCode STORE_ERROR = new ErrorCode("1006", "eid not stored");
    public static final ErrorCode JSON_FORMAT_ERROR = new ErrorCode("1007", "bad json");
    public static final ErrorCode INIT_UNFINISHED = new ErrorCode("1008", "init unfinished");
    public static final ErrorCode UNZIP_ERROR = new ErrorCode("1009", "unzip failed");
    public static final ErrorCode MD5_ERROR = new ErrorCode("1010", "md5 mismatch");
    public static final ErrorCode STATUS_ERROR = new ErrorCode("1011", "server status error");
    public static final ErrorCode UNKNOWN_ERROR = new ErrorCode("1099", "unknown error");
    public static final ErrorCode RETRY_SUCCESS = new ErrorCode("2001", "retry success");

    private final String code;
    private final String message;
    /**
     * Empty for errors made by the public constructor, and toString then leaves it out.
     */
    private final String detail;
    private final String module;
    private final Throwable cause;

    public ErrorCode(String code, String message) {
        // Starts with empty detail, module "logo" and no cause.
        this(code, message, "", "logo", null);
    }

    private ErrorCode(String code, String message, String detail, String module, Throwable cause) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.module = module;
        this.cause = cause;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public String getModule() {
        return module;
    }

    public Throwable getCause() {
        return cause;
    }

    public ErrorCode withDetail(String detail) {
        return new ErrorCode(code, message, detail, module, cause);
    }

    public ErrorCode withMessage(String message) {
        return new ErrorCode(code, message, detail, module, cause);
    }

    public ErrorCode withModule(String module) {
        return new ErrorCode(code, message, detail, module, cause);
    }

    public ErrorCode withCause(Throwable cause) {
        // With a non-null cause the detail becomes the cause's string form; for example,
        // withCause(new IOException("x")) gives detail "java.io.IOException: x". A null cause
        // keeps the old detail but also clears any stored cause.
        return new ErrorCode(code, message, cause == null ? detail : String.valueOf(cause), module, cause);
    }

    /** This error about the given text, e.g. the reply that failed to parse. */
    public ErrorCode format(String text) {
        // Example: JSON_FORMAT_ERROR.format("abc") gives detail "content = abc", and its toString
        // is "1007 bad json: content = abc".
        return withDetail("content = " + text);
    }

    @Override
    public String toString() {
        // With empty detail only the code and message appear, for example "1003 request timed
        // out".
        return code + " " + message + (detail.isEmpty() ? "" : ": " + detail);
    }
}
