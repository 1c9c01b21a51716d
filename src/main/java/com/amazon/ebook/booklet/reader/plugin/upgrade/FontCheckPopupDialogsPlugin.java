/*
 * Decides, each time a book is shown, whether to show a font check popup now, schedule it for
 * later, or do nothing, based on the reader's current dialog id. initialize must run first: it
 * stores the SDK and registers this object as a book-shown handler, which shutdown removes again.
 * Events arrive through onBookShown, which casts the book to Book and delegates to bookShown.
 */
package com.amazon.ebook.booklet.reader.plugin.upgrade;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

/**
 * Checks to see if we should show any font related popup dialogs.
 */
public class FontCheckPopupDialogsPlugin
    extends ReaderPlugin
    implements ShownBookHandler<Book> {

    private static final String PLUGIN_NAME = "FontCheckPopupDialogsPlugin";

    private static final Log LOG = Log.getLogger(PLUGIN_NAME);

    /** Pointer to the reader SDK. */
    private ReaderSDKImpl readerSdk;

    /** Pointer to the reader UI. */
    private ReaderUIImpl readerUi;

    protected void initialize(ReaderSDK readerSDK) throws BookException {
        // Both casts assume the Impl classes; any other ReaderSDK or ReaderUI here throws
        // ClassCastException.
        this.readerSdk = (ReaderSDKImpl) readerSDK;
        this.readerUi = (ReaderUIImpl) readerSdk.getReaderUI();

        // Register for book shown notifications.
        readerSdk.getEventRegistry().addHandler(this);
    }

    protected void contentOpened(ReaderContentSDK readerContentSDK) throws BookException {
        // Nothing to do.
    }

    protected void contentClosed() {
        // Nothing to do.
    }

    protected void shutdown() {
        // Clean up the event registration.
        readerSdk.getEventRegistry().removeHandler(this);
    }

    public String getName() {
        return PLUGIN_NAME;
    }

    public void bookShown(Book b) {
        int dialogId = readerSdk.getDialogManager().getCurrentDialogId();
        // Dialog ids 4 and 1 defer the popup through scheduleFontCheckPopup. Id 0 shows it at once
        // unless the content type is 4. Any other id shows nothing.
        if (dialogId == 4 || dialogId == 1) {
            UIUtils.scheduleFontCheckPopup(readerSdk);
        } else if (dialogId == 0 && b.getContentInfo().getContentType() != 4) {
            UIUtils.showFontCheckPopup(readerSdk);
        }
    }

    public long getDelay() {
        return 300;
    }

    public long getTimeout() {
        return 0;
    }

    public void onBookShown(IBook book) {
        bookShown((Book) book);
        
    }

}
