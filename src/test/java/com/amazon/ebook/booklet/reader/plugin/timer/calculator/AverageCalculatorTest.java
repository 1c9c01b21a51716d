package com.amazon.ebook.booklet.reader.plugin.timer.calculator;

import static org.junit.Assert.*;

import org.junit.Test;

/** The reading timer's speed estimate: the average page time, outliers kept out once a distribution stands. */
public class AverageCalculatorTest {

    @Test
    public void averageFollowsSamplesThenIgnoresOutliers() {
        AverageCalculator calc = new AverageCalculator();
        assertEquals(0.0, calc.getAverage(), 0.0);
        // One sample: the average is that sample.
        assertEquals(100.0, calc.addSample(100), 1e-9);
        // Fewer than three valid samples: the out-of-range one still counts.
        assertEquals(1050.0, calc.addSample(2000), 1e-9);
        calc.addSample(200);
        // Three valid samples: the out-of-range one no longer counts.
        assertEquals(200.0, calc.addSample(300), 1e-9);

        // The twelve samples of 200 bring the valid count to 15, and the mean stays (600 + 12 ×
        // 200) / 15 = 200.
        for (int i = 0; i < 12; i++) {
            calc.addSample(200);
        }
        // The sixteenth sample builds the distribution of the reader's pace.
        assertEquals(200.0, calc.addSample(200), 1.0);
        // 850 falls outside the distribution, so the average stays 200.
        assertEquals(200.0, calc.addSample(850), 1.0);
    }
}
