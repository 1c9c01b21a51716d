package com.amazon.ebook.readingdataaggregator.bookprogress;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BookProgressRangesTest {

    @Test
    public void readRangesOfTwoDevicesMergeIntoOneProgress() {
        // The store merges the read ranges two devices report for a book.
        List ranges = Arrays.asList(new String[] { "[0-9]", "[5-19]" });
        // [0-9] and [5-19] overlap on 5..9. The union 0..19 holds 20 positions, with both ends
        // counted.
        assertEquals(20, BookProgress.countReadPositions(ranges));
    }
}
