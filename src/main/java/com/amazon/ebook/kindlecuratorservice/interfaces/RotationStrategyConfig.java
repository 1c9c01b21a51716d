/*
 * Holds an immutable pair of rotation settings, an impression limit and a period, built only
 * through the static factories because the constructor is private. createDefault gives limit 2 and
 * period 10 with no checks, while create validates its inputs first. The period is exposed under
 * three getter names.
 */
package com.amazon.ebook.kindlecuratorservice.interfaces;

import java.io.Serializable;

public class RotationStrategyConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int impressionLimit;
    private final int period;

    public final static int DEFAULT_IMPRESSION_LIMIT = 2;
    public final static int DEFAULT_PERIOD = 10;

    private RotationStrategyConfig(final int impressionLimit, final int period) {
        this.impressionLimit = impressionLimit;
        this.period = period;
    }

    public static RotationStrategyConfig createDefault() {
        return new RotationStrategyConfig(DEFAULT_IMPRESSION_LIMIT,
                                          DEFAULT_PERIOD);
    }

    public static RotationStrategyConfig create(final int impressionLimit,
                                                final int period) {
        // Rejects a period of zero or less and any negative limit, while a limit of 0 passes:
        // create(0, 1) succeeds but create(2, 0) throws.
        if (!(period > 0 && impressionLimit >= 0)) {
            throw new IllegalArgumentException(
                                               "Input Arguments Are Invalid");
        }
        return new RotationStrategyConfig(impressionLimit, period);
    }

    /**
     * @return the impression limit
     */
    public int getImpressionLimit() {
        return impressionLimit;
    }

    /**
     * @return the period
     */
    public int getPeriod() {
        return period;
    }

    /** The period in days after which an item's impressions reset (the rotation strategy's name). */
    public int getResetIntervalDays() {
        return getPeriod();
    }

    /** The period as the rotation metrics report it. */
    public int getEndPeriod() {
        return getPeriod();
    }

}
