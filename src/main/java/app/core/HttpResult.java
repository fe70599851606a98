package app.core;

import io.adjoe.core.net.ErrorResponse;

/**
 * The result of a network call. It could be successful if the server returned a result in the range of 200-299 and
 * a failure otherwise.
 */
public class HttpResult {
    private final int code;
    private final String response;
    private final ErrorResponse errorResponse;

    /**
     * Stores the values as given; nothing here links the code to whether a response or error
     * response is present.
     */
    public HttpResult(int code, String response, ErrorResponse errorResponse) {
        this.code = code;
        this.response = response;
        this.errorResponse = errorResponse;
    }

    /**
     * @return the returned HTTP status code
     */
    public int getCode() {
        return code;
    }

    /**
     * @return the potential error response
     */
    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /**
     * @return the raw response string
     */
    public String getResponse() {
        return response;
    }

    /**
     * @return true if the status code was in the range of 200-299, false otherwise
     */
    public boolean isSuccessful() {
        // The upper bound is exclusive: 299 counts as success, while 300 and redirects do not.
        return code >= 200 && code < 300;
    }


    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", response='" + response + '\'' +
                ", errorResponse=" + errorResponse +
                ", headers=" + null +
                '}';
    }
}
