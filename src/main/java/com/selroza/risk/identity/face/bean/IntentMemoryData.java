package com.selroza.risk.identity.face.bean;

import java.util.List;

/**
 * Frames of a passed liveness check, handed from the face screen to the verify request and the
 * image service: first and last frame, the action frames, and whether detection was downgraded.
 */
public class IntentMemoryData {
    public static List<byte[]> faceCheckListBytes;
    public static List<byte[]> faceActivityListBytes;
    public static boolean faceDetectSdkDowngraded;
}
