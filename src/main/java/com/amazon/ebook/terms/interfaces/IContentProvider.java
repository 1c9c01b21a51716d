package com.amazon.ebook.terms.interfaces;

/**
 * A provider interface for the active model for terms reader.
 * 
 */
public interface IContentProvider {

	/**
	 * Request terms content
	 * 
	 * @param callback
	 *            notified with the content or with an error
	 */
	void requestContent(IContentResponseCallback callback);

	/**
	 * Return the type of content to be displayed. For now this can only be
	 * HTML.
	 */
	IContent.ContentType getContentType();

}
