package com.amazon.ebook.util.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Counts shown in the UI are formatted for the user's language, unsigned and without grouping.
 */
public class NumberUtilTest {

    @Test
    public void countIsFormattedWithoutSignOrGrouping() {
        // The sign is dropped: -12345 shows as 12345.
        assertEquals("12345", NumberUtil.formatIntegerForTag(-12345, "de"));
        assertEquals("1234567", NumberUtil.formatIntegerForTag(1234567, "en-US"));
    }

    @Test
    public void callerChangingItsFormatLeavesTheSharedOneAlone() {
        // Changing the returned format must not change later formatting.
        NumberUtil.getIntegerFormatForTag("de").setGroupingUsed(true);
        assertEquals("12345", NumberUtil.formatIntegerForTag(12345, "de"));
    }
}
