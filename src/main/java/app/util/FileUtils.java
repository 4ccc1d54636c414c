/*
 * Static file helpers: reading and writing whole files as bytes or text, MD5 of a file, copying
 * streams and files, and extracting zip archives. Most readers and writers swallow IOException and
 * signal failure with null, "" or false, printing traces only in debug mode. The copy and zip
 * methods instead propagate IOException. extractFirstEntry replaces every failure with a new
 * IOException that carries no message. Streams are always closed through closeQuietly or the
 * IoUtils helpers, including in the error paths.
 */
package app.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class FileUtils {
    /**
     * 32 KiB, the same size copyStreamToFile uses for its buffer.
     */
    public static final int BUFFER_SIZE = 32768;
    public static final boolean DEBUG = DebugConfig.isDebugMode();
    public static final String TAG = "FileHelper";

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Reads the whole file into memory. It returns null when the file is null, missing or an
     * IOException occurs, and rethrows other throwables after closing both streams.
     */
    public static byte[] readBytes(File file) {
        if (file != null && file.exists()) {
            BufferedInputStream inputStream = null;
            ByteArrayOutputStream output = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(file));
                output = new ByteArrayOutputStream(1024);
                byte[] buffer = new byte[1024];
                while (true) {
                    int readCount = inputStream.read(buffer);
                    if (readCount == -1) {
                        break;
                    }
                    output.write(buffer, 0, readCount);
                }
                byte[] data = output.toByteArray();
                closeQuietly(inputStream);
                closeQuietly(output);
                return data;
            } catch (IOException e) {
                if (DebugConfig.isDebugMode()) {
                    e.printStackTrace();
                }
                closeQuietly(inputStream);
                closeQuietly(output);
                return null;
            } catch (Throwable th) {
                closeQuietly(inputStream);
                closeQuietly(output);
                throw th;
            }
        }
        return null;
    }

    public static String readText(File file) {
        return readString(file);
    }

    /**
     * Decodes with the platform default charset. A missing or unreadable file gives "", not null.
     */
    public static String readString(File file) {
        byte[] data = readBytes(file);
        if (data != null) {
            return new String(data);
        }
        return "";
    }

    /**
     * Returns true when the file already exists or was just created, and false if creation throws.
     */
    public static boolean createFileIfAbsent(File file) {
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

    /**
     * Returns the 16 raw MD5 bytes, not hex. A missing MD5 algorithm is reported as an
     * IOException.
     */
    public static byte[] computeMd5(File file) throws IOException {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[4096];
            while (true) {
                int nread = fis.read(buffer);
                if (nread != -1) {
                    digest.update(buffer, 0, nread);
                } else {
                    byte[] result = digest.digest();
                    closeQuietly(fis);
                    return result;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            closeQuietly(fis);
            throw new IOException("MD5 algorithm not found");
        } catch (Throwable th) {
            closeQuietly(fis);
            throw th;
        }
    }

    /**
     * Replaces any existing content. Any exception gives false after the stream is closed.
     */
    public static boolean writeBytes(File file, byte[] data) {
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(new FileOutputStream(file));
            dos.write(data);
            dos.flush();
            closeQuietly(dos);
            return true;
        } catch (Exception e) {
            if (DebugConfig.isDebugMode()) {
                e.printStackTrace();
            }
            closeQuietly(dos);
            return false;
        } catch (Throwable th) {
            closeQuietly(dos);
            throw th;
        }
    }

    /**
     * Encodes with the platform default charset, matching readString.
     */
    public static boolean writeString(File file, String content) {
        return writeBytes(file, content.getBytes());
    }

    /**
     * Creates missing parent directories first. Both streams are closed in every case, so the
     * caller's input stream cannot be used afterwards.
     */
    public static void copyStreamToFile(InputStream inputStream, File destFile) throws IOException {
        File parentFile = destFile.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[32768];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    outputStream.flush();
                    return;
                }
            }
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
    }

    // Writes the first entry of the zip archive to outputFile
    public static void extractFirstEntry(File zipSource, File outputFile) throws IOException {
        ZipFile zipFileObj = null;
        InputStream zipFileStream = null;
        BufferedOutputStream outputStream = null;
        try {
            zipFileObj = new ZipFile(zipSource);
            zipFileStream = zipFileObj.getInputStream((ZipEntry) zipFileObj.entries().nextElement());
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            int count = IoUtils.copy(zipFileStream, outputStream);
            if (DEBUG) {
                Log.d(TAG, "downloaded:" + count + " bytes ");
            }
        } catch (ZipException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            throw new IOException();
        } catch (NoSuchElementException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            throw new IOException();
        } catch (IOException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            throw new IOException();
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            throw new IOException();
        } finally {
            // Both streams are closed before the ZipFile, since the entry stream reads from it.
            // Errors on close are only logged.
            IoUtils.closeInputStream(zipFileStream);
            IoUtils.closeOutputStream(outputStream);
            if (zipFileObj != null) {
                try {
                    zipFileObj.close();
                } catch (IOException e) {
                    if (DEBUG) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    if (DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * A null argument is ignored. Close failures are logged in debug mode and never thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                if (DebugConfig.isDebugMode()) {
                    Log.w(TAG, "Failed to close the target", e);
                }
            }
        }
    }

    /**
     * Returns false without copying when the source is a directory or missing, or the target is a
     * directory. A failure while copying throws instead.
     */
    public static boolean copyFile(File sourceLocation, File targetLocation) throws IOException {
        if (sourceLocation.isDirectory() || !sourceLocation.exists() || targetLocation.isDirectory()) {
            return false;
        }
        copyStreamToFile(new FileInputStream(sourceLocation), targetLocation);
        return true;
    }

    /**
     * Entries are extracted in archive order. The ZipFile is closed on both the normal path and
     * the exception path, and the original throwable is rethrown.
     */
    public static void unzip(String zipFilePath, String extractDir) throws IOException {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipFilePath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                extractEntry(zipFile, entries.nextElement(), extractDir);
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    if (DEBUG) {
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    if (DEBUG) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e3) {
                    if (DEBUG) {
                        e3.printStackTrace();
                    }
                } catch (Exception e4) {
                    if (DEBUG) {
                        e4.printStackTrace();
                    }
                }
            }
            throw th;
        }
    }

    public static void extractEntry(ZipFile zipFile, ZipEntry entry, String extractDir) throws IOException {
        File outFile = new File(extractDir, entry.getName());
        // Reject entries whose names would resolve outside the target directory
        String dirPath = new File(extractDir).getCanonicalPath();
        String outPath = outFile.getCanonicalPath();
        if (!outPath.equals(dirPath) && !outPath.startsWith(dirPath + File.separator)) {
            throw new IOException("Zip entry outside of target directory: " + entry.getName());
        }
        // Directory entries only create folders; files get their parent folders created first,
        // because an entry can come before its directory entry.
        if (entry.isDirectory()) {
            outFile.mkdirs();
            return;
        }
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }
        BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry));
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile));
        try {
            IoUtils.copy(bis, bos);
        } finally {
            IoUtils.closeInputStream(bis);
            IoUtils.closeOutputStream(bos);
        }
    }
}
