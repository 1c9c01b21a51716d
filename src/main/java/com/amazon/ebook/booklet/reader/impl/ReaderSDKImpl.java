/*
 * Acts as the reader's central service. It loads book controllers and plug-ins, picks a controller
 * for a book path by its file extension, and drives opening, switching, caching and closing of the
 * current book. Plug-ins come from built-in managers registered in load and from the
 * reader_plugins.xml resource, and controllers are indexed by primary and secondary extensions so
 * getControllerForPath can choose one. A switch goes through switchBook, which may reuse the
 * controller kept by a caching close, then doSwitchBook, which closes the old book, restores
 * sidecar and annotation state, opens or repositions the book and posts open events. Shared state
 * is the current and cached controller, the bookOpen flag, the active booklet and a static
 * instance that getReaderService relies on.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.impl.annotation.AnnotationManagerImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.AnnotationSync;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.EndReadingLocationImpl;
import com.amazon.ebook.booklet.reader.impl.contentdownloadmanager.ContentDownloadManager;
import com.amazon.ebook.booklet.reader.impl.contentdownloadmanager.ContentDownloadManagerStatusListener;
import com.amazon.ebook.booklet.reader.impl.fastmetrics.FMReadingSessionManager;
import com.amazon.ebook.booklet.reader.impl.gotodialog.ui.ContentsController;
import com.amazon.ebook.booklet.reader.impl.history.PageHistoryManagerImpl;
import com.amazon.ebook.booklet.reader.impl.history.ReaderHistoryManagerImpl;
import com.amazon.ebook.booklet.reader.impl.lpr.FurthestPageReadFactory;
import com.amazon.ebook.booklet.reader.impl.lpr.LprHandler;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetKwisUtils;
import com.amazon.ebook.booklet.reader.impl.ownership.ReaderOwnershipManagerImpl;
import com.amazon.ebook.booklet.reader.impl.position.DefaultPositionManager;
import com.amazon.ebook.booklet.reader.impl.status.FontStatus;
import com.amazon.ebook.booklet.reader.impl.todo.ContentRemover;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.ItemPayloadAttributes;
import com.amazon.ebook.booklet.reader.impl.todo.LoggingConstants;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.handler.AnnotationSidecarDownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.impl.todo.handler.ContentToDoHandler;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.impl.ui.PagePositionIndicators;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.ReaderTestLipcAdapter;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.ReaderTestLipcEventListener;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.ReaderTestLipcTarget;
import com.amazon.ebook.booklet.reader.impl.utils.ReadingPresetUtils;
import com.amazon.ebook.booklet.reader.plugin.clippings.ClippingsManager;
import com.amazon.ebook.booklet.reader.plugin.contextualback.BackButtonController;
import com.amazon.ebook.booklet.reader.plugin.pagenumbers.PageNumberManagerImpl;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPointManager;
import com.amazon.ebook.booklet.reader.plugin.sharing.SharingManagerImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BackButtonControllerInterface;
import com.amazon.ebook.booklet.reader.sdk.BookCacher;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.IEventManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderModelPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderPermanentState;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.UiSettings;
import com.amazon.ebook.booklet.reader.sdk.ReaderSplashPlugin;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.action.AutoActionProvider;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.SharingManager;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryManager;
import com.amazon.ebook.booklet.reader.sdk.content.ownership.ReaderOwnershipManager;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderEvent;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.exception.BookInvalidException;
import com.amazon.ebook.booklet.reader.sdk.exception.BookIsGoneException;
import com.amazon.ebook.booklet.reader.sdk.exception.BookOpenException;
import com.amazon.ebook.booklet.reader.sdk.exception.CoreServiceException;
import com.amazon.ebook.booklet.reader.sdk.exception.FailedClosingPrevBookException;
import com.amazon.ebook.booklet.reader.sdk.exception.PluginLoadFailedException;
import com.amazon.ebook.booklet.reader.sdk.exception.ReaderAuthenticationException;
import com.amazon.ebook.booklet.reader.sdk.exception.RenderingException;
import com.amazon.ebook.booklet.reader.sdk.history.ContextualReaderHistoryMarker;
import com.amazon.ebook.booklet.reader.sdk.history.PageHistoryManager;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryManager;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.util.ContentCatalogDAO;
import com.amazon.ebook.booklet.reader.security.ReaderSecurity;
import com.amazon.ebook.booklet.reader.utils.BookCoverUtils;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderInfoLog;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.ramp.common.RAMPFeatureManager;
import com.amazon.ebook.ramp.common.RAMPService;
import com.amazon.ebook.ramp.utils.RAMPUtils;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.BookletServices;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.History;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.journal.JournalingService;
import com.amazon.kindle.device.HeapListener;
import com.amazon.kindle.device.HeapSpaceLowEvent;
import com.amazon.kindle.device.MemoryEventType;
import com.amazon.kindle.device.MemoryListener;
import com.amazon.kindle.device.MemoryService;
import com.amazon.kindle.device.MemoryWarningEvent;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.identity.VersionInfo;
import com.amazon.kindle.profile.freetime.FreeTimeEvent;
import com.amazon.kindle.profile.freetime.FreeTimeListener;
import com.amazon.kindle.profile.freetime.FreeTimeService;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.restricted.identity.DRMService;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.odot.OdotService;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.whispersync.v1.WhisperSyncV1;
import com.amazon.kindle.rff.ReadForFreeService;
import com.amazon.kindle.util.UXFlavorUtils;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.util.osgi.SimpleService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.InvocationEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.kxml2.io.KXmlParser;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceRegistration;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The Reader SDK Implmentation.
 *
 */
public class ReaderSDKImpl extends AbstractSimpleService implements ReaderContentSDK, ReaderSDK, BundleActivator {

    private static final Log LOG = Log.getLogger("ReaderSDKImpl");
    /**
     * Read by loadPluginConfig from the classpath of this class's loader, in UTF-8. load calls it
     * after the built-in plug-ins are registered.
     */
    private static final String PLUGIN_CONFIG_FILE = "reader_plugins.xml";
    /**
     * Element and attribute names recognised in the plug-in file. BookController and Plugin
     * elements both carry a class attribute and an optional jar attribute. A Plugins element is
     * accepted silently as a container, and any other element is logged as unknown.
     */
    private static final String BOOK_CONTROLLER_TAG = "BookController";
    private static final String PLUGINS_TAG = "Plugins";
    private static final String PLUGIN_TAG = "Plugin";
    private static final String CLASS_ATTRIBUTE = "class";
    private static final String JAR_ATTRIBUTE = "jar";
    /**
     * Used when no override list is supplied. It is empty, so by default no reader model plug-in
     * is skipped.
     */
    private static final List<String> DEFAULT_PLUGIN_BLACKLIST = new ArrayList<String>();
    /**
     * Sidecar topics registered in dependenciesSatisfied. Both are routed to the same
     * AnnotationSidecarDownloadCompleteHandler.
     */
    private static final String LEGACY_EBOK_ANNOTATION_UPDATE = "legacy.UPD_ANOT.EBOK";
    private static final String LEGACY_PDOC_ANNOTATION_UPDATE = "legacy.UPD_ANOT.PDOC";
    private static final String EBOOK_TYPE = "EBOK";
    private static final String USERSTORE_PLUGIN_LOADING_FLAG = "_ALLOW_USERSTORE_PLUGIN_LOADING_";
    private static final String PLUGINS_DIRECTORY = "plugins";
    private static final int MAX_ITEM_ATTRIBUTE_LENGTH = 800;
    /**
     * Delimiters used by extractBookType to cut out the segment between the last underscore and
     * the last dot of a path.
     */
    private static final char UNDERSCORE_CHAR = '_';
    private static final char DOT_CHAR = '.';

    /**
     * The final collaborators are all created in the constructor and handed this instance, so they
     * exist before load or dependenciesSatisfied run.
     */
    private final EventManager eventManager;
    private final RegistryImpl registry;
    private final ReaderUIImpl readerUI;
    private final DictionaryManagerImpl dictionaryManager;
    private final AnnotationManager annotationManager;
    private final PageNumberManagerImpl pageNumberManager;
    private final SharingManagerImpl sharingManager;
    private final ReaderOwnershipManager ownershipManager;
    private final AnnotationSync annotationSync;
    private final ClippingsManager clippingsManager;
    private final ASRHelpTextIdSaver asrHelpTextIdSaver;
    private final ASRStateManager asrStateManager;

    /**
     * Controller of the book now shown. doSwitchBook sets it, and it is cleared on a switch
     * failure, on an authentication failure and when switchContext is given null. Most getters
     * return null while it is null, but getCurrentPositionFactory and applyMargins dereference it
     * directly.
     */
    private BookController currentController;
    /**
     * Controller kept after a caching close so the same book can be reopened without a full open.
     * switchBook either consumes it or closes its book, and clearCachedBook releases it when no
     * booklet is active.
     */
    private BookController cachedController;

    /**
     * File length and modification time recorded when the book was cached. isCachedBookPath
     * compares them with the file on disk and treats a zero in either as no cache.
     */
    private long cachedBookSize;
    private long cachedBookModified;

    /**
     * Registered controllers in registration order. Used for the duplicate check in
     * registerController and for collecting voucher versions.
     */
    private final List<BookController> controllers = new ArrayList<BookController>();
    /**
     * Filled lazily by getAllSupportedVoucherVersions and handed directly to callers.
     */
    private final List<String> supportedVoucherVersions = new ArrayList<String>();
    /**
     * Maps a lower-cased primary extension to its controller. A later controller reporting the
     * same extension replaces the earlier one.
     */
    @SuppressWarnings("unchecked")
    private final HashMap controllersByCapability = new HashMap();
    /**
     * Maps a lower-cased secondary extension to its controller. getControllerForPath consults it
     * alongside the primary map.
     */
    @SuppressWarnings("unchecked")
    private final HashMap controllersByFormat = new HashMap();
    /**
     * Maps a lower-cased primary extension to the renderer type its controller reports. An entry
     * is made only when that type is not null.
     */
    @SuppressWarnings("unchecked")
    private final HashMap capabilityValues = new HashMap();
    /**
     * Plug-ins keyed by their getName value. The first plug-in with a given name wins, so
     * built-ins stored in load shadow same-named plug-ins from the config file.
     */
    @SuppressWarnings("unchecked")
    private final HashMap pluginsByName = new HashMap();
    /**
     * Loaded plug-ins that also implement ReaderSplashPlugin, in load order.
     */
    @SuppressWarnings("unchecked")
    private final List splashPlugins = new ArrayList();
    /**
     * ReaderPlugin instances whose isEnabled returned true right after initialize. The flag is not
     * read again later.
     */
    @SuppressWarnings("unchecked")
    private final List enabledPlugins = new ArrayList();

    // The booklet that we are currently servicing.
    private volatile Booklet activeBooklet = null;

    private ReaderHistoryManagerImpl historyManager;
    private PageHistoryManagerImpl pageHistoryManager;
    private WayPointManager wayPointManager;

    private PositionManager positionManager;
    private ContentsController contentsController;

    private ReaderStateFactory registrationHandler;
    private ReaderStateManager stateManager;
    private BookStateManager bookStateManager;
    private SDKStateSaver stateSaver;
    private LastPageReadProvider lastPageReadProvider;
    private ReaderSyncDataSaver syncDataSaver;
    private LprHandler lprHandler;

    private AnnotationSidecarDownloadCompleteHandler sidecarDownloadHandler;
    private MemoryListener memoryListener;
    private HeapListener heapListener;
    private ShownBookRefreshHandler shownBookHandler;
    private RegistrationListener registrationListener;
    private FontStatus fontStatus;
    /**
     * Time of the first rendering after the last switch, as set by RenderingCompleteListener.
     */
    private long lastRenderTime;
    /**
     * True from a successful open in doSwitchBook until the next full closeCurrentBook.
     * closeCurrentBook does its cleanup only while this is true.
     */
    private boolean bookOpen = false;

    private ContentCatalogDAO catalogDao;
    private BackButtonController backButtonController;

    /**
     * Last constructed or started SDK. Static helpers such as getReaderService reach services
     * through it and throw CoreServiceException while it is null.
     */
    private static ReaderSDKImpl instance;
    private static BundleContext bundleContext;
    private static ServiceRegistration serviceRegistration;
    private RenderingCompleteListener renderingHandler;
    /**
     * Cleared when a RenderingException reaches handleReaderException. Only setRenderingOk sets it
     * back.
     */
    private boolean renderingOk = true;


    /**
     * Structured log messages. Their field names match the arrays passed with them at each use.
     */
    private static final LogMessage switchBookLogMessage = new LogMessage("SWITCHTOBOOK",new String[]{"activeBookIdentifier","currentBookIdentifier"});
    private static final LogMessage positionFactoryFailureMessage = new LogMessage("getPositionFactoryFailure",new String[]{"currentBookIdentifier"});
    private static final LogMessage otaInfoLogMessage = new LogMessage("OTA Info",new String[]{"isOTAUpdatedDevice"});

    /** Our profile manager source. */
    private final ProfileManager profileManager;

    private ReaderTestLipcAdapter lipcAdapter;

    private ReaderTestLipcEventListener lipcListener;

    private ReaderTestLipcTarget lipcTarget;

    /**
     * Set by setAppSwitchPending and cleared again whenever closeCurrentBook closes an open book.
     */
    private boolean appSwitchPending;

    private boolean suspended;
    
    private FMReadingSessionManager readingSessionManager;
    private ContentDownloadManagerStatusListener downloadStatusListener;

    /**
     * Builds every collaborator in an order that has each one's inputs ready: pageHistoryManager
     * needs historyManager, and the reader state factory is added to the registry before the
     * furthest-page and indicator components are registered. Framework services are not touched
     * here; that waits for load. The static instance is assigned last, after all fields are set.
     */
    public ReaderSDKImpl() {
        eventManager = new EventManager(this);
        registry = new RegistryImpl(this);
        historyManager = new ReaderHistoryManagerImpl(this);
        stateManager = new ReaderStateManager(this);
        bookStateManager = new BookStateManager();
        readerUI = new ReaderUIImpl(this);
        dictionaryManager = new DictionaryManagerImpl(this);
        annotationManager = new AnnotationManagerImpl(this);
        positionManager = new DefaultPositionManager(this);
        annotationSync = new AnnotationSync(this);
        clippingsManager = new ClippingsManager(this);
        pageHistoryManager = new PageHistoryManagerImpl(this, historyManager);
        wayPointManager = new WayPointManager();
        contentsController = new ContentsController(this);
        stateSaver = new SDKStateSaver(this);
        asrHelpTextIdSaver = new ASRHelpTextIdSaver(this);
        asrStateManager = new ASRStateManager(this);
        lastPageReadProvider = new LastPageReadProvider();
        syncDataSaver = new ReaderSyncDataSaver(this);
        catalogDao = new ContentCatalogDAO();

        // The state factory is added as a store factory before the two components below are
        // registered.
        registrationHandler = new ReaderStateFactory();
        registry.addStoreFactory(registrationHandler);
        registry.register(new FurthestPageReadFactory(this));
        registry.register(new PagePositionIndicators(this));
        pageNumberManager = new PageNumberManagerImpl();
        sharingManager = new SharingManagerImpl();
        this.profileManager = ProfileManager.getInstance();
        ownershipManager = new ReaderOwnershipManagerImpl(this);

        memoryListener = new MemoryWarningListener();
        heapListener = new HeapSpaceLowListener();
        shownBookHandler = new ShownBookRefreshHandler();
        registrationListener = new RegistrationChangeListener();
        renderingHandler = new RenderingCompleteListener();
        this.appSwitchPending = false;
        // Download features are registered before the status listener that depends on the download
        // manager is created.
        ContentDownloadManager.registerFeatures();
        downloadStatusListener = new ContentDownloadManagerStatusListener(this);
        instance = this;
    }

    /**
     * Load plugins from XML
     */
    @SuppressWarnings("unchecked")
    private void loadPluginConfig(String configFile) {
        
        // An override list supplied through UXFlavorUtils replaces the default blacklist. Entries
        // are compared with the class attribute, not with the plug-in's name.
        final List blacklist = UXFlavorUtils.getOverride(
                "ReaderSDKImpl::ReaderModelPluginBlacklist"
                ).map(o->(List)o)
                    .orElse(DEFAULT_PLUGIN_BLACKLIST);    

        KXmlParser parser = new KXmlParser();

        try {
            // The resource is looked up through this class's loader, so only a config file on the
            // classpath is read.
            parser.setInput(new BufferedReader(new InputStreamReader(
                            getClass().getClassLoader().getResourceAsStream(configFile), "UTF-8"))
                    );
            // nextTag moves to the first start tag, so the loop begins on the root element.
            parser.nextTag();

            // Walks every parse event to the end of the document. Only start tags are acted on;
            // end tags and text are passed over.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT;
                    type = parser.next()) {

                if (type == XmlPullParser.START_TAG) {

                    String name = parser.getName();

                    if (BOOK_CONTROLLER_TAG.equals(name) || PLUGIN_TAG.equals(name)) {

                        String classname = null;
                        String jarpath = null;

                        // Attributes are matched by name, so their order does not matter. A
                        // missing class attribute leaves classname null, plug-in creation then
                        // returns null, and nothing is registered.
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String attrname = parser.getAttributeName(i);
                            if (CLASS_ATTRIBUTE.equals(attrname)) {
                                classname = parser.getAttributeValue(i);
                            } else if (JAR_ATTRIBUTE.equals(attrname)) {
                                jarpath = parser.getAttributeValue(i);
                            }
                        }

                        LOG.info("ReaderPluginAdd:tag=" + name + ",classname=" + classname + ",jarpath=" + jarpath);

                        Object plugin = null;

                        try {
                            // A null result from a failed load matches neither branch below, so
                            // the element is skipped with only the warning from
                            // createPluginInstance.
                            plugin = createPluginInstance(classname, jarpath);

                            // Book controllers are registered without consulting the blacklist.
                            if (plugin instanceof BookController) {
                                registerController((BookController) plugin);
                            } else if (plugin instanceof ReaderModelPlugin) {
                                final String n = ((ReaderModelPlugin) plugin).getName();

                                // The continue jumps to parser.next(). A blacklisted plug-in is
                                // therefore created but never initialized or stored.
                                if( blacklist.contains(classname) ) {
                                    LOG.info(n + " - Not loading, this reader model plugin is blacklisted.");
                                    continue;
                                }

                                LOG.info(n);
                                
                                // A plug-in whose name is already present is created but dropped
                                // without being initialized.
                                if (!pluginsByName.containsKey(n)) {
                                    pluginsByName.put(n, plugin);
                                    if (plugin instanceof ReaderSplashPlugin) {
                                        splashPlugins.add(plugin);
                                    }
                                    if (plugin instanceof ReaderPlugin) {
                                        // isEnabled is read once the plug-in is set up, so it may
                                        // use what initialize gave it.
                                        ((ReaderPlugin) plugin).initialize(this, this);
                                        if (((ReaderPlugin) plugin).isEnabled()) {
                                            enabledPlugins.add(plugin);
                                        }
                                    } else {
                                        ((ReaderModelPlugin) plugin).initializeModel(this);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Catching Throwable, Errors from class loading included, keeps one
                            // faulty plug-in from stopping the rest of the file.
                            LOG.warning("ReaderPluginInit: " + classname, e);
                        }
                    } else if (!PLUGINS_TAG.equals(name)) {
                        LOG.warning("Unknown plugin type:" + name);
                    }
                }
            }
        } catch (XmlPullParserException e) {
            // A parse or read error ends the loop. Plug-ins loaded before the error stay
            // registered.
            LOG.warning("ReaderConfigParser", e);
        } catch (IOException e) {
            LOG.warning("ReaderConfigParser", e);
        }
    }

    /**
     * Initializes the built-in plug-ins, then the configured ones, then wires listeners to
     * framework services and builds font status and session metrics. The built-ins are stored in
     * pluginsByName before loadPluginConfig runs, so configured plug-ins cannot take their names.
     * It runs from startReaderSdk or from dependenciesSatisfied.
     */
    private void load() {
        MrprSheetKwisUtils.initialize();
        MrprSheetKwisUtils.initializeMetrics();
        try {
            // A BookException from any built-in stops the remaining built-ins in this block. It is
            // reported through handlePluginError, and loading continues with the config file.
            annotationManager.initializeModel(this);
            pluginsByName.put(annotationManager.getName(), annotationManager);
            annotationSync.initialize(this, this);
            pluginsByName.put(annotationSync.getName(), annotationSync);

            lastPageReadProvider.initialize(this, this);
            pluginsByName.put(lastPageReadProvider.getName(), lastPageReadProvider);

            syncDataSaver.initializeModel(this);
            pluginsByName.put(syncDataSaver.getName(), syncDataSaver);

            pageNumberManager.initialize(this, this);
            pluginsByName.put(pageNumberManager.getName(), pageNumberManager);

            sharingManager.initialize(this, this);
            pluginsByName.put(sharingManager.getName(), sharingManager);
 
            clippingsManager.initialize(this, this);
            pluginsByName.put(clippingsManager.getName(), clippingsManager);
            
            stateSaver.initialize(this, this);
            pluginsByName.put(stateSaver.getName(), stateSaver);
            
            catalogDao.initialize(this, this);
            pluginsByName.put(catalogDao.getName(), catalogDao);


        } catch (BookException e) {
            handlePluginError(new PluginLoadFailedException());
        }
        // Configured plug-ins and controllers load after the built-ins and before the listeners
        // below are registered.
        loadPluginConfig(PLUGIN_CONFIG_FILE);
        instance.getRegistry().addComponent(new EndReadingLocationImpl());

        stateManager.registerListeners();
        dictionaryManager.reloadDictionaries();

        // Register our listeners
        instance.getRegistry().register(shownBookHandler);

        // The page history manager registers with the SDK first, and the way point manager then
        // registers against it.
        pageHistoryManager.register(instance);
        wayPointManager.register(pageHistoryManager);

        instance.getRegistry().register(contentsController);
        // Created here rather than in the constructor, so getBackButtonController returns null
        // until load has run.
        backButtonController = new BackButtonController(instance);
        
        // Each service is optional here: a null lookup skips its listeners. A ReaderException
        // stops the remaining registrations in this block and is only logged.
        try {
            MemoryService memoryService = (MemoryService) getReaderService(MemoryService.class);
            if (memoryService != null) {
                memoryService.addHeapListener(heapListener);
                memoryService.addMemoryListener(memoryListener);
            }

            AmazonRegistrationService registration = (AmazonRegistrationService) getReaderService(
                    AmazonRegistrationService.class);
            if (registration != null) {
                registration.addRegistrationListener(registrationListener);
                // When load runs from dependenciesSatisfied, lprHandler is still null at this
                // point. It is created and registered with the registration service after load
                // returns.
                if (lprHandler != null) {
                    registration.addRegistrationListener(lprHandler);
                }
            }

            ScreenRotationService screenRotationService = (ScreenRotationService) getService(ScreenRotationService.class);
            if (screenRotationService != null) {
                screenRotationService.addRotationListener(readerUI);
            }
        } catch (ReaderException ex) {
            LOG.warning("Exception when adding listeners to memory service", ex);
        }

        // The beta feature flag is registered only when both the RAMP service and its feature
        // manager exist.
        RAMPService  rampService     = Framework.getService(RAMPService.class);
        RAMPFeatureManager  featureManager = rampService != null ? rampService.getFeatureManager() : null;
        if (null != featureManager) {
            featureManager.registerFeature("BETA_FEATURES", RAMPUtils.BETA_FEATURES_DEFAULT);
        }
        // Requires the app state to hold reader.state.preferences. Neither the state nor the value
        // is checked for null before FontStatus reads the font preferences.
        ReaderStateData readerStateData = (ReaderStateData) getAppState().getValue("reader.state.preferences");
        fontStatus = new FontStatus(readerStateData.getFontPreferences());
        // The reading session manager is registered in the registry here. stop unregisters it and
        // cleans it up.
        readingSessionManager = new FMReadingSessionManager(instance);
        instance.getRegistry().register(readingSessionManager);
        // Profile mode enter and exit events reload or save the app state and drop the cached
        // book.
        profileManager.addFreeTimeListener(new FreeTimeUpdateListener());
    }

    /**
     * Loads the named class and calls its no-argument constructor. With a non-empty jar path, the
     * class is loaded through a new URLClassLoader over that jar whose parent is this class's
     * loader, so classes the parent can see are found there first. Any failure, such as a missing
     * class or constructor, is logged and yields null.
     */
    private Object createPluginInstance(String classname, String jarpath) {
        try {
            ClassLoader target = getClass().getClassLoader();
            if (null != jarpath && jarpath.length() > 0) {
                target = new URLClassLoader(
                    new URL[] { URIUtility.resolvePath(jarpath).toURL() }, target
                );
            }

            Class targetClass = target.loadClass(classname);
            return targetClass.newInstance();
        } catch (Exception e) {
            LOG.logWarning(null, new String[]{classname}, "addPlugin()", e);
        }

        return null;
    }

    /**
     * Register a new BookController.
     *
     * @param controller
     *            The BookController to register
     */
    public void registerController(BookController controller) {

        // A controller already in the list is ignored, so registering it twice does nothing
        // further.
        if (controllers.contains(controller)) {
            // Controller must not be registered twice
            return;
        }

        // initialize runs before the capability check. A controller that reports null capabilities
        // is therefore initialized but not kept or indexed.
        controller.initialize(this, this);
        RendererCapabilities capabilities = controller.getRendererCapabilities();

        if (capabilities == null) {
            // Controller must provide the capability information
            return;
        }

        controllers.add(controller);

        // Hash by type
        String type = capabilities.getType();
        String[] tag = capabilities.getSupportedExtensions();

        // Keys are lower-cased with Locale.US so lookups do not depend on the device locale. An
        // extension reported as TXT is stored under txt, and a second controller reporting txt
        // replaces the first.
        for (int i = 0; i < tag.length; i++) {
            final String key = tag[i].toLowerCase(Locale.US);
            controllersByCapability.put(key, controller);
            if (type != null) {
                capabilityValues.put(key, type);
            }
        }

        // Secondary extensions go to a separate map so getControllerForPath can weigh the two
        // candidates. getSecondaryExtensions must return an array, not null.
        final String[] faxtag = capabilities.getSecondaryExtensions();
        for (int i = 0; i < faxtag.length; i++) {
            final String key = faxtag[i].toLowerCase(Locale.US);
            controllersByFormat.put(key, controller);
        }
    }

    @Override
    public BookController getCurrentController() {
        return currentController;
    }

    public BookController getController() { return getCurrentController(); }

    @Override
    public List<String> getAllSupportedVoucherVersions() {
        // The list is built once, by the first call that finds at least one version, merging each
        // controller's versions in registration order without duplicates. Controllers registered
        // after that are not included. While no controller reports any version, the scan repeats
        // on each call.
        if (supportedVoucherVersions.isEmpty()) {
            for (BookController controller : controllers) {
                String[] controllerVersions = controller.getSupportedVoucherVersions();
                if (controllerVersions != null) {
                    for (String version : controllerVersions) {
                        if (!supportedVoucherVersions.contains(version)) {
                            supportedVoucherVersions.add(version);
                        }
                    }
                }
            }
        }

        if (Log.isDebugEnabled()) {
            LOG.debug("supported Voucher versions for the device:" + supportedVoucherVersions);
        }
        // Callers get the live field, not a copy.
        return supportedVoucherVersions;
    }

    // Helpers
    BookController findControllerByCapability(String capability) {
        // A null or empty capability maps to no controller. Otherwise the lookup uses the same
        // Locale.US lower-casing applied when indexing, so it ignores case.
        if (capability == null || "".equals(capability)) {
            return null;
        }
        return (BookController) controllersByCapability.get(capability.toLowerCase(Locale.US));
    }

    @Override
    public BookController getControllerForPath(String path) {
        // getExtension returns null when the path has no dot and an empty string when the path
        // ends in one. Both mean no controller.
        String extension = getExtension(path);
        if (extension == null || "".equals(extension)) {
            return null;
        }

        // The secondary map is looked up with the extension as written, while the primary lookup
        // lower-cases it. For a path ending in .Txt, the primary map is asked for txt and the
        // secondary map for Txt.
        BookController fromFormat = (BookController) controllersByFormat.get(extension);
        BookController fromCapability = findControllerByCapability(extension);

        // When only one map knows the extension, its controller is used.
        if (fromFormat == null) {
            return fromCapability;
        }
        if (fromCapability == null) {
            return fromFormat;
        }

        // When both maps know the extension, the primary controller is chosen if its renderer
        // capabilities accept the path; otherwise the secondary controller is used.
        final boolean emptyPathOrControllerApprovesCapabilityToHandleBook = path.length() == 0 || fromCapability.getRendererCapabilities().canHandle(path);
        return emptyPathOrControllerApprovesCapabilityToHandleBook ? fromCapability : fromFormat;
    }

    @Override
    public ReaderPlugin getPlugin(String name) {
        // The stored object is cast to ReaderPlugin, so a name mapped to a model-only plug-in
        // throws ClassCastException. Unknown names give null.
        return (ReaderPlugin) pluginsByName.get(name);
    }

    @SuppressWarnings("unchecked")
    public List getSplashPlugins() {
        // Returns the live list filled during plug-in loading.
        return splashPlugins;
    }

    @SuppressWarnings("unchecked")
    public List getEnabledPlugins() {
        return enabledPlugins;
    }

    @Override
    public ReaderContentSDK getContentSDK() {
        return this;
    }

    private final UiSettings uiSettings = new UiSettings();

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public ASRHelpTextIdSaver getAsrHelpTextIdSaver() {
        return asrHelpTextIdSaver;
    }

    /** The view the book is read in: the content panel. */
    public ContentPanel getReadingView() {
        // Casts the reader UI's content panel, so that panel must be a ContentPanel.
        return (ContentPanel) getReaderUI().getContentPanel();
    }

    /** The reading-session metrics controller (null before the reader has loaded). */
    public com.amazon.ebook.booklet.reader.impl.fastmetrics.FMSessionController getSessionController() {
        // Null until load has created the reading session manager.
        return readingSessionManager == null ? null : readingSessionManager.getSessionController();
    }

    /** The events of the reader are posted through the event manager. */
    public EventManager getEventPublisher() {
        return getEventManager();
    }

    /** The current book's controller (its view, previews and page settings). */
    public BookController getBookViewController() {
        return getController();
    }

    public BookController getContentSettings() {
        return getController();
    }

    /** The reader's configuration: what the reader UI offers. */
    public ReaderUI getReaderConfig() {
        return getReaderUI();
    }

    public ReaderStateData getPresetSettings() {
        return getReaderStateData();
    }

    /** The device's reader settings (its font preferences among them): the reader state data. */
    public ReaderStateData getDeviceSettings() {
        return getReaderStateData();
    }

    /** The settings in force: the reader UI's. */
    public ReaderUI getCurrentSettings() {
        return getReaderUI();
    }

    /** The plug-ins are held by the registry. */
    public Registry getPluginContainer() {
        return getRegistry();
    }

    public ASRHelpTextIdSaver getASRHelpTextIdSaver() {
        return asrHelpTextIdSaver;
    }

    /** The controller of the current book. */
    public BookController getContentController() {
        return getController();
    }

    /** The current book's view settings (fit to screen and the other fixed-layout settings). */
    public com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3 getViewSettings() {
        // Passes the current book to ReaderUtils.fixedLayoutDataFor; that book is null when none
        // is open.
        return ReaderUtils.fixedLayoutDataFor(getCurrentBook());
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public Link findLink(URI uri) {
        // Always returns null; resolveLink delegates here.
        return null;
    }

    @Override
    public Book openBook(String path) throws BookException {
        // Opens the book for the customer the profile manager reports as current.
        // openBookForCustomer follows the same path with an explicit customer.
        final Book opened = openBookInternal(path, profileManager.getCurrentCustomerId());
        return opened;
    }

    @Override
    public Book openBookForCustomer(String path, String customerId) throws BookException {
        return openBookInternal(path, customerId);
    }

    private Book openBookInternal(String path, String customerId) throws BookException {
        // The checks run cheapest first: empty path, then a controller for the extension, then the
        // file on disk.
        if (StringUtil.isEmpty(path)) {
            throw new BookInvalidException("Book path cannot be null");
        }

        BookController controller = getControllerForPath(path);

        if (controller == null) {
            throw new BookInvalidException("Unknown book type");
        }

        // A missing file raises BookOpenException when the download state for its key shows a
        // finished download for the current customer. In every other case, including a path
        // without a key segment, it raises BookIsGoneException.
        if (!new File(path).exists()) {
            String bookType = extractBookType(path);
            if (StringUtil.isNotEmpty(bookType)) {
                // The key comes from extractBookType. For a path ending in name_ABC.ext, the
                // lookup key is built from ABC and the EBOK type.
                String key = ToDoHandlerHelper.buildKey(bookType, EBOOK_TYPE);
                DownloadStateObject dso = (DownloadStateObject) (Object) StateManagerImpl.getInstance().getStateObject(key);

                if (dso != null && dso.isFinished() && (dso.getCustomerId() != null)
                        && dso.getCustomerId().equalsIgnoreCase(ProfileManager.getInstance().getCurrentCustomerId())) {
                    throw new BookOpenException();
                }
            }
            throw new BookIsGoneException();
        }

        // The book is created with the shared book state manager and the profile of the requested
        // customer, which may not be the current one.
        Book book = controller.createBook(path, bookStateManager, ProfileManager.getInstance().getProfile(customerId));

        if (Log.isDebugEnabled()) {
            // The book identifier goes only to the debug log; the info line carries none.
            LOG.debug("Opened Book" + bookIdentifier(book));
        }

        LOG.info("Opened Book");
        return book;
    }

    /**
     * Returns the text between the last underscore and the last dot, or null. For /d/name_ABC.ext
     * the underscore comes before the dot, so ABC is returned. For /d/a.b_c no dot follows the
     * underscore, so the result is null. An underscore directly before the dot gives an empty
     * string.
     */
    private String extractBookType(String path) {
        int underscoreIdx = path.lastIndexOf(UNDERSCORE_CHAR);
        if (underscoreIdx == -1) {
            return null;
        }

        int dotIdx = path.lastIndexOf(DOT_CHAR);
        if (dotIdx != -1 && dotIdx >= underscoreIdx) {
            return path.substring(underscoreIdx + 1, dotIdx);
        }
        return null;
    }

    @Override
    public Book openBookUsingCache(String path, boolean useCachedController) throws BookException {

        // When the path is the cached book and its file is unchanged, the cached controller's book
        // object is returned without reopening the file. Otherwise a fresh book is opened.
        if (useCachedController && isCachedBookPath(path)) {
            return cachedController.getCurrentBook();
        }
        return openBook(path);
    }

    @Override
    public void fireReaderEvent(ReaderEvent event, Map payload) {
        postEvent(event, payload);
    }

    /** The book loaded in the reader, or null. */
    public Book getLoadedBook() {
        return getCurrentBook();
    }

    public Book getCurrentBook() {
        return currentController == null ? null : currentController.getCurrentBook();
    }

    @Override
    public String getCurrentBookGuid() {
        // Null when no book is open or the book has no metadata.
        String sGuid = null;
        Book book = getCurrentBook();
        BookMetadata metadata;

        if (book != null) {
            metadata = book.getMetadata();

            if (metadata != null) {
                sGuid = metadata.getGuid(true);
            }
        }
        return sGuid;
    }

    @Override
    public BookNavigator getBookNavigator() {
        return currentController == null ? null : currentController.getBookNavigator();
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public ReaderUI getReaderUI() {
        return readerUI;
    }

    @Override
    public RendererCapabilities getRendererCapabilities() {
        return currentController == null ? null : currentController.getRendererCapabilities();
    }

    @Override
    public synchronized void closeCurrentBook(boolean closeBook, boolean cacheBook) throws IOException {

        // The controller is kept for caching even when no book is open, so a later switchBook may
        // reuse or close it.
        if (cacheBook && currentController != null) {
            cachedController = currentController;
        }

        // All the cleanup below runs only while a book is open. Without one, the method just
        // resets the sharing coachmark at the end.
        if (currentController != null && bookOpen) {

            PerformanceLog.startMarker("BookController_getCurrentBook");
            Book currentBook = currentController.getCurrentBook();
            PerformanceLog.endMarker("BookController_getCurrentBook");

            // Returning here leaves bookOpen true and skips the coachmark reset.
            if (currentBook == null) {
                LOG.warning("Attempted to close a non-existent book.");
                return;
            }

            // The contextual marker is captured before cleanup and installed around the close
            // event, where close handlers may consume it. An unconsumed marker lets the UI context
            // close when closeBook is requested.
            final ContextualReaderHistoryMarker marker = getReaderHistoryManager().createContextualMarker();
            ReaderUIContext currentContext;

            PerformanceLog.startMarker("ReaderUI_closeBookCleanup");

            // The ReaderUI cleanup is done on the EDT
            if (SwingUtilities.isEventDispatchThread()) {
                // Runs inline on the event dispatch thread, because invokeAndWait throws when
                // called from that thread.
                readerUI.cleanupContent();
            } else {
                try {
                    // Off the event thread, the caller blocks until cleanup finishes. A failure or
                    // interruption is logged and the close carries on.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            readerUI.cleanupContent();
                        }
                    });
                } catch (Exception e) {
                    LOG.warning("Failed to properly cleanup ReaderUI state", e);
                }
            }

            PerformanceLog.endMarker("ReaderUI_closeBookCleanup");

            PerformanceLog.startMarker("postSaveStateEvent");

            // Save the position and reader state of the current book
            eventManager.postSaveStateEvent(currentBook);

            PerformanceLog.endMarker("postSaveStateEvent");

            // Set the context Marker to the contextual marker
            getReaderHistoryManager().setContextualMarker(marker);

            try {
                PerformanceLog.startMarker("postCloseBookEvent");

                eventManager.postCloseBookEvent(currentBook, true);

                // The UI context is closed only when closeBook is requested and no close handler
                // consumed the marker.
                if (closeBook && !marker.isConsumed()) {
                    currentContext = readerUI.getCurrentContext();

                    if (currentContext != null) {
                        currentContext.close();
                    }
                }
            } finally {
                PerformanceLog.endMarker("postCloseBookEvent");
                // The marker is cleared even when the close event throws.
                getReaderHistoryManager().clearContextualMarker();
            }

            // Saving Side car files if any
            PerformanceLog.startMarker("saveSideCars");
            try {
                // A failure writing sidecars is logged and does not stop the close.
                currentBook.saveSidecars();
            } catch (IOException e) {
                LOG.error("Failed to save sidecar files", e);
            }
            PerformanceLog.endMarker("saveSideCars");

            // Without caching, the controller and the book are closed now. With caching, the
            // file's length and modification time are recorded for isCachedBookPath and only the
            // selection is cleared, so the book stays open in the controller.
            if (!cacheBook) {
                closeBookInController2(currentController);
            } else {
                File bookfile = new File(currentBook.getPath());
                cachedBookSize = bookfile.length();
                cachedBookModified = bookfile.lastModified();
                currentController.getBookNavigator().clearSelection();
            }

            PerformanceLog.startMarker("AnnotationManager_closeCache");

            // Annotations for the book are released in both cases, after the controller work
            // above.
            annotationManager.closeBook(currentBook);
            
            PerformanceLog.endMarker("AnnotationManager_closeCache");

            if (cacheBook) {
                // prepareForCache runs after the sidecars are saved and the annotations released.
                currentBook.prepareForCache();
            }

            // Both flags drop only after a full close; the early return above leaves them
            // unchanged.
            bookOpen = false;
            this.appSwitchPending = false;
        }  

        // Runs on every call, even with no book open. The sharing service must be present, since
        // the lookup result is not checked.
        ReaderSharingService rsc = (ReaderSharingService) instance
                .getService(ReaderSharingService.class);

        rsc.setCoachmarkShown(false);
    }

    private void closeBookInController2(BookController controller) throws IOException {
        final Profiler p = new Profiler("closeBookInController()", LOG);
        // Closes through the controller first and then closes the book object itself. With no
        // current book it only warns, and the profiler is not dumped.
        Book currentBook = controller.getCurrentBook();

        if (currentBook == null) {
            LOG.warning("Attempted to close a non-existent book.");
            return;
        }
        PerformanceLog.startMarker("BookController_closeBook");
        controller.closeBook();
        PerformanceLog.endMarker("BookController_closeBook");

        PerformanceLog.startMarker("Book_close");
        currentBook.close();
        PerformanceLog.endMarker("Book_close");

        p.dump();
    }

    /**
     * Loads legacy annotations from the side car provider into the annotation manager.
     *
     * @param book
     * @param state
     * @param sidecarFileManager
     *
     * @return Whether legacy annotations were loaded.
     *
     * @throws IOException
     */
    public boolean loadLegacyAnnotations(Book book, State state, AnnotationProvider sidecarFileManager)
            throws IOException {

        // A null provider counts as nothing loaded, so doSwitchBook falls back to restoring
        // annotations from the sidecar state.
        if (sidecarFileManager == null) {
            LOG.error("Unable to load Legacy Sidecar Provider for current book controller.");
            return false;
        }

        List legacyAnnotations = sidecarFileManager.getAnnotations(book);
        // A null list also counts as nothing loaded. An empty list still counts as loaded: it
        // marks the state dirty and the book imported, but posts no loaded event.
        if (legacyAnnotations != null) {
            // The state is restored, the book's annotations are reset, and the state is restored
            // again before the legacy annotations are added one by one.
            annotationManager.restoreState(book, state);
            annotationManager.resetAnnotations(book);
            annotationManager.restoreState(book, state);
            final Iterator it = legacyAnnotations.iterator();
            while (it.hasNext()) {
                annotationManager.loadAnnotation((Annotation) it.next(), book);
            }
            state.setDirty(true);
            sidecarFileManager.markImported(book);
            if (legacyAnnotations.size() > 0) {
                eventManager.postAnnotationsLoadedEvent(book);
            }
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    private void doSwitchBook(BookController controller, Book switchToBook, String startUrl,
            Position startPosition, boolean jumpToDefault, boolean suppressNotFound, boolean cachedBook)
            throws BookException {

        // The marker is ended on every exit path: explicitly before the close-failure throw, which
        // happens before the outer try, and in the outer finally otherwise.
        PerformanceLog.startMarker("ReaderSDKImpl_doSwitchBook");

        try {
            // Make sure any previously open Book is closed gracefully
            PerformanceLog.startMarker("ReaderSDKImpl_closeOpenBook");
            // The previous book is closed without caching and without closing its UI context. A
            // close failure aborts the switch before currentController changes.
            closeCurrentBook(false, false);
        } catch (IOException e) {
            LOG.error("Failed to Close book", e);
            PerformanceLog.endMarker("ReaderSDKImpl_doSwitchBook"); // Match PERF_MARKER above
            throw new FailedClosingPrevBookException(e);
        } finally {
            PerformanceLog.endMarker("ReaderSDKImpl_closeOpenBook");
        }

        // From here, BookException, RuntimeException and authentication failures reset
        // currentController to null, so it does not stay on a controller whose book failed to
        // open.
        currentController = controller;
        boolean legacyAnnotationsLoaded = false;

        try {
            // Page numbers load before any sidecar work. resetReaderState clears them again if the
            // switch fails.
            pageNumberManager.loadPageNumbers(switchToBook);

            State sidecarState;
            try {
                // Legacy annotations come from the controller's provider. A save failure while
                // loading them is logged and treated as nothing loaded.
                sidecarState = switchToBook.getSidecarState();
                try {
                    legacyAnnotationsLoaded =
                        loadLegacyAnnotations(switchToBook, sidecarState, currentController.getLegacyAnnotationProvider());
                } catch (IOException e) {
                    LOG.error("Unable to save current Book State to disk when loading legacy sidecar.", e);
                }
            } catch (InvalidSideCarFileException e) {
                // An invalid sidecar is logged and getSidecarState is called once more. A failure
                // on that second call is not caught here.
                LOG.error("Unable to open rarely updated sidecar during book open.", e);
                sidecarState = switchToBook.getSidecarState();
            }

            // figure out where we are setting the initial start position

            boolean positionInBookChecked = false;
            // An explicit position is used as given. Otherwise the last page read is used, unless
            // there is none or its position has a negative index, in which case the book's start
            // position is used. The condition groups as (position present and index negative) or
            // no last page read. A last page read with a null position leaves the start position
            // null.
            LastPageRead lastPageRead = switchToBook.getLastPageRead();
            if (startPosition == null) {
                if (lastPageRead != null) {
                    startPosition = lastPageRead.getPosition();
                }
                if (startPosition != null && startPosition.getIndex() < 0 || lastPageRead == null) {
                    startPosition = switchToBook.getStartPosition();
                    positionInBookChecked = true;
                }
            } else {
                // Explicit start position passed in open book command
                positionInBookChecked = (lastPageRead != null && !startPosition.equals(lastPageRead.getPosition()));
            }

            // A fresh book is opened through the controller. A cached one is already open, so it
            // is only moved when needed and bookOpen is set directly.
            if (!cachedBook) {
                try {
                    PerformanceLog.startMarker("ReaderSDKImpl_openBook");
                    try {
                        // bookOpen takes the controller's result, so a false return means a later
                        // closeCurrentBook does no cleanup.
                        bookOpen = currentController.openBook(switchToBook, startUrl, startPosition, suppressNotFound);
                    } finally {
                        PerformanceLog.endMarker("ReaderSDKImpl_openBook");
                    }
                } catch (ReaderAuthenticationException e1) {
                    // An authentication failure ends the switch without an exception to the
                    // caller: the controller is dropped, the rendering state reset and the app
                    // switched away.
                    currentController = null;
                    resetReaderState();
                    SwitchAppUtils.switchApp();
                    return;
                }
            } else {
                // The flag is true when the position fell back to the book's start, or when an
                // explicit position differs from the last page read. Only then is the cached book
                // moved, followed by a JUMP_PAGE navigation event.
                if (positionInBookChecked) {
                    getBookNavigator().goToPosition(startPosition);
                    eventManager.postNavigationEvent(new ReaderNavigationEvent<Book>(switchToBook,
                            ReaderNavigationEvent.NavigationType.JUMP_PAGE));
                }
                bookOpen = true;
            }

            // Annotations come from the sidecar only when no legacy set was loaded, so the two
            // sources are never merged.
            if (!legacyAnnotationsLoaded) {
                try {
                    annotationManager.restoreState(switchToBook, sidecarState);
                } catch (IOException e) {
                    LOG.error("Unable to open rarely updated sidecar.");
                }
            }

            boolean okToContinue = true;

            PerformanceLog.startMarker("ReaderSDKImpl_postOpenBook");

            try {
                // An EventInvalidException from a handler skips showing the book and adding page
                // inserters, but sendBookOpenParams still runs.
                eventManager.postOpenBookEvent(switchToBook, true);
            } catch (EventInvalidException e) {
                okToContinue = false;
            } finally {
                PerformanceLog.endMarker("ReaderSDKImpl_postOpenBook");
            }

            // With the book loaded, show it
            if (okToContinue) {
                PerformanceLog.startMarker("ReaderSDKImpl_showBook");
                try {
                    if (jumpToDefault) {
                        // With jumpToDefault, the default context is shown before the content
                        // panel refreshes.
                        readerUI.showDefaultContext();
                    }

                    readerUI.refreshContentPanel();
                } finally {
                    PerformanceLog.endMarker("ReaderSDKImpl_showBook");
                }

                // Inserters are rebuilt from the registry on every switch, so each book gets the
                // current set in registry order.
                getBookNavigator().clearPageInserters();

                final int inserterCount = registry.getPageInserterCount();
                for (int i = 0; i < inserterCount; i++) {
                    getBookNavigator().addPageInserter(registry.getPageInserter(i));
                }

            } else {
                LOG.info("Rest of Book loading skipped due to invalid Book state (probably deleted).");
            }

            readerUI.sendBookOpenParams();
        } catch (BookException e) {
            // Both failure kinds clear the controller, log the failed book, unregister the
            // rendering handler and reset page numbers before rethrowing.
            currentController = null;
            ReaderInfoLog.logBookOpenFailure(switchToBook);
            resetReaderState();
            throw e;
        } catch (RuntimeException e) {
            currentController = null;
            ReaderInfoLog.logBookOpenFailure(switchToBook);
            resetReaderState();
            throw e;
        } finally {
            PerformanceLog.endMarker("ReaderSDKImpl_doSwitchBook"); // Match PERF_MARKER above
        }

    }

    @Override
    public void switchToBook(String bookPath, Position pos) throws BookException {
        // Not forced, so asking for the book already shown only moves within it.
        switchToBook(bookPath, pos, false);
    }

    @Override
    public void switchToBook(String bookPath, Position position, boolean forceSwitch) throws BookException {
        // The book is opened, or taken from the cache, before the switch. If the switch throws,
        // the book is closed so no open book object is left behind.
        final Book book = openBookUsingCache(bookPath, true);
        boolean bookLoaded = false;
        try {
            switchBook(book, null, position, true, false, forceSwitch);
            bookLoaded = true;
        } finally {
            if (!bookLoaded) {
                // This book was not successfully loaded. Close the book to clean off the cached book.
                try {
                    book.close();
                } catch (Exception e2) {
                    LOG.warning("Failed to close book.", e2);
                }
            }
        }
    }

    public void openBookAtLocation(String bookPath, String url) throws BookException {
        // Same pattern as switchToBook, but it passes a start URL instead of a position and never
        // forces the switch.
        final Book book = openBookUsingCache(bookPath, true);
        boolean bookLoaded = false;
        try {
            openBookAndSwitch(book, url, null);
            bookLoaded = true;
        } finally {
            if (!bookLoaded) {
                // This book was not successfully loaded. Close the book to clean off the cached book.
                try {
                    book.close();
                } catch (Exception e2) {
                    LOG.warning("Failed to close book.", e2);
                }
            }
        }
    }

    public void openBookAndSwitch(Book switchTo, String startUrl, Position startPosition) throws BookException {
        switchBook(switchTo, startUrl, startPosition, true, false);
    }

    public synchronized void switchBook(Book switchToBook, String startUrl, Position startPosition,
            boolean jumpToDefault, boolean suppressNotFound) throws BookException {
        switchBook(switchToBook, startUrl, startPosition, jumpToDefault, suppressNotFound, false);
    }

    public synchronized void switchBook(Book switchToBook, String startUrl, Position startPosition,
                                        boolean jumpToDefault, boolean suppressNotFound, boolean forceSwitch) throws BookException {

        // Does nothing while no booklet is active, so opens requested before switchContext are
        // dropped without an error.
        if (activeBooklet == null) {
            return;
        }

        readerUI.resetFooterState();

        // if we're going to the same book, just jump to the start url
        Book old = getCurrentBook();
        // A full switch runs when nothing is open, when the book differs by equals, or when the
        // caller forces it.
        if (old == null || !old.equals(switchToBook) || forceSwitch) {
            boolean cachedBook = false;
            BookController controller = getControllerForPath(switchToBook.getPath());
            if (controller == null) {
                throw new BookException(new CoreServiceException("No handler avaialable for book."));
            }

            // A cached book replaces the caller's object with the cached controller's own book, so
            // the instance that is already open is the one shown.
            cachedBook = isCachedBook(switchToBook);
            if (cachedBook) {
                LOG.info("Using the cached controller since the last read book is being reopened");
                controller = cachedController;
                switchToBook =  cachedController.getCurrentBook();
            }

            // Switching to a different book releases the cached controller's book. The cache
            // fields are cleared on every full switch, whether or not the cache was used.
            if (!cachedBook && cachedController != null) {
                LOG.info("Last read book is not being reopened - closing the book in controller");
                try {
                    closeBookInController2(cachedController);
                } catch (IOException ex) {
                    LOG.warning("Exception when closing cached book", ex);
                }
            }
            cachedController = null;
            cachedBookModified = 0;
            cachedBookSize = 0;

            // Registered before the switch so the first rendering of the new book is seen. It is
            // unregistered by that first rendering or by resetReaderState.
            registry.register(renderingHandler);

            doSwitchBook(controller, switchToBook, startUrl, startPosition, jumpToDefault, suppressNotFound,
                         cachedBook);
            if (Log.isDebugEnabled()) {
                String activeIdentifier = bookIdentifier(old);
                String currentIdentifer = bookIdentifier(switchToBook);
                LOG.logDebug(switchBookLogMessage,new String[]{activeIdentifier,currentIdentifer},"Doing the switch since the current book is different from the one being switched to");
            }
        } else {
            if (Log.isDebugEnabled()) {
                String activeIdentifier = bookIdentifier(old);
                LOG.logDebug(switchBookLogMessage,new String[]{activeIdentifier,activeIdentifier},"Not doing the switch since the new book is same as the active book");
            }
            // Same book: without jumpToDefault nothing happens. With it, the given position, or
            // else the last page read, is shown; if neither exists nothing happens.
            if (jumpToDefault) {
                if (startPosition == null) {
                    // when no start pos given check if there is a last page read
                    LastPageRead helper = switchToBook.getLastPageRead();
                    if (helper != null) {
                        startPosition = helper.getPosition();
                    }
                }

                if (startPosition != null) {
                    getBookNavigator().goToPosition(startPosition);
                    eventManager.postNavigationEvent(new ReaderNavigationEvent<Book>(getCurrentBook(), ReaderNavigationEvent.NavigationType.JUMP_PAGE));
                }
            }
        }
    }

    private boolean isCachedBook(Book book) {
        if (book == null) {
            return false;
        }
        return isCachedBookPath(book.getPath());
    }

    private boolean isCachedBookPath(String path) {
        // Every condition must hold: a cached controller whose current book has the same path, a
        // recorded size and time that are both non-zero, and a file on disk whose length and
        // modification time still match. A zero-length file therefore never counts as cached, and
        // a rewrite that changes either value forces a fresh open.
        if (StringUtil.isEmpty(path) || cachedController == null || cachedBookModified == 0 || cachedBookSize == 0) {
            return false;
        }

        Book b = cachedController.getCurrentBook();
        if (b == null) {
            return false;
        }

        if (!path.equals(b.getPath())) {
            return false;
        }

        File bookfile = new File(path);
        return bookfile.exists() && cachedBookModified == bookfile.lastModified() && cachedBookSize == bookfile.length();
    }

    private String bookIdentifier(Book book) {
        // Prefers the metadata's getASIN value. Without one, it falls back to the decimal hash
        // code of the path string. A null book or a null path gives an empty string.
        String bookIdentifierString = "";
        if (book != null && book.getMetadata() != null) {
            bookIdentifierString = book.getMetadata().getASIN();
        }
        if (book != null && (bookIdentifierString == null || bookIdentifierString.length() == 0)) {
            bookIdentifierString = (book.getPath() == null) ? "" : (String.valueOf(book.getPath().hashCode()));
        }
        return bookIdentifierString;
    }

    /**
     * Returns the extension from a path
     * @param path the path to a book
     * @return the extension
     */
    public String getExtension(String path) {
        // Uses the last dot anywhere in the path, not only in the file name. a/b.c.d gives d,
        // /dir.v2/book gives v2/book, and a path with no dot gives null.
        int ext_start = path.lastIndexOf('.');
        return ext_start == -1 ? null : path.substring(ext_start + 1);
    }

    public DictionaryManager getDictionaryManager() {
        return dictionaryManager;
    }

    //=================
    // Internal methods
    //=================

    public synchronized void switchContext(Object booklet) throws IllegalAccessException {

        // A null booklet means the reader is leaving. The open book is closed along with its UI
        // context and cached when allowed, then the UI is torn down and both activeBooklet and
        // currentController are cleared.
        AbstractBooklet b = (AbstractBooklet) booklet;

        if (b == null) {
            try {
                PerformanceLog.startMarker("closeOpenBook");

                Book currentBook = getCurrentBook();
                boolean cachedBook = true;

                if (currentBook != null) {
                    String welcomeScreenPath = Const.getInstance().getDocumentsDirectory() + File.separatorChar
                            + MetadataUtils.getWelcomeBookFileName();

                    // Books of type 1, 3 or 4 and the welcome book are closed outright. Any other
                    // book is closed with caching so it can be reopened quickly.
                    cachedBook = (currentBook.getType() != 1
                            && currentBook.getType() != 3
                            && currentBook.getType() != 4
                            && !currentBook.getPath().equals(welcomeScreenPath));
                }

                // currentController is cleared after the close, so a kept controller survives only
                // in cachedController.
                closeCurrentBook(true, cachedBook);
                PerformanceLog.endMarker("closeOpenBook");
            } catch (IOException ioe) {
                LOG.warning("Failed to close previously open book", ioe);
            }
            if (readerUI != null) {
                readerUI.tearDown();
            }
            activeBooklet = null;

            currentController = null;
        } else {
            // new assignment only when not identical
            if (b == activeBooklet) {
                return;
            }

            activeBooklet = b;
            if (readerUI != null) {
                PerformanceLog.startMarker("ReaderUI_setUp");
                readerUI.setUp();
                PerformanceLog.endMarker("ReaderUI_setUp");
            }
            if (!b.isActive()) {
                throw new IllegalAccessException("Booklet must be active booklet in order to " + "switchContext.");
            }
        }
    }

    /**
     * Returns the context of the current active booklet.
     *
     * @return The context of the current active booklet as Object
     */
    @Override
    public Object getActiveBookletContext() {
        return activeBooklet == null ? null : activeBooklet.getContext();
    }

    public ReaderStateManager getReaderStateManager() {
        return stateManager;
    }

    @Override
    public State getAppState() {
        return stateManager.getAppState();
    }

    /**
     * Returns the reader state data of current context.
     */
    public ReaderStateData getReaderStateData() {
        // Returns null, with an error logged, when the state manager has no app state. The stored
        // value itself may also be null.
        final State state = getAppState();
        if (state != null) {
            return (ReaderStateData) state.getValue("reader.state.preferences");
        }
        LOG.error("getAppState returned null State object for current context");
        return null;
    }

    /**
     * Return the state contributed by this booklet.
     *
     * @return The state contributed by this booklet.
     */
    public State getActiveState() {
        // Returns the state manager's global state, not the app state that getAppState gives.
        return stateManager.getGlobalState();
    }

    @Override
    public ReaderHistoryManager getReaderHistoryManager() {
        return historyManager;
    }

    @Override
    public PageHistoryManager getPageHistoryManager() {
        return pageHistoryManager;
    }

    public WayPointManager getWayPointManager() {
        return wayPointManager;
    }

    public LprHandler getLprHandler() {
        return lprHandler;
    }

    /** The MRPR metrics are recorded by the LPR handler (it runs the MRPR sheet). */
    public LprHandler getMrprMetrics() {
        return lprHandler;
    }

    /** The MRPR bottom sheet is managed by the LPR handler. */
    public LprHandler getMrprSheetManager() {
        return lprHandler;
    }

    /** Settings of the table dialog that opens over a tapped table. */
    public TableSettings getTableSettings() {
        return TableSettings.DEFAULT;
    }

    /** Table dialog settings: the dialog is on; nothing off the device turns it off. */
    public static class TableSettings {
        /**
         * Shared instance returned by getTableSettings.
         */
        static final TableSettings DEFAULT = new TableSettings();

        public boolean isTableDialogDisabled() {
            return false;
        }
    }

    @Override
    public BookStateManager getBookStateManager() {
        return bookStateManager;
    }

    public StateManager getDownloadStateManager() {
        return StateManagerImpl.getInstance();
    }

    @Override
    public Object getActiveBooklet() {
        return activeBooklet;
    }

    @Override
    public PositionFactory getCurrentPositionFactory() {
        // Requires a current controller; its absence is not checked.
        return currentController.getPositionFactory();
    }

    @Override
    public PositionFactory getPositionFactory(Book book) {
        // The factory is resolved from the book's path, not from the current controller, so it
        // also works for books that are not open in the reader. A miss is logged both here and in
        // getPositionFactoryForPath.
        PositionFactory positionFactory = getPositionFactoryForPath(book.getPath());
        
        if (positionFactory == null) {   
            if (Log.isDebugEnabled()) {
                LOG.logDebug(positionFactoryFailureMessage,new String[]{bookIdentifier(book)},"Unable to get book Controller for book");
            }    
            LOG.error("Unable to get book Controller for book");
        }
        
        return positionFactory;
    }

    public PositionFactory getPositionFactoryForPath(String bookPath) {
        BookController bookController = getControllerForPath(bookPath);
        if (bookController != null) {
            return bookController.getPositionFactory();
        }

        LOG.logError(positionFactoryFailureMessage,null,"Unable to get book Controller for book");

        return null;
    }

    @Override
    public AnnotationManager getAnnotationManager() {
        return annotationManager;
    }

    /** The store of the book's annotations: the annotation manager. */
    public AnnotationManager getAnnotationStore() {
        return annotationManager;
    }

    /** Records the positions the reader visits (the page history). */
    public PageHistoryManager getLocationTracker() {
        return getPageHistoryManager();
    }

    /** The language of the device's user interface (the header text is in it). */
    public String getUILanguage() {
        return getLocale().toString();
    }

    /**
     * Updates the book title in the header
     */
    public void updateBookTitle(String bookPath, String bookTitle) {
        // With no active booklet there is no header to update. The header bar service is used
        // without a null check.
        BookletContext context = (BookletContext) getActiveBookletContext();
        if (context == null) {
            return;
        }

        ChromeHeaderBar headerBar = context.getService(ChromeHeaderBar.class);
        try {
            headerBar.setTitle(activeBooklet, bookPath, bookTitle);
        } catch (ChromeException e) {
            LOG.error("Could not update title", e);
        }
    }


    /** Same as {@link #getReaderService(Class)}. */
    public static Object getInstance(Class sdkInterface) throws ReaderException {
        return getReaderService(sdkInterface);
    }

    public static Object getSDK(Class sdkInterface) throws ReaderException {
        return getReaderService(sdkInterface);
    }

    /**
     *
     * @param serviceInterface
     *            The service interface to acquire
     * @return the SimpleService that provides the given service interface
     * @throws ReaderException
     *             if there is a problem locating the service
     */
    public static Object getReaderService(Class serviceInterface) throws ReaderException {
        // Goes through the last constructed instance. Before any construction it throws
        // CoreServiceException.
        if (instance != null) {
            return instance.getService(serviceInterface);
        }
        throw new CoreServiceException("ReaderSDK not yet initialized");
    }
    
    @Override
    public BundleContext getBundleContext() {
        return bundleContext;
    }
    //================
    // BundleActivator
    //================
    
    public static ReaderSDK startReaderSdk(BundleContext bundleContext) throws InvalidSyntaxException, ReaderException {
        // Start path outside the simple-service lifecycle. It stores the bundle context, builds a
        // fresh instance, registers it and runs load, without the state setup and handlers that
        // dependenciesSatisfied adds.
        LOG.info("ReaderSDK Bundle Starting through a fauxStart");
        final String SERVICE_TYPES = "(objectclass=" + BookletServices.class.getName() + ")";
        ReaderSDKImpl.bundleContext = bundleContext;
        instance = new ReaderSDKImpl();
        bundleContext.registerService(SERVICE_TYPES, instance, null);
        instance.load();
        
        return instance;
    }
    
    /**
     * Called once all our dependencies are available
     */
    protected void dependenciesSatisfied() {
        // The bundle context from the base class replaces any earlier one before services are
        // registered under ReaderSDK and ReaderContentSDK.
        bundleContext = super.getBundleContext();
        // starting as SimpleService
        registerAs(ReaderSDK.class);
        serviceRegistration = getBundleContext().registerService(
                ReaderContentSDK.class.getName(), this, new Hashtable());
        // Permanent state is initialized before anything below reads it, including the reading
        // progress index check.
        ReaderPermanentState.initialize(FrameworkUtil.getReaderDataPath());
        // The app state is reloaded before the font size migration and before load reads the
        // preferences from it.
        instance.onFontMenuEntered();
        readerUI.migrateFontSizeIndex(readerUI.getFontSize());
        readerUI.notifyBookClosed();
        instance.load();

        // The reading progress index update runs at most once. On an updated device it runs and
        // then sets the flag. On any other device the flag is set without running it, so later
        // starts skip it as well.
        if (isOtaUpdatedDevice()) {
            if (!ReaderPermanentState.getInstance().isReadingProgressIndexUpdated()) {
                LOG.info("updating reading progress index");
                ReadingPresetUtils.updateReadingProgressIndex();
                ReaderPermanentState.getInstance().setReadingProgressIndexUpdated(true);
            } else {
                LOG.info("already updated reading progress index");
            }
        } else {
            LOG.info("Not updating reading progress index as not OTA updated device");
            ReaderPermanentState.getInstance().setReadingProgressIndexUpdated(true);
        }

        // lprHandler exists only from this point, after load has run. A lookup failure leaves it
        // created but not listening for registration changes.
        lprHandler = new LprHandler(this);
        try {
            AmazonRegistrationService registration = (AmazonRegistrationService) getReaderService(
                    AmazonRegistrationService.class);
            if (registration != null) {
                registration.addRegistrationListener(lprHandler);
            }
        } catch (ReaderException ex) {
            LOG.warning("Exception when adding listener to registration service", ex);
        }
        // Both legacy annotation topics share one handler; the two registrations differ only in
        // their last argument.
        sidecarDownloadHandler = new AnnotationSidecarDownloadCompleteHandler(true);
        instance.getRegistry().registerSidecarTopic(LEGACY_EBOK_ANNOTATION_UPDATE, true, true, null, true, true,
                sidecarDownloadHandler, true);
        instance.getRegistry().registerSidecarTopic(LEGACY_PDOC_ANNOTATION_UPDATE, true, true, null, true, true,
                sidecarDownloadHandler, false);

        // Dictionary update events from these targets are forwarded to the dictionary manager. A
        // missing target is skipped.
        addDictionaryListener("com.torvolor.kaf");
        addDictionaryListener("com.torvolor.scanner");
        // A failed adapter creation is logged with its error code and leaves lipcAdapter null.
        try {
            lipcAdapter = new ReaderTestLipcAdapter(instance);
        } catch (LipcException e) {
            LOG.logError(Log.LIPC_ERROR, new String[]{Integer.toString(e.getErrorCode())}, null);
        }

        lipcTarget = new ReaderTestLipcTarget();
        if (lipcTarget != null) {
            lipcListener = new ReaderTestLipcEventListener(instance);
            try {
                lipcTarget.addLipcEventListener(lipcListener);
            } catch (LipcException e) {
                LOG.error("Unable to add Qa listener.", e);
            }
        }
    }

    @Override
    public void stop(BundleContext context) throws Exception {

        // Unregister the listeners we added
        try {
            // Mirrors load: the memory, registration and rotation listeners come off the same
            // services. A lookup failure skips the rest of this block.
            MemoryService memoryService = (MemoryService) getReaderService(MemoryService.class);
            if (memoryService != null) {
                memoryService.removeHeapListener(heapListener);
                memoryService.removeMemoryListener(memoryListener);
            }

            AmazonRegistrationService registration = (AmazonRegistrationService) getReaderService(
                    AmazonRegistrationService.class);
            if (registration != null) {
                registration.removeRegistrationListener(registrationListener);
            }

            ScreenRotationService screenRotationService = (ScreenRotationService) getService(ScreenRotationService.class);
            if (screenRotationService != null) {
                screenRotationService.removeRotationListener(readerUI);
            }

        } catch (ReaderException ex) {
            LOG.warning("Exception when adding listeners to memory service", ex);
        }       

        // The session manager is null if load never ran, so it is checked first.
        if (readingSessionManager != null){   
            instance.getRegistry().unregister(readingSessionManager);
            readingSessionManager.cleanUp();
        }

        instance.getRegistry().unregister(shownBookHandler);
        instance.getRegistry().unregister(contentsController);

        // serviceRegistration is set only in dependenciesSatisfied.
        serviceRegistration.unregister();
        lipcAdapter.cleanUp();
        if (lipcTarget != null) {
            lipcTarget.removeLipcEventListener(lipcListener);
        }

        // The base class stop runs last, after all reader cleanup.
        super.stop(context);

    }

    /**
     * Services that must all be available before dependenciesSatisfied is called.
     */
    protected Class[] getDependencies() {
        return new Class[]{ToDo.class, BookletServices.class, CatalogService.class, WhisperSyncV1.class,
                JournalingService.class, UserStoreService.class, PowerService.class, ChromeHeaderBar.class,
                ScreenRotationService.class, SystemServices.class, History.class, MemoryService.class,
                KindleIdentity.class, DRMService.class, TransferService.class, OdotService.class,
                AmazonRegistrationService.class, ReadForFreeService.class, ReadingStreamsService.class,
                FreeTimeService.class, HouseholdService.class};
    }

    @Override
    public void stopService(SimpleService sm) throws Exception {
        // Both use the static bundle context, which startReaderSdk or dependenciesSatisfied set.
        sm.stop(bundleContext);
    }

    @Override
    public void startService(SimpleService sm) throws Exception {
        sm.start(bundleContext);
    }

    public String getSecurityKey() {
        // A new ReaderSecurity is built on each call.
        return (new ReaderSecurity(this)).getKey();
    }

    @Override
    public PageNumberManager getPageNumberManager() {
        return pageNumberManager;
    }

    public PositionManager replacePositionManager(PositionManager replacement) {
        // Returns the previous manager so a caller can put it back. A null replacement makes
        // getPositionManager create a new default manager on its next call.
        PositionManager temp = positionManager;
        positionManager = replacement;

        return temp;
    }

    @Override
    public PositionManager getPositionManager() {
        if (positionManager != null){
            return positionManager;
        }
        else {
            positionManager = new DefaultPositionManager(this);
            return positionManager;
        }
    }

    @Override
    public ReaderOwnershipManager getOwnershipManager() {
        return ownershipManager;
    }

    @Override
    public SharingManager getSharingManager() {
        return sharingManager;
    }

    public void setAppSwitchPending(boolean appSwitchPending) {
        this.appSwitchPending = appSwitchPending;
    }

    public boolean isAppSwitchPending() {
        return this.appSwitchPending;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public boolean isSuspended() {
       return this.suspended;
    }

    @Override
    public void handleReaderException(ReaderException re) {
        // Only RenderingException instances are acted on: rendering is marked failed, an error
        // event is posted and the reader state is reset. Any other exception is ignored here.
        if ((Object) re instanceof RenderingException) {
            renderingOk = false;
            eventManager.postErrorEvent(re);
            resetReaderState();
        }

    }

    public boolean isRenderingOk() {
        return renderingOk;
    }

    public void setRenderingOk(boolean renderingOk) {
        this.renderingOk = renderingOk;
    }

    public void handleGeneralError(ReaderException re) {
        // Wraps the exception in a new ReaderException with code 0 unless it already carries that
        // code, then passes it on.
        if (re.getErrorCode() != 0) {
            re = new ReaderException(0, re);
        }
        handleReaderException(re);
    }

    public void handleMemoryError(ReaderException re) {
        // Same wrapping as handleGeneralError, with code 65536.
        if (re.getErrorCode() != 65536) {
            re = new ReaderException(65536, re);
        }
        handleReaderException(re);
    }

    public void handlePluginError(ReaderException re) {
        // Same wrapping, with code 131072. load uses this when a built-in plug-in fails.
        if (re.getErrorCode() != 131072) {
            re = new ReaderException(131072, re);
        }
        handleReaderException(re);
    }

    /**
     * Saves current article (if any) as a clipping.
     * The current article's toc entry is retrieved from the book's toc,
     * its start and length is saved in a new article annotation.
     */
    public boolean saveArticleAsClipping() {

        // get current article entry from TOC
        Book book = getCurrentBook();

        // Only an article entry of non-zero length qualifies. Any other current entry, or a
        // missing table of contents, returns false.
        if (book == null || book.getTableOfContents() == null) {
            return false;
        }
        TableOfContentsEntry article = book.getTableOfContents().getCurrentEntry();
        if (article == null || article.getLength() == 0 || !"article".equals(article.getEntryType())) {
            return false;
        }

        // create new Article Annotation

        Position start = article.getStartPosition();
        // The end is the start offset plus the entry length. An article at offset 1200 with length
        // 300 ends at 1500, which is passed to the position factory as the string 1500.
        int endOffset = start.getOffset() + article.getLength();

        // Both exception types are logged and leave end null, which returns false below.
        Position end = null;
        try {
            end = getCurrentController().getPositionFactory().createPosition(
                    new Integer( endOffset ).toString(), book);
        }
        catch ( InvalidObjectException e) {
            LOG.error("Fail to find end position of article: " + e);
        }
        catch (IOException e) {
            LOG.error("IOException when finding end position of article " + e);
        }

        if (end == null) {
            return false;
        }

        // Factory 3 is requested from the annotation manager. When it is missing, no clipping is
        // made.
        AnnotationFactory factory = annotationManager.getFactory(3);
        if (factory == null) {
            return false;
        }
        Annotation anno = null;
        try {
            anno = factory.createAnnotation(null, start, end);
        } catch (AnnotationException e) {
            LOG.warning("Cannot create Clip Article Annotation.");
        }
        if (anno == null) {
            LOG.error("Fail to save article as clipping");
            return false;
        }

        // save Article clipping
        LOG.info("Saving Clip Article Annotation.");
        // Reaching this point means an annotation was built and handed to the clippings manager.
        clippingsManager.addClipping(anno);
        return true;
    }
    
    @Override
    public void invokeLater(Runnable runnable) {
        // Posts an InvokeLaterEvent rather than calling SwingUtilities.invokeLater. The runnable
        // is dropped if the booklet active at posting time is no longer active when the event is
        // dispatched.
        java.awt.Toolkit tk = java.awt.Toolkit.getDefaultToolkit();
        java.awt.EventQueue queue = tk.getSystemEventQueue();
        queue.postEvent(new InvokeLaterEvent(runnable));
    }

    public void addDataStoreFactory(DataStoreFactory factory) {
        getBookStateManager().addDataStoreFactory(factory);
    }

    public void removeDataStoreFactory(DataStoreFactory factory) {
        getBookStateManager().removeDataStoreFactory(factory);
    }

    @Override
    public void registerDataStoreFactory(DataStoreFactory factory) {
        getBookStateManager().registerDataStoreFactory(factory);
    }

    @Override
    public void unregisterDataStoreFactory(DataStoreFactory factory) {
        getBookStateManager().unregisterDataStoreFactory(factory);
    }

    @Override
    public void postEvent(ReaderEvent event, Map payload) {
        eventManager.postEvent(event, payload);
    }

    public void onFontMenuEntered() {
       // Reloads the app state; onFontMenuExited saves it. Profile mode events drive both as well.
       stateManager.reloadAppState();
    }

    public void onFontMenuExited() {
        stateManager.saveAppState();
    }

    public void startAutoActions() {
        // Providers are read from the registry on each call and started in registry order.
        List providers = registry.getAutoActionProviders();
        int count = providers.size();
        for (int i = 0; i < count; i++) {
            AutoActionProvider autoProvider = (AutoActionProvider) providers.get(i);
            autoProvider.startAutoAction();
        }
    }

    public void stopAutoActions() {
        List providers = registry.getAutoActionProviders();
        int count = providers.size();
        for (int i = 0; i < count; i++) {
            AutoActionProvider autoProvider = (AutoActionProvider) providers.get(i);
            autoProvider.stopAutoAction();
        }
    }

    @Override
    public synchronized void clearCachedBook() {
        // Runs only while no booklet is active, so a book being read is never closed by memory,
        // registration or mode events. A close failure leaves cachedController set.
        if (activeBooklet == null && cachedController != null) {
            try {
                LOG.info("Closing book in controller due to low memory/registration change events/reader sync events");
                closeBookInController2(cachedController);
                cachedController = null;
            } catch (IOException ex) {
                LOG.warning("Exception when closing the book in a low memory event", ex);
            }
        }
    }

    /*
     * Sets the margins to the appropriate values
     */
    public void setMargins(int topMargin, int leftMargin, int bottomMargin, int rightMargin) {

        // Stores the margins in top, left, bottom, right order. Nothing is laid out until
        // applyMargins runs.
        ReaderStateData data = (ReaderStateData) getReaderStateManager().getAppState().getValue("reader.state.preferences");

        if (data == null) {
            LOG.error("Unable to get reader state data, so resetMargins failed");
            return;
        }

        data.setMargins(topMargin, leftMargin, bottomMargin, rightMargin);
    }

    /*
     * Returns the current margin values Insets: top left bottom right
     */
    public Insets getMargin() {

        // The insets follow the same order as setMargins. The method returns null when the
        // preferences are missing.
        ReaderStateData data = (ReaderStateData) getReaderStateManager().getAppState().getValue("reader.state.preferences");
        if (data == null) {
            LOG.error("Unable to get reader state data, so resetMargins failed");
            return null;
        }

        return new Insets(data.getTopMargin(), data.getLeftMargin(), data.getBottomMargin(), data.getRightMargin());
    }

    //
    // Sets the margins on the current controller from the stored margins and the resource values
    //
    /** Puts the stored margins back to their defaults and lays the book out with them. */
    public void resetMargins() {
        // Unlike updateLayout, this applies margins without checking for an open book, so one must
        // be open.
        ReaderStateData data = getReaderStateData();
        if (data != null) {
            data.resetMargins();
            applyMargins();
        }
    }

    /** Lays the open book out again with the stored margins; with no book open there is nothing to lay out. */
    public void updateLayout() {
        if (getCurrentBook() != null) {
            applyMargins();
        }
    }

    public static boolean isOtaUpdate() {
        return isOtaUpdatedDevice();
    }

    public void applyMargins() {
        // Requires an open book, a current controller and stored margins; none of these is checked
        // here.
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

        int topMargin = 0;
        int bottomMargin = 0;
        int rightMargin = 0;
        int leftMargin = 0;

        Insets padding = getMargin();

        if (getCurrentBook().isFixedLayout() == true) {
            // Fixed layout: left and right take the larger of the stored left and top margins. Top
            // comes from the bundle, and bottom is the bundle's bottom margin less the footer
            // height; a bundle bottom of 30 with a footer of 20 gives 10.
            topMargin = bottomMargin = rightMargin = leftMargin = Math.max(padding.left, padding.top);

            topMargin = (Integer) resources.getObject("reader.content.topMargin");
            bottomMargin = (Integer) resources.getObject("reader.content.bottomMargin")
                    - (Integer) resources.getObject("reader.progressbar.footer.height");

        } else {
            // Reflowable: only the top comes from the stored insets, as the larger of left and
            // top. The bottom is that value less the footer height, and left and right come from
            // the bundle. Stored left 60 and top 40 with a footer of 20 give top 60 and bottom 40.
            topMargin = leftMargin = Math.max(padding.left, padding.top);

            bottomMargin = topMargin - (Integer) resources.getObject("reader.progressbar.footer.height");

            rightMargin = (Integer) resources.getObject("reader.content.rightMargin");
            leftMargin = (Integer) resources.getObject("reader.content.leftMargin");
        }

        // The controller takes margins as left, right, top, bottom, a different order from
        // setMargins.
        getCurrentController().setMargins( leftMargin, rightMargin, topMargin, bottomMargin );

    }

    @Override
    public void cacheBookOnDownload(String bookPath) {
        cacheBookOnDownload(bookPath, null);
    }
    
    public void cacheBookOnDownload(String bookPath, Position pos) {
        final Profiler p = new Profiler("perfScenario kf8CacheOnDownload", LOG);
        // Only an existing file whose controller offers a cacher is cached. The profiler is dumped
        // in every case.
        if (StringUtil.isNotEmpty(bookPath) && new File(bookPath).exists()) {
            BookController controller = getControllerForPath(bookPath);
            BookCacher cacher = controller == null ? null : controller.getBookCacher(bookPath, this);

            if (cacher != null) {
                // pos is null when the call comes through the one-argument overload.
                cacher.cache(pos);
            } else {
                LOG.info("Could not get cacher to cache book on download. Possibly unsupported book format");
            }
        }
        p.dump();
    }

    /**
     * TOAD state is checked first; the transfer scan runs only when no TOAD archived download is
     * found.
     */
    public boolean hasArchivedDownloads() {
        // There are different checks for TOAD and non-TOAD applicaitons.
        return hasToadArchivedDownloads() || hasLegacyArchivedDownloads();
    }

    public boolean isDownloadFinished(String key) {
        // Keys here are always built with the EBOK type. A missing state object counts as not
        // finished.
        String transferKey = ToDoHandlerHelper.buildKey(key, EBOOK_TYPE);
        DownloadStateObject downloadState = (DownloadStateObject) (Object) StateManagerImpl.getInstance().getStateObject(transferKey);
        return downloadState != null && downloadState.isFinished();
    }

    @SuppressWarnings("unchecked")
    public boolean isDownloadInProgress(String key, String library) {
        // Three sources are checked in order, and the first hit returns true: a TOAD state object
        // not in a terminal state, a legacy transfer with the same key, and a legacy download
        // still in post-processing.
        String transferKey = ToDoHandlerHelper.buildKey(key, library);
        // Make sure there is no outstanding TOAD download for this key.
        DownloadStateObject downloadState = (DownloadStateObject) (Object) StateManagerImpl.getInstance().getStateObject(transferKey);
        if (downloadState != null && !DownloadStateMachine.TERMINAL_STATES.contains(downloadState.getState())) {
            // There is still an ongoing TOAD download.
            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.DOWNLOAD_IN_PROGRESS,new String[]{key,library},"TOAD download in progress");
            }
            return true;
        }
    
        // Make sure there is no outstanding legacy download for this key.
        TransferService downloadService = (TransferService)getService(TransferService.class);
        // The transfer service is used without a null check. Each transfer's key is compared with
        // the built key.
        for (Transfer transfer: (Collection<Transfer>) downloadService.getTransfers().values()) {
            if (transferKey.equals(transfer.getTransferKey())) {
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(LoggingConstants.DOWNLOAD_IN_PROGRESS,new String[]{key,library} ,"Legacy download in progress");
                }
                return true;
            }
        }
    
        // Also check if there is a legacy download still in post-processing
        if (ContentToDoHandler.isDownloadingKey(transferKey)) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.DOWNLOAD_IN_PROGRESS,new String[]{key,library},"Legacy download post-processing in progress");
            }
            return true;
       }
    
        if (Log.isDebugEnabled()) {
            LOG.logDebug(LoggingConstants.DOWNLOAD_IN_PROGRESS,new String[]{key,library},"No download in progress");
        }
        return false;
    }                           
             
    public int getMaxWaitMillis() {
        return 1200;
    }
    
    public boolean removeCatalogItem(CatalogItem item) {
        // A null item fails at once. Otherwise the payload is built from the item with the
        // attribute length limit, and the result of ContentRemover decides the return value.
        if(item == null) {
            LOG.logError(LoggingConstants.REMOVE_ITEM, null ,"Catalog item cannot be null.");
            return false;
        }

        if (Log.isDebugEnabled()) {
            LOG.debug("Processing remove item - cdeKey - " + item.getCdeKey() + " cdeType - "
                    + item.getCDEType());
        }

        LOG.info("Processing remove item ");
        ItemPayloadAttributes payload = ToDoHandlerHelper.createPayloadAttributes(item, "",
                MAX_ITEM_ATTRIBUTE_LENGTH);
        ContentRemover contentRemover = new ContentRemover(this, null, payload);
        if (contentRemover.removeContent()) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Successfully deleted content - cdeKey - " + payload.getKey() + " cdeType - "
                        + payload.getType());
            }

            LOG.info("Successfully deleted content ");
            return true;
        }

        if (Log.isDebugEnabled()) {
            LOG.debug("Could not delete content - cdeKey - " + payload.getKey() + " cdeType - "
                    + payload.getType());
        }

        LOG.warning("Could not delete content");
        return false;   
    }

    public static boolean isOTAUpdatedDevice() { return isOtaUpdatedDevice(); }

    public static boolean isUiBlocked() { return FrameworkUtil.isUiBlocked(); }

    /** The reader runs on the device, never as a content server. */
    public static boolean isServerMode() { return false; }

    /**
     * Checks whether this device was updated over the air.
     *
     * @return boolean true if the device is an OTA updated device.
     */
    public static boolean isOtaUpdatedDevice() {
        // A missing version service is logged and treated as not updated.
        final VersionInfo versionService = Framework.getService(VersionInfo.class);
        if (versionService == null) {
            LOG.logError(Log.SERVICE_NOT_LOADED, new String[] { "VersionInfo" }, "VersionInfo Service not loaded");
            return false;
        }
        final boolean isOTAUpdate = versionService.isOtaUpdated();
        if (Log.isDebugEnabled()) {
            LOG.logDebug(otaInfoLogMessage,new String[]{Boolean.toString(isOTAUpdate)},null);
        }
        return isOTAUpdate;
    }

    @SuppressWarnings("unchecked")
    private boolean hasLegacyArchivedDownloads() {
        // Validate.notNull stops the scan at once when the transfer service is missing.
        TransferService transferService = (TransferService) getService(TransferService.class);
        Validate.notNull(transferService);
        for (Transfer transfer : (Collection<Transfer>) transferService.getTransfers().values()) {
            if (transfer == null) {
                continue;
            }
            // Client data must parse to a JSON object whose isArchivedLegacyDownload flag is true.
            // Empty data, other JSON types, a missing flag or a false flag all skip the transfer.
            String clientData = transfer.getClientData();
            try {
                if (StringUtil.isEmpty(clientData)) {
                    continue;
                }
                Object parsed = JSONValue.parse(clientData);
                if (parsed == null || !(parsed instanceof JSONObject)) {
                    continue;
                }
                JSONObject json = (JSONObject) parsed;
                if (json == null || !json.containsKey("isArchivedLegacyDownload")
                        || !(Boolean) json.get("isArchivedLegacyDownload")) {
                    continue;
                }
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(LoggingConstants.ARCHIVED_DOWNLOADS,
                            new String[]{json.containsKey("cdeKey") ? json.get("cdeKey").toString() : "",
                            json.containsKey("cdeType") ? json.get("cdeType").toString() : "",
                            "Found active legacy archived download"}, "");
                }
                LOG.info("Found active legacy archived download");
                return true;
            } catch (Throwable e) {
                // A flag value that is not a Boolean, or any other failure, is logged and the scan
                // moves on to the next transfer.
                LOG.logWarning(LoggingConstants.ARCHIVED_DOWNLOADS, new String[]{"", "", "Exception while processing client data JSON"}, "", e);
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean hasToadArchivedDownloads() {
        // Returns true at the first state object that is both still running, meaning not in a
        // terminal state, and of the ARCHIVED download type.
        Map stateObjects = StateManagerImpl.getInstance().getStateObjects();
        if (!stateObjects.isEmpty()) {
            LOG.logInfo(LoggingConstants.ARCHIVED_DOWNLOADS, new String[]{"", "", "Trying to find TOAD cloud downloads "}, "");
            for (DownloadStateObject downloadState : (Collection<DownloadStateObject>) stateObjects.values()) {
                if (!DownloadStateMachine.TERMINAL_STATES.contains(downloadState.getState())
                        && DownloadTypeEnum.ARCHIVED.equals(downloadState.getDownloadType())) {
                    if (Log.isDebugEnabled()) {
                        LOG.logDebug(LoggingConstants.ARCHIVED_DOWNLOADS,
                                new String[]{downloadState.getItemAttributes() != null ? downloadState.getItemAttributes().getKey() : "",
                                downloadState.getItemAttributes() != null ? downloadState.getItemAttributes().getType() : "",
                                "Found active TOAD archived download"}, "");
                    }
                    LOG.info("Found active TOAD archived download");
                    if (Log.isDebugEnabled()) {
                        LOG.logDebug(LoggingConstants.ARCHIVED_DOWNLOADS, new String[]{"", "", downloadState.toString()},
                                "State object for archived download found");
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private void addDictionaryListener(String targetName) {
        // A null target is skipped without logging.
        LipcTarget target = LipcService.getInstance().getDefaultSource().getTarget(targetName);
        if (target != null) {
            try {
                target.addLipcEventListener("dictionariesUpdated", dictionaryManager);
            } catch (LipcException e) {
                LOG.error("Unable to add dictionariesUpdated listener.", e);
            }
        }
    }

    private void resetReaderState() {
        // Render state is cleared only when the rendering handler was still registered, meaning it
        // had not yet unregistered itself after a rendering. Page numbers are reset either way.
        if (registry.unregister(renderingHandler)) {
            ReaderUtils.clearRenderState();
        }
        pageNumberManager.reset();
    }

    private BookMetadata getCurrentBookMetadata() {
        Book book = getCurrentBook();
        if (book != null) {
            return book.getMetadata();
        }
        LOG.info("Current book object is null while saving the cover image");
        return null;
    }

    private boolean writeCoverImage(BookMetadata metadata, String coverPath, String format, Dimension size) {
        java.awt.Image coverData;
        // Returns false when there is no metadata or no cover image. A write failure is logged and
        // also gives false.
        if (metadata != null && (coverData = metadata.getCoverImage()) != null) {
            try {
                return BookCoverUtils.writeCoverImage(coverData, format, coverPath);
            } catch (IOException e) {
                LOG.error("Exception while writing the cover image to file", e);
                return false;
            }
        }
        return false;
    }

    public boolean saveCoverImage(String coverPath, String format, Dimension size) {
        if (!writeCoverImage(getCurrentBookMetadata(), coverPath, format, size)) {
            LOG.info("Unable to save the cover image");
            return false;
        }
        return true;
    }

    public boolean saveCoverImage(String bookPath, String coverPath, String format, Dimension size) {
        // Opens the book on its own, without switching the reader to it, and always closes it in
        // the finally block, even after a successful write.
        Book book = null;
        try {
            try {
                book = openBook(bookPath);
            } catch (BookException e) {
                LOG.error("Exception while opening the book in background to save cover image", e);
                return false;
            }
            if (writeCoverImage(book != null ? book.getMetadata() : null, coverPath, format, size)) {
                return true;
            }
            LOG.info("Unable to save the cover image");
            return false;
        } finally {
            if (book != null) {
                try {
                    book.close();
                } catch (IOException e) {
                    LOG.error("Exception while closing the book in background to save cover image", e);
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public IEventManager getReaderEventManager() {
        return getEventManager();
    }

    // ReaderSDK / ReaderContentSDK members

    private final Map storedValues = new HashMap();
    /**
     * Declared volatile so a write on one thread is seen by readers on other threads without
     * locking.
     */
    private volatile boolean fullscreen;
    private volatile boolean touchEnabled = true;

    /** The download state records (the reader's own state is getReaderStateManager). */
    public StateManager getStateManager() {
        return getDownloadStateManager();
    }

    public BookNavigator getNavigator() {
        return getBookNavigator();
    }

    /** The interim session object is the SDK itself. */
    public Object getSessionObject() {
        return this;
    }

    public void injectObject(Object object) throws IllegalAccessException, BookException {
        // Plug-ins reach the navigator through getBookNavigator; there is nothing to inject.
    }

    public void openBook(Book book, String bookId, Position autoSyncPosition) throws BookException {
        // The book is switched to at the given position, or at its last page read when the
        // position is null.
        openBookAndSwitch(book, null, autoSyncPosition);
    }

    public void openBookPosition(String contextId, Position autoSyncPosition) throws BookException {
        switchToBook(contextId, autoSyncPosition);
    }

    public void openPosition(String contextId, Position position, boolean isFromExistingBook) throws BookException {
        switchToBook(contextId, position);
    }

    public void notifyContentChange(final String oldContentId, final String newContentId) throws BookException {
        // Stay at the current position when the content behind the open book changes.
        final Book current = getCurrentBook();
        // Acts only when the open book's path equals the old id. The new content is force-switched
        // to at the current position, or at its own last page read when there is no navigator.
        if (current != null && current.getPath().equals(oldContentId)) {
            final BookNavigator navigator = getBookNavigator();
            switchToBook(newContentId, navigator == null ? null : navigator.getCurrentPosition(), true);
        }
    }

    /** Shows the opened book at the position (its last page read when null). */
    public void showBook(Book book, String bookId, Position position) throws BookException {
        openBook(book, bookId, position);
    }

    public void showBookAt(Book book, String bookId, Position position, boolean pushHistory,
            boolean allowBackStackClear) throws BookException {
        openBookWithOptions(book, bookId, position, pushHistory, allowBackStackClear);
    }

    public void openBookWithOptions(Book book, String bookId, Position autoSyncPosition, boolean pushHistory,
            boolean allowBackStackClear) throws BookException {
        openBookAndSwitch(book, null, autoSyncPosition);
    }

    public void openBookWithFlags(Book book, String bookId, Position autoSyncPosition, boolean pushHistory,
            boolean allowBackStackClear, boolean isFromExistingBook) throws BookException {
        openBookAndSwitch(book, null, autoSyncPosition);
    }

    public String getBookId() {
        final Book book = getCurrentBook();
        return book == null ? null : book.getIdentifier();
    }

    public String getContentId() {
        return getCurrentBookGuid();
    }

    public Link resolveLink(URI url) {
        return findLink(url);
    }

    public void pauseReading() {
        // Pausing and resuming only flip the suspended flag that isSuspended reports.
        setSuspended(true);
    }

    public void resumeReading() {
        setSuspended(false);
    }

    public Object getSessionState() {
        return getAppState();
    }

    public State getContentState() {
        return getAppState();
    }

    public State getUserState() {
        return getActiveState();
    }

    public void storeValue(String key, String value) {
        synchronized (storedValues) {
            storedValues.put(key, value);
        }
    }

    public void registerService(SimpleService simpleService) throws Exception {
        startService(simpleService);
    }

    public void unregisterService(SimpleService simpleService) throws Exception {
        stopService(simpleService);
    }

    public PositionManager setPositionManager(PositionManager manager) {
        return replacePositionManager(manager);
    }

    public void reportError(ReaderException ex) {
        handleReaderException(ex);
    }

    public void reportWarning(ReaderException ex) {
        handleReaderException(ex);
    }

    public void reportFailure(ReaderException e) {
        handleReaderException(e);
    }

    public void reportSevere(ReaderException e) {
        handleReaderException(e);
    }

    public List getLoadedPlugins() {
        return new ArrayList(pluginsByName.values());
    }

    public List getActivePlugins() {
        return getEnabledPlugins();
    }

    public boolean isInitialized() {
        return bookOpen;
    }

    public boolean isOpen() {
        return currentController != null && getCurrentBook() != null;
    }

    public ReaderContentSDK getContentSdk() {
        return getContentSDK();
    }

    public BookController getBookController(String myBookId) {
        return getControllerForPath(myBookId);
    }

    public BookController getCurrentBookController() {
        return getCurrentController();
    }

    public void dispatchEvent(final ReaderEvent evt, final Map params) {
        postEvent(evt, params);
    }

    public void beginUpdate() {
        // Updates are painted when endUpdate is called.
    }

    public void endUpdate() {
        refreshDisplay();
    }

    public void refreshDisplay() {
        readerUI.repaintReader();
    }

    public void saveReaderState(boolean forTest, boolean capturePosition) throws IOException {
        // Saves only the app state, and only when one exists.
        final State state = getAppState();
        if (state != null) {
            state.save(true);
        }
    }

    public boolean hasFeature(String feature) {
        return false;
    }

    public boolean checkPermission(String action, String targetId) {
        return false;
    }

    public int getDisplayMode() {
        return 0;
    }

    public boolean canOpenItem(CatalogItem ci) {
        // An item can open when its location has an extension that maps to a controller. The file
        // itself is not checked.
        return ci != null && ci.getLocation() != null && getControllerForPath(ci.getLocation()) != null;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean flag) {
        fullscreen = flag;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean flag) {
        touchEnabled = flag;
    }

    public boolean fitsDimension(String contentType, String contentFormat, Dimension size) {
        // Any size with positive width and height fits; the content type and format play no part.
        return size != null && size.width > 0 && size.height > 0;
    }

    public boolean canFitContent(String contentType, String contentFormat, String id, Dimension size) {
        return fitsDimension(contentType, contentFormat, size);
    }

    public LipcSource createLipcSource(String name, LipcPropertyProvider provider) {
        try {
            // Returns null when the LIPC service cannot create the source.
            return LipcService.getInstance().createSource(name);
        } catch (LipcException e) {
            LOG.warning("Could not create LIPC source " + name, e);
            return null;
        }
    }

    public BackButtonControllerInterface getBackButtonController() {
        return backButtonController;
    }

    public PositionFactory getPositionFactory() {
        return getCurrentPositionFactory();
    }

    public PositionFactory lookupPositionFactory(String methodName) {
        // The argument is treated as a book path.
        return getPositionFactoryForPath(methodName);
    }

    public void setPrimaryDataStore(DataStoreFactory dataStoreFactory) {
        // All four data store setters register the factory in the same way; no distinction by role
        // is kept here.
        registerDataStoreFactory(dataStoreFactory);
    }

    public void setSecondaryDataStore(DataStoreFactory dataStoreFactory) {
        registerDataStoreFactory(dataStoreFactory);
    }

    public void setTertiaryDataStore(DataStoreFactory dataStoreFactory) {
        registerDataStoreFactory(dataStoreFactory);
    }

    public void setCacheDataStore(DataStoreFactory cacheDataStore) {
        registerDataStoreFactory(cacheDataStore);
    }

    public boolean syncAnnotations(Book book, State state, AnnotationProvider provider) throws IOException {
        return loadLegacyAnnotations(book, state, provider);
    }

    public Book openBookWithKey(String bookId, String key) throws BookException {
        // The key is passed on as the customer id.
        return openBookForCustomer(bookId, key);
    }

    public List<String> getBookIds() {
        final List<String> ids = new ArrayList<String>();
        final String id = getBookId();
        if (id != null) {
            ids.add(id);
        }
        return ids;
    }

    public Book openBookOrCreate(String bookId, boolean isPrimary) throws BookException {
        return openBook(bookId);
    }

    public void setPageMargins(int left, int top, int right, int bottom) {
        // Reorders left, top, right, bottom into setMargins order. setPageMargins(10, 20, 30, 40)
        // stores top 20, left 10, bottom 40, right 30.
        setMargins(top, left, bottom, right);
    }

    public void closeBook() {
        try {
            // Closes without caching, and closes the UI context when no handler consumed the
            // history marker.
            closeCurrentBook(true, false);
        } catch (IOException e) {
            LOG.warning("Failed to close the current book", e);
        }
    }

    public void navigateTo(String url) {
        // Nothing happens without an open book. Otherwise the current book's path is reopened
        // through openBookAtLocation with the URL.
        final Book book = getCurrentBook();
        if (book == null) {
            return;
        }
        try {
            openBookAtLocation(book.getPath(), url);
        } catch (BookException e) {
            LOG.warning("Failed to navigate to " + url, e);
        }
    }

    public void savePosition(String bookId, Position position) {
        // Caches the book at bookId at the given position; the id is used as a file path.
        cacheBookOnDownload(bookId, position);
    }

    /**
     * Reacts to profile mode events. Entering reloads the app state, exiting saves it, and both
     * drop the cached book on a pool thread instead of the caller's thread. Any non-null event,
     * including types other than these two, marks a font change in progress on the UI.
     */
    private class FreeTimeUpdateListener implements FreeTimeListener {
         public void onFreeTimeUpdate2 (FreeTimeEvent freeTimeEvent) {
            if (freeTimeEvent != null) {
                final Runnable clearCachedBook = new Runnable() {
                    @Override
                    public void run() {
                        clearCachedBook();
                    }
                };
                if (freeTimeEvent.getEventType() == FreeTimeEvent.Event.ENTERED) {
                    onFontMenuEntered();
                    ThreadPool.getInstance().execute(clearCachedBook, "clearCachedBook");
                    if (Log.isDebugEnabled()) {
                        LOG.debug("FONTMENU - onFreeTimeUpdate() entering KFT now activePresetName = "
                                + getReaderStateData().getFontName());
                    }
                } else if (freeTimeEvent.getEventType() == FreeTimeEvent.Event.EXITED) {
                    onFontMenuExited();
                    ThreadPool.getInstance().execute(clearCachedBook, "clearCachedBook");
                    if (Log.isDebugEnabled()) {
                        LOG.debug("FONTMENU - onFreeTimeUpdate() exiting KFT now activePresetName = "
                                + getReaderStateData().getFontName());
                    }
                }
                readerUI.setFontChangeInProgress(true);
            }
        }

    }
    private class MemoryWarningListener implements MemoryListener {

        public void onMemoryWarning(MemoryWarningEvent evt) {
            // Only WARNING-type events act. The cached book is dropped, which clearCachedBook does
            // only while no booklet is active, and then the content panel is ensured.
            if (evt.getMemoryEventType().getType() == MemoryEventType.EventType.WARNING) {
                LOG.info("Reader received MemoryWarningEvent: CVM is using " + evt.getUsedMemory() + " / "
                        + evt.getMemoryLimit());
                // A memory warning evt was recieved. See if we get 
                // rid of the cached book
                clearCachedBook();
                FrameworkUtil.ensureContentPanel(ReaderSDKImpl.this);

            }
        }

    }

    private class HeapSpaceLowListener implements HeapListener {

        public void onHeapSpaceLow(HeapSpaceLowEvent evt) {
            // Low heap drops the cached book under the same rule that no booklet may be active.
            clearCachedBook();
        }

    }

    private class ShownBookRefreshHandler implements ShownBookHandler<Book> {

        @Override
        public int getPriority() {
            return 99;
        }

        @Override
        public long getTimeout() {
            return 0L;
        }

        /**
         * Calls FrameworkUtil.ensureContentPanel for this SDK whenever a book is shown.
         * handleShownBook casts the generic book to Book to get here.
         */
        public void onBookShown(Book event) {
            FrameworkUtil.ensureContentPanel(ReaderSDKImpl.this);
        }

        @Override
        public void handleShownBook(IBook event) {
            this.onBookShown((Book) event);
        }
    }

    private class RegistrationChangeListener implements RegistrationListener {

        public void onRegistrationInfoChanged(RegistrationEvent registrationEvent) {

            // Registering, deregistering or an account change drops the cached book; other
            // registration event types are ignored.
            if (registrationEvent.getEventType() == RegistrationEvent.RegistrationEventType.REGISTERED ||
                    registrationEvent.getEventType() == RegistrationEvent.RegistrationEventType.DEREGISTERED ||
                    registrationEvent.getEventType() == RegistrationEvent.RegistrationEventType.ACCOUNT_CHANGED) {
                clearCachedBook();
            }
        }
    }

    private class RenderingCompleteListener implements RenderingCompleteHandler {

        public synchronized void onRenderingComplete(final Viewport view) {

            // The work moves to the event dispatch thread. A non-null view first unregisters the
            // handler, so only the first rendering after a switch is timed and passed to
            // ReaderUtils. A false result from ReaderUtils, or a null view, resets the reader
            // state.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    if (view != null) {
                        // Stop listening for further rendering
                        registry.unregister(renderingHandler);
                        lastRenderTime = System.currentTimeMillis();
                        if (!ReaderUtils.handleRenderedView(view, lastRenderTime)) {
                            resetReaderState();
                        }
                        // The same timestamp is passed to the LPR handler as the screen saver exit
                        // time.
                        lprHandler.setScreenSaverExitMillis(lastRenderTime);              
                    } else {
                        resetReaderState();
                    }
                }
            });
        }

        public void onViewPortRendered(IViewPort vp) {
            onRenderingComplete((Viewport)vp);
        }
    }

    /**
     * An event used to execute ReaderSDK work from the Event Queue, dispatched
     * only while the booklet it was queued on is still active.
     */
    private class InvokeLaterEvent extends InvocationEvent {

        private AbstractBooklet queuedBooklet;

        private InvokeLaterEvent(Runnable runnable, Object notifier, boolean catchThrowables) {
            // The source is this SDK. The booklet active at this moment is captured so dispatch
            // can check it later.
            super(ReaderSDKImpl.this, runnable, notifier, catchThrowables);

            // Note that the booklet that we queue on
            queuedBooklet = (AbstractBooklet) activeBooklet;
        }

        private InvokeLaterEvent(Runnable runnable) {
            this(runnable, null, false);
        }

        @Override
        public void dispatch() {
            // Only dispatch if our booklet is still active.
            if (queuedBooklet == null || !queuedBooklet.isActive()) {
                // A null captured booklet, from posting while no booklet was active, also cancels
                // the runnable.
                LOG.info("InvokeLater cancelled because book context has closed");
            } else {
                super.dispatch();
            }
        }

    }

}
