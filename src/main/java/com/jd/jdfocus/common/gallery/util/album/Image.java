/*
 * Immutable record of one picture or video found on the device: its path, whether it is a video,
 * the video's cover path and its duration.
 */
package com.jd.jdfocus.common.gallery.util.album;

/**
 * A picture or video found on the device.
 */
public class Image {
    private final String path;
    private final boolean video;
    private final String videoThumbnailPath;
    private final long videoDuration;

    public Image(String path, boolean video, String videoThumbnailPath, long videoDuration) {
        this.path = path;
        this.video = video;
        this.videoThumbnailPath = videoThumbnailPath;
        this.videoDuration = videoDuration;
    }

    public boolean isVideo() {
        return video;
    }

    public String getImagePath() {
        return path;
    }

    /**
     * Returns null for pictures, while getImagePath returns the path for both kinds.
     */
    public String getVideoPath() {
        return video ? path : null;
    }

    public String getVideoThumbnailPath() {
        return videoThumbnailPath;
    }

    /** In milliseconds. */
    public long getVideoDuration() {
        return videoDuration;
    }
}
