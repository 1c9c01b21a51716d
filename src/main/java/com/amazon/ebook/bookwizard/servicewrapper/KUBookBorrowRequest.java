/*
 * Borrows a book in two round trips: it first asks a GetKUOfferRequest for the book's Borrow
 * action, then POSTs to the borrow endpoint. borrow() copies the action's csrfToken and actionId
 * into fields, and getURL and getBody read them afterwards, so those fields must be set before
 * send() is called. The result is true only when the POST response passes isSuccessResponse and
 * the first state of its first resource reports responseCode OK. Any missing action, token, id or
 * response level gives false.
 */
package com.amazon.ebook.bookwizard.servicewrapper;

import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.util.ConnectionHelper;
import com.amazon.ebook.util.log.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class KUBookBorrowRequest extends AbstractKURequest {
    private static final Log LOG = Log.getLogger("KUBookBorrowRequest");
    private static final String borrowEndpointKey = "url.bookwizard.ku.borrow.endpoint";
    private static final String successCode = "OK";
    private static final String csrfParamName = "csrf";

    /**
     * Built once in the constructor for the same book and reused by every borrow() call.
     */
    private final GetKUOfferRequest offerRequest;
    private String csrfToken;
    private String actionId;

    public KUBookBorrowRequest(BWBook book){
        super(book);
        offerRequest = new GetKUOfferRequest(book);
    }

    public boolean borrow() throws InterruptedException, ExecutionException, TimeoutException, KindleUnlimitedServiceException {
        JSONObject asinActionObject = offerRequest.findBorrowAction();

        if (asinActionObject == null)
        {
            LOG.error("asin action object is null");
            return false;
        }

        // Both values are cast to String. They are kept in fields because the URL and body hooks
        // take no arguments.
        csrfToken = (String)asinActionObject.get("csrfToken");
        actionId = (String)asinActionObject.get("actionId");
        // If either value is missing, no borrow request is sent.
        if (csrfToken == null || actionId == null){
            LOG.error("CSRF token or action id return null");
            return false;
        }

        String response = send();
        // isSuccessResponse runs first, so the body is parsed only when that check passes.
        return (isSuccessResponse(response) && isBorrowSucceeded(response));
    }

    @Override
    public String getURL() {
        StringBuffer buf = new StringBuffer(ConnectionHelper.getInstance().getDynamicUrl(borrowEndpointKey));
        // Before borrow() has set it, actionId is null, and StringBuffer.append writes the text
        // "null".
        buf.append(actionId);
        String url = buf.toString();
        if (Log.isDebugEnabled()) {
            LOG.debug("Url for KU borrow book request :" + url);
        }

        return url;
    }

    @Override
    String getMethod() {
        return "POST";
    }

    @Override
    String getBody() {
        JSONObject obj = new JSONObject();
        // Sends the token as {"csrf": token}.
        obj.put(csrfParamName, csrfToken);
        return obj.toString();
    }

    private boolean isBorrowSucceeded(String borrowResp) {
        JSONObject responseObj = (JSONObject)JSONValue.parse(borrowResp);
        if (responseObj == null)
        {
            LOG.error("response object is null in KU Book Borrow request");
            return false;
        }

        JSONArray asinArray = (JSONArray)responseObj.get("resources");
        if(asinArray == null || asinArray.size() == 0){
            LOG.error("resource for the ASIN found null in borrow response");
            return false;
        }

        JSONObject asinObject = (JSONObject)asinArray.get(0);
        if (asinObject == null)
        {
            LOG.error("ASIN info found null in borrow response");
            return false;
        }

        JSONArray stateArray = (JSONArray)asinObject.get("states");
        if (stateArray == null || stateArray.size() == 0) {
            LOG.error("resource states found null in borrow response");
            return false;
        }

        JSONObject stateObj = (JSONObject)stateArray.get(0);
        if (stateObj == null)
        {
            LOG.error("ASIN state found null in borrow response");
            return false;
        }

        // The comparison ignores case, so "ok" also counts. A missing responseCode gives false,
        // because equalsIgnoreCase(null) returns false.
        return successCode.equalsIgnoreCase((String)stateObj.get("responseCode"));
    }
}
