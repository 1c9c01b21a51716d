/*
 * Drives the shared header bar, obtained from the framework on each call, to show a spinner or a
 * label. Every call identifies itself with this class's name string, and any ChromeException is
 * logged rather than propagated to the caller.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ResourceBundle;

/**
 * Functions in the UI for the Spinner. Has APIs to start the
 * spinner and to clear, set and show header labels.
 */
public class SpinnerUIHelper
{
    private static final Log LOG = Log.getLog(SpinnerUIHelper.class.getSimpleName());

    public void showSpinner(String label)
    {
        ResourceBundle stringResource = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");
        // The bundle stores the timeout as an Integer object, not as a string.
        int spinnerTimeout = ((Integer) stringResource.getObject("spinner.timeout")).intValue();

        ChromeHeaderBar header = Framework.getService(ChromeHeaderBar.class);
        try {
            header.startSpinner(this.getClass().toString(), spinnerTimeout, 0, label, true);
        } catch (ChromeException e) {
            LOG.error("Spinner failed to start", e);
        }
    }

    public void clearHeader()
    {
        // Clearing sets a null label through the same path as setHeader.
        setHeader(null);
    }

    public void setHeader(String label)
    {
        ChromeHeaderBar header = Framework.getService(ChromeHeaderBar.class);
        try {
            header.setHeaderLabel(this.getClass().toString(), label);
        } catch (ChromeException e) {
            LOG.error("Could not invoke header due to Exception", e);
        }
    }

    public void showHeader(String label)
    {
        ChromeHeaderBar header = Framework.getService(ChromeHeaderBar.class);
        try {
            // The label is set before it is shown, so the header holds the text when it becomes
            // visible.
            header.setHeaderLabel(this.getClass().toString(), label);
            header.showHeaderLabel(this.getClass().toString(), label, true);
        } catch (ChromeException e) {
            LOG.error("Could not invoke header due to Exception", e);
        }
    }
}
