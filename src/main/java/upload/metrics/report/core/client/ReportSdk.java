package upload.metrics.report.core.client;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.jd.amon.sdk.JdBaseReporter.db.DbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.LogRecord;
import app.log.db.BaseTable;
import app.net.report.BaseHttpClient;
import app.net.report.ReportClient;

/**
 * Sends the app's metric reports: each report becomes rows of the report table (SQLite), with its
 * version, typeId and chId, and the rows go to the report server in signed batches (ReportClient),
 * oldest first, on the SDK's own thread. Rows leave the table once the server took them; after a
 * failure they wait for the next report.
 */
public final class ReportSdk {
    public static final int BATCH_SIZE = 50;
    private static final ReportSdk INSTANCE = new ReportSdk();

    private final ExecutorService sender = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ReportSdk");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Context context;
    private volatile BaseTable table;

    public static ReportSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.table = new BaseTable(this.context, DbHelper.REPORT_TABLE);
        table.cleanObsolete();
    }

    public AppInfo getAppInfo() {
        return new AppInfo(context);
    }

    public void report(HashMap<String, String> data, String version, String typeId, String chId) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        list.add(data);
        reportList(list, version, typeId, chId);
    }

    public void reportList(ArrayList<HashMap<String, String>> list, String version, String typeId, String chId) {
        if (table == null) {
            return;
        }
        final List<HashMap<String, String>> rows = new ArrayList<>();
        for (HashMap<String, String> data : list) {
            HashMap<String, String> row = new HashMap<>(data);
            row.put("version", version);
            row.put("typeId", typeId);
            row.put("chId", chId);
            rows.add(row);
        }
        sender.execute(() -> {
            table.insertMapBatch(rows, typeId);
            upload();
        });
    }

    /** Sends the buffered rows batch by batch until the table is empty or a batch fails. */
    public void upload() {
        boolean sent = true;
        while (sent) {
            ArrayList<LogRecord> records = table.loadRecords((long) BATCH_SIZE);
            if (records.isEmpty()) {
                return;
            }
            JSONArray data = new JSONArray();
            for (LogRecord record : records) {
                try {
                    data.put(new JSONObject(record.getData()));
                } catch (JSONException e) {
                    data.put(record.getData());
                }
            }
            final boolean[] ok = {false};
            ReportClient client = new ReportClient();
            client.upload(data, context);
            client.setCallback(new BaseHttpClient.Callback() {
                @Override
                public void onSuccess(String response) {
                    ok[0] = true;
                }

                @Override
                public void onFailure() {
                }
            });
            client.doRequest();
            sent = ok[0];
            if (sent) {
                table.deleteRange(Long.parseLong(records.get(0).getId()),
                        Long.parseLong(records.get(records.size() - 1).getId()));
            }
        }
    }

    /** The app's version facts sent with each upload. */
    public static class AppInfo {
        private final String build;
        private final String clientVersion;

        AppInfo(Context context) {
            String code = "";
            String name = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                code = String.valueOf(info.versionCode);
                name = info.versionName;
            } catch (Exception e) {
                // an unknown package reports empty versions
            }
            build = code;
            clientVersion = name;
        }

        public String getBuild() {
            return build;
        }

        public String getClientVersion() {
            return clientVersion;
        }
    }
}
