/*
 * Routes log lines by level to Android logcat and, optionally, to a per-day file under a directory
 * set up by Init. Every level method first checks directLogcat, which sends the line straight to
 * logcat and skips everything else. Otherwise it checks the enabled switch, appends a formatted
 * line to the file when file logging is on and minLevel allows, and then hands the line to the
 * nested ConsoleLog for logcat output. Throwable overloads add the stack to the file text; error
 * and warn also print each frame to logcat. Static fields hold all settings, and fileLock
 * serializes writers across threads.
 */
package app.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Logger {

    /**
     * Used only by formatElement, where a non-empty value is put before the frame text with a
     * colon.
     */
    public static String tagPrefix = "";

    /**
     * When true, every level method writes only to logcat and returns, so enabled, fileLogEnabled
     * and minLevel are not consulted.
     */
    public static boolean directLogcat = false;

    /**
     * Master switch, checked both by the level methods and again inside each ConsoleLog method, so
     * direct ConsoleLog calls also honor it.
     */
    public static boolean enabled = true;

    public static boolean fileLogEnabled = false;

    public static String logDir;

    public static final int LEVEL_VERBOSE = 0x01;

    public static final int LEVEL_DEBUG = 0x02;

    public static final int LEVEL_INFO = 0x03;

    public static final int LEVEL_WARN = 0x04;

    public static final int LEVEL_ERROR = 0x05;

    /**
     * Gates file writes only; logcat output through ConsoleLog ignores it. With the default
     * LEVEL_DEBUG (2), verbose (1) lines are kept out of the file but still reach logcat.
     */
    public static int minLevel = LEVEL_DEBUG;

    /**
     * Shared by every writeToFile call so lines from different threads are not interleaved within
     * the file.
     */
    public static Lock fileLock = new ReentrantLock();

    /**
     * Must run before file logging is used, because writeToFile builds its directory from logDir.
     * The directory is multiPath, then the app's "log_path_name" meta-data value, then a slash;
     * for "/sdcard/app" and "logs" it is "/sdcard/app/logs/". If that key is absent,
     * Bundle.getString gives null and the path contains "null".
     */
    public static void Init(Context context, boolean isFile, String multiPath, boolean deletePath) {
        fileLogEnabled = isFile;
        // 日志目录下加子目录 log_path_name
        logDir = multiPath + "/" + getAppInfo(context).metaData.getString("log_path_name") + "/";
        // 删除旧日志文件
        if (deletePath) {
            try {
                // Runs a shell delete of the whole directory and blocks until it ends; failures
                // only print a stack trace, and writeToFile recreates the directory on the next
                // write.
                Runtime.getRuntime().exec("rm -rf " + logDir).waitFor();
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The order is the same in every level method: direct-logcat short circuit, enabled check,
     * optional file write, then ConsoleLog.
     */
    public static void info(String tag, String msg) {
        if (directLogcat) {
            Log.i(tag, msg);
            return;
        }
        if (!enabled)
            return;
        // Level constants rise with severity, so a line is filed when minLevel is at or below its
        // level; with minLevel LEVEL_WARN (4), info (3) is not filed but still goes to logcat
        // below.
        if (fileLogEnabled && minLevel <= LEVEL_INFO) {
            writeToFile(formatMessage("I", tag, msg));
        }
        ConsoleLog.info(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (directLogcat) {
            Log.v(tag, msg);
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_VERBOSE) {
            writeToFile(formatMessage("V", tag, msg));
        }
        ConsoleLog.verbose(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (directLogcat) {
            Log.e(tag, msg);
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_ERROR) {
            writeToFile(formatMessage("E", tag, msg));
        }
        ConsoleLog.error(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (directLogcat) {
            Log.w(tag, msg);
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_WARN) {
            writeToFile(formatMessage("W", tag, msg));
        }
        ConsoleLog.warn(tag, msg);
    }

    /** Debug line under the app's own tag. */
    public static void d(String msg) {
        // Calls debug directly rather than d(tag, msg), so the page prefix is not added to these
        // lines.
        debug("app", msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void debugWithTag(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (directLogcat) {
            Log.d(tag, msg);
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_DEBUG) {
            writeToFile(formatMessage("D", tag, msg));
        }
        ConsoleLog.debug(tag, msg);
    }

    /**
     * The logcatInfo flag matters only in direct-logcat mode, where false drops the line entirely;
     * otherwise it is ignored.
     */
    public static void info(String tag, String msg, boolean logcatInfo) {
        if (directLogcat) {
            if (logcatInfo)
                Log.i(tag, msg);
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_INFO) {
            writeToFile(formatMessage("I", tag, msg));
        }
        ConsoleLog.info(tag, msg);
    }

    public static void verbose(String tag, String msg, boolean logcatInfo) {
        if (directLogcat) {
            if (logcatInfo)
                Log.v(tag, msg);
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_VERBOSE) {
            writeToFile(formatMessage("V", tag, msg));
        }
        ConsoleLog.verbose(tag, msg);
    }

    public static String currentStackTrace() {
        return android.util.Log.getStackTraceString(new Throwable());
    }

    public static boolean isFileLogging() {
        return fileLogEnabled;
    }

    public static void error(String tag, String msg, boolean logcatInfo) {
        if (directLogcat) {
            if (logcatInfo)
                Log.e(tag, msg);
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_ERROR) {
            writeToFile(formatMessage("E", tag, msg));
        }
        ConsoleLog.error(tag, msg);
    }

    public static void warn(String tag, String msg, boolean logcatInfo) {
        if (directLogcat) {
            if (logcatInfo)
                Log.w(tag, msg);
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_WARN) {
            writeToFile(formatMessage("W", tag, msg));
        }
        ConsoleLog.warn(tag, msg);
    }

    public static void debug(String tag, String msg, boolean logcatInfo) {
        if (directLogcat) {
            if (logcatInfo)
                Log.d(tag, msg);
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_DEBUG) {
            writeToFile(formatMessage("D", tag, msg));
        }
        ConsoleLog.debug(tag, msg);
    }

    /**
     * In direct mode the logcat text is the full formatMessage output, including timestamp, thread
     * and process ids, and the stack frames.
     */
    public static void info(String tag, String msg, Throwable e, boolean logcatInfo) {
        if (directLogcat) {
            if (logcatInfo)
                Log.i(tag, formatMessage("I", tag, msg, e));
            return;
        }
        if (!enabled)
            return;

        if (fileLogEnabled && minLevel <= LEVEL_INFO) {
            String logMsg = formatMessage("I", tag, msg, e);
            writeToFile(logMsg);
        }
        // ConsoleLog.info prints only toString of this wrapper, which is "java.lang.Exception: "
        // plus e's text, so no frames reach logcat for info, verbose or debug.
        ConsoleLog.info(tag, msg, new Exception(e));
    }

    public static void verbose(String tag, String msg, Throwable e, boolean logcatInfo) {
        if (directLogcat) {
            if (logcatInfo)
                Log.v(tag, formatMessage("V", tag, msg, e));
            return;
        }
        if (!enabled)
            return;

        if (fileLogEnabled && minLevel <= LEVEL_VERBOSE) {
            String logMsg = formatMessage("V", tag, msg, e);
            writeToFile(logMsg);
        }
        ConsoleLog.verbose(tag, msg, new Exception(e));
    }

    public static void error(String tag, String msg, Throwable e, boolean logcatInfo) {
        if (directLogcat) {
            if (logcatInfo)
                Log.e(tag, formatMessage("E", tag, msg, e));
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_ERROR) {
            String logMsg = formatMessage("E", tag, msg, e);
            writeToFile(logMsg);
        }
        // Unlike the other levels, error and warn pass a wrapper carrying e's own frames, which
        // ConsoleLog then prints one per logcat line.
        ConsoleLog.error(tag, msg, wrapWithFrames(e));
    }

    public static void warn(String tag, String msg, Throwable e, boolean logcatInfo) {
        if (directLogcat) {
            if (logcatInfo)
                Log.w(tag, formatMessage("W", tag, msg, e));
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_WARN) {
            String logMsg = formatMessage("W", tag, msg, e);
            writeToFile(logMsg);
        }
        ConsoleLog.warn(tag, msg, wrapWithFrames(e));
    }

    public static void debug(String tag, String msg, Throwable e, boolean logcatInfo) {
        if (directLogcat) {
            if (logcatInfo)
                Log.d(tag, formatMessage("D", tag, msg, e));
            return;
        }
        if (!enabled)
            return;

        if (fileLogEnabled && minLevel <= LEVEL_DEBUG) {
            String logMsg = formatMessage("D", tag, msg, e);
            writeToFile(logMsg);
        }
        ConsoleLog.debug(tag, msg, new Exception(e));
    }

    public static void info(String tag, String msg, Throwable e) {
        if (directLogcat) {
            Log.i(tag, formatMessage("I", tag, msg, e));
            return;
        }
        if (!enabled)
            return;

        if (fileLogEnabled && minLevel <= LEVEL_INFO) {
            String logMsg = formatMessage("I", tag, msg, e);
            writeToFile(logMsg);
        }
        ConsoleLog.info(tag, msg, new Exception(e));
    }

    public static void verbose(String tag, String msg, Throwable e) {
        if (directLogcat) {
            Log.v(tag, formatMessage("V", tag, msg, e));
            return;
        }
        if (!enabled)
            return;

        if (fileLogEnabled && minLevel <= LEVEL_VERBOSE) {
            String logMsg = formatMessage("V", tag, msg, e);
            writeToFile(logMsg);
        }
        ConsoleLog.verbose(tag, msg, new Exception(e));
    }

    public static void error(String tag, String msg, Throwable e) {
        if (directLogcat) {
            Log.e(tag, formatMessage("E", tag, msg, e));
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_ERROR) {
            String logMsg = formatMessage("E", tag, msg, e);
            writeToFile(logMsg);
        }
        ConsoleLog.error(tag, msg, wrapWithFrames(e));
    }

    public static void warn(String tag, String msg, Throwable e) {
        if (directLogcat) {
            Log.w(tag, formatMessage("W", tag, msg, e));
            return;
        }
        if (!enabled)
            return;
        if (fileLogEnabled && minLevel <= LEVEL_WARN) {
            String logMsg = formatMessage("W", tag, msg, e);
            writeToFile(logMsg);
        }
        ConsoleLog.warn(tag, msg, wrapWithFrames(e));
    }

    /**
     * The wrapper's message is e's text. Its frames are replaced with e's so that ConsoleLog lists
     * where e was thrown; when e is null the wrapper keeps the frames of its own construction
     * here.
     */
    private static Exception wrapWithFrames(Throwable e) {
        Exception w = new Exception(e);
        if (e != null)
            w.setStackTrace(e.getStackTrace());
        return w;
    }

    public static void debug(String tag, String msg, Throwable e) {
        if (directLogcat) {
            Log.d(tag, formatMessage("D", tag, msg, e));
            return;
        }
        if (!enabled)
            return;

        if (fileLogEnabled && minLevel <= LEVEL_DEBUG) {
            String logMsg = formatMessage("D", tag, msg, e);
            writeToFile(logMsg);
        }
        ConsoleLog.debug(tag, msg, new Exception(e));
    }

    public static String formatMessage(String level, String tag, String msg) {
        return formatMessage(level, tag, msg, null);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimestamp() {
        // A new formatter on each call means no SimpleDateFormat instance is shared across
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS: ");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Builds one entry ending in a newline, such as "<time>: D/app(tid=1 pid=4321):hi". With e,
     * the entry reads e's text, a colon, msg and a newline, then one "Class.method(line)" row per
     * frame, then a final newline.
     */
    public static String formatMessage(String level, String tag, String msg, Throwable e) {
        StringBuilder b = new StringBuilder();
        b.append(getTimestamp());
        b.append(level);
        b.append('/');
        b.append(tag);
        b.append("(");
        b.append("tid=");
        b.append(Thread.currentThread().getId());
        b.append(" pid=");
        b.append(android.os.Process.myPid());
        b.append("):");
        if (e == null) {
            b.append(msg);
        } else {
            b.append(e);
            b.append(":");
            b.append(msg);
            b.append("\n");
            b.append(formatStackTrace(e).toString());
        }
        b.append("\n");
        return b.toString();
    }

    public static StackTraceElement getCurrentFrame() {
        // The index counts from the top of the current thread's trace, so the frame returned
        // depends on call depth; getCallerFrame reads one frame further out. A trace shorter than
        // the index throws ArrayIndexOutOfBoundsException.
        return Thread.currentThread().getStackTrace()[3];
    }

    public static StackTraceElement getCallerFrame() {
        return Thread.currentThread().getStackTrace()[4];
    }

    public static String formatElement(StackTraceElement trace) {
        String className = trace.getClassName();
        String result = String.format("%s.%s(L:%d)", className.substring(className.lastIndexOf(".") + 1), trace.getMethodName(), trace.getLineNumber());
        if (!TextUtils.isEmpty(tagPrefix)) {
            result = tagPrefix + ":" + result;
        }
        return result;
    }

    // 通过当前包名获取metaData节点下的信息
    public static ApplicationInfo getAppInfo(Context context) {
        // Returns null when the package lookup fails; Init reads metaData from the result without
        // a check, so a failure surfaces there as an exception.
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getLogFileName() {
        String prefix = String.format("log-opim-%s-", "timline");
        // The date part makes each calendar day write to its own file in logDir.
        return prefix + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log";
    }

    public static void writeToFile(String msg) {
        // Taken before the directory and file are prepared so that two threads do not race to
        // create them.
        fileLock.lock();

        // 文件写入
        File outputDir = new File(logDir);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        File file = new File(outputDir, getLogFileName());

        try {
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The enclosing finally still releases the lock on this early return.
                    return;
                }
            }
            FileWriter f = null;
            try {
                // true表示追加到文件末尾
                f = new FileWriter(file, true);
                // formatMessage already ends the entry with a newline, so this extra one leaves a
                // blank line between entries.
                f.append(msg + "\n");
                // The writer is opened in append mode and closed on every call, so each entry is
                // on disk before the lock is released.
                f.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (f != null) {
                    try {
                        f.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            fileLock.unlock();
        }

    }

    /**
     * Returns an empty builder for null. Otherwise it writes one row per frame using the full
     * class name, for example "com.a.Foo.bar(12)"; the line number can be negative when the frame
     * has none.
     */
    public static StringBuilder formatStackTrace(Throwable e) {
        StringBuilder b = new StringBuilder();
        if (e == null)
            return b;
        for (StackTraceElement el : e.getStackTrace()) {
            b.append(el.getClassName());
            b.append(".");
            b.append(el.getMethodName());
            b.append("(");
            b.append(el.getLineNumber());
            b.append(")");
            b.append("\n");
        }
        return b;
    }

    /**
     * Writes to logcat only, re-checking enabled. Overloads with an Exception put its toString
     * before msg in brackets, giving "java.lang.Exception: java.io.IOException: x:  [msg]".
     */
    public static class ConsoleLog {

        public static void verbose(String tag, String msg) {
            if (enabled)
                Log.v(tag, msg);
        }

        public static void debug(String tag, String msg) {
            // Debug lines are sent to logcat at info priority, here and in the Exception overload.
            if (enabled)
                Log.i(tag, msg);
        }

        public static void info(String tag, String msg) {
            if (enabled)
                Log.i(tag, msg);
        }

        public static void warn(String tag, String msg) {
            if (enabled)
                Log.w(tag, msg);
        }

        public static void error(String tag, String msg) {
            if (enabled)
                Log.e(tag, msg);
        }

        public static void verbose(String tag, String msg, Exception e) {
            if (enabled) {
                Log.v(tag, e.toString() + ":  " + "[" + msg + "]");
            }
        }

        public static void debug(String tag, String msg, Exception e) {
            if (enabled) {
                Log.i(tag, e.toString() + ":  " + "[" + msg + "]");
            }
        }

        public static void info(String tag, String msg, Exception e) {
            if (enabled) {
                Log.i(tag, e.toString() + ":  " + "[" + msg + "]");
            }
        }

        public static void warn(String tag, String msg, Exception e) {
            if (enabled) {
                Log.w(tag, e.toString() + ":  " + "[" + msg + "]");
                // Each frame is its own logcat line prefixed with "at", so long traces are not cut
                // off by the logcat length limit of one entry.
                StackTraceElement[] els = e.getStackTrace();
                for (StackTraceElement el : els) {
                    Log.w(tag, "        at\t " + el.toString());
                }
            }
        }

        public static void error(String tag, String msg, Exception e) {
            if (enabled) {
                Log.e(tag, e.toString() + ":  " + "[" + msg + "]");
                StackTraceElement[] els = e.getStackTrace();
                for (StackTraceElement el : els) {
                    Log.e(tag, "        at\t " + el.toString());
                }
            }
        }
    }

    /** The page the following lines come from (its name goes before them). */
    public static String page = "";

    public static void attach(android.app.Activity activity) {
        // Static and shared by all threads, so the most recent attach wins for every later d(tag,
        // msg) call.
        page = activity.getClass().getSimpleName();
    }

    public static void d(String tag, String msg) {
        // With page "MainActivity", d("Net", "ok") logs "MainActivity: ok" under tag Net; an empty
        // page leaves msg unchanged.
        debug(tag, page.isEmpty() ? msg : page + ": " + msg);
    }
}
