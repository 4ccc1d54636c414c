package upload.metrics.report.core.client;

import com.quanorio.csa.base.ServerHost;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the app's metric reports to the report server, in order, on its own thread: one POST of
 * {"version","typeId","chId","data":[rows]} per call. A report that cannot be sent is dropped.
 */
public final class ReportSdk {
    static final String REPORT_URL = "https://metrics.report.example/metrics/report";
    private static final ReportSdk INSTANCE = new ReportSdk();

    private final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ReportSdk");
        thread.setDaemon(true);
        return thread;
    });

    public static ReportSdk getInstance() {
        return INSTANCE;
    }

    public void report(HashMap<String, String> data, String version, String typeId, String chId) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        list.add(new HashMap<>(data));
        reportList(list, version, typeId, chId);
    }

    public void reportList(ArrayList<HashMap<String, String>> list, String version, String typeId, String chId) {
        JSONArray rows = new JSONArray();
        for (Map<String, String> row : list) {
            rows.put(new JSONObject(row));
        }
        final String body;
        try {
            body = new JSONObject().put("version", version).put("typeId", typeId).put("chId", chId).put("data", rows).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        sender.execute(() -> post(body));
    }

    private static void post(String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ServerHost.resolve(REPORT_URL)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
        } catch (IOException | RuntimeException e) {
            // the report is lost; the app goes on
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
