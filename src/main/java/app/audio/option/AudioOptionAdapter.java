/*
 * Backs a RecyclerView that edits a meeting's audio option. It shows a header row with the
 * audio-type choices, one row per selected dial-in country, and a footer with the toll-free
 * checkbox and an edit-country link. Rows live in items and are mirrored into the
 * AudioOptionParcelItem, which holds the chosen audio type, the country lists and the toll-free
 * flag. Drags, swipes and updateCountries each write the resulting country list back to it.
 * Picking an audio type in the header's inner list can change whether countries are editable, and
 * applyTollFreeChange then removes or restores the rows below the header.
 */
package app.audio.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.AudioOptionItemModel;
import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.fragment.SelectDialInCountryDialog;
import com.belrozo.videobox.fragment.SelectDialInCountryFragment;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;

import common.base.lib.util.AccessibilityUtil;
import app.util.MonitorUtil;
import lib.android.common.widget.select.SelectListAdapter;
import lib.android.common.widget.select.SelectListItem;
import lib.android.common.widget.touch.ItemTouchAdapter;
import lib.android.common.widget.touch.ItemTouchViewHolder;
import lib.android.common.widget.touch.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import conf.meeting.util.MeetingUtils;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Row types are 0 for the header, 1 for a country and 2 for the footer, matching
 * onCreateViewHolder. The header is expected at position 0 and, when countries are editable, the
 * footer is expected last; the index arithmetic below relies on this.
 */
public final class AudioOptionAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    /**
     * Adapter rows in display order. Each country row carries its country string as data, the
     * header carries the shown country list, and the footer carries the Integer 2.
     */
    public List<AudioOptionItemModel> items;
    public final ZMActivity activity;
    public final AudioOptionParcelItem parcelItem;
    /**
     * Controls whether the footer shows the toll-free option. It defaults to true and is only
     * refreshed from the user profile in loadItems when countries are editable.
     */
    public boolean tollFreeEnabled = true;
    /**
     * When true, getItemId reports each row's hashCode instead of the default id.
     */
    public final boolean stableIds;

    /**
     * Fields are assigned before loadItems because it reads parcelItem and writes tollFreeEnabled.
     */
    public AudioOptionAdapter(ZMActivity zMActivity, AudioOptionParcelItem audioOptionParcelItem, boolean hasStableIds) {
        stableIds = hasStableIds;
        activity = zMActivity;
        parcelItem = audioOptionParcelItem;
        loadItems();
    }

    /**
     * Collects the data of type-1 rows in row order, skipping null models and empty strings. It
     * returns null, not an empty list, when items is null or has no rows. For rows [header, US, an
     * empty string, DE, footer] the result is [US, DE].
     */
    @Nullable
    public final ArrayList<String> getSelectedCountries() {
        if (items == null || items.isEmpty()) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (AudioOptionItemModel model : items) {
            if (model != null && model.type == 1) {
                String str = (String) model.data;
                if (!MonitorUtil.isEmptyOrNull(str)) {
                    arrayList.add(str);
                }
            }
        }
        return arrayList;
    }

    /**
     * Builds the initial rows from parcelItem. With country editing on and shown countries [US,
     * DE], the rows are [header, US, DE, footer]. With editing off they are just [header],
     * whatever the list holds.
     */
    private void loadItems() {
        List<AudioOptionItemModel> arrayList = new ArrayList<>();
        // The header row gets the whole shown-country list as its data; binding a header does not
        // read it.
        arrayList.add(new AudioOptionItemModel(0, parcelItem.getmShowSelectedDialInCountries()));
        List<String> mShowSelectedDialInCountries = parcelItem.getmShowSelectedDialInCountries();
        if (parcelItem.isCanEditCountry() && mShowSelectedDialInCountries != null && !mShowSelectedDialInCountries.isEmpty()) {
            for (String str : mShowSelectedDialInCountries) {
                arrayList.add(new AudioOptionItemModel(1, str));
            }
        }
        // The profile lookup sits inside the editable branch, so tollFreeEnabled keeps its default
        // when editing is off or when no profile or dial-in country info is available.
        if (parcelItem.isCanEditCountry()) {
            PTUserProfile currentUserProfile = PTApp.getInstance().getCurrentUserProfile();
            if (currentUserProfile != null) {
                MeetingInfoProtos.AvailableDialinCountry availableDiallinCountry = currentUserProfile.getAvailableDiallinCountry();
                if (availableDiallinCountry != null) {
                    tollFreeEnabled = availableDiallinCountry.getEnableShowIncludeTollfree();
                }
            }
            arrayList.add(new AudioOptionItemModel(2, Integer.valueOf(2)));
        }
        items = arrayList;
    }

    /**
     * Bounds-checked lookup used by getItemId. It returns null instead of throwing when the list
     * is missing or the index is out of range.
     */
    @Nullable
    private Object getItemAt(int i) {
        if (items == null) {
            return null;
        }
        if (i < 0 || i >= items.size()) {
            return null;
        }
        return items.get(i);
    }

    // Position right before the footer row, where new country rows are inserted.
    private int getInsertPosition() {
        if (items != null && !items.isEmpty()) {
            return items.size() - 1;
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Falls back to the RecyclerView default for a missing row or when stable ids are off. The int
     * hashCode is widened to long, so two rows whose models hash the same share an id.
     */
    @Override
    public final long getItemId(int i) {
        if (stableIds) {
            Object itemAt = getItemAt(i);
            if (itemAt == null) {
                return super.getItemId(i);
            }
            if (itemAt instanceof AudioOptionItemModel) {
                return ((AudioOptionItemModel) itemAt).hashCode();
            }
        }
        return super.getItemId(i);
    }

    /**
     * Returns the row's type code, which onCreateViewHolder turns into a holder class.
     */
    @Override
    public final int getItemViewType(int i) {
        return items.get(i).type;
    }

    /**
     * parcelItem's selection is rebuilt from the reordered rows, so a later removal by country
     * finds the right row.
     */
    private void moveItem(int from, int to) {
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
        parcelItem.setmSelectedDialInCountries(getSelectedCountries());
    }

    /**
     * Removal shifts later rows up by one before the parcel list is rebuilt from what remains.
     */
    private void removeItemAt(int i) {
        items.remove(i);
        notifyItemRemoved(i);
        parcelItem.setmSelectedDialInCountries(getSelectedCountries());
    }

    /**
     * Dragging is allowed only when there are two or more shown countries.
     */
    @Override
    public final boolean isItemDragEnabled() {
        List<String> mShowSelectedDialInCountries = parcelItem.getmShowSelectedDialInCountries();
        return mShowSelectedDialInCountries != null && mShowSelectedDialInCountries.size() > 1;
    }

    /**
     * Each callback swaps the two given positions, so a long drag is carried out as a chain of
     * swaps. This method returns false in every case.
     */
    @Override
    public final boolean onItemMove(int i, int i2) {
        moveItem(i, i2);
        return false;
    }

    /**
     * Only the first position is used; the second argument is ignored, and the row at the first
     * position is removed.
     */
    @Override
    public final void onItemDismiss(int i, int i2) {
        removeItemAt(i);
    }

    /**
     * Applies a selection change: list holds countries to add and list2 countries to remove, with
     * removals done first. Example: with shown [A, B, C] and rows [header, A, B, C, footer],
     * removing B finds index 1 and drops row 2, giving [header, A, C, footer]. Since 2 is not the
     * footer's new index 3, rows 2 and 3 are refreshed. Adding [D] then inserts at 3, giving
     * [header, A, C, D, footer].
     */
    public final void updateCountries(@Nullable List<String> list, @Nullable List<String> list2) {
        List<String> mShowSelectedDialInCountries = parcelItem.getmShowSelectedDialInCountries();
        // A missing shown list is replaced by a fresh one, which the last line stores as the
        // selection.
        if (mShowSelectedDialInCountries == null) {
            mShowSelectedDialInCountries = new ArrayList<>();
        }
        if (list2 != null && !list2.isEmpty()) {
            for (String country : list2) {
                int index = mShowSelectedDialInCountries.indexOf(country);
                // Country rows follow the header row, hence the offset of one.
                int i = index + 1;
                // Countries not in the shown list, or whose computed row is past the end, are
                // skipped without error.
                if (!(index == -1 || i >= items.size())) {
                    mShowSelectedDialInCountries.remove(index);
                    items.remove(i);
                    notifyItemRemoved(i);
                    // Rows below the removed one now sit one position higher, so they are marked
                    // changed unless the row that slid into its place is the last one.
                    if (i != items.size() - 1) {
                        notifyItemRangeChanged(i, items.size() - i);
                    }
                }
            }
        }
        if (list != null && !list.isEmpty()) {
            List<AudioOptionItemModel> arrayList = new ArrayList<>();
            for (String country : list) {
                arrayList.add(new AudioOptionItemModel(1, country));
            }
            if (items == null) {
                items = new ArrayList<>();
            }
            // Inserts before the last row, which is taken to be the footer. For [header, A,
            // footer] and list [B, C], insertAt is 2, giving [header, A, B, C, footer].
            int insertAt = (items == null || items.isEmpty()) ? 0 : items.size() - 1;
            items.addAll(insertAt, arrayList);
            // Countries are appended to the shown list in the same order as the new rows. This
            // keeps each row index minus one equal to its list index for later removals.
            mShowSelectedDialInCountries.addAll(list);
            notifyItemRangeInserted(insertAt, arrayList.size());
            if (insertAt != items.size() - 1) {
                notifyItemRangeChanged(insertAt, items.size() - insertAt);
            }
        }
        // The selection stored in parcelItem is the shown list after both removals and additions.
        parcelItem.setmSelectedDialInCountries(mShowSelectedDialInCountries);
    }

    // Drops or restores the country rows and footer when country editing gets disabled or enabled.
    private void updateTollFreeRows(boolean wasEditable, boolean isEditable) {
        if (wasEditable && !isEditable) {
            if (!(items == null || items.isEmpty())) {
                int size = ((items.size() - 1) - 1) + 1;
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        items.remove(1);
                    }
                    notifyItemRangeRemoved(1, size);
                }
            }
        } else if (!wasEditable && isEditable) {
            List<String> mShowSelectedDialInCountries = parcelItem.getmShowSelectedDialInCountries();
            if (mShowSelectedDialInCountries == null) {
                mShowSelectedDialInCountries = new ArrayList<>();
            }
            List<AudioOptionItemModel> arrayList = new ArrayList<>();
            for (String country : mShowSelectedDialInCountries) {
                arrayList.add(new AudioOptionItemModel(1, country));
            }
            arrayList.add(new AudioOptionItemModel(2, Integer.valueOf(2)));
            items.addAll(1, arrayList);
            notifyItemRangeInserted(1, arrayList.size());
            if (1 != items.size() - 1) {
                notifyItemRangeChanged(1, items.size() - 1);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds or removes everything below the header when country editing flips. When the flag stays
     * the same, no rows change, but a full refresh is still posted. Turning editing off with rows
     * [header, A, B, footer] removes three rows from index 1, leaving [header].
     */
    public static void applyTollFreeChange(AudioOptionAdapter adapter, boolean wasEditable, boolean isEditable) {
        if (wasEditable && !isEditable) {
            if (!(adapter.items == null || adapter.items.isEmpty())) {
                // Every row after the header is counted, footer included; the expression reduces
                // to size minus one.
                int size = ((adapter.items.size() - 1) - 1) + 1;
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        // Removing at index 1 repeatedly pulls each following row down into that
                        // slot.
                        adapter.items.remove(1);
                    }
                    adapter.notifyItemRangeRemoved(1, size);
                }
            }
        } else if (!wasEditable && isEditable) {
            // Turning editing on rebuilds country rows from the shown list plus a new footer and
            // inserts them right after the header. For example, shown [A, B] inserts three rows,
            // giving [header, A, B, footer].
            List<String> mShowSelectedDialInCountries = adapter.parcelItem.getmShowSelectedDialInCountries();
            if (mShowSelectedDialInCountries == null) {
                mShowSelectedDialInCountries = new ArrayList<>();
            }
            List<AudioOptionItemModel> arrayList = new ArrayList<>();
            for (String country : mShowSelectedDialInCountries) {
                arrayList.add(new AudioOptionItemModel(1, country));
            }
            arrayList.add(new AudioOptionItemModel(2, Integer.valueOf(2)));
            adapter.items.addAll(1, arrayList);
            adapter.notifyItemRangeInserted(1, arrayList.size());
            if (1 != adapter.items.size() - 1) {
                adapter.notifyItemRangeChanged(1, adapter.items.size() - 1);
            }
        }
        // Rebinds every row after the range notifications, so the header's description visibility
        // and the footer's checkbox reflect the new state.
        adapter.notifyDataSetChanged();
    }

    /**
     * Header rows rebuild the audio-type choices on every bind. Value 0 is always offered; 1 only
     * when PSTN is not disabled; 2 only when both PSTN and the schedule-both option are allowed;
     * and 3 when the profile has its own telephony. The entry equal to parcelItem's selected type
     * is marked selected.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AudioOptionViewHolder) {
            AudioOptionViewHolder audioOptionViewHolder = (AudioOptionViewHolder) viewHolder;
            Context context = activity;
            int selectedAudioType = parcelItem.getmSelectedAudioType();
            PTUserProfile currentUserProfile = PTApp.getInstance().getCurrentUserProfile();
            // With no current profile the inner list keeps whatever it held before, but the
            // description visibility is still updated.
            if (currentUserProfile != null) {
                List<SelectListItem> arrayList = new ArrayList<>();
                SelectListItem voipItem = new SelectListItem(0, context.getString(R.string.zm_lbl_audio_option_voip), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), selectedAudioType == 0);
                arrayList.add(voipItem);
                if (!currentUserProfile.isDisablePSTN()) {
                    SelectListItem telephonyItem = new SelectListItem(1, context.getString(R.string.zm_lbl_audio_option_telephony), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), selectedAudioType == 1);
                    arrayList.add(telephonyItem);
                    if (!currentUserProfile.isScheduleAudioBothDisabled()) {
                        SelectListItem bothItem = new SelectListItem(2, context.getString(R.string.zm_lbl_audio_option_voip_and_telephony_detail_127873), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), selectedAudioType == 2);
                        arrayList.add(bothItem);
                    }
                }
                if (currentUserProfile.hasSelfTelephony()) {
                    SelectListItem thirdPartyItem = new SelectListItem(3, context.getString(R.string.zm_lbl_audio_option_3rd_party_127873), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), selectedAudioType == 3);
                    arrayList.add(thirdPartyItem);
                }
                audioOptionViewHolder.typeAdapter.setData(arrayList);
            }
            // 8 and 0 are View.GONE and View.VISIBLE, so the dial-in description shows only while
            // countries are editable.
            audioOptionViewHolder.countryDescView.setVisibility(!parcelItem.isCanEditCountry() ? 8 : 0);
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).setChecked(parcelItem.isIncludeTollFree());
        } else if (viewHolder instanceof CountryViewHolder) {
            ((CountryViewHolder) viewHolder).setCountryText(items.get(i).data.toString());
        }
    }

    /**
     * Type 0 inflates the header layout and type 2 the footer; any other code, including 1, gets a
     * country row.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new AudioOptionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zm_item_audio_option, viewGroup, false));
        } else if (i == 2) {
            return new FooterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zm_item_audio_option_footer, viewGroup, false));
        } else {
            return new CountryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zm_item_selected_dial_in_country, viewGroup, false));
        }
    }

    /**
     * These static accessors are how the inner holders read the outer adapter's activity, parcel
     * item and toll-free flag.
     */
    public static ZMActivity getActivity(AudioOptionAdapter adapter) {
        return adapter.activity;
    }

    public static AudioOptionParcelItem getParcelItem(AudioOptionAdapter adapter) {
        return adapter.parcelItem;
    }

    public static boolean isTollFreeEnabled(AudioOptionAdapter adapter) {
        return adapter.tollFreeEnabled;
    }

    /**
     * Header row: it hosts an inner list of audio types whose clicks update parcelItem and reshape
     * the outer list.
     */
    public final class AudioOptionViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        @NonNull
        public final SelectListAdapter typeAdapter;
        public final TextView countryDescView;

        public AudioOptionViewHolder(@NonNull View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewAudioOption);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            countryDescView = (TextView) view.findViewById(R.id.txtDialInSelectDesc);
            // With accessibility on, item animations are turned off and the inner adapter uses
            // stable ids. The flag is read once here, so a holder keeps this setup even if the
            // setting changes later.
            boolean accessibilityEnabled = AccessibilityUtil.isAccessibilityEnabled(getActivity(AudioOptionAdapter.this));
            typeAdapter = new SelectListAdapter(accessibilityEnabled);
            if (accessibilityEnabled) {
                recyclerView.setItemAnimator(null);
                typeAdapter.setHasStableIds(true);
            }
            recyclerView.setAdapter(typeAdapter);
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(AudioOptionAdapter.this), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public final void onItemClick(View view, int i) {
                    SelectListItem item = AudioOptionViewHolder.this.typeAdapter.getItem(i);
                    if (item != null) {
                        // Editability is read before the type is stored because the new type may
                        // change isCanEditCountry. applyTollFreeChange needs both the old and new
                        // values to decide whether to add rows, remove them or leave them.
                        boolean wasEditable = getParcelItem(AudioOptionAdapter.this).isCanEditCountry();
                        getParcelItem(AudioOptionAdapter.this).setmSelectedAudioType((Integer) item.getValue());
                        applyTollFreeChange(AudioOptionAdapter.this, wasEditable, getParcelItem(AudioOptionAdapter.this).isCanEditCountry());
                        // Spoken feedback comes last, after the rows have already been reshaped.
                        AudioOptionViewHolder.announceSelection(AudioOptionViewHolder.this, view, item);
                    }
                }
            }));
        }

        private void rebuildTypes(@NonNull Context context, int i) {
            PTUserProfile currentUserProfile = PTApp.getInstance().getCurrentUserProfile();
            if (currentUserProfile != null) {
                List<SelectListItem> arrayList = new ArrayList<>();
                SelectListItem voipItem = new SelectListItem(0, context.getString(R.string.zm_lbl_audio_option_voip), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), i == 0);
                arrayList.add(voipItem);
                if (!currentUserProfile.isDisablePSTN()) {
                    SelectListItem telephonyItem = new SelectListItem(1, context.getString(R.string.zm_lbl_audio_option_telephony), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), i == 1);
                    arrayList.add(telephonyItem);
                    if (!currentUserProfile.isScheduleAudioBothDisabled()) {
                        SelectListItem bothItem = new SelectListItem(2, context.getString(R.string.zm_lbl_audio_option_voip_and_telephony_detail_127873), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), i == 2);
                        arrayList.add(bothItem);
                    }
                }
                if (currentUserProfile.hasSelfTelephony()) {
                    SelectListItem thirdPartyItem = new SelectListItem(3, context.getString(R.string.zm_lbl_audio_option_3rd_party_127873), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), i == 3);
                    arrayList.add(thirdPartyItem);
                }
                typeAdapter.setData(arrayList);
            }
        }

        /**
         * Reaches the outer adapter through getAdapter to check accessibility, then speaks the
         * item's label followed by the localized selected phrase. It does nothing when the view is
         * null or accessibility is off.
         */
        public static void announceSelection(AudioOptionViewHolder audioOptionViewHolder, View view, SelectListItem selectListItem) {
            if (view != null && AccessibilityUtil.isAccessibilityEnabled(getActivity(audioOptionViewHolder.getAdapter()))) {
                AccessibilityUtil.announceForAccessibility(view, selectListItem.getLabel() + getActivity(audioOptionViewHolder.getAdapter()).getString(R.string.zm_accessibility_icon_item_selected_19247));
            }
        }

        @NonNull
        private AudioOptionAdapter getAdapter() {
            return AudioOptionAdapter.this;
        }

        private void bindTypeItems(@NonNull Context context, int i) {
            PTUserProfile currentUserProfile = PTApp.getInstance().getCurrentUserProfile();
            if (currentUserProfile != null) {
                List<SelectListItem> arrayList = new ArrayList<>();
                SelectListItem voipItem = new SelectListItem(0, context.getString(R.string.zm_lbl_audio_option_voip), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), i == 0);
                arrayList.add(voipItem);
                if (!currentUserProfile.isDisablePSTN()) {
                    SelectListItem telephonyItem = new SelectListItem(1, context.getString(R.string.zm_lbl_audio_option_telephony), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), i == 1);
                    arrayList.add(telephonyItem);
                    if (!currentUserProfile.isScheduleAudioBothDisabled()) {
                        SelectListItem bothItem = new SelectListItem(2, context.getString(R.string.zm_lbl_audio_option_voip_and_telephony_detail_127873), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), i == 2);
                        arrayList.add(bothItem);
                    }
                }
                if (currentUserProfile.hasSelfTelephony()) {
                    SelectListItem thirdPartyItem = new SelectListItem(3, context.getString(R.string.zm_lbl_audio_option_3rd_party_127873), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247), i == 3);
                    arrayList.add(thirdPartyItem);
                }
                typeAdapter.setData(arrayList);
            }
            countryDescView.setVisibility(!getParcelItem(AudioOptionAdapter.this).isCanEditCountry() ? 8 : 0);
        }

        private void announceItem(View view, SelectListItem selectListItem) {
            if (view != null && AccessibilityUtil.isAccessibilityEnabled(getActivity(AudioOptionAdapter.this))) {
                AccessibilityUtil.announceForAccessibility(view, selectListItem.getLabel() + getActivity(AudioOptionAdapter.this).getString(R.string.zm_accessibility_icon_item_selected_19247));
            }
        }
    }

    /**
     * Country row: it shows the display name for the stored country and gives pressed feedback
     * during a drag or swipe.
     */
    public final class CountryViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public final TextView countryText;

        public CountryViewHolder(@NonNull View view) {
            super(view);
            this.countryText = (TextView) view.findViewById(R.id.txtCountry);
        }

        private void setCountryText(String str) {
            this.countryText.setText(MeetingUtils.Countries.getDisplayName(str));
        }

        @Override
        public final void onItemClear() {
            this.itemView.setPressed(false);
        }

        /**
         * Any nonzero state sets the pressed look; onItemClear removes it when the gesture ends.
         */
        @Override
        public final void onItemSelected(int i) {
            if (i != 0) {
                this.itemView.setPressed(true);
            }
        }
    }

    /**
     * Footer row: it toggles the include-toll-free flag and opens the country picker.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CheckedTextView includeTollFreeCheck;

        public FooterViewHolder(@NonNull View view) {
            super(view);
            this.includeTollFreeCheck = (CheckedTextView) view.findViewById(R.id.chkIncludeTollFree);
            View tollFreeOption = view.findViewById(R.id.optionIncludeTollFree);
            View footerDivider = view.findViewById(R.id.viewFooterDivider);
            // Visibility is decided once, at creation, from tollFreeEnabled; the option and its
            // divider either both show or both hide.
            tollFreeOption.setVisibility(isTollFreeEnabled(AudioOptionAdapter.this) ? 0 : 8);
            footerDivider.setVisibility(!isTollFreeEnabled(AudioOptionAdapter.this) ? 8 : 0);
            view.findViewById(R.id.optionIncludeTollFree).setOnClickListener(this);
            view.findViewById(R.id.txtEditCountry).setOnClickListener(this);
        }

        /**
         * Called on every bind, so a recycled footer reflects parcelItem's flag rather than its
         * previous state.
         */
        private void setChecked(boolean checked) {
            this.includeTollFreeCheck.setChecked(checked);
        }

        @NonNull
        private ArrayList<SelectDialInCountryFragment.CountryItem> getDialInCountryItems() {
            ArrayList<SelectDialInCountryFragment.CountryItem> arrayList = new ArrayList<>();
            List<String> mAllDialInCountries = getParcelItem(AudioOptionAdapter.this).getmAllDialInCountries();
            if (!(mAllDialInCountries == null || mAllDialInCountries.isEmpty())) {
                List<String> mShowSelectedDialInCountries = getParcelItem(AudioOptionAdapter.this).getmShowSelectedDialInCountries();
                if (mShowSelectedDialInCountries == null) {
                    mShowSelectedDialInCountries = new ArrayList<>();
                }
                for (String country : getParcelItem(AudioOptionAdapter.this).getmAllDialInCountries()) {
                    arrayList.add(new SelectDialInCountryFragment.CountryItem(country, mShowSelectedDialInCountries.contains(country)));
                }
            }
            return arrayList;
        }

        @Override
        public final void onClick(@NonNull View view) {
            int id = view.getId();
            if (id == R.id.optionIncludeTollFree) {
                // The new state is the inverse of what the checkbox shows. It is written both to
                // the view and to parcelItem, so a later rebind keeps it.
                boolean checked = !this.includeTollFreeCheck.isChecked();
                this.includeTollFreeCheck.setChecked(checked);
                getParcelItem(AudioOptionAdapter.this).setIncludeTollFree(checked);
            } else if (id == R.id.txtEditCountry) {
                // The picker opens only if an existing dialog instance is found for the activity;
                // otherwise the click does nothing.
                SelectDialInCountryDialog dialog = SelectDialInCountryDialog.findInstance(getActivity(AudioOptionAdapter.this));
                if (dialog != null) {
                    // Every country from the full dial-in list becomes an item, marked selected
                    // when it appears in the shown list. With all [US, DE, FR] and shown [DE],
                    // only DE is marked. An empty or missing full list yields no items, and a
                    // missing shown list leaves all of them unselected.
                    ArrayList<SelectDialInCountryFragment.CountryItem> arrayList = new ArrayList<>();
                    List<String> mAllDialInCountries = getParcelItem(AudioOptionAdapter.this).getmAllDialInCountries();
                    if (!(mAllDialInCountries == null || mAllDialInCountries.isEmpty())) {
                        List<String> mShowSelectedDialInCountries = getParcelItem(AudioOptionAdapter.this).getmShowSelectedDialInCountries();
                        if (mShowSelectedDialInCountries == null) {
                            mShowSelectedDialInCountries = new ArrayList<>();
                        }
                        for (String country : getParcelItem(AudioOptionAdapter.this).getmAllDialInCountries()) {
                            arrayList.add(new SelectDialInCountryFragment.CountryItem(country, mShowSelectedDialInCountries.contains(country)));
                        }
                    }
                    // The shown list is passed alongside the items, even when it is null.
                    SelectDialInCountryFragment.show(dialog, arrayList, getParcelItem(AudioOptionAdapter.this).getmShowSelectedDialInCountries());
                }
            }
        }
    }
}
