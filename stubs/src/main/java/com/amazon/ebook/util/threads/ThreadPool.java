// Stand-in for the device's thread pool: runs each task on a named thread of the shared ThreadPool.
package com.amazon.ebook.util.threads;

public final class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task, String name) {
        com.amazon.ebook.util.thread.ThreadPool.getInstance().execute(task, name);
    }

    public void runAsync(Runnable task, String name) {
        com.amazon.ebook.util.thread.ThreadPool.getInstance().execute(task, name);
    }
}
