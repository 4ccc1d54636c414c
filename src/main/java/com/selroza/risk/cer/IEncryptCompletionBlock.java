package com.selroza.risk.cer;

/**
 * Answer of DeviceEncryptor.start: code 0 with the encrypted fingerprint, or an error code.
 */
public interface IEncryptCompletionBlock {
    void getEncryptedData(int code, String data);
}
