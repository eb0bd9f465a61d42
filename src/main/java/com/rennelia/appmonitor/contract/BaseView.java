package com.rennelia.appmonitor.contract;

/**
 * Base interface that any class that wants to act as a View in the MVP model should implement.
 */
public interface BaseView {

    /**
     * Every View contract inherits these, so each implementation must define both.
     */
    void showProgress();
    void hideProgress();
}
