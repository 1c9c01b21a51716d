/*
 * Renders the current book's big cover art as a reader view, centered horizontally at the top, and
 * goes back to the previous view on a west key, a tap not handled elsewhere, or a whisper-touch
 * event with one specific key code and id. The cover image is held through a soft reference
 * together with the size it was built for. Showing a book pre-builds the image at screen size.
 * Painting reuses it when the view size matches and rebuilds it otherwise. Closing a book resets
 * the image and drops it.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.mobireader.impl.drawing.CoverArtImageFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPGraphics;
import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPImage;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.mobipocket.common.library.reader.BookItem;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.lang.ref.SoftReference;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;

/**
 * This class implements ReaderUIContext to render the cover art of the current book.
 */
public class MobiBookCoverView extends ReaderUIContext implements CloseBookHandler<Book>,
    ShownBookHandler<Book> {

    private static final Log LOG = Log.getLogger("MobiBookCoverView");
    private static final String VIEW_NAME = "mobi_cover_view";
    private GestureDispatcher gestureDispatcher;
    private CoverArtImageFactory imageFactory;
    private PBPGraphics graphics;
    /**
     * Soft reference to the last built cover image, so the garbage collector may clear it under
     * memory pressure; readers must null-check both the reference and the result of get().
     */
    private SoftReference cachedImage;

    /**
     * Size the cached image was built for; a cache hit requires it to equal the requested size, so
     * it is always set and cleared together with cachedImage.
     */
    private Dimension cachedSize;

    /**
     * Constructor.
     */
    public MobiBookCoverView(ReaderSDK sdk, PBPGraphics graphics,
        CoverArtImageFactory imageFactory) {
        super(sdk);
        this.imageFactory = imageFactory;
        this.graphics = graphics;

        setFocusable(true);
        requestFocusInWindow();
        setVisible(true);
        gestureDispatcher = new GestureDispatcher();
        addMouseListener(gestureDispatcher);

        ActionMap actionMap = getActionMap();

        actionMap.put("west", new WestKeyAction());

        actionMap.put("tap", new TapAction());

        // Registration on the event bus is how onBookShown and onBookClosed below reach this view,
        // driving the pre-cache and the release of the cover.
        sdk.getEventBus().register(this);
    }

    public String getName() {
        return VIEW_NAME;
    }

    /**
     * Show this view at the first page and update its accessibility data.
     */
    public void activate() {
        // The page index is reset before activation, so the next-page flag that
        // updateAccessibility reads afterwards reflects the first page.
        sdk.getPageNavigator().setPageIndex(0);
        sdk.getReaderUI().clearOverlays();
        sdk.getReaderUI().setActiveContext(this);
        updateAccessibility();
    }

    public void dismiss() {
        deactivate();
    }

    /**
     * Paint the cover art of the current book, centered horizontally.
     */
    protected void paintComponent(final Graphics graphics) {
        // Cast without a check, so this view requires the current book to be a MobiBook.
        MobiBook book = (MobiBook) sdk.getCurrentBook();

        BookItem bookItem = book.getBookItem();
        if (bookItem == null) {
            LOG.error("cannot find the current book");
            return;
        }

        if (bookItem.hasBigCoverArt()) {
            PBPImage image = null;
            boolean cached;

            // Check if the image is already cached
            cached = false;
            // The cache key here is the view's own size, while cacheCoverForBook uses the screen
            // size; if the view is smaller than the screen the sizes differ and the image is
            // rebuilt at view size.
            Dimension size = getSize();
            if (size.equals(cachedSize) && cachedImage != null) {
                // The soft reference may already be cleared, in which case get() returns null and
                // the image is rebuilt below.
                image = (PBPImage) cachedImage.get();
                if (image != null) {
                    cached = true;
                }
            }

            if (!cached) {
                image = cacheCoverImage(bookItem, size);
            }

            if (image != null) {
                int width = getBounds().width;
                // Centering example: a 600-pixel-wide view and a 500-pixel-wide image give xCoord
                // (600 - 500) / 2 = 50; an image wider than the view gives a negative offset.
                int xCoord = (width - image.getWidth()) / 2;
                sdk.getReaderUI().clearOverlays();

                // The shared graphics wrapper is first pointed at this paint's Graphics and then
                // drawn through; holding the lock on this view keeps the two steps together for
                // any other code synchronized on it.
                synchronized (this) {
                    this.graphics.setGraphics(graphics);
                    this.graphics.drawImage(image, xCoord, 0);
                }
            }
        } else {
            LOG.error("cannot drawLargeCover because the current book does not have a large cover");
        }
    }

    /**
     * Dismiss this view and go back.
     */
    private void goBack() {
        deactivate();
        sdk.getReaderUI().goBack();
    }

    public boolean isCacheable() {
        return true;
    }

    public boolean isScrollable() {
        return false;
    }

    public void refreshLater() {
        // Invalidate, repaint flag and refresh run together later on the SDK's queue rather than
        // in the caller's thread.
        sdk.invokeLater(new Runnable() {

            public void run() {
                sdk.getReaderUI().invalidateView();
                sdk.getReaderUI().setRepaintNeeded(true);
                sdk.getReaderUI().refreshView();
            }

        });
    }

    /**
     * Clear out whatever the cache map has stored.
     *
     * @param book the given book to remove the cache for
     * @param layoutHasChanged whether the layout has changed
     */
    public void clearCache(final Book book, final boolean layoutHasChanged) {
        // Only MobiBook instances have a cover cached here; the layoutHasChanged flag does not
        // change what is cleared.
        if ((book == null) || !(book instanceof MobiBook)) {
            return;
        }

        if (cachedImage == null) {
            return;
        }

        PBPImage image = (PBPImage) cachedImage.get();
        if (image != null) {
            // The image is reset before the reference is dropped, so its state is released now
            // rather than whenever the soft reference is collected.
            image.reset();
        }

        cachedImage = null;
        cachedSize = null;

    }

    /**
     * Cache the cover art image of the given book if it is not cached yet.
     *
     * @param book the book to cache its cover art
     */
    public void cacheCoverForBook(final Book book) {
        if ((book == null) || !(book instanceof MobiBook)) {
            return;
        }

        // Pre-caching uses the full screen size, so paintComponent reuses this image only when the
        // view's size equals the screen size.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // Skips the rebuild only when the size matches and the soft reference still holds an
        // image.
        if (screenSize.equals(cachedSize) && cachedImage != null
            && cachedImage.get() != null) {
            LOG.info("Image already cached - Not caching again in SHOWN_BOOK_EVENT");
            return;
        }

        cacheCoverImage(((MobiBook) book).getBookItem(), screenSize);
    }

    public int getFlipDuration() {
        return 200;
    }

    public long getLastUpdateTime() {
        return 0;
    }

    /**
     * Helper method for caching Cover Art Image for the given book and bounds. An already cached
     * image is replaced by the new one.
     *
     * @param bookItem the given book to get the Cover Art image
     * @param bounds dimensions to be used to calculate height and width
     * @return the saved image
     */
    private PBPImage cacheCoverImage(final BookItem bookItem, Dimension bounds) {
        // The profiler logs checkpoints after extracting and after loading the cover, showing
        // where the time goes.
        Profiler profiler = new Profiler("cacheCoverImage", LOG);

        if ((bookItem == null || bounds == null)) {
            LOG.error("Cannot cache cover for a null book or bounds");
            return null;
        }

        if (!bookItem.hasBigCoverArt()) {
            LOG.info("Book does not have a big cover art");
            return null;
        }

        // The requested size is passed as the drawing Dimension type the book item takes, and the
        // factory is used to create the image object.
        PBPImage backgroundImage = (PBPImage) bookItem.getBigCoverArt(
            imageFactory,
            new com.amazon.system.drawing.Dimension(bounds.width, bounds.height));
        profiler.dump("Retrieved big cover art from book");

        if (backgroundImage != null) {
            // Loading happens before caching, so a cache hit in paintComponent can draw the image
            // directly.
            backgroundImage.load();
            profiler.dump("fetched image");

            if (cachedImage != null) {
                LOG.warning("Cover image cache is not null - replacing it with the new cover image anyway");
            }

            cachedImage = new SoftReference(backgroundImage);
            // The bounds are copied, so later changes to the caller's Dimension cannot alter the
            // cache key.
            cachedSize = new Dimension(bounds);
        } else {
            return null;
        }

        return backgroundImage;
    }

    /*
     * Implement WhisperTouch Functions
     */
    public WhisperTouchModesEnum getWhisperTouchMode() {
        return WhisperTouchModesEnum.COVER_VIEW;
    }

    public void onWhisperTouch(WhisperTouchEvent event) {
        // Only this one key code combined with this one event id goes back; every other
        // whisper-touch event is ignored.
        if (event.getKeyCode() == 34) {
            if (event.getID() == 401) {
                goBack();
            }
        }
    }

    /**
     * Bound to "tap" in the action map; a tap the framework reports as handled elsewhere is
     * ignored, and any other tap goes back.
     */
    private class TapAction extends AbstractAction {

        public void actionPerformed(ActionEvent event) {
            if (FrameworkUtil.isHandledElsewhere(sdk, (GestureEvent) (Object) event)) {
                /*
                 * The touch event belongs to somewhere else, return immediately
                 */
                return;
            }
            goBack();
        }
    }

    private class WestKeyAction extends AbstractAction {

        public void actionPerformed(ActionEvent event) {
            goBack();
        }
    }


    /**
     * Publishes this view's accessibility data plus whether a next page exists, as seen by the
     * navigator just after activate reset it to page 0.
     */
    private void updateAccessibility() {
        ReaderAccessibilityUtils.updateAccessibleData(this, sdk, true, true);
        AccessibleUtils.addAccessDataEntry(this, "Is_Next_Page_Available", sdk.getPageNavigator().isNextPageAvailable());
    }

    /**
     * Pre-builds the cover at screen size when a book is shown, so the first paint can reuse it if
     * the view has that size.
     */
    public void onBookShown(IBook event) {
        cacheCoverForBook((Book) event);
    }


    /**
     * The layout flag is passed through, but clearCache discards the cache the same way whether or
     * not it is set.
     */
    public void onBookClosed(IBook event, boolean layoutChanged) {
        clearCache((Book) event, layoutChanged);
    }
}
