package com.amazon.ebook.terms.interfaces;

import com.amazon.i18n.text.BidiUtil;

/**
 * Interface for content that is provided to the terms reader to display.
 * 
 * @param <T>
 *            the content object held by the wrapper.
 * 
 */
public interface IContent<T> {

	/**
	 * Gets the content mainted by the wrapper.
	 */
	T getContent();

	/**
	 * Gets the content type for the content held.
	 */
	ContentType getContentType();

	/**
	 * Gets the content direction.
	 */
	BidiUtil.Direction getDirection();

	/**
	 * HTML is the only content type.
	 */
	public enum ContentType {
		HTML
	}

}
