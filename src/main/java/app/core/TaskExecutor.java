/*
 * Runs callables and runnables on shared pools from DefaultExecutors, choosing the pool by
 * TaskType, and routes each callable's result or exception to a ResultCallback. submitTask wraps
 * the callable in an InterruptSafeFuture, and runAndNotify runs it on the worker thread.
 * notifySuccess or notifyError then either call the callback directly or post it to the delivery
 * type's pool. One lazily created instance serves the whole process.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class TaskExecutor {

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed
     * instance.
     */
    private static volatile TaskExecutor instance;
    private final ExecutorSource executorProvider;

    private TaskExecutor() {
        this.executorProvider = new DefaultExecutors();
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    private <T> void notifyError(final TaskType currentTaskType,
                                 final TaskType taskTypeToDeliver,
                                 final Exception error,
                                 final ResultCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // Equal types mean the callback runs on the worker thread that ran the task. Types that
        // map to the same pool are still unequal, so their delivery is queued.
        if (currentTaskType == taskTypeToDeliver) {
            callback.onError(error);
            return;
        }
        // On the single-thread disk pool, a posted delivery waits until the task that posted it
        // has returned.
        executorFor(taskTypeToDeliver).execute(() -> deliverError(callback, error));
    }

    private <T> void notifySuccess(final TaskType currentTaskType,
                                   final TaskType taskTypeToDeliver,
                                   final T result,
                                   final ResultCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (currentTaskType == taskTypeToDeliver) {
            callback.onSuccess(result);
            return;
        }

        executorFor(taskTypeToDeliver).execute(() -> deliverSuccess(callback, result));
    }

    /**
     * Runs the future on the current pool thread, then passes future.get() to notifySuccess; an
     * exception from either call goes to notifyError instead.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void runAndNotify(InterruptSafeFuture future,
                              TaskType currentTaskType,
                              TaskType taskTypeToDeliver,
                              ResultCallback callback) {
        try {
            future.run();
            notifySuccess(currentTaskType, taskTypeToDeliver, future.get(), callback);
        } catch (Exception error) {
            notifyError(currentTaskType, taskTypeToDeliver, error, callback);
        }
    }

    // Submits a task to the specified task type. The task is executed on the executor
    // corresponding to the task type. If the task is to be delivered on the same task type,
    // the result or error is delivered synchronously. Otherwise, it is delivered asynchronously
    // on the executor corresponding to the delivery task type.
    public <T> InterruptSafeFuture<T> submitTask(final TaskType currentTaskType,
                                                 final TaskType taskTypeToDeliver,
                                                 final Callable<T> task,
                                                 final ResultCallback<T> callback) {
        final InterruptSafeFuture<T> future = new InterruptSafeFuture<>(task);

        // The callable starts on the pool for currentTaskType, and the returned future is
        // available to the caller at once.
        executorFor(currentTaskType).execute(() -> runAndNotify(future, currentTaskType, taskTypeToDeliver, callback));

        return future;
    }

    /**
     * Submits without a callback, so the caller observes completion through the returned future.
     */
    public InterruptSafeFuture<?> submitRunnable(TaskType taskType, Runnable task) {
        InterruptSafeFuture<?> future = new InterruptSafeFuture<>(task);
        executorFor(taskType).submit(future);
        return future;
    }

    // Returns the appropriate ExecutorService based on the TaskType:
    // ordinal 0 uses the io pool, ordinal 2 the main executor, all others the disk executor.
    ExecutorService executorFor(TaskType taskType) {
        // Switching on ordinal ties the pool choice to the declaration order of TaskType, so
        // reordering its constants changes which pool runs each type.
        switch (taskType.ordinal()) {
            case 0:
                // The cast holds because the constructor always stores a DefaultExecutors.
                return ((DefaultExecutors) executorProvider).getIoExecutor();
            case 2:
                return ((DefaultExecutors) executorProvider).getMainExecutor();
            default:
                return ((DefaultExecutors) executorProvider).getDiskExecutor();
        }
    }

    private static void deliverError(ResultCallback cb, Exception error) {
        cb.onError(error);
    }

    private static void deliverSuccess(ResultCallback cb, Object result) {
        cb.onSuccess(result);
    }

    /**
     * Posts the runnable to the pool that executorFor picks for MAIN, without a future or
     * callback.
     */
    public void runOnMain(Runnable task) {
        executorFor(TaskType.MAIN).execute(task);
    }
}
