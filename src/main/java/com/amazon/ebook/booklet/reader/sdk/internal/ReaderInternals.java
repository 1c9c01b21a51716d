package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

/**
 * The reader's internals as the scrubber's page preview reaches them: the current book's view
 * and its page navigation.
 */
public class ReaderInternals {
    private final ReaderSDK sdk;

    public ReaderInternals(ReaderSDK sdk) {
        this.sdk = sdk;
    }

    /** The current book's view; null without an open book. */
    public BookView getBookView() {
        // Null without a book controller, so callers must check the result before using it.
        final BookController controller = sdk.getBookController();
        return controller == null ? null : controller.getBookView();
    }

    /** The navigation model: navigation goes straight to the book's navigator. */
    public ReaderInternals getNavigationModel() {
        // Both getters return this object, so getNavigationModel().getNavigator().navigate(...)
        // reaches navigate here.
        return this;
    }

    public ReaderInternals getNavigator() {
        return this;
    }

    /** Moves the current book: "next" and "previous" turn a page, "goto" goes to the position. */
    public void navigate(String command, Position position) {
        final BookNavigator navigator = sdk.getBookNavigator();
        // Without a navigator the command is dropped. Unknown commands, and "goto" with a null
        // position, also do nothing.
        if (navigator == null) {
            return;
        }
        if ("next".equals(command)) {
            navigator.nextPage(sdk);
        } else if ("previous".equals(command)) {
            navigator.previousPage(sdk);
        } else if ("goto".equals(command) && position != null) {
            navigator.goToPosition(position);
        }
    }
}
