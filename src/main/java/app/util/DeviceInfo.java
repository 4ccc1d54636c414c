/*
 * Gathers device attributes through static calls: user agent, installed packages, a wallpaper
 * digest, font scale, screen size, system font names and the free share of the data partition. The
 * outer methods each delegate to DeviceInfoProvider, which does the platform work. The user agent
 * is the only shared state: it is cached in a static field after the first lookup, which may wait
 * up to about a second for the main thread.
 */
package app.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Each method catches any exception from the provider and returns "", an empty list or 0, so
 * callers cannot tell a failure from a real empty value.
 */
public class DeviceInfo {
    public static String getUserAgent(Context context) {
        try {
            return DeviceInfoProvider.loadUserAgent(context);
        } catch (Exception e) {
            return "";
        }
    }

    public static List<HashMap<String, Object>> getInstalledPackages(Context context) {
        try {
            return DeviceInfoProvider.getInstalledPackages(context);
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    public static String getWallpaperHash(Context context) {
        try {
            return DeviceInfoProvider.getWallpaperHash(context);
        } catch (Exception e) {
            return "";
        }
    }

    public static float getFontScale(Context context) {
        try {
            return DeviceInfoProvider.getFontScale(context);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    public static String getScreenSize(Context context) {
        try {
            return DeviceInfoProvider.getScreenSize(context);
        } catch (Exception e) {
            return "";
        }
    }

    public static List<String> getSystemFonts() {
        try {
            return DeviceInfoProvider.getSystemFonts();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    public static float getDiskUsage() {
        try {
            return DeviceInfoProvider.getDiskUsage();
        } catch (Exception e) {
            return 0.0f;
        }
    }

    public static class DeviceInfoProvider {
        /**
         * Null until the first lookup finishes, then reused. It is volatile so that the worker
         * thread's polling loop sees the value the main thread writes.
         */
        public static volatile String userAgent;

        public static float readFontScale(Context context) {
            return context.getResources().getConfiguration().fontScale;
        }

        public static String getUserAgent() {
            return userAgent;
        }

        public static String loadUserAgent(Context context) {
            return fetchUserAgent(context);
        }

        /**
         * Blocks the caller until a value is set (a second at most), then caches it, so later
         * calls return at once without posting anything. On the main thread it asks the WebView
         * directly, as a posted task could not run while that thread waits.
         */
        public static String fetchUserAgent(final Context context) {
            // On the main thread the WebView is created inline, because a posted task could not
            // run while this same thread waits in the loop below.
            if (userAgent == null && Looper.myLooper() == Looper.getMainLooper()) {
                setUserAgent(new WebView(context).getSettings().getUserAgentString());
            } else if (userAgent == null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DeviceInfoProvider.setUserAgent(new WebView(context).getSettings().getUserAgentString());
                    }
                });
                // Falls back to an empty user agent if the WebView has not answered within a second
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (DeviceInfoProvider.getUserAgent() == null) {
                            DeviceInfoProvider.setUserAgent("");
                        }
                    }
                }, 1000);
                // Waits for the main thread to set a value
                for (int i = 0; userAgent == null && i < 100; i++) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                // If the main thread has not answered, "" is cached, so later calls return at once
                // with an empty user agent.
                if (userAgent == null) {
                    setUserAgent("");
                }
            }
            return userAgent;
        }

        public static String setUserAgent(String agent) {
            userAgent = agent;
            return agent;
        }

        public static List getSystemFonts() {
            return listSystemFonts();
        }

        public static float getDiskUsage() {
            return getDiskUsageRatio();
        }

        // Free share of the data partition, rounded to three decimals
        public static float getDiskUsageRatio() {
            long availableBytes;
            long totalBytes;
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // From API 18 the long getters are used. Before that, the int values are cast to long
            // before multiplying so the byte counts do not overflow int.
            if (Build.VERSION.SDK_INT >= 18) {
                availableBytes = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                totalBytes = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            } else {
                availableBytes = ((long) statFs.getBlockSize()) * ((long) statFs.getAvailableBlocks());
                totalBytes = ((long) statFs.getBlockSize()) * ((long) statFs.getBlockCount());
            }
            // For example, 2 GiB available of 8 GiB total gives 0.25, formatted as "0.250" with a
            // US locale so the decimal point parses back.
            return Float.parseFloat(String.format(Locale.US, "%.3f", new Object[]{Float.valueOf(((float) availableBytes) / ((float) totalBytes))}));
        }

        public static List<String> listSystemFonts() {
            List<String> fontNames = new ArrayList<>();
            File fontDir = new File("/system/fonts");
            // Only top-level names are collected, without recursion. The result is an empty list
            // when the directory is missing or listFiles returns null.
            if (fontDir.exists()) {
                File[] fonts = fontDir.listFiles();
                if (fonts != null) {
                    int length = fonts.length;
                    int i = 0;
                    while (i < length) {
                        fontNames.add(fonts[i].getName());
                        i++;
                    }
                }
            }
            return fontNames;
        }

        public static List getInstalledPackages(Context context) {
            return queryInstalledPackages(context);
        }

        public static List<HashMap<String, Object>> queryInstalledPackages(Context context) {
            PackageManager manager = context.getPackageManager();
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            // Each installed package becomes a map with exactly three keys: versionCode,
            // installTime (first install, epoch millis) and packageName.
            for (PackageInfo info : manager.getInstalledPackages(64)) {
                String name = info.packageName;
                HashMap<String, Object> map = new HashMap<>();
                map.put("versionCode", Integer.valueOf(info.versionCode));
                map.put("installTime", Long.valueOf(info.firstInstallTime));
                map.put("packageName", name);
                list.add(map);
            }
            return list;
        }

        public static String getWallpaperHash(Context context) {
            return computeWallpaperHash(context);
        }

        // MD5 of the wallpaper encoded as PNG, as lowercase hex
        public static String computeWallpaperHash(Context context) {
            // The cast fails if the wallpaper is not a BitmapDrawable; the outer wrapper then
            // returns "".
            Bitmap bitmap = ((BitmapDrawable) WallpaperManager.getInstance(context).getDrawable()).getBitmap();
            ByteArrayOutputStream pngStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
            byte[] bitmapBytes = pngStream.toByteArray();
            StringBuilder hexString = new StringBuilder();
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(bitmapBytes);
                // Each digest byte becomes two lowercase hex digits, with a leading 0 for values
                // below 16 (10 → "0a"), so the 16-byte MD5 gives 32 characters. If MD5 is
                // unavailable the result is "".
                for (byte b : md5.digest()) {
                    int bit = b & 255;
                    if (bit < 16) {
                        hexString.append("0");
                        hexString.append(Integer.toHexString(bit));
                    } else {
                        hexString.append(Integer.toHexString(bit));
                    }
                }
            } catch (NoSuchAlgorithmException ex) {
            }
            return hexString.toString();
        }

        public static float getFontScale(Context context) {
            return readFontScale(context);
        }

        // Returns "height*width" in pixels, -1 where unknown
        public static String getScreenSize(Context context) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
            int displayWidth = -1;
            int displayHeight = -1;
            if (display != null) {
                // From API 17, getRealMetrics gives the full panel size. On API 14–16 the raw size
                // is read by reflection, and a failure sets the height to -1 so the fallback below
                // runs.
                if (Build.VERSION.SDK_INT >= 17) {
                    DisplayMetrics dm = new DisplayMetrics();
                    display.getRealMetrics(dm);
                    displayWidth = dm.widthPixels;
                    displayHeight = dm.heightPixels;
                } else if (Build.VERSION.SDK_INT >= 14) {
                    try {
                        Method rawWidth = Display.class.getMethod("getRawWidth", new Class[0]);
                        Method rawHeight = Display.class.getMethod("getRawHeight", new Class[0]);
                        displayWidth = ((Integer) rawWidth.invoke(display, new Object[0])).intValue();
                        displayHeight = ((Integer) rawHeight.invoke(display, new Object[0])).intValue();
                    } catch (Exception e) {
                        if (DebugConfig.isDebug()) {
                            e.printStackTrace();
                        }
                        displayHeight = -1;
                    }
                }
                // The fallback uses getMetrics, which can be smaller than the physical panel
                // because system decorations may be excluded.
                if (displayWidth == -1 || displayHeight == -1) {
                    DisplayMetrics dm2 = new DisplayMetrics();
                    display.getMetrics(dm2);
                    displayWidth = dm2.widthPixels;
                    displayHeight = dm2.heightPixels;
                }
            }
            return displayHeight + "*" + displayWidth;
        }
    }
}
