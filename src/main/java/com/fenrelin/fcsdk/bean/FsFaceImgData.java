/*
 * Carries one face image as a flat int array plus its width and height. Nothing checks that the
 * array length equals width times height, and the setter stores the caller's array without copying
 * it.
 */
package com.fenrelin.fcsdk.bean;

import java.io.Serializable;

public class FsFaceImgData implements Serializable {
    public int[] imgIntArray;
    public int img_height;
    public int img_width;

    public int[] getImgIntArray() {
        return this.imgIntArray;
    }

    public int getImg_height() {
        return this.img_height;
    }

    public int getImg_width() {
        return this.img_width;
    }

    public void setImgIntArray(int[] imgIntArray) {
        this.imgIntArray = imgIntArray;
    }

    public void setImg_height(int imgHeight) {
        this.img_height = imgHeight;
    }

    public void setImg_width(int imgWidth) {
        this.img_width = imgWidth;
    }
}
