/*
 * A Callable whose call drops throws Exception, so callers need no checked handling.
 */
package util.queue;

import java.util.concurrent.Callable;

public interface Task2<T> extends Callable<T> {
    @Override
    T call();
}
