/*
 * Creates three shared executors once, when the class is first loaded, and returns them through
 * getters, so every instance and caller gets the same pools.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class DefaultExecutors implements ExecutorSource {

    private static final ExecutorService ioPool;
    private static final ExecutorService diskIoPool;
    private static final ExecutorService mainPool;

    static {
        int cores = Runtime.getRuntime().availableProcessors();
        // One io thread per available processor; with 8 cores this gives threads io-th-1 to
        // io-th-8.
        ioPool = Executors.newFixedThreadPool(cores, new NamedThreadFactory("io"));
        // A single thread, so disk tasks run one at a time in submission order.
        diskIoPool = Executors.newSingleThreadExecutor(new NamedThreadFactory("diskIO"));
        Executors.newScheduledThreadPool(cores, new NamedThreadFactory("scheduled"));
        mainPool = new FindPartnerOfferCategoryAdapter();
    }

    public ExecutorService getDiskExecutor() {
        return diskIoPool;
    }

    public ExecutorService getMainExecutor() {
        return mainPool;
    }

    public ExecutorService getIoExecutor() {
        return ioPool;
    }
}
