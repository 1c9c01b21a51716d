package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.device.events.PowerEventSource;
import com.amazon.ebook.framework.service.event.PowerStateListener;
import com.amazon.ebook.util.lang.TypesafeEnum;

/**
 * Power state and screen saver controls. Each add method has a matching remove that takes the same
 * listener type.
 */
public interface DeviceService {

	/**
	 * Add a listener for power state events
	 */
	public void addPowerListener(PowerStateListener listener);
	
	/**
	 * Remove power state listener
	 */
	public void removePowerListener(PowerStateListener listener);

	default void addListener(PowerStateListener listener) { addPowerListener(listener); }

	default void removeListener(PowerStateListener listener) { removePowerListener(listener); }
	
	/**
	 * Add a listener for idle events
	 */
	public void addIdleListener(PowerEventSource listener);
	
	/**
	 * Remove idle listener
	 */
	public void removeIdleListener(PowerEventSource listener);
	
	/**
	 * Get power state
	 */
	public PowerState getPowerState();
	
	/* --- device methods --- */

	/**
	 * Reset screen saver timer
	 */
	public void resetScreenSaverTimer();
	
	/**
	 * Enable or disable the screen lock
	 * 
	 * @param enabled true to activate, false to de-activate
	 */
	public void setScreenSaverEnabled( boolean enabled );
	
	/**
	 * Is screen locked
	 */
	public boolean isScreenLocked();
	
	/**
	 * Get screen saver timeout
	 */
	public int getScreenSaverTimeout(); 
	
	/*--- inner classes ---*/
	/**
	 * Kindle power states
	 */
	public static class PowerState extends TypesafeEnum {
		/**
		 * The constructor is private, so the five constants below are the only PowerState
		 * instances, and states can be compared with ==.
		 */
		private PowerState(String name) {super(name);}
		public static final PowerState ACTIVE = new PowerState("active");
		public static final PowerState LOCKED = new PowerState("locked");
		public static final PowerState READY = new PowerState("ready");
		public static final PowerState SUSPEND = new PowerState("suspend");
		public static final PowerState SHUTDOWN = new PowerState("shutdown");

		public static PowerState[] values() {
			// The array is sized from getValueCount, so adding a constant needs no change here.
			return (PowerState[]) getValues(PowerState.class, new PowerState[getValueCount(PowerState.class)]);
		}

		public static PowerState valueOf(String name) {
			return (PowerState) getValueByName(PowerState.class, name);
		}
	}
}
