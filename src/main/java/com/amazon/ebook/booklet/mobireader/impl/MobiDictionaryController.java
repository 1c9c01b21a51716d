package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.mobireader.impl.drawing.AWTImageFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.GraphicsFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPGraphics;
import com.amazon.ebook.booklet.mobireader.impl.filesystem.FileSystemImpl;
import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryController;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.booklet.reader.sdk.exception.BookInvalidException;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.security.ReaderSecurity;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;
import com.mobipocket.common.library.reader.BookItem;
import com.mobipocket.common.library.reader.BookManager;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;
import com.mobipocket.common.library.reader.BookViewSettings;
import com.mobipocket.common.library.reader.IndexItem;
import com.mobipocket.common.library.reader.InvalidBookException;
import com.mobipocket.common.library.reader.NoDictionaryException;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Stack;

/**
 * Dictionary view controller used by {@link MobiDictionary MOBI Dictionary}. It is responsible for creating
 * and initializing the underlying dictionary view and the methods used by the view
 */
public class MobiDictionaryController implements DictionaryController
{
    private static final Log LOG = Log.getLogger("MobiDictionaryController");
    private static final LogMessage DEFINITION_PAGE_COUNT =
        new LogMessage("DefinitionPageCount", new String[] { "word", "numPages" });

    /**
     * Cap on the page count returned by the quick estimate when only an end offset is known, and
     * on the pages paginate walks once a stop has been requested.
     */
    private static final int MAX_ESTIMATED_PAGES = 4;
    // The interval to repaint the view
    private static final int SCROLL_REPAINT_INTERVAL = 6;

    /**
     * Sentinel that the result reports when no definition length is known; the end position is
     * then the only hint about where the definition stops.
     */
    private static final int UNKNOWN_LENGTH = -1;
    /**
     * Upper bound passed to the data source for each piece of short-definition text.
     */
    private static final int MAX_DEFINITION_LENGTH = 200;
    /**
     * Number of characters after the definition start searched for a line break when splitting the
     * short definition.
     */
    private static final int LINEBREAK_SEARCH_LENGTH = 80;

    ReaderSDK readerSdk;
    BookViewManager_Amazon bookViewManager;
    BookItem bookItem;
    BookManager bookManager;
    ReaderSecurity readerSecurity;
    MobiFontFactory fontFactory;
    MobiFileSystem fileSystem;
    PBPGraphics graphics;
    MobiIndex index = null;
    AWTImageFactory imageFactory;

    // bounds of the content presented by the view
    Rectangle bounds;
    // definition being viewed
    Dictionary dictionary;
    // result being viewed
    DictionaryResult result;
    // whether pagination should stop after a limited number of pages
    boolean stopRequested = false;
    // stack of positions we've scrolled through already (track scrolling)
    Stack scrollStack;
    /**
     * Set once paginate (or a cached count) has produced pageCount; countPages then returns
     * pageCount without paginating again until reset(true).
     */
    boolean pagesCounted = false;
    // the position of the current page within the book
    int position;
    /**
     * Pages beyond the first, so the definition spans pageCount + 1 screens; canScrollDown limits
     * the scroll stack depth to this value.
     */
    int pageCount;
    int reservedCount;
    /**
     * Counts scroll steps since the last reset; the window is refreshed on every
     * SCROLL_REPAINT_INTERVAL-th step, e.g. steps 6, 12, 18.
     */
    int scrollSteps = 0;
    private MobiDictionaryView view;

    /**
     * Builds a private file system, book manager and embedded book view used only for rendering
     * dictionary definitions.
     */
    public MobiDictionaryController(ReaderSDK readerSdk)
    {
        this.readerSdk = readerSdk;
        readerSecurity = new ReaderSecurity(readerSdk);
        fontFactory = new MobiFontFactory(true, true);
        fileSystem = new MobiFileSystem(new FileSystemImpl());
        bookManager = new BookManager(fileSystem);
        imageFactory = new AWTImageFactory(fontFactory.getFontCache());
        imageFactory.setScalingEnabled(true);
        ReaderSecurity security = new ReaderSecurity(readerSdk);
        bookViewManager = BookViewManager_Amazon.create(fileSystem, fontFactory,
            imageFactory, security, null, null, null, null);
        bookViewManager.bookView.setEmbedded(true);
        graphics = GraphicsFactory.createGraphics();
        scrollStack = new Stack();
    }

    /**
     * Opens bookItem unless it is already the open item, closing any other book first. Returns
     * false on null input or when opening fails, and leaves no book open after a failure.
     */
    public boolean openBook(BookItem bookItem)
    {
        if (bookItem == null)
            return false;
        // Open book if it's not already opened
        if (this.bookItem != bookItem)
        {
            if (this.bookItem != null)
                closeBook();
            this.bookItem = bookItem;
            // The language has to be set on the font factory before the settings load and the book
            // opens, so that fonts for that language are used.
            String language = LanguageTag.normalize(bookViewManager.getLanguage(this.bookItem));
            fontFactory.setLanguage(language);
            // load settings relative to the opened book
            loadSettings();
            try
            {
                bookViewManager.openBook(this.bookItem, false);
            }
            catch (InvalidBookException e)
            {
                LOG.warning("Error Opening Dictionary", e);
                // Cleared so that the next call tries to open again instead of treating the failed
                // item as open.
                this.bookItem = null;
                return false;
            }
            catch (RuntimeException e)
            {
                this.bookItem = null;
                LOG.warning("Error Opening Dictionary", e);
                return false;
            }
        }
        return true;
    }

    /**
     * The finally block clears bookItem and the language even when closing throws, so a later
     * openBook starts fresh.
     */
    private void closeBook()
    {
        try
        {
            bookViewManager.closeBook();
            bookManager.dataSource.close();
        }
        finally
        {
            bookItem = null;
            // disassociate current book from language
            fontFactory.setLanguage(null);
        }
    }

    /**
     * Disables images and applies the dictionary font, size and line spacing from the resource
     * bundle. Does nothing beyond disabling images when the font is already set.
     */
    private void loadSettings()
    {
        bookViewManager.bookView.getSettings().setImagesEnabled(false);
        // load the dictionary display settings
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.mobireader.impl.resources.MobiDictionaryResources");
        // skip if the font is already set
        String currentFont = fontFactory.getFontName();
        String fontName = bundle.getString("mobidictionary.font");
        if (currentFont != null && currentFont.equalsIgnoreCase(fontName))
            return;
        fontFactory.setFontName(fontName);
        BookViewSettings settings = bookViewManager.bookView.getSettings();
        settings.setFontName(fontName);
        settings.setLineSpacing((Integer)bundle.getObject("mobidictionary.line.spacing"));
        int fontSize = ((Integer) bundle.getObject("mobidictionary.font.size")).intValue();
        settings.setFontSize(fontSize);
        imageFactory.setFontSize(fontSize);
    }

    public BookItem createBookItem(String path) throws BookException
    {
        try
        {
            return new BookItem(path, fileSystem);
        }
        catch (InvalidBookException e)
        {
            throw new BookInvalidException(e);
        }
    }

    public IndexItem[] findIndexItems(String word, int mode, BookItem bookItem) throws NoDictionaryException
    {
        return bookManager.lookup(word, mode, bookItem);
    }

    public ReaderSDK getReaderSdk()
    {
        return readerSdk;
    }

    public int getTotalPages(BookItem bookItem)
    {
        return bookViewManager.getTotalPages(bookItem);
    }

    public MobiBookMetaData createBookInfo(BookItem bookItem)
    {
        return new MobiBookMetaData(bookItem, bookViewManager, readerSdk.getReaderContext());
    }

    public boolean ensureBookOpen(final BookItem bookItem)
    {
        return openBook(bookItem);
    }

    /**
     * Updates the content bounds and resize internal buffers if needed.
     * Called whenever bounds changes.
     */
    public void updateBounds(final BookItem bookItem, Rectangle bounds)
    {
        // Changes only when the bounds differ, so repeated calls with equal bounds do not resize
        // the view.
        if (this.bounds == null || !this.bounds.equals(bounds))
        {
            // make sure book is open
            ensureBookOpen(bookItem);
            this.bounds = bounds;
            bookViewManager.bookView.setViewSize(this.bounds.width,
                this.bounds.height);
        }
    }

    /**
     * Relies on updateBounds having set bounds first; the translation is undone in finally so the
     * caller's Graphics2D comes back unchanged.
     */
    public void paint(final BookItem bookItem, Rectangle rectangle, Graphics2D g)
    {
        ensureBookOpen(bookItem);
        g.translate(bounds.x, bounds.y);
        try
        {
            graphics.setGraphics(g);
            bookViewManager.bookView.render(graphics);
            // reset color which might have been changed while drawing text
            g.setColor(KindleColor.black);
        }
        finally
        {
            g.translate(-bounds.x, -bounds.y);
        }
    }

    /**
     * Resets scrolling and the page count, then sets the boundary where the definition ends. For
     * example, with start 1000 and length 250 the boundary is 1251.
     */
    private void showResult(DictionaryResult result, Dictionary dictionary)
    {
        reset(true);
        bookViewManager.bookView.setAutoPosition(false);
        // Saved as the top of the current page; scrolling and re-pagination return here.
        position = result.getStart().intValue();
        int endValue = result.getEnd().intValue();
        this.result = result;
        this.dictionary = dictionary;
        if (result.getLength() == UNKNOWN_LENGTH && endValue <= position)
        {
            // no length and no usable end position: no boundary
            bookViewManager.setBoundary(-1);
        }
        else if (result.getLength() == UNKNOWN_LENGTH)
        {
            // no length, but has an end position. Set the boundary there
            bookViewManager.setBoundary(endValue + 1);
        }
        else
        {
            // set the display boundary close to the end of the definition
            bookViewManager.setBoundary(position + result.getLength() + 1);
        }
    }

    public void requestStop()
    {
        stopRequested = true;
    }

    public int getScrollStackSize()
    {
        return scrollStack.size();
    }

    /**
     * Returns a quick estimate and schedules exact pagination on the event queue; the scrollbar is
     * repainted once the real count is known.
     */
    public int countPages(final MobiDictionaryView view, final BookItem item)
    {
        // Using last count if available
        if (pagesCounted)
        {
            return pageCount;
        }
        // return estimated number of pages quickly and paginate later on the
        // event queue; once pagination finishes, refresh the custom
        // scrollbar with the correct number of pages
        int pages = estimatePageCount(item);
        EventQueue.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                paginate(item);
                view.getScrollBarPanel().repaint();
            }
        });
        return pages;
    }

    /**
     * Assumes showResult has set result and position and the view is at the definition start. The
     * estimate is characters in the definition divided by characters on the first page.
     */
    private int estimatePageCount(BookItem item)
    {
        ensureBookOpen(item);
        if (!bookViewManager.hasNextPage())
            return 0;
        // Don't bother to count pages if we have no useful info about
        // this definition. The test below splits on whether we based our
        // assumptions about its position off of the end offset or a length
        if (result.getLength() == UNKNOWN_LENGTH
            && result.getEnd().intValue() <= result.getStart().intValue())
        {
            return 0;
        }
        // this is the number of characters (approx.) in one page
        int pageSpan = bookViewManager.currentPage.getEndPosition() - position;
        if (result.getLength() == UNKNOWN_LENGTH)
        {
            // Result has an end offset but not a length, so try to guess how many
            // pages we have based off of that.

            int linesToEnd = (result.getEnd().intValue() - result.getStart().intValue());
            // For example, an end offset 5000 characters after the start with a 1200-character
            // page gives 4, capped at MAX_ESTIMATED_PAGES.
            int estimatedPageCount = linesToEnd / pageSpan;
            return estimatedPageCount > MAX_ESTIMATED_PAGES
                   ? MAX_ESTIMATED_PAGES
                   : estimatedPageCount;
        }
        else
        {
            // result has a length, so count out how many pages we have based
            // off of that.
            return result.getLength() / pageSpan;
        }
    }

    /**
     * Walks the view page by page to the boundary, which moves the current page. It always goes
     * back to position afterwards, so the page the user sees is unchanged.
     */
    private int paginate(BookItem item)
    {
        ensureBookOpen(item);
        int pages = 0;
        // Don't bother to count pages if we have no useful info about
        // this definition.
        if (result.getLength() == UNKNOWN_LENGTH
            && result.getEnd().intValue() <= result.getStart().intValue())
        {
            pagesCounted = true;
            return 0;
        }
        // Count pages, up to a maximum if a stop was requested
        while (bookViewManager.hasNextPage() &&
            (!stopRequested || pages < MAX_ESTIMATED_PAGES))
        {
            bookViewManager.navigator.nextPage();
            if (bookViewManager.isAtBoundary())
            {
                // reached end of definition
                break;
            }
            pages++;
        }
        // reposition to the start of the definition so subsequent rendering
        // begins there
        bookViewManager.goToPosition(position, false, false);
        pageCount = pages;
        pagesCounted = true;
        if (Log.isDebugEnabled())
        {
            // Logged as pageCount + 1 because the first page is not counted.
            LOG.log(DEFINITION_PAGE_COUNT, new String[] { result.getContent(), Integer.toString(pageCount + 1) }, null);
        }
        return pageCount;
    }

    /**
     * Returns an empty list when any entry has a blank title, even if the others are valid. The
     * LinkedHashSet drops results with equal start positions (see MobiDictionaryResult.equals) and
     * keeps first-seen order.
     */
    public List createResults(Dictionary dictionary, BookItem item, List items)
    {
        ensureBookOpen(item);
        Set list = new LinkedHashSet();
        DictionaryResult.DictionaryResultFactory resultFactory = createResultFactory();
        for (IndexItem iitem : (List<IndexItem>) items)
        {
            if (StringUtil.isEmpty(iitem.getTitle().trim()))
            {
                // We have a result, but no title. Don't treat this as valid, so
                // no results.
                LOG.warning("IndexItem title was empty");
                return Collections.EMPTY_LIST;
            }
            DictionaryResult result =
                resultFactory.create(dictionary, new MobiIndex.MobiIndexItem(iitem));
            list.add(result);
        }
        return new ArrayList(list);
    }

    /**
     * Pass false to keep a page count that is already known, for example when only going back to
     * the definition start.
     */
    public void reset(boolean resetPageCount)
    {
        scrollStack.clear();
        scrollSteps = 0;
        stopRequested = false;
        if (resetPageCount)
        {
            pageCount = 0;
            pagesCounted = false;
        }
    }

    private boolean isRepaintDue()
    {
        // Also false when no view has been created, so no window refresh is attempted.
        return view != null && scrollSteps % SCROLL_REPAINT_INTERVAL == 0;
    }

    /**
     * Checks UI for more text definition
     *
     * @return true if there's more text definition to be displayed in the view
     */
    public boolean canScrollDown(Dictionary.DictionaryView view)
    {
        return bookViewManager.hasNextPage() && scrollStack.size() < pageCount;
    }

    /**
     * Scroll "down" inside the definition page.
     */
    public void scrollDown(Dictionary.DictionaryView view)
    {
        ensureBookOpen(bookItem);

        UserActionLog.logAction(LOG, "SCROLL_DOWN", getBookAsin(), result.getTitle(), scrollStack.size(), pageCount);
        // The top of the current page is pushed so scrollUp can return to it; the stack depth is
        // the current page index.
        scrollStack.push(new MobiDictionaryPosition(position));
        // Position must be read before nextPage, while currentPage is still the page being left.
        position = bookViewManager.currentPage.getEndPosition();
        bookViewManager.navigator.nextPage();
        scrollSteps++;
        if (isRepaintDue())
        {
            Window window = getParentWindow();
            if (window != null)
                UIUtils.refresh(window);
        }
    }

    /**
     * Checks if scrolling up is possible
     *
     * @return true if there has been some scrolling down, so that scrolling up is possible
     */
    public boolean canScrollUp(Dictionary.DictionaryView view)
    {
        return !scrollStack.isEmpty();
    }

    /**
     * Scroll "up" inside the definition page. If we scroll down
     * we are moving the dictionary words up. And if we scroll up, the dictionary content moves down.
     */
    public void scrollUp(Dictionary.DictionaryView view)
    {
        ensureBookOpen(bookItem);
        UserActionLog.logAction(LOG, "SCROLL_UP", getBookAsin(), result.getTitle(), scrollStack.size(), pageCount);
        // The caller has to check canScrollUp first; popping an empty Stack throws.
        MobiDictionaryPosition target = (MobiDictionaryPosition) scrollStack.pop();
        if (scrollStack.isEmpty())
        {
            position = target.intValue();
            bookViewManager.goToPosition(position, false, false);
        }
        else
        {
            // go to the page before and step forward once to reach the target
            MobiDictionaryPosition earlier = (MobiDictionaryPosition) scrollStack.pop();
            bookViewManager.goToPosition(earlier.intValue(), false, false);
            position = bookViewManager.currentPage.getEndPosition();
            bookViewManager.navigator.nextPage();
            scrollStack.push(earlier);
        }
        scrollSteps++;
        if (isRepaintDue())
        {
            Window window = getParentWindow();
            if (window != null)
                UIUtils.refresh(window);
        }
    }

    /**
     * Walks up to the top container from the scrollbar panel; returns null if it is not a Window.
     * Needs view and its panel to have a parent.
     */
    private Window getParentWindow()
    {
        Container parentContainer = view.getScrollBarPanel().getParent();
        while (parentContainer.getParent() != null)
        {
            parentContainer = parentContainer.getParent();
        }
        if (parentContainer instanceof Window)
            return (Window) parentContainer;
        return null;
    }

    public String getBookAsin()
    {
        // Stays empty when there is no current book or no book info.
        String asin = "";
        Book book = readerSdk.getCurrentBook();
        if (book != null && book.getBookInfo() != null)
        {
            asin = book.getBookInfo().getASIN();
        }
        return asin;
    }

    /**
     * Returns null if the dictionary book cannot be opened. The new view is positioned at the
     * definition start.
     */
    public Dictionary.DictionaryView createView(Dictionary dictionary,
                                            DictionaryResult result)
    {
        BookItem bookItem = ((MobiDictionary)dictionary).getBookItem();
        if (!ensureBookOpen(bookItem))
            return null;
        showResult(result, dictionary);
        view = new MobiDictionaryView(this, bookItem);
        bookViewManager.goToPosition(result.getStart().intValue(), false,
            false);
        return view;
    }

    /**
     * Create a short definition, split at the first linebreak found within the first 80 characters
     * of the definition. If no linebreak is found, the word itself is used as the first part.
     */
    public DictionaryResult.ShortDef getShortDefinition(final DictionaryResult result)
    {
        try
        {
            BookItem bookItem = ((MobiDictionary) result.getDictionary()).getBookItem();
            ensureBookOpen(bookItem);
            int start = result.getStart().intValue();
            int endValue = result.getEnd().intValue();
            int end;
            // End of the text to read: start plus the length, else the end position if it is after
            // start, else unbounded up to Integer.MAX_VALUE.
            if (result.getLength() != UNKNOWN_LENGTH)
                end = start + result.getLength();
            else
                end = endValue > start ? endValue : Integer.MAX_VALUE;

            int linebreak = bookViewManager.findLineBreak(bookItem,
                start, LINEBREAK_SEARCH_LENGTH);
            if (linebreak != -1)
                // Found a good line break, this is the best result
                return new DictionaryResult.ShortDef(getDefinitionText(bookItem, start, linebreak),
                    getDefinitionText(bookItem, linebreak, end));
            LOG.info("Couldn't find linebreak in definition, " +
                "using fallback logic");
            return new DictionaryResult.ShortDef(result.getContent(),
                getDefinitionText(bookItem, start, end));
        }
        catch (final Exception e)
        {
            // Any failure is reported later through the SDK using a DICTIONARY_ERROR code; the
            // caller gets null.
            readerSdk.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    ReaderException innerEx = new ReaderException(
                        ReaderExceptionCodes.DICTIONARY_ERROR, e);
                    readerSdk.handleException(innerEx);
                }
            });
            return null;
        }
    }

    public DictionaryResult.ShortDef getShortDef(final DictionaryResult result)
    {
        return getShortDefinition(result);
    }

    /**
     * Reset the view
     */
    public void resetView()
    {
        // reset the old view
        reset(false);
        // go back to the start of the definition
        position = result.getStart().intValue();
        bookViewManager.goToPosition(position, false, false);
    }

    /**
     * Returns null when the text cannot be read; each read is capped at MAX_DEFINITION_LENGTH.
     */
    private String getDefinitionText(BookItem item, int offset, int endOffset)
    {
        try
        {
            return bookManager.dataSource.getText(ReaderSecurity.TEXT_PERMISSION,
                readerSecurity, item, offset, endOffset,
                MAX_DEFINITION_LENGTH);
        }
        catch (Exception e)
        {
            LOG.error("Failed to retrieve text for definition", e);
            return null;
        }
    }

    public DictionaryResult.DictionaryResultFactory createResultFactory()
    {
        return new MobiDictionaryResult.MobiDictionaryResultFactory(bookViewManager);
    }

    public List<String> getTocEntries(Dictionary.DictionaryView view)
    {
        return bookViewManager.getTocEntries();
    }

    public String[] getLinks(Dictionary.DictionaryView view, int offset)
    {
        return bookViewManager.getLinks(offset);
    }

    public void flushCache(Dictionary.DictionaryView view)
    {
        // Views of other types are left untouched.
        if (view instanceof MobiDictionaryView == false) {
            LOG.info("Supplied view is not MobiDictionaryView. " +
                "Not flushing cache.");
            return;
        }
        view.flush();
    }

    // DictionaryController's members under this controller's names. The SDK names and this class
    // (like YJDictionaryController) list the same signatures in the same order: the view queries
    // and moves are the definition's page scrolling (isAttached = canScrollDown, attach =
    // scrollDown, isOpen = canScrollUp, detach = scrollUp), clearCache resets the view to the
    // definition start, getAttachedList gives the definition's toc entries, getSuggestions its
    // links at an offset, release flushes the view.
    public boolean isAttached(Dictionary.DictionaryView view) { return canScrollDown(view); }
    public void attach(Dictionary.DictionaryView view) { scrollDown(view); }
    public boolean isOpen(Dictionary.DictionaryView view) { return canScrollUp(view); }
    public void detach(Dictionary.DictionaryView view) { scrollUp(view); }
    public Dictionary.DictionaryView openView(Dictionary dictionary, DictionaryResult searchResult) { return createView(dictionary, searchResult); }
    public void clearCache() { if (result != null) resetView(); }
    public DictionaryResult.DictionaryResultFactory getResultFactory() { return createResultFactory(); }
    public List getAttachedList(Dictionary.DictionaryView view) { return getTocEntries(view); }
    public String[] getSuggestions(Dictionary.DictionaryView view, int desiredNumber) { return getLinks(view, desiredNumber); }
    public void release(Dictionary.DictionaryView view) { flushCache(view); }
}
