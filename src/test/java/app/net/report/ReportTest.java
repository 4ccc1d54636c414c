package app.net.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.jd.amon.sdk.JdBaseReporter.db.DbHelper;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.base.ServerHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.log.LogRecord;
import app.log.db.BaseTable;
import stub.server.ReportRoutes;
import upload.metrics.report.core.client.ReportSdk;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BaseTable table = new BaseTable(app, DbHelper.REPORT_TABLE);

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static HashMap<String, String> row(String page) {
        HashMap<String, String> row = new HashMap<>();
        row.put("page", page);
        return row;
    }

    private static boolean received(String page) {
        synchronized (ReportRoutes.INSTANCE) {
            return ReportRoutes.INSTANCE.rows.stream().anyMatch(r -> page.equals(r.optString("page")));
        }
    }

    @Test
    public void reportIsBufferedThenUploadedSigned() throws Exception {
        AppDriver.startServer();
        ReportSdk.getInstance().report(row("MainActivity"), "1.7.7.1", "10", "2");
        await(() -> received("MainActivity"));
        await(() -> table.countRows() == 0);
    }

    @Test
    public void rowsWaitWhileTheServerIsDownAndGoWithTheNextReport() throws Exception {
        AppDriver.startServer();
        synchronized (ReportRoutes.INSTANCE) {
            ReportRoutes.INSTANCE.failNext = 1;
        }
        ReportSdk.getInstance().report(row("first"), "1.7.7.1", "10", "2");
        await(() -> table.countRows() == 1);
        ReportSdk.getInstance().report(row("second"), "1.7.7.1", "10", "2");
        await(() -> received("first") && received("second"));
        await(() -> table.countRows() == 0);
    }

    @Test
    public void unreachableServerIsReportedOnce() {
        app.getSharedPreferences(ServerHost.PREFS, Context.MODE_PRIVATE).edit().putString(ServerHost.KEY, "http://127.0.0.1:1").commit();
        ReportClient client = new ReportClient();
        client.upload(new JSONArray(), app);
        int[] failures = {0};
        client.setCallback(new BaseHttpClient.Callback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailure() {
                failures[0]++;
            }
        });
        client.doRequest();
        assertEquals(1, failures[0]);
    }

    @Test
    public void rowsAreDeletedByIdRangeWrappingPastTheEnd() {
        table.insertBatch(Arrays.asList("a", "b", "c", "d", "e"));
        List<String> ids = new ArrayList<>();
        for (LogRecord record : table.loadRecords(-1L)) {
            ids.add(record.getId());
        }
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), ids);

        assertEquals(2, table.deleteRange(2, 3));
        assertEquals(2, table.deleteRange(5, 1));
        List<LogRecord> left = table.loadRecords(-1L);
        assertEquals(1, left.size());
        assertEquals("d", left.get(0).getData());
        assertEquals(1, table.getSize());
    }
}
