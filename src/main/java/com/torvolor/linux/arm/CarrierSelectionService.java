/*
 * Carrier selection is driven by writing numeric or string values to named properties of the mcsd
 * service through the LipcService base class, and management state is read back as an int
 * property. Incoming service events arrive in onLipcEvent, which reads a failure code and an
 * optional carrier name from the parameter list. It then picks a dispatch: scan-style events
 * become a CarrierSelectionEvent and management changes pass the code on as the state. Each
 * dispatch walks the base class listener list, so listeners added through addCarrierListener
 * receive every callback in turn.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.CarrierSelection;
import com.amazon.ebook.pl.service.event.CarrierSelectionEvent;
import com.amazon.ebook.pl.service.event.CarrierSelectionListener;
import com.amazon.ebook.util.log.Log;

import java.util.Iterator;
import java.util.List;

/**
 * CarrierSelection implementation over the com.torvolor.mcsd LIPC service. Events are turned into
 * CarrierSelectionListener callbacks.
 */
public class CarrierSelectionService extends LipcService implements CarrierSelection {

    private static final Log LOG = Log.getInstance("CarrierSelectionServiceImpl");

    /**
     * Bound to the base class in the constructor; all properties below are read or written on this
     * service.
     */
    private static final String MCSD_SERVICE_NAME = "com.torvolor.mcsd";
    private static final String CURRENT_STATE_EVENT = "currentState";
    private static final String SCAN_RESULT_EVENT = "scanResult";
    private static final String MANAGEMENT_STATE_CHANGED_EVENT = "managementStateChanged";
    /**
     * Command properties are written with the value 1 as a trigger, except the enable flag (1 or
     * 0) and selectNetwork (a name).
     */
    private static final String GET_MANAGEMENT_STATE_PROPERTY = "getManagementState";
    private static final String ENABLE_MANAGEMENT_STATE_PROPERTY = "enableManagementState";
    private static final String SELECT_AUTOMATIC_MODE_PROPERTY = "selectAutomaticMode";
    private static final String PERFORM_SCAN_PROPERTY = "performScan";
    private static final String ABORT_SCAN_PROPERTY = "abortScan";
    private static final String SELECT_NETWORK_PROPERTY = "selectNetwork";
    private static final String REQUEST_CURRENT_STATE_PROPERTY = "requestCurrentState";



    public CarrierSelectionService() {
        // The base class also gets the managementStateChanged event paired with the
        // getManagementState property on the next line.
        super(MCSD_SERVICE_NAME);

        // Register event handlers for property change events
        registerPropChangeEvent(MANAGEMENT_STATE_CHANGED_EVENT, GET_MANAGEMENT_STATE_PROPERTY);
    }

    public void cancelScan() {
        setProperty(ABORT_SCAN_PROPERTY, 1);
    }

    public void setManagementEnabled(boolean enabled) {
        setProperty(ENABLE_MANAGEMENT_STATE_PROPERTY, ((enabled) ? 1 : 0));
    }

    public boolean isManagementActive() {
        int state = getIntProperty(GET_MANAGEMENT_STATE_PROPERTY);

        // Any nonzero value counts as active, so a read of 2 returns true just as 1 does.
        return (state != 0);
    }

    public void startScan() {
        setProperty(PERFORM_SCAN_PROPERTY, 1);
    }

    public void requestCurrentState() {
        setProperty(REQUEST_CURRENT_STATE_PROPERTY, 1);
    }

    public void selectAutomaticMode() {
        setProperty(SELECT_AUTOMATIC_MODE_PROPERTY, 1);
    }

    public void selectNetwork(String networkName) {
        setProperty(SELECT_NETWORK_PROPERTY, networkName);
    }

    public void addCarrierListener(CarrierSelectionListener listener) {
        super.addListener(listener);
    }

    public void removeCarrierListener(CarrierSelectionListener listener) {
        super.removeListener(listener);
    }

    public void onLipcEvent(String source, String event, List params, boolean isError) {
        super.onLipcEvent(source, event, params, true);

        // The first parameter must be a Number; an empty list throws IndexOutOfBoundsException
        // here before any dispatch, and for managementStateChanged this value is passed on as the
        // state.
        int failure = ((Number)params.get(0)).intValue();
        String carrierName = null;
        // A carrier name is taken only when exactly two parameters arrive; one or three parameters
        // leave it null.
        if (params.size() == 2) {
            carrierName = (String)params.get(1);
        }

        if (CURRENT_STATE_EVENT.equals(event)) {
            // currentState and scanResult both go to onCarrierSelectionEvent and differ only in
            // the first constructor argument, 1 here and 0 below.
            notifyScanResult(new CarrierSelectionEvent(1, failure, carrierName));
        } else if (SCAN_RESULT_EVENT.equals(event)) {
            notifyScanResult(new CarrierSelectionEvent(0, failure, carrierName));
        } else if (MANAGEMENT_STATE_CHANGED_EVENT.equals(event)) {
            notifyManagementStateChanged(failure);
        } else {
            // Unknown events are only logged; no listener is called.
            LOG.warn(unhandledLipcEvent, new String[] {event}, "");
        }
    }

    /**
     * Each listener runs inside its own try, including the cast, so one that throws or has the
     * wrong type is logged and the rest are still notified.
     */
    private void notifyScanResult(CarrierSelectionEvent e) {
        Iterator itr = getListenerIterator();
        while (itr.hasNext()) {
            try {
                CarrierSelectionListener listener = (CarrierSelectionListener)itr.next();
                listener.onCarrierSelectionEvent(e);
            } catch (Throwable t) {
                LOG.errorWithCause(callbackErrorEvent, null, "Error in event callback", t);
            }
        }
    }

    /**
     * Follows the same per-listener guard as notifyScanResult, passing the raw int taken from the
     * first event parameter.
     */
    private void notifyManagementStateChanged(int state) {
        Iterator itr = getListenerIterator();
        while (itr.hasNext()) {
            try {
                CarrierSelectionListener listener = (CarrierSelectionListener)itr.next();
                listener.onManagementStateChanged(state);
            } catch (Throwable t) {
                LOG.errorWithCause(callbackErrorEvent, null, "Error in event callback", t);
            }
        }
    }
}
