package com.rennelia.appmonitor.sleepingapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.rennelia.appmonitor.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Helpers shared by the app record keepers and the profile photo pick.
 */
public class Utility {

    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    /**
     * True when storage may be read. Otherwise an activity asks the user for it and false is
     * returned, so the pick waits for the answer.
     */
    public static boolean checkPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
        return false;
    }

    /**
     * Returns versionName, which callers store in the versionCode field.
     */
    public static String getVersionCode(PackageManager packageManager,String packageName){
        PackageInfo choosenAppPackageInfo = null;
        try {
            choosenAppPackageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return choosenAppPackageInfo.versionName;
    }

    /**
     * Writes the icon to the app's private "Images" folder and returns the file's path. The icon
     * is drawn onto a new bitmap, so drawables that are not bitmaps can be saved too. A missing
     * icon, or a write that throws, gives an empty path.
     */
    public static String saveDrawable(Drawable drawable, Context context) {
        Uri savedImageURI = null;
        if (drawable != null) {
            Bitmap bmap = BitmapUtil.drawableToBitmap(drawable);
            OutputStream out = null;
            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getDir("Images", Context.MODE_PRIVATE);
            // The current time in milliseconds makes each icon file name distinct across saves.
            File mypath = new File(directory, "UniqueFileName" + System.currentTimeMillis() + ".jpg");
            try {
                out = new FileOutputStream(mypath);
                // The file holds PNG data whatever its suffix, so readers must decode it by
                // content.
                bmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                savedImageURI = Uri.parse(mypath.getAbsolutePath());
            } catch (Exception e) {
                savedImageURI = null;
            }
        }
        return savedImageURI != null ? savedImageURI.toString() : "";
    }
}
