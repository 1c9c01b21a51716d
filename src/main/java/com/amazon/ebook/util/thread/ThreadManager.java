package com.amazon.ebook.util.thread;

/**
 * Starts the framework's one-off background threads under a name.
 */
public final class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    /** Starts the runnable on a new thread of that name; returns the thread. */
    public Thread startThread(Runnable runnable, String name) {
        // Each call makes and starts a fresh thread. It may already have finished when returned.
        Thread t = new Thread(runnable, name);
        t.start();
        return t;
    }
}
