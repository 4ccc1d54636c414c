// Stand-in for the meeting SDK's UI base fragment (us.zoom.androidlib.app.ZMFragment).
package us.zoom.androidlib.app;

import androidx.fragment.app.Fragment;

public class ZMFragment extends Fragment {
}
