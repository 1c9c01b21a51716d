package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * How a download was started: the legacy transfer path, an archived item brought back, a
 * long-press update (LPU) or a to-do driven download (TOAD).
 */
public class DownloadTypeEnum extends AbstractEnum {
    public static final DownloadTypeEnum LEGACY = new DownloadTypeEnum("LEGACY");
    public static final DownloadTypeEnum ARCHIVED = new DownloadTypeEnum("ARCHIVED");
    public static final DownloadTypeEnum LPU = new DownloadTypeEnum("LPU");
    public static final DownloadTypeEnum TOAD = new DownloadTypeEnum("TOAD");

    private DownloadTypeEnum(String name) {
        super(name);
    }
}
