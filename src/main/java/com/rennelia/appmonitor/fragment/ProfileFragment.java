/*
 * Shows the stored username and profile photo, reusing the navigation header's layout.
 */
package com.rennelia.appmonitor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.profile.CircleImageView;
import com.rennelia.appmonitor.util.AppPreference;

/**
 * The profile page beside the settings page: the user's name and photo, as the drawer header
 * shows them.
 */
public class ProfileFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.nav_header_main, container, false);
        AppPreference preference = new AppPreference(getActivity());
        ((TextView) view.findViewById(R.id.name)).setText(preference.getUsername());
        CircleImageView profilePic = view.findViewById(R.id.imageView);
        // Without a stored image the default profile icon is shown. Otherwise Glide loads the
        // stored value into the circular view, tied to this fragment's lifecycle.
        if (preference.getProfileImage() != null) {
            Glide.with(this).load(preference.getProfileImage()).into(profilePic);
        } else {
            profilePic.setImageResource(R.mipmap.ic_default_profile);
        }
        return view;
    }
}
