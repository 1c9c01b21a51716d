// Stand-in for the device's delayed task scheduler: runs tasks on one shared timer thread.
package com.amazon.ebook.util.tasks;

import java.util.Timer;

public final class Scheduler {

    private static final Scheduler INSTANCE = new Scheduler();

    private final Timer timer = new Timer("Scheduler", true);

    private Scheduler() {
    }

    public static Scheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(DelayedTask task, long delay) {
        timer.schedule(task, delay);
    }
}
