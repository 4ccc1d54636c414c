/*
 * Mutable holder for eight integer counters of one detection round. Every field is public and has
 * only a getter, so the code that fills it writes the fields directly and callers read them back.
 * No method here changes or checks any counter, so each keeps whatever value was last written.
 */
package com.fenrelin.fcsdk.bean;

/**
 * Frame counters of the current detection round, filled by the native engine.
 */
public class FsSDKFrameInfo {
    /**
     * find_face is kept like the frame_ counters; nothing in this class links it to them.
     */
    public int find_face;
    public int frame_blink;
    public int frame_blur;
    public int frame_far;
    public int frame_near;
    public int frame_num;
    public int frame_out;
    public int frame_pose;

    public int getFind_face() {
        return find_face;
    }

    public int getFrame_blink() {
        return frame_blink;
    }

    public int getFrame_blur() {
        return frame_blur;
    }

    public int getFrame_far() {
        return frame_far;
    }

    public int getFrame_near() {
        return frame_near;
    }

    public int getFrame_num() {
        return frame_num;
    }

    public int getFrame_out() {
        return frame_out;
    }

    public int getFrame_pose() {
        return frame_pose;
    }
}
