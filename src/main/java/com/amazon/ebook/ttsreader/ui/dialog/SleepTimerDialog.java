package com.amazon.ebook.ttsreader.ui.dialog;

import com.amazon.ebook.ttsreader.player.SleepTimerController;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUILayoutResources;
import com.amazon.ebook.ttsreader.utils.TTSActionType;
import com.amazon.ebook.ttsreader.utils.TTSMetricsUtils;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class is the dialog that is brought up when you press the 'sleep timer'
 * button of the TTSReader.
 * 
 */
public class SleepTimerDialog extends ListDialog {

    /** The Constant BUTTON_LABEL_KEY. */
    private static final String BUTTON_LABEL_KEY = "sleep.timer.button.label";

    /** The Constant DIALOG_NAME. */
    private static final String DIALOG_NAME = SleepTimerDialog.class.getSimpleName();

    /** An array of times displayed in the dialog. */
    private final int[] timers;

    /** The map that associates each timer with its list row component. */
    private final Map<Integer, SleepTimerListRow> map = new HashMap<Integer, SleepTimerListRow> ();

    /**
     * Instantiates a new Sleep Timer dialog.
     *
     * @param fontName the font the user has selected.
     */
    public SleepTimerDialog(String fontName) {

        super(DIALOG_NAME, BUTTON_LABEL_KEY, fontName, true);
        // The timer list comes from the layout resource bundle, not code; the cast fails if that
        // entry is not an int[].
        this.timers = (int[]) TTSReaderUILayoutResources.getResourceBundle().getObject(
                "sleep.timer.dialog.timers");
    }

    /**
     * Populate the dialog with rows corresponding to the various allowed timer
     * times.
     *
     * @param container the container that holds all the list rows.
     * @param listRowsInitialized the runnable to run when all list rows are initialized.
     */
    @Override
    protected void layoutContent(JPanel container, final Runnable listRowsInitialized) {

        // Rows are built on the event thread because they are Swing components added to a live
        // container.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Duplicate times in the resource would add two rows but keep only the last in the
                // map, so q and r would return the same row for both indexes.
                for (int time : timers) {
                    SleepTimerListRow timerListRow = new SleepTimerListRow(time, SleepTimerDialog.this);
                    timerListRow.updateSize();
                    container.add(timerListRow);
                    map.put(Integer.valueOf(time), timerListRow);
                }
                listRowsInitialized.run();
            }
        });
    }

    /**
     * Process user selection.
     *
     * @param value the selected value
     */
    @Override
    void handleSelection(Object value) {
        final int selectedTime = ((Integer) value).intValue();
        // The controller work runs off the event thread; the dialog is closed from that background
        // thread afterwards.
        ThreadPool.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                // Zero is the "off" entry, so it cancels the timer instead of starting one of zero
                // minutes.
                if (selectedTime == 0) {
                    SleepTimerController.getInstance().stopTimer();
                }
                else {
                    SleepTimerController.getInstance().startTimer(selectedTime);
                }
                // The metric is recorded for every selection, including off, and before the dialog
                // closes.
                TTSMetricsUtils.a(TTSActionType.SLEEP_TIMER, Integer.toString(selectedTime));
                closeDialog();
            }

        }, "SleepTimerDialog.processSelection");
    }

    /**
     * Gets the component count.
     *
     * @return the component count
     */
    @Override
    protected int getRowCount() {
        return this.timers.length;
    }

    /**
     * Gets the rendered component.
     *
     * @param index the index of the component
     * @param renderId the name of the renderer
     * @return the rendered component
     */
    @Override
    protected UIWidgetData createWidgetInfo(int index, String renderId) {
        // Assumes index lies in 0..timers.length-1 and population has already filled the map;
        // otherwise this throws.
        return this.map.get(Integer.valueOf(this.timers[index])).getWidgetInfo(renderId);
    }

    @Override
    protected AccessibleWidgetData createAccessibilityWidgetInfo(int index, String renderId) {
        return this.map.get(Integer.valueOf(this.timers[index])).getAccessibilityWidgetInfo(renderId);
    }
}
