/*
 * Static argument checks that throw IllegalArgumentException when an input is null, empty or a
 * condition is true. Each check comes as a pair: a no-message method that supplies a fixed default
 * text, and a message method that holds the actual test. The short-named methods at the end are
 * aliases that forward to these pairs.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.text.StringUtil;

import java.util.Collection;

/**
 * Static argument checks. Every failure, null included, throws IllegalArgumentException.
 */
public class Validate {

	/**
	 * Not instantiable; all members are static.
	 */
	private Validate() { }
	
	public static void requireNonNull(Object object) throws IllegalArgumentException
	{
		requireNonNullMessage(object, "object cannot be null.");
	}

	public static void requireNonNullMessage(Object object, String message) throws IllegalArgumentException
	{
		// Only a null reference fails here; an empty string or collection passes this check.
		if (object == null)
			throw new IllegalArgumentException(message);
	}

	public static void requireNonEmpty(String s) throws IllegalArgumentException
	{
		requireNonEmptyMessage(s, "string cannot be null or empty");
	}

	public static void requireNonEmptyMessage(String s, String message) {
		// Null and empty strings are both rejected with the same message.
		if (StringUtil.isNullOrEmpty(s))
			throw new IllegalArgumentException(message);
	}

	/**
	 * A collection holding only null elements is not empty, so it passes.
	 */
	public static void requireNonEmptyCollection(Collection<?> c)
	{
		requireNonEmptyCollectionMessage(c, "collection cannot be null or empty");
	}

	public static void requireNonEmptyCollectionMessage(Collection<?> c, String message)
	{
		// A null collection fails the same way as an empty one.
		if (c == null || c.isEmpty())
			throw new IllegalArgumentException(message);
	}
	
	/**
	 * The caller states the forbidden case, so requireFalse(x < 0) throws for x = -1 and passes
	 * for 0.
	 */
	public static void requireFalse(boolean condition) {
		requireFalseMessage(condition, "condition was true");
	}

	public static void requireFalseMessage(boolean condition, String message) {
		if (condition)
			throw new IllegalArgumentException(message);
	}

	/**
	 * None of these aliases adds a check of its own. Each forwards to a method above, so a change
	 * to a default message there also reaches the alias.
	 */
	public static void notNull(Object object) { requireNonNull(object); }
	public static void notNull(Object object, String message) { requireNonNullMessage(object, message); }
	public static void checkNotNull(Object object) { requireNonNull(object); }
	public static void checkNotNull(Object object, String message) { requireNonNullMessage(object, message); }
	public static void a(Object object, String message) { requireNonNullMessage(object, message); }
	public static void notEmpty(String s) { requireNonEmpty(s); }
	public static void notEmpty(String s, String message) { requireNonEmptyMessage(s, message); }
	public static void of(String s) { requireNonEmpty(s); }
	public static void validateList(Collection<?> c) { requireNonEmptyCollection(c); }
	public static void isFalse(boolean condition) { requireFalse(condition); }
	public static void isFalse(boolean condition, String message) { requireFalseMessage(condition, message); }
	/**
	 * failIf has the same sense as isFalse and throws when the condition is true.
	 */
	public static void failIf(boolean condition, String message) { requireFalseMessage(condition, message); }

}
