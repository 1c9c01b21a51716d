package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
* A MouseListener for providing click tracking for images to determine whether
* user has clicked the image.
*/
public final class ImageZoomTracker implements MouseListener {

    /**
     * Associated SDK object.
     */
    private ReaderSDKImpl readerSdk;

    /**
     * Constructor.
     *
     * @param readerSDK
     *            The SDK instance for this Booklet.
     */
    public ImageZoomTracker(ReaderSDKImpl readerSDK) {
        this.readerSdk = readerSDK;
    }

    /**
     * Method invoked when user has clicked the mouse.
     *
     * @param e
     *            invocation event
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        // Restoring is queued rather than done inline, so the panel's listener set is not changed
        // while this click is still being dispatched. The refresh, event and repaint below run at
        // once.
        readerSdk.invokeLater(new Runnable() {
            @Override
            public void run() {
                ((ContentPanel) readerSdk.getReaderUI().getContentPanel()).restoreMouseListeners();
           }
        });
        // Any click ends the zoom. The page model is refreshed and a NEXT_PAGE navigation event is
        // fired before the repaint.
        readerSdk.getReaderUI().refreshContentPanel();
        readerSdk.getEventManager().fireEvent(
                new ReaderNavigationEvent<Book>(readerSdk.getBook(),
                        ReaderNavigationEvent.NavigationType.NEXT_PAGE));
        readerSdk.getReaderUI().getRootComponent().repaint();
        PerformanceLog.logMarker("Dismiss_ImageZoom_PaintEnd");
    }

    /**
     * Method invoked when user has pressed the mouse.
     *
     * @param e
     *            invocation event
     */
    @Override
    public void mousePressed(MouseEvent e) {
    }

    /**
     * Method invoked when user has released the mouse.
     *
     * @param e
     *            invocation event
     */
    @Override
    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Method invoked when user has put the mouse into tracking area.
     *
     * @param e
     *            invocation event
     */
    @Override
    public void mouseEntered(MouseEvent e) {
    }

    /**
     * Method invoked when user has removed the mouse from tracking area.
     *
     * @param e
     *            invocation event
     */
    @Override
    public void mouseExited(MouseEvent e) {
    }
}
