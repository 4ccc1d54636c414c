package com.selroza.mobilecert;

import com.selroza.securehttp.JDJRResultMessage;

/**
 * Answer of a mobile-certificate request; its error code is one of MobileCertError's.
 */
public interface MobileCertRetCallback {
    void getMobileCertResultMessage(JDJRResultMessage message);
}
