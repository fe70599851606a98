package app.core;

/*
 * Callbacks for when a network call has finished.
 */
public interface HttpCallback {
    /**
     * A delivered result can still be a failure; use isSuccessful to tell them apart.
     */
    void onResult(HttpResult result);

    void onError(Exception exception);
}
