package com.amazon.ebook.ttsreader.ui.dialog;

import com.amazon.ebook.ttsreader.utils.TTSActionType;
import com.amazon.ebook.ttsreader.utils.TTSMetricsUtils;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.device.BluetoothSwitchOffException;
import com.amazon.kindle.device.CommunicationException;
import com.amazon.kindle.device.NoConnectionException;
import com.amazon.kindle.media.AudioException;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This dialog is used to select the speed of narration.
 */
public class NarrationSpeedDialog extends ListDialog {

    /** The Log. */
    private static final Log LOG = Log.uf(NarrationSpeedDialog.class.getSimpleName());

    /** The Constant BUTTON_LABEL_KEY. */
    private static final String BUTTON_LABEL_KEY = "narration.speed.button.label";

    /** Dialog name. */
    private static final String DIALOG_NAME = NarrationSpeedDialog.class.getSimpleName();

    /** A constant array representing all possible speed options a user can pick from. */
    private static final float[] SPEEDS = new float[] { 0.5F, 0.75F, 1.0F, 1.25F, 1.5F,
                                                        1.75F, 2.0F, 2.25F, 2.5F,
                                                        2.75F, 3.0F };

    /** The map used to associate a speed with a corresponding {@link NarrationSpeedListRow}. */
    private final Map<Float, NarrationSpeedListRow> map = new HashMap<Float, NarrationSpeedListRow>();

    /**
     * Instantiates a new Narration Speed dialog.
     *
     * @param fontName
     *            The font the user has selected.
     */
    public NarrationSpeedDialog(final String fontName) {

        super(DIALOG_NAME, BUTTON_LABEL_KEY, fontName, true);
    }

    /** The TTSReaderService. */
    private final TTSReaderService ttsReaderService = Framework.getService(TTSReaderService.class);

    /**
     * Populate the dialog with the possible speeds that a user can pick from.
     *
     * @param container
     *            The container that holds all the list rows.
     * @param listRowsInitialized
     *            The runnable to run when all list rows are initialized.
     */
    @Override
    protected void layoutContent(final JPanel container, final Runnable listRowsInitialized) {

        // The current speed is read on a background thread so the service call does not block the
        // event thread; rows are then built back on the event thread.
        ThreadPool.getInstance().execute(new Runnable() {

            @Override
            public void run() {

                // Matched by exact float equality, so a stored speed that is not exactly one of
                // SPEEDS selects no row and focus stays on the first row.
                final float currentSpeed = ttsReaderService.getRate();
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {

                        // Defaults to the first row (0.5x) when no row matches the current speed.
                        int initFocus = 0;
                        for (int i = 0; i < SPEEDS.length; i++) {
                            final float speed = SPEEDS[i];
                            NarrationSpeedListRow row = new NarrationSpeedListRow(speed, NarrationSpeedDialog.this);
                            row.updateSize();
                            // select the item in the list matching the current speed
                            if (currentSpeed == speed) {
                                NarrationSpeedDialog.this.setSelectedRow(row);
                                initFocus = i;
                            }
                            container.add(row);
                            // Rows are keyed by speed so q, r and the post-change selection can
                            // find them; q and r dereference the lookup, so they must not run
                            // before this loop has filled the map.
                            map.put(Float.valueOf(speed), row);
                        }
                        final int selectedIndex = initFocus;
                        // Focus is posted as a further event so it runs after the rows added here
                        // are laid out and after listRowsInitialized has run.
                        SwingUtilities.invokeLater(new Runnable() {

                            public void run() {

                                scrollToRow(selectedIndex);
                            }
                        });
                        // Called only after every row is in the container and the map, so the
                        // caller sees the complete list.
                        listRowsInitialized.run();
                    }
                });

            }
        }, "NarrationSpeedDialog.populateList");
    }

    /**
     * Process user selection and call TTSReaderService to change the narration speed.
     *
     * @param value
     *            The value of the component that the user selects
     */
    @Override
    protected void handleSelection(final Object value) {

        final float speed = ((Float) value).floatValue();
        // The speed change runs on the service's own executor, off the event thread, because it
        // may block or throw device and audio exceptions.
        ttsReaderService.getExecutor().submit(new Runnable() {

            public void run() {

                try {
                    // The row is reselected and the metric recorded only when the service reports
                    // that the speed was applied; a false result leaves the old selection showing.
                    if (ttsReaderService.a(speed)) {

                        SwingUtilities.invokeLater(new Runnable() {

                            public void run() {

                                NarrationSpeedListRow row = map.get(Float.valueOf(speed));
                                // The null check covers a speed with no row, such as a selection
                                // arriving before population has finished.
                                if (row != null) {
                                    NarrationSpeedDialog.this.setSelectedRow(row);
                                    TTSMetricsUtils.a(TTSActionType.READING_SPEED, Float.toString(speed));
                                }
                            }
                        });
                    }

                }
                catch (CommunicationException | BluetoothSwitchOffException | NoConnectionException e) {
                    LOG.error("processSelection{" + speed + "): No BT connected", e);

                }
                catch (AudioException e) {
                    LOG.error("processSelection{" + speed + ")", e);
                }
            }
        }, "NarrationSpeedDialog.processSelection");

    }

    /**
     * Get the number of rows in the list.
     *
     * @return the number of rows
     */
    @Override
    protected int getRowCount() {

        return SPEEDS.length;
    }

    /**
     * Get the widget info of the row at a specific index.
     *
     * @param index
     *            The index of the row
     * @param rendererName
     *            The name of the renderer
     */
    @Override
    protected UIWidgetData createWidgetInfo(final int index, final String rendererName) {

        // Assumes index lies in 0..SPEEDS.length-1 and the rows exist; otherwise this throws.
        return map.get(Float.valueOf(SPEEDS[index])).getWidgetInfo(rendererName);
    }

    /**
     * Gets the row at a given index for accessibility.
     *
     * @return the focusable row
     */
    @Override
    protected AccessibleWidgetData createAccessibilityWidgetInfo(final int index, final String rendererName) {

        return map.get(Float.valueOf(SPEEDS[index])).getAccessibilityWidgetInfo(rendererName);
    }
}
