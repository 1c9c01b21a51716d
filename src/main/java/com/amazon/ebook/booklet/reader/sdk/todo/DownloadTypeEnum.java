package com.amazon.ebook.booklet.reader.sdk.todo;

/**
 * How a download was started: the legacy transfer path, an archived item brought back, a
 * long-press update (LPU) or a to-do driven download (TOAD).
 */
public enum DownloadTypeEnum {
    /**
     * Declaration order fixes ordinal(), so reordering changes any value derived from it.
     */
    LEGACY,
    ARCHIVED,
    LPU,
    TOAD
}
