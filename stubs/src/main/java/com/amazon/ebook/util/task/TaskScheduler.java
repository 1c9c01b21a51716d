// Stand-in for the device's background task scheduler: runs tasks on one shared timer thread.
package com.amazon.ebook.util.task;

import java.util.Timer;

public final class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final Timer timer = new Timer("TaskScheduler", true);

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(ScheduledTask task, long delay) {
        timer.schedule(task, delay);
    }

    public void schedule(ScheduledTask task, long delay, long period) {
        timer.schedule(task, delay, period);
    }
}
