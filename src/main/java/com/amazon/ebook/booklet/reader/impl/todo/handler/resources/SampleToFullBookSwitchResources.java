/*
 * Supplies the text, font, timings, colours and layout sizes for the sample-to-full-title
 * notification dialog, filling the inherited tables in the constructor.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * Resources for SampleToFullBookSwitch dialog
 *
 */
public class SampleToFullBookSwitchResources extends KindleResourceBundle
{
    /**
     * Every table is assigned after the superclass constructor runs, so each new instance builds
     * its own arrays and fetches its font from FontCache at that moment.
     */
    public SampleToFullBookSwitchResources()
    {
        super();

        // Each row pairs a key with a typed value: Long for the three timing entries, Integer for
        // sizes, a Font and KindleColor values, so code reading these keys must cast to the
        // matching type. The last four sizes pass their float through pixVal instead of being
        // fixed integers.
        CONTENTS_DEFAULT = new Object[][] {
            //$NON-NLS-1$
            {
                "notification.dialog.reading.text", "You are now reading the full title." //$NON-NLS-1$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) //$NON-NLS-1$ //$NON-NLS-2$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.display.time", new Long(3000) //$NON-NLS-1$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.display.reading.text.delay.time", new Long(3000) //$NON-NLS-1$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.display.delay.time", new Long(1000) //$NON-NLS-1$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.border.color", KindleColor.BLACK //$NON-NLS-1$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.background.color", KindleColor.WHITE //$NON-NLS-1$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.height.offset", new Integer(1) //$NON-NLS-1$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.yLoc", new Integer(pixVal(1.02f)) //$NON-NLS-1$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.height.gap", new Integer(pixVal(1.02f)) //$NON-NLS-1$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.width", new Integer(pixVal(135.85f)) //$NON-NLS-1$
            },
            //$NON-NLS-1$
            {
                "notification.dialog.shadow.border.thickness", new Integer(pixVal(1.7f)) //$NON-NLS-1$
            }
        };
        // The three resolution-specific tables are empty, so they add no entries of their own.
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
