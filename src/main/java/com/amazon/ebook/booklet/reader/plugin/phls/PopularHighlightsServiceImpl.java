/*
 * Keeps the on/off setting for popular highlights in a user preferences store, which is created
 * only after the service's dependencies are satisfied. isEnabled and setEnabled therefore require
 * dependenciesSatisfied to have run first. The effective value is false under restricted mode or
 * social restriction, whatever is stored, and defaults to true when nothing is stored. setEnabled
 * sends a settings message through the Odot service when the request differs from the effective
 * value. It always stores the request and notifies every listener only when the effective value
 * actually changes.
 */
package com.amazon.ebook.booklet.reader.plugin.phls;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.restricted.webservices.odot.DeliveryOptions;
import com.amazon.kindle.restricted.webservices.odot.InvalidOdotMessageException;
import com.amazon.kindle.restricted.webservices.odot.OdotService;
import com.amazon.kindle.social.PopularHighlightsService;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The Reader side impl of PopularHighlightsService, see {@link PopularHighlightsService} for full
 * doc. The user settings (enabled, disabled) are stored in the PopularHighlightsService user preferences,
 * the key for opt-in/opt-out is keyed by KEY "ENABLED"
 */
public class PopularHighlightsServiceImpl extends AbstractSimpleService implements PopularHighlightsService {

    private static final Log LOG = Log.getLogger("PopularHighlightsServiceImpl");

    private static final LogMessage odotFailedMessage = new LogMessage("OdotFailed", null);
    private static final LogMessage encodingFailedMessage = new LogMessage("EncodingFailed", null);

    private static final String PHL_SETTING_TOPIC = "ReadingExperience.Usage.PHLSetting";
    
    private static final String KEY = "ENABLED";

    /**
     * the sdk that current service is attaching on.
     */
    private final ReaderSDK sdk;
	
    /**
     * A HashSet ignores duplicate subscriptions, and the order of notification is unspecified.
     */
    private HashSet<PopularHighLightsSettingChangeListener> listeners;

    private UserPreferences preferences;

    /**
     * Creates a PHLs service
     * 
     * @param sdk
     */
    public PopularHighlightsServiceImpl(final ReaderSDK sdk) {
        this.sdk = sdk;
        listeners = new HashSet<PopularHighLightsSettingChangeListener>();
    }

    /**
     * Adds a listener notified when the PHL setting changes.
     * 
     * @param listener
     */
    
    public void addSettingChangeListener(PopularHighLightsSettingChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes a previously added setting change listener.
     * 
     * @param listener
     */
    
    public void removeSettingChangeListener(PopularHighLightsSettingChangeListener listener) {
        listeners.remove(listener);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.osgi.AbstractSimpleService#dependenciesSatisfied()
     */
    @Override
    protected void dependenciesSatisfied() {
        // The preferences live under the settings directory, in com.amazon.ebook.booklet.reader
        // and then phls.
        String phlsUserPreferencePath = Const.getInstance().getSettingsDirectory() + File.separator +
                "com.amazon.ebook.booklet.reader" + File.separator + "phls";
        preferences = new UserPreferences(phlsUserPreferencePath, "PopularHighlightsService");

        // The service is registered only after preferences exists, so lookups through it find a
        // usable store.
        registerAs(PopularHighlightsService.class);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.social.PopularHighlightsService#isEnabled()
     */
    
    public boolean isEnabled() {
        // Both restriction checks come before the stored value. Each applies only where the device
        // supports it.
        if (ReaderUtils.isRestrictedModeSupported() && ReaderUtils.isRestrictedModeOn(sdk)) {
            return false;
        }
        
        if (ReaderUtils.isSocialRestrictionSupported() && ReaderUtils.isSocialRestrictionOn(sdk)) {
            return false;
        }

        // When no value is stored, the feature counts as enabled.
        return preferences.getBoolean(KEY, true);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.social.PopularHighlightsService#setEnabled(boolean)
     */
    
    public void setEnabled(boolean enabled) {
        // The comparison uses the effective value. Example: under restricted mode with false
        // stored, setEnabled(true) sees false against true, so it sends the message and stores
        // true. isEnabled still returns false afterwards, so no listener is notified.
        boolean currentValue = isEnabled();
        if(enabled != currentValue) {
            OdotService odotService = (OdotService) sdk.getService(OdotService.class);
            // The payload is a small JSON object whose phls.on field is the literal true or false.
            String phlSettingMessage = "{ \"settings\" : { \"phls.on\" : " + (enabled ? "true" : "false") + " } }";
	    try {
		byte[] odotPayload = phlSettingMessage.getBytes("UTF-8");
		// Only encoding and invalid-message exceptions are caught. If the Odot service is not
		// registered, the call throws NullPointerException before the setting is stored.
		odotService.send(PHL_SETTING_TOPIC, odotPayload, new DeliveryOptions());
	    } catch(UnsupportedEncodingException ex) {
		LOG.logError(encodingFailedMessage, null, null, ex);
	    } catch(InvalidOdotMessageException iom) {
		LOG.logError(odotFailedMessage, null, null, iom);
	    }
        }

        // The requested value is stored even when it equals the current one.
        preferences.setProperty(KEY, enabled);

        // Listeners are notified only when the effective value changes, which the restriction
        // modes can block.
        if (currentValue != isEnabled()) {
            // phl setting changed 
            Iterator iter = listeners.iterator();
            while(iter.hasNext()){
                PopularHighLightsSettingChangeListener listener = (PopularHighLightsSettingChangeListener)iter.next();
                // Each listener receives the effective value, not the requested one. The provider
                // loads highlights into the open book when this value is true.
                listener.onEnabledChanged(isEnabled());
            }
        }

    } 
}
