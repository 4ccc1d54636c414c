package app.util;

/** The server switches of the fingerprint module (see ConfigParser). */
public class GlobalConfig implements Named {
    public int globalSwitch;
    public int gatherInterval;
    public int verifyEid;
    public int reportError;
    public int repairEid;
    public String gather;
}
