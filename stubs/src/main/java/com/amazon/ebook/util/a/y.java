// Stand-in for the thread pool type the log uploader imports under a one-letter name: the shared
// thread pool (util.threads.ThreadPool) under this name.
package com.amazon.ebook.util.a;

import com.amazon.ebook.util.threads.ThreadPool;

public final class y extends ThreadPool {

    private static final y INSTANCE = new y();

    public static y getInstance() {
        return INSTANCE;
    }

    /** Runs the task on a named thread of the shared pool. */
    public void iEb(Runnable task, String name) {
        execute(task, name);
    }
}
