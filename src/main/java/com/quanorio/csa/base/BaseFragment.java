package com.quanorio.csa.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's tab pages.
 */
public class BaseFragment extends Fragment {

    /** The page's activity while the fragment is attached. */
    public Context getFragmentContext() {
        return requireActivity();
    }
}
