package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.pdfreader.impl.PDFBook;
import com.amazon.ebook.booklet.pdfreader.impl.PDFDocument;
import com.amazon.ebook.booklet.reader.BookReader;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.search.sdk.Logger;
import com.amazon.ebook.booklet.search.sdk.SearchHit;
import com.amazon.ebook.booklet.search.sdk.SearchQuery;
import com.amazon.ebook.booklet.search.sdk.SearchResult;
import com.amazon.ebook.framework.booklet.AbstractBooklet;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.framework.gui.GuiFramework;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.Screen;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.catalog.ContentCatalog;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.BookletEventHandler;
import com.amazon.ebook.framework.kos.event.HistoryException;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * The search booklet: holds its settings and its background indexer, and shows the search page. The
 * global menu's search item (event 38) brings it up; the typed words are searched for in the titles
 * and authors of the library and in the text of the books, and the selected result opens in the
 * reader.
 */
public class BookletApp extends AbstractBooklet
{
    /** The event the global menu's search item posts. */
    static final int SEARCH_EVENT = 38;

    /** The booklet results open in. */
    static final String READER_BOOKLET = "com.amazon.ebook.booklet.reader.ReaderBooklet";

    /** The most places listed of one book's text. */
    static final int MAX_TEXT_HITS = 5;

    /** Characters of text read around a place found in a book. */
    private static final int SNIPPET_CONTEXT = 30;

    /**
     * Handled like Enter: it opens the chosen result, or starts a search while the search bar has
     * the focus.
     */
    private static final int SELECT_KEY = 61451;

    /** The resources of the search page. */
    private static final String PAGE_RESOURCES = "com.amazon.ebook.booklet.search.resources.SearchEntryPageResources";

    /**
     * Set by the constructor and again in create. The static getters dereference it, so call them
     * only after a booklet has been built.
     */
    private static BookletApp instance;

    private SearchIndexer indexer;
    private SearchSettings settings;

    private final SearchEntryPageUi page = new SearchEntryPageUi();
    /**
     * This booklet's monitor guards query, results, selected, searching and rows. The search
     * thread, key handling and drawing all use them.
     */
    private final StringBuffer query = new StringBuffer();
    /**
     * Always replaced whole and never changed in place, so a copy taken under the lock stays
     * consistent.
     */
    private List results = new ArrayList();
    /** The result chosen with the 5-way, or -1 while the search bar is. */
    private int selected = -1;
    /**
     * True while a search thread runs; no other search starts until it ends.
     */
    private boolean searching;
    /** Where the result rows were last drawn, in the order of the results. */
    private List rows = new ArrayList();

    /** One result: a book of the library, and the place in its text a word was found at (or none). */
    static class Result
    {
        final String title;
        final String path;
        final SearchResult hit;

        Result(String title, String path, SearchResult hit)
        {
            this.title = title;
            this.path = path;
            this.hit = hit;
        }

        /** The title of the book, and the text at the place found. */
        String getLabel()
        {
            // A text hit gives "Title: snippet text"; a title or author match gives the bare
            // title.
            return hit == null ? title : title + ": " + hit.getText();
        }

        /** The book's file, at the place found. */
        URI getUri() throws URISyntaxException
        {
            // The multi-argument URI constructor quotes illegal characters. For example, "books/a
            // b.txt" with a hit at 120 gives "file:/<abs>/books/a%20b.txt?location=120".
            return new URI("file", null, new File(path).getAbsolutePath(),
                hit == null ? null : "location=" + hit.getPosition(), null);
        }
    }

    public BookletApp()
    {
        setName("Search");
        // Set here as well as in create, so the static getters work from construction on.
        instance = this;
    }

    /** The keys of the search page: typing, 5-way up and down, and select. */
    public KeyListener getKeyListener()
    {
        return new KeyAdapter() {
            public void keyPressed(KeyEvent e)
            {
                // Consumed only when onKey takes the key, so other keys reach the remaining
                // listeners.
                if (onKey(e.getKeyCode(), e.getKeyChar()))
                {
                    e.consume();
                }
            }
        };
    }

    public static BookletApp getInstance()
    {
        return instance;
    }

    /**
     * @return the booklet (this application).
     */
    public static BookletApp getBooklet()
    {
        return instance;
    }

    /**
     * Starts the background indexer: the catalog is read and indexing is
     * scheduled. The indexer runs where the context provides the catalog,
     * the device manager and the user storage. The search event and the
     * URIs the booklet is switched to are handled by the search page.
     */
    public void create(BookletContext ctx)
    {
        super.create(ctx);
        instance = this;
        // The search SDK the books' words are read through.
        com.amazon.ebook.booklet.search.sdk.SearchIndexer.initialize();
        // Without a context, no handler is registered and the indexer is not started.
        if (ctx != null)
        {
            ctx.getBookletServices().registerNavigator(new SearchPage());
        }
        if (UiManager.getInstance() != null)
        {
            // Taps arrive on the shared main window, so onTap checks that this booklet is the one
            // shown.
            GuiFramework.getInstance().getMainWindow().addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e)
                {
                    onTap(e.getPoint());
                }
            });
        }
        // reloadCatalog runs only when all four services are present. getIndexer creates the
        // indexer on first use.
        if (ctx != null && ctx.getContent() != null && ctx.getDeviceManager() != null
            && ctx.getStorageManager() != null)
        {
            getIndexer().getSourceRegistry().reloadCatalog();
        }
    }

    /** Back to the search the history recorded as a result was opened runs that search again. */
    public void start(StartEvent event)
    {
        super.start(event);
        // Only a back step through the history reruns a search; any other start leaves the page as
        // it was.
        if (event instanceof SwitchEvent && event.getEvent() == SwitchEvent.SwitchId.HISTORY_BACK)
        {
            // A fresh SearchPage is enough here because it holds no state of its own.
            new SearchPage().openUri(((SwitchEvent) event).getContent());
        }
    }

    /** Takes the search event: a new search. Opens the search of a URI the booklet is switched to. */
    private class SearchPage implements BookletEventHandler, BookletServices.ViewHandler
    {
        public int[] getBookletEventIDs()
        {
            // Only the search event is delivered to this handler.
            return new int[] { SEARCH_EVENT };
        }

        public void bookletEventHandler(BookletEvent event)
        {
            if (event.getId() == SEARCH_EVENT)
            {
                clear();
            }
        }

        /** A URI with a query parameter searches for it. */
        public void openUri(URI uri)
        {
            // A null URI, or one without a query parameter, just clears the page.
            Object words = uri == null ? null : URIUtility.parseQuery(uri).get("query");
            clear();
            if (words != null)
            {
                // query is shared with the key and search threads, so it is changed under the
                // booklet's lock. startSearch takes the lock itself.
                synchronized (BookletApp.this)
                {
                    query.append(words);
                }
                startSearch();
            }
        }
    }

    /** Empties the search bar and the results. */
    synchronized void clear()
    {
        // A running search is not stopped; its results still replace these when it ends.
        query.setLength(0);
        results = new ArrayList();
        selected = -1;
        repaint();
    }

    synchronized String getQuery()
    {
        return query.toString();
    }

    synchronized List getResults()
    {
        // Returns a copy, so callers can iterate it while the search thread replaces the list.
        return new ArrayList(results);
    }

    synchronized int getSelected()
    {
        return selected;
    }

    /**
     * Handles a key of the search page.
     * @return true if the key was taken
     */
    boolean onKey(int code, char c)
    {
        // The chosen result is read under the lock but opened after it, so open and repaint run
        // without holding the lock.
        Result open = null;
        synchronized (this)
        {
            switch (code)
            {
            case KeyEvent.VK_UP:
            case KeyEvent.VK_PAGE_UP:
                // -1 is the search bar, so up from the first result returns to it and goes no
                // higher.
                selected = Math.max(-1, selected - 1);
                break;
            case KeyEvent.VK_DOWN:
            case KeyEvent.VK_PAGE_DOWN:
                // With no results, size - 1 is -1, so down stays on the search bar. With 3
                // results, the selection stops at 2.
                selected = Math.min(results.size() - 1, selected + 1);
                break;
            case KeyEvent.VK_BACK_SPACE:
                if (query.length() > 0)
                {
                    // Backspace on an empty bar does nothing, but the key is still taken.
                    query.setLength(query.length() - 1);
                }
                break;
            case KeyEvent.VK_ENTER:
            case SELECT_KEY:
                if (selected >= 0)
                {
                    open = (Result) results.get(selected);
                }
                break;
            default:
                // Only letters, digits, space and apostrophe are typed. Any other key returns
                // false without a repaint, so it is left to other listeners.
                if (c == KeyEvent.CHAR_UNDEFINED || !(Character.isLetterOrDigit(c) || c == ' ' || c == '\''))
                {
                    return false;
                }
                query.append(c);
            }
        }
        // Enter with a result chosen opens it; with the search bar focused, it searches the typed
        // words.
        if (code == KeyEvent.VK_ENTER || code == SELECT_KEY)
        {
            if (open != null)
            {
                open(open);
            }
            else
            {
                startSearch();
            }
        }
        // Every key taken repaints, even one that changed nothing, such as up on the search bar.
        repaint();
        return true;
    }

    /** A tap on a result row drawn opens that result, as Enter does. */
    void onTap(Point at)
    {
        synchronized (this)
        {
            int row = 0;
            // Finds the first drawn row that holds the point; row equals rows.size() when none
            // does.
            while (row < rows.size() && !((Rectangle) rows.get(row)).contains(at))
            {
                row++;
            }
            // Ignores a tap while another booklet is shown, a tap off every row, and a tap on a
            // row whose result a newer search removed.
            if (this != FrameworkManagerImpl.getCurrentBooklet() || row >= Math.min(rows.size(), results.size()))
            {
                return;
            }
            selected = row;
        }
        // Opens the result through the select-key path, after the lock is released.
        onKey(SELECT_KEY, KeyEvent.CHAR_UNDEFINED);
    }

    /** Searches for the words of the search bar off the event thread, then shows the results. */
    void startSearch()
    {
        final String words;
        synchronized (this)
        {
            words = query.toString().trim();
            // A blank bar starts nothing, and neither does a bar while a search is running. Words
            // typed meanwhile wait for the next Enter.
            if (words.length() == 0 || searching)
            {
                return;
            }
            searching = true;
        }
        // Repaints first, so the busy mark shows while the thread works.
        repaint();
        new Thread("Search") {
            public void run()
            {
                // Starts empty, so any Throwable leaves no results. searching is still reset, so
                // the page does not stay busy.
                List found = new ArrayList();
                try
                {
                    found = search(words);
                }
                catch (Throwable t)
                {
                    Logger.error("Search for " + words + " failed.", t);
                }
                synchronized (BookletApp.this)
                {
                    results = found;
                    // The first result is chosen at once, so Enter opens it. With no results, the
                    // focus returns to the search bar.
                    selected = found.isEmpty() ? -1 : 0;
                    searching = false;
                }
                repaint();
            }
        }.start();
    }

    /**
     * Searches the library: the books whose title or author holds the words, then the places in
     * the books' text where the words are.
     */
    List search(String words)
    {
        // Lower-cased in the US locale, so case folding does not follow the device language.
        // Matching is a plain substring test, so "ring" finds "Lord of the Rings".
        String wanted = words.toLowerCase(Locale.US);
        List found = new ArrayList();
        Map titles = new HashMap();
        CatalogService catalog = Framework.getService(CatalogService.class);
        // With no catalog service there are no title matches, but the text search below still
        // runs.
        CatalogEntry[] books = catalog == null ? new CatalogEntry[0]
            : catalog.query(PredicateFactory.equalTo("type", "Entry:Item"), CollationCriteria.DEFAULT, -1, 0);
        for (int i = 0; i < books.length; i++)
        {
            LString[] names = (LString[]) books[i].getProperty("titles");
            Credit[] credits = (Credit[]) books[i].getProperty("credits");
            String path = books[i].getLocation();
            // Without a title, the file name is used, such as "notes.txt".
            String title = names != null && names.length > 0 ? names[0].toString() : new File(path).getName();
            // An empty author matches no non-empty words.
            String author = credits != null && credits.length > 0 && credits[0].getName() != null
                ? credits[0].getName().toString() : "";
            // Keyed by absolute path, as the lookup below is, so paths from both catalogs meet.
            titles.put(new File(path).getAbsolutePath(), title);
            // A book matching both its title and its author is still added once.
            if (title.toLowerCase(Locale.US).indexOf(wanted) >= 0 || author.toLowerCase(Locale.US).indexOf(wanted) >= 0)
            {
                found.add(new Result(title, path, null));
            }
        }
        ContentCatalog library = ContentCatalog.getInstance();
        Iterator items = library == null ? new ArrayList().iterator() : library.catalogItemIterator();
        while (items.hasNext())
        {
            ContentItem item = (ContentItem) items.next();
            String path = item.getFilePath();
            if (path != null)
            {
                String title = (String) titles.get(new File(path).getAbsolutePath());
                // Every item with a file is text-searched whether or not its title matched. A book
                // can therefore be listed both as a title match and with text hits.
                found.addAll(searchText(item, words, title == null ? new File(path).getName() : title));
            }
        }
        Logger.debug("Search for " + words + ": " + found.size() + " results.");
        return found;
    }

    /** The places in the item's text where the words are, each with the text there. */
    List searchText(ContentItem item, String words, String title)
    {
        List found = new ArrayList();
        // An item with no text search gets no hits.
        TitleSearch text = TitleSearch.createSearch(item);
        if (text == null)
        {
            return found;
        }
        SearchQuery search = new SearchQuery(words);
        // Only the first query word is matched against the text.
        String[] wanted = search.getWords();
        // A query with no searchable words gives no hits, and the text is never opened.
        if (wanted.length == 0)
        {
            return found;
        }
        // Every open is matched by the close in finally, even when reading throws.
        text.open(search, null);
        try
        {
            Iterator read = text.wordIterator(0);
            List hits = new ArrayList();
            // Stops after MAX_TEXT_HITS places, so each book gets at most five text results. A
            // null iterator means no words.
            while (read != null && read.hasNext() && hits.size() < MAX_TEXT_HITS)
            {
                SearchHit word = (SearchHit) read.next();
                if (sameWord(word.getText(), wanted[0]))
                {
                    hits.add(new Integer(word.position));
                }
            }
            for (int i = 0; i < hits.size(); i++)
            {
                // Each snippet covers SNIPPET_CONTEXT characters of text around its place.
                found.add(new Result(title, item.getFilePath(),
                    text.buildSnippet(null, search, ((Integer) hits.get(i)).intValue(), SNIPPET_CONTEXT)));
            }
        }
        finally
        {
            text.close(search);
        }
        return found;
    }

    /** True when the word of the text, without the punctuation around it, is the word searched. */
    static boolean sameWord(String text, String word)
    {
        // "(Hello!)" matches "hello", but "don't" does not match "dont". A null or all-punctuation
        // text never matches.
        int start = 0;
        int end = text == null ? 0 : text.length();
        while (start < end && !Character.isLetterOrDigit(text.charAt(start)))
        {
            start++;
        }
        while (end > start && !Character.isLetterOrDigit(text.charAt(end - 1)))
        {
            end--;
        }
        return end > start && text.substring(start, end).equalsIgnoreCase(word);
    }

    /**
     * Opens the result in the reader, at the place found. The search is recorded in the history
     * first, as the home records itself as it leaves, so that back shows its results again.
     */
    void open(Result result)
    {
        try
        {
            // Pushed before the switch so back returns here. A failed push is only logged, and the
            // book still opens.
            getBookletContext().getHistory().push(this, "query=" + getQuery().trim());
        }
        catch (HistoryException e)
        {
            Logger.error("Cannot record the search in the history", e);
        }
        try
        {
            // A path that gives no valid URI is logged, and nothing opens.
            FrameworkManagerImpl.switchBookletLater(READER_BOOKLET,
                new SwitchEvent(SwitchEvent.SwitchId.VIEW, result.getUri()),
                new StopEvent(StopEvent.StopId.STOP_BACKGROUND));
        }
        catch (URISyntaxException e)
        {
            Logger.error("Cannot open " + result.path, e);
        }
    }

    private void repaint()
    {
        // Only the booklet on screen repaints, since the main window is shared. Off screen this
        // does nothing.
        Container window = this == FrameworkManagerImpl.getCurrentBooklet() ? GuiFramework.getInstance().getMainWindow() : null;
        if (window != null)
        {
            window.repaint();
        }
    }

    /**
     * Draws the search page: its header, the search bar with the words typed, its buttons and the
     * results of the last search, the chosen one marked.
     */
    public void drawPage(Screen screen, Graphics g)
    {
        Rectangle bounds = screen.getBounds();
        g.setColor(Colors.BACKGROUND);
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        g.setColor(Colors.FOREGROUND);
        page.createHeaderResource().paint(g);
        SearchEntryPageUi.Resource bar = page.createSearchBarResource();
        bar.paint(g);
        List shown;
        int chosen;
        String words;
        boolean busy;
        // One consistent copy of the state is taken under the lock. Drawing runs outside it, so
        // the search thread is not held up.
        synchronized (this)
        {
            shown = new ArrayList(results);
            chosen = selected;
            words = query.toString();
            busy = searching;
        }
        g.setFont((Font) ResourceBundle.getBundle(PAGE_RESOURCES).getObject("button.font"));
        FontMetrics metrics = g.getFontMetrics();
        int line = metrics.getHeight();
        int left = bounds.x + 20;
        int width = bounds.width - 2 * left;
        int top = Math.max(bar.getBounds().y, bounds.y);
        g.setColor(Colors.FOREGROUND);
        g.drawRect(left - 4, top, width + 8, line + 8);
        // The underscore is a cursor, shown only while the search bar has the focus.
        g.drawString(fit(words + (chosen < 0 ? "_" : ""), metrics, width), left, top + 4 + metrics.getAscent());
        int bottom = top + line + 8;
        // The loops below ask only for positions from (0, 0) up, so (-1, -1) matches no button.
        Point focus = chosen < 0 ? new Point(0, 0) : new Point(-1, -1);
        for (int row = 0; row < SearchEntryPageUi.getRowCount(); row++)
        {
            for (int column = 0; column < SearchEntryPageUi.getRowButtonCount(row); column++)
            {
                SearchEntryPageUi.Resource button = page.resolveButton(new Point(column, row), focus);
                if (button != null)
                {
                    button.paint(g);
                    Rectangle r = button.getBounds();
                    // bottom ends below the lowest button, so results start under the buttons
                    // whatever their layout.
                    bottom = Math.max(bottom, r.y + r.height);
                }
            }
        }
        g.setFont(metrics.getFont());
        int y = bottom + line;
        if (busy)
        {
            g.drawString("\u2026", left, y + metrics.getAscent());
        }
        List drawn = new ArrayList();
        // Rows stop before one would cross the bottom edge. Results past it are neither drawn nor
        // tappable.
        for (int i = 0; i < shown.size() && y + line < bounds.y + bounds.height; i++)
        {
            drawn.add(new Rectangle(left - 4, y, width + 8, line + 4));
            String label = fit(((Result) shown.get(i)).getLabel(), metrics, width);
            if (i == chosen)
            {
                g.fillRect(left - 4, y, width + 8, line + 4);
                g.setColor(Colors.BACKGROUND);
                g.drawString(label, left, y + 2 + metrics.getAscent());
                g.setColor(Colors.FOREGROUND);
            }
            else
            {
                g.drawString(label, left, y + 2 + metrics.getAscent());
            }
            y += line + 6;
        }
        synchronized (this)
        {
            // Records only the rows drawn, so onTap maps a tap to a result by the same index.
            rows = drawn;
        }
        screen.refresh(false);
    }

    /** The text, cut to the width with an ellipsis when it is wider. */
    static String fit(String text, FontMetrics metrics, int width)
    {
        // A label that is too wide loses characters from the end until it plus "…" fits. If
        // nothing fits, "…" alone is returned.
        if (metrics.stringWidth(text) <= width)
        {
            return text;
        }
        int end = text.length();
        while (end > 0 && metrics.stringWidth(text.substring(0, end) + "\u2026") > width)
        {
            end--;
        }
        return text.substring(0, end) + "\u2026";
    }

    public void destroy()
    {
        if (indexer != null)
        {
            // Indexes are closed only if the indexer was ever created; calling getIndexer here
            // would create one just to close it.
            indexer.closeIndexes();
        }
        super.destroy();
    }

    /**
     * @return the booklet, as the host of overlays and uploads.
     */
    public static com.amazon.ebook.framework.Booklet getContext()
    {
        return instance;
    }

    public static synchronized SearchIndexer getIndexer()
    {
        // Created on first use under the class lock, so concurrent first calls share one indexer.
        if (instance.indexer == null)
        {
            instance.indexer = new SearchIndexer();
        }
        return instance.indexer;
    }

    /**
     * @return the indexer, which also answers which titles are searchable.
     */
    public static SearchIndexer getIndexManager()
    {
        return getIndexer();
    }

    public static synchronized SearchSettings getSettings()
    {
        if (instance.settings == null)
        {
            // Created once: a context set later does not change it, and with no context the data
            // directory passed is null.
            BookletContext ctx = instance.getBookletContext();
            instance.settings = new SearchSettings(ctx == null ? null : ctx.getDataDir());
        }
        return instance.settings;
    }

    /**
     * @return the catalog content the indexer knows, by path.
     */
    public ContentRoster getContentManager()
    {
        return getIndexer().getSourceRegistry();
    }

    /**
     * Opens the PDF document at the path (through the reader); null if it
     * cannot be opened.
     */
    public PDFDocument openDocument(String path)
    {
        try
        {
            Book book = BookReader.getInstance().getBook(path);
            // A book that is not a PDF gives null, as a book that fails to open does.
            return book instanceof PDFBook ? ((PDFBook) book).getDocument() : null;
        }
        catch (BookException e)
        {
            Logger.logError("Unable to open PDF document " + path, e);
            return null;
        }
    }

    /**
     * @return the languages searches are stemmed in: the booklet's locale
     *         language, then English.
     */
    public String getLanguages()
    {
        BookletContext ctx = getBookletContext();
        String locale = ctx == null ? null : ctx.getLocale();
        // The first two characters of the locale are the language, so "de_DE" gives "de,en". A
        // missing or shorter locale falls back to the JVM's default language.
        String lang = locale == null || locale.length() < 2 ? Locale.getDefault().getLanguage() : locale.substring(0, 2);
        // English is never listed twice: "en_US" gives just "en".
        return "en".equals(lang) ? lang : lang + ",en";
    }
}
