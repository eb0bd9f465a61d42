// Stand-in for the maker's ad SDK (not served by any registry): banner and native getters give an
// empty View, full-screen, launch, exit and background ad calls show nothing, and the splash
// callback is answered at once so the app goes on. About shows the app's name and version.
package app.adshandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Space;

import app.listener.OnCacheFullAdLoaded;

public class AHandler {

    private static AHandler instance;

    public static AHandler getInstance() {
        if (instance == null) {
            instance = new AHandler();
        }
        return instance;
    }

    /**
     * A Space measures to nothing, so the empty ad takes no room where the screens add it.
     */
    private View emptyAd(Activity activity) {
        return new Space(activity);
    }

    public View getBannerHeader(Activity activity) {
        return emptyAd(activity);
    }

    public View getBannerLarge(Activity activity) {
        return emptyAd(activity);
    }

    public View getBannerRectangle(Activity activity) {
        return emptyAd(activity);
    }

    public View getNativeMedium(Activity activity) {
        return emptyAd(activity);
    }

    public View getNativeLarge(Activity activity) {
        return emptyAd(activity);
    }

    public void v2CallOnSplash(Activity activity, OnCacheFullAdLoaded listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCacheFullAd);
    }

    public void v2CallonAppLaunch(Activity activity) {
    }

    public void v2CallOnBGLaunch(Activity activity) {
    }

    public void v2ManageAppExit(Activity activity) {
    }

    public void v2CallOnExitPrompt(Activity activity, Class<?> fullAdsActivity, String key, String value) {
    }

    public void showExitPrompt(Activity activity) {
    }

    public void showFullAds(Activity activity, boolean forced) {
    }

    public void showRemoveAdsPrompt(Context context) {
    }

    public void showAboutUs(Activity activity) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage("Version " + version)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void onAHandlerDestroy() {
    }
}
