/*
 * Lazily created singleton around one java.util.Timer; every task scheduled through it runs in
 * turn on that timer's single thread.
 */
package com.amazon.ebook.util.timer;

import java.util.Timer;

public class SystemWideTimer
{
	public static SystemWideTimer getInstance() {
		return Holder.instance;
	}
	
	private final Timer timer = new Timer();
	
	private static class Holder
	{
		private static final SystemWideTimer instance = new SystemWideTimer();
	}
	
	private SystemWideTimer() {}
	
    public void scheduleOnce(SystemWideTimerTask systemWideTimerTask, long delay) {
        timer.schedule(systemWideTimerTask, delay);
    }
    
	/**
	 * Uses fixed-delay scheduling: each period counts from the previous run's actual start.
	 */
	public void scheduleRepeating(SystemWideTimerTask systemWideTimerTask, long delay, long period) {
        timer.schedule(systemWideTimerTask, delay, period);
    }
}
