/*
 * Defines a fixed set of named reader events on AbstractEnum; values and parse look them up
 * through the class.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.util.lang.AbstractEnum;

public class ReaderEvent extends AbstractEnum {

    public static final ReaderEvent LOW_DISK_MEMORY = new ReaderEvent("LowDiskMemory");
    public static final ReaderEvent DOWNLOAD_ENQUEUED = new ReaderEvent("DownloadEnqueued");
    public static final ReaderEvent POST_PROCESS_DOWNLOAD = new ReaderEvent("PostProcessDownload");
    public static final ReaderEvent READING_EVENT = new ReaderEvent("ReadingEvent");
    /**
     * These short names refer to the same instances as the constants above, so == comparisons
     * hold; LOW_DISK_MEMORY has two of them.
     */
    public static final ReaderEvent duO = LOW_DISK_MEMORY;
    public static final ReaderEvent dBr = LOW_DISK_MEMORY;
    public static final ReaderEvent duP = DOWNLOAD_ENQUEUED;
    public static final ReaderEvent duQ = POST_PROCESS_DOWNLOAD;
    public static final ReaderEvent duR = READING_EVENT;
    /** Reading started or stopped (the map holds the type and reason). */
    public static final ReaderEvent READING_STATE_CHANGED = READING_EVENT;

    protected ReaderEvent(String value) {
        super(value);
    }

    public static ReaderEvent[] values() {
        // Builds an array sized by AbstractEnum's count of ReaderEvent instances and has
        // AbstractEnum fill it.
        return ((ReaderEvent[])AbstractEnum.values0(ReaderEvent.class, new ReaderEvent[AbstractEnum.count(ReaderEvent.class)]));
    }

    public static ReaderEvent parse(String value) {
        // Turns a value string such as "LowDiskMemory" back into its constant.
        return (ReaderEvent)AbstractEnum.valueOf0(ReaderEvent.class, value);
    }

}
