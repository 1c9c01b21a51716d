// Stand-in for the device's task dispatcher: runs each task on a named thread of the shared ThreadPool.
package com.amazon.ebook.util.dispatch;

import com.amazon.ebook.util.thread.ThreadPool;

public final class DispatchManager {

    private static final DispatchManager INSTANCE = new DispatchManager();

    private DispatchManager() {
    }

    public static DispatchManager getInstance() {
        return INSTANCE;
    }

    public void dispatch(Runnable task, String name) {
        ThreadPool.getInstance().execute(task, name);
    }
}
