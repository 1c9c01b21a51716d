// Stand-in for a scrambled thread pool type one booklet imports: runs each task on a named thread of the shared ThreadPool.
package com.amazon.ebook.util.a;

import com.amazon.ebook.util.thread.ThreadPool;

public final class y {

    private static final y INSTANCE = new y();

    private y() {
    }

    public static y getInstance() {
        return INSTANCE;
    }

    public void iEb(Runnable task, String name) {
        ThreadPool.getInstance().execute(task, name);
    }
}
