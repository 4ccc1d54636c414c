/*
 * Holds the face engine's eight frame counters for one tracker report. TrackerFaceFrameData keeps
 * one shared instance of it.
 */
package com.selroza.risk.identity.face.bean;

/**
 * The face engine's frame counters, as sent in tracker reports.
 */
public class FrameInfo {
    public int find_face;
    public int frame_blink;
    public int frame_blur;
    public int frame_far;
    public int frame_near;
    public int frame_num;
    public int frame_out;
    public int frame_pose;

    /**
     * Setters replace a counter rather than add to it, so whoever counts frames must pass running
     * totals. Every field starts at zero.
     */
    public void setFind_face(int find_face) {
        this.find_face = find_face;
    }

    public void setFrame_blink(int frame_blink) {
        this.frame_blink = frame_blink;
    }

    public void setFrame_blur(int frame_blur) {
        this.frame_blur = frame_blur;
    }

    public void setFrame_far(int frame_far) {
        this.frame_far = frame_far;
    }

    public void setFrame_near(int frame_near) {
        this.frame_near = frame_near;
    }

    public void setFrame_num(int frame_num) {
        this.frame_num = frame_num;
    }

    public void setFrame_out(int frame_out) {
        this.frame_out = frame_out;
    }

    public void setFrame_pose(int frame_pose) {
        this.frame_pose = frame_pose;
    }
}
