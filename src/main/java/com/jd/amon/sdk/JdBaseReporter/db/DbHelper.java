/*
 * Holds the report database and its single table, both built by BaseTable. getInstance keeps one
 * helper per application context and creates a new one if that context differs.
 */
package com.jd.amon.sdk.JdBaseReporter.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log.db.BaseTable;

/** The report SDK's database: one table of buffered report rows. */
public class DbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "amon_report.db";
    public static final int DB_VERSION = 1;
    public static final String REPORT_TABLE = "report_log";

    private static DbHelper instance;

    private final Context context;

    private DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    public static synchronized DbHelper getInstance(Context context) {
        // The stored context is always an application context, so calls from any component of one
        // app share one instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database file does not exist yet, and onUpgrade
        // only when DB_VERSION goes up.
        new BaseTable(context, REPORT_TABLE).createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new BaseTable(context, REPORT_TABLE).upgradeTable(db, oldVersion, newVersion);
    }
}
