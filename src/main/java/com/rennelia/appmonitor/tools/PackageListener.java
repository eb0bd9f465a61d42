/*
 * Callback interface reporting a package's changed status as plain strings.
 */
package com.rennelia.appmonitor.tools;

public interface PackageListener {

    void onPackageStatusChanged(String packageName, String status);

}
