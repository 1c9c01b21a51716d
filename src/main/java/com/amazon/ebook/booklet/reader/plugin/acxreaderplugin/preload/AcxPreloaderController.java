package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.preload;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ACXRuntimeStateTransitionListener;

/**
 * Controlling interface for AcxPreloaders.
 * Listens to events that affect preloading and directs the
 * preloading through AcxPreloader objects.
 *
 * @see AcxPreloader
 *
 */
public interface AcxPreloaderController {

	/**
	 * Control whether preloading is enabled in this controller.
	 *
	 * When disabled, this controller ignores ACX termination events,
	 * rotation events and requests to start preloading.
	 *
	 * @param enabled
	 */
	public abstract void setEnabled(boolean enabled);

	/**
	 * Add an AcxPreloader object to the set that this controller manages.
	 *
	 * @param preloader
	 */
	public abstract void addPreloader(AcxPreloader preloader);

	/**
	 * Notify the controller that one of the Acx that it is managing has been terminated.
	 * This handler triggers a repreload of the given Acx (if the Acx ID is for an
	 * Acx managed by one of the preloader objects)
	 *
	 * @param acxId
	 */
	public abstract void onAcxTerminated(String acxId);

	/**
	 * Start preloading all AcxPreloaders in this controller.
	 * is ignored by a controller that is not enabled.
	 */
	public abstract void startPreloading();

	/**
	 * Remove all preloaders from this controller.
	 */
	public abstract void clearPreloaders();

	/**
	 * Returns the listener for ACX runtime state transitions.
	 */
	public abstract ACXRuntimeStateTransitionListener getStateListener();

	/**
	 * Indicate that we are transitioning so that the next
	 * re-preload after an ACX termination waits longer.
	 */
	public abstract void markTransitioning();

}
