package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.util.log.LogListener;

import java.text.NumberFormat;

/**
 * Queues device messages for upload, and names the files of the upload queues.
 */
public class OdotQueue {

    /** Format of the message counters kept in the queue files. */
    public static final NumberFormat COUNT_FORMAT = OdotSender.ID_FORMAT;

    /** Start of a queue file's name. */
    public static final String FILE_PREFIX = OdotSender.DEFAULT_NAME;

    /** End of a queue file's name. */
    public static final String FILE_SUFFIX = OdotSender.GZIP_SUFFIX;

    /**
     * Queues a message of the given topic. The message goes out unsigned: the account's token
     * is not at hand here.
     */
    public static void enqueue(String topic, byte[] payload, LogListener listener, ScreenSource context)
            throws InvalidMessageException {
        // Callers must handle InvalidMessageException: OdotReporter logs it, and MessageSender
        // passes it on.
        OdotSender.sendMessage(topic, payload, null);
    }
}
