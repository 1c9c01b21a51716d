// Stand-in for the device's connection-error overlays: shows no server-specific error, so callers fall back to their own alert.
package com.amazon.ebook.framework.gui.overlays.errors;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.device.comm.Submission;

public final class ConnectionErrorHandler {

    private ConnectionErrorHandler() {
    }

    /** @return true when an error overlay was shown for the server's error data; never here */
    public static boolean handleError(Submission errorData, com.amazon.ebook.framework.Booklet context) {
        return false;
    }
}
