// Stand-in for the device's application utility library: header helpers (progress spinner).
package com.amazon.kindle.apps.util;

import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;

public class ChromeUtils {
    public static void ei(String p0, String p1) { }
    /** Starts the header's progress spinner for the client. */
    public static void showProgressIndicator(BookletContext context, String clientName) {
        ChromeHeaderBar bar = context == null ? null : context.getService(ChromeHeaderBar.class);
        if (bar != null) {
            try {
                bar.startSpinner(clientName, 0, 0);
            } catch (ChromeException e) {
                // No spinner is shown.
            }
        }
    }

    public static void a(BookletContext context, String clientName) { showProgressIndicator(context, clientName); }

    /** Stops the header's progress spinner of the client. */
    public static void hideProgressIndicator(BookletContext context, String clientName) {
        ChromeHeaderBar bar = context == null ? null : context.getService(ChromeHeaderBar.class);
        if (bar != null) {
            try {
                bar.zA(clientName);
            } catch (ChromeException e) {
                // The spinner stays as it was.
            }
        }
    }

}
