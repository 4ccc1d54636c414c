// Stand-in for an obfuscated SIP engine type that a call history record carries as session data.
package com.belrozo.videobox.sip.server;

public class h {
}
