/*
 * Font dialog used for fixed-format books; it takes all its behavior from AbstractFontDialog and
 * adds no content.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;

public class FixedFormatFontDialog extends AbstractFontDialog {

    public FixedFormatFontDialog(ReaderSDKImpl sdk, ReaderUIImpl readerUi, FontReadingStreamsPublisher publisher) {
        super(sdk, readerUi, publisher);
    }

    /**
     * Left empty, so laying out this dialog places no controls.
     */
    @Override
    public void layoutContent() {
    }

}
