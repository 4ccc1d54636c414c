package com.jd.jdfocus.common.gallery.ui.entity;

import java.io.Serializable;
import java.util.Comparator;

/**
 * One picture or video in the picker and whether it is chosen (selNum: its place in the choice).
 */
public class ImageState implements Serializable {
    public String path;
    public String videoThumbnail;
    public boolean isVideo;
    public boolean sel;
    public int selNum;
    public long duration;

    /** In the order chosen. */
    public static class ImageStateComparator implements Comparator<ImageState>, Serializable {
        @Override
        public int compare(ImageState a, ImageState b) {
            return Integer.compare(a.selNum, b.selNum);
        }
    }
}
