/*
 * Wraps a single FsSDKFaceInfo in a serializable holder, and the field stays null until it is set
 * or assigned.
 */
package com.fenrelin.fcsdk.bean;

import java.io.Serializable;

public class FsSDKFaceDataInfo implements Serializable {
    public FsSDKFaceInfo all_face_info;

    public FsSDKFaceInfo getAll_face_info() {
        return this.all_face_info;
    }

    public void setAll_face_info(FsSDKFaceInfo fsSDKFaceInfo) {
        this.all_face_info = fsSDKFaceInfo;
    }
}
