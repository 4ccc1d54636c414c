/*
 * Holds shared path constants: the external storage root, read once when the class loads, and
 * names of directories used for stored configuration.
 */
package app.util;

import android.os.Environment;

/**
 * 存放配置用的路径、路径名
 */
public class PathConfig {
    // 外部存储根路径
    public static final String EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    // 隐藏文件目录
    public static final String HIDDEN_DIR = ".jdd";
    // dfp目录
    public static final String DFP_DIR = "dfp";
    public static final String SANDBOX_DIR = ".jds";
    public static final String SPF_DIR = "spf";
}
