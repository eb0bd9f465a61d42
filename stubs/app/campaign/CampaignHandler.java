// Stand-in for the maker's SDK campaign service (not served by any registry): does nothing.
package app.campaign;

import android.content.Context;

public class CampaignHandler {

    private static CampaignHandler instance;

    public static CampaignHandler getInstance() {
        if (instance == null) {
            instance = new CampaignHandler();
        }
        return instance;
    }

    public void initCampaign(Context context, Object listener) {
    }
}
