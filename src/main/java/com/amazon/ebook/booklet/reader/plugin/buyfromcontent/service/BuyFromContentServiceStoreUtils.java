/*
 * Runs a two-step store purchase over HTTP for one ASIN: requestBuy first GETs the offers document
 * and picks the first personalized action whose actionType is Buy. It then POSTs that action's
 * csrf token to the acquisition endpoint named by the action's id, and returns the first state of
 * the reply. Both requests get their host by reading the registered marketplace and looking up
 * url.website.<marketplace> in dynamic config, and both open connections through
 * KindleConnectionService with cookie, user-agent, client-id and Accept headers. The static
 * sessionId is shared state: sendGet captures it from a Set-Cookie reply and only the later POST
 * sends it back, so the offers call has to come first. Missing framework services throw
 * IllegalStateException, while no network, no endpoint or an absent resources or states list
 * yields null.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.identity.VersionInfo;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.restricted.identity.VersionManager;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.DeviceAuthenticationService;
import com.amazon.kindle.webservices.identity.IdentityService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

/**
 * Stateless static helpers apart from sessionId; the unchecked suppression covers putting values
 * into json-simple's raw-typed JSONObject.
 */
@SuppressWarnings("unchecked")
public class BuyFromContentServiceStoreUtils {
    private static final Log LOG = Log.getLogger("BuyFromContentServiceStoreUtils");
    
    /**
     * The marketplace string is appended to this prefix to form the dynamic config key, so
     * marketplace M is looked up as url.website.M.
     */
    private static final String DC_WEBSITE_KEY_PREFIX = "url.website.";
    private static final String WEBSITE_PLACEHOLDER = "$WEBSITE";
    private static final String ASIN_PLACEHOLDER = "$ASIN";
    private static final String LOCALE_PLACEHOLDER = "$LOCALE";

    // URL creation
    private static final String OFFERS_URL_TEMPLATE = WEBSITE_PLACEHOLDER+"/api/bifrost/offers/v1/"+ASIN_PLACEHOLDER;
    /**
     * The $ASIN slot here is filled with the offer's actionId rather than the book ASIN, and
     * $LOCALE with the default locale's toString form, such as en_US.
     */
    private static final String ACQUISITION_URL_TEMPLATE = WEBSITE_PLACEHOLDER+"/api/bifrost/acquisitions/v1/actions/"+ASIN_PLACEHOLDER+"?language="+LOCALE_PLACEHOLDER;

    // JSON parsing constants
    private static final String STATES_KEY = "states";
    /**
     * Both parseBuyResponse and findBuyAction read only element 0 of each array, so later
     * resources or states are ignored.
     */
    private static final int FIRST_INDEX = 0;
    private static final String RESOURCES_KEY = "resources";
    private static final String PERSONALIZED_ACTION_OUTPUT_KEY = "personalizedActionOutput";
    private static final String AVAILABILITY_KEY = "availability";
    private static final String PERSONALIZED_ACTIONS_KEY = "personalizedActions";
    private static final String ACTION_TYPE_KEY = "actionType";
    private static final String BUY_ACTION_TYPE = "Buy";
    /**
     * Same index as FIRST_INDEX; findBuyAction uses this one for the resources array.
     */
    private static final int DEFAULT_INDEX = 0;


    // constants for headers
    private static final String APP_ID = "KINDLEAPP:com.torvolor.booklet.reader";
    /**
     * Sent on every request built by buildHeaders, GET and POST alike.
     */
    private static final String CLIENT_ID_HEADER = "x-client-id";
    private static final String CLIENT_ID_VALUE = "eink-nis-sample";
    private static final String ACCEPT_HEADER = "Accept";
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static final String SESSION_ID_HEADER = "session-id";
    /**
     * Prepended to the IdentityService access token to make it one cookie segment in the Cookie
     * header.
     */
    private static final String ACCESS_TOKEN_PREFIX = "x-access-token=";
    private static final String COOKIE_HEADER = "Cookie";
    private static final String CONTENT_TYPE_HEADER = "Content-Type";
    /**
     * Ends every cookie segment built in buildHeaders and is also the split point when reading
     * Set-Cookie values in sendGet.
     */
    private static final String SEPARATOR = ";";
    private static final String EQUALS = "=";

    // constants for the request json payload
    private static final String CSRF_KEY = "csrf";

    // parsing from the response
    private static final String SET_COOKIE_HEADER = "Set-Cookie";
    
    private static final String CSRF_TOKEN_KEY = "csrfToken";
    private static final String ACTION_ID = "actionId";

    /**
     * Written by sendGet from the offers reply and read by buildHeaders for the POST; it is
     * static, so the last captured value is kept across calls and shared by all callers.
     */
    private static String sessionId = null;

    private static final String EMPTY_STRING = "";
    
    /**
     *  Looks up the Buy action for the ASIN in the offers response, posts the acquisition request to
     *   /api/bifrost/acquisitions/v1/actions/' <actionId> '?language=' <$LOCALE>'
     *  and returns the first state of the buy response.
     */
    public static JSONObject requestBuy(String asin) throws Exception {

        // A null offers response, from no network or no endpoint, makes findBuyAction return null,
        // which ends the purchase here with a null result.
        String offerResponse = fetchOffers(asin);
        JSONObject availableAction = findBuyAction(offerResponse);
        if(availableAction == null) {
            if(Log.isDebugEnabled()) {
                LOG.debug("Action object is null. Returning null response");
            }
            return null;
        }
        
        // Either value may be absent in the action; a missing csrfToken is still put into the
        // payload as a JSON null.
        String csrfToken = (String) availableAction.get(CSRF_TOKEN_KEY);
        String actionId = (String) availableAction.get(ACTION_ID);

        if(Log.isDebugEnabled()) {
            LOG.debug("Bifrost offer response csrfToken present : " + (csrfToken != null) + "  actionId : " + actionId);
        } 

        //Build buy payload
        JSONObject payloadJson = new JSONObject();
        // The body ends up as a single-key object, for example {"csrf":"T"} for token T.
        payloadJson.put(CSRF_KEY, csrfToken);
        //Send buy request
        String buyResponse = postBuy(asin, payloadJson.toString(), actionId);

        // A null from postBuy passes through to parseBuyResponse, which turns it into a null
        // result.
        return parseBuyResponse(buyResponse);

    }

    /**
     * Returns the marketplace from the device registration; a missing service or a null
     * marketplace throws IllegalStateException instead of falling back to a default.
     */
    private static String getMarketplace2() throws Exception {
        AmazonRegistrationService ars = Framework.getService(AmazonRegistrationService.class);
        if (ars == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "AmazonRegistrationService" }, null);
            throw new IllegalStateException("AmazonRegistrationService not loaded, unable to retrieve ARS");
        }

        String marketPlaceString = ars.getRegistrationInfo().getMarketplace();

        if(marketPlaceString == null){
            LOG.error("Marketplace Service is null, returning default Marketplace");
            throw new IllegalStateException("Marketplace Service is null, unable to retrieve market place");
        }

        return marketPlaceString;
    }
    
    /**
     * Returns the raw offers JSON, or null when there is no network or no configured endpoint; an
     * empty body is logged but still returned.
     */
    private static String fetchOffers(String asin) throws Exception {
        if (!CommunicationUtils2.isNetworkAvailable(true, true)) {
            if(Log.isDebugEnabled()) {
                LOG.debug("Cannot perform bifrost offers request as network not available");
            }
            return null;
        }

        String targetURL = OFFERS_URL_TEMPLATE;

        // Get the marketplace endpoint from dynamic config
        String marketplace = getMarketplace2();
        // The endpoint replaces $WEBSITE verbatim, so the config value must already include the
        // scheme and host with no trailing slash before /api.
        String dcKey = DC_WEBSITE_KEY_PREFIX+marketplace;
        String endpoint = getDynamicConfigValue(dcKey);
        if ( StringUtil.isEmpty(endpoint) ) {
            LOG.error("Endpoint null while creating bifrost url");
            return null;
        }

        // construct the url
        targetURL = StringUtils.replace(targetURL, WEBSITE_PLACEHOLDER, endpoint);
        targetURL = StringUtils.replace(targetURL, ASIN_PLACEHOLDER, asin);

        // true means the offers GET does not send a stored session-id; instead it captures a new
        // one from the reply.
        String stringResponse = sendGet(targetURL, true);
        if (StringUtil.isEmpty(stringResponse)) {
            LOG.error("Invalid offers response");
        }
        
        if(Log.isDebugEnabled()) {
            LOG.debug("Bifrost offer response " + stringResponse);
        }

        return stringResponse;
    }

    /**
     * Builds the acquisition URL from the action id and default locale and POSTs the JSON payload;
     * it returns null on no network or no endpoint.
     */
    private static String postBuy(String asin, String payload, String actionId) throws Exception {
        if (!CommunicationUtils2.isNetworkAvailable(true, true)) {
            if(Log.isDebugEnabled()) {
                LOG.debug("Cannot perform bifrost offers request as network not available");
            }
            return null;
        }

        String targetURL = ACQUISITION_URL_TEMPLATE;

        // Get the marketplace endpoint from dynamic config
        String marketplace = getMarketplace2();
        String dcKey = DC_WEBSITE_KEY_PREFIX+marketplace;
        String endpoint = getDynamicConfigValue(dcKey);
        if ( StringUtil.isEmpty(endpoint) ) {
            LOG.error("Endpoint null while creating bifrost url");
            return null;
        }

        // construct the url
        targetURL = StringUtils.replace(targetURL, WEBSITE_PLACEHOLDER, endpoint);
        // The actionId goes where the template says $ASIN; the asin argument is not part of this
        // URL.
        targetURL = StringUtils.replace(targetURL, ASIN_PLACEHOLDER, actionId);
        targetURL = StringUtils.replace(targetURL, LOCALE_PLACEHOLDER, Locale.getDefault().toString());

        String stringResponse = sendPost(targetURL, payload);
        if (StringUtil.isEmpty(stringResponse)) {
            LOG.error("Invalid offers response");
        }

        if(Log.isDebugEnabled()) {
            LOG.debug("Biforst buy response " + stringResponse);
        }

        return stringResponse;
    }

    /**
     * Throws IllegalStateException when SystemServices or its DynamicConfigService is absent; a
     * missing key is returned as whatever the config service gives, and callers treat empty as no
     * endpoint.
     */
    private static String getDynamicConfigValue(String dcKey) throws Exception {
        SystemServices services = Framework.getService(SystemServices.class);
        if (services == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "SystemServices" }, null);
            throw new IllegalStateException("SystemServices not loaded, unable to search store");
        }

        DynamicConfigService dynamicConfigService = services.getDynamicConfigService();
        if (dynamicConfigService == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "DynamicConfigService" }, null);
            throw new IllegalStateException("DynamicConfigService not loaded, unable to search store");
        }

        return dynamicConfigService.getDynamicConfigValue(dcKey);
    }
    
    /**
     * Performs the GET with headers from buildHeaders, then scans every Set-Cookie header for a
     * session-id cookie and stores its value in the static sessionId.
     */
    private static String sendGet(String url, boolean withSessionId) throws Exception {
        Map<String, String> headerMap = buildHeaders(withSessionId);

        if(Log.isDebugEnabled()) {
            LOG.debug("Bifrost  offer url " + url);
            LOG.debug("Bifrost  offer headerMap " + headerMap.keySet());
        }
        // openConnection adds only the app id header; the request headers are applied to the
        // returned connection on the next step, before the input stream opens the request.
        URLConnection cxn = openConnection(new URL(url));
        if (cxn == null) {
            LOG.error("Invalid URLConnection");
            throw new IllegalStateException("URL connection failed..");
        }
        HTTPUtil.setHeaders(cxn, headerMap);

        String responseBody = HTTPUtil.readResponse(cxn.getInputStream());

        if(Log.isDebugEnabled()) {
            LOG.debug("Bifrost offer response  " + responseBody);
            LOG.debug("Bifrost offer response header  cxn  " + cxn.getHeaderFields().keySet());
        }
        
        //check for 'session-id' cookie
        for(String headerKey : cxn.getHeaderFields().keySet()) {
            if (SET_COOKIE_HEADER.equalsIgnoreCase(headerKey)) {
                List<String> cookieList = cxn.getHeaderFields().get(headerKey);
                for (String cookie : cookieList) {
                    // Only the part before the first ';' is inspected, so "session-id=123-456;
                    // path=/" gives "session-id=123-456", which splits on '=' into the name and
                    // the stored value "123-456".
                    String[] cookieSegments = cookie.split(SEPARATOR);
                    String sessionCookie = cookieSegments[0];
                    String[] sessionInfo = sessionCookie.split(EQUALS);
                    if(SESSION_ID_HEADER.equalsIgnoreCase(sessionInfo[0])) {
                        sessionId = sessionInfo[1];
                        // This break leaves only the inner cookie loop; any later Set-Cookie
                        // header key is still scanned and can overwrite sessionId.
                        break;
                    }
                }
            }
        }

        return responseBody;
    }

    private static String sendPost(String url, String payload) throws Exception {

        // false makes buildHeaders add the session-id cookie captured by the earlier GET, when one
        // exists.
        Map<String, String> headerMap = buildHeaders(false);
        headerMap.put(CONTENT_TYPE_HEADER,JSON_CONTENT_TYPE);
        
        if(Log.isDebugEnabled()) {
            LOG.debug("Bifrost buy url " + url);
            LOG.debug("Bifrost buy headerMap " + headerMap.keySet());
            LOG.debug("Bifrost  buy requestBody " + payload);
            LOG.debug("Bifrost buy headerMap " + headerMap.keySet());
        }
        URLConnection cxn = openConnection(new URL(url));

        // HTTPUtil.post writes the payload with the headers and returns the response body as a
        // string.
        return HTTPUtil.post(cxn, payload, HTTPUtil.ContentEncoding.DEFAULT, headerMap);
    }

    /**
     * Assembles the Cookie, user-agent, x-client-id and Accept headers from the authentication,
     * identity and version services, throwing IllegalStateException when any of the three is
     * missing.
     */
    private static Map<String, String> buildHeaders(boolean withSessionId) throws Exception {
        DeviceAuthenticationService dcs = Framework.getService(DeviceAuthenticationService.class);
        if (dcs == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "DeviceAuthenticationService" }, null);
            throw new IllegalStateException("DeviceAuthenticationService not loaded, unable to connect store");
        }

        IdentityService is = Framework.getService(IdentityService.class);
        if (is == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "IdentityService" }, null);
            throw new IllegalStateException("IdentityService not loaded, unable to connect store");
        }

        VersionManager vm = (VersionManager) Framework.getService(VersionInfo.class);
        if (vm == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "VersionManager" }, null);
            throw new IllegalStateException("VersionManager not loaded, unable to connect store");
        }

        Map<String, String> headerMap = new HashMap<String, String>();

        String cookieStr = EMPTY_STRING;
        // The session cookie is added only when withSessionId is false, so the GET sends none and
        // the POST sends the one the GET stored.
        if (!withSessionId) {
            if(sessionId != null) {
                cookieStr += (SESSION_ID_HEADER + EQUALS + sessionId + SEPARATOR);
            }
        }
        
        // Each present value becomes a segment ending in ';', for example session "s", auth cookie
        // "a=1" and token "t" give "session-id=s;a=1;x-access-token=t;".
        if (dcs.getAuthenticationCookie() != null) {
            cookieStr += (dcs.getAuthenticationCookie() + SEPARATOR);
        }

        if (is.getAccessToken() != null) {
            try {
                // A CommunicationException thrown while reading the token here is turned into
                // IllegalStateException, so header building fails instead of sending a request
                // without it.
                cookieStr += (ACCESS_TOKEN_PREFIX+  is.getAccessToken() + SEPARATOR);
            } catch (CommunicationException e) {
                LOG.error("Communication exception while getting the access token from IdentityService");
                throw new IllegalStateException("Headers not loaded, unable to connect store");
            }
        }
        // The Cookie header is always set, even as an empty string when no segment applies.
        headerMap.put(COOKIE_HEADER, cookieStr);
        headerMap.put("user-agent", vm.getUserAgent());
        headerMap.put(CLIENT_ID_HEADER, CLIENT_ID_VALUE);
        headerMap.put(ACCEPT_HEADER, JSON_CONTENT_TYPE);

        if(Log.isDebugEnabled()) {
            LOG.debug("Bifrost store header: " + headerMap.keySet());
        }

        return headerMap;

    }

    /**
     * Opens the connection through KindleConnectionService, passing the fixed app id header; it
     * throws IllegalStateException when that service is absent.
     */
    private static URLConnection openConnection(URL url) throws Exception {
        KindleConnectionService connService = Framework.getService(KindleConnectionService.class);
        if (connService == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] {"KindleConnectionService"}, null);
            throw new IllegalStateException("KindleConnectionService not loaded.");
        }
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("x-kn-appID",APP_ID);

        return connService.openConnection(url, headers);
    }

    /**
     * Returns the first state of the first resource in the buy response, or null.
     */
    private static JSONObject parseBuyResponse(String buyResponse) {
        if(buyResponse == null) {
            LOG.error("buyResponse is null. returning null response");
            return null;
        }

        JSONObject responseJson = null;
        try {
            // A malformed body is logged and turned into null; a valid body that is not a JSON
            // object would fail on the cast instead.
            responseJson = (JSONObject) JSONValue.parseWithException(buyResponse);
        } catch (ParseException e) {
            LOG.error("Unable to parse Json response. returning null response");
            return null;
        }

        JSONArray resourceArray = (JSONArray) responseJson.get(RESOURCES_KEY);
        if(resourceArray == null) {
            LOG.error("resources cannot be null, hence not parsing");
            return null;
        }

        // An empty resources array makes this get throw IndexOutOfBoundsException, since JSONArray
        // is a list; only a null element yields the logged null path.
        JSONObject resourceObj = (JSONObject) resourceArray.get(FIRST_INDEX);
        if(resourceObj == null) {
            LOG.error("resource is null, hence not parsing");
            return null;
        }

        JSONArray stateArray = (JSONArray) resourceObj.get(STATES_KEY);
        if(stateArray == null) {
            LOG.error("stateArray is null, hence not parsing");
            return null;
        }

        // Like the resources step, an empty states array throws here instead of returning null.
        return (JSONObject) stateArray.get(FIRST_INDEX);
    }

    /**
     * Returns the first personalized action of type Buy from the offers response, or null.
     */
    private static JSONObject findBuyAction(String offerResponse) {

        // Null here means fetchOffers skipped or failed the request.
        if(offerResponse == null){
            return null;
        }

        JSONObject responseJson = null;
        try {
            responseJson = (JSONObject) JSONValue.parseWithException(offerResponse);
        } catch (ParseException e) {
            LOG.error("Unable to parse Json response to get action. returning null response");
            return null;
        }


        JSONArray resourceArray =  (JSONArray) responseJson.get(RESOURCES_KEY);
        if(resourceArray == null) {
            LOG.error("resources cannot be null, hence not parsing");
            return null;
        }

        JSONObject resourceObj = (JSONObject) resourceArray.get(DEFAULT_INDEX);
        if(resourceObj == null) {
            LOG.error("resource cannot be null hence returning null response");
            return null;
        }

        // A first resource without personalizedActionOutput falls through to the final null, as
        // does a missing personalizedActions list.
        if(resourceObj.containsKey(PERSONALIZED_ACTION_OUTPUT_KEY)) {
            JSONObject actionOutputObj = (JSONObject) resourceObj.get(PERSONALIZED_ACTION_OUTPUT_KEY);
            if(actionOutputObj == null) {
                LOG.error("personalizedActionOutput cannot be null, hence returning null response");
                return null;
            }

            // Availability is only logged in debug mode; it does not affect which action is
            // chosen.
            if (actionOutputObj.get(AVAILABILITY_KEY) != null) {
                String availability = actionOutputObj.get(AVAILABILITY_KEY).toString();
                if(Log.isDebugEnabled()) {
                    LOG.debug("Offers Response : "+ AVAILABILITY_KEY +" = " +availability);
                }
            }

            JSONArray actionsArr = (JSONArray) actionOutputObj.get(PERSONALIZED_ACTIONS_KEY);
            if (actionsArr != null) {
                // Scans actions in array order and returns the first whose actionType equals Buy
                // ignoring case, so "buy" or "BUY" also match and later Buy actions are ignored.
                for ( int i = 0; i < actionsArr.size(); i++ ) {
                    JSONObject actionObj = (JSONObject) actionsArr.get(i);
                    if ( actionObj.get(ACTION_TYPE_KEY) != null ) {
                        String actionType = actionObj.get(ACTION_TYPE_KEY).toString();
                        if ( BUY_ACTION_TYPE.equalsIgnoreCase(actionType) ) {
                            return actionObj;
                        }
                    }
                }
            }
        }
        return null;
    }
}
