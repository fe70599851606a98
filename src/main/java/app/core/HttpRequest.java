/*
 * Holds the parts of one HTTP request for the client to send: method, URL, headers, query
 * parameters and an optional body.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"WeakerAccess"})
public class HttpRequest {
    String method, url, body;

    Map<String, String> headers, params;

    boolean enabled = true;

    public HttpRequest(String method, String url, Map<String, String> headers, Map<String, String> params) {
        this.method = method;
        this.url = url;
        // A null map is replaced with an empty HashMap. A map that is given is kept by reference,
        // so enableGzip writes into the caller's map.
        this.headers = headers == null ? new HashMap<String, String>() : headers;
        this.params = params == null ? new HashMap<String, String>() : params;
    }

    public HttpRequest(String method, String url, Map<String, String> headers, Map<String, String> params, String body) {
        this(method, url, headers, params);
        this.body = body;
    }

    public void enableGzip() {
        headers.put("content-encoding", "gzip");
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUrl() {
        return url;
    }
}
