/*
 * Reads video files through MediaMetadataRetriever: extractVideoFrame saves one frame as a JPEG
 * sized against the screen, getVideoSize reports width, height and rotation, and getVideoDuration
 * reads the length. Each of these three opens its own retriever and releases it in finally. The
 * first two reject paths that StorageUtils.isAvailablePath does not accept. isVideoFile only
 * checks a suffix against a fixed list.
 */
package app.media.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.log.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

public class VideoUtils {
    /**
     * 取视频一帧，按屏幕尺寸缩放后存为 JPEG，返回文件路径
     */
    public static String extractVideoFrame(Context cx, String videoPath) {
        // Returns null for an empty or rejected path, when the retriever cannot read a frame, or
        // when writing the image fails.
        if (TextUtils.isEmpty(videoPath) || !StorageUtils.isAvailablePath(videoPath)) {
            return null;
        }
        DisplayMetrics dm = cx.getResources().getDisplayMetrics();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            retriever.setDataSource(videoPath);
            // Time -1 leaves the choice of frame to the retriever; a RuntimeException from a bad
            // source becomes a null frame.
            bitmap = retriever.getFrameAtTime(-1);
        } catch (RuntimeException e) {
            bitmap = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // Ignore failures while cleaning up.
            }
        }

        if (bitmap == null) return null;
        float realWidth;
        float realHeight;


        // rate is width over height. Landscape frames take the screen width as their height:
        // 1920x1080 gives rate 1.78, so a 1080-pixel-wide screen yields 1920x1080. Portrait frames
        // with a rate between 0.5 and 1 take the screen height: 1080x1920 on a 2340-pixel-tall
        // screen gives 1316x2340. Frames narrower than 0.4 get twice the screen width as height,
        // and frames at 2.5 or wider get twice their height as width.
        float rate = (float) bitmap.getWidth() / bitmap.getHeight();
        if (rate < 0.4) {
            realWidth = dm.widthPixels;
            realHeight = realWidth * 2;
        } else if (rate >= 0.4 && rate <= 0.5) {
            realWidth = dm.widthPixels;
            realHeight = realWidth / rate;
        } else if (rate > 0.5 && rate < 1) {
            realHeight = dm.heightPixels;
            realWidth = realHeight * rate;
        } else if (rate >= 1 && rate < 2) {
            realHeight = dm.widthPixels;
            realWidth = realHeight * rate;
        } else if (rate >= 2 && rate < 2.5) {
            realHeight = dm.widthPixels;
            realWidth = realHeight * rate;
        } else if (rate >= 2.5) {
            realHeight = dm.widthPixels;
            realWidth = realHeight * 2;
        } else {
            realWidth = 0;
            realHeight = 0;
        }
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (realWidth), (int) (realHeight), true);
        FileOutputStream outStream = null;
        // mkdirs creates the full path, including the ".jpg" name, as folders. The delete just
        // after removes that empty last folder, leaving the "photo" parent in place for the stream
        // to write into.
        File file = new File(cx.getExternalCacheDir(), "photo" + File.separator + System.currentTimeMillis() + ".jpg");

        try {
            file.mkdirs();
            if (file.exists()) {
                file.delete();
            }
            outStream = new FileOutputStream(file);
            // Quality 100 is the least lossy JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            return file.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception e) {
                    // Ignore failures while cleaning up.
                }
            }
        }


    }

    // 返回 [宽, 高, 旋转角度]；旋转 90/270 度时宽高互换
    public static int[] getVideoSize(String videoPath) {
        // Width or height that is missing or not a number comes back as -1, and a missing rotation
        // as 0. A file the retriever cannot read still yields [-1, -1, 0]; null is returned only
        // for an empty or rejected path.
        if (TextUtils.isEmpty(videoPath) || !StorageUtils.isAvailablePath(videoPath)) {
            return null;
        }
        int[] outPutSize = new int[3];

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String height = null;
        String width = null;
        String degrees = null;
        try {
            retriever.setDataSource(videoPath);
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            degrees = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } catch (IllegalArgumentException e) {


        } catch (RuntimeException e) {

        } finally {
            try {
                retriever.release();
            } catch (Exception e) {

            }

        }

        int rotate =0;
        if(!TextUtils.isEmpty(degrees)){
            try {
                rotate = Integer.parseInt(degrees);
            }catch (Exception e){
                rotate = 0;
            }
        }

        // Example: metadata of 1920 by 1080 with rotation 90 gives [1080, 1920, 90].
        if(rotate!=90&&rotate!=270){
            int _width = -1;
            if(!TextUtils.isEmpty(width)){
                try {
                    _width = Integer.parseInt(width);
                }catch (Exception e){

                }
            }
            outPutSize[0] = _width;
            int _height = -1;
            if(!TextUtils.isEmpty(height)){
                try {
                    _height = Integer.parseInt(height);
                }catch (Exception e){

                }
            }
            outPutSize[1] = _height;

        }else{
            int _height = -1;
            if(!TextUtils.isEmpty(height)){
                try {
                    _height = Integer.parseInt(height);
                }catch (Exception e){

                }
            }
            outPutSize[0] =  _height;
            int _width = -1;
            if(!TextUtils.isEmpty(width)){
                try {
                    _width = Integer.parseInt(width);
                }catch (Exception e){

                }
            }
            outPutSize[1] =  _width;
        }

        outPutSize[2] = rotate;
        return outPutSize;
    }

    /**
     * suffix is expected without its dot and is lowercased before the lookup, so "MP4" matches but
     * ".mp4" does not. A null suffix throws.
     */
    public static boolean isVideoFile(String suffix) {
        String[] fileEndings = {"avi", "flv", "mpg", "mpeg", "mpe",
                "m1v", "m2v", "mpv2", "mp2v", "dat", "ts", "tp", "tpr",
                "pva", "pss", "mp4", "m4v", "m4p", "m4b", "3gp", "3gpp",
                "3g2", "3gp2", "ogg", "mov", "qt", "amr", "rm",
                "ram", "rmvb", "rpm",};
        return Arrays.asList(fileEndings).contains(suffix.toLowerCase());
    }

    /**
     * Returns the METADATA_KEY_DURATION value in milliseconds. It returns 0 when the file does not
     * exist, or when the value cannot be read or parsed, since Long.valueOf fails on null and that
     * failure is caught.
     */
    public static long getVideoDuration(String path) {
        File file = new File(path);
        if (!file.exists()) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration = 0;
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.valueOf(extractMetadata);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        return duration;
    }
}
