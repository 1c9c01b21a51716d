/*
 * Rebuilds a share request saved in reading history and replays it through
 * ReaderSharingServiceImpl.restoreShare on the Swing event thread. o copies the saved
 * social-network and resume-from values, and turns saved start and end positions into a SharedText
 * of the current book's words and a saved note into a SharedNote, parsing positions with the
 * current book's PositionFactory. The booklet arrives separately through setBooklet and is
 * consumed and cleared by the posted task, so the two calls share that field and their order
 * matters.
 */
package com.amazon.ebook.readersharing.serviceimpl;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.ui.selection.SelectionReadingStreamsPublisherState;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.SharedContentTypeKey;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.booklet.Booklet;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * A HistoryAdapter.RestoreCommand that re-shows the share dialog when restored from history.
 */
public class RestoreShareDialogCommand implements HistoryAdapter.RestoreCommand {

    /** Error logging */
    private static final Log LOG = Log.uf(RestoreShareDialogCommand.class.getSimpleName());

    /**
     * Shared template for all four position failures; its one field names the exception type.
     */
    private static final LogMessage GET_HISTORY_POSITION_ERROR = new LogMessage("GetHistoryPositionError",
            new String[] { "Exception" });

    /**
     * Named only in the warning logged when no entry point was saved.
     */
    private static final ShareEntryPointEnum DEFAULT_ENTRY_POINT = ShareEntryPointEnum.fcf;

    private final ReaderSDK readerSDK;
    /**
     * Its package-private restoreShare receives the rebuilt request, which ties this class to the
     * same package.
     */
    private final ReaderSharingServiceImpl serviceImpl;

    /**
     * Booklet passed to ReaderSharingServiceImpl's restoreShare() method; cleared after use.
     */
    private Booklet booklet;

    /**
     * Constructor.
     *
     * @param readerSDK The ReaderSDK instance.
     * @param serviceImpl The sharing service.
     */
    public RestoreShareDialogCommand(final ReaderSDK readerSDK, final ReaderSharingServiceImpl serviceImpl) {
        this.readerSDK = readerSDK;
        this.serviceImpl = serviceImpl;
    }

    /**
     * Must be called before the task posted by o runs; that task reads the field then and sets it
     * back to null.
     */
    public void setBooklet(Booklet booklet) {
        this.booklet = booklet;
    }

    public void o(final Map parameters) {
        final Map<Object, Object> sharedContent = new HashMap<Object, Object>();
        // The factory comes from the current book at call time and is fetched even when no entry
        // point was saved.
        final PositionFactory factory = readerSDK.getContentSDK().getPositionFactory(readerSDK.getCurrentBook());

        {
            // These two values keep String keys and pass through unchanged; enforceSharingLimits
            // looks only at the fcV entry, so they never affect the limit check.
            if (parameters.containsKey("SHARE_SELECTED_SOCIAL_NETWORK")) {
                sharedContent.put("SHARE_SELECTED_SOCIAL_NETWORK",
                        parameters.get("SHARE_SELECTED_SOCIAL_NETWORK"));
            }
            if (parameters.containsKey("SHARE_DIALOG_RESUME_FROM")) {
                sharedContent.put("SHARE_DIALOG_RESUME_FROM",
                        parameters.get("SHARE_DIALOG_RESUME_FROM"));
            }
        }

        // The share dialog is only restored when the entry point was saved
        if (parameters.containsKey("ENTRY_POINT_KEY")) {
            final ShareEntryPointEnum entryPoint = ShareEntryPointEnum.rT((String)parameters.get("ENTRY_POINT_KEY"));

            // Only the start key is tested; the end key is read regardless. A parse failure of
            // either position, or of the note position below, returns without posting anything, so
            // the whole restore is dropped, note included.
            if (parameters.containsKey("Shared_Selected_Text_Start_Position_Key")) {
                Position start = null;
                Position end = null;
                try {
                    start = factory.a((String) parameters.get("Shared_Selected_Text_Start_Position_Key"), readerSDK.getCurrentBook());
                    end = factory.a((String) parameters.get("Shared_Selected_Text_End_Position_Key"), readerSDK.getCurrentBook());
                } catch (final InvalidObjectException e) {
                    LOG.logWarning(GET_HISTORY_POSITION_ERROR,
                            new String[] { "InvalidObjectException" }, "Get selection position failed from history", e);
                    return;
                } catch (final IOException e) {
                    LOG.logWarning(GET_HISTORY_POSITION_ERROR,
                            new String[] { "IOException" }, "Get selection position failed from history", e);
                    return;
                }

                readerSDK.getReaderUI().getSelectionDialog().RJ().a(SelectionReadingStreamsPublisherState.dFC);

                // The text is taken fresh from the current book between the two positions, so it
                // follows the book now open rather than any saved text.
                final String text = readerSDK.getCurrentBook().getWords(start, end);
                sharedContent.put(SharedContentTypeKey.fcV, new SharedText(text, start, end));
            }

            if (parameters.containsKey("Shared_Note_Text_Key")) {
                // anchor stays null when no note position was saved, and SharedNote receives that
                // null.
                final String note = (String) parameters.get("Shared_Note_Text_Key");
                // We saved the position of the annotation, if present...
                Position anchor = null;
                try {
                    if (parameters.containsKey("Shared_Note_Text_Position_Key")) {
                        anchor = factory.a((String) parameters.get("Shared_Note_Text_Position_Key"), readerSDK.getCurrentBook());
                    }
                } catch (final InvalidObjectException e) {
                    LOG.logWarning(GET_HISTORY_POSITION_ERROR,
                            new String[] { "InvalidObjectException" }, "Get note position failed from history", e);
                    return;
                } catch (final IOException e) {
                    LOG.logWarning(GET_HISTORY_POSITION_ERROR,
                            new String[] { "IOException" }, "Get note position failed from history", e);
                    return;
                }

                readerSDK.getReaderUI().getSelectionDialog().RJ().a(SelectionReadingStreamsPublisherState.dFC);

                sharedContent.put(SharedContentTypeKey.fcU, new SharedNote(note, anchor));
            }

            // sharedContent and entryPoint are captured as they stand now; one map may carry both
            // a selection and a note.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // Runs later on the EDT and reads the booklet field at that moment. A call to
                    // setBooklet() before this runs replaces the booklet used here.
                    serviceImpl.restoreShare(booklet, readerSDK.getCurrentBook(), sharedContent, entryPoint);
                    // Cleared after use, so a later restore relies on a fresh setBooklet call.
                    booklet = null;
                }
            });
        } else {
            LOG.warning("No entry point information was saved. Defaulting to " + DEFAULT_ENTRY_POINT.name());
            final ShareEntryPointEnum entryPoint = DEFAULT_ENTRY_POINT;
        }
    }

}
