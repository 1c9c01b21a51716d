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
import java.util.Map;
import java.util.ResourceBundle;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

/**
 * Provides all the common utility methods required for contacting the
 * Amazon data stores.
 */
public class BookMentionsStoreUtils {
    private static final Log LOG = Log.tm("BookMentionsStoreUtils");

    private static final String DIALOG_RESOURCES_BUNDLE = "com.amazon.ebook.reader.bookmentions.ui.resources.BookMentionsDialogResources";

    // DC relevant keys
    public static final String DC_WEBSITE_KEY_PREFIX = "url.website.";
    /**
     * Literal tokens inside the URL templates, taken from dynamic config or from
     * OFFERS_URL_TEMPLATE.
     */
    public static final String WEBSITE_PLACEHOLDER = "$WEBSITE";
    public static final String ASIN_PLACEHOLDER = "$ASIN_ID";
    public static final String REF_ID_PLACEHOLDER = "$REF_ID";
    public static final String DEVICE_TYPE_PLACEHOLDER = "$DEVICETYPE";

    // bifrost api uri template
    private static final String OFFERS_URL_TEMPLATE = "$WEBSITE/api/bifrost/offers/v1/$ASIN_ID";

    public static final String ASIN_KEY = "ASIN";
    public static final String SOURCE_KEY = "source";

    private static final String SEND_SAMPLE_URL_KEY = "url.send.sample";
    private static final String SUCCESS_RESULT = "success";
    public static final String RESULT_KEY = "result";

    // wish list related constants
    private static final String OPERATION_KEY = "operation";
    private static final String STATUS_KEY = "status";
    private static final String SUCCESSFUL_STATUS = "SUCCESSFUL";
    public static final String READER_APP_ID = "com.torvolor.booklet.reader";
    public static final String BOOK_MENTIONS_REF = "BookMentions";
    private static final String WISHLIST_DELETE_URL_KEY = "url.wishlist.delete";
    private static final String WISHLIST_ADD_URL_KEY = "url.wishlist.add";
    public static final String WISHLIST_ID_PLACEHOLDER = "$WISHLIST_ID";
    public static final String ITEM_ID_PLACEHOLDER = "$ITEM_ID";
    private static final String WISHLIST_MARKETPLACE_KEY = "wishlist.supported.marketplace";
    private static final char LIST_SEPARATOR = ',';
    /**
     * Used only when the Marketplace service can't be obtained. Each fallback is also reported as
     * a metric.
     */
    private static final String DEFAULT_MARKETPLACE_ID = "ATVPDKIKX0DER";

    // Cookie related constants
    private static final String APP_ID_HEADER_VALUE = "KINDLEAPP:" + READER_APP_ID;
    public static final String COOKIE_HEADER = "Cookie";
    /**
     * MessageFormat pattern. {0} and {1} are filled in order from the two values passed in
     * buildStoreHeaders.
     */
    public static final String AUTH_COOKIE_FORMAT = "{0};x-access-token={1}";
    private static final String VOLTRON_CLIENT_ID_HEADER = "voltron-client-id";
    private static final String VOLTRON_BOOK_MENTIONS_CLIENT = "book-mentions";

    // Headers required for a non-voltron call
    private static final String CLIENT_ID_HEADER = "x-client-id";
    private static final String BOOK_MENTIONS_CLIENT = "book-mentions";

    private static final String ACCEPT_HEADER = "Accept";
    private static final String JSON_CONTENT_TYPE = "application/json";

    /**
     * Static utility class; never instantiated.
     */
    private BookMentionsStoreUtils() {

    }

    /**
     * The marketplace id selects the website DC key, "url.website." followed by the id. It also
     * decides whether wish list is supported.
     */
    private static String getMarketplaceId() {
        final Marketplace mpService = Framework.getService(Marketplace.class);
        if (mpService == null) {
            if (Log.baL()) {
                LOG.debug("Marketplace Service is null, returning default Marketplace " + DEFAULT_MARKETPLACE_ID);
            }
            BookMentionsMetrics.reportDefaultMpReturnedError();
            return DEFAULT_MARKETPLACE_ID;
        }

        return mpService.FZ("marketplace.obfuscated.id");
    }

    /**
     * Performs a get on the store and returns the offers response
     * from the store
     * @param asin of the book for which the request needs to be made
     * @return the offers response as a String
     * @throws Exception if for some reason the get request fails
     */
    public static String fetchOffers(final String asin) throws Exception {

        // network check
        if (!CommunicationUtils2.isConnected(true, true)) {
            if (Log.baL()) {
                LOG.debug("Cannot perform book mention offers request as network not available");
            }
            // Returns null rather than throwing when offline, so callers must handle a null
            // response.
            return null;
        }

        String url = OFFERS_URL_TEMPLATE;
        final String endpoint = getDynamicConfigValue(DC_WEBSITE_KEY_PREFIX + getMarketplaceId());

        if (StringUtil.pp(endpoint)) {
            LOG.error("Endpoint null while creating bifrost url");
            BookMentionsMetrics.reportInvalidEndpointError(asin,
                    "BookMentionsOffersResponse");
            return null;
        }

        url = StringUtils.replaceAll(url, WEBSITE_PLACEHOLDER, endpoint);
        url = StringUtils.replaceAll(url, ASIN_PLACEHOLDER, asin);

        // true selects x-client-id and Accept: application/json in place of the voltron client
        // header.
        final String response = fetchStoreResponse(url, true);
        // An empty response is reported as a metric but still returned to the caller unchanged.
        if (StringUtil.pp(response)) {
            LOG.error("Invalid offers response");
            BookMentionsMetrics.reportInvalidResponseError(asin,
                    "BookMentionsOffersResponse");
        }

        return response;
    }

    /**
     * Convenient method to build the headers map. Clients can differentiate if they want
     * to use standard headers or voltron headers by specifying the corresponding flag.
     * Rest all the headers (like cookie or user agent or access tokens) will be populated
     * by this method itself and is required for all calls irrespective of the header type.
     * @param shouldUseStandardHeader is a flag which specifies whether the client wants
     *                                to use standard headers or voltron specific headers
     * @return Map of headers constructed by this method
     * @throws Exception incase we are unable to construct the headers or fetch cookies
     */
    private static Map buildStoreHeaders(final boolean shouldUseStandardHeader) throws Exception {
        // Each required service that is missing throws a RuntimeException, so partial headers are
        // never returned.
        final DeviceAuthenticationService das =
                Framework.getService(DeviceAuthenticationService.class);
        if (das == null) {
            LOG.a(Log.tS,
                    new String[] {"DeviceAuthenticationService"},
                    null);
            throw new RuntimeException("DeviceAuthenticationService not loaded, unable to connect store");
        }

        final IdentityService identityService = Framework.getService(IdentityService.class);
        if (identityService == null) {
            LOG.a(Log.tS, new String[] {"IdentityService"}, null);
            throw new RuntimeException("IdentityService not loaded, unable to connect store");
        }

        // Looked up under VersionInfo and cast to VersionManager for the user agent.
        final VersionManager versionManager = (VersionManager) Framework.getService(VersionInfo.class);
        if (versionManager == null) {
            LOG.a(Log.tS, new String[] {"VersionManager"}, null);
            throw new RuntimeException("VersionManager not loaded, unable to connect store");
        }

        final Map headers = new HashMap();

        // Any failure while building the cookie or user agent is rethrown with a generic message,
        // and the original exception is not attached.
        try {
            headers.put(COOKIE_HEADER, MessageFormat.format(AUTH_COOKIE_FORMAT, new Object[] {das.getSessionCookies(),
                    identityService.clx()}));
            headers.put("user-agent", versionManager.getUserAgent());
            if (shouldUseStandardHeader) {
                headers.put(CLIENT_ID_HEADER, BOOK_MENTIONS_CLIENT);
                headers.put(ACCEPT_HEADER, JSON_CONTENT_TYPE);
            } else {
                headers.put(VOLTRON_CLIENT_ID_HEADER, VOLTRON_BOOK_MENTIONS_CLIENT);
            }
        } catch (final Exception e) {
            throw new RuntimeException("Headers not loaded, unable to connect store");
        }

        if (Log.baL()) {
            // only header names are logged, the cookie holds the access token
            LOG.debug("store header: " + headers.keySet());
        }

        return headers;
    }

    /**
     * Executes the store request and returns the un-formatted response.
     * It takes care of formatting the http call headers also.
     * Clients needs to be extra cautious while passing "shouldUseStandardHeaders"
     * param, it should be set to true if the caller wants to populate the request
     * with non-voltron specific headers like x-client-id etc.
     * @param url url of the store API
     * @param shouldUseStandardHeaders flag to indicate whether the caller wants to
     *                                 populate the request with non-voltron specific
     *                                 headers like x-client-id etc
     * @return String response obtained from the call to the store
     * @throws Exception if something goes wrong
     */
    private static String fetchStoreResponse(final String url, final boolean shouldUseStandardHeaders)
                                                                                            throws Exception {
        // Headers are built before the connection is opened, so a missing service fails before any
        // network connection is made.
        final Map headers = buildStoreHeaders(shouldUseStandardHeaders);

        final URL urlObj = new URL(url);
        final URLConnection urlConnection = openStoreConnection(urlObj);

        if (urlConnection == null) {
            LOG.error("Invalid URLConnection");
            throw new RuntimeException("URL connection failed..");
        }

        HTTPUtil.applyHeaders(urlConnection, headers);

        // Exceptions from opening or reading the stream propagate to the caller.
        return HTTPUtil.readString(urlConnection.getInputStream());
    }

    /**
     * Opens a connection to the given store URL.
     * @param storeURL the URL to open a connection to.
     * @return the {@link URLConnection}.
     * @exception Exception if the service couldn't be retrived
     */
    private static URLConnection openStoreConnection(final URL storeURL) throws Exception {
        final KindleConnectionService connectionService =
            Framework.getService(KindleConnectionService.class);
        if (connectionService == null) {
            LOG.a(Log.tS,
                new String[] {"KindleConnectionService"},
                null);
            throw new RuntimeException("KindleConnectionService not loaded.");
        }

        // This app id header is handed to the connection service. It is separate from the request
        // headers applied later.
        final Map headers = new HashMap();
        headers.put("x-kn-appID", APP_ID_HEADER_VALUE);

        return connectionService.b(storeURL, headers);
    }

    /**
     * Resolves the DC param with the given key.
     * @param key of the param
     * @return the object referred by the given key
     * @throws Exception if the required services are not loaded
     */
    private static String getDynamicConfigValue(final String key) throws Exception {
        final SystemServices systemService = Framework.getService(SystemServices.class);
        if (systemService == null) {
            LOG.a(Log.tS,
                new String[] {"SystemServices"},
                null);
            throw new RuntimeException("SystemServices not loaded, unable to search store");
        }

        final DynamicConfigService dcService = systemService.getDynamicConfigService();

        if (dcService == null) {
            LOG.a(Log.tS,
                    new String[] {"DynamicConfigService"},
                    null);
            throw new RuntimeException("DynamicConfigService not loaded, unable to search store");
        }

        // Callers check the returned value with StringUtil.pp before using it.
        return dcService.getDynamicConfigValue(key);
    }

    /**
     * Sends a request to the server to send a "try a sample" request
     *
     * @param asin of the item
     * @return true if the request was successful otherwise false
     * @throws Exception if anything goes wrong
     */
    public static boolean sendSample(final String asin) throws Exception {

        // check for network availability
        if (!CommunicationUtils2.isConnected(true, true)) {
            LOG.error("Action cannot be performed as network not available");
            return false;
        }

        // check the param is not empty
        if (StringUtil.pp(asin)) {
            // The network is checked before the argument, so an empty asin while offline returns
            // false instead of throwing.
            throw new IllegalArgumentException("ASIN cannot be null!");
        }

        // get the base url
        final String sendSampleUrl = getDynamicConfigValue(SEND_SAMPLE_URL_KEY);
        if (StringUtil.pp(sendSampleUrl)) {
            LOG.error("sendSample server url is null");
            BookMentionsMetrics.reportInvalidUrlError(asin,
                    "BMActionTrySampleAction");
            return false;
        }

        final String endpoint = getDynamicConfigValue(DC_WEBSITE_KEY_PREFIX + getMarketplaceId());
        if (StringUtil.pp(endpoint)) {
            LOG.error("endpoint is null");
            BookMentionsMetrics.reportInvalidEndpointError(asin,
                    "BMActionTrySampleAction");
            return false;
        }

        // create the complete url
        String url = StringUtils.replaceAll(sendSampleUrl, WEBSITE_PLACEHOLDER, endpoint);
        url = StringUtils.replaceAll(url, ASIN_PLACEHOLDER, asin);
        url = StringUtils.replaceAll(url, REF_ID_PLACEHOLDER, BOOK_MENTIONS_REF);

        // false means the voltron client header is sent instead of x-client-id and Accept.
        final String sResponse = fetchStoreResponse(url, false);

        if (StringUtils.pp(sResponse)) {
            LOG.error("Empty response returned while sending sample item");
            return false;
        }

        final JSONObject result = (JSONObject) JSONValue.parse(sResponse);

        // Check that the result is "success"
        Object resultStatus = null;
        if (result != null) {
            resultStatus = result.get(RESULT_KEY);
        } else {
            BookMentionsMetrics.reportInvalidResponseError(asin,
                    "BMActionTrySampleAction");
        }

        // Only the exact string "success" counts. A missing key or an unparsed response both yield
        // false.
        return SUCCESS_RESULT.equals(resultStatus);
    }

    /**
     * Checks if Wish List feature is supported for the current marketplace
     * @return true if Wish List feature is supported in the current marketplace
     */
    public static boolean isWishListSupported() {
        final String supportedMPList;
        try {
            supportedMPList = getDynamicConfigValue(WISHLIST_MARKETPLACE_KEY);
        } catch (final Exception e) {
            LOG.error("Failed to get wish list supported marketplaces", e);
            return false;
        }

        // Checked against getMarketplaceId, so the default marketplace is tested whenever the
        // Marketplace service is unavailable. A DC lookup failure returns false.
        final List list = StringUtil.splitToList(supportedMPList, LIST_SEPARATOR);
        return (list != null) && list.contains(getMarketplaceId());
    }

    /**
     * check if the passed id( can be asin or wishlist_item_id) is in WishList
     *
     * @param cdeKey item id
     * @return true if item is in the wishlist
     */
    public static synchronized boolean isInWishList(final String cdeKey) {
        // Returns false without touching the local wish list DB when the feature is unsupported or
        // the key is empty.
        if (!isWishListSupported() || StringUtil.pp(cdeKey)) {
            return false;
        }
        return WishListDBUtil.getWishListItem(cdeKey) != null;
    }

    /**
     * Performs the adding the removing an item to/from wishlist on the store
     * @param isAdd whether to add or remove
     * @param cdeKey the asin of item
     * @return true if successful
     */
    public static boolean updateWishList(final boolean isAdd, final String cdeKey) {
        // check for network availability
        if (!CommunicationUtils2.isConnected(true, true)) {
            LOG.error("Action cannot be performed as network not available");
            return false;
        }

        // The network and marketplace checks run before the argument check, so an empty cdeKey
        // only throws once both pass.
        if (!isWishListSupported()) {
            LOG.error("Action cannot be performed as Wish List not supported in marketplace");
            return false;
        }

        // check the param is not empty
        if (StringUtils.pp(cdeKey)) {
            throw new IllegalArgumentException("cdeKey cannot be null!");
        }

        // Used only as a label on the reported metrics.
        final String methodName = isAdd ? "BMActionAddToWishListAction"
                : "BMActionRemoveFromWishListAction";

        String url_for_wishlist = null;
        if (isAdd) {
            try {
                url_for_wishlist = getDynamicConfigValue(WISHLIST_ADD_URL_KEY);
            } catch (final Exception e) {
                // A failed lookup is only logged. It leaves the URL null, and the check below then
                // reports it as an invalid URL.
                LOG.error("Add to wish list url couldn't be resolved", e);
            }
        } else {
            try {
                url_for_wishlist = getDynamicConfigValue(WISHLIST_DELETE_URL_KEY);
            } catch (final Exception e) {
                LOG.error("Remove from wish list url couldn't be resolved", e);
            }
        }
        if (StringUtil.pp(url_for_wishlist)) {
            LOG.error("Add/delete to wish list url is null");
            BookMentionsMetrics.reportInvalidUrlError(cdeKey, methodName);
            return false;
        }

        String endpoint = null;
        try {
            endpoint = getDynamicConfigValue(DC_WEBSITE_KEY_PREFIX + getMarketplaceId());
        } catch (final Exception e) {
            // As with the URL lookup, a failure leaves endpoint null and is reported by the check
            // below.
            LOG.error("Website endpoint couldn't be resolved", e);
        }
        if (StringUtil.pp(endpoint)) {
            LOG.error("endpoint is null");
            BookMentionsMetrics.reportInvalidEndpointError(cdeKey, methodName);
            return false;
        }

        String url = StringUtils.replaceAll(url_for_wishlist, WEBSITE_PLACEHOLDER, endpoint);
        url = StringUtils.replaceAll(url, REF_ID_PLACEHOLDER, BOOK_MENTIONS_REF);

        final KindleIdentity identityService = Framework.getService(KindleIdentity.class);
        if (identityService == null) {
            LOG.error("KindleIdentityService is null");
            return false;
        }
        try {
            // A device type that can't be read aborts the whole operation with false.
            url = StringUtils.replaceAll(url, DEVICE_TYPE_PLACEHOLDER, identityService.getDeviceType());
        } catch (final DeviceTypeNotAvailableException e) {
            LOG.error("Could not get device type family");
            return false;
        }

        // Adding needs only the ASIN. Removal needs the wish list id and item id stored locally,
        // so an item missing from the local DB returns false and no request or metric is made.
        if (isAdd) {
            url = StringUtils.replaceAll(url, ASIN_PLACEHOLDER, cdeKey);
        } else {
            final WishListItemData wishlistItem = WishListDBUtil.getWishListItem(cdeKey);
            if (wishlistItem == null) {
                return false;
            }

            url = StringUtils.replaceAll(url, WISHLIST_ID_PLACEHOLDER, wishlistItem.getWishListId());
            url = StringUtils.replaceAll(url, ITEM_ID_PLACEHOLDER, wishlistItem.getItemId());
        }

        String sResponse = null;
        try {
            // A request failure is logged and then handled like an empty response, which returns
            // false.
            sResponse = fetchStoreResponse(url, false);
        } catch (final Exception e) {
            LOG.error("Exception occured while Adding/deleting wishlist item", e);
        }

        if (StringUtils.pp(sResponse)) {
            LOG.error("Empty response returned while add/removing wishlist item");
            return false;
        }

        final Object result = JSONValue.parse(sResponse);
        Object status = null;

        if (result instanceof JSONArray) {
            try {
                // The response must be a voltron JSON array. The status comes from layout block,
                // then model block, then "operation", then "status".
                final VoltronObject voltronObject = VoltronObject.getInstance((JSONArray) result);
                final JSONObject model = voltronObject.getLayoutBlock().getModelBlock();
                final JSONObject operation = (model != null) ? (JSONObject) model.get(OPERATION_KEY) : null;
                status = (operation != null) ? operation.get(STATUS_KEY) : null;

            } catch (final IllegalArgumentException e) {
                // Missing fields leave status null, so the method returns false without reporting
                // a metric.
                LOG.error("Missing arguments in response json", e);
            } catch (final ParseException e) {
                LOG.error("Response json is not in Voltron format", e);
                BookMentionsMetrics.reportParsingError(cdeKey, methodName);
            }
        } else {
            BookMentionsMetrics.reportInvalidResponseError(cdeKey, methodName);
        }

        // Only the exact value "SUCCESSFUL" counts as success.
        return SUCCESSFUL_STATUS.equals(status);
    }

    /**
     * Show add to Wish List/Remove from WishList result dialog
     *
     * @param isAdd true if the result is for add to Wish List operation
     * @param isSuccessful true if the operation was successful
     */
    public static void showWishListDialog(final boolean isAdd, final boolean isSuccessful) {
        final ResourceBundle bundle = ResourceBundle.getBundle(DIALOG_RESOURCES_BUNDLE);
        final String label = isAdd ? "add.to.wishlist.label" : "remove.from.wishlist.label";
        // Builds the message key from both flags. For example, a failed add gives
        // "add.to.wishlist.failed.message".
        final StringBuffer message = new StringBuffer(isAdd ? "add.to.wishlist" : "remove.from.wishlist")
                .append(isSuccessful ? ".success" : ".failed").append(".message");
        ConfirmationDialog.showDialog(READER_APP_ID, bundle.getString(message.toString()),
                bundle.getString(label),
                bundle.getStringArray("action.response.button.label"));
    }

    /**
     * Shows the try a sample dialog
     * @param result true if sending the sample was successful
     */
    public static void showTrySampleDialog(final boolean result) {
        final ResourceBundle bundle = ResourceBundle.getBundle(DIALOG_RESOURCES_BUNDLE);
        ConfirmationDialog.showDialog(READER_APP_ID,
                 bundle.getString(result ? "try.sample.success.message" : "try.sample.failed.message"),
                 bundle.getString("try.sample.label"),
                 bundle.getStringArray("action.response.button.label"));
    }

    /**
     * Shows a system alert with the provided message
     * @param message the {@link String}
     */
    public static void showSystemAlert(final String message) {
        final SystemAlert systemAlert = Framework.getService(SystemAlert.class);
        // Does nothing when the SystemAlert service is unavailable.
        if (systemAlert != null) {
            systemAlert.ag(message, true);
        }
    }

    /**
     * Checks if Kindle store is disabled
     *
     * @return true if store is disabled
     */
    public static boolean isKindleStoreDisabled() {
        // Any control status other than NO_CONTROLS is treated as the store being disabled.
        return DevicePolicyUtils.getControlStatusForAction("isKindleStoreDisabled")
                != DevicePolicyUtils.ControlStatus.NO_CONTROLS;
    }
}
