package com.amazon.ebook.ttsreader.player;

import com.amazon.ebook.ttsreader.utils.TTSReaderUtils;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.media.AudioException;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Optional;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 *  Singleton class controlling Sleep timer. Facade pattern.
 */
public class SleepTimerController {
    private static final Log LOG = Log.uf(SleepTimerController.class.getSimpleName());

    private Timer timer;

    /**
     * Timertask to count down the timer by minutes
     */
    private CountdownTask timerTask;

    /**
     * Period of the countdown task: one tick per minute.
     */
    private static final int MINUTE_MILLIS = 60 * 1000;
    private static final int NO_TIMER = 0;

    /**
     * Interchangeable constants to represent the situation when no time is left.
     */
    public static final int NO_TIME_LEFT = 0;


    /**
     * ttsService for handling called related to tts player
     */
    private TTSReaderService ttsService;

    // Registered sleep timer listeners
    private Set<SleepTimerListener> listeners = new CopyOnWriteArraySet<SleepTimerListener>();

    /**
     * Singelton holder class inner class for singelton
     */
    private static class Holder {
        private static final SleepTimerController INSTANCE =
                new SleepTimerController();
    }

    private SleepTimerController() {
        this.ttsService = Framework.getService(TTSReaderService.class);
    }

    public static SleepTimerController getInstance() {
        return Holder.INSTANCE;
    }

    public void cancel() { stopTimer(); }

    /**
     * Stop the timer and inform all listeners
     */
    public void stopTimer() {
        if (timerTask != null) {
            // Cancelling the task before the timer lets listeners be told 0 only when a countdown
            // was actually running.
            this.timerTask.cancel();
            this.timerTask = null;
            // Notify with 0, which means nothing left.
            notifyListeners(0);
        }
        if (timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Start a timer with given duration
     *
     * @param minutes the length of timer
     */
    public void startTimer(int minutes) {
        // Only one countdown may run; any previous timer and task are discarded, and listeners see
        // 0 first.
        stopTimer();

        // A fresh Timer is needed because a cancelled Timer cannot schedule again.
        this.timer = new Timer();
        this.timerTask = new CountdownTask(minutes);

        // Delay 0 ms, then call repeatedly every 1 minute.
        timer.scheduleAtFixedRate(this.timerTask, 0, MINUTE_MILLIS);
    }

    public void a(SleepTimerListener listener) { addListener(listener); }

    /**
     * Add listener, so it can be informed when the remaining time changes.
     *
     * @param listener SleepTimerListener to be notified
     */
    public void addListener(SleepTimerListener listener) {
        this.listeners.add(listener);

    }

    /**
     * Remove a SleepTimerListener.
     *
     * @param listener SleepTimerListener to remove
     */
    public void removeListener(SleepTimerListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Getters for remaining minutes
     *
     * @return Remaining minutes
     */
    public int getRemaining() {
        // Returns 0 when no timer is set or the count has gone negative.
        return Optional.ofNullable(timerTask)
                .map(CountdownTask::getRemaining)
                .filter(r -> r >= NO_TIMER)
                .orElse(0);
    }

    private void notifyListeners(int remaining) {
        listeners.forEach(l -> {
            l.onRemainingChanged(remaining);
        });
    }

    /**
     * Internal timer task class to count down.
     */
    private final class CountdownTask extends TimerTask {
        int remaining;
        /**
         * +1 makes the countdown start at the next passing minute.
         * e.g. you set up a 10 minutes timer at 12:35:30, then the countdown starts at 12:35:30,
         * and ends at 12:45:30, lasting 10 minutes.
         * Then the normal run() method will kick in every minute so that the remaining time updates
         */
        CountdownTask(int minutes) {
            // The first run fires at once and decrements, e.g. 10 becomes 11 and then 10 on start,
            // reaching 0 after ten more minutes.
            this.remaining = minutes + 1;
        }

        @Override
        public void run() {
            // Runs on the Timer thread, not the UI thread.
            remaining--;
            // Notify listeners
            notifyListeners((remaining <= 0) ? 0 : remaining);
            if (remaining <= 0) {
                // Stop playing
                SleepTimerController.this.ttsService.getExecutor().submit(() -> {
                    if (TTSReaderUtils.isPlaybackActive()) {
                        LOG.info("Sleep timer counts down to 0 and pauses playing");
                        try {
                            SleepTimerController.this.ttsService.pause();
                        } catch (AudioException e) {
                            LOG.error("Sleep timer pause", e);
                        }
                    } else {
                        LOG.info("Sleep timer counts down to 0 but it's not playing");
                    }
                });

                // Cancels only the task; the Timer thread stays until stopTimer or startTimer
                // cancels it.
                this.cancel();
            }

        }

        int getRemaining() {
            return remaining;
        }

    }
}
