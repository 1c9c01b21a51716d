/*
 * Routes membership requests from the service to three processors it creates, one each for
 * customer status, ASIN status and operations. It also passes notifications and cache updates from
 * them back to the service. Each processor receives this manager, which is how the customer
 * processor reaches dispatchCacheUpdate. Posting an operation registers its notifier and then,
 * under a lock, skips submission when the same acquisition is already pending.
 */
package com.amazon.ebook.kindlemembershipservice.manager;

import com.amazon.ebook.kindlemembershipservice.cache.AsinStatusCache;
import com.amazon.ebook.kindlemembershipservice.cache.CacheUpdateNotification;
import com.amazon.ebook.kindlemembershipservice.enums.OperationType;
import com.amazon.ebook.kindlemembershipservice.enums.PlanType;
import com.amazon.ebook.kindlemembershipservice.request.AsinMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.request.CustomerMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.request.MemberShipOperationRequest;
import com.amazon.ebook.kindlemembershipservice.responses.AsinStatusResponse;
import com.amazon.ebook.kindlemembershipservice.responses.CustomerStatusResponse;
import com.amazon.ebook.kindlemembershipservice.responses.Notification;
import com.amazon.ebook.kindlemembershipservice.responses.OperationResponse;
import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MemberShipServiceManager {
    private static final Log LOG = Log.getLogger("MemberShipServiceManager");

    /**
     * Back-reference used to register notifiers and to forward notifications and cache updates to
     * the event manager.
     */
    private MemberShipServiceImpl service;

    /**
     * Helper class to process the customer membership status request.
     */
    private CustomerStatusRequestProcessor customerProcessor;

    /**
     * Helper class to process the asin wise membership status request.
     */
    private AsinMemberShipStatusProcessor asinProcessor;

    /**
     * Helper class to process the membership operations.
     */
    private OperationRequestProcessor operationProcessor;

    /**
     * Guards the pending check and the submission of an acquisition together.
     */
    private final Object acquisitionLock = new Object();

    public MemberShipServiceManager(MemberShipServiceImpl service){
        this.service = service;
        // All three processors are built in the constructor, so every delegate method can use them
        // right away.
        customerProcessor = new CustomerStatusRequestProcessor(this);
        asinProcessor = new AsinMemberShipStatusProcessor(this);
        operationProcessor = new OperationRequestProcessor(this);
    }

    public CustomerStatusResponse getCustomerStatus(CustomerMemberShipStatusRequest request){
        return customerProcessor.getCustomerStatus(request);
    }

    public AsinStatusResponse getAsinStatus(AsinMemberShipStatusRequest request){
        return asinProcessor.getAsinStatus(request);
    }

    public boolean postOperation(MemberShipOperationRequest request){
        try {
            // The notifier is registered before the pending check, so a duplicate request still
            // gets the result of the operation already in flight, since notifiers are keyed by
            // ASIN.
            service.registerNotifier(request.getAsin(), request.getOperationType(), request.getNotifier());
            // Holding the lock across the check and the submit means two concurrent posts cannot
            // both see nothing pending and both submit.
            synchronized (acquisitionLock) {
                if (isAcquisitionInProgress(request)) {
                    LOG.info("Acquisition for requested ASIN already in progress");
                    // A duplicate reports true, the same as a successful submission.
                    return true;
                }
                return operationProcessor.submitAsync(request);
            }
        }catch (Exception e){
            LOG.error("An exception occurred while posting a membership operation");
            // Any exception here, including one from registering the notifier, turns into false.
            return false;
        }
    }

    public OperationResponse executeOperation(MemberShipOperationRequest request) {
        OperationResponse response = null;
        try {
            // Exceptions are logged and not rethrown, so callers see null both for a failure and
            // for a null result.
            response = operationProcessor.performSync(request);
        } catch (Exception e) {
            LOG.error("An exception occurred while posting a membership operation" + e.getMessage());
        }
        return response;
    }

    private boolean isAcquisitionInProgress(MemberShipOperationRequest request){
        return operationProcessor.isPending(request);
    }

    /**
     * Sorts the caller's list in place by ascending priority and returns the first element;
     * priorities 3, 1 and 2 yield the plan with priority 1. An empty list makes get(0) throw.
     */
    private PlanType selectPrimaryPlan(List<PlanType> plans){
        Collections.sort(plans,new Comparator<PlanType>() {
            @Override
            public int compare(PlanType o1, PlanType o2) {
                return o1.getPriority() - o2.getPriority();
            }
        });
    	return plans.get(0);
    }
    
    public void dispatchNotification(OperationType type, Notification notification){
        service.dispatchNotification(type, notification);
    }

    public void dispatchCacheUpdate(CacheUpdateNotification notification) { service.dispatchCacheUpdate(notification);}

    public void clearCache(){
        customerProcessor.clearCache();
    }

    public void clearAsinCache() {
        // The ASIN cache is a singleton, so this also empties what AsinMemberShipStatusProcessor
        // and refreshAsinStatusCache see.
        AsinStatusCache.getInstance().clear();
    }

}
