package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Service used to get book purchase information, launch a purchase and cancel it.
 */
public class BuyFromContentServiceImpl extends AbstractSimpleService implements BuyFromContentService {

    private static final String UNEXPECTED_ERROR_MESSAGE = "Unexpected error";
    private static final String PARSE_ERROR_MESSAGE = "Unable to parse response JSON";
    private static final String PARAMETER_ERROR_MESSAGE = "Unable to construct parameters";
    private static final String CONNECTION_ERROR_MESSAGE = "Unable to open connection";
    private static final Log LOG = Log
            .getLogger("BuyFromContentServiceImpl");
    private static final LogMessage UNBUY_PARAMETERS_MISSING_LOG = new LogMessage("UnbuyParametersMissing",
            new String[] {"orderID", "orderItemID", "hmacToken", "sessionID"});
    private static final LogMessage HEADER_KEY_FAILURE_LOG = new LogMessage("HeaderKeyFailure",
            new String[] { "Key", "HeaderInfo" });

    private static final String METHOD_PARAM = "method";

    private static final String ASINS_PARAM = "asins";
    private static final String ASIN_PARAM = "asin";

    private static final String DEVICE_TYPE_PARAM = "deviceType";
    private static final String USER_CODE_PARAM = "userCode";
    private static final String ENCRYPTED_DEVICE_ACCOUNT_ID_PARAM = "encryptedDeviceAccountId";
    private static final String SID_PARAM = "sid";
    private static final String DSN_PARAM = "dsn";

    private static final String OUR_PRICE_AMOUNT_KEY = "ourPriceAmount";
    private static final String OUR_PRICE_CURRENCY_KEY = "ourPriceCurrency";
    private static final String SITE_PARAM = "site";
    private static final Object HMAC_PARAM = "hmac";
    private static final String REF_PARAM = "ref_";
    private static final String ORDER_ID_PARAM = "orderId";
    private static final String ORDER_ITEM_ID_PARAM = "orderItemID";
    private static final char PARAM_SEPARATOR = '&';
    private static final char KEY_VALUE_SEPARATOR = '=';
    private static final String METHOD_PREPARE_BUY = "prepareBuy";
    private static final String METHOD_BUY_ASIN = "buyAsin";
    private static final String METHOD_UN_BUY = "unBuy";

    private static final String USER_CODE_VALUE = "EInkKin";

    private static final String PRICES_KEY = "prices";
    private static final String TOKENS_KEY = "tokens";
    private static final String RESULT_KEY = "result";

    private static final Object EXPIRY_KEY = "expiry";
    private static final String WEBSITE_KEY = "website";
    private static final String CUSTOMER_BORROWING_PROGRAM_KEY = "customerBorrowingProgram";
    private static final String IS_KU_ASIN_KEY = "isKuAsin";
    private static final String IS_KU_ELIGIBLE_KEY = "isKuEligible";

    private static final String SAMPLE_KEY = "sample";
    private static final String WEBSITE_URL_CONFIG_KEY = "url.website";
    private static final String SESSION_ID_KEY = "session-id";
    private static final String SET_COOKIE_HEADER = "Set-cookie";
    private static final String CACHE_CONTROL_HEADER = "cache-control";

    private static final char COOKIE_SEPARATOR = ';';
    private static final char CACHE_CONTROL_SEPARATOR = ',';

    private static final String KU_PROGRAM = "KU";
    private static final String KU_ASIN_FLAG_VALUE = "1";
    private static final String REF_PREFIX = "eink_prepareBuy_";

    private static final String MAX_AGE_DIRECTIVE = "max-age";

    private ReaderSDK readerSdk;
    private BuyFromContentServiceHelper helper;

    /**
     * Default Constructor
     */
    public BuyFromContentServiceImpl(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
        // Each instance starts with its own helper. setHelper can replace it, and all later calls
        // then use the replacement.
        helper = new BuyFromContentServiceHelper();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dependenciesSatisfied() {
        // The service is only published once its dependencies are satisfied, so callers cannot
        // look it up earlier.
        registerAs(BuyFromContentService.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refresh() {
        // Reloads the cookies that getHeaders later filters by domain for both the prepareBuy and
        // unBuy requests.
        helper.loadCookies();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PriceInfo getPriceInfo(final String asin) {
        // Every failure path returns this null. Unparseable JSON, a missing ASIN entry, a
        // non-string flag or a missing max-age header all throw and end in the catch below, which
        // logs and falls through to return it.
        PriceInfo priceInfo = null;
        try {
            String urlString = helper.getExternalSecureUrl();
            String importantCookiesDomain = helper.getAmazonDomain(urlString);
            URLConnection urlConn = helper.openConnection(urlString);
            String urlParameters = buildPrepareBuyParams(readerSdk, asin);
            Map cleanedCookies = helper.getHeaders(importantCookiesDomain);
            Map headers = helper.buildHeaders(cleanedCookies);
            if (Log.isDebugEnabled())
                LOG.debug("prepareBuy urlParams: " + urlParameters);

            // Making the prepareBuy HTTP POST
            if (urlConn == null || urlParameters == null) {
                LOG.error("Connection failed to " + urlString);
                return null;
            }

            String postRes = helper.readResponse(urlConn, urlParameters,
                HTTPUtil.ContentEncoding.FORM_URLENCODED, headers);
            JSONObject output = ((JSONObject)JSONValue.parse(postRes));
            if (Log.isDebugEnabled())
                LOG.debug("prepareBuy Response: " + output);

            // A response without "prices" is not logged as an error; it just yields null.
            if (!output.containsKey(PRICES_KEY)) {
                return priceInfo;
            }

            JSONObject postOutput = output;
            SystemServices systemService = Framework.getService(SystemServices.class);
            DynamicConfigService dynamicConfigServices = systemService.getDynamicConfigService();

            JSONObject prices = (JSONObject) postOutput.get(PRICES_KEY);
            JSONObject priceData = (JSONObject) prices.get(asin);
            // The store website URL is copied into the per-ASIN price data so the PriceInfo
            // carries it.
            priceData.put(WEBSITE_KEY, dynamicConfigServices.getDynamicConfigValue(WEBSITE_URL_CONFIG_KEY));

            // The KU flag is always written, TRUE or FALSE, so readers of priceData never see it
            // absent.
            if (isKindleUnlimitedEligible(postOutput, priceData)) {
               priceData.put(IS_KU_ELIGIBLE_KEY, Boolean.TRUE);
            } else {
               priceData.put(IS_KU_ELIGIBLE_KEY, Boolean.FALSE);
            }

            JSONObject token = (JSONObject) postOutput.get(TOKENS_KEY);

            // Store the session-id and the expiry date
            storeSessionAndExpiry(urlConn, priceData, token);

            if (prices.containsKey(asin)) {
                return new PriceInfo(priceData, token);
            } else {
                throw new RuntimeException("prepareBuy output does not contain ASIN '"
                        + asin + "' passed: " + postOutput.toString());
            }
        } catch (Exception e) {
            LOG.error("Unexpected exception when getting price from server", e);
        }

        return priceInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BuyAsinResponse buyAsin(final String priceURL) {
        // Never returns null: a null parse result maps to the parse error message and any
        // exception maps to the unexpected error message.
        try {

            JSONObject responseJSON = BuyFromContentServiceStoreUtils.requestBuy(priceURL);
            if (Log.isDebugEnabled())
                LOG.debug("Bifrost BuyAsinResponse - responseJSON " + responseJSON);
            if(null != responseJSON) {
                return new BuyAsinResponse(responseJSON);
            } else {
                return new BuyAsinResponse(PARSE_ERROR_MESSAGE);
            }
        } catch (Exception e) {
            LOG.error("Unexpected exception when buying the book from server", e);
            return new BuyAsinResponse(UNEXPECTED_ERROR_MESSAGE);
        }

    }

    /**
     * Method to cancel the book purchase.
     *
     * Cancelling would weave together multiple web requests as follows<br>
     * <li>Check for null : orderId, orderItemId, hmac, sid</li>
     * <li>POST unBuy</li>
     * @param asin the asin whose purchase is cancelled
     * @param response the buy response containing the orderId and orderItemId
     * @param price the price info containing the hmac and the session-id
     * @param referrer the referrer to track from where the call originated
     * @return the "result" value of the unBuy response, or null on failure
     */
    @Override
    public String buildPurchaseMessage(final String asin,
    							BuyAsinResponse response, PriceInfo price, String referrer) {
        URLConnection urlConn = null;
        String postRes = null;
        String urlString = null;

        try {
            //Check for null : orderId, orderItemId, hmac, sid
            String orderId = response.getOrderId();
            String orderItemId = response.getOrderItemId();
            String hmac = price.getHmac();
            String sessionId = price.getSessionId();
            // All four values are required by the unBuy request. If any is missing, nothing is
            // sent.
            if (orderId == null || orderItemId == null || hmac == null
                    || sessionId == null) {
                LOG.log(UNBUY_PARAMETERS_MISSING_LOG,
                      new String[] { orderId, orderItemId, hmac, sessionId }, null);
                return null;
            }

            urlString = helper.getExternalSecureUrl();
            String importantCookiesDomain = helper.getAmazonDomain(urlString);
            urlConn = helper.openConnection(urlString);

            //unBuy
            String urlParameters = buildUnBuyParams(readerSdk, asin,
                			orderId, orderItemId, hmac, sessionId, referrer);
            Map cleanedCookies = helper.getHeaders(importantCookiesDomain);
            // Add the session parameter to the headers
            cleanedCookies.put(SESSION_ID_KEY, sessionId);
            Map headers = helper.buildHeaders(cleanedCookies);
            if (Log.isDebugEnabled()) {
                // Only the header names are logged; the values and parameters carry the session-id and hmac
                LOG.debug("unBuy Headers: " + headers.keySet());
            }

            //Making the unBuy HTTPS POST
            if (urlConn == null || urlParameters == null) {
                return null;
            }
            postRes = helper.readResponse(urlConn, urlParameters,
                HTTPUtil.ContentEncoding.FORM_URLENCODED, headers);

            if (Log.isDebugEnabled()) {
                LOG.debug("unBuyAsin Response: " + postRes);
            }
            JSONObject output = (JSONObject) JSONValue.parse(postRes);

            if (output != null) {
                // Only the "result" member is returned. A non-string value throws
                // ClassCastException and ends as null via the catch.
                return (String) output.get(RESULT_KEY);
            } else {
                LOG.error("Unbuy response was null");
            }
        } catch (Exception e) {
                LOG.error("Unexpected exception when cancelling the book buying the book", e);
        }
        return null;
    }

    /*
     * Stores the session-id from the Set-cookie header in the tokens and the expiry time
     * (current time in seconds plus the cache-control max-age) in the price data.
     */
    private void storeSessionAndExpiry(URLConnection urlConn, JSONObject priceData, JSONObject token) {
        // Retrieve the session-id from the cookies
        String sessionId = getHeaderParamValue(urlConn, SET_COOKIE_HEADER, SESSION_ID_KEY,
                COOKIE_SEPARATOR);

        // Retrieve the max age from the cache control header
        String maxAgeValue = getHeaderParamValue(urlConn, CACHE_CONTROL_HEADER, MAX_AGE_DIRECTIVE,
                CACHE_CONTROL_SEPARATOR);
        // Expiry is in seconds. Example: 1,000,500 ms / 1000 = 1000 s; with max-age=300 the expiry
        // is 1300. A missing max-age passes null to parseLong, which throws, and getPriceInfo then
        // returns null.
        Long expiry = new Long((System.currentTimeMillis() / 1000) + Long.parseLong(maxAgeValue));
        // Store the session-id and the expiry time in the price info
        token.put(SESSION_ID_KEY, sessionId);
        priceData.put(EXPIRY_KEY, expiry);
    }

    /*
     * Check URLConnection, if it contains the given parameter in the value of the given key.
     * @param urlConn the connection for which the http headers will be checked
     * @param headerKey which header (in the http header) should be checked for the given param
     * @param paramName the param to look for in the header value
     * @param separator the separator between the entries of the header value
     * @return value of the param in the header, or null if it is missing or empty
     */
    private static String getHeaderParamValue(URLConnection urlConn, String headerKey, String paramName,
            char separator) {
        // Split the string
        String headerInfo = urlConn.getHeaderField(headerKey);
        String [] headerValues = StringUtil.split(headerInfo, separator);
        // If the paramName key is found in the string, retrieve its value
        String paramValue = null;
        // The first entry whose trimmed key matches wins. Example: "session-id=123-45; path=/"
        // split on ';' gives "123-45".
        for (int i = 0; i < headerValues.length; i++) {
            // Entries without '=' are skipped. The value is everything after the first '=',
            // untrimmed, so "a=b=c" yields "b=c".
            int equalPos = headerValues[i].indexOf(KEY_VALUE_SEPARATOR);
            if (equalPos != -1
                && headerValues[i].substring(0, equalPos).trim().equals(paramName)) {
                paramValue = headerValues[i].substring(equalPos + 1);
                break;
            }
        }

        // An empty value is treated like a missing one. It is logged together with the whole
        // header.
        if (StringUtil.isEmpty(paramValue)) {
            LOG.log(HEADER_KEY_FAILURE_LOG, new String []{ paramName, headerInfo },
                    "Unable to retrive the value for the key in the https header");
            return null;
        }
        return paramValue;
    }

    /**
     * Helper method to build up prepareBuy parameters
     * @param asins
     *          {@link String}
     * @return prepareBuy parameters
     */
    private static String buildPrepareBuyParams(ReaderSDK readerSdk,
            final String asins) {
        // HashMap gives no defined order, so the parameters appear in the query string in no fixed
        // sequence.
        Map parameters = new HashMap();

        // Setting parameters for the HTTP POST
        parameters.put(METHOD_PARAM, METHOD_PREPARE_BUY);
        // The response's "prices" object is looked up by this same string, so it is expected to be
        // the single ASIN passed in.
        parameters.put(ASINS_PARAM, asins);

        KindleIdentity kindleIdentity = (KindleIdentity) readerSdk
            .getService(KindleIdentity.class);
        String deviceType = kindleIdentity.getDeviceType();
        parameters.put(DEVICE_TYPE_PARAM, deviceType);
        // Example: device type "XYZ" gives ref_ "eink_prepareBuy_XYZ".
        parameters.put(REF_PARAM, new StringBuffer(REF_PREFIX).append(deviceType).toString());
        parameters.put(USER_CODE_PARAM, USER_CODE_VALUE);

        return toQueryString(parameters);
    }

    /**
     * Helper method to build up unBuy parameters
     * @param asin
     *          {@link String}
     * @param orderId
     *          {@link String}
     * @param orderItemId
     *          {@link String}
     * @param hmac
     *          {@link String}
     * @param sessionId
     *          {@link String}
     * @param referrer
     *          {@link String}
     * @return unBuy parameters
     * @throws UnsupportedEncodingException
     */
    private static String buildUnBuyParams(ReaderSDK readerSdk,
            final String asin, final String orderId, final String orderItemId,
            final String hmac, final String sessionId, final String referrer) throws UnsupportedEncodingException{
        Map parameters = new HashMap();

        parameters.put(METHOD_PARAM, METHOD_UN_BUY);
        KindleIdentity kindleIdentity = (KindleIdentity) readerSdk.getService(KindleIdentity.class);
        parameters.put(DSN_PARAM, kindleIdentity.getDeviceSerialNumber());
        parameters.put(ASIN_PARAM, asin);
        parameters.put(ORDER_ID_PARAM, orderId);
        parameters.put(ORDER_ITEM_ID_PARAM, orderItemId);
        //URL-encode the hmac token
        parameters.put(HMAC_PARAM, URLEncoder.encode(hmac,"UTF-8"));
        parameters.put(SID_PARAM, sessionId);

        String deviceType = kindleIdentity.getDeviceType();
        parameters.put(DEVICE_TYPE_PARAM, deviceType);
        // The referrer is used as the prefix. A null referrer makes the StringBuffer constructor
        // throw NullPointerException, and buildPurchaseMessage then returns null.
        parameters.put(REF_PARAM, new StringBuffer(referrer).append(deviceType).toString());

        parameters.put(USER_CODE_PARAM, USER_CODE_VALUE);

        return toQueryString(parameters);
    }

    /*
     * Method for converting a map of parameter values to a query string. This string can then be used to send
     * a post request to the server.
     *
     * @param parameters map of key,value pairs containing all parameters for the query string
     * @returns formatted query string or null if the incoming params parameter is null
     */
    private static String toQueryString(Map parameters) {
        // No encoding happens here, and a null value is appended as the text "null".
        if (parameters == null) return null;
        StringBuffer buffer = new StringBuffer();
        Iterator iterator = parameters.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry mapEntry = (Map.Entry)iterator.next();
            buffer.append(mapEntry.getKey()).append(KEY_VALUE_SEPARATOR).append(mapEntry.getValue());
            // The separator only goes between entries. Example: {method=unBuy, asin=B1} gives
            // "method=unBuy&asin=B1". An empty map gives "".
            if(iterator.hasNext()){
                 buffer.append(PARAM_SEPARATOR);
            }
        }
        return buffer.toString();
    }

    /**
     * Method for setting the Buy From Content Helper object to be used.
     * @param newHelper the helper object to be used in the service calls
     */
    public void setHelper(BuyFromContentServiceHelper newHelper) {
        this.helper = newHelper;
    }

    /**
     * Method to check whether a title is eligible for KindleUnlimitedTag
     *
     * @param postOutput
     *          Json containing entire output of prepare buy call
     * @param priceData
     *          Json containing price and asin specific details
     *
     */
    private boolean isKindleUnlimitedEligible(JSONObject postOutput, JSONObject priceData) {
        // Both keys must be present. The result is true only when isKuAsin is "1" and the program
        // is "KU". A non-string value throws ClassCastException, which getPriceInfo catches.
        if (postOutput.containsKey(CUSTOMER_BORROWING_PROGRAM_KEY) && priceData.containsKey(IS_KU_ASIN_KEY)) {
            // retrieve is Kindle Unlimited Asin Flag, 1 - Ku asin
            String isKuAsin = (String) priceData.get(IS_KU_ASIN_KEY);

            // retrieve customer borrowing program, KU for Kindle Unlimited
            String program = (String) postOutput.get(CUSTOMER_BORROWING_PROGRAM_KEY);
            return KU_ASIN_FLAG_VALUE.equals(isKuAsin) && KU_PROGRAM.equals(program);
        }
        // Defaulting to false if either these parameter are not present
        return false;
    }

}
