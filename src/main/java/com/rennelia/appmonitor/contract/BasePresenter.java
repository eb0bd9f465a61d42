package com.rennelia.appmonitor.contract;

/**
 * Base interface that any class that wants to act as a presenter in the MVP model should inherit
 * from.
 */
public interface BasePresenter {
}
