package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.util.log.LogMessage;

/**
 * Messages the search booklet's services log.
 */
public final class MessageIds {

    /**
     * Takes two parameters: the object, then its free bytes.
     */
    public static final LogMessage FREE_SPACE = new LogMessage("FREE_SPACE", new String[] { "object", "bytes" });

    private MessageIds() {
    }
}
