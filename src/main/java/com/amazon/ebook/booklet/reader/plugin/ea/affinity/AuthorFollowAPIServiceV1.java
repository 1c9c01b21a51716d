/*
 * Talks to version 1 of the follow service. buildUrl maps an action to a path under /follow/.
 * follow and unfollow first call prepareRequest so that a status fetch has supplied an
 * authenticity token, then send that token and a suffixed ref in a string map. A reply or
 * exception that is not a success bumps a V1 error counter and yields false.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.affinity;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.util.AjaxMessagingManager;
import com.amazon.ebook.util.log.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * Service that connects to the version 1 of the Follow the Author API
 */
public class AuthorFollowAPIServiceV1 extends AuthorFollowAPIService {

    @Override
    String buildUrl(String action, String asin, String ref) {
        // Every path starts at /follow/; for the follow action nothing is appended, so the request
        // goes to the bare /follow/ and the asin travels only in the request data.
        String path = "/follow/";
        switch (action) {
        case ACTION_GET:
            // Example: fetchStatus passes asin B01 and ref r_afg, giving
            // /follow/B01_author/?ref=r_afg&include=seenTooltip, so the reply also carries the
            // seenTooltip flag that FollowStatus needs.
            path += asin.concat("_author/?")
                    + KEY_REF + "=" + ref + "&include=" + KEY_SEEN_TOOLTIP;
            break;
        case ACTION_FOLLOW:
            break;
        case ACTION_UNFOLLOW:
            // Unfollow names the author in the path and, unlike get, puts no ref in the URL; the
            // ref goes in the request data instead.
            path += asin.concat("_author/");
            break;
        default:
            // An action other than get, follow or unfollow yields null instead of a path.
            return null;
        }
        return path;
    }

    @Override
    public boolean follow(Context context, String asin, String ref) {
        AjaxMessagingManager ajaxMessagingManager = new AjaxMessagingManager(context);

        // we need to fetch the status first to make sure the auth token is available
        if (!prepareRequest(context, asin, ref)) {
            // False here means no token could be obtained: no follow request is sent and no follow
            // counter is bumped, though fetchStatus may already have counted its own failure.
            return false;
        }

        // The map carries the token stored by the last status fetch, with the ref given the _aff
        // suffix, while get uses _afg and unfollow _afu.
        Map<String, String> data = new HashMap<>();
            data.put(KEY_AUTHENTICITY_TOKEN, authenticityToken);
            data.put(KEY_REF, ref + REF_SUFFIX_FOLLOW);
            data.put(KEY_ENTITY_ID, asin);
            data.put(KEY_CATEGORY, CATEGORY_AUTHOR);
            data.put(KEY_METHOD, METHOD_POST);
        try {
            JSONObject response = ajaxMessagingManager.a(buildUrl(ACTION_FOLLOW,asin, ref), data, null);
            // Only an explicit ok, in any letter case, counts as success; a missing status yields
            // false, since equalsIgnoreCase on null is false.
            if (VALUE_OK.equalsIgnoreCase(JsonUtil.q(response, KEY_STATUS))) {
                return true;
            } else {
                if (Log.bhD()) {
                    LOG.debug("Call returned an error with message: " + JsonUtil.q(response, KEY_MESSAGE));
                }
                context.adF().incrementCounter("FollowedTheAuthorV1Error");
                return false;
            }
        } catch (Exception ex) {
            LOG.error("The call failed due to: " + ex.getMessage());
            context.adF().incrementCounter("FollowedTheAuthorV1Error");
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
        Map<String, String> data = new HashMap<>();
            data.put(KEY_AUTHENTICITY_TOKEN, authenticityToken);
            data.put(KEY_REF, ref + REF_SUFFIX_UNFOLLOW);
            // Unfollow sends the delete marker under _method and a fixed return URL, but no entity
            // id or category, because the author is named by the path.
            data.put(KEY_METHOD, METHOD_DELETE);
            data.put(KEY_RETURN_URL, RETURN_URL);
        try {
            JSONObject response = ajaxMessagingManager.a(buildUrl(ACTION_UNFOLLOW,asin, ref), data, null);
            if (VALUE_OK.equalsIgnoreCase(JsonUtil.q(response, KEY_STATUS))) {
                return true;
            } else {
                if (Log.bhD()) {
                    LOG.debug("Call returned an error with message: " + JsonUtil.q(response, KEY_MESSAGE));
                }
                context.adF().incrementCounter("UnfollowedTheAuthorV1Error");
                return false;
            }
        } catch (Exception ex) {
            LOG.error("The call failed due to: " + ex.getMessage());
            context.adF().incrementCounter("UnfollowedTheAuthorV1Error");
        }
        return false;
    }

}
