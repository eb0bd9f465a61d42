/*
 * Gives fragments shortcuts that forward image loading, toasts, layout removal, date formatters,
 * ad placement, permission requests and service startup to the hosting activity. It does this by
 * casting that activity to BaseActivity, so a fragment using these methods must be attached to a
 * BaseActivity, or the cast throws ClassCastException. Forwards that wrap getActivity() in
 * Objects.requireNonNull throw NullPointerException when the fragment is detached. It also has its
 * own READ_PHONE_STATE check.
 */
package com.rennelia.appmonitor.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.rennelia.appmonitor.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Objects;

public class BaseFragment extends Fragment {

    public void loadImageWithGlide(String url, ImageView view) {
        ((BaseActivity) getActivity()).loadImageWithGlide(url, view);
    }

    public void showToast(String message) {
        ((BaseActivity) Objects.requireNonNull(getActivity())).showToast(message);
    }
    public void removeLayout(LinearLayout linearLayout){
        ((BaseActivity) getActivity()).removeLayout(linearLayout);
    }
    public SimpleDateFormat getSimpleDateFormatterInDays() {
        return ((BaseActivity) Objects.requireNonNull(getActivity())).getSimpleDateFormatterInDays();
    }

    public SimpleDateFormat getSimpleDateFormatterInHours() {
        return ((BaseActivity) Objects.requireNonNull(getActivity())).getSimpleDateFormatterInHours();
    }

    public void ads_showFullAds() {
        ((BaseActivity) Objects.requireNonNull(getActivity())).ads_showFullAds();
    }

    public void ads_showFullAds(boolean isShow) {
        ((BaseActivity) Objects.requireNonNull(getActivity())).ads_showFullAds(isShow);
    }

    public void ads_nativeMedium(ViewGroup nativeContainer) {
        ((BaseActivity) Objects.requireNonNull(getActivity())).ads_nativeMedium(nativeContainer);
    }

    public void ads_nativeLarge(ViewGroup nativeContainer) {
        ((BaseActivity) Objects.requireNonNull(getActivity())).ads_nativeLarge(nativeContainer);
    }

    public void ads_bannerHeader(ViewGroup nativeContainer) {
        ((BaseActivity) Objects.requireNonNull(getActivity())).ads_bannerHeader(nativeContainer);
    }

    public void checkPermissions() {
        ((BaseActivity) Objects.requireNonNull(getActivity())).permissions();
    }

    public void startServices() {
        ((BaseActivity) Objects.requireNonNull(getActivity())).services();
    }

    /**
     * Runtime permissions start at API 23 (M). Below that, permissions are granted at install, so
     * the method returns true. From M on, it returns true only when checkSelfPermission reports
     * PERMISSION_GRANTED for READ_PHONE_STATE.
     */
    public boolean isReadPhoneStatePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
