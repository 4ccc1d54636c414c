/*
 * Builds the dialog from the default country code and the number last saved under
 * callme.phone_number. Call Me checks the number, saves the number and country for next time, then
 * closes the dialog and starts the call-out with MeetingUtils.getLastCallMeNumber.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.belrozo.videobox.util.EmergencyNumberUtil;
import com.belrozo.videobox.util.PTUtils;
import com.belrozo.videobox.util.PreferenceUtil;

import conf.meeting.util.MeetingUtils;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * "Call my phone": the meeting calls the number typed (in the country shown) and the call becomes
 * my meeting audio. The number and country are kept for the next meeting.
 */
public class CallMyPhoneFragment extends DialogFragment {
    private SelectCountryCodeFragment.CountryCodeItem country;

    public static void show(ZMActivity activity) {
        new CallMyPhoneFragment().show(activity.getSupportFragmentManager(), CallMyPhoneFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.zm_call_my_phone, container, false);
        // This may be null, in which case the label stays blank and callMe refuses to dial; a
        // country named France with code 33 shows "France +33".
        country = PTUtils.getDefaultCountryCode(getContext());
        ((TextView) page.findViewById(R.id.txtCountryCode)).setText(country == null ? ""
                : country.countryName + " +" + country.countryCode);
        EditText number = page.findViewById(R.id.edtNumber);
        number.setText(PreferenceUtil.readStringValue("callme.phone_number", ""));
        page.findViewById(R.id.btnCallMe).setOnClickListener(v -> callMe(number.getText().toString().trim()));
        return page;
    }

    private void callMe(String number) {
        // Nothing happens and the dialog stays open when the number is empty or no country is
        // known.
        if (number.isEmpty() || country == null) {
            return;
        }
        // numbers are dialled as +<country code><number>; an emergency number is not called from a meeting
        if (EmergencyNumberUtil.isEmergencyNumber("+" + country.countryCode + number)) {
            Toast.makeText(getContext(), R.string.zm_msg_emergency_number_not_allowed, Toast.LENGTH_LONG).show();
            return;
        }
        PreferenceUtil.saveStringValue("callme.phone_number", number);
        country.saveToPreference("callme.select_country");
        // The number to call is read only after the number and country have been saved.
        String formatted = MeetingUtils.getLastCallMeNumber();
        dismiss();
        MeetingUtils.startCallOut((ZMActivity) requireActivity(), formatted);
    }
}
