/*
 * Saves a ReadingTimerModel with ObjectWriter and reads it back with ObjectReader through a
 * ReadingTimerModelFactory, then checks that the totals and the average survive the trip. The
 * second test checks ScreenSegment.overlapPercent, which gives the share of the receiver that the
 * argument covers.
 */
package com.amazon.ebook.booklet.reader.plugin.timer;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.reader.plugin.timer.data.factories.ReadingTimerModelFactory;
import com.amazon.ebook.booklet.reader.plugin.timer.util.ScreenSegment;
import com.amazon.ebook.booklet.reader.sdk.content.util.ObjectReader;
import com.amazon.ebook.booklet.reader.sdk.content.util.ObjectWriter;
import com.amazon.ebook.readersharing.service.SharedPosition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.HashMap;

import org.junit.Test;

/** The timer's reading totals and its average calculator are saved in the book's state and read back through its factory. */
public class ReadingTimerModelStateTest {

    @Test
    public void timerModelIsSavedAndReadBack() throws Exception {
        // Totals of 5000 and 300 are added so that the read-back checks below compare values that
        // are not zero.
        ReadingTimerModel model = new ReadingTimerModel(null);
        model.addTotalTime(5000);
        model.addTotalWords(300);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        assertTrue(new ObjectWriter(new DataOutputStream(bytes)).writeObject(model));

        ReadingTimerModelFactory factory = new ReadingTimerModelFactory();
        HashMap factories = new HashMap();
        // The reader is given a map from key to factory, so the factory is stored under its own
        // getKey value.
        factories.put(factory.getKey(), factory);
        ReadingTimerModel read = (ReadingTimerModel) new ObjectReader(
                new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()))).readObject(null, factories);
        assertEquals(5000, read.getTotalTime());
        assertEquals(300, read.getTotalWords());
        // A delta of 0.0 asks for exactly the same average, not just a close one.
        assertEquals(model.getAverageWpm(), read.getAverageWpm(), 0.0);
    }

    @Test
    public void screenInsideAnotherOverlapsItAtMostFully() {
        ScreenSegment inner = new ScreenSegment(new SharedPosition(150), new SharedPosition(200));
        ScreenSegment outer = new ScreenSegment(new SharedPosition(100), new SharedPosition(400));
        // All 50 positions of inner (150 to 200) lie inside outer, so inner is fully covered.
        assertEquals(100, inner.overlapPercent(outer));
        // Only 50 of outer's 300 positions (100 to 400) are covered, which is 16.7 percent, and
        // the result is expected as 16.
        assertEquals(16, outer.overlapPercent(inner));
    }
}
