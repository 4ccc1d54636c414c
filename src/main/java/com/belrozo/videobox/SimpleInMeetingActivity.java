/*
 * Hosts a single fragment, chosen by class name from the Intent extras, filling the whole content
 * area; ConfChatFragment.showAsActivity launches it this way.
 */
package com.belrozo.videobox;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Shows one in-meeting fragment full screen: extras "fragmentClass" (its class name) and
 * "fragmentArguments" (its arguments).
 */
public class SimpleInMeetingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start, because after recreation the fragment manager already
        // restores the fragment and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra("fragmentClass"));
            fragment.setArguments(getIntent().getBundleExtra("fragmentArguments"));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }
    }
}
