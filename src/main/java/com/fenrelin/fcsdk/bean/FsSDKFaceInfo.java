/*
 * Describes one detected face with a set of float measures, a bounding rectangle, an id and an int
 * landmark array, all public fields with plain getters and setters. Nothing is validated or
 * converted: each setter stores its argument and each getter returns the stored value.
 */
package com.fenrelin.fcsdk.bean;

import java.io.Serializable;

/**
 * Java serialization of this class succeeds only if the referenced FsSDKFaceRect is itself
 * serializable, because faceRect is not transient.
 */
public class FsSDKFaceInfo implements Serializable {
    /**
     * The primitive fields default to 0, and face_id defaults to 0L. A measure that was never set
     * therefore cannot be told apart from a real zero.
     */
    public float faceBlur;
    public float faceBrightness;
    public float facePitch;
    public FsSDKFaceRect faceRect;
    public float faceRoll;
    public float faceYaw;
    public long face_id;
    public int[] landmarks;
    public float occEyeL;
    public float occEyeR;
    public float occMouth;

    public float getFaceBlur() {
        return this.faceBlur;
    }

    public float getFaceBrightness() {
        return this.faceBrightness;
    }

    public float getFacePitch() {
        return this.facePitch;
    }

    public FsSDKFaceRect getFaceRect() {
        return this.faceRect;
    }

    public float getFaceRoll() {
        return this.faceRoll;
    }

    public float getFaceYaw() {
        return this.faceYaw;
    }

    public long getFace_id() {
        return this.face_id;
    }

    public int[] getLandmarks() {
        return this.landmarks;
    }

    public float getOccEyeL() {
        return this.occEyeL;
    }

    public float getOccEyeR() {
        return this.occEyeR;
    }

    public float getOccMouth() {
        return this.occMouth;
    }

    public void setFaceBlur(float faceBlur) {
        this.faceBlur = faceBlur;
    }

    public void setFaceBrightness(float faceBrightness) {
        this.faceBrightness = faceBrightness;
    }

    public void setFacePitch(float facePitch) {
        this.facePitch = facePitch;
    }

    public void setFaceRect(FsSDKFaceRect fsSDKFaceRect) {
        this.faceRect = fsSDKFaceRect;
    }

    public void setFaceRoll(float faceRoll) {
        this.faceRoll = faceRoll;
    }

    public void setFaceYaw(float faceYaw) {
        this.faceYaw = faceYaw;
    }

    public void setFace_id(long faceId) {
        this.face_id = faceId;
    }

    /**
     * The array reference is kept rather than copied, so the caller and this object share the same
     * landmark data.
     */
    public void setLandmarks(int[] landmarks) {
        this.landmarks = landmarks;
    }

    public void setOccEyeL(float occEyeL) {
        this.occEyeL = occEyeL;
    }

    public void setOccEyeR(float occEyeR) {
        this.occEyeR = occEyeR;
    }

    public void setOccMouth(float occMouth) {
        this.occMouth = occMouth;
    }
}
