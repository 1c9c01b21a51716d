package com.amazon.ebook.util.thread;

/**
 * Runs work on a named thread of the shared ThreadPool.
 */
public final class ThreadRunner {

    private static final ThreadRunner INSTANCE = new ThreadRunner();

    private ThreadRunner() {
    }

    public static ThreadRunner getInstance() {
        return INSTANCE;
    }

    public void runInNewThread(Runnable runnable, String name) {
        // No thread is made here; the shared ThreadPool runs the work under that name.
        ThreadPool.getInstance().execute(runnable, name);
    }
}
