/*
 * Robolectric tests that open the audio option page from the create-meeting screen and follow the
 * chosen audio type and the ordered dial-in countries as picker choices, swipes, drags and type
 * clicks change them. They then check what saving stores in preferences and meeting settings, and
 * the audio type a meeting created afterwards gets. Every test starts from the sign-in in setUp;
 * rows() reads the rendered list and pickCountries changes it through the picker dialog.
 */
package app.audio.option;

import static cn.valtavo.MeetingTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.AudioOptionActivity;
import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.util.PreferenceUtil;
import com.quanorio.csa.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.meeting.control.MeetingConfig;
import conf.meeting.util.InMeetingSupport;
import us.zoom.sdk.MeetingItem;
import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class AudioOptionAdapterTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver and starts from
     * no current page.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        InMeetingSupport.signedIn("ann", "Ann");
    }

    private RecyclerView list() {
        return (RecyclerView) app.view("zm_audio_option_list");
    }

    /** The audio types (a check for the chosen one), then the dial-in country rows. */
    private List<String> rows() {
        RecyclerView list = list();
        // RecyclerView only binds children during layout, so measuring and laying out at a fixed
        // 480 by 2000 makes the rows real children before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        // The types live in a nested RecyclerView, and a checked row gets a "* " prefix, as in "*
        // Telephone and computer audio".
        RecyclerView types = list.findViewById(R.id.recyclerViewAudioOption);
        for (int i = 0; i < types.getChildCount(); i++) {
            CheckedTextView type = (CheckedTextView) types.getChildAt(i);
            rows.add((type.isChecked() ? "* " : "") + type.getText());
        }
        // Child 0, the row holding the types, is skipped, and children without txtCountry add
        // nothing, so only country rows follow in on-screen order.
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView country = list.getChildAt(i).findViewById(R.id.txtCountry);
            if (country != null) {
                rows.add(country.getText().toString());
            }
        }
        return rows;
    }

    private void pickCountries(int... positions) {
        app.click("txtEditCountry");
        // Clicking txtEditCountry opens the country picker, taken here as the latest AlertDialog
        // shown.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView countries = picker.getListView();
        for (int position : positions) {
            // Each click toggles the entry at that position, so naming an already checked position
            // unchecks it; countryRemovedAfterADragTakesItsOwnRow depends on this.
            countries.performItemClick(countries.getChildAt(position), position, position);
        }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button, so the next rows()
        // call sees the new list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduleAudioTypeAndDialInCountries() {
        InMeetingSupport.home(app);
        app.click("cu_home_create").click("cu_audio_option_btn");
        assertTrue(app.current() instanceof AudioOptionActivity);
        // Before any pick, the telephone-and-computer type is checked and a single country row is
        // listed.
        assertEquals(List.of("Computer audio", "Telephone", "* Telephone and computer audio", "China"), rows());

        // Picker entries 1 and 2 are appended after the country already listed, in picking order.
        pickCountries(1, 2);
        assertEquals(List.of("Computer audio", "Telephone", "* Telephone and computer audio", "China", "United States", "Germany"), rows());
        // swiping China away; the picker then shows it unchecked
        AudioOptionAdapter adapter = (AudioOptionAdapter) list().getAdapter();
        // Adapter position 1 is the first country row, because position 0 holds the types;
        // removing it also unchecks picker entry 0 while entry 1 stays checked.
        adapter.onItemDismiss(1, ItemTouchHelper.START);
        app.click("txtEditCountry");
        ListView countries = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertFalse(countries.isItemChecked(0));
        assertTrue(countries.isItemChecked(1));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // computer audio needs no dial-in countries
        app.click("Computer audio");
        // Computer audio hides every country row, and switching to Telephone shows the two
        // remaining countries again, so the selection is kept while hidden.
        assertEquals(List.of("* Computer audio", "Telephone", "Telephone and computer audio"), rows());
        app.click("Telephone");
        assertEquals(List.of("Computer audio", "* Telephone", "Telephone and computer audio", "United States", "Germany"), rows());

        app.click("zm_audio_option_save");
        // Saving with Telephone checked stores 1, Telephone's index in the type rows, and stores
        // the country codes in the order listed.
        assertEquals(1, PreferenceUtil.readIntValue(AudioOptionActivity.PREF_AUDIO_OPTION, -1));
        assertEquals(List.of("US", "DE"), MeetingConfig.getInstance().getSettings().getDialinCountryInfo().getSelectedCountries());
    }

    @Test
    public void countryRemovedAfterADragTakesItsOwnRow() {
        MeetingConfig.getInstance().getSettings().getDialinCountryInfo().setSelectedCountries(new ArrayList<>(List.of("CN")));
        InMeetingSupport.home(app);
        app.click("cu_home_create").click("cu_audio_option_btn");
        // Starting from one seeded country, picking two more puts the countries at adapter
        // positions 1 to 3, and the drag swaps the last two.
        pickCountries(1, 2);
        // Germany dragged above the United States, then the United States unchecked in the picker
        ((AudioOptionAdapter) list().getAdapter()).onItemMove(3, 2);
        pickCountries(1);
        // Unchecking picker entry 1 after the drag removes that country's own row, not whatever
        // now sits at its old position.
        assertEquals(List.of("Computer audio", "Telephone", "* Telephone and computer audio", "China", "Germany"), rows());
    }

    @Test
    public void newMeetingTakesTheSavedAudioType() {
        InMeetingSupport.home(app);
        app.click("cu_home_create").click("cu_audio_option_btn");
        app.click("Telephone");
        app.click("zm_audio_option_save").type("cu_create_topic", "Phone review").click("cu_create_meeting_btn");
        // Creating the meeting finishes later, so the test waits for the join page and a connected
        // conference before reading the meeting number.
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
        long number = ConfMgr.getInstance().getConfContext().getConfNumber();
        // The meeting is looked up by number in the pre-meeting service, and its audio type has to
        // match the Telephone choice saved earlier.
        assertEquals(MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY, MeetingConfig.getInstance().getPreMeetingService().f(number).getAudioType());
        app.click("zm_btn_leave");
    }
}
