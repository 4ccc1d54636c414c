package com.selroza.risk.device.collectors;

import android.content.Context;

import com.selroza.risk.util.log.LogUtil2;

/**
 * One part of the device fingerprint: a collector fills its info bean one field per collect type;
 * collectAll runs every type (a collector ignores the types it does not have).
 */
public abstract class InfoCollector {
    public static final int MAX_TYPE = 16;
    public Object info;
    /** The business the fingerprint is for; it decides whether biometric sampling runs. */
    public String bizType;

    public abstract String getName();

    public abstract void collect(Context context, int collectType);

    public Object collectAll(Context context) {
        for (int type = 0; type <= MAX_TYPE; type++) {
            try {
                collect(context, type);
            } catch (Exception e) {
                LogUtil2.logError(e);
            }
        }
        return info;
    }
}
