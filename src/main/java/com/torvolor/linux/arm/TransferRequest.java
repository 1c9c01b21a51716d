/*
 * Holds one upload or download transfer and talks to a transfer service over DBus for it. create()
 * builds a request map from the constructor's values, sends it with DBus.accessProperty under the
 * stored command, and reads back the transfer id and error. modifyTransfer() and
 * dequeueOrObliterate() then name that same transfer by its id, so they address a real transfer
 * only after create() has obtained one. Progress reports arrive through updateProgress(), which
 * merges them into the stored state and passes the object to the listener. The DBus and progress
 * methods are all synchronized on this object, the same monitor that waitForSignal() waits on and
 * signal() notifies.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.PendingTransfer;
import com.amazon.ebook.pl.service.event.TransferListener;
import com.amazon.ebook.util.log.LogKey;
import com.amazon.ebook.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TransferRequest
implements PendingTransfer
{
    private static final Logger logger = Logger.getInstance("TransferRequestImpl");
    
    private static final LogKey dbusLogger = new LogKey("DBus.accessProperty", null);
    
    /**
     * Command names: create() sends whatever command the object was built with, while
     * modifyTransfer() and dequeueOrObliterate() send MODIFY, DEQUEUE or OBLITERATE themselves.
     */
    public static final String REQUEST_DOWNLOAD = "request_download";
    public static final String REQUEST_UPLOAD = "request_upload";
    public static final String MODIFY = "modify";
    public static final String OBLITERATE = "obliterate";
    public static final String DEQUEUE = "dequeue";
    public static final String GET_INFO = "get_info";
    public static final String SEND_STATUS = "send_status";
    public static final String DUMP_QUEUES = "dump_queues";
    /**
     * Keys of the request and reply property maps exchanged through DBus.accessProperty.
     */
    public static final String ID = "id";
    public static final String DUPLICATE_OF_ID = "duplicate_of_id";
    public static final String UNIQUE_ID = "unique_id";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_STRING = "error_string";
    public static final String STATUS = "status";
    public static final String URL = "url";
    public static final String DEST = "dest";
    public static final String SERVER_RESPONSE_BODY = "server_response_body";
    public static final String SOURCE = "source";
    public static final String SOURCE_COMMAND = "source_command";
    public static final String PRIORITY = "priority";
    public static final String CLIENT_DATA = "client_data";
    public static final String TRANSPORT_WIFI = "transport_wifi";
    public static final String TRANSPORT_WAN = "transport_wan";
    public static final String TRANSPORT_ANY = "transport_any";
    public static final String NOTIFY_PROGRESS_INTERVAL = "notify_progress_interval";
    public static final String NOTIFY_PUB = "notify_pub";
    public static final String NOTIFY_PROP = "notify_prop";
    public static final String URL_CALLBACK_PUB = "url_callback_pub";
    public static final String URL_CALLBACK_PROP = "url_callback_prop";
    public static final String CONTENT_LENGTH = "content_length";
    public static final String BYTES_TRANSFERRED = "bytes_transferred";
    public static final String TOTAL_LENGTH = "total_length";
    public static final String OVERALL_RATE = "overall_rate";
    public static final String EXTRA_HEADERS = "extra_headers";
    public static final String METHOD = "method";
    public static final String RESPONSE_CODE = "response_code";
    public static final String DEFERRAL_CODE = "deferral_code";
    public static final String ID_LIST = "id_list";
    public static final String NOT_AVAILABLE = "n/a";
    public static final String WIFI = "WIFI";
    public static final String WAN = "WAN";
    public static final String TRANSPORT = "transport";
    
    /**
     * transferId is -1 from the start of create() until a reply supplies an id.
     */
    protected int transferId;
    protected String uniqueId;
    protected String command;
    protected String url;
    protected String destination;
    protected String sourceCommand;
    protected int bytesTransferred = 0;
    /**
     * totalLength stays at Integer.MAX_VALUE until a progress report gives a real length.
     */
    protected int totalLength = Integer.MAX_VALUE;
    protected int overallRate = 0;
    protected String responseBody;
    protected Map responseHeaders;
    protected int priority;
    /**
     * transports holds Integer transport ids: create() maps id 0 to TRANSPORT_WIFI and id 1 to
     * TRANSPORT_WAN, and modifyTransfer() adds to or removes from this list in place.
     */
    protected List transports;
    protected int notifyProgressInterval;
    protected int status;
    protected int errorCode;
    protected String errorString;
    protected String extraHeaders;
    protected String method;
    protected int responseCode;
    protected TransferListener listener;
    /**
     * dbusService is the target of every DBus.accessProperty call, and notifyProp is sent next to
     * NOTIFY_PUB in each create() request.
     */
    private String dbusService;
    private String notifyProp;
    
    /**
     * Only stores its arguments, keeping the transports list by reference, so later changes made
     * by modifyTransfer() land in that same list; nothing is sent until create() runs.
     */
    public TransferRequest(String command, String uniqueId, String url, String destination, String sourceCommand, int priority, List transports, int notifyProgressInterval, String extraHeaders, String method, TransferListener listener, String dbusService, String notifyProp) {
        this.command = command;
        this.uniqueId = uniqueId;
        this.url = url;
        this.destination = destination;
        this.sourceCommand = sourceCommand;
        this.priority = priority;
        this.transports = transports;
        this.notifyProgressInterval = notifyProgressInterval;
        this.extraHeaders = extraHeaders;
        this.method = method;
        this.listener = listener;
        this.dbusService = dbusService;
        this.notifyProp = notifyProp;
    }

    protected synchronized void create()  {
        
        Map request;
        
        // All reported state is reset first, so each call starts from the same defaults; every
        // early return below leaves transferId -1, status 0 and errorCode 14, with errorString
        // explaining the failure.
        transferId = -1;
        status = 0;
        errorCode = 14;
        errorString = NOT_AVAILABLE;
        bytesTransferred = 0;
        totalLength = Integer.MAX_VALUE;
        overallRate = 0;
        
        request = new HashMap();
        
        if (uniqueId != null) {
            request.put(UNIQUE_ID, uniqueId);
        }
        
        if (url != null) {
            request.put(URL, url);
        }
        
        // For a download the destination goes under DEST; for any other command the same field is
        // sent under SOURCE, with SOURCE_COMMAND added when it is set.
        if (command.equals(REQUEST_DOWNLOAD)) {
            if (destination != null) {
                request.put(DEST, destination);
            }
        } else {
            if (destination != null) {
                request.put(SOURCE, destination);
            }
            if (sourceCommand != null) {
                request.put(SOURCE_COMMAND, sourceCommand);
            }
        }

        if (extraHeaders != null) {
            request.put(EXTRA_HEADERS, extraHeaders);
        }

        if (method != null) {
            request.put(METHOD, method);
        }
        
        request.put(PRIORITY, new Integer(priority));
        
        // A flag is added for each transport id missing from the list, so a null or empty list
        // adds both TRANSPORT_WIFI and TRANSPORT_WAN with value 1, while a list of [0] adds only
        // TRANSPORT_WAN.
        if (!isTransportEnabled(0)) {
            request.put(TRANSPORT_WIFI, new Integer(1));
        }
        
        if (!isTransportEnabled(1)) {
            request.put(TRANSPORT_WAN, new Integer(1));
        }
        
        // An interval of zero or less is left out of the request.
        if (notifyProgressInterval > 0) {
            request.put(NOTIFY_PROGRESS_INTERVAL, new Integer(notifyProgressInterval));
        }
        
        request.put(NOTIFY_PUB, "com.torvolor.framework");
        request.put(NOTIFY_PROP, notifyProp);
        
        // The request map is wrapped in a one-element list, and the reply is read as a list whose
        // first element is a HashMap of properties; a null or empty reply, or a ServiceException,
        // ends the call with only errorString changed from the defaults.
        List outerList = new ArrayList();
        outerList.add(request);
        
        List innerList;
        innerList = null;
        
        try {
            if ((innerList = DBus.accessProperty(dbusService, command, outerList)) == null) {
                logger.logWarning(dbusLogger, null, "failed to return a property hash");
                errorString = "DBus.accessProperty failed to return a property hash";
                return;
            }
        } catch (ServiceException exception) {
            logger.logException(dbusLogger, null, "failed to execute", exception);
            errorString = new StringBuffer().append("Caught ServiceException: ").append(exception.getMessage()).toString();
            return;
        }
        
        if (innerList.size() == 0) {
            logger.logWarning(dbusLogger, null, "failed to return a non-empty property hash");
            errorString = "DBus.accessProperty failed to return a non-empty property hash";
            return;
        }
        
        Map properties;
        Object value;
        
        properties = (HashMap)innerList.get(0);
        
        if ((value = properties.get(ERROR_CODE)) != null) {
            errorCode = ((Integer)value).intValue();
        }
        
        if ((value = properties.get(ERROR_STRING)) != null) {
            errorString = (String)value;
        }

        // ID is read after DUPLICATE_OF_ID, so ID wins when the reply has both: DUPLICATE_OF_ID 12
        // with ID 15 leaves transferId 15, while DUPLICATE_OF_ID 12 alone leaves 12.
        if ((value = properties.get(DUPLICATE_OF_ID)) != null) {
            transferId = ((Integer)value).intValue();
        }
        
        if ((value = properties.get(ID)) != null) {
            transferId = ((Integer)value).intValue();
        }
        
        // Status becomes 1 only when the reply reports error code 0; a reply without ERROR_CODE
        // keeps errorCode at 14 and status at 0.
        if (errorCode == 0) {
            status = 1;
        }
    }

    /**
     * Sends a MODIFY request carrying the transfer id plus only the settings that differ from the
     * stored ones, updating those fields as it goes; status, transferId and progress are
     * untouched, and only errorCode and errorString are reset and then read from the reply.
     */
    protected synchronized void modifyTransfer(int priority, List transports, int notifyInterval)  {
        Map request;
        
        errorCode = 14;
        errorString = NOT_AVAILABLE;
        
        request = new HashMap();
        request.put(ID, new Integer(transferId));
        
        // The parameter shadows the field, so this.priority is still the old value here; an
        // unchanged priority is not sent.
        if (this.priority != priority) {
            this.priority = priority;
            request.put(PRIORITY, new Integer(this.priority));
        }
        
        boolean oldWifi, oldWan, newWifi, newWan;
        oldWifi = oldWan = newWifi = newWan = false;
        
        Integer iWifi = new Integer(0);
        Integer iWan = new Integer(1);
        
        // A null list on either side counts as holding neither id; a new list is created only when
        // new transports are given and none were stored.
        if (this.transports != null) {
            oldWifi = this.transports.contains(iWifi);
            oldWan = this.transports.contains(iWan);
        }
        
        if (transports != null) {
            newWifi = transports.contains(iWifi);
            newWan = transports.contains(iWan);
            if (this.transports == null) {
                this.transports = new LinkedList();
            }
        }
        
        // Worked case: stored [0] and new [1] removes 0 and sends TRANSPORT_WIFI 1, then adds 1
        // and sends TRANSPORT_WAN 0, the same 1-for-absent rule create() uses. Passing null
        // transports removes every stored id.
        if (oldWifi != newWifi) {
            if (newWifi) {
                this.transports.add(iWifi);
                request.put(TRANSPORT_WIFI, new Integer(0));
            }
            else {
                this.transports.remove(iWifi);
                request.put(TRANSPORT_WIFI, new Integer(1));
            }
        }
        
        if (oldWan != newWan) {
            if (newWan) {
                this.transports.add(iWan);
                request.put(TRANSPORT_WAN, new Integer(0));
            }
            else {
                this.transports.remove(iWan);
                request.put(TRANSPORT_WAN, new Integer(1));
            }
        }
        
        // A changed interval is sent even when it is zero or negative, unlike in create().
        if (notifyProgressInterval != notifyInterval) {
            notifyProgressInterval = notifyInterval;
            request.put(NOTIFY_PROGRESS_INTERVAL, new Integer(notifyProgressInterval));
        }
        
        List outerList = new ArrayList();
        outerList.add(request);
        
        List innerList;
        innerList = null;

        try {
            if ((innerList = DBus.accessProperty(dbusService, MODIFY, outerList)) == null) {
                logger.logWarning(dbusLogger, null, "failed to return a property hash");
                errorString = "DBus.accessProperty failed to return a property hash";
                return;
            }
        } catch (ServiceException exception) {
            logger.logException(dbusLogger, null, "failed to execute", exception);
            errorString = new StringBuffer().append("Caught ServiceException: ").append(exception.getMessage()).toString();
            return;
        }
        
        if (innerList.size() == 0) {
            logger.logWarning(dbusLogger, null, "failed to return a non-empty property hash");
            errorString = "DBus.accessProperty failed to return a non-empty property hash";
            return;
        }
        
        Map properties;
        Object value;
        
        properties = (HashMap)innerList.get(0);
        
        if ((value = properties.get(ERROR_CODE)) != null) {
            errorCode = ((Integer)value).intValue();
        }
        
        if ((value = properties.get(ERROR_STRING)) != null) {
            errorString = (String)value;
        }
    }
    
    /**
     * Sends DEQUEUE when isDequeue is true and OBLITERATE otherwise, each carrying only the
     * transfer id; the reply sets only errorCode and errorString, as in modifyTransfer().
     */
    protected synchronized void dequeueOrObliterate(boolean isDequeue)  {
        Map request;
        
        errorCode = 14;
        errorString = NOT_AVAILABLE;
        
        request = new HashMap();
        request.put(ID, new Integer(transferId));
        
        List outerList = new ArrayList();
        outerList.add(request);
        
        List innerList;
        innerList = null;

        try {
            String requestType;
            if (isDequeue) {
                requestType = DEQUEUE;
            } else {
                requestType = OBLITERATE;
            }
            if ((innerList = DBus.accessProperty(dbusService, requestType, outerList)) == null) {
                logger.logWarning(dbusLogger, null, "failed to return a property hash");
                errorString = "DBus.accessProperty failed to return a property hash";
                return;
            }
        } catch (ServiceException exception) {
            logger.logException(dbusLogger, null, "failed to execute", exception);
            errorString = new StringBuffer().append("Caught ServiceException: ").append(exception.getMessage()).toString();
            return;
        }
        
        if (innerList.size() == 0) {
            logger.logWarning(dbusLogger, null, "failed to return a non-empty property hash");
            errorString = "DBus.accessProperty failed to return a non-empty property hash";
            return;
        }
        
        Map properties;
        Object value;
        
        properties = (HashMap)innerList.get(0);
        
        if ((value = properties.get(ERROR_CODE)) != null) {
            errorCode = ((Integer)value).intValue();
        }
        
        if ((value = properties.get(ERROR_STRING)) != null) {
            errorString = (String)value;
        }
    }
    
    /**
     * Blocks on this object's monitor until another thread calls signal(); returns true when woken
     * and false when interrupted. Because wait() releases the monitor, the other synchronized
     * methods can run while a caller waits here.
     */
    protected synchronized boolean waitForSignal() {
        try {
            wait();
            return true;
        } catch (InterruptedException exception) {
            return false;
        }
    }
    
    /**
     * Wakes one thread blocked in waitForSignal(); if none is waiting, the notify has no effect
     * and is not remembered.
     */
    protected synchronized void signal() {
        notify();
    }

    /* Updates the transfer state. A value of -1 (or null) means the
     * property was not reported and the current value is kept.
     */
    public synchronized void updateProgress(int status, int errorCode, int bytesTransferred,
                                            int totalLength, int overallRate, int responseCode,
                                            String responseBody, Map responseHeaders) {
        
        // status and errorCode are always replaced; the other numbers treat -1 as not reported, so
        // bytesTransferred -1 with totalLength 4096 keeps the old byte count and sets the length
        // to 4096.
        this.status = status;
        this.errorCode = errorCode;
        if (bytesTransferred != -1) {
            this.bytesTransferred = bytesTransferred;
        }
        if (totalLength != -1) {
            this.totalLength = totalLength;
        }
        if (overallRate != -1) {
            this.overallRate = overallRate;
        }
        if (responseCode != -1) {
            this.responseCode = responseCode;
        }
        if (responseBody != null) {
            this.responseBody = responseBody;
        }
        // Headers are merged into the stored map rather than replacing it, so a key from an
        // earlier report stays unless a later report overwrites it.
        if (responseHeaders != null) {
            if (this.responseHeaders == null) {
                this.responseHeaders = new HashMap();
            }
            this.responseHeaders.putAll(responseHeaders);
        }
        // The listener runs while this object's monitor is held; any Throwable it throws is logged
        // and dropped, so the state update still completes for the caller.
        if ( listener != null ) {
           try {
              listener.onTransferProgress(this);
           } catch ( Throwable e ) {
              logger.logException(Logger.DEFAULT_KEY, null, "exception during transfer progress", e);
           }
        }
    }
    
    public int getId() {
        return transferId;
    }
    
    public String getUniqueId() {
        return uniqueId;
    }
    
    public int getStatus() {
        return status;
    }
    
    public int getErrorCode() {
        return errorCode;
    }
    
    public String getErrorString() {
        return errorString;
    }
    
    public String getUrl() {
        return url;
    }
    
    public String getDestination() {
        return destination;
    }

    public int getBytesTransferred() {
        return bytesTransferred;
    }
    
    public int getTotalLength() {
        return totalLength;
    }

    public int getOverallRate() {
        return overallRate;
    }
    
    public int getResponseCode() {
        return responseCode;
    }
    
    public String getResponseBody() {
        return responseBody;
    }

    /**
     * Returns the stored map itself, null until a report carries headers, so later reports can
     * change what the caller holds.
     */
    public Map getResponseHeaders() {
        return responseHeaders;
    }
    
    public int getPriority() {
        return priority;
    }
    
    public int getNotifyProgressInterval() {
        return notifyProgressInterval;
    }
    
    public List getTransports() {
        return transports;
    }
    
    /**
     * With no transports list stored, every id reports false.
     */
    public boolean isTransportEnabled(int transportId) {
        if (transports != null) {
            return transports.contains(new Integer(transportId));
        }
        return false;
    }
    
    /**
     * A command that is neither download nor upload makes both isDownload() and isUpload() false.
     */
    public boolean isDownload() {
        return REQUEST_DOWNLOAD.equals(command);
    }
    
    public boolean isUpload() {
        return REQUEST_UPLOAD.equals(command);
    }
    
    public TransferListener getListener() {
       return listener;
    }

    public void setErrorCode(int value) {
        errorCode = value;
    }
    
    public void setStatus(int value) {
        this.status = value;
    }
    
    /**
     * Replaces the id that modifyTransfer() and dequeueOrObliterate() send as ID.
     */
    protected void setId(int value) {
        transferId = value;
    }
    
}
