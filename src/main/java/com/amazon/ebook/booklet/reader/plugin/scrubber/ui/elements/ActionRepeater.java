/*
 * Fires a Swing action over and over through a javax.swing Timer, the first time right away when
 * started and then every repeatTime milliseconds, until stopped.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.ebook.booklet.reader.utils.Validate;

import javax.swing.AbstractAction;
import javax.swing.Timer;

public class ActionRepeater {

	private Timer timer;

	public ActionRepeater(AbstractAction action, long repeatTime) {		
		Validate.notNull(action);
		if (repeatTime < 1) {
			throw new IllegalArgumentException("repeatTime is " + repeatTime + " but must be > 0");
		}

		// The Timer takes an int delay, so a long above Integer.MAX_VALUE, such as 5,000,000,000,
		// is clamped to Integer.MAX_VALUE.
		int timerRepeatTime = (repeatTime >= Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int)repeatTime;

		timer = new Timer(timerRepeatTime, action);
		// A zero initial delay makes start fire the action at once.
		timer.setInitialDelay(0);
	}

	public void start() {
		// don't start if we're already running
		if (timer != null && timer.isRunning() == true) {
			return;
		}

		timer.start();
	}

	public void stop() {
		// don't stop if we're not initialized or we're not running
		if (timer == null) {
			return;
		} else if (timer.isRunning() == false) {
			return;
		}

		timer.stop();
	}
}
