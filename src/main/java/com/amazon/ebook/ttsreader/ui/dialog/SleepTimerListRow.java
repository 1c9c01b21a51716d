package com.amazon.ebook.ttsreader.ui.dialog;

import com.amazon.ebook.ttsreader.ui.resources.TTSReaderA11yResources;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A list row used in the SleepTimerDialog.
 */
public class SleepTimerListRow extends ListRowComponent {

    /**
     * Instantiates a new sleep timer list row.
     *
     * @param time a time option for the sleep timer.
     * @param action the clickAction
     */
    public SleepTimerListRow(int time, ListSelectionAction action) {

        // The int is autoboxed to Integer, which getAriaLabel later casts back from param.
        super(action, formatLabel(time), time);
    }

    /**
     * Format the label for a given time.
     *
     * @param time the sleep timer time in minutes.
     * @return the time in minutes as a string, or the "off" label for 0.
     */
    public static String formatLabel(int time) {

        String label;
        final ResourceBundle resourceBundle = TTSReaderUIResources.getResourceBundle();

        // Zero shows the localized "off" text; every other value is formatted as a count of
        // minutes.
        if (time == 0) {
            label = resourceBundle.getString("sleep.timer.off");
        }
        else {
            label = MessageFormat.format(
                    resourceBundle.getString("time.format.minutes.format"),
                    new Object[] { Integer.valueOf(time) });
        }
        return label;
    }

    /**
     * Return A11Y label.
     */
    @Override
    protected String getAriaLabel() {

        String label = TTSReaderA11yResources.getResourceBundle().getString(
                "sleep.timer.row.accessibility.text.format");
        // param holds the Integer given as the row value, so this cast matches the constructor.
        int time = ((Integer) param).intValue();
        return MessageFormat.format(label, new Object[] { Integer.valueOf(time) });
    }
}
