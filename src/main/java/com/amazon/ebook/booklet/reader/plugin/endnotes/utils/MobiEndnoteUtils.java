/*
 * Detects and measures endnotes in Mobi books using a second, private BookViewManager_Amazon that
 * BookEventHandler opens on the same book file whenever a MobiBook is opened. That manager is kept
 * in static fields together with the book and an EBook built from its data. register must run
 * first, since it installs that handler and stores the plugin the handler later needs.
 * isNoteSectionDetected and findEndnoteEnd move and render this private view while they scan, and
 * restoreView puts it back at the main reader's current position with no render limit. Soft
 * references let the view manager and EBook be reused on a later open if they were not collected.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.utils;

import com.amazon.ebook.booklet.mobireader.impl.MobiBook;
import com.amazon.ebook.booklet.mobireader.impl.MobiElement;
import com.amazon.ebook.booklet.mobireader.impl.MobiFontFactory;
import com.amazon.ebook.booklet.mobireader.impl.MobiPosition;
import com.amazon.ebook.booklet.mobireader.impl.drawing.AWTImageFactory;
import com.amazon.ebook.booklet.mobireader.impl.filesystem.FileSystemImpl;
import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.amazon.ebook.booklet.reader.plugin.endnotes.EndnotePlugin;
import com.amazon.ebook.booklet.reader.plugin.endnotes.MobiEndnoteLink;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.security.ReaderSecurity;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.system.drawing.LineMetrics;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;
import com.mobipocket.common.library.reader.InvalidBookException;
import com.mobipocket.common.library.reader.TOCItem;
import com.mobipocket.common.library.reader.TableElement;
import com.mobipocket.common.library.reader.bookreader.EBook;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Stack;

public class MobiEndnoteUtils {
    private static final Log LOG = Log.getLogger("MobiEndnoteUtils");
    /**
     * Number of table rows at which isNoteSectionDetected decides it is in a TOC-style note
     * section; read from the resource bundle once, when the class loads.
     */
    private static int tocDetectionCount = ((Integer) ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.endnotes.resources.EndnoteResources").getObject("toc.detection.count")).intValue();
    /**
     * Private view manager used for scanning, separate from the one returned by
     * mobiBook.getBookViewManager(); null before the first open, after close, or after a failed
     * open.
     */
    private static BookViewManager_Amazon bookViewManager = null;
    private static MobiBook mobiBook = null;
    private static EBook ebook = null;
    /**
     * These soft caches outlive close, which clears only the strong fields, so a reopen can reuse
     * the manager and EBook unless the garbage collector has cleared them.
     */
    private static SoftReference bookViewManagerCache = null;
    private static SoftReference ebookCache = null;
    private static EndnotePlugin endnotePlugin = null;

    /**
     * Wraps the element's first link that is non-null and not external; returns null when the
     * array is empty or every link is null or external.
     */
    public static MobiEndnoteLink createEndnoteLink(MobiElement mobiElement) {
        Link[] links = mobiElement.getLinks();
        for (int i = 0; i < links.length; i++) {
            if (links[i] != null && !links[i].isExternal()) {
                return new MobiEndnoteLink(mobiElement, links[i]);
            }
        }
        return null;
    }

    /**
     * Must be called before any book opens: the handler's open uses the stored plugin to register
     * itself for close events.
     */
    public static void register(ReaderSDK readerSDK, EndnotePlugin endnotePlugin2) {
        readerSDK.getEventManager().registerBookHandler(new BookEventHandler(readerSDK));
        endnotePlugin = endnotePlugin2;
    }

    /**
     * Decides whether the table row at offset start belongs to a long run of contiguous table
     * rows, counting rows forward and then backward from it into one shared rowCount. Any position
     * at or before the content start counts as detected at once.
     */
    public static boolean isNoteSectionDetected(BookViewManager_Amazon bookViewManager_Amazon, int start, Position position) {
        Validate.notNull(bookViewManager_Amazon);
        Validate.notNull(position);
        if (mobiBook.getContentStart().compareTo(position) >= 0) {
            return true;
        }
        // Saved so the backward walk can start from the same page after the forward walk has
        // turned pages.
        int currentPosition = bookViewManager_Amazon.bookState.getCurrentPosition();
        int rowCount = 1;
        bookViewManager_Amazon.cursor.moveTo(start);
        int firstRow = bookViewManager_Amazon.getFirstRow();
        int lastRow = bookViewManager_Amazon.getLastRow();
        int reachedBoundary = 0;
        // Walk forward over consecutive table rows
        while (true) {
            boolean turnedPage = false;
            if (!bookViewManager_Amazon.cursor.moveNext()) {
                if (!bookViewManager_Amazon.pager.hasNextPage()) {
                    reachedBoundary = 1;
                    break;
                }
                bookViewManager_Amazon.pager.nextPage();
                turnedPage = true;
            }
            // Only cursor type 0 continues the run; any other type ends the walk in this
            // direction.
            if (bookViewManager_Amazon.cursor.getType() != 0) {
                break;
            }
            int nextFirstRow = bookViewManager_Amazon.getFirstRow();
            int nextLastRow = bookViewManager_Amazon.getLastRow();
            // A row continues the run when its firstRow is 0, or when it directly follows lastRow
            // on the same page; e.g. lastRow 3 then firstRow 4 counts, while firstRow 6 stops.
            // After a page turn only a firstRow of 0 continues.
            if ((turnedPage && nextFirstRow != 0) || (nextFirstRow != 0 && lastRow + 1 != nextFirstRow)) {
                break;
            }
            rowCount++;
            lastRow = nextLastRow;
            firstRow = nextFirstRow;
            // Returns here without moving the view back to currentPosition.
            if (rowCount >= tocDetectionCount) {
                return true;
            }
        }
        bookViewManager_Amazon.goToPosition(currentPosition, false, false);
        bookViewManager_Amazon.cursor.moveTo(start);
        // Walk backward over consecutive table rows
        while (true) {
            boolean turnedPage = false;
            if (!bookViewManager_Amazon.cursor.movePrevious()) {
                if (!bookViewManager_Amazon.pager.hasPreviousPage()) {
                    reachedBoundary = 1;
                    break;
                }
                bookViewManager_Amazon.pager.previousPage();
                bookViewManager_Amazon.cursor.moveToLast();
                turnedPage = true;
            }
            if (bookViewManager_Amazon.cursor.getType() != 0) {
                break;
            }
            int prevFirstRow = bookViewManager_Amazon.getFirstRow();
            int prevLastRow = bookViewManager_Amazon.getLastRow();
            int lastRowIndex = bookViewManager_Amazon.getRowCount() - 1;
            // Mirror rule: the previous row continues the run when it is the last row of its
            // table, or when it ends just before firstRow on the same page; after a page turn only
            // a last row continues.
            if ((turnedPage && prevLastRow != lastRowIndex) || (prevLastRow != lastRowIndex && firstRow - 1 != prevLastRow)) {
                break;
            }
            rowCount++;
            lastRow = prevLastRow;
            firstRow = prevFirstRow;
            if (rowCount >= tocDetectionCount) {
                return true;
            }
        }
        // rowCount spans both walks: with a threshold of 5, the start row plus two rows forward
        // plus two back reach 5 and return true earlier. Below the threshold, a run that hit the
        // book's start or end still counts if it has two or more rows.
        return reachedBoundary != 0 && rowCount > 1;
    }

    /**
     * Returns the offset where the note starting at position ends, paging the private view forward
     * until an end is found. An end is the start of the next note: a selectable whose link targets
     * text in [sectionStart, position) that links straight back to it. The end is capped by the
     * current TOC item's end and by tables on the page.
     */
    public static int findEndnoteEnd(BookViewManager_Amazon bookViewManager_Amazon, Position position, Position sectionStart) {
        int end = -1;
        Stack stack = new Stack();
        // Stays -1 when the TOC lookup fails, which disables the cap.
        int tocEnd = -1;
        try {
            TOCItem tocItem = bookViewManager_Amazon.bookState.getCurrentTocItem();
            tocEnd = tocItem.getStart() + tocItem.getLength();
        } catch (IOException e) {
            LOG.warning("Failed to get TOC section in end position determination");
        }
        while (end == -1) {
            int currentPosition = bookViewManager_Amazon.bookState.getCurrentPosition();
            // Once the page starts at or past the TOC item's end, the note runs to that end.
            if (tocEnd != -1 && currentPosition >= tocEnd) {
                end = tocEnd;
            } else {
                LineMetrics[] lineMetrics = bookViewManager_Amazon.layout.getLineMetrics();
                int found = -1;
                for (int line = 0; line < lineMetrics.length && found == -1; line++) {
                    Iterator it = bookViewManager_Amazon.getSelectables(line).iterator();
                    while (it.hasNext() && found == -1) {
                        BookViewManager_Amazon.MobiSelectable mobiSelectable = (BookViewManager_Amazon.MobiSelectable) it.next();
                        BookViewManager_Amazon.MobiSelectableLink[] mobiSelectableLinks = mobiSelectable.links;
                        // Skips the note's own anchor at position's offset.
                        if (mobiSelectableLinks != null && mobiSelectableLinks.length > 0 && mobiSelectable.position != position.getOffset()) {
                            bookViewManager_Amazon.cursor.moveTo(mobiSelectableLinks[0].target);
                            Position target = new MobiPosition(bookViewManager_Amazon.getCursorPosition(), mobiBook);
                            if (target.compareTo(sectionStart) >= 0 && target.compareTo(position) < 0) {
                                // A link pointing back from the target marks a note entry
                                bookViewManager_Amazon.goToPosition(target.getOffset(), false, false);
                                LineMetrics[] targetLineMetrics = bookViewManager_Amazon.layout.getLineMetrics();
                                BookViewManager_Amazon.MobiSelectable firstSelectable = null;
                                for (int targetLine = 0; targetLine < targetLineMetrics.length; targetLine++) {
                                    Iterator it2 = bookViewManager_Amazon.getSelectables(targetLine).iterator();
                                    if (it2.hasNext()) {
                                        firstSelectable = (BookViewManager_Amazon.MobiSelectable) it2.next();
                                        break;
                                    }
                                }
                                BookViewManager_Amazon.MobiSelectableLink[] backLinks = firstSelectable == null ? null : firstSelectable.links;
                                // The referenced text's first selectable must link back exactly to
                                // this selectable for it to count as the next note's start.
                                if (firstSelectable != null && backLinks != null && backLinks.length > 0 && backLinks[0] != null) {
                                    bookViewManager_Amazon.cursor.moveTo(backLinks[0].target);
                                    if (((Position) new MobiPosition(mobiSelectable.position, mobiBook)).matches(new MobiPosition(bookViewManager_Amazon.getCursorPosition(), mobiBook))) {
                                        found = mobiSelectable.position;
                                    }
                                }
                                // Returns to the scanned page so the remaining lines are read from
                                // it.
                                bookViewManager_Amazon.goToPosition(currentPosition, false, false);
                            }
                        }
                    }
                }
                end = found;
            }
            if (tocEnd != -1) {
                end = end > tocEnd ? tocEnd : end;
            }
            // Re-renders the scanned page with end as the render limit; restoreView later resets
            // the limit to -1.
            bookViewManager_Amazon.renderer.getSettings().setRenderLimit(end);
            bookViewManager_Amazon.goToPosition(currentPosition, false, false);
            bookViewManager_Amazon.renderer.render();
            TableElement[] tableElements = bookViewManager_Amazon.getTableElements();
            for (int t = 0; t < tableElements.length; t++) {
                int tableEnd = tableElements[t].getEndOffset();
                // A table ending after the note's start shortens end, or supplies one when none
                // was found, so the note stops at that table's end.
                if (tableEnd > position.getOffset() && (end == -1 || tableEnd < end)) {
                    end = tableEnd;
                }
            }
            // Past the end after rendering means the limit cut the page short; the previous page
            // pushed on the stack is restored, or the scan's own page when nothing was pushed yet.
            if (currentPosition < end && bookViewManager_Amazon.isPastEnd()) {
                end = bookViewManager_Amazon.bookState.getEndPosition();
                bookViewManager_Amazon.goToPosition(stack.isEmpty() ? currentPosition : ((Integer) stack.pop()).intValue(), false, false);
                bookViewManager_Amazon.renderer.render();
            }
            // No end on this page: at the book's end the end position is used, which ends the
            // loop; otherwise this page is remembered on the stack and the next one is scanned.
            if (end == -1) {
                if (bookViewManager_Amazon.isAtBookEnd()) {
                    end = bookViewManager_Amazon.bookState.getEndPosition();
                    continue;
                }
                stack.push(new Integer(currentPosition));
                bookViewManager_Amazon.pager.nextPage();
            }
        }
        return end;
    }

    /**
     * Needs an open book, since mobiBook and bookViewManager are null otherwise. Clears the render
     * limit findEndnoteEnd left and moves the private view to the main view's current position.
     */
    public static BookViewManager_Amazon restoreView() {
        int currentPosition = mobiBook.getBookViewManager().bookState.getCurrentPosition();
        bookViewManager.renderer.getSettings().setRenderLimit(-1);
        bookViewManager.goToPosition(currentPosition, false, false);
        bookViewManager.renderer.render();
        return bookViewManager;
    }

    /** The private view manager, back at the main reader's current position. */
    public static BookViewManager_Amazon getBookViewManager() {
        return restoreView();
    }

    /** No pop-up for a link into a TOC-style note section: the link is followed instead. */
    public static boolean shouldSkipPopup(BookViewManager_Amazon bookViewManager_Amazon, int target, Position position) {
        return isNoteSectionDetected(bookViewManager_Amazon, target, position);
    }

    /**
     * Returns null before any open, after close, or after a failed open.
     */
    public static EBook getEBook() throws InvalidBookException {
        return ebook;
    }

    /**
     * Keeps the static state in step with the reader's open book; open also registers this handler
     * with the plugin for close events.
     */
    private static class BookEventHandler implements CloseBookHandler<Book>, OpenBookHandler<Book> {
        private final ReaderSDK readerSdk;

        public BookEventHandler(ReaderSDK readerSDK) {
            this.readerSdk = readerSDK;
        }

        @Override
        public void open(Book book, boolean reopened) throws EventInvalidException {
            // Non-Mobi books leave the static state untouched, and the book used is the SDK's
            // current book rather than the argument.
            if (book instanceof MobiBook) {
                try {
                    MobiEndnoteUtils.mobiBook = (MobiBook) this.readerSdk.getCurrentBook();
                    if (MobiEndnoteUtils.bookViewManagerCache != null) {
                        // get() returns null if the referent was collected, which leads to a fresh
                        // create below.
                        MobiEndnoteUtils.bookViewManager = (BookViewManager_Amazon) MobiEndnoteUtils.bookViewManagerCache.get();
                    }
                    if (MobiEndnoteUtils.ebookCache != null) {
                        MobiEndnoteUtils.ebook = (EBook) MobiEndnoteUtils.ebookCache.get();
                    }
                    boolean bookAlreadyOpen = false;
                    // Three cases: with no manager, one is created, cached and sized to the
                    // screen; a manager holding a different book file (compared by reference) is
                    // closed so the same manager reopens the new file; the same file stays open.
                    if (MobiEndnoteUtils.bookViewManager == null) {
                        MobiEndnoteUtils.bookViewManager = BookViewManager_Amazon.create(new MobiFileSystem(new FileSystemImpl()), new MobiFontFactory(true, true), new AWTImageFactory(), new ReaderSecurity(this.readerSdk), null, null, null, null);
                        MobiEndnoteUtils.bookViewManagerCache = new SoftReference(MobiEndnoteUtils.bookViewManager);
                        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                        MobiEndnoteUtils.bookViewManager.renderer.setSize(screenSize.width, screenSize.height);
                    } else if (MobiEndnoteUtils.bookViewManager.getOpenedBookFile() != MobiEndnoteUtils.mobiBook.getBookFile()) {
                        MobiEndnoteUtils.bookViewManager.closeBook();
                    } else {
                        bookAlreadyOpen = true;
                    }
                    if (!bookAlreadyOpen) {
                        MobiEndnoteUtils.bookViewManager.openBook(MobiEndnoteUtils.mobiBook.getBookFile(), false);
                    }
                    // The EBook is rebuilt whenever the book was opened here or the cached one was
                    // collected.
                    if (!bookAlreadyOpen || MobiEndnoteUtils.ebook == null) {
                        MobiEndnoteUtils.ebook = new EBook(MobiEndnoteUtils.mobiBook.getIdentifier(), MobiEndnoteUtils.bookViewManager.getBookData(), MobiEndnoteUtils.bookViewManager.getBookInfo());
                        MobiEndnoteUtils.ebookCache = new SoftReference(MobiEndnoteUtils.ebook);
                    }
                    MobiEndnoteUtils.endnotePlugin.registerCloseHandler(this);
                } catch (Exception e) {
                    // Clearing the strong fields leaves the endnote helpers without a book; the
                    // soft caches are kept.
                    MobiEndnoteUtils.bookViewManager = null;
                    MobiEndnoteUtils.mobiBook = null;
                    MobiEndnoteUtils.ebook = null;
                    MobiEndnoteUtils.LOG.error("Failed to initialize Endnote handling on book open, feature diabled", e);
                }
            }
        }

        @Override
        public void close(Book book, boolean reopened) {
            // Only strong references are dropped; the soft caches let the next open reuse the
            // manager and EBook, and the same-file check there avoids reopening.
            MobiEndnoteUtils.bookViewManager = null;
            MobiEndnoteUtils.mobiBook = null;
            MobiEndnoteUtils.ebook = null;
        }
    }
}
