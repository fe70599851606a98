/*
 * Performs blocking HTTPS requests with URLConnection and turns every outcome into an HttpResult
 * instead of throwing. openConnection builds the URL with encoded query parameters and sets
 * timeouts. request or downloadFile then apply headers and body through StreamUtils, connect, and
 * read either the response or the error stream. Failures carry a status code: the server's own,
 * 701 for a failed download, or 702 for a failed request. requestAsync runs request through
 * TaskExecutor and hands the result to an HttpCallback.
 */
package app.core;

import android.util.Log;

import io.adjoe.core.net.NetworkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

@SuppressWarnings("WeakerAccess")
public class HttpClient {
    private static final String HTTP_ALLOWED = "Only Https connection allowed or set allowHttp in the HttpRequest";

    /**
     * Streams a 200 response into filePath/fileName, creating missing directories, and reports
     * cumulative progress after every read. Any other status returns an HttpResult with that code
     * and the error body as its message. Any thrown exception becomes code 701, including a 700
     * from openConnection or a failed cast when the URL opens a plain http connection.
     */
    public static HttpResult downloadFile(HttpRequest request, String filePath, String fileName, ProgressListener listener) {
        HttpsURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;

        try {
            connection = (HttpsURLConnection) openConnection(request);
            StreamUtils.applyHeaders(request, connection);
            // Replaces openConnection's 60 second connect timeout with one second; the 60 second
            // read timeout stays.
            connection.setConnectTimeout(1_000);
            StreamUtils.writeBody(request, connection);
            connection.connect();

            int responseCode = connection.getResponseCode();

            if (responseCode == 200) {
                File dir = new File(filePath);
                if (!dir.exists())
                    dir.mkdirs();

                File file = new File(dir, fileName);

                out = new FileOutputStream(file);
                in = connection.getInputStream();

                byte[] buffer = new byte[32 * 1024];
                // getContentLength gives -1 when the server sends no length, and the listener then
                // receives -1 as the total.
                int totalSize = connection.getContentLength();
                int totalRead = 0;
                int len;

                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    // Running total, e.g. reads of 32768 and then 8000 bytes report 32768 and then
                    // 40768.
                    totalRead += len;
                    if (listener != null) {
                        listener.onProgress(totalRead, totalSize); // Report progress
                    }
                }

                // Ensure 100% on completion
                if (listener != null && totalRead > 0) {
                    listener.onProgress(totalSize, totalSize);
                }

                out.flush();
                return new HttpResult(responseCode, null, null);
            } else {
                InputStream errorStream = connection.getErrorStream();
                String errorMessage = StreamUtils.readStream(errorStream);
                NetworkException error = new NetworkException("Http Error",
                        errorMessage, responseCode);
                return new HttpResult(responseCode, null, error);
            }
        } catch (Exception exception) {
            NetworkException error = new NetworkException("Unable To Download a request", exception, 701);
            return new HttpResult(701, null, error);
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
            // The finally block also runs on the error-status return, so streams and the
            // connection are released on every path.
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Decompresses with GZIPInputStream only when Content-Encoding is exactly "gzip"; any other
     * encoding is read as is.
     */
    private static String readResponse(HttpURLConnection connection) throws IOException {
        if ("gzip".equals(connection.getContentEncoding())) {
            return StreamUtils.readStream(new GZIPInputStream(connection.getInputStream()));
        } else {
            return StreamUtils.readStream(connection.getInputStream());
        }
    }

    /**
     * Appends the request params as a query string and opens the connection without connecting, so
     * callers can still set the method, headers and body. A URL not starting with "http" fails
     * with code 700.
     */
    private static URLConnection openConnection(final HttpRequest request) throws NetworkException, IOException {
        if (!request.url.startsWith("http")) {
            final String message = "There is no HOST for the provided url: " + request.url;
            throw new NetworkException(message, 700);
        }

        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(request.url);

        final boolean hasParams = request.params != null && !request.params.isEmpty();

        if (hasParams) {
            int index = 0;
            //Build Params
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                try {
                    // The first param gets "?" and the rest get "&"; only values are URL-encoded,
                    // so {q: "a b"} becomes url?q=a+b.
                    if (index == 0) {
                        urlBuilder.append("?");
                    } else {
                        urlBuilder.append("&");
                    }
                    final String value = String.format("%s=%s", param.getKey(), URLEncoder.encode(param.getValue(), "UTF-8"));
                    urlBuilder.append(value);
                    ++index;
                } catch (UnsupportedEncodingException unknownEncoding) {
                    Log.e("AcmeNetwork", "Unable to encode params");
                }
            }
        }

        final String finalUrl = urlBuilder.toString();
        final URL url = new URL(finalUrl);

        final URLConnection connection = url.openConnection();
        connection.setConnectTimeout(60_000);
        connection.setReadTimeout(60_000);
        connection.setDoInput(true);
        // Response caching is turned on only when request.enabled is true.
        connection.setUseCaches(request.enabled);

        return connection;
    }


    /**
     * Runs request() on the NETWORK executor and delivers on MAIN. A null callback is ignored
     * inside the task callback. Because request() returns failures inside HttpResult, HTTP and I/O
     * errors arrive through onResult.
     */
    public static void requestAsync(final HttpRequest request, final HttpCallback callback) {
        try {
            final TaskExecutor engine = TaskExecutor.getInstance();
            final Callable<HttpResult> task = () -> request(request);
            final ResultCallback<HttpResult> taskCallback = new ResultCallback<HttpResult>() {
                @Override
                public void onSuccess(final HttpResult data) {
                    if (callback != null)
                        callback.onResult(data);
                }

                @Override
                public void onError(final Exception error) {
                    if (callback != null)
                        callback.onError(error);
                }
            };

            engine.submitTask(TaskType.NETWORK, TaskType.MAIN, task, taskCallback);
        } catch (Exception e) {
            // A failure while submitting, such as the executor rejecting the task, is reported on
            // the calling thread instead of through MAIN.
            callback.onError(e);
        }
    }

    /**
     * Sends the request synchronously on the calling thread and accepts only HTTPS connections. A
     * 2xx status returns the body, decompressed when gzip-encoded. Another status returns that
     * code with the error body as the message. Any exception, including the https check and a 700
     * from openConnection, becomes code 702.
     */
    public static HttpResult request(final HttpRequest request) {
        HttpsURLConnection connection = null;

        try {
            final URLConnection urlConnection = openConnection(request);

            if (!(urlConnection instanceof HttpsURLConnection)) {
                throw new IllegalStateException(HTTP_ALLOWED);
            }

            connection = (HttpsURLConnection) urlConnection;

            // The method and headers must be set, and the body written, before connect, because an
            // open connection rejects these changes.
            connection.setRequestMethod(request.method);
            StreamUtils.applyHeaders(request, connection);
            StreamUtils.writeBody(request, connection);

            connection.connect();
            int responseCode = connection.getResponseCode();
            // Any status from 200 to 299 counts as success, so 204 returns its possibly empty
            // body. A 304 takes the error path, with an empty message when there is no error
            // stream.
            final boolean success = responseCode >= 200 && responseCode < 300;

            final HttpResult result;

            if (success) {
                final String responseBody = readResponse(connection);
                result = new HttpResult(responseCode, responseBody, null);

            } else {
                final InputStream errorStream = connection.getErrorStream();
                final String errorMessage = StreamUtils.readStream(errorStream);
                final NetworkException error = new NetworkException("Http Error",
                        errorMessage, responseCode);
                result = new HttpResult(responseCode, null, error);
            }
            return result;
        } catch (Exception error) {
            return new HttpResult(702, null, new NetworkException("HTTP request failed", error, 702));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
