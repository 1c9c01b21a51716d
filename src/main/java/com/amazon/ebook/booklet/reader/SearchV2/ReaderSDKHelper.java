package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.List;

/**
 * Static wrappers over the ReaderSDK service, which is looked up again on every call.
 */
public class ReaderSDKHelper {

    private static final Log LOG = Log.getLogger("ReaderSDKHelper");

    /**
     * Only static helpers are used, so no instances are created.
     */
    private ReaderSDKHelper() {}

    /**
     * Determine if the ReaderUtils experience is enabled for the current booklet context
     * @return true if it is, false otherwise
     */
    public static boolean isReaderUtilsEnabled() {
        return ReaderUtils.isEnabled(((BookletContext)Framework.getService(ReaderSDK.class).getBookletContext()));
    }

    /**
     * Hands the given reader UI context to the reader SDK
     * @param newReaderUI
     */
    public static void refreshReaderUi(ReaderUIContext newReaderUI) {
        Framework.getService(ReaderSDK.class).getReaderUIManager().setReaderUIContext(newReaderUI);
    }

    /**
     * Run given runnable later through the reader SDK; a null runnable is ignored.
     * @param runnable
     */
    public static void invokeLater(Runnable runnable) {
        if (null == runnable) {
            return;
        } else {
            Framework.getService(ReaderSDK.class).invokeLater(runnable);
        }
    }

    public static int getCurrentBookType() {
        return Framework.getService(ReaderSDK.class).getCurrentBook().getType();
    }

    /**
     * Creates a position in the given book from its position value
     * @param exactPositionValue
     * @param book
     * @return reader sdk position for the book
     * @throws InvalidObjectException
     * @throws IOException
     */
    public static Position createPositionForBook(Integer exactPositionValue, Book book) throws InvalidObjectException, IOException {
        // Both arguments are required. A null throws IllegalArgumentException instead of returning
        // null.
        if(book == null || exactPositionValue == null) {
            throw new IllegalArgumentException();
        }

        return Framework.getService(ReaderSDK.class).getReaderServices().getPositionFactoryForBook(book)
                .createPosition(exactPositionValue.toString(), book);
    }

    /**
     * Convenience method over {@link com.amazon.ebook.booklet.reader.SearchV2.ReaderSDKHelper
     * #createPositionForBook(Integer, Book)} for the current book
     * @param exactPositionValue
     * @return null if there is no current book
     * @throws InvalidObjectException
     * @throws IOException
     */
    public static Position createPositionForCurrentBook(Integer exactPositionValue) throws InvalidObjectException, IOException {
        ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);

        // A null value is rejected before the book check. A missing current book then yields null
        // rather than an exception, so callers must handle a null position.
        if(exactPositionValue == null) {
            throw new IllegalArgumentException();
        }

        Book currentBook = readerSDK.getCurrentBook();
        if(currentBook == null) {
            LOG.warning("Can not get position as current book is null");
            return null;
        }

        return readerSDK.getReaderServices().getPositionFactoryForBook(currentBook)
                .createPosition(exactPositionValue.toString(), currentBook);
    }

    public static boolean isSearchIndexReady() {
        return Framework.getService(ReaderSDK.class).getSearchManager().isIndexReady();
    }

    public static String serializePosition(ByteOffsetBasedPosition position) {
        return Framework.getService(ReaderSDK.class).getSearchManager()
                    .serializePosition(position);
    }

    /**
     * Returns null when there is no current book. The positions are passed through unchecked,
     * including null ones from createPositionForCurrentBook.
     */
    public static List getAnnotationsInRange(int annotationTypeID, Position startPosition, Position endPosition) {
        ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);

        Book currentBook = readerSDK.getCurrentBook();
        if(currentBook == null) {
            LOG.warning("Can not get annotations as current book is null");
            return null;
        }

        return readerSDK.getReaderServices().getAnnotationManager().getAnnotations(annotationTypeID, currentBook, startPosition, endPosition);
    }

    public static boolean isLandscapeOrientation() {
        ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
        ScreenRotationService.Orientation orientation = FrameworkUtil.getOrientation(readerSDK);
        // Any of the three landscape values counts. Every other orientation, including null, gives
        // false.
        return ScreenRotationService.Orientation.ANY_LANDSCAPE.equals(orientation) ||
                ScreenRotationService.Orientation.LANDSCAPE_LEFT.equals(orientation) ||
                ScreenRotationService.Orientation.LANDSCAPE_RIGHT.equals(orientation);
    }

    public static boolean isPeriodicalsBooklet() {
        ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
        String currentBookletId = FrameworkUtil.getCurrentBookletId(readerSDK);
        // Comparing from the literal makes a null booklet id give false.
        return "com.torvolor.booklet.periodicals".equals(currentBookletId);
    }

    public static boolean isPeriodical() {
        return isPeriodicalsBooklet();
    }

    public static boolean isLandscape() {
        return isLandscapeOrientation();
    }

    public static Position createPosition(Integer exactPositionValue, Book book) throws InvalidObjectException, IOException {
        return createPositionForBook(exactPositionValue, book);
    }

    public static Position createPosition(Integer exactPositionValue) throws InvalidObjectException, IOException {
        return createPositionForCurrentBook(exactPositionValue);
    }

    public static List getAnnotations(int annotationTypeID, Position startPosition, Position endPosition) {
        return getAnnotationsInRange(annotationTypeID, startPosition, endPosition);
    }

    /**
     * @return the number of text columns the current font preferences ask for, 0 when unknown
     */
    public static int getColumnCount() {
        ReaderUI ui = Framework.getService(ReaderSDK.class).getReaderUI();
        FontPreferences prefs = ui == null ? null : ui.getCurrentFontPreferences();
        return prefs == null ? 0 : prefs.getColumnCount();
    }

    /**
     * Shows the given view in the reader UI
     */
    public static void displayView(ReaderUIContext view) {
        Framework.getService(ReaderSDK.class).getReaderUI().displayContext(view);
    }

    /**
     * @return true when the device is too short of memory to run a search
     */
    public static boolean isMemoryFull() {
        Object context = Framework.getService(ReaderSDK.class).getBookletContext();
        return context instanceof BookletContext && ReaderUtils.isLowMemory((BookletContext) context);
    }
}
