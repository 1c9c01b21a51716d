package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.gui.overlays.OverlayFeature;

/**
 * Receives requests from the Wifi overlays.
 */
public interface WifiOverlayListener {
	/**
	 * Handles a request to view all networks.
	 * 
	 * @param overlay The overlay the request came from
	 */
	public void onViewAllNetworks(OverlayFeature overlay);

	/**
	 * Handles a request to join another network.
	 * 
	 * @param overlay The overlay the request came from
	 */
	public void onJoinAnotherNetwork(OverlayFeature overlay);

	/** The user answered the overlay (pressed one of its buttons). */
	public void onOverlayDone(OverlayFeature overlay);

	/** The overlay was dismissed without an answer. */
	public void onOverlayDismissed(OverlayFeature overlay);

}
