package com.amazon.ebook.booklet.reader.plugin.translator.service;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.http.BaseHttpRequestCallback;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequest;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequestBuilder;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * This class handles the translator web service.
 */
public class TranslatorServiceAdapter
{
	public static final String ACX_ID_KEY = "acxId";
	public static final String CONTENT_GUID_KEY = "contentGuid";
	public static final String ASIN = "asin";
	public static final String PUBLISHER_ID_KEY = "publisherId";
	public static final String VERSION = "version"; // Name of param
	public static final String LANGUAGE_CODE_KEY = "languageCode";
	public static final String DEVICE_LANGUAGE_CODE_KEY = "deviceLanguageCode";
	public static final String TEXT_KEY = "text";
	public static final String DESTINATION_LANGUAGE_KEY = "destinationLanguage";
	public static final String SOURCE_LANGUAGE_KEY = "sourceLanguage";
	public static final String STARTING_POSITION_KEY = "startingPosition";
  public static final String ENDING_POSITION_KEY = "endingPosition";
	
	public static final String STATUS_KEY = "status";

	/**
	 * Fixed once at class load: 3 when the reader reports API v3 support, otherwise 1. It is sent
	 * as the version parameter.
	 */
	public static final int API_VERSION = ReaderUtils.isApiV3Supported() ? 3 : 1;

  private static final String TRANSLATE_PATH = "/V2/translate";
	public static final String CALLER_ID = "KINDLEAPP:com.torvolor.reader.TranslationServices";
	
	private final String uriBase;
	/**
	 * Abort handles of every request sent since the last abortAll; access is guarded by this
	 * object's lock.
	 */
	private final List abortCallbacks = new ArrayList();
		
	/**
	 * Constructor.
	 */
	public TranslatorServiceAdapter()
	{
		// Resolved once per adapter; a null URL would produce the request URL "null/V2/translate".
		uriBase = new UriLocator().resolveUrl();
	}
	
  /**
   * Carries the request fields and receives the outcome. Each HTTP outcome maps to one of the
   * three callbacks, and a reply rejected by parseResponse goes to onError.
   */
  public static abstract class TranslationRequest
  {
    /**
     * Null fields are still put into the params, except the two optional languages that
     * buildParams checks.
     */
    public String asin;
    public String guid;
    public String text;
    public String bookLanguage;
    public String sourceLanguage;
    public String destinationLanguage;
    public int startPositionId;
    public int endPositionId;
    public Position startPosition;
    public Position endPosition;
    public String publisher;
      
   /**
    * Method invoked on success of the async request.
    * @param response the non-null translation response
    */
   public abstract void onResponse(TranslationResponse response);
   
   /**
    * Method invoked on error of the async request.
    */
   public abstract void onRequestError();
   
   /**
    * Method invoked when the async request times out.
    */
   public abstract void onRequestTimeout();
  }
  
  /**
   * Clear existing async requests since calling abort on 
   * any that are completed is safe!
   */
  public synchronized void abortAll()
  {
    if (!abortCallbacks.isEmpty())
    {
      for (int i=0; i < abortCallbacks.size(); i++)
      {
        ((HttpRequest.AbortCallback)abortCallbacks.get(i)).abort();
      }
      
      // Handles are dropped after aborting, so the list only grows between calls.
      abortCallbacks.clear();
    }
  }
	
	/**
	 * Invoke an async request to perform translation.
	 *
	 * @param request translation request object
	 * @param requireWiFi wifi only flag
	 * @param timeout timeout for the request
	 */
	public synchronized void sendTranslationRequest(final TranslationRequest request, final boolean requireWiFi, final int timeout)
	{
		// Parameters are taken from the request's fields at this moment, not when the request
		// runs.
		final HttpRequest.AbortCallback abort = new HttpRequestBuilder()
		.setUrl(uriBase + TRANSLATE_PATH)
		.setParams(buildParams(request))
		.setHttpGet(true) // get
		.setTimeout(timeout)
		.setWifiOnly(requireWiFi)
		.setCallback(new BaseHttpRequestCallback()
		{
			public void onTimeout()
			{
				request.onRequestTimeout();
			}

			public void onSuccess(String result)
			{
				// A body that is not a JSON object with a status key goes to onError, not
				// onResponse.
				final TranslationResponse response = parseResponse(result);
				if (response != null)
				{
					request.onResponse(response);
				}
				else
				{
					request.onRequestError();
				}
			}

			public void onFailure(Exception e)
			{
				request.onRequestError();
			}
			
		}, CALLER_ID)
		.execute();
		
		// A null handle cannot be aborted later, so it is not kept.
		if (abort != null)
		{
			abortCallbacks.add(abort); // safe to call abort on completed requests (as the class is synchronized)
		}
	}

	/**
	 * Parses out the JSON to a bean object.
	 * @param rawJson the non-null JSON to parse
	 * @return or null on error
	 */
	public static TranslationResponse parseResponse(String rawJson)
	{
		// Only a JSON object with a status key is accepted; TranslationResponseImpl parses the
		// text again.
		final JSONObject response = (JSONObject) JSONValue.parse(rawJson);
		if ((response != null) && response.containsKey(STATUS_KEY))
		{
			return new TranslationResponseImpl(rawJson);
		}
    else
    {
			return null; // invalid parse or missing data
		}
	}

	private static Map buildParams(TranslationRequest request)
	{
		final Map params = new HashMap();
		params.put(ACX_ID_KEY, "com.amazon.reader.translator");
		params.put(CONTENT_GUID_KEY, request.guid);
		params.put(ASIN, request.asin);
		params.put(PUBLISHER_ID_KEY, request.publisher);
		// Boxed because the params map holds objects.
		params.put(VERSION, new Integer(API_VERSION));
		params.put(LANGUAGE_CODE_KEY, request.bookLanguage);
		params.put(DEVICE_LANGUAGE_CODE_KEY, LanguageTag.getDeviceLanguage());
		params.put(TEXT_KEY, request.text);
		// destinationLanguage is sent whenever it is non-null, even if empty. The source language
		// is skipped when null or empty.
		if (request.destinationLanguage != null)
		{
		  params.put(DESTINATION_LANGUAGE_KEY, request.destinationLanguage);
		}
		if (StringUtil.isNotEmpty(request.sourceLanguage))
    {
      params.put(SOURCE_LANGUAGE_KEY, request.sourceLanguage);
    }
    params.put(STARTING_POSITION_KEY, String.valueOf(request.startPositionId));
    params.put(ENDING_POSITION_KEY, String.valueOf(request.endPositionId));
		return params;
	}
}
