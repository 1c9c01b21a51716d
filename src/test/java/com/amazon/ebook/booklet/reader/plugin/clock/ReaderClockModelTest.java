package com.amazon.ebook.booklet.reader.plugin.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/**
 * The reader clock's model: starting the clock reads the time in the short time format and, when asked,
 * tells its listeners at once.
 */
public class ReaderClockModelTest {

    @Test
    public void startClockPublishesTheCurrentShortTime() {
        ReaderClockModel model = new ReaderClockModel();
        // A one-element array lets the anonymous listener count calls, since it can only capture
        // final locals.
        final int[] updates = new int[1];
        model.addListener(new TimeUpdateHandler() {
            public void onTimeUpdate() {
                updates[0]++;
            }
        });
        assertNull(model.getClockTime());

        // These reads bracket startClock, so a minute turning over during the call can't fail the
        // test.
        long before = System.currentTimeMillis();
        model.startClock(true);
        long after = System.currentTimeMillis();
        model.stopClock();

        assertEquals(1, updates[0]);
        String shown = model.getClockTime();
        assertNotNull(shown);
        // Short time: hours and minutes only, no seconds; the minute may turn between the reads around startClock.
        assertTrue(shown, shown.matches("\\d{1,2}:\\d{2}\\D*"));
        // The two characters after the first colon are the minutes.
        String minutes = shown.substring(shown.indexOf(':') + 1, shown.indexOf(':') + 3);
        assertTrue(shown, minutes.equals(minuteOf(before)) || minutes.equals(minuteOf(after)));
    }

    /**
     * Pads with a zero to match the format's two-digit minutes, e.g. 7 gives "07". Uses the
     * default time zone, as the model's reading is compared against it.
     */
    private static String minuteOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int m = c.get(Calendar.MINUTE);
        return (m < 10 ? "0" : "") + m;
    }

    @Test
    public void startClockWithoutPublishingLeavesListenersAlone() {
        ReaderClockModel model = new ReaderClockModel();
        final int[] updates = new int[1];
        model.addListener(new TimeUpdateHandler() {
            public void onTimeUpdate() {
                updates[0]++;
            }
        });
        // Even without notifying listeners, the clock reads the time.
        model.startClock(false);
        model.stopClock();
        assertEquals(0, updates[0]);
        assertNotNull(model.getClockTime());
    }
}
