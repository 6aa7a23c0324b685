package com.telvolia.mcsappframework.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide pool for background work (database, DNS lookups, cache clearing). Tasks never run
 * on the main thread; an MCSRunnable posts its completion back to it.
 */
public class MCSExecutorService {

    private static volatile MCSExecutorService instance;

    private final ExecutorService executor;

    private MCSExecutorService() {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "MCSExecutor-" + count.incrementAndGet());
                        // Daemon threads do not keep the process alive on their own.
                        thread.setDaemon(true);
                        return thread;
                    }
                });
    }

    public static MCSExecutorService getInstance() {
        if (instance == null) {
            synchronized (MCSExecutorService.class) {
                if (instance == null) {
                    instance = new MCSExecutorService();
                }
            }
        }
        return instance;
    }

    /**
     * Queues the task; it runs on one of the pool's threads.
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
