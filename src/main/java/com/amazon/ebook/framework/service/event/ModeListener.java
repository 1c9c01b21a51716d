package com.amazon.ebook.framework.service.event;

/**
 * Listener who is interested in mode changes.
 *
 */
public interface ModeListener {

	/**
	 * Callback indicating a mode change
	 *
	 * @param showingImages
	 */
	void onModeChanged(boolean showingImages);

}
