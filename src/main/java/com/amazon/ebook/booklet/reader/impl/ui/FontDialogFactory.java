package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;

public class FontDialogFactory {

    /** SDK for this context. */
    private final ReaderSDKImpl readerSdk;

    /** UI implementation of the reader. Used by implementation. */
    private final ReaderUIImpl readerUi;

    /** Publisher required when creating font dialog. */
    private final FontReadingStreamsPublisher publisher;

    /**
     * Constructor
     */
    public FontDialogFactory(ReaderSDKImpl readerSdk, ReaderUIImpl readerUi, FontReadingStreamsPublisher publisher) {
        this.readerSdk = readerSdk;
        this.readerUi = readerUi;
        this.publisher = publisher;
    }

    /**
     * Returns the instance of AbstractFontDialog used to display font/layout
     * options
     *
     * @return the AbstractFontDialog instance, or null if no book is open
     */
    public AbstractFontDialog createFontDialog() {
        // Book type 3 uses the PDF dialog.
        if (readerSdk.getCurrentBook() != null && 3 == readerSdk.getCurrentBook().getType()) {
            // Checked before the fixed-format test, so a type 3 book that is also fixed format
            // gets the PDF dialog.
            return new PDFFontDialog(readerSdk, readerUi, publisher);
        } else if (readerSdk.getCurrentBook() != null && readerSdk.getCurrentBook().getBookInfo().isFixedFormat()) {
            // Fixed-format books that are not type 3 get FixedFormatFontDialog.
            return new FixedFormatFontDialog(readerSdk, readerUi, publisher);
        } else if (readerSdk.getCurrentBook() != null) {
            // Any other open book gets the reflowable dialog.
            return new ReflowableFontDialog(readerSdk, readerUi, publisher);
        } else {
            // With no current book there is no dialog, and callers must handle null.
            return null;
        }
    }

    public AbstractFontDialog getFontDialog() { return createFontDialog(); }
}
