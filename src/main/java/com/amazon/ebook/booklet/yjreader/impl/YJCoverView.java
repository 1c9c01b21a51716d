/*
 * Draws the current book's large cover centred horizontally at the top of the view, and leaves the
 * cover on a tap or on the key that points forward in the book's reading direction. A loaded image
 * is held in a soft reference together with the bounds it was loaded for, so repaints at the same
 * size reuse it until memory pressure clears it or a book closes. The constructor wires the
 * gesture dispatcher, the key and tap actions and the close-book handler.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.lang.ref.SoftReference;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;

public class YJCoverView extends ReaderUIContext implements CloseBookHandler<Book> {
    private static final Log LOG = Log.getLogger("YJCoverView");

    /**
     * The name of the cover view.
     */
    private static final String COVER_VIEW_NAME = "yj_cover_view";

    /**
     * Supplies the book to paint and the book view whose screen info is refreshed before each
     * paint.
     */
    private final YJBookController bookController;
    /**
     * Gesture dispatcher to handle touch events.
     */
    private GestureDispatcher gestureDispatcher;

    /**
     * Cached cover image.
     */
    private SoftReference coverImageCache;

    /**
     * Dimensions of the cached bounds
     */
    private Dimension cachedBounds;

    /**
     * Constructs a new {@link YJCoverView}.
     *
     * @param bookController
     *         - the controller of the book being shown.
     */
    public YJCoverView(final YJBookController bookController) {
        super(bookController.getReaderSDK());
        this.bookController = bookController;

        //Set this to visible. Yes, this is done automatically I believe, but just in case.
        this.setFocusable(true);
        this.requestFocusInWindow();
        this.setVisible(true);

        gestureDispatcher = new GestureDispatcher();
        this.addMouseListener(gestureDispatcher);

        final ActionMap actionMap = getActionMap();
        // Both directions share one action, which advances only for the direction that is forward
        // for the current book.
        actionMap.put("west", new KeyNavigationAction());
        actionMap.put("east", new KeyNavigationAction());
        actionMap.put("tap", new TapAction());
        
        // Registers this view so that closing a book drops the cached cover.
        readerSDK.getEventManager().addCloseBookHandler(this);
    }

    @Override
    public String getName() {
        return COVER_VIEW_NAME;
    }

    /**
     * Without a book navigator this only logs, and the cover view stays in place.
     */
    public void openNavigator() {
        if (readerSDK.getBookNavigator() != null) {
            readerSDK.getBookNavigator().navigateTo(1);
            readerSDK.getViewManager().resetViews();
            readerSDK.getViewManager().removeView(YJCoverView.this);
        } else {
            LOG.warning("ReaderSDK Book Navigator is not available.");
        }
    }

    public void reloadCover() {
        refreshView();
    }

    @Override
    protected void paintComponent(final Graphics g) {
        final Book
                book =
                bookController.getCurrentBook();
        if (book == null) {
            LOG.error("cannot find the current book");
            return;
        }

        // Runs on every paint, even when the cover is not drawn; the cast requires the
        // controller's view to be a YJBookView.
        YJBookView bkView = (YJBookView) this.bookController.getBookView();
        bkView.updateScreenInfo();

        final YJBookMetaData
                metadata =
                (YJBookMetaData) book.getMetaData();
        if (metadata.hasLargeCover()) {
            //We need the current view's width/height
            int width = this.getBounds().width;
            int height = this.getBounds().height;
            final Dimension bounds = new Dimension(width, height);

            Image image = null;
            boolean needLoadCover = true;
            // A hit needs equal bounds and a referent not yet cleared; after a resize from 600x800
            // to 800x600 the image is reloaded.
            if (bounds.equals(cachedBounds) && coverImageCache != null) {
                image = (Image) coverImageCache.get();
                if (image != null) {
                    needLoadCover = false;
                }
            }

            if (needLoadCover) {
                // Loading also replaces the cached image and its bounds.
                image = loadCoverImage(metadata, bounds);
            }

            if (image != null) {
                final int imageID = 0;
                // The tracker blocks this paint until the image is fully loaded, so its width is
                // known before drawing.
                synchronized (this) {
                    final MediaTracker tracker = new MediaTracker(new Component() {
                    });
                    tracker.addImage(image, imageID);
                    final int imageWidth;
                    try {
                        tracker.waitForID(imageID);
                        imageWidth = image.getWidth(null);
                        // Centres horizontally: a 600-wide view and a 500-wide image give x = (600
                        // - 500) / 2 = 50.
                        g.drawImage(image, (width - imageWidth) / 2, 0, null);
                    }
                    catch (final InterruptedException e) {
                        // An interruption skips drawing for this paint only.
                        LOG.error("Interrupted exception occurred", e);
                    }
                    finally {
                        // Removes the image from the tracker after every wait, whether it
                        // succeeded or not.
                        tracker.removeImage(image, imageID);
                    }
                }
            }
        }
        else {
            LOG.error("cannot drawLargeCover because the current book does not have a large cover");
        }
    }

    /**
     * Defers showing the cover image to a later event, so the cover image load can happen while
     * the rendering happens.
     */
    public void showCoverLater() {
        // Rendering is enabled and performed in a later event, so loading the cover can overlap
        // rendering.
        readerSDK.invokeLater(new Runnable() {

            public void run() {
                readerSDK.getViewManager().setRenderingEnabled(true);

                //We should now render things.
                readerSDK.getViewManager().render();
            }
        });
    }

    private void advancePage(){
        // The view is refreshed before leaving the cover.
        refreshView();
        //This should automatically set the cover view to the correct page. In this case, either the first page or the
        // last page
        readerSDK.getViewManager().leaveCover();
    }

    private class KeyNavigationAction extends AbstractAction {
        @Override
        public void actionPerformed(final ActionEvent e) {
            final Book
                    book =
                    readerSDK.getCurrentBook();
            // Right-to-left books advance on west and left-to-right books on east; the other key
            // does nothing.
            if (book != null && (book.isRightToLeft() && e.getActionCommand().equals("west") ||
                                 !book.isRightToLeft() && e.getActionCommand().equals("east"))) {
                advancePage();
            }
        }
    }

    /**
     * Given gestures are used to page, go to the next page with tap actions
     */
    private class TapAction extends AbstractAction {
        @Override
        public void actionPerformed(final ActionEvent e) {
            // Gestures raised by keyboard acceleration are ignored.
            if (FrameworkUtil.isAcceleratedEvent(readerSDK, (GestureEvent) e)) {
                // Return if it was a keyboard accelerated event.
                return;
            }
            advancePage();
        }
    }

    @Override
    public boolean isTapEnabled() {
        return true;
    }

    @Override
    public boolean isPinchEnabled() {
        return false;
    }
    
    public void handleCloseBook(Book book, boolean evicted) {
        // Only YJBook instances clear the cache, and any closing YJBook clears it, not only the
        // one shown.
        if(book == null || !(book instanceof YJBook)) {
            return;
        }
        // Nothing cached means there is nothing to clear.
        if(coverImageCache == null) {
            return;
        }
        coverImageCache = null;
        cachedBounds = null;
    }

    /**
     * Adapts the commons close-book callback; the cast assumes the IBook is a Book.
     */
    public void onCloseBook(IBook book, boolean evicted) {
        handleCloseBook((Book)book, evicted);
    }

    /**
     * Loads the cover image.
     *
     * @param metadata
     *         The metadata.
     * @param bounds
     *         The bounds of the image
     *
     * @return The image.
     */
    private Image loadCoverImage(final YJBookMetaData metadata, final Dimension bounds) {
        Image image;
        if (metadata == null || bounds == null) {
            LOG.error("Cannot cache cover for a null book or bounds");
            return null;
        }

        if (metadata.hasLargeCover()) {
            // A null image leaves the existing cache untouched.
            image = metadata.getCoverImage(bounds);
            if (image == null) {
                return null;
            }
            else {
                // An existing cache is replaced, not merged.
                if (coverImageCache != null) {
                    LOG.warning("Cover image cache is not null - replacing it with the new cover image anyway");
                }
                coverImageCache = new SoftReference(image);
                // Stores a copy of the bounds, so later changes to the caller's Dimension cannot
                // change the cache key.
                cachedBounds = new Dimension(bounds);
                return image;
            }
        }
        else {
            LOG.info("Book does not have a big cover art");
            return null;
        }
    }

}
