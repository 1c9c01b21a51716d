/*
 * Holds shared LogMessage constants, each naming its event and the names of the values logged with
 * it.
 */
package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.util.log.LogMessage;

/**
 * Messages the title searches log.
 */
public final class LogMessages {

    public static final LogMessage DRM_ERROR = new LogMessage("DRM_ERROR", new String[] { "file" });
    public static final LogMessage WORD_COUNT = new LogMessage("WORD_COUNT", new String[] { "count" });

    private LogMessages() {
    }
}
