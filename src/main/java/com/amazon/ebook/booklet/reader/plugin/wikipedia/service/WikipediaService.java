/*
 * Sends a Wikipedia article lookup to a proxy service and turns the JSON reply into a response
 * object, handing the result back through the request's own callback methods. The constructor
 * resolves the base URL once through UriLocator, so a later change to the configured URL is not
 * seen by an existing instance. Each call to a builds a GET request with parameters taken from a
 * WikipediaRequest, runs it, and records the returned abort handle. akj aborts every recorded
 * handle and empties the list. Both methods are synchronized on the service, so recording and
 * aborting do not interleave.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.service;

import com.amazon.ebook.booklet.reader.utils.http.BaseHttpRequestCallback;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequest;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequestBuilder;
import com.amazon.ebook.util.text.LanguageTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class WikipediaService {
    
    private static final String API_PATH = "/V1/wiki"; 
    
    private final String baseUrl;
    /**
     * Abort handles for requests sent by a. Entries stay here until akj runs, even after their
     * request has finished, so akj also calls abort on handles of completed requests.
     */
    private final List abortCallbacks = new ArrayList(2);

    public static final String cLl = "makeWikipediaRequest";
    
    private static final String CLIENT_ID = "KINDLEAPP:com.amazon.reader.wikipedia";
    
    public WikipediaService() {
        UriLocator wsLocator = new UriLocator();
        baseUrl = wsLocator.dN();
    }
    
    /**
     * Aborts every outstanding handle and clears the list, so a later call does not abort them
     * again. With an empty list it does nothing.
     */
    public synchronized void akj() {
        if(abortCallbacks.isEmpty() == false) {
            for(int i=0; i < abortCallbacks.size(); i++) {
                ((HttpRequest.AbortCallback) abortCallbacks.get(i)).abort();
            }
            abortCallbacks.clear();
        }       
    }
    
    /**
     * Sends to baseUrl plus "/V1/wiki" with a timeout of timeoutMs, and the retry argument is the
     * value passed to setWifiOnly. A parsed reply goes to request.a, a timeout goes to UU, and a
     * transport failure or an unparseable reply goes to akk.
     */
    public synchronized void a(final WikipediaRequest request, boolean retry, int timeoutMs) {
        
        HttpRequest.AbortCallback callback = new HttpRequestBuilder().
            setUrl(baseUrl+API_PATH).
            setParams(buildParams(request)).
            setHttpGet(true).
            setTimeout(timeoutMs).
            setWifiOnly(retry).
            a(new BaseHttpRequestCallback() {

                public void onTimeout() {
                    request.UU();
                }

                public void onSuccess(String response) {
                    WikipediaResponse wkResponse = kt(response);
                    if (wkResponse != null) {
                        request.a(wkResponse);
                    } else {
                        request.akk();
                    }
                }

                public void onFailure(Exception e) {
                   request.akk();
                }
                
            }, CLIENT_ID).
            execute();
                
        // A null handle is not recorded, so akj cannot abort that request.
        if(callback!=null) {
            abortCallbacks.add(callback);
        }
    }

    /**
     * Parses the json body of the response and loads it into the
     * {@link WikipediaResponseImpl} POJO
     * 
     * @param jsonBody - The JSON body to parse
     * @return a new {@link WikipediaResponseImpl} instance with the values from the JSON response
     */
    public static WikipediaResponse kt(String jsonBody) {

        // Invalid JSON, or a reply without a "status" key, makes this method return null. For
        // example, {"status":200,"articleHtml":"<p>x</p>"} gives statusCode 200 and that HTML,
        // while articleUrl, licenseMessage and errorMessage stay null because their keys are
        // absent. The whole body is kept as rawJson.
        JSONParser parser = new JSONParser();
        JSONObject json = null;
        try {
            json = (JSONObject) parser.parse(jsonBody);
        } catch (ParseException e) {
            return null;
        }

        //status code is required for all responses
        if (json.containsKey("status") == false)
            return null;// treated like a error

        // Any JSON number is accepted and cut down to an int, so 404.0 becomes 404.
        int statusCode = ((Number) json.get("status")).intValue();

        WikipediaResponseImpl response = new WikipediaResponseImpl();
        response.statusCode = statusCode;
        
        response.articleHtml = (String) json.get("articleHtml");
        response.articleUrl = (String) json.get("articleUrl");
        response.licenseMessage = (String) json.get("licenseMessage");
        response.errorMessage = (String) json.get("errorMessage");
        response.rawJson = jsonBody;
        
        return response;
        
    }

    /**
     * Combines a fixed acxId, version 1 and the device language from LanguageTag with values
     * copied from the request fields. For example, ZI is sent as "asin" and cLo as "article".
     */
    private static Map buildParams(WikipediaRequest request) {
        HashMap params = new HashMap();
        params.put( "acxId", "com.amazon.reader.wikipedia");
        params.put( "contentGuid", request.ZL );
        params.put( "asin", request.ZI );
        params.put( "publisherId", request.cIo );
        params.put( "version", new Integer(1) );
        params.put( "languageCode", request.cIi );
        params.put( "deviceLanguageCode", LanguageTag.aUI() );
        params.put( "article", request.cLo );
        
        return params;
    }
    
    /**
     * Carries the lookup values and receives the outcome. The three result methods do nothing
     * here, so a caller must override them to react.
     */
    public static class WikipediaRequest {
        
        /** the book language code */
        public String cIi;
        
        /** the publisher id */
        public String cIo;

        public String cLo;
        public String ZL;
        public String ZI;
        
        public void a(WikipediaResponse response) { /** no op **/ }
        
        public void akk() { /*no op*/ }
        
        public void UU() { /*no op*/ }
        
    }
    
    public interface WikipediaResponse {
        
        /**
         * http response status code
         */
        public int akd();
        
        /**
         * Human readable error message
         */
        public String getErrorMessage();
        
        /** 
         * The HTML for the article to render
         * 
         * @return the html for the article
         */
        public String alM();
        
        /**
         * The URL for the article so that user can navigate directly to the content.
         * 
         * @return
         */
        public String alN();

        /**
         * The license message that goes with the article.
         * 
         * @return
         */
        public String alO();
        
        /**
         * The JSON response body as String
         */
        public String aki();

    }
    
    private static class WikipediaResponseImpl implements WikipediaResponse {

        private int statusCode;
        private String articleHtml;
        private String articleUrl;
        private String licenseMessage;
        private String errorMessage;
        private String rawJson;

        // POJO object
        private WikipediaResponseImpl() {
        }

        public int akd() {
            return statusCode;
        }

        public String alM() {
            return articleHtml;
        }

        public String alN() {
            return articleUrl;
        }
        
        public String getErrorMessage() {
            return errorMessage;
        }

        public String alO() {
            return licenseMessage;
        }

        public String aki() {
            return rawJson;
        }

    }

}
