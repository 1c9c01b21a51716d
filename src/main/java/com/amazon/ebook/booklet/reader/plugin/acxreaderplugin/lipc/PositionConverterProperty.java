/*
 * Serves one LIPC hash-array property, convertPositions, which turns a JSON array of positions
 * into page numbers or display values. accessHashArrayProperty sends that name to convertPositions
 * and every other name to the adapter base. convertPositions checks for a single map argument,
 * reads its format and positions strings through getStringArg, parses the positions with
 * json-simple, passes the array to the PositionConverter and wraps the converter's map in a
 * one-entry result list. exportProperty must run on a LipcSource before calls can arrive, and
 * unexportProperty removes the same name.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PositionConverter;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Service used by ACX to convert positions to strings
 */
public class PositionConverterProperty extends LipcPropertyAdapter implements ACXLipcAPIProvider
{
    /**
     * LIPC Property that performs the position conversion.
     * <p>
     * {@code
     * array = lipc.accessHashArrayProperty(<sourceName>, "convertPositions",
     *     array("format", <format>, "positions", <json positions>))
     * }
     * <p>
     * Where <format> can be either "pageNumbers" or "displayValues".
     * <positions> is a JSON array where each entry in the array is a JSON representation of
     * a position.
     * <p>
     * The function returns an array holding a single entry whose "response" value is the
     * JSON string of the converted positions.
     */
    private static final String CONVERT_PROPERTY = "convertPositions";
    
    private static final String PAGE_NUMBERS_FORMAT = "pageNumbers";
    private static final String DISPLAY_VALUES_FORMAT = "displayValues";
    
    private static final String FORMAT_KEY = "format";
    private static final String POSITIONS_KEY = "positions";
    private static final String RESPONSE_KEY = "response";
    
    /**
     * Error event whose single err-reason field carries the text logged for malformed requests
     * that get an empty list back rather than an exception.
     */
    private static final LogEvent REQUEST_ERROR = new LogEvent("RequestError", new String[]{ "err-reason" });
    
    private static final Log logger = Log.getLogger("ACXReaderPlugin");
    
    
    private final PositionConverter converter;
    /**
     * Reused across calls rather than building a parser for each request.
     */
    private final JSONParser parser = new JSONParser();
    
    public PositionConverterProperty(PositionConverter converter) throws IllegalArgumentException {
        this.converter = converter;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public List accessHashArrayProperty(String propertyName, List args) throws LipcException {
        // Only the exact name convertPositions is handled here; any other name falls through to
        // the base adapter's behaviour.
        if (CONVERT_PROPERTY.equals(propertyName)) {
            return convertPositions(args);
        }
        else {
            return super.accessHashArrayProperty(propertyName, args);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected List convertPositions(List args) throws LipcException {
        // Null, wrong-count and wrong-type arguments are only logged and fall through to the empty
        // list at the end, while bad contents inside a valid map throw LipcException.
        if (null == args) {
            logger.error(REQUEST_ERROR,
                new String[] {"null property value received"},
                null);
        }
        else if (1 != args.size()) {
            logger.error(REQUEST_ERROR,
                new String[] {"Invalid arg count received: " + args.size() },
                null);
        }
        else {
            // The single argument must be a HashMap with String values under format and positions,
            // for example format "pageNumbers" and positions "[...]".
            if (args.get(0) instanceof HashMap) {
                HashMap hashArgs = (HashMap) args.get(0);
                String format = getStringArg(hashArgs, FORMAT_KEY);
                
                // Format is checked before positions is read or parsed, so an unknown format is
                // reported even when positions is also missing.
                if (!PAGE_NUMBERS_FORMAT.equals(format) && !DISPLAY_VALUES_FORMAT.equals(format)) {
                    throw new LipcException("Unknown format: " + format, 12);
                }
                
                String jsonPositions = getStringArg(hashArgs, POSITIONS_KEY);
                
                Object parsedJson = null;
                
                try {
                    // The positions value is itself a JSON document carried inside the string
                    // argument, and it must parse to an array; "{}" parses but then fails the
                    // array check below.
                    parsedJson = parser.parse(jsonPositions);
                } catch (ParseException e) {
                    throw new LipcException("Invalid JSON: " + jsonPositions, 12);
                }
                
                if (!(parsedJson instanceof JSONArray)) {
                    throw new LipcException("Invalid type for position array: " + parsedJson.getClass().getName(),
                        12);
                }
                
                JSONArray positions = (JSONArray) parsedJson;
                Map<String, Object> payload;
                
                // The converter's result map is copied into a ReaderEventPayload so that its
                // toJson produces the text of the reply.
                ReaderEventPayload readerEventPayload = new ReaderEventPayload();
                
                if (PAGE_NUMBERS_FORMAT.equals(format)) {
                    payload = converter.toPageNumbers(positions);
                    readerEventPayload.putAllPayload(payload);
                }
                else if (DISPLAY_VALUES_FORMAT.equals(format)) {
                    payload = converter.toDisplayValues(positions);
                    readerEventPayload.putAllPayload(payload);
                }
                else {
                    throw new LipcException("Unknown format: " + format, 12);
                }
                
                String jsonResponse = readerEventPayload.toJson();
                // The reply is a list with one map holding the JSON under response, matching the
                // single-entry array described for the property.
                HashMap<String, String> hashResult = new HashMap<String, String>(1);
                hashResult.put(RESPONSE_KEY, jsonResponse);
                List<HashMap<String, String>> results = new ArrayList<HashMap<String,String>>(1);
                results.add(hashResult);
                return results;
            }
            else {
                logger.error(REQUEST_ERROR,
                    new String[] {"Wrong class type: " + args.get(0).getClass().getName() },
                    null);
            }
        }
        
        // Reached only after one of the logged error cases above, so the caller receives an empty
        // list.
        return new ArrayList(0);
    }
    
    @SuppressWarnings("rawtypes")
    private String getStringArg(HashMap hash, String key) throws LipcException {
        String argValue;
        
        if (!hash.containsKey(key)) {
            throw new LipcException("Missing key: " + key, 12);
        }
        
        Object obj = hash.get(key);
        
        if (obj instanceof String) {
            argValue = (String) obj;
        }
        else {
            throw new LipcException("Invalid value type for key: " + key + ", " + obj.getClass().getName(), 12);
        }
        
        return argValue;
    }
    
    public void exportProperty(LipcSource lipcSource) throws LipcException {
        // Registers this object as the handler for the hash-array property, so calls reach
        // accessHashArrayProperty.
        lipcSource.exportHasharrayProperty(CONVERT_PROPERTY, this);
    }

    public void unexportProperty(LipcSource lipcSource) throws LipcException {
        lipcSource.removeExportedProperty(CONVERT_PROPERTY); 
    }

}
