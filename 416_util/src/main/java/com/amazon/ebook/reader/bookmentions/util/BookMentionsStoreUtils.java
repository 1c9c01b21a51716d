/*
 * Builds and sends the book-mentions store requests: fetching offers for a book, sending a sample,
 * and adding or removing a wish-list item. It also shows the result dialogs and checks store
 * policy. Each request URL starts from a template or a dynamic-config value, with placeholders
 * filled by the marketplace website endpoint, the book key and other values. fetchResponse then
 * adds headers from buildHeaders, opens the connection through the connection service and reads
 * the body. It also saves session-id and ubid cookies from Set-Cookie headers in static fields,
 * which later offers requests send back. Most failures become false or null plus a log entry, and
 * in several cases a metrics call.
 */
package com.amazon.ebook.reader.bookmentions.util;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.reader.bookmentions.metrics.BookMentionsMetrics;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.device.SystemAlert;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.identity.VersionInfo;
import com.amazon.kindle.restricted.identity.VersionManager;
import com.amazon.kindle.restricted.identity.impl.DeviceTypeNotAvailableException;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.DeviceAuthenticationService;
import com.amazon.kindle.util.VoltronObject;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;
import com.amazon.kindle.webservices.identity.IdentityService;

import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

/**
 * Util class for Store related interactions
 */
public class BookMentionsStoreUtils {
    
    private static final Log LOG = Log.vd("BookMentionsStoreUtils");
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.reader.bookmentions.ui.resources.BookMentionsDialogResources";
    
    // Config related keys and placeholders
    public static final String DC_WEBSITE_KEY_PREFIX = "url.website.";
    /**
     * Placeholders are replaced in URL templates. The offers template is built here; the sample
     * and wish-list templates come from dynamic config.
     */
    public static final String WEBSITE_PLACEHOLDER = "$WEBSITE";
    public static final String ASIN_PLACEHOLDER = "$ASIN_ID";
    public static final String REF_ID_PLACEHOLDER = "$REF_ID";
    public static final String DEVICE_TYPE_PLACEHOLDER = "$DEVICETYPE";
    /**
     * Filled in getBookMentionsOffers: with endpoint E and key K, the URL is
     * E/api/bifrost/offers/v1/K.
     */
    private static final String BIFROST_OFFERS_URL_TEMPLATE = WEBSITE_PLACEHOLDER + "/api/bifrost/offers/v1/" + ASIN_PLACEHOLDER;
    
    // Get Offers request related config keys/placeholders
    public static final String ASIN_PARAM = "ASIN";
    public static final String SOURCE_KEY = "source";

    // Send Sample Item related DC keys and other param values
    private static final String SEND_SAMPLE_URL_KEY = "url.send.sample";
    /**
     * Send-sample success means a top-level result equal to success. Wish-list success is read as
     * model block, then operation, then status equal to SUCCESSFUL.
     */
    private static final String SUCCESS_RESULT = "success";
    public static final String RESULT_KEY = "result";
    private static final String OPERATION_KEY = "operation";
    private static final String STATUS_KEY = "status";
    private static final String SUCCESSFUL_STATUS = "SUCCESSFUL";

    // Wish List related DC keys and other param values
    public static final String BOOKLET_READER_PACKAGE = "com.torvolor.booklet.reader";
    /**
     * Sent as $REF_ID in sample and wish-list URLs.
     */
    public static final String BOOK_MENTIONS_REF = "BookMentions";
    private static final String WISHLIST_DELETE_URL_KEY = "url.wishlist.delete";
    private static final String WISHLIST_ADD_URL_KEY = "url.wishlist.add";
    public static final String WISHLIST_ID_PLACEHOLDER = "$WISHLIST_ID";
    public static final String ITEM_ID_PLACEHOLDER = "$ITEM_ID";
    // List of marketplaces in which wish list action is supported
    private static final String WISHLIST_MARKETPLACE_KEY = "wishlist.supported.marketplace";
    private static final char LIST_SEPARATOR = ',';

    // Default DC Marketplace
    private static final String DEFAULT_MARKETPLACE_ID = "ATVPDKIKX0DER";
    
    // Header constants
    private static final String APP_ID_HEADER_VALUE = "KINDLEAPP:" + BOOKLET_READER_PACKAGE;
    public static final String COOKIE_HEADER = "Cookie";
    /**
     * MessageFormat pattern for the Cookie header. buildHeaders fills {0} and {1} from the
     * authentication and identity services and appends the result after any session cookies.
     */
    public static final String COOKIE_FORMAT = "{0};x-access-token={1}";
    private static final String SET_COOKIE_HEADER = "Set-Cookie";
    private static final String SESSION_ID_COOKIE = "session-id";
    private static final String UBID_COOKIE = "ubid";
    private static final String SEPARATOR = ";";
    private static final String EQUALS = "=";
    private static final String EMPTY_STRING = "";
    
    // Constants for "voltron-client-id" header key
    private static final String VOLTRON_CLIENT_ID_HEADER = "voltron-client-id";
    private static final String BOOK_MENTIONS_CLIENT_ID = "book-mentions";
    
    // Constants for "accept-encoding" and "accept" headers
    private static final String CLIENT_ID_HEADER = "x-client-id";
    private static final String BOOK_MENTIONS_CLIENT_VALUE = "book-mentions";
    private static final String ACCEPT_HEADER = "Accept";
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static final String ACCEPT_ENCODING_HEADER = "accept-encoding";
    private static final String IDENTITY_ENCODING = "identity";
    
    /**
     * Shared across all calls: fetchResponse writes them from any store response, and buildHeaders
     * reads them only when session info is requested. Both start null, so an offers request made
     * before any store reply has set them sends no session or ubid part.
     */
    private static String sessionIdCookie = null;
    private static String ubidCookie = null;

    private BookMentionsStoreUtils() {
        //NO-OP
    }
    
    /**
     * Get Marketplace DC id
     * 
     * @return Marketplace id
     */
    private static String getMarketplaceId() {
        Marketplace marketplace = Framework.getService(Marketplace.class);
        if (marketplace == null) {
            if (Log.bhD()) {
                LOG.debug("Marketplace Service is null, returning default Marketplace " + DEFAULT_MARKETPLACE_ID);
            }
            BookMentionsMetrics.aRw();
            return DEFAULT_MARKETPLACE_ID;
        }
        return marketplace.Js("marketplace.obfuscated.id");
    }
    
    /**
     * Makes a call to the store asking for the corresponding offers and sample if available.
     *
     * @param cdeKey
     * @return Json response
     * @throws Exception
     */
    public static String getBookMentionsOffers(final String cdeKey) throws Exception {
        // Being offline is not counted as an error here: null is returned without a metric, unlike
        // the missing-endpoint case.
        boolean networkAvailable = CommunicationUtils2.v(true, true);
        if(!networkAvailable) {
            if (Log.bhD()) {
                LOG.debug("Cannot perform book mention offers request as network not available");
            }
            return null;
        }
        
        String bifrostUrl = BIFROST_OFFERS_URL_TEMPLATE;
        
        // The config key is url.website. plus the marketplace id. Exceptions from the lookup
        // propagate to the caller.
        String dcEndpoint = getDynamicConfigValue(DC_WEBSITE_KEY_PREFIX + getMarketplaceId());
        // When qR flags the endpoint, no request is made. An error is logged, a metric is recorded
        // under BookMentionsOffersResponse and null is returned.
        if (StringUtil.qR(dcEndpoint)) {
            LOG.error("Endpoint null while creating bifrost url");
            BookMentionsMetrics.dj(cdeKey, "BookMentionsOffersResponse");
            return null;
        }
        
        bifrostUrl = StringUtils.au(bifrostUrl, WEBSITE_PLACEHOLDER, dcEndpoint);
        bifrostUrl = StringUtils.au(bifrostUrl, ASIN_PLACEHOLDER, cdeKey);
        
        // Only the offers request passes true, so only it sends the stored session and ubid
        // cookies and the JSON accept headers.
        String response = fetchResponse(bifrostUrl, true);
        // A failed check is only logged and counted. The response is still returned unchanged, so
        // callers must handle whatever the body was, including null.
        if (StringUtil.qR(response)) {
            LOG.error("Invalid offers response");
            BookMentionsMetrics.dk(cdeKey, "BookMentionsOffersResponse");
        }
        
        return response;
    }

    /**
     * Build Amazon store headers
     *
     * @return headers to fetch data from
     * @throws Exception
     */
    private static Map buildHeaders(final boolean addSessionInfo) throws Exception {
        // get must have services and headers
        DeviceAuthenticationService deviceAuthService = Framework.getService(DeviceAuthenticationService.class);
        // A missing required service is fatal: the RuntimeException escapes through fetchResponse
        // to the caller.
        if (deviceAuthService == null ) {
            LOG.a(Log.uh, new String[]{"DeviceAuthenticationService"}, null);
            throw new RuntimeException("DeviceAuthenticationService not loaded, unable to connect store");
        }

        IdentityService identityService = Framework.getService(IdentityService.class);
        if (identityService == null ) {
            LOG.a(Log.uh, new String[]{"IdentityService"}, null);
            throw new RuntimeException("IdentityService not loaded, unable to connect store");
        }

        // The VersionInfo service is cast to VersionManager to reach getUserAgent; a service of
        // another type would throw ClassCastException here.
        VersionManager vm = (VersionManager)Framework.getService(VersionInfo.class);
        if (vm == null) {
            LOG.a(Log.uh, new String[]{"VersionManager"}, null);
            throw new RuntimeException("VersionManager not loaded, unable to connect store");
        }

        Map headers = new HashMap();
        try {
            String cookieValue = EMPTY_STRING;

            // Add user agent header
            headers.put("user-agent", vm.getUserAgent());

             // Example: with sessionIdCookie s1 and ubidCookie u=2; the Cookie header becomes
             // session-id=s1;u=2; followed by the formatted token part. Without session info it is
             // only the token part.
             if (addSessionInfo) {
                if (sessionIdCookie != null) {
                    cookieValue += SESSION_ID_COOKIE + EQUALS + sessionIdCookie + SEPARATOR;
                }

                if (ubidCookie != null) {
                    cookieValue += ubidCookie;
                }

                // Session requests identify themselves through x-client-id and ask for JSON with
                // identity encoding. Other requests send voltron-client-id instead.
                headers.put(CLIENT_ID_HEADER, BOOK_MENTIONS_CLIENT_ID);
                headers.put(ACCEPT_HEADER, JSON_CONTENT_TYPE);
                headers.put(ACCEPT_ENCODING_HEADER, IDENTITY_ENCODING);

             } else {
                 headers.put(VOLTRON_CLIENT_ID_HEADER, BOOK_MENTIONS_CLIENT_ID);
             }

             // Add cookie to headers
             headers.put(COOKIE_HEADER, cookieValue + MessageFormat.format(COOKIE_FORMAT,
                     new Object[]{deviceAuthService.dhN(), identityService.cuD()}));

        } catch (Exception e) {
            // Any failure while assembling the headers, including from the user-agent or token
            // calls, is rethrown as this RuntimeException.
            throw new RuntimeException("Headers not loaded, unable to connect store");
        }
        if (Log.bhD()) {
            // Only header names are logged, the values carry credentials
            LOG.debug("store header: " + headers.keySet());
        }

        return headers;
    }

    /**
     * Fetch response from store API
     *
     * @param stringURL
     * @return response
     * @throws Exception
     */
    
    private static String fetchResponse(final String stringURL, final boolean addSessionInfo) throws Exception {
        // Headers are built before the connection is opened, so a missing auth, identity or
        // version service fails the request before any connection is attempted.
        Map headers = buildHeaders(addSessionInfo);
        
        final URL url = new URL(stringURL);
        
        // A null connection becomes an exception, so callers get either a body or a thrown error.
        URLConnection cxn = openConnection(url);
        if (cxn == null) {
            LOG.error("Invalid URLConnection");
            throw new RuntimeException("URL connection failed..");
        }
        
        HTTPUtil.b(cxn, headers);

        // Exceptions from reading the body propagate to the caller.
        String response = HTTPUtil.e(cxn.getInputStream());
        
        if (Log.bhD()) {
            LOG.debug("Response: " + " " + response);
            LOG.debug("Response header cxn: " + " " + cxn.getHeaderFields().keySet());
        }

        //Store session cookie and the ubid cookie

        final Map<String, List<String>> headersMap = cxn.getHeaderFields();
        // Only the first header key that matches Set-Cookie case-insensitively is scanned, and
        // then the loop breaks. From each cookie the first name=value segment is used. Example:
        // session-id=abc; Path=/ stores abc. A name containing ubid, such as my-ubid=xyz, stores
        // my-ubid=xyz; ready to send.
        for (String header : headersMap.keySet()) {
            if (SET_COOKIE_HEADER.equalsIgnoreCase(header)) {
                for(String cookie : headersMap.get(header)) {
                    if (cookie != null) {
                        String[] cookieStringSplit = cookie.split(SEPARATOR);
                        if(cookieStringSplit[0] != null) {
                            String[] cookieParts = cookieStringSplit[0].split(EQUALS);
                            // A segment without an = splits into a single part and is skipped,
                            // leaving earlier stored values in place.
                            if(cookieParts[0] != null && cookieParts.length > 1) {
                                if(SESSION_ID_COOKIE.equalsIgnoreCase(cookieParts[0])) {
                                    sessionIdCookie = cookieParts[1];
                                } else if(cookieParts[0].toLowerCase(Locale.US).contains(UBID_COOKIE)) {
                                    ubidCookie = cookieParts[0] + EQUALS + cookieParts[1] + SEPARATOR;
                                }
                            }
                        }
                    }
                }
                break;
            }
        }

        return response;
    }
    
    /**
     * Opens a connection to the given url through the KindleConnectionService.
     */
    private static URLConnection openConnection(final URL url) throws Exception{
        
        final KindleConnectionService kindleConnectionService = Framework.getService(KindleConnectionService.class);
        if (kindleConnectionService == null) {
            LOG.a(Log.uh, new String[]{"KindleConnectionService"}, null);
            throw new RuntimeException("KindleConnectionService not loaded.");
        }
        // Every connection carries x-kn-appID KINDLEAPP:com.torvolor.booklet.reader. These are
        // separate from the request headers that fetchResponse adds afterwards.
        Map headers = new HashMap();
        headers.put("x-kn-appID", APP_ID_HEADER_VALUE);
        
        return kindleConnectionService.b(url, headers);
    }
    
    /**
     * Fetches the value for a key from DC
     * 
     * @param key
     * @return Value of the mapping from DC
     * @throws Exception
     */
    private static String getDynamicConfigValue(final String key) throws Exception {
        // Throws when either the system services or the dynamic-config service is missing.
        // isWishListSupported and updateWishList catch this; getBookMentionsOffers and sendSample
        // let it propagate.
        SystemServices systemServices = Framework.getService(SystemServices.class);
        if (systemServices == null) {
            LOG.a(Log.uh, new String[]{"SystemServices"}, null);
            throw new RuntimeException("SystemServices not loaded, unable to search store");
        }

        DynamicConfigService dynamicConfigService = systemServices.getDynamicConfigService();
        if (dynamicConfigService == null) {
            LOG.a(Log.uh, new String[]{"DynamicConfigService"}, null);
            throw new RuntimeException("DynamicConfigService not loaded, unable to search store");
        }

        return dynamicConfigService.getDynamicConfigValue(key);
    }
    
    /**
     * Sends a sample of the current book mentions item in user's current
     * marketplace
     * 
     * @param cdeKey
     * @return True: If the sending of the sample was successful
     * @throws Exception
     */
    public static boolean sendSample(final String cdeKey) throws Exception {
        // Network is checked before the key, so offline returns false even for a key that qR
        // rejects; with network, such a key throws.
        boolean networkAvailable = CommunicationUtils2.v(true, true);
        if (!networkAvailable) {
            LOG.error("Action cannot be performed as network not available");
            return false;
        }
        if (StringUtil.qR(cdeKey)) {
            throw new IllegalArgumentException("ASIN cannot be null!");
        }

        // Build the send sample url
        String sendSampleServerUrlString = getDynamicConfigValue(SEND_SAMPLE_URL_KEY);
        if (StringUtil.qR(sendSampleServerUrlString)) {
            LOG.error("sendSample server url is null");
            BookMentionsMetrics.di(cdeKey, "BMActionTrySampleAction");
            return false;
        }

        String dcEndpoint = getDynamicConfigValue(DC_WEBSITE_KEY_PREFIX + getMarketplaceId());
        if (StringUtil.qR(dcEndpoint)) {
            LOG.error("endpoint is null");
            BookMentionsMetrics.dj(cdeKey, "BMActionTrySampleAction");
            return false;
        }

        sendSampleServerUrlString = StringUtils.au(sendSampleServerUrlString, WEBSITE_PLACEHOLDER, dcEndpoint);
        sendSampleServerUrlString = StringUtils.au(sendSampleServerUrlString, ASIN_PLACEHOLDER, cdeKey);
        sendSampleServerUrlString = StringUtils.au(sendSampleServerUrlString, REF_ID_PLACEHOLDER, BOOK_MENTIONS_REF);
        
        // Sent without session info, so no stored cookies go out. Any Set-Cookie in the reply
        // still updates them.
        String response = fetchResponse(sendSampleServerUrlString, false);
        if (StringUtils.qR(response)) {
            LOG.error("Empty response returned while sending sample item");
            return false;
        }
        
        Object result = null;
        // Success needs a top-level object whose result is exactly the string success. A missing
        // key or any other value gives false. An unparseable body also records a metric and gives
        // false.
        JSONObject responseJSONObject = (JSONObject) JSONValue.parse(response);
        if (responseJSONObject != null) {
            result = responseJSONObject.get(RESULT_KEY);
        } else {
            BookMentionsMetrics.dk(cdeKey, "BMActionTrySampleAction");
        }
        
        return SUCCESS_RESULT.equals(result);
    }
    
    /**
     * Checks whether wish list is supported in user's current marketplace
     * 
     * @return True: If the values of the DC key contain user's current
     *         marketplace
     */
    public static boolean isWishListSupported() {
        // Get the supported marketplaces for wish list
        String wishListSupportedMarketplaces = null;
        try {
            wishListSupportedMarketplaces = getDynamicConfigValue(WISHLIST_MARKETPLACE_KEY);
        } catch (Exception e) {
            LOG.error("Failed to get wish list supported marketplaces", e);
            return false;
        }
        
        List<String> supportedMarketplaces = StringUtil.f(wishListSupportedMarketplaces,
                LIST_SEPARATOR);
        // True only when the marketplace id is among the entries StringUtil.f builds from the
        // config value and the comma separator. A failed config lookup has already returned false
        // above.
        if (supportedMarketplaces != null && supportedMarketplaces.contains(getMarketplaceId())) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Checks whether the item is in user's wish list
     * 
     * @return True: If the item is in user's wish list
     */
    public static synchronized boolean isInWishList(final String cdeKey) {
        // The class lock serializes these checks. The answer is whether WishListDBUtil.ry returns
        // non-null for the key; no request is sent here. Returns false when the marketplace is
        // unsupported or qR rejects cdeKey.
        boolean isWishListSupported = isWishListSupported();
        if (isWishListSupported && !StringUtil.qR(cdeKey)) {
            return WishListDBUtil.ry(cdeKey) != null;
        }
        return false;
    }

    /**
     * Makes a server call to:
     * 1. Add the item to user's wish list if it is not in the wish list per last checked state
     * 
     * OR
     * 
     * 2. Delete the item to user's wish list if it is in the wish list per last checked state
     * 
     * @param isAddToWishListAction
     * @param cdeKey
     * @return True: If action (add to wish list or delete from wish list) was successful
     */
    public static boolean updateWishList(final boolean isAddToWishListAction, final String cdeKey) {
        // Unlike sendSample, config lookup and request failures here are caught and turned into
        // false. A key rejected by qR still throws, but only after the network and marketplace
        // checks pass.
        boolean networkAvailable = CommunicationUtils2.v(true, true);
        if(!networkAvailable) {
            LOG.error("Action cannot be performed as network not available");
            return false;
        }
        
        if(!isWishListSupported()) {
            LOG.error("Action cannot be performed as Wish List not supported in marketplace");
            return false;
        }
        
        // Build the wish list url based on the action
        if (StringUtils.qR(cdeKey)) {
            throw new IllegalArgumentException("cdeKey cannot be null!");
        }

        // The action name tags every metric this call records, so add and remove failures are
        // counted separately.
        String actionName;
        if (isAddToWishListAction) {
            actionName = "BMActionAddToWishListAction";
        } else {
            actionName = "BMActionRemoveFromWishListAction";
        }

        String addOrDeleteToWishListServerUrlString = null;
         if (isAddToWishListAction) {
            try {
                addOrDeleteToWishListServerUrlString = getDynamicConfigValue(WISHLIST_ADD_URL_KEY);
            } catch (Exception e) {
                LOG.error("Add to wish list url couldn't be resolved", e);
            }
        } else {
            try {
                addOrDeleteToWishListServerUrlString = getDynamicConfigValue(WISHLIST_DELETE_URL_KEY);
            } catch (Exception e) {
                LOG.error("Remove from wish list url couldn't be resolved", e);
            }
        }
        
        if (StringUtil.qR(addOrDeleteToWishListServerUrlString)) {
            LOG.error("Add/delete to wish list url is null");
            BookMentionsMetrics.di(cdeKey, actionName);
            return false;
        }

        String dcEndpoint = null;
        try {
            dcEndpoint = getDynamicConfigValue(DC_WEBSITE_KEY_PREFIX + getMarketplaceId());
        } catch (Exception e) {
            LOG.error("Website endpoint couldn't be resolved", e);
        }
        if (StringUtil.qR(dcEndpoint)) {
            LOG.error("endpoint is null");
            BookMentionsMetrics.dj(cdeKey, actionName);
            return false;
        }

        addOrDeleteToWishListServerUrlString = StringUtils.au(addOrDeleteToWishListServerUrlString, WEBSITE_PLACEHOLDER, dcEndpoint);
        addOrDeleteToWishListServerUrlString = StringUtils.au(addOrDeleteToWishListServerUrlString, REF_ID_PLACEHOLDER, BOOK_MENTIONS_REF);

        KindleIdentity kindleIdentity = (KindleIdentity) Framework.getService(KindleIdentity.class);
        if (kindleIdentity == null) {
            LOG.error("KindleIdentityService is null");
            return false;
        }

        try {
            // $DEVICETYPE gets the device type. If it is unavailable, the request is abandoned
            // without a metric.
            addOrDeleteToWishListServerUrlString =
                       StringUtils.au(addOrDeleteToWishListServerUrlString, DEVICE_TYPE_PLACEHOLDER,
                       kindleIdentity.getDeviceType());
        } catch (DeviceTypeNotAvailableException e) {
             LOG.error("Could not get device type family");
             return false;
        }

        // Add URLs identify the book by its key. Remove URLs instead need the two values from the
        // stored WishListItemData for that key; without a stored record, the call returns false
        // before any request.
        if (isAddToWishListAction) {
            addOrDeleteToWishListServerUrlString = StringUtils.au(addOrDeleteToWishListServerUrlString,
                    ASIN_PLACEHOLDER, cdeKey);
        } else {
            WishListItemData wishListItemData = WishListDBUtil.ry(cdeKey);
            if (wishListItemData != null) {
                addOrDeleteToWishListServerUrlString = StringUtils.au(addOrDeleteToWishListServerUrlString,
                                                                      WISHLIST_ID_PLACEHOLDER,
                                                                      wishListItemData.aSq());
                addOrDeleteToWishListServerUrlString = StringUtils.au(addOrDeleteToWishListServerUrlString,
                                                                      ITEM_ID_PLACEHOLDER,
                                                                      wishListItemData.aSp());
            } else {
                return false;
            }
        }
        
        String response = null;
        try {
            // A failed request is only logged. The null response then fails the check below,
            // giving false without a metric.
            response = fetchResponse(addOrDeleteToWishListServerUrlString, false);
        } catch (Exception e) {
            LOG.error("Exception occured while Adding/deleting wishlist item", e);
        }
       
        if (StringUtils.qR(response)) {
            LOG.error("Empty response returned while add/removing wishlist item");
            return false;
        }
        
        // json-simple returns null for text it cannot parse; that case skips to the metric call at
        // the end.
        Object responseObject = JSONValue.parse(response);
        if (responseObject != null) {
            try {
                // The response must be a Voltron JSON array, so a JSONObject here throws
                // ClassCastException, which is caught below. Missing model or operation blocks
                // cause a NullPointerException, which is also caught.
                VoltronObject voltronObject = VoltronObject.getInstance((JSONArray) responseObject);
                JSONObject modelBlockJSONObject = voltronObject.getLayoutBlock().getModelBlock();
                JSONObject responseDetailsObject = (JSONObject) modelBlockJSONObject.get(OPERATION_KEY);
                Object status = responseDetailsObject.get(STATUS_KEY);
                // Example: a model block holding operation with status SUCCESSFUL returns true.
                // Any other status, or none, returns false.
                if (SUCCESSFUL_STATUS.equals(status)) {
                   return true;
                } else {
                   return false;
                }
            } catch(IllegalArgumentException e) {
                LOG.error("Missing arguments in response json", e);
                return false;
            } catch(ParseException | ClassCastException e) {
                LOG.error("Response json is not in Voltron format", e);
                BookMentionsMetrics.dl(cdeKey, actionName);
                return false;
            } catch(NullPointerException e) {
                LOG.error("Missing blocks in response json", e);
                return false;
            }
        }
        
        BookMentionsMetrics.dk(cdeKey, actionName);
        return false;
    }

    /**
     * Displays wish list results dialog
     * 
     * @param isAddToWishListAction
     *            : Type of action (Add/Delete)
     */
    public static void showWishListResultDialog(final boolean isAddToWishListAction,
                                                final boolean isSuccess) {
        // Get message, button captions and title from resource bundle
        ResourceBundle resourceBundle = ResourceBundle
                .getBundle(RESOURCE_BUNDLE_NAME);

        // Example: a failed add uses message key add.to.wishlist.failed.message with title key
        // add.to.wishlist.label.
        String captionKey = isAddToWishListAction ? "add.to.wishlist.label"
                : "remove.from.wishlist.label";
        StringBuffer messageKey = new StringBuffer(isAddToWishListAction ? "add.to.wishlist"
                : "remove.from.wishlist");
        messageKey.append(isSuccess ? ".success" : ".failed")
                .append(".message");

        String message = resourceBundle.getString(messageKey.toString());
        String title = resourceBundle.getString(captionKey);

        // Both dialogs use the same button-caption key. A missing key makes ResourceBundle throw
        // MissingResourceException.
        String[] options = resourceBundle
                .getStringArray("action.response.button.label");

        ConfirmationDialog
                .showDialog(BOOKLET_READER_PACKAGE, message, title, options);
    } 
    
    /**
     * Displays try sample item results dialog
     * 
     * @param isSuccess
     *            : Whether sending sample was successful or not
     */
    public static void showTrySampleResultDialog(final boolean isSuccess) {
        // Get message, button captions and title from resource bundle
        ResourceBundle resourceBundle = ResourceBundle
                .getBundle(RESOURCE_BUNDLE_NAME);

        String messageKey = isSuccess ? "try.sample.success.message"
                : "try.sample.failed.message";

        String message = resourceBundle.getString(messageKey);
        String title = resourceBundle.getString("try.sample.label");

        String[] options = resourceBundle.getStringArray("action.response.button.label");

        ConfirmationDialog
                .showDialog(BOOKLET_READER_PACKAGE, message, title, options);
    }
    
    /**
     * Displays a system alert with the given message.
     * 
     * @param message
     */
    public static void showSystemAlert(final String message) {
        SystemAlert systemAlert = (SystemAlert) Framework
                .getService(SystemAlert.class);
        // Without the SystemAlert service, the message is silently dropped.
        if (systemAlert != null) {
            systemAlert.aj(message, true);
        }
    }


    /**
     * Utility method for checking if the Kindle Store is disabled
     * 
     * @return boolean True if the store is disabled, False otherwise
     */
    public static boolean isKindleStoreDisabled() {
        // Any control status other than NO_CONTROLS counts as disabled.
        return DevicePolicyUtils.getControlStatusForAction("isKindleStoreDisabled") != DevicePolicyUtils.ControlStatus.NO_CONTROLS;
    }
}
