package com.amazon.ebook.util.text;

import java.text.MessageFormat;

/**
 * Date format helper under the short name a periodicals resource bundle uses; see DateUtils.
 */
public final class x {

    private x() {
    }

    public static MessageFormat awc(MessageFormat format) {
        return DateUtils.applyUtcToDateFormats(format);
    }
}
