// Stand-in for the device's task dispatcher: the shared thread pool (util.threads.ThreadPool) under this name.
package com.amazon.ebook.util.dispatch;

import com.amazon.ebook.util.threads.ThreadPool;

public final class DispatchManager extends ThreadPool {

    private static final DispatchManager INSTANCE = new DispatchManager();

    public static DispatchManager getInstance() {
        return INSTANCE;
    }
}
