/*
 * Builds share actions over one ReaderSDK, which is checked non-null once at construction; every
 * call returns a new ShareBookAction.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.utils.Validate;

// Factory of share actions.
public class ShareReaderActionFactory {

    protected final ReaderSDK readerSdk;

    public ShareReaderActionFactory(final ReaderSDK readerSdk) {
        Validate.notNull(readerSdk);
        this.readerSdk = readerSdk;
    }

    // Creates a ReaderAction for sharing.
    public ReaderAction createShareAction(final String name, final String label) {
        // Priority 3010 places the action in toolbar group 3010 at index 0.
        return new ShareBookAction(readerSdk, name, 3010);
    }

}
