package com.amazon.ebook.util.text;

import java.text.MessageFormat;

/**
 * Date format helpers; see DateUtils.
 */
public final class t {

    private t() {
    }

    public static MessageFormat ylB(MessageFormat format) {
        return DateUtils.applyUtcToDateFormats(format);
    }
}
