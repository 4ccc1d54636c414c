package com.selroza.risk.identity.face;

import com.selroza.risk.identity.verify.IdentityVerityEngine;

/**
 * The face module's name for the identity SDK's engine: the face check reads the same policy and
 * session, and its result reaches the same host callback.
 */
public class VerityFaceEngine {
    public static IdentityVerityEngine getInstance() {
        return IdentityVerityEngine.getInstance();
    }
}
