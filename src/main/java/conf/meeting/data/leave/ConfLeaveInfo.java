package conf.meeting.data.leave;

/**
 * What a meeting leave carries: the error code, whether to offer a problem report, the live stream to watch.
 */
public class ConfLeaveInfo {
    private boolean needReportProblem;
    private String liveStreamUrl;
    private int errorCode;

    public boolean isNeedReportProblem() { return needReportProblem; }
    public void setNeedReportProblem(boolean need) { needReportProblem = need; }
    public String getLiveStreamUrl() { return liveStreamUrl; }
    public void setLiveStreamUrl(String url) { liveStreamUrl = url; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int code) { errorCode = code; }
}
