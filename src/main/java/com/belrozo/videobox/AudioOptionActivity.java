/*
 * Fills one AudioOptionParcelItem from the current user profile and the stored dial-in settings,
 * lets the adapter edit it in a list, and on save writes it back. The audio type goes to the
 * preferences under PREF_AUDIO_OPTION and the countries and toll-free flag into the shared
 * DialinCountryInfo. Country picks from SelectDialInCountryDialog reach the adapter through
 * onDialInCountriesChanged.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.fragment.SelectDialInCountryDialog;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.util.PTUtils;
import com.belrozo.videobox.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import app.audio.option.AudioOptionAdapter;
import app.meeting.control.DialinCountryInfo;
import app.meeting.control.MeetingConfig;
import lib.android.common.widget.touch.ItemTouchCallback;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The audio options of the meetings the user schedules: the audio type and, for telephone audio,
 * the dial-in countries (picked, sorted by dragging, removed by swiping) and toll-free numbers.
 * Save keeps the type as the user's schedule default and the countries for the next meeting.
 */
public class AudioOptionActivity extends ZMActivity implements SelectDialInCountryDialog.Listener {
    /**
     * Preference key under which save writes the chosen audio type.
     */
    public static final String PREF_AUDIO_OPTION = "schedule_opt.audio_option";
    private AudioOptionAdapter adapter;
    /**
     * Shared with the adapter, which edits it in place; save reads the type and toll-free flag
     * from it.
     */
    private AudioOptionParcelItem options;

    public static Intent createIntent(Context context) {
        return new Intent(context, AudioOptionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_audio_option_page);
        options = new AudioOptionParcelItem();
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        DialinCountryInfo countries = MeetingConfig.getInstance().getSettings().getDialinCountryInfo();
        MeetingInfoProtos.AvailableDialinCountry offered = profile == null ? null : profile.getAvailableDiallinCountry();
        // Without a profile or an offer the full list is empty; otherwise a new list is made from
        // the offer's countries, so edits do not go through to the offer.
        options.setmAllDialInCountries(offered == null ? new ArrayList<>() : new ArrayList<>(offered.getAllCountriesList()));
        // Stored picks win when non-empty; otherwise the offer's picks are used. For example,
        // nothing stored and an offer selecting US gives US; nothing stored and no offer gives an
        // empty list.
        List<String> chosen = !countries.getSelectedCountries().isEmpty() ? countries.getSelectedCountries()
                : offered == null ? new ArrayList<>() : offered.getSelectedCountriesList();
        options.setmSelectedDialInCountries(new ArrayList<>(chosen));
        // && binds before ||, so this is stored toll-free, or else an offer exists and includes
        // toll-free.
        options.setIncludeTollFree(countries.isIncludedTollfree() || offered != null && offered.getIncludedTollfree());
        // With no signed-in profile the type falls back to 0.
        options.setmSelectedAudioType(profile == null ? 0 : PTUtils.getDefaultAudioType(profile));
        // Attached before the list is built, so country picks can be delivered through
        // onDialInCountriesChanged.
        SelectDialInCountryDialog.attach(this);
        RecyclerView list = findViewById(R.id.zm_audio_option_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AudioOptionAdapter(this, options, false);
        list.setAdapter(adapter);
        // The same adapter backs the touch callback, so drags and swipes edit the list the adapter
        // saves.
        new ItemTouchHelper(new ItemTouchCallback(adapter)).attachToRecyclerView(list);
        findViewById(R.id.zm_audio_option_save).setOnClickListener(v -> save());
    }

    @Override
    public void onDialInCountriesChanged(List<String> added, List<String> removed) {
        // Added and removed countries are passed to the adapter as they come; the item is only
        // written back in save.
        adapter.updateCountries(added, removed);
    }

    private void save() {
        PreferenceUtil.saveIntValue(PREF_AUDIO_OPTION, options.getmSelectedAudioType());
        DialinCountryInfo countries = MeetingConfig.getInstance().getSettings().getDialinCountryInfo();
        // Taken from the adapter rather than from options, since the adapter holds the order after
        // dragging and swiping.
        ArrayList<String> selected = adapter.getSelectedCountries();
        countries.setAllCountries(new ArrayList<>(options.getmAllDialInCountries()));
        // A null from the adapter is stored as an empty list.
        countries.setSelectedCountries(selected == null ? new ArrayList<>() : selected);
        countries.setIncludedTollfree(options.isIncludeTollFree());
        // The page closes right after saving; leaving any other way writes nothing.
        finish();
    }
}
