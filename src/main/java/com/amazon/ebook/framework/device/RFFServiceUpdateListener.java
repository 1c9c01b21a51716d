package com.amazon.ebook.framework.device;

import com.amazon.ebook.util.lang.TypeSafeEnum;

/**
 * RFFServiceUpdateListeners can be attached to the DeviceManager to get
 * notified when the RFF service status changes.
 * 
 */
public interface RFFServiceUpdateListener {
	/**
	 * RFFServiceUpdateEvents passed to the RFFServiceUpdateListener.
	 * 
	 */
	final public static class RFFServiceUpdateEvent extends TypeSafeEnum {

		/**
		 * The device is in the RFF network.
		 */
		public static RFFServiceUpdateEvent DEVICE_IN_RFF_NETWORK = new RFFServiceUpdateEvent(
				"DEVICE_IN_RFF_NETWORK");

		/**
		 * The device is out of the RFF network.
		 */
		public static RFFServiceUpdateEvent DEVICE_OUT_OF_RFF_NETWORK = new RFFServiceUpdateEvent(
				"DEVICE_OUT_OF_RFF_NETWORK");

		/**
		 * The grace period out of the RFF network is over.
		 */
		public static RFFServiceUpdateEvent DEVICE_OUT_OF_RFF_NETWORK_GRACE_PERIOD_OVER = new RFFServiceUpdateEvent(
				"DEVICE_OUT_OF_RFF_NETWORK_GRACE_PERIOD_OVER");

		/**
		 * The device is about to connect over USB.
		 */
		public static RFFServiceUpdateEvent ABOUT_TO_CONNECT_USB = new RFFServiceUpdateEvent(
				"ABOUT_TO_CONNECT_USB");

		/**
		 * A software (OTA) update event.
		 */

		public static RFFServiceUpdateEvent OTA_UPDATE_EVENT = new RFFServiceUpdateEvent(
				"OTA_UPDATE_EVENT");

		/**
		 * The device is about to restart.
		 */
		public static RFFServiceUpdateEvent DEVICE_ABOUT_TO_RESTART_EVENT = new RFFServiceUpdateEvent(
				"DEVICE_ABOUT_TO_RESTART_EVENT");

		/**
		 * The user shuts the device down.
		 */
		public static RFFServiceUpdateEvent USER_SHUTDOWN_POWER_EVENT = new RFFServiceUpdateEvent(
				"USER_SHUTDOWN_POWER_EVENT");

		/**
		 * The device has been de-registered.
		 */
		public static RFFServiceUpdateEvent DEVICE_DE_REGISTERED = new RFFServiceUpdateEvent(
				"DEVICE_DE_REGISTERED");

		/**
		 * The device battery is critically low.
		 */


		public final static RFFServiceUpdateEvent DEVICE_BATTERY_CRITICAL = new RFFServiceUpdateEvent(
				"DEVICE_BATTERY_CRITICAL");

		/**
		 * The constructor is private and the class is final, so the nine constants above are the
		 * only events. Each event is created with a name equal to its field name.
		 */
		private RFFServiceUpdateEvent(final String name) {
			super(name);
		}

		/**
		 * Returns all declared events.
		 */
		public static RFFServiceUpdateEvent[] values() {
			// A new array is built on each call, sized by countValues and filled by fillValues. A
			// caller can change the returned array without affecting other callers. The cast holds
			// because the array is created with this element type.
			return (RFFServiceUpdateEvent[]) fillValues(RFFServiceUpdateEvent.class,
					new RFFServiceUpdateEvent[countValues(RFFServiceUpdateEvent.class)]);
		}

		/**
		 * Returns the event with the given name.
		 */
		public static RFFServiceUpdateEvent valueOf(final String name) {
			// Matches the constructor name, so valueOf("OTA_UPDATE_EVENT") finds OTA_UPDATE_EVENT.
			return (RFFServiceUpdateEvent) findValue(RFFServiceUpdateEvent.class, name);
		}

	}

	/**
	 * Called when the RFF service state changes.
	 * 
	 */
	public void onRffServiceUpdate(final RFFServiceUpdateEvent event);
}
