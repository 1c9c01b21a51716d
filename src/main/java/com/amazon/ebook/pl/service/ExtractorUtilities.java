package com.amazon.ebook.pl.service;

/**
 * An extended interface for classes which can resize thumbnails.
 *
 */
public interface ExtractorUtilities {
	/**
	 * The source thumbnail is given by path, then the target width and height in that order.
	 */
	public String resizeThumbnail(String oldThumbnailPath, int width, int height);
}
