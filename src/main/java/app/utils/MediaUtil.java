/*
 * Static media helpers: releasing audio focus and stopping the shared player for a given file,
 * reading video dimensions and duration through MediaMetadataRetriever, and debouncing repeated
 * entry events. The debounce keeps its last accepted time in preferences under repeat-entry, so
 * the value persists beyond this class, and interceptKey routes an activity through it.
 * setPlayPath stores the path in a static field and announces the change on EventBus2.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.jd.jdfocus.EventBus.EventObj;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;

import app.AppBase;
import app.base.core.event.EventBus2;
import app.mobile.core.feature.player.PlayerManager;
import app.mobile.core.feature.store.prefs.PreferenceUtil;
import app.log.Logger;
import app.log.StorageUtils;

public class MediaUtil {
    public static String TAG = "c";
    public static String playPath;
    public static MethodChannel.Result result;

    public static void abandonAudioFocus2() {
        AudioManager audioManager = (AudioManager) AppBase.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Focus is released for this exact listener object, so it is dropped only if it was
        // requested with the same listener.
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    public static void setPlayPath(String path) {
        MediaUtil.playPath = path;
        EventBus2.getInstance().post(new EventObj(20480));
    }
    public static void stopAudio(String filePath) {
        // Focus is given up on every call, even when filePath is not the file playing.
        abandonAudioFocus2();
        String audioPath = PlayerManager.getInstance().getPlayingPath();
        // TextUtils.equals treats two nulls as equal, so a null argument also stops the player
        // when its playing path is null.
        if (TextUtils.equals(audioPath, filePath)) {
            PlayerManager.getInstance().stop();
        }
    }

    /**
     * Get the video size
     * @param path         filepath
     * @return             int[] 0 width 1 height
     */
    public static int[] getVideoSize(String path) {
        // Null is returned for an empty or unavailable path. Otherwise an array is always
        // returned, with -1 for any dimension that is missing or not a number.
        if (TextUtils.isEmpty(path) || !StorageUtils.isAvailablePath(path)) return null;
        int[] size = new int[2];
        String width = null, height = null, rotationStr = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        }
        catch (IllegalArgumentException ex) {
        }
        catch (RuntimeException ex) {
        }
        finally {
            // Release runs in finally so the retriever is freed even after a failed setDataSource;
            // such failures leave the metadata strings null.
            try {
                retriever.release();
            }
            catch (Exception ex) {
            }
        }

        int videoRotation = 0;
        if (!TextUtils.isEmpty(rotationStr)) {
            try {
                videoRotation = Integer.parseInt(rotationStr);
            } catch (Exception ex) {
            }
        }
        // A 90 or 270 degree rotation swaps the stored dimensions so the result matches the
        // displayed orientation: a 1920 by 1080 stream with rotation 90 returns {1080, 1920}.
        if (videoRotation == 90 || videoRotation == 270) {
            int tmp;
            if (!TextUtils.isEmpty(height)) {
                try {
                    tmp = Integer.parseInt(height);
                } catch (Exception ex) {
                    tmp = -1;
                }
            } else {
                tmp = -1;
            }
            size[0] = tmp;

            if (!TextUtils.isEmpty(width)) {
                try {
                    tmp = Integer.parseInt(width);
                } catch (Exception ex) {
                    tmp = -1;
                }
            } else {
                tmp = -1;
            }
            size[1] = tmp;
        }
        else {
            int tmp;
            if (!TextUtils.isEmpty(width)) {
                try {
                    tmp = Integer.parseInt(width);
                } catch (Exception ex) {
                    tmp = -1;
                }
            } else {
                tmp = -1;
            }
            size[0] = tmp;

            if (!TextUtils.isEmpty(height)) {
                try {
                    tmp = Integer.parseInt(height);
                } catch (Exception ex) {
                    tmp = -1;
                }
            } else {
                tmp = -1;
            }
            size[1] = tmp;
        }

        return size;
    }

    /**
     * The empty handler ignores focus changes; abandonAudioFocus2 releases focus under this same
     * object.
     */
    public static AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    public static boolean filterRepeatEntry(Context ctx) {
        boolean filtered = false;
        try {
            // A stored value of 0 means no entry has been recorded, which marks the first entry.
            long entryStamp = PreferenceUtil.getLong(ctx, "repeat-entry", 0L);

            // First launch
            if (entryStamp <= 0) {
                Logger.error(TAG, "filterTouchEvent(): >>><<<: first entry event, handle it!!!");
                PreferenceUtil.putLong(ctx, "repeat-entry", System.currentTimeMillis());
            }
            else {
                long current = System.currentTimeMillis();
                // Math.abs also counts a stamp slightly in the future, such as after the clock was
                // set back, as close when it lies within 500 ms.
                long duration = Math.abs(current - entryStamp);

                // Duplicate events in half a second
                if (duration < 500) {
                    Logger.error(TAG, "filterTouchEvent(): >>><<<: repeat event, ignore it!!!");
                    // A filtered event does not refresh the stamp, so the window counts from the
                    // last accepted event: if an event is accepted at t, a call at t+300 ms is
                    // filtered and one at t+600 ms is accepted.
                    filtered = true;
                }
                else {
                    Logger.error(TAG, "filterTouchEvent(): >>><<<: entry event, handle it!!!");
                    PreferenceUtil.putLong(ctx, "repeat-entry", current);
                }
            }
        }
        catch (Exception ex) {
            // Any failure leaves filtered false, so the event is handled.
            Logger.debug(TAG, "filterTouchEvent(): >>><<<:", ex);
        }

        return filtered;
    }

    /**
     * A key that comes again within the repeat-entry window (500 ms) is swallowed.
     */
    public static boolean interceptKey(Activity activity) {
        return filterRepeatEntry(activity);
    }

    public static long getDuration(String filepath) {
        File file = new File(filepath);
        // A missing file returns 0 without creating a retriever.
        if (!file.exists()) {
            return 0;
        }
        long duration = 0L;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(file.getAbsolutePath());
            // The duration key is in milliseconds. A missing value makes Long.valueOf throw, which
            // is caught and leaves 0.
            duration = Long.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                retr.release();
            } catch (Exception ex) {
            }
        }
        return duration;

    }

}
