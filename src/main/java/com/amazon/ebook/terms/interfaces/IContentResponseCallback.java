package com.amazon.ebook.terms.interfaces;

/**
 * This is an interface for getting notified of the result being received.
 * onSuccess is called with the requested IContent on success. On the other hand
 * onError is called with a specific error code.
 * 
 */
public interface IContentResponseCallback {

	/**
	 * Function called when the load completes successfully.
	 * 
	 * @param content
	 *            the wrapped content
	 */
	void onSuccess(IContent<?> content);

	/**
	 * Function called when the load fails with an error
	 * 
	 * @param errorCode
	 *            the error code corresponding to the error
	 */
	void onError(ErrorCode errorCode);

	/**
	 * Only TIMEOUT_ERROR is handled apart from the others by TermsPanel; every other code gets the
	 * generic message.
	 */
	public enum ErrorCode {
		SERVER_ERROR, TIMEOUT_ERROR, GENERIC_ERROR, NO_ERROR
	}
}
