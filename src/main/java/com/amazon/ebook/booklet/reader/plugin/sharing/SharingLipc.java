/*
 * Exposes the reader's sharing actions over LIPC. The constructor exports one int property that
 * reports whether sharing is enabled for the current book, and three string properties whose
 * writes carry a JSON object. setProperty parses that JSON, checks that it is an object and
 * dispatches by property name to a handler. Each handler validates its keys, converts position
 * strings through the book's PositionFactory and forwards the request to the SDK's sharing
 * manager. Each rejection these methods detect is logged and raised as a LipcException with code
 * 12. close withdraws the exported properties; after it, lipcSource is null and further calls do
 * nothing.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import java.io.IOException;
import java.io.InvalidObjectException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class SharingLipc extends LipcPropertyAdapter {

    private static final Log LOG = Log.getLogger("SharingLipc");

    /**
     * Log templates whose field names match the order of the String arrays passed with them; for
     * example, MISSING_ARG_LOG takes method, json and the missing key.
     */
    private static final LogMessage INVALID_JSON_LOG = new LogMessage("InvalidJson",
        new String[] { "json" });

    private static final LogMessage MISSING_ARG_LOG = new LogMessage("MissingArg",
        new String[] { "method", "json", "missing" });
    
    private static final LogMessage MALFORMED_ARG_LOG = new LogMessage("MalformedArg",
        new String[] { "method", "json", "argName" });
    
    private static final String SERVICE_NAME = "com.torvolor.sharing";

    private static final String IS_SHARING_ENABLED_PROPERTY = "isSharingEnabled";
    private static final String SHARE_BOOK_TEXT_PROPERTY = "shareBookText";
    private static final String SHARE_BOOK_EVENT_PROPERTY = "shareBookEvent";
    private static final String SHARE_MESSAGE_ABOUT_BOOK_PROPERTY = "shareMessageAboutBook";

    /**
     * Keys read from the JSON objects written to the string properties.
     */
    private static final String INTERVAL_KEY = "interval";
    private static final String IS_SELECTION_KEY = "is_selection";
    private static final String SHOULD_SHRINK_HIGHLIGHT_KEY = "should_shrink_highlight";
    private static final String EVENT_KEY = "event";
    private static final String POSITION_KEY = "position";
    private static final String MESSAGE_PREFILL_KEY = "message_prefill";
    private static final String MESSAGE_PREFILL_KEY_COPY = "message_prefill";

    /**
     * Kept so that property reads and writes resolve the current book and sharing manager at call
     * time, not when the source is exported.
     */
    private final ReaderSDK readerSdk;
    private final JSONParser jsonParser;
    /**
     * Stays null when no LIPC service exists or source creation fails; then nothing is exported
     * and close does nothing.
     */
    private LipcSource lipcSource;
    
    public SharingLipc(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
        this.jsonParser = new JSONParser();
        
        try {
            final LipcService service = LipcService.getInstance();
            
            // A null service is passed over silently; only a thrown LipcException is logged.
            if (service != null) {
                this.lipcSource = service.createSource(SERVICE_NAME);
            }
        } catch (LipcException e) {
            LOG.errorWithCause(Log.ERROR_WITH_CODE, new String[] { Integer.toString(e.getErrorCode()) }, "Failed to create lipc source", e);
        }
        
        // Exports are attempted only when a source exists. An exception part-way through leaves
        // the earlier properties exported.
        if (lipcSource != null) {
            try {
                // Each export registers this adapter as the handler, so reads arrive at
                // getIntProperty and writes at setProperty.
                lipcSource.exportIntProperty(IS_SHARING_ENABLED_PROPERTY, this, 1);
                lipcSource.exportStringProperty(SHARE_BOOK_TEXT_PROPERTY, this, 2);
                lipcSource.exportStringProperty(SHARE_BOOK_EVENT_PROPERTY, this, 2);
                lipcSource.exportStringProperty(SHARE_MESSAGE_ABOUT_BOOK_PROPERTY, this, 2);
            } catch (LipcException e) {
                LOG.errorWithCause(Log.ERROR_WITH_CODE, new String[] { Integer.toString(e.getErrorCode()) }, "Error registering lipc properties", e);
            }
        }
        
    }

    public void close() {
        if (lipcSource != null) {
            try {
                lipcSource.removeExportedProperty(IS_SHARING_ENABLED_PROPERTY);
                lipcSource.removeExportedProperty(SHARE_BOOK_TEXT_PROPERTY);
                lipcSource.removeExportedProperty(SHARE_BOOK_EVENT_PROPERTY);
                lipcSource.removeExportedProperty(SHARE_MESSAGE_ABOUT_BOOK_PROPERTY);
                // The properties are withdrawn before the source itself is closed.
                lipcSource.close();
            } catch (LipcException e) {
                LOG.errorWithCause(Log.ERROR_WITH_CODE, new String[] { Integer.toString(e.getErrorCode()) }, "Error unregistering lipc properties", e);
            } finally {
                // Cleared even when unregistering fails, so close never retries and later calls
                // return at once.
                lipcSource = null;
            }
        }
    }
    
    @Override
    public int getIntProperty(String property) throws LipcException {
        // Matching is case-insensitive; for example, "ISSHARINGENABLED" also returns 1 or 0.
        if (IS_SHARING_ENABLED_PROPERTY.equalsIgnoreCase(property)) {
            return (readerSdk.getSharingManager().isSharingEnabled(readerSdk.getCurrentBook())) ? 1 : 0;
        }
        
        // Any other property name is left to the adapter's default handling.
        return super.getIntProperty(property);
    }
    
    @Override
    public void setProperty(String property, String json) throws LipcException {
        // Only the three string properties are parsed; other names go to the superclass unparsed.
        if (SHARE_BOOK_TEXT_PROPERTY.equalsIgnoreCase(property) ||
                SHARE_BOOK_EVENT_PROPERTY.equalsIgnoreCase(property) ||
                SHARE_MESSAGE_ABOUT_BOOK_PROPERTY.equalsIgnoreCase(property)) {
            Object jsonObject;
            
            try {
                // json-simple returns a JSONObject, JSONArray, String, Number, Boolean or null, so
                // valid JSON such as [1] passes here and is rejected below.
                jsonObject = jsonParser.parse(json);
            } catch (ParseException e) {
                LOG.errorWithCause(INVALID_JSON_LOG, new String[] { json }, "Invalid JSON", e);
                throw new LipcException(e.getMessage(), 12);
            }
            
            // This also rejects JSON null, since null is not an instance of JSONObject.
            if (!(jsonObject instanceof JSONObject)) {
                LOG.error(INVALID_JSON_LOG, new String[] { json }, "JSON not an object");
                throw new LipcException("JSON value is not an object", 12);
            }
            
            final JSONObject jsonObj = (JSONObject) jsonObject;

            
            // The handlers cast JSON values directly. A wrong type, such as "is_selection":"yes"
            // or a non-string event, surfaces here as a ClassCastException and becomes code 12. It
            // is logged with the argument name "?" because the failing key is not known.
            try {
                if (SHARE_BOOK_TEXT_PROPERTY.equalsIgnoreCase(property)) {
                    handleShareBookText(json, jsonObj);
                } else if (SHARE_BOOK_EVENT_PROPERTY.equalsIgnoreCase(property)) {
                    handleShareBookEvent(json, jsonObj);
                } else if (SHARE_MESSAGE_ABOUT_BOOK_PROPERTY.equalsIgnoreCase(property)) {
                    handleShareMessageAboutBook(json, jsonObj);
                }
            } catch (ClassCastException e) {
                LOG.errorWithCause(MALFORMED_ARG_LOG, new String[] { property, json, "?" },
                        "One of the values was not of the expected class", e);
                throw new LipcException(e.getMessage(), 12);
            }
        } else {
            super.setProperty(property, json);
        }
    }
    
    /**
     * The JSON data for showing the social clipping dialog is of the form:
     * {"interval":["/1!/2/2/280/1:31","/1!/2/2/300/1:3"],
     *  "is_selection":true,"should_shrink_highlight":false}
     */
    private void handleShareBookText(String json, JSONObject jsonObject) throws LipcException {
        // interval is the only required key; the two flags default to false when absent.
        if (!jsonObject.containsKey(INTERVAL_KEY)) {
            LOG.error(MISSING_ARG_LOG, new String[] { SHARE_BOOK_TEXT_PROPERTY, json, INTERVAL_KEY }, "Missing required argument: interval");
            throw new LipcException("Missing required parameter: " + INTERVAL_KEY, 12);
        }
        
        boolean isSelection = false;
        boolean shouldShrinkHighlight = false;
        
        if (jsonObject.containsKey(IS_SELECTION_KEY)) {
            isSelection = (Boolean) jsonObject.get(IS_SELECTION_KEY);
        }
        
        if (jsonObject.containsKey(SHOULD_SHRINK_HIGHLIGHT_KEY)) {
            shouldShrinkHighlight = (Boolean) jsonObject.get(SHOULD_SHRINK_HIGHLIGHT_KEY);
        }
        
        // A non-array interval value throws a ClassCastException, which setProperty handles.
        JSONArray arr = (JSONArray) jsonObject.get(INTERVAL_KEY);
        
        // Exactly two entries are needed, taken as start and end; an empty or three-element array
        // is rejected with code 12.
        if (arr.size() != 2) {
            LOG.error(MALFORMED_ARG_LOG, new String[] { SHARE_BOOK_TEXT_PROPERTY, json, INTERVAL_KEY }, "Malformed parameter: " + INTERVAL_KEY);
            throw new LipcException("Malformed parameter: " + INTERVAL_KEY, 12);
        }

        final Book book = readerSdk.getCurrentBook();
        // Positions are parsed against the current book, so the strings must belong to the book
        // that is open when the property is written.
        final PositionFactory positionFactory = readerSdk.getContentManager().getPositionFactory(book);
        Interval interval;
        
        // The element casts to String can also throw a ClassCastException here; it is not caught
        // locally and reaches setProperty.
        try {
            interval = Interval.create(
                    positionFactory.createPosition((String)arr.get(0), book),
                    positionFactory.createPosition((String)arr.get(1), book));
        } catch (InvalidObjectException e) {
            // InvalidObjectException is a subclass of IOException, so it must be caught first;
            // both map to the same log entry and code 12.
            LOG.errorWithCause(MALFORMED_ARG_LOG, new String[] { SHARE_BOOK_TEXT_PROPERTY, json, INTERVAL_KEY }, "Malformed parameter: " + INTERVAL_KEY, e);
            throw new LipcException(e.getMessage(), 12);
        } catch (IOException e) {
            LOG.errorWithCause(MALFORMED_ARG_LOG, new String[] { SHARE_BOOK_TEXT_PROPERTY, json, INTERVAL_KEY }, "Malformed parameter: " + INTERVAL_KEY, e);
            throw new LipcException(e.getMessage(), 12);
        }

        // No annotation manager is passed with the shared interval.
        readerSdk.getSharingManager().shareInterval(
                book,
                interval,
                isSelection,
                shouldShrinkHighlight, null);
    }

    /**
     * The JSON data for sharing about an event is of the structure:
     * {"event":"done","position":"/1!/2/700/1:10"}
     * {"event":"done","position":"/1!/2/700/1:10","message_prefill":"It's done!"}
     */
    private void handleShareBookEvent(String json, JSONObject jsonObject) throws LipcException {
        // Both event and position are required before anything is cast; message_prefill is
        // optional and becomes null when absent.
        if (!jsonObject.containsKey(EVENT_KEY)) {
            LOG.error(MISSING_ARG_LOG, new String[] { SHARE_BOOK_EVENT_PROPERTY, json, EVENT_KEY }, "Missing required argument: event");
            throw new LipcException("Missing required parameter: " + EVENT_KEY, 12);
        }

        if (!jsonObject.containsKey(POSITION_KEY)) {
            LOG.error(MISSING_ARG_LOG, new String[] { SHARE_BOOK_EVENT_PROPERTY, json, POSITION_KEY }, "Missing required argument: position");
            throw new LipcException("Missing required parameter: " + POSITION_KEY, 12);
        }

        final Book book = readerSdk.getCurrentBook();
        // The casts run before the event check, so a non-string event fails as a
        // ClassCastException rather than as a malformed event.
        final String event = (String) jsonObject.get(EVENT_KEY);
        final String positionString = (String) jsonObject.get(POSITION_KEY);
        final String messagePrefill = (jsonObject.containsKey(MESSAGE_PREFILL_KEY))
                ? (String) jsonObject.get(MESSAGE_PREFILL_KEY) : null;
        final PositionFactory positionFactory = readerSdk.getContentManager().getPositionFactory(book);
        Position pos;
        
        // Only done, read and start are accepted, compared case-insensitively. The event string is
        // forwarded with its original case, so "DONE" is passed on as "DONE".
        if (!"done".equalsIgnoreCase(event) && !"read".equalsIgnoreCase(event) && !"start".equalsIgnoreCase(event)) {
            LOG.error(MALFORMED_ARG_LOG, new String[] { SHARE_BOOK_EVENT_PROPERTY, json, EVENT_KEY },
                    "Malformed parameter: " + EVENT_KEY);
            throw new LipcException("Malformed parameter: " + EVENT_KEY, 12);
        }
        
        try {
            // Parsed against the current book; a failure of either exception type maps to code 12.
            pos = positionFactory.createPosition(positionString, book);
        } catch (InvalidObjectException e) {
            LOG.errorWithCause(MALFORMED_ARG_LOG, new String[] { SHARE_BOOK_EVENT_PROPERTY, json, POSITION_KEY },
                    "Malformed parameter: " + POSITION_KEY, e);
            throw new LipcException(e.getMessage(), 12);
        } catch (IOException e) {
            LOG.errorWithCause(MALFORMED_ARG_LOG, new String[] { SHARE_BOOK_EVENT_PROPERTY, json, POSITION_KEY },
                    "Malformed parameter: " + POSITION_KEY, e);
            throw new LipcException(e.getMessage(), 12);
        }
        
        // The validated event, the position and the optional prefill go to the sharing manager for
        // the current book.
        readerSdk.getSharingManager().shareBookEvent(book, event, pos, messagePrefill);
    }

    /**
     * The JSON data is an object of 0 or more properties. Currently supported is:
     * message_prefill
     */
    private void handleShareMessageAboutBook(String json, JSONObject jsonObject) throws LipcException {
        // Any JSON object is accepted, including {}; without message_prefill the manager receives
        // a null prefill.
        final String messagePrefill = (jsonObject.containsKey(MESSAGE_PREFILL_KEY_COPY))
                ? (String) jsonObject.get(MESSAGE_PREFILL_KEY) : null;
        
        readerSdk.getSharingManager().shareMessageAboutBook(readerSdk.getCurrentBook(), messagePrefill);
    }

}
