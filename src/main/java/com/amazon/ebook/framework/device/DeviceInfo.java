package com.amazon.ebook.framework.device;

import com.amazon.ebook.framework.device.comm.AirPlaneModeException;
import com.amazon.ebook.util.lang.TypeSafeEnum;

public interface DeviceInfo {
	/**
	 * The air plane mode state
	 * 
	 */
	public static class AirPlaneModeState extends TypeSafeEnum {

		/**
		 * The private constructor means ON and OFF are the only states, so callers can compare
		 * states by identity.
		 */
		public static AirPlaneModeState ON = new AirPlaneModeState(
				"AIR_PLANE_MODE_ON");

		public static AirPlaneModeState OFF = new AirPlaneModeState(
				"AIR_PLANE_MODE_OFF");

		private AirPlaneModeState(String name) {
			super(name);
		}

		/**
		 * Returns all declared states.
		 */
		public static AirPlaneModeState[] values() {
			// A new array is built on every call, sized by countValues and filled by fillValues.
			// The cast holds because the array is created with this element type.
			return (AirPlaneModeState[]) fillValues(AirPlaneModeState.class,
					new AirPlaneModeState[countValues(AirPlaneModeState.class)]);
		}

		/**
		 * Returns the state with the given name.
		 */
		public static AirPlaneModeState valueOf(String name) {
			// Looks up by the name given to the constructor, such as "AIR_PLANE_MODE_OFF".
			return (AirPlaneModeState) findValue(AirPlaneModeState.class, name);
		}

	}

	/**
	 * Returns the state of the air plane mode.
	 */
	public AirPlaneModeState getAirPlaneModeState();

	/**
	 * Sets the air plane mode to the new state.
	 * 
	 * @param state
	 *            the new state.
	 */
	public void setAirPlaneModeState(final AirPlaneModeState state)
			throws AirPlaneModeException;

	/**
	 * Add air plane mode update listeners.
	 * 
	 * @param listener
	 */
	public void addAirPlaneModeListener(final AirPlaneModeListener listener);

	/**
	 * Remove an update listener.
	 * 
	 * @param listener
	 */
	public void removeAirPlaneModeListener(final AirPlaneModeListener listener);

	public boolean isShippingMode();

	public String getXFSN();

	public String getDeviceSerialID();

	public String getFamilyMember();

	/** Whether the device shows ads (special offers). */
	public boolean isAdSupported();

	/** The device's preferences (time zone country...). */
	public com.amazon.ebook.util.file.FileInfo getPreferences();
}
