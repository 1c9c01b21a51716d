package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IBook;

public class MrprSheetModelUtils {

    private static final Log LOG = Log.uf("MrprSheetModelUtils");

    /** 3 times the height of the book viewport */
    private static final int VIEWPORT_HEIGHT_MULTIPLIER = 3;
    /**
     * This is the minimum absolute position delta that counts as a significant move in YJ books.
     */
    private static final int YJ_MIN_POSITION_DELTA = 20;

    /**
     * The threshold is kept per ASIN and only grows for the same ASIN, taking the largest viewport
     * seen. It starts at 0, which makes every change significant until a viewport has been
     * measured.
     */
    private static int cachedViewportThreshold = 0;
    private static String cachedAsin = "";

    private MrprSheetModelUtils() {
    }

    /**
     * This method returns a boolean based on whether the position change is significant or not.
     * For YJ books matched by isYjBook, a significant change is when the new position is at least
     * YJ_MIN_POSITION_DELTA away from the current position, regardless of the viewport.
     * For other books, a significant change is when the position change is at least 3 times the
     * viewport height (the largest seen for the current ASIN).
     *
     * @param currentPos : Starting position before the change.
     * @param newPosition : A position in the past.
     * @param sdk = The current readerSDK object
     * @return true if the change is significant, false otherwise
     */
    public static boolean isPositionChangeSignificant(Position currentPos, Position newPosition, ReaderSDK sdk) {
        if (currentPos == null) {
            LOG.error("currentPos is null - returning false");
            return false;
        }

        if (newPosition == null) {
            LOG.error("newPosition is null - returning false");
            return false;
        }

        if (sdk == null) {
            LOG.error("ReaderSDK is null - returning false");
            return false;
        }

        Book currentBook = sdk.getCurrentBook();
        if (currentBook == null) {
            LOG.error("currentBook is null - returning false");
            return false;
        }

        // For example, with a viewport spanning positions 1000 to 1400, a non-YJ threshold is
        // 3*400=1200. A move of exactly 1200 counts as significant because the comparison is >=.
        int threshold = isYjBook(currentBook) ?
                YJ_MIN_POSITION_DELTA : computeViewportThreshold(sdk);

        if (Math.abs(newPosition.avE() - currentPos.avE()) >= threshold) {
                return true;
        }

        return false;
    }

    /**
     * Check if the book is a YJ book whose book info reports ny()
     */
    private static boolean isYjBook(Book book) {
        // Both conditions are required: the book type must be YJ and the book info must report
        // ny(). Any other YJ book falls back to the viewport threshold.
        if (!IBook.BookType.YJ.equals(book.getBookType())) { return false; }
        if (book.getMetadata().ny()) { return true; }

        return false;
    }

    /**
     * Computes the current viewport threshold
     * @param sdk Reader SDK
     * @return threshold, or 0 if the SDK or viewport is missing
     */
    private static int computeViewportThreshold(ReaderSDK sdk) {

        if (sdk == null) {
            LOG.error("ReaderSDK is null, returning false");
            return 0;

        }

        Viewport viewport = sdk.getBookNavigator().getViewport();
        if (viewport == null) {
            LOG.error("Viewport is null, returning false");
            return 0;
        }
        // The value is taken as absolute below, so the height is positive whichever bound is
        // larger.
        int viewportHeight = viewport.mv().avE() - viewport.ms().avE();

        // When the ASIN changes, the cached maximum from the previous book is discarded and the
        // threshold is started fresh from the current viewport.
        if (cachedAsin != null && cachedAsin.equals(sdk.getCurrentBook().getMetadata().getASIN())) {
            cachedViewportThreshold = Math.max(cachedViewportThreshold, VIEWPORT_HEIGHT_MULTIPLIER * Math.abs(viewportHeight));
        } else {
            // For each new asin cache threshold again
            cachedAsin = sdk.getCurrentBook().getMetadata().getASIN();
            cachedViewportThreshold = VIEWPORT_HEIGHT_MULTIPLIER * Math.abs(viewportHeight);
        }

        return cachedViewportThreshold;
    }

    /**
     * Updates the cached viewport threshold
     *
     * @param sdk Reader SDK
     */
    public static void updateViewportThreshold(ReaderSDK sdk) {
        // The result is already stored inside computeViewportThreshold. When the SDK or viewport
        // is missing, this assignment resets the threshold to 0.
        cachedViewportThreshold = computeViewportThreshold(sdk);
    }

    /**
     * Go to the given Position
     */
    public static void goToPosition(Position position, ReaderSDK sdk) {
        if (sdk == null) {
            LOG.error("Can't goto Position as ReaderSDK is null");
            return;
        }

        // These steps run in order, as the last-page-read jump of LprDialogUtil makes them: the
        // active view's embedded navigation is hidden, the navigator goes to the position (passed
        // through without a null check), then the page is shown with showCurrentPage(true, 0).
        sdk.getReaderUI().getActiveView().hideEmbeddedNavigation();
        sdk.getNavigator().goTo(position);
        sdk.getReaderUI().showCurrentPage(true, 0);
    }

    /**
     * Returns true if the position lies within the given viewport (both bounds inclusive).
     */
    public static boolean isAtPosition(Viewport viewport, Position position, ReaderSDK sdk) {
        if (viewport == null || position == null) {
            return false;
        }
        return viewport.getStartPosition().compareTo(position) <= 0 && viewport.ms().compareTo(position) >= 0;
    }

    /**
     * Returns true if both the newPosition and currentPosition are in viewport.
     */
    public static boolean areBothPositionsInViewport(Position newPosition, Position currentPosition, ReaderSDK sdk) {
        return isPositionInViewport(newPosition, sdk) && isPositionInViewport(currentPosition, sdk);
    }

    /**
     * Returns true if the position is in viewport
     */
    public static boolean isPositionInViewport(Position position, ReaderSDK sdk) {
        if (sdk == null) {
            LOG.error("ReaderSDK is null, returning false");
            return false;
        }

        Viewport viewport = sdk.getBookNavigator().getViewport();
        if (viewport == null) {
            LOG.error("Viewport is null, returning false");
            return false;
        }
        Position lowerBound = viewport.sf();
        Position upperBound = viewport.ms();

        // Both bounds are inclusive, so a position equal to either edge counts as inside.
        if (lowerBound.compareTo(position) <= 0 && upperBound.compareTo(position) >= 0) {
            return true;
        }

        return false;
    }
}
