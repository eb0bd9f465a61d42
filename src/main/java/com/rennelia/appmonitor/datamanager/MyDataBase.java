/*
 * Stores one row per app package in a SQLite table, holding name, install and uninstall times,
 * version, icon path and a sleeping flag. insert writes a whole SleepingItem and replaces any row
 * with the same package. getAllApps and getSleepingApps turn rows back into SleepingItem lists,
 * and fetchRecordByPkg reads one app's row. Each public method opens the database itself; insert
 * and the two list methods also close it before returning.
 */
package com.rennelia.appmonitor.datamanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.rennelia.appmonitor.tools.SleepingItem;

import java.util.ArrayList;

public class MyDataBase extends SQLiteOpenHelper {
    private Context context;
    private static final String TABLE_NAME = "sleeping_app";
    private static final String KEY_PKG_NAME = "pkg_name";
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_INSTL_DATE = "install_date";
    private static final String KEY_UNINSTL_DATE = "uninstall_date";
    private static final String KEY_VERSION = "app_version";
    private static final String KEY_ICON = "app_icon";
    private static final String KEY_IS_SLEEPING = "is_sleeping";


    /**
     * This column order sets the cursor indexes used by getAllApps and getSleepingApps: 0 package,
     * 1 name, 2 install, 3 uninstall, 4 version, 5 icon, 6 sleeping flag. The package key is what
     * lets insert replace an app's earlier row, and although every column is TEXT, the dates and
     * flag are read with getLong and getInt.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
            + "(" + KEY_PKG_NAME + " TEXT PRIMARY KEY," + KEY_APP_NAME
            + " TEXT," + KEY_INSTL_DATE + " TEXT," + KEY_UNINSTL_DATE + " TEXT," + KEY_VERSION + " TEXT" + "," + KEY_ICON + " TEXT"+"," + KEY_IS_SLEEPING  + " TEXT"+")";


    private static final String DATABASE_NAME = "PhoneBooster1";
    private static final int DATABASE_VERSION = 1;

    public MyDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change only logs the two numbers; the existing table is kept as created.
        Log.d("MyDataBase", "Hello onUpgrade db " + oldVersion + " " + newVersion);
    }

    public void insert(SleepingItem item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PKG_NAME, item.pkgName);
        values.put(KEY_APP_NAME, item.appName);
        values.put(KEY_INSTL_DATE, item.install);
        values.put(KEY_UNINSTL_DATE, item.uninstall);
        values.put(KEY_VERSION, item.versionCode);
        values.put(KEY_ICON, item.iconPath);
        values.put(KEY_IS_SLEEPING, item.isSleeping);

        // CONFLICT_REPLACE on the package key makes this an upsert: inserting the same package
        // twice keeps only the second call's values.
        long n = db.insertWithOnConflict(TABLE_NAME, null, values,SQLiteDatabase.CONFLICT_REPLACE);
        System.out.println("here is the long id " + n);
        db.close();
    }

    public ArrayList<SleepingItem> getAllApps() {
        ArrayList<SleepingItem> results = new ArrayList<SleepingItem>();
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String selectQuery = "SELECT  * FROM " + TABLE_NAME;
            Cursor cursor = db.rawQuery(selectQuery, null);
            try {
                // An empty table makes moveToFirst return false, so an empty list is returned.
                if (cursor.moveToFirst()) {
                    do {
                        SleepingItem item = new SleepingItem();
                        item.pkgName = cursor.getString(0);
                        item.appName = cursor.getString(1);
                        item.install = cursor.getLong(2);
                        item.uninstall = cursor.getLong(3);
                        item.versionCode = cursor.getString(4);
                        item.iconPath = cursor.getString(5);
                        item.isSleeping = cursor.getInt(6);
                        results.add(item);

                    } while (cursor.moveToNext());
                }
            } finally {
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

    public ArrayList<SleepingItem> getSleepingApps() {
        ArrayList<SleepingItem> results = new ArrayList<SleepingItem>();
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE "+ KEY_IS_SLEEPING + " = 1";
            Cursor cursor = db.rawQuery(selectQuery, null);
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // Unlike getAllApps, isSleeping is not copied from the row here, even
                        // though the query selected on it.
                        SleepingItem item = new SleepingItem();
                        item.pkgName = cursor.getString(0);
                        item.appName = cursor.getString(1);
                        item.install = cursor.getLong(2);
                        item.uninstall = cursor.getLong(3);
                        item.versionCode = cursor.getString(4);
                        item.iconPath = cursor.getString(5);
                        results.add(item);

                    } while (cursor.moveToNext());
                }
            } finally {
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

    public SleepingItem fetchRecordByPkg(String pkgName) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The projection order differs from the table: index 0 name, 1 icon, 2 install, 3
        // uninstall, 4 version, 5 sleeping flag.
        Cursor cursor = db.query(TABLE_NAME, new String[]{ KEY_APP_NAME, KEY_ICON,KEY_INSTL_DATE,KEY_UNINSTL_DATE,KEY_VERSION,KEY_IS_SLEEPING}, KEY_PKG_NAME+"=?", new String[] {
                String.valueOf(pkgName)
        }, null, null, null, null);
        if(cursor != null)
            cursor.moveToFirst();

        SleepingItem sleepingItem = new SleepingItem();
        try {
            sleepingItem.appName = cursor.getString(0);
            sleepingItem.iconPath = cursor.getString(1);
            sleepingItem.install = cursor.getLong(2);
            // The uninstall time comes from the current clock rather than the stored column, and
            // pkgName is not filled in, since the caller already passed it.
            sleepingItem.uninstall = System.currentTimeMillis();
            sleepingItem.versionCode = cursor.getString(4);
            sleepingItem.isSleeping = cursor.getInt(5);

        } catch (Exception e) {
            // An unknown package leaves the cursor empty, so the first getString throws and the
            // method returns null instead of an item.
            sleepingItem = null;
        }
        cursor.close();
        return sleepingItem;
    }

    private boolean checkForTableExists(SQLiteDatabase db,
                                        String tableName){
        // The table name is passed as a bound argument; a count above 0 means a table with exactly
        // that name exists.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
        if(cursor.getCount()>0){
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * With openDb true, a null or closed handle is replaced by a readable one, and a handle that
     * is not read-only is closed and reopened; with openDb false, db must already be open because
     * it is used as given.
     */
    public boolean isTableExists(SQLiteDatabase db, boolean openDb) {
        if(openDb) {
            if(db == null || !db.isOpen()) {
                db = getReadableDatabase();
            }

            if(!db.isReadOnly()) {
                db.close();
                db = getReadableDatabase();
            }
        }

        // Only this class's own table is checked; DISTINCT folds its table and primary-key index
        // entries in sqlite_master into one row, and any row means it exists.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '"+TABLE_NAME+"'", null);
        if(cursor!=null) {
            if(cursor.getCount()>0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        // Reached only when the table is not listed.
        return false;
    }
}
