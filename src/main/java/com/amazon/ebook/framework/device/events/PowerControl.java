package com.amazon.ebook.framework.device.events;

/**
 * <code>PowerControl</code> defines requests for power changes to a device.
 * 
 */
public abstract interface PowerControl {

	/**
	 * Requests that the power be enabled or disabled.
	 * 
	 * @param enable
	 *            If true, the power is enabled; if false, the power is
	 *            disabled.
	 */
	public boolean setPowerEnabled(boolean enable);

	/**
	 * Unlike setPowerEnabled, reset returns nothing, so callers cannot check its outcome.
	 */
	public void reset();

}
