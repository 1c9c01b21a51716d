// Stand-in for the device's task executor: the shared thread pool (util.threads.ThreadPool) under this name.
package com.amazon.ebook.util.task;

import com.amazon.ebook.util.threads.ThreadPool;

public final class TaskExecutor extends ThreadPool {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }
}
