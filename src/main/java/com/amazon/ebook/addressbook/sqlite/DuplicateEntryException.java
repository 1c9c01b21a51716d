/*
 * Checked exception signalling that an inserted email address already exists in the table.
 */
package com.amazon.ebook.addressbook.sqlite;

public class DuplicateEntryException extends Exception {

	public DuplicateEntryException(String message, Exception parent)
	{
		super(message,parent);
	}

    public DuplicateEntryException(String message)
    {
        super(message);
    }
}
