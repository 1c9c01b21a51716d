/*
 * Checks that IteratorMetricRecordingEventHandler turns each change of position among search
 * results into one next or previous metric in a left-to-right layout. The recorder logs only next
 * and previous, and the handler gets it through a lambda together with a new ReaderSDKImpl.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.metrics;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Moving through the search results of a left-to-right book. */
public class IteratorMetricRecordingEventHandlerTest {

    @Test
    public void forwardIsNextAndBackIsPreviousInTheNormalLayout() {
        final List<String> recorded = new ArrayList<String>();
        IteratorMetricsRecorder recorder = new IteratorMetricsRecorder() {
            public void recordNext() { recorded.add("next"); }
            public void recordPrevious() { recorded.add("previous"); }
            public void recordClose() { }
            public void recordBackToResults() { }
            public void recordBackToReading() { }
        };
        IteratorMetricRecordingEventHandler handler = new IteratorMetricRecordingEventHandler(() -> recorder,
                new ReaderSDKImpl());
        // Three moves yield two entries: the first call at 2 of 5 records nothing, 2 to 3 records
        // next, and 3 back to 2 records previous.
        handler.onAdvanced(2, 5, null);
        handler.onAdvanced(3, 5, null);
        handler.onAdvanced(2, 5, null);
        assertEquals("[next, previous]", recorded.toString());
    }
}
