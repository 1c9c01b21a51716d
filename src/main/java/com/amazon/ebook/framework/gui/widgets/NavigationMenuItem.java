package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.ResourceBundle;

/**
 * A global menu item that navigates: selecting it posts its booklet event through the services
 * of the booklet that shows the menu (by default: go to the first page, "Go to Beginning...").
 */
public class NavigationMenuItem extends MenuItem
{
    private static final Logger log = Logger.getInstance("NavigationMenuItem");
    protected static final String WIDGETS_BUNDLE = "com.amazon.ebook.framework.resources.WidgetsResources";

    protected final Booklet booklet;
    private final int eventType;
    private final Object eventData;

    public NavigationMenuItem(Booklet booklet)
    {
        // By default posts GO_TO_PAGE with 0 as its data, labelled from WidgetsResources.
        this(booklet, ResourceBundle.getBundle(WIDGETS_BUNDLE).getString("group.menu.beginning.label"),
                BookletEvent.GO_TO_PAGE, new Integer(0));
    }

    protected NavigationMenuItem(Booklet booklet, String label, int eventType, Object eventData)
    {
        super(label);
        this.booklet = booklet;
        this.eventType = eventType;
        this.eventData = eventData;
        // The item is its own owner, so the param is ignored, and replacing the owner with
        // setOwner drops the navigation.
        setOwner(new Owner() {
            public void onSelect(Widget2 source, int param) {
                navigate();
            }
        });
    }

    /** Posts the item's event; a failed post is only logged. */
    public void navigate()
    {
        try
        {
            // The services are looked up on every post, so the booklet's current context is used.
            booklet.getBookletContext().getBookletServices().postEvent(
                    booklet.getBookletContext().getBookletServices().createEvent(eventType, eventData, true));
        }
        catch (BookletException e)
        {
            // Only BookletException is caught; a null context or services still fails with a
            // runtime exception.
            log.logException("Cannot post event " + eventType + " for " + getLabel(), e);
        }
    }
}
