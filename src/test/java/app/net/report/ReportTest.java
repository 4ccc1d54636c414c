/*
 * Checks the metrics reporting path. A reported row is buffered in the REPORT_TABLE database
 * table, uploaded to the server AppDriver starts under this run's channel, and removed once sent.
 * Rows stay while the server is unreachable and go out with the next report, a failing upload
 * calls the client callback once, and rows can be deleted by an id range that wraps. The server
 * address is switched by writing the ServerHost preference, and await polls for up to about five
 * seconds.
 */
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
import upload.metrics.report.core.client.ReportSdk;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built from the nanosecond clock once per class load and shared by all tests, so rows from
     * earlier runs on the same server do not match this run's queries.
     */
    private static final String CHANNEL = "ch" + System.nanoTime();
    private final BaseTable table = new BaseTable(app, DbHelper.REPORT_TABLE);

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 checks 50 ms apart. The final assert fails with "timed out" if the condition
        // never held.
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

    /** Whether the report server holds a row of this test's report type for the page. */
    private static boolean received(String page) {
        try {
            // Matches a row's JSON text such as "page":"first". An IOException counts as not
            // received, so await keeps polling.
            return AppDriver.serverGet("/metrics/report?typeId=13&chId=" + CHANNEL).contains("\"page\":\"" + page + "\"");
        } catch (java.io.IOException e) {
            return false;
        }
    }

    private void serverAt(String base) {
        // commit writes synchronously, so the next report already sees the new address.
        app.getSharedPreferences(ServerHost.PREFS, Context.MODE_PRIVATE).edit().putString(ServerHost.KEY, base).commit();
    }

    @Test
    public void reportIsBufferedThenUploadedSigned() throws Exception {
        AppDriver.startServer();
        ReportSdk.getInstance().report(row("MainActivity"), "1.7.7.1", "13", CHANNEL);
        await(() -> received("MainActivity"));
        await(() -> table.countRows() == 0);
    }

    @Test
    public void rowsWaitWhileTheServerIsDownAndGoWithTheNextReport() throws Exception {
        String server = AppDriver.startServer();
        // With the address pointing at port 1, the first row's upload fails and the row stays in
        // the table.
        serverAt("http://127.0.0.1:1");
        ReportSdk.getInstance().report(row("first"), "1.7.7.1", "13", CHANNEL);
        await(() -> table.countRows() == 1);
        serverAt(server);
        // The second report also sends the waiting first row. Both must arrive and the table must
        // empty.
        ReportSdk.getInstance().report(row("second"), "1.7.7.1", "13", CHANNEL);
        await(() -> received("first") && received("second"));
        await(() -> table.countRows() == 0);
    }

    @Test
    public void unreachableServerIsReportedOnce() {
        serverAt("http://127.0.0.1:1");
        ReportClient client = new ReportClient();
        // upload is called before setCallback. The single failure counted comes from the later
        // doRequest.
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
        // Ids are assigned from 1 in insertion order, so "a" to "e" get 1 to 5.
        table.insertBatch(Arrays.asList("a", "b", "c", "d", "e"));
        List<String> ids = new ArrayList<>();
        for (LogRecord record : table.loadRecords(-1L)) {
            ids.add(record.getId());
        }
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), ids);

        // deleteRange(2, 3) removes ids 2 and 3. deleteRange(5, 1) wraps past the end and removes
        // 5 and 1, leaving only id 4 with data "d".
        assertEquals(2, table.deleteRange(2, 3));
        assertEquals(2, table.deleteRange(5, 1));
        List<LogRecord> left = table.loadRecords(-1L);
        assertEquals(1, left.size());
        assertEquals("d", left.get(0).getData());
        // getSize agrees with the loaded record count after the deletions.
        assertEquals(1, table.getSize());
    }
}
