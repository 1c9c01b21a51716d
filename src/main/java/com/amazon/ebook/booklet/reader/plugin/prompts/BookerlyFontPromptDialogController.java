/*
 * Decides, each time a book is shown, whether to offer the Bookerly font prompt, and shows it at
 * most once. The constructor registers with the SDK's shown-book notifier, and clear removes that
 * registration. A persistent flag in the reader's permanent state gates everything. The flag is
 * cleared after the prompt is posted, and also when the reader already uses Bookerly. Once
 * cleared, later books return early.
 */
package com.amazon.ebook.booklet.reader.plugin.prompts;

import com.amazon.ebook.booklet.reader.sdk.ReaderPermanentState;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.FontUtil;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

public class BookerlyFontPromptDialogController implements ShownBookHandler<Book> {
    private static final Log LOG = Log.getLog("BookerlyFontPromptDialogController");
    private static final LogMessage shouldShowLogMessage = new LogMessage("ShouldShowDialogState", new String[] { "ReaderPermanentState.shouldShowBookerlyFontPrompt" });
    private static final LogMessage stateLogMessage = new LogMessage("ShouldShowDialogState", new String[] { "ReaderPermanentState.shouldShowBookerlyFontPrompt", "currentFont", "isBookerlyFontSupportedByBook", "isStartActionsShownOnLaunch", "isFeatureSupportedByDevice" });
    private final ReaderSDK readerSdk;

    private static final String dialogKey = "bookerly.dialog";

    public BookerlyFontPromptDialogController(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
        readerSdk.getShownBookNotifier().addHandler(this);
    }

    /**
     * Returns false at once when the persistent flag is off. Otherwise it logs the inputs and
     * returns true only if all of these hold: the device supports the feature, the font is neither
     * embedded nor Bookerly, the book qualifies, and start actions are not shown on launch.
     */
    private boolean shouldShowDialog(Book book) {
        boolean shouldShow = ReaderPermanentState.getInstance().shouldShowBookerlyFontPrompt();
        if (!shouldShow) {
            if (LOG.isInfoEnabled()) {
                LOG.logInfo(shouldShowLogMessage, new String[] { Boolean.toString(shouldShow) }, "");
            }
            return false;
        }

        String currentFont = readerSdk.getFontSettings().getCurrentFont();
        if (LOG.isInfoEnabled()) {
            LOG.logInfo(stateLogMessage, new String[] { Boolean.toString(shouldShow), currentFont,
                    Boolean.toString(isBookSupported(book)), Boolean.toString(readerSdk.isStartActionsShownOnLaunch()),
                    Boolean.toString(FrameworkUtil.isFeatureSupportedByDevice(readerSdk, dialogKey)) }, "");
        }
        // Already reading in Bookerly turns the flag off permanently, so the prompt is never
        // offered again.
        final boolean alreadyUsingBookerly = "bookerly".equalsIgnoreCase(currentFont);
        if (alreadyUsingBookerly) {
           ReaderPermanentState.getInstance().setShouldShowBookerlyFontPrompt(false); 
        }

        boolean isSupportedShowDialog = FrameworkUtil.isFeatureSupportedByDevice(readerSdk, dialogKey) && !"embedded_font".equalsIgnoreCase(currentFont) && !alreadyUsingBookerly && isBookSupported(book) && !readerSdk.isStartActionsShownOnLaunch();

        return isSupportedShowDialog;
    }

    private boolean isBookSupported(Book book) {
        // The null check comes first, because the later checks dereference the book.
        return book != null && hasBookerlyFont(book) && isBookTypeSupported(book) && isContentTypeSupported(book);
    }

    private boolean isContentTypeSupported(Book book) {
        // Requires content type 5 and excludes subtypes 1 and 2.
        return 5 == book.getBookInfo().getContentType() && 2 != book.getBookInfo().getContentSubType() && 1 != book.getBookInfo().getContentSubType();
    }

    private boolean isBookTypeSupported(Book book) {
        // Types 0, 1 and 4 qualify. Types 2 and 3, and any other value, fall through to false.
        switch (book.getType()) {
        case 0:
        case 1:
        case 4:
            return true;
        case 2:
        case 3:
        }

        return false;
    }

    private boolean hasBookerlyFont(Book book) {
        // Checks whether Bookerly is among the available fonts for the reader's locale, ignoring
        // case.
        String[] availableFonts = FontUtil.getAvailableFonts(readerSdk.getLocale());

        for (int i = 0; i < availableFonts.length; i++) {
            if ("bookerly".equalsIgnoreCase(availableFonts[i])) {
                return true;
            }
        }

        return false;
    }

    public void handleShownBook(Book book) {
        // A null book is ignored here, before shouldShowDialog.
        if (book == null) {
            return;
        }

        if (shouldShowDialog(book)) {
            showPrompt();
        }
    }

    public int getPriority() {
        return 300;
    }

    public long getTimeoutMillis() {
        return 100L;
    }

    private void showPrompt() {
        // The dialog title is the booklet context's name. The flag is cleared right after posting,
        // so the prompt is shown only once.
        new BookerlyFontPromptDialog(((BookletContext)readerSdk.getBookletContext()).getName(), readerSdk).postDialog();
        ReaderPermanentState.getInstance().setShouldShowBookerlyFontPrompt(false); 
    }

    public void clear() {
        readerSdk.getShownBookNotifier().removeHandler(this);
    }

    public void onBookShown(IBook book) {
        // The cast throws ClassCastException if the notifier passes an IBook that is not a Book.
        handleShownBook((Book) book);
    }
}
