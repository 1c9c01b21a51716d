package com.amazon.ebook.kindlemembershipservice.manager;

import com.amazon.ebook.kindlemembershipservice.cache.CacheUpdateNotification;
import com.amazon.ebook.kindlemembershipservice.enums.CacheType;
import com.amazon.ebook.kindlemembershipservice.enums.OperationType;
import com.amazon.ebook.kindlemembershipservice.interfaces.CacheUpdateListener;
import com.amazon.ebook.kindlemembershipservice.interfaces.MemberShipOperationNotifier;
import com.amazon.ebook.kindlemembershipservice.responses.Notification;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MemberShipStatusEventManager is responsible for dispatching the operation result for a ASIN to its registered notifiers.
 * and cache update events to its registered cache listeners.
 */
public class MemberShipStatusEventManager {
    private static final Log LOG = Log.getLogger("MemberShipStatusEventManager");

    /**
     *Map for managing Acquisition notifications per ASIN.
     */
    private Map<String,List<MemberShipOperationNotifier>> notifiersByAsin = new ConcurrentHashMap<>();

    /**
     * Map for managing cache update and its listeners
     */
    private Map<CacheType,List<CacheUpdateListener>> cacheListeners = new ConcurrentHashMap<>();


    /**
     *
     * @param asin
     *          The ASIN value of the book.
     * @param type
     *          The operation type.
     * @param notifier
     *          An instance of the notifier.
     */
    public synchronized void addNotifier(String asin, OperationType type, MemberShipOperationNotifier notifier){
        // Only borrow and purchase notifiers are stored; other types are ignored.
        switch (type) {
            case BORROW_ASIN:
            case PURCHASE_ASIN:
                List<MemberShipOperationNotifier> notifierByAsinList = notifiersByAsin.get(asin);
                if(notifierByAsinList == null){
                    // Methods are synchronized, so a new list is made only when none exists, and
                    // putIfAbsent then stores it.
                    notifierByAsinList = Collections.synchronizedList(new ArrayList<MemberShipOperationNotifier>());
                }
                notifierByAsinList.add(notifier);
                notifiersByAsin.putIfAbsent(asin,notifierByAsinList);
                break;
            default:
        }
    }

    /**
     * Dispatch notification to the listeners.
     *
     * @param notification
     *          The result of the requested operation for an ASIN from the server.
     */
    public void dispatchNotification(Notification notification){
        // Notifiers that ran without throwing are removed after the loop, so each is called once;
        // one that throws stays and is called again next time.
        List<MemberShipOperationNotifier> removeList = new ArrayList<>();
        // If no notifier was ever registered for the ASIN this list is null and the loop throws
        // NullPointerException.
        List<MemberShipOperationNotifier> notifierList = notifiersByAsin.get(notification.getAsin());
        // The copy is made under the list's lock, so a concurrent addNotifier does not disturb the loop.
        for (MemberShipOperationNotifier listener : new ArrayList<>(notifierList)){
            try {
                listener.onOperationResult(notification);
                removeList.add(listener);
            }catch (Exception e){
                //One of the notifiers have thrown an exception, should not stop the other clients to get the notifications
                LOG.error("An exception:" + e + "occurred for borrow notification:" + listener);
            }
        }
        notifierList.removeAll(removeList);
    }

    /*
     * Add a cache listener (for now only on Customer Status cache)
     *
     */
    public synchronized void addCacheListener(CacheType cacheType, CacheUpdateListener listener){
        // Only the customer status cache accepts listeners; other types are ignored.
        switch (cacheType) {
            case CUSTOMER_STATUS_CACHE:
                List<CacheUpdateListener> cacheUpdateListenerList = cacheListeners.get(cacheType);
                if (cacheUpdateListenerList == null) {
                    cacheUpdateListenerList = Collections.synchronizedList(new ArrayList<CacheUpdateListener>());
                    cacheUpdateListenerList.add(listener);
                    cacheListeners.put(cacheType, cacheUpdateListenerList);
                } else {
                    cacheUpdateListenerList.add(listener);
                }
                break;
            default:
        }
    }

    /*
    * Notify cache listeners
    * */
    public void dispatchCacheUpdate(CacheUpdateNotification notification) {
        // With no listener registered for the type, there is nothing to notify.
        List<CacheUpdateListener> notifierList = cacheListeners.get(notification.getCacheType());
        if (notifierList == null) {
            return;
        }
        // A copy is iterated, so a listener added or removed meanwhile does not disturb the loop.
        for(CacheUpdateListener updateListener : new ArrayList<>(notifierList)){
            try{
                // One listener throwing does not stop delivery to the rest.
                updateListener.onCacheUpdated(notification);
            }catch(Exception e){
                LOG.error("An exception:" + e + "occurred while posting notification:" + updateListener);
            }
        }
    }

    /*
    * Remove a cache listener (only the Customer status cache is supported)
    * */
    public synchronized void removeCacheListener(CacheType cacheType, CacheUpdateListener listener){
        switch (cacheType){
            case CUSTOMER_STATUS_CACHE:
                List<CacheUpdateListener> cacheUpdateListenerList = cacheListeners.get(cacheType);
                if (cacheUpdateListenerList != null) {
                    // Removing a listener that was never added leaves the list unchanged.
                    cacheUpdateListenerList.remove(listener);
                } else {
                    LOG.error("cannot remove the listener when it is not present");
                }
                break;
            default:
        }
    }
}
