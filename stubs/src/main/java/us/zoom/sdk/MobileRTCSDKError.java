// Stand-in for the meeting SDK's error codes.
package us.zoom.sdk;

public enum MobileRTCSDKError {
    SDKERR_SUCCESS, SDKERR_SERVICE_FAILED, SDKERR_INVALID_PARAMETER, SDKERR_WRONG_USEAGE, SDKERR_NO_PERMISSION, SDKERR_OTHER_ERROR
}
