package com.amazon.ebook.util.task;

import java.util.TimerTask;

/** A timer task whose work is in run or loadInBackground. */
public abstract class ScheduledTask extends TimerTask {

    public void run() {
        loadInBackground();
    }

    /**
     * Does nothing by default, so a subclass overriding neither run nor this does nothing.
     */
    public void loadInBackground() {
    }
}
