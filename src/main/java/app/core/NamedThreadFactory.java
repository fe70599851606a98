/*
 * Wraps the default thread factory and renames each thread it creates as prefix-th-N, numbering
 * from 1 for each factory.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    private final String namePrefix;
    private final ThreadFactory defaultFactory;
    private final AtomicInteger threadCounter;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.defaultFactory = Executors.defaultThreadFactory();
        this.threadCounter = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(runnable);
        // The atomic counter keeps numbers unique when a pool creates threads concurrently; for
        // example, "io" gives io-th-1, then io-th-2.
        final int number = threadCounter.incrementAndGet();
        thread.setName(namePrefix + "-th-" + number);
        return thread;
    }

}
