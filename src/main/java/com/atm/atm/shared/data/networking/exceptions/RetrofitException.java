package com.atm.atm.shared.data.networking.exceptions;

/**
 * Specialization of the {@link RuntimeException} class that carries the kind of failure and the
 * Retrofit response of a request.
 */
public class RetrofitException extends RuntimeException {

    /**
     * Enumeration of the different possible error kinds while calling a url.
     */
    public enum ErrorKind {
        /**
         * A network error occurred while communicating to the server.
         */
        NETWORK,
        /**
         * An HTTP error was received from the server.
         */
        HTTP,
        /**
         * An unexpected error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }

    /**
     * Failure category; callers can branch on network, HTTP or unexpected failures through
     * getKind().
     */
    private ErrorKind kind;
    /**
     * Response of the failed request, stored beside the kind and returned unchanged by
     * getResponse().
     */
    private retrofit2.Response<?> response;

    public ErrorKind getKind() {
        return kind;
    }

    public retrofit2.Response<?> getResponse() {
        return response;
    }
}
