// Stand-in for the device's asynchronous task runner: runs each task on a named thread of its own.
package com.amazon.ebook.util.async;

public final class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(Runnable task, String name) {
        new Thread(task, name).start();
    }
}
