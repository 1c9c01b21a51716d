// Stand-in for the device's task dispatcher of the state saver: the shared thread pool (util.threads.ThreadPool) under this name.
package com.amazon.ebook.util.dispatch;

import com.amazon.ebook.util.threads.ThreadPool;

public final class TaskDispatcher extends ThreadPool {

    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }
}
