/*
 * Builds and manages an app-specific folder tree on Android external storage, rooted at a folder
 * whose name comes from manifest metadata or a default. initialize reads that name into the static
 * rootDir, then initDirectories creates the root, its subfolders and a .nomedia marker in the
 * cache folder. Every path getter rebuilds its string from getRootPath on each call, so a later
 * setRootDir changes all derived paths. The other helpers read, write, copy, size and delete
 * files, format byte counts, and name camera capture targets, whose Uri stays in the static
 * cameraUri until consumeCameraUri takes it.
 */
package app.log;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.DecimalFormat;

public class StorageUtils {

	public static final String TAG = "d";
	public static final String CACHE_DIR = "cache";
	public static final String TMP_DIR = "tmp";
	public static final String CAMERA_DIR = "camera";
	public static final String DOWNLOAD_DIR = "download";
	public static final String SECRET_DOWNLOAD_DIR = "secret_download";
	public static final String THUMBNAIL_DIR = "thumbnail";
	public static final String AUDIO_DIR = "audio";
	public static final String VIDEO_DIR = "video";

	public static final String SEPARATOR = "/";
	public static final String COLON = ":";
	public static final String AT_SIGN = "@";
	public static final String AMPERSAND = "&";

	public static final String DEFAULT_ROOT_DIR = "opim";

	/**
	 * Folder name under external storage. When it is null or empty, getRootDir stores
	 * DEFAULT_ROOT_DIR here, so the default stays in place until setRootDir is called again.
	 */
	public static String rootDir;

	/**
	 * Set by createCameraUri and createCameraFile and cleared by consumeCameraUri, so it holds
	 * only the most recent capture target.
	 */
	public static Uri cameraUri;

	/**
	 * Compared with the first four bytes of a file in isWavFile.
	 */
	public static final String RIFF_HEADER = "RIFF";

	public static void setRootDir(String dir) {
		rootDir = dir;
	}

	public static String encodeFileName(String path) {
		String file = path.replaceAll(SEPARATOR, AT_SIGN);
		return file.replaceAll(COLON, AMPERSAND);
	}

	/**
	 * The result always ends in a separator, so callers append a subfolder name directly. With
	 * storage at /sdcard and the default root, it is "/sdcard/opim/".
	 */
	public static final String getRootPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(Environment.getExternalStorageDirectory());
		sb.append(SEPARATOR);
		sb.append(getRootDir());
		sb.append(SEPARATOR);
		return sb.toString();
	}

	/**
	 * Creates the root folder on demand. The mkdirs result is not checked, so callers get the File
	 * whether or not creation succeeded.
	 */
	public static File getAppDirectory() {
		String dir = getRootPath();
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	public static String getRootDir() {
		if (TextUtils.isEmpty(rootDir)) {
			rootDir = DEFAULT_ROOT_DIR;
		}
		return rootDir;
	}

	/**
	 * Points at tmp directly under the root and only builds the string. initDirectories is what
	 * creates this folder.
	 */
	public static final String getTmpDirPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(TMP_DIR);
		sb.append(SEPARATOR);
		return sb.toString();
	}

	/**
	 * Uses cache/tmp rather than the root-level tmp of getTmpDirPath. It returns the path even
	 * when ensureDirectory fails, for example when storage is not mounted.
	 */
	public static final String createTmpDirPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(CACHE_DIR);
		sb.append(SEPARATOR);
		sb.append(TMP_DIR);
		sb.append(SEPARATOR);
		ensureDirectory(sb.toString(), true);
		return sb.toString();
	}

	/**
	 * The name is appended to the root-level tmp path with no trailing separator, and nothing is
	 * created here.
	 */
	public static String getMergeForwardPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(getTmpDirPath());
		sb.append("chatappMergeForward");
		return sb.toString();
	}

	public static File getEncodedFile(File dir, String filename) {
		filename = encodeFileName(filename);
		return new File(dir, filename);
	}

	public static File getEncodedDownloadFile(String filename) {
		return getEncodedFile(getDownloadDir(), filename);
	}

	public static String getTmpFilePath(String filename) {
		StringBuffer sb = new StringBuffer();
		sb.append(getTmpDirPath());
		sb.append(filename);
		return sb.toString();
	}

	/**
	 * Both factors are held in long variables, so the product is computed in long arithmetic. The
	 * result stays 0 when external storage is not mounted.
	 */
	public static final long getAvailableExternalSpace() {
		long bytesAvailable = 0L;
		if (isMediaMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			bytesAvailable = availableBlocks * blockSize;
		}
		return bytesAvailable;
	}

	public static final String getExternalStorageAbsolutePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static final boolean isMediaMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Returns the suffix from the last dot, including the dot: "x/photo.jpg" gives ".jpg". A dot
	 * at index 0 (".nomedia") or no dot at all gives null. The search covers the whole string, so
	 * "a.b/c" gives ".b/c".
	 */
	public static final String getFileExtension(String url) {
		if (url == null) {
			return url;
		}
		int lastDotIndex = url.lastIndexOf(".");
		if (lastDotIndex > 0) {
			return url.substring(lastDotIndex);
		}
		return null;
	}

	/**
	 * Like getFileExtension but without the dot, and also null when the dot is the last character:
	 * "a.png" gives "png" and "file." gives null.
	 */
	public static final String getFileExtensionNoDot(String url) {
		if (url == null) {
			return url;
		}
		int lastDotIndex = url.lastIndexOf(".");
		if (lastDotIndex > 0 && lastDotIndex < url.length() - 1) {
			return url.substring(lastDotIndex + 1);
		}
		return null;
	}

	public static String getCachePathForUrl(String url) {
		StringBuffer sb = new StringBuffer();
		sb.append(getCacheDirPath());
		sb.append(SEPARATOR);
		sb.append(encodeFileName(url));
		String extension = getFileExtension(url);
		if (extension != null) {
			sb.append(extension);
		}
		return sb.toString();
	}

	public static final String getCacheDirPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(CACHE_DIR);
		sb.append(SEPARATOR);
		return sb.toString();
	}

	/**
	 * Creates the folder on demand. The returned path has no trailing separator, unlike
	 * getCameraDirPath.
	 */
	public static File getCameraDir() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(CAMERA_DIR);
		File cacheDir = new File(sb.toString());
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}

	/**
	 * Same create-on-demand pattern as getCameraDir, applied to the cache folder.
	 */
	public static File getCacheDir() {
		StringBuffer sb = new StringBuffer();
		sb.append(getCacheDirPath());
		File cacheDir = new File(sb.toString());
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}

	public static File getDownloadDir() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(DOWNLOAD_DIR);
		File cacheDir = new File(sb.toString());
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}

	public static File getSecretDownloadDir() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(SECRET_DOWNLOAD_DIR);
		File cacheDir = new File(sb.toString());
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}

	public static File getThumbnailDir() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(THUMBNAIL_DIR);
		File cacheDir = new File(sb.toString());
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}

	public static File getAudioDir() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(AUDIO_DIR);
		File audioDir = new File(sb.toString());
		if (!audioDir.exists()) {
			audioDir.mkdirs();
		}
		return audioDir;
	}

	public static File getVideoDir() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(VIDEO_DIR);
		File videoDir = new File(sb.toString());
		if (!videoDir.exists()) {
			videoDir.mkdirs();
		}
		return videoDir;
	}

	public static final String getCameraDirPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(CAMERA_DIR);
		sb.append(SEPARATOR);
		return sb.toString();
	}

	public static final String getDownloadDirPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(DOWNLOAD_DIR);
		sb.append(SEPARATOR);
		return sb.toString();
	}

	public static final String getThumbnailDirPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootPath());
		sb.append(THUMBNAIL_DIR);
		sb.append(SEPARATOR);
		return sb.toString();
	}

	/**
	 * Unlike the other *DirPath getters, this goes through getAudioDir, so it creates the folder
	 * as a side effect before adding the separator.
	 */
	public static String getAudioDirPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(getAudioDir().getAbsolutePath());
		sb.append(SEPARATOR);
		return sb.toString();
	}

	/**
	 * Same as getAudioDirPath: the video folder is created as a side effect.
	 */
	public static String getVideoDirPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(getVideoDir().getAbsolutePath());
		sb.append(SEPARATOR);
		return sb.toString();
	}

	/**
	 * Returns false whenever storage is not mounted, even if the folder exists. When create is
	 * false, it only reports whether the folder exists.
	 */
	public static boolean ensureDirectory(final String dir, boolean create) {
		if (!isMediaMounted()) {
			return false;
		}
		boolean ensure = false;
		File file = new File(dir);
		if (create) {
			ensure = file.exists() ? true : file.mkdirs();
		} else {
			ensure = file.exists();
		}
		return ensure;
	}

	/**
	 * The root is ensured first, and the subfolders are only attempted if that succeeds. Their
	 * results are ignored. The cache folder is created before createNoMediaFile because the marker
	 * file is placed inside it.
	 */
	public static final void initDirectories() {
		boolean ensure = ensureDirectory(getRootPath(), true);
		if (ensure) {
			ensureDirectory(getCacheDirPath(), true);
			ensureDirectory(getTmpDirPath(), true);
			ensureDirectory(getCameraDirPath(), true);
			ensureDirectory(getDownloadDirPath(), true);
			ensureDirectory(getThumbnailDirPath(), true);
			ensureDirectory(getAudioDirPath(), true);
			ensureDirectory(getVideoDirPath(), true);
			createNoMediaFile();
		}
	}

	/**
	 * Works depth-first: files are deleted, subfolders are emptied recursively, and then the
	 * folder itself is removed. File.delete refuses non-empty folders, so this order matters.
	 * Plain files and missing paths are left alone.
	 */
	public static void deleteDirectory(File file) {
		if (file == null) {
			return;
		}
		if (file.exists() && file.isDirectory()) {
			File[] files = file.listFiles();
			for (File tmp : files) {
				if (tmp.isFile()) {
					tmp.delete();
				} else if (tmp.isDirectory()) {
					deleteDirectory(tmp);
				}
			}
			file.delete();
		}
	}

	/**
	 * Deletes only the direct entries. A subfolder that still holds files survives, because
	 * File.delete fails on non-empty folders. A null listing (not a folder, or an I/O error)
	 * returns early.
	 */
	public static void clearDirectory(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * A .nomedia file tells the Android media scanner to skip the folder. Any failure to create it
	 * is swallowed.
	 */
	public static void createNoMediaFile() {
		try {
			String filepath = getCacheDirPath() + ".nomedia";
			File file = new File(filepath);
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (Exception e) {
		}
	}

	public static File getDownloadFile(String filename) {
		return new File(getDownloadDir(), filename);
	}

	public static File getAudioFile(String filename) {
		return new File(getAudioDir(), filename);
	}

	public static String getDownloadDirAbsolutePath() {
		return getDownloadDir().getAbsolutePath() + SEPARATOR;
	}

	/**
	 * The name is the root folder name, then the current millisecond count, then ".jpg". An old
	 * file with that name is removed. Unlike createCameraUri, this does not set cameraUri.
	 */
	public static Uri createImageUri() {
		StringBuffer sb = new StringBuffer();
		sb.append(getRootDir());
		sb.append(System.currentTimeMillis());
		sb.append(".jpg");

		File file = new File(getCameraDir(), sb.toString());
		if (file.exists()) {
			file.delete();
		}
		Uri uri = Uri.fromFile(file);
		return uri;
	}

	/*
	 * 将文件的最后修改时间转成时间戳
	 */
	public static long getFileLastModified(String path) {
		// Returns -1 for an empty path. For a missing file, File.lastModified yields 0.
		if (TextUtils.isEmpty(path)) {
			return -1;
		} else {
			return new File(path).lastModified();
		}

	}

	/*
	 * 若只需要知道文件的大小可以通过以下方法
	 */
	public static long getFileLength(String fName) {
		// Returns 0 for an empty name or a missing file. For a folder, opening the stream throws
		// before the length is read, so the result is 0.
		if (TextUtils.isEmpty(fName)) {
			return 0;
		} else {

			long sLength = 0;
			File f = new File(fName);

			if (f.exists()) {
				FileInputStream fis = null;
				try {
					fis = new FileInputStream(f);
					sLength = f.length();

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

			}
			return sLength;
		}

	}

	/*
	 * 计算文件或文件夹大小(单位：字节)
	 */
	public static long getFilesSize(File f) {
		// Sums only the immediate children. Subfolders contribute 0 through getFileLength, so
		// nested content is not counted. Use getDirectorySize for a recursive total.
		long size = 0;
		if (f == null) {
			return 0;
		}
		if (f.isDirectory()) {
			File[] files = f.listFiles();
			for (File file : files) {
				if (file != null) {
					size += getFileLength(file.getAbsolutePath());
				}
			}
		} else {
			size += getFileLength(f.getAbsolutePath());
		}
		return size;
	}

	/*
	 * 计算文件或文件夹大小(单位：字节)
	 */
	public static long getDirectorySize(File f) {
		// Recurses into subfolders. Any exception, such as a null listing, stops the walk and
		// returns the bytes summed so far.
		long size = 0;
		try {
			if (f.isDirectory()) {
				File[] files = f.listFiles();
				for (File file : files) {
					if (file.isDirectory()) {
						size += getDirectorySize(file);
					} else {
						size += getFileLength(file.getAbsolutePath());
					}
				}
			} else {
				size += getFileLength(f.getAbsolutePath());
			}
		} catch (Exception e) {
		}
		return size;

	}

	/**
	 * Reads in 1000-byte chunks into a growable buffer. It returns null for a null file or any
	 * IOException, which includes a missing file because FileNotFoundException is a subtype.
	 */
	public static byte[] readFileBytes(File file) {
		int len = 1000;
		byte[] buf = new byte[len];
		if (file == null) {
			return null;
		}
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			ByteArrayOutputStream bos = new ByteArrayOutputStream(len);
			int n;
			while ((n = fis.read(buf)) != -1) {
				bos.write(buf, 0, n);
			}
			fis.close();
			bos.close();
			buf = bos.toByteArray();
			return buf;
		} catch (IOException ex) {
			return null;
		} finally {
			closeQuietly(fis);
		}
	}

	/**
	 * Decodes with the platform default charset. The text is appended only after the whole file is
	 * read, so any error returns an empty string.
	 */
	public static String readFileContent(String path) {
		StringBuilder sb = new StringBuilder("");
		try {
			FileInputStream fis = new FileInputStream(path);
			byte[] buffer = new byte[1024];
			int readCount;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			while ((readCount = fis.read(buffer)) > 0) {
				bos.write(buffer, 0, readCount);
			}
			sb.append(new String(bos.toByteArray()));
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Creates an empty file if none exists. The parent folder must already exist, and failures are
	 * swallowed.
	 */
	public static void createFile(String path) {
		File file = new File(path);
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Matches against the thumbnail path including its trailing separator, so the folder path
	 * alone, written without the slash, does not match.
	 */
	public static boolean isThumbnailPath(String path) {
		return TextUtils.isEmpty(path) ? false : path.startsWith(getThumbnailDirPath());
	}

	/**
	 * "a.txt" gives "a" and "/x/a.txt" gives "a". "x/a", "/a.txt" (separator at index 0) and
	 * "d.v/f" (dot before the last separator) all give null.
	 */
	public static final String getFileNameWithoutExtension(String path) {
		if (path == null) {
			return path;
		}
		int lastPathSep = path.lastIndexOf("/");
		int lastDotIndex = path.lastIndexOf(".");
		if (lastPathSep < 0 && lastDotIndex > 0) {
			return path.substring(0, lastDotIndex);
		} else if (lastDotIndex > 0 && lastPathSep > 0 && lastDotIndex > lastPathSep) {
			return path.substring(lastPathSep + 1, lastDotIndex);
		}
		return null;
	}

	/**
	 * Returns the text after the last "/": "x/a" gives "a" and "x/" gives "". There is no
	 * separator, or only a leading one as in "/a", the result is null.
	 */
	public static final String getLastPathSegment(String path) {
		if (path == null) {
			return path;
		}
		int lastPathSep = path.lastIndexOf(SEPARATOR);
		if (lastPathSep > 0) {
			return path.substring(lastPathSep + 1);
		}
		return null;
	}

	/**
	 * Same rule as getLastPathSegment: the text after the last separator, or null when there is
	 * none past index 0.
	 */
	public static final String getFileNameFromPath(String path) {
		if (path == null) {
			return path;
		}
		int lastPathSep = path.lastIndexOf(SEPARATOR);
		if (lastPathSep > 0) {
			return path.substring(lastPathSep + 1);
		}
		return null;
	}

	public static boolean isAvailablePath(String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		if (path.startsWith("https")) {
			return true;
		}
		if (path.startsWith("file://")) {
			return true;
		}
		return new File(path).exists();
	}

	/**
	 * The capture name is "CHATAPP_", the millisecond count and ".jpg". The Uri is kept in
	 * cameraUri for a later consumeCameraUri.
	 */
	public static Uri createCameraUri() {
		StringBuffer sb = new StringBuffer();
		sb.append("CHATAPP_");
		sb.append(System.currentTimeMillis());
		sb.append(".jpg");

		File file = new File(getCameraDir(), sb.toString());
		if (file.exists()) {
			file.delete();
		}
		cameraUri = Uri.fromFile(file);
		return cameraUri;
	}

	/**
	 * getSdRootPath returns no trailing separator, so one is added here. This resolves to the same
	 * folder as getCameraDir whenever the storage directory path is already absolute.
	 */
	public static File getSdCameraDir() {
		final String dir = getSdRootPath() + SEPARATOR + CAMERA_DIR;
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/**
	 * Builds the root from the absolute storage path, without a trailing separator, and creates it
	 * if storage is mounted.
	 */
	public static String getSdRootPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(getExternalStoragePath());
		sb.append(SEPARATOR);
		sb.append(getRootDir());
		String dir = sb.toString();
		ensureDirectory(dir, true);
		return dir;
	}

	/**
	 * Adds audio, download, camera and cache sizes. Video and thumbnail folders are excluded, and
	 * each part counts only top-level files, through getFilesSize.
	 */
	public static long getAllSize() {
		long audioSize = getAudioSize();
		long downloadSize = getDownloadSize();
		long otherSize = getTotalUsedSize();
		long allSize = audioSize + downloadSize + otherSize;
		return allSize;
	}

	public static long getAudioSize() {
		return getFilesSize(getAudioDir());
	}

	public static long getDownloadSize() {
		return getFilesSize(getDownloadDir());
	}

	/**
	 * Covers the camera directory and the cache directory. Video and thumbnail sizes are not
	 * included.
	 */
	public static long getTotalUsedSize() {
		long allSize = getFilesSize(getCameraDir()) + getFilesSize(getCacheDir());
		return allSize;
	}

	public static long getVideoSize() {
		return getFilesSize(getVideoDir());
	}

	public static void clearAudioDir() {
		deleteFilesExcept(getAudioDir(), null);
	}

	public static void clearVideoDir() {
		deleteFilesExcept(getVideoDir(), null);
	}

	/**
	 * Both camera getters normally name the same folder, so the second call usually finds it
	 * already emptied. Only top-level entries are removed, so non-empty subfolders remain.
	 */
	public static void clearCaches() {
		deleteFilesExcept(getSdCameraDir(), null);
		deleteFilesExcept(getCameraDir(), null);
		deleteFilesExcept(getCacheDir(), null);
		deleteFilesExcept(getThumbnailDir(), null);
	}

	public static void clearDownloadDir() {
		deleteFilesExcept(getDownloadDir(), null);
	}

	/**
	 * Compares absolute paths. A null exceptFile becomes "", which matches no entry, so every
	 * top-level entry is deleted.
	 */
	public static void deleteFilesExcept(File dir, File exceptFile) {
		if (dir == null || (!dir.exists()) || (!dir.isDirectory())) {
			return;
		}
		String exceptPath = exceptFile == null ? "" : exceptFile.getAbsolutePath();
		exceptPath = exceptPath == null ? "" : exceptPath;
		File[] files = dir.listFiles();
		if (files == null || files.length < 1) {
			return;
		}
		for (File file : files) {
			if (file == null || exceptPath.equals(file.getAbsolutePath())) {
				continue;
			}
			if (file != null && file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Only builds the path: there is no trailing separator and the folder is not created. A null
	 * is returned only if building the string throws.
	 */
	public static String getPhotoPath() {
		String photoPath = null;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
			sb.append("/");
			sb.append(getRootDir());
			sb.append("/");
			sb.append("photo");
			photoPath = sb.toString();
		} catch (Exception e) {
		}
		return photoPath;
	}

	public static boolean hasPrefix(String strPath, String prefix) {
		return TextUtils.isEmpty(strPath) ? false : strPath.startsWith(prefix);
	}

	/**
	 * Returns the pending capture Uri and clears it, so a second call returns null until a new
	 * capture target is made.
	 */
	public static Uri consumeCameraUri() {
		Uri tempUri = cameraUri;
		cameraUri = null;
		return tempUri;
	}

	/**
	 * Keeps only the file name and places it under the download folder. Nothing is copied or
	 * created.
	 */
	public static File getDownloadFileFor(File file) {
		if (file != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(getDownloadDir());
			sb.append(SEPARATOR);
			sb.append(file.getName());
			File downloadFile = new File(sb.toString());
			return downloadFile;
		}
		return null;
	}

	/**
	 * Returns true as soon as one character is a letter or digit, or falls in one of the listed
	 * CJK, punctuation or full-width blocks. For example, "--" gives false, while "_a" and "——"
	 * give true.
	 */
	public static boolean containsValidChars(String name) {
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		char[] charArray = name.toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			char c = charArray[i];
			if (Character.isLetterOrDigit(c)) {
				return true;
			}
			Character.UnicodeBlock of = Character.UnicodeBlock.of(c);
			if (of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
					|| of == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
					|| of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
					|| of == Character.UnicodeBlock.GENERAL_PUNCTUATION
					|| of == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
					|| of == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Overwrites the destination. Any IOException, including a missing source, makes it return
	 * false.
	 */
	public static boolean copyFile(String sourceFilePath, String destFilePath) {
		FileInputStream fis = null;
		FileOutputStream fout = null;
		try {
			fis = new FileInputStream(sourceFilePath);
			fout = new FileOutputStream(destFilePath);
			byte[] buffer = new byte[1024];
			int readCount = 0;
			while ((readCount = fis.read(buffer)) > 0) {
				fout.write(buffer, 0, readCount);
			}
			fout.flush();
			fis.close();
			fout.close();
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			closeQuietly(fis);
			closeQuietly(fout);
		}
	}

	private static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * PrintWriter creates or truncates the file and does not throw on write errors, so only a
	 * failure to open the file propagates as an IOException.
	 */
	public static void writeStringToFile(String content, String filePath) throws IOException {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(filePath);
			writer.print(content);
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	/**
	 * Uses steps of 1024. The pattern "#.0" keeps one decimal and drops a leading zero: 0 gives
	 * ".0B", 500 gives "500.0B", 1536 gives "1.5K" and 1048576 gives "1.0M".
	 */
	public static String formatSize(long s) {
		final String unit1 = "B";
		final String unit2 = "K";
		final String unit3 = "M";
		final String unit4 = "G";
		final long k = 1024;
		final long m = k * k;
		final long g = m * k;
		DecimalFormat decimalFormat = new DecimalFormat("#.0");
		String fileSizeString = null;
		if (s < k) {
			fileSizeString = decimalFormat.format((double) s) + unit1;
		}
		else if (s < m) {
			fileSizeString = decimalFormat.format((double) s / k) + unit2;
		} else if (s < g) {
			fileSizeString = decimalFormat.format((double) s / m) + unit3;
		} else {
			fileSizeString = decimalFormat.format((double) s / g) + unit4;
		}
		return fileSizeString;
	}

	public static String getDownloadSizeText() {
		long downloadSize = getDownloadSize();

		return formatSize(downloadSize);
	}

	public static String getAllSizeText() {
		long allSize = getAllSize();

		return formatSize(allSize);
	}

	public static String getAudioSizeText() {
		long audioSize = getAudioSize();

		return formatSize(audioSize);
	}

	public static String getVideoSizeText() {
		long videoSize = getVideoSize();

		return formatSize(videoSize);
	}

	public static String getTotalUsedSizeText() {
		long totalUsedSize = getTotalUsedSize();

		return formatSize(totalUsedSize);
	}

	/**
	 * 判断是否装有SDcard
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
	}

	/**
	 * Also treats MEDIA_SHARED as available, unlike isExternalStorageMounted.
	 */
	public static final boolean isExternalStorageAvailable() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				|| Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED);

	}

	public static File getExternalStorageDir() {
		return Environment.getExternalStorageDirectory();
	}

	public static String getExternalStoragePath() {
		return getExternalStorageDir().getAbsolutePath();
	}

	/*
	 * 获取内部存储路径
	 */
	public static String getInternalCachePath(Context context, String tag) {

		// Places the encoded tag, plus its extension again, under the app-private files folder,
		// using the same scheme as getCachePathForUrl. Nothing is created.
		StringBuffer sb = new StringBuffer();
		sb.append(context.getFilesDir());
		sb.append(SEPARATOR);
		sb.append(encodeFileName(tag));
		String extension = getFileExtension(tag);
		if (extension != null) {
			sb.append(extension);
		}
		return sb.toString();

	}

	/*
	 * 从I/O流中保存文件到指定目录
	 * 
	 * @param path : 保存路径，包含文件名 is : I/O流
	 */
	public static void saveStreamToFile(String path, InputStream is) {
		// Copies in 4 KB chunks until end of stream. Only the output stream is closed here; the
		// caller keeps ownership of the input. Errors are printed and swallowed.
		File file = new File(path);
		OutputStream os = null;
		try {
			os = new FileOutputStream(file);
			final byte[] buffer = new byte[4096];
			int readCount;
			while ((readCount = is.read(buffer)) != -1) {
				os.write(buffer, 0, readCount);
			}

			os.flush();

		} catch (FileNotFoundException e1) {

			e1.printStackTrace();
		} catch (IOException e2) {

			e2.printStackTrace();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}

		}

	}

	/**
	 * Same naming and cleanup as createCameraUri, and it also sets cameraUri, but it returns the
	 * File.
	 */
	public static File createCameraFile() {
		StringBuffer sb = new StringBuffer();
		sb.append("CHATAPP_");
		sb.append(System.currentTimeMillis());
		sb.append(".jpg");

		File file = new File(getCameraDir(), sb.toString());
		if (file.exists()) {
			file.delete();
		}
		cameraUri = Uri.fromFile(file);
		return file;
	}

	/**
	 * 向文件中写入string
	 */
	public static File writeTextToFile(String target, String filePath, boolean isAppend) {
		// isAppend chooses between appending and overwriting. The file is returned on success and
		// null after any exception; the parent folder must exist for createNewFile.
		File f = new File(filePath);
		BufferedWriter out = null;
		try {
			if (!f.exists()) {
				f.createNewFile();
			}
			out = new BufferedWriter(new FileWriter(f, isAppend));
			out.write(target);
			return f;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		return null;

	}

	/**
	 * Creates a missing destination, then appends to it. Any exception makes it return false.
	 */
	public static boolean appendToFile(File dest, String toAppend) {
		BufferedWriter out = null;
		try {
			if (!dest.exists()) {
				dest.createNewFile();
			}
			out = new BufferedWriter(new FileWriter(dest, true));
			out.write(toAppend);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				out.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * True only when the first four bytes decode to "RIFF". Strings accepted by isAvailablePath
	 * that are not local paths fail to open and give false. Other RIFF containers, such as WebP or
	 * AVI, also pass.
	 */
	public static boolean isWavFile(String path) {
		if (!isAvailablePath(path)) {
			return false;
		}
		boolean isWav = false;
		StringBuilder sb = new StringBuilder("");
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(path);
			byte[] buffer = new byte[4];
			int readCount = fis.read(buffer);
			if (readCount > 0) {
				sb.append(new String(buffer, 0, readCount));
			}
			isWav = TextUtils.equals(sb.toString(), RIFF_HEADER);
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fis);
		}
		return isWav;
	}

	/**
	 * A URI with no scheme, or the file scheme, yields its path. The content scheme is resolved
	 * through the MediaStore DATA column of the first row. Any other scheme, or an empty or
	 * columnless result, yields null.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		String localpath = null;
		String scheme = uri.getScheme();
		if (scheme == null)
			localpath = uri.getPath();
		else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			localpath = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { android.provider.MediaStore.Images.ImageColumns.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int columnIndex = cursor
							.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA);
					if (columnIndex > -1) {
						localpath = cursor.getString(columnIndex);
					}
				}
				cursor.close();
			}
		}
		if (localpath != null && localpath.startsWith("file://")) {
			localpath = localpath.replace("file://", "");
		}
		return localpath;
	}

	/**
	 * Only the name is built, from the millisecond count and ".spx". The audio folder is created
	 * by getAudioDir, but the file itself is not.
	 */
	public static String createAudioFilePath() {
		final StringBuilder sb = new StringBuilder();
		sb.append(getAudioDir().getAbsolutePath());
		sb.append(File.separator);
		sb.append(String.valueOf(System.currentTimeMillis()));
		sb.append(".spx");
		return sb.toString();
	}

	/**
	 * 读取文件方法
	 * 
	 * @param filepath
	 *            文件路径
	 * @return 内容字符串
	 * @throws IOException
	 */
	public static String readTextFile(String filepath) throws IOException {
		// readLine strips line endings. Lines are rejoined with "\n" and one trailing newline is
		// removed, so "a\r\nb\n" gives "a\nb" and "a\n\n" gives "a\n". Decoding uses the default
		// charset.
		BufferedReader reader = null;
		InputStream is = null;
		try {
			File file = new File(filepath);
			is = new FileInputStream(file);
			reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			String result = sb.toString();
			if (result.endsWith("\n")) {
				result = result.substring(0, result.length() - 1);
			}
			return result;
		} finally {
			if (reader != null) {
				reader.close();
			}
			if (is != null) {
				is.close();
			}
		}
	}

	/**
	 * Works depth-first like deleteDirectory, but also deletes a plain file passed in directly.
	 */
	public static void deleteRecursively(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null && files.length != 0) {
				for (File child : files) {
					deleteRecursively(child);
				}
			}
			file.delete();
		}
	}

	/**
	 * Reads the "base_cache_dir" metadata into rootDir. A missing key gives null, so getRootDir
	 * falls back to the default. initDirectories runs even when the package lookup fails.
	 */
	public static void initialize(Context context) {
		try {
			final ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			String baseCacheDir = appInfo.metaData.getString("base_cache_dir");
			StorageUtils.setRootDir(baseCacheDir);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		initDirectories();
	}

	/**
	 * Resolves to the same folder as getSdCameraDir.
	 */
	public static File getPublicCameraDir() {
		File file = new File(getSdRootPath() + SEPARATOR + CAMERA_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/**
	 * File.getFreeSpace counts all unallocated bytes, not only those available to apps as
	 * getAvailableBlocks does. It returns -1 when storage is not mounted.
	 */
	public static long getFreeSpace2() {
		if (isMediaMounted()) {
			File path = Environment.getExternalStorageDirectory();
			return path.getFreeSpace();
		}
		return -1;
	}

	/**
	 * Queries the storage without checking its mount state first. Both factors are longs, so the
	 * product does not overflow int.
	 */
	public static long getTotalExternalSize() {

		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return blockSize * totalBlocks;

	}

	/**
	 * Same calculation as getAvailableExternalSpace, but without the mount check, so it does not
	 * fall back to 0.
	 */
	public static long getAvailableStorage() {

		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

}
