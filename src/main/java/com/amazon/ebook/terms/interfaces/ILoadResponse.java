package com.amazon.ebook.terms.interfaces;

/**
 * Interface for response of domain to specific interesting events.
 * */
public interface ILoadResponse {

	/**
	 * Called when the content is finally displayed to the user.
	 */
	void onContentShown();

	/**
	 * Called if there is an issue with the content rendering.
	 */
	void onContentFailed();

}
