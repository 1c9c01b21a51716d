package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.trigger.NativeWindowTrigger;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcSource;

/**
 * <code>TriggerLipcProvider</code> is a LipcProvider implementation
 * which allows SetTrigger to be toggled in the booklet via a lipc property
 */
public class TriggerLipcProvider extends LipcPropertyAdapter implements ACXLipcAPIProvider {
	
	// Logging constants
	public static final Logger logger = PluginFactory.createLogger();
	public static final LogEvent invalidTriggerToggleStateEvent = 
		new LogEvent("invalidTriggerToggleState", new String[] {"toggleState"});
	public static final LogEvent readerNotReadyEvent =
		new LogEvent("readerNotReady", new String[]{"propertyValue"});
	
	// The name of the property which is used to toggle trigger state.
	private static final String MANAGE_TRIGGER_PROPERTY = "manageTrigger";
	
	// the trigger state values
	private static final String SET_TRIGGER_ACTION = "setTrigger";
	private static final String CLEAR_TRIGGER_ACTION = "clearTrigger";
	
	private final NativeWindowTrigger triggerManager = new NativeWindowTrigger();

	private ReaderSDK readerSdk;
	
	/**
	 * Create the provider
	 */
	public TriggerLipcProvider(ReaderSDK readerSdk) {
		// A null SDK fails at construction so toggleTrigger never has to check it.
		if (readerSdk == null) {
			throw new IllegalArgumentException("Cannot have null reader sdk");
		}
		this.readerSdk = readerSdk;
	}


	public void exportProperty(final LipcSource source) throws LipcException
	{
		source.exportStringProperty(MANAGE_TRIGGER_PROPERTY, this, 2);
	}


	public void unexportProperty(final LipcSource source) throws LipcException
	{
		source.removeExportedProperty(MANAGE_TRIGGER_PROPERTY);
	}


	/**
	 * Set the property with the provided value
	 * 
	 * @param property property name
	 * @param value property value
	 * @throws LipcException
	 */
	public void setProperty(final String property, final String value) throws LipcException 
    {
        if (MANAGE_TRIGGER_PROPERTY.equals(property)) {
            try {
                toggleTrigger(value);
            }
            catch (IllegalArgumentException ex) {
                logger.error(invalidTriggerToggleStateEvent, new String[]{property}, "Cannot parse value: " + ex.getMessage());
                // Bad values reach the caller as a LipcException with code 12, after logging; the
                // message carries the offending value.
                throw new LipcException(ex.getMessage(), 12);
            }
        }
        else {
            // Unrecognised property names fall through to the adapter's default handling.
            super.setProperty(property, value);
        }
    }
    
    /**
     * Parse the user-supplied value and enable or disable the trigger as requested.
     * @param value  assumed to be either SET_TRIGGER_ACTION or CLEAR_TRIGGER_ACTION
     * @throws IllegalArgumentException if the value parameter cannot be parsed
     */
    public void toggleTrigger(String value) throws IllegalArgumentException {

        // The booklet and its context may not exist yet; in that case the request is logged and
        // dropped without an error reaching the lipc caller.
        final AbstractBooklet rawBooklet = (AbstractBooklet) readerSdk.getBooklet();
        if (rawBooklet == null) {
            logger.warn(readerNotReadyEvent, new String[]{value}, "AbstractBooklet was null, unable to toggle trigger");
            return;
        }
        final BookletContext bc = rawBooklet.getBookletContext();
        if (bc == null) {
            logger.warn(readerNotReadyEvent, new String[]{value}, "BookletContext was null, unable to toggle trigger");
            return;
        }

        // The value must match one of the two action strings exactly, with case significant;
        // anything else, including null, throws.
        if (SET_TRIGGER_ACTION.equals(value)) {
            getTriggerManager().setTrigger(bc);
        }
        else if (CLEAR_TRIGGER_ACTION.equals(value)) {
            getTriggerManager().clearTrigger(bc);
        }
        else {
            throw new IllegalArgumentException("Cannot parse value: " + value);
        }
    }


    /**
     * Subclasses can override this to supply a different trigger manager; the default is one
     * instance created with the provider.
     */
    protected NativeWindowTrigger getTriggerManager() {
		return triggerManager;
	}

}
