package com.amazon.ebook.framework.device.comm;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.kos.event.BookletEvent;

public class BrowserLoginRequiredException extends NoConnectionException
{
	private static final String DEFAULT_TARGET_URL = "http://www.store.example";
    
    /**
     * The reason is always REASON_CAPTIVE_PORTAL, so callers can tell this case apart through
     * getReason().
     */
    public BrowserLoginRequiredException(String message)
    {
        super(message, NoConnectionException.REASON_CAPTIVE_PORTAL);
    }
 
    /**
     * Create a login event for the default target URL.
     * @return  A login event.
     */
    public BookletEvent createLoginEvent(BookletContext context)
    {
         // The event always targets DEFAULT_TARGET_URL, never the URL of the failed request.
         return context.getBookletServices().createEvent(33,
            DEFAULT_TARGET_URL, true);
    }

    /** @return the event that opens the login page in the browser booklet */
    public BookletEvent getBrowserBooklet(com.amazon.ebook.framework.booklet.BookletContextSource environment)
    {
        return createLoginEvent(environment.getBookletContext());
    }

    public BookletEvent createLoginRequest(BookletContext context)
    {
        return createLoginEvent(context);
    }

    public BookletEvent getLoginEvent(BookletContext context)
    {
        return createLoginEvent(context);
    }
}
