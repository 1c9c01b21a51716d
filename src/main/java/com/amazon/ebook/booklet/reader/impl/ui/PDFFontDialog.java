package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;

/**
 * Font and layout dialog for PDF books. A PDF keeps its own fonts and layout, so the dialog
 * shows only what AbstractFontDialog provides, like the fixed-format dialog.
 */
public class PDFFontDialog extends AbstractFontDialog {

    /**
     * Everything is passed to AbstractFontDialog, and layoutContent stays empty, so the dialog
     * adds no controls of its own.
     */
    public PDFFontDialog(ReaderSDKImpl sdk, ReaderUIImpl readerUi, FontReadingStreamsPublisher publisher) {
        super(sdk, readerUi, publisher);
    }

    /**
     * Adds no layout beyond what AbstractFontDialog provides.
     */
    @Override
    public void layoutContent() {
    }
}
