package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxRuntimeState;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ACXRuntimeStateTransitionListener;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.util.JsonFields;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * <code>AcxStateLipcProvider</code> provides the single lipc property used to 
 * receive a change of state notification from the ACX themselves.  Once this 
 * information is received, it will be translated into a set of state 
 * transition calls to the registered listeners.
 *
 *
 */
public class AcxStateLipcProvider extends LipcPropertyAdapter implements ACXLipcAPIProvider {

    // The logger
    private static final Logger logger = PluginFactory.createLogger();
    
    // log events
    private static final LogEvent unknownAcxStateEvent = 
        new LogEvent("UnknownAcxState", new String[] {"acxId", "state"});
    
    // The property name
    private static final String PROPERTY_NAME = "reportedAcxState";

    // JSON related keys
    private static final String ACX_ID_KEY = "acxId";
    private static final String STATE_KEY = "state";
    private static final String SESSION_ID_KEY = "sessionId";    

    // The parser
    private final JSONParser parser = new JSONParser();
    
    // Mapping of the String states to the transition values.
    private static final Map stateMap;

    /**
     * Only these three lowercase strings map to known states; any other value is reported as
     * UNKNOWN rather than rejected.
     */
    static
    {
        stateMap = new HashMap();
        stateMap.put("running", AcxRuntimeState.RUNNING);
        stateMap.put("failed", AcxRuntimeState.FAILED);
        stateMap.put("stopped", AcxRuntimeState.STOPPED);
    }

    // The list of listeners
    private final List listeners = new ArrayList(2);

    /**
     * Add a new listener
     * @param newListener the new listener
     */
    public void addListener(ACXRuntimeStateTransitionListener newListener)
    {
        if (newListener != null)
        {
            // Null listeners are skipped, so dispatch never has to check for null. The list is not
            // synchronized, so listeners should be added before the property is exported.
            listeners.add(newListener);
        }

    }

    /**
     * Export the property
     *
     * @param  lipcSource  the lipc source
     *
     * @throws LipcException
     */
    public void exportProperty(final LipcSource lipcSource) throws LipcException
    {
        lipcSource.exportStringProperty(PROPERTY_NAME, this, 2);
    }

    /**
     * Undo the export of the property
     *
     * @param lipcSource the lipc source
     *
     * @throws LipcException
     */
    public void unexportProperty(final LipcSource lipcSource) throws LipcException
    {
        lipcSource.removeExportedProperty(PROPERTY_NAME);
    }

    /**
     * Set the property.  If the unique property name is used, the JSON will be
     * parsed, and the corresponding property change events will be sent
     *
     * @param  name      the name of the property
     * @param  newValue  the new value
     *
     * @throws LipcException
     */
    public void setProperty(final String name, final String newValue) throws LipcException
    {
        // Any other name falls through to the adapter's default handling.
        if (PROPERTY_NAME.equals(name))
        {
            try
            {
                parseAndDispatch(newValue);
            }
            catch (IllegalArgumentException ex)
            {
                logger.error(Logger.INVALID_PROPERTY_EVENT, new String[]{name}, "Cannot parse value: " + ex.getMessage());
                // Every parse or validation failure from parseAndDispatch reaches the caller as a
                // LipcException with code 12.
                throw new LipcException(ex.getMessage(), 12);
            }
        }
        else
        {
            super.setProperty(name, newValue);
        }
    }

    /**
     * Parse the JSON provided, and dispatch the events to the listeners
     *
     * @param  newValue  the JSON
     *
     * @throws IllegalArgumentException
     */
    protected void parseAndDispatch(final String newValue)
    {
        try
        {
            // Valid JSON that is not an object, such as an array, a number or the literal null, is
            // rejected just below.
            final Object unknownObject = parser.parse(newValue);

            //  It's got to be a JSON Object
            if (!(unknownObject instanceof JSONObject))
            {
                throw new IllegalArgumentException("Did not receive a JSONObject: "
                        + (unknownObject == null ? null : unknownObject.getClass()));
            }
            else
            {
                final JSONObject incomingMsg = (JSONObject) unknownObject;

                //  Get the ACX ID, state, and session ID (if present)
                final String acxId = JsonFields.getString(incomingMsg, ACX_ID_KEY);
                final String stateVal = JsonFields.getString(incomingMsg, STATE_KEY);
                // The session ID may be absent, in which case listeners receive null for it; the
                // ID and state must both be present.
                final String sessionId = JsonFields.getOptionalString(incomingMsg, SESSION_ID_KEY);

                if (acxId == null)
                {
                    throw new IllegalArgumentException("Did not receive ACX ID");
                }

                if (stateVal == null)
                {
                    throw new IllegalArgumentException("Did not receive ACX state");
                }
                else
                {
                    AcxRuntimeState state = (AcxRuntimeState) stateMap.get(stateVal);

                    // An unrecognised state is logged as a warning but still dispatched as
                    // UNKNOWN, so listeners always get notified.
                    if (state == null)
                    {
                        logger.warn(unknownAcxStateEvent, new String[]{acxId, stateVal}, "Unknown ACX state received");
                        state = AcxRuntimeState.UNKNOWN;
                    }

                    // Do the dispatch of the events
                    for (int i = 0; i < listeners.size(); i++) 
                    {
                        ACXRuntimeStateTransitionListener listener = (ACXRuntimeStateTransitionListener) listeners.get(i);
                        listener.onStateTransition(acxId, state, sessionId);
                    }
                }
            }
        }
        catch (ParseException ex)
        {
            // Parse failures are rethrown as IllegalArgumentException so setProperty handles every
            // bad-input case in one catch.
            final IllegalArgumentException wrapper = new IllegalArgumentException("Cannot parse JSON: " + newValue);
            wrapper.initCause(ex);
            throw wrapper;
        }
    }
}
