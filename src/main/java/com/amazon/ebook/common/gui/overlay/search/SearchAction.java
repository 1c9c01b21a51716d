/*
 * Runs a search in a fixed category: search hands the term to a static helper that ignores null or
 * blank terms, puts the category, a space and the term under the single "Search Term" key, and
 * posts a booklet event built from that map through the booklet services. When a HintTextProvider
 * instance exists, the helper calls into it and into the main window before building the event.
 * The overlay is dismissed only after a successful post; a BookletException is logged and the
 * overlay stays up.
 */
package com.amazon.ebook.common.gui.overlay.search;

import com.amazon.ebook.common.LogEventCodes;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.gui.foundation.HintTextProvider;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.kos.event.BookletEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler for performing individual search
 */
public class SearchAction implements SearchHandler {

    /**
     * May be null, in which case the search text is the bare term with no prefix.
     */
    private String category;

    public SearchAction(String category, com.amazon.ebook.framework.Booklet booklet) {
        this.category = category;
        this.booklet = booklet;
    }

    public void search(String searchTerm) {
        launchSearch(category, searchTerm, booklet);
    }

    private static void launchSearch(String category, String searchTerm,
            com.amazon.ebook.framework.Booklet booklet) {
        // A term that trims to nothing, such as "   ", returns before any window, map or event
        // work.
        if (searchTerm == null || searchTerm.trim().length() < 1) {
            return;
        }

        Map searchParams = new HashMap();
        StringBuffer searchText = new StringBuffer();

        // With category "Books" and term "tolkien" the stored value is "Books tolkien"; the term
        // itself is appended untrimmed.
        if (category != null) {
            searchText.append(category);
            searchText.append(' ');
        }

        searchText.append(searchTerm);
        searchParams.put("Search Term", searchText
                .toString());
        // hide the overlay and the main window before launching the search
        if (HintTextProvider.getInstance() != null) {
            HintTextProvider.getInstance().yD();
            KWindow mainWindow = (KWindow) booklet
                    .getMainWindow();
            mainWindow.Xi(false);
        }
        // get the booklet service
        com.amazon.ebook.framework.service.BookletServices bookletServices = booklet.getBookletContext()
                .getBookletServices();
        // get the booklet event from the booklet services
        BookletEvent event = bookletServices
                .sL(
                        7, searchParams, true);

        try {
            // use the booklet services to launch the event
            bookletServices.Fl(event);
        } catch (BookletException e) {
            com.amazon.ebook.util.log.b.getInstance("SearchFeatureAction").PHb(
                    LogEventCodes.ID.postBookletEvent,
                    null,
                    "Fail to launch Search " + searchText.toString(), e);

            // Returning here skips dismissOverlay below, so a failed post leaves the overlay
            // showing.
            return;
        }

        booklet.getBookletContext().getUIManager().dismissOverlay();
    }

    /**
     * Set once by the constructor and read on every non-blank search.
     */
    private com.amazon.ebook.framework.Booklet booklet;

}
