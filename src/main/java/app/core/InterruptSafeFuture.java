/*
 * A FutureTask whose get methods do not throw InterruptedException. An interrupt while waiting is
 * logged, the thread's interrupt flag is set again, and null is returned.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public class InterruptSafeFuture<T> extends FutureTask<T> {

    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    public static final String logTag = InterruptSafeFuture.class.getSimpleName();

    public InterruptSafeFuture(Runnable runnable) {
        // Wrapping a Runnable gives null as the result, which callers cannot tell apart from the
        // null returned after an interrupt.
        super(runnable, null);
    }

    @Override
    public T get() throws ExecutionException {
        T result = null;
        try {
            result = super.get();
        } catch (InterruptedException e) {
            Log.w(logTag,
                    "future.get() Interrupted on Thread " + Thread.currentThread().getName());
            // Setting the flag again lets code further up the stack still see the interrupt that
            // the catch consumed.
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public InterruptSafeFuture(Callable<T> callable) {
        super(callable);
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws ExecutionException, TimeoutException {
        T result = null;
        try {
            result = super.get(timeout, unit);
        } catch (InterruptedException e) {
            Log.w(logTag,
                    "future.get() Interrupted on Thread " + Thread.currentThread().getName());
            Thread.currentThread().interrupt();
        }
        return result;
    }


    @Override
    protected void done() {

    }

}
