// Stand-in for the device's asynchronous task runner: the shared thread pool (util.threads.ThreadPool) under this name.
package com.amazon.ebook.util.async;

import com.amazon.ebook.util.threads.ThreadPool;

public final class TaskScheduler extends ThreadPool {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }
}
