package com.amazon.ebook.util.timer;

/**
 * Schedules ScheduledTasks on the system-wide timer.
 */
public final class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    /** Runs the task once after delay ms. */
    public void schedule(ScheduledTask task, long delay) {
        // Delay is in milliseconds; all timing is left to the system-wide timer.
        SystemWideTimer.getInstance().scheduleOnce(task, delay);
    }

    /** Runs the task after delay ms, then every period ms until cancelled. */
    public void scheduleAtRate(ScheduledTask task, long delay, long period) {
        // Cancelling goes through the task or timer; this class keeps no reference to scheduled
        // tasks.
        SystemWideTimer.getInstance().scheduleRepeating(task, delay, period);
    }
}
