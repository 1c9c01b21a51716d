/*
 * Exposes the membership service through the framework's service registry. Once its dependencies
 * are up, it wires listeners, builds the event manager and the MemberShipServiceManager, and then
 * registers itself. Each public request method first checks the KWIS feature gate and whether the
 * request's owner ID is a configured client. If either check fails it returns a default response,
 * false or null; otherwise it delegates to the manager. A single inner listener clears both caches
 * on registration changes, memory warnings and low heap, and notifications and cache updates flow
 * back from the manager through this class to MemberShipStatusEventManager.
 */
package com.amazon.ebook.kindlemembershipservice.manager;

import com.amazon.ebook.kindlemembershipservice.cache.AsinStatusCache;
import com.amazon.ebook.kindlemembershipservice.cache.CacheUpdateNotification;
import com.amazon.ebook.kindlemembershipservice.configuration.ConfigUtils;
import com.amazon.ebook.kindlemembershipservice.enums.CacheType;
import com.amazon.ebook.kindlemembershipservice.enums.OperationType;
import com.amazon.ebook.kindlemembershipservice.helper.AsinStatusCacheEntry;
import com.amazon.ebook.kindlemembershipservice.interfaces.CacheUpdateListener;
import com.amazon.ebook.kindlemembershipservice.interfaces.MemberShipOperationNotifier;
import com.amazon.ebook.kindlemembershipservice.interfaces.MemberShipService;
import com.amazon.ebook.kindlemembershipservice.request.AsinMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.request.CustomerMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.request.MemberShipOperationRequest;
import com.amazon.ebook.kindlemembershipservice.responses.AsinStatusResponse;
import com.amazon.ebook.kindlemembershipservice.responses.CustomerStatusResponse;
import com.amazon.ebook.kindlemembershipservice.responses.Notification;
import com.amazon.ebook.kindlemembershipservice.responses.OperationResponse;
import com.amazon.ebook.kindlemembershipservice.util.DeviceAuthenticationHelper;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.HeapListener;
import com.amazon.kindle.device.HeapSpaceLowEvent;
import com.amazon.kindle.device.MemoryEventType;
import com.amazon.kindle.device.MemoryListener;
import com.amazon.kindle.device.MemoryService;
import com.amazon.kindle.device.MemoryWarningEvent;
import com.amazon.kindle.kwis.service.KWISService;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.KWISUtils;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.util.Map;

import org.osgi.framework.BundleContext;

/**
 * The implementation of the membership status service is managed by this class.
 */
public class MemberShipServiceImpl extends AbstractSimpleService implements MemberShipService {
	
	private MemberShipServiceManager serviceManager;
	private static final Log LOG = Log.getLogger("MemberShipServiceImpl");
	private ServiceEventListener listener;
    private MemberShipStatusEventManager eventManager;

    @Override
    protected Class[] getDependencies() {
        // The framework calls dependenciesSatisfied only once these three services are available.
        return new Class[] { KWISService.class, KindleConnectionService.class, SystemServices.class };
    }

    @Override
    protected void dependenciesSatisfied(){
    	// The identifier is registered before the treatment is loaded, and later feature checks
    	// use the same two identifier strings.
    	KWISUtils.registerKWISExtraIdentifier("ReadForFree");

        /* Load the treatment right away. */

        KWISUtils.loadTreatmentInBackground("ReadForFree", "MEMBERSHIP_SERVICE_221779");

        /* Fetch Registration and memory services */
        AmazonRegistrationService registrationService = Framework.getServiceOrThrowException(AmazonRegistrationService.class);
        // Both lookups throw if the service is absent, which aborts startup before any listener is
        // registered.
        MemoryService memoryService = Framework.getServiceOrThrowException(MemoryService.class);

        /* Register RegistrationListener to get registration events */
        listener = new ServiceEventListener();
        // One ServiceEventListener instance is registered in all three roles, and stop removes
        // that same instance from each.
        registrationService.addRegistrationListener(listener);

        /* Register MemoryListener to get memory warning events */
        memoryService.addMemoryListener((MemoryListener) listener);
        
        /* Register HeapListener to get low heap events */
        memoryService.addHeapListener((HeapListener)listener);

        /* Instantiate the event manager used for notifications */
        eventManager = new MemberShipStatusEventManager();

		// The manager is built before registerAs publishes the service, so calls arriving through
		// the registry find it set.
		serviceManager = new MemberShipServiceManager(this);
		registerAs(MemberShipService.class);
    }
    
    @Override
    public void stop(BundleContext context) {
    	// clear all the caches
        serviceManager.clearCache();
        serviceManager.clearAsinCache();

        // remove event manager
        eventManager = null;
        // Set to null only after both caches have been cleared through it above.
        serviceManager = null;

        // unregister for all the listeners
        AmazonRegistrationService registrationService = Framework.getServiceOrThrowException(AmazonRegistrationService.class);
        // Removal uses the same listener reference that was added, so it must run before listener
        // is set to null below.
        registrationService.removeRegistrationListener(listener);

        MemoryService memoryService = Framework.getServiceOrThrowException(MemoryService.class);
        memoryService.removeMemoryListener((MemoryListener) listener);
        memoryService.removeHeapListener((HeapListener) listener);

        this.listener = null;
    }



    @Override
    public boolean isServiceEnabled() {
        // Called at the start of each request method, so each call reflects what KWISUtils reports
        // at that moment.
        return KWISUtils.isFeatureOnInKWIS("ReadForFree", "MEMBERSHIP_SERVICE_221779", "C", "T1", 5L);
    }

	/**
	 * Get the customer's membership status
	 * 
	 * @param request
	 *        Contains all the elements associated with a customer.
	 * @return The CustomerStatusResponse object for the customer.
	 */
	@Override
	public CustomerStatusResponse getCustomerStatus(CustomerMemberShipStatusRequest request){
        if(!isServiceEnabled()){
            LOG.error("returning default customer status response as the service is not enabled");
			// The default response's callback points back to this gated method, so a retry through
			// it checks the feature and client again.
			return new CustomerStatusResponse(request, null, false, true,(req)->this.getCustomerStatus(req));
        }

		// An unconfigured owner ID gets the same default response as a disabled service.
		if(!ConfigUtils.isClientConfigured(request.getOwnerId())){
			LOG.error("returning default customer status response as the clientID is not configured");
			return new CustomerStatusResponse(request, null, false, true,(req)->this.getCustomerStatus(req));
		}

		return serviceManager.getCustomerStatus(request);
	}

    /**
     * Get a book's membership status.
     *
     * @param request
     *        The book specific status request.
     * @return The AsinStatusResponse for the book requested.
     */
	@Override
	public AsinStatusResponse getAsinStatus(AsinMemberShipStatusRequest request){
        if(!isServiceEnabled()){
            LOG.error("returning default asin status response as the service is not enabled");
            // The default ASIN response has no data, a false flag and no price properties,
            // matching the processor's own fallback.
            return new AsinStatusResponse(request.getMarketplace(),request.getAsin(),null,false,null);
        }

        if(!ConfigUtils.isClientConfigured(request.getOwnerId())){
            LOG.error("returning default asin status response as the clientID is not configured");
            return new AsinStatusResponse(request.getMarketplace(),request.getAsin(),null,false,null);
        }

		return serviceManager.getAsinStatus(request);
	}

    /**
     * Perform actions like Purchase/Borrow.
     *
     * @param request
     *        Contains the ASIN , the operationType and notifier if any.
     * @return
     *        true, if there is no exception during posting the request.
     */
    @Override
    public boolean postOperation(MemberShipOperationRequest request){
        if(!isServiceEnabled()){
            LOG.error("Operation Request posting aborted as the service is disabled.");
            // false here means the request was not posted at all. A true from the manager can also
            // mean an acquisition for it was already pending.
            return false;
        }

		if(!ConfigUtils.isClientConfigured(request.getOwnerId())){
			LOG.error("Operation Request posting aborted as the clientId is not Configured.");
			return false;
		}

        return serviceManager.postOperation(request);
    }

    @Override
    public OperationResponse processOperation(MemberShipOperationRequest request) {
        if (!isServiceEnabled()) {
            LOG.error("Operation Request posting aborted as the service is disabled.");
            return null;
        }

        // The null check comes before getOwnerId so that a null request returns null instead of
        // throwing.
        if (request == null) {
            LOG.error("input request is null for membership operation");
            return null;
        }

        if(!ConfigUtils.isClientConfigured(request.getOwnerId())){
            LOG.error("Operation Request posting aborted as the clientId is not Configured.");
            return null;
        }

        // Unlike postOperation, this runs the operation synchronously and returns null if the
        // manager catches an error.
        return serviceManager.executeOperation(request);
    }


    public void dispatchNotification(OperationType type, Notification notification){
        // Only purchase and borrow results reach the event manager; any other operation type is
        // dropped silently.
        switch (type) {
            case PURCHASE_ASIN:
            case BORROW_ASIN:
                eventManager.dispatchNotification(notification);
                break;
            default:
        }
    }

    public void dispatchCacheUpdate(CacheUpdateNotification notification){
        eventManager.dispatchCacheUpdate(notification);
    }

    public void registerNotifier(String asin,OperationType type,MemberShipOperationNotifier notifier){
        // The event manager keeps notifiers only for borrow and purchase types, keyed by ASIN, and
        // drops each one after notifying it successfully.
        eventManager.addNotifier(asin, type, notifier);
    }

    /**
     * Listener for devices registration and memory events
     * 
     */
    private class ServiceEventListener implements HeapListener,MemoryListener,RegistrationListener {

        @Override
        public void onRegistrationInfoChanged(RegistrationEvent registrationEvent) {
            // A new registration reloads the KWIS treatment, while every registration event of any
            // type clears both caches and resets the device authentication helper.
            if(RegistrationEvent.RegistrationEventType.REGISTERED.equals(registrationEvent.getEventType())){
                LOG.info("Loading MemberShipService KWIS at registration");
                KWISUtils.loadTreatmentInBackground("ReadForFree", "MEMBERSHIP_SERVICE_221779");
            }

            /* Clear caches on any registration change.*/
            serviceManager.clearCache();
            serviceManager.clearAsinCache();
            DeviceAuthenticationHelper.getInstance().reset();
        }

        /* Called for memory removal warnings */
        @Override
        public void onMemoryWarning(MemoryWarningEvent memoryWarningEvent) {
            MemoryEventType.EventType eventType = memoryWarningEvent.getMemoryEventType().getEventType();
            // Only the listed removal types clear the caches; other memory warning types are
            // ignored.
            if (MemoryEventType.EventType.MAXIMAL_REMOVAL.equals(eventType) ||
                MemoryEventType.EventType.MILD_REMOVAL.equals(eventType) ||
                MemoryEventType.EventType.MAXIMAL_REMOVAL.equals(eventType)) {
                LOG.warning(eventType + " memory event has occurred, hence clearing the cache");
                serviceManager.clearCache();
                serviceManager.clearAsinCache();
            }
        }

        /* Called when available heap space is below a threshold */
        @Override
        public void onHeapSpaceLow(HeapSpaceLowEvent event) {
            LOG.warning("received low heap event, clearning cache");
            // A low-heap event clears both caches with no further check of the event.
            serviceManager.clearCache();
            serviceManager.clearAsinCache();
        }
    }

	@Override
	public void addCacheListener(CacheType type, CacheUpdateListener listener) {
		// The event manager accepts only CUSTOMER_STATUS_CACHE listeners and ignores other types.
		eventManager.addCacheListener(type, listener);
	}

	@Override
	public void removeCacheListener(CacheType type, CacheUpdateListener listener) {
		// Removal likewise acts only for CUSTOMER_STATUS_CACHE, and logs an error when no list
		// exists yet.
		eventManager.removeCacheListener(type, listener);
	}

	@Override
	public void refreshAsinStatusCache(String publicKey, String action, long secondsToSleep) {
		//start the cache refresh now
		AsinStatusCache asinStatusCache = AsinStatusCache.getInstance();
		// Each cached ASIN gets one getAsinStatus call with the same action, key and wait value,
		// run one after another on the calling thread. Three entries that each time out therefore
		// take three full waits.
		for(Map.Entry<String, AsinStatusCacheEntry> asinStatusCacheEntry : asinStatusCache.getCacheMap().entrySet()) {
			AsinMemberShipStatusRequest asinMemberShipStatusRequest = new AsinMemberShipStatusRequest(action, publicKey,
					asinStatusCacheEntry.getKey(), secondsToSleep, false);
			// Going through getAsinStatus applies the feature and client checks to each refresh as
			// well.
			getAsinStatus(asinMemberShipStatusRequest);
		}
	}
}
