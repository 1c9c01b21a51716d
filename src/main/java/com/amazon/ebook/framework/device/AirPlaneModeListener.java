package com.amazon.ebook.framework.device;

/**
 * AirPlaneModeListeners can be attached to get notified when the air plane mode
 * state is changed.
 * 
 */
public interface AirPlaneModeListener {
	/**
	 * Called when air plane mode state is changed.
	 * 
	 */
	public void onAirPlaneModeChanged(final DeviceInfo.AirPlaneModeState state);
}
