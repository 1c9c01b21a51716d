/*
 * An unchecked Error signalling that the master index is corrupt, carrying a message.
 */
package com.amazon.ebook.booklet.search.sdk;

public class MasterIndexCorruptError extends Error {

	private static final long serialVersionUID = 1L;
	public MasterIndexCorruptError(String msg) {
		super(msg);
	}

}
