/*
 * Helpers that HttpClient uses to send a request body, copy headers onto a connection, read a
 * response into a String and close streams without throwing.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

class StreamUtils {
    /**
     * Reads the stream line by line with the platform charset and joins the lines without
     * separators, so "a\nb" becomes "ab"; a null stream returns "". Both the reader and the stream
     * are closed afterwards.
     */
    static String readStream(final InputStream stream) throws IOException {
        if (stream == null) {
            return "";
        }
        BufferedReader reader = null;
        try {
            final StringBuilder sb = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(stream));

            String line;

            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } finally {
            StreamUtils.closeQuietly(reader);
            StreamUtils.closeQuietly(stream);
        }
    }

    /**
     * Writes the body only when it is non-empty, gzip-compressing it when the request headers map
     * "content-encoding" to "gzip". request.headers is read here, so it must be non-null whenever
     * a body is sent.
     */
    static void writeBody(final HttpRequest request, final HttpURLConnection connection) throws IOException {
        if (!TextUtils.isEmpty(request.body)) {

            DataOutputStream outputStream = null;
            try {
                connection.setDoOutput(true);
                final boolean isGzip = "gzip".equals(request.headers.get("content-encoding"));
                if (isGzip) {
                    outputStream = new DataOutputStream(new GZIPOutputStream(connection.getOutputStream()));
                } else {
                    outputStream = new DataOutputStream(connection.getOutputStream());
                }

                outputStream.writeBytes(request.body);
                outputStream.flush();
            } finally {
                // Closing the stream, not just flushing it, writes the gzip trailer and ends the
                // request body.
                StreamUtils.closeQuietly(outputStream);
            }
        }
    }

    /**
     * Null is ignored and a failed close is only logged, so cleanup in finally blocks never throws
     * IOException.
     */
    static void closeQuietly(final Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException unableToClose) {
            Log.e("AcmeNetwork", "Unable to close the stream", unableToClose);
        }
    }

    /**
     * Uses setRequestProperty, so each key replaces any earlier value; this must run before the
     * connection connects.
     */
    static void applyHeaders(final HttpRequest request, final HttpURLConnection requestObject) {
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            requestObject.setRequestProperty(header.getKey(), header.getValue());
        }
    }
}
