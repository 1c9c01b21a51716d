/*
 * Runs the search-and-references screen for one term and a comma-separated list of link types
 * taken from the launch URI's query. Four routers split the work. The root router either sends a
 * lone non-Wikipedia link type straight out through the redirect router, or builds a /tabs/...
 * path that the tab router turns into the tabs to show, the reference links and a header title
 * before showing a view on the Swing event thread. Strings the view publishes go to the view
 * router, which either redirects or rewrites currentUri to the newly selected tab. start registers
 * the dictionary card service, opens a reading session, installs the menu and navigates; stop
 * closes the session and pushes currentUri to history unless a redirect set skipHistory, and
 * always cleans up the view.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.KindleMenu;
import com.amazon.ebook.booklet.reader.plugin.systemcards.DefaultDictionaryCardCache;
import com.amazon.ebook.booklet.reader.plugin.systemcards.DictionaryCardProvider;
import com.amazon.ebook.booklet.reader.plugin.vocabulary.VocabularyMenuAction;
import com.amazon.ebook.booklet.reader.router.AppRedirectRouteHandler;
import com.amazon.ebook.booklet.reader.router.RouteHandler;
import com.amazon.ebook.booklet.reader.router.Router;
import com.amazon.ebook.booklet.reader.router.SimpleRouterImpl;
import com.amazon.ebook.booklet.reader.router.SubRouteHandler;
import com.amazon.ebook.booklet.reader.router.WebRedirectRouteHandler;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.dictionary.DictionaryCardService;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.reader.plugins.searchreference.booklet.view.SearchReferenceViewImpl;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.vocabbuilder.service.utils.VocabularyBuilderUtils;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.History;
import com.amazon.kindle.booklet.HistoryException;
import com.amazon.kindle.control.menu.MenuItemFactory;
import com.amazon.kindle.control.util.ActionUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.swing.actions.ActionManager;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * This is the main booklet class that controls the search and references view
 * and manages routing duties
 */
public class SearchReferenceBooklet extends AbstractBooklet
{
    // resource bundle name
    private final static String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.reader.plugins.searchreference.booklet.resources.SearchReferenceResources";

    // logger for search and references booklet
    private static final Log LOG = Log.vd("SearchReferenceBooklet");

    // constant names for the current uri fields
    public static final String QUERY_PARAMS = "queryParams";
    /**
     * Query-string keys read by the root route: the search term, and the link type names joined by
     * commas, for example tabs=dictionary,wikipedia.
     */
    public static final String TERM = "term";
    public static final String TABS = "tabs";

    // route names and constant names for configuration parameters
    public static final String URL_BAIDUBAIKE = "url.baidubaike";
    /**
     * This key and the one above are dynamic config keys; when the service has a value for them,
     * it replaces the matching default format below.
     */
    public static final String URL_DOUBANSEARCH = "url.doubansearch";

    // default url format string for the configured links
    public static final String DEFAULT_BAIDUBAIKE_URL = "http://baike.baidu.com/search/word?&pic=1&enc=utf8&word={0}";
    /**
     * In each format, {0} is filled in by a message format; the dictionary format also has {1},
     * and its redirect route captures two path segments.
     */
    public static final String DEFAULT_DOUBANSEARCH_URL = "http://www.douban.com/search?q={0}";
    /**
     * The Wikipedia and dictionary formats are fixed, never looked up in config.
     */
    public static final String WIKIPEDIA_URL = "http://en.wikipedia.org/w/index.php?title=Special%3ASearch&search={0}";
    public static final String DICTIONARY_URL = "app://com.torvolor.booklet.reader?plugin=Index&term={0}&lang={1}";

    // various routers
    private final Router rootRouter;
    /**
     * The root router takes paths from navigate and its own re-dispatch, the view router takes
     * strings from the view's observer, the tab router takes /tabs/ paths, and the redirect router
     * leaves the booklet.
     */
    private final Router viewRouter;
    private final Router tabRouter;
    private final Router redirectRouter;

    // message formatters used for redirect routes
    private final MessageFormat baiduBaikeFormat;
    /**
     * Built once in the constructor, so a config change is only seen by a newly constructed
     * booklet.
     */
    private final MessageFormat doubanSearchFormat;
    private final MessageFormat wikipediaFormat;
    private final MessageFormat dictionaryFormat;

    // view
    private SearchReferenceView searchReferenceView;

    // holds the booklet internal uri
    private URI currentUri;

    // skip history?
    private boolean skipHistory = false;

    // LIPC Constants
    private static final String SEARCH_REFERENCE_BOOKLET_ID = "com.torvolor.booklet.searchreference";
    /**
     * Opened in start and closed in stop; the two calls bracket one reading session.
     */
    private EnhancedSearchReadingStreamsPublisher readingStreamsPublisher;
    /**
     * Used both as the LIPC source name and as the bridge target that setPrimaryTitle sends header
     * titles to.
     */
    private static final String KPP_BRIDGE_NAME = "com.torvolor.searchreference.KPPBridge";

    //LIPC source
    private LipcSource lipcSource = null;

    // Primary Title constants
    private static final String TITLE_WIKIPEDIA = "search.references.header.title.wikipedia";
    /**
     * Header title resource keys; the tab route picks one per tab combination and sets it through
     * setPrimaryTitle.
     */
    private static final String TITLE_DICTIONARY_AND_WIKIPEDIA = "search.references.header.title.dictionary.and.wikipedia";
    private static final String TITLE_DICTIONARY_AND_REFERENCES = "search.references.header.title.dictionary.and.references";
    private static final String TITLE_REFERENCES = "search.references.header.title.references";

    /**
     * The formats and routers must be assigned before registerRoutes, because the redirect
     * handlers are built from the format fields and the route handlers capture the routers;
     * calling registerRoutes earlier would hand them nulls.
     */
    public SearchReferenceBooklet()
    {
        // initialize the routers
        this.rootRouter = new SimpleRouterImpl();
        this.viewRouter = new SimpleRouterImpl();
        this.tabRouter = new SimpleRouterImpl();
        this.redirectRouter = new SimpleRouterImpl();

        // initialize the message formatters with the url formats
        this.baiduBaikeFormat = new MessageFormat(getConfiguredUrl(URL_BAIDUBAIKE,
                DEFAULT_BAIDUBAIKE_URL));
        this.doubanSearchFormat = new MessageFormat(getConfiguredUrl(URL_DOUBANSEARCH,
                DEFAULT_DOUBANSEARCH_URL));
        // Only the Baidu Baike and Douban formats consult getConfiguredUrl; these two always use
        // the constants.
        this.wikipediaFormat = new MessageFormat(WIKIPEDIA_URL);
        this.dictionaryFormat = new MessageFormat(DICTIONARY_URL);

        readingStreamsPublisher = new EnhancedSearchReadingStreamsPublisher();
        // createLipcSource returns null when LIPC refuses the source, and that null is then passed
        // as is to every title bridge call.
        lipcSource = createLipcSource(KPP_BRIDGE_NAME);
        // register all the routes with the necessary routers
        registerRoutes();
    }
    /**
     * Creates LIPC source for given source name.
     */
    public LipcSource createLipcSource( String source )
    {
        // Stays null when creation fails, so callers get null instead of a LipcException.
        LipcSource lipcSource = null;
        try
        {
            lipcSource = LipcService.getInstance().createSource( source );
        }
        catch ( LipcException e )
        {
            // Logs the LIPC error code as the message argument; the exception is not rethrown.
            LOG.logWarning( Log.fMT, new String[]{ Integer.toString( e.getErrorCode() ) }, "Error creating LIPC " + source, e );
        }               
        return lipcSource;
    }
    /**
     * Installs a header bar listener that builds a fresh menu every time the menu command arrives,
     * so policy and vocabulary state are read again on each open.
     */
    private void setupMenu()
    {
        ChromeHeaderBar headerBar = getBookletContext().getService(
                ChromeHeaderBar.class);
        try
        {
            headerBar.a(getBookletContext(), new ActionListener()
            {

                public void actionPerformed(ActionEvent e)
                {
                    // Any other action command from the header bar is ignored.
                    if(e.getActionCommand().equals("menu"))
                    {
                        KindleMenu menu = new KindleMenu(getName(), true, false);

                        ActionManager actionManager = new ActionManager();
                        // The store item is wrapped with the device policy keyed
                        // "isKindleStoreDisabled", so policy decides how the item appears.
                        Action policyEnforcedMenuItem = DevicePolicyUtils
                                .getPolicyEnforcedMenuAction(
                                        "isKindleStoreDisabled",
                                        ActionUtils.a(
                                                actionManager,
                                                "SWITCH_TO_STORE_ACTION"));
                        menu.addAction(policyEnforcedMenuItem);

                        Action helpAction = MenuItemFactory.Y(SearchReferenceBooklet.this);
                        // The help action can be null, and a null action is not added.
                        if (helpAction!=null) {
                            menu.addAction(helpAction);
                        }
                                           
                        // The vocabulary item appears only while the vocabulary builder is
                        // enabled; getString throws MissingResourceException if the title key is
                        // absent, and nothing here catches it.
                        if(VocabularyBuilderUtils.isVocabularyBuilderEnabled())
                        {
                            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.vocabulary.resources.VocabBuilderPluginResources");
                            String title=bundle.getString("vocabulary.menu.item.title");
                            menu.addAction(new VocabularyMenuAction(title));
                        }
                        // The settings item is wrapped the same way as the store item, keyed by
                        // "isSettingsMenuDisabled".
                        policyEnforcedMenuItem = DevicePolicyUtils
                                .getPolicyEnforcedMenuAction(
                                        "isSettingsMenuDisabled",
                                        ActionUtils.a(actionManager, "SWITCH_TO_SETTINGS_ACTION"));
                        menu.addAction(policyEnforcedMenuItem);
                        menu.triggerUI();
                        menu.postDialog();
                    }
                }
            });
        }
        catch(ChromeException e)
        {
            // On failure the booklet keeps running without a menu listener.
            LOG.error("Error setting up menu", e);
        }
    }
    /** Pushes the booklet's chrome header request (its title) to the header bar. */
    private void syncHeaderRequest() throws ChromeException
    {
        // ChromeException is left to the caller; showView catches and logs it.
        ChromeHeaderBar headerBar = getBookletContext().getService(ChromeHeaderBar.class);
        headerBar.updateHeader(getBookletContext(), getChromeHeaderRequest());
    }

    /**
     * Replaces the view field with a new view each time. Its observer casts the published object
     * to String, so a non-String argument throws ClassCastException. The string is then routed
     * through the view router with an empty parameter map; the handled forms are /redirect/... and
     * /tab/<tab>/<term>.
     */
    private void createView()
    {
        searchReferenceView = new SearchReferenceViewImpl();
        searchReferenceView.addObserver(new Observer()
        {
            public void update(Observable o, Object arg)
            {
                String word = (String) arg;

               // call the router with the search term
                // url will be deduced by the router
                Map parameters = new HashMap();
                viewRouter.d(parameters, word);
            }
        });
    }

    private void cleanupView()
    {
        // stop calls this even when no route has shown a view yet, so the field can still be null.
        if (searchReferenceView == null)
        {
            return;
        }

        searchReferenceView.cleanup();
    }      
    /**
     * Gets the configured url for given target. Returns default url value if unable to find
     * configured value.
     */
    private String getConfiguredUrl(String target, String defaultValue)
    {
        // retrieve the dynamic config service
        DynamicConfigService dynamicConfigService =
                Framework.getService(SystemServices.class).getDynamicConfigService();
        // This runs from the constructor, so a missing service leaves the default format in place
        // instead of failing construction.
        if (dynamicConfigService == null)
        {
            LOG.warning("dynamic config service is not found, falling back to default value for "
                    + target);
            return defaultValue;
        }

        // try to get the value for the constant target from the DCS
        String configuredValue = dynamicConfigService.getDynamicConfigValue(target);
        // An unset key also falls back to the default URL format.
        if (configuredValue == null)
        {
            return defaultValue;
        }

        return configuredValue;
    }

    /**
     * Registers all the routes with the necessary routers and handlers
     */
    private void registerRoutes()
    {
        // Entry route for launch URIs. It reads term and tabs from the query map that navigate
        // stored under QUERY_PARAMS.
        rootRouter.a("/", new RouteHandler()
        {
            public void a(Map parameters, String[] matches)
            {
                // get the query string parameters map
                final Map queryParams = (Map) parameters.get(QUERY_PARAMS);

                // get the term and tabs parameters from the query params map
                final String term = (String) queryParams.get(TERM);
                // Splits the list on commas; for example, "dictionary,wikipedia" gives two names,
                // with the first one deciding the default tab below.
                final String[] tabs = StringUtil.split((String) queryParams.get(TABS), ',');

                // A single link type other than Wikipedia leaves the booklet at once. For example,
                // tabs=baiduBaike and term=cat routes "/baiduBaike/cat" to the redirect router.
                // skipHistory stops the next stop call from pushing this URI into history.
                if (tabs.length == 1
                        && ReferenceLinkTypeEnum.fromName(tabs[0]) != ReferenceLinkTypeEnum.WIKIPEDIA)
                {
                    // if only the tab is available, then use the tab router to
                    // redirect outside the booklet
                    skipHistory = true;
                    redirectRouter.d(parameters, '/' + tabs[0] + '/' + term);
                }
                else
                {
                    // givenUrlPath keeps the raw term because it is routed and compared with
                    // URI.getPath, which returns the decoded path. resoledPath encodes the term
                    // because URI.resolve rejects characters such as spaces.
                    String givenUrlPath = "";
                    String resoledPath = "";
                    // if multiple tabs available then redirect url will be
                    // encoded and given from here
                    if (ReferenceLinkTypeEnum.fromName(tabs[0]) == ReferenceLinkTypeEnum.DICTIONARY)
                    {
                        // Dictionary will be the default tab
                        givenUrlPath = "/tabs/" + queryParams.get(TABS) +
                                "/" + SearchReferenceTabTypeEnum.DICTIONARY + "/" + term;
                        resoledPath = "/tabs/" + queryParams.get(TABS) +
                                "/" + SearchReferenceTabTypeEnum.DICTIONARY + "/"
                                + URIUtility.encode(term);
                    }
                    else if (ReferenceLinkTypeEnum.fromName(tabs[0]) == ReferenceLinkTypeEnum.WIKIPEDIA)
                    {
                        // Wikipedia will be the default tab
                        givenUrlPath = "/tabs/" + queryParams.get(TABS) +
                                "/" + SearchReferenceTabTypeEnum.WIKIPEDIA + "/" + term;
                        resoledPath = "/tabs/" + queryParams.get(TABS) +
                                "/" + SearchReferenceTabTypeEnum.WIKIPEDIA + "/"
                                + URIUtility.encode(term);
                    }
                    else
                    {
                        // References page will be the default tab
                        givenUrlPath = "/tabs/" + queryParams.get(TABS) +
                                "/" + SearchReferenceTabTypeEnum.REFERENCES + "/" + term;
                        resoledPath = "/tabs/" + queryParams.get(TABS) +
                                "/" + SearchReferenceTabTypeEnum.REFERENCES + "/"
                                + URIUtility.encode(term);
                    }
                    //Only reset the contentPane if the view exists and we're looking at the same url path
                    if ((searchReferenceView != null) && (givenUrlPath.equals(currentUri.getPath())))
                    {
                        // The content pane is a Swing change, so it is posted to the event
                        // dispatch thread when called from elsewhere.
                        if (!SwingUtilities.isEventDispatchThread())
                        {
                            SwingUtilities.invokeLater(new Runnable ()
                            {   
                                public void run()
                                {
                                    getBookletContext().getFrame().setContentPane(searchReferenceView);
                                }
                            });
                        }
                        else
                        {
                            getBookletContext().getFrame().setContentPane(searchReferenceView);
                        }   
                    }
                    else
                    {
                        currentUri = currentUri.resolve(resoledPath);
                        rootRouter.d(parameters, givenUrlPath);
                    }
                }
            }
        });


        rootRouter.a("/redirect/*", new SubRouteHandler(redirectRouter));
        rootRouter.a("/tabs/*", new SubRouteHandler(tabRouter));

        // use the tab router to give us the tabs and the term to be highlighted
        tabRouter.a("/:tabs/:tab/*", new RouteHandler()
        {

            // matches holds the comma-joined tab list, the selected tab name and the wildcard
            // term, in that order.
            public void a(final Map parameters, final String[] matches)
            {
                // get the tabs string
                final String[] tabs = StringUtil.split(matches[0], ',');

                final SearchReferenceTabTypeEnum selectedTab = SearchReferenceTabTypeEnum
                        .fromName(matches[1]);

                // get the term
                final String term = matches[2];

                // to hold the final list of tabs
                final List finalizedTabs = new ArrayList();
                // Each name is mapped to its link type in order; the order matters to the checks
                // below.
                for (int i = 0; i < tabs.length; i++)
                {
                    finalizedTabs.add(ReferenceLinkTypeEnum.fromName(tabs[i]));
                }

                // depending on the given list of tab, we will modify the list of
                // tabs shown

                // shown tabs will be stored in here
                final List tabsToShow;

                // selectable tab links are stored in here
                final List tabLinks;

                // Only the exact order dictionary then wikipedia gives two tabs with no reference
                // links. wikipedia,dictionary matches none of the first three branches and ends in
                // the references-only case, with both types shown as links.
                if(finalizedTabs.size() == 2
                        && finalizedTabs.get(0) == ReferenceLinkTypeEnum.DICTIONARY
                        && finalizedTabs.get(1) == ReferenceLinkTypeEnum.WIKIPEDIA)
                {
                    tabsToShow = Arrays.asList(new SearchReferenceTabTypeEnum[] {
                            SearchReferenceTabTypeEnum.DICTIONARY,
                            SearchReferenceTabTypeEnum.WIKIPEDIA});
                    tabLinks = new ArrayList();
                    setPrimaryTitle(TITLE_DICTIONARY_AND_WIKIPEDIA);

                }
                // wikipedia only page
                else if (finalizedTabs.size() == 1
                        && finalizedTabs.get(0) == ReferenceLinkTypeEnum.WIKIPEDIA)
                {
                    tabsToShow = Arrays.asList(new SearchReferenceTabTypeEnum[] {
                            SearchReferenceTabTypeEnum.WIKIPEDIA
                    });
                    tabLinks = new ArrayList();
                    setPrimaryTitle(TITLE_WIKIPEDIA);
                }
                // dictionary followed by other references
                else if (finalizedTabs.get(0) == ReferenceLinkTypeEnum.DICTIONARY)
                {
                    tabsToShow = Arrays.asList(new SearchReferenceTabTypeEnum[] {
                            SearchReferenceTabTypeEnum.DICTIONARY,
                            SearchReferenceTabTypeEnum.REFERENCES
                    });
                    tabLinks = finalizedTabs.subList(1, finalizedTabs.size());
                    setPrimaryTitle(TITLE_DICTIONARY_AND_REFERENCES);
                }

                else
                {
                    // default behavior - references is the only page
                    tabsToShow = Arrays.asList(new SearchReferenceTabTypeEnum[] {
                            SearchReferenceTabTypeEnum.REFERENCES
                    });
                    // Every listed type, including any dictionary or Wikipedia entry in a later
                    // position, becomes a reference link.
                    tabLinks = finalizedTabs;
                    setPrimaryTitle(TITLE_REFERENCES);
                }

                // show the view on the EDT
                if (!SwingUtilities.isEventDispatchThread())
                {
                    // The locals are final so the runnable can carry them to the event dispatch
                    // thread; the title has already been sent from the calling thread.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            showView(term, tabsToShow, tabLinks, selectedTab);
                        }
                    });
                }
                else
                {
                    showView(term, tabsToShow, tabLinks, selectedTab);
                }
            }
        });


        // Web redirect routes, one per link type; each fills its message format from the captured
        // path.
        redirectRouter.a("/" + ReferenceLinkTypeEnum.BAIDU_BAIKE + "/*", new WebRedirectRouteHandler(
                baiduBaikeFormat));

        redirectRouter.a("/" + ReferenceLinkTypeEnum.DOUBAN_SEARCH + "/*",
                new WebRedirectRouteHandler(doubanSearchFormat));

        redirectRouter.a("/" + ReferenceLinkTypeEnum.WIKIPEDIA + "/*",
                new WebRedirectRouteHandler(wikipediaFormat));

        // The dictionary route expects two path segments, which matches the two placeholders in
        // its format, and uses the app redirect handler rather than the web one.
        redirectRouter.a("/" + ReferenceLinkTypeEnum.DICTIONARY + "/:/:",
                new AppRedirectRouteHandler(dictionaryFormat));

        // redirect uris from the view router to the redirect router
        viewRouter.a("/redirect/*", new SubRouteHandler(redirectRouter));

        // Records a tab switch by rewriting currentUri, without re-rendering, so stop pushes the
        // last selected tab to history. For example, a current path of
        // /tabs/dictionary,wikipedia/dictionary/cat and a view string of /tab/wikipedia/cat
        // resolve to /tabs/dictionary,wikipedia/wikipedia/cat.
        viewRouter.a("/tab/:tab/*", new RouteHandler()
        {

            public void a(Map parameters, String[] matches)
            {
                // current path will be a format of /tabs/<tabtypes>/<selected
                // tab>/term
                String[] paths = StringUtil.split(currentUri.getPath(), '/');

                // The tab list is taken from the third piece of the current path; this relies on
                // currentUri holding a /tabs/... path.
                String tabs = paths[2];
                String tabName = matches[0];
                String term = matches[1];

                // set the uri - has to point to the tabs view
                currentUri = currentUri.resolve("/tabs/" + tabs + '/' + tabName + '/'
                        + URIUtility.encode(term));
            }

        });
    }
    /**
     * getBundle is outside the try block, so a missing bundle throws MissingResourceException to
     * the caller. A missing key only logs an error and still sends an empty title over the bridge.
     */
    private void setPrimaryTitle(String resourceName)
    {       
        ResourceBundle resourceBundle =
                ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        String title = "";
        try
        {
            title = resourceBundle.getString(resourceName);
        }
        catch (MissingResourceException e)
        {
            LOG.error("Unable to locate resource " + resourceName +
                    " for search reference booklet. " + 
                    e.getMessage());
        }
        //Calling the KPP bridge to show the title on header with given resource name
        JSONUtils.b(lipcSource, SEARCH_REFERENCE_BOOKLET_ID,
                KPP_BRIDGE_NAME, title);
    }
    /**
     * Must run on the event dispatch thread, since it builds and installs Swing components; the
     * tab route ensures this.
     */
    private void showView(String term, final List tabsToShow, final List tabLinks,
            final SearchReferenceTabTypeEnum selectedTab)
    {
        // create the view with the given term, tabs to show, and the tab links,
        // and the selected tab if any

        createView();
        // The accessor reads the frame from the booklet context on each call rather than holding a
        // copy.
        searchReferenceView.show(term, tabsToShow, tabLinks, selectedTab,
                new JFrameAccessor() {

                    public JFrame getFrame() {
                        return getBookletContext().getFrame();
                    }
                });

        // The fresh view replaces whatever content pane the frame had, including an earlier view.
        getBookletContext().getFrame().setContentPane(searchReferenceView);

        getChromeHeaderRequest().AG(CommunicationUtils.d(this));
        try
        {
            // A header failure is only logged; the view stays installed.
            syncHeaderRequest();
        }
        catch (ChromeException e)
        {
            LOG.error("Error setting primary title", e);
        }
    }

    /**
     * Stores the full incoming URI before routing, because the root handler compares and resolves
     * against currentUri. The parsed query goes under QUERY_PARAMS, where the root route reads it.
     */
    protected void navigate(URI uri)
    {       
        Map parameters = new HashMap();
        currentUri = uri;
        parameters.put(QUERY_PARAMS, URIUtility.parseQuery(uri));

        rootRouter.d(parameters, uri.getPath());
    }

    /**
     * Stop the book.
     */
    public void stop()
    {
        try
        {
            super.stop();
            // Closes the session that start opened.
            endReadingStreams();
            // A direct redirect leaves nothing worth returning to, so only URIs that stayed in the
            // booklet are pushed.
            if(!skipHistory)
            {
                // push the view uri into history 
                History history = Framework.getService(History.class);
                try
                {
                    // Pushes the last path recorded by the routes, with its query parsed into a
                    // map; a failure is logged and does not stop shutdown.
                    history.a(this,
                            currentUri, URIUtility.parseQuery(currentUri));
                }
                catch (HistoryException e)
                {
                    LOG.error("Fail to push history", e);
                }
            }
            // Reset so the next start records history again.
            skipHistory = false;
        }
        finally
        {
            // Runs even if super.stop or the history push throws, so the view is always cleaned
            // up.
            cleanupView();
        }
    }
    
    /**
     * Start the book.
     */
    public void start(URI uri)
    {
        // Runs first, so the booklet context used by the following steps is in place.
        super.start(uri);
        // The dictionary cards are made outside the reader, by a provider of their own.
        DictionaryCardProvider dictionaryCards = new DictionaryCardProvider(new DefaultDictionaryCardCache());
        dictionaryCards.b(Framework.getService(ReaderSDK.class), true);
        // Registers the freshly built provider as the framework's dictionary card service on every
        // start.
        Framework.registerService(DictionaryCardService.class, dictionaryCards);
        KindleFrameFactory.setScreenReaderSupport(getBookletContext().getFrame(),false);
        // The session is opened before navigate, and stop ends it.
        startReadingStreams();
        setupMenu();
        // Navigation comes last, once the menu and session are set up, so the first route runs
        // with them in place.
        navigate(uri);   
    }

    private void startReadingStreams() {
        readingStreamsPublisher.startReadingSession();
    }

    private void endReadingStreams() {
        readingStreamsPublisher.endReadingSession();
    }
}
