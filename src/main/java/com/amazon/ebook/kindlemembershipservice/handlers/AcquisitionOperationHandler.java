/*
 * Acquires a title, by borrow or purchase, in two HTTP steps. First it gets offer data for the
 * ASIN, either from a non-expired AsinStatusCache entry or from the configured offers endpoint
 * with retries and backoff. Then it POSTs the CSRF token to the borrow endpoint for the returned
 * offer id. The JSON reply is turned into an OperationResultCode by looking up its (responseCode,
 * executionResult) pair in a static table. prepare or initializeConnections must run before
 * executeOperation: with no usable cache entry and no open offers connection, executeOperation
 * logs and returns null. The cache is a process-wide singleton that KUPrimeAsinStatusHandler also
 * fills.
 */
package com.amazon.ebook.kindlemembershipservice.handlers;

import com.amazon.ebook.kindlemembershipservice.cache.AsinStatusCache;
import com.amazon.ebook.kindlemembershipservice.enums.OperationResultCode;
import com.amazon.ebook.kindlemembershipservice.enums.PlanType;
import com.amazon.ebook.kindlemembershipservice.helper.AsinStatusCacheEntry;
import com.amazon.ebook.kindlemembershipservice.helper.OffersResponse;
import com.amazon.ebook.kindlemembershipservice.helper.OperationResultData;
import com.amazon.ebook.kindlemembershipservice.interfaces.OperationHandler;
import com.amazon.ebook.kindlemembershipservice.request.MemberShipOperationRequest;
import com.amazon.ebook.kindlemembershipservice.responses.OperationResponse;
import com.amazon.ebook.kindlemembershipservice.util.BifrostRequestMiddleware;
import com.amazon.ebook.kindlemembershipservice.util.ConnectionUtils;
import com.amazon.ebook.kindlemembershipservice.util.DeviceAuthenticationHelper;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.net.CommunicationException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Handler class that takes care of Acquisition of ASINs as part of KU Read Prime
 */
public class AcquisitionOperationHandler implements OperationHandler {

    private static final Log LOG = Log.getLogger(AcquisitionOperationHandler.class.getSimpleName());
    private MemberShipOperationRequest request;
    private URLConnection offersConnection;
    private URLConnection borrowConnection;
    private AsinStatusCache asinStatusCache;
    /**
     * Lookup table from (responseCode, executionResult) string pairs to result codes, shared by
     * the error and resource parsers; a pair that is not listed becomes GENERIC_ERROR in both.
     */
    private static final Map<ResponseKey, OperationResultCode> RESULT_CODE_MAP = new HashMap<ResponseKey, OperationResultCode>();
    /**
     * The loop test is retryCount <= MAX_RETRIES with the counter incremented first, so up to six
     * offers requests are made, not five.
     */
    private static final int MAX_RETRIES = 5; 
    /**
     * Base wait that is doubled per attempt: 500 ms after the first failure, then 1000, 2000,
     * 4000, 8000 and 16000 ms.
     */
    private static final long RETRY_DELAY_MS = 250;
    
    static {
        // An empty executionResult entry matches replies that omit executionResult, because both
        // parsers substitute "" before the lookup; for example
        // {"responseCode":"AUTHENTICATION_FAILURE"} yields AUTHENTICATION_FAILURE.
        RESULT_CODE_MAP.put(new ResponseKey("AUTHENTICATION_FAILURE", ""), OperationResultCode.AUTHENTICATION_FAILURE);
        RESULT_CODE_MAP.put(new ResponseKey("OWNERSHIP_VIOLATION", "KLU_ALREADY_BORROWED"), OperationResultCode.ALREADY_BORROWED);
        RESULT_CODE_MAP.put(new ResponseKey("OFFER_UNAVAILABILITY", "KLU_ASIN_INELIGIBLE"), OperationResultCode.ASIN_INELIGIBLE);
        RESULT_CODE_MAP.put(new ResponseKey("OFFER_UNAVAILABILITY", "KLU_UNKNOWN_PROGRAM"), OperationResultCode.BORROW_FAILED);
        RESULT_CODE_MAP.put(new ResponseKey("OK", "KLU_BORROW_SUCCEEDED"), OperationResultCode.BORROW_SUCCESS);
        // Both spellings seen in replies, "order-created" and "ORDER_CREATED", need their own
        // entry because keys compare exactly.
        RESULT_CODE_MAP.put(new ResponseKey("OK", "order-created"), OperationResultCode.PURCHASE_SUCCESS);
        RESULT_CODE_MAP.put(new ResponseKey("OK", "ORDER_CREATED"), OperationResultCode.PURCHASE_SUCCESS);
        RESULT_CODE_MAP.put(new ResponseKey("OK", "mfa-order-created"), OperationResultCode.MFA_REQUIRED);
        RESULT_CODE_MAP.put(new ResponseKey("OWNERSHIP_VIOLATION", "already-purchased"), OperationResultCode.ALREADY_PURCHASED);
        RESULT_CODE_MAP.put(new ResponseKey("PROGRAM_BENEFIT_VIOLATION", "KLU_CONCURRENT_LIMIT_REACHED"), OperationResultCode.BORROW_LIMIT_REACHED);
        RESULT_CODE_MAP.put(new ResponseKey("TAX_CALCULATION_VIOLATION", "KLU_CUSTOMER_INELIGIBLE"), OperationResultCode.CUSTOMER_INELIGIBLE);
        RESULT_CODE_MAP.put(new ResponseKey("PROGRAM_BENEFIT_VIOLATION", "KLU_CUSTOMER_NOT_SUBSCRIBED"), OperationResultCode.CUSTOMER_NOT_SUBSCRIBED);
        RESULT_CODE_MAP.put(new ResponseKey("DESTINATION_VIOLATION", "device-excluded-for-asin"), OperationResultCode.INVALID_DEVICE);        
        RESULT_CODE_MAP.put(new ResponseKey("DESTINATION_VIOLATION", "DEVICE_EXCLUDED_FOR_ASIN"), OperationResultCode.INVALID_DEVICE);        
        RESULT_CODE_MAP.put(new ResponseKey("DESTINATION_VIOLATION", "INVALID_DEVICE"), OperationResultCode.INVALID_DEVICE);
        RESULT_CODE_MAP.put(new ResponseKey("DESTINATION_VIOLATION", "invalid-device"), OperationResultCode.INVALID_DEVICE);
        RESULT_CODE_MAP.put(new ResponseKey("PROGRAM_BENEFIT_VIOLATION", "INVALID_PROMOTIONAL_BENEFIT"), OperationResultCode.INVALID_BENEFIT);

    }
    
    /**
     * Initialize AcquisitionOperationHandler with the request.
     */
    public AcquisitionOperationHandler(final MemberShipOperationRequest request) {
        this.request = request;
        this.offersConnection = null;
        this.borrowConnection = null;
        // Cache entries written by the status handler are visible here, so a prior status check
        // can spare the offers request.
        asinStatusCache = AsinStatusCache.getInstance();
    }
    
    /**
     * Opens only the offers connection; the borrow connection is opened later because its URL
     * needs the offer id from the offers reply.
     */
    public void prepare() throws MalformedURLException, IOException, CommunicationException { initializeConnections(); }

    /**
     * initializes the connection(s) needed for the operation.
     * @throws CommunicationException 
     */
    @Override
    public void initializeConnections() throws MalformedURLException, IOException, CommunicationException {
        // Also called from the retry loop to replace a used connection with a new one carrying the
        // same headers.
        offersConnection = openOffersConnection();
        if(offersConnection == null) {
            throw new CommunicationException("cannot connect to offers url");
        }
        // 10-second read timeout, so a stalled offers reply fails instead of blocking the caller.
        offersConnection.setReadTimeout(10000);
        applyRequestHeaders(offersConnection);
    }
    
    /**
     * Opens a connection for fetching tokens
     * @return URL connection for tokens request
     * @throws MalformedURLException if the url creation fails 
     * @throws IOException if url cannot be connected to.
     */
    private URLConnection openOffersConnection() throws MalformedURLException, IOException {
        String offerEndpoint = ConnectionUtils.getDynamicConfigValue("url.membershipservice.ku.offer.endpoint");
        if (offerEndpoint == null) {
            throw new MalformedURLException("url cannot be null");
        }
        // The configured value is used as a prefix and the ASIN is appended with no separator, so
        // the endpoint must already end where the ASIN belongs.
        String urlStr = new StringBuffer(offerEndpoint)
        					.append(request.getAsin())
        					.toString();
        if(Log.isDebugEnabled()) {
            LOG.debug("Url for get offer :"+urlStr);
        }
        return ConnectionUtils.openConnection(new URL(urlStr));
    }
    
    /**
     * Acquisition of books under KU Prime
     * @param response - the response of token fetch, containing the tokens
     * @throws CommunicationException 
     */
    private void openBorrowConnection(OffersResponse response) throws MalformedURLException, IOException, CommunicationException {
        String borrowEndpoint = ConnectionUtils.getDynamicConfigValue("url.membershipservice.ku.borrow.endpoint");
        if (borrowEndpoint == null) {
            throw new MalformedURLException("url cannot be null");
        }
        // As with the offers URL, the offer id is appended directly to the configured prefix.
        String borrowUrlStr = new StringBuffer(borrowEndpoint)
        				.append(response.getOfferId())
        				.toString();
        if(Log.isDebugEnabled()) {
            LOG.debug("Url for Acquisition book request :" + borrowUrlStr);
        }
        borrowConnection = ConnectionUtils.openConnection(new URL(borrowUrlStr));
        if(borrowConnection == null) {
            throw new CommunicationException("Cannot connect to Acquisition url");
        }
        // Every request property is set before sendBorrowRequestBody, because getOutputStream
        // connects and URLConnection refuses new request properties once connected.
        applyRequestHeaders(borrowConnection);
        borrowConnection.setReadTimeout(10000);
        borrowConnection.setDoOutput(true);
        borrowConnection.setRequestProperty("Content-Type", "application/json");
        borrowConnection.setRequestProperty("accept-encoding", "identity");
        // The body is written here, so executeOperation only has to read the input stream to get
        // the reply.
        sendBorrowRequestBody(response);
    }
    
    /**
     * Prepares the request body and writes on the already set up output stream.
     * @param response - the response of token fetch, containing the tokens
     * @throws IOException 
     * @throws CommunicationException 
     */
    private void sendBorrowRequestBody(OffersResponse response) throws IOException, CommunicationException {
        if (borrowConnection == null) {
            throw new CommunicationException("Cannot connect to Acquisition url");
        }
        JSONObject body = new JSONObject();
        // The request body is just {"csrf": <token from the offers reply>}.
        body.put("csrf", response.getCsrfToken());
        
        byte[] outs = body.toString().getBytes(StandardCharsets.UTF_8);
        OutputStream os = borrowConnection.getOutputStream();
        try {
            os.write(outs);
        }
        finally {
            // Closing the stream in finally ends the body even if the write fails.
            os.close();
        }
    }
    
    /**
     * Applies standard request headers to the connection
     */
    private void applyRequestHeaders(final URLConnection urlConnection) {
        if (urlConnection == null) {
            return;
        }        
        // Apply cookie with device authentication tokens
		final Map<String, String> headers = new HashMap<>();
		final Map<String, String> deviceTokens = BifrostRequestMiddleware.getInstance().getCookies();
		// The Cookie header is built from the device tokens held by BifrostRequestMiddleware, so
		// offers and borrow requests carry the same device authentication.
		headers.put("Cookie", DeviceAuthenticationHelper.getInstance().buildCookieHeader(
				DeviceAuthenticationHelper.getInstance().fetchCookies(deviceTokens)));
        // The request owner id is sent as the client id on both connections.
        headers.put("x-client-id", request.getOwnerId());
        headers.put("Accept", "application/json");
        headers.put("accept-encoding", "identity");
        headers.put("User-Agent", "Mozilla/5.0 (compatible) ");
        if(Log.isDebugEnabled()) {
            LOG.debug("Request HeaderMap is:"+headers);
        }
        HTTPUtil.setRequestHeaders(urlConnection, headers);
    }
    
    @Override
    public void closeConnections() {
    }
    
    /**
     * Initiates Acquisition task in given asin through network and returns the result as Operation Response.
     * 
     * @return A wrapper Object {@link OperationResponse} describing operation response.
     */
    public OperationResponse executeOperation() throws UnsupportedOperationException, IOException, CommunicationException {
        // First try fetching looking in cache
        String offersResponseBody = null;
        OffersResponse offerResponse = null;
        // A cache hit skips the network. An expired entry is dropped so that the fresh reply can
        // be stored further down.
        if(asinStatusCache.hasEntry(request.getAsin())) {
            AsinStatusCacheEntry entry = asinStatusCache.getEntry(request.getAsin());
            //Check if entry is expired
            if(!entry.isExpired()) {
                LOG.debug("Return ASIN status response from cache");
                offersResponseBody = entry.getResponseString();
                // The cached connection replaces offersConnection, and a new OffersResponse is
                // built from the cached body with this request's plan type, which may differ from
                // the one in use when the entry was stored.
                offersConnection = entry.getConnection();
                offerResponse = new OffersResponse(offersConnection, offersResponseBody, request.getPlanType());
            } else {
                asinStatusCache.removeEntry(request.getAsin());
            }
        }
        
        // If offersResponseBody is still null, then perform a network request and then cache the request
        if (offersResponseBody == null) {
            // Reached with a null connection only when no prepare call preceded this one and the
            // cache gave nothing.
            if (offersConnection == null) {
                LOG.error("cannot perform Acquisition operation without url connection.");
                return null;
            } else {
                int retryCount = 0;       
                // Trace: if the first two attempts fail and the third succeeds, retryCount ends at
                // 3 and the waits were 500 ms and 1000 ms.
                while (retryCount <= MAX_RETRIES) { 
                    retryCount++;
                    offersResponseBody = BifrostRequestMiddleware.getInstance().doRequest(offersConnection);
                    LOG.debug("offer api url: " + offersConnection);
                    LOG.debug("offer api response: " + offersResponseBody);
                    offerResponse = new OffersResponse(offersConnection,offersResponseBody, request.getPlanType());
                    if (offerResponse.isSuccessful()) {
                        break; 
                    }
                    // The wait and reconnect follow every failed attempt, including the sixth,
                    // before the loop test ends the loop.
                    long delay = RETRY_DELAY_MS * (long) Math.pow(2, retryCount); 
                    try {
                        Thread.sleep(delay); 
                        // A URLConnection whose response has been read cannot be sent again, so
                        // each retry needs a new one.
                        initializeConnections(); 
        
                    } catch (InterruptedException e) {
                        // On interruption the reconnect is skipped, and the next attempt goes
                        // ahead on the previous connection.
                        LOG.warning("Retry delay was interrupted.");
                    }
                }
            }
        }   
        
        // Covers both a cached reply and the last network attempt. A failed offers fetch surfaces
        // as an exception, not as an OperationResponse.
        if (!offerResponse.isSuccessful()) {
            LOG.info("failed to fetch the tokens required for Acquisition");
            throw new UnsupportedOperationException("offers request failed");
        }

        // Only an absent entry is written, so a cache hit keeps the entry's original timestamp and
        // reuse does not extend its lifetime.
        if(!asinStatusCache.hasEntry(request.getAsin())) {
            AsinStatusCacheEntry asinEntry = new AsinStatusCacheEntry(System.currentTimeMillis(), offerResponse, offersResponseBody,offersConnection);
            asinStatusCache.putEntry(request.getAsin(), asinEntry);
        }
        
        // Eligible but without an offer id means there is nothing to borrow, so the customer is
        // reported ineligible without a borrow call.
        if (offerResponse.getOfferId()  == null && offerResponse.isEligible()) {
            return new OperationResponse(request.getMarketplace(), request.getAsin(), OperationResultCode.CUSTOMER_INELIGIBLE, request.getPlanType(), false, null);
        } else if (offerResponse.isEligible() || request.getPlanType() == PlanType.KINDLE_PURCHASE) {
            openBorrowConnection(offerResponse);
            if (borrowConnection == null) {
                LOG.error("cannot perform borrow operation without url connection.");
                return null;
            }
            // Reading the input stream completes the POST started in openBorrowConnection and
            // fails with IOException on connection errors.
            String acquisitionResponseBody = HTTPUtil.readString(borrowConnection.getInputStream());
            LOG.debug("purchase api response..." + acquisitionResponseBody);
            final OperationResultData result = parseBorrowResponse(acquisitionResponseBody);
            return new OperationResponse(request.getMarketplace(), request.getAsin(), result.getResultCode(), request.getPlanType(), result.isSuccess(), result.getMessage());
        } 
         
        // Reached when the plan is not KINDLE_PURCHASE and the offers reply is not eligible.
        return new OperationResponse(request.getMarketplace(), request.getAsin(), OperationResultCode.ASIN_INELIGIBLE, request.getPlanType(), false, null);
    }
    
    /**
     * Parse the borrow response.
     * @param response - String parsable as JSON.
     * @return result code representing response.
     */
    private OperationResultData parseBorrowResponse(final String response) {
        if (response == null) {
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false, null);
        }
        final JSONObject jo = (JSONObject) JSONValue.parse(response);
        if (jo == null) {
            LOG.error("response object is null in KU Book Borrow request");
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false, null);
        }
        // The status field selects the parser. "Error" in any case goes to errorResult; anything
        // else goes to resources.
        String status = (String) jo.get( "status");
        if ("Error".equalsIgnoreCase(status)) {
            return parseErrorResult((JSONObject)jo.get("errorResult"));
        }
        // Success is true only for status equal to "Success". For example, status "Pending" with a
        // mapped code keeps the code but reports failure.
        return parseResources((JSONArray)jo.get("resources"), StringUtil.equalsNullSafe("Success", status));
    }
    
    /**
     * Parse the 'errorResult' section of response.
     * @param errorResult JSON object representing error result.
     * @return suitable response code.
     */
    private OperationResultData parseErrorResult(final JSONObject errorResult) {
        // A missing or empty errorResult gives GENERIC_ERROR instead of a lookup.
        if (errorResult == null || errorResult.size() ==0) {
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false, null);
        }
        String responseCode = (String) errorResult.get( "responseCode");
        String executionResult = (String) errorResult.get("executionResult");
        final OperationResultCode result = 
        		RESULT_CODE_MAP.get(new ResponseKey(responseCode, executionResult == null ? "" : executionResult));
        if (result == null) {
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false, null);
        }
        // Error replies are never successful, whatever code they map to.
        return new OperationResultData(result, false, null);
    }
    
    /**
     * Parse the 'resource' value in response.
     * @param resource - the resource for the book in asin
     * @return specific response code corresponding of the borrow
     */
    private OperationResultData parseResources(final JSONArray resource, boolean isSuccess) {
        if(resource == null || resource.size() == 0) {
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false, null);
        }
        
        // Only the first resource and, below, its first state are read; any further entries are
        // ignored.
        final JSONObject object = (JSONObject) resource.get(0);
        if (object == null) {
            LOG.error("ASIN info found null in borrow response");
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false, null);
        }
        final JSONArray states = (JSONArray) object.get("states");
        if (states == null || states.size() == 0) {
            LOG.error("resource states found null in borrow response");
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false, null);
        }
        final JSONObject state = (JSONObject) states.get(0);
        if (state == null) {
            LOG.error("ASIN state found null in borrow response");
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false, null);
        }
        String responseCode = (String) state.get("responseCode");
        String executionResult = (String) state.get("executionResult");
        // The localized message is kept even when the code is unmapped, so the caller can still
        // show the service's text.
        String msg = (String) state.get("localizedMessage");
        final OperationResultCode codeFound = 
        		RESULT_CODE_MAP.get(new ResponseKey(responseCode, executionResult == null ? "" : executionResult));
        if(codeFound == null) {
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false, msg);
        }
        // Example: status "Success" with state
        // {"responseCode":"OK","executionResult":"KLU_BORROW_SUCCEEDED"} gives BORROW_SUCCESS with
        // success true.
        return new OperationResultData(codeFound, isSuccess, msg);
    }
    
    /**
     * Initiates the Acquisition task through network. The execution may depend on implementation of
     * Acquisition handler for a particular ASIN.
     */
    @Override
    public Object execute() throws Exception {
        // Entry point used through the OperationHandler interface; prepare must have been called
        // first.
        return executeOperation();
    }
    
    /**
     * key for mapping responses from borrow result.
     */
    private static class ResponseKey {
        private String responseCode;
        private String executionResult;
        
        public ResponseKey(final String responseCode, final String executionResult) {
            // Both parts must be non-null, so callers turn a missing executionResult into "". A
            // reply without responseCode makes this constructor throw.
            if (responseCode == null || executionResult == null) {
                throw new IllegalArgumentException("one of the required parameters for Response Key is null");
            }
            this.responseCode = responseCode;
            this.executionResult = executionResult;
        }
        
        @Override
        public boolean equals(Object object) {
            if (object instanceof ResponseKey) {
                ResponseKey other = (ResponseKey) object;
                // Two keys are equal only when both strings match, which is what the table lookup
                // relies on.
                if(StringUtil.equalsNullSafe(responseCode, other.getResponseCode()) && StringUtil.equalsNullSafe(executionResult, other.getExecutionResult())) {
                    return true;
                }
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            // The hash combines both fields. For example, 13 becomes 31*13 + h(responseCode), and
            // that is multiplied by 31 again before h(executionResult) is added. Non-null fields
            // are guaranteed by the constructor.
            int hash = 13;
            hash = 31 * hash + responseCode.hashCode();
            hash = 31 * hash + executionResult.hashCode();
            return hash;
        }
        
        public String getResponseCode() {
            return responseCode;
        }
        
        public String getExecutionResult() {
            return executionResult;
        }
    }
}
