package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.yjsdk.YJSDKBookMetadata;
import com.amazon.ebook.yjsdk.YJSDKMetadataProvider;

/**
 * Metadata of a book opened through the YJ engine, read once from the engine's metadata provider.
 */
public class YJBookMetaData extends BookMetadata {

    private static final Log LOG = Log.getLogger("YJBookMetaData");

    /** Raw values, kept when the provider fills them in. */
    private YJSDKBookMetadata.MetaData raw;
    /**
     * The provider fills the metadata through this subclass, which keeps a reference in raw. Until
     * the provider does so, raw stays null and the getters return 0, false or null.
     */
    private final YJSDKBookMetadata data = new YJSDKBookMetadata() {
        public void setMetaData(MetaData metaData) {
            super.setMetaData(metaData);
            raw = metaData;
        }
    };
    /** Reading direction set by the fixed-format controller (0 = the book's own). */
    private int readingDirection;

    public YJBookMetaData(YJBook book, YJBookController controller) {
        // A null controller passes a null SDK to the base class rather than failing.
        super(book, controller == null ? null : controller.getReaderSDK());
        YJSDKMetadataProvider provider = book.getSdk() == null ? null : book.getSdk().getMetadataProvider();
        if (provider != null) {
            // A failure in the provider is logged and swallowed, so the book still opens, just
            // with empty metadata: flags 0, no fixed layout and no language.
            try {
                provider.fillMetadata(data);
            } catch (RuntimeException e) {
                LOG.error("Unable to read book metadata", e);
            }
        }
    }

    /** Flag bits: 1 = first extra flag, 2 = second, 4 = third, 8 = fourth. */
    public int getFlags() {
        if (raw == null) {
            return 0;
        }
        // The flags combine as bits. For example, the first and third flags set give 1 | 4 = 5.
        return (raw.firstExtraFlag ? 1 : 0) | (raw.secondExtraFlag ? 2 : 0) | (raw.thirdExtraFlag ? 4 : 0)
                | (raw.fourthExtraFlag ? 8 : 0);
    }

    public boolean hasFixedLayout() {
        return raw != null && raw.fixedLayout;
    }

    public int getReadingDirection() {
        return readingDirection;
    }

    public void setReadingDirection(int readingDirection) {
        this.readingDirection = readingDirection;
    }

    protected String getContentLanguageFromMetaData() {
        return raw == null ? null : raw.language;
    }
}
