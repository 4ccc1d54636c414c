/*
 * Drives the search screen end to end under Robolectric through AppDriver, which starts a local
 * server, launches MainActivity and finds views by their resource id names. The setup clicks
 * search_layout, so every test begins on the search page. The search helper types a keyword and
 * presses enter. Results, history tags and confirm dialogs are then read back from the live views,
 * and the server's /csa/signed record shows the headers the search request carried. Work the app
 * posts is flushed with app.settle or the main looper shadow before each assertion.
 */
package com.quanorio.csa.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jd.sec.LogoManager;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.ui.MainActivity;
import com.quanorio.csa.ui.search.flowlayout.TagFlowLayout;
import com.quanorio.csa.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.HeaderProvider;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private AppDriver app;

    @Before
    public void openSearchFromTheExhibitionTab() throws Exception {
        AppDriver.startServer();
        app = new AppDriver();
        app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.click("search_layout");
    }

    private AppDriver search(String keyword) {
        // Types into search_et and sends enter on the same field. It returns the driver so that
        // calls can be chained.
        return app.type("search_et", keyword).enter("search_et");
    }

    private RecyclerView results() {
        return (RecyclerView) app.view("search_recycler");
    }

    private TagFlowLayout tags() {
        return (TagFlowLayout) app.view("search_tags");
    }

    private String tag(int i) {
        // Assumes each child of the tag layout is a TextView. An index past the last tag makes
        // getChildAt return null, which ends in a NullPointerException.
        return ((TextView) tags().getChildAt(i)).getText().toString();
    }

    @Test
    public void searchReachesTheServerWithTheFingerprintSigningHeaders() throws Exception {
        long start = System.currentTimeMillis();
        // Waits out LogoManager's start delay, then settles up to 80 times until HeaderProvider
        // has a delegate, so the search goes out only after signing is in place. If the delegate
        // never appears, the loop simply ends and the assertions on the signed record decide the
        // outcome.
        app.waitMs(LogoManager.START_DELAY_MS);
        for (int i = 0; i < 80 && HeaderProvider.getInstance().delegate == null; i++) {
            app.settle();
        }
        search("robot");
        // The server lists every signed request it received; the last entry is the search just
        // sent.
        JsonArray signed = JsonParser.parseString(AppDriver.serverGet("/csa/signed")).getAsJsonObject().getAsJsonArray("data");
        JsonObject last = signed.get(signed.size() - 1).getAsJsonObject();
        // The '&' after the keyword requires more query parameters to follow. The timestamp may
        // not be earlier than the test start, and the signature must be 32 characters long.
        assertTrue(last.toString(), last.get("uri").getAsString().startsWith("/csa/search?keyword=robot&"));
        assertTrue(last.get("x-shape-ts").getAsLong() >= start);
        assertEquals(32, last.get("x-shape-sign").getAsString().length());
    }

    @Test
    public void keywordGivesPagedHitsAndAHitOpensItsPage() {
        search("a");
        // The first page holds 15 hits. Scrolling far past the end triggers one load-more, which
        // adds 2 and gives 17. A second scroll after the pause finds nothing more and shows the
        // toast.
        assertEquals(15, results().getAdapter().getItemCount());
        results().scrollBy(0, 100000);
        app.settle();
        assertEquals(17, results().getAdapter().getItemCount());
        // the list takes the next load-more once the last one has finished (100 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        results().scrollBy(0, 100000);
        app.settle();
        assertEquals("No more results", ShadowToast.getTextOfLatestToast());

        // A new keyword replaces the list rather than adding to it.
        search("robot");
        // English pages of category 1 only
        assertEquals(4, results().getAdapter().getItemCount());
        assertEquals("Robot arm assembly line", ((TextView) app.view("title_view")).getText().toString());
        // Clicking the first result opens WebActivity on that hit's page.
        app.click("search_result_item");
        assertTrue(app.current() instanceof WebActivity);
        assertTrue(((WebActivity) app.current()).getActionBean().getUrl().endsWith("/news/100"));
    }

    @Test
    public void emptyKeywordAsksForOneAndNoMatchShowsNoData() {
        // An empty keyword only raises a toast: the list stays empty and no history is shown,
        // because nothing was stored.
        search("");
        assertEquals("Enter something to search for", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results().getAdapter().getItemCount());
        assertEquals(View.GONE, app.view("history_layout").getVisibility());

        // A keyword with no hits swaps the result list for the no-data layout. The history now
        // shows, because the keyword was saved.
        search("zeppelin");
        assertEquals(View.VISIBLE, app.view("search_no_data_layout").getVisibility());
        assertEquals(View.GONE, app.view("refresh_layout").getVisibility());
        assertEquals(View.VISIBLE, app.view("history_layout").getVisibility());
    }

    @Test
    public void historyKeepsRecentKeywordsNewestFirstAndDeletes() {
        // Searching "robot" a second time keeps a single entry and moves it to the front. Going
        // back and reopening search reloads the history, giving 2 tags in the order robot, forum.
        search("robot");
        search("forum");
        search("robot");
        app.back().click("search_layout");
        assertEquals(View.VISIBLE, app.view("history_layout").getVisibility());
        assertEquals(2, tags().getChildCount());
        assertEquals("robot", tag(0));
        assertEquals("forum", tag(1));

        // Tapping a tag puts its keyword into the field and runs the search; "forum" yields 2
        // hits.
        tags().getChildAt(1).performClick();
        app.settle();
        assertEquals("forum", ((TextView) app.view("search_et")).getText().toString());
        assertEquals(2, results().getAdapter().getItemCount());

        app.back().click("search_layout");
        assertEquals("forum", tag(0));
        // A long press plus confirmation deletes only that tag. The delete button plus
        // confirmation clears the whole history and hides its layout.
        tags().getChildAt(0).performLongClick();
        confirm();
        assertEquals(1, tags().getChildCount());
        assertEquals("robot", tag(0));

        app.click("ib_delete_history");
        confirm();
        assertEquals(View.GONE, app.view("history_layout").getVisibility());
        assertEquals(0, tags().getChildCount());
    }

    private void confirm() {
        // Presses the positive button of the latest dialog and settles, so the deletion has
        // finished before anything is checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button1).performClick();
        app.settle();
    }
}
