// Stand-in for the native video engine's size of a video or shared screen, in pixels.
package com.belrozo.nydus;

public class VideoSize {
    public int width;
    public int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
