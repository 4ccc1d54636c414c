/*
 * Asks for a fixed set of runtime permissions for a page. request checks each permission and calls
 * onGranted at once when all are already held. Otherwise it adds a headless RequestFragment
 * carrying only the missing ones, which asks the system in onCreate. When the answer arrives, the
 * fragment removes itself and then calls onGranted or onRejected on the request. Subclasses supply
 * the permission list through the constructor and implement the two callbacks.
 */
package lib.mobile.framework.support.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Asks the user for runtime permissions on a page: onGranted when all are held, else onRejected
 * with the ones refused. The answer comes to a headless fragment added to the page.
 */
abstract class PermissionRequest {
    private static final String TAG = "permission-request";
    private final String[] permissions;

    PermissionRequest(String... permissions) {
        this.permissions = permissions;
    }

    public abstract void onGranted();

    public abstract void onRejected(ArrayList<String> rejectPermissions);

    public void request(Activity activity) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // In this case onGranted runs synchronously inside request, before it returns.
        if (missing.isEmpty()) {
            onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        fragment.permissions = missing.toArray(new String[0]);
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        PermissionRequest request;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The request and permissions fields live only in memory. A fragment the system
            // recreates has request null, so it removes itself without asking.
            if (request == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ArrayList<String> rejected = new ArrayList<>();
            // An empty result array means the request was interrupted, so every permission this
            // fragment asked for counts as rejected.
            if (grantResults.length == 0) {
                Collections.addAll(rejected, this.permissions);
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    rejected.add(permissions[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (rejected.isEmpty()) {
                request.onGranted();
            } else {
                // The rejected list holds only permissions that were missing when request ran;
                // ones already held never appear in it.
                request.onRejected(rejected);
            }
        }
    }
}
