package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.internal.AbstractBook;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.kindle.profile.Profile;
import com.mobipocket.common.library.reader.BookItem;
import com.mobipocket.common.library.reader.BookManager;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;

import java.io.IOException;

/**
 * A book in the MOBI format: the engine's book item with the view managers that lay it out (the
 * main one for reading, the preview one for the scrubber's page previews).
 */
public class MobiBook extends AbstractBook
{
    private final BookItem bookItem;
    private final BookViewManager_Amazon mainViewManager;
    private final BookViewManager_Amazon previewViewManager;
    private final BookManager bookManager;
    private final MobiFileSystem fileSystem;
    /** The view manager in use: the preview one while the scrubber shows a page preview. */
    private BookViewManager_Amazon currentViewManager;

    public MobiBook(BookItem bookItem, BookStateManager bookProperties, BookViewManager_Amazon mainViewManager,
            BookViewManager_Amazon previewViewManager, BookManager bookManager, MobiFileSystem fileSystem,
            MobiBookController controller, Profile profile)
    {
        super(bookProperties, controller, bookItem.getFileName(), profile, ".mbp1", ".mbp");
        this.bookItem = bookItem;
        this.mainViewManager = mainViewManager;
        this.previewViewManager = previewViewManager;
        this.bookManager = bookManager;
        this.fileSystem = fileSystem;
        // Reading starts in the main view manager; enterScrubber and exitScrubber switch between
        // the two.
        this.currentViewManager = mainViewManager;
    }

    /** The text between the two positions, read word by word. */
    protected String extractWords(Position begin, Position end)
    {
        final StringBuffer text = new StringBuffer();
        final WordIterator words = getWordIterator(begin);
        try
        {
            // A null iterator yields empty text.
            while (words != null && words.hasNext())
            {
                final WordEntry word = words.next();
                // Stops at the first word at or past end, so end is exclusive; a word with no
                // position also ends the text.
                if (word == null || word.position == null || word.position.compareTo(end) >= 0)
                {
                    break;
                }
                // Words are joined by single spaces: "a" and "b" give "a b".
                if (text.length() > 0)
                {
                    text.append(' ');
                }
                text.append(word.text);
            }
        }
        finally
        {
            // Closed even when reading throws.
            if (words != null)
            {
                words.close();
            }
        }
        return text.toString();
    }

    /** The engine keeps no file open between layouts; there is nothing more to release. */
    protected void doClose() throws IOException
    {
        // Closing returns to the main view manager, so a book closed during the scrubber reopens
        // in the main one.
        currentViewManager = mainViewManager;
    }

    public BookItem getBookItem()
    {
        return bookItem;
    }

    public BookViewManager_Amazon getCurrentViewManager()
    {
        return currentViewManager;
    }

    public BookViewManager_Amazon getBookViewManager()
    {
        return mainViewManager;
    }

    public BookViewManager_Amazon getViewManager()
    {
        return currentViewManager;
    }

    /** Page previews are laid out by the preview view manager while the scrubber is open. */
    public void enterScrubber()
    {
        currentViewManager = previewViewManager;
    }

    public void exitScrubber()
    {
        currentViewManager = mainViewManager;
    }

    public BookManager getBookManager()
    {
        return bookManager;
    }

    public MobiFileSystem getFileSystem()
    {
        return fileSystem;
    }

    /** Book's name for the cover image at a size. */
    public java.awt.Image getImageCover(java.awt.Dimension size) {
        return getMetadata().getCoverImage(size);
    }

    /** Book's text from a position, at most maxCharCnt characters. */
    public String getWords(Position position, int maxCharCnt) {
        int start = ((MobiPosition) position).getOffset();
        // The end offset is start + maxCharCnt, and words starting before it are taken whole.
        // Example: start 100, maxCharCnt 50 takes the words starting before offset 150.
        return extractWords(position, new MobiPosition(start + maxCharCnt, this));
    }

    // The view passes its font size, font family and line spacing on to the engine's page settings
    // of this book under these names.
    public void setAnnotationStyle(int fontSize) {
        getBookViewManager().pageView.getSettings().setFontSize(fontSize);
    }

    public void addAnnotation(String fontFamily) {
        getBookViewManager().pageView.getSettings().setFontName(fontFamily);
    }

    public void setAnnotationColor(int lineSpacing) {
        getBookViewManager().pageView.getSettings().setLineSpacing(Integer.valueOf(lineSpacing));
    }

    // Book's members, from the engine's book item, main view manager and document.
    /** Word iterators wait this long for the engine and queue this many words. */
    private static final long WORD_TIMEOUT_MS = 30000;
    private static final int WORD_QUEUE_CAPACITY = 200;

    private MobiBookMetaData metadata;
    private MobiBookTableOfContents tableOfContents;
    private MobiIndex index;

    public String getIdentifier() {
        return bookItem.getIdentifier();
    }

    public synchronized com.amazon.ebook.booklet.reader.sdk.content.BookMetadata getMetadata() {
        // Built on first use and then reused; the lock ensures concurrent callers share one
        // instance.
        if (metadata == null) {
            MobiBookController mobiController = (MobiBookController) controller;
            metadata = new MobiBookMetaData(this, mainViewManager, mobiController.getContentSDK(),
                    mobiController.getCoverArtImageFactory());
        }
        return metadata;
    }

    public synchronized com.amazon.ebook.booklet.reader.sdk.content.Index getIndexManager() {
        if (index == null) {
            index = new MobiIndex(fileSystem, mainViewManager);
        }
        return index;
    }

    /** The book's table of contents, opened on first use; null when the book has none. */
    public synchronized com.amazon.ebook.booklet.reader.sdk.content.TableOfContents getTOC() {
        // A table that is no longer open is opened again rather than returned.
        if (tableOfContents == null || !tableOfContents.isOpen()) {
            tableOfContents = new MobiBookTableOfContents(mainViewManager, fileSystem, (MobiBookController) controller);
            tableOfContents.open(this, false);
        }
        // Null when the table still is not open after opening.
        return tableOfContents.isOpen() ? tableOfContents : null;
    }

    /** Length of the text, in characters. */
    public int getBookLength() {
        // Always read from the main view's document, even while the scrubber is on.
        return mainViewManager.getDocument().getTextLength();
    }

    public Position getStartPosition() {
        return new MobiPosition(0, this);
    }

    /** The book's table of contents page (its guide names it), else its start. */
    public Position getTOCPosition() {
        // A negative TOC position is clamped to 0, the book's start.
        return new MobiPosition(Math.max(0, bookItem.getTocPosition()), this);
    }

    public Position getEndPosition() {
        return new MobiPosition(getBookLength(), this);
    }

    /** Set by initStartReadingLocation from the book; -1 until then. */
    private int startReadingOffset = -1;

    public Position getStartReadingPosition() {
        // Read on first request; afterwards the stored offset is reused until
        // initStartReadingLocation runs again.
        if (startReadingOffset < 0) {
            initStartReadingLocation();
        }
        return new MobiPosition(startReadingOffset, this);
    }

    /** Reads the start-reading location the engine found in the opened book (never negative). */
    public void initStartReadingLocation() {
        // Clamped so a negative value becomes offset 0.
        startReadingOffset = Math.max(0, bookItem.duJ());
    }

    /**
     * Opens the book item in the main view manager and, for the scrubber's page previews, in the
     * preview one. The saved reading state (tagState) counts as restored when there is one and the
     * saved offset is not negative: the main view then goes to that offset. Returns whether it was
     * restored; the controller falls back to the tag position otherwise.
     */
    public boolean openScrubberBook(BookItem item, byte[] tagState, int tagPosition, int offset)
            throws com.mobipocket.common.library.reader.InvalidBookException {
        // The preview view is skipped when it is absent or the same object as the main one, so no
        // view opens the book twice.
        mainViewManager.openBook(item, true);
        if (previewViewManager != null && previewViewManager != mainViewManager) {
            previewViewManager.openBook(item, false);
        }
        // Opening always leaves the main view current, even if the scrubber was on.
        currentViewManager = mainViewManager;
        // An empty tagState or an offset of -1 returns false and leaves the main view where
        // openBook put it.
        if (tagState != null && tagState.length > 0 && offset >= 0) {
            mainViewManager.goToPosition(offset, false, false);
            return true;
        }
        return false;
    }

    /** Closes the book in both view managers. */
    public void closeBook() {
        mainViewManager.closeBook();
        if (previewViewManager != null && previewViewManager != mainViewManager) {
            previewViewManager.closeBook();
        }
        currentViewManager = mainViewManager;
    }

    /** Reads words from the position to the end of the book. */
    public WordIterator getWordIterator(Position position) {
        // Integer.MAX_VALUE lets the iterator run to the book's end; each iterator gets its own
        // 200-word queue and 30-second wait.
        return new MobiWordIterator(this, bookManager, WORD_TIMEOUT_MS, WORD_QUEUE_CAPACITY, Integer.MAX_VALUE,
                ((MobiPosition) position).getOffset(), controller.getReaderSdk());
    }

    /** The engine's book item this book was opened from. */
    public BookItem getBookFile() {
        return bookItem;
    }

    /** Where the book's content starts (its start-reading position). */
    public Position getContentStart() {
        return getStartReadingPosition();
    }

    /** The engine document of the main view. */
    public com.mobipocket.common.document.MobiDocument getDocument() {
        return mainViewManager.getDocument();
    }
}
