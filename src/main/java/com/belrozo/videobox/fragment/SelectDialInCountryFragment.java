/*
 * Shows a multi-choice list of countries inside the holder fragment's child manager and marks each
 * CountryItem as its box is ticked. On Done it compares the ticked set with the selection snapshot
 * taken in show and reports the difference to the holder. Cancel reports nothing.
 */
package com.belrozo.videobox.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import conf.meeting.util.MeetingUtils;
import us.zoom.videomeetings.R;

/**
 * The dial-in country picker: every country offered, the chosen ones checked. Done tells the
 * holder the countries added and removed.
 */
public class SelectDialInCountryFragment extends DialogFragment {
    /**
     * Serializable so the list can be stored in the fragment arguments.
     */
    public static class CountryItem implements Serializable {
        public final String country;
        public boolean selected;

        public CountryItem(String country, boolean selected) {
            this.country = country;
            this.selected = selected;
        }
    }

    public static void show(SelectDialInCountryDialog holder, ArrayList<CountryItem> items, List<String> selected) {
        SelectDialInCountryFragment fragment = new SelectDialInCountryFragment();
        Bundle args = new Bundle();
        args.putSerializable("items", items);
        // The selection is copied into a new list, with null becoming empty, and kept as the
        // before-state for done.
        args.putStringArrayList("selected", selected == null ? new ArrayList<>() : new ArrayList<>(selected));
        fragment.setArguments(args);
        // Using the holder's child manager makes the holder the parent fragment that done reports
        // to.
        fragment.show(holder.getChildFragmentManager(), SelectDialInCountryFragment.class.getName());
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<CountryItem> items = (ArrayList<CountryItem>) requireArguments().getSerializable("items");
        String[] names = new String[items.size()];
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = MeetingUtils.Countries.getDisplayName(items.get(i).country);
            checked[i] = items.get(i).selected;
        }
        // Ticks write straight into the CountryItem objects; the checked array only sets the
        // starting state.
        return new AlertDialog.Builder(requireActivity()).setTitle(R.string.zm_title_dial_in_countries)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> items.get(which).selected = isChecked)
                .setPositiveButton(R.string.zm_btn_done, (d, which) -> done(items))
                .setNegativeButton(R.string.zm_btn_cancel, null).create();
    }

    private void done(List<CountryItem> items) {
        List<String> before = requireArguments().getStringArrayList("selected");
        List<String> added = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        for (CountryItem item : items) {
            // Only changed countries are reported: with before [A, B] and A and C ticked, added is
            // [C] and removed is [B]. A country in before but not among the items lands in neither
            // list.
            if (item.selected && !before.contains(item.country)) {
                added.add(item.country);
            } else if (!item.selected && before.contains(item.country)) {
                removed.add(item.country);
            }
        }
        ((SelectDialInCountryDialog) requireParentFragment()).onCountriesChanged(added, removed);
    }
}
