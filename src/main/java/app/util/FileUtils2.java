/*
 * Whole-file read and write helpers that report failure through their return value instead of
 * throwing: null or an empty string from reads, false from writes. I/O errors are printed only in
 * debug mode. Every stream that gets opened is closed in a finally block through closeQuietly.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils2 {
    public static final String TAG = "FileUtils";

    public static boolean deleteFile(File file) {
        if (file != null && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Returns null for a null or missing file and on any read error; an existing empty file yields
     * a zero-length array, not null.
     */
    public static byte[] readBytes(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            byteArrayOutputStream = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1, so a 2500-byte file takes three
            // writes of 1024, 1024 and 452 bytes.
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            // The finally block still closes both streams after this return.
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (DebugConfig.isDebugMode()) {
                e.printStackTrace();
            }
        } finally {
            closeQuietly(bufferedInputStream);
            closeQuietly(byteArrayOutputStream);
        }
        return null;
    }

    public static String readText(File file) {
        return readString(file);
    }

    public static String readString(File file) {
        byte[] readBytes = readBytes(file);
        // Decodes with the platform default charset; a missing or unreadable file gives an empty
        // string, so callers cannot tell it from an empty file.
        return readBytes != null ? new String(readBytes) : "";
    }

    /**
     * A null file throws NullPointerException here. Returns true when the path already exists,
     * without checking whether it is a file or a directory.
     */
    public static boolean createFileIfMissing(File file) {
        if (file.exists()) {
            return true;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            if (DebugConfig.isDebugMode()) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public static boolean writeBytes(File file, byte[] data) {
        DataOutputStream dataOutputStream = null;
        try {
            // FileOutputStream truncates an existing file on open, so a failed write can leave it
            // empty or partly written.
            dataOutputStream = new DataOutputStream(new FileOutputStream(file));
            dataOutputStream.write(data);
            dataOutputStream.flush();
            return true;
        } catch (Exception e) {
            if (DebugConfig.isDebugMode()) {
                e.printStackTrace();
            }
        } finally {
            closeQuietly(dataOutputStream);
        }
        return false;
    }

    public static boolean writeString(File file, String str) {
        // Encodes with the platform default charset; a null string throws before writeBytes is
        // reached.
        return writeBytes(file, str.getBytes());
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                if (DebugConfig.isDebugMode()) {
                    Logger.info("FileUtils", "Failed to close the target: " + e.getMessage());
                }
            }
        }
    }
}
