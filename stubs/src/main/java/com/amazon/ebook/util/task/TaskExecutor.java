// Stand-in for the device's task executor: runs each task on a named thread of the shared ThreadPool.
package com.amazon.ebook.util.task;

import com.amazon.ebook.util.thread.ThreadPool;

public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task, String name) {
        ThreadPool.getInstance().execute(task, name);
    }
}
