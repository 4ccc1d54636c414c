/*
 * Serializable value class for one face box: public x0 and y0 fields hold the corner, and width
 * and height hold the size, each read back through a getter.
 */
package com.fenrelin.fcsdk.bean;

import java.io.Serializable;

/**
 * A face's box in frame pixels.
 */
public class FsSDKFaceRect implements Serializable {
    public int x0;
    public int y0;
    public int width;
    public int height;

    public int getX0() {
        return x0;
    }

    public int getY0() {
        return y0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
