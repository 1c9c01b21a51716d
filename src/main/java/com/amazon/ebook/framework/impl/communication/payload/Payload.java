/*
 * Carries a named body in one of three forms chosen by the constructor: a string, an InputStream
 * or a Reader, with the other two left null. It also carries a cacheable flag. The getters hand
 * back what was stored and read nothing themselves.
 */
package com.amazon.ebook.framework.impl.communication.payload;

import java.io.InputStream;
import java.io.Reader;

public class Payload {

	private String contents;
	private InputStream stream;
	private Reader reader;
	private boolean cacheable;

	private String name;

	public Payload(String name, String contents, boolean cacheable) {
		this.name = name;
		this.contents = contents;
		this.stream = null;
		this.cacheable = cacheable;
	}

	public Payload(String name, InputStream stream, boolean cacheable) {
		this.name = name;
		this.contents = null;
		this.stream = stream;
		this.cacheable = cacheable;
	}

	public Payload(String name, Reader reader, boolean cacheable) {
		this.name = name;
		this.contents = null;
		this.reader = reader;
		this.cacheable = cacheable;
	}

	public boolean isCacheable() {
		return this.cacheable;
	}

	public String getName() {
		return this.name;
	}

	public String getContents() {
		return this.contents;
	}

	public InputStream getInputStream() {
		return this.stream;
	}

	public Reader getReader() {
		return this.reader;
	}
}
