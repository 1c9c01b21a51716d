/*
 * Hands timer tasks to one daemon Timer thread owned by the shared instance, so all scheduled
 * tasks run one after another on that thread.
 */
package com.amazon.ebook.util.task;

import java.util.Timer;
import java.util.TimerTask;

/** Runs timer tasks, once or repeated, on one shared timer thread. */
public class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    /**
     * The daemon flag means pending tasks never keep the JVM running.
     */
    private final Timer timer = new Timer("TaskScheduler", true);

    protected TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(TimerTask task, long delay) {
        timer.schedule(task, delay);
    }

    public void schedule(TimerTask task, long delay, long period) {
        timer.schedule(task, delay, period);
    }
}
