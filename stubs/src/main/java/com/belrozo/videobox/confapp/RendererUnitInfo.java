// Stand-in for the meeting engine's place of a render unit on its GL view, in pixels.
package com.belrozo.videobox.confapp;

public class RendererUnitInfo {
    public int left;
    public int top;
    public int width;
    public int height;

    public RendererUnitInfo(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "[" + left + "," + top + "," + width + "x" + height + "]";
    }
}
