/*
 * Fetches a markup document from a local file or over the network, parses it into XymlInstructions
 * through the recent-history handler, caches it when allowed and hands it to the booklet's
 * navigator. doWork drives the flow: fetchXyml reads the body while the busy indicator is held,
 * then isActive is checked before and after parsing. isActive fails if the task was cancelled, the
 * booklet stopped running or the navigator moved away from the location captured at construction,
 * so stale results are dropped. Failures record a metrics code, log, and set a localized status
 * message instead of throwing.
 */
package com.amazon.ebook.async;

import com.amazon.ebook.action.BookletAction;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.service.comm.ConnectionMode;
import com.amazon.ebook.metrics.MetricType;
import com.amazon.ebook.metrics.StoreMetrics;
import com.amazon.ebook.util.CachedXyml;
import com.amazon.ebook.util.CleanUrl;
import com.amazon.ebook.util.RecentHistoryHandler;
import com.amazon.ebook.util.Util;
import com.amazon.ebook.util.WirelessAsyncUtility;
import com.amazon.ebook.util.XymlLocation;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.xyml.instructions.XymlInstructions;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.zip.GZIPInputStream;

import org.xmlpull.v1.XmlPullParserException;

public class FetchXymlTask extends AsyncTask {
	
	private static final String FILE_URL_PREFIX = "file://";
	private static final Logger LOG = Logger.getInstance("FetchXymlTask");
	/**
	 * Navigator location captured at construction; isSessionInvalid compares against it so a
	 * result for a page the user has left is discarded.
	 */
	private final XymlLocation stateToken;
	/**
	 * Cleaned form of the secured locator, used for the file check, the wireless call and logging;
	 * the request itself is sent to the original URL with buffered metrics appended.
	 */
	private final String url;
	private final String preferredName;
	private final BookletAction action;
	private final boolean usePost;
	private final CleanUrl locator;
	private final StoreBooklet context;
	
	private static final String SYSTEM_MESSAGES_BUNDLE = "com.amazon.ebook.framework.resources.SystemMessages"; //$NON-NLS-1$
	/**
	 * These header names are lowercased by logResponseEvents to match the lowercased response
	 * header keys.
	 */
	private static final String LOG_EVENT_HEADER = "X-ADP-Log-Event";  	 //$NON-NLS-1$
	private static final String LOG_HEADER_PREFIX = "X-ADP-Log-"; 	 //$NON-NLS-1$
	private static final String LOG_KEY_SUFFIX = "-Key-";  	 //$NON-NLS-1$

	private final RequestMode requestMode;
	
	public FetchXymlTask(AsyncTaskManager taskManager, StoreBooklet context, BookletAction action, String preferredName, boolean usePost, CleanUrl locator, RequestMode requestMode) {
		super(taskManager, context);
		this.context = context;
		if (Logger.isDebugEnabled()) {
			LOG.debug("Creating FetchXymlTask with url: " + locator.getCleanUrl());
		}
		this.stateToken = context.getState().getNavigator().getCurrentLocation();
		// Replaces the caller's locator with one built from Util.secureUrl applied to its original
		// URL, so the url and locator fields both hold the secured form.
		locator = normalizeUrl(locator);			
		
		this.action = action;
		this.url = locator.getCleanUrl();
		this.preferredName = preferredName;
		this.usePost = usePost;
		this.locator = locator;		
		this.requestMode = requestMode;
	}

	public String getUrl() {
	    return url;
	}
	
	   public String getPreferredName() {
	        return preferredName;
	    }
    /**
     * Defaults to a foreground request.
     */
    public FetchXymlTask(AsyncTaskManager taskManager, StoreBooklet context, BookletAction action, String preferredName, boolean usePost, CleanUrl locator) {
		this(taskManager, context, action, preferredName, usePost, locator, RequestMode.FOREGROUND);
    }
	
	protected void doWork() throws AsyncTaskCancelledException {
		
		UrlXymlPair result;
		// Null means the fetch failed or the wireless call did not proceed; nothing is parsed
		// then.
		if ((result = fetchXyml()) == null) {
			return;
		}
		
		if (!isActive()) {
			return;
		}
		
		// For a network fetch this is the connection's final URL, cleaned, which can differ from
		// the requested url; it keys both the cache and the navigator entry.
		String facetKey = result.url;
		String xyml = result.xyml;
		
		XymlInstructions instructions = new XymlInstructions(context.getBookletContext(), context, context.getState().getLayoutContext());
		instructions.setIncludedInFlush(StoreBooklet.metrics.isCurrentIncludedInFlush());
		
		try {
			RecentHistoryHandler historyHandler = new RecentHistoryHandler(context);
			historyHandler.applyHistory(instructions, facetKey, xyml, facetKey );
			StoreBooklet.metrics.recordEvent(MetricType.XYML_PARSED);
		} catch (IOException e) {
			StoreBooklet.metrics.setRequestFailed("IO1");
			LOG.logException(LogLevel.ERROR, new String[] { facetKey, xyml }, "IOException decoding XyML (I01)", e);
			// We failed to prepare the facet. Report an error
			ResourceBundle systemMessages = ResourceBundle.getBundle(FetchXymlTask.SYSTEM_MESSAGES_BUNDLE);
			setStatus(systemMessages.getString("wn.server.error.store.msg")); //$NON-NLS-1$
			return;			
		} catch (XmlPullParserException e) {
			StoreBooklet.metrics.setRequestFailed("XMLP");
			LOG.logException(LogLevel.WARNING, new String[] { facetKey, xyml }, "Error parsing XyML (XMLP)", e);
			ResourceBundle systemMessages = ResourceBundle.getBundle(FetchXymlTask.SYSTEM_MESSAGES_BUNDLE);
			setStatus(systemMessages.getString("wn.server.error.store.msg")); //$NON-NLS-1$
			return;
		}
		
		// Stash this in the cache
		if (!this.locator.containsPassword() && !facetKey.startsWith(FILE_URL_PREFIX)){
		    // Results are not cached when the locator reports a password or when they came from a
		    // local file.
		    CachedXyml.getInstance().put2(facetKey, instructions.getCacheName(), xyml, 
		            instructions.getCacheOptions(), instructions.getCacheExpiry());
		}
		
		// Checked again because parsing and caching take time; results are not stored once the
		// task is cancelled or the user has navigated elsewhere.
		if (!isActive()) {
			return;
		}
			
		// Prefer the requested facet name when the instructions define it
		String altFacetKey = null;
		if ( instructions.hasFacet( this.preferredName )) {
			altFacetKey = this.preferredName;
		}
		else {
			altFacetKey = instructions.getDefaultFacet();			
		}
		
		storeXyml(instructions, facetKey, altFacetKey);
	}
	
	private boolean isActive() {
		// All three conditions must hold; any one failing makes doWork stop silently.
		return ((!isCancelled() && (context.getState().isRunning())) && (!isSessionInvalid()));
	}
	
	private boolean isSessionInvalid() {
		// A null token disables the staleness check, so the task is never treated as outdated.
		return ((stateToken != null) && (! context.getState().getNavigator().isCurrent( stateToken ))); 
	}
	
	
	private UrlXymlPair fetchXyml() throws AsyncTaskCancelledException {		
		
		Reader reader = null;
		long eventMillis = System.currentTimeMillis();
		
		try {
			// Released in the finally block on every exit, including the file path and the early
			// null return.
			context.getBookletContext().getUIManager().getBusyIndicator().acquire();
			
			if (url.startsWith(FILE_URL_PREFIX)) {
				reader = new BufferedReader(FileStreams.openReader(url.substring(FILE_URL_PREFIX.length())));
				return new UrlXymlPair(url, readFully(reader));
			}
			
			ConnectionMode commMode = ConnectionMode.FOREGROUND;
			if(requestMode == RequestMode.BACKGROUND) {
				commMode = ConnectionMode.BACKGROUND;
			}
			
			WirelessAsyncUtility attache = new WirelessAsyncUtility(this, context);
			
			// A false return ends the fetch with no result and no status set here.
			if (!attache.performWirelessCall(commMode, url)) {
				return null;
			}

			context.addRefererHeader();
			
			long timer = System.currentTimeMillis();
			// When the state supplies a map, the device headers are added into that same map
			// rather than a copy.
			Map headers = context.getState().getRequestHeaders();
			if (headers == null) headers = new HashMap();

			Map xyHeaders = buildHeaders(context);
			headers.putAll(xyHeaders);

			// handleConsumedHeader is consulted only when at least one buffered entry was appended
			// to the request URL.
			StoreMetrics.URLMetricsData metricData = StoreBooklet.metrics.appendBufferedMetrics(locator.getOriginalUrl());
			StoreBooklet.metrics.recordEvent(MetricType.REQUEST_SENT);
			URLConnection connection = openConnection(context.getBookletContext().getCommService(), metricData.getUrl(), headers, usePost); 
			StoreBooklet.metrics.recordEvent(MetricType.RESPONSE_RECEIVED);
			if(metricData.getAppendedCount() > 0) {
				StoreBooklet.metrics.handleConsumedHeader(connection);
			}
			StoreBooklet.metrics.handleResponseHeaders(connection);
			
			String facetUrl = connection.getURL().toString();
			final CleanUrl locator = new CleanUrl(facetUrl);
			facetUrl = locator.getCleanUrl();
			
			// Counting happens below the gzip layer, so the logged byte count is what came over
			// the wire; a body of 4000 compressed bytes may decode to 12000 characters.
			CountingStream unzipped = new CountingStream(connection.getInputStream());
			InputStream entityStream = unzipped;
			// Only an exact "gzip" encoding is unzipped; any other encoding is read as-is.
			if ("gzip".equals(connection.getContentEncoding())) {
				entityStream = new GZIPInputStream(unzipped);
			}
			// The body is always decoded as UTF-8, whatever charset the response declares.
			String contents = readFully(new BufferedReader(new InputStreamReader(entityStream, "UTF8")));
			StoreBooklet.metrics.recordEvent(MetricType.CONTENTS_EXTRACTED);
			
			// Logs wire bytes, decoded characters and milliseconds since the request headers were
			// assembled.
			LOG.logEvent(LogLevel.INFO, 
					new String[] { Integer.toString(unzipped.getCount()), 
					Integer.toString(contents.length()), 
					Long.toString(System.currentTimeMillis() - timer) }, 
					"Fetch url");
			
			if (Logger.isDebugEnabled()) {
				StringBuffer debugmessage = new StringBuffer();
				debugmessage.append("Fetch URL:");
				debugmessage.append("URL=");
				debugmessage.append(url);
				debugmessage.append(":x-amz-id-1=");
				debugmessage.append(connection.getHeaderField("x-amz-id-1"));
				debugmessage.append(":x-amz-id-2=");
				debugmessage.append(connection.getHeaderField("x-amz-id-2"));        
				LOG.debug(debugmessage.toString());
			}
			
			// eventMillis was taken on entry, before the busy indicator and the wireless call, and
			// becomes each event's time value.
			logResponseEvents(eventMillis, connection.getHeaderFields());

			return new UrlXymlPair(facetUrl, contents);
		} catch (CommunicationException e) {
			StoreBooklet.metrics.setRequestFailed("COMM3");
			LOG.logException(LogLevel.COMMUNICATION_ERROR, new String[] { url }, "Communication (COMM3)", e);
			ResourceBundle systemMessages = ResourceBundle.getBundle(FetchXymlTask.SYSTEM_MESSAGES_BUNDLE);
			setStatus(systemMessages.getString("wn.cant.connect.restart.msg")); //$NON-NLS-1$
			return null;
		} catch (IOException e) {
			StoreBooklet.metrics.setRequestFailed("IO2");
			LOG.logException(LogLevel.ERROR, new String[] { url }, "IOException reading XyML (IO2)", e);
			ResourceBundle systemMessages = ResourceBundle.getBundle(FetchXymlTask.SYSTEM_MESSAGES_BUNDLE);
			setStatus(systemMessages.getString("wn.cant.connect.restart.msg")); //$NON-NLS-1$
			return null;
		} finally {
			// reader is assigned only on the file path.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					LOG.logMessage(LogLevel.ERROR, new String[] { url }, "IOException closing reader");
				}
			}
			context.getBookletContext().getUIManager().getBusyIndicator().release();
			// Runs after the indicator is released and replaces any result or exception with a
			// cancellation once the task has been cancelled.
			if (isCancelled()) {
				throw new AsyncTaskCancelledException();
			}
		}
	}


    static URLConnection openConnection(com.amazon.ebook.framework.device.comm.CommService commService, String url, Map headers, boolean usePost) throws MalformedURLException, CommunicationException, UnsupportedEncodingException {
        URLConnection conn;
        
        if (usePost) {
            // The query string is sent as the POST body
            String urlToFetch = "";
            String queryString = "";
            InputStream queryStream;
            
            // Default to url if no query string
            if(url.indexOf('?') > 0 && url.indexOf('?') < (url.length() - 1)) {
                // Only split url if there is a valid query string
                queryString = url.substring(url.indexOf('?')+1);
                urlToFetch = url.substring(0, (url.indexOf('?')));
            } else {
                urlToFetch = url;
            }
            queryStream = new ByteArrayInputStream(queryString.getBytes("UTF-8"));
            
            conn = commService.openPost(urlToFetch, queryStream, com.amazon.ebook.framework.device.comm.RequestMethod.POST, null, headers, true, true, false);
            
        } else {
            // GET requests carry the whole URL, query included.
            conn = commService.openGet(url, headers, true, true, false);
        }
        return conn;
    }

    static Map buildHeaders(StoreBooklet context) throws IOException {
        // get the xfsn from the context
        String xfsn = context.getBookletContext().getDeviceInfo().getXFSN();
        String serialNumber = context.getBookletContext().getDeviceInfo().getDeviceSerialID();
        // Uppercased with Locale.US so the header value does not change with the device's default
        // locale.
        String networkType = context.getBookletContext().getNetworkManager().getCurrentTransport().name().toUpperCase(Locale.US);
        String currentCountry = context.getBookletContext().getDeviceInfo().getPreferences().getString("device.tz.country", null); //$NON-NLS-1$

        Map headers = new HashMap();
        headers.put("X-Amzn-XFSN", xfsn); //$NON-NLS-1$
        headers.put("X-Amzn-Serial-Number", serialNumber); //$NON-NLS-1$
        headers.put("X-Amzn-Transport-Method", networkType); //$NON-NLS-1$
        // The country header is sent only when the preference is set.
        if (currentCountry != null) {
            headers.put("X-Amzn-Current-Country", currentCountry); //$NON-NLS-1$
        }
        // Each call also records the transport in the metrics trace.
        StoreBooklet.metrics.setTrace(networkType);
        return headers;		
    }

	/**
	 * Turns server-requested log events in the response headers into log entries. With
	 * "X-ADP-Log-Event: buy" and "X-ADP-Log-buy-Key-id: 7", the prefix becomes
	 * "x-adp-log-buy-key-", the matching key yields keyName "id" with value "7", and an entry for
	 * event "buy" is logged with keys id and time. Each value of the event header produces its own
	 * entry.
	 */
	private void logResponseEvents(long eventMillis, Map headers) {
		headers = lowerCaseKeys(headers);
		List events = (List) headers.get(LOG_EVENT_HEADER.toLowerCase());
		
		if (events == null) {
			return;
		}
		
		for (Iterator iEvents = events.iterator(); iEvents.hasNext();) {
			String event = (String) iEvents.next();
			
			if (event == null) {
				continue;			
			}

			final Map eventData = new HashMap();
			StringBuffer transactionHeaderBuffer = new StringBuffer();
			transactionHeaderBuffer.append(LOG_HEADER_PREFIX);
			transactionHeaderBuffer.append(event);
			transactionHeaderBuffer.append(LOG_KEY_SUFFIX);
			String transactionHeader = transactionHeaderBuffer.toString().toLowerCase();
			
			for (Iterator iHeaders = headers.entrySet().iterator(); iHeaders.hasNext();) {
				Map.Entry header = (Map.Entry) iHeaders.next();
				
				if (header == null) {
					continue;
				}
				
				String key = (String) header.getKey();
								
				if (key.startsWith(transactionHeader)) {
					// Key names keep the lowercasing applied by lowerCaseKeys; only the first
					// value of a repeated header is used.
					String keyName = key.substring(transactionHeader.length());
					List values = (List) header.getValue();
					if (values != null && values.size() > 0) {
						eventData.put(keyName, (String) values.get(0));
					}					
				}
			}

			// Added last, so it overrides any server key named "time".
			eventData.put("time", Long.toString(eventMillis));
			
			// Keys and values come from the same unmodified map, relying on both views iterating
			// in matching order to pair them.
			String[] keys = (String[]) eventData.keySet().toArray(new String[eventData.size()]);
			String[] values = (String[]) eventData.values().toArray(new String[eventData.size()]);
			StoreBooklet.getLog().logEvent(new ErrorCode(event, keys), values, null);			
		}			
	}

	/**
	 * Entries with a null key or null value are dropped; if two header names differ only by case,
	 * the one iterated last wins.
	 */
	private Map lowerCaseKeys(Map headers) {
		Map result = new HashMap(headers.size());
	
		for (Iterator i = headers.entrySet().iterator(); i.hasNext(); ) {
			Map.Entry entry = (Map.Entry) i.next();
			
			if (entry == null) {
				continue;
			}
			
			String key = (String) entry.getKey();
			List value = (List) entry.getValue();
			
			if ((key != null) && (value != null)) {
				key = key.toLowerCase(Locale.US);
				result.put(key, value);
			}
		}
		
		return result;
	}

	/**
	 * Checks for cancellation before each read of up to 1024 characters and returns everything
	 * read once read reports end of stream with -1.
	 */
	private String readFully(Reader reader) throws IOException, AsyncTaskCancelledException {
		char[] buffer = new char[1024];
		int bytesRead;
		StringWriter out = new StringWriter();
		try {
			while (true) {
				if (isCancelled()) {
					throw new AsyncTaskCancelledException();
				}
				if ((bytesRead = reader.read(buffer)) < 0) {
					break;
				}
				out.write(buffer, 0, bytesRead);
			}
		} catch (InterruptedIOException e) {
			// An interrupted read is treated as cancellation.
			throw new AsyncTaskCancelledException();
		} catch (NullPointerException e) {
			// The connection can be closed underneath the read; keep what was read so far.
			if (Logger.isDebugEnabled()) {
				LOG.debugError("Socket was stolen from us :'(", e);
			}
		}		
		return out.toString();
	}
	
	/**
	 * Counts bytes actually handed to callers; end-of-stream and zero-length reads add nothing.
	 */
	private class CountingStream extends BufferedInputStream {
		private int count = 0;
		
		public CountingStream(InputStream delegate) {
			super(delegate);
		}

		public int getCount() {
			return count;
		}
		
		public int read() throws IOException {
			int result = super.read();
			if (result >= 0) {
				count++;
			}
			return result;
		}
		
		public int read(byte[] p0, int off, int len) throws IOException {
			int result = super.read(p0, off, len);
			if (result > 0) {
				count += result;
			}
			return result;
		}
		
	}
	
	/**
	 * Final URL paired with the body text it returned.
	 */
	private static class UrlXymlPair {
		public final String url;
		public final String xyml;
		
		public UrlXymlPair(String url, String xyml) {
			this.url = url;
			this.xyml = xyml;
		}
	}

	
	protected boolean shouldContinue() {
		// Background requests always report false; foreground ones defer to the superclass.
		return super.shouldContinue() && this.requestMode != RequestMode.BACKGROUND;
	}
	
	/**
	 * The chosen facet name is either the preferred name or the instructions' default facet.
	 */
	private void storeXyml(XymlInstructions instructions, String facetKey, String facetName) {
		context.getState().getNavigator().addXyml(
				instructions, action, facetKey, facetName);
	}

	/**
	 * Returns a new CleanUrl built from the secured original URL.
	 */
	static CleanUrl normalizeUrl(CleanUrl locator) {
		
		String url = null;
		if (locator != null) {
		    url = locator.getOriginalUrl();
		}
		url = Util.secureUrl(url);
		locator = new CleanUrl(url);

		return locator;
	}
	
	public static class RequestMode extends com.amazon.ebook.util.lang.TypesafeEnum {
    	/**
    	 * Indicates that this {@code FetchXymlTask} runs in the foreground.
    	 */
    	public static final RequestMode FOREGROUND = new RequestMode("FOREGROUND"); //$NON-NLS-1$
    	/**
    	 * Indicates that this {@code FetchXymlTask} runs in the background.
    	 */
    	public static final RequestMode BACKGROUND = new RequestMode("BACKGROUND"); //$NON-NLS-1$
    	
    	public static RequestMode[] values() {
    		// The array is sized from countValues so listValues can fill every constant.
    		return (RequestMode[]) listValues(RequestMode.class, new RequestMode[countValues(RequestMode.class)]);
    	}
    	
    	public static RequestMode valueOf(String name) {
    		return (RequestMode) lookupValue(RequestMode.class, name);
    	}
    	
    	private RequestMode(String name) {
    		super(name);
    	}
	}

}
