/*
 * Static report buffers that every caller shares until they are cleared or replaced.
 */
package com.selroza.risk.identity.face.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Face measures gathered since the last tracker report.
 */
public class TrackerFaceFrameData {
    /**
     * synchronizedList locks each single call, but iterating the list still needs a lock on the
     * list itself.
     */
    public static final List<FaceInfo> faceInfoList = Collections.synchronizedList(new ArrayList<FaceInfo>());
    public static FrameInfo frameInfo = new FrameInfo();
    public static FaceInfo faceInfo_frame_success;
}
