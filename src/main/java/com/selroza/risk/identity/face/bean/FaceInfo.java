/*
 * Holds one frame's eight face measures as plain floats, kept in TrackerFaceFrameData until a
 * tracker report sends them. The public fields and the setters are two ways to reach the same
 * values.
 */
package com.selroza.risk.identity.face.bean;

/**
 * One frame's face measures, as sent in tracker reports.
 */
public class FaceInfo {
    public float faceYaw;
    public float facePitch;
    public float faceRoll;
    public float faceBrightness;
    public float faceBlur;
    public float occMouth;
    public float occEyeL;
    public float occEyeR;

    /**
     * Each setter stores its value as given, with no range check or conversion, so a caller's
     * units pass through unchanged.
     */
    public void setFaceYaw(float faceYaw) {
        this.faceYaw = faceYaw;
    }

    public void setFacePitch(float facePitch) {
        this.facePitch = facePitch;
    }

    public void setFaceRoll(float faceRoll) {
        this.faceRoll = faceRoll;
    }

    public void setFaceBrightness(float faceBrightness) {
        this.faceBrightness = faceBrightness;
    }

    public void setFaceBlur(float faceBlur) {
        this.faceBlur = faceBlur;
    }

    public void setOccMouth(float occMouth) {
        this.occMouth = occMouth;
    }

    public void setOccEyeL(float occEyeL) {
        this.occEyeL = occEyeL;
    }

    public void setOccEyeR(float occEyeR) {
        this.occEyeR = occEyeR;
    }
}
