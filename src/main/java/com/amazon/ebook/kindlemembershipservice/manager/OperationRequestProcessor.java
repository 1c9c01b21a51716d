/*
 * Runs purchase and borrow requests for an asin, either on the caller's thread or in the
 * background, and turns every outcome into an OperationResponse. Both paths check connectivity
 * first, then have an AcquisitionOperationHandler prepare and execute, and map exceptions to
 * result codes. The background path records the request's key in a shared synchronized set while
 * it runs, so isPending can answer from any thread. It reports its result only as a Notification
 * sent through the service manager. The synchronous path returns its response directly and never
 * touches the set.
 */
package com.amazon.ebook.kindlemembershipservice.manager;

import com.amazon.ebook.kindlemembershipservice.enums.OperationResultCode;
import com.amazon.ebook.kindlemembershipservice.enums.OperationType;
import com.amazon.ebook.kindlemembershipservice.handlers.AcquisitionOperationHandler;
import com.amazon.ebook.kindlemembershipservice.helper.OperationKey;
import com.amazon.ebook.kindlemembershipservice.request.MemberShipOperationRequest;
import com.amazon.ebook.kindlemembershipservice.responses.Notification;
import com.amazon.ebook.kindlemembershipservice.responses.OperationResponse;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.net.CommunicationException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

public class OperationRequestProcessor {

    private static final Log LOG = Log.getLogger("OperationRequestProcessor");
    /**
     * Budget for a background acquisition: 15000 ms, that is 15 seconds, counted from when the
     * timer is scheduled.
     */
    private static final long TIMEOUT_MILLISECONDS = 15000;

    /**
     * Keys are added on the caller's thread, removed on common-pool threads and read by isPending
     * from anywhere, which is why the set is synchronized.
     */
    private Set<OperationKey> inFlightKeys;
    private MemberShipServiceManager serviceManager;

    /*
    * Constructor to initialize the OperationRequestProcessor
    * @param serviceManager: membership service manager
    * */
    public OperationRequestProcessor(MemberShipServiceManager serviceManager) {
        this.serviceManager = serviceManager;
        this.inFlightKeys = Collections.synchronizedSet(new HashSet<OperationKey>());
    }

    /**
     * Perform single membership request in async way (will spawn a background thread to perform)
     * The result of the request is dispatched as a notification through the service manager
     *
     * @param request membership operation request
     * @return true if the operation was started
     */
    public boolean submitAsync(MemberShipOperationRequest request) {
        // Any other operation type returns false and sends no notification. A false result also
        // comes from the offline check in performAcquisitionAsync, but that path does notify.
        switch (request.getOperationType()) {
            case PURCHASE_ASIN:
            case BORROW_ASIN: {
                return performAcquisitionAsync(request);
            }
            default:
                return false;
        }
    }

    /**
     * Perform single membership request in sync way
     * @param request membership operation request
     * @return result of the operation
     */
    public OperationResponse performSync(MemberShipOperationRequest request){
        // Stays null for a null request or for any type other than purchase or borrow, so callers
        // must handle a null result.
        OperationResponse operationResponse = null;
        if (request == null){
            return operationResponse;
        }
        switch (request.getOperationType()) {
            case PURCHASE_ASIN:
            case BORROW_ASIN: {
                operationResponse = performAcquisition(request);
                break;
            }
            default:
                break;
        }
        return operationResponse;
    }

    /*
    * Helper method to perform acquisition operation
    * @param request: membership acquisition operation request
    * return returns the status of the request
    * */
    private OperationResponse performAcquisition(MemberShipOperationRequest request){
        OperationResponse response;
        if (!CommunicationUtils2.isConnected(true, true)){
            LOG.error("internet connection is required to post the request.");
            response =  new OperationResponse(request.getMarketplace(), request.getAsin(),
                    OperationResultCode.CONNECTION_REQUIRED, request.getPlanType(), false, null);
            return  response;
        }

        // IOException and CommunicationException map to CONNECTION_ERROR, and anything else thrown
        // here maps to GENERIC_ERROR, so no exception escapes from prepare or executeOperation.
        AcquisitionOperationHandler handler = new AcquisitionOperationHandler(request);
        try {
            handler.prepare();
            response = handler.executeOperation();
            LOG.info("response of the acquisition operation:" + response.getResultCode().name());
        } catch (IOException | CommunicationException e){
            LOG.error("An exception occurred while performing connection to borrow url");;
            response = new OperationResponse(request.getMarketplace(), request.getAsin(),
                    OperationResultCode.CONNECTION_ERROR, request.getPlanType(), false, null);
        }catch (Exception ex){
            LOG.error("An exception occurred while performing acquisition");
            response = new OperationResponse(request.getMarketplace(), request.getAsin(),
                    OperationResultCode.GENERIC_ERROR, request.getPlanType(), false, null);
        }
        return response;
    }

    /*
    * Helper method to perform acquisition operation in the background
    * @param request: membership acquisition operation request
    * return returns true if the operation was started
    * */
    private boolean performAcquisitionAsync(final MemberShipOperationRequest request){
        // When offline, the failure is both dispatched as CONNECTION_REQUIRED and signalled by
        // returning false, and no key is marked.
        if (!CommunicationUtils2.isConnected(true, true)){
            LOG.error("internet connection is required to post the request.");
            OperationResponse response  = new OperationResponse(request.getMarketplace(), request.getAsin(),
                    OperationResultCode.CONNECTION_REQUIRED, request.getPlanType(), false, null);
            notifyResult(request.getOperationType(), response);
            return false;
        }
        // The key is marked before the work starts, so isPending is already true when this method
        // returns true. No existing key is checked for: a second equal request adds nothing, and
        // whichever of the two finishes first removes the key.
        markPending(request);

        final AcquisitionOperationHandler handler = new AcquisitionOperationHandler(request);
        // Each call gets its own one-thread scheduler, which serves only the timeout timer.
        final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);

        // This future is never completed normally; the timer only fails it so it can race the
        // operation.
        final CompletableFuture<Object> operationCf = new CompletableFuture<>();

        // fails after the timeout unless the operation completes first
        scheduledExecutor.schedule(() -> operationCf.completeExceptionally(new TimeoutException("Timeout after " + TIMEOUT_MILLISECONDS)),
                TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS);

        // Runs on the common fork-join pool. Every branch clears the pending key before notifying,
        // so a listener that checks isPending already sees false. Runtime exceptions other than
        // UnsupportedOperationException clear it too and are rethrown to exceptionally.
        CompletableFuture.supplyAsync(() -> {
            try {
                handler.prepare();
                OperationResponse response = handler.executeOperation();
                clearPending(request);
                LOG.info("response of the acquisition operation:" + response.getResultCode().name());
                notifyResult(request.getOperationType(), response);
            } catch (IOException | CommunicationException e){
                LOG.error("An exception occurred while performing connection to borrow url");;
                OperationResponse response = new OperationResponse(request.getMarketplace(), request.getAsin(),
                        OperationResultCode.CONNECTION_ERROR, request.getPlanType(), false, null);
                clearPending(request);
                notifyResult(request.getOperationType(), response);
            } catch(UnsupportedOperationException uoe){
                LOG.error("An exception occurred while performing connection");
                OperationResponse response = new OperationResponse(request.getMarketplace(), request.getAsin(),
                        OperationResultCode.GENERIC_ERROR, request.getPlanType(), false, null);
                clearPending(request);
                notifyResult(request.getOperationType(), response);
            } catch(RuntimeException re){
                clearPending(request);
                throw re;
            }
            return null;
        }).applyToEither(operationCf, Function.identity()).exceptionally(e -> {
                LOG.error("An exception occurred while executing Acquisition Operation:"+e);
                OperationResponse response = new OperationResponse(request.getMarketplace(), request.getAsin(),
                        OperationResultCode.OPERATION_TIMED_OUT, request.getPlanType(), false, null);
                notifyResult(request.getOperationType(), response);
            return null;
        }).thenRun(() -> {
                scheduledExecutor.shutdown();
            });
        return true;
    }

    /**
     * Check if the request is already pending on the membership service.
     *
     * @param request membership operation request
     * @return true if an equal acquisition request is in flight
     */
    public boolean isPending(MemberShipOperationRequest request) {
        // The plan is the one MemberShipOperationRequest picked with the lowest priority value.
        // For example, with plans of priority 3 and 1, the plan with priority 1 is used, whatever
        // the list order. Matching depends on OperationKey's equality.
        OperationKey key = new OperationKey(request.getAsin(), request.getPlanType(), request.getMarketplace());
        switch (request.getOperationType()) {
            case PURCHASE_ASIN:
            case BORROW_ASIN: {
                return inFlightKeys.contains(key);
            }
            default:
                return false;
        }
    }

    /**
     * This method can run on the caller's thread, a common-pool thread or the timer thread, so
     * dispatchNotification must accept calls from any of them.
     */
    private void notifyResult(OperationType operationType, OperationResponse response) {
        final Notification notification = new Notification(response.getAsin(), operationType,
                response.getPlanType(), response.getResultCode(), response.getRequestId(), response.isSuccess(),
                response.getMessage());
        serviceManager.dispatchNotification(operationType, notification);
    }

    private void markPending(MemberShipOperationRequest request) {
        OperationKey key = new OperationKey(request.getAsin(), request.getPlanType(), request.getMarketplace());
        switch (request.getOperationType()) {
            case PURCHASE_ASIN:
            case BORROW_ASIN: {
                inFlightKeys.add(key);
                break;
            }
        }
    }

    /**
     * The key is rebuilt from the request, so any equal request clears it. Removing an absent key
     * does nothing.
     */
    private void clearPending(MemberShipOperationRequest request) {
        OperationKey key = new OperationKey(request.getAsin(), request.getPlanType(), request.getMarketplace());
        switch (request.getOperationType()) {
            case PURCHASE_ASIN:
            case BORROW_ASIN: {
                inFlightKeys.remove(key);
                break;
            }
        }
    }
}
