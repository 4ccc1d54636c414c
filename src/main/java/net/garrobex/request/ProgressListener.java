/*
 * Callback for byte progress of uploads and downloads, with a completion flag.
 */
package net.garrobex.request;

public interface ProgressListener {
    //body  总字节数
    void onProgress(long totalBytes, long currentBytes, boolean done);
}
