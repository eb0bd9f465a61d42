/*
 * Carries a single action code as an event; the code is fixed at construction and read back
 * through getActionType.
 */
package com.rennelia.appmonitor.commutator;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventMessage {
    /**
     * SOURCE retention keeps this check at compile time only, so nothing stops other int values at
     * runtime.
     */
    @IntDef({KEY_FETCH_APP_USAGE,KEY_UPDATE_UNLOCK_COUNT,KEY_REFRESH_AFTER_UNINSTALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ACTION {}
    public static final int KEY_FETCH_APP_USAGE = 1;
    public static final int KEY_UPDATE_UNLOCK_COUNT = 2;
    public static final int KEY_REFRESH_AFTER_UNINSTALL = 3;
    private int actionType;

    public EventMessage(@ACTION int actionType) {
        this.actionType = actionType;
    }
    
    public int getActionType() {
        return actionType;
    }
}
