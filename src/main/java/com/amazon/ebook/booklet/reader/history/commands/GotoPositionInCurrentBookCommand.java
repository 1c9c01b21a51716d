package com.amazon.ebook.booklet.reader.history.commands;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;

/**
 * This class is a java representation of a goto command that happened within a given book
 */
public class GotoPositionInCurrentBookCommand extends
        BackStackIntegratedAppLauncher.InternalAppCommand {

    /**
     * The SDK of the reader.
     */
    private final ReaderSDK readerSdk;
    /**
     * The Position working within a given book to go to
     */
    private final Position position;

    /**
     * Create a new goto command to go to a position within a book
     *
     * @param readerSdk ReaderSDK SDK of the reader opened.
     * @param position  Position to goto within the book
     */
    public GotoPositionInCurrentBookCommand(final ReaderSDK readerSdk, final Position position) {
        this.readerSdk = readerSdk;
        this.position = position;
    }

    @Override
    public void execute() {
        // The work is queued through invokeLater rather than run on the caller's thread, so the
        // navigation happens asynchronously after execute returns.
        readerSdk.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Selection is cleared before jumping, so no stale selection from the old position
                // survives the move.
                readerSdk.getSelectionManager().clearSelection();
                readerSdk.getNavigator().gotoPosition(position);
                ReaderUI readerUI = readerSdk.getReaderUI();
                // Overlays are closed after navigation and the UI refreshed last, so the redraw
                // shows the new position without overlays.
                readerUI.closeOverlays();
                readerUI.refresh();
            }
        });
    }

}
