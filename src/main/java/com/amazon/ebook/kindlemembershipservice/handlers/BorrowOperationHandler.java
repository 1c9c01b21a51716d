package com.amazon.ebook.kindlemembershipservice.handlers;

import com.amazon.ebook.kindlemembershipservice.enums.OperationResultCode;
import com.amazon.ebook.kindlemembershipservice.helper.OffersResponse;
import com.amazon.ebook.kindlemembershipservice.helper.OperationResultData;
import com.amazon.ebook.kindlemembershipservice.interfaces.OperationHandler;
import com.amazon.ebook.kindlemembershipservice.request.MemberShipOperationRequest;
import com.amazon.ebook.kindlemembershipservice.responses.OperationResponse;
import com.amazon.ebook.kindlemembershipservice.util.ConnectionUtils;
import com.amazon.ebook.kindlemembershipservice.util.DeviceAuthenticationHelper;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.net.CommunicationException;

import java.io.IOException;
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
 * This class is responsible for borrowing Books and will take the borrow request and needed data to borrow.
 * 
 * It will also contact the offers end point to gather needed information to do the borrow call
 *
 */
public class BorrowOperationHandler implements OperationHandler {

    /** Logger used for this class */
    private static final Log LOG = Log.ue("BorrowOperationHandler");

    /** Data object used to populate network calls */
    private MemberShipOperationRequest request;

    /** set to a URLConnection initialized to get the offers */
    private URLConnection offersConnection;

    /** set to a URLConnection used to apply the borrow operation */
    private URLConnection borrowConnection;

    /** Map that holds the Response Code string to the desired {@link OperationResultCode} */
    private static final Map<ResponseKey, OperationResultCode> RESULT_CODE_MAP =
            new HashMap<ResponseKey, OperationResultCode>();

    /** Holds the values used as keys of RESULT_CODE_MAP */
    private static class ResponseKey {

        /** Response code provided by the borrow operation */
        private String responseCode;

        /** Execution result provided by the borrow operation */
        private String executionResult;

        /**
         * Public Constructor that initialized the {@link ResponseKey}.
         * 
         * @param responseCode
         *            Response Code for the key
         * @param executionResult
         *            Execution result for the key
         * @throws IllegalArgumentException
         *             If either of the necessary parameters are null
         */
        public ResponseKey(String responseCode, String executionResult) {
            // Keys are never built with null parts. Callers turn an absent executionResult into ""
            // before building a key.
            if (responseCode == null || executionResult == null) {
                throw new IllegalArgumentException(
                        "one of the required parameters for Response Key is null");
            }

            this.responseCode = responseCode;
            this.executionResult = executionResult;
        }

        @Override
        public boolean equals(Object object) {
            if (object instanceof ResponseKey) {
                ResponseKey theKey = (ResponseKey) object;

                return StringUtil.equalsNullSafe(responseCode, theKey.getResponseCode())
                        && StringUtil.equalsNullSafe(executionResult, theKey.getExecutionResult());
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Safe to call on both fields because the constructor rejects null. It must stay
            // consistent with equals, or map lookups with a freshly built key will miss.
            return 31 * (31 * 13 + responseCode.hashCode()) + executionResult.hashCode();
        }

        /**
         * Getter method providing the current Response Code.
         * 
         * @return The Response code for this ResponseKey
         */
        public String getResponseCode() {
            return responseCode;
        }

        /**
         * Getter method providing the current Execution Result.
         * 
         * @return The Execution Result for this ResponseKey
         */
        public String getExecutionResult() {
            return executionResult;
        }
    }

    static {
        // The empty execution result is the form the lookups use when the response leaves
        // executionResult out.
        RESULT_CODE_MAP.put(new ResponseKey("AUTHENTICATION_FAILURE", ""),
                OperationResultCode.AUTHENTICATION_FAILURE);
        RESULT_CODE_MAP.put(new ResponseKey("OWNERSHIP_VIOLATION", "KLU_ALREADY_BORROWED"),
                OperationResultCode.ALREADY_BORROWED);
        RESULT_CODE_MAP.put(new ResponseKey("OFFER_UNAVAILABILITY", "KLU_ASIN_INELIGIBLE"),
                OperationResultCode.ASIN_INELIGIBLE);
        RESULT_CODE_MAP.put(new ResponseKey("OFFER_UNAVAILABILITY", "KLU_UNKNOWN_PROGRAM"),
                OperationResultCode.BORROW_FAILED);
        RESULT_CODE_MAP.put(new ResponseKey("OK", "KLU_BORROW_SUCCEEDED"),
                OperationResultCode.BORROW_SUCCESS);
        RESULT_CODE_MAP.put(
                new ResponseKey("PROGRAM_BENEFIT_VIOLATION", "KLU_CONCURRENT_LIMIT_REACHED"),
                OperationResultCode.BORROW_LIMIT_REACHED);
        RESULT_CODE_MAP.put(new ResponseKey("TAX_CALCULATION_VIOLATION", "KLU_CUSTOMER_INELIGIBLE"),
                OperationResultCode.CUSTOMER_INELIGIBLE);
        RESULT_CODE_MAP.put(
                new ResponseKey("PROGRAM_BENEFIT_VIOLATION", "KLU_CUSTOMER_NOT_SUBSCRIBED"),
                OperationResultCode.CUSTOMER_NOT_SUBSCRIBED);
        // Lookups are exact, case-sensitive string matches, so each spelling the service may send
        // needs its own entry. All four device variants map to INVALID_DEVICE.
        RESULT_CODE_MAP.put(
                new ResponseKey("DESTINATION_VIOLATION", "device-excluded-for-asin"),
                OperationResultCode.INVALID_DEVICE);
        RESULT_CODE_MAP.put(
                new ResponseKey("DESTINATION_VIOLATION", "DEVICE_EXCLUDED_FOR_ASIN"),
                OperationResultCode.INVALID_DEVICE);
        RESULT_CODE_MAP.put(new ResponseKey("DESTINATION_VIOLATION", "INVALID_DEVICE"),
                OperationResultCode.INVALID_DEVICE);
        RESULT_CODE_MAP.put(new ResponseKey("DESTINATION_VIOLATION", "invalid-device"),
                OperationResultCode.INVALID_DEVICE);
        RESULT_CODE_MAP.put(
                new ResponseKey("PROGRAM_BENEFIT_VIOLATION", "INVALID_PROMOTIONAL_BENEFIT"),
                OperationResultCode.INVALID_BENEFIT);
    }

    /**
     * Constructor that initialized the {@link BorrowOperationHandler}.
     * 
     * @param request
     *            The data needed for borrow
     */
    public BorrowOperationHandler(MemberShipOperationRequest request) {
        this.request = request;
        this.offersConnection = null;
        this.borrowConnection = null;
    }

    /**
     * Will gather the header and other information needed and set up the offersConnection.
     * 
     * @throws IOException
     *             Thrown if issue occurs pulling data over network
     * @throws MalformedURLException
     *             Thrown if offers endpoint url is null
     * @see OperationHandler
     * @throws CommunicationException
     *             Thrown if no connection to the offers url could be created
     */
    @Override
    public void prepare() throws MalformedURLException, IOException, CommunicationException {
        // Only the connection is set up here. No data is read until performBorrow calls
        // getInputStream.
        offersConnection = createOffersConnection();

        if (offersConnection == null) {
            throw new CommunicationException("cannot connect to offers url");
        }

        // 10000 ms, so a stalled offers endpoint fails after 10 seconds instead of blocking the
        // operation.
        offersConnection.setReadTimeout(10000);

        // The offers request sends no extra cookies; only the borrow request adds the ones
        // returned by aNM's companion aNN().
        applyHeaders(offersConnection, null);

    }

    /**
     * Creates the connection to the offers endpoint for the requested asin.
     * 
     * @throws IOException
     * @throws MalformedURLException
     */
    private URLConnection createOffersConnection() throws MalformedURLException, IOException {

        // The asin is appended directly to the configured endpoint, so the configured value must
        // end where the asin belongs, for example with a trailing slash or parameter name.
        String urlString =
                new StringBuffer(ConnectionUtils.getDynamicConfigValue("url.membershipservice.ku.offer.endpoint"))
                        .append(request.getAsin()).toString();
        if (urlString == null) {
            throw new MalformedURLException("url cannot be null");
        }
        if (Log.beU()) {
            LOG.debug("Url for get offer :" + urlString);
        }

        // May return null; prepare turns that into a CommunicationException.
        return ConnectionUtils.a(new URL(urlString));
    }

    /**
     * Opens the borrow connection and sends the borrow request.
     * 
     * @param kMBSOffersResp
     *            The offers response holding the data needed for the borrow
     * @throws IOException
     * @throws MalformedURLException
     * @throws CommunicationException
     */
    private void sendBorrowRequest(OffersResponse kMBSOffersResp) throws MalformedURLException,
            IOException, CommunicationException {
        // Same rule as the offers url: the value from aNO() is appended as the final part of the
        // configured borrow endpoint.
        String borrowUrl =
                new StringBuffer(ConnectionUtils.getDynamicConfigValue("url.membershipservice.ku.borrow.endpoint"))
                        .append(kMBSOffersResp.getOfferId()).toString();
        if (borrowUrl == null) {
            throw new MalformedURLException("url cannot be null");
        }
        if (Log.beU()) {
            LOG.debug("Url for borrow book request :" + borrowUrl);
        }

        borrowConnection = ConnectionUtils.a(new URL(borrowUrl));

        if (borrowConnection == null) {
            throw new CommunicationException("Cannot connect to borrow url");
        }

        // Headers and request properties must be set before writeBorrowBody opens the output
        // stream. URLConnection refuses them once it is connected.
        applyHeaders(borrowConnection, kMBSOffersResp.getCookies());
        // Timeout in milliseconds: 10000 gives the borrow call 10 seconds to answer.
        borrowConnection.setReadTimeout(10000);
        // Must be set before getOutputStream, which otherwise fails because the connection is
        // read-only by default.
        borrowConnection.setDoOutput(true);
        borrowConnection.setRequestProperty("Content-Type", "application/json");

        writeBorrowBody(kMBSOffersResp);
    }

    /**
     * Writes the csrf token as JSON body of the borrow request.
     * 
     * @throws IOException
     * @throws CommunicationException
     */
    private void writeBorrowBody(OffersResponse kMBSOffersResp) throws IOException,
            CommunicationException {
        // Guards direct use; sendBorrowRequest has already checked this.
        if (borrowConnection == null) {
            throw new CommunicationException("Cannot connect to borrow url");
        }

        JSONObject object = new JSONObject();
        object.put("csrf", kMBSOffersResp.getCsrfToken());
        // The body is a single-field object such as {"csrf":"<token>"}, encoded as UTF-8 to match
        // the JSON content type.
        byte[] writeBytes = object.toString().getBytes(StandardCharsets.UTF_8);

        // Writing the body is what sends the request data; the response is read later through
        // getInputStream in performBorrow.
        borrowConnection.getOutputStream().write(writeBytes);
    }

    /**
     * Applies the cookie, client id, accept and user agent headers to the urlConnection.
     * 
     * @param httpURLConnection
     *            The urlConnection where the headers are needed
     * @param cookies
     *            Additional cookies to include, may be null
     */
    private void applyHeaders(URLConnection httpURLConnection, Map<String, String> cookies) {
        // A null connection is ignored rather than reported. Callers check for null before calling
        // this.
        if (httpURLConnection == null) {
            return;
        }

        // A fresh map per call, so headers for the offers and borrow connections never leak into
        // each other.
        Map<String, String> map = new HashMap<String, String>();

        String cookie =
                DeviceAuthenticationHelper.getInstance()
                        .buildCookieHeader(DeviceAuthenticationHelper.getInstance().fetchCookies(cookies));

        map.put("Cookie", cookie);
        map.put("x-client-id", request.getOwnerId());
        map.put("Accept", "application/json");
        map.put("User-Agent", "Mozilla/5.0 (compatible) ");

        HTTPUtil.applyHeaders(httpURLConnection, map);
    }

    /**
     * Does nothing.
     */
    @Override
    public void finish() {
    }

    /**
     * Operation method that will contact the offers end point and then borrow the certain KU Book.
     * 
     * @return The Information required to reflect what happen with the borrow whether it is valid
     *         and if not why it is invalid.
     * @throws IOException
     *             Thrown if issue occurs pulling data over network
     * @throws CommunicationException
     * @throws UnsupportedOperationException
     */
    public OperationResponse performBorrow() throws UnsupportedOperationException, IOException,
            CommunicationException {

        // prepare() must run before this method. Without it there is no offers connection and the
        // caller receives null instead of a response.
        if (offersConnection == null) {
            LOG.error("cannot perform borrow operation without url connection.");
            return null;
        }

        String kuOffersResult = null;

        // Blocks for at most the read timeout set in prepare.
        kuOffersResult = HTTPUtil.readString(offersConnection.getInputStream());

        if (kuOffersResult == null) {
            LOG.error("invalid response for offers request");
            throw new UnsupportedOperationException("offers request failed");
        }

        // The offers connection is passed along so the response can use data from the connection
        // itself as well as the body text.
        OffersResponse kMBSOffersResp =
                new OffersResponse(offersConnection, kuOffersResult, request.getPlanType());

        if (!kMBSOffersResp.isSuccessful()) {
            LOG.info("failed to fetch the tokens required for Borrow");
            throw new UnsupportedOperationException("offers request failed");
        }

        // Checked before the aNP() test below. When aNP() is true but aNO() is null there is
        // nothing to borrow with, and the customer is reported ineligible rather than the asin.
        if (kMBSOffersResp.getOfferId() == null && kMBSOffersResp.isEligible()) {
            return new OperationResponse(request.getMarketplace(), request.getAsin(),
                    OperationResultCode.CUSTOMER_INELIGIBLE, request.getPlanType(), false);
        }

        // Any response with aNP() false stops here, so sendBorrowRequest only runs when aNP() is
        // true. On the path that reaches it, aNO() is also non-null.
        if (!kMBSOffersResp.isEligible()) {
            return new OperationResponse(request.getMarketplace(), request.getAsin(),
                    OperationResultCode.ASIN_INELIGIBLE, request.getPlanType(), false);
        }

        // The borrow call depends on values taken from the offers response, so the offers request
        // must finish first.
        sendBorrowRequest(kMBSOffersResp);

        // On return, sendBorrowRequest has either set borrowConnection or thrown.
        if (borrowConnection == null) {
            LOG.error("cannot perform borrow operation without url connection.");
            return null;
        }

        OperationResultData simpleOperationResult =
                parseBorrowResponse(HTTPUtil.readString(borrowConnection.getInputStream()));
        return new OperationResponse(request.getMarketplace(), request.getAsin(),
                simpleOperationResult.getResultCode(), request.getPlanType(), simpleOperationResult.isSuccessful());
    }

    /**
     * Parses the JSON body returned by the borrow request.
     * 
     * @param response
     *            The borrow response body
     * @return The result of the borrow
     */
    private OperationResultData parseBorrowResponse(String response) {
        // An empty read of the borrow response is a generic failure, not an exception.
        if (response == null) {
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false);
        }

        // A body that json-simple cannot parse yields null and is reported as GENERIC_ERROR.
        JSONObject jsonRespObject = (JSONObject) JSONValue.parse(response);
        if (jsonRespObject == null) {
            LOG.error("response object is null in KU Book Borrow request");
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false);
        }

        String statusStr = (String) jsonRespObject.get("status");

        OperationResultData simpleOperationResult = null;
        // A missing status gives false here, so the response is treated as a resource response and
        // read from "resources".
        if ("Error".equalsIgnoreCase(statusStr)) {
            simpleOperationResult =
                    parseErrorResult((JSONObject) jsonRespObject.get("errorResult"));
        } else {
            JSONArray resources = (JSONArray) jsonRespObject.get("resources");
            simpleOperationResult =
                    parseResourceStates(resources, StringUtil.equalsNullSafe("Success", statusStr));
        }

        return simpleOperationResult;
    }

    /**
     * Maps the error result of the borrow response to a result code.
     * 
     * @param errorResultObj
     *            The error result object
     * @return The result of the borrow
     */
    private OperationResultData parseErrorResult(JSONObject errorResultObj) {
        if (errorResultObj == null || errorResultObj.size() == 0) {
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false);
        }

        String errorResponseCode = (String) errorResultObj.get("responseCode");
        String errorExecutionResult = (String) errorResultObj.get("executionResult");
        // A missing executionResult is looked up as "", so an error carrying only responseCode
        // AUTHENTICATION_FAILURE still matches its entry. A missing responseCode makes the
        // ResponseKey constructor throw IllegalArgumentException, which leaves performBorrow as an
        // exception rather than a GENERIC_ERROR result.
        OperationResultCode resultCode =
                RESULT_CODE_MAP.get(new ResponseKey(errorResponseCode,
                        errorExecutionResult == null ? "" : errorExecutionResult));

        if (resultCode == null) {
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false);
        }

        // Error results are never reported as successful, even when the pair maps to a known code.
        return new OperationResultData(resultCode, false);
    }

    /**
     * Maps the state of the first resource of the borrow response to a result code.
     * 
     * @param resources
     *            The resources of the borrow response
     * @param isSuccess
     *            Whether the borrow response reported success
     * @return The result of the borrow
     */
    private OperationResultData parseResourceStates(JSONArray resources, boolean isSuccess) {
        if (resources == null || resources.size() == 0) {
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false);
        }

        // the first value in the array is our asin resource
        JSONObject resource = (JSONObject) resources.get(0);
        if (resource == null) {
            LOG.error("ASIN info found null in borrow response");
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false);
        }

        OperationResultCode resultCode = null;
        JSONArray states = (JSONArray) resource.get("states");
        if (states == null || states.size() == 0) {
            LOG.error("resource states found null in borrow response");
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false);
        }

        JSONObject state = (JSONObject) states.get(0);
        if (state == null) {
            LOG.error("ASIN state found null in borrow response");
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false);
        }

        String responseCode = (String) state.get("responseCode");
        String executionResult = (String) state.get("executionResult");
        // Same "" substitution as for error results, so the map keys and this lookup must agree on
        // how an absent executionResult is spelled.
        resultCode =
                RESULT_CODE_MAP.get(new ResponseKey(responseCode, executionResult == null ? ""
                        : executionResult));

        // A state the map does not know is reported as GENERIC_ERROR, and as not successful,
        // whatever the top-level status said.
        if (resultCode == null) {
            return new OperationResultData(OperationResultCode.GENERIC_ERROR, false);
        } else {
            // The success flag comes only from the top-level status equal to "Success". A mapped
            // code can therefore be paired with false when the status is anything else.
            return new OperationResultData(resultCode, isSuccess);
        }
    }

    /**
     * Performs the borrow operation.
     * 
     * @return OperationResponse
     * @throws IOException
     *             Thrown if issue occurs pulling data over network
     */
    @Override
    public Object execute() throws Exception {
        // Returns null when prepare was skipped or no borrow connection exists; otherwise an
        // OperationResponse.
        return performBorrow();
    }

}
