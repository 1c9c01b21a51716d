package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.text.LanguageTag;

import java.awt.Dimension;
import java.io.IOException;

/**
 * A loaded book: metadata, positions, text access, and sidecar state. Side-car reads can throw
 * InvalidSideCarFileException.
 */
public interface Book extends com.amazon.kindle.reader.commons.interfaces.IBook
{

    /**
     * Book type codes returned by getType.
     */
    public static final int TYPE_UNKNOWN = -1;

    public static final int TYPE_NONE = 0;

    public static final int TYPE_FIRST = 1;

    public static final int TYPE_SECOND = 2;

    public static final int TYPE_THIRD = 3;

    public abstract String getIdentifier();

    public abstract BookMetadata getMetadata();

    public abstract Index getIndexManager();

    public abstract String getPath();

    public abstract int getType();

    public abstract int getBookLength();

    /** Left to right unless a format knows better. */
    public default LanguageTag.TextDirection getReadingDirection() { return LanguageTag.TextDirection.LEFT_TO_RIGHT; }

    public abstract TableOfContents getTOC();

    /** Pages of a paginated format; 0 where the format has no fixed pages. */
    public default int getTotalPages() { return 0; }

    public abstract Position getStartPosition();

    public abstract Position getEndPosition();

    public abstract Position getLastWordPosition();

    /** The position of the book's contents page; null where the format marks none. */
    public default Position getTOCPosition() { return null; }

    public abstract Position getStartReadingPosition();

    /** The format's own search-within-book handler; null where the reader's search serves. */
    public default SearchHandler getSearchWithinBookHandler() { return null; }

    public abstract WordIterator getWordIterator(Position position);

    public abstract WordIterator getWordIterator(Position position, int i, boolean flag);

    /**
     * Variant taking a start boundary, filter flags and a reverse direction.
     */
    public abstract WordIterator getWordIterator(Position position, int startBoundary, int filterFlags, boolean reverse);

    public abstract String getWords(Position position, Position position1);

    public abstract String getWords(Position pos, int maxCharCnt);

    public abstract java.awt.Image getImageCover(Dimension dimension);

    public abstract String getFreqUpdateSidecarExtension();

    public abstract State getFrequentState()
        throws InvalidSideCarFileException;

    public default State getFreqUpdateBookState()
        throws InvalidSideCarFileException { return getFrequentState(); }

    public abstract AnnotationProvider getLegacyAnnotationProvider();

    /** Whether the book is read along with its narration (immersion reading); not by default. */
    default boolean isImmersionReading() { return false; }

    /** The reader's annotation manager, which keeps this open book's annotations. */
    default com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager getAnnotationManager() {
        com.amazon.ebook.booklet.reader.sdk.ReaderSDK sdk =
                com.amazon.kindle.restricted.runtime.Framework.getService(com.amazon.ebook.booklet.reader.sdk.ReaderSDK.class);
        return sdk == null || sdk.getContentSDK() == null ? null : sdk.getContentSDK().getAnnotationManager();
    }

    public abstract State getRareState()
        throws InvalidSideCarFileException;

    public default State getRareUpdateBookState()
        throws InvalidSideCarFileException { return getRareState(); }

    public abstract LastPageRead getLPR()
        throws InvalidSideCarFileException;

    /**
     * Persists the book state stored in sidecar files; failures surface as IOException.
     */
    public abstract void saveSideCars()
        throws IOException;

    /**
     * Releases the book; it may throw IOException.
     */
    public abstract void close()
        throws IOException;

    public abstract String getDataFilePath(String s)
        throws IOException;

    default BookMetadata getBookInfo() { return getMetadata(); }
    default BookMetadata getMetaData() { return getMetadata(); }
    default BookMetadata getBookMetadata() { return getMetadata(); }
    default BookMetadata getContentInfo() { return getMetadata(); }
    default BookMetadata getInfo() { return getMetadata(); }
    default BookMetadata getCdeInfo() { return getMetadata(); }
    default TableOfContents getTableOfContents() { return getTOC(); }
    default Position getFirstPosition() { return getStartPosition(); }
    default Position getBeginningPosition() { return getStartPosition(); }
    default Position getBookStart() { return getStartPosition(); }
    default Position getLastPosition() { return getEndPosition(); }
    default Position getMaxPosition() { return getEndPosition(); }
    default Position getContentEndPosition() { return getEndPosition(); }
    default Position getTocPosition() { return getTOCPosition(); }
    default Position getStartReadingLocation() { return getStartReadingPosition(); }
    default String getBookId() { return getIdentifier(); }
    /** The book file's format (its type). */
    default int getFileFormat() { return getType(); }
    /** The description of the book's content (language, type, layout). */
    default BookMetadata getContent() { return getMetadata(); }
    default String getId() { return getIdentifier(); }
    default int getLength() { return getBookLength(); }
    default int getPositionCount() { return getBookLength(); }
    default void saveSidecars() throws IOException { saveSideCars(); }
    default void saveSidecar() throws IOException { saveSideCars(); }
    /** Before the book is kept open in the controller cache, after its sidecars were saved and its annotations released. */
    default void prepareForCache() throws IOException { }
    /** The last page read; null when the sidecar holding it cannot be read. */
    default LastPageRead getLastPageRead() {
        try {
            return getLPR();
        } catch (InvalidSideCarFileException e) {
            return null;
        }
    }
    /** The last page read, as loadLastPageRead gives it; null when the sidecar holding it cannot be read. */
    default LastPageRead getLastPageRead(boolean create) {
        try {
            return loadLastPageRead(create);
        } catch (InvalidSideCarFileException e) {
            return null;
        }
    }
    default String getText(Position start, Position end) { return getWords(start, end); }
    default State getFrequentlyUpdatedState() throws InvalidSideCarFileException { return getFrequentState(); }
    /** The book's state (the frequently updated sidecar: last page read, page history). */
    default State getState() throws InvalidSideCarFileException { return getFrequentState(); }
    default State getRarelyUpdatedSidecar() throws InvalidSideCarFileException { return getRareState(); }
    default String getSidecarFilePath(String extension) throws IOException { return getDataFilePath(extension); }

    /** True when the book reads left to right. */
    default boolean isLeftToRight() { return getReadingDirection() != LanguageTag.TextDirection.RIGHT_TO_LEFT; }
    default boolean isRightToLeft() { return !isLeftToRight(); }

    /** Whether the text runs horizontally (false for vertical writing). */
    default boolean isHorizontal() { return true; }
    default boolean isHorizontalText() { return isHorizontal(); }
    default boolean isHorizontallyPaginated() { return isHorizontal(); }
    default boolean isVerticalLayout() { return !isHorizontal(); }
    default boolean isReflowable() { return !isFixedLayout(); }
    default boolean isFixedLayout() { BookMetadata m = getMetadata(); return m != null && m.isFixedLayout(); }
    default BookMetadata getFormatInfo() { return getMetadata(); }
    /** Ownership type and time come with the metadata. */
    default BookMetadata getOwnershipInfo() { return getMetadata(); }
    default String getASIN() { BookMetadata m = getMetadata(); return m == null ? null : m.getASIN(); }
    default String getCdeType() { BookMetadata m = getMetadata(); return m == null ? null : m.getCdeType(); }
    default BookType getFormat() { return getBookType(); }
    default Position getBeginPosition() { return getStartPosition(); }
    default Position getEnd() { return getEndPosition(); }
    default State getSidecarState() throws InvalidSideCarFileException { return getFrequentState(); }
    default State getBookState() throws InvalidSideCarFileException { return getFrequentState(); }
    default State getFrequentUpdateState() throws InvalidSideCarFileException { return getFrequentState(); }
    default State getAnnotationState() throws InvalidSideCarFileException { return getFrequentState(); }
    default State openState() throws InvalidSideCarFileException { return getFrequentState(); }
    default String getFrequentlyUpdatedStateExtension() { return getFreqUpdateSidecarExtension(); }
    /** The rarely updated sidecar file, or null where the format keeps none. */
    default java.io.File getRarelyUpdatedStateFile() { return null; }
    /** The extension of the rarely updated sidecar, or null where the format keeps none. */
    default String getRarelyUpdatedStateExtension() { return null; }
    /** Flag 1 of the format: pages progress right to left. */
    default boolean hasFlagBit1() { return isRightToLeft(); }
    /** Flag 2 of the format: the text is written horizontally. */
    default boolean hasFlagBit2() { return isHorizontal(); }
    default boolean hasFirstFlag() { return hasFlagBit1(); }
    default boolean hasSecondFlag() { return hasFlagBit2(); }
    default boolean hasVerticalText() { return !isHorizontal(); }
    /** The id of the last position (reflowable formats count positions from 0). */
    default int getLastPositionId() { return Math.max(0, getBookLength() - 1); }
    default Position getReadingStartPosition() { return getStartReadingPosition(); }
    default WordIterator createWordIterator(Position startPosition) { return getWordIterator(startPosition); }
    /** The user's fixed-layout settings of the book (animation, refresh, panels, cropping). */
    default com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3 getProperties() {
        return com.amazon.ebook.booklet.reader.utils.ReaderUtils.fixedLayoutDataFor(this);
    }
    default String getSidecarPath(String extension) throws IOException { return getDataFilePath(extension); }
    default LastPageRead loadLastPageRead(boolean create) throws InvalidSideCarFileException { return getLPR(); }
    default Position getDefaultPosition() { return getStartReadingPosition(); }
    default Position getCoverPosition() { return getStartPosition(); }
    default Position createEndPosition() { return getEndPosition(); }
    /** Where reading ends (end matter after it); the formats that know it override this. */
    default Position getEndReadingPosition() { return getEndPosition(); }
    default Position getStoredEndPosition() { return getEndReadingPosition(); }
    default WordIterator wordIteratorAt(Position position) { return getWordIterator(position); }
    default WordIterator getWordIteratorAt(Position position, int count, boolean flag) { return getWordIterator(position, count, flag); }
    default String getTextBetween(Position start, Position end) { return getWords(start, end); }
    default WordIterator a(Position position) { return getWordIterator(position); }
    // Reader commons (IBook) forms; the positions are this book's Positions.
    default WordIterator createWordIterator(com.amazon.kindle.reader.commons.interfaces.IPosition position) { return getWordIterator((Position) position); }
    default WordIterator createOffsetWordIterator(com.amazon.kindle.reader.commons.interfaces.IPosition position, int offset, boolean reverse) { return getWordIterator((Position) position, offset, reverse); }
    default String getTextBetween(com.amazon.kindle.reader.commons.interfaces.IPosition start, com.amazon.kindle.reader.commons.interfaces.IPosition end) { return getWords((Position) start, (Position) end); }
    default boolean hasTableOfContents() { return getTOC() != null; }
    /** The book's page-number map, where the format has one. */
    default PageNumberManager getPageNumberManager() { return null; }
    default boolean hasPageNumbers() { return getPageNumberManager() != null; }
    /** Whether the annotation sidecar is read and written for this book. */
    default boolean isSidecarEnabled() { BookMetadata m = getMetadata(); return m != null && m.isAnnotationEnabled(); }
    default boolean isReadable() { return true; }
    /** Whether the publisher fixed the book's fonts (the reader then offers no font change). */
    default boolean isFontLocked() { return false; }
    /** The book manages its own sidecar files. */
    default Book getSideCarManager() { return this; }
    /** A sidecar entry by key: from the rarely updated sidecar, else the frequently updated one. */
    default com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject getSideCarFile(String key)
            throws InvalidSideCarFileException {
        State rare = getRareState();
        Object entry = rare == null ? null : rare.get(key);
        if (entry == null) {
            State frequent = getFrequentState();
            entry = frequent == null ? null : frequent.get(key);
        }
        return (com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject) entry;
    }
    default boolean isPaginated() { return true; }
    /** The book's index manager and search-within-book handler (the format books implement these). */
    default Index getIndex() { return getIndexManager(); }
    default SearchHandler getSearchHandler() { return getSearchWithinBookHandler(); }
    /** The number of pages, for formats with fixed pages (0 when the format has none). */
    default int getPageCount() { return 0; }
    /** Whether the book is open and can be read from (books are handed out open). */
    default boolean isReady() { return true; }
    default boolean isLoaded() { return isReady(); }
    /** Whether the book can be navigated by page: it has page numbers or counted pages. */
    default boolean supportsPages() { return hasPageNumbers() || getPageCount() > 0; }
    /** Whether the book has locations: every format but PDF (book type 3, pages only). */
    default boolean supportsLocations() { return getType() != 3; }
    /** The book's format code as the go-to dialog reads it (3: PDF, whose pages are counted). */
    default int getLayoutType() { return getType(); }
    /** The page layout settings the book is shown with (the reader's). */
    default com.amazon.ebook.booklet.reader.sdk.ui.LayoutSettings getLayoutSettings() {
        return com.amazon.ebook.booklet.reader.sdk.ui.LayoutSettings.getInstance();
    }
    /** The content's language tag (as the metadata gives it). */
    default String getLocale() { return getLanguage(false); }

    /** The content language, recognised from the text when asked (see BookMetadata.getLanguage(boolean)). */
    default String getLanguage(boolean recognizeLanguageFromText) {
        final BookMetadata m = getMetadata();
        return m == null ? null : m.getLanguage(recognizeLanguageFromText);
    }
    /** The content type the metadata gives (book, periodical, document...); -1 without metadata. */
    default int getContentType() {
        final BookMetadata m = getMetadata();
        return m == null ? -1 : m.getContentType();
    }
    /** The content language as the metadata gives it (not recognised from the text). */
    default String getContentLanguage() {
        final BookMetadata m = getMetadata();
        return m == null ? null : m.getContentLanguage(false);
    }
    /** Where the book is being read: its last-page-read position, or null when it has none. */
    default Position getLatestPosition() { return getCurrentPosition(); }
    /** The furthest page read of this book; null where the book keeps none (AbstractBook reads its sidecar). */
    default FurthestPageRead getFurthestPageRead() { return null; }
    default Position getPosition() { return getCurrentPosition(); }
    /** The path of the book's (frequently updated) sidecar, where getState is kept; null when unknown. */
    default String getSidecarPath() throws IOException { return null; }
    /** Whether the margin setting sets the side margins (reflowable books) rather than the bottom one. */
    default boolean usesSideMargins() { final BookMetadata m = getMetadata(); return m == null || !m.isFixedLayout(); }
    /** The first page's range: only its start is known without laying the page out. */
    default Interval getFirstPageRange() { return Interval.create(getStartPosition(), getStartPosition()); }
    /** Where reading starts in the book (its start reading position). */
    default Position getInitialPosition() { return getStartReadingPosition(); }
    /** The book's renderer, for the style of its elements. */
    default Renderer getRenderer() { return Renderer.PLAIN; }
    /** A book's renderer as the highlight labels see it: it resolves element styles. */
    interface Renderer {
        /** Styles at the book's base size: every element at scale 1. */
        Renderer PLAIN = new Renderer() {
            public StyleResolver getStyleResolver() {
                return new StyleResolver() {
                    public float getFontScale(com.amazon.ebook.booklet.reader.sdk.ui.element.Element element) { return 1.0f; }
                };
            }
        };
        StyleResolver getStyleResolver();
    }
    /** Resolves an element's style: its font scale relative to the book's base size. */
    interface StyleResolver {
        float getFontScale(com.amazon.ebook.booklet.reader.sdk.ui.element.Element element);
    }
    /** The popups the book's content shows (footnotes and the like): the device's popup windows. */
    default com.amazon.ebook.framework.gui.foundation.PopupManager getPopupManager() {
        return com.amazon.ebook.framework.gui.foundation.PopupManager.getInstance();
    }
    default Position getCurrentPosition() {
        try {
            LastPageRead lpr = getLPR();
            return lpr == null ? null : lpr.getLPRPosition();
        } catch (InvalidSideCarFileException e) {
            return null;
        }
    }
}
