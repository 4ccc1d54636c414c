/*
 * Keeps a capped SQLite log table with id, time, data and reserve columns, reached through the
 * DbHelper instance for the given Context. Rows go in through batch inserts that stamp each row
 * with the current millisecond time. They come out oldest first through loadRecords, and they
 * leave through id-range deletes or a purge of rows stamped before local midnight. A cached row
 * count, currentSize, is shared by these methods: it is filled lazily from a COUNT(*) query when
 * it is not positive, adjusted by the row counts each insert or delete reports, and recounted
 * after the purge. Inserts are skipped once the cached count reaches 10000.
 */
package app.log.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jd.amon.sdk.JdBaseReporter.db.DbHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.convert.MapUtil;
import app.log.LogRecord;
import app.util.ReportLogger;

public class BaseTable {

    /**
     * 表名称
     */
    public String tableName;
    /**
     * 当前日志的数量
     */
    public long currentSize;
    /**
     * 日志表对应的最大日志数
     */
    private final static int MAX_SIZE = 10000;

    /**
     * Used only to reach the DbHelper instance whenever a readable or writable database is needed;
     * the table object holds no database handle of its own.
     */
    public Context context;

    /**
     * id is INTEGER PRIMARY KEY, so SQLite assigns it on insert, since the insert statements never
     * bind id. The index on time serves the ordering in loadRecords and the filter in
     * cleanObsolete. The plain CREATE TABLE fails if the table already exists, unlike the index
     * statement.
     */
    public void createTable(SQLiteDatabase database) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(tableName).append(" (")
                .append("id INTEGER PRIMARY KEY, ")
                .append("time TEXT, ")
                .append("data TEXT, ")
                .append("reserve TEXT)");

        sb.append(";");
        database.execSQL(sb.toString());
        database.execSQL("create index if not exists timeindex on " + tableName + "(time)");

    }

    /**
     * Drops the table and its rows whatever the two version numbers are, then recreates it empty;
     * the version arguments are not read.
     */
    public void upgradeTable(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS " + tableName);

        createTable(database);

    }

    /**
     * 是否超过数据量限制
     */
    private boolean isOverLimit(long count) {
        // The limit is reached at exactly 10000: a count of 9999 still lets a whole batch in,
        // while 10000 blocks it. A batch started just below the cap is not trimmed, so the table
        // can end up above 10000.
        return MAX_SIZE <= count;
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase openWritable() {
        return DbHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * 使用完需要关闭游标
     */
    private SQLiteDatabase openReadable() {
        return DbHelper.getInstance(context).getReadableDatabase();
    }


    public BaseTable(Context context,String tableName) {
        this.context = context;
        this.tableName = tableName;
    }

    /**
     * 按Id范围删除数据
     */
    public int deleteRange(long firstId, long lastId) {
        // Both ids being -1 means there is no range; -1 is returned without touching the table or
        // the cached count.
        if (firstId == -1 && lastId == -1) {
            return -1;
        }
        //在调用之前，如果表的数据量没有初始化，则先进行初始化
        getSize();
        int totalDelete = 0;
        try {

            // Ordered range, inclusive at both ends; for example, 5 to 9 removes up to five rows.
            if (firstId <= lastId) {
                totalDelete += openWritable().delete(tableName, "id>=? and id<=?", new String[]{firstId + "", lastId + ""});

            } else {

                // firstId greater than lastId is treated as a range that wraps past the highest
                // id. For example, with firstId 98, lastId 3 and max(id) 100, this deletes 98 to
                // 100 and then 0 to 3. max(id) is read first to bound the upper part.
                String currentMaxId = null;
                Cursor cursor = null;
                try {
                    String[] colums = {"max(id)"};
                    cursor = openReadable().query(tableName, colums, null, null, null, null, null);
                    cursor.moveToFirst();
                    currentMaxId = cursor.getString(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

                totalDelete += openWritable().delete(tableName, "id>=? and id<=?", new String[]{firstId + "", currentMaxId});
                totalDelete += openWritable().delete(tableName, "id>=? and id<=?", new String[]{"0", lastId + ""});

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cached count is lowered by what SQLite reported as deleted, so no recount is needed;
        // the getSize call above makes sure the count was loaded before this subtraction.
        currentSize -= totalDelete;
        ReportLogger.info("数据库批量删除 firstId :" + firstId + "lastId :" + lastId +
                "删除总量 :" + totalDelete + "删除后数据库量 :" + currentSize);
        return totalDelete;
    }

    /**
     * 读取指定条数的日志
     *
     * @param limit 为0则不读取，小于0则读取全部数据，大于0 等于n 则表示只读取n条数据
     */

    public ArrayList<LogRecord> loadRecords(Long limit) {
        ArrayList<LogRecord> records = new ArrayList<>();
        // A limit of 0 returns an empty list without running a query; a null limit fails on
        // unboxing here, before any try block.
        if (limit == 0) {
            return records;
        }

        Cursor cursor = null;
        try {
            String[] colums = {"id", "time", "data", "reserve"};
            // A positive limit becomes SQL LIMIT and returns the oldest rows by time; a negative
            // limit returns every row. time is TEXT, so the order is string order of millisecond
            // values, which matches numeric order while they have the same number of digits.
            if (limit > 0) {
                cursor = openReadable().query(tableName, colums, null, null, null, null, "time asc", limit + "");
            } else {
                cursor = openReadable().query(tableName, colums, null, null, null, null, "time asc");
            }
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                LogRecord log = new LogRecord();
                // Only id and data are copied into each record.
                log.setId(cursor.getString(0));
                log.setData(cursor.getString(2));
                records.add(log);
                cursor.moveToNext();
            }
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        ReportLogger.info("需要从数据库读取" + limit + "条数据,实际得到数据量为" + records.size());


        return records;
    }

    public void onReady() {
    }

    /**
     * Inserts each string as one row inside a single transaction, reusing one compiled statement.
     * Each row gets the current milliseconds as time and "-1" as reserve. The getSize call also
     * loads the count lazily before the cap check.
     */
    public void insertBatch(List<String> list) {

        if (isOverLimit(getSize())) {
            return;
        }

        if (list != null && list.size() > 0) {
            int resultCount = 0;
            try {
                SQLiteDatabase db = openWritable();
                StringBuilder sb = new StringBuilder();
                sb.append("insert into").append(" ").append(tableName).append("(");
                sb.append("time,data,reserve").append(")");
                sb.append("values").append("(?,?,?)");

                SQLiteStatement stat = db.compileStatement(sb.toString());
                db.beginTransaction();
                try {
                for (String logInfo : list) {
                    stat.bindString(1, String.valueOf(System.currentTimeMillis()));
                    stat.bindString(2, logInfo);
                    stat.bindString(3, "-1");

                    // executeInsert returns the new row id or -1; only successful rows are
                    // counted, so currentSize grows by the number actually written.
                    long result = stat.executeInsert();
                    if (result != -1) {
                        resultCount += 1;
                    }
                }
                db.setTransactionSuccessful();
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached. An
                    // exception inside the loop rolls back the whole batch and skips straight to
                    // the outer catch, so resultCount is not added.
                    db.endTransaction();
                    stat.close();
                }
                this.currentSize += resultCount;
                ReportLogger.info("批量插入数据成功," + "总量:" + list.size() + "成功量:" + resultCount);
            } catch (Exception e) {
                ReportLogger.error("批量插入数据失败");
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same path as insertBatch, but each map is turned into JSON by MapUtil before
     * binding, and every row in the batch gets the caller's reserve value.
     */
    public void insertMapBatch(List<HashMap<String, String>> list, String reserve) {

        if (isOverLimit(getSize())) {
            return;
        }

        if (list != null && list.size() > 0) {
            int resultCount = 0;
            try {
                SQLiteDatabase db = openWritable();
                StringBuilder sb = new StringBuilder();
                sb.append("insert into").append(" ").append(tableName).append("(");
                sb.append("time,data,reserve").append(")");
                sb.append("values").append("(?,?,?)");

                SQLiteStatement stat = db.compileStatement(sb.toString());
                db.beginTransaction();
                try {
                for (HashMap<String, String> hashMap : list) {
                    stat.bindString(1, String.valueOf(System.currentTimeMillis()));
                    String json = MapUtil.toJson(hashMap);
                    stat.bindString(2, json);
                    // bindString rejects null, so a null reserve rolls back the whole batch and it
                    // is logged as a failure.
                    stat.bindString(3, reserve);

                    long result = stat.executeInsert();
                    if (result != -1) {
                        resultCount += 1;
                    }
                }
                db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    stat.close();
                }
                this.currentSize += resultCount;
                ReportLogger.info("批量插入数据成功," + "总量:" + list.size() + "成功量:" + resultCount);
            } catch (Exception e) {
                ReportLogger.error("批量插入数据失败");
                e.printStackTrace();
            }
        }
    }

    public String getTableName() {
        return tableName;
    }



    /**
     * 从数据库中实时获取数据的个数
     */
    public long countRows() {
        // Counts with COUNT(*) on every call. On any failure it returns 0, which getSize treats as
        // not loaded and retries on its next call.
        Cursor cursor = null;
        long ret = 0;
        try {
            String[] colums = {"count(*)"};
            cursor = openReadable().query(tableName, colums, null, null, null, null, null);
            cursor.moveToFirst();
            ret = cursor.getInt(0);

            ReportLogger.info("数据库数据量实时查询 结果为：" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * A lazy cache: a count of 0 or below triggers a fresh COUNT(*), so an empty table is
     * recounted on every call, while a positive count is returned as it is.
     */
    public long getSize() {
        if (currentSize <= 0) {
            currentSize = countRows();
        }
        return currentSize;
    }

    /**
     * 清理今天之前的日志
     */
    public void cleanObsolete() {

        // With no rows there is nothing to purge; this check also loads the cached count on first
        // use.
        if (getSize() <= 0) {
            if (ReportLogger.enabled) {
                ReportLogger.info("BaseTable", tableName + " --->  mCurrentSize <= 0 return ");
            }

            return;
        }

        // Sets the hour, minute and second fields to 00:00:00 in the default time zone.
        // Milliseconds keep their current value, so startTime may fall up to 999 ms after
        // midnight.
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH),
                0,
                0,
                0);

        long startTime = c.getTimeInMillis();

        if (ReportLogger.enabled) {
            ReportLogger.info("BaseTable", tableName + " ---> before clean obsolete size is " + currentSize);
        }


        // time holds the insert's millisecond value as text and is cast to a number for the
        // comparison, so rows stamped before today's local midnight are removed.
        String sql = "DELETE FROM " + tableName + " WHERE CAST(time AS LONG) < " + startTime;

        try {
            // Each openWritable call goes back to DbHelper. The begin, exec, mark and end steps
            // form one transaction only because they all act on the database it returns.
            openWritable().beginTransaction();
            openWritable().execSQL(sql);
            openWritable().setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            openWritable().endTransaction();

        }

        // 更新当前表的大小
        currentSize = countRows();

        if (ReportLogger.enabled) {
            ReportLogger.info("BaseTable", tableName + " ---> after clean obsolete size is " + currentSize);
        }

    }

}
