/*
 * Shows a book's large cover as a full view, and leaves it for the navigated view on a tap, on a
 * navigation command in the reading direction, or on a page-down whisper-touch press. showCover
 * moves the navigator to 0 percent and asks the view manager to show this view. paintComponent
 * draws the cover centered horizontally, reusing a soft-referenced image while the view size is
 * unchanged and loading a new one otherwise. The cache is cleared when a book closes, through the
 * close-book handler registered in the constructor.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.lang.ref.SoftReference;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;

/**
 * The cover view for mobile reader.
 * 
 */
public class HTMLCoverView extends ReaderUIContext implements CloseBookHandler<Book>
{
    private static final Log LOG = Log.getLogger("HTMLCoverView");

    /**
     * Handles the "tap" action: the SDK's gesture handling gets the first chance, and only a tap
     * it does not consume turns past the cover.
     */
    private class TapAction extends AbstractAction {
        
        public void actionPerformed(final ActionEvent evt) {
            // Assumes the event delivered for "tap" is a GestureEvent; any other event type throws
            // ClassCastException here.
            GestureEvent gev = (GestureEvent)(Object)evt;
            if (FrameworkUtil.handleGesture(readerSdk, gev)) {
                return;
            }
            
            turnPage();
        }
    }

    /**
     * Turns the page only for the command that moves forward in the book's direction, "west" for
     * right-to-left books and "east" otherwise, and does nothing while no book is open.
     */
    private class NavigationAction extends AbstractAction {
        public void actionPerformed(final ActionEvent evt) {
            Book book = readerSdk.getBook();
            if (book == null) return;

            if (book.isRightToLeft() ? (evt.getActionCommand().equals("west")) : (evt.getActionCommand().equals("east"))) {
                turnPage();
            }
        }
    }

    private final HTMLBookController bookController;

    private final static String VIEW_NAME = "html_cover_view";
    private GestureDispatcher gestureDispatcher;
    /**
     * Soft reference to the last loaded cover, so the garbage collector may drop it under memory
     * pressure; loadCover sets it together with cachedCoverSize and clearCoverCache clears both
     * together.
     */
    private SoftReference coverImageCache;
    /**
     * Size of the view the cached image was loaded for; a paint at any other size loads the cover
     * again.
     */
    private Dimension cachedCoverSize;

    /**
     * Construct a new <code>HTMLCoverView</code> object.
     */
    public HTMLCoverView(HTMLBookController controller)
    {
        super(controller.getReaderSdk());
        this.bookController = controller;

        // add all the GUI components
        setFocusable(true);
        requestFocusInWindow();
        setVisible(true);
        
        gestureDispatcher = new GestureDispatcher();
        addMouseListener(gestureDispatcher);
        
        ActionMap actions = getActionMap();
        // NavigationAction is put under both direction keys and tells them apart by the event's
        // action command, which it compares against these same strings.
        actions.put("west", new NavigationAction());
        actions.put("east", new NavigationAction());
        actions.put("tap", new TapAction());

        // Registration lets onCloseBook drop the cached cover when the book closes.
        readerSdk.getEventManager().registerCloseBookHandler(this);
    }

    /**
     * Returns the name of this view.
     */
    public String getName() 
    {
        return VIEW_NAME;
    }

    public void showCover()
    {
        // Without a navigator the cover cannot be placed at the book's start, so nothing is shown
        // and only a warning is logged.
        if (readerSdk.getNavigator() != null) {
            // Moves to the start of the book before the view is shown; reportAccessibility then
            // reads isLastPage from that position.
            readerSdk.getNavigator().goToPercent(0);
            readerSdk.getViewManager().prepareShow();
            readerSdk.getViewManager().show(this);
            reportAccessibility();
        } else {
            LOG.warning("ReaderSDK Book Navigator is not available.");
        }
    }

    public void dismissCover()
    {
        // Unlike turnPage, this deactivates and signals the page ready without asking the view
        // manager to show the navigated view.
        deactivate();
        readerSdk.getViewManager().pageReady();
    }
    
    protected void paintComponent(java.awt.Graphics g)
    {
        // Each step that cannot proceed (no book, no large cover, no image loaded) returns without
        // drawing anything.
        Book book = bookController.getBook();
        Image img = null;
        if (book == null) {
            LOG.error("cannot find the current book");
            return;
        }
        ((HTMLBookView)bookController.getBookView()).preparePaint();

        HTMLBookMetaData metadata = (HTMLBookMetaData) book.getMetaData();
        if (!metadata.hasLargeCover()) {
            LOG.error("cannot drawLargeCover because the current book does not have a large cover");
            return;
        }

        int width = this.getBounds().width;
        Dimension currentSize = new Dimension(width, this.getBounds().height);
        boolean reuseImage = false;
        // The cached image is reused only when the bounds equal the size it was loaded at and the
        // soft reference still holds it; e.g. bounds changing from 600x800 to 800x600 force a
        // reload.
        if (currentSize.equals(cachedCoverSize)) {
            if (coverImageCache != null) {
                img = (Image) coverImageCache.get();
                if (img != null) {
                    reuseImage = true;
                }
            }
        }

        if (!reuseImage) {
            img = loadCover(metadata, currentSize);
        }

        if (img == null) {
            // if unable to load cover image.
            return;
        }

        // Holds this view's monitor while the tracker blocks, so two paints on this view do not
        // wait at the same time.
        synchronized(this) {
            // Create a component that can observe the image. The ImageObserver
            // interface is tricky to implement, so we'll use a Component
            // instead. Just use an anonymous subclass of Component.
            int id     = 0;
            Component c = new Component() {};      // Anonymous class
            // Load the specified image
            MediaTracker tracker = new MediaTracker(c);
            tracker.addImage(img, id);
            try {
                // Block and wait for the image to load. After this call
                // returns, all sizing information for the image will be
                // available to us.
                tracker.waitForID(id);
                // Get the width of the image
                int iw = img.getWidth(null);

                // draw image
                g.drawImage (img, (width - iw)/2, 0, null);
            }
            catch(InterruptedException e) {
                // An interruption while waiting skips the draw; the exception goes to standard
                // error rather than to LOG.
                System.err.println(e);
            }
            finally {
                // The image is removed from the throwaway tracker whatever happens; setting img to
                // null affects only the local, and the soft cache still refers to the image.
                tracker.removeImage(img, id);
                img = null;
            }
        }
    }

    /**
     * Queues the three view-manager calls as one task to run later, in this order.
     */
    public void scheduleReset()
    {
        // Invoke later to enable touch event when page 1 is ready to be displayed
        readerSdk.invokeLater(new Runnable () {
            public void run() {
                readerSdk.getViewManager().pageReady();
                readerSdk.getViewManager().setReceiver(true);  // true -> shouldsetReceiver
                readerSdk.getViewManager().resetViewOffset(); // reset the view horizontal offset and vertical offset
            }});

    }

    /**
     * Deactivates this view first, then asks the view manager to show the navigated view.
     */
    private void turnPage()
    {
        deactivate();

        readerSdk.getViewManager().showNavigatedView();
    }

    public boolean isNavigable()
    {
        return true;
    }

    public boolean isCoverLocked()
    {
        return false;
    }

    /**
     * Returns early for null or non-HTMLBook books and when nothing is cached; otherwise both the
     * image reference and its size are cleared, so the next paint loads the cover again.
     */
    public void clearCoverCache(Book book, boolean orientationChange)
    {
        if (book == null || !(book instanceof HTMLBook)) {
            // We currently only work on mobi books.
            return;
        }

        if (coverImageCache == null)
            return;

        coverImageCache = null; 
        cachedCoverSize = null;
    }

    /**
     * Asks the metadata for a cover image for targetSize; on success it replaces the cache and
     * records a copy of the size, and on any failure it returns null and leaves the cache as it
     * was.
     */
    private Image loadCover(HTMLBookMetaData metadata, Dimension targetSize)
    {
        Image img = null;
        if (metadata == null || targetSize == null) {
            LOG.error("Cannot cache cover for a null book or bounds");
            return img;
        }

        if (!metadata.hasLargeCover()) {
            LOG.info("Book does not have a big cover art");
            return img;
        }

        img = metadata.getCoverImage(targetSize);
        if (img != null) {

            if (coverImageCache != null) {
                LOG.warning("Cover image cache is not null - replacing it with the new cover image anyway");
            }

            coverImageCache = new SoftReference(img);
            cachedCoverSize = new Dimension(targetSize); // defensive copy
            return img;
        }
        return img;
    }    
    
    public WhisperTouchModesEnum getWhisperTouchMode() {
        return WhisperTouchModesEnum.COVER;
    }

    public void onWhisperTouch(WhisperTouchEvent whisperTouchEvent) {
        // page-down key code, key-pressed event id
        if (whisperTouchEvent.getKeyCode() == 34) {
            // Only the pressed event of that key turns the page; its other event ids and all other
            // keys are ignored.
            if (whisperTouchEvent.getID() == 401) {
                turnPage();
            } 
        }
    }    

    /**
     * Besides the general accessibility update, it records whether a next page exists; the
     * navigator must be non-null here, which showCover checks before calling.
     */
    private void reportAccessibility() {
        ReaderAccessibilityUtils.updateAccessibility(this, readerSdk, true, true);
        AccessibleUtils.addAccessDataEntry(this, "Is_Next_Page_Available", !readerSdk.getNavigator().isLastPage());
    }

    /**
     * Forwards to clearCoverCache; the cast assumes the closed IBook is a Book.
     */
    public void onCloseBook(IBook book, boolean notRemove)
    {
        clearCoverCache((Book)book, notRemove);
    }



    public void display() {
        showCover();
    }
}
