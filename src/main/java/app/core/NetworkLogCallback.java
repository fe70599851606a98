/*
 * Logs the outcome of asynchronous report requests. The result is ignored, and errors are logged
 * with their stack trace.
 */
package app.core;

import android.util.Log;

class NetworkLogCallback implements HttpCallback {
    @Override
    public void onSuccess(final HttpResult result) {
        Log.d("SdkSentry","Network request completed successfully");
    }

    @Override
    public void onError(final Exception exception) {
        Log.e("SdkSentry","Network Request onError",exception);

    }
}
