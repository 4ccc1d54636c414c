package com.selroza.risk.identity.face.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The identity server's policy for one verification: the strategy (1 face, 2 ID-card OCR, 3 OCR
 * then face), retries, timeouts in seconds, thumbnail reports and the liveness action rules.
 */
public class PolicyConfigForServer implements Serializable {
    public Extra extra;
    public String allInOneVersion;
    public String promptMsg;
    public VerificationSdk verificationSdk;
    public FaceSdk faceSdk;

    public static class Extra implements Serializable {
        public String userId;
    }

    public static class VerificationSdk implements Serializable {
        public Config config;

        public static class Config implements Serializable {
            public String sdk_verification_strategy;
            public String sdk_face_identify_strategy;
            public String sdk_verification_retry_count;
            public String sdk_face_detection_timeout;
            public String sdk_face_detection_degradation_time;
            public String sdk_verification_report_thumbnail_interval;
            public boolean sdk_verification_report_enable;
        }
    }

    public static class FaceSdk implements Serializable {
        public Config config;

        public static class Config implements Serializable {
            public List<Face_action_rules> face_action_rules;
            public String face_action_timeout_1002;
            public String face_action_timeout_1003;
            public String face_action_timeout_1004;
            public String face_action_timeout_1005;
        }
    }

    /** One round's actions, as action codes ("1002" mouth, "1003" blink, "1004" shake, "1005" nod). */
    public static class Face_action_rules implements Serializable {
        public List<String> face_actions;
    }
}
