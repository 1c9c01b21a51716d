/*
 * Sends dictionary render commands to the native reader layer as JSON and wraps what comes back. A
 * RenderRequestBuilder collects named parameters into a RenderRequest. On build, it stamps the
 * command and checks that every parameter the command does not mark optional is present. render
 * passes the request through one KFXViewAction call, which fills a JSON stream and a raw byte
 * stream. The JSON gives the page count and current page, while the raw bytes are kept and parsed
 * into YJElement objects only when getElements is first called; failures surface as
 * DictionaryException.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryException;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * JNI adapter that performs the KFXViewAction to render the result for a word
 * looked up in a dictionary.
 */
class PageRenderer {

    private static final Log LOG = Log.getLogger("YJDictionaryPageRenderer");

    /**
     * One command plus its parameter values, tied to the view's RenderContext, which element
     * parsing later reads.
     */
    static final class RenderRequest {

        private static final Log requestLog = Log.getLogger("YJDictionaryPageRendererRequest");
        
        /**
         * Each constant's string is the JSON key sent to the native layer; declaration order fixes
         * both the key order in the JSON and the order in which isValid checks for missing values.
         */
        private static enum RequestParameter {
            COMMAND ("cmd"),
            PIXMAP ("xid"),
            X ("x"),
            Y ("y"),
            BOOKPATH ("bookPath"),
            WORD ("word"),
            START_POSITION ("startPosition"),
            END_POSITION ("endPosition"),                
            PAGE_NUMBER ("pageNumber"),
            PID ("pid"),
            CONTAINERS ("containers"),
            VOUCHERS ("vouchers"),            
            WIDTH ("width"),
            HEIGHT ("height"),
            PPI ("ppi"),
            FONT_SIZE ("font_size"),
            FONT_FAMILY ("font_family"),
            LINE_SPACING ("line_spacing"),
            JUSTIFIED ("justified");
    
            private final String attribute;        
            private RequestParameter(String attribute) {
                this.attribute = attribute;
            }

            private String getName() {
                return this.attribute;
            }
        }
        
        /**
         * Each command lists the parameters it may omit, and every other parameter is mandatory.
         * RENDER may omit pixmap, word, containers and vouchers, and RENDER_AND_DRAW the same
         * except pixmap. RELEASE may omit all of them and does not require a response.
         */
        static enum RenderCommand {

            RENDER ("render", RequestParameter.PIXMAP, RequestParameter.WORD, RequestParameter.CONTAINERS,
                    RequestParameter.VOUCHERS),
            
            RENDER_AND_DRAW ("render_and_draw", RequestParameter.WORD, RequestParameter.CONTAINERS,
                    RequestParameter.VOUCHERS),
            
            RELEASE ("release", true, RequestParameter.values());

            private final String command;
            private final Set<RequestParameter> optionalParameters;
            private final boolean ignoreResponse;
            
            private RenderCommand(String command, RequestParameter ... optionalParameters) {
                this(command, false, optionalParameters);
            }
            
            private RenderCommand(String command, boolean ignoreResponse, RequestParameter ... optionalParameters) {
                this.command = command;
                
                // The varargs are copied into an unmodifiable set, so a command's optional list
                // cannot change after the enum is initialised.
                final Set<RequestParameter> optionalParameterSet = new HashSet<RequestParameter>();
                for (RequestParameter optionalParameter : optionalParameters) {
                    optionalParameterSet.add(optionalParameter);
                }
                
                this.optionalParameters = Collections.unmodifiableSet(optionalParameterSet);
                
                this.ignoreResponse = ignoreResponse;
            }
            
            private String getCommandName() {
                return this.command;
            }
            
            private boolean isOptionalParameter(RequestParameter parameter) {
                return optionalParameters.contains(parameter);
            }
            
            boolean ignoresResponse() {
                return ignoreResponse;
            }
        }
        
        /**
         * Read back only by parseElements, through the response's request.
         */
        private final YJDictionaryView.RenderContext viewState;
        /**
         * Values keyed by parameter; a null value counts as absent for both validation and JSON
         * output.
         */
        private final Map<RequestParameter, Object> parameters = new HashMap<RequestParameter, Object>();

        private RenderCommand command;
        
        private RenderRequest(YJDictionaryView.RenderContext viewState) {
            this.viewState = viewState;
        }
        
        private YJDictionaryView.RenderContext getViewState() {
            return this.viewState;
        }
        
        private void putParameter(RequestParameter parameter, Object value) {
            parameters.put(parameter, value);            
        }
        
        /**
         * Stops at the first missing mandatory parameter in enum order. For example, building
         * RENDER with only a word set passes COMMAND (set by setCommand), skips the optional
         * pixmap, then fails on x and logs its name.
         */
        private boolean isValid() {
            for (RequestParameter param : RequestParameter.values()) {
                if (!command.isOptionalParameter(param) && parameters.get(param) == null) {
                    requestLog.info("Request is not valid. Mandatory parameter not provided: " + param.getName());
                    // mandatory parameter not provided - invalid request
                    return false;
                }
            }

            return true;
        }
        
        @SuppressWarnings("unchecked")
        private String toJSONString() {
            // A LinkedHashMap keeps the keys in enum order, and null values are left out. On any
            // exception an empty string is returned after logging, and sendRequest sends that
            // string to the native call as it is.
            try {
            Map<String, Object> parameterMap = new LinkedHashMap<String, Object>();
            
            for (RequestParameter param : RequestParameter.values()) {
                Object value = parameters.get(param);
                if (value != null) {
                    parameterMap.put(param.getName(), value);
                }
            }
            
            return JSONObject.toJSONString(parameterMap);        
            } catch (Exception ex) {
                requestLog.error("Exception while creating JSON representation of Request.", ex);
                return "";
            }
        }
        
        /**
         * Keeps the COMMAND parameter in step with the command field: it is set to the command's
         * name, or removed when the command is cleared.
         */
        private void setCommand(RenderCommand command) {
            this.command = command;
            
            final RequestParameter commandParam = RequestParameter.COMMAND;
            if (this.command != null) {
                parameters.put(commandParam, command.getCommandName());
            } else if (parameters.containsKey(commandParam)) {
                parameters.remove(commandParam);
            }
        }

        /**
         * Without a command nothing is ignored, so render treats a missing response as a failure.
         */
        private boolean shouldIgnoreResponse() {
            if (this.command != null) {
                return command.ignoresResponse();
            }
            
            return false;
        }
    }
    
    /**
     * Holds a single request, created on the first setter or on build. build returns that same
     * object, so setters called afterwards change the request already returned.
     */
    static final class RenderRequestBuilder {
        
        private final YJDictionaryView.RenderContext viewState;
        
        private RenderRequest request;
        
        /**
         * Leaves the RenderContext null, although element parsing reads the bounds, book and
         * controller from it.
         */
        RenderRequestBuilder() {
            this(null);
        }
        
        RenderRequestBuilder(YJDictionaryView.RenderContext viewState) {
            this.viewState = viewState;
        }
        
        private void setParameter(RenderRequest.RequestParameter parameter, Object value) {
            if (request == null) {
                request = new RenderRequest(viewState);
            }
            
            request.putParameter(parameter, value);
        }
        
        void setPixmapId(int pixmapId) {
            setParameter(RenderRequest.RequestParameter.PIXMAP, pixmapId);            
        }

        void setX(int x) {
            setParameter(RenderRequest.RequestParameter.X, x);            
        }

        void setY(int y) {
            setParameter(RenderRequest.RequestParameter.Y, y);            
        }
        
        void setBookPath(String bookPath) {
            setParameter(RenderRequest.RequestParameter.BOOKPATH, bookPath);
        }

        void setWord(String word) {
            setParameter(RenderRequest.RequestParameter.WORD, word);            
        }

        void setStartPosition(int startPosition) {
            setParameter(RenderRequest.RequestParameter.START_POSITION, startPosition);            
        }

        void setEndPosition(int endPosition) {
            setParameter(RenderRequest.RequestParameter.END_POSITION, endPosition);            
        }
        
        void setPageNumber(int pageNumber) {
            setParameter(RenderRequest.RequestParameter.PAGE_NUMBER, pageNumber);
        }
        
        void setPid(String pid) {
            setParameter(RenderRequest.RequestParameter.PID, pid);                        
        }

        void setContainers(JSONArray containers) {
            setParameter(RenderRequest.RequestParameter.CONTAINERS, containers);
        }

        void setVouchers(JSONArray vouchers) {
            setParameter(RenderRequest.RequestParameter.VOUCHERS, vouchers);
        }

        void setWidth(int width){
            setParameter(RenderRequest.RequestParameter.WIDTH, width);
        }

        /**
         * Supplies HEIGHT, which every command except RELEASE requires.
         */
        void set(int height) {
            setParameter(RenderRequest.RequestParameter.HEIGHT, height);
        }

        void setPpi(int ppi) {
            setParameter(RenderRequest.RequestParameter.PPI, ppi);
        }

        void setFontSize(float fontSize) {
            setParameter(RenderRequest.RequestParameter.FONT_SIZE, fontSize);  
        }
        
        void setFontFamily(String fontFamily) {
            setParameter(RenderRequest.RequestParameter.FONT_FAMILY, fontFamily);
        }
        
        void setLineSpacing(float lineSpacing) {
            setParameter(RenderRequest.RequestParameter.LINE_SPACING, lineSpacing);
        }

        void setJustified(int justified) {
            setParameter(RenderRequest.RequestParameter.JUSTIFIED, justified);
        }
        
        /**
         * Fails with DictionaryException when a mandatory parameter is missing; a builder with no
         * setters called yields a request that holds only the command.
         */
        RenderRequest build(RenderRequest.RenderCommand command) throws DictionaryException {            
            if (request == null) {
                request = new RenderRequest(viewState);
            }
            
            request.setCommand(command);
            
            if (!request.isValid()) {
                throw new DictionaryException("Request is not valid.");
            }
            
            return request;
        }
    }    
    
    /**
     * Result of one render: the page numbers parsed from the JSON, plus the raw element bytes.
     * Those bytes pass from stream to byte array to parsed elements, and each stage drops the one
     * before.
     */
    static final class RenderResponse {

        private static final Log responseLog = Log.getLogger("YJDictionaryPageRendererResponse");        
        
        /**
         * Links back to the request so element parsing can reach its RenderContext.
         */
        private final RenderRequest request;
        
        private int pageCount;
        private int currentPage;
        private ByteArrayOutputStream rawStream;
        
        private byte[] rawBytes;
        private List<YJElement> elements;
        /**
         * Created on the first getElementFields call and sized to elementCount.
         */
        private Map<Integer, String []> elementCache;
        
        /**
         * Zero until getElements runs; it bounds the indexes that getElementFields accepts.
         */
        private int elementCount;
        
        private RenderResponse(RenderRequest request) {
            this.request = request;
        }
        
        private RenderRequest getRequest() {
            return request;
        }
        
        private void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }
        
        private void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }
        
        private void setRawStream(ByteArrayOutputStream rawStream) {
            this.rawStream = rawStream;
        }
        
        int getPageCount() {
            return this.pageCount;
        }

        int getCurrentPage() {
            return this.currentPage;
        }
        
        /**
         * Converts the stream once and then drops it, so the bytes exist in only one form at a
         * time.
         */
        private byte[] getRawBytes() {
            
            if (this.rawBytes == null && this.rawStream != null) {
                this.rawBytes = this.rawStream.toByteArray();
            
                // clear the byte stream
                this.rawStream = null;
            }
            
            return this.rawBytes;
        }
        
        /**
         * Parses only once: the raw bytes are dropped whether or not parsing succeeded, so a
         * failed parse leaves an empty list for good. Also sets elementCount, which
         * getElementFields depends on.
         */
        List<YJElement> getElements() {

            if (this.elements != null) {
                return this.elements;
            }
            
            // lazily parse the raw bytes into elements
            try {
                this.elements = RenderResponseParser.parseElements(this);
            } catch (Exception e) {
                responseLog.error("An exception occurred while parsing rendered page elements.", e);
            }
            
            // remove our reference to the raw bytes
            this.rawBytes = null;
            
            if (this.elements == null) {
                this.elements = Collections.unmodifiableList(Collections.EMPTY_LIST);
            }
            
            this.elementCount = this.elements.size();
            return this.elements;
        }
        
        /**
         * Returns text, x, y, height and width of the element's first rectangle, in that order,
         * cached per index. Indexes at or past elementCount give null, so getElements must have
         * run first. An element without rectangles gives its text followed by four null fields.
         */
        String [] getElementFields(Integer elementIndex) {
            if (elementIndex >= elementCount) {
                return null;
            }
            
            if (this.elementCache == null) {
                elementCache = new HashMap<Integer, String[]>(elementCount);
            }
            
            String [] cachedDetails = elementCache.get(elementIndex);
            if (cachedDetails != null) {
                return cachedDetails;
            }
            
            YJElement element = getElements().get(elementIndex);
            if (element == null) {
                return null;
            }

            String[] newDetails = new String[5];
            newDetails[0] = element.getText();
            
            if (element.getRectangleCount() > 0) {
                final Rectangle rect = element.getRectangle(0);
                
                // For example, a rectangle at (10, 20) that is 300 wide and 40 high gives {text,
                // "10", "20", "40", "300"}.
                newDetails[1] = Integer.toString(rect.x);
                newDetails[2] = Integer.toString(rect.y);
                newDetails[3] = Integer.toString(rect.height);
                newDetails[4] = Integer.toString(rect.width);
            }
            
            elementCache.put(elementIndex, newDetails);

            return newDetails;
        }
    }    
    
    private static final class RenderResponseParser {
        
        /**
         * JSON keys read from the top level of the native response.
         */
        private static enum ResponseField {
            
            // JSON response top level fields
            TOTAL_PAGES ("totalPages"),
            CURRENT_PAGE ("currentPage");
            
            private String name;
            private ResponseField(String name) {
                this.name = name;
            }
            
            private String getName() {
                return this.name;
            }            
        }
        
        /**
         * The body must be a JSON object, since a different top level fails the cast; a parse
         * error propagates as ParseException, which render wraps.
         */
        private static RenderResponse parse(String responseBody, RenderRequest request) throws ParseException {
            JSONObject jObj = (JSONObject) new JSONParser().parse(responseBody);
        
            // read page count                
            int pageCount = JSONUtils.getInt(jObj, ResponseField.TOTAL_PAGES.getName());
            
            // read current page number
            int currentPage = JSONUtils.getInt(jObj, ResponseField.CURRENT_PAGE.getName());
            
            RenderResponse response = new RenderResponse(request);
            response.setPageCount(pageCount);
            response.setCurrentPage(currentPage);
            return response;
            
        }
                        
        /**
         * Needs the request's RenderContext for the controller, book and bounds handed to the page
         * element parser; with no raw bytes it returns an empty list.
         */
        private static List<YJElement> parseElements(RenderResponse renderResponse) throws Exception {
            List<YJElement> elements = new ArrayList<YJElement>();

            final YJDictionaryView.RenderContext viewState = renderResponse.getRequest().getViewState();
            final YJBookController bookController = viewState.getBookController();
            final YJBook book = viewState.getBook();
            final Rectangle bounds = viewState.getBounds();
            final byte[] rawBytes = renderResponse.getRawBytes();

            if (rawBytes == null) {                
                return Collections.unmodifiableList(elements);
            }
            
            YJLRPageElementParser pageElementParser = 
                new YJLRPageElementParser(bookController, book, bounds, rawBytes);
                
            // The parser must be started before reading and is closed in finally even if reading
            // fails; elements are read until nextElement returns null.
            try {                
                pageElementParser.start();

                for(YJElement element = null; (element = pageElementParser.nextElement()) != null;) {
                    elements.add(element);
                }
            } finally {
                pageElementParser.close();
            }
            
            return Collections.unmodifiableList(elements);
        }                
        
    }

    /**
     * A null response is accepted only for commands that ignore responses, such as RELEASE. Parse
     * errors and other exceptions are wrapped in DictionaryException, while a DictionaryException
     * passes through unchanged.
     */
    RenderResponse render(RenderRequest request) throws DictionaryException {        
        try {        
            RenderResponse response = sendRequest(request);
            if (response == null && !request.shouldIgnoreResponse()) {
                throw new DictionaryException("Failed to render dictionary lookup result.");
            }

            return response;
        } catch (ParseException pex) {
            throw new DictionaryException(pex);
        } catch (DictionaryException dex) {
            throw dex;
        } catch (Exception ex) {
            throw new DictionaryException(ex);
        }
    }

    private RenderResponse sendRequest(RenderRequest request) throws ParseException, DictionaryException {
        // do JNI call                                
        final String jsonRequest = request.toJSONString();
        
        // The native call writes the JSON reply into one stream and the rendered element bytes
        // into the other.
        final ByteArrayOutputStream rawBytesStream = new ByteArrayOutputStream();
        final ByteArrayOutputStream jsonByteStream = new ByteArrayOutputStream();        
        
        Profiler profiler = new Profiler(" YJ Dictionary page renderer ");
        
        profiler.dump(" start ");
        // A false result means the native action failed, and it is raised as DictionaryException
        // before either stream is read.
        final boolean success = ReaderJNIFactory.requestKFXViewAction(jsonRequest, jsonByteStream, rawBytesStream);        
        profiler.dump(" done ");
        
        if (!success) {
            LOG.warning("Dictionary KFX View action failed.");
            throw new DictionaryException("Dictionary KFX View action failed.");
        }
        
        // Decoded with the platform default charset, which is what
        // ByteArrayOutputStream.toString() uses.
        final String responseBody = jsonByteStream.toString();
        
        if (Log.isDebugEnabled()) {
            LOG.debug("Dictionary KFXViewAction responseBody: " + responseBody);
        }
        
        // An empty reply means no response, which render rejects unless the command ignores
        // responses.
        if (responseBody == null || responseBody.isEmpty()) {
            return null;
        }
        
        RenderResponse response = RenderResponseParser.parse(responseBody, request);
        // The raw stream is attached unread; element parsing happens later, in getElements.
        response.setRawStream(rawBytesStream);
        
        return response;
    }
}
