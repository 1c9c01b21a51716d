/*
 * Static argument checks that throw IllegalArgumentException, with a given or default message,
 * when an object is null, a string fails StringUtil.pU, a collection is null or empty, or a
 * condition is true; each message-less overload passes its default text to the overload that takes
 * a message.
 */
package com.amazon.ebook.ramp.utils;

import com.amazon.ebook.util.text.StringUtil;

import java.util.Collection;

/**
 * Utility class to check for various invalid inputs
 */
public class Validate {

	public static void notNull(Object object) throws IllegalArgumentException {
		notNull(object, "object cannot be null.");
	}
	
	public static void notNull(Object object, String message) throws IllegalArgumentException {
		if (object == null) {
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void a(Object object, String message) { notNull(object, message); }

	public static void notEmpty(String string) throws IllegalArgumentException {
		notEmpty(string, "string cannot be null or empty");
	}

	public static void notEmpty(String string, String message) {
		if (StringUtil.pU(string)) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void notEmpty(Collection collection) {
		notEmpty(collection, "collection cannot be null or empty");
	}

	public static void notEmpty(Collection collection, String message) {
		// The null test must come first: the short-circuit keeps isEmpty from being called on a
		// null collection.
		if ((collection == null) || (collection.isEmpty())) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void notTrue(boolean condition) {
		notTrue(condition, "condition was true");
	}
	
	/**
	 * Despite its name, this throws when condition is true, exactly as notTrue does.
	 */
	public static void isFalse(boolean condition, String message) { notTrue(condition, message); }

	public static void notTrue(boolean condition, String message) {
		if (condition) {
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * Private, so the class is used only through its static methods.
	 */
	private Validate() {

	}

}
