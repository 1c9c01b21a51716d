package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * An image, imagemap, or object that has width and height attributes on the page.
 *
 */
public interface Image extends Element { }
