package com.amazon.ebook.booklet.reader.plugin.ea.affinity;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.BuyFromContentService;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.BuyFromContentServiceImpl;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.util.AjaxMessagingManager;
import com.amazon.ebook.booklet.reader.plugin.ea.util.LocalStorageHelper;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.simple.JSONObject;

/**
 * Base class of the services for version 1 and version 2 of the Follow the Author API.
 */
abstract class AuthorFollowAPIService {


    /**
     * Keys and values shared by both API versions when building request data and reading
     * responses.
     */
    static final String KEY_AUTHENTICITY_TOKEN = "authenticity_token";
    static final String KEY_REF = "ref";
    static final String KEY_ENTITY_ID = "entity_id";
    static final String KEY_CATEGORY = "category";
    static final String KEY_METHOD = "_method";
    static final String KEY_RETURN_URL = "returnUrl";

    static final String CATEGORY_AUTHOR = "author";
    static final String METHOD_DELETE = "delete";
    static final String RETURN_URL = "http://www.amazon.com";
    static final String METHOD_POST = "POST";
    static final String KEY_CSRF = "csrf";
    static final String KEY_IS_FOLLOWING = "isFollowing";
    static final String KEY_STATUS = "status";
    static final String KEY_SEEN_TOOLTIP = "seenTooltip";
    static final String KEY_STATUS_FIELD = "status";
    static final String KEY_MESSAGE = "message";

    static final String VALUE_OK = "ok";
    static final String VALUE_ERROR = "error";

    static final String REF_SUFFIX_GET = "_afg";
    static final String REF_SUFFIX_FOLLOW = "_aff";
    static final String REF_SUFFIX_UNFOLLOW = "_afu";

    static final String ACTION_GET = "get";
    static final String ACTION_FOLLOW = "follow";
    static final String ACTION_UNFOLLOW = "unfollow";

    private static final String KEY_SESSION = "followauthor.session_id";

    /**
     * The cookie jar is a tab-separated text file; a session line contains "session-id" followed
     * by a tab and then the value.
     */
    static String COOKIE_JAR_PATH = "/var/local/mesquite/store/cookieJar";
    static String SESSION_ID_COOKIE_PREFIX = "session-id\t";

    /**
     * Empty until a status fetch returns a csrf value; prepareRequest fetches status first while
     * it is empty.
     */
    protected String authenticityToken;

    protected static final Log LOG = Log.vd("AuthorFollowRepository");

    /**
     * Posts a follow request to amazon.com
     * @param context - Context
     * @param asin - asin
     * @param ref - ref
     * @return - boolean
     */
    public abstract boolean follow(Context context, String asin, String ref);

    /**
     * Get the follow status for a given asin
     * @param context - Context
     * @param asin - asin
     * @param ref - ref
     * @return - FollowStatus
     */
    public FollowStatus fetchStatus(Context context, String asin, String ref){
        // Returns null on any failure or when the response lacks either boolean, which callers
        // treat as an unknown status.
        try {
            ensureSession(context, asin); // make sure a session id is stored before the request
            String url = buildUrl(ACTION_GET, asin, ref + REF_SUFFIX_GET);
            AjaxMessagingManager ajaxMessagingManager = new AjaxMessagingManager(context);
            Map<String, String> data = new HashMap<>();
                data.put(KEY_REF, ref + REF_SUFFIX_GET);
                data.put(KEY_METHOD, "get");
            JSONObject response = ajaxMessagingManager.a(url,
                    data,
                    null);

            // A non-empty csrf value both replaces the stored token and marks the response as a
            // valid status reply.
            String responseAuthToken = JsonUtil.q(response, KEY_CSRF);
            // a csrf token in the response carries the auth token for later requests
            if (!StringUtil.qR(responseAuthToken)) {
                authenticityToken = responseAuthToken;
                Boolean isFollowing = (Boolean) response.get(KEY_IS_FOLLOWING);
                Boolean tooltipSeen = (Boolean) response.get(KEY_SEEN_TOOLTIP);
                if (isFollowing != null && tooltipSeen != null) {
                    return new FollowStatus(isFollowing, tooltipSeen);
                }
            } else if (VALUE_ERROR.equals(JsonUtil.q(response, KEY_STATUS_FIELD))) {
                reportFetchError(context);
                // requireNonNull throws when the error has no message; the catch below then
                // reports the error a second time.
                LOG.error("Call failed due to: " + Objects.requireNonNull(JsonUtil.q(response, KEY_MESSAGE)));
            }
        } catch (Exception ex) {
            reportFetchError(context);
            LOG.error("Call to the author follow service could not be sent" + ex.getMessage());
        }
        return null;
    }

    /**
     * The metric name records which API version failed the fetch.
     */
    private void reportFetchError(Context context) {
        if (this instanceof AuthorFollowAPIServiceV2) {
            context.adF().incrementCounter("FetchAuthorStatusV2Error");
        } else {
            context.adF().incrementCounter("FetchAuthorStatusV1Error");
        }
    }

    /**
     * Build the url
     * @param action - String - get, follow, or unfollow
     * @param asin - asin
     * @param ref - ref
     * @return - String
     * @throws UnsupportedEncodingException if the auth token cannot be encoded
     */
    abstract String buildUrl(String action, String asin, String ref) throws UnsupportedEncodingException;

    /**
     * Posts an unfollow request to amazon.com
     * @param context - Context
     * @param asin - asin
     * @param ref - ref
     * @return - boolean
     */
    public abstract boolean unfollow(Context context, String asin, String ref);

    /**
     * Stores a session id in local storage if none is stored yet. The id is read from the
     * cookie jar at COOKIE_JAR_PATH; if it is not found there, it is taken from the
     * BuyFromContentService
     * @param context - Context
     * @param asin - asin
     */
    public void ensureSession(Context context, String asin) {
        LocalStorageHelper localStorageHelper = context.adE();
        // Nothing is done when a session id is already stored, so the cookie jar and service are
        // consulted at most once per stored id.
        if (!localStorageHelper.contains(KEY_SESSION)) {
            File cookieJarFile = new File(COOKIE_JAR_PATH);
            findSessionIdInCookieJar(cookieJarFile, localStorageHelper);
            if (!localStorageHelper.contains(KEY_SESSION)) {
                storeSessionIdFromService(context, asin, localStorageHelper);
            }
        }
    }

    /**
     * Method to look for the session cookie in the cookieJar. Only sets the session {@link LocalStorageHelper}
     * entry if it is able to find and read a session id in COOKIE_JAR_PATH
     * @param cookieJarFile - File as a version of COOKIE_JAR_PATH
     * @param localStorageHelper - LocalStorageHelper from Context
     */
    private void findSessionIdInCookieJar(File cookieJarFile, LocalStorageHelper localStorageHelper) {
        try (FileInputStream fis = new FileInputStream(cookieJarFile);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8))
        ) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains(SESSION_ID_COOKIE_PREFIX)) {
                    // Cuts off anything before the prefix; splitting on the tab then takes the
                    // second field, the session id itself.
                    String value = line.substring(line.indexOf(SESSION_ID_COOKIE_PREFIX));
                    String sessionId = StringUtil.splitWithLimit(value,"\t", 2)[1];
                    localStorageHelper.put(KEY_SESSION, sessionId);
                    break;
                }
            }
        } catch (Exception ex) {
            LOG.error("Error fetching session-id for the follow the author service due to " + ex.getMessage());
        }
    }

    /**
     * Takes the session id from the BuyFromContentService and stores it to {@link LocalStorageHelper}
     * @param context - Context
     * @param asin -asin
     * @param localStorageHelper - LocalStorageHelper from Context
     */
    private void storeSessionIdFromService(Context context, String asin, LocalStorageHelper localStorageHelper) {
        BuyFromContentServiceImpl buyFromContentService =
                (BuyFromContentServiceImpl) context.getReaderSDK().getService(BuyFromContentService.class);
        localStorageHelper.put(KEY_SESSION, buyFromContentService.getPriceInfo(asin).getSessionId());
    }

    /**
     * Checks if an authentication token is already set. If not, it attempts to get one by fetching the follow status,
     * then returns boolean based on success or failure
     * @param context - Context
     * @param asin - asin
     * @param ref - ref
     * @return - boolean
     */
    protected boolean prepareRequest(Context context, String asin, String ref) {
        // A status fetch is the only way to get a token, so an empty token triggers one; a fetch
        // that returns null blocks the request.
        if (StringUtil.qR(authenticityToken)) {
            FollowStatus status = fetchStatus(context, asin, ref);
            if (status == null) {
                return false;
            }
        }
        return true;
    }
}
