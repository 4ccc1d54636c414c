package com.jd.jdfocus.common.gallery.util;

import java.io.Serializable;
import java.util.Comparator;

/**
 * The picker's result: the chosen media (a list of ImageInfo) and whether the originals are wanted.
 * The gallery's callers read them under the same keys the picker writes.
 */
public class ImageSelectUtils {
    public static final String EXTRA_IMAGES = "selected_images";
    public static final String EXTRA_ORIGIN = "is_original";
    public static final String SELECTED_IMAGES = EXTRA_IMAGES;
    public static final String IS_ORIGINAL = EXTRA_ORIGIN;

    public static class ImageInfo implements Serializable {
        private final String localPath;
        private final String thumbnailPath;
        private final int pos;
        private final int thumbnailWidth;
        private final int thumbnailHeight;
        private final int selNum;
        private final boolean video;
        private final long videoDuration;

        /**
         * id, url, name and mimeType are not known to the picker (it passes null); size is 0.
         */
        public ImageInfo(String id, String localPath, String url, String name, String thumbnailPath, int pos,
                int thumbnailWidth, int thumbnailHeight, int size, int selNum, String mimeType, int video,
                long videoDuration) {
            this.localPath = localPath;
            this.thumbnailPath = thumbnailPath;
            this.pos = pos;
            this.thumbnailWidth = thumbnailWidth;
            this.thumbnailHeight = thumbnailHeight;
            this.selNum = selNum;
            this.video = video == 1;
            this.videoDuration = videoDuration;
        }

        public String getLocalPath() {
            return localPath;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public int getPos() {
            return pos;
        }

        public int getThumbnailWidth() {
            return thumbnailWidth;
        }

        public int getThumbnailHeight() {
            return thumbnailHeight;
        }

        public int getSelNum() {
            return selNum;
        }

        public boolean isVideo() {
            return video;
        }

        /** In milliseconds. */
        public long getVideoDuration() {
            return videoDuration;
        }
    }

    /** In the order chosen. */
    public static class ImageInfoComparator implements Comparator<ImageInfo>, Serializable {
        @Override
        public int compare(ImageInfo a, ImageInfo b) {
            return Integer.compare(a.selNum, b.selNum);
        }
    }
}
