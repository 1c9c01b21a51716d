/*
 * Sends a KU request built from three subclass hooks: URL, HTTP method and body. send posts them
 * through the shared ConnectionHelper instance, adding a fixed client-id header and a JSON Accept
 * header, and returns the raw reply. isSuccessResponse then parses that reply and treats it as a
 * success only when its status member is "success", in any letter case.
 */
package com.amazon.ebook.bookwizard.servicewrapper;

import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.util.ConnectionHelper;
import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public abstract class AbstractKURequest {

    private static final Log LOG = Log.getLogger("AbstractKURequest");

    protected final BWBook book;

    private static final String SUCCESS_STATUS = "success";
    private static final String CLIENT_ID_HEADER = "x-client-id";
    private static final String CLIENT_ID_VALUE = "CLIENT_ID_PLACEHOLDER";
    private static final String ACCEPT_HEADER = "Accept";
    private static final String JSON_CONTENT_TYPE = "application/json";


    public AbstractKURequest(final BWBook book) {
        this.book = book;
    }

    protected String send() throws InterruptedException, ExecutionException, TimeoutException, KindleUnlimitedServiceException {
        final ConnectionHelper helper = ConnectionHelper.getInstance();
        return helper.sendRequest(getURL(), getMethod(), getHeaders(), getBody());
    }

    abstract String getURL();
    abstract String getMethod();

    private Map getHeaders() {
        final Map headers = new HashMap();
        headers.put(CLIENT_ID_HEADER, CLIENT_ID_VALUE);
        headers.put(ACCEPT_HEADER, JSON_CONTENT_TYPE);
        // A new map is built on each call and returned read-only, so the helper cannot change it.
        return Collections.unmodifiableMap(headers);
    }

    abstract String getBody();

    protected boolean isSuccessResponse(final String responseString) {
        // JSONValue.parse returns null for text it cannot parse, which leads into the null branch
        // below; a reply whose top level is not an object fails the cast.
        final JSONObject obj = (JSONObject) JSONValue.parse(responseString);
        final boolean isSuccess;
        if(obj == null) {
            LOG.error("response object is null in KU request");
            isSuccess = false;
        } else {
            if(Log.isDebugEnabled()) {
                LOG.debug("Response of the KU request " + obj.toString());
            }
            // A missing status yields null and equalsIgnoreCase(null) is false, so such a reply
            // counts as a failure; "SUCCESS" counts as a success.
            isSuccess = SUCCESS_STATUS.equalsIgnoreCase((String) obj.get("status"));
        }
        return isSuccess;
    }

}
