/*
 * Turns a matched route into an application launch. The captured path parts fill the format's
 * numbered placeholders, the text is parsed as a URI, and the booklet services launch it. Failures
 * are logged, never thrown, so routing still reports the path as handled.
 */
package com.amazon.ebook.booklet.reader.router;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.booklet.BookletException;
import com.amazon.kindle.booklet.BookletServices;
import com.amazon.kindle.restricted.runtime.Framework;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

/**
 * A redirect to an application: builds its address from the captured path parts ({0}, {1}, ...)
 * and launches it through the booklet services.
 */
public class AppRedirectRouteHandler implements RouteHandler {
    private static final Log LOG = Log.getLogger("AppRedirectRouteHandler");

    private final MessageFormat format;

    public AppRedirectRouteHandler(MessageFormat format) {
        this.format = format;
    }

    public void a(Map parameters, String[] matches) {
        // The service is looked up on every call rather than kept in a field.
        BookletServices booklets = Framework.getService(BookletServices.class);
        try {
            // Only the captured parts reach the format; the caller's parameters are not passed on.
            booklets.launchBooklet(null, new URI(format.format(matches)), null);
        } catch (URISyntaxException e) {
            LOG.logFailure(Log.EXCEPTION_MESSAGE, null, null, e);
        } catch (BookletException e) {
            LOG.logFailure(Log.EXCEPTION_MESSAGE, null, null, e);
        }
    }
}
