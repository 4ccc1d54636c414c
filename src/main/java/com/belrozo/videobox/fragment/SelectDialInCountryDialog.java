package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Holds the dial-in country picker of a page (the page attaches it) and hands the picker's changes
 * to the page.
 */
public class SelectDialInCountryDialog extends Fragment {
    private static final String TAG = SelectDialInCountryDialog.class.getName();

    /** The page that takes the countries added and removed. */
    public interface Listener {
        void onDialInCountriesChanged(List<String> added, List<String> removed);
    }

    public static SelectDialInCountryDialog findInstance(ZMActivity activity) {
        Fragment found = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        return found instanceof SelectDialInCountryDialog ? (SelectDialInCountryDialog) found : null;
    }

    /** Attaches the picker's holder to the page (a Listener). */
    public static void attach(ZMActivity activity) {
        if (findInstance(activity) == null) {
            activity.getSupportFragmentManager().beginTransaction().add(new SelectDialInCountryDialog(), TAG).commitNow();
        }
    }

    void onCountriesChanged(List<String> added, List<String> removed) {
        if (getActivity() instanceof Listener) {
            ((Listener) getActivity()).onDialInCountriesChanged(added, removed);
        }
    }
}
