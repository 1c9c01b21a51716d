// Stand-in for the device's task runner: the shared thread pool (util.threads.ThreadPool) under this name.
package com.amazon.ebook.util.concurrent;

import com.amazon.ebook.util.threads.ThreadPool;

public final class TaskRunner extends ThreadPool {

    private static final TaskRunner INSTANCE = new TaskRunner();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }
}
