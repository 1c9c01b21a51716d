/*
 * Fetches search suggestions for one query in the background and hands them to a
 * SuggestionsCallback. fetchSuggestions builds the request URL and lets WirelessAsyncUtility
 * decide whether the wireless call may proceed. It then sends the request through the device
 * CommunicationService and parses the JSON reply. doWork calls the callback only when a list comes
 * back.
 */
package com.amazon.ebook.async;

import com.amazon.ebook.action.SuggestionsCallback;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.device.comm.CommunicationService;
import com.amazon.ebook.framework.device.comm.RequestMode;
import com.amazon.ebook.framework.service.comm.RequestType;
import com.amazon.ebook.util.SearchSuggestionsUtil;
import com.amazon.ebook.util.WirelessAsyncUtility;
import com.amazon.ebook.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

public class SearchSuggestionsTask extends AsyncTask
{
    private static final Logger log = Logger.getInstance("SearchSuggestionsTask");
    private CommunicationService deviceService;
    private String query;
    private SuggestionsCallback resultHandler;
    public SearchSuggestionsTask(AsyncTaskManager scheduler, StoreBooklet booklet, String query, SuggestionsCallback resultHandler)
    {
        super(scheduler, booklet);
        deviceService = booklet.getBookletContext().getCommunicationService();

        this.query = query;
        this.resultHandler = resultHandler;
    }

    protected void doWork()
        throws AsyncTaskCancelledException
    {
        List l;
        if ((l = fetchSuggestions()) != null)
        {
            resultHandler.onSuggestions(l);
        }
    }

    private List fetchSuggestions()
        throws AsyncTaskCancelledException
    {
        String url;
        // Without a configured suggestions URL, no request is sent and the callback is not called.
        if ((url = SearchSuggestionsUtil.getSearchSuggestionsUrl(booklet)) == null)
        {
            return null;
        }
        if (Logger.isDebugEnabled())
        {
            log.debug((new StringBuffer()).append("getting suggestions for: ").append(query).toString());
        }
        String urlWithQuery;
        // The query is appended straight after the base URL; a false result from the wireless
        // check skips the request.
        if (!(new WirelessAsyncUtility(this, booklet)).performWirelessCall(RequestType.SUGGESTIONS, urlWithQuery = (new StringBuffer()).append(url).append(query).toString()))
        {
            return null;
        }
        List suggestions = null;
        try
        {
            Object result = deviceService.sendRequest(urlWithQuery, RequestMode.DEFAULT, false, false, false);
            if (Logger.isDebugEnabled())
            {
                log.debug((new StringBuffer()).append("completion result: ").append(result).toString());
            }
            String body;
            if ((body = result.toString()).length() > 0)
            {
                JSONArray root = (JSONArray)(new JSONParser()).parse(body);
                // The reply is a JSON array whose second element holds the suggestions. For
                // example, ["ki",["kindle","kids"]] yields a list of kindle and kids.
                List suggs = (List)root.get(1);
                suggestions = suggs;
            } else
            {
                // An empty body still produces an empty list, so the callback runs with no
                // suggestions.
                suggestions = new ArrayList();
            }
        }
        catch (Exception ioe)
        {
            log.warn("ignoring exception getting suggestions");
            // Any failure, including a reply of an unexpected JSON shape, ends the task as
            // cancelled, so the callback is not called.
            throw new AsyncTaskCancelledException();
        }
        return suggestions;
    }
}
