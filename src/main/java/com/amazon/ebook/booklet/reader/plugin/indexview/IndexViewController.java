package com.amazon.ebook.booklet.reader.plugin.indexview;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Index;
import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.util.log.Log;

import java.util.List;

/**
 * Wraps the current book's index. With no book or index, the methods return false, 0 or null.
 */
public class IndexViewController {
    private static Log LOG = Log.getLogger("IndexViewController");

    private ReaderSDK sdk;
    private IndexView view;

    public IndexViewController(ReaderSDK sdk, IndexView view) {
        this.sdk = sdk;
        this.view = view;
    }

    private Index getCurrentIndex() {
        Book book = sdk.getCurrentBook();
        return (book == null) ? null : book.getIndex();
    }

    /**
     * Opens the current book's index for reading.
     * @return true if the index was opened successfully; otherwise false.
     */
    public boolean openIndex() {
        Index index = getCurrentIndex();
        if (index == null) {
            // There is no current index to open.
            return false;
        }

        // Already open also returns false, so the result does not tell this apart from a failed
        // open.
        if (index.isOpen()) {
            // The index is already open; don't open twice.
            return false;
        }

        return index.open();
    }

    /**
     * Closes the current index, if it is open. If the index is not open,
     * nothing happens.
     */
    void closeIndex() {
        Index index = getCurrentIndex();
        if (index == null) {
            // There is no current index to close.
            return;
        }

        if (!index.isOpen()) {
            // The index is closed; don't close it again.
            return;
        }

        index.close();
    }

    /**
     * Returns the number of displayable items in the current index,
     * at most view.getItemsPerPage(). The cursor is returned to the same
     * position as it was before the call.
     */
    int countDisplayableItems() {
        Index index = getCurrentIndex();
        if (index == null) {
            return 0;
        }

        int numItems;
        // Probes from the last page slot backwards; the first offset that can be reached gives the
        // count. Example: 28 per page with 5 items left, moves 27 to 5 fail, 4 succeeds, and the
        // result is 5. This relies on a failed move leaving the cursor where it was.
        for (numItems = view.getItemsPerPage()-1; numItems > 0; numItems--) {
            if (index.move(numItems)) {
                // Rewinds the probe so the cursor stays on the page's first item.
                index.move(-numItems);
                return numItems+1;
            }
        }

        // fall back on the current index item's availability
        return (getCurrentItem() != null) ? 1 : 0;
    }

    /**
     * Set the search term for the current index. If the passed-in term is null,
     * this is interpreted as an empty search term.
     * @param query the new search term
     * @return the index's search result, or false if there is no index
     */
    boolean search(String query) {
        if (query == null) {
            query = "";
        }
        Index index = getCurrentIndex();
        return (index == null) ? false : index.search(query);
    }

    /**
     * Advances the current index's cursor by the given offset.
     * @param offset the number of steps to advance (or go back, if negative)
     * @return true if moving is successful; false otherwise
     */
    boolean moveCursor(int offset) {
        Index index = getCurrentIndex();
        return (index == null) ? false : index.move(offset);
    }

    /**
     * Move the cursor so that the items on the next page are displayed.
     * If successful, the cursor will be positioned at the topmost item
     * on the next page.
     * @return true if successful; false otherwise
     */
    boolean nextPage() {
        int itemsPerPage = view.getItemsPerPage();

        if (moveCursor(itemsPerPage - 1)) {
            // Succeeds only if an item follows the last item of this page; otherwise the cursor
            // is moved back to this page's start.
            if (moveCursor(1)) {
                return true;
            }
            moveCursor(-(itemsPerPage - 1));
        }

        return false;
    }


    /**
     * Move the cursor so that the items on the previous page are displayed.
     * @return true if successful; false otherwise
     */
    boolean previousPage() {
        Index index = getCurrentIndex();
        if (index == null) {
            return false;
        }

        int itemsPerPage = view.getItemsPerPage();
        // Tries a full page back first, then shorter steps, so near the start the cursor stops at
        // the first item. Example: 28 per page with the cursor at 10, steps -28 to -11 fail and
        // -10 succeeds.
        for (int i = -itemsPerPage; i < 0; i++) {
            if (index.move(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index item the current index cursor points to.
     * @return the current index item
     */
    IndexItem getCurrentItem() {
        Index index = getCurrentIndex();
        return (index == null) ? null : index.getCurrentItem();
    }

    /**
     * Moves the cursor by the given offset and navigates to the item it then points to.
     * @param offset the number of steps to move the cursor
     * @return true if navigation succeeded; false otherwise.
     */
    boolean navigateByOffset(int offset) {
        Index index = getCurrentIndex();
        if (index == null) {
            return false;
        }

        if (!index.move(offset)) {
            return false;
        }

        IndexItem indexItem = index.getCurrentItem();
        BookNavigator navigator = sdk.getNavigator();
        if (navigator == null) {
            return false;
        }
        return navigator.goTo(indexItem);
    }

    boolean navigateTo(IndexItem item) {
        BookNavigator navigator = sdk.getNavigator();
        if (navigator == null) {
            return false;
        }
        // Logged before navigating when the current book is a dictionary.
        logDictionarySearch();
        return navigator.goTo(item);
    }

    private void logDictionarySearch() {
        Book book = sdk.getCurrentBook();
        List<Dictionary> dictionaries = (List<Dictionary>) sdk.getDictionaryManager().getDictionaries();
        for (Dictionary dictionary : dictionaries) {
            // A dictionary and the book are matched by path.
            if (dictionary.getSourcePath().equals(book.getPath())) {
                UserActionLog.log(LOG, "DICTIONARY_SEARCHED_FROM_DICTIONARY", dictionary);
                break;
            }
        }
    }

    public boolean canNavigate() {
        BookNavigator navigator = sdk.getNavigator();
        return (navigator == null) ? false : navigator.isNavigable();
    }
}
