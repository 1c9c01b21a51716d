// Stand-in for the device's background thread configuration: runs each task on a named thread of the shared ThreadPool.
package com.amazon.ebook.util.threads;

import com.amazon.ebook.util.thread.ThreadPool;

public final class Config {

    private static final Config INSTANCE = new Config();

    private Config() {
    }

    public static Config getInstance() {
        return INSTANCE;
    }

    public void runAsync(Runnable task, String name) {
        ThreadPool.getInstance().execute(task, name);
    }
}
