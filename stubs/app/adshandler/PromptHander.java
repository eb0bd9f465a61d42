// Stand-in for the maker's SDK rating prompt (not served by any registry): asks whether to rate
// the app and, on yes, opens its store page.
package app.adshandler;

import android.app.Activity;
import android.app.AlertDialog;

import app.serviceprovider.Utils;

public class PromptHander {

    public void rateUsDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Rate " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + "?")
                .setPositiveButton("Rate now", (dialog, which) -> new Utils().moreApps(activity))
                .setNegativeButton("Later", null)
                .show();
    }
}
