/*
 * Fetches the offer for one book and picks out its borrow action. findBorrowAction calls send(),
 * parses the JSON reply and walks resources[0].personalizedActionOutput.personalizedActions,
 * returning the first action whose actionType is "Borrow". The URL, the GET method and the empty
 * body come from the overrides of the AbstractKURequest hooks, and the URL is built from the
 * book's ASIN. An unsuccessful response or any missing level of the reply gives null, not an
 * exception.
 */
package com.amazon.ebook.bookwizard.servicewrapper;

import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.util.ConnectionHelper;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class GetKUOfferRequest extends AbstractKURequest{
    /**
     * The configured endpoint for this key gets the ASIN appended directly, so the configured
     * value must end where the ASIN begins.
     */
    private static final String offerEndpointKey = "url.bookwizard.ku.offer.endpoint";
    private static final String borrowActionType = "Borrow";
    private static final Log LOG = Log.getLogger("GetKUOfferRequest");

    public GetKUOfferRequest(BWBook book) {
        super(book);
    }

    public JSONObject findBorrowAction() throws InterruptedException, ExecutionException,
            TimeoutException, KindleUnlimitedServiceException {
        String response = send();
        // A response rejected by isSuccessResponse yields null without being parsed, so a caller
        // cannot tell a failed call from a reply with no borrow action.
        if (!isSuccessResponse(response))
        {
            return null;
        }

        JSONObject jsonObject = (JSONObject)JSONValue.parse(response);

        JSONArray asinArray = (JSONArray)jsonObject.get("resources");
        if(asinArray == null || asinArray.size() == 0){
            LOG.error("resource for the ASIN found null or empty");
            return null;
        }

        // Only the first resource is read, since the URL names a single ASIN.
        JSONObject asinObject = (JSONObject)asinArray.get(0);
        if (asinObject == null)
        {
            LOG.error("asin info found null");
            return null;
        }

        JSONObject personalizedActionOutput = (JSONObject)asinObject.get("personalizedActionOutput");
        if(personalizedActionOutput == null){
            LOG.error("personalized action output corresponding to the ASIN found null");
            return null;
        }

        JSONArray personalizedActionArray = (JSONArray)personalizedActionOutput.get("personalizedActions");

        if(personalizedActionArray == null || personalizedActionArray.size() == 0){
            LOG.error("personalized action array is null or empty");
            return null;
        }

        // The first match in array order wins, and any later Borrow action is ignored.
        // String.valueOf turns a missing actionType into the text "null", which never equals
        // "Borrow".
        for ( int i = 0; i< personalizedActionArray.size(); i++)
        {
            JSONObject actionObj = (JSONObject)personalizedActionArray.get(i);
            if (actionObj != null
                && StringUtil.areEqual(borrowActionType, String.valueOf(actionObj.get("actionType"))))
            {
                return actionObj;
            }
        }

        return null;
    }
    @Override
    public String getURL() {
        // Example: an endpoint value E and an ASIN A1 give the URL EA1, with nothing inserted
        // between them.
        StringBuffer buf = new StringBuffer(ConnectionHelper.getInstance().getDynamicUrl(offerEndpointKey));
        buf.append(book.getASIN());
        final String url = buf.toString();

        if (Log.isDebugEnabled())
        {
            LOG.debug("Url for KU get offer :" + url);
        }

        return url;
    }

    @Override
    String getMethod() {
        return "GET";
    }

    @Override
    String getBody() {
        // A GET carries no body, so null is returned.
        return null;
    }
}
