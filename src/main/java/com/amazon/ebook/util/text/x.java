package com.amazon.ebook.util.text;

import java.text.MessageFormat;

/**
 * A date format helper; see DateUtils.
 */
public final class x {

    private x() {
    }

    public static MessageFormat awc(MessageFormat format) {
        return DateUtils.applyUtcToDateFormats(format);
    }
}
