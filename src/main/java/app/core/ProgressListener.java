/*
 * Receives the running byte count and the expected total during a download.
 */
package app.core;

public interface ProgressListener {
    void onProgress(int bytesDownloaded, int totalBytes);
}
