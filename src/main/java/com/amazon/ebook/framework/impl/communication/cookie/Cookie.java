package com.amazon.ebook.framework.impl.communication.cookie;

/**
 * Holds one stored HTTP cookie. Its name and value must not be null, its domain and path are
 * optional, and its expiry is in milliseconds, where -1 marks a session cookie that never expires.
 * Equality and hash code use the name alone.
 */
public class Cookie {

	/**
	 * A domain starting with this prefix names a service group, which CookieManager matches
	 * through CommandUrls instead of by host suffix.
	 */
	public static final String AMAZON_DOMAIN_PREFIX = "$$";

	private String name;
	private String value;
	private String domain;
	private String path;
	private long expiresAt; // -1 if session cookie

	public Cookie(String name, String value, String domain, String path, long expiresAt) {

		if (name == null || value == null)
			throw new IllegalArgumentException("name and value cannot be null");

		this.name = name;
		this.value = value;
		this.domain = domain;
		this.path = path;
		this.expiresAt = expiresAt;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	public String getDomain() {
		return this.domain;
	}

	public String getPath() {
		return this.path;
	}

	public boolean isExpired() {

		if (this.expiresAt == -1)
			return false;

		// The expiry instant itself still counts as valid.
		return System.currentTimeMillis() > this.expiresAt;
	}

	public boolean isExpiredAt(long time) {

		if (this.expiresAt == -1)
			return false;

		return time > this.expiresAt;
	}

	public void setExpiresAt(long time) {
		this.expiresAt = time;
	}

	public int hashCode() {

		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
		return result;
	}


	
	public boolean equals(Object o) {

		if (o instanceof Cookie) {
			Cookie cookie = (Cookie)o;
			return (cookie.getName()).equals(this.name);
		}
		else
			return false;
	}

}
