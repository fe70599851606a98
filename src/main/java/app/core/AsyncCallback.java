package app.core;

/**
 * Callback interface for handling the result or error of an asynchronous operation.
 *
 * @param <T> The type of the result in case of a successful operation.
 */
public interface AsyncCallback<T> {

    /**
     * Called when the operation is completed successfully.
     *
     * @param result The result of the operation.
     */
    void onSuccess(T result);

    /**
     * Called when the operation fails.
     *
     * @param error The exception that caused the failure.
     */
    void onError(Exception error);
}
