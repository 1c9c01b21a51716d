package com.amazon.ebook.ttsreader.ui.dialog;

import com.amazon.ebook.ttsreader.ui.resources.TTSReaderA11yResources;

import java.text.MessageFormat;

public class NarrationSpeedListRow extends ListRowComponent {

    /**
     * Create a new Narration Speed list row.
     * 
     * @param speed
     *            the speed of the new list row.
     * @param action
     *            what happens when the row is pressed.
     */
    public NarrationSpeedListRow(final float speed, final ListSelectionAction action) {

        super(action, formatSpeed(speed), Float.valueOf(speed));
    }

    /**
     * Format a speed so that it goes up like so: 1x, 1.5x, 2x, 2.25x, 2.5x
     * 
     * @param speed
     *            a float representing the speed.
     * @return a string formatted to the above rules.
     */
    public static String formatSpeed(final float speed) {

        // Truncates toward zero, so a float slightly below an exact hundredth would give one less;
        // every value in SPEEDS is exactly representable, so 1.25F gives 125.
        final int speedHun = (int) (speed * 100);
        final String label;
        // Whole speeds print with no decimals (2.0 -> "2x"), halves with one (1.5 -> "1.5x"),
        // quarters with two (2.75 -> "2.75x").
        if (speedHun % 100 == 0) {
            label = String.format("%dx", Integer.valueOf((int) speed));
        }
        else if (speedHun % 100 == 50) {
            label = String.format("%.1fx", Float.valueOf(speed));
        }
        else {
            label = String.format("%.2fx", Float.valueOf(speed));
        }
        return label;
    }

    @Override
    protected String getAriaLabel() {

        String label = TTSReaderA11yResources.getResourceBundle().getString(
                "narration.speed.row.accessibility.text.format");
        // param holds the Float passed as the row value in the constructor.
        float speed = ((Float) param).floatValue();
        return MessageFormat.format(label, new Object[] { Float.valueOf(speed) });
    }

}
