// Stand-in for the maker's SDK billing state (not served by any registry): nobody has purchased.
package app.server.v2;

import android.content.Context;

public class Slave {

    public static boolean isPasswordEnabled = true;

    public static boolean hasPurchased(Context context) {
        return false;
    }
}
