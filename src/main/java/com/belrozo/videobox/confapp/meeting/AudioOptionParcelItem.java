/*
 * Carries a meeting's audio settings between screens as a Parcelable, writing the fields to the
 * parcel and reading them back in one fixed order. The getters and setters hand out and take the
 * lists themselves, not copies. isCanEditCountry derives from the stored type whether dial-in
 * countries apply.
 */
package com.belrozo.videobox.confapp.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio options of a meeting being scheduled: the audio type (0 VoIP, 1 telephony, 2 both,
 * 3 third party), the dial-in countries offered and chosen, and toll-free numbers.
 */
public class AudioOptionParcelItem implements Parcelable {
    private int mSelectedAudioType;
    /**
     * Both lists start empty, so the parcel constructor has lists to read into and the getters
     * never return null unless a setter stores null.
     */
    private List<String> mAllDialInCountries = new ArrayList<>();
    private List<String> mSelectedDialInCountries = new ArrayList<>();
    private boolean includeTollFree;

    public AudioOptionParcelItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: type, all countries, chosen countries,
     * toll-free flag. Changing one order without the other mixes up the fields.
     */
    protected AudioOptionParcelItem(Parcel in) {
        mSelectedAudioType = in.readInt();
        in.readStringList(mAllDialInCountries);
        in.readStringList(mSelectedDialInCountries);
        // Any non-zero int reads as true, matching the 1 or 0 written in writeToParcel.
        includeTollFree = in.readInt() != 0;
    }

    public int getmSelectedAudioType() { return mSelectedAudioType; }
    /**
     * The boxed type is unboxed on assignment, so a null argument throws NullPointerException.
     */
    public void setmSelectedAudioType(Integer type) { mSelectedAudioType = type; }
    public List<String> getmAllDialInCountries() { return mAllDialInCountries; }
    public void setmAllDialInCountries(List<String> countries) { mAllDialInCountries = countries; }
    /** The chosen countries as shown. */
    public List<String> getmShowSelectedDialInCountries() { return mSelectedDialInCountries; }
    public void setmSelectedDialInCountries(List<String> countries) { mSelectedDialInCountries = countries; }
    public boolean isIncludeTollFree() { return includeTollFree; }
    public void setIncludeTollFree(boolean include) { includeTollFree = include; }

    /** Dial-in countries matter for the telephony types (1 and 2). */
    public boolean isCanEditCountry() {
        return mSelectedAudioType == 1 || mSelectedAudioType == 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSelectedAudioType);
        dest.writeStringList(mAllDialInCountries);
        dest.writeStringList(mSelectedDialInCountries);
        dest.writeInt(includeTollFree ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the framework's entry point for rebuilding items from a parcel; it delegates to the
     * protected constructor.
     */
    public static final Creator<AudioOptionParcelItem> CREATOR = new Creator<AudioOptionParcelItem>() {
        @Override
        public AudioOptionParcelItem createFromParcel(Parcel in) {
            return new AudioOptionParcelItem(in);
        }

        @Override
        public AudioOptionParcelItem[] newArray(int size) {
            return new AudioOptionParcelItem[size];
        }
    };
}
