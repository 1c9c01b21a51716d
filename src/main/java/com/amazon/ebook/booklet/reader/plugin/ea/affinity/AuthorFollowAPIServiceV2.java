/*
 * Talks to version 2 of the follow service, with every path under /followv2/follow/. follow first
 * secures a token through prepareRequest and sends the token, suffixed ref, asin and category as a
 * JSON object. unfollow builds no data and puts asin, encoded token and ref into the query string.
 * A reply that reads as an error, or an exception, bumps a V2 error counter and returns false.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.affinity;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.util.AjaxMessagingManager;
import com.amazon.ebook.util.log.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.simple.JSONObject;

/**
 * Service that connects to the version 2 of the Follow the Author API.
 * The follow request sends its data as a json object instead of a url encoded map.
 */
public class AuthorFollowAPIServiceV2 extends AuthorFollowAPIService {
    private static final String FOLLOW_PATH = "/followv2/follow/";
    /**
     * Example for get: asin B01 and ref r_afg give
     * /followv2/follow/B01_author/?ref=r_afg&include[]=seenTooltip; neither value is encoded.
     */
    private static final String FORMAT_GET = "%s_author/?ref=%s&include[]=seenTooltip";
    private static final String FORMAT_UNFOLLOW = "%s_author/?authenticity_token=%s&ref=%s";

    @Override
    String buildUrl(String action, String asin, String ref) throws UnsupportedEncodingException {
        String path;
        switch (action) {
        case ACTION_GET:
            path = FOLLOW_PATH + String.format(FORMAT_GET, asin, ref);
            break;
        case ACTION_FOLLOW:
            // Follow posts to the bare base path; the author is named only in the JSON body.
            path = FOLLOW_PATH;
            break;
        case ACTION_UNFOLLOW:
            // The token sits in the query string, so it is encoded: token a+b, asin B01 and ref r
            // give B01_author/?authenticity_token=a%2Bb&ref=r. In unfollow this runs only after
            // prepareRequest has seen a non-empty token.
            String encodedAuthToken = URLEncoder.encode(authenticityToken, "UTF-8");
            path = FOLLOW_PATH + String.format(FORMAT_UNFOLLOW, asin, encodedAuthToken, ref);
            break;
        default:
            return null;
        }

        return path;
    }

    @Override
    public boolean follow(Context context, String asin, String ref) {
        AjaxMessagingManager ajaxMessagingManager = new AjaxMessagingManager(context);
        if (!prepareRequest(context, asin, ref)) {
            return false;
        }
        // Unlike V1, no _method entry is added, and the data is a JSON object instead of a string
        // map.
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_AUTHENTICITY_TOKEN, authenticityToken);
            data.put(KEY_REF, ref + REF_SUFFIX_FOLLOW);
            data.put(KEY_ENTITY_ID, asin);
            data.put(KEY_CATEGORY, CATEGORY_AUTHOR);
        } catch (Exception e) {
            LOG.error("postFollow had an error when creating jsonObject:" + e.getMessage());
            return false;
        }
        try {
            JSONObject response = ajaxMessagingManager.a(buildUrl(ACTION_FOLLOW, asin, ref), data, new HashMap());
            // Only an explicit error status, in any letter case, fails; a reply with no status
            // counts as success.
            if (!VALUE_ERROR.equalsIgnoreCase(JsonUtil.q(response, KEY_STATUS))) {
                return true;
            } else {
                if (Log.bhD()) {
                    LOG.debug("Call returned an error with message: " + JsonUtil.q(response, KEY_MESSAGE));
                }
                context.adF().incrementCounter("FollowedTheAuthorV2Error");
                return false;
            }
        } catch (Exception ex) {
            LOG.error("The call failed due to: " + ex.getMessage());
            context.adF().incrementCounter("FollowedTheAuthorV2Error");
        }
        return false;
    }

    @Override
    public boolean unfollow(Context context, String asin, String ref) {
        AjaxMessagingManager ajaxMessagingManager = new AjaxMessagingManager(context);
        // we need to fetch the status first to make sure the auth token is available
        if (!prepareRequest(context, asin, ref)) {
            return false;
        }
        try {
            // No data map is built, and the ref is sent as given, without the _afu suffix that V1
            // adds.
            JSONObject response = ajaxMessagingManager.f(buildUrl(ACTION_UNFOLLOW, asin, ref), null);
            if (!VALUE_ERROR.equalsIgnoreCase(JsonUtil.q(response, KEY_STATUS))) {
                return true;
            } else {
                if (Log.bhD()) {
                    LOG.debug("Call returned an error with message: " + JsonUtil.q(response, KEY_MESSAGE));
                }
                context.adF().incrementCounter("UnfollowedTheAuthorV2Error");
                return false;
            }
        } catch (Exception ex) {
            LOG.error("The call failed due to: " + ex.getMessage());
            context.adF().incrementCounter("UnfollowedTheAuthorV2Error");
        }
        return false;
    }
}
