/*
 * Carries the face algorithm's tuning parameters as public fields with matching getters and
 * setters; FsSDKServlet.setFaceConfig fills one from a Bundle and hands it to
 * FsFaceSDKNative.setFaceConfig. No setter validates or clamps, and unset fields keep Java
 * defaults (0, 0.0f, null, false), so callers must set every value the native side needs.
 */
package com.fenrelin.fcsdk;

public class FsFaceConfig {
    //算法初始化需要参数
    public int liveMode;//活体
    /**
     * Defaults to FsEngineConstantsImpl.detectMod (1) when setFaceConfig finds no "detectMode"
     * key.
     */
    public int detectMode;
    /**
     * Defaults to 0.8 in setFaceConfig.
     */
    public float frameOutOverlap;//帧溢出
    /**
     * When a camera orientation is supplied, setFaceConfig maps 90, 180, 270 and 0 degrees to 1,
     * 3, 0 and 2; otherwise it takes the Bundle value or 1.
     */
    public int flagRotate;//图片旋转

    /**
     * setFaceConfig defaults: 20 for the nod threshold, 30 for the shake threshold and 1.5 for
     * livnessBoundScale.
     */
    public float thAngleNode;//点头
    public float thAngleShake;//摇头
    public float livnessBoundScale;

    /**
     * setFaceConfig defaults give each pair one positive and one negative limit: up 15, down -15,
     * left 20, right -20, roll left 30, roll right -30.
     */
    public float angleUp;//角度限制 上
    public float angleDown;//角度限制 下
    public float angleLeft;//角度限制 左
    public float angleRight;//角度限制 右
    public float rollLeft;//角度限制 左旋转角度
    public float rollRight;//角度限制 右旋转角度
    /**
     * Defaults to 2.0.
     */
    public float faceImgScale;
    /**
     * Defaults to 6.
     */
    public int continueStaticTimes;//连续静默次数
    /**
     * Defaults to FsEngineConstantsImpl.POLICY_NET (0).
     */
    public int slffMode;
    /**
     * Defaults to 100.
     */
    public int faceSnapshotTimes;
    /**
     * Default 0.8 and 0.9.
     */
    public float overlapArea1;
    public float overlapArea2;
    /**
     * Occlusion detection defaults to on (1), with notify count 10 and mouth and eye thresholds of
     * 0.99; the brightness threshold defaults to 0.1.
     */
    public int flagOccDetect;
    public int occNotifyTimes;
    public float thOccMouth;
    public float thOccEye;
    public float thBrightness;
    /**
     * Face bound as fractions of the frame. The centre defaults to 0.5, 0.5. Width and height
     * default to 1.0, or, when camera and preview sizes are given, setFaceConfig derives them so
     * that one of the two is 1.0.
     */
    public float faceBoundCenterX;
    public float faceBoundCenterY;
    public float faceBoundWidth;
    public float faceBoundHeight;

    public boolean  isDebug =false;

    /**
     * As filled by setFaceConfig, actionList is never empty because it falls back to a single
     * ACTION_TYPE_BLINK. actionsCount equals its length, and actions is always ACTION_TYPE_BLINK
     * whatever the list holds.
     */
    public int[] actionList;
    public int actions;
    public int actionsCount;


    public int[] getActionList() {
        return actionList;
    }

    public int getActions() {
        return actions;
    }

    public int getActionsCount() {
        return actionsCount;
    }

    public float getAngleDown() {
        return angleDown;
    }

    public float getAngleLeft() {
        return angleLeft;
    }

    public float getAngleRight() {
        return angleRight;
    }

    public float getAngleUp() {
        return angleUp;
    }

    public int getContinueStaticTimes() {
        return continueStaticTimes;
    }

    public int getDetectMode() {
        return detectMode;
    }

    public float getFaceBoundCenterX() {
        return faceBoundCenterX;
    }

    public float getFaceBoundCenterY() {
        return faceBoundCenterY;
    }

    public float getFaceBoundHeight() {
        return faceBoundHeight;
    }

    public float getFaceBoundWidth() {
        return faceBoundWidth;
    }

    public float getFaceImgScale() {
        return faceImgScale;
    }

    public int getFaceSnapshotTimes() {
        return faceSnapshotTimes;
    }

    public int getFlagOccDetect() {
        return flagOccDetect;
    }

    public int getFlagRotate() {
        return flagRotate;
    }

    public float getFrameOutOverlap() {
        return frameOutOverlap;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public float getLivnessBoundScale() {
        return livnessBoundScale;
    }

    public int getOccNotifyTimes() {
        return occNotifyTimes;
    }

    public float getOverlapArea1() {
        return overlapArea1;
    }

    public float getOverlapArea2() {
        return overlapArea2;
    }

    public float getRollLeft() {
        return rollLeft;
    }

    public float getRollRight() {
        return rollRight;
    }

    public int getSlffMode() {
        return slffMode;
    }

    public float getThAngleNode() {
        return thAngleNode;
    }

    public float getThAngleShake() {
        return thAngleShake;
    }

    public float getThBrightness() {
        return thBrightness;
    }

    public float getThOccEye() {
        return thOccEye;
    }

    public float getThOccMouth() {
        return thOccMouth;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Stores the caller's array reference without copying, so later writes to that array show
     * through this config.
     */
    public void setActionList(int[] actionList) {
        this.actionList = actionList;
    }

    public void setActions(int actions) {
        this.actions = actions;
    }

    public void setActionsCount(int actionsCount) {
        this.actionsCount = actionsCount;
    }

    public void setAngleDown(float angleDown) {
        this.angleDown = angleDown;
    }

    public void setAngleLeft(float angleLeft) {
        this.angleLeft = angleLeft;
    }

    public void setAngleRight(float angleRight) {
        this.angleRight = angleRight;
    }

    public void setAngleUp(float angleUp) {
        this.angleUp = angleUp;
    }

    public void setContinueStaticTimes(int continueStaticTimes) {
        this.continueStaticTimes = continueStaticTimes;
    }

    /**
     * The setter drops the "is" prefix while the getter keeps it as isDebug().
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void setDetectMode(int detectMode) {
        this.detectMode = detectMode;
    }

    public void setFaceBoundCenterX(float faceBoundCenterX) {
        this.faceBoundCenterX = faceBoundCenterX;
    }

    public void setFaceBoundCenterY(float faceBoundCenterY) {
        this.faceBoundCenterY = faceBoundCenterY;
    }

    public void setFaceBoundHeight(float faceBoundHeight) {
        this.faceBoundHeight = faceBoundHeight;
    }

    public void setFaceBoundWidth(float faceBoundWidth) {
        this.faceBoundWidth = faceBoundWidth;
    }

    public void setFaceImgScale(float faceImgScale) {
        this.faceImgScale = faceImgScale;
    }

    public void setFaceSnapshotTimes(int faceSnapshotTimes) {
        this.faceSnapshotTimes = faceSnapshotTimes;
    }

    public void setFlagOccDetect(int flagOccDetect) {
        this.flagOccDetect = flagOccDetect;
    }

    public void setFlagRotate(int flagRotate) {
        this.flagRotate = flagRotate;
    }

    public void setFrameOutOverlap(float frameOutOverlap) {
        this.frameOutOverlap = frameOutOverlap;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public void setLivnessBoundScale(float livnessBoundScale) {
        this.livnessBoundScale = livnessBoundScale;
    }

    public void setOccNotifyTimes(int occNotifyTimes) {
        this.occNotifyTimes = occNotifyTimes;
    }

    public void setOverlapArea1(float overlapArea1) {
        this.overlapArea1 = overlapArea1;
    }

    public void setOverlapArea2(float overlapArea2) {
        this.overlapArea2 = overlapArea2;
    }

    public void setRollLeft(float rollLeft) {
        this.rollLeft = rollLeft;
    }

    public void setRollRight(float rollRight) {
        this.rollRight = rollRight;
    }

    public void setSlffMode(int slffMode) {
        this.slffMode = slffMode;
    }

    public void setThAngleNode(float thAngleNode) {
        this.thAngleNode = thAngleNode;
    }

    public void setThAngleShake(float thAngleShake) {
        this.thAngleShake = thAngleShake;
    }

    public void setThBrightness(float thBrightness) {
        this.thBrightness = thBrightness;
    }

    public void setThOccEye(float thOccEye) {
        this.thOccEye = thOccEye;
    }

    public void setThOccMouth(float thOccMouth) {
        this.thOccMouth = thOccMouth;
    }
}
