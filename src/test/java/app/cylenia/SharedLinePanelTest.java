/*
 * Robolectric tests of the shared-line page's list, driven through its RecyclerView and adapter on
 * the phone engine's sample lines. A fresh page is opened before each test, and row() scrolls to
 * an adapter position and lays the list out so the bound view there can be read or clicked. The
 * tests check the order of row types, what another user's held call shows, and how accepting,
 * parking, hanging up and merging change the list and the engine's current call.
 */
package app.cylenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.view.sip.AbstractCyleNiaItem.CyleNiaItemType;
import com.quanorio.csa.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cylenia.adapter.ParkedCallItem;
import app.cylenia.data.ContactSyncHelper;
import us.zoom.videomeetings.R;

/** The phone page's shared-line panel on the phone engine's sample lines. */
@RunWith(RobolectricTestRunner.class)
public class SharedLinePanelTest {
    private AppDriver app;
    private SharedLineActivity page;
    private RecyclerView list;

    @Before
    public void openPage() {
        app = new AppDriver();
        page = app.start(SharedLineActivity.class, SharedLineActivity.createIntent(RuntimeEnvironment.getApplication()));
        list = page.findViewById(R.id.rv_shared_line);
    }

    private View row(int position) {
        // Scrolling only requests a layout, so measuring and laying out with the list's own bounds
        // binds the holder now, before findViewHolderForAdapterPosition is asked for it.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUsersCallsParksAndMonitoredAgents() {
        // Three users, each followed by their lines, then one parked call, then two monitored
        // agents with a monitored call after the first.
        CyleNiaItemType[] expected = {CyleNiaItemType.ITEM_SHARED_LINE_USER, CyleNiaItemType.ITEM_SHARED_LINE,
                CyleNiaItemType.ITEM_SHARED_LINE_USER, CyleNiaItemType.ITEM_SHARED_LINE, CyleNiaItemType.ITEM_SHARED_LINE,
                CyleNiaItemType.ITEM_SHARED_LINE_USER, CyleNiaItemType.ITEM_PARKED_CALL, CyleNiaItemType.ITEM_MONITOR_AGENT,
                CyleNiaItemType.ITEM_MONITOR_CALL, CyleNiaItemType.ITEM_MONITOR_AGENT};
        assertEquals(expected.length, page.adapter.getItemCount());
        for (int i = 0; i < expected.length; i++) {
            // The view type equals the item type's ordinal, so the enum order is compared
            // directly.
            assertEquals("row " + i, expected[i].ordinal(), page.adapter.getItemViewType(i));
        }
        // another user's held call: the peer's name (not its search key), the owner, and pick-up
        View held = row(4);
        assertEquals("Eve Lam", text(held, R.id.tv_caller_user_name));
        assertEquals("Ben Ortiz", text(held, R.id.tv_callee_user_name));
        assertEquals(View.VISIBLE, held.findViewById(R.id.iv_call_status).getVisibility());
        // The status icon serves as the pick-up button, recognised by its content description
        // string.
        assertEquals(page.getString(R.string.zm_sip_sla_accessibility_pick_up_button_82852), held.findViewById(R.id.iv_call_status).getContentDescription());
        // Row 8, the monitored call, shows the monitored peer's name.
        assertEquals("Hal Ives", text(row(8), R.id.tv_monitor_peer_name));
    }

    @Test
    public void acceptThenParkMovesTheCallToTheParkedCalls() {
        // Row 1 is the first user's ringing line; accepting hides its accept button and makes its
        // call the engine's current call.
        row(1).findViewById(R.id.btn_accept).performClick();
        View answered = row(1);
        assertEquals(View.GONE, answered.findViewById(R.id.btn_accept).getVisibility());
        assertEquals("Cara Diaz", text(answered, R.id.tv_caller_user_name));
        assertEquals("call-lc1", ContactSyncHelper.getInstance().getCurrentCallItem().getCallID());

        // More options parks the current call: its line row goes, so position 1 becomes the next
        // user row, and the row above shows its bottom divider.
        answered.findViewById(R.id.iv_more_options).performClick();
        assertEquals(CyleNiaItemType.ITEM_SHARED_LINE_USER.ordinal(), page.adapter.getItemViewType(1));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.bottom_divider).getVisibility());
        // After the removed line row the parked calls sit at 5 and 6, the new one first and
        // flagged first, and the current call is cleared.
        ParkedCallItem parked = (ParkedCallItem) page.adapter.getItem(5);
        ParkedCallItem older = (ParkedCallItem) page.adapter.getItem(6);
        assertEquals("Cara Diaz", parked.getParkParam().getPeerName());
        assertTrue(parked.first);
        assertFalse(older.first);
        assertNull(ContactSyncHelper.getInstance().getCurrentCallItem());
    }

    @Test
    public void hangUpDeclinesTheRingingCall() {
        row(1).findViewById(R.id.btn_hang_up).performClick();
        // Declining removes the ringing line row, taking the count from ten to nine, and leaves
        // the engine with no call ids.
        assertEquals(9, page.adapter.getItemCount());
        assertTrue(PTApp.getInstance().getSipCallAPI().getCallIDs().isEmpty());
    }

    @Test
    public void mergeIconOnlyOnTheCallsThatCanMergeIntoTheCurrentOne() {
        row(1).findViewById(R.id.btn_accept).performClick();
        // Pressing the held call's status icon picks it up and makes it the current call.
        row(4).findViewById(R.id.iv_call_status).performClick();
        assertEquals("call-lc3", ContactSyncHelper.getInstance().getCurrentCallItem().getCallID());
        // The adapter is told to rebind so the icons follow the new current call.
        page.adapter.notifyDataSetChanged();
        View other = row(1);
        // The other answered call now shows the merge icon, while the current call's own row shows
        // no status icon.
        assertEquals(View.VISIBLE, other.findViewById(R.id.iv_call_status).getVisibility());
        assertEquals(page.getString(R.string.zm_accessbility_btn_merge_call_14480), other.findViewById(R.id.iv_call_status).getContentDescription());
        assertEquals(View.GONE, row(4).findViewById(R.id.iv_call_status).getVisibility());
        // The flag is static, shared by every test, so it is reset in finally even when the
        // assertion fails.
        SipFeatureFlags.mergeFeatureDisabled = true;
        try {
            page.adapter.notifyDataSetChanged();
            assertEquals(View.GONE, row(1).findViewById(R.id.iv_call_status).getVisibility());
        } finally {
            SipFeatureFlags.mergeFeatureDisabled = false;
        }
    }
}
