package com.rennelia.appmonitor.util;

import android.content.Context;

/**
 * Image loading for the phone details screen, which only creates it; the app loads its images
 * through Glide.
 */
public class ImageLoader {

    public ImageLoader(Context context) {
    }
}
