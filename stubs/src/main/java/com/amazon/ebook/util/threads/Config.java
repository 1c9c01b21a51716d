// Stand-in for the device's background thread configuration: the shared thread pool (util.threads.ThreadPool) under this name.
package com.amazon.ebook.util.threads;

public final class Config extends ThreadPool {

    private static final Config INSTANCE = new Config();

    public static Config getInstance() {
        return INSTANCE;
    }
}
