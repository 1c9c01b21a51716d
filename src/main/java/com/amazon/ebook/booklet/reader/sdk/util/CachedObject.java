/*
 * Holds one cache entry: a key paired with a Cacheable value, linked to the next entry through
 * next so entries can be chained.
 */
package com.amazon.ebook.booklet.reader.sdk.util;

import java.security.InvalidParameterException;

/**
 * Intended to represent an object in the cache
 */
class CachedObject {

	String key;

    Cacheable value;

	CachedObject next;

	/**
	 * Rejects a null key or value with InvalidParameterException; a new entry starts unlinked.
	 */
	public CachedObject(String key, Cacheable obj) {
		if (key == null || obj == null)
			throw new InvalidParameterException(
					"key and obj values cannot be null for CachedObject");
		this.key = key;
        this.value = obj;
		this.next = null;
	}

}
