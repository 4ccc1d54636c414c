// Stand-in for the meeting SDK's in-meeting audio controller.
package us.zoom.sdk;

public interface InMeetingAudioController {
    enum MobileRTCMicrophoneError {
        MobileRTCMicrophoneError_FeedbackDetected, MobileRTCMicrophoneError_MicUnavailable
    }
}
