/*
 * Runs the Kindle Curator campaign service under OSGi. When its dependencies are available,
 * dependenciesSatisfied attaches registration, household and screensaver listeners and builds one
 * items list, which the rotation strategy and the download handler share. It then restores
 * persisted items and configuration and retries image downloads on the thread pool. Registration
 * events sync campaigns or wipe them through cleanUp, a child-to-parent profile switch retries
 * image downloads, and screensaver events either reload treatments or pass a shown campaign to the
 * rotation strategy. getCampaignResponse maps a navigation request to an item and a response code,
 * and getCampaignResponsePaged puts house-ad treatment and marketplace priority checks in front of
 * it.
 */
package com.amazon.ebook.kindlecurator.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.kindlecurator.Exceptions.CuratorImageException;
import com.amazon.ebook.kindlecurator.Imagemanagement.ImageManager;
import com.amazon.ebook.kindlecurator.Imagemanagement.ImageScaleConfig;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverManager;
import com.amazon.ebook.kindlecurator.bookcover.impl.BookCoverManagerImpl;
import com.amazon.ebook.kindlecurator.commons.KindleCuratorTestMode;
import com.amazon.ebook.kindlecurator.constants.KindleCuratorCampaignResponseCode;
import com.amazon.ebook.kindlecurator.constants.KindleCuratorErrorCodes;
import com.amazon.ebook.kindlecurator.metrics.FMRotationStrategySchema;
import com.amazon.ebook.kindlecurator.metrics.KindleCuratorFastMetricsUtils;
import com.amazon.ebook.kindlecurator.util.CampaignDownloadHandler;
import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.kindlecuratorservice.interfaces.KCcampaignNavigationProperty;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorConfiguration;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItemsList;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorService;
import com.amazon.ebook.kindlecuratorservice.interfaces.RotationStrategy;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.ad.manager.AdManager;
import com.amazon.kindle.apps.util.HouseholdUtils;
import com.amazon.kindle.kwis.service.KWISService;
import com.amazon.kindle.mobileWeblab.service.MobileWeblabManagerService;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.profile.household.HouseholdProfileSwitchEvent;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.KWISUtils;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.helper.AdScreensaverTarget;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.util.HashMap;

import org.osgi.framework.BundleContext;

/**
 * OSGi service that owns the curator items, configuration, rotation strategy and campaign download
 * handler. It also connects them to registration, household and screensaver ad events.
 */
public class KindleCuratorServiceImpl extends AbstractSimpleService implements KindleCuratorService {

    /**
     * These listener and target references are kept in fields so that stop can detach the same
     * instances it attached.
     */
    private RegistrationEventHandler registrationListener;
    private HouseholdEventHandler householdListener;
    private AdEventListener adEventListener;
    private AdScreensaverTarget adScreensaverTarget;
    private static final Log LOG = Log.getLog("KindleCuratorServiceImpl");
    /**
     * The same items instance is passed to the rotation strategy and the download handler, so a
     * change made through one is seen by the other and by request handling.
     */
    private KindleCuratorItemsList items;
    private KindleCuratorConfiguration configuration;
    private RotationStrategy rotationStrategy;
    private CampaignDownloadHandler downloadHandler;
    private BookCoverManagerImpl bookCoverManager;
    /**
     * Registered last during startup and unregistered first in stop.
     */
    private KindleCuratorLipcPropertyAdapter lipcPropertyAdapter;

    @Override
    protected Class[] getDependencies() {
        // dependenciesSatisfied runs only once every service listed here is available.
        return new Class[] { KWISService.class, KindleConnectionService.class, SystemServices.class,
                TransferService.class, AdManager.class, ReaderSDK.class, HouseholdService.class,
                MobileWeblabManagerService.class };
    }

    @Override
    public boolean isServiceAvailable() {
        // A deferred fetch still reports true, so the caller sees "available" when nothing is
        // synced. False is returned only when the download handler does not report success.
        if (shouldDeferFetch()) {
            LOG.error("Sync KC campaign deferred");
            return true;
        }
        // The boolean from startSyncIfDue alone decides the result once no deferral applies.
        if (downloadHandler.startSyncIfDue()) {
            LOG.info("KindleCurator download handler response success");
            return true;
        }
        LOG.warning("KindleCurator download handler response not success");
        return false;
    }

    /**
     * The checks run in order and stop at the first match: ads disabled, then the curator turned
     * off for a target marketplace with the house-ad treatment on, then a child profile.
     */
    private boolean shouldDeferFetch() {
        // Ads being disabled is checked first, so on such a device the marketplace and profile
        // checks never run.
        boolean isAdEnabled = KindleCuratorUtils.isAdsEnabled();
        if (!isAdEnabled) {
            LOG.info("Defer to fetch KC campaigns - isAdUnitDevice: " + !isAdEnabled);
            return true;
        }
        // Both conditions must hold. A target marketplace with the house-ad treatment off is not
        // deferred here and goes on to the child-profile check.
        boolean isKCDisabled = KindleCuratorUtils.isTargetMarketplace() && KindleCuratorUtils.isHouseadTreatmentEnabled();
        if (isKCDisabled) {
            LOG.info("Defer to fetch KC campaigns - isKCDisabled: " + isKCDisabled);
            return true;
        }
        // A child profile defers fetching even on an ad-enabled device in a non-target
        // marketplace.
        boolean isChildProfile = HouseholdUtils.isChildProfile();
        if (isChildProfile) {
            LOG.info("Defer to fetch KC campaigns - isChildProfile: " + isChildProfile);
            return true;
        }
        return false;
    }

    @Override
    protected void dependenciesSatisfied() {
        try {
            // Treatments load here only on ad-enabled devices. The REGISTERED event loads them
            // later for devices that become eligible.
            if (KindleCuratorUtils.isAdsEnabled()) {
                loadCuratorTreatments();
            }

            // Framework.getServiceOrThrowException throws if the registration service is missing,
            // and the outer catch turns that into a startup failure.
            AmazonRegistrationService registrationService = Framework.getServiceOrThrowException(AmazonRegistrationService.class);
            registrationListener = new RegistrationEventHandler();
            registrationService.addRegistrationListener(registrationListener);

            householdListener = new HouseholdEventHandler();
            Framework.getServiceOrThrowException(HouseholdService.class).addHouseholdListener(householdListener);

            adEventListener = new AdEventListener();
            adScreensaverTarget = new AdScreensaverTarget();

            try {
                // A failure to listen for "ad_shown" is only logged, and startup continues without
                // screensaver events reaching the rotation strategy.
                adScreensaverTarget.addLipcEventListener("ad_shown", adEventListener);
            } catch (LipcException e) {
                LOG.warning("cannot add curator Lipc Listener to screensaver target");
            }
            // Publishes this object under the KindleCuratorService interface so other bundles can
            // look it up.
            registerAs(KindleCuratorService.class);
            // Items are built first because the rotation strategy and the download handler both
            // take them.
            items = new KindleCuratorItemsListImpl(new WeightedRoundRobinSelector<>());
            configuration = new KindleCuratorConfigurationImpl();
            rotationStrategy = new DefaultRotationStrategy(items);
            downloadHandler = new CampaignDownloadHandler(items, configuration);
            // Restores persisted items and configuration before the image retry below walks the
            // item list.
            items.loadItems();
            configuration.loadItems();

            // Runs after loadItems so the background loop walks the restored items rather than an
            // empty list.
            retriggerImageDownloads();

            // bookCoverManager is set only after everything above succeeds. Until then
            // getBookCoverManager returns null.
            bookCoverManager = BookCoverManagerImpl.getInstance();

            lipcPropertyAdapter = new KindleCuratorLipcPropertyAdapter();
            // The adapter receives this service, and stop unregisters its properties before
            // anything else is detached.
            lipcPropertyAdapter.registerProperties(this);
        } catch (Exception ex) {
            LOG.error("Unable to load the Kindle Curator service", ex);
            // Any setup failure is rethrown, so the service fails to start instead of running half
            // wired.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Registers the curator KWIS identifier and loads its treatment in the background.
     */
    private void loadCuratorTreatments() {
        // The identifier is registered before the treatment load that uses the same
        // "CuratorBookRecommendations" key.
        KWISUtils.registerKWISExtraIdentifier("CuratorBookRecommendations");
        KWISUtils.loadTreatmentInBackground("CuratorBookRecommendations","CURATOR_HOME_BANNER_RECOMMENDATIONS_280405");
    }

    private void retriggerImageDownloads(){
        // Runs on the thread pool so service startup does not wait on image downloads.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Iterates the shared items list from a pool thread, concurrently with any request
                // or event that touches the same list.
                for (KindleCuratorItem item : items) {
                    // Each item's scale configuration is chosen by its campaign data type, and the
                    // style code is built from that configuration, so items of different types are
                    // fetched at different sizes.
                    ImageManager.ScaleConfig config = ImageScaleConfig.getInstance().getScaleConfig(item.getCampaignDataType());
                    String imageStyle = KindleCuratorUtils.buildImageStyleCode(config);
                    // The catch is per item, so one failed image does not stop retries for the
                    // rest. Only CuratorImageException is caught here.
                    try {
                        LOG.info("Triggering redownload of the cover images, incase if any item is not downloaded.");
                        ImageManager.getInstance().downloadImage(item.getImageUrl(), item.getExcludedTransportMethods(), item.getClientData(), config, imageStyle);
                    } catch (CuratorImageException e) {
                        LOG.error("An error occurred while retriggering the download for image:" + item.getCampaignId());
                        // The metric map is an anonymous HashMap subclass whose initializer block
                        // captures the current item and the caught exception.
                        KindleCuratorFastMetricsUtils.publishErrorMetric(KindleCuratorErrorCodes.IMAGE_DOWNLOAD_ERROR, "ImageDownloadRetriggerError ", new HashMap<String, String>()
                        {{
                                put("campaignDataType", item.getCampaignDataType());
                                put("exceptionMessage", e.getMessage());
                            }});
                    }
                }
            }
        }, "retry KindleCurartor on service load switch");
    }

    /**
     * Undoes the registrations made in dependenciesSatisfied and drops the listener references.
     */
    public void stop(final BundleContext ctx) throws Exception {

        // Removing the LIPC properties first stops outside readers from reaching the service while
        // listeners are still being detached.
        lipcPropertyAdapter.unregisterProperties();

        final AmazonRegistrationService registrationService = Framework.getServiceOrThrowException(AmazonRegistrationService.class);
        registrationService.removeRegistrationListener(registrationListener);
        // The handler reference is cleared after removal so the detached listener is not held by
        // this service.
        registrationListener = null;

        Framework.getServiceOrThrowException(HouseholdService.class).removeHouseholdListener(householdListener);
        householdListener = null;

        // Detaches the same listener instance that dependenciesSatisfied attached for "ad_shown".
        adScreensaverTarget.removeLipcEventListener("ad_shown", adEventListener);
        // The download handler drops its own listeners. The items and files it manages are left in
        // place, unlike cleanUp.
        downloadHandler.removeListeners();
    }

    @Override
    public KindleCuratorCampaignResponse getLegacyCampaignResponse() {
        // The legacy entry point is the NEXT_AD path, so each call advances the rotation in the
        // same way as a NEXT_AD request.
        return getCampaignResponse(KCcampaignNavigationProperty.NEXT_AD);
    }

    /**
     * Wipes every piece of curator state, both on disk and in memory. Transfers are cancelled
     * before the cover directory is cleared.
     */
    private void cleanUp(){
        // The persisted configuration folder is removed before the in-memory configuration is
        // cleared, so a later load cannot restore old values.
        KindleCuratorConfigurationImpl.removeConfigFolder();
        configuration.clearAll();
        ImageManager.getInstance().cancelAllTransfers();
        ImageManager.getInstance().clearCoverDirectory();
        items.removeAll();
        rotationStrategy.reset();
        // The metadata directory is per handler, while resetState is a static call, so it resets
        // handler state at class level and not just for this instance.
        downloadHandler.clearMetadataDirectory();
        CampaignDownloadHandler.resetState();
    }

    /**
     * Reacts to device registration changes, which can arrive at any time after
     * dependenciesSatisfied has attached this handler.
     */
    private class RegistrationEventHandler implements RegistrationListener {

        @Override
        public void onRegistrationInfoChanged(final RegistrationEvent registrationEvent) {
            // REGISTERED loads treatments and syncs, but only on ad-enabled devices. DEREGISTERED
            // only wipes. MARKETPLACE_UPDATED wipes and then syncs, so campaigns from the old
            // marketplace are not kept.
            if (RegistrationEvent.RegistrationEventType.REGISTERED.equals(registrationEvent.getEventType())) {
                LOG.info("Device is Registered, hence syncing campaigns.");
                if(!KindleCuratorUtils.isAdsEnabled()) {
                    LOG.info("Defer to fetch KC campaigns - Not a DTCP device");
                    return;
                }
                loadCuratorTreatments();
                // The return value is ignored. The call is made so that the deferral checks run
                // and, if none apply, the download handler may start a sync.
                isServiceAvailable();
            } else if(RegistrationEvent.RegistrationEventType.DEREGISTERED.equals(registrationEvent.getEventType())) {
                LOG.info("device is deregistered, hence cleaning campaigns.");
                cleanUp();
            } else if(registrationEvent.getEventType() == RegistrationEvent.RegistrationEventType.MARKETPLACE_UPDATED) {
                LOG.info("marketPlaceUpdated, hence cleaning and syncing the campaigns again.");
                cleanUp();
                // Because cleanUp has just emptied items and configuration, any sync started here
                // refills them for the new marketplace. If a deferral applies, they stay empty.
                isServiceAvailable();
            }
        }
    }

    /**
     * Listens for household changes so downloads stopped while a child profile was active get
     * another chance.
     */
    private class HouseholdEventHandler implements HouseholdListener {
        public void onHouseholdEvent(HouseholdEvent event) {
            if (HouseholdEvent.Event.PROFILE_SWITCHED.equals(event.getEvent())) {
                // PROFILE_SWITCHED events are cast to HouseholdProfileSwitchEvent to read the
                // current and previous profiles.
                Profile profile = ((HouseholdProfileSwitchEvent)event).getCurrentProfile();
                Profile previousProfile = ((HouseholdProfileSwitchEvent)event).getPreviousProfile();
                // Only a switch from a child profile to a parent profile retries downloads. Every
                // other profile switch is ignored.
                if (Profile.HouseholdRole.CHILD == previousProfile.getRole() &&
                        Profile.HouseholdRole.PARENT == profile.getRole()) {
                    LOG.info("moved from child to parent profile, retriggering the stopped downloads, if any");
                    retriggerImageDownloads();
                }
            }
        }
    }

    /**
     * Receives screensaver events for "ad_shown" from the AdScreensaverTarget set up in
     * dependenciesSatisfied.
     */
    private class AdEventListener implements LipcEventListener{
        @Override
        public void onLipcEvent(final LipcEvent lipcEvent) {
            // An "adEvent" reloads treatments. Any other event with at least one argument treats
            // argument 0 as a campaign id and hands that item to the rotation strategy.
            if (lipcEvent != null && "adEvent".equals(lipcEvent.getEventName()) && (KindleCuratorUtils.isAdsEnabled())) {
                loadCuratorTreatments();
            } else if (lipcEvent.getArgCount() >= 1) {
                // Argument 0 is cast to String. An argument of another type throws
                // ClassCastException out of this listener.
                String campaignId = (String) lipcEvent.getArg(0);
                if(campaignId != null) {
                    // Whatever findItemById returns for the id is handed to addItem as is,
                    // including the case where no item matches.
                    rotationStrategy.addItem(items.findItemById(campaignId));
                }

            }
        }
    }

    /**
     * Same result as getCampaignResponse for the same navigation value, including its error
     * mapping.
     */
    public KindleCuratorCampaignResponse getResponse(KCcampaignNavigationProperty navigationVal) { return getCampaignResponse(navigationVal); }

    /**
     * Checks run in a fixed order: a null navigation value gives GENERIC_ERROR before ad
     * eligibility is consulted, and only then is an item looked up. Any exception inside becomes
     * KC_INTERNAL_ERROR with no item.
     */
    @Override
    public KindleCuratorCampaignResponse getCampaignResponse(KCcampaignNavigationProperty navigationVal) {
        KindleCuratorCampaignResponse result;

        try {
            if (navigationVal == null) {
                result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.GENERIC_ERROR,
                        null);
            } else if (!KindleCuratorUtils.canShowAds()) {
                result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.CURATOR_NOT_SUPPORTED,
                        null);
            } else {
                KindleCuratorItem item = null;
                // NEXT_AD and CURRENT_AD are answered by the rotation strategy, while PEEK_NEXT_AD
                // asks the items list directly.
                switch (navigationVal) {
                    case NEXT_AD: {
                        item = rotationStrategy.getNextItem();
                        if (item == null) {
                            LOG.warning("Next Ad - No valid KC Campaign");
                            // Only NEXT_AD publishes a metric when no item is found, recorded as
                            // the impression limit being exceeded.
                            KindleCuratorFastMetricsUtils.publishErrorMetric(KindleCuratorErrorCodes.ROTATION_STRATEGY_ERROR,
                                    FMRotationStrategySchema.ROTATION_STRATEGY_CONTEXT.IMPRESSION_LIMIT_EXCEEDED.toString(),
                                    null);
                            // The NOT_AVAILABLE responses carry the item variable, which is null
                            // on this branch, so callers get no item with these codes.
                            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.NEXT_AD_NOT_AVAILABLE,
                                    item);
                            break;
                        } else {
                            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.SUCCESS,
                                    item);
                        }
                        break;
                    }
                    case CURRENT_AD: {
                        // CURRENT_AD publishes no metric when empty and only logs a warning.
                        item = rotationStrategy.getCurrentItem();
                        if (item == null) {
                            LOG.warning("Current Ad - No valid KC Campaign");
                            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.CURRENT_AD_NOT_AVAILABLE,
                                    item);
                            break;
                        } else
                            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.SUCCESS,
                                    item);
                        break;
                    }
                    case PEEK_NEXT_AD: {
                        item = items.peekNext();
                        if (item == null) {
                            LOG.warning("Peek next Ad - No valid KC Campaign");
                            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.PEEK_NEXT_AD_NOT_AVAILABLE,
                                    item);
                            break;
                        } else
                            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.SUCCESS,
                                    item);
                        break;
                    }
                    // Covers any navigation constant other than the three handled above.
                    default:
                        result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.GENERIC_ERROR,
                                null);
                        break;
                }
            }
        } catch (Exception e) {
            LOG.error("Excpection in getting the campaign ", e);
            // The failure is reported as a CAMPAIGN_FETCH_ERROR metric before the error response
            // is built.
            recordFetchError(e);
            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.KC_INTERNAL_ERROR,
                    null);
        }
        return result;
    }

    private boolean hasItems(){
        // items stays null until dependenciesSatisfied assigns it.
        return items != null && items.size() > 0 ;
    }

    @Override
    public KindleCuratorCampaignResponse getCampaignResponsePaged(KCcampaignNavigationProperty navigationVal, int marketplaceId) {
        // Starts as null. If the marketplace has no add priority, the first branch is skipped, the
        // second condition fails on result != null, and null is returned.
        KindleCuratorCampaignResponse result = null;

        try {
            // Test mode skips both the house-ad treatment and the marketplace priority checks and
            // goes straight to the plain campaign lookup.
            if(KindleCuratorTestMode.isTestModeEnabled()) {
                LOG.info("Curator Test mode enabled, showing curator only experience");
                result = getCampaignResponse(navigationVal);
            } else {
                if(KindleCuratorUtils.containsAddPriority(configuration, marketplaceId)){
                    result = getHouseAdsTreatmentCampaign(navigationVal);
                }if(result != null && result.getItem() == null && KindleCuratorUtils.isBasicPriority(marketplaceId)){
                    result = getCampaignIfEnabled(navigationVal);
                }
            }
        } catch (Exception e) {
            LOG.error("Excpection in getting the campaign ", e);
            recordFetchError(e);
            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.KC_INTERNAL_ERROR, null);
        }
        return result;
    }

    /**
     * Maps the house-ad weblab treatment string to a response. Only "T2" with items goes on to a
     * real campaign lookup.
     */
    private KindleCuratorCampaignResponse getHouseAdsTreatmentCampaign(final KCcampaignNavigationProperty navigationVal){
        KindleCuratorCampaignResponse result;
        // The treatment lookup is told whether this request is for NEXT_AD.
        String treatment = KindleCuratorUtils.getHouseadTreatment(KCcampaignNavigationProperty.NEXT_AD == navigationVal);
        // A null treatment makes this String switch throw NullPointerException. The caller's catch
        // turns that into KC_INTERNAL_ERROR.
        switch (treatment){
            case "T1" : LOG.debug("KC House Ads weblab is enabled with control group, hence not fetching next campaign");
                                                            // The control group never returns an item. The
                                                            // response code only records whether items exist.
                                                            KindleCuratorCampaignResponseCode response = hasItems() ? KindleCuratorCampaignResponseCode.KC_HOUSE_ADS_CONTROL_GROUP_WR : KindleCuratorCampaignResponseCode.KC_HOUSE_ADS_CONTROL_GROUP_WOR;
                                                            result = new KindleCuratorCampaignResponse(response, null);
                                                            break;
            // The treatment group with no items returns KC_HOUSE_ADS_TREATMENT_GROUP_WOR without
            // calling getCampaignResponse, so no rotation step or metric happens.
            case "T2" : if(!hasItems()) {
                                                                result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.KC_HOUSE_ADS_TREATMENT_GROUP_WOR, null);
                                                            } else {
                                                                // With items present, the full getCampaignResponse
                                                                // path runs, so NEXT_AD here advances the rotation.
                                                                result = getCampaignResponse(navigationVal);
                                                            }
                                                            break;
            case "C" : LOG.debug("KC House Ads weblab is disabled, hence not fetching next campaign");
                                                            // "C" returns KC_HOUSE_ADS_DISABLED whether or not
                                                            // items exist.
                                                            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.KC_HOUSE_ADS_DISABLED, null);
                                                            break;
            default                      : LOG.error("Invalid treatment value passed - " + treatment);
                                           // Any other non-null treatment string gives
                                           // GENERIC_ERROR with no item, which also lets the
                                           // basic-priority fallback run in the caller.
                                           result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.GENERIC_ERROR, null);
                                           break;
        }
        return result;
    }

    /**
     * Fallback used after a house-ad response with no item. It applies the target-marketplace
     * check, then the item check, then the normal lookup.
     */
    private KindleCuratorCampaignResponse getCampaignIfEnabled(final KCcampaignNavigationProperty navigationVal){
        KindleCuratorCampaignResponse result;
        // A target marketplace gives KC_DISABLED whether or not items exist.
        if(KindleCuratorUtils.isTargetMarketplace()) {
            LOG.info("Kindle Curator is disabled, hence not fetching next campaign");
            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.KC_DISABLED, null);
        } else if(!hasItems()){
            // No stored items gives KC_TREATMENT_GROUP_WOR without touching the rotation strategy.
            result = new KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode.KC_TREATMENT_GROUP_WOR, null);
        } else {
            result = getCampaignResponse(navigationVal);
        }
        return result;
    }

    /**
     * Shared by the catch blocks of both request methods, so every fetch failure is reported under
     * the same metric name.
     */
    private void recordFetchError(final Exception ex){
        // The metric records the exception's class name and message.
        KindleCuratorFastMetricsUtils.publishErrorMetric(KindleCuratorErrorCodes.CAMPAIGN_FETCH_ERROR, "FetchCampaignFailed", new HashMap<String, String>()
        {{put("ExceptionName", ex.getClass().getCanonicalName());
            put("exceptionMessage", ex.getMessage());}});
    }

    @Override
    public BookCoverManager getBookCoverManager() {
        // Startup assigns this field once, from BookCoverManagerImpl.getInstance.
        return bookCoverManager;
    }

    @Override
    public boolean isDataReady() {
        // Readiness depends only on the home banner recommendation setting. It does not check
        // whether any items have been loaded.
        return KindleCuratorUtils.isHomeBannerRecommendationEnabled();
    }
}
