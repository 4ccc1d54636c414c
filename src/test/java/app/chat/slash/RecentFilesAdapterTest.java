/*
 * Tests of how RecentFilesAdapter builds its rows: files under month header rows, a history note
 * after them, and a time filter that decides which files and whether the note are shown. The
 * helpers make three files shared in session "s", each with an upload time and a share time for
 * each session, and rows() flattens the rows into header labels, file ids and the note. Each unit
 * test calls refreshRows() after setting files or a filter and before reading rows or counts.
 */
package app.chat.slash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrozo.videobox.view.mm.MMZoomFile;
import com.mimezo.schat.sdk.chat.ChatService;
import com.quanorio.csa.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecentFilesAdapterTest {
    private static final String HISTORY = "Messages older than 1 year are removed from this device.";

    private static long day(int month, int day) {
        // Noon of the given day keeps every time well inside its month; month is the zero-based
        // Calendar constant.
        return new GregorianCalendar(2024, month, day, 12, 0).getTimeInMillis();
    }

    private static MMZoomFile file(String id, long uploaded, long sharedInSession) {
        // Share times are kept per session, and the adapter is set to "s", so the June "other"
        // entry plays no part in the grouping asserted below.
        return new MMZoomFile(id, "alice@team1", "Alice Wang", 1, uploaded, Map.of("s", sharedInSession, "other", day(Calendar.JUNE, 1)));
    }

    /** Rows as text: a header's label, a file's id, or the history note. */
    private static List<String> rows(RecentFilesAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (RecentFilesAdapter.ListItem row : adapter.getRows()) {
            rows.add(row.viewType == RecentFilesAdapter.TYPE_FILE ? row.file.getWebID() : row.label);
        }
        return rows;
    }

    private static RecentFilesAdapter adapter(boolean sortByUpload) {
        RecentFilesAdapter adapter = new RecentFilesAdapter(RuntimeEnvironment.getApplication(), sortByUpload);
        adapter.setSessionId("s");
        adapter.addOrReplaceFiles(List.of(
                file("c", day(Calendar.FEBRUARY, 1), day(Calendar.FEBRUARY, 10)),
                file("a", day(Calendar.JANUARY, 5), day(Calendar.MARCH, 20)),
                file("b", day(Calendar.MARCH, 30), day(Calendar.MARCH, 2))));
        return adapter;
    }

    @Test
    public void theChatsImagesPageShowsNewestFirstUnderMonthsWithTheHistoryNote() {
        AppDriver app = new AppDriver();
        app.start(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatService.EXTRA_SESSION_ID, "design@team1"));
        app.click("btn_chat_files");
        RecentFilesAdapter adapter = ((ChatFilesActivity) app.current()).adapter;
        List<String> rows = rows(adapter);
        // the 500-day-old file is past the year of history kept
        assertEquals(List.of("f1", "f2", "f3"), rows.stream().filter(r -> r.startsWith("f")).toList());
        assertEquals(RecentFilesAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals(HISTORY, rows.get(rows.size() - 1));
        assertEquals(RecentFilesAdapter.TYPE_FOOTER, adapter.getItemViewType(adapter.getItemCount() - 1));
        // The note has to appear in the rendered view dump as a quoted text value, not only in the
        // adapter rows.
        assertTrue(app.dump().contains("\"" + HISTORY + "\""));
    }

    @Test
    public void filesAreGroupedByTheMonthTheyWereSharedInTheSession() {
        RecentFilesAdapter adapter = adapter(false);
        adapter.refreshRows();
        // Grouped by share time in "s", newest first: a was shared later in March than b, and c in
        // February, so March holds a then b.
        assertEquals(List.of("2024-3", "a", "b", "2024-2", "c"), rows(adapter));
        // rows plus the footer
        assertEquals(6, adapter.getItemCount());

        // sorted by upload time, a month comes back under a second header when the order leaves it
        adapter = adapter(true);
        adapter.refreshRows();
        // By upload time the order is b, c, a, but a was shared in March, so its month comes back
        // under a second header after February.
        assertEquals(List.of("2024-3", "b", "2024-2", "c", "2024-3", "a"), rows(adapter));
    }

    @Test
    public void theHistoryNoteFollowsTheFilesKeptByTheFilter() {
        RecentFilesAdapter adapter = adapter(false);
        // With the first of March as the cutoff and the flag true, c's February share drops out
        // and the note still closes the list.
        adapter.setFilter(day(Calendar.MARCH, 1), true);
        adapter.refreshRows();
        assertEquals(List.of("2024-3", "a", "b", HISTORY), rows(adapter));

        adapter.setFilter(day(Calendar.APRIL, 1), true);
        adapter.refreshRows();
        // A cutoff past every share time with the flag true leaves no files, and then neither
        // headers nor the note remain, so the count is 0.
        assertEquals(List.of(), rows(adapter));
        assertEquals(0, adapter.getItemCount());

        adapter.setFilter(day(Calendar.APRIL, 1), false);
        adapter.refreshRows();
        // With the flag false the same cutoff keeps five rows, matching two headers and three
        // files.
        assertEquals(5, rows(adapter).size());
    }
}
