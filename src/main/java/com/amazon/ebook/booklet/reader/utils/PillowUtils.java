package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

import java.util.Collection;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Messages to the device chrome (the header bar and its search field), sent over LIPC.
 */
public final class PillowUtils {

    private static final Log LOG = Log.getLogger("PillowUtils");

    /** LIPC target of the chrome. */
    static final String CHROME_TARGET = "com.torvolor.pillow";

    private PillowUtils() {
    }

    /**
     * Tells the chrome which search providers to offer while the given application is shown.
     *
     * @param appId the application (booklet) name
     * @param providers the providers, an array or a collection; each is sent as its text
     */
    public static void setSearchProviders(final String appId, final Object providers) {
        final JSONArray list = new JSONArray();
        // Any other type, null included, sends an empty searchProviders list instead of failing.
        if (providers instanceof Object[]) {
            final Object[] array = (Object[]) providers;
            for (int i = 0; i < array.length; i++) {
                // String.valueOf turns a null element into the text "null" instead of throwing.
                list.add(String.valueOf(array[i]));
            }
        } else if (providers instanceof Collection) {
            for (final Object provider : (Collection<?>) providers) {
                list.add(String.valueOf(provider));
            }
        }
        final JSONObject message = new JSONObject();
        message.put("appId", appId);
        message.put("searchProviders", list);
        try {
            // The whole message goes as one JSON string property, such as
            // {"appId":"x","searchProviders":["a","b"]}. Key order in that text may differ.
            LipcService.getInstance().getDefaultSource().getTarget(CHROME_TARGET)
                    .setProperty("searchProviders", message.toJSONString());
        } catch (LipcException e) {
            // A failed send is only logged; the caller is not told.
            LOG.error("Failed to set the chrome search providers for " + appId, e);
        }
    }
}
