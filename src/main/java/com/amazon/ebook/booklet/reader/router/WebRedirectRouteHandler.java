package com.amazon.ebook.booklet.reader.router;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Map;

/**
 * A redirect to a web page: builds its address from the captured path parts ({0}, {1}, ...) and
 * hands it to the browser.
 */
public class WebRedirectRouteHandler implements RouteHandler {
    private final MessageFormat format;

    public WebRedirectRouteHandler(MessageFormat format) {
        this.format = format;
    }

    public void a(Map parameters, String[] matches) {
        // Capture i fills placeholder {i}. The reader SDK service is fetched from the framework on
        // every call.
        FrameworkUtil.openBrowserUrl(format.format(matches), Framework.getService(ReaderSDK.class));
    }
}
