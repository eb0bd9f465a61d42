// Stand-in for the maker's SDK rating prompt (not served by any registry): shows nothing.
package app.adshandler;

import android.app.Activity;

public class PromptHander {

    public void rateUsDialog(Activity activity) {
    }
}
