package com.amazon.ebook.common.gui.overlay.search;

import com.amazon.ebook.common.LogEventCodes;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.kos.event.BookletEvent;

/**
 * Handler launching web search
 */
public class WebSearchAction implements SearchHandler {

    public WebSearchAction(com.amazon.ebook.framework.Booklet booklet) {
        this.booklet = booklet;
    }

    public void search(String searchTerm) {
        // Null, empty or whitespace-only terms are ignored before any event is built or logged.
        if (searchTerm == null || searchTerm.trim().length() == 0) {
            return;
        }

        BookletEvent event;

        // get the booklet service
        com.amazon.ebook.framework.service.BookletServices bookletServices = booklet.getBookletContext()
                .getBookletServices();

        // get the booklet event from the booklet services
        event = bookletServices.sL(33, searchTerm, true);

        // The search is logged before dispatch, so it is recorded even when the context handles
        // the event or the launch fails.
        try {
            com.amazon.ebook.util.log.b.getInstance("GoToWebFeatureAction")
                    .Rhb(LogEventCodes.ID.userSearchInfo,
                            new String[] { "Web" }, "User searching in Web");
            // nothing more to do if the booklet context already handled the event
            if (booklet.getBookletContext().hh().SG(event)) {
                return;
            }
            // use the booklet services to launch the event
            bookletServices.Fl(event);
        } catch (BookletException e) {
            // A failed launch is only logged; the exception does not reach the caller.
            com.amazon.ebook.util.log.b.getInstance("GoToWebFeatureAction")
                    .PHb(LogEventCodes.ID.postBookletEvent, null,
                            "Fail to launch Browser " + searchTerm, e);
        }
    }

    private com.amazon.ebook.framework.Booklet booklet;
}
