// Stand-in for the device's delayed task scheduler: the background task scheduler
// (util.task.TaskScheduler) under this name.
package com.amazon.ebook.util.tasks;

import com.amazon.ebook.util.task.TaskScheduler;

public final class Scheduler extends TaskScheduler {

    private static final Scheduler INSTANCE = new Scheduler();

    public static Scheduler getInstance() {
        return INSTANCE;
    }
}
