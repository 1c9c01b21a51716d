package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.control.util.TransferUtils;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;

/**
 * This listen to onetap download trigger and initiate download and dismiss event
 */
public class OneTapDownloadListener implements LipcEventListener {
    /**
     * Logger to be used when logging events are posted to the log file
     */
    private static final Log LOG = Log.getLogger("OneTapDownloadListener");
    /**
     * Lipc Target of KAF
     */
    private LipcTarget kafTarget;
    /**
     * Lipc event name of one tap download triggered
     */
    private static final String ONE_TAP_TRIGGERED_EVENT = "oneTapDownloadTriggerred";
    /**
     * Lipc event name of one tap download dialog dismissed
     */
    private static final String ONE_TAP_DISMISSED_EVENT = "oneTapDownloadDialogDismissed";

    /**
     * Constructor
     */
    public OneTapDownloadListener() {
        // Registering listener
        // to KAF
        try {
            // If this lookup or the registration throws LipcException, the error is logged and the
            // listener stays unregistered with no retry.
            kafTarget = LipcService.getInstance().getDefaultSource().getTarget("com.torvolor.kaf");
            kafTarget.addLipcEventListener(this);
        } catch (LipcException e) {
            LOG.error("Failure in registering OneTapDownloadListener");
        }
    }

    /**
     * Handle the onLipcEvent method of LipcEventListener. Marks or unmarks the book
     * whose one tap download was triggered or dismissed.
     *
     * @param event
     *            the received LIPC event
     */
    @Override
    public void onLipcEvent(LipcEvent event) {

        // Both events carry the book's two identifiers as arguments 0 and 1, which are combined
        // into the book key.
        if (ONE_TAP_TRIGGERED_EVENT.equals(event.getEventName())) {
            String bookKey = TransferUtils.getBookKey(((String)event.getArg(0)), ((String) event.getArg(1)));
            if (bookKey != null) {
                // Marks the book as download-initiated so it is not cached at ReadyToOpen; the
                // dismiss event below removes the mark again.
                ReaderUtils.addDownloadInitiatedBook(bookKey);
            }

            LOG.info("Recieved download iniated request to avoid cache at ReadyToOpen " + bookKey);
        } else if (ONE_TAP_DISMISSED_EVENT.equals(event.getEventName())) {
            String bookKey = TransferUtils.getBookKey(((String) event.getArg(0)), ((String) event.getArg(1)));
            if (bookKey != null) {
                ReaderUtils.removeDownloadInitiatedBook(bookKey);
            }

            LOG.info("Recieved remove entry to avoid cache at ReadyToOpen " + bookKey);
        }
    }

}
