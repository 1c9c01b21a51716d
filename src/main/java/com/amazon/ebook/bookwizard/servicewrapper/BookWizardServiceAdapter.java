/*
 * Wraps three service operations behind typed calls: GetView for the four wizard views, GetData
 * for widget data, and GetLaunchInfo for launch info. Each call builds a JSON payload and sends it
 * through sendRequest. sendRequest checks the network, then runs postToService on a one-off worker
 * thread and waits at most ten seconds. postToService resolves the endpoint from dynamic config,
 * attaches app-id and auth headers, posts the payload and gunzips the reply. A static runningState
 * carries the recSourceId that data calls send; every fetched view replaces it and the genre
 * selection view clears it, so data calls made before any view send a null source id. Bad input
 * and empty or unparsable replies come back as null after logging, while network, connection and
 * timeout problems come back as exceptions.
 */
package com.amazon.ebook.bookwizard.servicewrapper;

import com.amazon.ebook.bookwizard.metric.DeviceMetricsCapture;
import com.amazon.ebook.bookwizard.servicewrapper.view.View;
import com.amazon.ebook.bookwizard.servicewrapper.widget.BookDetail;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ImageContainerWidgetData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ImageContainerWidgetUserData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ItemSelectionWidgetUserData;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.TokenAuthenticationService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Responsible for posting requests to BookWizard service and provide back JSONObject response for <code>View</code> data and business data.
 * <p>
 * <ul>
 * <li>ensures the network connection is available before invoking service</li>
 * <li>ensures the call is made in new thread and timeout mechanism is in place</li>
 * <li>ensures the request and response is logged along with time taken for round trip</li>
 * </ul>
 */
public class BookWizardServiceAdapter {

    private static final Log LOG = Log.getLogger("BookWizardServiceAdapter");

    // configured url prefix key
    private static final String ENDPOINT_PREFIX = "url.bookwizard.endpoint.";
    
    // fallback end point used when no dynamic url is configured
    private static final String DEFAULT_ENDPOINT_KEY = ENDPOINT_PREFIX + "default";
    /**
     * Used by buildUrl when dynamic config gives no endpoint; its $OPERATION token is replaced by
     * the operation name.
     */
    private static final String DEFAULT_ENDPOINT_URL = "https://bookwizard.example/bookwizard/$OPERATION";
    /**
     * postToService fills these fields in this order: URL object, URL text, payload, reply, auth
     * headers.
     */
    private static final LogMessage REQUEST_RESPONSE_LOG = new LogMessage("Request Response Info", new String[] { "url", "urlString", "payload", "responseString", "headers" });


    // operation constants
    private static final String OPERATION_PLACEHOLDER = "$OPERATION";
    /**
     * Operation names put into the endpoint: GetView serves every view request, GetData every data
     * key request, GetLaunchInfo the launch context request.
     */
    private static final String GET_VIEW_OPERATION = "GetView";
    private static final String GET_DATA_OPERATION = "GetData";
    private static final String GET_LAUNCH_INFO_OPERATION = "GetLaunchInfo";

    // constants for view ids and dataKeys
    private static final String GENRE_SELECTION_VIEW = "genreSelectionView";
    private static final String BOOKS_RATING_VIEW = "booksRatingView";
    private static final String RECOMMENDATIONS_VIEW = "recommendationsView";
    private static final String KU_PAYOFF_VIEW = "kuPayoffView";

    /**
     * Each data key is used three times: in the dataKeys list, as the key of its payload in
     * payloadByDataKey, and as the member read back from the reply's data object.
     */
    private static final String RELATED_BOOKS = "relatedBooks";
    private static final String MORE_BOOKS = "moreBooks";

    private static final String BOOK_DETAIL = "bookDetail";
    
    private static final String CONTEXT = "context";
    
    private static final String KU_ASSETS = "kuAssets";

    // Application id sent with the connection request
    private static final String APP_ID = "APP_ID_PLACEHOLDER";
	
    // request timeout
    private static final long TIMEOUT_MS = 10000; // 10secs = 10000 milliseconds

    private static final LogMessage INVALID_USER_DATA_LOG = new LogMessage("InvalidUserData", new String[] { "viewId", "widgetUserDataType" });


    private static final LogMessage NETWORK_INFO_LOG = new LogMessage("Network connection Info", new String[] { "isConnected" });
    private static final LogMessage MALFORMED_URL_LOG = new LogMessage("MalformedURL", new String[] { "url" });
    private static final LogMessage URL_INFO_LOG = new LogMessage("URL Info", new String[] { "url" });
    private static final LogMessage NULL_VIEW_RESPONSE_LOG = new LogMessage("NullViewResponseError", new String[] { "viewId" });
    private static final LogMessage REC_RESOURCE_LOG = new LogMessage("Rec Resource Info", new String[] { "RecResourceId" });
    private static final LogMessage INVALID_DATA_RESPONSE_LOG = new LogMessage("InvalidDataResponseError", new String[] { "dataRequestPayload" });
    
    private static final LogMessage INVALID_RELATED_BOOKS_LOG = new LogMessage("InvalidRelatedBooksRequest", new String[] { "bookId", "numBooks" });
    private static final LogMessage INVALID_MORE_BOOKS_LOG = new LogMessage("InvalidMoreBooksRequest", new String[] { "genreIds", "startIndex","numBooks" });
    private static final LogMessage INVALID_BOOK_DETAIL_LOG = new LogMessage("InvalidBookDetailRequest", new String[] { "bookId","srcWidgetId" });
    
    private static final LogMessage MARKETPLACE_LOG = new LogMessage("MarketPlace", new String[] { "Id" });

    /**
     * Shared by every instance because it is static. fetchView sends it with each view request and
     * overwrites it with the view's returned state. getRecSourceId reads recSourceId from it for
     * data payloads. It is null until the first view arrives and again after
     * getGenreSelectionView.
     */
    private static Map runningState = null;

    /**
     * cover image settings sent with each view request
     */
    private static Map coverImageSettings = new HashMap() {
        {
            // Runs once when the class is initialised; a missing bundle or key throws there and
            // the class fails to initialise. The three sizes must be stored as Integer objects or
            // the cast fails.
            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
            put("coverImageHeight", (Integer)bundle.getObject("CoverImage.grayScale.height"));
            put("coverImageWidth", (Integer)bundle.getObject("CoverImage.grayScale.width"));
            put("coverImageQuality", (Integer)bundle.getObject("CoverImage.grayScale.quality"));
            put("coverImageGreyMode", Boolean.TRUE);
            put("coverImageHighContrastMode", Boolean.TRUE);
        }
    };

    /**
     * Get genre selection view from book wizard service
     * 
     * @return View
     */
    public View getGenreSelectionView() throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        final DeviceMetricsCapture.Timer timer = DeviceMetricsCapture.startTimer("BookWizardGetGenreSelectionView", "BookWizardGetGenresSelectionViewLatency");
        // get genre view not needed reset running state
        runningState = null;
        if(Log.isDebugEnabled()) {
            LOG.info("getGenreSelectionView called, resetting runningState");
        }
        // Passing null user data sends the view request with no selections.
        final View view = fetchView(GENRE_SELECTION_VIEW, null);
        timer.stop();
        return view;
    }

    /**
     * Get books rating from book wizard service
     * 
     * @param userData User rating data
     * @return View
     */
    public View getBooksRatingView(final Map userData) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // hasUserData returns true for null or empty data. For other data it needs at least one
        // ItemSelectionWidgetUserData value; without one this method returns null and sends
        // nothing.
        if (hasUserData(userData, BOOKS_RATING_VIEW)) {
            final DeviceMetricsCapture.Timer timer = DeviceMetricsCapture.startTimer("BookWizardGetBooksRatingView", "BookWizardGetBooksRatingViewLatency");
            final View view = fetchView(BOOKS_RATING_VIEW, userData);
            timer.stop();
            return view;
        }
        return null;
    }

    /** The first view of the wizard: the genres to pick from. */
    public View getInitialView() throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // Same call and result as getGenreSelectionView, including the reset of runningState.
        return getGenreSelectionView();
    }

    /** The books to rate for the picked genres. */
    public View getGenreView(final Map userData) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // Same call and result as getBooksRatingView, including a null result for user data that
        // fails validation.
        return getBooksRatingView(userData);
    }

    public View getRecommendationView(final Map userData) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // Same call and result as getRecommendationsView.
        return getRecommendationsView(userData);
    }

    public View getKuView(final Map userData) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // Same call and result as getKuPayoffView.
        return getKuPayoffView(userData);
    }

    /**
     * Returns the recSourceId of the last fetched view, or null before any view or after a genre
     * selection reset.
     */
    public String getRecommendationSource() { return getRecSourceId(); }

    /** The service's JSON answer for a launch context (the wrapper's "page"); see getLaunchInfo. */
    public JSONObject fetchJson(final String url) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // The argument is sent as the context member of the payload, not used as a request
        // address.
        return getLaunchInfo(url);
    }

    /** The per-language asset map the wizard's cards read their titles from; see getKuAssets. */
    public Map getGenreMap() throws BookWizardServiceConnectionException, InterruptedException, ExecutionException, TimeoutException {
        return getKuAssets();
    }

    /**
     * Get recommendations from book wizard service
     * 
     * @param userData User selections data
     * @return View
     */
    public View getRecommendationsView(final Map userData) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // Non-empty user data must hold at least one ImageContainerWidgetUserData value, else the
        // result is null with no request.
        if (hasUserData(userData, RECOMMENDATIONS_VIEW)) {
            final DeviceMetricsCapture.Timer timer = DeviceMetricsCapture.startTimer("BookWizardGetRecommendationsView", "BookWizardGetRecommendationsViewLatency");
            final View view = fetchView(RECOMMENDATIONS_VIEW, userData);
            timer.stop();
            return view;

        }
        return null;
    }

    /**
     * Get KU pay off information from book wizard service
     * 
     * @param userData User selections data
     * @return View
     */
    public View getKuPayoffView(final Map userData) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // Non-empty user data must hold at least one ItemSelectionWidgetUserData value, else the
        // result is null with no request.
        if (hasUserData(userData, KU_PAYOFF_VIEW)) {
            final DeviceMetricsCapture.Timer timer = DeviceMetricsCapture.startTimer("BookWizardGetKUPayOffView", "BookWizardGetKUPayOffViewLatency");
            final View view = fetchView(KU_PAYOFF_VIEW, userData);
            timer.stop();
            return view;
        }
        return null;
    }

    /**
     * 
     * Fetches the view from book wizard service for provided viewId
     * 
     * @param viewId viewId of the view to get
     * @param userData user selected data
     * 
     * @return views and its content
     */
    private View fetchView(final String viewId, final Map userData) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        if (StringUtil.isEmpty(viewId)) {
            LOG.error("View id is missing, unable to get view.");
            return null;
        }
        // The request carries the running state left by the previous view, so calling the views
        // out of order sends the wrong state.
        final ViewRequest viewRequest = new ViewRequest(viewId, userData, runningState, coverImageSettings);
        final String responseString = sendRequest(GET_VIEW_OPERATION, viewRequest.toJson());
        // An empty reply covers a timeout-free failure inside postToService, such as a malformed
        // URL or an IOException, which it reports as null.
        if (StringUtil.isEmpty(responseString)) {
            LOG.logError(NULL_VIEW_RESPONSE_LOG, new String[] { viewRequest.getViewId() }, "Unable to get view response from book wizard service");
            return null;
        }
        final View view = View.fromJson(responseString);
        // Stored so the next view request and every later data payload pick up this view's state
        // and recSourceId.
        runningState = view.getRunningState();
        // Log the rrcId
        if (Log.isDebugEnabled()) {
            LOG.logDebug(REC_RESOURCE_LOG, new String[] { getRecSourceId() }, null);
        }
        return view;
    }

    /**
     * Check whether the provided userData has the useful content for the given viewId
     * 
     * @param userData user action information for a given view
     * @param viewId
     * @return true if user data is valid else false
     */
    private boolean hasUserData(final Map userData, final String viewId) {
        // Null or empty data passes, so a view can be requested before the user has selected
        // anything.
        if (userData == null || userData.isEmpty()) {
            // nothing to validate
            return true;
        }

        // Only one value of the needed type is required; the values' map keys are not checked. A
        // view id not matched by any branch fails whenever data is present.
        if (BOOKS_RATING_VIEW.equals(viewId)) {
            for (Object data : userData.values()) {
                if (data instanceof ItemSelectionWidgetUserData) {
                    return true;
                }
            }
            LOG.logError(INVALID_USER_DATA_LOG, new String[] { viewId, "ItemSelectionWidgetUserData" }, null);
        } else if (RECOMMENDATIONS_VIEW.equals(viewId)) {
            for (Object data : userData.values()) {
                if (data instanceof ImageContainerWidgetUserData) {
                    return true;
                }
            }
            LOG.logError(INVALID_USER_DATA_LOG, new String[] { viewId, "ImageContainerWidgetUserData" }, null);
        } else if (KU_PAYOFF_VIEW.equals(viewId)) {
            for (Object data : userData.values()) {
              if (data instanceof ItemSelectionWidgetUserData) {
                  return true;
              }
            }
            LOG.logError(INVALID_USER_DATA_LOG, new String[] { viewId, "ImageContainerWidgetUserData" }, null);
        }
        return false;
    }

    /**
     * Get related books for the given book id
     * 
     * @param bookId
     * @param numBooks
     * @param genreId optional genre to narrow the results
     */
    public ImageContainerWidgetData getRelatedBooks(final String bookId, final int numBooks, String genreId) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // Rejects an empty book id or a count of zero before any timer starts or request is sent.
        if (StringUtil.isEmpty(bookId) || numBooks == 0) {
            LOG.logError(INVALID_RELATED_BOOKS_LOG, new String[] { bookId, Integer.toString(numBooks) }, null);
            return null;
        }

        final DeviceMetricsCapture.Timer timer = DeviceMetricsCapture.startTimer("BookWizardGetRelatedBooks", "BookWizardGetRelatedBooksLatency");
        final List keys = new ArrayList();
        keys.add(RELATED_BOOKS);

        final Map payloadByDataKey = new HashMap();
        final Map payload = new HashMap();
        // recSourceId comes from runningState and is null if no view has been fetched yet.
        payload.put("recSourceId", getRecSourceId());
        payload.put("bookId", bookId);
        payload.put("numBooks", new Integer(numBooks));
        // The language tag is read at call time, so the reply follows the device language at that
        // moment.
        payload.put("language", LanguageTag.getCurrentLanguageTag());
        
        // adding genreId if provided
        if(StringUtil.isNotEmpty(genreId)) {
            payload.put("genreId", genreId);
        }
        
        // Only the related-books key is requested, so the reply's data object is expected to hold
        // a relatedBooks member.
        payloadByDataKey.put(RELATED_BOOKS, payload);

        final DataRequest dataRequest = new DataRequest(keys, payloadByDataKey);
        // The timer is stopped on both return paths below so null replies are still timed.
        final JSONObject json = fetchData(dataRequest);
        if (json == null) {
            timer.stop();
            return null;
        }
        // If the data object has no relatedBooks member, fromJson receives null.
        final ImageContainerWidgetData related = ImageContainerWidgetData.fromJson(((JSONObject) json.get(RELATED_BOOKS)));
        timer.stop();
        return related;
    }

    /**
     * Get more books for the given genres, keyed by genre.
     * 
     * @param genreIds
     * @param startIndex
     * @param numBooks
     */
    public Map getMoreBooks(final List genreIds, final int startIndex, final int numBooks) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // Needs at least one genre, a start index of zero or more and a count of at least one; for
        // example startIndex 0 with numBooks 10 passes, and numBooks 0 is refused.
        if (genreIds == null || genreIds.isEmpty() || startIndex < 0 || numBooks <= 0) {
            LOG.logError(INVALID_MORE_BOOKS_LOG, new String[] { null, Integer.toString(startIndex), Integer.toString(numBooks) }, null);
            return null;
        }
        final DeviceMetricsCapture.Timer timer = DeviceMetricsCapture.startTimer("BookWizardGetMoreBooks", "BookWizardGetMoreBooksLatency");
        final List keys = new ArrayList();
        keys.add(MORE_BOOKS);

        final Map payloadByDataKey = new HashMap();
        final Map payload = new HashMap();
        payload.put("recSourceId", getRecSourceId());
        payload.put("genreIds", genreIds);
        payload.put("startIndex", new Integer(startIndex));
        payload.put("numBooks", new Integer(numBooks));
        payload.put("language", LanguageTag.getCurrentLanguageTag());
        payloadByDataKey.put(MORE_BOOKS, payload);

        final DataRequest dataRequest = new DataRequest(keys, payloadByDataKey);
        final JSONObject json = fetchData(dataRequest);
        if (json == null) {
            timer.stop();
            return null;
        }

        // A reply without a moreBooks member yields null rather than an empty map.
        final JSONObject items = (JSONObject) json.get(MORE_BOOKS);
        if (items == null) {
            timer.stop();
            return null;
        }

        // The moreBooks object maps each genre id to a widget data object; for an object with two
        // genre keys, the result has up to two entries.
        final Iterator entries = items.entrySet().iterator();
        final Map books = new HashMap();
        while (entries.hasNext()) {
            final Entry currentEntry = (Entry) entries.next();
            final String key = (String) currentEntry.getKey();
            final ImageContainerWidgetData value = ImageContainerWidgetData.fromJson((JSONObject) currentEntry.getValue());
            // Genres whose data cannot be built are left out rather than stored as null, so
            // callers may get fewer keys than they asked for.
            if (value != null) {
                books.put(key, value);
            }
        }
        timer.stop();
        return books;
    }

    
    /**
     * Get the KU assets for the current language.
     */
    public Map getKuAssets() throws BookWizardServiceConnectionException, InterruptedException, ExecutionException, TimeoutException {
        final DeviceMetricsCapture.Timer timer = DeviceMetricsCapture.startTimer("BookWizardGetKuAssets", "BookWizardGetKuAssetsLatency");
        final List keys = new ArrayList();
        keys.add(KU_ASSETS);
        
        final Map payloadByDataKey = new HashMap();
        final Map payload = new HashMap();
        // Only the language is sent; no recSourceId, so this call does not depend on a view having
        // been fetched.
        payload.put("language", LanguageTag.getCurrentLanguageTag());
        payloadByDataKey.put(KU_ASSETS, payload);
        
        final DataRequest dataRequest = new DataRequest(keys, payloadByDataKey);
        final JSONObject json = fetchData(dataRequest);
        if (json == null) {
            timer.stop();
            return null;
        }

        // A reply without a kuAssets member yields null, while an empty member yields an empty
        // map.
        final JSONObject items = (JSONObject) json.get(KU_ASSETS);
        if (items == null) {
            timer.stop();
            return null;
        }

        final Iterator entries = items.entrySet().iterator();
        final Map kuAssets = new HashMap();
        while (entries.hasNext()) {
            final Entry currentEntry = (Entry) entries.next();
            final String key = (String) currentEntry.getKey();
            // Every asset value must be a JSON string; any other type fails this cast.
            final String value = (String) currentEntry.getValue();
            kuAssets.put(key, value);
        }
        timer.stop();
       
        if(Log.isDebugEnabled()) {
            LOG.debug(KU_ASSETS + kuAssets);
        }
        
        return kuAssets;
    }
    
    /**
     * Get the details of a book.
     * 
     * @param bookId
     * @param srcWidgetId
     */
    public BookDetail getBookDetail(final String bookId, final String srcWidgetId) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // Both ids are required; either empty gives null with no request.
        if (StringUtil.isEmpty(bookId) || StringUtil.isEmpty(srcWidgetId)) {
            LOG.logError(INVALID_BOOK_DETAIL_LOG, new String[] { bookId, srcWidgetId }, null);
            return null;
        }

        final DeviceMetricsCapture.Timer timer = DeviceMetricsCapture.startTimer("BookWizardGetBookDetails", "BookWizardGetBookDetailsLatency");
        final List keys = new ArrayList();
        keys.add(BOOK_DETAIL);

        final Map payloadByDataKey = new HashMap();
        final Map payload = new HashMap();
        payload.put("recSourceId", getRecSourceId());
        payload.put("bookId", bookId);
        payload.put("srcWidgetId", srcWidgetId);
        payload.put("language", LanguageTag.getCurrentLanguageTag());
        // Asks the service to remove HTML from the detail text before returning it.
        payload.put("stripHTML", Boolean.TRUE);
        payloadByDataKey.put(BOOK_DETAIL, payload);

        final DataRequest dataRequest = new DataRequest(keys, payloadByDataKey);
        final JSONObject json = fetchData(dataRequest);
        if (json == null) {
            timer.stop();
            return null;
        }
        // If the data object has no bookDetail member, fromJson receives null.
        final BookDetail bookDetail = BookDetail.fromJson((JSONObject) json.get(BOOK_DETAIL));
        timer.stop();
        return bookDetail;
    }

    public JSONObject getLaunchInfo(final String context) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        final JSONObject payload = new JSONObject();
        // With a null context the payload is an empty object, so the service gets no context.
        if(context != null) {
            payload.put(CONTEXT, context);
        }
        final String launchInfoString = sendRequest(GET_LAUNCH_INFO_OPERATION, payload.toJSONString());
        if (StringUtil.isEmpty(launchInfoString)) {
            LOG.error("Unable to get launch info from the bookwizard service");
            return null;
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("Response of the get launch info: " + launchInfoString);
        }
        final JSONParser parser = new JSONParser();
        JSONObject launchInfo = null;
        try {
            // Reply text that cannot be parsed is logged and returned as null; the cast fails if
            // the top level is not an object.
            launchInfo = (JSONObject) parser.parse(launchInfoString);
        } catch (final ParseException e) {
            LOG.error("Could not parse response of get launch info");
        }
        return launchInfo;
    }

    /**
     * 
     * Gets the recSourceId from runningState.
     */
    public String getRecSourceId() {
        String recSourceId = null;// can be null;
        if (runningState != null) {
            // The stored value must be a string or this cast fails; a state without the member
            // gives null.
            recSourceId = (String) runningState.get("recSourceId");
            if (Log.isDebugEnabled()) {
                LOG.logDebug(REC_RESOURCE_LOG, new String[] { recSourceId }, null);
            }
        }
        return recSourceId;
    }

    private JSONObject fetchData(final DataRequest dataRequest) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // isValid needs non-empty keys and payloads, which every public data call here supplies.
        if (dataRequest == null || !dataRequest.isValid()) {
            LOG.error("Invalid data request.");
            return null;
        }
        final String responseString = sendRequest(GET_DATA_OPERATION, dataRequest.toJsonString());
        if (StringUtil.isEmpty(responseString)) {
            LOG.logError(INVALID_DATA_RESPONSE_LOG, new String[] { dataRequest.toJsonString() }, "Unable to get data response from book wizard service");
            return null;
        }
        // Unparsable reply text makes JSONValue.parse return null, which is treated like an empty
        // reply.
        final JSONObject jsonObject = (JSONObject) JSONValue.parse(responseString);
        if (jsonObject == null) {
            LOG.logError(INVALID_DATA_RESPONSE_LOG, new String[] { dataRequest.toJsonString() }, "Unable to get data response from book wizard service");
            return null;
        }
        // Returns only the data member, or null when the reply has none; callers then look up
        // their own key inside it.
        return (JSONObject) jsonObject.get("data");
    }

    private static Object runWithTimeout(final Callable task, final long timeoutMilliseconds) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // On timeout the caller gets TimeoutException while the task keeps running. An
            // exception thrown inside the task, including BookWizardServiceConnectionException,
            // reaches the caller wrapped in ExecutionException.
            return executor.submit(task).get(timeoutMilliseconds, TimeUnit.MILLISECONDS);
        } finally {
            // shutdown lets the single worker thread end once its task completes, so the executor
            // is not reused and each request gets a fresh one.
            executor.shutdown();
        }
    }

    private String sendRequest(final String operation, final String payload) throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // May try to bring up a connection before answering; the result is logged whatever its
        // value.
        final boolean isNetworkAvailable = CommunicationUtils2.ensureConnection(false, true);
        LOG.logInfo(NETWORK_INFO_LOG, new String[] { Boolean.toString(isNetworkAvailable) }, null);
        if (!isNetworkAvailable) {
            // Thrown directly, unlike connection failures inside the worker, which arrive wrapped
            // in ExecutionException.
            throw new BookWizardServiceConnectionException("Unable to connect to the network even after ensure connection");
        }
        // The anonymous callable captures the final operation and payload, so the worker thread
        // works on the caller's values.
        return (String) runWithTimeout(new Callable() {

            public Object call() throws BookWizardServiceConnectionException {
                return postToService(operation, payload);
            }
        }, TIMEOUT_MS);
    }

    private String postToService(final String operation, final String payload) throws BookWizardServiceConnectionException {
        // Runs on the worker thread, so these throws reach the caller through runWithTimeout as
        // ExecutionException.
        final KindleConnectionService connectionService = Framework.getService(KindleConnectionService.class);
        if (connectionService == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "KindleConnectionService" }, "Failed to make request");
            throw new BookWizardServiceConnectionException("Unable to get connection service");
        }

        String urlString = null;
        URL url = null;
        try {
            // A MalformedURLException from the built URL is logged and turned into a null reply,
            // not an exception.
            urlString = buildUrl(operation);
            url = new URL(urlString);
        } catch (final MalformedURLException e) {
            LOG.logWarning(MALFORMED_URL_LOG, new String[] { urlString }, null, e);
            return null;
        }

        try {

            // get connection by passing app id
            final Map headers = new HashMap();
            headers.put("x-kn-appID", APP_ID);
            // The app id is passed only to the connection service here; the auth headers are built
            // separately below and given to the post.
            final URLConnection connection = connectionService.openConnection(url, headers);
            if (connection == null) {
                throw new BookWizardServiceConnectionException("Unable to connect to book wizard service using connection service");
            }

            // build auth headers for post request
            final Map authHeaders = buildAuthHeaders(url, payload, "POST");

            // New Profiler - Log Network Latency
            final Profiler profiler = new Profiler("NetworkRequest", LogUtil.PROFILER_LOG);

            // post the request and unzip the response
            final byte[] jsonResponse = HTTPUtil.postAndReadBytes(connection, payload, HTTPUtil.ContentEncoding.GZIP, authHeaders);
            // The reply bytes are always treated as gzip data; a reply that is not gzip throws an
            // IOException, which the catch below turns into null.
            final String responseString = HTTPUtil.readString(new GZIPInputStream(new ByteArrayInputStream(jsonResponse)));
            final StringBuffer sbuff = new StringBuffer();
            sbuff.append("URL").append('=').append(urlString).append(',').append("Payload").append('=').append(payload);
            // Dumped only after the reply has been read and unzipped, so the profiled time covers
            // the full round trip.
            profiler.dump(sbuff.toString());
            if (Log.isDebugEnabled()) {
                LOG.logDebug(REQUEST_RESPONSE_LOG, new String[] { url == null ? "" : url.toString(), urlString, payload, responseString, authHeaders == null ? "" : authHeaders.toString() }, null);
            }
            return responseString;
        } catch (final IOException e) {
            // Any IOException while posting or reading is logged with the payload and reported as
            // a null reply.
            LOG.logWarning(REQUEST_RESPONSE_LOG, new String[] { url == null ? "" : url.toString(), urlString, payload, "", "" }, "Exception while making request to book wizard service", e);
            return null;
        }
    }

    private Map buildAuthHeaders(final URL url, final String payload, final String httpMethod) {
        final TokenAuthenticationService tokenAuthenticationService = Framework.getService(TokenAuthenticationService.class);
        if (tokenAuthenticationService == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "TokenAuthenticationService" }, "Failed to make request");
            return null;
        }
        try {
        	// The auth service signs the exact UTF-8 bytes of the payload, so the body posted must
        	// match this payload.
        	final byte[] request = (payload == null) ? null : payload.getBytes("UTF-8");
            // A null result from this method, when the service is missing or encoding fails, is
            // passed on as the auth headers of the post.
            return tokenAuthenticationService.getAuthenticationHeaders(url, httpMethod, request);
        } catch (final UnsupportedEncodingException e) {
            LOG.error("UTF-8 is unsupported", e);
            return null;
        }
    }

    private String buildUrl(final String operation) {
        // A null result here makes the URL constructor in postToService fail, which that method
        // reports as a null reply.
        if (StringUtil.isEmpty(operation)) {
            LOG.error("operation is null");
            return null;
        }
        // get dynamic url and if dynamic url is null use the default end point
        String endpoint = getDynamicUrl();
        // An empty dynamic value, including one for an unconfigured marketplace, falls back to the
        // built-in endpoint.
        if (StringUtil.isEmpty(endpoint)) {
            LOG.warning("getDynamicURL returned null, using default end point url to make request");
            endpoint = DEFAULT_ENDPOINT_URL;
        }
        // replace the $OPERATION place holder by passed operation
        final String url = StringUtil.replace(endpoint, OPERATION_PLACEHOLDER, operation);
        if (Log.isDebugEnabled()) {
            LOG.logDebug(URL_INFO_LOG, new String[] { url }, " url to get the data");
        }
        return url;
    }

    /**
     * 
     * Get url from dynamic config if found else returns null
     * 
     * @return dynamic end point url or else null
     */
    private String getDynamicUrl() {
        final SystemServices systemServices = Framework.getService(SystemServices.class);
        if (systemServices == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "SystemServices" }, "Returning null dynamic URL");
            return null;
        }
        final DynamicConfigService dynamicConfig = systemServices.getDynamicConfigService();
        if (dynamicConfig == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "DynamicConfigService" }, "Returning null dynamic URL");
            return null;
        }
        // The marketplace service chooses the config key; without it the generic default key is
        // read instead.
        final Marketplace marketPlaceService = Framework.getService(Marketplace.class);
        String dynamicConfigURL = null;
        if (marketPlaceService == null) {
            LOG.logWarning(Log.SERVICE_UNAVAILABLE, new String[] { "Marketplace" }, "Using default end point to get dynamic URL ");
            dynamicConfigURL = dynamicConfig.getDynamicConfigValue(DEFAULT_ENDPOINT_KEY);
        } else {
        	final String marketPlaceId = marketPlaceService.getProperty("marketplace.obfuscated.id");
        	final StringBuffer configBuf = new StringBuffer();
        	configBuf.append(ENDPOINT_PREFIX).append(marketPlaceId);
            // The key is the prefix plus the marketplace id, so an id of X1 reads
            // url.bookwizard.endpoint.X1.
            dynamicConfigURL = dynamicConfig.getDynamicConfigValue(configBuf.toString());
            if (Log.isDebugEnabled()) {
                LOG.logDebug(MARKETPLACE_LOG, new String[] { marketPlaceId }, "MarketPlace Id from MarketPlace service");
            }
        }

        return dynamicConfigURL;
    }
}
