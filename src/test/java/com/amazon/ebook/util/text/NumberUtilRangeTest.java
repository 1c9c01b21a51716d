/*
 * Sets the default locale to US for the whole class, so digits and the hyphen come out as the
 * checks expect, and restores the old default afterwards.
 */
package com.amazon.ebook.util.text;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Page ranges are shown with the upper end shortened to the digits that differ, through the bundle's
 * range calculator.
 */
public class NumberUtilRangeTest {

    /**
     * The default locale from before the class ran, put back after it.
     */
    private static Locale saved;

    @BeforeClass
    public static void useEnglish() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @AfterClass
    public static void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void upperEndIsAbbreviated() {
        // 1234 and 1256 share the leading "12", so the upper end shows only "56".
        assertEquals("1234-56", NumberUtil.formatRange(1234, 1256));
        // Ends given in reverse order come out ascending.
        assertEquals("1234-56", NumberUtil.formatRange(1256, 1234));
    }

    @Test
    public void smallAndEqualRangesAreNotAbbreviated() {
        assertEquals("10-12", NumberUtil.formatRange(10, 12));
        // 100 has one more digit than 99, so no digits are dropped.
        assertEquals("99-100", NumberUtil.formatRange(99, 100));
        // Equal ends give a single number with no hyphen.
        assertEquals("7", NumberUtil.formatRange(7, 7));
    }
}
