package com.rennelia.appmonitor.engine;

/**
 * The routing engine's shared instance, which the profile screen makes sure exists before it
 * hands over to the dashboard.
 */
public class AppMapperConstant {

    private static AppMapperConstant mInstance;

    public static synchronized AppMapperConstant getInstance() {
        if (mInstance == null) {
            mInstance = new AppMapperConstant();
        }
        return mInstance;
    }
}
