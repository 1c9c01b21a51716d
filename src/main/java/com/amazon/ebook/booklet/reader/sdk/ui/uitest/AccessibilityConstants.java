/*
 * String constants used as keys and values in widget accessibility data;
 * ReaderUIWidgetData.configureViewMetadata uses VIEW_METADATA as the aria role and
 * IS_CONTINUOUS_READING_SUPPORTED and VIEW_DESCRIPTION as access-data keys, so renaming a value
 * changes what UI tests read.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.uitest;

/**
 * Provides all the values for the accessibility data map keys
 *
 */
public interface AccessibilityConstants {

	public final static String UNDEFINED = "Undefined";
	public final static String WORD = "ebook-word";
	public final static String LINK = "ebook-link";
	public final static String IMAGE_CLASS = "ebook-image";
	public final static String IMAGE = "image";
	public final static String TAB = "tab";
	public final static String ARIA_EXPANDED = "aria-expanded";
	public final static String VIEW_METADATA = "view-metadata";       
	public final static String IS_CONTINUOUS_READING_SUPPORTED = "is-continuous-reading-supported";
	public final static String TREE_ITEM = "treeitem";
	public final static String VIEW_DESCRIPTION = "view-description";
	public final static String VIEW_TYPE = "viewType";
	public final static String PAGINATED = "paginated";
	public final static String DEFAULT_CONTAINER = "defaultContainer";
	/**
	 * The two page-availability keys use capitals and underscores, unlike most keys here, so they
	 * must be matched exactly as written.
	 */
	public final static String IS_PREVIOUS_PAGE_AVAILABLE = "Is_Previous_Page_Available";
	public final static String IS_NEXT_PAGE_AVAILABLE = "Is_Next_Page_Available";
	public final static String HELP_TEXT_ID = "helpTextId";
	public final static String READER_HELP_TEXT_ID = "readerHelpTextId";
	public final static String FOCUS_TO = "focusTo";
	public final static String DEFAULT_FOCUS = "default-focus";

}
