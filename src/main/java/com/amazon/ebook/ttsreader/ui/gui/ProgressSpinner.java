/*
 * Animates a label through four spinner frames while it is on screen. All spinners share one
 * static java.util.Timer: addNotify schedules a SpinnerTask to run at once and then every
 * SPINNER_ROTATION_TIME milliseconds, and removeNotify cancels it. Each tick advances the frame
 * counter under the instance lock and passes the icon change to the Swing event thread.
 */
package com.amazon.ebook.ttsreader.ui.gui;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUILayoutResources;
import com.amazon.kindle.restricted.device.chrome.ChromeBarUtility;
import com.amazon.kindle.util.timer.SystemWideTimerTask;

import java.util.ResourceBundle;
import java.util.Timer;

import javax.swing.JLabel;

/**
 * A label that cycles through loading spinner icons.
 * This spinner can be used to give the user feedback
 * that a long task is being performed.
 */
public class ProgressSpinner extends JLabel {
    private static Timer mTimer = new Timer();
    private int mCurrentIconState = 0;
    private SpinnerTask mTask;

    private static final int END_ICON_STATE = 4;
    private static final int SPINNER_ROTATION_TIME = 1000;

    public ProgressSpinner() {
        loadInitialIcon();
    }

    // The task runs only while the spinner is displayable: addNotify starts it, removeNotify cancels it.
    public void addNotify() {
        super.addNotify();
        startSpinner();
    }

    public void removeNotify() {
        super.removeNotify();
        stopSpinner();
    }

    private synchronized void startSpinner() {
        if (mTask == null) {
            mTask = new SpinnerTask();
            // A new task is created on each start because a cancelled TimerTask cannot be
            // scheduled again, and the null check keeps a repeated addNotify from scheduling a
            // duplicate.
            mTimer.schedule(mTask, 0, SPINNER_ROTATION_TIME);
        }
    }

    private synchronized void stopSpinner() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    private class SpinnerTask extends SystemWideTimerTask {
        public void runTask() {
            nextIcon();
        }
    }

    private synchronized void nextIcon(){
        // The counter wraps modulo 4, so from 0 the ticks give frames 1, 2, 3, 0, 1 and so on,
        // completing a full cycle every four seconds.
        mCurrentIconState = (mCurrentIconState + 1) % END_ICON_STATE;
        KindleSwingUtilities.executeOnEDT(new Runnable() {
            public void run() {
                final ResourceBundle bundle = TTSReaderUILayoutResources.getResourceBundle();
                // The key is built from the frame number, for example
                // "progress.spinner.loading.spinner.image.2", and passed with the layout bundle to
                // ChromeBarUtility.c.
                setIcon(ChromeBarUtility.c("progress.spinner.loading.spinner.image." + mCurrentIconState, bundle));
            }
        });
    }

    private void loadInitialIcon() {
        // Frame 1 is set before any tick, and the first tick at zero delay also lands on frame 1,
        // so the first visible change comes on the second tick.
        setIcon(ChromeBarUtility.c("progress.spinner.loading.spinner.image.1", TTSReaderUILayoutResources.getResourceBundle()));
    }
}
