package com.amazon.ebook.util.timer;

/**
 * A task for TaskScheduler; subclasses put their work in onTimer or execute.
 */
public abstract class ScheduledTask extends SystemWideTimerTask {

    public void execute() {
        // Subclasses override either method. Overriding execute without calling super skips
        // onTimer.
        onTimer();
    }

    public void onTimer() {
    }
}
