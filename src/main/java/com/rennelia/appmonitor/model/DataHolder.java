/*
 * Carries one app's usage values between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the twelve fields in the same order and with the same types, or values
 * land in the wrong fields. CREATOR rebuilds instances from that layout.
 */
package com.rennelia.appmonitor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app's usage row as the list hands it to the details screen under the "dataholder" extra,
 * with the period it was shown for (offset) and its place in the list (rank).
 */
public class DataHolder implements Parcelable {
    private String mName;
    private String mPackageName;
    private String mImage;
    private long mEventTime;
    private long mUsageTime;
    private int mEventType;
    private int mCount;
    private long mMobile;
    /**
     * mUsageForegroundTime sits between mMobile and mWifi in the constructor and the parcel,
     * unlike in this list of fields, so a positional call must follow the constructor's order.
     */
    private long mUsageForegroundTime;
    private long mWifi;
    private int offset;
    private int rank;

    /**
     * Takes the values in parcel order, offset and rank last, without checks. Null strings are
     * allowed, since writeString accepts null.
     */
    public DataHolder(String mName, String mPackageName, String mImage, long mEventTime, long mUsageTime,
                      int mEventType, int mCount, long mMobile, long mUsageForegroundTime, long mWifi,
                      int offset, int rank) {
        this.mName = mName;
        this.mPackageName = mPackageName;
        this.mImage = mImage;
        this.mEventTime = mEventTime;
        this.mUsageTime = mUsageTime;
        this.mEventType = mEventType;
        this.mCount = mCount;
        this.mMobile = mMobile;
        this.mUsageForegroundTime = mUsageForegroundTime;
        this.mWifi = mWifi;
        this.offset = offset;
        this.rank = rank;
    }

    protected DataHolder(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in the constructor's
        // parameter order: three strings, two longs, two ints, three longs, two ints.
        this(in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readInt(),
                in.readInt(), in.readLong(), in.readLong(), in.readLong(), in.readInt(), in.readInt());
    }

    /**
     * Parcelable requires this static CREATOR, which the system uses to turn a parcel back into a
     * DataHolder or to make a typed array.
     */
    public static final Creator<DataHolder> CREATOR = new Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel in) {
            return new DataHolder(in);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads; e.g. writing mWifi before
        // mUsageForegroundTime would swap those two values on the other side.
        dest.writeString(mName);
        dest.writeString(mPackageName);
        dest.writeString(mImage);
        dest.writeLong(mEventTime);
        dest.writeLong(mUsageTime);
        dest.writeInt(mEventType);
        dest.writeInt(mCount);
        dest.writeLong(mMobile);
        dest.writeLong(mUsageForegroundTime);
        dest.writeLong(mWifi);
        dest.writeInt(offset);
        dest.writeInt(rank);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    public String getmPackageName() {
        return mPackageName;
    }

    public void setmPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public long getmEventTime() {
        return mEventTime;
    }

    public void setmEventTime(long mEventTime) {
        this.mEventTime = mEventTime;
    }

    public long getmUsageTime() {
        return mUsageTime;
    }

    public void setmUsageTime(long mUsageTime) {
        this.mUsageTime = mUsageTime;
    }

    public void setmEventType(int mEventType) {
        this.mEventType = mEventType;
    }

    public int getmCount() {
        return mCount;
    }

    public void setmCount(int mCount) {
        this.mCount = mCount;
    }

    public long getmMobile() {
        return mMobile;
    }

    public void setmMobile(long mMobile) {
        this.mMobile = mMobile;
    }

    public void setmUsageForegroundTime(long mUsageForegroundTime) {
        this.mUsageForegroundTime = mUsageForegroundTime;
    }

    public long getmWifi() {
        return mWifi;
    }

    public void setmWifi(long mWifi) {
        this.mWifi = mWifi;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
