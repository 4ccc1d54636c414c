package com.jd.jdfocus.libvideo;

import java.io.Serializable;

/**
 * What the preview shows: the video or picture (path: the local file if there, else url), the
 * cover (thumbnail, fetched with token), its size, its source box on the calling screen when
 * entering with an animation, its duration and whether it expires once viewed.
 */
public class VideoBean implements Serializable {
    public boolean enter;
    public int x;
    public int y;
    public int width;
    public int height;
    public int centerX;
    public int centerY;
    public int expire;
    public int duration;
    public String path;
    public String localPath;
    public String url;
    public String token;
    public String thumbnail;
}
