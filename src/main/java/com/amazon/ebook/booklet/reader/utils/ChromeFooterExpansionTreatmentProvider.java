/*
 * Decides whether the chrome footer expansion feature is on by asking ReaderUtils about an
 * experiment treatment. The single instance listens for registration events from creation onward.
 * register loads the identifier and then the bootup treatment, and isEnabled fetches the on/off
 * result once and caches it in a static field. Registration events reload the treatment but leave
 * the cached result alone until loadFeatureState or refresh runs.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

public class ChromeFooterExpansionTreatmentProvider implements RegistrationListener
{
    private static final String FEATURE_NAME = "ChromeFooterExpansion";
    private static final String EXPERIMENT_ID = "KINDLE_EINK_READER_CHROME_EXPANSIION_252413";
    private static final String TREATMENT_GROUP = "C";
    private static final String TREATMENT_VARIANT = "T1";
    private static final int FEATURE_WEIGHT = 100;

    //null means the states are untested, true means the feature is on, or false off
    private static Boolean featureEnabled = null;

    /**
     * If the registration service is absent, no listener is added, so the treatment is then loaded
     * only through register.
     */
    private ChromeFooterExpansionTreatmentProvider()
    {
        AmazonRegistrationService amazonRegistrationService = Framework.getService( AmazonRegistrationService.class );
        if (amazonRegistrationService != null)
        {
            amazonRegistrationService.addListener(this);
        }
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance and its
     * listener registration are created lazily and once, under the JVM's class initialisation
     * locking.
     */
    private static class InstanceHolder
    {
        private static final ChromeFooterExpansionTreatmentProvider INSTANCE = new ChromeFooterExpansionTreatmentProvider();
    }

    public static ChromeFooterExpansionTreatmentProvider getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Registers the KWIS identifier and the treatment
     */
    public void register()
    {
        registerIdentifier();
        registerTreatment();
    }

    public boolean isEnabled()
    {
        if ( featureEnabled == null )
        {
            loadFeatureState();
        }
        // Unboxes the cached Boolean; after the first call this returns the stored value without
        // querying again.
        return featureEnabled;
    }

    private void registerIdentifier()
    {
        ReaderUtils.registerKWISExtraIdentifier( FEATURE_NAME );
    }

    private void registerTreatment()
    {
        ReaderUtils.loadBootupTreatment( FEATURE_NAME, EXPERIMENT_ID );
    }

    public void loadFeatureState()
    {
        boolean isFeatureEnabled = ReaderUtils.isFeatureOnInKWIS( FEATURE_NAME, EXPERIMENT_ID, TREATMENT_GROUP, TREATMENT_VARIANT,  FEATURE_WEIGHT );
        featureEnabled = isFeatureEnabled;
    }

    @Override
    public void onRegistrationInfoChanged( RegistrationEvent registrationEvent )
    {
        //check if all the registration info has arrived or the account got swapped
        if ( RegistrationEvent.RegistrationEventType.INFO_COMPLETE.equals( registrationEvent.getEventType() )
                || RegistrationEvent.RegistrationEventType.ACCOUNT_CHANGED.equals( registrationEvent.getEventType() ) )
        {
            // featureEnabled is not updated here; a new treatment shows in isEnabled only after
            // loadFeatureState or refresh.
            registerTreatment();
        }
    }

    public void refresh() { loadFeatureState(); }
    public void initialize() { register(); }
}
