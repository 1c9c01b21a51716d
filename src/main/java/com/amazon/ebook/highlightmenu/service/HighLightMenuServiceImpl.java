/*
 * Keeps a per-profile on/off flag for the highlight menu in the reader's permanent state, stored
 * under a key built from the active household profile id. Once dependencies are met,
 * dependenciesSatisfied adds itself as a registration listener, builds the key if the device is
 * already registered, and then publishes the service. Registration events, handled on a pool
 * thread, rebuild the key on REGISTERED and clear it on DEREGISTERED. The getter and setter share
 * that key through isPreferenceAvailable: with no key the getter returns true and the setter does
 * nothing.
 */
package com.amazon.ebook.highlightmenu.service;

import com.amazon.ebook.booklet.reader.sdk.ReaderPermanentState;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.social.HighLightMenuService;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

public class HighLightMenuServiceImpl extends AbstractSimpleService
        implements HighLightMenuService, RegistrationListener {

    /**
     * Appended to the active profile id to form the flag key; a profile id of p1 gives the key
     * p1.highlightsMenu.preferences.
     */
    private static final String PREFERENCES_SUFFIX = ".highlightsMenu.preferences";

    /**
     * Value getFlag returns when nothing is stored under the key yet, so the menu starts out
     * enabled for a new profile.
     */
    private static final boolean MENU_ENABLED_DEFAULT = true;
    private static final Log LOG = Log.getLogger("HighLightMenuService");
    private static final String REGISTRATION_THREAD_NAME = "RegistrationInfoChangedThread";

    /**
     * Flag key for the active profile; it is null whenever the device is not registered or no
     * household service was found, and a null key turns reads into the default and writes into
     * no-ops.
     */
    private String preferencesFile;

    @Override
    protected void dependenciesSatisfied() {

        AmazonRegistrationService registrationService = Framework.getService(AmazonRegistrationService.class);
        // Without the registration service the method returns before registerAs, so no listener is
        // added and the service is never published.
        if (registrationService == null){
            LOG.error("Registration service is null, so highlightmenuservice impl is not loaded");
            this.preferencesFile = null;
            return;
        }

        // The listener is added before the isRegistered check, so a registration change that
        // happens right after the check still updates the key.
        registrationService.addRegistrationListener(this);

        if (registrationService.isRegistered()) {
            this.updatePreferencesFile();
        } else{
            this.preferencesFile = null;
        }

        this.registerAs(HighLightMenuService.class);

        if (Log.isDebugEnabled()) {
            LOG.debug("HighLightMenuService impl loaded");
        }
    }

    @Override
    protected Class[] getDependencies() {
        return new Class[] {
                HouseholdService.class,
                AmazonRegistrationService.class
        };
    }


    @Override
    public boolean isHighlightMenuEnabled() {

        // Reads the stored flag only when a key and the permanent state both exist; otherwise the
        // menu counts as enabled, the same as MENU_ENABLED_DEFAULT.
        if (isPreferenceAvailable()) {
            boolean isHighlightMenuEnabled = ReaderPermanentState.getInstance()
                    .getFlag(preferencesFile, MENU_ENABLED_DEFAULT);

            return isHighlightMenuEnabled;
        }

        return true;

    }

    @Override
    public void setHighlightMenuEnabled(boolean enabled) {

        // While no key is set the new value is dropped rather than kept, so a choice made before
        // registration is not saved.
        if(isPreferenceAvailable()) {
            ReaderPermanentState.getInstance().setFlag(preferencesFile, enabled);
            if (Log.isDebugEnabled()) {
                LOG.debug("Highlight menu setting changed to " +enabled);
            }
        }

    }


    private void updatePreferencesFile() {
        final HouseholdService householdService = Framework.getService(HouseholdService.class);
        if (householdService == null) {
            this.preferencesFile = null;
        } else {
            // The key follows whichever profile is active at the time of the call; in this class
            // that is only at startup and on a REGISTERED event.
            final String activeProfileId = householdService.getActiveProfileId();
            this.preferencesFile = activeProfileId + PREFERENCES_SUFFIX;
        }
    }

    private boolean isPreferenceAvailable(){
        if (this.preferencesFile == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Preference file is not present, not eligible for highlightMenu");
            }
            return false;
        }


        if (ReaderPermanentState.getInstance() == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("ReaderPermanentState object is null, returning");
            }
            return false;
        }

        return true;
    }


    @Override
    public void onRegistrationInfoChanged(final RegistrationEvent event) {
        // The update runs on a pool thread, so the key changes outside the caller's thread; event
        // types other than REGISTERED and DEREGISTERED leave it unchanged.
        ThreadPool.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        if (RegistrationEvent.RegistrationEventType.REGISTERED.equals(event.getEventType())) {
                            updatePreferencesFile();
                        } else if (RegistrationEvent.RegistrationEventType.DEREGISTERED.equals(event.getEventType())) {
                            preferencesFile = null;
                        }
                    }
                }, REGISTRATION_THREAD_NAME
        );
    }

}
