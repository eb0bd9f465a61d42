/*
 * Holds the name, size, install date, package, version, icon and a length for one installed app,
 * all filled through setters.
 */
package com.rennelia.appmonitor.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the update lists show it.
 */
public class AppDetail {
    /**
     * All fields start null, or 0 for apklength, until their setters are called.
     */
    private String appName;
    /**
     * Size and install date are kept as ready-made strings, not as numbers or dates.
     */
    private String appSize;
    private String installDate;
    private String pkgName;
    private String version;
    /**
     * The icon is held as a loaded Drawable, so each instance keeps its image in memory.
     */
    private Drawable image;
    private long apklength;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public long getApklength() {
        return apklength;
    }

    public void setApklength(long apklength) {
        this.apklength = apklength;
    }
}
