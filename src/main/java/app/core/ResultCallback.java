/*
 * Receives either a task's result or the exception that stopped it.
 */
package app.core;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception error);
}
