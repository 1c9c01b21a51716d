/*
 * Manages a reader's Goodreads shelf and star rating for a book. It reads the current shelf from
 * the server, sets a shelf, updates rating and shelf together, and deletes the book from the
 * library. It caches the last known shelf name per ASIN in user preferences and sends autoshelve
 * and rating messages through OdotUtil. Each server call runs as a Callable on a single-thread
 * executor: it builds a Grok request with origin headers, runs the transaction, and blocks on a
 * CountDownLatch for up to 15 seconds, filling a Pair with either a result or an error.
 * dispatchFutureResult then waits for that future on a second single-thread executor and calls the
 * listener's onSuccess or onError. Write operations set a static in-progress flag that makes
 * getShelfStatus refuse until notifySuccess or notifyError clears it; those two methods also pass
 * the outcome to any listener registered with registerPendingListener.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads;

import com.amazon.ebook.booklet.reader.plugin.common.util.Pair;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.util.OdotUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.GoodreadsShelf;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.ramp.utils.Encrypto;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.MutableLibraryBook;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.restricted.grok.GrokCacheManager;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.DeleteLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookByAsinRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookByAsinRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceTransaction;
import com.amazon.kindle.restricted.webservices.grok.PutLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.PutLibraryBookShelfByAsinRequest;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Each instance owns its own executors, but the in-progress flag and the pending listener are
 * static. A write started from any instance therefore makes getShelfStatus refuse on every
 * instance until that write finishes.
 */
public class GoodreadsShelfManager
{
    /**
     * Enum of error codes for GoodreadsShelfManager.
     */
    public enum GoodreadsError {
        /**
         * Reported here when the future wait fails with interruption or an exception, when a latch
         * wait is interrupted, for a null book in getBookUri, and for unexpected status codes from
         * the shelf get, shelf put and book lookup requests.
         */
        UNKNOWN,
        /**
         * Set when the transaction's results map holds no response for the submitted request.
         */
        NO_RESPONSE,
        /**
         * Used for a body that fails JSON parsing, a library-book reply without a shelf object,
         * and a null account URI in the get and set paths. It also covers non-200, non-401 replies
         * to the put-library-book and delete requests.
         */
        INVALID_RESPONSE,
        /**
         * Returned by the shelf read when the device is not on WiFi; a WAN-only connection also
         * ends here.
         */
        NO_CONNECTION,
        /**
         * Covers a null Book, and a failed lookup of the book URI or of the cached library book in
         * putLibraryBook.
         */
        NO_BOOK,
        /**
         * Mapped from HTTP 401 on the write requests, and from a null account URI in
         * removeBookFromGoodreads.
         */
        UNLINKED,
        /**
         * Given to getShelfStatus callers while the static in-progress flag is set by a running
         * write.
         */
        SET_SHELF_CALL_IN_PROGRESS,
        /**
         * Reported when either the 15 second latch wait inside a request method or the future wait
         * in dispatchFutureResult runs out.
         */
        TIMEOUT
    }


    /**
     * Interface for handling results from GetShelfStatus.
     */
    public interface GetShelfStatusListener extends ShelfStatusListener<GoodreadsShelf>
    {
    }

    /**
     * Interface for handling results from SetShelfStatus.
     */
    public interface SetShelfStatusListener extends ShelfStatusListener<GoodreadsShelf>
    {
    }

    /**
     * Interface for handling results from actions on the shelf.
     * @param <T> type of the result
     */
    public interface ShelfStatusListener<T>
    {
        /**
         * Call this with the status when successful.
         * @param goodreadsShelf a goodreadsShelf
         */
        void onSuccess(T goodreadsShelf);

        /**
         * Call this on error.
         * @param e an error
         */
        void onError(GoodreadsError e);
    }

    private static final Log LOG = Log.getLogger(GoodreadsShelfManager.class.getSimpleName());
    /**
     * 15 seconds, which is 15000 ms after toMillis(). It bounds every latch await in the request
     * methods and the future wait used by getShelfStatus and setShelfStatus.
     */
    private final Duration timeout = Duration.ofSeconds(15);
    /**
     * JSON key read from the book-by-ASIN reply and written back into the update request body.
     */
    private static final String bookUriKey = "book_uri";
    private static final String hashAlgorithm = "SHA-1";

    /**
     * Supplies local storage for the mark-as-reading fallback shelf and the current book whose
     * ASIN goes into rating messages.
     */
    private final Context context;
    private final GrokService grokService;
    /**
     * Shelves from the sidecar or from the caller; getLocalShelfStatus uses only the first one,
     * and only as a last-resort default.
     */
    private final List<GoodreadsShelf> shelves;
    /**
     * HTTP 401 from any of the write requests is reported as UNLINKED instead of a generic error.
     */
    private final int unlinkedStatusCode = 401;
    /**
     * Single thread that runs the blocking network calls, so the requests of one manager run one
     * after another in submission order.
     */
    private final ExecutorService executor;
    /**
     * Single thread that waits on futures and calls listeners. Listener code therefore runs on
     * this thread, and a slow listener or a long wait delays every later callback.
     */
    private final ExecutorService callbackExecutor;

    /**
     * Per-ASIN store of the last known shelf name. It may be null, in which case cacheShelf only
     * logs and getCachedShelf returns null.
     */
    private final UserPreferences userPreferences;
    /**
     * Key of the shelf object in library-book JSON, used both when reading the reply and when
     * building the update body.
     */
    private static final String shelfKey = "shelf";
    /**
     * Key of the shelf name inside that shelf object.
     */
    private static final String nameKey = "name";
    /**
     * Pattern prints a literal Z suffix. SimpleDateFormat uses the default zone unless told
     * otherwise, so the static block sets UTC to make the suffix true.
     */
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static {
        // Without this the formatted time would be in the device's local zone while still claiming
        // UTC.
        timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Channel, pipeline and event names used only by the two rating messages at the end of the
     * class.
     */
    private static final String eInkChannel = "Kindle_E-Ink";
    private static final String nativePipeline = "ReaderEndActionsNative";
    private static final String ratingSubmissionEvent = "KindleEndActions.ratingSubmission";
    private static final String ratingEvent = "ReadingExperience.EndActions.Rating";

    /**
     * JSON keys and destination values for the rating messages; amazon is always sent and
     * goodreads only on request.
     */
    private static final String timestampKey = "timestamp";
    private static final String destinationsKey = "destinations";
    private static final String channelNameKey = "channelName";
    private static final String pipelineNameKey = "pipelineName";
    private static final String asinKey = "asin";
    private static final String ratingKey = "rating";
    private static final String rateKey = "rate";
    private static final String amazonDestination = "amazon";
    private static final String goodreadsDestination = "goodreads";

    /**
     * Event name under which autoshelve messages are sent by sendAutoshelveMessage.
     */
    private static final String markAsReadingEvent = "Goodreads.StartActions.MarkAsReading";

    /**
     * Envelope of the autoshelve message: version 1.0, type action, and a payload whose action is
     * autoshelve, with asin, shelf and shelving_time in its data object.
     */
    private static final String versionKey = "version";
    private static final String typeKey = "type";
    private static final String payloadKey = "payload";
    private static final String protocolVersion = "1.0";
    private static final String actionTypeValue = "action";
    private static final String actionKey = "action";
    private static final String dataKey = "data";
    private static final String autoshelveAction = "autoshelve";
    private static final String autoshelveAsinKey = "asin";
    private static final String autoshelveShelfKey ="shelf";
    private static final String shelvingTimeKey = "shelving_time";

    public static final boolean debugFlag = false;

    // Set while a shelf update on the server is in progress.
    private static boolean setShelfCallInProgress = false;

    /**
     * Extra listener that the next notifySuccess or notifyError informs once and then clears. It
     * is set only through registerPendingListener while a write is in progress.
     */
    private static SetShelfStatusListener pendingSetShelfListener = null;

    /**
     * Creates GoodreadsShelfManager with the shelves listed in the sidecar.
     * @param context context to use
     */
    public GoodreadsShelfManager(Context context, JSONObject sidecar, UserPreferences userPreferences)
    {
        // With no sidecar the shelf list holds just NONE. Otherwise each name in the sidecar's
        // shelves array is mapped through GoodreadsShelf.fromName, keeping sidecar order and any
        // duplicates.
        this.context = context;
        shelves = new ArrayList<>();
        if (sidecar == null) {
            shelves.add(GoodreadsShelf.NONE);
        } else {
            @SuppressWarnings("unchecked")
            List<String> shelfNames = (List<String>) sidecar.get("shelves");

            for (String shelf : shelfNames) {
                GoodreadsShelf goodreadsShelf = GoodreadsShelf.fromName(shelf);

                shelves.add(goodreadsShelf);
            }
        }

        // The Grok service is resolved once here; each request method creates a fresh transaction
        // from it.
        grokService = Framework.getService(GrokService.class);
        executor = Executors.newSingleThreadExecutor();
        callbackExecutor = Executors.newSingleThreadExecutor();
        this.userPreferences = userPreferences;
    }

    /**
     * Creates GoodreadsShelfManager with the given registered shelves.
     * @param context context to use
     * @param shelves list of registered shelves
     */
    public GoodreadsShelfManager(Context context, List<GoodreadsShelf> shelves, UserPreferences userPreferences)
    {
        // Keeps the given list object itself, so later changes by the caller show up in
        // getLocalShelfStatus.
        this.context = context;
        this.shelves = shelves;
        grokService = Framework.getService(GrokService.class);
        executor = Executors.newSingleThreadExecutor();
        callbackExecutor = Executors.newSingleThreadExecutor();
        this.userPreferences = userPreferences;
    }

    /**
     * Records four connectivity flags on the metric and returns true only for connection type 2.
     * For example, type 1 sets HasNetworkConnectivity and WirelessInterface:WAN to true but still
     * returns false.
     */
    private boolean isWifiConnected(Metric metric)
    {
        Wireless wireless = Framework.getService(Wireless.class);
        // connection type: 0 = none, 1 = WAN, 2 = WiFi
        int connectionType = wireless.getConnectionType();
        metric.setBoolean("WirelessSwitchOn", wireless.isWirelessEnabled());
        metric.setBoolean("HasNetworkConnectivity", connectionType != 0);
        metric.setBoolean("WirelessInterface:WiFi", connectionType == 2);
        metric.setBoolean("WirelessInterface:WAN", connectionType == 1);
        return connectionType == 2;
    }

    private class GoodreadsException extends Exception {
        private GoodreadsError error;

        public GoodreadsException(GoodreadsError errorCode)
        {
            this.error = errorCode;
        }

        public GoodreadsError getError() {
            return this.error;
        }

        @Override
        public String toString() {
            return "GoodreadsException{" +
                "error=" + error +
                '}';
        }
    }

    /**
     * Asynchronously retrieve the current shelf status from the server response.
     * On success, the success method is called on the provided listener with the status.
     * On failure, the failure method is called.
     */
    public void getShelfStatus(final Book book,
            final GoodreadsMetadata.Origin origin,
            final GetShelfStatusListener listener)
    {
        // Checks run on the caller's thread in this order: a null listener throws, a running write
        // gives SET_SHELF_CALL_IN_PROGRESS, and a null book gives NO_BOOK. These early errors
        // reach the listener synchronously, while later results arrive on the callback thread.
        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null");
        }

        if (GoodreadsShelfManager.isSetShelfCallInProgress()) {
            listener.onError(GoodreadsError.SET_SHELF_CALL_IN_PROGRESS);
            return;
        }

        if (book == null) {
            LOG.warning("Current book is null; Skipping GoodReads shelf status");
            listener.onError(GoodreadsError.NO_BOOK);
            return;
        }

        // The account URI is read on the caller's thread and handed to the background call; a null
        // value becomes INVALID_RESPONSE there.
        final String accountId = GrokCacheManager.getAccountUri();

        Future<Pair<GoodreadsShelf, GoodreadsError>> future = executor.submit(new Callable<Pair<GoodreadsShelf, GoodreadsError>>() {
            @Override
            public Pair<GoodreadsShelf, GoodreadsError> call() throws Exception
            {
                return getShelfStatusInternal(accountId, book, origin);
            }
        });

        dispatchFutureResult(future, timeout, listener);
    }

    /**
     * Given a future that will produce a result object or error code (when complete) and a parent
     * ShelfStatusListener, construct a listener for the future that calls the parent
     * ShelfStatusListener.onError or onSuccess, depending on whether the future's result is an error
     * or a result.  Submit this new listener to the callbackExecutor for background evaluation
     * when the future is ready.  If the timeout delay has expired, call the parent listener's
     * onError with error TIMEOUT.
     *
     * @param future a Future
     * @param duration length of time to wait for the future to complete before calling
     * parent's onError with TIMEOUT.
     * @param parent handler of results of the future.
     * @param <T> type of object returned by future or SetShelfStatusListener
     */
    @SuppressWarnings("unchecked")
    public <T> void dispatchFutureResult(final Future<Pair<T, GoodreadsError>> future, final Duration duration, final ShelfStatusListener parent) {
        // The wait below occupies the single callback thread, so queued dispatches are handled
        // strictly one at a time. An ExecutionException means the callable threw. A non-null first
        // half is treated as success no matter what the second half holds.
        callbackExecutor.submit(new Runnable(){
            @SuppressWarnings("unchecked")
            @Override
            public void run()
            {
                Pair<T, GoodreadsError> result;
                try {
                    // With the 15 second duration this waits up to 15000 ms; a future that is
                    // already done returns at once.
                    result = future.get(duration.toMillis(), TimeUnit.MILLISECONDS);
                } catch (InterruptedException|ExecutionException e) {
                    parent.onError(GoodreadsError.UNKNOWN);
                    return;
                } catch (TimeoutException e) {
                    parent.onError(GoodreadsError.TIMEOUT);
                    return;
                }
                if (result.first != null) {
                    parent.onSuccess(result.first);
                } else {
                    parent.onError(result.second);
                }
            }
        });
    }

    /**
     * Runs on executor. It checks WiFi, the book and the account, then sends
     * GetLibraryBookByAsinRequest with the origin headers. It blocks on a latch until the
     * transaction handler fills the shared result pair or the timeout passes. A 404 or 200 reply
     * also caches the resulting shelf under the ASIN.
     */
    private Pair<GoodreadsShelf, GoodreadsError> getShelfStatusInternal(String accountId,
            final Book book, GoodreadsMetadata.Origin origin)
    {
        final Metric metric = new Metric("GetGoodreadsShelfStatus");

        // Only a WiFi connection passes; the metric is closed before returning so it is not left
        // open.
        if (!isWifiConnected(metric)) {
            LOG.warning("WiFi is not connected; Skipping GoodReads status check");
            metric.close();
            return new Pair<>(null, GoodreadsError.NO_CONNECTION);
        }

        if (book == null) {
            LOG.warning("Current book is null; Skipping Goodreads shelf status");
            metric.close();
            return new Pair<>(null, GoodreadsError.NO_BOOK);
        }

        final String asin = book.getMetadata().getASIN();

        if (accountId == null) {
            LOG.error("GetProfileLinkRequest response did not include goodreads_uri");
            metric.close();
            return new Pair<>(null, GoodreadsError.INVALID_RESPONSE);
        }

        // Library ID is derived from the account URI by GrokResourceUtils and used as the first
        // part of the request target.
        String libraryId = GrokResourceUtils.getIdFromUri(accountId);

        if (Log.isDebugEnabled()) {
            LOG.debug("GoodReads library ID: " + libraryId);
        }

        final GetLibraryBookByAsinRequest request =
                new GetLibraryBookByAsinRequest(libraryId, asin);

        // Copies each header for the given origin onto the request. The same loop appears in every
        // request method here, so all Goodreads calls carry the origin headers.
        for (Map.Entry headerEntry :
                GoodreadsMetadata.getHeaders(origin).entrySet()) {
            request.getHeaderMap().set
                ((String) headerEntry.getKey(), (String) headerEntry.getValue());
        }
        GrokServiceTransaction trans = grokService.createTransaction();

        trans.addRequest(request);
        metric.initBoolean("GetLibraryBookByAsinSuccess");
        metric.startTimer("Latency");

        // The transaction reports through a callback, and the latch turns that into a blocking
        // call. Each path through the handler counts it down exactly once.
        final CountDownLatch latch = new CountDownLatch(1);
        // Shared between this thread and the handler; each handler path sets exactly one half.
        final Pair<GoodreadsShelf, GoodreadsError> result = new Pair<>();

        trans.execute(new GrokServiceTransaction.TransactionResultsHandler()
        {
            @Override
            public void handleResults(Map requests)
            {
                GrokServiceResponse response = (GrokServiceResponse) requests.get(request);
                String shelfName;

                if (response == null) {
                    metric.stopTimer("Latency");
                    LOG.error("No response for GetLibraryBookByAsinRequest; Unable to get "
                        + "GoodReads shelf status");
                    metric.close();
                    result.second = GoodreadsError.NO_RESPONSE;
                    latch.countDown();
                    return;
                } else if (response.getResponseCode() == 404) {
                    shelfName = null;
                }
                else if (response.getResponseCode() == 200) {

                    final JSONObject json;

                    try {
                        json = (JSONObject) new JSONParser().parse(response.getBody());
                    }
                    catch (ParseException e) {
                        metric.stopTimer("Latency");
                        LOG.error("Invalid response from GetLibraryBookByAsinRequest", e);
                        metric.close();
                        result.second = GoodreadsError.INVALID_RESPONSE;
                        latch.countDown();
                        return;
                    }

                    // A 200 reply must carry a shelf object; its name field becomes the shelf
                    // name.
                    JSONObject shelf = JsonUtil.getJSONObject(json, shelfKey);

                    if (shelf == null) {
                        metric.stopTimer("Latency");
                        LOG.error("GetLibraryBookByAsinRequest response did not include shelf");
                        metric.close();
                        result.second = GoodreadsError.INVALID_RESPONSE;
                        latch.countDown();
                        return;
                    }

                    shelfName = JsonUtil.getString(shelf, nameKey);
                }
                else {

                    // Should either be 200 or 404 at this point
                    metric.stopTimer("Latency");
                    // Any code other than 200 or 404 is logged with its body and reported as
                    // UNKNOWN.
                    LOG.error("GetLibraryBookByAsinRequest failed; status = " + response.getResponseCode() + ", body = " + response.getBody());
                    metric.close();
                    result.second = GoodreadsError.UNKNOWN;
                    latch.countDown();
                    return;
                }

                metric.stopTimer("Latency");
                metric.setBoolean("GetLibraryBookByAsinSuccess", true);
                metric.close();
                LOG.info("Current GoodReads shelf for ASIN ");
                if (Log.isDebugEnabled()) {
                    LOG.debug("Current GoodReads shelf for ASIN " + asin + ": " + shelfName);
                }

                // A null name maps to NONE. For example, a 404 caches NONE under the ASIN and also
                // returns NONE.
                GoodreadsShelf goodreadsShelf = shelfName != null ?
                        GoodreadsShelf.fromName(shelfName) :
                        GoodreadsShelf.NONE;
                cacheShelf(asin, goodreadsShelf);
                result.first = (shelfName != null ?
                    GoodreadsShelf.fromName(shelfName) :
                    GoodreadsShelf.NONE);
                latch.countDown();
            }
        });

        try {
            // True means the handler counted down within 15000 ms and the pair is complete. False
            // reports TIMEOUT and records a count of 1 on a device metric.
            boolean status = latch.await(timeout.toMillis(), TimeUnit.MILLISECONDS);
            if (status) {
                return result;
            } else {
               LOG.error("getShelfStatusInternal: timeout");
               DeviceMetricsCapture.recordMetric("GetLibraryBookByAsinTimeout", "Count", 1, false);
               return new Pair<>(null, GoodreadsError.TIMEOUT);
            }
        } catch (InterruptedException e) {
            LOG.error("getShelfStatusInternal: interrupted while waiting for response", e);
            return new Pair<>(null, GoodreadsError.UNKNOWN);
        }
    }

    /**
     * Asynchronously set the current shelf status on the server. On success, the success method is
     * called on the provided listener with the status . On failure, the failure method is called.
     */
    public void setShelfStatus(final Book book,
                               final GoodreadsShelf shelf,
                               final GoodreadsMetadata.Origin origin,
                               final SetShelfStatusListener listener)
    {
        // Sets the static in-progress flag before the book check, so getShelfStatus is refused at
        // once. The null-book exit and both asynchronous outcomes clear it again through
        // notifyError or notifySuccess.
        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null");
        }
        setSetShelfCallInProgress(true);

        if (book == null) {
            LOG.warning("Current book is null; Skipping GoodReads shelf status");
            notifyError(listener, GoodreadsError.NO_BOOK);
            return;
        }

        // ASIN and account URI are captured on the caller's thread before the background work
        // starts.
        final String asin = book.getMetadata().getASIN();
        final String accountId = GrokCacheManager.getAccountUri();

        Future<Pair<GoodreadsShelf, GoodreadsError> > futureStatus;
        futureStatus = executor.submit(new Callable<Pair<GoodreadsShelf, GoodreadsError> >() {
            @Override
            public Pair<GoodreadsShelf, GoodreadsError> call() throws Exception
            {
                return setShelfStatusInternal(accountId, asin, shelf, origin);
            }
        });


        // The wrapping listener routes results through notifySuccess and notifyError, on the
        // callback thread. These clear the flag, cache the shelf and inform any pending listener
        // before the caller's listener sees the result.
        dispatchFutureResult(futureStatus, timeout, new SetShelfStatusListener() {
            @Override
            public void onSuccess(GoodreadsShelf goodreadsShelf)
            {
                notifySuccess(listener, asin, goodreadsShelf);
            }

            @Override
            public void onError(GoodreadsError e)
            {
                notifyError(listener, e);
            }

        });


    }

    /**
     * Set the current shelf status on GoodReads server. On success, the shelf is returned.
     * On failure, an error code is returned.
     */
    private Pair<GoodreadsShelf, GoodreadsError> setShelfStatusInternal(String accountId, final String asin,
            final GoodreadsShelf shelf, GoodreadsMetadata.Origin origin)
    {
        // Sends PutLibraryBookShelfByAsinRequest and waits on a latch in the same way as the read
        // path. A 200 reply returns the requested shelf itself because the reply body is not read.
        // A 401 reply gives UNLINKED and any other code UNKNOWN.
        final Metric metric = new Metric("SetGoodreadsShelfStatus");

        if (accountId == null) {
            LOG.error("GetProfileLinkRequest response did not include goodreads_uri");
            metric.close();
            return new Pair<>(null, GoodreadsError.INVALID_RESPONSE);
        }

        String libraryId = GrokResourceUtils.getIdFromUri(accountId);

        if (Log.isDebugEnabled()) {
            LOG.debug("GoodReads library ID: " + libraryId);
        }

        final PutLibraryBookShelfByAsinRequest request =
            new PutLibraryBookShelfByAsinRequest(libraryId, asin);

        for (Map.Entry headerEntry :
                GoodreadsMetadata.getHeaders(origin).entrySet()) {
            request.getHeaderMap().set
                ((String) headerEntry.getKey(), (String) headerEntry.getValue());
        }

        // The target shelf travels in the request, converted to its library representation by
        // toLibraryShelf.
        request.setShelf(shelf.toLibraryShelf());

        GrokServiceTransaction trans = grokService.createTransaction();

        trans.addRequest(request);
        metric.initBoolean("PutLibraryBookShelfByAsinSuccess");

        metric.startTimer("Latency");

        CountDownLatch latch = new CountDownLatch(1);
        final Pair<GoodreadsShelf, GoodreadsError> result = new Pair<>();

        trans.execute(new GrokServiceTransaction.TransactionResultsHandler()
        {
            @SuppressWarnings("unchecked")
            @Override
            public void handleResults(Map requests)
            {
                GrokServiceResponse response = (GrokServiceResponse) requests.get(request);

                if (response == null) {
                    metric.stopTimer("Latency");
                    LOG.error("No response for PutLibraryBookShelfByAsinRequest; Unable to put GoodReads shelf status");
                    metric.close();
                    result.second = GoodreadsError.NO_RESPONSE;
                    latch.countDown();
                    return;
                }

                if (response.getResponseCode() != 200) {

                    metric.stopTimer("Latency");
                    LOG.error("PutLibraryBookShelfByAsinRequest failed; status = " +
                            response.getResponseCode() + ", body = " + response.getBody());
                    metric.close();

                    // Only 401 is singled out; it means the Goodreads account is not linked.
                    if (response.getResponseCode() == unlinkedStatusCode) {
                        result.second = GoodreadsError.UNLINKED;
                    } else {
                        result.second = GoodreadsError.UNKNOWN;
                    }
                    latch.countDown();
                    return;

                }

                metric.stopTimer("Latency");

                if (Log.isDebugEnabled()) {
                    LOG.debug("Updated GoodReads shelf for ASIN " + asin + ": " + shelf.getName());
                }

                LOG.info("Updated GoodReads shelf for ASIN ");

                metric.setBoolean("PutLibraryBookShelfByAsinSuccess", true);
                metric.close();


                // Success echoes the requested shelf; caching happens later in notifySuccess on
                // the callback thread.
                result.first = shelf;
                latch.countDown();
            }
        });

        try {
            boolean status = latch.await(timeout.toMillis(), TimeUnit.MILLISECONDS);
            if (status) {
                return result;
            } else {
               LOG.error("setShelfStatusInternal: timeout");
               DeviceMetricsCapture.recordMetric("PutLibraryBookShelfByAsinTimeout", "Count", 1, false);
               return new Pair<>(null, GoodreadsError.TIMEOUT);
            }
        } catch (InterruptedException e) {
            LOG.error("setShelfStatusInternal: interrupted while waiting for response", e);
            return new Pair<>(null, GoodreadsError.UNKNOWN);
        }

    }

    /**
     * Static read of the shared flag, logged at debug level. getShelfStatus and
     * registerPendingListener both consult it.
     */
    public static boolean isSetShelfCallInProgress()
    {
        if (Log.isDebugEnabled()) {
            LOG.debug("Retrieving isSetShelfCallInProgress: " + setShelfCallInProgress);
        }

        return setShelfCallInProgress;
    }

    /**
     * Set to true at the start of each of the three write operations and back to false only in
     * notifyError and notifySuccess.
     */
    private void setSetShelfCallInProgress(boolean value)
    {
        if (Log.isDebugEnabled()) {
            LOG.debug(String.format("Setting isSetShelfCallInProgress: %s -> %s",
                    setShelfCallInProgress, value));
        }


        GoodreadsShelfManager.setShelfCallInProgress = value;
    }

    /**
     * Always drops any earlier pending listener first, then keeps the new one only while a write
     * is in progress. If no write is running, the listener is discarded and never called.
     */
    public static void registerPendingListener(SetShelfStatusListener listener)
    {
        pendingSetShelfListener = null;
        if (isSetShelfCallInProgress()) {
            pendingSetShelfListener = listener;
        }
    }

    /**
     * Runs under the class lock, which notifySuccess also takes. It clears the flag before calling
     * the listener, so a listener that starts a new read is not refused. The pending listener, if
     * any, then gets the same error once and is cleared.
     */
    private void notifyError(SetShelfStatusListener listener, GoodreadsError e)
    {
        synchronized (GoodreadsShelfManager.class) {
            setSetShelfCallInProgress(false);
            listener.onError(e);
            if (pendingSetShelfListener != null) {
                pendingSetShelfListener.onError(e);
                pendingSetShelfListener = null;
            }
        }
    }

    /**
     * Same order and lock as notifyError. It also caches the shelf under the ASIN before any
     * listener runs, so listeners that call getLocalShelfStatus already see the new shelf.
     */
    private void notifySuccess(SetShelfStatusListener listener, String asin, GoodreadsShelf goodreadsShelf)
    {
        synchronized (GoodreadsShelfManager.class){
            setSetShelfCallInProgress(false);
            cacheShelf(asin, goodreadsShelf);
            listener.onSuccess(goodreadsShelf);
            if (pendingSetShelfListener != null) {
                pendingSetShelfListener.onSuccess(goodreadsShelf);
                pendingSetShelfListener = null;
            }
        }
    }

    /**
     * Resolves the Goodreads book URI for the book's ASIN with GetBookByAsinRequest. A null book
     * or a non-200 reply gives UNKNOWN and an unparsable body gives INVALID_RESPONSE. On 200 the
     * book_uri value is returned as read.
     */
    private Pair<String, GoodreadsError> getBookUri(final Book book, GoodreadsMetadata.Origin origin)
    {
        final Metric metric = new Metric("GetBookUri");

        if (book == null) {
            LOG.warning("Current book is null");
            metric.close();
            return new Pair<>(null, GoodreadsError.UNKNOWN);
        }

        final String asin = book.getMetadata().getASIN();

        GrokServiceTransaction trans = grokService.createTransaction();

        final GetBookByAsinRequest request = new GetBookByAsinRequest(asin);

        for (Map.Entry headerEntry :
                GoodreadsMetadata.getHeaders(origin).entrySet()) {
            request.getHeaderMap().set
                ((String) headerEntry.getKey(), (String) headerEntry.getValue());
        }

        trans.addRequest(request);

        metric.initBoolean("GetBookByAsinSuccess");
        metric.startTimer("Latency");

        final CountDownLatch latch = new CountDownLatch(1);
        final Pair<String, GoodreadsError> result = new Pair<>();

        trans.execute(new GrokServiceTransaction.TransactionResultsHandler()
        {
            @Override
            public void handleResults(Map requests)
            {
                GrokServiceResponse response = (GrokServiceResponse) requests.get(request);

                if (response == null) {
                    metric.stopTimer("Latency");
                    LOG.debug("No response for GetBookByAsinRequest; Unable to get Goodreads book ID for " + asin);
                    metric.close();
                    result.second = GoodreadsError.NO_RESPONSE;
                    latch.countDown();
                    return;
                } else if (response.getResponseCode() != 200) {

                    metric.stopTimer("Latency");
                    LOG.error("GetBookByAsinRequest failed; status = " +
                            response.getResponseCode() + ", body = " + response.getBody());
                    metric.close();
                    result.second = GoodreadsError.UNKNOWN;
                    latch.countDown();
                    return;
                }

                final JSONObject json;

                try {
                    json = (JSONObject) new JSONParser().parse(response.getBody());
                }
                catch (ParseException e) {
                    metric.stopTimer("Latency");
                    LOG.error("Invalid response from GetBookByAsinRequest", e);
                    metric.close();
                    result.second = GoodreadsError.INVALID_RESPONSE;
                    latch.countDown();
                    return;
                }

                // This URI is what putLibraryBook and deleteLibraryBook reduce to a Goodreads book
                // ID with getIdFromUri.
                String bookUri = (String)json.get(bookUriKey);
                metric.stopTimer("Latency");

                metric.setBoolean("GetBookByAsinSuccess", true);
                metric.close();

                result.first = bookUri;
                latch.countDown();
            }
        });

        try {
            // Same 15000 ms latch wait as the other request methods, with its own timeout metric
            // name.
            boolean status = latch.await(timeout.toMillis(), TimeUnit.MILLISECONDS);
            if (status) {
                return result;
            } else {
                LOG.error("getBookUri: timeout");
                DeviceMetricsCapture.recordMetric("GetBookByAsinTimeout", "Count", 1, false);
                return new Pair<>(null, GoodreadsError.TIMEOUT);
            }
        } catch (InterruptedException e) {
            LOG.error("getBookUri: interrupted while waiting for response", e);
            return new Pair<>(null, GoodreadsError.UNKNOWN);
        }


    }

    /**
     * Looks up the library-book resource in the Grok cache under the URI built from the two IDs.
     * Anything that is not a LibraryBook, including a cache miss that yields null, returns null.
     */
    private LibraryBook getLibraryBook(String accountUri, String bookId)
    {
        String libBook = GrokResourceUtils.getLibraryBookUri(accountUri, bookId, true);
        GrokResource result = GrokCacheManager.getCachedResource(libBook);
        if (result instanceof LibraryBook) {
            return (LibraryBook) result;
        }
        else {
            return null;
        }
    }

    /**
     * PutLibraryBookRequest variant that addresses the library book by explicit library and
     * Goodreads book IDs and sends rating and shelf in its own JSON body.
     */
    static class LibraryBookUpdateRequest extends PutLibraryBookRequest
    {

        private final int rating;
        private final GoodreadsShelf shelf;
        private final String bookId;
        private final String libraryId;

        /**
         * For library ID L and book ID B this formats to /kca/library/L/book/B.
         */
        private static final MessageFormat urlFormat =
            new MessageFormat("/kca/library/{0}/book/{1}");

        /**
         * The accountUri argument is stored as libraryId and later fills $LIBRARYID;
         * putLibraryBook passes a library ID in this slot.
         */
        public LibraryBookUpdateRequest(String accountUri, LibraryBook book, String bookId, int rating, GoodreadsShelf shelf) {
            super(accountUri, book);
            this.bookId = bookId;
            libraryId = accountUri;
            this.rating = rating;
            this.shelf = shelf;
        }

        /**
         * Fills urlFormat with the superclass's library ID and this request's book ID.
         */
        public String getURLFile()
        {
            return urlFormat.format(new Object[] {
                    getLibraryId(), bookId});
        }

        /*
         * Replace "$LIBRARYID" and "$BOOKID" in given Uri with the values in this request.
         */
        @Override
        public URL resolveUrl(URL baseUrl) throws MalformedURLException {
            // A null base gives null. Otherwise a base file /a/$LIBRARYID/$BOOKID with IDs L and B
            // becomes /a/L/B, keeping protocol, host and port. getFile includes any query string,
            // so placeholders there are replaced too.
            if (baseUrl == null)
                return null;

            String resolvedFile = StringUtil.replace(baseUrl.getFile(), "$LIBRARYID", libraryId);
            resolvedFile = StringUtil.replace(resolvedFile, "$BOOKID", this.bookId);
            return new URL(baseUrl.getProtocol(), baseUrl.getHost(), baseUrl.getPort(), resolvedFile);
        }


        /**
         * The body has book_uri rebuilt from the book ID, an empty review_uri, the shelf as an
         * object with a name, and star_rating as a JSON number; for example, rating 4 gives
         * "star_rating":4.
         */
        @SuppressWarnings("unchecked")
        public String buildRequestBody()
        {

            JSONObject jshelf = new JSONObject();
            jshelf.put(nameKey, shelf.getName());

            JSONObject json = new JSONObject();
            json.put(bookUriKey, GrokResourceUtils.toBookUri(bookId));
            json.put("review_uri", "");
            json.put(shelfKey, jshelf);
            json.put("star_rating", rating);

            return json.toJSONString();
        }
    }

    /**
     * Update the rating value and shelf of the specified book in the Goodreads library.
     * @param book the book object
     * @param rating the star rating
     * @param shelf the specific shelf goodreads shelf for the book
     * @param origin origin for the GR API
     */
    public void updateBookRatingAndShelf(final Book book, final int rating, final GoodreadsShelf shelf, final GoodreadsMetadata.Origin origin, final SetShelfStatusListener listener)
    {

        // Runs in two stages on the single executor. First getBookUri runs. Then a runnable queued
        // behind it passes the resulting future to dispatchFutureResult, whose onSuccess calls
        // putLibraryBook on the callback thread and reports through notifySuccess or notifyError.
        // The in-progress flag is set before the book check, as in setShelfStatus.
        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null");
        }

        setSetShelfCallInProgress(true);
        final Metric metric = new Metric("UpdateBookRatingAndShelf");

        if (book == null) {
            LOG.warning("Current book is null");
            metric.close();
            notifyError(listener, GoodreadsError.NO_BOOK);
            return;
        }

        final String asin = book.getMetadata().getASIN();

        long startTime = System.currentTimeMillis();
        final Future<Pair<String, GoodreadsError>> future = executor.submit(new Callable<Pair<String, GoodreadsError>>()
        {
            @Override
            public Pair<String, GoodreadsError> call() throws Exception
            {
                return getBookUri(book, origin);
            }
        });
        // Because executor runs one task at a time, this runnable starts only after the getBookUri
        // callable has finished. The future is therefore already done when it is dispatched.
        executor.submit(new Runnable() {

            @Override
            public void run() {
                long delay = System.currentTimeMillis() - startTime;
                dispatchFutureResult(future,Duration.ofMillis(delay),
                    new ShelfStatusListener<String>(){

                        @Override
                        public void onSuccess(String bookUri) {
                            // putLibraryBook blocks the callback thread for up to another 15000 ms
                            // while the update request runs.
                            Pair<GoodreadsShelf, GoodreadsError> shelfResult =
                                putLibraryBook(bookUri, asin, rating, shelf, origin);
                            if(shelfResult.first != null) {
                                notifySuccess(listener, asin, shelfResult.first);
                            } else {
                                notifyError(listener, shelfResult.second);
                            }

                        }

                        @Override
                        public void onError(GoodreadsError e) {
                            notifyError(listener, e);
                        }
                    });
            }

        });
    }

    /**
     * Needs a book URI for the ASIN from GrokResourceUtils and a cached LibraryBook; if either is
     * missing it returns NO_BOOK. It then copies the cached book with the new rating and shelf
     * name and sends LibraryBookUpdateRequest for the Goodreads ID taken from bookUri. A 401 reply
     * gives UNLINKED, any other non-200 INVALID_RESPONSE, and 200 the requested shelf.
     */
    private Pair<GoodreadsShelf, GoodreadsError> putLibraryBook(String bookUri, final String asin, final int rating, final GoodreadsShelf shelf, GoodreadsMetadata.Origin origin)
    {
        final Metric metric = new Metric("PutLibraryBook");

        String accountUri = GrokCacheManager.getAccountUri();
        final String libraryId = GrokResourceUtils.getIdFromUri(accountUri);

        String bookId = GrokResourceUtils.getBookUriForAsin(asin, true);

        if (bookId == null) {

            LOG.error("Unable to get the library book URI for ASIN ");

            if (Log.isDebugEnabled()) {
                LOG.debug(asin);
            }

            metric.close();
            return new Pair<>(null, GoodreadsError.NO_BOOK);

        }

        LibraryBook book = getLibraryBook(libraryId, asin);

        if (book == null) {

            LOG.error("Unable to get the library book object for ASIN ");

            if (Log.isDebugEnabled()) {
                LOG.debug(asin);
            }

            metric.close();
            return new Pair<>(null, GoodreadsError.NO_BOOK);
        }

        // The cached book is not changed in place; the mutable copy carries the new rating and
        // shelf into the request.
        MutableLibraryBook mbook = book.createMutableCopy();
        mbook.setRating(rating);
        mbook.setShelfName(shelf.getName());
        // bookId is replaced here by the ID from the server's book URI, so its earlier value only
        // served as the presence check above.
        bookId = GrokResourceUtils.getIdFromUri(bookUri);

        // libraryId goes into the constructor's accountUri slot, filling $LIBRARYID when the URL
        // is resolved.
        final LibraryBookUpdateRequest request = new LibraryBookUpdateRequest(libraryId, mbook, bookId, rating, shelf);
        for (Map.Entry headerEntry :
                GoodreadsMetadata.getHeaders(origin).entrySet()) {
            request.getHeaderMap().set
                ((String) headerEntry.getKey(), (String) headerEntry.getValue());
        }

        GrokServiceTransaction trans = grokService.createTransaction();
        trans.addRequest(request);

        metric.initBoolean("PutLibraryBookSuccess");
        metric.startTimer("Latency");

        final CountDownLatch latch = new CountDownLatch(1);
        final Pair<GoodreadsShelf, GoodreadsError> result = new Pair<>();

        trans.execute(new GrokServiceTransaction.TransactionResultsHandler()
        {
            @SuppressWarnings("unchecked")
            @Override
            public void handleResults(Map requests)
            {
                GrokServiceResponse response = (GrokServiceResponse) requests.get(request);

                if (response == null) {
                    metric.stopTimer("Latency");
                    LOG.error("No response for PutLibraryBookRequest; Unable to update the book on Goodreads");
                    if (Log.isDebugEnabled()) {
                        LOG.debug(asin);
                    }
                    metric.close();
                    result.second = GoodreadsError.NO_RESPONSE;
                    latch.countDown();
                    return;
                } else if (response.getResponseCode() != 200) {

                    metric.stopTimer("Latency");
                    LOG.error("PutLibraryBookRequest failed; status = " +
                            response.getResponseCode() + ", body = " + response.getBody());
                    metric.close();

                    if (response.getResponseCode() == unlinkedStatusCode) {
                        result.second = GoodreadsError.UNLINKED;
                    } else {
                        result.second = GoodreadsError.INVALID_RESPONSE;
                    }

                    latch.countDown();
                    return;

                }

                metric.stopTimer("Latency");

                LOG.debug("Updated ASIN " + asin + " with rating " + rating + ", shelf " + shelf.getName());
                metric.setBoolean("PutLibraryBookSuccess", true);
                metric.close();
                result.first = shelf;
                latch.countDown();
            }
        });

        try {
            boolean status = latch.await(timeout.toMillis(), TimeUnit.MILLISECONDS);
            if (status) {
                return result;
            } else {
               LOG.error("putLibraryBook: timeout");
               DeviceMetricsCapture.recordMetric("PutLibraryBookTimeout", "Count", 1, false);
               return new Pair<>(null, GoodreadsError.TIMEOUT);
            }
        } catch (InterruptedException e) {
            LOG.error("putLibraryBook: interrupted while waiting for response", e);
            return new Pair<>(null, GoodreadsError.UNKNOWN);
        }
    }

    /**
     * Delete a book from all shelves.
     * @param book the book object
     */
    public void removeBookFromGoodreads(final Book book, final GoodreadsMetadata.Origin origin, final SetShelfStatusListener listener)
    {
        // Follows the same flag and two-stage pattern as updateBookRatingAndShelf. It also checks
        // the account on the caller's thread first: a null account URI reports UNLINKED and clears
        // the flag without any background work.
        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null");
        }
        setSetShelfCallInProgress(true);

        if (book == null) {
            LOG.warning("Current book is null");
            notifyError(listener, GoodreadsError.NO_BOOK);
            return;
        }

        final String asin = book.getMetadata().getASIN();
        final String accountId = GrokCacheManager.getAccountUri();

        if (accountId == null) {
            LOG.warning("Goodreads account is not linked");
            notifyError(listener, GoodreadsError.UNLINKED);
            return;
        }

        long startTime = System.currentTimeMillis();
        final Future<Pair<String, GoodreadsError>> future = executor.submit(new Callable<Pair<String, GoodreadsError>>() {
            @Override
            public Pair<String, GoodreadsError> call() throws Exception
            {
                return getBookUri(book, origin);
            }
        });
        // Queued behind the lookup on the single executor, so the lookup future is complete by the
        // time it is dispatched.
        executor.submit(new Runnable() {

            @Override
            public void run() {

                long delay = System.currentTimeMillis() - startTime;
                dispatchFutureResult(future,Duration.ofMillis(delay),
                    new ShelfStatusListener<String>() {

                        @Override
                        public void onSuccess(String bookUri) {
                            // The delete runs on the callback thread and a successful result is
                            // NONE, which notifySuccess caches again under the ASIN.
                            Pair<GoodreadsShelf, GoodreadsError> shelfResult =
                                deleteLibraryBook(accountId, bookUri, asin, origin);
                            if(shelfResult.first != null) {
                                notifySuccess(listener, asin, shelfResult.first);
                            } else {
                                notifyError(listener, shelfResult.second);
                            }

                        }

                        @Override
                        public void onError(GoodreadsError e) {
                            notifyError(listener, e);
                        }
                    });
            }

        });
    }

    /**
     * Sends DeleteLibraryBookRequest for the library ID and the Goodreads book ID derived from the
     * two URIs. A 200 reply caches NONE under the ASIN and returns NONE. A 401 reply gives
     * UNLINKED and any other code INVALID_RESPONSE.
     */
    private Pair<GoodreadsShelf, GoodreadsError> deleteLibraryBook(final String accountUri, final String bookUri, final String asin, GoodreadsMetadata.Origin origin)
    {
        final Metric metric = new Metric("DeleteLibraryBook");

        String libraryId = GrokResourceUtils.getIdFromUri(accountUri);
        if (Log.isDebugEnabled()) {
            LOG.debug("Goodreads library ID: " + libraryId);
        }

        final String goodreadsBookId = GrokResourceUtils.getIdFromUri(bookUri);
        if (Log.isDebugEnabled()) {
            LOG.debug("Goodreads book ID: " + goodreadsBookId);
        }

        final DeleteLibraryBookRequest request = new DeleteLibraryBookRequest(libraryId, goodreadsBookId);
        for (Map.Entry headerEntry :
                 GoodreadsMetadata.getHeaders(origin).entrySet()) {
            request.getHeaderMap().set
                ((String) headerEntry.getKey(), (String) headerEntry.getValue());
        }

        GrokServiceTransaction trans = grokService.createTransaction();
        trans.addRequest(request);

        metric.initBoolean("DeleteFromLibraryBookSuccess");
        metric.startTimer("Latency");

        final CountDownLatch latch = new CountDownLatch(1);
        final Pair<GoodreadsShelf, GoodreadsError> result = new Pair<>();

        trans.execute(new GrokServiceTransaction.TransactionResultsHandler() {
            @Override
            public void handleResults(Map requests) {
                GrokServiceResponse response = (GrokServiceResponse) requests.get(request);

                if (response == null) {
                    metric.stopTimer("Latency");
                    LOG.error("No response for DeleteLibraryBookRequest; Unable to delete the book " + goodreadsBookId + " from Goodreads");
                    metric.close();
                    result.second = GoodreadsError.NO_RESPONSE;
                    latch.countDown();
                    return;
                }

                String bookId = GrokResourceUtils.getIdFromUri(bookUri);

                if (response.getResponseCode() != 200) {
                    metric.stopTimer("Latency");
                    LOG.error("DeleteLibraryBookRequest failed; status = " + response.getResponseCode() + ", body = " + response.getBody());
                    metric.close();

                    if (response.getResponseCode() == unlinkedStatusCode) {
                        result.second = GoodreadsError.UNLINKED;
                    } else {
                        result.second = GoodreadsError.INVALID_RESPONSE;
                    }

                    latch.countDown();
                    return;
                }

                metric.stopTimer("Latency");
                LOG.info("Removed " + bookId + " from Goodreads");
                cacheShelf(asin, GoodreadsShelf.NONE);
                metric.setBoolean("DeleteFromLibraryBookSuccess", true);
                metric.close();
                result.first = GoodreadsShelf.NONE;
                latch.countDown();
            }
        });
        try {
            // Same 15000 ms latch wait as the other request methods, recording
            // DeleteFromLibraryBookTimeout on expiry.
            boolean status = latch.await(timeout.toMillis(), TimeUnit.MILLISECONDS);
            if (status) {
                return result;
            } else {
                LOG.error("deleteLibraryBook: timeout");
                DeviceMetricsCapture.recordMetric("DeleteFromLibraryBookTimeout",
                    "Count", 1, false);
                return new Pair<>(null, GoodreadsError.TIMEOUT);
            }
        } catch (InterruptedException e) {
            LOG.error("deleteLibraryBook: interrupted while waiting for response", e);
            return new Pair<>(null, GoodreadsError.UNKNOWN);
        }
    }

    private String getRegistrationToken()
    {
        return Framework.getService(AmazonRegistrationService.class).getRegistration().getToken();
    }

    private String computeSha1Hash(String asin, String token)
    {
        String input = asin + token;

        try {
            MessageDigest md = MessageDigest.getInstance(hashAlgorithm);
            md.update(input.getBytes());

            byte[] digest = md.digest();
            String hexStr = Encrypto.bytesToHex(digest);

            return hexStr;

        } catch (NoSuchAlgorithmException e) {
            LOG.error("Hash algorithm " + hashAlgorithm + " is not available");
            return null;
        }
    }

    /**
     * Alias for getShelfStatus, with the same checks and threading.
     */
    public void fetchShelf(Book book, GoodreadsMetadata.Origin origin, GetShelfStatusListener listener)
    {
        getShelfStatus(book, origin, listener);
    }

    /**
     * Alias for setShelfStatus, so it also sets the static in-progress flag.
     */
    public void setShelf(Book book, GoodreadsShelf shelf, GoodreadsMetadata.Origin origin, SetShelfStatusListener listener)
    {
        setShelfStatus(book, shelf, origin, listener);
    }

    /**
     * Alias for removeBookFromGoodreads.
     */
    public void removeShelf(Book book, GoodreadsMetadata.Origin origin, SetShelfStatusListener listener)
    {
        removeBookFromGoodreads(book, origin, listener);
    }

    /** Queues the shelf change as an auto-shelve message, sent when the device is next online. */
    public void queueShelf(Book book, GoodreadsShelf shelf, GoodreadsMetadata.Origin origin)
    {
        sendAutoshelveMessage(book, shelf, origin);
    }

    /**
     * Stores the shelf name with the bare ASIN as the preference key. getCachedShelf reads the
     * same key, so the two must stay in step. A null preferences object only logs.
     */
    public void cacheShelf(String asin, GoodreadsShelf shelf)
    {
        if (userPreferences != null) {
            userPreferences.setProperty(asin, shelf.getName());
        }
        else {
            LOG.error("GoodreadsShelfUserPreferences is null, not setting cached shelf status");
        }
    }

    /**
     * Makes no network call and falls back in order: the cached shelf for the ASIN, the
     * markasreading.shelf value in local storage, the first configured shelf, then NONE.
     */
    public GoodreadsShelf getLocalShelfStatus(Book book)
    {
        GoodreadsShelf shelf = getCachedShelf(book, userPreferences);
        if (shelf != null) {
            return shelf;
        }

        String shelfName = context.getLocalStorageHelper().get("markasreading.shelf");
        if (shelfName != null) {
            return GoodreadsShelf.fromName(shelfName);
        }

        if (shelves != null && shelves.size() != 0) {
            LOG.info("getLocalShelfStatus: using shelf from the sidecar: " + shelves.get(0));
            return this.shelves.get(0);
        }

        LOG.info("getLocalShelfStatus: no shelf specified in the sidecar");
        return GoodreadsShelf.NONE;
    }

    /**
     * Static so callers without a manager can read the cache. A null book, null preferences or a
     * missing key all return null rather than NONE, which lets getLocalShelfStatus tell an
     * uncached book from a cached NONE.
     */
    static public GoodreadsShelf getCachedShelf(Book book, UserPreferences userPreferences)
    {
        String shelfName = null;
        if (book != null && userPreferences != null) {
            String asin = book.getMetadata().getASIN();
            shelfName = userPreferences.getProperty(asin, null);
        }
        return shelfName != null ? GoodreadsShelf.fromName(shelfName) : null;
    }

    /**
     * Caches the shelf locally first, so getLocalShelfStatus reflects it before any server work.
     * It then builds the version/type/payload envelope with action and data and sends it through
     * OdotUtil.
     */
    public void sendAutoshelveMessage(Book book, GoodreadsShelf shelf, GoodreadsMetadata.Origin origin)
    {
        String asin = book.getMetadata().getASIN();
        cacheShelf(asin, shelf);

        @SuppressWarnings("unchecked")
        JSONObject message = new JSONObject();
        message.put(versionKey, protocolVersion);
        message.put(typeKey, actionTypeValue);

        @SuppressWarnings("unchecked")
        JSONObject payload = new JSONObject();
        payload.put(actionKey, autoshelveAction);

        @SuppressWarnings("unchecked")
        JSONObject data = new JSONObject();
        data.put(autoshelveAsinKey, asin);
        data.put(autoshelveShelfKey, shelf.toLibraryShelf().getName());
        // Seconds since the epoch by integer division; for example, 12,345 ms becomes 12.
        data.put(shelvingTimeKey, System.currentTimeMillis() / 1000);
        // Header entries become keys in data, so a header named asin, shelf or shelving_time would
        // replace that field.
        for (Map.Entry headerEntry :
                 GoodreadsMetadata.getHeaders(origin).entrySet()) {
            data.put(headerEntry.getKey(), headerEntry.getValue());
        }

        payload.put(dataKey, data);
        message.put(payloadKey, payload);

        OdotUtil odotUtil = new OdotUtil();
        odotUtil.sendMessage(markAsReadingEvent, message,
                                   "AnyActionsMarkAsReadingWidget");
        if (Log.isDebugEnabled()) {
            LOG.debug("Sent ODOT message to mark " + asin + " as " + shelf.getName());
        }
    }

    /**
     * Destinations always include amazon and add goodreads only when flushGoodreads is set. The
     * ASIN comes from the context's current book, not a parameter, and the rating is sent as a
     * string, so 5 becomes "5".
     */
    public void sendRatingSubmission(int rating, boolean flushGoodreads, GoodreadsMetadata.Origin origin)
    {

        @SuppressWarnings("unchecked")
        JSONArray destinations = new JSONArray();
        destinations.add(amazonDestination);
        if (flushGoodreads) {
            destinations.add(goodreadsDestination);
        }

        @SuppressWarnings("unchecked")
        JSONObject message = new JSONObject();
        message.put(destinationsKey, destinations);
        message.put(channelNameKey, eInkChannel);
        message.put(pipelineNameKey, nativePipeline);
        message.put(asinKey, context.getBook().getMetadata().getASIN());
        message.put(ratingKey, Integer.toString(rating));
        // Formatted in UTC because of the static block, with millisecond precision.
        message.put(timestampKey, timestampFormat.format(new Date()));

        OdotUtil odotUtil = new OdotUtil();

        odotUtil.sendMessage(ratingSubmissionEvent, message, "AnyActionsRatingWidget");
    }

    /**
     * Wraps a single record of asin, rating and timestamp in a one-element rate array. The rating
     * is again sent as a string and the ASIN comes from the context's current book.
     */
    public void sendReadingExperienceRating(int rating)
    {
        @SuppressWarnings("unchecked")
        JSONObject data = new JSONObject();
        data.put(asinKey, context.getBook().getMetadata().getASIN());
        data.put(ratingKey, Integer.toString(rating));
        data.put(timestampKey, timestampFormat.format(new Date()));

        @SuppressWarnings("unchecked")
        JSONArray rateArray = new JSONArray();
        rateArray.add(data);

        @SuppressWarnings("unchecked")
        JSONObject message = new JSONObject();
        message.put(rateKey, rateArray);

        OdotUtil odotUtil = new OdotUtil();

        odotUtil.sendMessage(ratingEvent, message, "AnyActionsRatingWidget");
    }
}
