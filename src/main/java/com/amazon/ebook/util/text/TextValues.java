package com.amazon.ebook.util.text;

import java.text.MessageFormat;

/**
 * Format helpers of resource bundles; see DateUtils.
 */
public final class TextValues {

    private TextValues() {
    }

    /** @return the format, its dates shown in UTC (for floating dates) */
    public static MessageFormat wrap(MessageFormat format) {
        // Delegates to DateUtils; use it where floating dates must not shift with the time zone.
        return DateUtils.applyUtcToDateFormats(format);
    }
}
