package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.todo.ContentCatalogLprUtils;
import com.amazon.ebook.booklet.reader.impl.todo.ContentTransferStatus;
import com.amazon.ebook.booklet.reader.impl.todo.ContentUpdateFileUtils;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.impl.todo.LoggingConstants;
import com.amazon.ebook.booklet.reader.impl.todo.ReaderTransferStatus;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PreviousPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderEvent;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.booklet.reader.utils.metrics.PerfMetricsCollector;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.util.file.FileNameUtil;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.content.catalog.CatalogChangeEvent;
import com.amazon.kindle.content.catalog.CatalogChangeListener;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.device.ApplicationRegistry;
import com.amazon.kindle.restricted.net.transfer.ContentDownloadHandler;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferDownloadRequestDesc;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferRequestDesc;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.webservices.coverart.CoverArtService;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoHandler;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.storage.path.Options;
import com.amazon.kindle.util.DCMUtils;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Handles content ToDo messages.
 * 
 * ContentToDo messages contain CDEKey and CDEType of an item and specify
 * download, removal and cancel operations. The handler calculates the
 * transfer file location and generates the URL used to perform the request.
 */
public class ContentToDoHandler implements CatalogChangeListener,
        UserStoreListener,
        CloseBookHandler<Book>,
        ContentDownloadHandler,
        TransferListener,
        ToDoHandler {

    private static final int UNSET_VALUE = -1;

    public static final String KEY_ARCHIVED_LEGACY_DOWNLOAD = "isArchivedLegacyDownload";

    public static final String KEY_DOWNLOAD_TYPE = "downloadType";

    public static final String DOWNLOAD_TYPE_CONTENT = "content_download";

    // All legacy topics dynamically enumerated by combining actions & types
    private static List legacyTopics;

    // Map of CDEKey_CDEType to currently downloading transfers
    private static Map downloadingTransfers = Collections
            .synchronizedMap(new HashMap());

    // Map of transferKeys that have had removal requested
    private static Map itemsToRemove = Collections
            .synchronizedMap(new HashMap());

    // Map of transferKeys to recently downloaded items... used to dedupe
    private static Map recentDownloadedItems = Collections
            .synchronizedMap(new HashMap());
    
    private ToDoItem currentToDoItem;

    // CDE Key of content being downloaded/removed.
    private String cdeKey;

    // CDE Type of content being downloaded/removed.
    private String cdeType;

    // CDE Guid sent in relayed ToDo.
    private String guid;

    // RFF indicator sent in relayed ToDo.
    private int ownership = UNSET_VALUE;

    // Title of content being downloaded or null to use default
    private String title;

    // Id of todoItem being handled
    private String todoId;

    // Topic of todoItem being handled
    private String todoTopic;

    // Force indicator used to retrieve cover images from the server during
    // content downloads.
    private boolean forced = false;

    // Track the book which is currently being replaced.
    private Book deferredBook;

    // Track the current transfer while patching and downloading.
    private Transfer currentTransfer;

    // reference to the service accessor
    private final ServiceAccessor serviceAccessor;

    private TransferService transferService;

    private static ToDo toDoService;

    private static CatalogService catalogService;

    private ApplicationRegistry applicationRegistry;

    private final ReaderSDK readerSdk;

    private UserStoreService userStoreService;

    // The file which should be renamed to the target file when replacing
    private File pendingFile;

    // The target file for content replacement
    private File targetFile;

    // Bit value indicating whether content is ready
    private boolean contentReady;

    // Metadata from the downloaded file
    private MetaDataHolder metaData;

    private boolean metaDataFetched = false;

    private static final String TAG_CONTENT_HANDLER = "Content ToDoHandler";

    private static final int CHROME_TIMEOUT_MS = 5000;

    // Counter to limit ack retry count
    private int ackRetryCount = 0;

    // Used for metric providers
    private long downloadStartTime;
 
    private static final int MAX_ACK_RETRIES = 4;

    // Duplication window
    private static final int DEDUPE_WINDOW_MS = 1000 * 10;

    // Default title for content with no title.
    private static final String UNKNOWN_TITLE = "Unknown_Title";

    // Default priority for content transfers initiated by user
    private static final int LOW_PRIORITY = 200;

    // Default priority for legacy content transfers initiated by user
    private static final int LEGACY_PRIORITY = 95;

    // Default priority for Annotations content CDEs
    private static final int ANNOTATION_PRIORITY = 1100;

    // Value indicating file is already up to date -- reported success, but for clarity, use 2
    private static final int DUPLICATE_STATUS = 2;

    // ToDo constants.
    private static final String KEY_SERVER = "server";

    private static final String KEY_MANIFEST_DOWNLOAD = "delivery.manifest";

    private static final String LEGACY_GET_EBOK = "legacy.get.ebok";

    private static final String LEGACY_GET_EBSP = "legacy.GET.EBSP";

    private static final String TYPE_EBOK = "EBOK";

    private static final String TYPE_NWPR = "NWPR"; 

    private static final String TYPE_MAGZ = "MAGZ"; 

    private static final String TYPE_FEED = "FEED";

    private static final String TYPE_EBSP = "EBSP";

    private static final String TYPE_PSNL = "PSNL";

    private static final String TYPE_PDOC = "PDOC";

    private static final String CDE_KEY_SUFFIX = "-cdeKey_";

    private static final String SAMPLE_SUFFIX = "sample";

    // Extension used for periodicals
    private static final String EXT_PERIODICAL = "pobi";

    // Default extension when none could be determined
    private static final String EXT_EBOOK = "ebook";

    // Extension of sidecar folders
    private static final String EXT_SIDECAR = "sdr";

    // Static collection of legacy actions and types
    private static final String ACTIONS[] = { "GET", "DOWNLOAD", "DEL",
            "REMOVE", "CANCEL" };

    private static final String TYPES[] = { TYPE_EBOK, TYPE_NWPR, TYPE_MAGZ,
            TYPE_FEED, TYPE_EBSP, TYPE_PSNL, TYPE_PDOC };

    // Common Server HTTP header values
    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    private static final String HEADER_HINT_SIDECAR = "Hint-Sidecar-Download";

    private static final String CMD_GET_SIDECAR = "cmd.get.sidecar";

    private static final String CMD_GET_CONTENT = "cmd.get.content";

    // Strings representing ToDo content payload keys
    private static final String KEY_KEY = "key";

    private static final String KEY_TYPE = "type";

    private static final String KEY_GUID = "guid";

    private static final String KEY_OWNERSHIP = "ownership";

    private static final String KEY_URL = "url";

    private static final String KEY_PRIORITY = "priority";

    private static final String KEY_TITLE = "title";

    private static final String KEY_SEQUENCE = "sequence";

    static final String KEY_HEADERS = "headers";

    private static final String KEY_TEXT = "#text";

    private static final String KEY_FORCED = "forced";

    private static final String KEY_ACTION = "action";

    private static final String KEY_EXCLUDED_TRANSPORTS = "excluded_transport_methods";

    private static final String TRANSPORT_WIFI = "WIFI";

    private static final String TRANSPORT_WAN = "WAN";

    // App id sent with transfer requests
    private static final String APP_ID_VALUE = "APP_ID_PLACEHOLDER";

    // Default transfer priority for content retrieval
    private static final int DEFAULT_PRIORITY = 1600;

    // Maximum number of retry attempts
    private static final int MAX_RETRIES = 5;

    // Maximum number of attempts to report a status
    private static final int MAX_CANCEL_ATTEMPTS = 10;

    // Time to wait between status report attempts
    private static final long RETRY_DELAY_MS = 500;

    // Status codes from server
    public static final int HTTP_OK = 200;

    // Priority used to calculate priority for EBOK
    public static final int EBOK_CDE_PRIORITY = 800; 

    // Priority floor for EBOK
    public static final int EBOK_PRIORITY_FLOOR = EBOK_CDE_PRIORITY - 1; 

    // Priority used for CDEs which are ranked relative to EBOK
    public static final int DEFAULT_CDE_PRIORITY = 600;

    // Priority used to calculate priority for EBSP
    public static final int EBSP_CDE_PRIORITY = 1000; 

    private static final String KEY_MANIFEST_DOWNLOAD_CONFIG = "manifest.download";

    private final ManifestToDoHandler manifestHandler;

    private CatalogItem catalogItem = null;

    private final DynamicConfigService dynamicConfigService;

    // Counter used to attach to transfers -- used to dedupe filenames
    private static volatile int transferCounter = 0;

    private static final Log LOG = Log.uf("ContentToDoHandler");

    private boolean sidecarDownloaded; //Tracks whether the download was a sidecar download

    private String sourceId; // Profile Id associated with the todo item

    // Log constants
    private static final LogMessage INIT_FAILED_MSG = new LogMessage("HandleContentToDoInitFailed", new String[] { "reason" } );
    private static final LogMessage HANDLE_MSG = new LogMessage("HandleContentToDo", new String[] { "status", "id", "topic" });
    private static final LogMessage BUILD_URL_FAILED_MSG = new LogMessage("BuildURLFailed", new String[] { "cdeKey", "cdeType", "guid" });
    private static final LogMessage PARSE_HEADER_FAILED_MSG = new LogMessage("ParseHeaderStringFailed", new String[] { "headerString" });
    private static final LogMessage HANDLE_FAILED_MSG = new LogMessage("HandleContentToDoFailed", new String[] { "reason", "id", "topic" });
    private static final LogMessage REMOVAL_FAILED_MSG = new LogMessage("HandleContentRemovalFailed", new String[] { "reason", "id", "cdeKey", "cdeType" });
    private static final LogMessage DEFER_DOWNLOAD_MSG = new LogMessage("DeferDownload", new String[] { "reason", "id", "cdeKey", "cdeType" });
    private static final LogMessage BOOK_NOT_FOUND_MSG = new LogMessage("BookNotFound", new String[] { "titleHash", "cdeKey", "cdeType" });
    private static final LogMessage BOOK_PATH_FAILED_MSG = new LogMessage("BookPathFailed", new String[] { "reason", "cdeKey", "cdeType" });
    private static final LogMessage TITLE_DIFFER_MSG = new LogMessage("BookTitleDiffer", new String[] { "reason", "cdeKey", "cdeType" });
    private static final LogMessage NULL_ITEM_MSG = new LogMessage("NullItem", null );
    private static final LogMessage UNHANDLED_TOPIC_MSG = new LogMessage("UnhandledTopic", new String[] { "id", "topic" });
    private static final LogMessage SIDECAR_FAILED_MSG = new LogMessage("SidecarDownloadFailed", new String[] { "type" });
    private static final LogMessage UNKNOWN_EXTENSION_MSG = new LogMessage("UnknownExtension", new String[] { "mimeType" });
    private static final LogMessage PURGE_ERROR_MSG = new LogMessage("PurgeError", new String[] { "asin", "type" });
    private static final LogMessage EXTRACTION_COMPLETED_MSG = new LogMessage("ExtractionCompleted", new String[] { "asin", "type" });
    private static final LogMessage BLOG_SEQUENCE_ERROR_MSG = new LogMessage("BlogSequenceError", new String[] { "asin", "type" });
    private static final LogMessage INVALID_CC_QUERY_MSG = new LogMessage("InvalidCCQuery", new String[] { "cdeKey", "cdeTypes" });
    private static final LogMessage NO_GUID_CC_QUERY_MSG = new LogMessage("NoGuidCCQuery", new String[] { "cdeKey" });
    private static final LogMessage UNABLE_DELETE_MSG = new LogMessage("UnableToDelete", null);
    private static final LogMessage WAITING_CLOSE_MSG = new LogMessage("WaitingForClose", new String[] { "cdeKey", "cdeType" });
    private static final LogMessage SWITCH_BOOK_ERROR_MSG = new LogMessage("SwitchBookError", new String[] { "cdeKey", "cdeType" });
    private static final LogMessage INVALID_OWNERSHIP_MSG = new LogMessage("InvalidOwnership", new String[] { "cdeKey", "cdeType" });
    private static final LogMessage CONTENT_EXISTS_MSG = new LogMessage("ContentAlreadyExist", new String[] { "CDEKey", "CDEType" });
    
    static final String DUPLICATE_REQUEST = "duplicateRequest";
    
    /** 
     * Name for thread responsible for updating reader progress in catalog
     */
    private static final String PROGRESS_UPDATE_THREAD_NAME = "ContentCatalogProgressUpdate";

    /**
     * Constructor
     */
    public ContentToDoHandler(ServiceAccessor serviceAccessor) {
        this.serviceAccessor = serviceAccessor;

        // Get the ToDo system service
        toDoService = (ToDo) serviceAccessor.getService(ToDo.class);
        if (toDoService == null) {
            LOG.a(INIT_FAILED_MSG, new String[] { "toDoNotLoaded" }, "ToDo not loaded");
            throw new RuntimeException("ToDo not loaded");
        }

        // Get the transfer system service
        transferService = (TransferService) serviceAccessor
                .getService(TransferService.class);
        if (transferService == null) {
            LOG.a(INIT_FAILED_MSG, new String[] { "transferServiceNotLoaded" }, "TransferService not loaded");
            throw new RuntimeException("TransferService not loaded");
        }

        // Get the content catalog
        catalogService = (CatalogService) serviceAccessor.getService(CatalogService.class);
        if (catalogService == null) {
            LOG.a(INIT_FAILED_MSG, new String[] { "catalogServiceNotLoaded" }, "CatalogService not loaded");
            throw new RuntimeException("CatalogService not loaded");
        }

        // Get the system application registry.
        applicationRegistry = (ApplicationRegistry) serviceAccessor.getService(ApplicationRegistry.class);
        if (applicationRegistry == null) {
            LOG.a(INIT_FAILED_MSG, new String[] { "applicationRegistryNotLoaded" }, "ApplicationRegistry not loaded");
            throw new RuntimeException("ApplicationRegistry not loaded");
        }

        // Get the reader SDK
        readerSdk = (ReaderSDK) serviceAccessor.getService(ReaderSDK.class);
        if (readerSdk == null) {
            LOG.a(INIT_FAILED_MSG, new String[] { "sdkServiceNotLoaded" }, "ReaderSDK not loaded");
            throw new RuntimeException("ReaderSDK not loaded");
        }

        // Get the user store service.
        userStoreService = (UserStoreService) serviceAccessor.getService(UserStoreService.class);
        if (userStoreService == null) {
            LOG.a(INIT_FAILED_MSG, new String[] { "userStoreServiceNotLoaded" }, "UserStoreService not loaded");
            throw new RuntimeException("UserStoreService not loaded");
        }

        // Enumerate all legacy topics with actions/types using string buffer
        legacyTopics = new LinkedList();
        StringBuffer topicBuffer = new StringBuffer();

        for (int action = 0; action < ACTIONS.length; action++)
            for (int type = 0; type < TYPES.length; type++) {
                // Builds every action/type pair, which is 5 actions × 7 types = 35 topics, such as
                // "legacy.get.ebok" or "legacy.cancel.pdoc".
                topicBuffer.append("legacy").append('.').append(ACTIONS[action]).append('.').append(TYPES[type]);
                // Topics are stored in lower case, and the incoming topic is lower-cased the same
                // way before lookup. This makes topic matching case-insensitive.
                legacyTopics.add(topicBuffer.toString().toLowerCase(Locale.US));
                topicBuffer.setLength(0);
            }

        // Instantiate Manifest handler
        manifestHandler = new ManifestToDoHandler(serviceAccessor);

        // Get the system services object.
        SystemServices systemServices = (SystemServices) serviceAccessor.getService(SystemServices.class);
        if (systemServices == null) {
            throw new RuntimeException("SystemServices not loaded");
        }

        dynamicConfigService = systemServices.getDynamicConfigService();
        if (dynamicConfigService == null) {
            throw new RuntimeException("Dynamic config not loaded");
        }

        deferredBook = null;
    }

    /**
     * Handle a CDE ToDoItem.
     * 
     * The handled CDE ToDoItem payload keys:
     * 
     * key (CDE Key) type (CDE Type) priority (Transfer priority) title (The
     * content title)
     */
    public boolean b(ToDoItem todoItem) {

        // Retain todoItem
        currentToDoItem = todoItem;
        
        if (todoItem == null) {
            LOG.a(NULL_ITEM_MSG, null, "Null ToDo item");
            return false;
        }

        // Ignore invalid topics.
        todoId = todoItem.getId();
        todoTopic = todoItem.aAO();
        // Topics outside the 35 legacy topics are rejected with status 103.
        if ( !legacyTopics.contains(todoTopic.toLowerCase(Locale.US)) ) {
            LOG.a(UNHANDLED_TOPIC_MSG, new String[]{ todoId, todoTopic }, null);
            reportStatus(todoItem, 103, "UnhandledTopic");
            return false;
        }

        if ( Log.beF() ) LOG.logInfo(HANDLE_MSG, new String[] { "starting", todoId, todoTopic }, null);

        // Get payload for outbox item.
        JSONObject payloadObject = null;
        if ( todoItem.aGk() != null )
            payloadObject = (JSONObject) JSONValue.parse(todoItem.aGk());
        // A missing or unparseable JSON payload is rejected with status 101.
        if ( payloadObject == null ) {
            String reason = "NullPayload";
            LOG.a(HANDLE_FAILED_MSG, new String[] { reason, todoId, todoTopic }, "Null playload");
            reportStatus(todoItem, 101, reason);
            return false;
        }

        // Get the CDE descriptors from the payload.
        cdeKey = (String) payloadObject.get(KEY_KEY);
        cdeType = (String) payloadObject.get(KEY_TYPE);
        guid = (String) payloadObject.get(KEY_GUID);
        sourceId = todoItem.cQj();
        String url = (String) payloadObject.get(KEY_URL);
        String delivery = (String) payloadObject.get(KEY_SERVER);
        sidecarDownloaded = false;
        // EBOK and EBSP items go to the manifest handler only when the dynamic config
        // "manifest.download" is "true". The URL must also be empty, or non-empty with server set
        // to "delivery.manifest". Everything else falls through to the legacy path below.
        if ((TYPE_EBOK.equals(cdeType) || TYPE_EBSP.equals(cdeType))
                && ((StringUtil.vI(url)
                && KEY_MANIFEST_DOWNLOAD.equals(delivery)) || StringUtil.pU(url))
                && "true".equalsIgnoreCase(dynamicConfigService.getDynamicConfigValue(KEY_MANIFEST_DOWNLOAD_CONFIG))) {
            LOG.info("Invoking manifest todo handler");
            return manifestHandler.b(todoItem);
        } else {

            String strOwnership = (String) payloadObject.get(KEY_OWNERSHIP);
            if (strOwnership != null) {
                try {
                    // A missing or unparseable ownership value falls back to UNSET_VALUE (-1). The
                    // catalog lookup then adds no ownership filter.
                    ownership = Integer.parseInt(strOwnership);
                } catch (NumberFormatException e) {
                    if ( Log.beF() )
                        LOG.logCritical(INVALID_OWNERSHIP_MSG, new String[] { cdeKey, cdeType }, null, e);
                    LOG.error("INVALID_OWNERSHIP");
                    ownership = UNSET_VALUE;
                }
            } else {
                ownership = UNSET_VALUE;
            }
            Map headers = parseHeaders((String) payloadObject.get(KEY_HEADERS));
            String action = (String) payloadObject.get(KEY_ACTION);
            if (action != null) {
                // Matching is by substring on the upper-cased action, and download is tested
                // first. An action containing both "GET" and "DEL" is treated as a download.
                action = action.toUpperCase(Locale.US);
                // Perform requested action.
                if (action.indexOf("DOWNLOAD") >= 0 || action.indexOf("GET") >= 0) {
                    url = (String) payloadObject.get(KEY_URL);
                    SystemServices systemServices = (SystemServices) readerSdk.getService(SystemServices.class);
                    URLBuilder urlBuilder = systemServices.getURLBuilder();
                    // Get the service.
                    if (urlBuilder == null) {
                        if ( Log.beF() )
                            LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "urlBuilderNotLoaded", todoItem.getId(), todoItem.aAO() }, "URLBuilder not loaded");
                        LOG.error("URLBuilder not loaded");
                        reportStatus(todoItem, 201, "urlBuilderNotLoaded");
                        return false;
                    }

                    if (url != null)
                        // Append global params into a loaded URL.
                        url = urlBuilder.appendGlobalParamsToUrl(url);

                    // Determine the transfer priority.
                    int priority = DEFAULT_PRIORITY;
                    if (payloadObject.containsKey(KEY_PRIORITY)) {
                        String priorityString = (String) payloadObject.get(KEY_PRIORITY);
                        // A non-numeric priority string throws NumberFormatException out of this
                        // method, and no status is reported.
                        priority = Integer.parseInt(priorityString);
                    }
                    
                    if(!StringUtil.pU(todoTopic)) {
                        // Legacy GET topics for EBOK and EBSP override any payload priority with
                        // LEGACY_PRIORITY (95).
                        if (todoTopic.equalsIgnoreCase(LEGACY_GET_EBOK) || todoTopic.equalsIgnoreCase(LEGACY_GET_EBSP)) {
                            // legacy GET topics always use the legacy priority
                            priority = LEGACY_PRIORITY;
                        }
                    } 
                    
                    // Ensure that a title is set.
                    title = (String) payloadObject.get(KEY_TITLE);
                    if (title == null) {
                        title = (String) payloadObject.get(KEY_TEXT);
                        if (title == null)
                            title = UNKNOWN_TITLE;
                    }

                    // Get catalog item from CDE
                    catalogItem = getCatalogItem(cdeKey, cdeType);

                    // Get the req force cover art download value.
                    forced = Boolean.valueOf((String) payloadObject.get(KEY_FORCED));

                    // Get the excluded_transport_methods
                    String excludedTransports = (String) payloadObject.get(KEY_EXCLUDED_TRANSPORTS);
                    List excludedList = null;
                    if (excludedTransports != null) {
                        // "WAN,WIFI" gives [1, 2]. Unknown tokens are skipped, so the list can end
                        // up empty but non-null.
                        String[] splitArray = StringUtil.split(excludedTransports, ',');
                        if (splitArray.length > 0) {
                            excludedList = new ArrayList();
                        }
                        // Transport identifiers: 1 = WAN, 2 = WIFI
                        for (int i = 0; i < splitArray.length; i++) {
                            if (splitArray[i].equalsIgnoreCase(TRANSPORT_WAN)) {
                                excludedList.add(new Integer(1));
                            } else if (splitArray[i].equalsIgnoreCase(TRANSPORT_WIFI)) {
                                excludedList.add(new Integer(2));
                            }
                        }

                    }
                    // Start download
                    return startDownload(todoItem, cdeKey, cdeType, guid, url, priority, title, false, forced, true, excludedList, headers, null);
                } else if (action.indexOf("REMOVE") >= 0 || action.indexOf("DEL") >= 0) {
                    // Remove the specified content or indicate failure
                    return handleRemove(todoItem, cdeKey, cdeType, guid, ownership);
                } else if (action.indexOf("CANCEL") >= 0) {
                    // Cancel ongoing transfer or indicate failure
                    return cancelTransfer(todoItem, cdeKey, cdeType, true);
                } else {
                    // Indicate unknown action
                    String action_unknown = "unknownAction";
                    LOG.a(HANDLE_FAILED_MSG, new String[] { action_unknown, todoId, todoTopic }, null);
                    reportStatus(todoItem, 101, action_unknown);
                    return false;
                }
            } else {
                // Indicate missing action
                String action_null = "nullAction";
                LOG.a(HANDLE_FAILED_MSG, new String[] { action_null, todoId, todoTopic }, null);
                reportStatus(todoItem, 101, action_null);
                return false;
            }
        }
    }

    /**
     * Start a content download with the supplied parameters.
     */
    private boolean startDownload(ToDoItem todoItem, String inCdeKey, String inCdeType, String inGuid, String url, int priority, String urlTitle,
            boolean isArchived, boolean forced, boolean allowDifferentialUpdate, List transportList, Map headers, CatalogEntry item) {

        PerfMetricsCollector.getInstance().startEvent(1);
        downloadStartTime = System.currentTimeMillis();
        
        if(todoItem == null) {
            // Invoked without ToDo item
            todoId = inCdeKey;
            todoTopic = "download";
        }

        // forced means overwrite. It skips both the on-disk duplicate check and the DCM existence
        // check below.
        boolean overwriteDownload = forced;
        cdeKey = inCdeKey;
        cdeType = inCdeType;
        guid = inGuid;
        title = resolveTitle(urlTitle, catalogItem);

        // Create the transfer key
        String transferKey = buildTransferKey(cdeKey, cdeType);

        // Look up the catalog entry for this content if none was supplied
        if(item == null) {
            Profiler p = new Profiler("LegacyDownloadItem: ccdb query");
            item = lookupCatalogEntry(cdeKey, cdeType, guid,false);
            p.dump();
        }
        
        //Check DCM for content if the call to ccdb fails
        if(item == null && !overwriteDownload) {
            Profiler df = new Profiler("LegacyDownloadItem: dcm query");
            String filePath = DCMUtils.getContentPathIfExists(inCdeKey, inCdeType);
            df.dump();
            if(StringUtil.vI(filePath) && FileUtils.fileExists(filePath)){
                // Content already in filesystem -- trigger scanner to index the content
                if ( Log.beF() )
                    LOG.logInfo(CONTENT_EXISTS_MSG, new String[] {inCdeKey, inCdeType}, "Content already exist, trigger scanner");
                LOG.info("Content already exist, trigger scanner");
                handleSampleSwitch(filePath);
                ToDoHandlerHelper.rescanFile(filePath);
                if (todoItem != null) {
                    reportStatus(todoItem, DUPLICATE_STATUS, DUPLICATE_REQUEST);
                }
                return true;
            }
        }

        // Ownership type 4, the value replaceContent treats as RFF, always re-downloads, even if
        // the content is already present.
        if (item != null && item.getOwnershipType() == 4) {
            overwriteDownload = true;
        }

        // If removal of this item has been requested, remove the content instead
        if (itemsToRemove.containsKey(transferKey)) {
            File prevFile = null;
            if (item != null && item.getLocation() != null) {
                prevFile = new File(item.getLocation());
            }

            // Remove the existing content or report failure
            return removeContent(prevFile, title, cdeKey, cdeType, transferKey, todoItem);
        }

        // Indicate if a download is currently in progress or queued
        boolean isInProgress = isDownloading(transferKey) || downloadingTransfers.containsKey(transferKey);

        // FEED items skip this early return. Their in-progress case is handled after the sequence
        // staleness check further down.
        if (isInProgress && !TYPE_FEED.equals(cdeType)) {
            // Report current status.
            LOG.logDebug(HANDLE_MSG, new String[] { DUPLICATE_REQUEST, todoId, todoTopic }, "Item currently downloading");

            // Not sending another so return true
            return true;
        }

        if (!overwriteDownload) {
            // A non-FEED, non-PSNL item that already has a catalog entry is never downloaded again
            // unless overwrite is set. This holds even if its file is missing, in which case the
            // situation is only logged.
            if (item != null && !TYPE_FEED.equals(cdeType) && !TYPE_PSNL.equals(cdeType)) {
                boolean fileMissing = false;
                if (item != null && item.getLocation() != null && item.isVisibleInHome()) {

                    File f = new File(item.getLocation());
                    if (!f.exists()) {
                        // Failure to find file on disk
                        fileMissing = true;
                    } else if (todoItem != null) {
                        // Report current status.
                        reportStatus(todoItem, DUPLICATE_STATUS, DUPLICATE_REQUEST);
                    }
                } else {
                    fileMissing = true;
                }

                if (fileMissing) {
                    LOG.logWarning(HANDLE_MSG, new String[]{ "duplicationCheck", todoId, todoTopic }, "Item was deduped for being on disk, but could not be found");
                }

                // Indicate that we should not send another download request.  Item is already downloaded or scheduled to be downloaded.
                LOG.logDebug(HANDLE_MSG, new String[] { DUPLICATE_REQUEST, todoId, todoTopic }, "Item currently on disk");
                return true;
            }
        } else if (item != null && item.getLocation() != null && item.isVisibleInHome()) {
            // Validate title using what is on disk
            title = resolveTitle(title, (CatalogItem) item);
        }

        // FEED items with a catalog entry are dropped when the incoming sequence is not newer than
        // the stored version. If a blog download is already running, the item is also dropped, and
        // the running download covers it.
        if (item != null && TYPE_FEED.equals(cdeType) && todoItem != null) {
            // Item is already present and sequence is not newer than the incoming request:
            // it is a duplicate request so no point proceeding further
            if (!overwriteDownload && isStaleRequest(todoItem, item)) {
                if ( Log.beF() )
                    LOG.logDebug(HANDLE_FAILED_MSG, new String[] { DUPLICATE_REQUEST, todoItem.getId(), todoTopic }, "Duplicate request... Deferring blog download.");
                LOG.info("Duplicate request... Deferring blog download.");
                reportStatus(todoItem, DUPLICATE_STATUS, "duplicateBlogRequest");
                
                // Not sending another so return true
                return true;
            }

            if (isInProgress) {
                if ( Log.beF() )
                    LOG.logInfo(DEFER_DOWNLOAD_MSG, new String[] { "downloadInProgress", todoItem.getId(), cdeKey, cdeType},
                        "Another download already in progress... Deferring blog download.");
                LOG.info("Another download already in progress... Deferring blog download.");

                // Remove resent ToDo item because current one will be handled.
                return true;
            }

            // Validate title using what is on disk
            title = resolveTitle(title, (CatalogItem) item);
        }

        // Determine the service url using the provided extension
        SystemServices systemServices = (SystemServices) readerSdk.getService(SystemServices.class);
        URLBuilder urlBuilder = systemServices.getURLBuilder();
        // Get the service.
        if (urlBuilder == null) {
            if ( Log.beF() )
                LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "urlBuilderNotLoaded", todoItem == null ? null : todoItem.getId(),
                        todoItem == null ? null : todoItem.aAO() }, "URLBuilder not loaded");
            LOG.error("URLBuilder not loaded");
            if (todoItem != null) {
                reportStatus(todoItem, 201, "urlBuilderNotLoaded");
            }
            return false;
        }

        if (url == null) {
            String version = null;
            if ( item != null && item instanceof CatalogItem ) {
                version = (( CatalogItem ) item ).getVersion();
            } 

            // Create HashMap with parameters for download URL creation
            Map parameters = new HashMap( 5 );
            parameters.put( KEY_KEY, cdeKey );
            parameters.put( KEY_TYPE, cdeType );
            // The catalog version is sent only when differential updates are allowed. The
            // patch-failure retry passes false so that the server returns the whole file.
            parameters.put( "version", allowDifferentialUpdate && ( version != null ) ? version : null );
            // Archived downloads are marked "1", all others "0".
            parameters.put( "is_archived_items", isArchived ? "1" : "0" );
            parameters.put("todoItemReferenceId", todoItem != null ? todoItem.getId() : null );

            // Add all parameters into a directly loaded URL
            URL loadedUrl = urlBuilder.getUrl( CMD_GET_CONTENT, parameters );

            if ( loadedUrl == null ) {
                if ( Log.beF() )
                    LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "nullURL", todoItem == null ? null : todoItem.getId(), todoItem == null ? null : todoItem.aAO() }, "Null URL");
                LOG.error("Null URL");
                if (todoItem != null) {
                    reportStatus(todoItem, 201, "NullURL");
                }
                return false;
            }
            url = loadedUrl.toExternalForm();
        }
        // Prepare the transfer
        if (priority < 0) {
            priority = DEFAULT_PRIORITY;
        }
        String filename = null;
        // Existing content gets an EXISTING name. Archived requests, and items DCM already
        // locates, get an ARCHIVED name. Everything else gets a NEW name.
        if (item != null && item.getLocation() != null) {
            filename = FileNameGenerator.a(cdeKey, cdeType, Options.ItemType.EXISTING);
        } else if (isArchived) {
            filename = FileNameGenerator.a(cdeKey, cdeType, Options.ItemType.ARCHIVED);
        } else {

            if(catalogItem == null) {
                catalogItem = getCatalogItem(cdeKey, cdeType);
            }

            if(catalogItem != null && catalogItem.getLocation() != null)
                filename = FileNameGenerator.a(inCdeKey, inCdeType, Options.ItemType.ARCHIVED);
            else
                filename = FileNameGenerator.a(inCdeKey, inCdeType, Options.ItemType.NEW);
        }
        String sourcePath = FileNameGenerator.a(filename, title, cdeKey, cdeType, "tmp_content"); 

        // Payload headers are merged over the Amazon headers, so a payload header with the same
        // name replaces the default value.
        Map fdHeaders = urlBuilder.getAllAmazonHeaders();
        if (fdHeaders == null) {
            LOG.warning("Expected non-null Amazon headers");
            fdHeaders = new HashMap();
        }

        if(headers != null) {
            fdHeaders.putAll(headers);
        }

        // Add the app ID header to identify the source of the transfer
        fdHeaders.put("x-kn-appID", APP_ID_VALUE);

        String authors = null;
        String language = null;
        String extTitle = null;
        String date = null;
        String location = null;

        // This lookup uses isArchived = true, so display metadata comes from the archived entry,
        // not the on-device one.
        CatalogEntry authoritativeEntry = lookupCatalogEntry(cdeKey, cdeType, this.guid, true);
        if (authoritativeEntry != null) {

            LString[] tmpTitles = authoritativeEntry.getTitles();
            if (tmpTitles != null && tmpTitles.length > 0 && tmpTitles[0] != null) {
                extTitle = tmpTitles[0].getDisplay();
                language = tmpTitles[0].getLanguage();
            }

            Credit[] credit = authoritativeEntry.getCredits();
            if (credit != null && credit.length > 0 && credit[0] != null && credit[0].getName() != null) {
                authors = credit[0].getName().getDisplay();
            }

            Date entryDate = ((CatalogItem) authoritativeEntry).getPublicationDate();
            if (entryDate != null) {
                date = entryDate.toString();
            }

            location = ((CatalogItem) authoritativeEntry).getThumbnailLocation();
        }

        // urlTitle must not be null here, or buildDownloadPayload throws IllegalArgumentException.
        String extraData = buildDownloadPayload(cdeKey, cdeType, urlTitle, extTitle, language, authors, date, location, isArchived);

        TransferRequestDesc transferDesc = new TransferDownloadRequestDesc(url, "tokenAuth", sourcePath, priority , transferKey, fdHeaders,
                transportList, transferKey, extraData, MAX_RETRIES, this);
        // The transfer is tagged with the current profile id from ProfileManager.
        transferDesc.Qo(ProfileManager.atS().PP());
        // Create the transfer and add to the map of transfers.
        currentTransfer = transferService.b(transferDesc);

        // Indicate failure
        if (currentTransfer == null) {
            LOG.a(HANDLE_FAILED_MSG, new String[]{ "unableToCreateTransfer", todoId, todoTopic }, "Download transfer request failed");
            if (todoItem != null)
                reportStatus(todoItem, 200, "unableToCreateTransfer");
            return false;
        }

        // Report in progress
        LOG.logDebug(HANDLE_MSG, new String[] { "downloading", todoId, todoTopic }, null);
        Map eventParams = new HashMap(2);
        eventParams.put("service", transferService);
        eventParams.put("transfer", currentTransfer);
        readerSdk.a(ReaderEvent.duP, eventParams);

        // All done.
        return true;
    }

    /**
     * Stale means the item exists and the payload sequence is at most its stored "version". A
     * missing version, or an unparseable number, counts as not stale.
     */
    private boolean isStaleRequest(ToDoItem todoItem, CatalogEntry item) {
        try {
            // If content not available, definitely it's not a stale request so return
            if (item == null) {
                return false;
            }

            // First check that incoming request is not stale
            int sequence = getSequence(todoItem);

            // If not stale, return
            Object versionVal = item.getProperty("version");
            // For example, sequence 5 against version 5 is stale, and sequence 6 against version 5
            // is not.
            if (versionVal == null || sequence > Integer.parseInt(versionVal.toString())) {
                return false;
            }
        } catch (NumberFormatException e) {
            if ( Log.beF() )
                LOG.logInfo(BLOG_SEQUENCE_ERROR_MSG, new String[] { cdeKey, cdeType }, e.getMessage());
            LOG.error("SEQUENCE_EXTRACTION_FAILED");

            // In case of failure return false;
            return false;
        }

        return true;
    }

    private int getSequence(ToDoItem todoItem) {
        // Without a "sequence" key the value is Integer.MAX_VALUE, so such a request is never
        // stale.
        int sequence = Integer.MAX_VALUE;
        JSONObject payloadObject = null;

        if (todoItem != null && todoItem.aGk() != null) {
            payloadObject = (JSONObject) JSONValue.parse(todoItem.aGk());

            if (payloadObject != null && payloadObject.containsKey(KEY_SEQUENCE)) {
                sequence = Integer.parseInt(payloadObject.get(KEY_SEQUENCE).toString());
            }
        }
        
        return sequence;
    }

    /**
     * Handles a request to remove existing content by locating and deleting
     * from the file system. If removal is from received todo message, success
     * or failure will be provided to server.
     * 
     * @param inCdeKey
     *            CDE key of item being removed
     * @param inCdeType
     *            CDE type of item being removed
     * @return true if handled, false on error
     */
    private boolean handleRemove(ToDoItem todoItem, String inCdeKey, String inCdeType, String inGuid, int ownership) {
        if ((TYPE_EBOK.equals(inCdeType) || TYPE_EBSP.equals(inCdeType))
                && "true".equalsIgnoreCase(dynamicConfigService.getDynamicConfigValue(KEY_MANIFEST_DOWNLOAD_CONFIG))) {
            LOG.info("Invoking manifest todo handler");
            return manifestHandler.b(todoItem);
        } else {

            if (Log.beF()) {
                LOG.logInfo(HANDLE_MSG, new String[] { "InfoRemoving", inCdeKey, inCdeType }, "ContentToDoHandler removing item");
            }
            LOG.info("ContentToDoHandler removing item");

            // Cancel the ongoing transfer, if any.
            if (ownership != 4) {
                cancelTransfer(todoItem, inCdeKey, inCdeType, false);
            }

            // Wait for the user store before looking up the item
            if (!userStoreService.isAvailable()) {
                userStoreService.a(this);
                return true;
            }
            CatalogEntry item = findCatalogEntry(inCdeKey, inCdeType, inGuid, ownership, false);
            String transferKey = buildTransferKey(inCdeKey, inCdeType);
            if (item == null) {
                // Add the todoItem to the map of transfers to remove...
                if (itemsToRemove.put(transferKey, todoItem) != null) {
                    if ( Log.beF() )
                        LOG.logInfo(HANDLE_MSG, new String[] { "success", todoId, todoTopic }, "Handling successful, no content to remove");
                    LOG.info("Handling successful, no content to remove");
                    reportStatus(todoItem, 1, "contentNotFoundSuccess");
                }
                return true;
            }

            File file = new File(item.getLocation());
            if (file == null || !file.exists() ) {
                // Failure is returned when file cannot be found
                if (Log.beF())
                    LOG.logInfo(REMOVAL_FAILED_MSG, new String[] { "CannotFindFile", (currentToDoItem != null ? currentToDoItem.getId() : null), cdeKey, cdeType }, 
                            "Failed to delete File during REMOVE request.");
                LOG.error("Failed to delete File during REMOVE request.");
            } 
            // removeContent runs even when the file is missing. A failed delete there reports
            // status 201.
            return removeContent(file, title, cdeKey, cdeType, transferKey, todoItem);
        }
    }

    public void a(UserStoreEvent evt) {
        // Only state 0 triggers the retry. The listener is removed first so that the removal runs
        // once.
        if (evt.getState() == 0) {
            userStoreService.b(this);
            handleRemove(currentToDoItem, cdeKey, cdeType, guid, ownership);
        }
    }

    private boolean cancelTransfer(ToDoItem todoItem, String inCdeKey, String inCdeType, boolean createResult) {
        if ((TYPE_EBOK.equals(inCdeType) || TYPE_EBSP.equals(inCdeType))
                && "true".equalsIgnoreCase(dynamicConfigService.getDynamicConfigValue(KEY_MANIFEST_DOWNLOAD_CONFIG))) {
            LOG.info("Invoking manifest todo handler");
            return manifestHandler.b(todoItem);
        } else {

            // Determine the transfer key
            String transferKey = buildTransferKey(inCdeKey, inCdeType);

            // Determine if it exists
            Iterator iterator = transferService.cPa().values().iterator();
            while (iterator.hasNext()) {
                Transfer transfer = (Transfer) iterator.next();
                // Only the first transfer with this key is touched. If none is found, the cancel
                // still reports success.
                if (transfer != null && transferKey.equals(transfer.cQa())) {
                    if (!transferService.k(transfer)) {
                        if ( Log.beF() )
                            LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "unableToDeleteContent", todoId, todoTopic }, "Unable to cancel transfer");
                        LOG.error("Unable to cancel transfer");
                        if (createResult) {
                            reportStatus(todoItem, 3, "unableToDeleteContent");
                        }
                        return false;
                    } else {
                        if ( Log.beF() )
                            LOG.logInfo(HANDLE_MSG, new String[] { "success", todoId, todoTopic }, "Successfully canceled a content transfer");
                        LOG.info("Successfully canceled a content transfer");
                    }
                    // Only one matching transfer is cancelled
                    break;
                }
            }
            // Indicate cancel or removal success
            if (createResult) {
                reportStatus(todoItem, 1, "contentRemovedSuccess");
            }
        }
        return true;
    }

    /**
     * Handle a transfer status update
     */
    public void a(TransferStatus status) {
        if (Log.beF())
            LOG.logInfo(HANDLE_MSG, new String[] { "onProgress", Integer.toString(status.getId()), status.toString() }, null);
        switch (status.getStatus()) {
            // Statuses 0 and 9 are the failure path. Error code 10 skips both the server report
            // and the cleanup below.
            case 0:
            case 9:
                if ( Log.beF() )
                    LOG.logInfo(HANDLE_FAILED_MSG, new String[] { status.getErrorMessage(), todoId, todoTopic }, "Download transfer failed");
                LOG.error("Download transfer failed");
                if ( status.getErrorCode() == 10 ) {
                    // The transfer has already been removed, no need to retry the delete
                    break;
                }

                if ( currentToDoItem != null ) {
                    // Forbidden responses for non-local items are reported as retryable
                    if (status.getResponseCode() == 403 && ! "Local".equals( currentToDoItem.aGl() ) ) {
                        reportStatus( currentToDoItem, 3, status.getErrorMessage() );
                    } else {
                        reportStatus( currentToDoItem, 201, status.getErrorMessage() );
                    }
                }
                currentToDoItem = null;
                if (!transferService.k(currentTransfer)) {
                    if ( Log.beF() )
                        LOG.logInfo(HANDLE_FAILED_MSG, new String[] { status.getErrorMessage(), todoId, todoTopic }, "Failure to obliterate the failed item");
                    LOG.error("Failure to obliterate the failed item");
                }
                
                recordTransferStats(status);
                break;
            case 6:
                // Sub-status 2 or 3 is sent to the server as code 202, which the log message
                // treats as a device-full condition.
                if ( (status.MI() == 2 || status.MI() == 3) && currentToDoItem != null) {
                    reportStatus(currentToDoItem, 202, status.getErrorMessage());
                    if ( Log.beF() )
                        LOG.logInfo(HANDLE_MSG, new String[] { "onProgress", Integer.toString(status.getId()), status.toString() }, "Sending device full code to server.");
                    LOG.warning("Sending device full code to server.");
                }
                break;
            case 8:
                // Start the post processing on a separate thread
                PostProcessingThread thread = new PostProcessingThread();
                thread.setName("ContentTransferPostProcessingThread");
                thread.start();
                break;
            case 1000:
                // A cancellation caused by "profile_switch" is neither reported nor recorded.
                if ( currentToDoItem != null && !StringUtil.equalsNullSafe("profile_switch", status.MJ()) ) {
                    reportStatus(currentToDoItem, 3, status.getErrorMessage());
                    recordTransferStats(status);
                }
                break;
            default:
                break;
        }
        // When FileNameGenerator.isSdkAvailable() is true, every status, including the handled ones, is also
        // passed to ReaderTransferStatus.
        if (FileNameGenerator.isSdkAvailable()) {
            ReaderTransferStatus.notifyFramework(status);
        }
    }

    /**
     * Determine if the transfer with the given key is currently being downloaded
     */
    private synchronized boolean isDownloading(String transferKey) {
        if (transferKey != null) {
            // ask the transfer service
            Iterator itr = transferService.cPa().values().iterator();
            while (itr.hasNext()) {
                Transfer trans = (Transfer) itr.next();
                if (transferKey.equals(trans.cQa())) {
                    return true;
                }
            }
        }
        // ask the transfer status service
        return ContentTransferStatus.getInstance().isInProgress(cdeKey);

    }

    /**
     * This is true for items in post-processing, including entries stored with a null value.
     */
    public static boolean isDownloadingKey(String transferKey) {
        return downloadingTransfers.containsKey(transferKey);
    }

    /*
     * Open the book and reset its reading progress, then close it.
     */
    private void resetBookProgress( String bookPath ) {

        Book userBook = null;
        try {
            // The book is opened only to reset its progress through PeriodicalsUtil.bB, and is
            // always closed afterwards.
            userBook = readerSdk.getContentSDK().openBookForCustomer( bookPath, null );
            PeriodicalsUtil.resetLastPageRead( userBook );
        } catch ( BookException be ) {
            LOG.error("Open Book failed, LPR did not get reset.", be );
        } finally {
            if ( userBook != null )
                try {
                    userBook.close();
                } catch ( IOException e ) {
                    LOG.error("Close Book failed.", e );
                }
        }
    }

    private boolean postProcess() {

        if (Log.beF()) {
            LOG.logInfo(HANDLE_MSG, new String[] { "postProcessing", todoId, todoTopic }, null);
        }
        LOG.info("postProcessing");
        Profiler profiler = new Profiler("ContentToDoHandler::PostProcessing");
        // The transfer's path is read as the temporary download location. The pending removal
        // check comes first, so that a file removed mid-download is deleted, not installed.
        File pendingFile = new File(currentTransfer.getPath());
        String tKey = currentTransfer.cQa();

        // Removal of this item has been requested
        if (itemsToRemove.containsKey(tKey)) {
            if (pendingFile == null || !pendingFile.exists() ) {
                if (Log.beF()) {
                    LOG.logInfo(REMOVAL_FAILED_MSG, new String[] { "CannotFindFile", (currentToDoItem != null ? currentToDoItem.getId() : null), cdeKey, cdeType }, 
                            "Failed to delete File during REMOVE request.");
                }
                LOG.error("Failed to delete File during REMOVE request.");
            }
            boolean success = removeContent(pendingFile, title,
                    cdeKey, cdeType, tKey, currentToDoItem);
            profiler.dump("after removal done");
            return success;
        }

        // Mark that item has advanced to post processing
        downloadingTransfers.put(tKey, null);

        // Listen for catalog updates -- used to report status to server
        catalogService.a(this);
        profiler.dump("added catalog change lisnener");
        int responseCode = currentTransfer.getResponseCode();
        // Handle content not modified
        if (responseCode != 200 && responseCode != 206) {

            if ( Log.beF() )
                LOG.logInfo(HANDLE_MSG, new String[] { "success", todoId, todoTopic }, "Content not modified");
            LOG.info("Content not modified");

            // Acknowledge the transfer
            if (!transferService.j(transferService.rC(currentTransfer.getId()))) {

                // ackRetryCount is shared by all acknowledgement steps and never reset here.
                // Post-increment allows MAX_ACK_RETRIES (4) re-sends before failure is reported.
                if (ackRetryCount++ < MAX_ACK_RETRIES) {
                    // send the ack again;
                    transferService.l(currentTransfer);
                } else {
                    if ( Log.beF() )
                        LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "acknowledgeTransferFailed", todoId, todoTopic }, null);
                    LOG.info("acknowledgeTransferFailed");
                    if (currentToDoItem != null)
                        reportStatus(currentToDoItem, 201,
                                "acknowledgeTransferFailed");
                }
                // clean up the catalog listener
                catalogService.b(this);
                downloadingTransfers.remove(tKey);
                profiler.dump("remove transfer from queue since transfer manager fails to acknowledge the transfer");
                return false;
            }

            if (currentToDoItem != null) {
                // Report the status
                reportStatus(currentToDoItem, DUPLICATE_STATUS, "contentNotModified");
            }

            downloadingTransfers.remove(tKey);
            // clean up the catalog listener
            catalogService.b(this);
            profiler.dump("remove catalog change listener, and remove transfer from queue");
            return true;
        }

        // Handle content modifications
        String mimeType = findHeader(currentTransfer.aCE(),
                HEADER_CONTENT_TYPE);

        profiler.dump("after getHeaderField()");
        // Abort no mime type returned
        if (mimeType == null) {
            if ( Log.beF() )
                LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "failedWith200ok", todoId, todoTopic }, "Failed with 200 OK");
            LOG.info("Failed with 200 OK");
            // Cancel the transfer
            if (!transferService.k(transferService.rC(currentTransfer.getId()))) {
                if (ackRetryCount++ < MAX_ACK_RETRIES) {
                    // send the ack again;
                    transferService.l(currentTransfer);
                    // clean up catalog listener
                    catalogService.b(this);

                    // remove the tKey from downloadingTransfers so that
                    // when ack gets received, it will start a new transfer
                    downloadingTransfers.remove(tKey);
                    profiler.dump("mimeType is null and we exceed max ack retries, thus remove transfer from queue");

                    return false;
                } else {
                    if ( Log.beF() )
                        LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "cancelTransferFailed", todoId, todoTopic }, null);
                    LOG.info("cancelTransferFailed");

                    // send failed logs if cancel transfer after max
                    // number of retries...
                    if (currentToDoItem != null)
                        reportStatus(currentToDoItem, 201, "acknowledgeTransferFailed");
                }
            } else {
                if (currentToDoItem != null) {
                    reportStatus(currentToDoItem, DUPLICATE_STATUS, "contentNotModified");
                }
            }
            // clean up temp file
            removeContent(pendingFile, title, cdeKey, cdeType, tKey, currentToDoItem);
            // clean up the catalog listener
            catalogService.b(this);
            downloadingTransfers.remove(tKey);

            profiler.dump("mimeType is null and thus remove transfer from queue");
            return false;
        }

        // Determine the content extension from the mime type
        String extension = applicationRegistry.getExtension(mimeType);
        profiler.dump("after getExtension");
        // Use default content type (Book) if was not found.
        if (extension == null || extension.trim().length() == 0) {
            LOG.a(UNKNOWN_EXTENSION_MSG, new String[] { mimeType }, "Unable to determine content extension");
            extension = EXT_EBOOK;
        }
        // Periodicals use their own extension
        if(cdeType.equals(TYPE_FEED) || cdeType.equals(TYPE_NWPR) || cdeType.equals(TYPE_MAGZ) ) {
            extension = EXT_PERIODICAL;
        }
        // Complete the ack
        boolean acknowledged = transferService.j(currentTransfer);
        profiler.dump("after acknowledge TM");
        if (!acknowledged) {

            if (ackRetryCount++ < MAX_ACK_RETRIES) {
                transferService.l(currentTransfer);
            } else {
                if ( Log.beF() )
                    LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "acknowledgeTransferFailed", todoId, todoTopic }, null);
                LOG.info("acknowledgeTransferFailed");
                if (currentToDoItem != null)
                    reportStatus(currentToDoItem, 201, "acknowledgeTransferFailed");
            }
            downloadingTransfers.remove(tKey);
            catalogService.b(this);
            profiler.dump("TM is not acknowledged. remove listener and remove transfer from queue");
            return false;
        }

        // Build the path.
        String dstPath = buildContentPath(title, cdeKey, cdeType, extension);

        profiler.dump("after generate final file name");

        // The download is first placed inside the sidecar directory of its final path.
        // replaceContent later moves it to dstPath, so the old file stays in place while a book is
        // open.
        String dstFile = FileNameGenerator.a(SidecarFileUtil.getSidecarDirectory(new File(dstPath)), title, cdeKey, cdeType, extension);
        profiler.dump("after generate file name");
        // Move the downloaded file to its destination.
        File downloadedFile = new File(dstFile);
        boolean renamed = pendingFile.renameTo(downloadedFile);
        profiler.dump("after rename");
        if (!renamed) {
            if ( Log.beF() )
                LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "renameContentFailed", todoId, todoTopic }, null);
            LOG.error("renameContentFailed");
            // If the move fails, the temporary file is deleted and status 200 is reported.
            if (!pendingFile.delete())
                LOG.logWarning(UNABLE_DELETE_MSG, null, "Failed deleting downloaded file");
            catalogService.b(this);
            downloadingTransfers.remove(tKey);
            if (currentToDoItem != null) {
                reportStatus(currentToDoItem, 200, "Unable to rename file on disk");
            }
            profiler.dump("remove from queue because rename is not successful");
            return false;
        }
        // A patcher might not be found for the mime type
        Patcher patcher = PatcherService.forMimeType(mimeType);
        profiler.dump("after get patcher");
        if ( patcher != null ) {

            // Items might already have been replaced meanwhile, so need to check
            CatalogEntry entry = lookupCatalogEntry( cdeKey, cdeType, guid, false); 
            profiler.dump("after get catalog entry");
            // Check for duplication again before proceeding
            if (entry != null && TYPE_FEED.equals(cdeType) && currentToDoItem != null && isStaleRequest(currentToDoItem, entry)) {

                // No longer need the temp file
                if (!downloadedFile.delete())
                    LOG.logWarning(UNABLE_DELETE_MSG, null, "Failed deleting downloaded file");
                
                reportStatus(currentToDoItem, DUPLICATE_STATUS, "duplicateBlogRequest");
                catalogService.b(this);
                downloadingTransfers.remove(tKey);
                return true;

            }

            // Try to apply the patch
            String blogPathToPatch = entry != null ? entry.getLocation() : null;
            // The patch target is the current catalog location, or null when no entry exists.
            // Otherwise the patch is applied to dstFile.
            if (!patcher.applyPatch(blogPathToPatch, dstFile, cdeKey)) {
                File tmpFile = downloadedFile;
                if ((tmpFile != null) && tmpFile.exists()) {
                    if(!tmpFile.delete())
                        LOG.logWarning(UNABLE_DELETE_MSG, null, "Failed deleting downloaded file");
                }
                catalogService.b(this);
                downloadingTransfers.remove(tKey);

                profiler.dump("remove from queue because patch failed");
                // Fetch whole book.
                if ( Log.beF() )
                    LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "patchFailed", todoId, todoTopic }, "Requesting download of full blog");
                LOG.error("Requesting download of full blog");

                // Go with original downloading path, unable to patch
                boolean response = startDownload(currentToDoItem, cdeKey, cdeType, guid, null, DEFAULT_PRIORITY, title, false, false, false, currentTransfer.cpk(), null, entry);
                profiler.dump("after handle download item");
                return response;
            }

        }
        // Content is treated as ready; a failed sidecar download is only logged
        boolean movedSidecar = true;
        boolean hasSidecar = hasHeaderFlag(currentTransfer.aCE(), HEADER_HINT_SIDECAR);

        profiler.dump("after get header field boolean");
        if (hasSidecar) {
            // sidecarDownloaded is later passed to setNewTag as "hasLpr". A downloaded sidecar
            // therefore suppresses the NEW tag and triggers the progress update.
            sidecarDownloaded = true;
            AnnotationSidecarDownloadCompleteHandler sidecarHandler = new AnnotationSidecarDownloadCompleteHandler(false);
            SidecarDownloadCompleteHandler.SidecarDownloadEvent sidecarDownloadEvent = new SidecarDownloadCompleteHandler.SidecarDownloadEvent(sidecarHandler, dstPath, false, cdeKey, cdeType, null, null);
            profiler.dump("after created SidecarDownloadEvent");
            boolean sidecarResult = downloadSidecar(sidecarDownloadEvent, dstFile);
            profiler.dump("after download Sidecar");

            if (!sidecarResult) {
                if ( Log.beF() )
                    LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "sidecarDownloadFailed", todoId, todoTopic }, "Failed downloading required sidecar");
                LOG.error("Failed downloading required sidecar");
            }
        }

        readerSdk.getContentSDK().fy(dstFile);

        profiler.dump("after cache book on download");

        // Recreate the pendingFile since it may have been modified
        pendingFile = new File(dstFile);
        File targetFile = new File(dstPath);

        // Removal is checked again because a removal request can arrive during patching or the
        // sidecar download.
        if (itemsToRemove.containsKey(tKey)) {
            if (pendingFile == null || !pendingFile.exists() ) {
                if (Log.beF()) {
                    LOG.logInfo(REMOVAL_FAILED_MSG, new String[] { "CannotFindFile", (currentToDoItem != null ? currentToDoItem.getId() : null), cdeKey, cdeType }, 
                            "Failed to delete File during REMOVE request.");
                }
                LOG.error("Failed to delete File during REMOVE request.");
            }
            catalogService.b(this);
            downloadingTransfers.remove(tKey);
            return removeContent(pendingFile, title, cdeKey, cdeType, tKey, currentToDoItem);
        }
        profiler.dump("after double check whether the temp files should be removed");

        // While both fields are set, finishPostProcessing keeps waiting. replaceContent clears
        // them once the file is in place.
        this.pendingFile = pendingFile;
        this.targetFile = targetFile;
        this.contentReady = movedSidecar;
        boolean success = replaceContent();
        profiler.dump("after handle content replacing");
        // Report successful receipt of new content
        Map eventParams = new HashMap();

        eventParams.put("service", transferService);
        eventParams.put("transfer", currentTransfer);
        eventParams.put("path", dstPath);

        readerSdk.a(ReaderEvent.duQ, eventParams);

        profiler.dump("after post event of PostProcessDownload");

        // Metrics start
        long downloadEndTime = System.currentTimeMillis();
        
        // Get the File format to send to metrics
        int fileFormat = readerSdk.getControllerForPath(dstPath).getBookType();
        
        // Compose a map for all metrics related data.
        Map metricsData = new HashMap();
        
        // Add the asin.
        metricsData.put("Asin", cdeKey);
        
        // Add the CDE Type.
        metricsData.put("CDEType", cdeType);
        
        // Add the Start Time of Download.
        metricsData.put("DownloadStartTime", Long.toString(downloadStartTime));
        
        // Add the End Time of Download.
        metricsData.put("DownloadEndTime", Long.toString(downloadEndTime));
        
        // Add the File Format.
        metricsData.put("FileFormat", DeviceMetricsCapture.getBookFormat(fileFormat));
        
        // Add the total size of Download
        metricsData.put("BookSize", Long.toString(currentTransfer.MG()));
        
        // Cache assetID
        if (ReaderUtils.getAssetIdFromPath(dstPath, readerSdk) != null) {
            metricsData.put("AssetID", ReaderUtils.getAssetIdFromPath(dstPath, readerSdk));
        }
        
        ReaderSDKImpl impl = (ReaderSDKImpl) readerSdk;
        impl.getEventManager().a(metricsData, currentTransfer);
        
        PerfMetricsCollector.getInstance().a(1, DeviceMetricsCapture.getBookFormat(fileFormat), metricsData);
        
        // Metrics end
        
        return success;
    }

    private void recordTransferStats(TransferStatus transferStatus) {

        // Compose a map for all metrics related data.
        Map metricsData = new HashMap();

        // Add the asin.
        metricsData.put("Asin", cdeKey);

        // Add the CDE Type.
        metricsData.put("CDEType", cdeType);

        // Add the Start Time of Download.
        metricsData.put("DownloadStartTime", Long.toString(downloadStartTime));

        // Add the End Time of Download.
        metricsData.put("DownloadEndTime", Long.toString(System.currentTimeMillis()));

        // Add the Transfer Status.
        metricsData.put("ContDownloadTransferStatus", Integer.toString(transferStatus.getStatus()));

        // Add the HTTP Response Code.
        metricsData.put("ContDownloadHTTPResponseCode", Integer.toString(transferStatus.getResponseCode()));

        // Add the total size of Download
        metricsData.put("TotalBytesTransfered", Long.toString(transferStatus.MG()));

        ReaderSDKImpl impl = (ReaderSDKImpl) readerSdk;
        impl.getEventManager().a(metricsData, currentTransfer);

    }

    /**
     * Replace the original file with a downloaded temp file. If no original file
     * exists, rename the temp file as the original file. If the original file
     * is open for reading, defer switching files. If target path is not the same
     * as the original path, delete the original path before renaming.
     */
    private synchronized boolean replaceContent() {
        if ((pendingFile == null) || (targetFile == null))
            return false;

        CatalogEntry item = lookupCatalogEntry( cdeKey, cdeType, null, false);
        if (item != null && item.getOwnershipType() != 4) {
            Book curBook = readerSdk.getCurrentBook();
            // The replacement is deferred only when the open book is this item's current location,
            // and only when no deferred replacement is already running.
            if ((deferredBook == null)
                    && (curBook != null)
                    && (curBook.getPath() != null)
                    && (curBook.getPath().equals(item.getLocation()))) {
                // Previous file is open: defer switching books
                readerSdk.getRegistry().a(this);
                curBook = readerSdk.getCurrentBook();
                if ((curBook != null) && ((curBook.getPath() == null) || (curBook.getPath().equals(item.getLocation())))) {
                    if ( Log.beF() )
                        LOG.logInfo(WAITING_CLOSE_MSG, new String[] { cdeKey, cdeType }, "Book currently open for reading, not replacing content until closed.");
                    LOG.info("Book currently open for reading, not replacing content until closed.");
                    return true;
                }
                // switch already happened
                readerSdk.getRegistry().unregister(this);
                return replaceContent();
            }
            // Previous file is not opened
            deferredBook = null;

            // When the new path differs from the old location, the old file is deleted first. A
            // failed delete is only logged.
            if (!targetFile.getAbsolutePath().equals(item.getLocation()) && item.getLocation()!=null && !(new File(item.getLocation()).delete()))
                LOG.a(UNABLE_DELETE_MSG, null, "Unable to delete existing content");
        }

        // Try to rename destination
        if (!pendingFile.renameTo(targetFile)) {
            LOG.logWarning(HANDLE_FAILED_MSG, new String[]{ "renameContentFailed", todoId, todoTopic }, null);

            String exceptionDetail = null;

            // Try a copy instead (slower because additional file copy)
            boolean success = true;
            try {
                FileSystemUtil.copyFile(pendingFile.getAbsolutePath(), targetFile.getAbsolutePath());
            } catch (IOException e) {
                success = false;
                exceptionDetail = e.getMessage();
            }

            // For EBOK and EBSP, a file at the derived path next to the target is deleted, whether
            // or not the copy succeeded.
            if (TYPE_EBOK.equals(cdeType) || TYPE_EBSP.equals(cdeType)) {
                File file = new File(FileNameGenerator.getSidecarPath(targetFile.getAbsolutePath()));
                if (file != null && file.exists()) {
                    file.delete();
                }
            }

            if (success == false) {

                if ( Log.beF() )
                    LOG.logInfo(HANDLE_FAILED_MSG, new String[]{ "copyContentFailed", todoId, todoTopic }, exceptionDetail);
                LOG.error("copyContentFailed");

                catalogService.b(this);
                downloadingTransfers.remove(currentTransfer.cQa());
                if (!pendingFile.delete())
                    LOG.logWarning(UNABLE_DELETE_MSG, null, "Failed deleting downloaded file");
                if (currentToDoItem != null) {
                    reportStatus( currentToDoItem, 200, "Unable to rename file on disk");
                }

                pendingFile = null;
                targetFile = null;
                return false;
            } else {
                if (!pendingFile.delete()) {
                    if ( Log.beF() )
                        LOG.logInfo(HANDLE_FAILED_MSG, new String[]{ "deleteContentFailed", todoId, todoTopic }, null);
                    LOG.warning("deleteContentFailed");
                }
            }
        }

        // Cover art is fetched synchronously only when the download was forced, and never for
        // PSNL.
        if (forced && !TYPE_PSNL.equals(cdeType)) {
            // Update the cover art in a synchronous fashion
            CoverArtService coverService = (CoverArtService) readerSdk.getService(CoverArtService.class);
            if (coverService != null) {
                coverService.a(cdeKey, cdeType, null, true, false);
            } else {
                LOG.logWarning(INIT_FAILED_MSG, new String[] { "coverArtServiceNotLoaded" }, "CoverArtService not loaded");
            }
        }

        // Metadata is read from the final file before metaDataFetched is set. finishPostProcessing
        // compares this metadata with the catalog entry.
        metaData = readMetaData(targetFile.getAbsolutePath());
        metaDataFetched = true;
        // release the obj refs.
        pendingFile = null;
        File targetFileLocal = targetFile;
        targetFile = null;
        if (Log.beF()) {
            LOG.debug("Metadata obtained is :"+metaData);
        }

        // RFF content cannot be kept when the network is not available.
        if (metaData != null && metaData.ownershipType == 4
                && !readerSdk.getUiSettings().isEnabled()) {
            catalogService.b(this);
            downloadingTransfers.remove(currentTransfer.cQa());
            
            if (!removeContent(targetFileLocal, title, cdeKey, cdeType, currentTransfer.cQa(), null)) {
                LOG.logWarning(UNABLE_DELETE_MSG, null, "Failed deleting RFF file");
            }
            
            if (currentToDoItem != null) {
                reportStatus( currentToDoItem, 3, "RFFNetworkUnavailable" );
            }
            return false;
        }

        // Reset reading progress of blogs
        if (contentReady && cdeType.equals(TYPE_FEED)) {
            resetBookProgress(targetFileLocal.getPath());
        }

        // Report to the server based on whether the content is ready.
        if (currentToDoItem != null) {
            if (contentReady) {
                reportStatus(currentToDoItem, 1, "success");
            } else {
                catalogService.b(this);
                reportStatus(currentToDoItem, 200, "SidecarDownloadFailed");
            }
        }

        // Wait for the file to be catalogued before reporting success
        if (finishPostProcessing()) {
            if ( Log.beF() )
                LOG.logInfo(HANDLE_MSG, new String[] { "success", todoId, todoTopic }, "Successfully downloaded content to device");    
            LOG.info("Successfully downloaded content to device");   
        } else {
            if ( Log.beF() )
                LOG.logInfo(HANDLE_MSG, new String[] { "success", todoId, todoTopic }, "Successfully downloaded content to device. Waiting for catalog update to mark completion.");
            LOG.info("Successfully downloaded content to device. Waiting for catalog update to mark completion.");
        }

        if (contentReady) {
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.todo.handler.resources.ContentToDoHandlerResources");
            ChromeHeaderBar chromeBar = (ChromeHeaderBar) readerSdk.getService(ChromeHeaderBar.class);
            if (chromeBar == null) {
                LOG.a(Log.fBt, new String[] { "ChromeTitleBar" }, "ChromeBar is null");
            } else {
                try {
                    chromeBar.a(TAG_CONTENT_HANDLER, CHROME_TIMEOUT_MS, 0, resources.getString("content.downloaded.message"));
                } catch (ChromeException e) {
                    LOG.a(Log.fBr, null, e.getMessage());
                }
            }
        }

        return contentReady;
    }

    /**
     * Extract metadata for the given path if present
     * 
     */
    private MetaDataHolder readMetaData(String filePath) {
        if (filePath == null) {
            return null;
        }
        String cdeKey = null;
        String cdeType = null;
        String guid = null;
        String version = null;
        // Ownership type 0 is used when the book cannot be opened or has no metadata.
        int ownershipType = 0;

        Book userBook = null;
        try {
            userBook = readerSdk.getContentSDK().openBookForCustomer(filePath, null);
            if (userBook != null) {
                BookMetadata md = userBook.getMetadata();
                if (md != null) {
                    version = Integer.toString(md.getVersion());
                    cdeKey = md.getCdeKey();
                    cdeType = md.getCdeType();
                    guid = md.getGUID();
                    ownershipType = md.getOwnershipType();
                }
            }
            // Missing key or type falls back to the handler's current values, so the comparison in
            // finishPostProcessing can still match.
            if (cdeKey == null) {
                cdeKey = this.cdeKey;
            }
            if (cdeType == null) {
                cdeType = this.cdeType;
            }
        } catch (BookException e) {
            LOG.warning("Exception when opening the book", e);
        } finally {
            if (userBook != null) {
                try {
                    userBook.close();
                } catch (IOException e) {
                    LOG.warning("Failed to close the book after obtaining metadata", e);
                }

            }
        }
        return new MetaDataHolder(cdeKey, cdeType, guid, version, filePath, ownershipType);
    }

    /*
     * Called when the book that blocked the content replacement was closed.
     */
    public void handleDeferredBook(final Book book, boolean aboutToBeOpened) {
        // Replace the content in a background thread.
        ThreadPool.getInstance().execute(new Runnable() {
           @Override
           public void run() {
                   // deferredBook is set so that replaceContent does not defer again for the book
                   // that was just closed.
                   deferredBook = book;
                   replaceContent();
               }
           }, "Handle deferred download");
        // This close handler is done once the replacement is queued: it asks to be removed.
        readerSdk.getEventManager().setCloseHandled(true);
    }

    public void catalogChanged(CatalogChangeEvent event) {
        // We are not worried about change in metadata
        if( event.bye() == CatalogChangeEvent.Change.gIY) {
            return;
        }
        this.finishPostProcessing();
    }

    /**
     * Catalog has updated -- complete post processing of the transfer
     */
    private synchronized boolean finishPostProcessing() {

        // transfer has been removed, no need to listen anymore.
        if (!downloadingTransfers.containsKey(currentTransfer.cQa())) {
            return true;
        }

        // postProcess is still running, continue to listen.
        if (pendingFile != null && targetFile != null) {
            return false;
        }

        // metadata not yet available, continue to listen.
        if (!metaDataFetched) {
            return false;
        }

        final CatalogEntry item = lookupCatalogEntry( cdeKey, cdeType, guid, false);
        // no catalog entry found, continue to listen.
        if (item == null) {
            return false;
        }

        MetaDataHolder m = new MetaDataHolder(item);
        // Comparison logic differs for PDOC. Do null check
        if (!TYPE_PDOC.equals(cdeType) && metaData != null && (!metaData.equals(m))) {
            if ( Log.beF() )
                LOG.info("Not removing the listener since metadata does not match");
            return false;
        }

        if(cdeType.equals(TYPE_NWPR) || cdeType.equals(TYPE_MAGZ) ) {

            try {
                // NWPR and MAGZ run PeriodicalsUtil.a on the catalog item. A false result is
                // logged at info level only, and an exception is logged without stopping
                // completion.
                if ((!(item instanceof CatalogItem) || !PeriodicalsUtil.a(catalogService, (CatalogItem)item)) && Log.beF()) {
                    LOG.logInfo(PURGE_ERROR_MSG, new String[] { cdeKey, cdeType }, null);
                }
                LOG.error("PURGE_FAILED");
            } catch (Exception e) {
                if ( Log.beF() )
                    LOG.logCritical(PURGE_ERROR_MSG, new String[] { cdeKey, cdeType }, null, e);
                LOG.error("tryAndSetItemCompleted()", e);
            }
        }
        // The key is removed and the listener detached before the follow-up work, so a later
        // catalog event returns early.
        downloadingTransfers.remove(currentTransfer.cQa());
        catalogService.b(this);

        handleSampleSwitch(item.getLocation());

        // Set new tag for the catalog item
        setNewTag(item, sidecarDownloaded);

        // Only EBSP, EBOK and PDOC items with a downloaded sidecar get their progress updated, on
        // a pool thread, because updateProgress opens the book.
        if ((TYPE_EBSP.equals(cdeType) || TYPE_EBOK.equals(cdeType) || TYPE_PDOC.equals(cdeType)) && sidecarDownloaded) {
            // LPR exists, update home screen progress dots
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    updateProgress(item, item.getLocation(), sourceId);
                }
            }, PROGRESS_UPDATE_THREAD_NAME);
        }

        // If we found any removal requests pending delete post processed file
        if (itemsToRemove.containsKey(currentTransfer.cQa())) {
            File file = new File(item.getLocation());
            if (file == null || !file.exists() ) {
                // Failure is returned when file cannot be found
                if (Log.beF())
                    LOG.logInfo(REMOVAL_FAILED_MSG, new String[] { "CannotFindFile", (currentToDoItem != null ? currentToDoItem.getId() : null), cdeKey, cdeType }, 
                            "Failed to delete File during REMOVE request.");
                LOG.error("Failed to delete File during REMOVE request.");
            }
            removeContent(file, title, cdeKey, cdeType, currentTransfer.cQa(), currentToDoItem);
        }

        if ( Log.beF() )
            LOG.logInfo(EXTRACTION_COMPLETED_MSG, new String[] { cdeKey, cdeType }, "Removed from postProcessingTransfers");
        LOG.info("Removed from postProcessingTransfers");
        return true;
    }

    /**
     * Switch the currently open book to the new content if necessary
     */
    public void handleSampleSwitch(String filePath) {

        Book currentlyOpenBook = readerSdk.getCurrentBook();
        // When the open book's path equals the new file, a listener reopens the book on the next
        // page turn or position change.
        if (currentlyOpenBook != null && currentlyOpenBook.getPath() != null && currentlyOpenBook.getPath().equals(filePath)) {
            new PageSwitchListener(filePath);
        }

        if (TYPE_EBOK.equals(cdeType)) {
            // The full book has been downloaded, check for pending switches
            if (currentlyOpenBook != null && currentlyOpenBook.getMetadata().isSample() && cdeKey.equals(currentlyOpenBook.getMetadata().getCdeKey())) {
                SampleToFullBookSwitch.switchToFullBook(readerSdk, filePath, cdeKey);
            } else  if (SampleToFullBookSwitch.hasPendingSwitch(readerSdk, filePath, cdeKey)) {
                SampleToFullBookSwitch.switchToFullBook(readerSdk, filePath, cdeKey);
            }
        }
    }
    
    /** 
     * Set the NEW tag for this cat entry if there was no progress associated with
     * this item before, i.e. no LPR.  If its not sample and doesnt have an 
     * existing lpr, the item must be a newly downloaded item. 
     */
    protected void setNewTag(CatalogEntry item, boolean hasLpr) {
        if(item == null) {
            LOG.error("Catalog entry cannot be null when attempting to set NEW tag");
            return;
        }
        MutableItem mutableItem = catalogService.getMutableItem(item.getUUID());
        if(mutableItem == null) {
            if ( Log.beF() )
                LOG.debug("Mutable item could not be created to set NEW tag. cdeKey: " + item.getCdeKey());
            LOG.info("Mutable item could not be created to set NEW tag. ");
            return;
        }

        // EBSP entries never get the NEW tag.
        if(TYPE_EBSP.equals(item.getEntryType())) {
            if ( Log.beF() )
                LOG.logInfo(LoggingConstants.bgL, new String[]{item.getCdeKey(),item.getEntryType()}, "Book is sample, not setting NEW TAG");
            LOG.info("Book is sample, not setting NEW TAG");
            return;
        }

        // Set the NEW tag for books without LPR
        if(!hasLpr) {
            if ( Log.beF() )
                LOG.logInfo(LoggingConstants.bgL, new String[]{item.getCdeKey(),item.getEntryType()}, "No LPR, setting NEW tag visible in home");
            LOG.info("No LPR, setting NEW tag visible in home");
            // Get existing tags and add "NEW" if its not there
            List displayTags = (List) item.getProperty("displayTags");
            if (displayTags == null) {
                // Create tag set with initial size of 1
                displayTags = new ArrayList(1);
            } else if (displayTags.contains("NEW")) {
                if ( Log.beF() )
                    LOG.logInfo(LoggingConstants.bgL, new String[]{item.getCdeKey(),item.getEntryType()}, "No LPR, but NEW tag already exists in db");
                LOG.info("No LPR, but NEW tag already exists in db");
                return;
            }
            // Set the NEW tag on the catalog item
            displayTags.add("NEW");
            mutableItem.setProperty("displayTags", displayTags);

            // Persist changes to the catalog
            ContentCatalogLprUtils.endCatalogTransaction(readerSdk, catalogService, mutableItem);
        } else {
            if ( Log.beF() )
                LOG.logInfo(LoggingConstants.bgL, new String[]{item.getCdeKey(),item.getEntryType()}, "Book has existing LPR, not setting NEW tag to be visible");
            LOG.info("Book has existing LPR, not setting NEW tag to be visible");
        }
    }

    /** Update reading progress of the given book in the CC. Must be called from a
     *  non-UI thread.
     *  
     *  @param item ContentCatalogEntry we are updating
     *  @param bookPath Book path we are updating from
     */
    private void updateProgress(CatalogEntry item, String bookPath, String sourceId) {
        
        if (bookPath == null || item == null) {
            LOG.a(LoggingConstants.bgM, new String[]{null, null}, "Bookpath or catalog entry null");
            return;
        }

        MutableItem mutableItem = catalogService.getMutableItem(item.getUUID());
        if(mutableItem == null) {
            if ( Log.beF() )
                LOG.logInfo(LoggingConstants.bgM, new String[]{item.getCdeKey(),item.getEntryType()}, "Could not get mutable item to update progress, returning");
            LOG.warning("Could not get mutable item to update progress, returning");
            return;
        }
        
        Book book = null;
        try {
            book = readerSdk.getContentSDK().openBookForCustomer( bookPath, sourceId );
            if (book != null) {
                LastPageRead currentLpr = book.getLastPageRead(true);
                if (currentLpr != null) {
                    if ( Log.beF() )
                        LOG.logInfo(LoggingConstants.bgM, new String[]{item.getCdeKey(),item.getEntryType()}, "Existing LPR found, updating progress in db");
                    LOG.info("Existing LPR found, updating progress in db");
                    // LPR exists; set percent finished:
                    float percentFinished = (float) currentLpr.getLPRPosition().avF() * 100.0F;
                    LOG.logInfo(LoggingConstants.bgM, new String[]{item.getCdeKey(),item.getEntryType()}, "Percent complete = " + percentFinished);
                    mutableItem.setPercentFinished(percentFinished);
                    
                    /* The book has been read, so the NEW tag should no longer show up in home */
                    if (item != null) {
                        List displayTags = (List) item.getProperty("displayTags");
                        if (displayTags != null && displayTags.size() != 0) {
                            // remove "NEW" string and update the mutable item.
                            if (displayTags.remove("NEW")) {
                                mutableItem.setProperty("displayTags", displayTags);
                            }
                        }
                    }
                }
            } else {
                if ( Log.beF() )
                    LOG.logInfo(LoggingConstants.bgM, new String[]{item.getCdeKey(),item.getEntryType()}, "Could not open book, returning");
                LOG.warning("Could not open book, returning");
                return;
            }
        } catch(BookException be) {
            if ( Log.beF() )
                LOG.logCritical(BOOK_PATH_FAILED_MSG, new String[]{"BookException", item.getCdeKey(),item.getEntryType()}, null, be);
            LOG.error("updateBookProgressInCC():", be);
        } finally {
            try {
                if (book != null) book.close();
            } catch (IOException e) {
                LOG.logWarning(LoggingConstants.bgG, new String[]{book.getMetadata().getASIN()}, null, e);
                if ( Log.beF() )
                    LOG.logInfo(LoggingConstants.bgI, new String[]{bookPath}, "Book exception when opening book to update progress dots in home");
            }
        }
        // End transaction, which will commit the catalog updates
        ContentCatalogLprUtils.endCatalogTransaction(readerSdk, catalogService, mutableItem);
    }
    
    public boolean downloadSidecar(final SidecarDownloadCompleteHandler.SidecarDownloadEvent event,
            final String tempSidecarFile) {
        return downloadSidecar(event, tempSidecarFile, null);
    }

    public boolean downloadSidecar(final SidecarDownloadCompleteHandler.SidecarDownloadEvent event,
            final String tempSidecarFile, String priorityKey) {
        // Sidecars for which event.Rb() is true use ANNOTATION_PRIORITY (1100), and all others use
        // LOW_PRIORITY (200).
        int priority = (event.Rb() ? ANNOTATION_PRIORITY : LOW_PRIORITY);
        return downloadSidecar(event, tempSidecarFile, priorityKey, priority, null);
    }

    public boolean downloadSidecar(final SidecarDownloadCompleteHandler.SidecarDownloadEvent event, final String tempSidecarFile, String priorityKey, int priority, List excludedTransportList) {

        // Verify event data
        if (event == null || event.getCdeKey() == null || event.getCdeType() == null || event.EJ() == null ) {
            throw new NullPointerException("Path, CDE key, and CDE type may not be null");
        }

        if ( Log.beF() )
            LOG.debug("Downloading Sidecar: " + event);

        // Get the ToDo item that may have initiated the sidecar request
        ToDoItem todoItem = (ToDoItem) event.awM();

        // Build the URL if no URL was specified.
        if (event.dW() == null) {
            Book book = null;
            String bookPath = null;
            String cdeKey = event.getCdeKey();
            String cdeType = event.getCdeType();

            if (tempSidecarFile != null)
                bookPath = tempSidecarFile;
            else
                bookPath = event.EJ();
            String guid;
            try {
                // Open the specified file.
                book = readerSdk.getContentSDK().openBookForCustomer(bookPath, null);
                // Obtain GUID metadata attribute which is not guaranteed at 
                // time of event creation
                guid = book.getMetadata().getGUID();
            } catch (BookException be) {

                if ( Log.beF() )
                    LOG.logWarning(BOOK_PATH_FAILED_MSG, new String[]{"OpenBookFailed", cdeKey, cdeType }, "Open book failed", be);
                LOG.error("Open book failed", be);

                //Report status if this was created from a ToDo message
                if ( event.Rb()  && todoItem != null) {
                    reportStatus(todoItem, 201, event.getCdeType() + "GuidRetrievalFailureOnOpen");
                }
                return false;
            } finally {
                if (book != null)
                    try {
                        book.close();
                    } catch (IOException e) {
                        LOG.warning("Failed to close the book after retrieving GUID", e);
                    }
            }

            // Create HashMap with parameters for legacy sidecar URL
            Map parameters = new HashMap(3);
            parameters.put(KEY_KEY, cdeKey);
            parameters.put(KEY_TYPE, cdeType);
            parameters.put(KEY_GUID, guid);
            // Device TZ offset value in minutes
            parameters.put("device_lto", Long.toString(TimeZone.getDefault().getOffset(System.currentTimeMillis())/60000L));

            SystemServices systemServices = (SystemServices) readerSdk.getService(SystemServices.class);
            URLBuilder urlBuilder = systemServices.getURLBuilder();
            URL sidecarUrl = urlBuilder.getUrl(CMD_GET_SIDECAR, parameters);

            if (sidecarUrl == null) {
                if ( Log.beF() )
                    LOG.logInfo(BUILD_URL_FAILED_MSG, new String[]{cdeKey, cdeType, guid}, "URLBuilder returned null URL");
                LOG.error("URLBuilder returned null URL");
                
                //Report status if this was created from a ToDo message
                if ( event.Rb()  && todoItem != null) {
                    if ( Log.beF() )
                        LOG.logInfo(HANDLE_FAILED_MSG, new String[]{"URLCreationFailed", todoItem.getId(), todoItem.aAO()}, "URL creation failed causing download failure");
                    LOG.error("URL creation failed causing download failure");
                    reportStatus(todoItem, 201, event.getCdeType() + "UrlCreationFailure");
                }
                return false;
            }
            event.mf(sidecarUrl.toExternalForm());
            // Populate event with GUID
            event.me(guid);
        }
        // Determine the temporary sidecar file
        final String tmpFilePath;
        // The temporary name is the base name or folder, ".tmp", a counter value and the CDE type.
        // For example, a folder "X" with counter 7 and type EBOK gives "X.tmp7_EBOK".
        if (StringUtil.pU(event.QW())) {
            StringBuffer buf = new StringBuffer(FileNameUtil.getBasename(new File(event.EJ())));
            buf.append(".tmp").append(nextTransferId()).append('_').append(event.getCdeType());
            tmpFilePath = buf.toString();
        } else {
            StringBuffer buf = new StringBuffer(event.QW());
            buf.append(".tmp").append(nextTransferId()).append('_').append(event.getCdeType());
            tmpFilePath = buf.toString();
        }
        event.mc(tmpFilePath);

        // Get headers
        Map headers = new HashMap();
        if (event.awK() != null) {
            headers.putAll(event.awK());
        }

        // Add the app ID header to identify the source of the transfer
        headers.put("x-kn-appID", APP_ID_VALUE);
        boolean downloadSuccess;
        // Start the transfer
        if (event.Rb()) {
            // Annotation sidecar is asynchronous
            SidecarTransferListener transfer = new SidecarTransferListener(event);
            TransferDownloadRequestDesc transferDesc = new TransferDownloadRequestDesc(event.dW(), "tokenAuth",
                    tmpFilePath, priority, priorityKey, headers, excludedTransportList, event.dW(),
                    null, MAX_RETRIES, transfer);
            transferDesc.Qo(ProfileManager.atS().PP());
            downloadSuccess = (transferService.b(transferDesc) != null);
            if (!downloadSuccess && todoItem != null ) {
                reportStatus(todoItem, 200, event.getCdeType() + "UnableToCreateTransfer");
            }
        } else {
            // Local sidecar is synchronous
            BlockingTransferListener transfer = new BlockingTransferListener(2);
            TransferDownloadRequestDesc transferDesc = new TransferDownloadRequestDesc(event.dW(), "tokenAuth",
                    tmpFilePath, priority, priorityKey, headers, excludedTransportList, event.dW(),
                    null, 0, transfer);
            transferDesc.Qo(ProfileManager.atS().PP());
            Transfer sidecarTransfer = transferService.b(transferDesc);
            if (sidecarTransfer == null) {
                LOG.a(SIDECAR_FAILED_MSG, new String[] {"annotation"}, "Unable to create transfer.");
                return false;
            }

            // Wait until transfer is complete, then validate and move
            downloadSuccess = transfer.awaitSuccess();
            if (downloadSuccess) {
                transferService.j(sidecarTransfer);
                event.P(sidecarTransfer.aCE());
                downloadSuccess = moveSidecar(event);
            } else {
                LOG.a(SIDECAR_FAILED_MSG, new String[] {"annotation"}, null);
                transferService.k(sidecarTransfer);
            }
        }

        return downloadSuccess;
    }

    /**
     * Move the sidecar from its temp location to the permanent location. If the
     * sidecar is not associated with the current book version, delete the
     * sidecar. Return true if the sidecar download may be considered successful
     * because it was moved to its final location or discarded as a result of
     * being from a previous version.
     * 
     * @param event details of the sidecar download request
     * @return true if subsequent success reporting is considered appropriate
     */
    private boolean moveSidecar(SidecarDownloadCompleteHandler.SidecarDownloadEvent event) {
        // confirm file version
        if (StringUtil.vI(event.awO())
                && !event.awH().startsWith(ContentUpdateFileUtils.a(false, event.getCdeKey(), event.awO()))) {
            try {
                CatalogEntry item = CatalogEntryFactory.a(catalogService, event.getCdeKey(), new String[] {event.awO()}, null, false);
                if (item != null && event.awI() != null && YJFileUtil.isYjContent(item.getLocation())
                        && !StringUtil.equalsNullSafe(event.awI(), (String) item.getProperty("guid"))) {
                    if ( Log.beF() ) {
                        LOG.debug("Content version changed: " + event);
                    } else {
                        if ( Log.beF() )
                            LOG.debug("Content version changed: cdeKey:" + event.getCdeKey()+ " cdeType:" + event.getCdeType() 
                                    + " guid:" + event.awI());
                        LOG.info("Content version changed:");
                    }
                    FileUtils.delete(event.awH(), false);
                    return true;
                }
            } catch (Exception e) {
                LOG.error("Exception performing sidecar guid checks", e);
                FileUtils.delete(event.awH(), false);
                return false;
            }
        }
        if ( Log.beF() )
            LOG.debug("proceeding to move sidecar to final destn:" + event);
        // Get the content type from the headers
        String mimeType = findHeader(event.awJ(),HEADER_CONTENT_TYPE);
        String extension = applicationRegistry.getExtension(mimeType);

        // Use default content extension if the extension was not found.
        if (extension == null || extension.trim().length() == 0) {
            LOG.a(UNKNOWN_EXTENSION_MSG, new String[]{ mimeType }, "Unable to determine sidecar extension");
            // An unknown sidecar type gets a counter-based extension such as "12sidecar", which
            // keeps names unique.
            extension = nextTransferId() + "sidecar";
        }

        String oldFilename = event.awH();
        StringBuffer newFilename = new StringBuffer();
        String basename;
        if (StringUtil.pU(event.QW())) {
            // Put the sidecar in a folder named after the file
            File bookPath = new File(event.EJ());
            newFilename.append(SidecarFileUtil.getSidecarDirectory(bookPath));

            // Name the sidecar file the same as the book file
            basename = SidecarFileUtil.getBasename(bookPath);
        } else {
            // Put the sidecar in the folder specified
            File file = new File(event.QW());
            newFilename.append(event.QW());

            // Name the sidecar the same as the folder
            basename = SidecarFileUtil.getBasename(file);
        }
        // The final path is "<dir>/<basename>.<extension>". The directory and base name come from
        // the sidecar folder or the book path.
        newFilename.append(File.separatorChar);
        newFilename.append(basename);
        newFilename.append('.');
        newFilename.append(extension);
        event.mc(newFilename.toString());
        File destinationFile = new File(event.awH());

        // Move the sidecar to its permanent location
        File sidecarFile = new File(oldFilename);
        if (!(sidecarFile.renameTo(destinationFile))) {
            if ( Log.beF() ) {
                String cdeKey = (event.getCdeKey()!=null? event.getCdeKey(): "");
                LOG.logInfo(Log.fBp, new String[] {"cdeKey:" , cdeKey}, "Unable to rename sidecar file");
            }

            // Delete the failed file if it cannot be renamed.
            if (!(new File(oldFilename)).delete() ) {
                if ( Log.beF() ) {
                String cdeKey = (event.getCdeKey()!=null? event.getCdeKey(): "");
                LOG.logInfo(Log.fBp, new String[] {"cdeKey" , cdeKey}, "Unable to delete sidecar file");
                }
            }
            return false;
        }

        // Let the completion handler decide the result if present
        if (event.awL() != null) {
            return event.awL().a(event);
        }
        else {
            return true;
        }
    }

    /**
     * Report the handling status of the todo message based on outcome of
     * handling.
     * 
     * @param todoItem
     *            Item ack or nack'd
     * @param status
     *            Handling status code
     * @param message
     *            Handling status reason
     */    
    public static boolean reportStatus(ToDoItem todoItem, int status, String message) {

        // Do not report status for local todo messages
        if ("Local".equals(todoItem.aGl())) {
            if ( Log.beF() )
                LOG.debug("Not reporting status for local todo message");
            return true;
        }

        boolean success = false;
        // Tries at most MAX_CANCEL_ATTEMPTS (10) times and sleeps RETRY_DELAY_MS (500 ms) after
        // every failure. A server that is never reachable blocks the caller for about 5 seconds.
        for (int retryCount = MAX_CANCEL_ATTEMPTS; !success && retryCount > 0; retryCount--) {
            success = toDoService.a(todoItem, status, message);
            if (!success) {
                try {
                    Thread.sleep(RETRY_DELAY_MS);
                } catch (InterruptedException ie) {
                }
            }
        }

        return success;
    }

    /**
     * Remove the _suffix portion of the string provided, if present
     */
    private static String stripSuffix(String fileName) {
        // Determine position where suffix starts
        StringBuffer buffer = new StringBuffer(fileName);
        int sufindex = buffer.lastIndexOf("_");
        // If there is no underscore, or the only one is at index 0, nothing can be stripped, so
        // the name is returned unchanged.
        if (sufindex <= 0) {
            LOG.warning("Attempted to remove suffix, but no suffix found");
            return fileName;
        }
        // check whether it is a sample download, if so, strip the _sample
        if (SAMPLE_SUFFIX.equals(buffer.substring(sufindex + 1))) {
            buffer.delete(sufindex, fileName.length());
            sufindex = buffer.lastIndexOf("_");
        }
        // Once "_sample" is gone, a name with no underscore left has no usable title part, so null
        // is returned. Callers must handle that null.
        if (sufindex <= 0) {
            return null;
        }

        // Find position where cdeKey starts and remove if preceded by a hyphen
        if (sufindex > CDE_KEY_SUFFIX.length() && CDE_KEY_SUFFIX.equals(buffer.substring(sufindex - CDE_KEY_SUFFIX.length() - 1))) {
            // Moves the cut point back across "-cdeKey_" so that the key marker is dropped
            // together with the key that follows it.
            sufindex -= (CDE_KEY_SUFFIX.length() - 1);
        }

        // Remove the suffix
        return buffer.substring(0, sufindex);
    }

    public static String buildContentPath(String title, String cdeKey, String cdeType, String extension) throws NullPointerException {
        String parent = FileNameGenerator.getExistingDownloadPath(cdeKey, cdeType);
        String chosenName = FileNameGenerator.a(parent, title, cdeKey, cdeType, extension);
        return chosenName;
    }

    public static String buildTransferKey(String cdeKey, String cdeType) {
        // For example, "B00ABC" and "EBOK" give "ContentTransfer:B00ABC_EBOK". The same format
        // keys the shared maps and the transfer lookup.
        return new StringBuffer("ContentTransfer:").append(cdeKey).append('_').append(cdeType).toString();
    }
    
    /**
     * The dedupe key is the transfer key built from the payload. It is null when the payload is
     * missing or has an empty key or type.
     */
    private static String buildDedupeKey(ToDoItem todoItem) {
        
        if (todoItem == null) {
            LOG.a(NULL_ITEM_MSG, null, "Null ToDo item generating dedupeKey");
            return null;
        }        
        // Get payload for outbox item.
        JSONObject payloadObject = null;
        if ( todoItem.aGk() != null )
            payloadObject = (JSONObject) JSONValue.parse(todoItem.aGk());
        if ( payloadObject == null ) {
            if ( Log.beF() )
                LOG.logInfo(HANDLE_FAILED_MSG, new String[]{"NullPayload", todoItem.getId(), todoItem.aAO()}, "Null playload");
            LOG.error("Null playload");
            return null;
        }
        // Get the CDE descriptors from the payload.
        String cdeKey = (String) payloadObject.get(KEY_KEY);
        String cdeType = (String) payloadObject.get(KEY_TYPE);
        
        if (cdeKey == null || cdeKey.length() == 0 || cdeType == null || cdeType.length() == 0) {
            if ( Log.beF() )
                LOG.logInfo(HANDLE_FAILED_MSG, new String[]{"NullArgument", todoItem.getId(), todoItem.aAO()}, "Null CDEKey or CDEType");
            LOG.error("Null CDEKey or CDEType");
            return null;
        }
        
        String transferKey = buildTransferKey(cdeKey, cdeType);
        return transferKey;
    }

    private String buildDownloadPayload(String cdeKey, String cdeType, String title, String title_ext, String language, String author,
            String publication_date, String location, boolean isArchivedLegacy) {
        if (cdeKey == null || cdeType == null || title == null ) {
            throw new IllegalArgumentException("CDE key, type, or title may not be null");
        } else {
            JSONObject legacyExtraData = new JSONObject();
            legacyExtraData.put("cdeKey", cdeKey);
            legacyExtraData.put("cdeType", cdeType);
            legacyExtraData.put(KEY_TITLE, title);
            legacyExtraData.put("collationTitle", title_ext);
            legacyExtraData.put("language", language);
            legacyExtraData.put("credit", author);
            if (publication_date != null) {
                legacyExtraData.put("publicationDate", publication_date);
            }
            legacyExtraData.put("thumbnailLocation", location);
            // The Boolean is stored as JSON true/false under "isArchivedLegacyDownload".
            legacyExtraData.put(KEY_ARCHIVED_LEGACY_DOWNLOAD, new Boolean(isArchivedLegacy));
            legacyExtraData.put(KEY_DOWNLOAD_TYPE, DOWNLOAD_TYPE_CONTENT);
            return legacyExtraData.toString();
        }
    }

    /**
     * Look up a catalog entry for a single CDE type.
     */
    public static CatalogEntry lookupCatalogEntry( String cdeKey, String cdeType, String guid, boolean isArchived) {
        String[] cdeTypes =null;
        if(cdeType!=null) {
            cdeTypes = new String[] {
                    cdeType };
        }
        return findCatalogEntry(cdeKey, cdeTypes, guid, isArchived);
    }

    public static CatalogEntry findCatalogEntry(String cdeKey, String cdeType, String guid, int ownership, boolean isArchived) {
        String[] cdeTypes =null;
        if(cdeType!=null) {
            cdeTypes = new String[] {
                    cdeType };
        }
        return findCatalogEntry(cdeKey, cdeTypes, guid, ownership, isArchived, false, catalogService);
    }

    public static CatalogEntry findContentInLibrary(String cdeKey, String cdeType, String guid, boolean isArchived) {
        return findCatalogEntry(cdeKey, cdeType, guid, isArchived);
    }

    public static CatalogEntry findCatalogEntry(String cdeKey, String cdeType, String guid, boolean isArchived) {
        return findCatalogEntry(cdeKey, new String[] { cdeType }, guid, isArchived);
    }

    public static CatalogEntry findCatalogEntry(String cdeKey, String[] cdeTypes, String guid, boolean isArchived) {
        return findCatalogEntry(cdeKey, cdeTypes, guid, isArchived, false);
    }

    public static CatalogEntry findCatalogEntry(String cdeKey, String[] cdeTypes, String guid, boolean isArchived, boolean validateDuplicate) {
        return findCatalogEntry(cdeKey, cdeTypes, guid, isArchived, validateDuplicate, catalogService) ;
    }

    public static CatalogEntry findCatalogEntry(String cdeKey, String[] cdeTypes, String guid, boolean isArchived, boolean validateDuplicate, CatalogService catalogService) {
        return findCatalogEntry(cdeKey, cdeTypes, guid, UNSET_VALUE, isArchived, validateDuplicate, catalogService) ;
    }

    public static CatalogEntry findCatalogEntry(String cdeKey, String[] cdeTypes, String guid, int ownership, boolean isArchived, boolean validateDuplicate, CatalogService catalogService) {
        // Report error if the required parameters are null
        if (cdeKey == null || cdeTypes == null || cdeTypes.length == 0) {
            LOG.logWarning(INVALID_CC_QUERY_MSG, new String[] {cdeKey, (cdeTypes != null ? joinTypes(cdeTypes) : null)}, "null parameters while attempting CC lookup");
            return null;
        }

        // Summarize the query for debug purposes
        if ( Log.beF() )
            LOG.debug("CC query: " + cdeKey + ' ' + joinTypes(cdeTypes) + ' ' + guid + ' ' + isArchived + ' ' + validateDuplicate);

        // Create a predicate to match parameters
        List predicateList = new ArrayList(5);
        predicateList.add( PredicateFactory.equalTo("cdeKey", cdeKey));
        predicateList.add( PredicateFactory.f("cdeType", cdeTypes));
        // Without a GUID, any GUID matches.
        if (guid != null) {
            predicateList.add( PredicateFactory.equalTo("guid", guid));
        } else {
            if ( Log.beF() )
                LOG.logInfo(NO_GUID_CC_QUERY_MSG, new String[] {cdeKey}, "Peforming CC lookup with no GUID.");
        }

        // Archived and on-device entries are kept apart, so each query returns only one side.
        if(!isArchived) {
            predicateList.add( PredicateFactory.not( PredicateFactory.isNotNull ("isArchived") ) );
        } else {
            predicateList.add( PredicateFactory.isNotNull("isArchived") );
        }

        // The ownership filter is added only for a real value, never for UNSET_VALUE (-1).
        if (ownership != UNSET_VALUE) {
            predicateList.add( PredicateFactory.intEqualTo("ownershipType", ownership ));
        }

        // Query the catalog using the provided parameters
        CatalogEntry[] entries = catalogService.a(
                PredicateFactory.a( (Predicate[]) predicateList.toArray( new Predicate[predicateList.size() ]) ),CollationCriteria.gLW, 1,0);

        //Return first entry if one was found
        if(entries != null && entries.length > 0) {
            return entries[0];
        }
        else if (guid != null && validateDuplicate) {
            LOG.info("CC lookup failed. Retrying with no GUID.");

            // Nonstandard CC query which is GUID-independent and returns >1 item
            List secondPredicateList = new ArrayList(3);
            secondPredicateList.add(PredicateFactory.equalTo("cdeKey", cdeKey));
            secondPredicateList.add(PredicateFactory.f("cdeType", cdeTypes));
            
            if(!isArchived) {
                secondPredicateList.add( PredicateFactory.not( PredicateFactory.isNotNull ("isArchived") ) );
            } else {
                secondPredicateList.add( PredicateFactory.isNotNull("isArchived") );
            }
            CatalogEntry[] secondTryEntries = catalogService.a(
                    PredicateFactory.a((Predicate[]) secondPredicateList.toArray(new Predicate[secondPredicateList.size()])), CollationCriteria.gLV, 2, 0);
            if (secondTryEntries != null && secondTryEntries.length > 0) {
                LOG.info("CC lookup now succeeds.");
                if (secondTryEntries.length > 1)
                    LOG.error("Non-GUID CC lookup provided too many results: using most recent result");
                return secondTryEntries[0];
            }
        }

        // return null to indicate catalog entry was not found
        return null;
    }
    
    // Concatenate types using commas, terminated by a closing square bracket
    private static String joinTypes(String cdeTypes[]) {
        if (cdeTypes == null) return null;
        StringBuffer sb = new StringBuffer(91);
        // For example, {"EBOK","PDOC"} gives "EBOK,PDOC]". An empty array gives just "]".
        for (int i = 0 ; i < cdeTypes.length - 1 ; i++) {
            sb.append(cdeTypes[i]);
            sb.append(',');
        }
        if (cdeTypes.length > 0) {
            sb.append(cdeTypes[cdeTypes.length - 1]);
        }
        sb.append(']');
        return sb.toString();
    }

    public static CatalogEntry[] findAllEntries(String cdeKey, String[] cdeTypes) {
        // This lists up to 5 non-archived entries in gLV order, for any GUID and ownership.
        Predicate[] predicates = new Predicate[3];
        predicates[0] = PredicateFactory.equalTo("cdeKey", cdeKey);
        predicates[1] = PredicateFactory.f("cdeType", cdeTypes);
        predicates[2] = PredicateFactory.not(PredicateFactory.isNotNull("isArchived"));

        // Query the catalog using the provided parameters
        return catalogService.a(PredicateFactory.a(predicates), CollationCriteria.gLV, 5, 0);
    }

    /**
     * Parse headers from the comma separated string input into an HashMap output.
     * 
     * @param headerString headers as a string in the format: name1:value1,name2:value2,name3:value3
     * @return name/value pairs in a map, or null if no headers were parseable
     */
    public static Map parseHeaders(String headerString) {
        // A null or empty header string yields null, not an empty map. Callers such as
        // startDownload check for null before merging.
        if ((headerString == null) || (headerString.length() == 0)) {
            return null;
        }

        // Create a hashmap to store parsed values in.
        Map headers = new HashMap(1);

        // Create a tokenizer to extract name:value pairs
        StringTokenizer tokenizer = new StringTokenizer(headerString, ",");
        // Parse each name/value pair from the comma separated input.
        while (tokenizer.hasMoreTokens()) {
            String nvpair = tokenizer.nextToken();
            // Find the colon that separates name and value
            int i = nvpair.indexOf(':');
            // Each pair needs a non-empty name and a non-empty value. ":x" or "a:" rejects the
            // whole string, returning null rather than a partial map.
            if ((i <= 0) || (i >= nvpair.length() - 1)) {
                LOG.a(PARSE_HEADER_FAILED_MSG, new String[]{ headerString }, "Unable to find both key and value");
                return null;
            }
            // The value is everything after the first colon, so "a:b:c" maps "a" to "b:c". Values
            // cannot contain commas, because the tokenizer splits on them first.
            headers.put(nvpair.substring(0, i), nvpair.substring(i + 1));
        }
        return headers;
    }

    /** Wrap Map#get() check the header in lowercase if no matching header case exists */
    private static String findHeader(Map map, final String key) {
        if ((map == null) || (key == null))
            return null;
        String value = (String) map.get(key);
        if (value == null)
            value = (String) map.get(key.toLowerCase(Locale.US));
        return value;
    }

    /** Return whether the header is set to true or 1, checking the lowercase header if no matching header case exists */
    private static boolean hasHeaderFlag(Map map, final String key) {
        if ((map == null) || (key == null))
            return false;
        String value = (String) map.get(key);
        if (value == null)
            value = (String) map.get(key.toLowerCase(Locale.US));
        if (value == null)
            return false;
        // Only "true" in any case, or the exact string "1", counts as set. "yes", "0" and an
        // absent header all return false.
        return value != null && (Boolean.valueOf(value) || value.equals("1"));
    }
    
    public static String resolveTitle( final String defaultTitle,  CatalogItem item) {

        String title = defaultTitle;

        if ((item != null) && (item.getLocation() != null)) { 
            String locName = new File(item.getLocation()).getName();
            int suffixIndex = locName.lastIndexOf('.');
            // A name with no dot, or with its only dot at index 0, keeps the default title.
            if (suffixIndex > 0) {

                // Book was already found on disk, determine if title differs
                String localTitle = stripSuffix(locName.substring(0, suffixIndex));

                // The existing on-disk title wins over the requested title when they differ, so a
                // re-download keeps the old file name.
                if (!FileNameUtil.sanitizeFileName(title).equals(localTitle)) {
                    if ( Log.beF() )
                        LOG.logInfo(TITLE_DIFFER_MSG, new String[]{"TitleDiffersFromExisting", item.getCdeKey(), item.getCDEType()}, "Replacing on-disk title for download with existing title");
                    LOG.info("Replacing on-disk title for download with existing title");
                    title = localTitle;
                }
            }
        }

        // The final title always passes through TextUtils.nx, including when no catalog item is
        // given.
        return TextUtils.collapseWhitespace(title);
    }


    /**
     * Retrieves a Catalog Item object for supplied CDE key and type.
     * 
     * @param cdeKey
     *            cdeKey to be used for constructing the Catalog Item object.
     * @param cdeType
     *            cdeType to be used for constructing the Catalog Item object.
     * @return a corresponding Catalog Item object for the CDE key and type
     */
    public static CatalogItem getCatalogItem(String cdeKey, String cdeType) {
        // Check for errors.
        Validate.requireNonEmpty(cdeKey);
        Validate.requireNonEmpty(cdeType);

        // Construct a Catalog Item object. 
        CatalogItem item = DCMUtils.getCatalogItem(cdeKey, cdeType);        
        return item;
    }

    /** Downloads the catalog item to the archive area with the given priority (see a(CatalogItem, int)). */
    public boolean startDownload(final CatalogItem item, final int priority, final boolean archived) {
        return a(item, priority);
    }

    public boolean handleCatalogItem(final CatalogItem item, final int priority) {
        return a(item, priority);
    }

    /**
     * Enqueues a new transfer for the requested item to be downloaded to archive area.
     * 
     * @param item
     *            Catalog Item object which represents the item to be downloaded
     * @param priority
     *            priority for the execution
     * @return true if item was queued successfully, false if otherwise
     */
    public boolean a(final CatalogItem item, final int priority) {
        if (item == null) {
            throw new NullPointerException("Item may not be null");    
        } else if ((TYPE_EBOK.equals(item.getCDEType()) || TYPE_EBSP.equals(item.getCDEType()))
                && "true".equalsIgnoreCase(dynamicConfigService.getDynamicConfigValue(KEY_MANIFEST_DOWNLOAD_CONFIG))) {
            LOG.info("Invoking manifest todo handler");
            // With manifest download enabled, EBOK and EBSP archived downloads go to the manifest
            // handler.
            return manifestHandler.a(item, priority);
        } else {
            sourceId = ProfileManager.atS().PP();
            catalogItem = getCatalogItem(item.getCDEKey(), item.getCDEType());
            // Only the first title of the item is used.
            String title = resolveTitle(item.getTitles()[0].getDisplay(), catalogItem);

            return startDownload(null, item.getCDEKey(), item.getCDEType(),
                    item.getGUID(), null,priority,
                    title, true, false, true, null, null, null);

        }
    }

    public int b(CatalogItem item) {
        return LOW_PRIORITY;
    }

    public int c(CatalogItem item) {
        if (TYPE_EBOK.equals(item.getCDEType())) {
            return EBOK_CDE_PRIORITY;
        } else if (TYPE_EBSP.equals(item.getCDEType())) {
            return EBSP_CDE_PRIORITY;
        } else {
            return DEFAULT_CDE_PRIORITY;
        }
    }

    /**
     * @return current count of transfers and increments counter
     */
    private int nextTransferId() {
        // The counter is static, so a static object is used as the lock. A volatile increment
        // alone is not atomic across threads.
        synchronized (LOG) {
            return transferCounter++;
        }
    }

    /**
     * Saves most recently delivered items, after removing items older than
     * the duplication window.
     */
    public static synchronized void rememberItem(ToDoItem todoItem) { 
        // Delete items which have been in the queue for longer than window
        purgeRecentItems();

        // Purging first keeps the map limited to items from the last 10 seconds.
        RecentToDoItems toDoItem = new RecentToDoItems(todoItem);
        // A null dedupe key is stored as a null key, which the synchronized HashMap allows.
        // isRecentDuplicate never looks it up.
        recentDownloadedItems.put(buildDedupeKey(todoItem), toDoItem);
        if ( Log.beF() )
            LOG.debug("Adding item " + buildDedupeKey(todoItem) + " at time: " + toDoItem.timestamp);
    }

    /**
     * De-duplication is intended to return true for two items which could be
     * handled by the handler without differentiation, false otherwise.
     */
    public static boolean isRecentDuplicate(ToDoItem todoItem) {
        if (todoItem == null) {
            LOG.a(NULL_ITEM_MSG, null, "Null ToDo item");
            return false;
        }

        // Delete items which have been in the queue for longer than window
        purgeRecentItems();

        String todoKey = buildDedupeKey(todoItem);
        if (todoKey == null) return false;
        RecentToDoItems retrieved = (RecentToDoItems) recentDownloadedItems.get(todoKey);
        // Compare id, topic, payload and hash of the remembered item
        if (retrieved != null) { 
            // A duplicate needs the same id, topic and payload. A remembered item without a hash
            // matches any hash.
            if (
                    (retrieved.item.getId().equals(todoItem.getId())) && 
                    (retrieved.item.aAO().equals(todoItem.aAO())) &&
                    (retrieved.item.aGk().equals(todoItem.aGk())) &&
                    ((retrieved.item.getHash() == null) || (retrieved.item.getHash().equals(todoItem.getHash())))
                    ) {
                if ( Log.beF() )
                    LOG.logInfo(HANDLE_MSG, new String[]{"duplicateItemFound", todoItem.getId(), todoItem.aAO()}, "found duplicate item in recentDownloadedItems");
                return true;
            } else {
                if ( Log.beF() )
                    LOG.logInfo(HANDLE_FAILED_MSG, new String[]{"duplicateCdeKeyType", todoItem.getId(), todoItem.aAO()}, "Found duplicate CDEKey and CDEType, but items differ");
                LOG.warning("Found duplicate CDEKey and CDEType, but items differ");
                if ( Log.beF() ) {
                    LOG.debug(retrieved.item.getId() + " vs. " + todoItem.getId());
                    LOG.debug(retrieved.item.aAO() + " vs. " + todoItem.aAO());
                    LOG.debug(retrieved.item.aGk() + " vs. " + todoItem.aGk());
                    LOG.debug(retrieved.item.getHash() + " vs. " + todoItem.getHash());
                }
            }
        }
        return false;
    }

    /**
     * Remove entries from recentDownloadedItems which are older than the
     * duplication window or have a timestamp in the future.
     */
    private static void purgeRecentItems() {
        Iterator iter = recentDownloadedItems.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            RecentToDoItems candidateItem = (RecentToDoItems) entry.getValue();
            long currentTime = System.currentTimeMillis();
            // Entries older than DEDUPE_WINDOW_MS (10000 ms) are dropped. So are entries stamped
            // in the future, so that a clock set backwards cannot keep an entry alive
            // indefinitely.
            if (currentTime - candidateItem.timestamp > DEDUPE_WINDOW_MS || candidateItem.timestamp > currentTime) {
                if ( Log.beF() )
                    LOG.logInfo(HANDLE_MSG, new String[]{"removingOlderDownload", candidateItem.item.getId(), candidateItem.item.aAO()}, "removing not-so-recent download from recentDownloadItems");
                iter.remove();
            }
        }
        if ( Log.beF() )
            LOG.debug(recentDownloadedItems.size() + " items remain in recentDownloadedItems after cleanup");
    }

    /**
     * Removes the given content and its sidecars, and reports the result to
     * the server for a pending removal request or the given todo item.
     * 
     * Return true to continue processing, false on failure.
     */
    public static boolean removeContent(File oldFile, String title, String cdeKey, String cdeType, String transferKey, ToDoItem todoItem) {
        // Remove the original file
        if (oldFile != null && !oldFile.delete()) {            
            if ( Log.beF() )
                LOG.logInfo(REMOVAL_FAILED_MSG, new String[] { "CannotDeleteFile", (todoItem != null ? todoItem.getId() : null), cdeKey, cdeType }, "Failed to delete File during REMOVE request.");
            LOG.error("CannotDeleteFile . Failed to delete File during REMOVE request.");
            ToDoItem foundItem = (ToDoItem) itemsToRemove.get(transferKey);
            if(foundItem != null) {
                // The removal request was explicitly initiated from ToDo
                reportStatus(foundItem, 201, "unableToDeleteContent");
            } else if (todoItem != null) {
                reportStatus(todoItem, 201, "unableToDeleteContent");
            } else {
                if ( Log.beF() )
                    LOG.logInfo(REMOVAL_FAILED_MSG, new String[] { "KeyNotFound", null, cdeKey, cdeType }, "No ToDoItem to report failure to delete file to server.");
                LOG.error("KeyNotFound : No ToDoItem to report failure to delete file to server.");
            }
            // reported delete failure, abort the current item and propagate.
            return false;
        }

        boolean success = removeSidecars(oldFile, title, cdeKey, cdeType, todoItem);
        ToDoItem foundItem = (ToDoItem) itemsToRemove.remove(transferKey);
        if (foundItem == null) {
            if (todoItem == null) {
                if ( Log.beF() )
                    LOG.logInfo(REMOVAL_FAILED_MSG, new String[] { "KeyNotFound", null, cdeKey, cdeType }, "Entry removal from itemsToRemove map failed, cannot report successful removal back to server");
                LOG.error("KeyNotFound : Entry removal from itemsToRemove map failed, cannot report successful removal back to server");
                // No todoItem to report status to
                success = false;
            } else {

                if ( Log.beF() )
                    LOG.logInfo(REMOVAL_FAILED_MSG, new String[] { "KeyNotFound", todoItem.getId(), cdeKey, cdeType }, "Entry removal from itemsToRemove map failed even though Key was found with containsKey");
                LOG.warning("KeyNotFound : Entry removal from itemsToRemove map failed even though Key was found with containsKey");
                reportStatus(todoItem, 1, "contentRemovedSuccess");
            }
        } else {

            if ( Log.beF() )
                LOG.logInfo(HANDLE_MSG, new String[] { "success", foundItem.getId(), foundItem.aAO() }, "Successfully removed content from device");
            LOG.info("Successfully removed content from device");
            // report back the removal result to the server
            reportStatus(foundItem, 1, "contentRemovedSuccess");
        }

        return success;
    }
    
    /**
     * Remove Sidecars on content delete
     */
    private static boolean removeSidecars(File oldFile, String title, String cdeKey, String cdeType, ToDoItem todoItem) {
        File sidecars = null;

        // If no title was supplied, try to get it from the todo payload
        if (title == null || title.length() == 0) {
            JSONObject payloadObject = null;
            if ( todoItem != null && todoItem.aGk() != null ) {
                payloadObject = (JSONObject) JSONValue.parse(todoItem.aGk());
            }
            if (payloadObject != null && payloadObject.containsKey(KEY_TITLE)) {
                title = (String) payloadObject.get(KEY_TITLE);
                if (title == null) {
                    title = (String) payloadObject.get(KEY_TEXT);
                }
            }
            if ((title == null || title.length() == 0) && oldFile != null) {
                // A file already inside a ".sdr" folder uses that folder as its sidecar directory.
                // Otherwise the extension is swapped, so "a/Book.azw" becomes "a/Book.sdr".
                if (oldFile.getParent().indexOf(".sdr") != -1) {
                    sidecars = oldFile.getParentFile();
                } else {
                    // Try to remove files at oldfile+.sdr
                    String path = oldFile.getAbsolutePath();
                    int index = path.lastIndexOf('.');
                    if (index != -1) {
                        String sidecarPath = new String(path.substring(0, index) + ".sdr");
                        sidecars = new File(sidecarPath);
                        if ( Log.beF() )
                            LOG.debug("Attempting to remove sidecar directory for asin: " + cdeKey);
                        LOG.info("Attempting to remove sidecar directory for asin ");
                    }
                }
            }
        }
        if (sidecars == null && title != null && cdeKey != null && cdeType != null) {
            if (oldFile != null) {
                sidecars = new File(SidecarFileUtil.getSidecarDirectory(oldFile));
            } else {
                // Without a file, the sidecar path is rebuilt from the catalog title with the
                // "sdr" extension.
                String bestMatchTitle = resolveTitle(title, (CatalogItem) lookupCatalogEntry(cdeKey, cdeType, null, false));
                String sidecarPath = buildContentPath(bestMatchTitle, cdeKey, cdeType, EXT_SIDECAR);
                sidecars = new File(sidecarPath);
            }
        } else {
            if ( Log.beF() )
                LOG.logInfo(BOOK_NOT_FOUND_MSG, new String[] { title != null ? Integer.toString(title.hashCode()) : null, cdeKey, cdeType }, "null parameters while attempting to generate path not allowed");
            LOG.error("BOOK_NOT_FOUND: null parameters while attempting to generate path not allowed");
        }

        // Ensure that sidecars subfolder was removed
        if (sidecars != null && sidecars.exists() && !sidecars.delete()) {
            FileSystemUtil.deleteRecursively(sidecars);

            // Issue an error when the deletion fails
            if ( Log.beF() )
                LOG.logInfo(REMOVAL_FAILED_MSG, new String[] { "CannotDeleteSidecars", (todoItem != null ? todoItem.getId() : null), cdeKey, cdeType }, 
                        "Failed to delete sidecars folder during REMOVE request.");
            LOG.warning("CannotDeleteSidecars : Failed to delete sidecars folder during REMOVE request.");

            return false;
        }

        return true;
    }

    @Override
    public void b(IBook book, boolean z) {
        handleDeferredBook((Book) book, z);
    }

    /**
     * Opens the new downloaded file in the book view once the user interacts
     * with the currently open book.
     */
    private class PageSwitchListener implements GotoPositionHandler, NextPageHandler, PreviousPageHandler, CloseBookHandler<Book> {
        private String bookPath;
        
        /**
         * Registration happens in the constructor. The listener stays active until the next user
         * action or until the book is closed.
         */
        public PageSwitchListener(String bookPath) {
            this.bookPath = bookPath;
            readerSdk.getRegistry().a(this);
        }

        public void onBookClosed(Book book, boolean switchBook) {
            unregisterListener();
        }

        @Override
        public void f(Position newPosition, int mode) {            
            // switch on any user response
            switchBook();
        }

        @Override
        public void c(ScreenInfo screen, Viewport view) {
            // switch on any user response
            switchBook();
        }

        @Override
        public void d(ScreenInfo screen, Viewport view) {
            // switch on any user response
            switchBook();
        }

        private void unregisterListener() {
            readerSdk.getRegistry().unregister(this);
        }
        
        private void switchBook() {
            // The listener is removed before switching, so repeated page events switch only once.
            unregisterListener();
            readerSdk.invokeLater(new Runnable() {
                @Override
                public void run() {
                    Book book = readerSdk.getCurrentBook();
                    // The book is reopened only if it is still the same path when the queued task
                    // runs.
                    if (book != null && book.getPath() != null && book.getPath().equals(bookPath)) {
                        try {
                            readerSdk.a(bookPath, readerSdk.getBookNavigator().getCurrentPosition(), true);
                        } catch (BookException e) {
                            if ( Log.beF() )
                                LOG.logCritical(SWITCH_BOOK_ERROR_MSG, new String[] { cdeKey, cdeType }, null, e);
                            LOG.error("SWITCH_BOOK_FAILED", e);
                        }
                    }
                }
            });
        }

        @Override
        public void b(IBook book, boolean switchBook) {
            onBookClosed((Book) book, switchBook);
        }
    }
    
    /**
     * Transfer listener for asynchronous sidecar downloads, also responsible
     * for moving the sidecars.
     */
    private class SidecarTransferListener implements TransferListener {

        private SidecarDownloadCompleteHandler.SidecarDownloadEvent sidecarEvent;
        
        public SidecarTransferListener(SidecarDownloadCompleteHandler.SidecarDownloadEvent event) {
            sidecarEvent = event;
        }
        
        public void a(TransferStatus status) {
            ToDoItem todoItem = (ToDoItem) sidecarEvent.awM();
            // Status 8 acknowledges the transfer and moves the sidecar. A successful move is
            // remembered for deduplication before success is reported.
            if (status.getStatus() == 8) {
                // acknowledge the download
                transferService.j(transferService.rC(status.getId()));
                sidecarEvent.P(status.getHeaders());
                boolean moved = moveSidecar(sidecarEvent);
                if (todoItem != null) {
                    if (moved) {
                        // Remember the item for deduplication.
                        rememberItem(todoItem);
                        reportStatus(todoItem, 1, sidecarEvent.getCdeType() + "Updated");
                    } else {
                        reportStatus(todoItem, 200, sidecarEvent.getCdeType() + "UnableToMoveSidecarToDestination");
                    }
                }
            } else if (status.getStatus() != 9 && status.getStatus() != 0) {
                if (status.getStatus() == 1000 && todoItem != null) {
                    // "silent_update_end" cancellations are not reported. Other cancellations with
                    // status 1000 report 201.
                    if (StringUtil.equalsNullSafe(status.MJ(), "silent_update_end")) {
                        if ( Log.beF() )
                            LOG.logInfo(HANDLE_MSG, new String[] { "SidecarDownloadCancelled", todoItem.getId(), todoItem.aAO() }, "silent update end, skipped acking ToDo");
                        LOG.info("silent update end, skipped acking ToDo");
                        return;
                    }
                    if ( Log.beF() )
                        LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "SidecarDownloadCancelled", todoItem.getId(), todoItem.aAO() }, "Sidecar download cancelled. Reason : " + status.MJ());
                    LOG.error("Sidecar download cancelled. Reason : " + status.MJ());
                    reportStatus(todoItem, 201, "SidecarDownloadCancelled");
                }
            } else {
                // acknowledge and remove from list.
                transferService.k(transferService.rC(status.getId()));
                if (todoItem != null) {
                    if ( Log.beF() )
                        LOG.logInfo(HANDLE_FAILED_MSG, new String[] { "SidecarDownloadFailed", todoItem.getId(), todoItem.aAO() }, "Failed to download sidecar");
                    LOG.error("Failed to download sidecar");
                    reportStatus(todoItem, 201, sidecarEvent.getCdeType() + "SidecarDownloadFailed");
                }
            }
        }
    }

    private final static class MetaDataHolder {
        private String cdeKey;
        private String cdeType;
        private String guid;
        private String version;
        private String filePath;
        private int ownershipType;

        /**
         * ownershipType defaults to 0 when the book carries no metadata.
         */
        public MetaDataHolder(String cdeKey, String cdeType, String guid, String version, String filePath, int ownershipType) {

            this.cdeKey = cdeKey;
            this.cdeType = cdeType;
            this.guid = guid;
            this.version = version;
            this.filePath = filePath;
            this.ownershipType = ownershipType;
        }

        /**
         * A null entry leaves every field null and ownershipType at 0.
         */
        public MetaDataHolder(CatalogEntry entry) {
            if (entry != null) {  
                cdeType = (String) entry.getProperty("cdeType");
                cdeKey = (String) entry.getProperty("cdeKey");
                guid = (String) entry.getProperty("guid");
                version = (String) entry.getProperty("version");
                filePath = entry.getLocation();
                ownershipType = entry.getOwnershipType();
            }
        }

        @Override
        public boolean equals(Object obj) {
            if ( Log.beF() )
                LOG.debug("MetaDataHolder.equals : this :" + this +": comparing with :" + obj);
            if (obj != null && obj instanceof MetaDataHolder) {
                if (obj == this) {
                    return true;
                } else {
                    MetaDataHolder mdh = (MetaDataHolder) obj;
                    boolean cdeKeyEqual = (cdeKey == null && mdh.cdeKey == null)
                            || (cdeKey != null && cdeKey.equals(mdh.cdeKey));
                    boolean cdeTypeEqual = (cdeType == null && mdh.cdeType == null)
                            || (cdeType != null && cdeType.equals(mdh.cdeType));
                    boolean guidEqual = (guid == null && mdh.guid == null)
                            || (guid != null && guid.equals(mdh.guid));
                    boolean versionEqual = (version == null && mdh.version == null)
                            || (version != null && version.equals(mdh.version));
                    boolean filePathEqual = (filePath == null && mdh.filePath == null)
                            || (filePath != null && filePath.equals(mdh.filePath));

                    boolean ownershipTypeEqual = (ownershipType == mdh.ownershipType);
                    // Key, type and guid must match, as must path, version and ownership. Null
                    // matches only null.
                    boolean hashEqual = cdeKeyEqual && cdeTypeEqual && guidEqual;
                    if (hashEqual && filePathEqual && versionEqual && ownershipTypeEqual)
                        return true;
                    else
                        return false;
                }
            } else {
                return false;
            }
        }
        
        @Override
        public int hashCode() {
            int hash = 0;
            // The FNV-style offset constant is used as a multiplier. Each of key, type, version
            // and path is mixed in with XOR and a multiplication.
            int prime = 0x811c9dc5;
            hash ^= cdeKey.hashCode();
            hash *= prime;
            hash ^= cdeType.hashCode();
            hash *= prime;
            hash ^= version.hashCode();
            hash *= prime;
            hash ^= filePath.hashCode();
            return hash;
        }
        
        @Override
        public String toString() {
            StringBuffer metaDataOut = new StringBuffer();
            metaDataOut.append("cdeKey :").append(cdeKey).append(": ");
            metaDataOut.append("cdeType :").append(cdeType).append(": ");
            metaDataOut.append("version :").append(version).append(": ");
            metaDataOut.append("filePath hashCode:").append(filePath.hashCode()).append(": ");
            metaDataOut.append("ownershipType :").append( Integer.toString(ownershipType));
            return metaDataOut.toString() ;
        }
    }

    /**
     * Processes the downloaded file outside the UI thread.
     */
    private class PostProcessingThread extends Thread {
        @Override
        public void run() {
            // Runs postProcess. Its boolean result is not used.
            postProcess();
        }
    }
}
