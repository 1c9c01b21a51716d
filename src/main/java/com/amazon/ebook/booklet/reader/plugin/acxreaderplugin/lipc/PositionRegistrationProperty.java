/*
 * Accepts a JSON string written to the registerPositionsForACX LIPC property and turns it into
 * navigation callbacks stored in an AcxNavigationRegistry under a target name. setProperty sends
 * that name to registerPositions, which parses the value and reads target, an optional clear flag
 * and a positions array. It builds a PositionCallbackInfo for each entry that has a position
 * string, or a GotoCallbackInfo for an entry that has only a goto string. Position strings are
 * deserialized against the ReaderSDK's current book. The full list goes to the registry in one
 * register call at the end.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.AcxNavigationRegistry;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.callback.GotoCallbackInfo;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.callback.PositionCallbackInfo;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.util.JsonFields;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcSource;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class PositionRegistrationProperty extends LipcPropertyAdapter implements ACXLipcAPIProvider
{
    private static final Log logger = Log.getLogger("ACXReaderPlugin");

    static final String REGISTER_PROPERTY = "registerPositionsForACX";
    
    private static final String POPUP_KEY = "popup";
    private static final String POSITIONS_KEY = "positions";
    private static final String TARGET_KEY = "target";
    private static final String CLEAR_KEY = "clear";
    
    private final AcxNavigationRegistry navigationRegistry;
    private final JSONParser parser = new JSONParser();
    private final ReaderSDK readerSdk;
    
    public PositionRegistrationProperty(ReaderSDK readerSdk, AcxNavigationRegistry navigationRegistry) {
        this.readerSdk = readerSdk;
        this.navigationRegistry = navigationRegistry;
    }
    
    @Override
    public void setProperty(String propertyName, String propertyValue) throws LipcException {
        if (REGISTER_PROPERTY.equals(propertyName)) {
            registerPositions(propertyValue);
        }
        else {
            super.setProperty(propertyName, propertyValue);
        }
    }
    
    /**
     * Example:
     * {"target":"t","positions":[{"position":"p","popup":true},{"goto":"g","popup":false}]}
     * registers one PositionCallbackInfo and one GotoCallbackInfo under t, replacing earlier ones
     * because clear is absent.
     */
    protected void registerPositions(String propertyValue) {
        if (Log.isDebugEnabled()) {
            logger.debug("registerPositionsForACX API called with value: " + propertyValue);
        }
        
        // A null or blank value is rejected with IllegalArgumentException, whereas a value that
        // parses to something other than an object below is only logged and ignored.
        if ((null == propertyValue) || (0 == propertyValue.trim().length())) {
            logger.error(Log.INVALID_VALUE,
                new String[] {"propertyValue" },
                "missing or empty propertyValue");
            
            throw new IllegalArgumentException("Invalid property received: " + propertyValue);
        }
        
        Object parsedProperty = null;
        
        try {
            parsedProperty = parser.parse(propertyValue);
        } catch (ParseException e) {
            logger.error(Log.INVALID_VALUE,
                new String[] {"propertyValue"},
                "Failed to parse JSON");
            throw new IllegalArgumentException("Failed to parse JSON: " + propertyValue);
        }
        
        if (!(parsedProperty instanceof JSONObject)) {
            logger.error(Log.INVALID_VALUE,
                new String[] {"propertyValue"},
                "Invalid JSON type received");
            
            return;
        }
        
        JSONObject jsonObject = (JSONObject) parsedProperty;
        
        String target = JsonFields.getString(jsonObject, TARGET_KEY);
        
        // Without a target there is no registry key, so the call ends with nothing registered.
        if (target == null) {
            return;
        }
        
        // Earlier registrations for the target are replaced unless the JSON sets clear to false.
        boolean clearPreviousPositions = true;
        Boolean clearFlag = JsonFields.getOptionalBoolean(jsonObject, CLEAR_KEY);
        
        if (clearFlag != null) {
            clearPreviousPositions = clearFlag;
        }
        
        JSONArray jsonPositions = JsonFields.getJsonArray(jsonObject, POSITIONS_KEY);
        
        // A missing positions array ends the call, but an empty array still reaches register with
        // an empty list, which clears the target when clearPreviousPositions is true.
        if (jsonPositions == null) {
            return;
        }
        
        // isOk ends false only if no entry was accepted and at least one object entry was rejected
        // for lacking position and goto or lacking popup; once any entry is accepted, later
        // rejections no longer clear it. For [bad, good] register runs with one callback; for
        // [bad] nothing is registered. Non-object entries are skipped without touching isOk.
        boolean isOk = true;
        
        List positions = new ArrayList(jsonPositions.size());
        boolean parsedPopupValue = false;
        
        for (int i = 0; i < jsonPositions.size(); i++) {
            Object position = jsonPositions.get(i);
            
            if (!(position instanceof JSONObject)) {
                logger.warn(Log.INVALID_VALUE,
                    new String[] { "position" },
                    "invalid position at index " + i);
                continue;
            }
            
            JSONObject jsonPosition = (JSONObject) position;
            
            // position takes precedence: when both strings are present only a PositionCallbackInfo
            // is built and goto is ignored.
            String positionData = JsonFields.getOptionalString(jsonPosition, "position");
            String location = JsonFields.getOptionalString(jsonPosition, "goto");
            
            if ((positionData == null) && (location == null)) {
                logger.infoMessage("Both position and goto properties were empty, ignoring");

                if (!parsedPopupValue) {
                    isOk = false;
                }
                
                continue;
            }
            
            // An entry with a position or goto but no popup value is skipped in the same way as
            // one with neither.
            Boolean popup = JsonFields.getBoolean(jsonPosition, POPUP_KEY);
            
            if (popup == null) {
                if (!parsedPopupValue) {
                    isOk = false;
                }
                
                continue;
            }
            
            isOk = true;
            parsedPopupValue = true;
            
            if (Log.isDebugEnabled()) {
                logger.debug(new StringBuilder()
                    .append("(position, popup) : (")
                    .append(positionData)
                    .append(", ")
                    .append(popup)
                    .append(")").toString());
            }

            if (positionData != null) {
                try {
                    PositionCallbackInfo positionInfo = new PositionCallbackInfo(
                        target,
                        popup,
                        createPosition(positionData));

                    positions.add(positionInfo);
                } catch (IllegalStateException e) {
                    if (Log.isDebugEnabled()) {
                        logger.debug("Position registration coming too late after book has been closed. Ignoring");
                    }
                    break;
                }
            } else if (location != null) {
                positions.add(new GotoCallbackInfo(
                    target,
                    popup,
                    location));
            }
        }

        if (isOk) {
            this.navigationRegistry.register(target, positions, clearPreviousPositions);
        }
    }
    
    /**
     * InvalidObjectException is a subclass of IOException, so it must be caught first: bad
     * position text maps to IllegalArgumentException, and any other IOException maps to
     * IllegalStateException, which stops the loop above.
     */
    private Position createPosition(String data) {
        try {
            return readerSdk.getContentServices().getPositionFactory().deserialize(
                data,
                readerSdk.getCurrentBook());
        } catch (InvalidObjectException e) {
            IllegalArgumentException iae = new IllegalArgumentException("Unable to deserialize string to create position");
            iae.initCause(e);
            throw iae;
        } catch (IOException e) {
            IllegalStateException ise = new IllegalStateException("Unable to read Book data to create position");
            ise.initCause(e);
            throw ise;
        }
    }
    
    public void exportProperty(LipcSource lipcSource) throws LipcException {
        // Exports the string property with this object as handler, so writes reach setProperty.
        lipcSource.exportStringProperty(
            REGISTER_PROPERTY,
            this,
            2);
    }

    public void unexportProperty(LipcSource lipcSource) throws LipcException {
        lipcSource.removeExportedProperty(REGISTER_PROPERTY); 
    }
}
