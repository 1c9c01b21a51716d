// Stand-in for the device's thread pool: runs each task on a named thread of the shared pool
// (com.amazon.ebook.util.thread.ThreadPool). The framework's other task runner names extend it.
package com.amazon.ebook.util.threads;

public class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();

    protected ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    /** Runs the task on a named thread of the shared pool. */
    public void execute(Runnable task, String name) {
        com.amazon.ebook.util.thread.ThreadPool.getInstance().execute(task, name);
    }

    // The names the callers of the other runners use for execute.
    public void runAsync(Runnable task, String name) { execute(task, name); }
    public void submit(Runnable task, String name) { execute(task, name); }
    public void dispatch(Runnable task, String name) { execute(task, name); }
    public void schedule(Runnable task, String name) { execute(task, name); }
}
