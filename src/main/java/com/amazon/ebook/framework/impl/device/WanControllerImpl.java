/*
 * Connects the platform's wireless service plugin to framework WanListeners and to other device
 * services. The constructor builds the two inner listeners, reads the wireless service from the
 * plugin registry and registers both listeners with the wireless and carrier managers. Platform
 * callbacks arrive on EventListener, which sends data, power and service state to WanListeners
 * through snapshot-based notify methods, wakes threads waiting on the controller's monitor, and
 * pushes time, country and PRL version into other services. Queries reach the wireless service
 * only after isServiceAvailable, whose enabled flag disableWan clears for good. Power changes run
 * on a background thread with retries, and the carrier service is built lazily on first request.
 */
package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.events.DataStateEvent;
import com.amazon.ebook.framework.device.events.PowerStateEvent;
import com.amazon.ebook.framework.device.events.ServiceStateEvent;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.util.WanServiceInfo;
import com.amazon.ebook.framework.service.comm.wan.WanCarrierService;
import com.amazon.ebook.framework.service.comm.wan.WanListener;
import com.amazon.ebook.framework.service.comm.wan.WanServiceState;
import com.amazon.ebook.framework.service.comm.wan.WanTech;
import com.amazon.ebook.framework.service.comm.wan.WanUnreachableException;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.WirelessService;
import com.amazon.ebook.pl.service.event.CarrierSelectionEvent;
import com.amazon.ebook.pl.service.event.CarrierSelectionListener;
import com.amazon.ebook.pl.service.event.EnabledState;
import com.amazon.ebook.pl.service.event.PositionEvent;
import com.amazon.ebook.pl.service.event.PowerState;
import com.amazon.ebook.pl.service.event.ServiceStatus;
import com.amazon.ebook.pl.service.event.TimeChange;
import com.amazon.ebook.pl.service.event.ServiceStateListener;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.thread.ThreadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Bridges the WAN manager plugin to framework WanListeners; most queries answer through
 * isServiceAvailable, so they return a default or throw once the WAN is disabled or the carrier
 * manager is active.
 */
public class WanControllerImpl implements WanDevice {

    private static final int stateUnavailable = 0;
    private static final int stateAvailable = 1;

    /**
     * Receives the wireless service's callbacks and turns them into framework events or changes in
     * other services; controller is simply the enclosing instance kept as a field.
     */
    private class EventListener implements ServiceStateListener {
        final WanControllerImpl controller;

        private EventListener() {
            controller = WanControllerImpl.this;
        }

        /**
         * Listeners get the new state before any thread waiting on the controller's monitor is
         * woken, because the notify call comes before the synchronized block.
         */
        public void onDataStateChange(com.amazon.ebook.pl.service.event.DataStateEvent e) {
            int newState = e.getDataState();
            this.controller.notifyDataStateChanged(new DataStateEvent(newState));
            if (Logger.isDebugEnabled()) {
                // The bounds check keeps an unexpected state from throwing out of the event
                // callback while it is only being logged.
                if (newState >= 0 && newState < dataStateNames.length) {
                    WanControllerImpl.log.debug(new StringBuffer().append("handleDataStateChanged to ").append(dataStateNames[newState]).toString());
                }
            }
            // Callers may wait on the controller's monitor for a data state change; states 0, 3
            // and 1 wake them, while state 2 (starting) is transitional and wakes no one.
            synchronized (this.controller) {
                switch (newState) {
                    case 0:
                    case 3:
                        this.controller.notifyAll();
                        break;
                    case 1:
                        this.controller.notifyAll();
                        break;
                    case 2:
                        break;
                    default:
                        // An unknown state is logged as an error here, but it was already
                        // delivered to listeners above.
                        WanControllerImpl.log.error(unknownStateInfo, new String[]{String.valueOf(newState)}, "handleDataStateChanged");
                        break;
                }
            }
        }

        public void onServiceStateChange(ServiceStatus e) {
            if (Logger.isDebugEnabled()) {
                WanControllerImpl.log.debug("WANManager.handleServiceStateChanged event ");
            }
            WanControllerImpl.log.info(WanControllerImpl.wanServiceInfo, new String[]{String.valueOf(e.getSignal()), String.valueOf(e.getService()), String.valueOf(e.getRoaming())}, "");
            // The signal, service and roaming values are logged first, then wrapped and delivered
            // through the device manager's WAN controller rather than this.controller; the cast on
            // the next line needs that controller to be a WanControllerImpl.
            WanServiceInfo state = new WanServiceInfo(e.getSignal(), e.getService(), e.getRoaming());
            ((WanControllerImpl) this.controller.booklet.getDeviceManager().getWanController()).notifyServiceStateChanged(new ServiceStateEvent(state));
        }

        public void onPowerStateChange(PowerState e) {
            // The raw state is forwarded even when it is not 0 or 1, so listeners may see values
            // that powerState never holds.
            int newState = e.getPowerState();
            // Only 0 and 1 are stored as the power state; any other value is still passed on to
            // listeners but leaves powerState unchanged.
            if (newState == 0 || newState == 1) {
                WanControllerImpl.this.powerState = newState;
            }
            this.controller.notifyPowerStateChanged(new PowerStateEvent(newState));
        }

        public void onDaemonStart() {
            // When the daemon (re)starts, the radio power is set to match the device's WAN switch.
            this.controller.setWanEnabled(this.controller.booklet.getDeviceManager().isWanSwitchedOn());
        }

        /**
         * A fatal failure turns the radio off through setWanEnabled(false), which returns at once
         * and works on a background thread; non-fatal failures are ignored.
         */
        public void onFailure(EnabledState e) {
            if (e.isFatal()) {
                this.controller.setWanEnabled(false);
            }
        }

        public void onTimeChange(TimeChange e) {
            // The time offset and the event's date, as epoch milliseconds, go straight to the
            // device service.
            this.controller.booklet.getDeviceService().setTime(e.getTimeOffset(), e.getDate().getTime());
        }

        public void onInfoChange(PositionEvent e) {
            // Only info type 1 triggers a PRL version lookup; other info types change nothing.
            if (e.getInfoType() == 1) {
                long version = 0;
                try {
                    // While the service is unavailable this throws, the exception is logged, and
                    // version stays 0.
                    version = this.controller.getPrlVersion();
                } catch (CommunicationException exp) {
                    WanControllerImpl.log.error(Logger.GENERAL_EVENT, null, "Error gettting PRLVersion");
                }
                // A version of 0 means it was unreadable or the service was unavailable, so the
                // prl_rev URL argument is left as it was.
                if (version > 0) {
                    HashMap<String, String> urlArgs = new HashMap<String, String>();
                    urlArgs.put("prl_rev", Long.toString(version));
                    // Only the prl_rev key is passed, so other command URL arguments are not named
                    // in this call.
                    CommandUrls.putArguments(urlArgs);
                }
            }
        }

        public void onCountryChange(final int country) {
            // The country code is forwarded unchanged to the device service.
            controller.booklet.getDeviceService().setCountry(country);
        }
    }

    /**
     * Listens to the carrier manager; its only effect is on management state changes, where it
     * needs the device manager to be a KindleSystemImpl for the cast.
     */
    private class CarrierListener implements CarrierSelectionListener {

        final WanControllerImpl controller;

        private CarrierListener() {
            controller = WanControllerImpl.this;
        }

        public void onCarrierSelectionEvent(CarrierSelectionEvent e) {

        }

        public void onManagementStateChanged(int errorCode) {
            // Only an error code of 0 marks the WAN as available on the device manager; other
            // codes change nothing.
            if(errorCode == 0)
                ((KindleSystemImpl)controller.booklet.getDeviceManager()).setWanAvailable(true);
        }

    }

    private static final Logger log = Logger.getInstance("WanControllerImpl");
    private static final LogEvent errorCallbackInfo = new LogEvent("ErrorPerformingCallback", null);
    private static final LogEvent unknownStateInfo = new LogEvent("UnknownState", new String[]{"state"});
    private static final LogEvent wanServiceInfo = new LogEvent("WANServiceInfo", new String[]{"signal", "service", "roaming"});
    private static final LogEvent lipcErrorInfo = new LogEvent("LipcException", new String[]{"err-code"});
    /**
     * Indexed by data state number, 0 to 3, and used only to build debug and log text.
     */
    private static final String[] dataStateNames = new String[]{"DATA_STATE_UNAVAILABLE", "DATA_STATE_AVAILABLE", "DATA_STATE_STARTING", "DATA_STATE_STOPPING"};
    /**
     * The plugin registry, from which both the wireless service and the carrier manager are
     * fetched.
     */
    private final Platform serviceManager;
    /**
     * Fetched once in the constructor and possibly null; isServiceAvailable turns a null value
     * into a permanent disable.
     */
    private WirelessService wanManager;
    /**
     * Created lazily by getCarrierService under this object's lock.
     */
    private WanCarrierService carrierService;
    private final BookletEnvironment booklet;
    /**
     * Guarded by this object's monitor; notify methods iterate over copies, never over this list
     * directly.
     */
    private final List listeners;
    /**
     * Cleared once by disableWan and never set again here, so every later isServiceAvailable check
     * fails.
     */
    private volatile boolean enabled = true;
    /**
     * Stays -1 until a power event reports 0 or 1.
     */
    private int powerState = -1;
    private final EventListener eventListener;
    private CarrierListener carrierListener;

    /**
     * When the service is unavailable this throws WanUnreachableException instead of returning the
     * default certificate.
     */
    public String getCert1() throws CommunicationException {
        if (isServiceAvailable()) {
            String cert = this.wanManager.getCert1();
            if (cert == null) {
                // Falls back to the configured default certificate when the service returns none;
                // this may also be null.
                cert = this.booklet.getSettings().getAmazonServices().getProperty("arg.default.cert1", null);
            }
            if (Logger.isDebugEnabled()) {
                log.debug(new StringBuffer().append("getCert1 ").append(cert).toString());
            }
            return cert;
        }
        throw new WanUnreachableException("WANService not running");
    }

    /**
     * Works like getCert1, but with the service's second certificate and the arg.default.cert2
     * fallback.
     */
    public String getCert2() throws CommunicationException {
        if (isServiceAvailable()) {
            String cert = this.wanManager.getCert2();
            if (cert == null) {
                cert = this.booklet.getSettings().getAmazonServices().getProperty("arg.default.cert2", null);
            }
            if (Logger.isDebugEnabled()) {
                log.debug(new StringBuffer().append("getCert2 ").append(cert).toString());
            }
            return cert;
        }
        throw new WanUnreachableException("WANService not running");
    }

    /**
     * Unlike the certificate getters, a null from the service is returned as is, with no
     * configured fallback.
     */
    public String getDeviceId() throws CommunicationException {
        if (isServiceAvailable()) {
            return this.wanManager.getDeviceId();
        }
        throw new WanUnreachableException("WANService not running");
    }

    /**
     * Unlike the other getters, this returns null rather than throwing when the service is
     * unavailable.
     */
    public String getDeviceName() throws CommunicationException {
        if (isServiceAvailable()) {
            return this.wanManager.getDeviceName();
        }

        return null;
    }

    /**
     * Throws when the service is unavailable; onInfoChange catches this and keeps version at 0.
     */
    public int getPrlVersion() throws CommunicationException {
        if (isServiceAvailable()) {
            int version = this.wanManager.getPrlVersion();
            if (Logger.isDebugEnabled()) {
                log.debug(new StringBuffer().append("WANManager.getPRLVersion ").append(version).toString());
            }
            return version;
        }
        throw new WanUnreachableException("WANService not running");
    }

    /**
     * Does nothing while the service is unavailable; service and other errors are logged and
     * swallowed, so callers never see a failure.
     */
    public void captureLog() {
        try {
            if (isServiceAvailable()) {
                this.wanManager.captureLog();
            }
        } catch (ServiceException serviceException) {
            log.error(lipcErrorInfo, new String[]{String.valueOf(serviceException.getErrorCode())}, "captureLogString failed");
        } catch (Exception e) {
            log.exception(Logger.GENERAL_EVENT, null, "captureLogString failed", e);
        }
    }

    /**
     * A ServiceException leaves result at 0, which then takes the division branch: 0 / 60 = 0, so
     * a failed call and an unavailable service both return 0.
     */
    public int getLocalTimeOffset() {
        int result = 0;
        if (isServiceAvailable()) {
            try {
                result = this.wanManager.getLocalTimeOffset();
            } catch (ServiceException e) {
                if (Logger.isDebugEnabled()) {
                    log.warn("WANManager.getLocalTimeOffset failed");
                }
            }
            // -1 means the daemon has no value yet and is reported as 0; otherwise the value is
            // divided by 60, so 3600 becomes 60.
            if (result == -1) {
                if (Logger.isDebugEnabled()) {
                    log.debug("WANManager.getLocalTimeOffset succeded but wand is yet to yield a meaningful value");
                }
                result = 0;
            } else {
                result /= 60;
            }
        }
        return result;
    }

    /**
     * A missing or incomplete connection reading is reported as signal strength 0.
     */
    public int getSignalStrength() {
        WanServiceState state = getWanConnection();
        if (state == null) {
            return 0;
        }
        return state.getSignalStrength();
    }

    /**
     * For example service 2, signal 0 and roaming 0 give a WanServiceInfo, while signal -1 or
     * service -1 gives null.
     */
    public WanServiceState getWanConnection() {
        WanServiceState result = null;
        if (isServiceAvailable()) {
            int service = this.wanManager.getService();
            int signal = this.wanManager.getSignal();
            int roaming = this.wanManager.getRoaming();
            // All three values must be valid, or null is returned and getSignalStrength reports 0.
            if (service != -1 && signal >= 0 && roaming != -1) {
                result = new WanServiceInfo(signal, service, roaming);
            }
        }
        return result;
    }

    /**
     * Synchronized with the notify methods' snapshot step, so a copy never sees a half-finished
     * add or remove.
     */
    public synchronized void addListener(WanListener listener) {
        this.listeners.add(listener);
    }

    public synchronized void removeListener(WanListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Synchronized so concurrent callers share one instance; each new WanCarrierServiceImpl adds
     * its own listener to the carrier manager.
     */
    public synchronized WanCarrierService getCarrierService() {
        if (this.carrierService == null) {
            this.carrierService = new WanCarrierServiceImpl(this.serviceManager);
        }
        return this.carrierService;
    }

    public WanTech getRadioTechnology() {
        int radioTech = -1;
        try {
            if (isServiceAvailable()) {
                radioTech = this.wanManager.getRadioTechnology();
            }
        } catch (ServiceException serviceException) {
            log.error(lipcErrorInfo, new String[]{String.valueOf(serviceException.getErrorCode())}, "can't get radio tech");
        } catch (Exception e) {
            log.exception(Logger.GENERAL_EVENT, null, "get lipc prop 'radioTechnology' failed", e);
        }
        // Mapping: 0 is PRIMARY and 1 is SECONDARY; -1, left over when the service is unavailable
        // or the call failed, and any other value give NONE.
        switch (radioTech) {
            case 0:
                return WanTech.PRIMARY;
            case 1:
                return WanTech.SECONDARY;
            default:
                return WanTech.NONE;
        }
    }

    /**
     * These two call wanManager without the availability check, so they need a non-null
     * wanManager.
     */
    public boolean isWanEnabled() {
        return this.wanManager.getPowerState() == 1;
    }

    public int getRegistrationState() {
        return this.wanManager.getRegistrationState();
    }

    /**
     * Returns -1 when unavailable; otherwise the raw data state, for example 1, which the debug
     * log shows as DATA_STATE_AVAILABLE.
     */
    public int getWanStatus() {
        if (isServiceAvailable()) {
            int dataState = this.wanManager.getDataState();
            try {
                if (Logger.isDebugEnabled()) {
                    // An out-of-range state only fails the debug lookup; the raw state is still
                    // returned.
                    log.debug(new StringBuffer().append("WANManager.getDataState ").append(dataStateNames[dataState]).toString());
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                log.error(unknownStateInfo, new String[]{String.valueOf(dataState)}, "getDataState");
            }
            return dataState;
        }
        return -1;
    }

    /**
     * The enabled parameter shadows the field; the method returns at once, and the work runs on a
     * thread named PowerStateChange.
     */
    public void setWanEnabled(final boolean enabled) {
        // Runs on its own thread because each failed attempt sleeps for 30 seconds.
        ThreadManager.getInstance().startThread(new Runnable() {

            public void run() {
                // tries counts attempts: failures 1 to 4 take it from 2 to 5, so there are at most
                // four calls and four 30-second pauses, about two minutes before it stops.
                int tries = 1;
                int countdown = 1;
                // Availability is checked once when the thread starts; if the service is
                // unavailable then, the power state is not touched at all.
                if (WanControllerImpl.this.isServiceAvailable()) {
                    // Retry the power change, pausing 30 seconds after each failed attempt
                    while (true) {
                        try {
                            // setPowerState0 checks availability again, so a WAN that becomes
                            // unavailable mid-retry makes each later attempt fail and be retried.
                            WanControllerImpl.this.setPowerState0(enabled);
                            return;
                        } catch (CommunicationException e) {
                            try {
                                Thread.sleep(30000);
                            } catch (InterruptedException interruptedException) {
                            }
                            // Gives up after the fourth failed attempt. countdown is never
                            // incremented, so disableWan is not reached from this loop.
                            if (++tries >= 5) {
                                if (countdown > 3) {
                                    WanControllerImpl.this.disableWan();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }, "PowerStateChange");
    }

    /**
     * Registration is skipped when the service is unavailable, for example when wanManager is null
     * or the carrier manager is active at that moment.
     */
    public void registerListeners() {
        if (isServiceAvailable()) {
            this.wanManager.addEventListener(this.eventListener);
            this.serviceManager.getCarrierManager().addListener(this.carrierListener);
        }
    }

    /**
     * Unlike registerListeners this has no availability check, so it needs a non-null wanManager.
     */
    public void unregisterListeners() {
        this.wanManager.removeEventListener(this.eventListener);
        this.serviceManager.getCarrierManager().removeListener(this.carrierListener);
    }

    /**
     * Both service failures and other exceptions are logged and rethrown as
     * CommunicationException, the only type setWanEnabled's retry loop catches.
     */
    private void setPowerState0(boolean state) throws CommunicationException {
        if (Logger.isDebugEnabled()) {
            log.debug(new StringBuffer().append("WANManager.setPowerState0 ").append(state).toString());
        }
        try {
            if (isServiceAvailable()) {
                this.wanManager.setPowerState(state);
            } else {
                throw new WanUnreachableException("WANService not running");
            }
        } catch (ServiceException serviceException) {
            log.error(lipcErrorInfo, new String[]{String.valueOf(serviceException.getErrorCode())}, "captureLogString failed");
            throw new CommunicationException(serviceException);
        } catch (Exception e) {
            log.exception(Logger.GENERAL_EVENT, null, new StringBuffer().append("setPowerState failed for ").append(state).toString(), e);
            throw new CommunicationException(e);
        }
    }

    /**
     * The listeners are created before registerListeners runs, because registration passes them to
     * the plugins.
     */
    public WanControllerImpl(BookletEnvironment booklet) {
        this.eventListener = new EventListener();
        this.carrierListener = new CarrierListener();
        this.booklet = booklet;
        this.serviceManager = booklet.getPluginRegistry();
        // If this is null, registerListeners below fails the availability check and disableWan
        // writes the hardware.wan option through booklet, which is why booklet is assigned first.
        this.wanManager = this.serviceManager.getWanManager();
        // The list exists before registration, so callbacks that arrive right after
        // registerListeners find it.
        this.listeners = new LinkedList();
        registerListeners();
    }

    /**
     * An exception from one listener is logged, and the remaining listeners in the snapshot still
     * get the event.
     */
    private void notifyDataStateChanged(DataStateEvent e) {
        List listenersCopy;
        synchronized (this) {
            // Listeners are called on a snapshot taken under the lock, so callbacks run without
            // holding it and may add or remove listeners.
            listenersCopy = Collections.unmodifiableList(new ArrayList(this.listeners));
        }
        Iterator i$ = listenersCopy.iterator();
        while (i$.hasNext()) {
            WanListener l = (WanListener) i$.next();
            try {
                l.onDataStateChanged(e);
            } catch (Exception ex) {
                log.error(errorCallbackInfo, null, "Error handing dataStateChanged callback");
            }
        }
    }

    /**
     * Same snapshot-and-deliver pattern as notifyDataStateChanged, for power state events.
     */
    private void notifyPowerStateChanged(PowerStateEvent e) {
        List listenersCopy;
        synchronized (this) {
            listenersCopy = Collections.unmodifiableList(new ArrayList(this.listeners));
        }
        Iterator i$ = listenersCopy.iterator();
        while (i$.hasNext()) {
            WanListener l = (WanListener) i$.next();
            try {
                l.onPowerStateChanged(e);
            } catch (Exception ex) {
                log.error(errorCallbackInfo, null, "Error handing dataStateChanged callback");
            }
        }
    }

    /**
     * Same snapshot-and-deliver pattern as notifyDataStateChanged, for service state events.
     */
    private void notifyServiceStateChanged(ServiceStateEvent e) {
        List listenersCopy;
        synchronized (this) {
            listenersCopy = Collections.unmodifiableList(new ArrayList(this.listeners));
        }
        Iterator i$ = listenersCopy.iterator();
        while (i$.hasNext()) {
            WanListener l = (WanListener) i$.next();
            try {
                l.onServiceStateChanged(e);
            } catch (Exception ex) {
                log.error(errorCallbackInfo, null, "Error handing dataStateChanged callback");
            }
        }
    }

    /**
     * Reached from isServiceAvailable when wanManager is null, so any query on an instance without
     * a WAN manager writes the option once.
     */
    private void disableWan() {
        // The guard makes the hardware.wan option be written at most once.
        if (this.enabled) {
            this.enabled = false;
            this.booklet.setOption("hardware.wan", false);
        }
    }

    /**
     * Checks run in order: the enabled flag, then a null wanManager, then whether the carrier
     * manager is active; a ServiceException from isActive is swallowed, leaving result true so the
     * service counts as available.
     */
    private boolean isServiceAvailable() {
        boolean result = true;
        if (!this.enabled) {
            result = false;
        } else if (this.wanManager == null) {
            // A missing WAN manager disables the WAN permanently for this instance.
            disableWan();
            result = false;
        } else {
            // The WAN is treated as unavailable while the carrier manager is active
            try {
                if (this.serviceManager.getCarrierManager().isActive()) {
                    result = false;
                }
            } catch (ServiceException e) {
            }
        }
        return result;
    }
}
