/*
 * Holds one address-book row: the address text shown to the user, a selection flag kept in an
 * AtomicBoolean so reads and writes from different threads see one value, and the stored
 * EmailAddress record it came from. Changing the text through setAddress does not touch that
 * record.
 */
package com.amazon.ebook.readersharing.model;

import com.amazon.ebook.addressbook.sqlite.EmailAddress;

import java.util.concurrent.atomic.AtomicBoolean;

public class EmailAddressBookEntry {
	
	private String address;
	private final AtomicBoolean selected;
	private final EmailAddress emailAddress;
	
	public EmailAddressBookEntry(String addr, boolean isSelected, EmailAddress emailAddress) {
		this.address = addr;
		this.selected = new AtomicBoolean(isSelected);
		this.emailAddress = emailAddress;
	}
	
	public void setSelected(boolean isSelected) {
		selected.set(isSelected);
	}
	
	public String getAddress() {
		return address;
	}
	
	public boolean isSelected() {
		return selected.get();
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
	public EmailAddress getEmailAddress() {
		return emailAddress;
	}
}
