/*
 * A mutable holder for a meeting's dial-in country choice: a toll-free flag, a hash, and the full
 * and selected country lists. The lists start empty, not null.
 */
package app.meeting.control;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries whose dial-in numbers a scheduled meeting offers.
 */
public class DialinCountryInfo {
    private boolean includedTollfree;
    private String hash;
    private List<String> allCountries = new ArrayList<>();
    private List<String> selectedCountries = new ArrayList<>();

    public boolean isIncludedTollfree() {
        return includedTollfree;
    }

    public void setIncludedTollfree(boolean includedTollfree) {
        this.includedTollfree = includedTollfree;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public List<String> getAllCountries() {
        return allCountries;
    }

    /**
     * Both list setters store the given reference, null included. The getters hand out that same
     * live list, so edits by a caller change this holder.
     */
    public void setAllCountries(List<String> allCountries) {
        this.allCountries = allCountries;
    }

    public List<String> getSelectedCountries() {
        return selectedCountries;
    }

    public void setSelectedCountries(List<String> selectedCountries) {
        this.selectedCountries = selectedCountries;
    }
}
