package com.amazon.kindle.util.timer;

import java.util.Timer;

/**
 * See Timer
 */
public class SystemWideTimer {
    /**
     * One Timer thread runs every task, so tasks run one at a time and a slow task delays the
     * rest.
     */
    private final Timer timer = new Timer();
    
    /**
     * Singleton class
     */
    private static class Holder {
        private static final SystemWideTimer INSTANCE = new SystemWideTimer();
    }
    
    public static SystemWideTimer getInstance() {
        return Holder.INSTANCE;
    }
    
    private SystemWideTimer() {
        
    }

    /**
     * See Timer
     * 
     * @param task
     * @param delay
     */
    public void schedule(SystemWideTimerTask task, long delay) {
        timer.schedule(task, delay);
    }

    /**
     * See Timer
     * 
     * @param task
     * @param delay
     * @param period
     */
    public void schedule(SystemWideTimerTask task, long delay, long period) {
        // This uses fixed-delay scheduling, so a late run pushes back all following runs.
        timer.schedule(task, delay, period);
    }
}
