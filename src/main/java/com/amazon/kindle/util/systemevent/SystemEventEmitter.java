package com.amazon.kindle.util.systemevent;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.helper.DelegatingLipcTarget;
import com.amazon.kindle.util.lipc.helper.OtaTarget;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
* This class will emit system events to all the KSLs who register
* for those events. The registered KSLs will be callbacked with the
* the system event with details. Right now the list of
* SystemEvents that we want to capture is kept simple.
*
*/
public class SystemEventEmitter implements LipcEventListener {


    private static final Log LOG = Log.ue(SystemEventEmitter.class.getSimpleName());

    /**
     * Synchronized because callers add and remove listeners while the background task copies the
     * list.
     */
    private final List<SystemEventListener> listeners =
            Collections.synchronizedList(new LinkedList<SystemEventListener>());

    private DelegatingLipcTarget lipcTarget;

    private static SystemEventEmitter instance;

    private static final String FAST_METRICS_TARGET = "com.torvolor.fastMetrics";

    private static final String RECORD_FM_SNAPSHOT_EVENT = "record_fm_snapshot";

    // An indication that the device is booting after an update.
    // Listeners are only accepted if the boot up happens after an update.
    private boolean bootAfterUpdate;

    /**
     * Standard private constructor for singleton
     */
    private SystemEventEmitter() {
        initialize();
    }

    /**
     * Instance Holder. The instance is always created with the holder class.
     *
     */
    private static final class HOLDER {
        /**
         * The JVM creates this on the first getInstance call, and class initialization makes that
         * creation thread-safe.
         */
        private static final SystemEventEmitter INSTANCE = new SystemEventEmitter();
    }

    /**
     * Singleton getter for SystemEventEmitter
     *
     * @return SystemEventEmitter
     */
    public static SystemEventEmitter getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * Registers for the snapshot event and reads whether this boot follows an update.
     */
    private void initialize() {
        // Add the Lipc Listener.
        lipcTarget = new DelegatingLipcTarget(FAST_METRICS_TARGET);

        // If registration fails it is only logged, and no snapshot event will ever reach
        // notifyListeners.
        try {
            lipcTarget.addLipcEventListener(RECORD_FM_SNAPSHOT_EVENT, this);
        } catch (LipcException e) {
            LOG.a(Log.fCy, new String[] { Integer.toString(e.getErrorCode()) }, null);
        }

        // Get bootAfterUpdate from OTA LIPC.
        try {
            // If this read fails, bootAfterUpdate stays false and every later add is ignored.
            bootAfterUpdate = new OtaTarget().getIntProperty("isBootAfterUpdate") == 1 ? true : false;
        } catch (LipcException e) {
            LOG.a(Log.fCy,
                  new String[] { Integer.toString(e.getErrorCode()) },
                  "Failed to get isBootAfterUpdate");
        }
    }

    /**
     * Adds the System Event Listener. The incoming listener will be callbacked with the event
     * when a matching system event occurs.
     *
     * @param listener
     */
    public void addSystemEventListener(SystemEventListener listener) {
        // Add listeners only if the device booted after an update.
        if (bootAfterUpdate && listener != null) {
            // Nulls are rejected here, so the notify loop needs no null check. Duplicates are not;
            // a listener added twice is called twice.
            listeners.add(listener);
        }
    }

    /**
     * Removes the System Event Listener. The incoming listener will be removed and will not
     * be callbacked when a matching system event occurs.
     *
     * @param listener SystemEventListener to be removed.
     * @return true if removed successfully else false
     */
    public boolean removeSystemEventListener(SystemEventListener listener) {
        // Returns false for a listener that was never added or was refused at add time. Only one
        // occurrence is removed.
        return listeners.remove(listener);
    }

    /**
     * Notifies the listeners when the FastMetrics snapshot event arrives.
     *
     * @param event LipcEvent
     */
    @Override
    public void onLipcEvent(LipcEvent event) {
        if (RECORD_FM_SNAPSHOT_EVENT.equals(event.getEventName())) {
            notifyListeners();
        }
    }

    /**
     * Call the Listeners in a background thread. The callbacks will be made with FM SNAPSHOT
     * CAPTURE event if there are any matching listeners.
     */
    private void notifyListeners() {
        // Listeners run in a pool task, not on the thread delivering the LIPC event.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                List<SystemEventListener> copyList = null;
                // Iterating a synchronized list requires its lock. The copy also lets listeners
                // add or remove themselves during callbacks without
                // ConcurrentModificationException.
                synchronized(listeners) {
                    copyList = new LinkedList<SystemEventListener>(listeners);
                }

                if (copyList != null) {
                    ListIterator<SystemEventListener> iter = copyList.listIterator();
                    while (iter.hasNext()) {
                        // Each listener gets its own SystemEvent. If one throws, the remaining
                        // listeners are skipped for this event.
                        iter.next().onSystemEvent(
                                new SystemEvent(SystemEvent.SystemEventType.FM_SNAPSHOT_CAPTURE) );
                    }
                }
            }
        }, "SYSTEM_EVENT_EMITTER_FM_CALLBACK_THREAD");
    }
}
