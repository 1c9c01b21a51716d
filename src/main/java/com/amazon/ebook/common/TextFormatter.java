package com.amazon.ebook.common;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Utility for formatting (and truncating) text.
 */
public class TextFormatter
{
    /**
     *  Truncate a string to no longer than the given number of <em>pixels</em> as it would be
     *  drawn by the given graphics context.
     */
    public static String truncateToWidth(Graphics g, String instring, int maxpixels)
    {
        // All widths are measured with the font currently set on g, so set the font before
        // calling.
        FontMetrics fm_ = g.getFontMetrics();
        String outstring = instring;
        int pixelwidth = fm_.stringWidth(outstring);
        // Text that already fits is returned unchanged, with no ellipsis added.
        if (pixelwidth > maxpixels) {
            // truncate
            // is there a space we can use
            int space = outstring.lastIndexOf(' ');
            // The ellipsis is appended after trimming, so the returned string can be wider than
            // maxpixels.
            if (space == -1) // no space: drop one character at a time
            {
                while (pixelwidth > maxpixels) {
                    outstring = outstring.substring(0, outstring.length() - 1);
                    pixelwidth = fm_.stringWidth(outstring);
                }
            } else {
                // Drops whole trailing words until the text fits. For example, "Hello big world"
                // becomes "Hello big", then "Hello".
                while (true) {
                    outstring = outstring.substring(0, space);
                    pixelwidth = fm_.stringWidth(outstring);
                    space = outstring.lastIndexOf(' ');
                    // Stops when no space is left, even if the text is still too wide. The result
                    // may then exceed maxpixels.
                    if (space == -1 || pixelwidth <= maxpixels) {
                        break;
                    }
                }
            }
            ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.common.resources.CommonWidgetsResources");
            String ellipses = rb.getString("truncated.string.ellipsis");
            outstring = outstring.concat(ellipses);
        }
        return outstring;
    } // end truncate

    /**
     * Format the duration (in seconds) with the choice format from the
     * common resources.
     *
     * @param l
     *            length in seconds
     * @return the formatted duration, or null if the length is negative
     */
    public static String formatAudibleLength(int l) {
        // Only negative lengths return null. Zero is formatted normally.
        if (l < 0) {
            return null;
        } else {
            // For example, 3725 seconds gives h 1, m 2, s 5.
            int s = l % (60), m = l / (60) % 60, h = l / (60 * 60);
            ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.common.resources.CommonWidgetsResources");
            ChoiceFormat formatter = (ChoiceFormat) rb.getObject("audible.length.format");
            // The choice is keyed on the total seconds l, not on the split fields. The chosen
            // pattern then uses {0} for seconds, {1} for minutes and {2} for hours.
            MessageFormat messageFormatter = new MessageFormat(formatter.format(l));
            return messageFormatter.format(// hms
                    new Object[] { new Integer(s), new Integer(m), new Integer(h) });
        }
    }
}
