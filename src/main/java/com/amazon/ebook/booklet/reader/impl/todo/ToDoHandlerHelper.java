package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.helper.ScannerTarget;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

public class ToDoHandlerHelper
{
    /**
     * These are reason strings passed to reportStatus. Only PROFILE_SWITCH_REASON changes its
     * behaviour here, and it stops the report from being sent.
     */
    public static final String READER_CANCELLATION_REASON = "reader_cancellation";
    public static final String SIDECAR_NOT_FOUND_REASON = "sidecar_notfound_reader_cancellation";
    public static final String OPTIMAL_URL_FAILED_REASON = "optimal_url_failed_fallback_to_default_url";
    public static final String PROFILE_SWITCH_REASON = "profile_switch";
    public static final String SILENT_UPDATE_END_REASON = "silent_update_end";
    public static final String BOOK_NOT_FOUND_OPTIONAL_ASSET_REASON = "book_not_found_optional_asset_cancellation";
    /**
     * These limit reportStatus to at most 10 attempts with a 500 ms pause after each failed one. A
     * caller can therefore be blocked for about five seconds.
     */
    private static final int MAX_RETRIES = 10;
    private static final long RETRY_DELAY_MS = 500;
    private static final String UNKNOWN_TITLE = "Unknown_Title";
    private static final String EXCLUDED_TRANSPORT_METHODS_KEY = "excluded_transport_methods";
    private static final String WIFI_TRANSPORT = "WIFI";
    private static final String WAN_TRANSPORT = "WAN";
    private static final String CONTENT_DISPOSITION_HEADER = "content-disposition";
    /**
     * getPriority uses this when the details have no priority or only a non-positive one.
     */
    private static final int DEFAULT_PRIORITY = 1600;
    private static final String PRIORITY_KEY = "priority";
    private static final String TITLE_KEY = "title";
    private static final String READER_SOURCE = "Reader";
    private static final String APP_SOURCE = "APP";
    /**
     * This is the width the device-hash hex tag is fitted to inside a correlation id.
     */
    private static final int HEX_PAD_LENGTH = 4;
    private static final String EMPTY_STRING = "";
    private static final String SEPARATOR = ":";
    private static final String KEY_ACTION = "action";
    public static final String IGNORE_TRANSFER_STATUS = "ignoreTransferStatus";
    public static final String IS_CLIENT_TRANSFER_STATUS = "isClientTransferStatus";
    
    /**
     * getTitle falls back to this key when the details have no "title" entry.
     */
    private static final String TEXT_KEY = "#text";              
    private static final Log LOG = Log.getLog( "ToDoHandlerHelper" );
    /**
     * This character joins the two parts of a composite key, and splitKey splits on it. A part
     * that itself contains '_' will not split back into the same two values.
     */
    public static final char KEY_SEPARATOR = '_';
    
    private static final int NO_TRANSPORT_ID = 0;
    /**
     * getTransportMethod maps the WAN name to this id.
     */
    private static final int WAN_TRANSPORT_ID = 1;
    
    /**
     * These client-data JSON keys are written by buildClientData and read back by extractCdeKey
     * and extractToDoId.
     */
    public static final String CDE_TYPE_KEY = "cdeType";
    public static final String CDE_KEY_KEY = "cdeKey";
    
    /**
     * buildClientData writes this key only when the active profile is a child profile.
     */
    private static final String ORIGIN_TYPE_KEY = "originType";

    public static boolean reportStatus(ToDo toDo, ToDoItem item, int statusCode, String msg, String reason) {
        if ( item == null ) {
            if (Log.isDebugEnabled()) {
                LOG.debug( "Not reporting status as item is null" );
            }
            return true;
        }
        
        if("Local".equals(item.getSource())) {
        	if (Log.isDebugEnabled()) {
                LOG.debug( "Not reporting status for local todo message" );
            }
            return true;
        }
        
        // A cancellation caused by a profile switch is logged as an event with the item's id and
        // key, but it is not sent.
        if(ToDoHandlerHelper.PROFILE_SWITCH_REASON.equals(reason)) {
        	LOG.logEvent(LoggingConstants.REPORT_STATUS, new String[]{item.getId(), item.getKey()}, "Not reporting status for cancellation due to profile switch");
        	return true;
        }

        boolean didReport = false;
        int count = MAX_RETRIES;
        
        // Example: the first two calls fail and the third succeeds. count goes 10, 9, 8 and two
        // 500 ms pauses happen. The loop then leaves through break and the method returns true.
        while (didReport == false && count > 0 ) {
            didReport = toDo.reportStatus( item, statusCode, msg );
            if (didReport) {
                break;
            } else {
                count--;    
            }
            // An interruption only cuts the pause short; the InterruptedException is swallowed and
            // the retry loop carries on.
            try {
                Thread.sleep( RETRY_DELAY_MS );
            } catch (InterruptedException e) {
                // Don't do anything
            }
        }

        return didReport;
    }

    /**
     * Prefers "title", then "#text", then the literal Unknown_Title. A key that is present is used
     * even when its value is null, so the result can be null.
     */
    public static String getTitle(JSONObject bookDetails) {
        String title = UNKNOWN_TITLE;
        if (bookDetails.containsKey(TITLE_KEY))
            title = (String)bookDetails.get(TITLE_KEY);
        else if (bookDetails.containsKey(TEXT_KEY))
            title = (String)bookDetails.get(TEXT_KEY);
        return title;
    }

    /** The item's subtitle ("subtitle"), or null. */
    public static String getSubtitle(JSONObject bookDetails) {
        // Any non-null value is turned into text with toString, so a number becomes its decimal
        // form.
        Object subtitle = bookDetails.get("subtitle");
        return subtitle == null ? null : subtitle.toString();
    }

    /** The item's status code ("statusCode", a decimal string or number); 200 when absent or not a number. */
    public static int getStatusCode(JSONObject bookDetails) {
        Object code = bookDetails.get("statusCode");
        try {
            return code == null ? 200 : Integer.parseInt(code.toString());
        } catch (NumberFormatException e) {
            return 200;
        }
    }

    /** Request headers given as "name:value" pairs separated by commas (= parseKeyValuePairs). */
    public static Map parseHeaders(String commaDelimitedPairs) { return parseKeyValuePairs(commaDelimitedPairs); }
    /** A JSON object's text as a map; null when the text is not a JSON object. */
    public static Map parseJsonToMap(String json) { Object o = org.json.simple.JSONValue.parse(json); return o instanceof Map ? (Map) o : null; }

    /**
     * Both aliases create a new id on every call, because generateCorrelationId appends the
     * current time in milliseconds.
     */
    public static String buildCorrelationId(final String cdeKey) { return generateCorrelationId(cdeKey); }
    public static String generateId(final String cdeKey) { return generateCorrelationId(cdeKey); }

    /**
     * Upper-cases with Locale.US so the result does not depend on the device locale. For example,
     * "download" becomes "DOWNLOAD" even under a Turkish locale. A missing action stays null.
     */
    public static String getAction(JSONObject bookDetails) {
        String action = (String)bookDetails.get(KEY_ACTION);
        return (action != null) ? action.toUpperCase(Locale.US) : action;
    }
    
    /**
     * A "priority" value must be a decimal string; a non-numeric one throws NumberFormatException.
     * Example: "0" or "-5" gives 1600, and "200" gives 200.
     */
    public static int getPriority(JSONObject bookDetails) {
        int priority = DEFAULT_PRIORITY;
        if (bookDetails.containsKey(PRIORITY_KEY))
            priority = Integer.parseInt((String)bookDetails.get(PRIORITY_KEY));
        return (priority > 0) ? priority : DEFAULT_PRIORITY;
    }

    /**
     * Maps the comma-separated "excluded_transport_methods" value to transport ids: WAN (any case)
     * to 1 and WIFI to 2, skipping any other name. It returns null when the key is absent, and an
     * empty list when no name matched. Example: "wifi,wan" gives [2, 1].
     */
    public static List getTransportMethod(JSONObject bookDetails) {
        List transports = null;
        String trans = (String)bookDetails.get(EXCLUDED_TRANSPORT_METHODS_KEY);
        if (trans != null) {
            String[] parts = StringUtil.split( trans, ',');
            if (parts.length > 0)
            transports = new ArrayList();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equalsIgnoreCase( WAN_TRANSPORT)) {
                    transports.add( new Integer(WAN_TRANSPORT_ID));
                } else if (parts[i].equalsIgnoreCase( WIFI_TRANSPORT )) {
                    transports.add( new Integer(2));
                }
            }
        }
        return transports;
    }

    /**
     * Returns null for null or empty input. It also returns null when any token lacks a ':' with
     * text on both sides, so one bad pair throws away the whole map. Each pair splits at its first
     * ':', so "t:12:30" maps t to "12:30". Example: "a:1,b:2" gives {a=1, b=2}, and "a:1,b:" gives
     * null. If a name repeats, the later value overwrites the earlier one.
     */
    public static Map parseKeyValuePairs(String commaDelimitedPairs) {
        if (commaDelimitedPairs == null || commaDelimitedPairs.length() == 0)
        return null;
       
        Map map = new HashMap();
        StringTokenizer st = new StringTokenizer( commaDelimitedPairs, ",");
        while (st.hasMoreTokens()) {
            String pair = st.nextToken();
            int seperatorInd = pair.indexOf(':');
            if ((seperatorInd > 0) && (seperatorInd < pair.length() - 1)) {
                map.put( pair.substring( 0, seperatorInd), pair.substring( seperatorInd + 1));
            } else {
                return null;
            }
        }
        return map;
    }

    /**
     * Example: ("B001", "EBOK") gives "B001_EBOK". ("B001", null) gives "B001_", keeping the
     * separator. A null or empty first part throws IllegalArgumentException.
     */
    public static String createCompositeKey(String part1, String part2) {
        if (StringUtils.isNullOrEmpty( part1))
        throw new IllegalArgumentException( "Key cannot be null or empty");

        StringBuffer keyBuffer = new StringBuffer( part1);
        keyBuffer.append( KEY_SEPARATOR );

        if (StringUtils.isNullOrEmpty( part2))
        return keyBuffer.toString();

        keyBuffer.append( part2);
        return keyBuffer.toString();
    }

    /** The file name of an item's download: its key and type joined (as the transfer key). */
    public static String getFileName(String cdeKey, String cdeType) { return createCompositeKey(cdeKey, cdeType); }

    // A key and a type joined into one key.
    public static String getKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String buildKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String buildStateKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String getStateKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String getUniqueKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String getDeduplicationKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String buildTodoKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String getToDoKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String buildToDoId(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String buildContentKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String buildDownloadKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String getDownloadKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String buildRequestId(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String buildContentRequestId(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String buildItemId(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String buildDownloadId(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String createStateKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    public static String getItemKey(String part1, String part2) { return createCompositeKey(part1, part2); }
    /**
     * These aliases read back the parts of a composite key: the first and second '_'-separated
     * parts.
     */
    public static String getCdeKey(String key) { return getFirstKeyPart(key); }
    public static String extractKey(String key) { return getFirstKeyPart(key); }
    public static String getCdeType(String key) { return getSecondKeyPart(key); }
    public static String getCdeKeyFromKey(String key) { return getCdeKey(key); }
    public static String getCdeTypeFromKey(String key) { return getCdeType(key); }
    public static String extractType(String key) { return getSecondKeyPart(key); }
    public static void triggerScanner(String path) { rescanFile(path); }

    /**
     * These aliases behave exactly like reportStatus, including its retries and the cases where it
     * skips reporting.
     */
    public static boolean reportResult(ToDo toDo, ToDoItem item, int statusCode, String msg, String reason) {
        return reportStatus(toDo, item, statusCode, msg, reason);
    }
    public static boolean updateStatus(ToDo toDo, ToDoItem item, int statusCode, String msg, String reason) {
        return reportStatus(toDo, item, statusCode, msg, reason);
    }
    public static boolean updateToDoStatus(ToDo toDo, ToDoItem item, int statusCode, String msg, String reason) {
        return reportStatus(toDo, item, statusCode, msg, reason);
    }
    public static boolean updateToDoItemStatus(ToDo toDo, ToDoItem item, int statusCode, String msg, String reason) {
        return reportStatus(toDo, item, statusCode, msg, reason);
    }
    public static boolean sendToDoResponse(ToDo toDo, ToDoItem item, int statusCode, String msg, String reason) {
        return reportStatus(toDo, item, statusCode, msg, reason);
    }
    public static boolean reportItemStatus(ToDo toDo, ToDoItem item, int statusCode, String msg, String reason) {
        return reportStatus(toDo, item, statusCode, msg, reason);
    }

    /**
     * Returns null for a null or empty key, because splitKey then returns an array of two nulls.
     */
    public static String getFirstKeyPart(String key) {
        String[] splitKey = splitKey( key );
        return (splitKey.length > 0) ? splitKey[0] : null;
    }

    /**
     * Returns null when the key splits into fewer than two parts. Any parts after the second are
     * ignored.
     */
    public static String getSecondKeyPart(String key) {
        String[] splitKey = splitKey( key );
        return (splitKey.length > 1) ? splitKey[1] : null;
    }

    /**
     * The two-element array of nulls lets callers keep their length checks for empty keys instead
     * of splitting an empty string.
     */
    private static String[] splitKey(String key) {
        if (StringUtils.isNullOrEmpty( key)) {
            return new String[2];
        }
        return StringUtil.split( key, KEY_SEPARATOR);
    }

    /**
     * Example: ("B001", "Reader") gives "ContentTransfer:B001_Reader".
     */
    public static String buildContentTransferId(String bookId, String msgOrigin) {
        StringBuffer id = new StringBuffer();
        id.append( "ContentTransfer:");
        id.append( bookId);
        id.append( '_');
        id.append( msgOrigin);

        return id.toString();
    }
    
    /**
     * Builds the JSON client-data string for a download. cdeKey, cdeType and the caller's title
     * are always written, together with the three caller flags. When a catalog entry is found, the
     * collation title, language, first credit and thumbnail come from it; otherwise they are null.
     * Throws IllegalArgumentException when cdeKey or cdeType is null or empty.
     * processClientOnProgressEvent is always true.
     */
    public static String buildClientData(String cdeKey, String cdeType, String title, 
    		String extn, CatalogService catalogService, boolean ignoreTransferStatus, 
    		boolean ignoreDisplayStatus, boolean isClientTransferStatus) {
    	
    	if ( StringUtil.isNullOrEmpty(cdeKey) || StringUtil.isNullOrEmpty(cdeType) ) {
            throw new IllegalArgumentException("CDEKey/CDEType cannot be null");
        }
    	
    	String collationTitle = null;
        String language = null;
        String credit = null;
        String publicationDate = null;
        String thumbnailLocation = null;
    	
    	JSONObject objClientData = new JSONObject();
    	
    	CatalogEntry catalogEntry = CatalogEntryFactory.findEntry( catalogService, cdeKey, cdeType, extn, true);
    	
    	if (catalogEntry != null){
    	    LString[] titles = catalogEntry.getTitles();
    	    // Only the first title and the first credit are used. Each is guarded against a null
    	    // array, an empty array and a null first element.
    	    if (titles != null && titles.length > 0 && titles[0] != null) {
    	        collationTitle = titles[0].getCollationText();
    	        language = titles[0].getLanguage();
    	    }
    	    Credit[] tempCredits = catalogEntry.getCredits();
    	    if (tempCredits != null && tempCredits.length > 0 && tempCredits[0] != null && tempCredits[0].getName() != null) {
    	        credit = tempCredits[0].getName().getText();
    	    }
    	    // The entry is cast to CatalogItem to read the publication date and the thumbnail
    	    // location.
    	    Date tempPublicationDate = ((CatalogItem)catalogEntry).getPublicationDate();
    	    if (tempPublicationDate != null) {
    	    	publicationDate = tempPublicationDate.toString();
    	    }
    	    thumbnailLocation = ((CatalogItem)catalogEntry).getThumbnailLocation();
    	    
    	    // Whether originType appears in the client data depends on the profile active when
    	    // this method runs.
    	    if(ProfileManager.getInstance().isChildProfile()) {
    	        objClientData.put(ToDoHandlerHelper.ORIGIN_TYPE_KEY, new Integer(catalogEntry.getOriginType()));
    	    }
    	}
    	
    	objClientData.put(ToDoHandlerHelper.CDE_KEY_KEY, cdeKey);
        objClientData.put(ToDoHandlerHelper.CDE_TYPE_KEY, cdeType);
    	objClientData.put(TITLE_KEY, title);
    	objClientData.put("collationTitle", collationTitle);	
    	objClientData.put("language", language);
    	objClientData.put("credit", credit);
    	// publicationDate is left out when unknown, while the other catalog fields are stored as
    	// null.
    	if (publicationDate != null) {
    		objClientData.put("publicationDate", publicationDate);
    	}
    	objClientData.put("thumbnailLocation", thumbnailLocation);
    	objClientData.put("ignoreDisplayStatus", new Boolean(ignoreDisplayStatus));
    	objClientData.put("processClientOnProgressEvent", new Boolean(true));
    	objClientData.put(ToDoHandlerHelper.IGNORE_TRANSFER_STATUS, new Boolean(ignoreTransferStatus));
    	objClientData.put(ToDoHandlerHelper.IS_CLIENT_TRANSFER_STATUS, new Boolean(isClientTransferStatus));
    	
    	return objClientData.toString();
    }
    
    /**
     * Logs a transfer's response as one event containing the status number and the response
     * headers as "name:value;" pairs. For status 9 only, it also logs the transfer's error message
     * and URL; for any other status both are null. The content-disposition header is left out of
     * the header text, and a null header map is logged as "null response".
     */
    public static void logTransferResponse(Transfer transfer, TransferStatus aTransferStatus, String description) {
        String errorMsg = null;
        String url = null;
        StringBuffer sb = new StringBuffer();
        if ( aTransferStatus.getStatus() == 9 ) {
            errorMsg = aTransferStatus.getErrorMessage();
           
            url = transfer.getUrl();
            
        } 
            
            Map responseHeadersMap = transfer.getResponseHeaders();
            if( responseHeadersMap != null) {
                Iterator iterator = responseHeadersMap.keySet().iterator();            
                
                while ( iterator.hasNext() ) {
                    String key = (String)iterator.next();
                    if (!CONTENT_DISPOSITION_HEADER.equals(key)) {
                        // Example: headers {etag=abc, accept=x} give "etag:abc;accept:x;", in the
                        // map's iteration order.
                        sb.append(key).append(':').append(responseHeadersMap.get( key )).append(';');
                    }
                }
                LOG.logEvent(LoggingConstants.RESPONSE_LOG, new String[]{
                        "response",
                        Integer.toString( aTransferStatus.getStatus()),
                        sb.toString(),
                        errorMsg,
                        url},
                        description);
            }
            else {
                LOG.logEvent(LoggingConstants.RESPONSE_LOG,new String[]{
                        "response",
                        Integer.toString(aTransferStatus.getStatus()),
                        "null response", 
                        errorMsg,
                        url},
                        description);
            }
        }
        

    
    /**
     * A null or empty path does nothing. An LipcException is logged with its error code and not
     * rethrown, so a caller cannot tell whether the rescan was requested.
     */
    public static void rescanFile(String path) {
        if (StringUtil.isNotEmpty( path )) {
            // ask the scanner over lipc to rescan the file
            ScannerTarget scanner = new ScannerTarget();
            try {
                scanner.setProperty( "reScanFile", path );
            } catch ( LipcException le ){
                LOG.logErrorEvent( Log.LIPC_ERROR, new String [] { Integer.toString( le.getErrorCode() ) }, "Invoke scanner failed.", le );
            }
        }
    }
    
    /**
     * Extracts and returns the CDE Key from the ToDo client data string.
     * Returns null if unable to retrieve the key (e.g. if the client data string could not be parsed).
     */
    public static String extractCdeKey(final String bookDetails) {
        
        if (StringUtil.isNullOrEmpty(bookDetails)) {
            return null;
        }
        
        try {
            // parseWithException sends malformed text to the ParseException branch, where it is
            // logged. A valid JSON array or plain value still gives null through the instanceof
            // check.
            final Object parsedObj = JSONValue.parseWithException(bookDetails);
            if (!(parsedObj instanceof JSONObject)) {
                return null;
            }
            JSONObject bookDetailsJSON = (JSONObject) parsedObj;
            
            if (bookDetailsJSON != null && bookDetailsJSON.containsKey(CDE_KEY_KEY)) {
                
                final Object cdeKeyObj = bookDetailsJSON.get(CDE_KEY_KEY);
                // A cdeKey stored as a number or any other non-string also gives null.
                if (!(cdeKeyObj instanceof String)) {
                    return null;
                }
                return (String) cdeKeyObj;
            }
            
        } catch (ParseException pe) {
            LOG.error( "Error parsing client data to retrieve cdeKey", pe);
            return null;
        }
        
        return null;
        
    }

    /**
     * The to-do id (cdeKey_cdeType) named by the client data, or null when the client data does
     * not name both.
     */
    public static String extractToDoId(final String clientData) {
        // Example: {"cdeKey":"B001","cdeType":"EBOK"} gives "B001_EBOK". Without a string cdeType
        // the result is null.
        final String cdeKey = extractCdeKey(clientData);
        if (cdeKey == null) {
            return null;
        }
        // The text is parsed a second time. The cast holds because extractCdeKey returns non-null
        // only for text that parses to a JSON object.
        final Object parsedObj = JSONValue.parse(clientData);
        final Object cdeType = ((JSONObject) parsedObj).get(CDE_TYPE_KEY);
        return (cdeType instanceof String) ? createCompositeKey(cdeKey, (String) cdeType) : null;
    }

    /**
     * These aliases of parseKeyValuePairs keep its rule that one bad pair gives null.
     */
    public static Map parseStatusMap(String commaDelimitedPairs) { return parseKeyValuePairs(commaDelimitedPairs); }
    public static Map parseStatusMessage(String commaDelimitedPairs) { return parseKeyValuePairs(commaDelimitedPairs); }
    
    /**
     * Generates a correlation ID of the form APP:Reader:<CLIENT_APP_TAG>:<cdeKey>:<timestamp>
     * CLIENT_APP_TAG is a HEX representation of the hash of the device id
     *
     * @param cdeKey String
     */
    public static String generateCorrelationId(final String cdeKey) {

        StringBuffer correlationId = new StringBuffer(APP_SOURCE).append(SEPARATOR).append(READER_SOURCE).append(SEPARATOR);
        // Throws IllegalStateException when Framework has no KindleIdentity service to give.
        KindleIdentity identityService = Framework.getService(KindleIdentity.class);

        if (identityService == null) {
            throw new IllegalStateException("Kindle identity service not loaded");
        }
        
        // The tag is the upper-case hex of the device id's hashCode. A negative hashCode gives
        // eight hex digits of its two's-complement form before StringUtil.fitToLength fits it to
        // HEX_PAD_LENGTH.
        String hexStr = Integer.toHexString(identityService.getDeviceId().hashCode()).toUpperCase();
        String desiredFormattedString = StringUtil.fitToLength(hexStr, HEX_PAD_LENGTH, EMPTY_STRING, false);
        correlationId.append(desiredFormattedString).append(SEPARATOR).append(cdeKey).append(SEPARATOR).append(System.currentTimeMillis());
        
        if (Log.isInfoEnabled()) {
            LOG.info("The correlation ID generated for download is " + correlationId.toString());
        }

        return correlationId.toString();
    } 
    
    /**
     * Creates the ItemPayloadAttributes object and populates the values from the retrieved values
     * @param catalogItem
     * @param correlationId
     * @param status
     */
    public static ItemPayloadAttributes createItemPayloadAttributes(CatalogItem catalogItem, String correlationId,
            int status) {

        // The item must have at least one title, because the original title is the text of
        // getTitles()[0]. The start time is the moment these attributes are created.
        ItemPayloadAttributes attributes = new ItemPayloadAttributes();
        attributes.setKey(catalogItem.getCDEKey());
        attributes.setOriginalTitle(catalogItem.getTitles()[0].getText());
        attributes.setType(catalogItem.getCDEType());
        attributes.setGUID(catalogItem.getGUID());
        attributes.setStatusCode(status);
        attributes.setCorrelationId(correlationId);
        attributes.setStartTime(System.currentTimeMillis());

        return attributes;
    }

    /** Attributes of a catalog item to download with the given priority (status: success). */
    public static ItemPayloadAttributes createAttributes(CatalogItem catalogItem, String correlationId, int priority) {
        // The status is fixed at 200 here; only the priority comes from the caller.
        ItemPayloadAttributes attributes = createItemPayloadAttributes(catalogItem, correlationId, 200);
        attributes.setPriority(priority);
        return attributes;
    }

    public static ItemPayloadAttributes createPayloadAttributes(CatalogItem catalogItem, String correlationId, int status) {
        return createItemPayloadAttributes(catalogItem, correlationId, status);
    }

}
