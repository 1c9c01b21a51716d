package com.amazon.ebook.booklet.reader.impl;

/**
 * The exception which signifies the HashedDirectedId is null
 *
 */
public class NullHashedDirectedIdException extends Exception
{
	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 523458865398105721L;
}
