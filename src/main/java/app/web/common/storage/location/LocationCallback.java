package app.web.common.storage.location;

public interface LocationCallback {

    void onLocated(String lat, String lng, String name, String extra);

    void onFailed();
}
