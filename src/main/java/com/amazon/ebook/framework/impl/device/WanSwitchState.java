/*
 * Singleton that holds the airplane mode state, persists it under "AIRPLANE_MODE" and notifies
 * registered listeners of each change. initialize must run first: it stores the screen source,
 * creates the instance, loads the state from preferences while migrating two older keys, and
 * registers the instance with the comm manager for system events. setState disables wireless
 * through the comm manager for ON and enables it for any other state, then records the state,
 * notifies listeners and saves it. A hardware switch turned on while airplane mode is on clears
 * airplane mode through onSwitchChanged without calling the comm manager. Until initialize runs,
 * getInstance returns null.
 */
package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.device.AirPlaneModeListener;
import com.amazon.ebook.framework.device.DeviceInfo.AirPlaneModeState;
import com.amazon.ebook.framework.device.AirplaneModeControl;
import com.amazon.ebook.framework.device.comm.AirPlaneModeException;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.service.comm.ConnectionType;
import com.amazon.ebook.framework.service.event.SystemEventListener;
import com.amazon.ebook.util.file.FileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WanSwitchState implements AirplaneModeControl, SystemEventListener {

    private AirPlaneModeState state;
    /**
     * Created in initState as a synchronized list, so it is null before initialize runs.
     */
    private List listeners = null;
    private static String AIRPLANE_MODE_KEY = "AIRPLANE_MODE";
    /**
     * Static and set by initialize; initState and setState obtain the comm manager from it.
     */
    private static ScreenSource framework = null;
    
    /**
     * Volatile so a thread calling getInstance sees the reference written by initialize.
     */
    private static volatile WanSwitchState instance = null;

    /**
     * Private constructor to force use of singleton pattern.
     * 
     * @see #getInstance()
     * @see #initialize(ScreenSource)
     */
    private WanSwitchState() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.framework.device.AirplaneModeControl#setState(com.amazon.ebook.framework.device.DeviceInfo.AirPlaneModeState)
     */
    public void setState(AirPlaneModeState state) throws AirPlaneModeException {
        AirPlaneModeState currentState = getState();

        // A null state or a repeat of the current state is ignored, so neither the comm manager
        // nor the listeners are called.
        if (state == null || state == currentState) {
            return;
        }
        // If this call throws, updateState never runs and the state, listeners and preference stay
        // as they were.
        framework.getCommManager().setWirelessEnabled(!AirPlaneModeState.ON.equals(state));
        updateState(state);
    }

    private void updateState(AirPlaneModeState state) {
        // The field is set before listeners run, so a listener calling getState already sees the
        // new state; the preference is written last.
        this.state = state;
        notifyListeners(state);
        Framework.getPreferences().setBooleanProperty(AIRPLANE_MODE_KEY, this.state == AirPlaneModeState.ON);
    }

    private void notifyListeners(AirPlaneModeState state) {
        // synchronize access to list
        Object[] listenerArray;
        // The listeners are copied under the list lock and called outside it, so a listener may
        // add or remove listeners during the callback; such changes take effect with the next
        // notification.
        synchronized (listeners) {
            listenerArray = listeners.toArray();
        }

        // notify
        for (int i = 0; i < listenerArray.length; i++) {
            AirPlaneModeListener listener = (AirPlaneModeListener) listenerArray[i];
            listener.onAirPlaneModeChanged(state);
        }
    }

    private void initState() {
        String oldAirplaneModeKey = "WAN_SWITCH";
        String deprecatedAirplaneModeKey = "wireless.switch.state";

        FileInfo props = Framework.getPreferences();
        // With neither older key present, the new key is read and the state defaults to OFF.
        if (!props.hasProperty(oldAirplaneModeKey) && !props.hasProperty(deprecatedAirplaneModeKey)) {
            state = props.getBooleanProperty(AIRPLANE_MODE_KEY, false) ? AirPlaneModeState.ON
                : AirPlaneModeState.OFF;
        }
        else {
            // The older keys stored the inverse value, where true means airplane mode OFF. The
            // deprecated key wins when present, with the old key's value as its default. For
            // example, only WAN_SWITCH=false gives ON.
            boolean oldState = props.getBooleanProperty(oldAirplaneModeKey, true);
            boolean deprecatedState = props.getBooleanProperty(deprecatedAirplaneModeKey, oldState);
            state = deprecatedState ? AirPlaneModeState.OFF
                : AirPlaneModeState.ON;

            // Removing both keys and writing the new one means the migration runs only once.
            props.remove(oldAirplaneModeKey);
            props.remove(deprecatedAirplaneModeKey);

            Framework.getPreferences().setBooleanProperty(AIRPLANE_MODE_KEY, this.state == AirPlaneModeState.ON);
        }

        listeners = Collections.synchronizedList(new ArrayList());
        // Registration comes after the list is created, because a switch event reaching
        // onSwitchChanged notifies listeners through that list.
        framework.getCommManager().addSystemEventListener(this);
    }
    
    /**
     * Initializes this class and provides the framework instance. This must be called during
     * system initialization.
     * @param screenSource the framework instance.
     */
    public static void initialize(ScreenSource screenSource) {
        // framework must be set before initState, which asks it for the comm manager. A second
        // call creates a fresh instance whose listener list is empty.
        framework = screenSource;
        instance = new WanSwitchState();
        instance.initState();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.framework.device.AirplaneModeControl#getState()
     */
    public AirPlaneModeState getState() {
        return state;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.framework.device.AirplaneModeControl#addListener(com.amazon.ebook.framework.device.AirPlaneModeListener)
     */
    public void addListener(AirPlaneModeListener l) {
        // Null and duplicate listeners are ignored.
        if (l == null || listeners.contains(l)) {
            return;
        }

        listeners.add(l);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.framework.device.AirplaneModeControl#removeListener(com.amazon.ebook.framework.device.AirPlaneModeListener)
     */
    public void removeListener(AirPlaneModeListener l) {
        if (l == null) {
            return;
        }

        // Removing a listener that is not registered has no effect.
        listeners.remove(l);
    }
    
    /**
     * Returns the current WanSwitchState instance.
     * @return the current WanSwitchState instance, or <code>null</code> if
     *         {@link #initialize(ScreenSource)} has not yet been called.
     */
    public static AirplaneModeControl getInstance() {
        return instance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.framework.service.event.SystemEventListener#onEvent(com.amazon.ebook.framework.service.comm.ConnectionType)
     */
    public void onEvent(ConnectionType connectionType) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.framework.service.event.SystemEventListener#onSwitchChanged(boolean)
     */
    public void onSwitchChanged(boolean enabled) {
        // an enabled switch turns airplane mode off
        if (getState() == AirPlaneModeState.ON && enabled) {
            // Only an enabled switch while the state is ON changes anything; a disabled switch
            // never turns airplane mode on. Going through updateState rather than setState skips
            // the comm manager but still notifies listeners and saves the preference.
            updateState(AirPlaneModeState.OFF);
        }
    }

}
