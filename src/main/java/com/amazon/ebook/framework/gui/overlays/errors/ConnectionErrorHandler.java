package com.amazon.ebook.framework.gui.overlays.errors;

import com.amazon.ebook.framework.device.comm.Submission;
import com.amazon.ebook.framework.gui.foundation.Alert;

/** Shows the error a server sent back with a failed request. */
public final class ConnectionErrorHandler {

    private ConnectionErrorHandler() {
    }

    /** @return true when an error alert was shown for the server's error data */
    public static boolean handleError(Submission errorData, com.amazon.ebook.framework.Booklet context) {
        // With no error data or no message, nothing is shown and false tells the caller.
        if (errorData == null || errorData.getMessage() == null) {
            return false;
        }
        // context must not be null once there is a message to show.
        context.getBookletContext().getUIManager().showAlert(new Alert(errorData.getMessage(), 0));
        return true;
    }
}
