/*
 * Defines the kinds of journal entry as named constants on AbstractEnum, and hands listing them
 * all and looking one up by name to its static helpers, keyed on this class.
 */
package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.util.lang.AbstractEnum;

public class JournalType extends AbstractEnum {
	protected JournalType(String name) {
		super(name);
	}

	public static JournalType[] values()
	{
	  // Passes an array sized from count(JournalType.class) for the helper to fill.
	  return (JournalType[])
	    values0(JournalType.class, new JournalType[count(JournalType.class)]);
	}

	public static JournalType valueOf(String name)
	{
	  return (JournalType)valueOf0(JournalType.class, name); 
	} 
	
	public static final JournalType BOOKMARK = new JournalType("bookmark");
	public static final JournalType NOTE = new JournalType("note");
	public static final JournalType HIGHLIGHT = new JournalType("highlight");
	public static final JournalType CLIPPING = new JournalType("clipping");
	public static final JournalType LAST_READ = new JournalType("last_read");
	/**
	 * An alias, not a new constant: it is the same object as LAST_READ, so the two are equal under
	 * ==.
	 */
	public static final JournalType LAST_PAGE_READ = LAST_READ;
	public static final JournalType BOOK = new JournalType("book");
	public static final JournalType POPULAR_HIGHLIGHT = new JournalType("popular_highlight");
	public static final JournalType HANDWRITING = new JournalType("handwriting");
}
