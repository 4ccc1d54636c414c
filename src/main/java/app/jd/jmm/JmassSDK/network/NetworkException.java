/*
 * Exception that carries an integer error category along with its message or cause, read through
 * getErrorType. The constructors that take an errorType set the category. The others keep the
 * default, which is network. The category can still be changed after construction through
 * setErrorType.
 */
package app.jd.jmm.JmassSDK.network;

public class NetworkException extends Exception {

    //默认为网络异常
    public int mErrorType = ErrorType.ERROR_TYPE_NETWORK;

    public NetworkException(Throwable cause, int errorType) {
        super(cause);
        mErrorType = errorType;
    }

    public int getErrorType() {
        return mErrorType;
    }

    public void setErrorType(int errorType) {
        mErrorType = errorType;
    }

    public NetworkException(String message, int errorType) {
        super(message);
        mErrorType = errorType;
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }

    /**
     * These are the only category values defined here, but mErrorType is a plain int, so any value
     * is accepted.
     */
    public interface ErrorType {
        int ERROR_TYPE_NETWORK = 0;
        int ERROR_TYPE_SERVER = 1; // 服务器返回错误码
        int ERROR_TYPE_DATA = 2; // 数据错误
    }
}
