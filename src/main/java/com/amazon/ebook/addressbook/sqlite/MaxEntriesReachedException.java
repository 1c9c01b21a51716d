/*
 * Checked exception that carries a message and, optionally, an underlying cause exception.
 */
package com.amazon.ebook.addressbook.sqlite;

public class MaxEntriesReachedException extends Exception {

	public MaxEntriesReachedException(String message, Exception cause) {
		super(message, cause);
	}
	
	public MaxEntriesReachedException(String message) {
		super(message);
	}
	
}
