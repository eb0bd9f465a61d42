/*
 * Stores counts per day and per hour of the day in one SQLite table, with one row per ddMMyyyy day
 * key that holds a day total and 24 hour columns. insertLaunchCount rebuilds today's whole row on
 * each write. updateHourlyData puts the caller's number into the current hour's column and copies
 * every other hour back from the stored row through fetchLockCountForParticularHour, because the
 * replacing insert would otherwise blank them. The read methods return one of three things: a
 * single count from today's row, an hour-to-count map for one day's row, or a chart-index-to-total
 * map for the newest 7 or 30 rows, with getDayIndex turning each day key into its position. A day
 * with no row reads as 0 or as an empty map.
 */
package com.rennelia.appmonitor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateUtils;

import com.rennelia.appmonitor.model.UnlockCount;
import com.rennelia.appmonitor.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Owns the database file and all the SQL for its one table. Each public method opens the database
 * itself through the helper, so callers need nothing beyond the constructor. Several methods close
 * the database when they finish, and the next getReadableDatabase or getWritableDatabase call
 * opens it again.
 */
public class AppMonitorDataBaseV2 extends SQLiteOpenHelper {

    /**
     * Schema version handed to SQLiteOpenHelper. onCreate runs when the file is first created, and
     * onUpgrade is called only when this number is higher than the version stored in the file.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * File name that the one-argument constructor passes to SQLiteOpenHelper, which keeps the file
     * in the app's own database directory.
     */
    private static final String DATABASE_NAME = "app_usage_monitor";

    /**
     * The only table. It holds at most one row per day because of the primary key on KEY_DAY.
     */
    private static final String TABLE_NAME = "launch_count";

    /**
     * Primary key: the day as eight digits in ddMMyyyy order. A second write for the same day
     * replaces the first. Every lookup here builds the key with that same pattern, DAY_AS_DATE
     * depends on its fixed character positions, and getDayIndex parses it back.
     */
    private static final String KEY_DAY = "_day";
    /**
     * The day total exactly as the caller supplied it. Nothing here recomputes it from the hour
     * columns, so it can differ from their sum.
     */
    private static final String KEY_TOTAL_COUNT = "_total_count";
    /**
     * The ddMMyyyy key rearranged as yyyyMMdd, whose text order is the date order.
     */
    private static final String DAY_AS_DATE = "substr(" + KEY_DAY + ", 5, 4) || substr(" + KEY_DAY + ", 3, 2) || substr(" + KEY_DAY + ", 1, 2)";
    /**
     * One column for each hour number from 0 to 23. Two fetch methods build these names as "H_"
     * plus the number, so the names must keep that exact form. The PROJECTION arrays list them in
     * order, so cursor column i is hour i.
     */
    private static final String KEY_HOUR_0 = "H_0";
    private static final String KEY_HOUR_1 = "H_1";
    private static final String KEY_HOUR_2 = "H_2";
    private static final String KEY_HOUR_3 = "H_3";
    private static final String KEY_HOUR_4 = "H_4";
    private static final String KEY_HOUR_5 = "H_5";
    private static final String KEY_HOUR_6 = "H_6";
    private static final String KEY_HOUR_7 = "H_7";
    private static final String KEY_HOUR_8 = "H_8";
    private static final String KEY_HOUR_9 = "H_9";
    private static final String KEY_HOUR_10 = "H_10";
    private static final String KEY_HOUR_11 = "H_11";
    private static final String KEY_HOUR_12 = "H_12";
    private static final String KEY_HOUR_13 = "H_13";
    private static final String KEY_HOUR_14 = "H_14";
    private static final String KEY_HOUR_15 = "H_15";
    private static final String KEY_HOUR_16 = "H_16";
    private static final String KEY_HOUR_17 = "H_17";
    private static final String KEY_HOUR_18 = "H_18";
    private static final String KEY_HOUR_19 = "H_19";
    private static final String KEY_HOUR_20 = "H_20";
    private static final String KEY_HOUR_21 = "H_21";
    private static final String KEY_HOUR_22 = "H_22";
    private static final String KEY_HOUR_23 = "H_23";

    /**
     * Uses the default file name and version. The database itself is created or opened on the
     * first getReadableDatabase or getWritableDatabase call, not in this constructor.
     */
    public AppMonitorDataBaseV2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lets the caller choose the file name, cursor factory and version. onCreate still builds the
     * same table in whichever file is used.
     */
    public AppMonitorDataBaseV2(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column, counts included, is declared TEXT. Integers put through ContentValues are
        // therefore stored as their decimal text, and getInt converts them back on read. Sorting
        // on the day key needs DAY_AS_DATE because the comparison is on text.
        String CREATE_DATA_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + KEY_DAY + " TEXT PRIMARY KEY,"
                + KEY_TOTAL_COUNT + " TEXT,"
                + KEY_HOUR_0 + " TEXT,"
                + KEY_HOUR_1 + " TEXT,"
                + KEY_HOUR_2 + " TEXT,"
                + KEY_HOUR_3 + " TEXT,"
                + KEY_HOUR_4 + " TEXT,"
                + KEY_HOUR_5 + " TEXT,"
                + KEY_HOUR_6 + " TEXT,"
                + KEY_HOUR_7 + " TEXT,"
                + KEY_HOUR_8 + " TEXT,"
                + KEY_HOUR_9 + " TEXT,"
                + KEY_HOUR_10 + " TEXT,"
                + KEY_HOUR_11 + " TEXT,"
                + KEY_HOUR_12 + " TEXT,"
                + KEY_HOUR_13 + " TEXT,"
                + KEY_HOUR_14 + " TEXT,"
                + KEY_HOUR_15 + " TEXT,"
                + KEY_HOUR_16 + " TEXT,"
                + KEY_HOUR_17 + " TEXT,"
                + KEY_HOUR_18 + " TEXT,"
                + KEY_HOUR_19 + " TEXT,"
                + KEY_HOUR_20 + " TEXT,"
                + KEY_HOUR_21 + " TEXT,"
                + KEY_HOUR_22 + " TEXT,"
                + KEY_HOUR_23 + " TEXT"
                + ")";
        // Runs only for a new database file. A file that already has the table never reaches this,
        // so changing the column list here does not alter existing installs.
        db.execSQL(CREATE_DATA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Writes the row for count.date and replaces any existing row with that key. The current
     * hour's column gets count.hourly_count. The other 23 hour columns are re-read from the row
     * keyed by today's date, whatever count.date is. The given numbers overwrite the stored ones
     * instead of adding to them, so repeating a call with the same numbers leaves the row as it
     * was.
     */
    public void insertLaunchCount(UnlockCount count) {
        // Opened before updateHourlyData makes its 23 reads. Those reads go through the same
        // helper, which hands back the connection already open here.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // This key decides which row is replaced. It has to be in ddMMyyyy form for the day
        // lookups, DAY_AS_DATE ordering and getDayIndex parsing to find and read it.
        values.put(KEY_DAY, count.date);
        values.put(KEY_TOTAL_COUNT, count.total_count);

        // Must fill values before the insert. Any hour column left out of values ends up null in
        // the replaced row, and a null hour later reads back as 0.
        updateHourlyData(values, count.hourly_count);

        // CONFLICT_REPLACE deletes an existing row with the same _day and inserts this one whole.
        // It acts as an upsert of the full row, not an update of single columns, which is why
        // every column is supplied.
        db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Closes the connection that the hourly reads also used. The next read method opens it
        // again through getReadableDatabase.
        db.close();
    }

    /**
     * Returns today's stored count for the hour that AppUtils.getCurrentHour reports. It returns 0
     * when today has no row yet or that column is null. The database is left open.
     */
    public Integer fetchHourSpecificLockCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        // The column name is built from the hour number, so hour 7 selects H_7. The name goes into
        // the SQL as a column, not as a bound argument, so a number outside 0–23 names no column
        // and the query throws to the caller.
        String current_hour_column_name = "H_" + AppUtils.getCurrentHour();
        System.out.println("checking hour specific value 001 " + current_hour_column_name);
        // Asks for that single column of the row whose key is now formatted as ddMMyyyy in the
        // device's locale and time zone.
        Cursor cursor = db.query(TABLE_NAME, // a. table
                new String[]{current_hour_column_name}, // b. column names
                KEY_DAY + "=?", // c. selections
                new String[]{String.valueOf(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()))}, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // Moves onto the only possible row. If today has no row, moveToFirst returns false and the
        // cursor stays before the first row.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // Result kept when today has no row or the read fails.
        int last_hour_count = 0;
        try {
            // On an empty cursor getInt throws, and the empty catch keeps 0. A stored text value
            // such as "4" converts to 4.
            last_hour_count = cursor.getInt(0);
        } catch (Exception e) {
        }
        // Closes only the cursor. The database stays open.
        cursor.close();

        return last_hour_count;
    }

    /**
     * The same lookup as fetchHourSpecificLockCount, but for a given hour and always on today's
     * row. updateHourlyData calls it once for each hour it copies, so every insert runs 23 of
     * these single-column queries.
     */
    private Integer fetchLockCountForParticularHour(int hour) {
        SQLiteDatabase db = this.getReadableDatabase();
        // For example, hour 14 reads column H_14. A number outside 0–23 names no column, and the
        // query throws.
        String column_name = "H_" + hour;
        System.out.println("checking particular hour 001 " + column_name);
        // Today's key is formatted again on each call, not passed in.
        Cursor cursor = db.query(TABLE_NAME, // a. table
                new String[]{column_name}, // b. column names
                KEY_DAY + "=?", // c. selections
                new String[]{String.valueOf(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()))}, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // With no row for today, the cursor stays before the first row and the read below fails.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // 0 is what a copied hour gets when today's row does not exist yet.
        int last_hour_count = 0;
        try {
            // A failed read, such as on an empty cursor, is caught and keeps 0. A null value in an
            // existing row also reads as 0.
            last_hour_count = cursor.getInt(0);
        } catch (Exception e) {
        }
        // Only the cursor is closed, so the 23 calls in one insert share the connection that
        // insertLaunchCount opened.
        cursor.close();

        return last_hour_count;
    }

    /**
     * Returns the stored _total_count for today's row, or 0 when there is none.
     */
    public Integer getTodayTotalUnlockCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads the total column directly instead of adding up H_0 to H_23, so it returns exactly
        // what the last insert stored.
        Cursor cursor = db.query(TABLE_NAME, // a. table
                new String[]{KEY_TOTAL_COUNT}, // b. column names
                KEY_DAY + "=?", // c. selections
                new String[]{String.valueOf(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()))}, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // An empty result leaves the cursor before the first row, and the read below then throws.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // Default for a day without a row.
        int total_count = 0;
        try {
            // Text such as "12" converts to 12. A missing row makes this throw, and the catch
            // keeps 0.
            total_count = cursor.getInt(0);
        } catch (Exception e) {
        }
        // Closes the cursor and leaves the database open.
        cursor.close();

        return total_count;
    }

    /**
     * Returns a map from hour number 0–23 to that hour's count for the row keyed by date. The date
     * must match the stored ddMMyyyy text exactly. With no such row the map is empty, not filled
     * with zeros.
     */
    public HashMap<Integer, Integer> getCustomDateLaunchCount(String date) {
        HashMap<Integer, Integer> count_map = new HashMap<Integer, Integer>();
        // Lists the 24 hour columns in order, so cursor column i holds hour i and each put below
        // uses the same number for the map key and the column index.
        String[] PROJECTION = new String[]{KEY_HOUR_0, KEY_HOUR_1, KEY_HOUR_2, KEY_HOUR_3, KEY_HOUR_4, KEY_HOUR_5, KEY_HOUR_6, KEY_HOUR_7, KEY_HOUR_8, KEY_HOUR_9, KEY_HOUR_10, KEY_HOUR_11, KEY_HOUR_12, KEY_HOUR_13, KEY_HOUR_14, KEY_HOUR_15, KEY_HOUR_16, KEY_HOUR_17, KEY_HOUR_18, KEY_HOUR_19, KEY_HOUR_20, KEY_HOUR_21, KEY_HOUR_22, KEY_HOUR_23};

        // Closed in the outer finally after the cursor is done with.
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // Seven-argument query with no limit; the primary key on _day already allows at most
            // one matching row. An exception from the query is not caught here. It reaches the
            // caller after the finally closes the database.
            Cursor cursor = db.query(TABLE_NAME, // a. table
                    PROJECTION, // b. column names
                    KEY_DAY + "=?", // c. selections
                    new String[]{date}, // d. selections args
                    null, // e. group by
                    null, // f. having
                    null); // g. order by
            try {
                // Returns false when the day has no row, which leaves the map empty.
                if (cursor.moveToFirst()) {
                    // The body runs at most once because _day is unique.
                    do {
                        // A null hour column reads as 0, so a row that exists always gives all 24
                        // keys.
                        count_map.put(0, cursor.getInt(0));
                        count_map.put(1, cursor.getInt(1));
                        count_map.put(2, cursor.getInt(2));
                        count_map.put(3, cursor.getInt(3));
                        count_map.put(4, cursor.getInt(4));
                        count_map.put(5, cursor.getInt(5));
                        count_map.put(6, cursor.getInt(6));
                        count_map.put(7, cursor.getInt(7));
                        count_map.put(8, cursor.getInt(8));
                        count_map.put(9, cursor.getInt(9));
                        count_map.put(10, cursor.getInt(10));
                        count_map.put(11, cursor.getInt(11));
                        count_map.put(12, cursor.getInt(12));
                        count_map.put(13, cursor.getInt(13));
                        count_map.put(14, cursor.getInt(14));
                        count_map.put(15, cursor.getInt(15));
                        count_map.put(16, cursor.getInt(16));
                        count_map.put(17, cursor.getInt(17));
                        count_map.put(18, cursor.getInt(18));
                        count_map.put(19, cursor.getInt(19));
                        count_map.put(20, cursor.getInt(20));
                        count_map.put(21, cursor.getInt(21));
                        count_map.put(22, cursor.getInt(22));
                        count_map.put(23, cursor.getInt(23));
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in the inner finally, before the database, so this runs
                // even if a getInt throws. An error while closing is swallowed.
                try {
                    cursor.close();
                } catch (Exception ignore) {
                }
            }
        } finally {
            try {
                // Closes the helper's connection. Later calls open it again through
                // getReadableDatabase.
                db.close();
            } catch (Exception ignore) {
            }
        }
        // An empty map means no row for that date. Otherwise keys 0 to 23 are all present.
        return count_map;
    }

    public Integer getYesterdayTotalUnlockCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        return 0;
    }

    /**
     * Returns the total counts of the newest 7 rows, each keyed by its day's index on the week
     * chart, where 7 is today and 0 a week ago, as AppUtils.getPastDateByIndex labels them. Days
     * without a row get no key, and rows outside those days are left out. The map is empty when
     * the table is empty or the query fails.
     */
    public HashMap<Integer, Integer> getWeeklyLaunchCount() {
        // Filled in place, so whatever was added before an exception is still returned.
        HashMap<Integer, Integer> last_week = new HashMap<>();
        // The ddMMyyyy key is sorted as yyyyMMdd, so the rows come newest date first.
        String LAST_SEVEN_DAY_LAUNCH_COUNT = "SELECT " + KEY_DAY + ", " + KEY_TOTAL_COUNT + " FROM " + TABLE_NAME + " ORDER BY " + DAY_AS_DATE + " DESC limit 7";
        // One try covers opening, querying and reading, and its empty catch means no exception
        // from this method reaches the caller.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // Raw SQL with no arguments. Sorting the ddMMyyyy text as it stands would order by day
            // of the month first, which would put the 31st of an earlier month ahead of the 1st of
            // a later one.
            Cursor cursor = db.rawQuery(LAST_SEVEN_DAY_LAUNCH_COUNT, null);

            // On an empty table moveToFirst fails, the getString below throws, and the catch
            // returns the empty map.
            if (cursor != null)
                cursor.moveToFirst();

            // If a read fails part-way through, the entries gathered so far are kept.
            do {
                // A row from three days before today gives 7 − 3 = 4, and today's row gives 7. A
                // key that fails to parse throws and ends the loop.
                int index = getDayIndex(cursor.getString(0), 7);
                // Rows more than seven days old give negative indexes and rows dated after today
                // give more than 7, and both are dropped. With at most 7 rows, no more than 7 of
                // the 8 slots are filled, and a day with no stored row leaves a gap.
                if (index >= 0 && index <= 7)
                    last_week.put(index, cursor.getInt(1));

            } while (cursor.moveToNext());
        } catch (Exception e) {
        }
        // Missing keys are days with no row among the newest seven.
        return last_week;
    }

    /**
     * Same as getWeeklyLaunchCount, but with up to 30 rows, keyed as
     * AppUtils.getPastMonthDateByIndex labels them: 29 is today and 0 is 29 days ago.
     */
    public HashMap<Integer, Integer> getMonthlyLaunchCount() {
        // Filled in place, so entries added before an exception are still returned.
        HashMap<Integer, Integer> last_month = new HashMap<>();
        // The catch at the end swallows any exception, including the one an empty table causes.
        try {
            // Ordered by date, newest first, as in the weekly query.
            String SELECT_QUERY = "SELECT " + KEY_DAY + ", " + KEY_TOTAL_COUNT + " FROM " + TABLE_NAME + " ORDER BY " + DAY_AS_DATE + " DESC limit 30";
            // Opened through the helper, so it works even after another method has closed the
            // database.
            SQLiteDatabase db = this.getReadableDatabase();
            // Up to 30 rows, newest day first, with no bound arguments.
            Cursor cursor = db.rawQuery(SELECT_QUERY, null);

            // An empty table leaves the cursor before the first row. The first getString then
            // throws, and the empty map is returned.
            if (cursor != null)
                cursor.moveToFirst();

            // Each pass turns one row into one chart slot.
            do {
                // A row 10 days old gives 29 − 10 = 19, and today's row gives 29.
                int index = getDayIndex(cursor.getString(0), 29);
                // Keeps only the last 30 days including today. Rows 30 or more days old go
                // negative, rows dated after today exceed 29, and both are skipped.
                if (index >= 0 && index <= 29)
                    last_month.put(index, cursor.getInt(1));

            } while (cursor.moveToNext());
        } catch (Exception e) {
        }
        // A day with no row has no key, so callers must handle missing indexes.
        return last_month;
    }

    /**
     * The chart index of a ddMMyyyy key's day, where todayIndex is today and each day before it
     * is one less.
     */
    private int getDayIndex(String day, int todayIndex) throws ParseException {
        // Uses the same pattern as the stored keys and the device's default time zone, so both
        // dates parse to local midnight. A key that does not parse throws ParseException out to
        // the calling loop.
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        // Formatting the current time and parsing it back drops the time of day, leaving today's
        // local midnight. For a key two days old the gap is 172,800,000 ms, or 169,200,000 across
        // a change to summer time. Divided by 86,400,000 that gives 2.0 or about 1.96, and both
        // round to 2, so todayIndex 7 yields 5.
        long today = format.parse(format.format(new Date())).getTime();
        // Rounded, so that a day that a clock change made 23 or 25 hours long still counts as one.
        return todayIndex - Math.round((today - format.parse(day).getTime()) / (float) DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Returns yesterday's ddMMyyyy key in the device's time zone, in the same form
     * insertLaunchCount stores.
     */
    private String getYesterdayDate() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add carries the change across month and year ends, so on the first of a month
        // this gives the last day of the month before.
        cal.add(Calendar.DATE, -1);
        return new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(cal.getTime());
    }

    /**
     * Gives the same result as getCustomDateLaunchCount for the given ddMMyyyy key: hour number to
     * count, and empty when the day has no row. It passes an explicit null limit to the
     * eight-argument query instead of using the seven-argument form.
     */
    public HashMap<Integer, Integer> fetchAllColumnsForCustomDate(String date) {
        HashMap<Integer, Integer> today_hourly_data = new HashMap<Integer, Integer>();
        // Column i of the cursor is hour i, because the 24 names are listed in order.
        String[] PROJECTION = new String[]{KEY_HOUR_0, KEY_HOUR_1, KEY_HOUR_2, KEY_HOUR_3, KEY_HOUR_4, KEY_HOUR_5, KEY_HOUR_6, KEY_HOUR_7, KEY_HOUR_8, KEY_HOUR_9, KEY_HOUR_10, KEY_HOUR_11, KEY_HOUR_12, KEY_HOUR_13, KEY_HOUR_14, KEY_HOUR_15, KEY_HOUR_16, KEY_HOUR_17, KEY_HOUR_18, KEY_HOUR_19, KEY_HOUR_20, KEY_HOUR_21, KEY_HOUR_22, KEY_HOUR_23};

        // Closed in the outer finally once the cursor has been closed.
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // Matches the key text exactly, so a date in any other format finds nothing and gives
            // an empty map. An exception here is not caught and reaches the caller after the
            // finally.
            Cursor cursor = db.query(TABLE_NAME, // a. table
                    PROJECTION, // b. column names
                    KEY_DAY + "=?", // c. selections
                    new String[]{date}, // d. selections args
                    null, // e. group by
                    null, // f. having
                    null, // g. order by
                    null); // h. limit
            try {
                // A day with no row skips the body and returns an empty map.
                if (cursor.moveToFirst()) {
                    // The body runs at most once, since the key is unique.
                    do {
                        // A null hour reads as 0, so an existing row fills all 24 keys.
                        today_hourly_data.put(0, cursor.getInt(0));
                        today_hourly_data.put(1, cursor.getInt(1));
                        today_hourly_data.put(2, cursor.getInt(2));
                        today_hourly_data.put(3, cursor.getInt(3));
                        today_hourly_data.put(4, cursor.getInt(4));
                        today_hourly_data.put(5, cursor.getInt(5));
                        today_hourly_data.put(6, cursor.getInt(6));
                        today_hourly_data.put(7, cursor.getInt(7));
                        today_hourly_data.put(8, cursor.getInt(8));
                        today_hourly_data.put(9, cursor.getInt(9));
                        today_hourly_data.put(10, cursor.getInt(10));
                        today_hourly_data.put(11, cursor.getInt(11));
                        today_hourly_data.put(12, cursor.getInt(12));
                        today_hourly_data.put(13, cursor.getInt(13));
                        today_hourly_data.put(14, cursor.getInt(14));
                        today_hourly_data.put(15, cursor.getInt(15));
                        today_hourly_data.put(16, cursor.getInt(16));
                        today_hourly_data.put(17, cursor.getInt(17));
                        today_hourly_data.put(18, cursor.getInt(18));
                        today_hourly_data.put(19, cursor.getInt(19));
                        today_hourly_data.put(20, cursor.getInt(20));
                        today_hourly_data.put(21, cursor.getInt(21));
                        today_hourly_data.put(22, cursor.getInt(22));
                        today_hourly_data.put(23, cursor.getInt(23));
                    } while (cursor.moveToNext());
                }
            } finally {
                // Inner finally, so the cursor is closed even if a read throws. Errors from the
                // close itself are swallowed.
                try {
                    cursor.close();
                } catch (Exception ignore) {
                }
            }
        } finally {
            try {
                // Closes the connection. The next caller's getReadableDatabase opens it again.
                db.close();
            } catch (Exception ignore) {
            }
        }

        // Either empty or holding every key from 0 to 23.
        return today_hourly_data;
    }

    /**
     * Returns the hour-to-count map for the row keyed by getYesterdayDate, or an empty map when
     * yesterday has no row.
     */
    public HashMap<Integer, Integer> fetchAllColumnsForYesterday() {
        HashMap<Integer, Integer> yesterday_hourly_data = new HashMap<Integer, Integer>();

        // The 24 hour names in order, so each cursor index equals the hour it holds.
        String[] PROJECTION = new String[]{KEY_HOUR_0, KEY_HOUR_1, KEY_HOUR_2, KEY_HOUR_3, KEY_HOUR_4, KEY_HOUR_5, KEY_HOUR_6, KEY_HOUR_7, KEY_HOUR_8, KEY_HOUR_9, KEY_HOUR_10, KEY_HOUR_11, KEY_HOUR_12, KEY_HOUR_13, KEY_HOUR_14, KEY_HOUR_15, KEY_HOUR_16, KEY_HOUR_17, KEY_HOUR_18, KEY_HOUR_19, KEY_HOUR_20, KEY_HOUR_21, KEY_HOUR_22, KEY_HOUR_23};
        // Released in the outer finally after the cursor.
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // getYesterdayDate is called once while the arguments are built. Around midnight,
            // "yesterday" is the day before the clock's current date at that moment.
            Cursor cursor = db.query(TABLE_NAME, // a. table
                    PROJECTION, // b. column names
                    KEY_DAY + "=?", // c. selections
                    new String[]{getYesterdayDate()}, // d. selections args
                    null, // e. group by
                    null, // f. having
                    null); // g. order by
            try {
                // Returns false when yesterday has no row, and the empty map is returned.
                if (cursor.moveToFirst()) {
                    do {
                        // Null columns read as 0, so an existing row yields all 24 keys.
                        yesterday_hourly_data.put(0, cursor.getInt(0));
                        yesterday_hourly_data.put(1, cursor.getInt(1));
                        yesterday_hourly_data.put(2, cursor.getInt(2));
                        yesterday_hourly_data.put(3, cursor.getInt(3));
                        yesterday_hourly_data.put(4, cursor.getInt(4));
                        yesterday_hourly_data.put(5, cursor.getInt(5));
                        yesterday_hourly_data.put(6, cursor.getInt(6));
                        yesterday_hourly_data.put(7, cursor.getInt(7));
                        yesterday_hourly_data.put(8, cursor.getInt(8));
                        yesterday_hourly_data.put(9, cursor.getInt(9));
                        yesterday_hourly_data.put(10, cursor.getInt(10));
                        yesterday_hourly_data.put(11, cursor.getInt(11));
                        yesterday_hourly_data.put(12, cursor.getInt(12));
                        yesterday_hourly_data.put(13, cursor.getInt(13));
                        yesterday_hourly_data.put(14, cursor.getInt(14));
                        yesterday_hourly_data.put(15, cursor.getInt(15));
                        yesterday_hourly_data.put(16, cursor.getInt(16));
                        yesterday_hourly_data.put(17, cursor.getInt(17));
                        yesterday_hourly_data.put(18, cursor.getInt(18));
                        yesterday_hourly_data.put(19, cursor.getInt(19));
                        yesterday_hourly_data.put(20, cursor.getInt(20));
                        yesterday_hourly_data.put(21, cursor.getInt(21));
                        yesterday_hourly_data.put(22, cursor.getInt(22));
                        yesterday_hourly_data.put(23, cursor.getInt(23));
                    } while (cursor.moveToNext());
                }

            } finally {
                // Closes the cursor even if a getInt threw, swallowing any error from the close.
                try {
                    cursor.close();
                } catch (Exception ignore) {
                }
            }
        } finally {
            try {
                // Closes the connection after the cursor, ignoring errors from the close.
                db.close();
            } catch (Exception ignore) {
            }
        }
        // An empty map means yesterday has no row.
        return yesterday_hourly_data;
    }

    /**
     * Returns the hour-to-count map for today's row, with keys 0–23. Before the first insert of a
     * day the map is empty, not 24 zeros.
     */
    public HashMap<Integer, Integer> fetchAllColumnsForToday() {
        HashMap<Integer, Integer> today_hourly_data = new HashMap<Integer, Integer>();
        String[] PROJECTION = new String[]{KEY_HOUR_0, KEY_HOUR_1, KEY_HOUR_2, KEY_HOUR_3, KEY_HOUR_4, KEY_HOUR_5, KEY_HOUR_6, KEY_HOUR_7, KEY_HOUR_8, KEY_HOUR_9, KEY_HOUR_10, KEY_HOUR_11, KEY_HOUR_12, KEY_HOUR_13, KEY_HOUR_14, KEY_HOUR_15, KEY_HOUR_16, KEY_HOUR_17, KEY_HOUR_18, KEY_HOUR_19, KEY_HOUR_20, KEY_HOUR_21, KEY_HOUR_22, KEY_HOUR_23};

        // Closed in the outer finally, so fetchHourSpecificLockCount and the others open it again
        // on their next call.
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // Today's key is formatted when the call is made, in the device's time zone.
            Cursor cursor = db.query(TABLE_NAME, // a. table
                    PROJECTION, // b. column names
                    KEY_DAY + "=?", // c. selections
                    new String[]{String.valueOf(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()))}, // d. selections args
                    null, // e. group by
                    null, // f. having
                    null); // g. order by
            try {
                // Returns false before the first insert of the day, which leaves the map empty.
                if (cursor.moveToFirst()) {
                    do {
                        // Hours that updateHourlyData filled with 0 read as 0, the same as null
                        // ones.
                        today_hourly_data.put(0, cursor.getInt(0));
                        today_hourly_data.put(1, cursor.getInt(1));
                        today_hourly_data.put(2, cursor.getInt(2));
                        today_hourly_data.put(3, cursor.getInt(3));
                        today_hourly_data.put(4, cursor.getInt(4));
                        today_hourly_data.put(5, cursor.getInt(5));
                        today_hourly_data.put(6, cursor.getInt(6));
                        today_hourly_data.put(7, cursor.getInt(7));
                        today_hourly_data.put(8, cursor.getInt(8));
                        today_hourly_data.put(9, cursor.getInt(9));
                        today_hourly_data.put(10, cursor.getInt(10));
                        today_hourly_data.put(11, cursor.getInt(11));
                        today_hourly_data.put(12, cursor.getInt(12));
                        today_hourly_data.put(13, cursor.getInt(13));
                        today_hourly_data.put(14, cursor.getInt(14));
                        today_hourly_data.put(15, cursor.getInt(15));
                        today_hourly_data.put(16, cursor.getInt(16));
                        today_hourly_data.put(17, cursor.getInt(17));
                        today_hourly_data.put(18, cursor.getInt(18));
                        today_hourly_data.put(19, cursor.getInt(19));
                        today_hourly_data.put(20, cursor.getInt(20));
                        today_hourly_data.put(21, cursor.getInt(21));
                        today_hourly_data.put(22, cursor.getInt(22));
                        today_hourly_data.put(23, cursor.getInt(23));
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed even if a read throws, and errors from the close are
                // ignored.
                try {
                    cursor.close();
                } catch (Exception ignore) {
                }
            }
        } finally {
            try {
                // Closes the connection last, after the cursor.
                db.close();
            } catch (Exception ignore) {
            }
        }
        // Keys 0–23 when today's row exists, none otherwise.
        return today_hourly_data;
    }

    /**
     * Fills values with every hour column for a full-row replace. The current hour gets
     * hour_count, and each other hour gets the count already stored in today's row, read with one
     * query per column. Only values is changed here. The database is written later by
     * insertLaunchCount.
     */
    private void updateHourlyData(ContentValues values, int hour_count) //this will update column by column
    {
        // The hour is read once, so every column in one call follows the same hour even if the
        // clock moves on while the 23 reads run.
        switch (AppUtils.getCurrentHour()) {
            // A number outside 0–23 matches no case and puts no hour column, so the replacing
            // insert leaves all 24 hour columns null.
            default:
                break;
            // First hour of the day: only later hours are copied. If today's row does not exist
            // yet, every copy reads 0, so a new day's row starts with zeros in H_1 to H_23 instead
            // of nulls.
            case 0:
                // The caller's number replaces the stored H_0 instead of being added to it.
                values.put(KEY_HOUR_0, hour_count);
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // H_0 is copied from the stored row and H_1 takes the new count. Every case has this
            // shape, with its own hour taking hour_count and all others copied.
            case 1:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, hour_count);
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // If today's row holds H_0=3 and H_1=5 and the caller passes 2, values become H_0=3,
            // H_1=5 and H_2=2, and the later hours keep their stored values.
            case 2:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, hour_count);
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // The earlier hours H_0 to H_2 are copied back here. Without them, the replacing
            // insert would wipe the counts already recorded today.
            case 3:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, hour_count);
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // Each copied value comes from today's key even when count.date names another day, so
            // the row written for that day carries today's other hours.
            case 4:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, hour_count);
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 5:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, hour_count);
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // Each fetchLockCountForParticularHour call is a separate query on the same row, so
            // filling these 23 columns takes 23 round trips.
            case 6:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, hour_count);
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 7:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, hour_count);
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // The order of the put calls does not matter: ContentValues keeps one value per
            // column, and the insert writes them all together.
            case 8:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, hour_count);
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 9:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, hour_count);
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // Only H_10 is taken from the caller. A wrong hour number from getCurrentHour would
            // put the count into a neighbouring column.
            case 10:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, hour_count);
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 11:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, hour_count);
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // Hours after 12 are copied as well, even if nothing has been recorded for them yet,
            // because the replacing insert would otherwise set them to null.
            case 12:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, hour_count);
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 13:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, hour_count);
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 14:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, hour_count);
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 15:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, hour_count);
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // From this hour on, most of the columns are copies of earlier hours. Each copy is
            // whatever the previous insert stored, read back as an int.
            case 16:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, hour_count);
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 17:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, hour_count);
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 18:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, hour_count);
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 19:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, hour_count);
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // Copying turns any null in an earlier hour into 0 in the rewritten row, because the
            // read of a null column gives 0.
            case 20:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, hour_count);
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            case 21:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, hour_count);
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;
            // Apart from H_22, which takes hour_count, all columns are filled from the stored row.
            case 22:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, hour_count);
                values.put(KEY_HOUR_23, fetchLockCountForParticularHour(23));
                break;

            // Last hour: H_0 to H_22 are copied and only H_23 takes the new count. The next call
            // after midnight falls into case 0 and reads the next day's key.
            case 23:
                values.put(KEY_HOUR_0, fetchLockCountForParticularHour(0));
                values.put(KEY_HOUR_1, fetchLockCountForParticularHour(1));
                values.put(KEY_HOUR_2, fetchLockCountForParticularHour(2));
                values.put(KEY_HOUR_3, fetchLockCountForParticularHour(3));
                values.put(KEY_HOUR_4, fetchLockCountForParticularHour(4));
                values.put(KEY_HOUR_5, fetchLockCountForParticularHour(5));
                values.put(KEY_HOUR_6, fetchLockCountForParticularHour(6));
                values.put(KEY_HOUR_7, fetchLockCountForParticularHour(7));
                values.put(KEY_HOUR_8, fetchLockCountForParticularHour(8));
                values.put(KEY_HOUR_9, fetchLockCountForParticularHour(9));
                values.put(KEY_HOUR_10, fetchLockCountForParticularHour(10));
                values.put(KEY_HOUR_11, fetchLockCountForParticularHour(11));
                values.put(KEY_HOUR_12, fetchLockCountForParticularHour(12));
                values.put(KEY_HOUR_13, fetchLockCountForParticularHour(13));
                values.put(KEY_HOUR_14, fetchLockCountForParticularHour(14));
                values.put(KEY_HOUR_15, fetchLockCountForParticularHour(15));
                values.put(KEY_HOUR_16, fetchLockCountForParticularHour(16));
                values.put(KEY_HOUR_17, fetchLockCountForParticularHour(17));
                values.put(KEY_HOUR_18, fetchLockCountForParticularHour(18));
                values.put(KEY_HOUR_19, fetchLockCountForParticularHour(19));
                values.put(KEY_HOUR_20, fetchLockCountForParticularHour(20));
                values.put(KEY_HOUR_21, fetchLockCountForParticularHour(21));
                values.put(KEY_HOUR_22, fetchLockCountForParticularHour(22));
                // After this put, values holds all 24 hour columns, as insertLaunchCount needs for
                // its replacing insert.
                values.put(KEY_HOUR_23, hour_count);
                break;
        }
    }

}
