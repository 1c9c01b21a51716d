package com.amazon.ebook.framework.device;

/**
 * Stores name and value strings.
 * 
 */
public class NameValuePair {
	private final String name;

	private final String value;

	/**
	 * Creates a NameValuePair.
	 * 
	 */
	public NameValuePair(final String name, final String value) {
		// Both fields are final and set only here, and null values are stored as given.
		this.name = name;
		this.value = value;
	}

	/**
	 * The property name.
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * The property value.
	 * 
	 */
	public String getValue() {
		return value;
	}
}
