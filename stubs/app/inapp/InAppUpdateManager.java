// Stand-in for the maker's SDK in-app update service (not served by any registry): there is never
// an update, so the listener always hears onUpdateNotAvailable.
package app.inapp;

import android.app.Activity;

import app.listener.InAppUpdateListener;

public class InAppUpdateManager {

    public InAppUpdateManager(Activity activity) {
    }

    public void checkForAppUpdate(InAppUpdateListener listener) {
        listener.onUpdateNotAvailable();
    }

    public void checkNewAppVersionState() {
    }
}
