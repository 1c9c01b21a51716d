package com.amazon.ebook.framework.impl.purchase;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.purchase.PurchaseActions;
import com.amazon.ebook.framework.purchase.PurchaseException;
import com.amazon.ebook.framework.purchase.PurchaseListener;
import com.amazon.ebook.framework.purchase.PurchaseManager;
import com.amazon.ebook.framework.purchase.PurchaseRecord;
import com.amazon.ebook.framework.purchase.PurchaseManager.PurchaseState;
import com.amazon.ebook.framework.purchase.PurchaseType;
import com.amazon.ebook.pl.service.TransferManager;
import com.amazon.ebook.pl.service.PendingTransfer;
import com.amazon.ebook.util.crypto.DigestUtils;
import com.amazon.ebook.util.task.ScheduledTask;
import com.amazon.ebook.util.task.TaskScheduler;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.text.TextUtils;
import com.amazon.ebook.util.unicode.UnicodeUtils;
import com.amazon.ebook.util.lang.NamedConstant;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * An implementation for PurchaseManager that forwards purchases to an
 * HTTP endpoint.
 */
public abstract class AbstractPurchaseManager implements PurchaseManager
{
    /**
     * Logger
     */
    private static final Logger LOG = Logger.getInstance("HttpEndpointPurchaseManagerImpl");

    private static final LogEvent POST_EVENT_FAILURE_ERROR = new LogEvent("PurchaseEventPostFailure", null);
    private static final LogEvent RECORDS_LOAD_FAILURE_ERROR = new LogEvent("PurchaseRecordsLoadFailure", null);
    private static final LogEvent ACTIONS_LOAD_FAILURE_ERROR = new LogEvent("PurchaseActionsLoadFailure", null);

    private static final LogEvent REQUEST_COMPLETION_PROCESS_ERROR =
        new LogEvent("RequestCompletionProcessError", new String[] {"orderId","asin","requestId"});
    private static final LogEvent REQUEST_COMPLETION_FILE_PROCESS_ERROR =
        new LogEvent("RequestCompletionProcessError", new String[] {"filePath","orderId","asin","requestId"});
    private static final LogEvent REQUEST_COMPLETION_MISSING_ATTRIBUTES_ERROR =
        new LogEvent("RequestCompletionMissingAttributesError", new String[] {"orderId","asin","requestId",
                "parsedOrderId", "parsedAsin", "parsedRequestId"});
    private static final LogEvent REQUEST_COMPLETION_JSON_RESPONSE_ERROR =
        new LogEvent("RequestCompletionJsonResponseError",
                new String[] {"asin","requestId","errorCode","errorTitle","errorMessage","recoverable"});

    private static final LogEvent REQUEST_DEFERRED_PROCESS_ERROR =
        new LogEvent("RequestDeferredProcessError");

    private static final LogEvent REQUEST_PROCESS_ERROR = new LogEvent("RequestProcessError", new String[] {"requestId"});

    private static final LogEvent PURCHASE_INITIALIZATION_ERROR = new LogEvent("PurchaseInitializationError", null);
    private static final LogEvent CANCEL_INITIALIZATION_ERROR = new LogEvent("CancelInitializationError", null);
    private static final LogEvent RECORD_PURCHASE_INITIALIZATION_ERROR = new LogEvent("RecordPurchaseInitializationError", null);
    private static final LogEvent REMOVE_PURCHASE_RECORD_INITIALIZATION_ERROR = new LogEvent("RemovePurchaseRecordInitializationError", null);
    private static final LogEvent UPDATE_PURCHASE_RECORD_INITIALIZATION_ERROR = new LogEvent("UpdatePurchaseRecordInitializationError", null);
    private static final LogEvent HANDLE_CONFIRMATION_INITIALIZATION_ERROR = new LogEvent("HandleConfirmationInitializationError", null);
    private static final LogEvent EXECUTE_PENDING_REQUESTS_INITIALIZATION_ERROR = new LogEvent("ExecutePendingRequestsInitializationError", null);
    private static final LogEvent PURCHASE_RECORD_REPLACE_ERROR = new LogEvent("PurchaseRecordReplaceError", new String[] {"orderId"});
    private static final LogEvent CANCELING_CANCELED_PURCHASE_INFO = new LogEvent("CancelingCanceledPurchaseInfo", null);

    private static final LogEvent STATE_DIRECTORY_MISSING_ERROR = new LogEvent("StateDirectoryMissingError", null);
    private static final LogEvent LOAD_PURCHASE_STATE_ERROR = new LogEvent("LoadPurchaseStateError", null);
    private static final LogEvent LOAD_ACTION_STATE_ERROR = new LogEvent("LoadActionStateError", null);
    private static final LogEvent STATE_FILE_WRITE_ERROR = new LogEvent("StateFileWritingError", null);
    private static final LogEvent STATE_FILE_CLOSING_ERROR = new LogEvent("StateFileClosingError", null);
    private static final LogEvent PURCHASE_LISTENER_CALL_ERROR = new LogEvent("PurchaseListenerCallError", null);
    private static final LogEvent STATE_FILE_DELETE_ERROR = new LogEvent("StateFileDeleteError", new String[] {"file"});

    // message formatting
    private static MessageFormat headerFormat = new MessageFormat("{0}: {1}{2}");

    // parameter values
    
    /** Response type param for XML. */
    protected static final String RESPONSE_TYPE_XML = "xml";
    /** Response type param for JSON. */
    protected static final String RESPONSE_TYPE_JSON = "json";
    
    // parameter names
    
    /**
     * HTTP command parameter for the responseType.
     */
    protected static final String RESPONSE_TYPE_PARAM = "responseType";

    /** HTTP command parameter for the item asin. */
    protected static final String ASIN_PARAM = "asin";

    /** HTTP command parameter for the item quantity. */
    protected static final String QUANTITY_PARAM = "quantity";

    /** HTTP command parameter for the requestId associated with the purchase request. */
    protected static final String REQUEST_ID_PARAM = "requestId";

    /** HTTP command parameter for the order id. */
    protected static final String ORDER_ID_PARAM = "orderId";

    /** Key for the orderId attribute */
    protected static final String ORDER_ID_KEY = "orderId";

    /** Key for the asin attribute */
    protected static final String ASIN_KEY = "asin";

    /** Key for the requestId attribute */
    protected static final String REQUEST_ID_KEY = "requestId";

    /** Key for the status attribute */
    protected static final String STATUS_KEY = "status";

    /** Value to expect from a status of error */
    protected static final String ERROR_STATUS = "error";

    /** Key for the errorCode attribute */
    protected static final String ERROR_CODE_KEY = "errorCode";

    /** Key for the errorTitle attribute */
    protected static final String ERROR_TITLE_KEY = "errorTitle";

    /** Key for the errorMessage attribute */
    protected static final String ERROR_MESSAGE_KEY = "errorMessage";

    /** Key for the recoverable attribute */
    protected static final String RECOVERABLE_KEY = "recoverable";

    private static final String FALSE_VALUE = "false";

    // constants to control invocation of the transfer plugin
    /** The maximum number of requests handed to the transfer manager per run */
    protected static final int MAX_PENDING_SENDS = 2;
    /** The maximum number of pending requests that may be queued */
    protected static final int MAX_PENDING_REQUESTS = 500;

    /** Priority passed to the transfer manager for purchase requests */
    protected static final int TRANSFER_PRIORITY = 10;

    /**
     * volatile so that the unsynchronized checks in the public methods see the value set under the
     * initialize lock.
     */
    protected volatile boolean initialized = false;

    protected String purchaseStateDir;
    protected String pendingRequestDir;

    protected BookletEnvironment bookletContext;

    protected HashMap orderLocks = new HashMap();
    protected HashMap requestLocks = new HashMap();
    protected HashMap purchaseRecords = new HashMap();
    protected HashMap pendingRequests = new HashMap();

    protected List listeners = Collections.synchronizedList(new LinkedList());

    //Prevents simultaneous calls to executePendingRequests() from each launching another ScheduledTask
    private Boolean executingPendingRequests = Boolean.FALSE;

    // maps a transition key (old state, action type, status) to the resulting purchase state
    protected static Map purchaseStateTransitions = new HashMap(16);

    // delay before scheduled tasks run
    protected static final long PENDING_DELAY_MILLIS = 500;

    static {
        // null starting state -- result of initial calls
        purchaseStateTransitions.put(transitionKey(null, "buy", "ok"), PurchaseState.PURCHASED);
        // Every failure from a fresh or failed record ends in FAILED. Later entries cover the
        // cases where a failure keeps an earlier state.
        purchaseStateTransitions.put(transitionKey(null, "buy", "failure"), PurchaseState.FAILED);
        purchaseStateTransitions.put(transitionKey(null, "cancel", "ok"), PurchaseState.CANCELED);
        purchaseStateTransitions.put(transitionKey(null, "cancel", "failure"), PurchaseState.FAILED);

        // purchased starting state
        purchaseStateTransitions.put(transitionKey(PurchaseState.PURCHASED, "buy", "ok"), PurchaseState.PURCHASED);
        purchaseStateTransitions.put(transitionKey(PurchaseState.PURCHASED, "buy", "failure"), PurchaseState.FAILED);
        purchaseStateTransitions.put(transitionKey(PurchaseState.PURCHASED, "cancel", "ok"), PurchaseState.CANCELED);
        // A failed cancel of a purchased item leaves it PURCHASED, so the purchase still counts.
        purchaseStateTransitions.put(transitionKey(PurchaseState.PURCHASED, "cancel", "failure"), PurchaseState.PURCHASED);

        // canceled starting state
        purchaseStateTransitions.put(transitionKey(PurchaseState.CANCELED, "buy", "ok"), PurchaseState.CANCELED);
        // Once CANCELED, a buy never moves the record back. Only a failed cancel moves it to
        // FAILED.
        purchaseStateTransitions.put(transitionKey(PurchaseState.CANCELED, "buy", "failure"), PurchaseState.CANCELED);
        purchaseStateTransitions.put(transitionKey(PurchaseState.CANCELED, "cancel", "ok"), PurchaseState.CANCELED);
        purchaseStateTransitions.put(transitionKey(PurchaseState.CANCELED, "cancel", "failure"), PurchaseState.FAILED);

        // failed starting state
        purchaseStateTransitions.put(transitionKey(PurchaseState.FAILED, "buy", "ok"), PurchaseState.PURCHASED);
        purchaseStateTransitions.put(transitionKey(PurchaseState.FAILED, "buy", "failure"), PurchaseState.FAILED);
        purchaseStateTransitions.put(transitionKey(PurchaseState.FAILED, "cancel", "ok"), PurchaseState.CANCELED);
        purchaseStateTransitions.put(transitionKey(PurchaseState.FAILED, "cancel", "failure"), PurchaseState.FAILED);
    }

    /** 
     * Construct a PurchaseManager.
     * @param bookletContext The Booklet environment for this session
     */    
    public AbstractPurchaseManager(BookletEnvironment bookletContext)
    {
        this.bookletContext = bookletContext;
    }    

    protected abstract String getBuyUrlPath();
    protected abstract String getCancelUrlPath();

    /**
     * Initialize this PurchaseManager
     */
    public synchronized void initialize()
    {
        // attempt initialization until we succeed, then stop
        if (this.initialized) return;
        // A directory already set (for example by a subclass) is kept. Otherwise the device config
        // supplies it.
        this.purchaseStateDir = (this.purchaseStateDir == null) ? DeviceConfig.getInstance().getPurchasedStateDir() : this.purchaseStateDir;
        this.pendingRequestDir = (this.pendingRequestDir == null) ? DeviceConfig.getInstance().getPurchaseRequestsDir() : this.pendingRequestDir;
        // first, if we can't ensure directories then we certainly cannot initialize
        if (!ensureDirectories()) return;
        // second, check for records -- if this fails then no initialize at this time
        if (!loadPurchaseRecords()) {
            LOG.error(RECORDS_LOAD_FAILURE_ERROR);
            this.initialized = false;
            return;
        }
        // third, check for actions -- again same as above -- failure then we are not provisioned to run
        if (!loadPendingRequests()) {
            LOG.error(ACTIONS_LOAD_FAILURE_ERROR);
            this.initialized = false;
            return;
        }
        this.initialized = true;
    }

    /**
     * Returns true if this PurchaseManager is initialized.
     *
     * @return true if initialized; false otherwise
     */
    public boolean isInitialized()
    {
        return this.initialized;
    }

    /**
     * Purchase an item
     * @param interactive True if this purchase should be sent to the server
     *      immediately. False if this purchase should be queued as a pending request.
     * @param orderId The identifier for the purchase request. 
     * @param asin  The ASIN of the item being purchased.
     * @param quantity The number of items to purchase
     * @throws PurchaseException If the purchase request is unsuccessful.
     */
    public void purchase2(boolean interactive, String orderId, String asin, int quantity)
        throws PurchaseException
    {
        if (!this.initialized) {
            LOG.error(PURCHASE_INITIALIZATION_ERROR, "Attempted to call purchase() before HttpEndpointPurchaseManagerImpl is initialized");
            return;
        }
        if (interactive) {
            sendInteractivePurchase(orderId, asin, quantity);
        } else {
            purchaseNonInteractively(orderId, asin, quantity);
        }
    }

    /**
     * Cancel an item
     * @param interactive True if this cancel should be sent to the server
     *      immediately. False if this cancel should be queued as a pending request.
     * @param orderId The identifier for the purchase request. 
     * @param asin  The ASIN of the item being purchased cancelled. Can be null for non-interactive mode
     * @param requestId The requestId corresponding to the original request for the item to be cancelled
     * @throws PurchaseException If the cancel request is unsuccessful.
     */
    public void cancelPurchase(boolean interactive, String orderId, String asin, String requestId) throws PurchaseException
    {
        if (!this.initialized) {
            LOG.error(CANCEL_INITIALIZATION_ERROR, "Attempted to call cancel before HttpEndpointPurchaseManagerImpl is initialized");
            return;
        }
        if (interactive) {
            cancelInteractively(orderId, asin);
        } else {
            cancelNonInteractively(orderId, asin, requestId);
        }
    }

    /**
     * Reset the state of this PurchaseManager. This will remove all pending requests.
     *
     * @throws PurchaseException if an error occurs reseting the PurchaseManager state
     */
    public void reset() throws PurchaseException
    {
        // Marks the manager uninitialized first, so public calls fail fast while state is torn
        // down.
        synchronized (this.pendingRequests) {
            this.initialized = false;
            cancelPendingRequests();
            // delete the entire state tree -- moving the purchaseStateDir up one directory
            File stateFile = new File(this.purchaseStateDir);
            if (stateFile.exists()) {
                // The parent of the purchase state directory is deleted, removing the whole state
                // tree including the pending-request files. initialize must then recreate the
                // directories.
                deleteStateTree(stateFile.getParentFile());
            }
        }
    }

    /**
     * Delete all state files owned by this PurchaseManager. This will leave the directory structure
     * intact.
     *
     * @throws PurchaseException if an error occurs deleting all of the state files
     */
    public void deleteAllState() throws PurchaseException
    {
        synchronized (this.pendingRequests) {
            cancelPendingRequests();
            // delete all state files -- leaving the directory tree intact
            File stateFile = new File(this.purchaseStateDir);
            if (stateFile.exists()) {
                // Same scope as reset, but directories are kept and the manager stays initialized
                // with empty maps.
                deleteStateFiles(stateFile.getParentFile());
            }
        }
    }

    private void cancelPendingRequests()
    {
        // Every known request is cancelled in the transfer manager before the maps are cleared.
        // Otherwise a transfer could complete for a request no longer in memory.
        if (!this.pendingRequests.isEmpty()) {
            // cancel any pending requests
            TransferManager transferManager = this.bookletContext.getPluginRegistry().getTransferManager();
            if (transferManager != null) {
                Iterator itr = this.pendingRequests.keySet().iterator();
                while (itr.hasNext()) {
                    String requestId = (String)itr.next();
                    synchronized (getLock(requestId, this.requestLocks)) {
                        PendingTransfer request = transferManager.getTransferRequest(requestId);
                        if (request != null) {
                            transferManager.cancel(request);
                        }
                        releaseLock(requestId, this.requestLocks);
                    }
                }
            }
        }

        // now cleanup all of the collection objects
        this.pendingRequests.clear();
        this.purchaseRecords.clear();
    }
    
    /**
     * Records a purchase for later look up
     *
     * @param orderId Order id for the purchase
     * @param asin ASIN of the content purchased
     * @param requestId RequestId associated with this purchase request
     * @param type  State for the purchase record
     * @return true if the record was added and persisted
     */
    public boolean recordPurchase2(String orderId, String asin, String requestId, PurchaseState type)
    {
        if (!this.initialized) {
            LOG.error(RECORD_PURCHASE_INITIALIZATION_ERROR, "Attempted to call recordPurchase() before HttpEndpointPurchaseManagerImpl is initialized");
            return false;
        }
        // sanity
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(asin)) return false;
        // create the object
        PurchaseRecord purchaseRecord = new PurchaseRecord(orderId, asin, requestId, type);
        // synchronize on locks so as to not collide with content removing the purchase
        synchronized (getLock(orderId, this.orderLocks)) {
            // attempt to store the purchase object in our map. This is thread-safe. Fail if this already exists
            if (SyncHash.putIfAbsent(this.purchaseRecords, orderId, purchaseRecord) == null) {
                // Successfully put the purchase object in our map, attempt to persist. If this fails, return false
                if (!persistPurchaseRecord(purchaseRecord)) {
                    return false;
                }
                // chain forward the notifications
                if (PurchaseState.PURCHASED.equals(purchaseRecord.getState())) {
                    notifyPurchaseListeners(purchaseRecord);
                } else if (PurchaseState.CANCELED.equals(purchaseRecord.getState())) {
                    notifyCancelListeners(purchaseRecord);
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Remove the PurchaseRecord
     *
     * @param orderId
     * @return true if the record file was deleted
     */
    public boolean removePurchaseRecord2(String orderId, String asin, String requestId)
    {
        if (!this.initialized || orderId == null) {
            LOG.error(REMOVE_PURCHASE_RECORD_INITIALIZATION_ERROR, "Attempted to call removePurchaseRecord() before HttpEndpointPurchaseManagerImpl is initialized or with a null orderId");
            return false;
        }
        // synchronize on locks so as to not collide with content removing the purchase
        synchronized (getLock(orderId, this.orderLocks)) {
            boolean successful = false;
            // get the purchase from the map
            PurchaseRecord existingPurchaseRecord = (PurchaseRecord)SyncHash.get2(this.purchaseRecords, orderId);
            // The map entry is removed only after the file is deleted. A missing file counts as
            // deleted, but a missing record returns false.
            if (deletePurchaseRecord(existingPurchaseRecord)) {
                SyncHash.removeIfEquals(this.purchaseRecords, orderId, existingPurchaseRecord);
                successful = true;
            }
            releaseLock(orderId, this.orderLocks);
            
            return successful;
        }
    }

    /**
     * Updates a purchase and persists the record.
     *
     * @param orderId Order id for the purchase
     * @param asin ASIN of the purchased content
     * @param requestId RequestId associated with this purchase request
     * @param type State for the purchase record
     * @return true if the record was updated and persisted
     */
    public boolean updatePurchaseRecord2(String orderId, String asin, String requestId, PurchaseState type)
    {
        if (!this.initialized || TextUtils.isEmpty(orderId) || TextUtils.isEmpty(asin)) {
            // Rejects calls before initialization and calls with an empty orderId or asin, the
            // same inputs recordPurchase2 would refuse.
            LOG.error(UPDATE_PURCHASE_RECORD_INITIALIZATION_ERROR, "Attempted to call updatePurchaseRecord() before HttpEndpointPurchaseManagerImpl is initialized or with an empty orderId or emty asin");
            return false;
        }
        // seek the record out
        PurchaseRecord oldPurchaseRecord = (PurchaseRecord)SyncHash.get2(this.purchaseRecords, orderId);
        if (oldPurchaseRecord != null) {
            // synchronize on locks so as to not collide with content removing the purchase or another update call
            synchronized (getLock(orderId, this.orderLocks)) {
                // create the replace object
                long purchaseTime = oldPurchaseRecord.getCreated();
                PurchaseRecord newPurchaseRecord = new PurchaseRecord(orderId, asin, requestId, type, purchaseTime);
                // if successfully replaced and persisted, chain forwards and return true
                if (SyncHash.replaceIfEquals(this.purchaseRecords, orderId, oldPurchaseRecord, newPurchaseRecord)
                        && persistPurchaseRecord(newPurchaseRecord)) 
                {
                    // chain forward the notifications
                    if (PurchaseState.PURCHASED.equals(newPurchaseRecord.getState())) {
                        notifyPurchaseListeners(newPurchaseRecord);
                    } else if (PurchaseState.CANCELED.equals(newPurchaseRecord.getState())) {
                        notifyCancelListeners(newPurchaseRecord);
                    }
                    return true;
                }
                LOG.error(PURCHASE_RECORD_REPLACE_ERROR, new String[] { orderId }, "Failed to replace the purchase record");
                return false;
            }
        } else {
            // No record yet, so this is the same as recording a new one, with its duplicate check.
            return recordPurchase2(orderId, asin, requestId, type);
        }
    }

    /**
     * Handle the confirmation from the server. On failure, removes the pending request unless the failure is
     * recoverable. On success, removes the pending request and moves the purchase record to its next state,
     * notifying any listeners.
     *
     * @param actionType The purchase action type. Example: buy or cancel
     * @param asin
     * @param status Result of the server action
     * @param requestId The associated request id
     */
    public boolean handleConfirmation2(String orderId, String asin, String actionType, String status, String requestId, String recoverable)
    {
        if (!this.initialized) {
            LOG.error(HANDLE_CONFIRMATION_INITIALIZATION_ERROR, "Attempted to call handleConfirmation() before HttpEndpointPurchaseManagerImpl is initialized");
            return false;
        }
        // An orderId is required only for an "ok" status, because a failure changes no record. The
        // status is compared case-sensitively here but case-insensitively below.
        if (TextUtils.isEmpty(status) || 
            TextUtils.isEmpty(asin) ||
            TextUtils.isEmpty(actionType) ||
            TextUtils.isEmpty(requestId) ||
            ("ok".equals(status) && TextUtils.isEmpty(orderId))) {
            return false;
        }
        
        // validate the state transition
        if (("buy".equalsIgnoreCase(actionType) || "cancel".equalsIgnoreCase(actionType))) {
            // A failure leaves the purchase record unchanged. The pending request is dropped only
            // when the failure is final.
            if ("failure".equalsIgnoreCase(status)) {
                // drop the request unless it can be retried
                if (!isRetryable(recoverable)) {
                    removePendingRequest(requestId);
                }
                return true;
            } else {
                // remove the action
                removePendingRequest(requestId);
    
                // change the state of the purchase record
                synchronized(getLock(orderId, this.orderLocks)) {
                    PurchaseRecord purchaseRecord = (PurchaseRecord)SyncHash.get2(this.purchaseRecords, orderId);
                    PurchaseState state = null;
                    if (purchaseRecord != null) {
                        state = purchaseRecord.getState();
                    }
                    // The next state is looked up from the table using the record's current state,
                    // with null when no record exists.
                    state = nextPurchaseState(state, actionType, status);
    
                    // update the purchase
                    if (updatePurchaseRecord2(orderId, asin, requestId, state)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Schedules execution of the pending requests, unless a run is already scheduled
     *
     */
    public void executePendingRequests2()
    {
        if (!this.initialized) {
            LOG.error(EXECUTE_PENDING_REQUESTS_INITIALIZATION_ERROR, "Attempted to call executePendingRequests() before HttpEndpointPurchaseManagerImpl is initialized");
            return;
        }
            
        // schedule the action for execution
        synchronized (this.executingPendingRequests)
        {
            // The flag lets only one scheduled run exist at a time. It is set here and cleared
            // only at the end of sendPendingRequests.
            if (this.executingPendingRequests.equals(Boolean.FALSE) && hasPendingRequests()) {
                this.executingPendingRequests = Boolean.TRUE;
                if (Logger.isDebugEnabled()) {
                    LOG.debug("setting executingPendingRequests to true and scheduling the pending task run");
                }
                ExecutePendingTask task = new ExecutePendingTask();
                // Runs after PENDING_DELAY_MILLIS (500 ms) on the scheduler thread, not on the
                // caller's thread.
                TaskScheduler.getInstance().schedule(task, PENDING_DELAY_MILLIS);
            }
        }
    }
    
    /**
     * Return all of the cached purchases
     *
     * @return Collection of PurchaseRecords
     */
    public Map getPurchaseRecords() {
        return Collections.unmodifiableMap(this.purchaseRecords);
    }
    
    /**
     * Get the pending request information. 
     *
     * @return Collection of current pending actions.
     */
    public Map getPendingRequests() {
        return Collections.unmodifiableMap(this.pendingRequests);
    }
    
    public boolean hasPendingRequests() {
        return !SyncHash.isEmpty(this.pendingRequests);
    }

    /**
     * Helper that subclasses can use to synchronize access to key resources based on the resource's ID
     * 
     * @param key A key associated with the resource. Should be defined consistently across all use of this resource.
     * @param locks  A map used to store lock objects. Each resource should use a different object for the locking
     * @return A lock object that can be used to synchronize access to the resource associated with the specified key
     */
    protected Object getLock(String key, HashMap locks)
    {
        // The key is interned so that equal ids from different callers map to one lock entry.
        // putIfAbsent followed by get returns whichever object won, so concurrent callers for the
        // same key share it while the entry exists.
        SyncHash.putIfAbsent(locks, key.intern(), new Object());
        return SyncHash.get2(locks, key.intern());
    }

    /**
     * Helper that subclasses can use to release transient resources used by getLock
     * 
     * @param key The key associated with the released resource.
     * @param locks  The map used to store lock objects.
     */
    protected void releaseLock(String key, HashMap locks)
    {
        if (key != null) {
            // Removing the entry means a later getLock for the same key creates a new lock object.
            // Callers release only after their own critical work is done.
            SyncHash.remove(locks, key.intern());
        }
    }

    /**
     * Add a PurchaseManagerListener to receive site events
     *
     * @param listener
     */
    public void addPurchaseListener(PurchaseListener listener)
    {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    /**
     * Remove a PurchaseManagerListener
     *
     * @param listener
     */
    public void removePurchaseListener(PurchaseListener listener)
    {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Sends a purchase request immediately over HTTP.
     *
     * @param orderId A String intended to uniquely identify this request.
     * @param asin The ASIN of the item being purchased.
     * @param quantity The number of items to purchase
     * @throws PurchaseException If the purchase request is unsuccessful.
     */
    protected void sendInteractivePurchase(String orderId, String asin, int quantity) throws PurchaseException
    {
        // A quantity of 0 passes this check. Only negative values are rejected.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(asin) || quantity < 0) {
            throw new PurchaseException("Interactive purchase failed due to invalid input");
        }
        // build the URL string to send interactively
        String url = CommandUrls.buildUrl(this.bookletContext.getDeviceInfo().getAmazonServices(), getBuyUrlPath(),
                new String[] { RESPONSE_TYPE_XML, asin, Integer.toString(quantity), orderId });

        // create booklet event
        BookletEvent event = this.bookletContext.getBookletServices().createEvent(160, url, true);

        try {
            this.bookletContext.getBookletServices().postEvent(event);
        } catch (BookletException e) {
            LOG.error(POST_EVENT_FAILURE_ERROR, null, null, e);
            // The original BookletException is kept as the cause.
            throw new PurchaseException("Interactive purchase failed", e);
        }
    }

    protected void cancelInteractively(String orderId, String requestId) throws PurchaseException
    {
        if (TextUtils.isEmpty(requestId)) {
            throw new PurchaseException("Interactive cancel failed due to invalid inputs");
        }
        // check to see if there is a record
        synchronized (getLock(requestId, this.orderLocks)) {
            // get the original purchase object for the item
            PurchaseRecord canceledPurchase = (PurchaseRecord)SyncHash.get2(this.purchaseRecords, requestId);
            if (canceledPurchase == null) {
                throw new PurchaseException("Interactive cancel attempted on non-existent order");
            }
            PurchaseState state = canceledPurchase.getState();
            // if not purchased than nothing can be cancelled
            if (!PurchaseState.PURCHASED.equals(state)) {
                LOG.info(CANCELING_CANCELED_PURCHASE_INFO);
            } else {
                PurchaseRecord newPurchase = new PurchaseRecord(canceledPurchase.getOrderId(), canceledPurchase.getAsin(), canceledPurchase.getRequestId(), PurchaseState.CANCELED);
                // if successfully replaced, persist
                if (SyncHash.replaceIfEquals(this.purchaseRecords, requestId, canceledPurchase, newPurchase)) 
                {
                    if (!persistPurchaseRecord(newPurchase)) {
                        throw new PurchaseException("Failed to persist purchase result");
                    }
                }
                notifyCancelListeners(newPurchase);
            }
        }
    }

    /**
     * Queues a purchase. Purchase will block for memory cache and disk write so should be done on a separate worker
     * thread.
     *
     * @param orderId The identifier for the purchase request.
     * @param asin The ASIN of the item being purchased.
     * @param quantity The number of items to purchase
     * @throws PurchaseException If the purchase request is unsuccessful.
     */
    protected void purchaseNonInteractively(String orderId, String asin, int quantity) throws PurchaseException
    {
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(asin) || quantity < 0) {
            throw new PurchaseException("Non-interactive purchase failed due to invalid input");
        }
        // check if orderId already has a corresponding request in the map
        if (SyncHash.containsKey(this.pendingRequests, orderId)) {
            throw new PurchaseException("Request with the id already exists");
        }
        // check the pending request limit
        if (SyncHash.size((this.pendingRequests)) >= AbstractPurchaseManager.MAX_PENDING_REQUESTS) {
            throw new PurchaseException("Reached the pending request limit");
        }
        // build the URL string to send non-interactively
        String url = CommandUrls.buildUrl(this.bookletContext.getDeviceInfo().getAmazonServices(), getBuyUrlPath(),
                new String[] { RESPONSE_TYPE_JSON, asin, Integer.toString(quantity), orderId });

        String xfsn = this.bookletContext.getDeviceInfo().getXFSN();
        
        // add the purchase request to memory and disk
        PurchaseRequest purchaseRequest = new PurchaseRequest(PurchaseType.PURCHASE, url,
                orderId, asin, DigestUtils.digest(xfsn));
        synchronized (getLock(orderId, this.requestLocks)) {
            if (SyncHash.putIfAbsent(this.pendingRequests, orderId, purchaseRequest) == null) {
                // try to persist the pending request
                if (!persistPendingRequest(purchaseRequest)) {
                    // remove request from pending actions
                    SyncHash.remove(this.pendingRequests, orderId);
                    releaseLock(orderId, this.requestLocks);
                    throw new PurchaseException("Buy action failed to be persisted");
                }
            } else {
                throw new PurchaseException("Buy action for this request id already exists");
            }
        }

        // return to executing immediately
        executePendingRequests2();
    }

    /**
     * Cancels a prior purchase without waiting for a request to the server.
     *
     * @param orderId The id of the pending request to cancel.
     * @param asin The order id of the purchase; looked up from the purchase records when null.
     * @param requestId The request id sent with the cancel.
     * @throws PurchaseException If the cancel request is unsuccessful.
     */
    protected void cancelNonInteractively(String orderId, String asin, String requestId) throws PurchaseException
    {
        if (TextUtils.isEmpty(orderId)) {
            throw new PurchaseException("Non-interactive cancel failed due to invalid input");
        }
        // check the pending request limit
        if (SyncHash.size(this.pendingRequests) >= AbstractPurchaseManager.MAX_PENDING_REQUESTS) {
            throw new PurchaseException("Reached the pending request limit");
        }
        // check to see if there is pending or unconfirmed record purchase
        synchronized (getLock(orderId, this.requestLocks)) {
            // check if id already exists in the pending requests
            PurchaseRequest pendingPurchase = (PurchaseRequest)SyncHash.get2(this.pendingRequests, orderId);
            // A buy that is still pending is dropped locally: cancelled in the transfer manager
            // and its file deleted. No cancel is sent to the server.
            if ((pendingPurchase != null) && (PurchaseType.PURCHASE.equals(pendingPurchase.getType()))) {
                // remove from the pending requests
                SyncHash.remove(this.pendingRequests, orderId);
                
                // if purchase is still pending/failed, remove from being processed and from persistence
                TransferManager transferManager = this.bookletContext.getPluginRegistry().getTransferManager();
                PendingTransfer request = transferManager.getTransferRequest(orderId);
                if (request != null) {
                    transferManager.cancel(request);
                }
                deletePendingRequestFile(pendingPurchase);
                // The notification record is built from the ids passed in, not from any stored
                // purchase record.
                PurchaseRecord canceledPurchase = new PurchaseRecord(null, requestId, orderId, PurchaseState.CANCELED);
                notifyCancelListeners(canceledPurchase);
                return;
            }
        }

        // The asin argument is used as the order id for the cancel URL. When it is null, the order
        // id is taken from the record whose requestId equals orderId.
        String cancelOrderId = asin;
        if (cancelOrderId == null) {
            PurchaseRecord aPurchaseRecord = findRecordByOrderId(orderId);
            if (aPurchaseRecord != null) {
                cancelOrderId = aPurchaseRecord.getOrderId();
            }
        }
        if (cancelOrderId == null) {
            throw new PurchaseException("Order id is need to cancel this purchase");
        }
        synchronized (getLock(cancelOrderId, this.orderLocks)) {
            // build the URL string to send non-interactively
            String url = CommandUrls.buildUrl(this.bookletContext.getDeviceInfo().getAmazonServices(), getCancelUrlPath(),
                    new String[] { RESPONSE_TYPE_JSON, cancelOrderId, requestId, orderId });
            String xfsn = this.bookletContext.getDeviceInfo().getXFSN();
    
            // add the cancel request to memory and disk
            PurchaseRequest purchaseRequest = new PurchaseRequest(PurchaseType.CANCEL, url,
                    orderId, requestId, DigestUtils.digest(xfsn));
            // The cancel request is stored under the same id as the original request. It fails if
            // any request with that id is still pending.
            if (SyncHash.putIfAbsent(this.pendingRequests, orderId, purchaseRequest) == null) {
                // try to persist the pending request
                if (!persistPendingRequest(purchaseRequest)) {
                    // remove request from pending actions
                    SyncHash.remove(this.pendingRequests, orderId);
                    releaseLock(orderId, this.requestLocks);
                    throw new PurchaseException("Cancel action failed to be persisted");
                }
            } else {
                throw new PurchaseException("Cancel action for this request id already exists");
            }
        }

        // return to executing immediately
        executePendingRequests2();
    }

    /**
     * Searches for a purchase record whose request id matches the given id
     * @param orderId Id to search for
     * @return The matching purchase record or null if none found
     */
    protected PurchaseRecord findRecordByOrderId(String orderId) {
        if (orderId == null)
            return null;

        // Matches on the record's requestId, not its orderId. Returns the first match, in no
        // particular order.
        Iterator iter = getPurchaseRecords().values().iterator();
        while (iter.hasNext()) {
            PurchaseRecord purchase = (PurchaseRecord) iter.next();
            if (orderId.equals(purchase.getRequestId())) {
                return purchase;
            }
        }
        return null;
    }

    /**
     * Deletes a pending purchase action request. This can happen if a purchase request is canceled before the request
     * is properly processed.
     * 
     * @param requestId The requestId associated with the pending action request
     * @return True if the purchase action request was successfully cleaned up; false otherwise
     */
    public boolean removePendingRequest(String requestId)
    {
        // A missing request returns false but still releases the lock entry.
        synchronized (getLock(requestId, this.requestLocks)) {
            boolean successful = false;
            // get the request from the pending actions
            PurchaseRequest purchaseRequest = (PurchaseRequest)SyncHash.get2(this.pendingRequests, requestId);
            if (purchaseRequest != null) {
                // remove action from memory
                TransferManager transferManager = this.bookletContext.getPluginRegistry().getTransferManager();
                // With no transfer manager, the request is removed from memory and disk only.
                if (transferManager != null) {
                    PendingTransfer request = transferManager.getTransferRequest(requestId);
                    if (request != null) {
                        transferManager.cancel(request);
                    }
                }
                SyncHash.remove(this.pendingRequests, requestId);
                deletePendingRequestFile(purchaseRequest);
                successful = true;
            }
            releaseLock(requestId, this.requestLocks);
            return successful;
        }
    }


    /**
     * Sends pending requests to the transfer manager, at most MAX_PENDING_SENDS per run.
     * Requests already held by the transfer manager count toward that limit and are not sent again;
     * requests whose digest doesn't match the current registration digest are skipped.
     */
    protected void sendPendingRequests()
    {
        try
        {
	        synchronized(this.pendingRequests) {
	            // copy the data to new structure so that we can iterate through it
	            List pendingActionRequests = new LinkedList(this.pendingRequests.values());
	            if (Logger.isDebugEnabled()) {
	                LOG.debug("count of pending requests is "+pendingActionRequests.size());
	            }
	            if (pendingActionRequests.isEmpty()) return;
	            // sort by request id
	            Collections.sort(pendingActionRequests, new PurchaseRequest.PurchaseActionRequestIdComparator());
	            final TransferManager transferManager = this.bookletContext.getPluginRegistry().getTransferManager();
	            String digest = DigestUtils.digest(this.bookletContext.getDeviceInfo().getXFSN());
	            // Without a digest no request can be matched, so the run ends. The finally block
	            // still clears the scheduling flag.
	            if (digest == null) {
	                LOG.error(REQUEST_PROCESS_ERROR, new String[] {null}, "Could not get registration digest value");
	                return;
	            }
	            // now process the actions
	            int sends = 0;
	            PurchaseRequest purchaseActionRequest = null;
	            Iterator itr = pendingActionRequests.iterator();
	            // Each run hands at most MAX_PENDING_SENDS (2) requests to the transfer manager.
	            // For example, with three pending requests where the first is already
	            // transferring, that one counts as 1, the second is sent (2), and the third waits
	            // for a later run.
	            while (itr.hasNext() && (sends < AbstractPurchaseManager.MAX_PENDING_SENDS)) {
	                purchaseActionRequest = (PurchaseRequest)itr.next();
	                /**
	                 * If an request to transfer manager is already going, we won't double issue them; we step over
	                 * such requests and process other requests.
	                 */
	                    if (transferManager.getTransferRequest(purchaseActionRequest.getId()) != null)
	                {
	                    if (Logger.isDebugEnabled())
	                    {
	                        LOG.debug("Purchase request " + purchaseActionRequest.getId() +
	                                " with request URL " + purchaseActionRequest.getUrl() +
	                                " is already in the transfer manager, so we won't send it off again");
	                    }
	                    // A request already held by the transfer manager uses up a send slot, so
	                    // in-flight transfers also cap how many new ones start.
	                    sends += 1;
	                    continue;
	                }
	                try {
	                    // only requests made under the current registration digest are sent
	                    if (digest.equals(purchaseActionRequest.getDigest())) {
	                        // create the parameters
	                        final File file = File.createTempFile("prch", ".resp");
	                        final String path = file.getCanonicalPath();

	                        transferManager.download(purchaseActionRequest.getId(),
	                                                 purchaseActionRequest.getUrl(),
	                                                 path,
	                                                 TRANSFER_PRIORITY,
	                                                 null,
	                                                 0,
	                                                 buildRequestHeaders(),
	                                                 new PurchaseRequestTransferListener(this, purchaseActionRequest));
	                        sends += 1;
	                    }
	                }
	                catch (IOException issue) {
	                    LOG.error(REQUEST_PROCESS_ERROR, new String[] {purchaseActionRequest.getId()}, null, issue);
	                }
	            }
	        }
        }
        finally
        {
        	// this run is done, so the next executePendingRequests() call may schedule another one
        	synchronized (this.executingPendingRequests)
            {
        		this.executingPendingRequests = Boolean.FALSE;
                if (Logger.isDebugEnabled()) {
                    LOG.debug("setting executingPendingRequests to false");
                }
            }
        }
    }

    /**
     * Callback for download instruction. Handles cleanup, state changes and remove of the pending request files
     *
     * @param purchaseAction The purchase action whose transfer completed
     * @param response The downloaded response file
     */
    public void onTransferCompleted(PurchaseRequest purchaseAction, File response)
    {
        // sanity
        if (purchaseAction == null) {
            LOG.error(REQUEST_COMPLETION_PROCESS_ERROR, new String[] {null, null, null}, "Purchase action is missing");
            return;
        }
        if (Logger.isDebugEnabled()) LOG.debug("request transfer completed for action with request ID "+purchaseAction.getId());
        // process response
        PurchaseProcessingResult processingResult = processTransferResponse(purchaseAction, response);

        // keep the pending request for a later retry, otherwise remove it
        if (PurchaseProcessingResult.FAILURE_RETRY_LATER.equals(processingResult)) {
            if (Logger.isDebugEnabled()) LOG.debug("notifying that failure occurred");
            notifyFailureListeners(purchaseAction, false);
        }
        else {
            if (Logger.isDebugEnabled()) LOG.debug("deleting the pending request file");
            // Both success and final failure remove the request from memory and disk before any
            // new run is scheduled. This keeps it from being sent again.
            deletePendingRequest(purchaseAction);
            if (PurchaseProcessingResult.FAILURE_RETRY_NONE.equals(processingResult)) {
                if (Logger.isDebugEnabled()) LOG.debug("notifying that failure occurred, request removed");
                notifyFailureListeners(purchaseAction, true);
            }
            if (Logger.isDebugEnabled()) LOG.debug("calling executePendingRequests() again");
            // Call execute to kick of the timer to drive execution after delay
            executePendingRequests2();
        }
    }

    private PurchaseProcessingResult processTransferResponse(
            PurchaseRequest purchaseAction, File response) {

        // parse the response file
        JSONObject jsonObj = parseResponseFile(purchaseAction, response);

        // An unreadable, missing or non-object response is treated as recoverable. The request
        // stays queued for a later send.
        if (jsonObj == null) {
            // the parse failed, so we're going to indicate a potentially recoverable failure
            return PurchaseProcessingResult.FAILURE_RETRY_LATER;
        }

        // check for an error
        String status = getStringValue(jsonObj, STATUS_KEY);
        // An "error" status decides the outcome from the recoverable field alone. The order fields
        // are not read in that case.
        if (!TextUtils.isEmpty(status) && status.equals(ERROR_STATUS)) {
            // Get detailed error info to log.
            String errorCode = getStringValue(jsonObj, ERROR_CODE_KEY);
            String errorMessage = getStringValue(jsonObj, ERROR_MESSAGE_KEY);
            String errorTitle = getStringValue(jsonObj, ERROR_TITLE_KEY);
            String recoverable = getStringValue(jsonObj, RECOVERABLE_KEY);
            LOG.error(REQUEST_COMPLETION_JSON_RESPONSE_ERROR, new String[] {
                    purchaseAction.getAsin(), purchaseAction.getId(),
                    errorCode, errorMessage, errorTitle, recoverable
                },
                "The Ember endpoint returned a parseable error while processing the order");

            if (isRetryable(recoverable)) {
                return PurchaseProcessingResult.FAILURE_RETRY_LATER;
            } else {
                return PurchaseProcessingResult.FAILURE_RETRY_NONE;
            }
        }

        // retrieve the relevant information from the JSON response data
        String orderId = getStringValue(jsonObj, ORDER_ID_KEY);
        String asin = getStringValue(jsonObj, ASIN_KEY);
        String requestId = getStringValue(jsonObj, REQUEST_ID_KEY);

        // sanity (need the orderId, asin and requestId to update the record)
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(asin) && !TextUtils.isEmpty(requestId)) {
            // update the purchase record
            synchronized (getLock(orderId, this.orderLocks)) {
                // derive the new state from the action type
                PurchaseState newState = PurchaseState.FAILED;
                // The new state comes from the request's own type, not from the response. Any type
                // other than PURCHASE or CANCEL records FAILED.
                if (PurchaseType.PURCHASE.equals(purchaseAction.getType())) {
                    newState = PurchaseState.PURCHASED;
                } else if (PurchaseType.CANCEL.equals(purchaseAction.getType())) {
                    newState = PurchaseState.CANCELED;
                }
                // A failed record update is only logged. The result is still SUCCESS, so the
                // pending request is removed anyway.
                if (!updatePurchaseRecord2(orderId, asin, requestId, newState)) {
                    LOG.error(REQUEST_COMPLETION_PROCESS_ERROR, new String[] {orderId, asin, requestId}, "Failed to update the purchase record");
                }
            }
            return PurchaseProcessingResult.SUCCESS;
        } else {
            LOG.error(REQUEST_COMPLETION_MISSING_ATTRIBUTES_ERROR,
                    new String[] {null, purchaseAction.getAsin(), purchaseAction.getId(), orderId, asin, requestId},
                    "Some attributes were missing during parsing of the JSON response file");

            // if orderId is missing we're going to retry later, otherwise we're going to retry none
            if (TextUtils.isEmpty(orderId)) {
                return PurchaseProcessingResult.FAILURE_RETRY_LATER;
            } else {
                return PurchaseProcessingResult.FAILURE_RETRY_NONE;
            }
        }
    }

    private JSONObject parseResponseFile(PurchaseRequest purchaseAction, File response) {
        if (response == null) {
            LOG.error(REQUEST_COMPLETION_FILE_PROCESS_ERROR, new String[]{null, purchaseAction.getAsin(), purchaseAction.getId(), null},
                    "Response file was null.");
            return null;
        }

        String[] logArgs = { null, purchaseAction.getAsin(), purchaseAction.getId(), response.getPath() };
        if (!response.exists()) {
            LOG.error(REQUEST_COMPLETION_FILE_PROCESS_ERROR, logArgs, "Response file does not exist.");
            return null;
        }

        // parse the response file
        JSONObject jsonObj = null;
        // A null result covers both a read failure and an empty file. Both give a null object,
        // which the caller treats as retry later.
        String jsonString = UnicodeUtils.readFile(response);
        if (jsonString == null) {
            LOG.error(REQUEST_COMPLETION_FILE_PROCESS_ERROR, logArgs, "Response file could not be read or was empty.");
        } else {
            Object parsed = JSONValue.parse(jsonString);
            if (parsed == null) {
                LOG.error(REQUEST_COMPLETION_FILE_PROCESS_ERROR, logArgs, "JSON parser returned a null object");
            } else if (parsed instanceof JSONObject) {
                jsonObj = (JSONObject)parsed;
            } else {
                LOG.error(REQUEST_COMPLETION_FILE_PROCESS_ERROR, logArgs,
                        "JSON parser returned an object of class " + parsed.getClass().getName() + ", but we were expecting a JSONObject");
            }
        }

        // delete the response
        if (!response.delete()) {
            LOG.error(REQUEST_COMPLETION_FILE_PROCESS_ERROR, logArgs, "Unable to delete the request file");
        }

        return jsonObj;
    }

    private static String getStringValue(JSONObject jsonObj, String key) {
        Object value = jsonObj.get(key);
        // Non-string JSON values, such as a boolean recoverable or a numeric errorCode, are read
        // as null. isRetryable then treats a non-string recoverable as retryable.
        return (value instanceof String) ? (String)value : null;
    }

    private static boolean isRetryable(String recoverable) {
        // only "false" marks a failure as unrecoverable
        return (null == recoverable) || !(recoverable.trim().equalsIgnoreCase(FALSE_VALUE));
    }

    /**
     * Delete the pending request from memory and disk.
     *
     * @param purchaseAction The pending purchase action
     */
    private void deletePendingRequest(PurchaseRequest purchaseAction)
    {
        // Removal and file deletion happen together under the request lock, so a concurrent
        // removePendingRequest sees both or neither.
        synchronized (getLock(purchaseAction.getId(), this.requestLocks)) {
            // always delete out the pending request, some are unrecoverable
            SyncHash.remove(this.pendingRequests, purchaseAction.getId());
            deletePendingRequestFile(purchaseAction);
            releaseLock(purchaseAction.getId(), this.requestLocks);
        }
    }

    /**
     * Removes the pending request for the action when the booklet's action map holds no entry for its key.
     *
     * @param purchaseAction The purchase action request information.
     */
    public void cleanupPurchaseAction(PurchaseRequest purchaseAction)
    {
        if (purchaseAction == null) {
            LOG.error(REQUEST_DEFERRED_PROCESS_ERROR, "Purchase action is missing");
            return;
        }
        
        String key = PurchaseActions.toKey(purchaseAction.getId());
        // The pending request is removed only when the action map exists and has no entry for the
        // action's key. A null key or a null map leaves it in place.
        if ((key != null) &&
            (this.bookletContext.getActionMap() != null) &&
            (this.bookletContext.getActionMap().get(key) == null) &&
            (!removePendingRequest(purchaseAction.getId()))) {
            LOG.error(REQUEST_DEFERRED_PROCESS_ERROR, "Failed to remove the purchase action.");
            return;
        }
    }

    protected String buildRequestHeaders()
    {
        // gather up all of the required information
        final String xfsn = this.bookletContext.getDeviceInfo().getXFSN();
        final String serial = this.bookletContext.getDeviceInfo().getDeviceSerialID();
        // The transport method name is upper-cased with Locale.US, so the value does not change
        // with the device locale.
        final String transportMethod = this.bookletContext.getConnectivity().getTransportMethod().name().toUpperCase(Locale.US);
        final String country =
            this.bookletContext.getDeviceInfo().getPreferences().getString("device.tz.country", null);

        // Build up a header map
        Map headers = new HashMap();
        headers.put("X-Amzn-XFSN", xfsn);
        headers.put("X-Amzn-Serial-Number", serial);
        headers.put("X-Amzn-Transport-Method", transportMethod);
        // The country header is sent only when the preference is set.
        if (country != null) headers.put("X-Amzn-Current-Country", country);

        StringBuffer formattedHeaders = new StringBuffer();
        Iterator entries = headers.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            // Each header is formatted as "name: value", with a newline between headers and none
            // after the last. For example, "X-Amzn-Serial-Number: S1\nX-Amzn-Transport-Method:
            // WIFI". HashMap gives no fixed header order.
            Object[] hdrArgs = new Object[] {
                    entry.getKey(),
                    entry.getValue(),
                    entries.hasNext() ? "\n" : ""
            };
            formattedHeaders.append(headerFormat.format(hdrArgs));
        }

        return formattedHeaders.toString();
    }
    
    /**
     * Creates the state directories if they don't exist.
     *
     */
    protected boolean ensureDirectories() {
        // ensure the directories
        File dir = new File(this.purchaseStateDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        dir = new File(this.pendingRequestDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // persistence directories are available
        return true;
    }

    protected boolean loadPurchaseRecords() {
        File[] files = new File(this.purchaseStateDir).listFiles();
        if (files != null) {
            // load up purchases from disk
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String jsonString = UnicodeUtils.readFile(file);
                JSONObject map = (JSONObject)JSONValue.parse(jsonString);

                // check for duplicates
                PurchaseRecord purchase = PurchaseRecord.fromJson(map);
                // A second record file for the same orderId fails the whole load. Records loaded
                // before it stay in the map.
                if (SyncHash.putIfAbsent(this.purchaseRecords, purchase.getOrderId(), purchase) != null) {
                    LOG.error(LOAD_PURCHASE_STATE_ERROR, "Failed to load purchased state");
                    return false;
                }
            }
            return true;
        }
        // listFiles returns null when the path is missing or is not a directory.
        LOG.error(STATE_DIRECTORY_MISSING_ERROR, "State directory not present"); // not present, warn and return
        return false;
    }

    protected boolean loadPendingRequests() {
        File[] files = new File(this.pendingRequestDir).listFiles();
        if (files != null) {
            // load actions from disk
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String jsonString = UnicodeUtils.readFile(file);
                JSONObject map = (JSONObject)JSONValue.parse(jsonString);

                // check for duplicates
                PurchaseRequest action = PurchaseRequest.fromJson(map);
                // only add if not a duplicate
                if (SyncHash.putIfAbsent(this.pendingRequests, action.getId(), action) != null) {
                    LOG.error(LOAD_ACTION_STATE_ERROR, "Failed to load action state");
                    return false;
                }
            }
            return true;
        }
        LOG.error(STATE_DIRECTORY_MISSING_ERROR); // not present, warn and return

        return false;
    }

    /**
     * Persists the purchase record. If one already exists, it is overwritten.
     *
     * @param purchaseRecord An PurchaseRecord value
     * @return true if persisted successfully
     */
    protected boolean persistPurchaseRecord(PurchaseRecord purchaseRecord)
    {
        if (purchaseRecord == null) {
            return false;
        }
        Writer writer = null;
        try {
            final String orderId = purchaseRecord.getOrderId();
            // The id becomes a file name, so names with path separators, "." or ".." are refused
            // and nothing is written.
            if (!isPlainFileName(orderId)) {
                return false;
            }
            // Now create a new record and persist it
            final JSONObject record = purchaseRecord.toJson();
            // One file per orderId, so a later write for the same order replaces the earlier file.
            final File file = new File(this.bookletContext.getPathResolver().resolve(this.purchaseStateDir), orderId);
                            
            writer = FileStreams.openWriter(file);
            record.writeJSONString(writer);
            // true is returned before close runs. A failure to close is only logged.
            return true;
        }
        catch (IOException err) {
            LOG.error(STATE_FILE_WRITE_ERROR, null, "Error writing state file", err);
            return false;
        }
        finally {
            if (writer != null) {
                try {
                    writer.close();
                }
                catch (IOException err) {
                    LOG.error(STATE_FILE_CLOSING_ERROR, null, "Error closing state file", err);
                }
            }
        }
    }

    /**
     * Delete the purchase record file.
     *
     * @param purchaseRecord
     * @return true if no existing purchases were found or if the existing purchase file was deleted successfully
     */
    protected boolean deletePurchaseRecord(PurchaseRecord purchaseRecord)
    {
        if (purchaseRecord == null) return false;
        
        String orderId = purchaseRecord.getOrderId();
        if (!isPlainFileName(orderId)) return false;
        
        // attempt to delete the file -- return true even if the file doesn't exist
        File file = new File(this.bookletContext.getPathResolver().resolve(this.purchaseStateDir), orderId);
        // A file that does not exist counts as deleted, so repeated deletes succeed.
        if (!file.exists() || file.delete()) {
            return true;
        }
        else {
            // Failed to delete
            return false;
        }
    }

    /**
     * Persists the pending request. If one already exists, it is overwritten.
     *
     * @param purchaseActionRequest The purchase action request information
     * @return true if persisted successfully, false otherwise
     */
    protected boolean persistPendingRequest(PurchaseRequest purchaseActionRequest)
    {
        if (purchaseActionRequest == null) {
            return false;
        }
        Writer writer = null;
        try {
            String requestId = purchaseActionRequest.getId();
            if (!isPlainFileName(requestId)) {
                return false;
            }
            JSONObject purchaseMap = purchaseActionRequest.toJson();
            // One file per request id in the pending directory. Loading rebuilds the map from
            // these files.
            File file = new File(this.bookletContext.getPathResolver().resolve(this.pendingRequestDir), requestId);
            
            writer = FileStreams.openWriter(file);
            purchaseMap.writeJSONString(writer);
            return true;
        }
        catch (IOException err) {
            LOG.error(STATE_FILE_WRITE_ERROR, null, "Error writing state file", err);
            return false;
        }
        finally {
            if (writer != null) {
                try {
                    writer.close();
                }
                catch (IOException err) {
                    LOG.error(STATE_FILE_CLOSING_ERROR, null, "Error closing state file", err);
                }
            }
        }
    }

    /**
     * Deletes the file corresponding to a pending action request.
     * 
     * @param purchaseActionRequest The purchase action request information
     * @return true if successfully deleted or did not exist
     */
    protected boolean deletePendingRequestFile(PurchaseRequest purchaseActionRequest)
    {
        if (purchaseActionRequest == null) {
            return false;
        }
        
        // attempt to delete the file -- return true even if the file doesn't exist
        String requestId = purchaseActionRequest.getId();
        if (!isPlainFileName(requestId)) {
            return false;
        }
        File file = new File(this.bookletContext.getPathResolver().resolve(this.pendingRequestDir), requestId);
        if (!file.exists() || file.delete()) {
            return true;
        }
        else {
            // Failed to delete
            return false;
        }
    }

    /**
     * Accepts only a single path element. For example, "a/b", "..", "." and "" are refused, and
     * "R123" is accepted.
     */
    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name) && !".".equals(name) && !"..".equals(name)
                && new File(name).getName().equals(name);
    }

    protected static String transitionKey(PurchaseState oldState, String requestType, String status) {
        StringBuffer tempBuff = new StringBuffer();
        // The key is the plain concatenation of the state name (or "EMPTY" for no state), the
        // request type and the status. For example, PURCHASED, "cancel", "failure" gives
        // "PURCHASEDcancelfailure", and null, "buy", "ok" gives "EMPTYbuyok". The lookup is
        // case-sensitive, so only lower-case "buy"/"cancel" and "ok"/"failure" match a table
        // entry.
        tempBuff.append((oldState == null) ? "EMPTY" : oldState.name()).append(requestType).append(status);
        return tempBuff.toString();
    }

    protected PurchaseState nextPurchaseState(PurchaseState oldState, String requestType, String status) {
        // build the transition key to lookup the desired state
        String transitionKey = transitionKey(oldState, requestType, status);
        // A key with no entry in the table, such as an upper-case action type or an unknown
        // status, leaves the state unchanged. A null old state then stays null.
        PurchaseState newState = (PurchaseState)purchaseStateTransitions.get(transitionKey);
        // if the new state is null, then assume there is no state transition
        return (newState == null) ? oldState : newState;
    }

    /**
     * Notify the listeners that a purchase has occurred.
     *
     * @param purchase The PurchaseRecord corresponding to the successful purchase
     */
    protected void notifyPurchaseListeners(PurchaseRecord purchase)
    {
        // Listeners are called on the scheduler thread after a delay, never inside the caller's
        // locks.
        ExecuteOnPurchaseNotifications task = new ExecuteOnPurchaseNotifications(purchase);
        TaskScheduler.getInstance().schedule(task, PENDING_DELAY_MILLIS);
    }

    /**
     * Notify the listeners that a cancel has occurred.
     *
     * @param purchase The PurchaseRecord corresponding to the successful cancel
     */
    protected void notifyCancelListeners(PurchaseRecord purchase)
    {
        ExecuteOnCancelNotifications task = new ExecuteOnCancelNotifications(purchase);
        TaskScheduler.getInstance().schedule(task, PENDING_DELAY_MILLIS);
    }

    // deletes everything (init will have to rebuild tree)
    private static void deleteStateTree(File file)
        throws PurchaseException
    {
        if (file == null) return;
        
        // Stops at the first file that cannot be deleted and throws. Files already deleted stay
        // gone.
        if (file.isFile() && !file.delete()) {
            String msg = "Error deleting purchase state file";            
            LOG.warn(STATE_FILE_DELETE_ERROR, new String[] { file.getPath() }, msg);
            throw new PurchaseException(msg);
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteStateTree(files[i]);
                }
            }
            // A directory is deleted only after its children. Any leftover child makes this fail
            // and throw.
            if (!file.delete()) {
                String msg = "Error deleting purchase state directory";
                LOG.error(STATE_FILE_DELETE_ERROR, new String[] { file.getPath() }, msg);
                throw new PurchaseException(msg);
            }
        }
    }
    
    // deletes everything but the tree
    private static void deleteStateFiles(File file)
        throws PurchaseException
    {
        if (file == null) return;
        
        if (file.isFile() && !file.delete()) {
            String msg = "Error deleting purchase state file";
            LOG.warn(STATE_FILE_DELETE_ERROR, new String[] { file.getPath() }, msg);
            throw new PurchaseException(msg);
        }
        // Recurses into directories but never deletes them, leaving the tree for the next writes.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteStateFiles(files[i]);
                }
            }
        }
    }
    
    /**
     * requestRemoved tells listeners whether the request was dropped (true) or kept for retry
     * (false).
     */
    protected void notifyFailureListeners(PurchaseRequest purchaseAction, boolean requestRemoved) {
        ExecuteOnFailureNotifications task = new ExecuteOnFailureNotifications(purchaseAction, requestRemoved);
        TaskScheduler.getInstance().schedule(task, PENDING_DELAY_MILLIS);
    }

    static LogEvent getListenerCallError()
    {
        return PURCHASE_LISTENER_CALL_ERROR;
    }

    static Logger getLogger()
    {
        return LOG;
    }

    /**
     * The three outcomes of a completed transfer: done, dropped, or kept for a later retry.
     */
    private static final class PurchaseProcessingResult extends NamedConstant
    {
        public static final PurchaseProcessingResult SUCCESS
            = new PurchaseProcessingResult("SUCCESS");

        public static final PurchaseProcessingResult FAILURE_RETRY_NONE
            = new PurchaseProcessingResult("FAILURE_RETRY_NONE");

        public static final PurchaseProcessingResult FAILURE_RETRY_LATER
            = new PurchaseProcessingResult("FAILURE_RETRY_LATER");

        private PurchaseProcessingResult(String name)
        {
            super(name);
        }
    }

    /**
     * Abstracts away locking the entire object.
     */
    private static class SyncHash
    {
        private static int synchronizedSize(HashMap theMap) {
            int size = 0;
            synchronized (theMap) {
                size = theMap.size();
            }
            return size;
        }
        private static boolean synchronizedIsEmpty(HashMap theMap) {
            boolean isEmpty = false;
            synchronized (theMap) {
                isEmpty = theMap.isEmpty();
            }
            return isEmpty;
        }
        private static boolean synchronizedContainsKey(HashMap theMap, Object key) {
            boolean isEmpty = false;
            synchronized (theMap) {
                isEmpty = theMap.containsKey(key);
            }
            return isEmpty;
        }
        private static Object synchronizedGet(HashMap theMap, Object key) {
            Object value = null;
            synchronized (theMap) {
                value = theMap.get(key);
            }
            return value;
        }
        /**
         * Returns the existing value when the key is present, and null after inserting. Callers
         * treat null as "inserted".
         */
        private static Object synchronizedPutIfAbsent(HashMap theMap, Object key, Object value) {
            Object oldValue = null;
            synchronized (theMap) {
                if (theMap.containsKey(key)) {
                    oldValue = theMap.get(key);
                } else {
                    theMap.put(key, value);
                }
            }
            return oldValue;
        }
        private static Object synchronizedRemove(HashMap theMap, Object key) {
            Object value = null;
            synchronized (theMap) {
                value = theMap.remove(key);
            }
            return value;
        }
        private static Object synchronizedRemoveIfEquals(HashMap theMap, String key, Object value) {
            Object oldValue = null;
            synchronized (theMap) {
                if (theMap.get(key).equals(value)) {
                    oldValue = theMap.remove(key.intern());
                }
            }
            return oldValue;
        }
        /**
         * Replaces only when the current value equals the expected one, and returns whether it
         * did.
         */
        private static boolean synchronizedReplaceIfEquals(HashMap theMap, Object key, Object oldValue, Object newValue) {
            boolean replaced = false;
            synchronized (theMap) {
                if (theMap.get(key).equals(oldValue)) {
                    theMap.put(key, newValue);
                    replaced = true;
                }
            }
            return replaced;
        }
        
        static Object putIfAbsent(HashMap theMap, Object key, Object value) {
            return synchronizedPutIfAbsent(theMap, key, value);
        }
        static Object get2(HashMap theMap, Object key) {
            return synchronizedGet(theMap, key);
        }
        static Object removeIfEquals(HashMap theMap, String key, Object value) {
            return synchronizedRemoveIfEquals(theMap, key, value);
        }
        static boolean replaceIfEquals(HashMap theMap, Object key, Object oldValue, Object newValue) {
            return synchronizedReplaceIfEquals(theMap, key, oldValue, newValue);
        }
        static boolean isEmpty(HashMap theMap) {
            return synchronizedIsEmpty(theMap);
        }
        static boolean containsKey(HashMap theMap, Object key) {
            return synchronizedContainsKey(theMap, key);
        }
        static int size(HashMap theMap) {
            return synchronizedSize(theMap);
        }
        static Object remove(HashMap theMap, Object key) {
            return synchronizedRemove(theMap, key);
        }
    }

    /**
     * Task to send up a bounded number of pending purchase requests to transfer manager.
     */
    private class ExecutePendingTask extends ScheduledTask {

        /**
         * {@inheritDoc}
         */
        public void run() {
            // process the pending actions
            sendPendingRequests();
        }
    }


    /**
     * Task to notify listeners a purchase has occurred.
     */
    private class ExecuteOnPurchaseNotifications extends ScheduledTask {
        private PurchaseRecord purchaseRecord;

        /**
         * Creates task for notifying listeners of a purchase
         *
         * @param purchaseRecord Purchase information for this purchase action
         */
        public ExecuteOnPurchaseNotifications(PurchaseRecord purchaseRecord) {
            this.purchaseRecord = purchaseRecord;
        }

        /**
         * {@inheritDoc}
         */
        public void run() {
            // prevent concurrent modification and deadlock -- PurchaseManager becomes bottleneck
            final List localListeners;
            // Listeners are copied under the list's lock, then called without it. A listener may
            // add or remove listeners during the call.
            synchronized (listeners) {
                localListeners = new LinkedList(listeners);
            }
            Iterator listenerIterator = localListeners.iterator();
            while (listenerIterator.hasNext()) {
                // A listener that throws is logged, and the remaining listeners are still called.
                try {
                    PurchaseListener listener = (PurchaseListener)listenerIterator.next();
                    listener.onPurchase(this.purchaseRecord);
                }
                catch (Exception err) {
                    LOG.error(getListenerCallError(), null, "Error calling onPurchase listener");
                }
            }
        }
    }

    /**
     * Task to notify listeners of a completed failure.
     */
    private class ExecuteOnFailureNotifications extends ScheduledTask {
        private PurchaseRequest request;

        /**
         * Creates task for notifying purchase listeners of a failed request.
         * @param request Purchase information for this failed request action.
         * @param requestRemoved True if the purchase action request is removed.
         */
        public ExecuteOnFailureNotifications(PurchaseRequest request, boolean requestRemoved) {
            this.request = request;
            this.requestRemoved = requestRemoved;
        }

        /**
         * {@inheritDoc}
         */
        public void run() {
            // prevent concurrent modification and deadlock -- PurchaseManager becomes bottleneck
            final List localListeners;
            synchronized (listeners) {
                localListeners = new LinkedList(listeners);
            }
            Iterator listenerIterator = localListeners.iterator();
            while (listenerIterator.hasNext()) {
                try {
                    PurchaseListener listener = (PurchaseListener)listenerIterator.next();
                    listener.onFailure(this.request, this.requestRemoved);
                }
                catch (Exception err) {
                    LOG.error(getListenerCallError(), null, "Error calling onFailure listener", err);
                }
            }
        }

        private boolean requestRemoved = false;

    }

    /**
     * Task to notify listeners a cancel has occurred.
     */
    private class ExecuteOnCancelNotifications extends ScheduledTask {
        private PurchaseRecord purchaseRecord;

        /**
         * Creates task for notifying listeners of a cancel
         *
         * @param purchaseRecord Cancel information for this cancel purchase action
         */
        public ExecuteOnCancelNotifications(PurchaseRecord purchaseRecord) {
            this.purchaseRecord = purchaseRecord;
        }

        /**
         * {@inheritDoc}
         */
        public void run() {
            // prevent concurrent modification and deadlock -- PurchaseManager becomes bottleneck
            final List localListeners;
            synchronized (listeners) {
                localListeners = new LinkedList(listeners);
            }
            Iterator listenerIterator = localListeners.iterator();
            while (listenerIterator.hasNext()) {
                try {
                    PurchaseListener listener = (PurchaseListener)listenerIterator.next();
                    listener.onCancel(this.purchaseRecord);
                }
                catch (Exception err) {
                    LOG.error(getListenerCallError(), null, "Error calling onCancel listener");
                }
            }
        }
    }

    // The listener registration of the purchase manager, on the members above.
    public void addListener(PurchaseListener listener) {
        addPurchaseListener(listener);
    }

    public void removeListener(PurchaseListener listener) {
        removePurchaseListener(listener);
    }


    public boolean isEnabled() {
        return isInitialized();
    }

    public boolean isBusy() {
        return hasPendingRequests();
    }

    public boolean hasPendingTransactions() {
        return hasPendingRequests();
    }

    public Map getPurchases() {
        return getPurchaseRecords();
    }

    public Map getPurchaseActions() {
        return getPendingRequests();
    }

    public void submitRequest(boolean interactive, String requestId, String asin, int quantity) throws PurchaseException {
        purchase2(interactive, requestId, asin, quantity);
    }

    /** A buy the user asked for: sent at once (the item count is the auto-deliver value). */
    public void requestBuy(boolean rememberPassword, String asin, String requestId, int autoDeliverItem) throws PurchaseException {
        purchase2(true, requestId, asin, autoDeliverItem);
    }

    /** A cancel the user asked for: sent at once. */
    public void requestCancel(boolean rememberPassword, String asin, String orderId, String requestId) throws PurchaseException {
        cancelPurchase(true, orderId, asin, requestId);
    }

    /** Sends the pending requests again. */
    public void refreshPurchases() throws PurchaseException {
        executePendingRequests2();
    }

    public boolean recordPurchase(String orderId, String asin, String requestId, PurchaseState result) {
        return recordPurchase2(orderId, asin, requestId, result);
    }

    public boolean updatePurchaseState(String orderId, String asin, String requestId, PurchaseState result) {
        return updatePurchaseRecord2(orderId, asin, requestId, result);
    }

    public boolean removeRecord(String orderId, String asin, String requestId) {
        return removePurchaseRecord2(orderId, asin, requestId);
    }

    public boolean removeRequest(String requestId) {
        return removePendingRequest(requestId);
    }

    /** Queues a buy or cancel to be sent later; false when it was not accepted. */
    public boolean addPurchaseAction(String type, String requestId, String orderId, String asin, String displayName, String constantKey) {
        try {
            if (ACTION_BUY.equals(type)) {
                purchase2(false, requestId, asin, 1);
            } else if (ACTION_CANCEL.equals(type)) {
                cancelPurchase(false, orderId, asin, requestId);
            } else {
                return false;
            }
            return true;
        } catch (PurchaseException e) {
            return false;
        }
    }

    /** @return true when the order is recorded as purchased */
    public boolean hasPurchase(String asin, String requestId, String orderId) {
        PurchaseRecord record = (PurchaseRecord) getPurchaseRecords().get(orderId);
        return record != null && PurchaseState.PURCHASED.equals(record.getState());
    }

    /** @return true when some order of the item is recorded as purchased */
    public boolean hasPurchaseFor(String asin) {
        for (Iterator i = getPurchaseRecords().values().iterator(); i.hasNext(); ) {
            PurchaseRecord record = (PurchaseRecord) i.next();
            if (asin != null && asin.equals(record.getAsin()) && PurchaseState.PURCHASED.equals(record.getState())) {
                return true;
            }
        }
        return false;
    }

    /** Drops the records of orders that ended without a purchase (cancelled or failed). */
    public void clearCompleted() {
        List done = new LinkedList();
        for (Iterator i = getPurchaseRecords().values().iterator(); i.hasNext(); ) {
            PurchaseRecord record = (PurchaseRecord) i.next();
            if (!PurchaseState.PURCHASED.equals(record.getState())) done.add(record);
        }
        for (Iterator i = done.iterator(); i.hasNext(); ) {
            PurchaseRecord record = (PurchaseRecord) i.next();
            removePurchaseRecord2(record.getOrderId(), record.getAsin(), record.getRequestId());
        }
    }
}
