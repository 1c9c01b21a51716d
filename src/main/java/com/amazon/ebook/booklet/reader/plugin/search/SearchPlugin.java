/*
 * Implements the reader's search feature as a plugin. setUp registers this object with the reader
 * registry and builds a SearchViewController, and tearDown undoes both. Searches arrive from three
 * places: openUri (a new search from outside the book, or a restore from booklet history),
 * launchSearch (from inside the book), and the selection menu built by getActions. All three end
 * in event-manager search events, a book SearchHandler, or startSearch on the view controller.
 * Choosing a result in the list navigates the book. Choosing a memento stores it in historyMap
 * under the book URI plus query string, and openUri rebuilds that same key to restore it. update()
 * caches the selection's start and end elements, and getActions and getSearchText dereference
 * them, so update() must run after a book opens and before the menu is built.
 */
package com.amazon.ebook.booklet.reader.plugin.search;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.BaseBooklet;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchQuery;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchManager;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchMemento;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchViewController;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderMenuDialog;
import com.amazon.ebook.booklet.reader.impl.ui.SearchBackAction;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.SearchResultIteratorControllerAdapter;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorComponentViewFactory;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.DefaultResultIteratorComponentViewFactory;
import com.amazon.ebook.booklet.reader.plugin.iterator.weblab.SearchResultIteratorKwisTreatmentProvider;
import com.amazon.ebook.booklet.reader.plugin.search.metrics.FastMetricsRecorder;
import com.amazon.ebook.booklet.reader.plugin.search.metrics.MetricRecorder;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.SearchHandler;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.event.ContentSearchHandler;
import com.amazon.ebook.booklet.reader.sdk.event.SearchItemSelectedEventHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.SearchProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SearchProviderInserter;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogActionProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SmartLookupMetricsCollector;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.ui.DialogUtils;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.ChromeSearchBarRequest;
import com.amazon.kindle.booklet.History;
import com.amazon.kindle.flavor.UXFlavorService;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.providers.Provider;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.device.chrome.ChromeBarController;
import com.amazon.kindle.swing.actions.SwitchAppAction;
import com.amazon.kindle.util.MetricsPublisherUtils;
import com.amazon.kindle.util.UXFlavorUtils;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class SearchPlugin extends ReaderPlugin implements
        IteratorComponentViewFactory, SearchResultSelectionListener, ContentSearchHandler,
        SearchItemSelectedEventHandler, SearchProviderInserter, SelectionDialogActionProvider, CloseBookHandler<Book> {

    private static final Log LOG = Log.getLogger(SearchPlugin.class.getSimpleName());
    /**
     * Has a single "asin" parameter; openUri uses it for every failure path, with the asin left
     * empty when no book metadata has been read yet.
     */
    private static final LogMessage openUriFailedMessage = new LogMessage("PluginOpenUriFailed", new String[]{"asin"});
    /**
     * Logged by prepareSearch when building the search task throws.
     */
    private static final LogMessage headerBarFailedMessage = new LogMessage("HeaderBarFailure", null);
    /**
     * Logged by onMementoSelected when the history entry cannot be stored.
     */
    private static final LogMessage historyFailedMessage = new LogMessage("SearchRecordHistoryFailed", null);

    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.search.resources.SearchPluginResources";
    /**
     * The four keys below are written into the history args by onMementoSelected and read back by
     * openUri; VERSION_KEY is only written for periodicals.
     */
    private static final String TERM_KEY = "term";
    private static final String INDEX_KEY = "index";
    private static final String HISTORY_KEY = "history";
    private static final String VERSION_KEY = "version";
    /**
     * Appended after every accepted word in getSearchText, so a built search term always ends with
     * one trailing space.
     */
    private static final String WORD_SEPARATOR = " ";

    // maximum number of search history entries kept
    private static final int HISTORY_SIZE = 10;
    /**
     * Default priority of the selection-menu Search action; getActions raises it to HIGH_PRIORITY
     * for multi-element or whitespace-containing selections.
     */
    private static final int DEFAULT_PRIORITY = 40;
    private static final int HIGH_PRIORITY = 450;
    // maximum number of words taken from the selection as the search term
    private static final int MAX_SEARCH_WORDS = 32;

    /**
     * Set once in setUp; every other method dereferences it, so none of them may run before setUp.
     */
    private ReaderSDK readerSdk;
    /**
     * Maps a key of the form "bookUri?queryString" to a list holding one SearchMemento; filled by
     * onMementoSelected and read by openUri on a history restore.
     */
    private HistoryMap historyMap;
    private ResourceBundle resourceBundle;
    /**
     * Set by update() and cleared to null by closeBook; getActions and getSearchText dereference
     * both elements without a null check.
     */
    private Element startElement;
    private Element endElement;
    /**
     * Created in setUp and set to null in tearDown, so startSearch only works between the two.
     */
    private SearchViewController searchViewController;
    private FastMetricsRecorder metricRecorder;

    @Override
    public String getName() {
        return "Search";
    }

    @Override
    protected void setUp(ReaderSDK readerSdk) throws BookException {
        this.readerSdk = readerSdk;
        this.historyMap = new HistoryMap(HISTORY_SIZE);
        this.resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        this.metricRecorder = new FastMetricsRecorder();

        // The same object is registered under three interfaces, and each cast picks a different
        // register overload; tearDown must unregister it with the same three casts.
        Registry registry = this.readerSdk.getRegistry();
        registry.register((EventHandler) this);
        registry.register((SearchProviderInserter) this);
        registry.register(new SearchPageDecorator(readerSdk));

        registry.register((Provider) this);

        // Called last so the registrations are already in place; it also loads the SearchManager
        // providers that the controller relies on.
        createViewController();
    }

    @Override
    protected void tearDown() {
        // Removes the three registrations of this object made in setUp, then shuts down the search
        // manager through destroyViewController.
        Registry registry = this.readerSdk.getRegistry();
        registry.unregister((EventHandler) this);
        registry.unregister((SearchProviderInserter) this);
        registry.unregister((Provider) this);
        destroyViewController();
    }

    @Override
    protected void onContentReady(ReaderContentSDK readerContentSdk) throws BookException {
        //Do nothing
    }

    @Override
    protected void onDestroy() {
        //Do nothing
    }

    /**
     * Providers are loaded on the SearchManager singleton before the controller is built; the
     * controller receives the reader's EventManager, this plugin, and the iterator treatment
     * provider.
     */
    private void createViewController() {
        SearchManager.getInstance().loadProviders();
        this.searchViewController = new SearchViewController((EventManager) this.readerSdk.getEventSource(),
                    this, SearchResultIteratorKwisTreatmentProvider.getInstance());
    }

    /**
     * Shuts down the manager and refreshes the controller before dropping the reference; any later
     * startSearch call would fail on the null controller.
     */
    private void destroyViewController() {
        SearchManager.getInstance().shutdown();
        this.searchViewController.refresh();
        this.searchViewController = null;
    }


    /**
     * Opens a search for the book at the given URI, either a new one or one restored from history.
     */
    @Override
    public int openUri(URI uri, Map args) {

        // The term is required. index and history are optional, default to 0 and false, and are
        // read from their string forms.
        String searchTerm = (String) args.get(TERM_KEY);
        Object index = args.get(INDEX_KEY);
        int searchTermIndex = 0;
        if (index != null) {
            // A non-numeric index throws NumberFormatException, which the outer catch logs before
            // returning 1.
            searchTermIndex = Integer.parseInt(index.toString());
        }

        Object history = args.get(HISTORY_KEY);
        boolean isHistory = false;
        if (history != null) {
            // Boolean.valueOf yields true only for "true" in any letter case; every other value
            // counts as a new search.
            isHistory = Boolean.valueOf(history.toString()).booleanValue();
        }

        // Stays empty unless the book has metadata; only the failure log messages use it.
        String asin = "";
        try {
            if (searchTerm != null) {
                Book book;
                book = this.readerSdk.getCurrentBook();
                // The book is (re)loaded when nothing is open, a different file is open, or the
                // reader has no selection object; otherwise the current book is reused as is.
                if (book == null || !book.getPath().equals(uri.getPath()) ||
                        this.readerSdk.getSelection() == null) {
                    book = this.readerSdk.getBookLoader().loadBook(uri.getPath(), true);
                    boolean openBookComplete = false;
                    // If openBook throws, the flag stays false, the finally block closes the
                    // freshly loaded book, and the exception reaches the outer catch, so openUri
                    // returns 1.
                    try {
                        this.readerSdk.openBook(book, "", null, false, false);
                        openBookComplete = true;
                    } finally {
                        if (!openBookComplete) {
                            try {
                                book.close();
                            } catch (Exception e) {
                                LOG.warning("Failed to close book", e);
                            }
                        }
                    }

                    // Only a history restore of a periodical that had to be reloaded is checked.
                    // getVersionString maps version -1 to null, so an entry saved without a
                    // version matches a book at -1. A stored "5" against a current version 6 ("6")
                    // returns 32, and no search runs.
                    if (isHistory && book != null && PeriodicalsUtil.isPeriodical(book)
                            && !Objects.equals(args.get(VERSION_KEY), getVersionString(book))) {
                        return 32;
                    }
                }

                // close the existing search result iterator before starting a new search
                Optional.ofNullable(SearchResultIteratorControllerAdapter.getInstance())
                        .ifPresent(SearchResultIteratorControllerAdapter::close);


                // Reads the asin for the failure log messages below.
                if (book != null && book.getMetadata() != null) {
                    asin = book.getMetadata().getASIN();
                }

                // Relies on the SDK being a ReaderSDKImpl; a different implementation throws
                // ClassCastException, which the outer catch turns into a return of 1.
                EventManager eventManager = ((ReaderSDKImpl) this.readerSdk).getEventManager();
                // A new search records metrics attributed to the home context and fires a search
                // event on the event manager, returning 8.
                if (!isHistory) {
                    recordDeviceMetric("RdrSearchFromOutsideBook");
                    recordReadingStream("SearchActionFromOutsideBook", "Home", book);
                    eventManager.fireSearch(book, searchTerm);
                    return 8;
                } else {

                    // On a restore, the term and index are read again from the parameters the
                    // History service stored for this URI, not from args.
                    final BookletContext context = (BookletContext) readerSdk.getContext();
                    final History history2 = context.getService(History.class);
                    final Map uriParams = history2.getParameters(uri);
                    final String searchText = (String) uriParams.get("term");
                    if (searchText != null) {
                        Object objSearchTermIndex = uriParams.get("index");
                        int searchOccurrence = 0; // default search occurrence number if not provided

                        if (objSearchTermIndex != null) {
                            searchOccurrence = Integer.parseInt(objSearchTermIndex.toString());
                        }

                        // Rebuilds the key in the same form onMementoSelected used: the book-path
                        // URI, '?', and the query string of the stored parameters. With no
                        // matching entry, an empty list is passed on and the restore has no
                        // memento.
                        final URI baseUri = URIUtility.toUri(book.getPath());
                        String paramsWithBaseUri = baseUri.toString() + '?' + URIUtility.toQueryString(uriParams);
                        List mementos = (List) historyMap.get(paramsWithBaseUri);
                        if (mementos == null) {
                            mementos = new ArrayList();
                        }
                        if (Log.isDebugEnabled()) {
                            LOG.debug("Retrieving Search History for term " + searchText);
                        }
                        // restoreSearch on this plugin later uses only the first memento in the
                        // list.
                        eventManager.fireSearchRestore(book, searchText, searchOccurrence, mementos);

                        return 8;
                    } else {
                        // Reached when the history entry has no term; control falls through to the
                        // return of 1.
                        LOG.error("No search terms from history as the open URI for plugin failed");
                        if (Log.isDebugEnabled()) {
                            LOG.logEvent(openUriFailedMessage, new String[]{asin},
                                    "No search terms from history");
                        }
                    }
                }
            } else {
                LOG.error("No search terms as the open URI for plugin failed");
                if (Log.isDebugEnabled()) {
                    LOG.logEvent(openUriFailedMessage, new String[]{asin},
                            "No search terms");
                }
            }

        } catch (Exception e) {
            LOG.error("Exception when opening URI", e);
            if (Log.isDebugEnabled()) {
                LOG.logEventException(openUriFailedMessage, new String[]{asin},
                        "Exception when openeing URI", e);
            }
        }

        // 1 is returned for every failure path; success returns 8, and a periodical version
        // mismatch returns 32.
        return 1;
    }

    @Override
    public SearchProvider[] getSearchProviders(Book book) {
        ArrayList list = new ArrayList();
        if (book != null) {
            BookMetadata md = book.getMetadata();
            if ((md != null) && md.isSearchable()) {
                switch (md.getContentType()) {
                case 1:
                case 2:
                    list.add(new SearchProvider(getClass().getName(),
                            this.resourceBundle.getString("search.button.text.periodical.v2")));
                    break;
                case 3:
                case 4:
                    break;
                default:
                    if (book.getType() == 3) {
                        list.add(new SearchProvider(getClass().getName(),
                                this.resourceBundle.getString("search.button.text.pdf")));
                    } else {
                        list.add(new SearchProvider(getClass().getName(),
                                this.resourceBundle.getString("search.button.text.v2")));
                    }
                    break;
                }
            }
        }
        // The array is sized exactly to the list, so toArray fills it and no new array is
        // allocated.
        SearchProvider[] allResults = new SearchProvider[list.size()];
        return (SearchProvider[]) list.toArray(allResults);
    }

    @Override
    public void launchSearch(String searchText, String pluginName, boolean promptdialog) {
        prepareSearch(searchText, pluginName)
                .ifPresent(SwingUtilities::invokeLater);
    }

    /**
     * Returns the search as a task without running it. Empty means the search is not for this
     * plugin, there is no open book, the text is null, or building the task threw.
     */
    Optional<Runnable> prepareSearch(String searchText, String pluginName) {
        Optional<Runnable> task = Optional.empty();
        try {
            // pluginName must be a prefix of this class name. The full class name, as passed by
            // SearchBookAction, or its package name both match. null or an unrelated name returns
            // empty.
            if (pluginName == null || !getClass().getName().startsWith(pluginName)) {
                return task;
            }

            Book book = this.readerSdk.getCurrentBook();
            if (book == null || searchText == null) {
                return task;
            }

            // Without a book SearchHandler, the content controller's beginSearch runs at once on
            // the calling thread, while the search event fires only when the task runs; with a
            // handler, the task just calls handler.search.
            SearchHandler searchHandler = book.getSearchHandler();
            if (null == searchHandler) {
                this.readerSdk.getReaderUi().getContentController().beginSearch();
                task = Optional.of(createBookSearchTask(searchText, book));
            } else {
                task = Optional.of(createHandlerSearchTask(searchText, searchHandler));
            }

            // Metrics count the search when it is prepared, not when it runs. Because the task is
            // already assigned, a failure here is logged and the task is still returned.
            recordSearchFromBook(book);
        } catch (Exception e) {
            LOG.logFailure(headerBarFailedMessage, null,
                    "failed to launch the search", e);
        }

        return task;
    }

    /**
     * Records three things: a device metric, a reading-stream action in the reader context with
     * the book's asin when known, and the in-memory search counter.
     */
    private void recordSearchFromBook(Book book) {
        recordDeviceMetric("RdrSearchFromInsideBook");
        recordReadingStream("SearchActionFromInsideBook",
                ReadingStreamsIdentifiers.READER_CONTEXT, book);
        this.getMetricRecorder().recordSearch();
    }

    private Runnable createBookSearchTask(final String searchText, final Book book) {
        // The event manager is looked up when the task runs, not when it is created.
        return () -> ((ReaderSDKImpl) this.readerSdk).getEventManager().fireSearch(book, searchText);

    }

    private Runnable createHandlerSearchTask(final String searchText, final SearchHandler searchHandler) {
        return () -> searchHandler.search(searchText);
    }

    @Override
    public void onContentSearch(Book book, String query) {
        UserActionLog.recordEvent(LOG, "ContentSearch");
        // Always starts a fresh search; there is no memento to restore.
        startSearch(book, query, null);
    }


    public MetricRecorder getMetricRecorder() {
        return this.metricRecorder;
    }



    /**
     * Builds a SearchQuery for the book path, adding asin and language extras only when metadata
     * exists. The controller is primed with the term and memento through startSearch before
     * executeSearch runs the query.
     */
    private void startSearch(Book book, String query, SearchMemento memento) {
        if (book == null) {
            throw new IllegalArgumentException("book cannot be null");
        }
        SearchQuery request = new SearchQuery(query, book.getPath(), null);
        if (book.getMetadata() != null) {
            request.putExtra("asin", book.getMetadata().getASIN());
            request.putExtra("language", book.getMetadata().getLanguage(true));
        }

        this.searchViewController.startSearch(query, memento, this);
        this.searchViewController.executeSearch(request);
    }

    /**
     * Uses the first list element only when it is a SearchMemento. An empty or null list, or any
     * other type, leaves the memento null, and the result is the same as a fresh search.
     */
    public void restoreSearch(Book book, String term, int index, List mementos) {
        SearchMemento memento = null;
        if (null != mementos && !mementos.isEmpty()
                && mementos.get(0) instanceof SearchMemento) {
            memento = (SearchMemento) mementos.get(0);
        }

        startSearch(book, term, memento);
    }

    // ContentSearchHandler's results of a search from the history; they restore that search.
    @Override
    public void onSearchResults(Book book, String query, int count, List results) {
        restoreSearch(book, query, count, results);
    }

    @Override
    public void onResultSelected(Book book, String term, Position startPosition, SearchResult searchResult) {
        this.getMetricRecorder().recordGotoResult();
        try {
            SearchUtilities.goToResult(book, term, startPosition, searchResult, this.readerSdk);
            Optional.ofNullable(SearchResultIteratorControllerAdapter.getInstance())
                    .filter(c -> !c.isClosed())
                    .ifPresent((c) -> c.selectResult(searchResult));
        } catch (Exception e) {
            LOG.error("Search Selection Failed", e);
        }
    }

    @Override
    public void onMementoSelected(Book book, String term, SearchMemento memento) {
        try {
            Map args = new HashMap<>();
            args.put("plugin", this.getName());
            args.put(HISTORY_KEY, Boolean.TRUE.toString());
            args.put(TERM_KEY, term);

            if (PeriodicalsUtil.isPeriodical(book)) {
                args.put(VERSION_KEY, this.getVersionString(book));
            }

            List mementos = new ArrayList();
            mementos.add(memento);

            // The history URI takes the scheme and host from the booklet's URI and the path from
            // the book, with no query; the args travel separately through addEntry.
            final URI baseBookURI = URIUtility.toUri(book.getPath());
            final BaseBooklet booklet = (BaseBooklet) readerSdk.getBooklet();
            final URI bookletURI = booklet.getUri();
            final URI openBookURI = new URI(bookletURI.getScheme(), bookletURI.getHost(), baseBookURI.getPath(), null);

            // The key uses the same "book URI ? query string" form that openUri rebuilds from
            // History parameters, and the single-memento list stored here is what
            // fireSearchRestore receives.
            String paramsWithBaseUri = baseBookURI.toString() + '?' + URIUtility.toQueryString(args);
            this.historyMap.put(paramsWithBaseUri, mementos);

            final BookletContext context = (BookletContext) readerSdk.getContext();
            final History history2 = context.getService(History.class);
            // Any failure along the way, including URI construction or a missing service, is
            // caught below and logged, so nothing is thrown to the caller.
            history2.addEntry((Booklet) readerSdk.getBooklet(), openBookURI, args);

            if (Log.isDebugEnabled()) {
                LOG.debug( "Saving search history for term " + term);
            }

        } catch (Exception e) {
            LOG.logFailure(historyFailedMessage, null, null, e);
        }
    }

    /**
     * Needs non-null metadata. A version of -1 becomes null, meaning no version; for example 3
     * becomes "3".
     */
    private String getVersionString(Book book) {
        int version = book.getMetadata().getVersion();
        return version == -1 ? null : Integer.toString(version);
    }

    @Override
    public void update() {
        this.startElement = this.readerSdk.getSelection().getStartElement();
        this.endElement = this.readerSdk.getSelection().getEndElement();
    }

    @Override
    public List getActions() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        List actions = new ArrayList();
        SearchMenuAction menu = new SearchMenuAction(bundle.getString("search.dialog.title"),
                (ImageIcon) bundle.getObject("search.menu.icon"),
                (ImageIcon) bundle.getObject("search.menu.selected.icon"),
                (ImageIcon) bundle.getObject("search.menu.disabled.icon"));

        this.readerSdk.getSelection();
        // Priority rises from 40 to 450 only when the selection dialog is not expanded and either
        // the selection covers more than one element or the start element's text contains
        // whitespace. A single word without whitespace keeps 40.
        if (!this.readerSdk.getReaderUi().getSelectionDialog().isExpanded()
                && (!this.startElement.getStartPosition().equals(this.endElement.getStartPosition())
                || StringUtil.containsWhitespace(this.startElement.getText()))) {
            menu.setPriority(HIGH_PRIORITY);
        }

        actions.add(menu);
        List selectList = this.readerSdk.getSelection().getSelectedElements();
        // Enabled when there is no selected-element list (null or empty) and the start element is
        // neither an image nor a table, or whenever start and end elements begin at different
        // positions.
        menu.setEnabled(((selectList == null || selectList.size() == 0) && this.startElement.getType() != ElementType.IMAGE
                && this.startElement.getType() != ElementType.TABLE)
                || !startElement.getStartPosition().equals(endElement.getStartPosition()));

        return actions;
    }

    /**
     * Builds the search term by walking up to MAX_SEARCH_WORDS words from the selection start and
     * keeping each word while it is a prefix of the remaining trimmed selection text. For the
     * selection "the cat sat" followed in the book by "on", it gathers "the cat sat " and stops at
     * "on", because the remaining text is empty.
     */
    private String getSearchText() {
        WordIterator words = this.readerSdk.getCurrentBook().getWordIterator(
                this.startElement.getStartPosition(), 0, MAX_SEARCH_WORDS, false);
        StringBuffer text = new StringBuffer();
        String paragraph = this.readerSdk.getCurrentBook().getText(
                this.startElement.getStartPosition(), this.endElement.getEndPosition());
        paragraph = paragraph.trim();
        int index = 0;
        while (words.hasNext()) {
            String current = words.nextWord().text;
            // Stops at the first word that does not begin the remaining text, or after 32 words,
            // whichever comes first.
            if (!paragraph.startsWith(current) || index >= MAX_SEARCH_WORDS) {
                break;
            }
            text.append(current);
            text.append(WORD_SEPARATOR);
            // Drops the matched word and trims, so the next word is compared against the text that
            // follows it.
            paragraph = paragraph.substring(current.length(), paragraph
                    .length());
            paragraph = paragraph.trim();
            index++;
        }
        // The iterator is closed whether the loop ended by mismatch, by the word limit or by
        // exhaustion.
        words.close();
        String str = text.toString();
        // If not even the first word matched, the loop never changed paragraph, so the whole
        // trimmed selection text is returned instead.
        return StringUtil.isNotEmpty(str) ? str : paragraph;
    }


    /**
     * Creates the iterator view for the current search result iterator and attaches it to that iterator.
     */
    @Override
    public <T> IteratorView createIteratorView(T request, int fullResultListSize, int resultIndex) {

        // The view is built for the current iterator controller singleton, which may be null.
        Optional<IteratorView> view = DefaultResultIteratorComponentViewFactory.INSTANCE.createView(
                        SearchResultIteratorControllerAdapter.getInstance(), request, fullResultListSize, resultIndex);
        if (view.isPresent()) {
            // Attaching the view to the controller, when one exists, lets later selectResult calls
            // update it.
            Optional.ofNullable(SearchResultIteratorControllerAdapter.getInstance()).ifPresent(c -> c.attachView(view.get()));
            return view.get();
        }
        // With no view the search cannot proceed, so this throws instead of returning null.
        LOG.error("Cannot continue. Iterator view could not be created.");
        throw new IllegalStateException("Iterator view could not be created.");
    }


    /**
     * SearchViewController's name for the search highlight bar: the iterator view for that
     * controller, with start and end passed as createIteratorView's two counts.
     */
    public IteratorView createHighlightView(SearchViewController controller, int start, int end) {
        // The controller becomes createIteratorView's request argument.
        return createIteratorView(controller, start, end);
    }


    private void recordDeviceMetric(String metricName) {
        // Every search metric goes under the "RdrSearch" category with a count of 1.
        DeviceMetricsCapture.capture("RdrSearch", metricName, 1, false);
    }


    /**
     * Logs one reading-stream action; the attribute map holds the asin only when the book and its
     * metadata provide one, and is empty otherwise.
     */
    private void recordReadingStream(String actionName, String streamId, Book currentBook) {

        Map attributes = new HashMap(1);
        if (currentBook != null) {
            BookMetadata md = currentBook.getMetadata();
            if (md != null && md.getASIN() != null) {
                attributes.put("asin", md.getASIN());
            }
        }

        ReadingStreams.logAction(streamId, actionName, attributes);
    }

    @Override
    public void closeBook(Book book, boolean finishing) {
        startElement = null;
        endElement = null;
    }

    // CloseBookHandler's IBook link; it passes on to closeBook(Book).
    @Override
    public void closeBookEvent(IBook book, boolean finishing) {
        closeBook((Book) book, finishing);
    }

    /**
     * The "search in this book" entry of the search menu dialog; it runs an in-book search on the
     * selected text.
     */
    private class SearchBookAction extends AbstractAction {

        public SearchBookAction(String desc) {
            super(desc);
            putValue("lab126TestID", "Search_In_This_Book_Action");
        }

        public void actionPerformed(ActionEvent e) {
            UserActionLog.recordAction(SearchPlugin.LOG, "SearchBook");
            // The term comes from the cached start and end elements, not the live selection, so
            // clearing the selection next does not change it.
            String text = SearchPlugin.this.getSearchText();
            SearchPlugin.this.readerSdk.getSelection().clearSelection();
            recordDeviceMetric("RdrSearchFromThisBook");
            recordReadingStream("SearchActionFromThisBook",
                            ReadingStreamsIdentifiers.READER_CONTEXT, SearchPlugin.this.readerSdk.getCurrentBook());

            if (StringUtil.isNotEmpty(text)) {
                // The term is added to the header bar's recent searches before the search starts.
                ChromeBarController.getInstance().getSearchBar().getRecentSearches().add(text);

                //close the local menu if it is open
                ContentPanel contentPanel = (ContentPanel) SearchPlugin.this.readerSdk.getReaderUi().getContentPanel();

                if (contentPanel != null && contentPanel.getLocalMenu() != null) {
                    if (contentPanel.getLocalMenu().isOpen()) {
                        contentPanel.getLocalMenu().close(true);
                    }
                }

                //close the table viewer before going to the search view
                DataTablesUtil.closeTableViewer(false, "RdrDataTableTableViewerCloseContextSwitch");

                // the header bar service may be absent
                final BookletContext context = (BookletContext) SearchPlugin.this.readerSdk.getContext();
                final ChromeHeaderBar service = context.getService(ChromeHeaderBar.class);
                if (service != null) {
                    try {
                        // A header bar failure is logged, and the search is still launched below.
                        service.setSearchState(context, new ChromeSearchBarRequest(context.getName()), text, false);
                    } catch (Exception ex) {
                        LOG.error("Failed to set Header bar search state", ex);
                    }
                }

                // Passing this class name satisfies prepareSearch's prefix check, so the search
                // runs on the Swing event thread.
                SearchPlugin.this.launchSearch(text, SearchPlugin.class.getName(), false);
            } else {
                SearchPlugin.LOG.warning("The string passed to the search is empty");
            }
        }
    }

    /**
     * A menu entry that switches to another app with the selected text as its query. Mode 1
     * targets the store and mode 2 targets content search; any other mode gets no test id and does
     * nothing when performed.
     */
    private class SearchOptionAction extends SwitchAppAction {

        private int mode;

        public SearchOptionAction(String desri, String appId, int type) {
            super(desri, appId);
            this.mode = type;
            switch (type) {
            case 2:
                putValue("lab126TestID", "Search_In_Content_Action");
                break;
            case 1:
                putValue("lab126TestID", "Search_In_Store_Action");
                break;
            }
        }

        public void actionPerformed(ActionEvent e) {
            // Store searches record only the user action; content searches also record a device
            // metric and a reading-stream action. Unknown modes return before the selection is
            // cleared.
            if (this.mode == 1) {
                UserActionLog.recordAction(SearchPlugin.LOG, "SearchStore");
            } else if (this.mode == 2) {
                UserActionLog.recordAction(SearchPlugin.LOG, "SearchInsideContent");
                recordDeviceMetric("RdrSearchFromAllText");
                recordReadingStream("SearchActionFromAllText",
                        ReadingStreamsIdentifiers.READER_CONTEXT,
                        SearchPlugin.this.readerSdk.getCurrentBook());
            } else {
                SearchPlugin.LOG.warning("Unknown search option");
                return;
            }

            String text = SearchPlugin.this.getSearchText();
            SearchPlugin.this.readerSdk.getSelection().clearSelection();
            if (StringUtil.isNotEmpty(text)) {
                //cache the search term in the header bar
                ChromeBarController.getInstance().getSearchBar().getRecentSearches().add(text);

                //pass the search term to the target app through the query
                setQuery(SwitchAppUtils.buildQuery(text, mode));
                // setQuery must run before the superclass switches apps, so the target app
                // receives the term.
                super.actionPerformed(e);
            } else {
                SearchPlugin.LOG.warning("The string passed to the search is empty");
            }
        }
    }

    /**
     * The search options dialog, with a back button in its title bar. closedByBack tells a
     * back-button close apart from other dismissals, and content focus is restored only for the
     * other dismissals.
     */
    private class SearchMenuDialog extends ReaderMenuDialog implements AncestorListener {
        private String title = null;

        private boolean closedByBack = false;

        private JButton backButton;

        public SearchMenuDialog(String appID) {
            super(appID);
            // Dismissible modality lets the dialog close without one of its actions being chosen.
            setModality("dismissible");
            addAncestorListener(this);
        }

        @Override
        public void setAppId(String appID) {
            super.setAppId(appID);
        }

        /**
         * Overridden to flash on show and hide.
         */
        @Override
        protected KindleFrameFactory.WindowParameters createFrameParameters() {
            KindleFrameFactory.WindowParameters params = super.createFrameParameters();
            params.setFlashOnShow("S");
            params.setFlashOnHide("S");

            return params;
        }

        @Override
        public void setTitle(String title) {
            // Kept here because createTitle builds or updates the title label from this field.
            this.title = title;
            super.setTitle(title);
        }

        @Override
        protected void createTitle() {
            // The label and back button are each created only once and reused when createTitle
            // runs again; later calls only refresh the label text.
            super.createTitle();
            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
            if (this.titleLabel == null) {
                this.titleLabel = new JLabel(title);
                this.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
                this.titleLabel.setFont((Font) bundle.getObject("moremenu.title.font"));
                this.titlePanel.add(this.titleLabel, BorderLayout.CENTER);
            } else {
                this.titleLabel.setText(title);
            }

            if (this.backButton == null) {
                this.backButton = DialogUtils.createBackButton(new AbstractAction() {
                    {
                        putValue("lab126TestID", "Back_Action");
                    }

                    public void actionPerformed(ActionEvent e) {
                        // Setting the flag before hiding stops ancestorRemoved from returning
                        // focus to the content; the dialog is hidden when hideable, otherwise
                        // closed, and then SearchBackAction runs.
                        SearchMenuDialog.this.closedByBack = true;
                        if (SearchMenuDialog.this.isHideable) {
                            SearchMenuDialog.this.hideDialog();
                        } else {
                            SearchMenuDialog.this.closeDialog();
                        }

                        SearchBackAction action = new SearchBackAction();
                        action.actionPerformed(null);
                    }
                });
                this.titlePanel.add(this.backButton, BorderLayout.WEST);
            }
        }

        @Override
        protected Border getTitlePanelBorder() {
            return DialogUtils.createTitleBorder();
        }

        @Override
        public void ancestorAdded(AncestorEvent evt) {
            // Each time the dialog is shown again, the flag resets, so only the latest close
            // decides the focus behaviour.
            closedByBack = false;
        }

        @Override
        public void ancestorRemoved(AncestorEvent evt) {
            if (!closedByBack) {
                SearchPlugin.this.readerSdk.getReaderUi().setContentFocus(true);
            }
        }

        @Override
        public void ancestorMoved(AncestorEvent evt) {

        }
        
        @Override
        public void postDialog() {
            // After the dialog is shown, publishes a show-context metric for the search menu and
            // tells the selection dialog's menu tracker.
            super.postDialog();
            MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.READER_APP, MetricsIdentifiers.SEARCH_MENU, MetricsIdentifiers.SELECTION_SOURCE);
            SearchPlugin.this.readerSdk.getReaderUi().getSelectionDialog().getMenuTracker().onMenuShown();
        }
        
        @Override
        public void closeDialog() {
            // Pairs with postDialog so the menu tracker sees every close, including the
            // non-hideable path of the back button.
            super.closeDialog();
            SearchPlugin.this.readerSdk.getReaderUi().getSelectionDialog().getMenuTracker().onMenuClosed();
        }
        
    }

    /**
     * The selection-menu Search entry. It lazily builds the options dialog and its three actions,
     * then reuses them on later invocations.
     */
    private class SearchMenuAction extends ReaderAction {
        private int priority = DEFAULT_PRIORITY;
        private SearchBookAction searchBookAction;
        private SearchOptionAction searchStoreAction;
        private SearchOptionAction searchContentAction;
        private SearchMenuDialog menuDialog;

        public SearchMenuAction(String desc, ImageIcon icon,
                ImageIcon selectedIcon, ImageIcon disabledIcon) {
            super(desc, icon);
            putValue("lab126TestID", "Search_Menu_Action");
            putValue("action_performing_icon", selectedIcon);
            putValue("disabled_image_icon", disabledIcon);

            AccessibilityData data = new AccessibilityData();
            data.setLabel(desc);
            putValue("accessibility_property", data);
        }

        public void actionPerformed(ActionEvent e) {
            //record the search in the lookup metrics while the selection dialog is active
            final SelectionDialog dialog = SearchPlugin.this.readerSdk.getReaderUi().getSelectionDialog();
            final SmartLookupMetricsCollector metricsCollector = dialog.getMetricsCollector();
            // The lookup action is recorded only while the selection dialog is still active, which
            // is before setActive(false) below.
            if (dialog.isActive()) {
                metricsCollector.recordLookupAction("Search");
            }

            UserActionLog.recordAction(LOG, "Search");
            // Must run first, because it creates or resets the dialog and the actions that are
            // added right after.
            prepareMenu();
            this.menuDialog.addAction(this.searchBookAction);
            // In-book search is enabled only for content types 5, 2 and 1.
            this.searchBookAction.setEnabled(isSearchEnabled());

            // In the basic UX flavor, the dialog offers only the in-book search.
            if (!UXFlavorUtils.isUXFlavor(UXFlavorService.UXFlavor.BASIC)) {
                this.menuDialog.addAction(this.searchContentAction);
                this.menuDialog.addAction(this.searchStoreAction);
            }

            dialog.setActive(false);

            // Posting is deferred through the reader SDK so the dialog appears after the selection
            // dialog has been deactivated.
            SearchPlugin.this.readerSdk.invokeLater(new Runnable() {
                public void run() {
                    SearchMenuAction.this.menuDialog.postDialog();
                }
            });
        }

        private void prepareMenu() {
            // On first use, the dialog is created with the booklet's app id and title; later calls
            // refresh the app id and reset the existing dialog.
            if (this.menuDialog == null) {
                this.menuDialog = new SearchMenuDialog(((BookletContext) SearchPlugin.this.readerSdk.getContext()).getName());
                this.menuDialog.setTitle(SearchPlugin.this.resourceBundle.getString("search.dialog.title"));
            } else {
                this.menuDialog.setAppId(((BookletContext) SearchPlugin.this.readerSdk.getContext()).getName());
                this.menuDialog.reset();
            }
            if (this.searchBookAction == null) {
                this.searchBookAction = new SearchBookAction(getActionTitle());
            } else {
                // The title is recomputed each time because the current book, and so its content
                // type, may have changed.
                this.searchBookAction.putValue("Name", getActionTitle());
            }
            if (this.searchContentAction == null) {
                // The content and store actions are created once and then reused; each one's
                // target app id and mode are fixed at construction.
                this.searchContentAction = new SearchOptionAction(SearchPlugin.this.resourceBundle.getString("search.button.text.search_in_content"),
                        "com.torvolor.booklet.home", 2);
            }
            if (this.searchStoreAction == null) {
                this.searchStoreAction = new SearchOptionAction(SearchPlugin.this.resourceBundle.getString("search.button.text.search_in_store"),
                        "com.torvolor.store", 1);
            }
        }

        private String getActionTitle() {
            // Content types 1, 2 and 3 get the periodical action label; every other type gets the
            // generic label.
            switch (SearchPlugin.this.readerSdk.getCurrentBook().getMetadata().getContentType()) {
            case 1:
            case 2:
            case 3:
                return SearchPlugin.this.resourceBundle.getString("search.button.text.periodical.action");
            default:
                return SearchPlugin.this.resourceBundle.getString("search.button.text.action");
            }
        }

        private boolean isSearchEnabled() {
            int contentType = SearchPlugin.this.readerSdk.getCurrentBook().getMetadata().getContentType();
            return contentType == 5
                    || contentType == 2
                    || contentType == 1;
        }

        public int getType() {
            return 2;
        }

        public int getPriority() {
            return this.priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * Always reports as available; whether it can be used is controlled through setEnabled in
         * getActions.
         */
        public boolean isAvailable() {
            return true;
        }
    }
}
