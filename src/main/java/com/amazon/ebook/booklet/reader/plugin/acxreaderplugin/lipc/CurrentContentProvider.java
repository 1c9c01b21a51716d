/*
 * Exposes the reader's current content, table of contents and annotations as LIPC properties.
 * String properties build a JSON payload from the content source. Hash-array properties take one
 * map whose "request" entry holds a JSON string, parse it, and return a single map whose
 * "response" entry carries the JSON result (contentForRange takes begin and end directly). ToC
 * chunks are cached as JSON strings keyed by start token, entry count and depth. Showing a
 * supported book runs a TocCacheBuilder to preload top-level chunks into that cache, any ToC
 * request stops the builder, and closing a book swaps in an empty cache.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ContentSource;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PerfMarker;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.book.BookSupport;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content.AnnotationTypes;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content.TocEntryJson;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content.TocIteratorFactory;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.CloseBookHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ShownBookHandler;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcSource;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Serves as both the LIPC property handler and the book event handler, so one instance owns the
 * ToC cache that both the request path and the preload path use.
 */
public class CurrentContentProvider extends LipcPropertyAdapter implements ACXLipcAPIProvider, ShownBookHandler, CloseBookHandler
{
    /**
     * Byte cap handed to every response builder and to the preloader; only the package-private
     * constructor can choose another value.
     */
    private static final int DEFAULT_MAX_SIZE_BYTES = 15000;
    private static final Logger LOG = PluginFactory.getLogger();
    private static final LogEvent REQUEST_ERROR_EVENT = new LogEvent( "RequestError", new String[] {
        "err-reason"
    } );
    private static final LogEvent TOC_STATS_EVENT = new LogEvent( "TOCStats", new String[] {
        "level", "count"
    } );
    private static final LogEvent TOC_PRELOAD_ERROR_EVENT = new LogEvent( "TOCPreloadError", new String[] {
        "err-reason"
    } );
    private static final String PRINT_TOC_STATS_PROPERTY = "printTOCStats";
    /**
     * The dispatch methods compare names against the same text written as literals, so renaming a
     * property means changing the constant, those literals and the export calls together.
     */
    static final String CURRENT_CONTENT_ITEM_PROPERTY = "currentContentItem";
    static final String CURRENT_CONTENT_METADATA_PROPERTY = "currentContentMetadata";
    static final String CURRENT_PAGE_BOUNDS_PROPERTY = "currentPageBounds";
    static final String CURRENT_SELECTION_PROPERTY = "currentSelection";
    static final String ALL_READER_DATA_PROPERTY = "allReaderData";
    static final String CONTENT_FOR_RANGE_PROPERTY = "contentForRange";
    static final String REQUEST_KEY = "request";
    static final String RESPONSE_KEY = "response";
    private static final String BEGIN_KEY = "begin";
    private static final String END_KEY = "end";
    static final String CURRENT_TOC_PROPERTY = "currentTOC";
    private static final String MAX_DEPTH_KEY = "maxDepth";
    private static final String NUMBER_ENTRIES_KEY = "numberEntries";
    private static final String START_AFTER_ID_KEY = "startAfterID";
    private static final int FLAG_SET = 1;
    private static final int FLAG_UNSET = -1;
    private final ContentSource contentSource;
    private final TocIteratorFactory tocIteratorFactory;
    /**
     * Synchronized map from cacheKey strings to ToC JSON strings, shared with the running
     * TocCacheBuilder. resetCache replaces it rather than clearing it, so a builder created
     * earlier keeps writing into the map it was given.
     */
    private Map tocCache;
    /**
     * Set by startCacheBuilder and stopped and cleared by stopCacheBuilder, both under this
     * object's lock.
     */
    private TocCacheBuilder tocCacheBuilder;
    private final int maxSizeBytes;
    /**
     * One parser instance is reused by every parseRequest call.
     */
    private final JSONParser parser;
    static final String CURRENT_ANNOTATIONS_PROPERTY = "currentAnnotations";
    private static final String TYPE_KEY = "type";
    private static final String START_KEY = "start";
    static final String ANNOTATION_DETAIL_PROPERTY = "annotationDetail";
    static final String SIZE_FETCHED_KEY = "sizeFetched";
    static final String MAX_NOTE_SIZE_KEY = "maxNoteSize";
    static final String ID_KEY = "id";
    private final ReaderSDK readerSdk;
    /**
     * Filled lazily through loadClass on first use and then reused; checkType and typedValue test
     * request values against these with isInstance.
     */
    static Class STRING_CLASS;
    static Class MAP_CLASS;
    static Class LONG_CLASS;

    /**
     * Uses the default 15000-byte response cap.
     */
    public CurrentContentProvider(ContentSource contentSource, TocIteratorFactory tocIteratorFactory, ReaderSDK readerSdk)
    {
        this.tocCache = newTocCache();
        this.parser = new JSONParser();
        this.contentSource = contentSource;
        this.tocIteratorFactory = tocIteratorFactory;
        maxSizeBytes = DEFAULT_MAX_SIZE_BYTES;
        this.readerSdk = readerSdk;
    }

    /**
     * Package-private constructor that lets the caller set the response byte cap.
     */
    CurrentContentProvider(ContentSource contentSource, TocIteratorFactory tocIteratorFactory, ReaderSDK readerSdk, int maxSizeBytes)
    {
        this.tocCache = newTocCache();
        parser = new JSONParser();
        this.contentSource = contentSource;
        this.tocIteratorFactory = tocIteratorFactory;
        this.maxSizeBytes = maxSizeBytes;
        this.readerSdk = readerSdk;
    }

    /**
     * Each matching property name fills its part of one ReaderEventPayload. "allReaderData" passes
     * all four tests, so its payload carries the content item, metadata, selection and page bounds
     * together. Names that match none fall through to the superclass.
     */
    public String getStringProperty(String name)
        throws LipcException
    {
        // With debug logging off, "printTOCStats" skips this branch, matches none of the tests
        // below and reaches the superclass.
        if (Logger.isDebugEnabled() && "printTOCStats".equals(name))
        {
            printTocStats();
            return "";
        }
        PerfMarker.mark("CurrentContentAPIProvider.getStringProperty", ".here");
        ReaderEventPayload eventPayload = new ReaderEventPayload();
        boolean returnPayload = false;
        boolean allContent = "allReaderData".equals(name);
        if (allContent || ("currentContentItem".equals(name)))
        {
            eventPayload.setContentItem(contentSource.getCurrentContentItem());
            returnPayload = true;
        }
        if (allContent || ("currentContentMetadata".equals(name)))
        {
            eventPayload.setContentMetadata(contentSource.getCurrentContentMetadata());
            returnPayload = true;
        }
        if (allContent || ("currentSelection".equals(name)))
        {
            eventPayload.setContentSection(contentSource.getCurrentSelection());
            returnPayload = true;
        }
        if (allContent || ("currentPageBounds".equals(name)))
        {
            eventPayload.setPageBounds(contentSource.getCurrentPageBounds());
            returnPayload = true;
        }
        if (returnPayload)
        {
            return eventPayload.toJson();
        }
        return super.getStringProperty(name);
    }

    /**
     * Dispatches hash-array requests by name. Each handler returns a list holding at most one map,
     * with the JSON text under "response". Unknown names go to the superclass.
     */
    public List accessHashArrayProperty(String name, List args)
        throws LipcException
    {
        if ("contentForRange".equals(name))
        {
            return contentForRange(args);
        }
        if ("currentTOC".equals(name))
        {
            PerfMarker.mark("CurrentContentAPIProvider.accessHashArrayProperty.currentTOC", ".start");
            try
            {
                List retList = new ArrayList( 1 );
                HashMap returnMap = new HashMap();
                String jsonString = currentTocJson(args);
                // A null ToC string produces an empty list instead of a map with a null response.
                if (jsonString != null)
                {
                    PerfMarker.mark("CurrentContentAPIProvider.accessHashArrayProperty.toJSONString", ".start");
                    returnMap.put("response", jsonString);
                    PerfMarker.mark("CurrentContentAPIProvider.accessHashArrayProperty.toJSONString", ".end");
                    retList.add(returnMap);
                }
                List list1 = retList;
                return list1;
            }
            finally
            {
                // Runs in finally, so the end marker is recorded even when currentTocJson throws.
                PerfMarker.mark("CurrentContentAPIProvider.accessHashArrayProperty.currentTOC", ".end");
            }
        }
        if ("currentAnnotations".equals(name))
        {
            PerfMarker.mark("CurrentContentAPIProvider.accessHashArrayProperty.currentAnnotations", ".start");
            try
            {
                return annotationsJson(args);
            }
            finally
            {
                PerfMarker.mark("CurrentContentAPIProvider.accessHashArrayProperty.currentAnnotations", ".end");
            }
        }
        if ("annotationDetail".equals(name))
        {
            PerfMarker.mark("CurrentContentAPIProvider.accessHashArrayProperty.annotationDetail", ".start");
            try
            {
                return annotationDetailJson(args);
            }
            finally
            {
                PerfMarker.mark("CurrentContentAPIProvider.accessHashArrayProperty.annotationDetail", ".end");
            }
        } else
        {
            return super.accessHashArrayProperty(name, args);
        }
    }

    /**
     * Reads optional "type", "startAfterID" (a map) and "numberEntries" from the request JSON. A
     * missing or blank type selects every annotation; otherwise typeFromString picks one type. The
     * builder, capped at maxSizeBytes, applies the start point and count.
     */
    protected List annotationsJson(List args)
        throws LipcException
    {
        List retList = new ArrayList( 1 );
        HashMap returnMap = new HashMap( 1 );
        JSONObject parsedRequest = parseRequest(args);
        // typedValue yields null when the key is absent and throws LipcException code 12 when the
        // value has the wrong class; for example {"type":3} fails here because the parser produces
        // a Long.
        String type = (String)typedValue(parsedRequest, "type", STRING_CLASS == null ? (STRING_CLASS = loadClass("java.lang.String")) : STRING_CLASS);
        Map startAfterID = (Map)typedValue(parsedRequest, "startAfterID", MAP_CLASS == null ? (MAP_CLASS = loadClass("java.util.Map")) : MAP_CLASS);
        // json-simple parses integers to Long, so {"numberEntries":5} passes but
        // {"numberEntries":5.0} parses to Double and fails the type check.
        Long _temp = (Long)typedValue(parsedRequest, "numberEntries", LONG_CLASS == null ? (LONG_CLASS = loadClass("java.lang.Long")) : LONG_CLASS);
        // An absent count becomes -1 before it is handed to the builder.
        int numberEntries = _temp == null ? -1 : _temp.intValue();
        List annotations;
        if (type == null || type.trim().length() == 0)
        {
            annotations = readerSdk.getContentManager().getAnnotationManager().getAllAnnotations();
        } else
        {
            annotations = readerSdk.getContentManager().getAnnotationManager().getAnnotationsOfType(AnnotationTypes.typeFromString(type));
        }
        AnnotationsResponseBuilder builder = new AnnotationsResponseBuilder(maxSizeBytes);
        builder.addAnnotations(annotations, startAfterID, numberEntries);
        JSONObject builtAnnotationsJson = builder.getResponse();
        if (Logger.isDebugEnabled())
        {
            // In debug mode the JSON text is built twice, once for the log and once for the
            // response.
            LOG.debug((new StringBuffer()).insert(0, "Json string from doGetCurrentAnnotations:").append(builtAnnotationsJson.toJSONString()).toString());
        }
        String returnAnnotationsString = builtAnnotationsJson.toJSONString();
        returnMap.put("response", returnAnnotationsString);
        retList.add(returnMap);
        return retList;
    }

    /**
     * Requires an "id" map naming one annotation by type and start position. "sizeFetched" and
     * "maxNoteSize" are optional and default to -1 before AnnotationDetailPayload, capped at
     * maxSizeBytes, uses them.
     */
    protected List annotationDetailJson(List args)
        throws LipcException
    {
        List retList = new ArrayList( 1 );
        HashMap returnMap = new HashMap( 1 );
        JSONObject parsedRequest = parseRequest(args);
        Map idMap = (Map)typedValue(parsedRequest, "id", MAP_CLASS == null ? (MAP_CLASS = loadClass("java.util.Map")) : MAP_CLASS);
        if (idMap == null)
        {
            // Uses code 12, the same code this class passes for every malformed request.
            throw new LipcException("Parameter id is missing in the arguments", 12);
        }
        Annotation annotation = findAnnotation(idMap);
        Long _temp = (Long)typedValue(parsedRequest, "sizeFetched", LONG_CLASS == null ? (LONG_CLASS = loadClass("java.lang.Long")) : LONG_CLASS);
        int sizeFetched = _temp == null ? -1 : _temp.intValue();
        _temp = (Long)typedValue(parsedRequest, "maxNoteSize", LONG_CLASS == null ? (LONG_CLASS = loadClass("java.lang.Long")) : LONG_CLASS);
        int maxNoteSize = _temp == null ? -1 : _temp.intValue();
        AnnotationDetailPayload annotationDetail = new AnnotationDetailPayload(maxSizeBytes);
        annotationDetail.addAnnotation(annotation, sizeFetched, maxNoteSize);
        JSONObject builtAnnotationJson = annotationDetail.getJson();
        if (Logger.isDebugEnabled())
        {
            LOG.debug((new StringBuffer()).insert(0, "Json string from doGetCurrentAnnotationExtraData:").append(builtAnnotationJson.toJSONString()).toString());
        }
        String returnAnnotationString = builtAnnotationJson.toJSONString();
        returnMap.put("response", returnAnnotationString);
        retList.add(returnMap);
        return retList;
    }

    /**
     * Validates the arguments directly instead of calling parseRequest: the single map must hold
     * "begin" and "end" as strings, not a JSON "request" string. Problems with the list itself are
     * logged and return an empty list, while missing or non-string begin or end throws
     * LipcException code 12.
     */
    protected List contentForRange(List requestedValues)
        throws LipcException
    {
        PerfMarker.mark("CurrentContentAPIProvider.doGetContentForRange", ".here");
        if (null == requestedValues)
        {
            LOG.error(REQUEST_ERROR_EVENT, new String[] {
                "null property value received"
            }, null);
            return new ArrayList( 0 );
        }
        if (1 != requestedValues.size())
        {
            LOG.error(REQUEST_ERROR_EVENT, new String[] {
                (new StringBuffer()).append("Too many args received: ").append(requestedValues.size()).toString()
            }, null);
            return new ArrayList( 0 );
        }
        // Requires a HashMap specifically, whereas parseRequest accepts any Map.
        if (!(requestedValues.get(0) instanceof HashMap))
        {
            LOG.error(REQUEST_ERROR_EVENT, new String[] {
                (new StringBuffer()).insert(0, "Wrong class type: ").append(requestedValues.get(0).getClass().getName()).toString()
            }, null);
            return new ArrayList( 0 );
        }
        HashMap requestMap = (HashMap)requestedValues.get(0);
        Object beginObj = requestMap.get("begin");
        Object endObj = requestMap.get("end");
        if (beginObj == null || endObj == null)
        {
            throw new LipcException((new StringBuffer()).insert(0, "Missing begin or end arg: ").append(beginObj).append(", ").append(endObj).toString(), 12);
        }
        if (!(beginObj instanceof String) || !(endObj instanceof String))
        {
            throw new LipcException((new StringBuffer()).insert(0, "Invalid type for begin or end arg: ").append(beginObj).append(", ").append(endObj).toString(), 12);
        }
        String begin = (String)beginObj;
        String end = (String)endObj;
        ReaderEventPayload eventPayload = new ReaderEventPayload();
        try
        {
            // I/O failures from the content source surface to the LIPC caller as LipcException
            // code 12 carrying the original message.
            eventPayload.setContentSection(contentSource.getContentForRange(begin, end));
            String payloadStringReturn = eventPayload.toJson();
            HashMap returnMap = new HashMap();
            returnMap.put("response", payloadStringReturn);
            List retList = new ArrayList( 1 );
            retList.add(returnMap);
            return retList;
        }
        catch (InvalidObjectException ex)
        {
            throw new LipcException(ex.getMessage(), 12);
        }
        catch (IOException ex)
        {
            throw new LipcException(ex.getMessage(), 12);
        }
    }

    /**
     * The request path and the preloader share this function, so their keys match.
     * StringBuffer.insert writes a null token as "null": cacheKey(null, -1, 1) gives "null;-1;1",
     * the key of the first preloaded chunk.
     */
    static String cacheKey(String startAfterToken, int numEntries, int maxDepth)
    {
        return (new StringBuffer()).insert(0, startAfterToken).append(";").append(numEntries).append(";").append(maxDepth).toString();
    }

    /**
     * The iterator starts after the given token and is limited by entry count and depth. The
     * builder drains it into a response capped at maxSizeBytes.
     */
    private static JSONObject loadTocChunk(TocIteratorFactory tocIteratorFactory, String startAfterToken, int numEntries, int maxDepth, int maxSizeBytes)
        throws ReaderException
    {
        if (Logger.isDebugEnabled())
            LOG.debug((new StringBuffer()).insert(0, "loading ToC chunk JSON with parameters: ").append(" startAfterToken=").append(startAfterToken).append(", numEntries=").append(numEntries).append(", maxDepth=").append(maxDepth).toString());
        Iterator tocIterator = tocIteratorFactory.createIterator(startAfterToken, numEntries, maxDepth);
        TocResponseBuilder builder = new TocResponseBuilder(maxSizeBytes);
        builder.buildToc(tocIterator);
        return builder.getResponse();
    }

    /**
     * Absent maxDepth and numberEntries become -1, and an absent start ID stays null. Only
     * requests with numberEntries -1 and maxDepth 1 can hit preloaded chunks; for example
     * {"maxDepth":1} with no start ID maps to "null;-1;1". A cache miss is loaded, stored under
     * its key and returned.
     */
    protected String currentTocJson(List requestedValues)
        throws LipcException
    {
        JSONObject parsedRequest = parseRequest(requestedValues);
        Long _temp = (Long)typedValue(parsedRequest, "maxDepth", LONG_CLASS == null ? (LONG_CLASS = loadClass("java.lang.Long")) : LONG_CLASS);
        int maxDepth = _temp == null ? -1 : _temp.intValue();
        _temp = (Long)typedValue(parsedRequest, "numberEntries", LONG_CLASS == null ? (LONG_CLASS = loadClass("java.lang.Long")) : LONG_CLASS);
        int numberEntries = _temp == null ? -1 : _temp.intValue();
        String startAfterToken = (String)typedValue(parsedRequest, "startAfterID", STRING_CLASS == null ? (STRING_CLASS = loadClass("java.lang.String")) : STRING_CLASS);
        if (Logger.isDebugEnabled())
        {
            LOG.debug((new StringBuffer()).insert(0, "doGetCurrentTOC with depth, numberEntries, startAfterToken :").append(Integer.toString(maxDepth)).append(", ").append(Integer.toString(numberEntries)).append(", ").append(startAfterToken).toString());
        }
        // Stops preloading as soon as a client asks for ToC data. Chunks the builder has already
        // stored stay in the cache and can still answer this request.
        stopCacheBuilder();
        String cacheKey = cacheKey(startAfterToken, numberEntries, maxDepth);
        JSONObject tocObject;
        String jsonString;
        if (tocCache.containsKey(cacheKey))
        {
            if (Logger.isDebugEnabled())
            {
                LOG.debug("Suitable JSON ToC object found in cache, retrieving");
            }
            jsonString = (String)tocCache.get(cacheKey);
            return jsonString;
        }
        try
        {
            tocObject = loadTocChunk(tocIteratorFactory, startAfterToken, numberEntries, maxDepth, maxSizeBytes);
            jsonString = tocObject.toJSONString();
            tocCache.put(cacheKey, jsonString);
            return jsonString;
        }
        catch (ReaderException e)
        {
            // Wraps the ReaderException as the cause so the underlying error is kept.
            LipcException ex = new LipcException("Failed to get TOC data", 12);
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * Walks the whole ToC (null token, no count or depth limit) and counts entries per depth. The
     * TreeMap makes depths log in ascending order, and a final event with level -1 carries the
     * total. For example, depths 1, 1, 2 log (1,2), (2,1), then (-1,3).
     */
    private void printTocStats()
    {
        try
        {
            Iterator tocEntries = tocIteratorFactory.createIterator(null, -1, -1);
            Map countPerDepth = new TreeMap();
            for (; tocEntries.hasNext();)
            {
                TocEntryJson entry = (TocEntryJson)tocEntries.next();
                Integer depth = new Integer(entry.getDepth());
                Integer count = new Integer(1);
                if (countPerDepth.containsKey(depth))
                {
                    count = new Integer(((Integer)countPerDepth.get(depth)).intValue() + 1);
                }
                countPerDepth.put(depth, count);
            }

            int totalCount = 0;
            for (Iterator iterator = countPerDepth.keySet().iterator(); iterator.hasNext();)
            {
                Integer depth = (Integer)iterator.next();
                Integer count = (Integer)countPerDepth.get(depth);
                LOG.info(TOC_STATS_EVENT, new String[] {
                    depth.toString(), count.toString()
                }, "");
                totalCount += count.intValue();
            }

            LOG.info(TOC_STATS_EVENT, new String[] {
                Integer.toString(-1), Integer.toString(totalCount)
            }, "");
        }
        catch (ReaderException ex)
        {
            LOG.log(Logger.ERROR, null, "Failed to print TOC", ex);
        }
    }

    /**
     * Returns the live map, so callers see later writes and also a later swap only if they call
     * again.
     */
    protected Map getTocCache()
    {
        return tocCache;
    }

    private static Map newTocCache()
    {
        // Wrapped because the preloader and request handling both read and write the map.
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * Shares this object's lock with resetCache and the assignment in startCacheBuilder. stop()
     * only sets a flag, so the builder ends after its current chunk, not inside this call.
     */
    private synchronized void stopCacheBuilder()
    {
        if (tocCacheBuilder != null)
        {
            tocCacheBuilder.stop();
            tocCacheBuilder = null;
        }
    }

    /**
     * Stops preloading, then installs a new empty map. Any builder created before this still holds
     * the old map.
     */
    private synchronized void resetCache()
    {
        stopCacheBuilder();
        tocCache = newTocCache();
    }

    /**
     * Only the field assignment is under the lock, so the lock is not held while the preload runs;
     * onShownBook returns only after preloading finishes or is stopped.
     */
    private void startCacheBuilder()
    {
        synchronized (this)
        {
            tocCacheBuilder = new TocCacheBuilder(tocCache, tocIteratorFactory, maxSizeBytes);
        }
        // Runs on the calling thread.
        tocCacheBuilder.run();
    }

    /**
     * Expects exactly one argument: a Map whose "request" entry is a JSON string with an object at
     * top level. For example, [{"request":"{\"maxDepth\":1}"}] yields an object with maxDepth 1 as
     * a Long. Malformed JSON is logged and thrown as an unchecked IllegalArgumentException, while
     * valid JSON that is not an object, such as "[1]", throws LipcException.
     */
    private JSONObject parseRequest(List requestedValues)
        throws LipcException
    {
        if (!validateArgs(requestedValues, 1))
        {
            throw new LipcException("Wrong number of properties in request!", 12);
        }
        Object argMap = requestedValues.get(0);
        checkType("Arg Map", argMap, MAP_CLASS == null ? (MAP_CLASS = loadClass("java.util.Map")) : MAP_CLASS);
        Object requestListObj = ((Map)argMap).get("request");
        if (requestListObj == null)
        {
            throw new LipcException((new StringBuffer()).insert(0, "Missing request: ").append(requestListObj).toString(), 12);
        }
        checkType("request", requestListObj, STRING_CLASS == null ? (STRING_CLASS = loadClass("java.lang.String")) : STRING_CLASS);
        String requestString = (String)requestListObj;
        Object requestObj = null;
        try
        {
            requestObj = parser.parse(requestString);
        }
        catch (ParseException ex)
        {
            String errorMessage = "Failed to parse JSON";
            LOG.error(Logger.INVALID_PARAMETER, new String[] {
                "propertyValue"
            }, errorMessage);
            IllegalArgumentException iae = new IllegalArgumentException(errorMessage);
            iae.initCause(ex);
            throw iae;
        }
        if (!(requestObj instanceof JSONObject))
        {
            throw new LipcException("invalid json message", 12);
        } else
        {
            JSONObject requestJson = (JSONObject)requestObj;
            return requestJson;
        }
    }

    /**
     * A missing key and an explicit JSON null both return null; any other value must be an
     * instance of the expected class.
     */
    private Object typedValue(JSONObject jsonRequest, String key, Class expectedClass)
        throws LipcException
    {
        Object value = jsonRequest.get(key);
        if (value != null)
        {
            checkType(key, value, expectedClass);
            return value;
        } else
        {
            return null;
        }
    }

    /**
     * Logs and returns false instead of throwing; parseRequest turns false into a LipcException.
     */
    private boolean validateArgs(List requestedValues, int requiredArgs)
    {
        if (null == requestedValues)
        {
            LOG.error(REQUEST_ERROR_EVENT, new String[] {
                "null property value received"
            }, null);
            return false;
        }
        if (requiredArgs != requestedValues.size())
        {
            LOG.error(REQUEST_ERROR_EVENT, new String[] {
                (new StringBuffer()).append("Too many args received: ").append(requestedValues.size()).toString()
            }, null);
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * isInstance is false for null, so a null value also throws, reported as "NULL Object". The
     * message names the field, the value and the actual and expected class names.
     */
    private void checkType(String field, Object value, Class expectedClass)
        throws LipcException
    {
        if (!expectedClass.isInstance(value))
        {
            String classType;
            if (value == null)
            {
                classType = "NULL Object";
            } else
            {
                classType = value.getClass().getName();
            }
            throw new LipcException((new StringBuffer()).insert(0, "Invalid type for ").append(field).append(": ").append(value).append(". Type ").append(classType).append(" Should be ").append(expectedClass.getName()).toString(), 12);
        } else
        {
            return;
        }
    }

    /**
     * Both "type" and "start" must be strings. The start string becomes a Position in the current
     * book, and annotations of that type are searched with that position as both range ends.
     * Exactly one match must come back; none or several throw LipcException. Having no open book
     * or no position factory throws IllegalStateException instead.
     */
    private Annotation findAnnotation(Map idMap)
        throws LipcException
    {
        Object typeObj = idMap.get("type");
        Object startObj = idMap.get("start");
        if (typeObj == null || startObj == null)
        {
            throw new LipcException((new StringBuffer()).insert(0, "Missing type or start arg in annotation id: ").append(typeObj).append(", ").append(startObj).toString(), 12);
        }
        if (!(typeObj instanceof String) || !(startObj instanceof String))
        {
            throw new LipcException((new StringBuffer()).insert(0, "Invalid type for annotation type or start arg: ").append(typeObj).append(", ").append(startObj).toString(), 12);
        }
        String typeStr = (String)typeObj;
        String startStr = (String)startObj;
        Book activeBook = readerSdk.getCurrentBook();
        if (null == activeBook)
        {
            throw new IllegalStateException("No active book open");
        }
        PositionFactory positionFactory = readerSdk.getContentManager().getPositionFactory(activeBook);
        if (null == positionFactory)
        {
            throw new IllegalStateException("Position factory missing");
        }
        Position startPosition = null;
        try
        {
            startPosition = positionFactory.createPosition(startStr, activeBook);
        }
        catch (InvalidObjectException ex)
        {
            // These LipcExceptions use the one-argument constructor, so unlike the request errors
            // above they carry no code 12.
            throw new LipcException((new StringBuffer()).insert(0, "Unable to create position object:").append(ex.getMessage()).toString());
        }
        catch (IOException ex)
        {
            throw new LipcException((new StringBuffer()).insert(0, "Unable to create position object:").append(ex.getMessage()).toString());
        }
        List found = readerSdk.getContentManager().getAnnotationManager().findAnnotations(AnnotationTypes.typeFromString(typeStr), activeBook, startPosition, startPosition);
        if (found == null || found.size() != 1)
        {
            throw new LipcException((new StringBuffer()).insert(0, "Could not identity an unique annotation through the specified type and start position. Type:").append(typeStr).append("; Start:").append(startStr).toString());
        } else
        {
            return (Annotation)found.get(0);
        }
    }

    /**
     * Publishes six string properties and four hash-array properties, then registers this object
     * for book events so onShownBook and onCloseBook drive the ToC cache.
     */
    public void exportProperty(LipcSource source)
        throws LipcException
    {
        source.exportStringProperty("allReaderData", this, 1);
        source.exportStringProperty("currentContentItem", this, 1);
        source.exportStringProperty("currentContentMetadata", this, 1);
        source.exportStringProperty("currentPageBounds", this, 1);
        source.exportStringProperty("currentSelection", this, 1);
        source.exportStringProperty("printTOCStats", this, 1);
        source.exportHasharrayProperty("contentForRange", this);
        source.exportHasharrayProperty("currentTOC", this);
        source.exportHasharrayProperty("currentAnnotations", this);
        source.exportHasharrayProperty("annotationDetail", this);
        readerSdk.getEventManager().registerHandler(this);
    }

    /**
     * Removes the same ten property names and unregisters the event handler, reversing
     * exportProperty.
     */
    public void unexportProperty(LipcSource source)
        throws LipcException
    {
        source.removeExportedProperty("allReaderData");
        source.removeExportedProperty("currentContentItem");
        source.removeExportedProperty("currentContentMetadata");
        source.removeExportedProperty("currentPageBounds");
        source.removeExportedProperty("currentSelection");
        source.removeExportedProperty("printTOCStats");
        source.removeExportedProperty("contentForRange");
        source.removeExportedProperty("currentTOC");
        source.removeExportedProperty("currentAnnotations");
        source.removeExportedProperty("annotationDetail");
        readerSdk.getEventManager().unregisterHandler(this);
    }

    /**
     * Clears the cache on every close, whatever the initialization flag says.
     */
    public void onCloseBook(Book book, boolean isApplicationInitialization)
    {
        resetCache();
    }

    /**
     * Only supported books are preloaded. For other books the cache stays as it is, which after a
     * close is empty, so ToC requests load on demand.
     */
    public void onShownBook(Book book)
    {
        if (BookSupport.isSupportedBook(book))
        {
            startCacheBuilder();
        }
    }

    /**
     * Constant values handed to the event manager through the handler interfaces.
     */
    public int getPriority()
    {
        return 101;
    }

    public long getTimeout()
    {
        return 0L;
    }

    /**
     * Class.forName failures are rethrown as an unchecked NoClassDefFoundError that keeps the
     * original cause.
     */
    static Class loadClass(String className)
    {
        Class class1;
        try
        {
            class1 = Class.forName(className);
            return class1;
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Package-private accessors let TocCacheBuilder share this class's logger, error event and
     * chunk loader. Preloaded chunks are therefore built with the same code and cap as requested
     * ones.
     */
    static LogEvent tocPreloadErrorEvent()
    {
        return TOC_PRELOAD_ERROR_EVENT;
    }

    static Logger logger()
    {
        return LOG;
    }

    static JSONObject loadTocChunkJson(TocIteratorFactory tocIteratorFactory, String startAfterToken, int numEntries, int maxDepth, int maxSizeBytes)
        throws ReaderException
    {
        return loadTocChunk(tocIteratorFactory, startAfterToken, numEntries, maxDepth, maxSizeBytes);
    }
}
