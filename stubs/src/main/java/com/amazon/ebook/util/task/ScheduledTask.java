// Stand-in for the device's background task type: a timer task whose work is in run or loadInBackground.
package com.amazon.ebook.util.task;

import java.util.TimerTask;

public abstract class ScheduledTask extends TimerTask {

    public void run() {
        loadInBackground();
    }

    public void loadInBackground() {
    }
}
