/*
 * Holds one installed app's package, name, version, permission count, icon path, install and
 * uninstall times, sleeping flag and icon bitmap. It can be passed between Android components as a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.rennelia.appmonitor.tools;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class SleepingItem implements Parcelable {
    public String pkgName;
    public String appName;
    public int id;
    public String versionCode;
    public int permissions;
    public String iconPath;
    public long install;
    public long uninstall;
    public int isSleeping;
    public Bitmap icon;

    public SleepingItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value into the wrong field.
     */
    protected SleepingItem(Parcel in) {
        pkgName = in.readString();
        appName = in.readString();
        id = in.readInt();
        versionCode = in.readString();
        permissions = in.readInt();
        iconPath = in.readString();
        install = in.readLong();
        uninstall = in.readLong();
        isSleeping = in.readInt();
        icon = in.readParcelable(null);
    }

    public static final Creator<SleepingItem> CREATOR = new Creator<SleepingItem>() {
        @Override
        public SleepingItem createFromParcel(Parcel in) {
            return new SleepingItem(in);
        }

        @Override
        public SleepingItem[] newArray(int size) {
            return new SleepingItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkgName);
        dest.writeString(appName);
        dest.writeInt(id);
        dest.writeString(versionCode);
        dest.writeInt(permissions);
        dest.writeString(iconPath);
        dest.writeLong(install);
        dest.writeLong(uninstall);
        dest.writeInt(isSleeping);
        // A null icon is written as a null entry and is read back as null.
        dest.writeParcelable(icon, flags);

    }

    // Items are considered equal when they refer to the same package.
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof SleepingItem)) {
            return false;
        }
        SleepingItem app = (SleepingItem) obj;
        // Only the package name is compared, so two items for the same package with different
        // times or flags are equal. A null pkgName on this item throws NullPointerException.
        if (!pkgName.equals(app.pkgName))
            return false;
        return true;
    }
}
