package com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog.feedback;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.util.odot.FeedbackOdotMessage;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.util.log.Log;

import java.util.Date;
import java.util.Locale;

/**
 * Controller for the send feedback dialog. Displays the dialog and sends an ODOT
 * feedback message if the user submits.
 */
public class SendFeedbackDialogController {

    private static final Log LOG = Log.getLogger("SendFeedbackDialogController");

    private final SendFeedbackDialog dialog;

    /**
     * Creates a new instance of {@code SendFeedbackDialogController}.
     * 
     */
    public SendFeedbackDialogController(final ResourceLoader resourceLoader) {
        dialog = new SendFeedbackDialog(this, resourceLoader);
    }

    /**
     * Creates a new instance of {@code SendFeedbackDialogController} with the given dialog.
     * 
     * @param dialog injectable dialog instance
     */
    protected SendFeedbackDialogController(final SendFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Shows the dialog.
     */
    public void open() {
        dialog.postDialog();
    }

    public void showDialog() {
        open();
    }

    /**
     * Cancel button handler.
     */
    protected void cancel() {
        dialog.closeDialog();
    }

    /**
     * Submit handler that creates and sends a feedback message via ODOT.
     * 
     * @param text the text that the user input
     * @param useful true when the user responds yes
     * @param notUseful true when the user responds no
     * @param portrait true if we are in portrait mode
     * @param dateTime the time the event was created
     */
    protected void submit(final String text, final boolean useful, final boolean notUseful, final boolean portrait,
            final Date dateTime) {

        // make sure the user did not select yes and no
        if (useful && notUseful) {
            // The dialog is closed without sending, so an impossible yes-and-no state never
            // reaches the message.
            LOG.error("The user should not be able to select both the 'yes' and the 'no' feedback options.");
            dialog.closeDialog();
            return;
        }

        if (Log.isDebugEnabled()) {
            LOG.debug("Sending feedback ODOT message.");
        }

        // get the current book's metadata
        final BookMetadata metadata = Xray.readerSdk.getCurrentBook().getMetadata();

        // create and send the ODOT message
        new FeedbackOdotMessage(metadata.getASIN(), metadata.getGUID(), text, new Long(dateTime.getTime()),
                portrait ? "Portrait" : "Landscape", new Boolean(useful), Locale.getDefault().getLanguage()).send();


        // The dialog closes after every send, so one dialog handles one submission.
        dialog.closeDialog();
    }

}
