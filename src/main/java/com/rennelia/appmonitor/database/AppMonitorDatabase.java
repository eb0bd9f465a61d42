/*
 * Keeps one row per calendar day in a SQLite table, keyed by the day formatted as ddMMyyyy and
 * holding a count. insertLaunchCount writes today's row and replaces any earlier row for the same
 * day, so the stored count is the last value passed, not a running sum. The fetch methods read
 * every row, or a single day's count, falling back to 0 when no row matches.
 */
package com.rennelia.appmonitor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rennelia.appmonitor.model.UnlockCount;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class AppMonitorDatabase  extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "launch_count";
    private static final String KEY_DAY = "_day";   //should be in the format ddMMyyyy
    private static final String KEY_COUNT = "_count";

    private static final String DATABASE_NAME = "app_usage_monitor";
    private static final int DATABASE_VERSION = 1;

    public AppMonitorDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The day is the primary key, which is what lets CONFLICT_REPLACE in insertLaunchCount
        // overwrite a day's row; the count column is TEXT, though it is read back with getInt.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
                + "(" + KEY_DAY + " TEXT PRIMARY KEY,"
                + KEY_COUNT  + " TEXT" + ")";
        db.execSQL(CREATE_TABLE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void insertLaunchCount(int count){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The ddMMyyyy pattern gives day 7 of month 11 a key starting "0711" followed by the
        // four-digit year; every lookup must build its key the same way to match.
        String date = new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        values.put(KEY_DAY,date);
        values.put(KEY_COUNT,count);

        // On an existing key the old row is deleted and this one inserted, so calls with 3 and
        // then 5 on the same day leave 5; the returned row id is only logged.
        long n = db.insertWithOnConflict(TABLE_NAME, null, values,SQLiteDatabase.CONFLICT_REPLACE);
        System.out.println("here is the long id " + n);
        db.close();
    }

    public ArrayList<UnlockCount> fetchAllData() {
        ArrayList<UnlockCount> results = new ArrayList<UnlockCount>();
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String selectQuery = "SELECT  * FROM " + TABLE_NAME;
            Cursor cursor = db.rawQuery(selectQuery, null);
            try {
                // moveToFirst returns false on an empty table, so the loop is skipped and an empty
                // list is returned.
                if (cursor.moveToFirst()) {
                    do {
                        UnlockCount item = new UnlockCount();
                        // Indexes follow the CREATE TABLE column order: 0 is the day key, 1 the
                        // count.
                        item.date = cursor.getString(0);
                        item.total_count = cursor.getInt(1);
                        results.add(item);

                    } while (cursor.moveToNext());
                }
            } finally {
                // Closing in finally releases the cursor and the database even when reading
                // throws; close errors are swallowed so they cannot replace the result or an
                // earlier exception.
                try {
                    cursor.close();
                } catch (Exception ignore) {
                }
            }
        } finally {
            try {
                db.close();
            } catch (Exception ignore) {
            }
        }
        return results;
    }

    /**
     * The date argument must already be in ddMMyyyy form, or it matches no stored key.
     */
    public Integer fetchLaunchCountByDay(String date) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_COUNT}, KEY_DAY+"=?",
                 new String[] {
                String.valueOf(date)
        }, null, null, null, null);
        if(cursor != null)
            cursor.moveToFirst();

        // When no row matches, the cursor is empty and getInt throws; the catch leaves count at 0,
        // so a missing day reads as 0.
        int count = 0;
        try {
            count = cursor.getInt(0);
        } catch (Exception e) {
        }
        cursor.close();
        return count;
    }

    /**
     * Same lookup as fetchLaunchCountByDay, with today's key built the way insertLaunchCount
     * builds it, so it returns the count last inserted today, or 0 if none.
     */
    public Integer fetchLaunchCountForToday() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_COUNT}, KEY_DAY+"=?",
                new String[] {
                        String.valueOf(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()))
                }, null, null, null, null);
        if(cursor != null)
            cursor.moveToFirst();

        int count = 0;
        try {
            count = cursor.getInt(0);
        } catch (Exception e) {
        }
        return count;
    }

    public HashMap<Integer, Integer> getLaunchCountWithHoursForToday() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_COUNT}, KEY_DAY+"=?",
                new String[] {
                        String.valueOf(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()))
                }, null, null, null, null);
        if(cursor != null)
            cursor.moveToFirst();

        HashMap<Integer, Integer> countHashmap = new HashMap<>();
        return null;
    }
}
