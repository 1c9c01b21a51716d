// Stand-in for the device's delayed UI task type: a timer task the Scheduler runs once.
package com.amazon.ebook.util.tasks;

import java.util.TimerTask;

public abstract class DelayedTask extends TimerTask {
}
