package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.LipcPropertyProvider;
import com.amazon.ebook.pl.service.PendingTransfer;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.TransferManager;
import com.amazon.ebook.pl.service.event.TransferListener;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.unicode.UnicodeFileReader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>Provides an implementation of the Transfer Manager service interface.</p>
 */
public class TransferManagerImpl extends LipcService implements TransferManager, LipcPropertyProvider {

    /**
     * Transfer status codes used below: 0, 8 and 9 end a request (the status task removes and
     * signals it), 6 carries a deferral, 4, 8 and 9 may carry response headers, and 1 and 2 are
     * never forwarded.
     */
    private static final Logger LOG = Logger.getInstance("TransferManagerImpl");
    private static final LogEvent REQUEST_FAILED_EVENT = new LogEvent("TransferRequestFailed", new String[]{ "errorCode" });
    private static final LogEvent REQUEST_DEQUEUED_EVENT = new LogEvent("TransferRequestDequeued", new String[]{ "id", "unique-id" });
    private static final LogEvent INFO_ERROR_EVENT = new LogEvent("GetInfoError", null);

    private static final int XML_INDEX_LIMIT = 11; // XML magic index allowance
    private static final int MAX_RESPONSE_LENGTH = 2 * 1024; // 2KB server response length limit
    private static final int CLEANUP_DELAY_MS = 3 * 60 * 1000; // 3 minutes

    protected static final String ILLEGAL_PROPERTY_MESSAGE = "Illegal property operation";
    protected static final String TRANSFER_SERVICE_NAME = "com.torvolor.transfer";
    protected static final String FRAMEWORK_SERVICE_NAME = "com.torvolor.framework";
    protected static final String TMD_READY_EVENT = "tmdReady";

    /** Requests by request ID. */
    private Map requestsById;

    /** Requests by unique ID. */
    private Map requestsByName;

    private static int instanceCounter;

    /**
     * The name of LIPC property for this instance
     */
    private final String statusPropertyName;

    /**
     * The name of LIPC service for this instance
     */
    private final String serviceName;

    /**
     * <p>Constructs the instance using the default service name.</p>
     * @see #TRANSFER_SERVICE_NAME
     */
    public TransferManagerImpl() {
        this(TRANSFER_SERVICE_NAME);
    }

    /**
     * <p>Constructs the instance using a custom service name on which this instance listens to.</p>
     * @param name custom service name
     */
    public TransferManagerImpl(String name) {
        super(name);

        // property 'transfer_status' is used by the first instance
        // for 2nd and other instances, the number is appended to the property name for uniqueness
        // for instance, 'transfer_status_2' is used by the 2nd instance
        // only the first instance schedules the cleanup of orphaned transfers
        int instNumber;
        // The counter is static and only ever grows, so a second instance always gets
        // "transfer_status_2" even if the first was garbage collected; only instance 1 ever
        // schedules the orphan cleanup.
        if ((instNumber = instanceCount()) == 1) {
            statusPropertyName = "transfer_status";
            // The Timer thread is non-daemon and fires once after CLEANUP_DELAY_MS (180000 ms);
            // the cleanup asks the transfer daemon for all IDs, so it must run after this instance
            // has had time to re-register its requests.
            new Timer().schedule(new TimerTask() {
                public void run() { orphansCleanup(); }
            }, CLEANUP_DELAY_MS);
        } else {
            statusPropertyName = new StringBuffer().append("transfer_status_").append(Integer.toString(instNumber)).toString();
        }
        serviceName = name;

        requestsById = new HashMap();
        requestsByName = new HashMap();

        // register to receive transfer status updates
        AbstractServiceProvider.getProvider().getEventService().registerSharedProperty(statusPropertyName, this);

    }

    /**
     * Synchronized on the class so two constructors running at once never get the same number and
     * therefore never share a status property name.
     */
    private static synchronized int instanceCount()
    {
        return ++instanceCounter;
    }

    protected void finalize() throws Throwable {

        cleanup();
        super.finalize();
    }

    /** Cancels every running or pending download or upload. */
    private synchronized void cleanup() {

        // Cancel all pending requests.
        int id;
        TransferRequest request;
        // Iterates a copy of the ID map because cancel() can lead to remove() on the live maps,
        // which would otherwise break this iterator.
        Iterator iter = getTransferRequests().keySet().iterator();
        while (iter.hasNext()) {

            // Get a request ID.
            try {
                // Keys are stored as decimal strings by put(), so a parse failure here only means
                // a foreign key got into the map; it is logged and skipped.
                id = Integer.parseInt((String) iter.next());
            } catch (NumberFormatException nfe) {
                LOG.exception("cleanup: can't retrieve a pending transfer ID", nfe);
                continue;
            }

            // Get the actual request by its ID.
            request = (TransferRequest) getTransferRequest(id);
            if (request == null) {
                LOG.error(new StringBuffer().append("cleanup: can't find pending transfer ID=").append(id).toString());
                continue;
            }

            // Cancel the request.
            cancel(request);

        }

    }


    /**
     * <p>Initiates a download from the specified URL using the specified unique name and optional custom headers.  Without
     * a callback, this method waits for the request to be signalled.</p>
     * @param url     network URL    (not null; not empty)
     * @param path    target pathname (not null; not empty)
     * @param headers custom headers   (null means the default)
     */
    public PendingTransfer download(String url, String path, String uniqueId, int maxMsgPerAck, List headers, int timeout, String responseHandler, TransferListener callback) {

        // Assemble a request.
        TransferRequest request = new TransferRequest("request_download", url, path, uniqueId, null, maxMsgPerAck, headers, timeout, responseHandler, null, callback, serviceName, statusPropertyName);

        // Initiate (enqueue) the request and, without a callback, wait for it to be signalled.
        synchronized (request) {
            // Holding the request's monitor across create() and put() means a status update that
            // arrives before put() cannot signal the request too early; ProgressStatusTask also
            // retries its lookup for this gap.
            request.create();
            switch (request.getErrorCode()) {
                case 0: {
                    put(request);
                    // A synchronous caller that is never signalled has its transfer cancelled
                    // rather than left running with no one waiting.
                    if ((callback == null) && !request.waitForSignal()) cancel(request);
                    break;
                }
                // Error 15 is treated as a request that already exists in the daemon: it is
                // adopted, stored, and a fresh status is requested so the caller still gets
                // progress.
                case 15: {
                    if (getTransferRequest(request.getId()) == null) {
                        request.setErrorCode(0);
                        put(request);
                        forceProgressStatus(request.getId());
                    }
                    if ((callback == null) && !request.waitForSignal()) cancel(request);
                    break;
                }
                default: {
                    LOG.errorEvent(REQUEST_FAILED_EVENT, new String[]{ Integer.toString(request.getErrorCode()) }, "Failed creating a new download transfer request");
                    // A failed create is reported through the normal progress path as status 9
                    // with the create error, so callbacks see the failure; no map entry is made
                    // and nothing waits.
                    request.updateProgress(9, request.getErrorCode(), -1, -1, -1, -1, null, null);
                }
            }
        }
        return (request);

    }

    /**
     * <p>Initiates a download from the specified URL using the specified unique name and optional custom headers and
     * waits for the request to be signalled.</p>
     * @param url     network URL    (not null; not empty)
     * @param path    target pathname (not null; not empty)
     * @param headers custom headers   (null means the default)
     */
    public PendingTransfer downloadSync(String url, String path, String uniqueId, int maxMsgPerAck, List headers, int timeout, String responseHandler) {
        return (download(url, path, uniqueId, maxMsgPerAck, headers, timeout, responseHandler, null));
    }

    /**
     * <p>Initiates an upload to the specified URL using the specified unique name and optional custom headers.  Without
     * a callback, this method waits for the request to be signalled.</p>
     * @param url     network URL    (not null; not empty)
     * @param path    target pathname (not null; not empty)
     * @param headers custom headers   (null means the default)
     */
    public PendingTransfer upload(String url, String path, String uniqueId, String method, int maxMsgPerAck, List headers, int timeout, String mimeType, String responseHandler, TransferListener callback) {

        // Assemble a request.
        TransferRequest request = new TransferRequest("request_upload", url, path, uniqueId, method, maxMsgPerAck, headers, timeout, mimeType, responseHandler, callback, serviceName, statusPropertyName);

        // Initiate (enqueue) the request and, without a callback, wait for it to be signalled.
        synchronized(request) {
            request.create();
            switch (request.getErrorCode()) {
                case 0: {
                    put(request);
                    if ((callback == null) && !request.waitForSignal()) cancel(request);
                    break;
                }
                case 15: {
                    // As in download(), the existing request is only stored and re-polled when
                    // no entry with this ID is in the map yet.
                    if (getTransferRequest(request.getId()) == null) {
                        request.setErrorCode(0);
                        put(request);
                        forceProgressStatus(request.getId());
                    }
                    if ((callback == null) && !request.waitForSignal()) cancel(request);
                    break;
                }
                default: {
                    LOG.errorEvent(REQUEST_FAILED_EVENT, new String[]{ Integer.toString(request.getErrorCode()) }, "Failed creating a new upload transfer request");
                    request.updateProgress(9, request.getErrorCode(), -1, -1, -1, -1, null, null);
                }
            }
        }
        return (request);

    }

    /**
     * <p>Initiates an upload to the specified URL using the specified unique name and optional custom headers and
     * waits for the request to be signalled.</p>
     * @param url     network URL    (not null; not empty)
     * @param path    target pathname (not null; not empty)
     * @param headers custom headers   (null means the default)
     */
    public PendingTransfer uploadSync(String url, String path, String uniqueId, String method, int maxMsgPerAck, List headers, int timeout, String mimeType, String responseHandler) {
        return (upload(url, path, uniqueId, method, maxMsgPerAck, headers, timeout, mimeType, responseHandler, null));
    }

    /**
     * <p>Modifies the specified request's parameters.</p>
     */
    public PendingTransfer modify(PendingTransfer pendingTransfer, int maxMessagesPerAck, List headers, int timeout) {

        ((TransferRequest) pendingTransfer).modifyTransfer(maxMessagesPerAck, headers, timeout);
        if (pendingTransfer.getErrorCode() != 0) {
            LOG.warnEvent(REQUEST_FAILED_EVENT, new String[]{ Integer.toString(pendingTransfer.getErrorCode()) }, "Failed to modify a transfer");
        }
        return (pendingTransfer);
    }

    /**
     * <p>Cancels the specified upload or download request.</p>
     * @param pendingTransfer request to cancel (not null)
     */
    public PendingTransfer cancel(PendingTransfer pendingTransfer) {
        ((TransferRequest) pendingTransfer).dequeueOrObliterate(false);
        // Error 10 is not logged as a cancel failure; the same code is also exempt from dequeuing
        // in ProgressStatusTask.
        if ((pendingTransfer.getErrorCode() != 0) && (pendingTransfer.getErrorCode() != 10)) {
            LOG.warnEvent(REQUEST_FAILED_EVENT, new String[]{ Integer.toString(pendingTransfer.getErrorCode()) }, "Failed to cancel a transfer");
        }
        return (pendingTransfer);
    }

    /**
     * <p>Cancels all transfer requests bound to this service.</p>
     */
    public List cancelAll() {

        List canceledRequests = new ArrayList();

        // cancel requests made through this service
        Iterator it = getTransferRequests().values().iterator();
        while(it.hasNext()) {
            PendingTransfer pt = cancel((PendingTransfer) it.next());
            canceledRequests.add(pt);
        }

        // clean up orphaned requests
        List l = orphansCleanup();
        canceledRequests.addAll(l);

        return canceledRequests;
    }


    /**
     * <p>Dequeues the specified transfer, not intended to be a public API for general use.</p>
     */
    private void dequeue(PendingTransfer pendingTransfer) {
        ((TransferRequest) pendingTransfer).dequeueOrObliterate(true);
        if (pendingTransfer.getErrorCode() != 0) {
            LOG.warnEvent(REQUEST_FAILED_EVENT, new String[]{ Integer.toString(pendingTransfer.getErrorCode()) }, "Failed to dequeue a transfer");
            return;
        }
    }


    private synchronized void put(PendingTransfer newRequest) {
        // IDs are keyed as strings; every lookup must use Integer.toString to match. A null unique
        // ID is only indexed by ID.
        requestsById.put(Integer.toString(newRequest.getId()), newRequest);
        if (newRequest.getUniqueId() != null) requestsByName.put(newRequest.getUniqueId(), newRequest);
    }

    private synchronized void remove(PendingTransfer request) {
        requestsById.remove(Integer.toString(request.getId()));
        if (request.getUniqueId() != null) requestsByName.remove(request.getUniqueId());
    }

    /**
     * <p>Returns the request corresponding to the specified identifier.</p>
     * @param id request identifier
     */
    public synchronized PendingTransfer getTransferRequest(int id) {
        return ((PendingTransfer) requestsById.get(Integer.toString(id)));
    }

    /**
     * <p>Returns the request corresponding to the specified unique name.</p>
     * @param name optional unique name
     */
    public synchronized PendingTransfer getTransferRequest(String name) {
        return ((PendingTransfer) requestsByName.get(name));
    }

    /**
     * <p>Returns a new mapping from transfer request IDs to transfer request objects.</p>
     */
    public synchronized Map getTransferRequests() {
        // Returns a shallow copy so callers can iterate while requests are added or removed; the
        // request objects themselves are shared.
        return ((Map) new HashMap(requestsById));
    }


    public List accessHashArrayProperty(String propertyName, List propertyValue) {

        // Validate the parameters.
        if ((propertyValue == null) || (propertyValue.size() == 0)) {
            LOG.error("accessHashArrayProperty received an empty property hash");
            throw new RuntimeException(ILLEGAL_PROPERTY_MESSAGE);
        }

        // Dispatch the property operation.
        if (propertyName.equals(statusPropertyName)) {
            return(onLipcStatus(propertyValue));
        } else {
            LOG.error(new StringBuffer().append("received wrong property ").append(propertyName).toString());
            throw new RuntimeException(ILLEGAL_PROPERTY_MESSAGE);
        }

    }

    private List onLipcStatus(List statusProp) {

        // Unpack the property value.
        int id = -1;
        int status = 0;
        // Defaults apply when the daemon omits a key: no ID (-1) makes the status task drop the
        // update, and -1 counts mean unknown.
        int errorCode = 14;
        int deferralCode = 16;
        int bytesTransferred = -1;
        int totalBytesTransferred = -1;
        int averageRate = -1;
        int responseCode = -1;
        // The element is cast to HashMap, so any other Map implementation throws
        // ClassCastException here.
        HashMap statusMap = (HashMap) statusProp.get(0);

        Object prop;
        if ((prop = statusMap.get("id")) != null) id = ((Integer) prop).intValue();
        if ((prop = statusMap.get("status")) != null) status = ((Integer) prop).intValue();
        if ((prop = statusMap.get("error_code")) != null) errorCode = ((Integer) prop).intValue();
        if ((prop = statusMap.get("deferral_code")) != null) deferralCode = ((Integer) prop).intValue();
        if ((prop = statusMap.get("bytes_transferred")) != null) bytesTransferred = ((Integer) prop).intValue();
        if ((prop = statusMap.get("total_length")) != null) totalBytesTransferred = ((Integer) prop).intValue();
        if ((prop = statusMap.get("overall_rate")) != null) averageRate = ((Integer) prop).intValue();
        if ((prop = statusMap.get("response_code")) != null) responseCode = ((Integer) prop).intValue();

        String serverResponseBody = null;
        // See if a response is available.
        if (status == 9 && errorCode == 5 && (prop = statusMap.get("server_response_body")) != null) {
            // Keep the response body only if it is small and starts like XML
            File responseBody = new File((String) prop);
            int xmlIndex;
            long responseBodyLength;
            // Kept only if the file is 12 to 2047 bytes and "XML" appears, ignoring case, within
            // its first 11 characters, e.g. "<?xml ..." has it at index 2. The length test comes
            // first so large files are never read.
            if((responseBodyLength = responseBody.length()) > XML_INDEX_LIMIT &&
               responseBodyLength < MAX_RESPONSE_LENGTH &&
               (xmlIndex = (serverResponseBody = readResponseBody((String) prop)).toUpperCase(Locale.US).indexOf("XML")) >= 0 && xmlIndex < XML_INDEX_LIMIT) {
                    // the response body is passed on with the status update
            } else {
                serverResponseBody = null;
            }
        }

        // Derive the error code or the byte count from the status.
        switch (status) {
            case 6: {
                // A deferral is reported as one error code: deferral code 16 becomes 2100000016,
                // matching the default when no deferral_code is given.
                errorCode = 2100000000 + deferralCode;
                break;
            }
            case 8: {
                // On status 8 the byte count is reported as the total length.
                bytesTransferred = totalBytesTransferred;
                break;
            }
        }
        // Extract the HTTP response information, if available.
        Map extraHeaders = null;
        switch (status) {
            case 4:
            case 8:
            case 9: {
                // Headers are only present as a third list element; with fewer than 3 elements
                // extraHeaders stays null.
                if (statusProp.size() < 3) break;
                extraHeaders = new HashMap();
                HashMap raw = (HashMap) statusProp.get(2);
                String key, value;
                Map.Entry e;
                Iterator it = raw.entrySet().iterator();
                while(it.hasNext()) {
                    e = (Map.Entry) it.next();
                    key = (String) e.getKey();
                    value = (String) e.getValue();
                    // make header names all lowercase
                    extraHeaders.put(key.toLowerCase(Locale.US), value);
                }
                break;
            }
        }

        // Queue-up the status update into a separate thread.
        if (status != 1 && status != 2) {
            ThreadPool.getInstance().execute(new ProgressStatusTask(id, status, errorCode, bytesTransferred, totalBytesTransferred, averageRate, responseCode, serverResponseBody, extraHeaders), "TMD ProgressStatusTask");
        }

        // This model returns nothing.
        return null;
    }

    /**
     * Synchronized on this instance, so put() and remove() called from here and from other threads
     * cannot interleave with the re-creation pass.
     */
    public synchronized void onLipcEvent(String publisher, String event, List params, boolean now) {

        // Dispatch LIPC property events to listeners.
        super.onLipcEvent(publisher, event, params, true);

        // Perform some housekeeping when the transfer daemon reports it is ready.
        if (publisher.equals(serviceName) && event.equals(TMD_READY_EVENT)) {

            // Re-create every managed transfer.
            int id;
            TransferRequest request;
            Iterator iter = getTransferRequests().keySet().iterator();
            while (iter.hasNext()) {

                // Get a request ID.
                try {
                    id = Integer.parseInt((String) iter.next());
                } catch (NumberFormatException nfe) {
                    LOG.exception("onLipcEvent: can't retrieve a pending transfer ID", nfe);
                    continue;
                }

                // Get the actual request by its ID.
                request = (TransferRequest) getTransferRequest(id);
                if (request == null) {
                    LOG.error(new StringBuffer().append("onLipcEvent: can't find pending transfer ID=").append(id).toString());
                    continue;
                }

                // Remove the stale request.
                remove(request);

                // Re-create the request, regardless of whether it is actively in progress.
                request.create();
                if (request.getErrorCode() != 0) {
                    LOG.errorEvent(REQUEST_FAILED_EVENT, new String[]{ Integer.toString(request.getErrorCode()) }, "Failed re-creating a transfer request");
                    // A request that cannot be re-created is failed through the progress path and
                    // stays out of the maps.
                    request.updateProgress(9, request.getErrorCode(), -1, -1, -1, -1, null, null);
                    continue;
                }
                put(request);

            }
        }

    }


    /**
     * <p>Cancels the transfers known to TMD that have no matching pending request in this instance.</p>
     */
    private List orphansCleanup() {

        List canceledRequests = new ArrayList();

        String transfers = null;

        HashMap gInfo = new HashMap();
        // ID 0 asks the daemon for information on all transfers; the reply carries "id_list" as
        // space-separated IDs.
        gInfo.put("id", new Integer(0));
        gInfo.put("notify_pub", FRAMEWORK_SERVICE_NAME);
        gInfo.put("notify_prop", statusPropertyName);

        // ask TMD for the IDs of its transfers
        ArrayList gi1 = new ArrayList();
        gi1.add(gInfo);
        List l = null;
        try {
            l = DBus.accessProperty(TRANSFER_SERVICE_NAME, "get_info", gi1);
        } catch (ServiceException se) {
            LOG.exceptionEvent(Logger.EXCEPTION, null, "caught ServiceException", se);
        }
        if (l != null) {
            HashMap tmdResponse = (HashMap) l.get(0);
            transfers = (String) tmdResponse.get("id_list");
        }

        String[] ids;
        // When the daemon cannot be reached or gives no list, nothing is cancelled and an empty
        // list is returned.
        if (transfers == null) {
            LOG.warnEvent(INFO_ERROR_EVENT, null, "cannot retrive transfer IDs");
            return canceledRequests;
        } else ids = StringUtil.splitWithLimit(transfers, " ", Integer.MAX_VALUE);
        for (int i = 0, id; i < ids.length; i++) {
            id = -1;
            try {
                id = Integer.parseInt(ids[i]);
            } catch (NumberFormatException nfe) {
                LOG.errorEvent(INFO_ERROR_EVENT, null, new StringBuffer().append("un-parsable ID = \"").append(ids[i]).append("\" from \"").append(transfers).append('"').toString());
                continue;
            }
            PendingTransfer pt = getTransferRequest(id);
            if (pt == null) {
                // no matching request: build one that carries only the ID so that it can be cancelled
                TransferRequest orphan = new TransferRequest("get_info", null, null, null, null, Integer.MAX_VALUE, null, Integer.MAX_VALUE, null, null, null, serviceName, statusPropertyName);
                orphan.setId(id);
                pt = cancel(orphan);
                canceledRequests.add(pt);
            }
        }
        return canceledRequests;
    }

    private class ProgressStatusTask implements Runnable {

        private static final int STATUS_DELAY_MS = 2000;

        private int transferId;
        private int status;
        private int errorCode;
        private int bytesTransferred;
        private int totalLength;
        private int overallRate;
        protected int responseCode;
        private String serverResponseBody;
        private Map extraHeaders;
        private final TransferManagerImpl owner;

        public ProgressStatusTask(int transferId, int status, int errorCode, int bytesTransferred,
                                  int totalLength, int overallRate, int responseCode, String serverResponseBody, Map extraHeaders) {
            this.owner = TransferManagerImpl.this;
            this.transferId = transferId;
            this.status = status;
            this.errorCode = errorCode;
            this.bytesTransferred = bytesTransferred;
            this.totalLength = totalLength;
            this.overallRate = overallRate;
            this.responseCode = responseCode;
            this.serverResponseBody = serverResponseBody;
            this.extraHeaders = extraHeaders;
        }

        public void run() {

            // Validate the transfer identifier; it is impossible to notify the listener.
            if (transferId == -1) {
                TransferManagerImpl.LOG.error("TransferManagerImpl::run() transfer progress status with unknown transfer ID");
                return;
            }

            // Retrieve the corresponding request; it may not be stored
            // in the requests map yet, so retry a few times.
            PendingTransfer pTransfer = owner.getTransferRequest(transferId);
            // Waits up to 4 x 500 ms (2 s) for the request to be stored, covering the gap between
            // create() and put() in download() and upload().
            for(int i=0; i<4 && pTransfer == null; i++) {
                sleep(500);
                pTransfer = owner.getTransferRequest(transferId);
            }
            if (pTransfer == null) {
               TransferManagerImpl.LOG.warn(new StringBuffer().append("TransferManagerImpl::run() received status ").
                                   append(status).append(" for unknown pending transfer ").append(transferId).toString());
                return;
            }

            // report the total length as a content-length header
            if(status == 8 && totalLength != -1) {
               if(extraHeaders == null) extraHeaders = new HashMap();
               extraHeaders.put("content-length", Integer.toString(totalLength));
            }

            // Update the request's state
            ((TransferRequest) pTransfer).updateProgress(
                status, errorCode, bytesTransferred, totalLength, overallRate, responseCode, serverResponseBody, extraHeaders);

            // Dequeue the transfer unless one of the error codes below was reported.
            errorCode = pTransfer.getErrorCode();
            switch(pTransfer.getStatus()) {
                case 8:
                case 9: {
                    // Error codes 2000000001, 2000000002 and 10 keep the transfer queued in the
                    // daemon; any other end status dequeues it.
                    if(errorCode == 2000000001 || errorCode == 2000000002 || errorCode == 10) { /* ignore */ } else owner.dequeue(pTransfer);
                }
            }
            switch(pTransfer.getStatus()) {
                case 0:
                case 8:
                case 9: {
                    // keep the request for error code 2000000002
                    if(errorCode == 2000000002) return;
                    // Removal comes before signal() so a woken synchronous caller never sees its
                    // own request still listed.
                    owner.remove(pTransfer);
                    ((TransferRequest) pTransfer).signal();
                }
            }

        }

        private void sleep(int milliseconds) {
            // The interrupt is swallowed and the interrupt flag is not restored, so the retry loop
            // just moves on to the next attempt.
            try { Thread.sleep(milliseconds); } catch(InterruptedException ie) {}
        }
    }

    /**
     * Forces update of the statusProperty
     * @param requestId transfer request id
     */
    public void forceProgressStatus(int requestId) {

        HashMap gInfo = new HashMap();
        // The daemon replies by setting this instance's status property, so the answer arrives
        // through onLipcStatus, not as a return value.
        gInfo.put("id", new Integer(requestId));
        gInfo.put("notify_pub", FRAMEWORK_SERVICE_NAME);
        gInfo.put("notify_prop", statusPropertyName);

        // ask TMD to send the status of the request
        ArrayList gi1 = new ArrayList();
        gi1.add(gInfo);
        try {
            DBus.accessProperty(TRANSFER_SERVICE_NAME, "send_status", gi1);
        } catch (ServiceException se) {
            LOG.exceptionEvent(Logger.EXCEPTION, null, "caught ServiceException", se);
        }
    }

    /**
     * Asks TMD to dump its transfer queues
     */
    public void dumpTransferQueues() {

        try {
            DBus.accessProperty(TRANSFER_SERVICE_NAME, "dump_queues", null);
        } catch (ServiceException se) {
            LOG.exceptionEvent(Logger.EXCEPTION, null, "caught ServiceException", se);
        }
    }


    /** The saved response body, or "" when it cannot be read (then it is not passed on). */
    private static String readResponseBody(String path) {
        try {
            return UnicodeFileReader.readFile(path);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
