/*
 * Fetches terms text from an agreement service with two POST calls. The first is a token request
 * naming a domain, locale and document. The second trades the returned token for the text.
 * fetchTerms picks the document from the registered marketplace and country, builds a device
 * locale, and turns each outcome into a Result carrying an ErrorCode. The locale field is shared
 * state: fetchTerms sets it before calling fetchContentToken, which may replace it with the
 * marketplace's mapped locale, and the final value goes into the Result. Each POST goes through
 * postToOas, which resolves the URL from dynamic configuration or a built-in template.
 */
package com.amazon.ebook.bookwizard.termsandconditions;

import com.amazon.ebook.bookwizard.servicewrapper.ConnectionException;
import com.amazon.ebook.bookwizard.util.CommunicationUtils;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.terms.interfaces.IContentResponseCallback;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class TermsContentAdapter {
    /**
     * Document names for the token request: the two marketplace-specific names are sent whole,
     * while defaultTermsSuffix is appended to a lower-cased country code.
     */
    private static final String defaultTermsSuffix = "_kindle_unlimited_terms_of_use";
    private static final String italyTermsSuffix = "it_kindle_unlimited_terms";
    private static final String ukTermsSuffix = "uk_kindle_unlimited_terms_of_use";
    /**
     * JSON keys of the requests and responses; ContentToken is both read from the token response
     * and sent as the whole content request.
     */
    private static final String contentTokenKey = "ContentToken";
    private static final String documentKey = "Document";
    private static final String localeKey = "Locale";
    private static final String domainValue = "kindle";
    private static final String domainKey = "Domain";
    /**
     * Marketplace ids that getTermsSuffix matches to select a dedicated document name.
     */
    private static final String italyMarketplaceId = "APJ6JRA9NG5V4";
    private static final String ukMarketplaceId = "A1F83G8C2ARO7P";
    private static final Log LOG = Log.getLogger("TermsContentAdapter");
    /**
     * Dynamic configuration keys; the agreement endpoint value is a template whose $ENDPOINT is
     * filled with the endpoint value.
     */
    private static final String oasEndpointKey = "url.oas.endpoint";
    private static final String oasAgreementEndpointKey = "url.oas.agreement.endpoint";
    /**
     * Fallback URL template used when dynamic configuration yields nothing; $OPERATION is replaced
     * by tokenOperation or contentOperation.
     */
    private static final String  agreementUrlTemplate = "https://api.agreements.example/agreements/$OPERATION";
    private static final String operationPlaceholder = "$OPERATION";
    private static final String endpointPlaceholder = "$ENDPOINT";
    private static final String tokenOperation = "tokenV2";
    private static final String contentOperation = "contentV2";
    /**
     * Joins language and country into the locale string, e.g. "en" and "GB" give "en_GB".
     */
    private final String separator = "_";
    private static final String contentKey = "Content";
    /**
     * Locale sent in the token request and reported in every Result. fetchTerms writes it and
     * fetchContentToken may overwrite it; the field is per instance and unsynchronized.
     */
    private String locale;
    /**
     * Passed to executeWithTimeout for each single POST; one fetch makes two or three POSTs.
     */
    private static final long timeoutMillis = 10000L;

    /**
     * Consulted only when the token request with the device locale fails or returns nothing; the
     * looked-up value replaces the locale field.
     */
    private static HashMap<String, String> localeByMarketplace = new HashMap<String, String>();

    /*
     * Map of supported marketplaces to their supported locales
     */
    static {
        localeByMarketplace.put(ukMarketplaceId, "en_GB");
        localeByMarketplace.put("ATVPDKIKX0DER", "en_US");
        localeByMarketplace.put("A1PA6795UKMFR9", "de_DE");
        localeByMarketplace.put("A13V1IB3VIYZZH", "fr_FR");
        localeByMarketplace.put(italyMarketplaceId, "it_IT");
        localeByMarketplace.put("A1RKKUPIHCS9HS", "es_ES");
        localeByMarketplace.put("A1VC38T7YXB528", "ja_JP");
        localeByMarketplace.put("AAHKV2X7AFYLW", "zh_CN");
        localeByMarketplace.put("A21TJRUUN4KGV", "en_IN");
        localeByMarketplace.put("A2Q3Y263D00KWC", "pt_BR");
        localeByMarketplace.put("A2EUQ1WTGCTBG2", "en_CA");
        localeByMarketplace.put("A1AM78C64UM0Y8", "es_MX");
        localeByMarketplace.put("A39IBJ37TRP1C6", "en_AU");
        localeByMarketplace.put("AD2EMQ3L3PG8S", "ru_RU");
        localeByMarketplace.put("A1805IZSGTT6HS", "nl_NL");
    }

    /**
     * Fetches terms from the OAS service End point
     */
    public Result fetchTerms() {
        // Marketplace and country code come from the device registration. Without the registration
        // service no request is attempted, and the caller gets an exception instead of a Result.
        AmazonRegistrationService registrationService = Framework.getService(AmazonRegistrationService.class);
        if (registrationService == null) {
            throw new IllegalStateException("unable to registration service for device.");
        }
        String marketPlace = registrationService.getRegistrationInfo().getMarketplace();
        // Example: a marketplace other than the two special ids with country code "DE" yields "de"
        // followed by defaultTermsSuffix.
        String document = getTermsSuffix(marketPlace, registrationService.getRegistrationInfo().getCountryCode().toLowerCase());
        // Language comes from the JVM default locale and country from the registration, e.g. "fr"
        // with "CA" gives "fr_CA". This must be set before fetchContentToken, which reads it.
        locale = Locale.getDefault().getLanguage() +separator+ registrationService.getRegistrationInfo().getCountryCode();

        String token;
       try {
           // A null or empty token means neither attempt produced a usable ContentToken; that case
           // is reported as GENERIC_ERROR below.
           token = fetchContentToken(marketPlace, document);

        if(StringUtils.isEmpty(token)) {
            LOG.error("Unable to get token to populate the terms");
            return new Result(marketPlace, locale, IContentResponseCallback.ErrorCode.GENERIC_ERROR);
        }
        if(Log.isDebugEnabled()) {
            LOG.debug("Got the token trying to get the content.");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(contentTokenKey, token);
        // Second call: a JSON object holding only the token is the request body for the content
        // operation.
        String contentResponseString = postToOas(contentOperation, jsonObject.toJSONString());
        if (StringUtil.isNullOrEmpty(contentResponseString)) {
           LOG.error("Unable to get data response from OAS service");
            return new Result(marketPlace, locale, IContentResponseCallback.ErrorCode.GENERIC_ERROR);
        }

        // The Content field of the response holds the terms text; a missing or empty value is a
        // generic failure.
        JSONObject contentResponseJson = (JSONObject) JSONValue.parse(contentResponseString);
        String tacText = (String)contentResponseJson.get(contentKey);
        if(StringUtil.isNullOrEmpty(tacText)) {
            LOG.error("received empty text from OAS service");
            return new Result(marketPlace, locale, IContentResponseCallback.ErrorCode.GENERIC_ERROR);
        }

            // Only success path; the marketplace and the possibly replaced locale travel with the
            // text so the caller can report them.
            return new Result(tacText, marketPlace, locale, IContentResponseCallback.ErrorCode.NO_ERROR);

        } catch (OASServiceConnectionException | ExecutionException x) {
            // Connection and execution failures map to SERVER_ERROR and timeouts to TIMEOUT_ERROR.
            // Any other exception, including interruption or a response of unexpected shape, maps
            // to GENERIC_ERROR.
            LOG.error("Exception occurred while fetching the terms Content "+x);
          return new Result(marketPlace, locale, IContentResponseCallback.ErrorCode.SERVER_ERROR);
       } catch (TimeoutException x) {
            LOG.error("timeout occurred while fetching the terms Content "+x);
        return new Result(marketPlace, locale, IContentResponseCallback.ErrorCode.TIMEOUT_ERROR);
        } catch (Exception x) {
            LOG.error("generic " +" error occurred while fetching the terms Content "+x);
        return new Result(marketPlace, locale, IContentResponseCallback.ErrorCode.GENERIC_ERROR);
        }
    }

    /**
     * Requests a token first with the current locale field. If that attempt throws a connection or
     * execution error, or returns nothing, it retries with the locale mapped to marketPlace. A
     * TimeoutException on either attempt, and any error on the second, propagates to fetchTerms.
     * Returns the ContentToken value as a string, or null when no response or no token is
     * available.
     */
    private String fetchContentToken(String marketPlace, String document)
        throws InterruptedException, ExecutionException, TimeoutException, OASServiceConnectionException {
        String tokenResponseString;
        JSONObject requestObject = buildTokenRequest(locale.toString(), document);
        String token = null;
        try {
            tokenResponseString = postToOas(tokenOperation, requestObject.toJSONString());
        } catch (ExecutionException | OASServiceConnectionException  x) {
            LOG.warning("Unable to get token for device locale. Will try for defaut URL.");
            // A failed first attempt is treated like an empty response so the fallback below runs.
            tokenResponseString = null;
        }

        if (StringUtil.isNullOrEmpty(tokenResponseString)) {
            /*
             * Token was not available with the device locale try fetching it with supported locale, derived with
             * marketplace id, in case marketplace was available.
             */
            locale = localeByMarketplace.get(marketPlace);
            // The locale field is replaced before the retry, so the Result reports the locale
            // actually sent. The same request object is reused with only its Locale entry changed.
            requestObject.replace(localeKey, locale.toString());
            tokenResponseString = postToOas(tokenOperation, requestObject.toJSONString());

        }

        // Only an empty fallback response reaches this point with nothing to parse.
        if (tokenResponseString == null || StringUtil.isNullOrEmpty(tokenResponseString)) {
           LOG.error("Unable to get token to populate the terms " + tokenResponseString);
            return null;
        }

        // The token is taken with toString, so a non-string JSON value is accepted too; a body
        // that is not an object or lacks the key gives null.
        JSONObject contentResponseJson = (JSONObject) JSONValue.parse(tokenResponseString);
        if(contentResponseJson!=null && contentResponseJson.containsKey(contentTokenKey)) {
            token = contentResponseJson.get(contentTokenKey).toString();
        } else {
            LOG.error("Unable to get token to populate the terms " + contentResponseJson);
            return null;
        }
        return token;
    }

    /**
     * Token request body: the fixed Domain value plus the given locale and document. The object
     * stays mutable, and fetchContentToken later swaps its Locale entry.
     */
    private JSONObject buildTokenRequest(String locale, String document) {
        JSONObject requestObject = new JSONObject();
        requestObject.put(domainKey, domainValue);
        requestObject.put(localeKey, locale);
        requestObject.put(documentKey, document);
        if(Log.isDebugEnabled()){
            LOG.debug("arguments passed for getting token:"+requestObject.toJSONString());
        }
        return requestObject;
    }

    /**
     * Posts a request to the OAS service End point
     * @throws OASServiceConnectionException
     * @throws ExecutionException
     * @throws TimeoutException
     * @throws InterruptedException
     */
    private String postToOas(final String operation, final String body)
        throws InterruptedException, ExecutionException, TimeoutException, OASServiceConnectionException {
        // The URL is resolved on every call, so a configuration change applies to the next POST.
        // The callable opens the connection, sets POST, writes the body and returns the response
        // text. Protocol and connection failures are rethrown as OASServiceConnectionException,
        // and the whole callable runs under executeWithTimeout.
        final String url =  buildAgreementUrl(operation);
        return (String) CommunicationUtils.executeWithTimeout(new Callable() {
            @Override
            public Object call() throws OASServiceConnectionException {
                try {
                    URLConnection urlConnection = CommunicationUtils.openConnection(url);

                    // A null connection means nothing can be sent; it is reported the same way as
                    // a connection failure.
                    if (urlConnection == null) {
                        LOG.error("connection is null");
                        throw new OASServiceConnectionException("cannot connect to the KindleUnlimitedService");
                    }
                    else {
                        // setRequestMethod exists only on HttpURLConnection, hence the cast. It
                        // throws ProtocolException for a method it does not accept, which is
                        // caught below.
                        HttpURLConnection connection = (HttpURLConnection)urlConnection;
                        connection.setRequestMethod("POST");
                        CommunicationUtils.writeRequest(urlConnection, "POST", body);
                        return CommunicationUtils.readResponse(urlConnection);
                    }
                } catch (ProtocolException ex) {
                    throw new OASServiceConnectionException("Unable to connect to the network even after ensure connection");
                } catch (ConnectionException connectionException) {
                    throw new OASServiceConnectionException("Exception while executing KindleUnlimitedService");
                }
            }}, timeoutMillis);
    }

    /**
     * Takes the template from dynamic configuration, or agreementUrlTemplate if that is empty,
     * then substitutes the operation for $OPERATION. For example, tokenOperation turns a template
     * ending in /agreements/$OPERATION into one ending in /agreements/tokenV2. Returns null for an
     * empty operation.
     */
    private String buildAgreementUrl(String operation) {
        String uriTemplate;
        if (StringUtil.isNullOrEmpty(operation)) {
           LOG.error("operation is null");
            return null;
        }
        uriTemplate = getDynamicUrl();
        if (StringUtil.isNullOrEmpty(uriTemplate)) {
           LOG.warning("getDynamicURL returned null, using default end point url to make request");
            uriTemplate = agreementUrlTemplate;
        }
        return StringUtil.replace(uriTemplate, operationPlaceholder, operation);
    }


    /**
     * Returns the dynamic URL to make call to OAS Service
     */
    private String getDynamicUrl() {
        // Returning null when either service is missing makes buildAgreementUrl fall back to the
        // built-in template.
        SystemServices systemServices = Framework.getService(SystemServices.class);
        if (systemServices == null) {
            LOG.log(Log.SERVICE_NOT_AVAILABLE, new String[]{"SystemServices"}, "Returning null dynamic URL");
            return null;
        }

        DynamicConfigService dynamicConfigService = systemServices.getDynamicConfigService();
        if (dynamicConfigService == null) {
            LOG.log(Log.SERVICE_NOT_AVAILABLE, new String[]{"DynamicConfigService"}, "Returning null dynamic URL");
            return null;
        }
        // The agreement endpoint value is a template whose $ENDPOINT is replaced with the endpoint
        // value.
        String urlString = StringUtil.replace(dynamicConfigService.getDynamicConfigValue(oasAgreementEndpointKey),
                                endpointPlaceholder, dynamicConfigService.getDynamicConfigValue(oasEndpointKey));
        if(Log.isDebugEnabled()) {
           LOG.debug("urlString for OAS Service:" + urlString);
        }
        return urlString;
    }

    /**
     * Selects the Document name. italyMarketplaceId and ukMarketplaceId get their fixed names; any
     * other marketplace gets mLocale, the lower-cased country code, prefixed to
     * defaultTermsSuffix.
     */
    private String getTermsSuffix(String marketPlaceID, String mLocale) {
        String terms_suffix;
        if(italyMarketplaceId.equals(marketPlaceID)) {
            terms_suffix = italyTermsSuffix;
        } else if(ukMarketplaceId.equals(marketPlaceID)) {
            terms_suffix = ukTermsSuffix;
        }
        else {
            terms_suffix = mLocale + defaultTermsSuffix;
        }
        return terms_suffix;
    }

    /**
     * Response from OAS service having Terms content
     */
    public class Result {
        /**
         * Non-static inner class, so instances are created through an adapter. Content is null for
         * every failure the adapter returns, and errorCode distinguishes success from failure.
         */
        private String content;
        private String marketplace;
        private String locale;
        private IContentResponseCallback.ErrorCode errorCode;

        public Result(String contentPage, String mpId, String deviceLocale, IContentResponseCallback.ErrorCode code) {
            content = contentPage;
            marketplace = mpId;
            locale = deviceLocale;
            errorCode = code;
        }
        /**
         * Failure constructor: content stays null.
         */
        public Result(String mpId, String deviceLocale, IContentResponseCallback.ErrorCode code) {
            content = null;
            marketplace = mpId;
            locale = deviceLocale;
            errorCode = code;
        }
        public String getContent() {
            return content;
        }
        public String getMarketplace() {
            return marketplace;
        }
        public String getLocale() {
            return locale;
        }
        public IContentResponseCallback.ErrorCode getErrorCode() {
            return errorCode;
        }
    }
}
