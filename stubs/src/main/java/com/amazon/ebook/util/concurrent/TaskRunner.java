// Stand-in for the device's task runner: runs each task on a named thread of the shared ThreadPool.
package com.amazon.ebook.util.concurrent;

import com.amazon.ebook.util.thread.ThreadPool;

public final class TaskRunner {

    private static final TaskRunner INSTANCE = new TaskRunner();

    private TaskRunner() {
    }

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void submit(Runnable task, String name) {
        ThreadPool.getInstance().execute(task, name);
    }
}
