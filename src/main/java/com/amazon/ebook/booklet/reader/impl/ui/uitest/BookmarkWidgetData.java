/*
 * Describes a bookmark entry as UI test widget data. The constructor stores the primary and
 * secondary texts and puts the secondary text under Secondary_Text in the base class's custom
 * data. It then sets accessibility data with "button" and a description that joins the primary
 * text, a bookmark resource string and the secondary text.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;

import java.util.HashMap;
import java.util.ResourceBundle;

public class BookmarkWidgetData extends ReaderUIWidgetData {
	protected static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources";

	protected String primaryText;
	protected String secondaryText;
	/** The widget's custom entries (the table the base class reports). */
	private final HashMap customAttributes = customData;

	public BookmarkWidgetData(String widgetName, String label,
			String primaryText, String secondaryText) {

		super(widgetName, label);
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;

		// The order matters: addButtonItem is overridable and runs here before any subclass fields
		// are initialised.
		addSecondaryText();
		addButtonItem();
	}

	private void addSecondaryText() {
		customAttributes.put("Secondary_Text", secondaryText);
	}

	protected void addButtonItem() {
		ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
		// A null primaryText makes the StringBuffer constructor throw, while a null secondaryText
		// is appended as the text "null".
		setAccessibilityData(Boolean.TRUE,
				"button",
				new StringBuffer(primaryText)
						.append(resources
								.getString("bookmark.dialog.pause.accessibility"))
						.append(secondaryText).toString(),
				ReaderAccessibilityUtils.DEFAULT_ACTIONS);
	}


	protected void putAccessAttribute(String key, String value) {
		putAccessData(key, value);
	}

	protected Object getAccessAttribute(String key) {
		return getAccessData(key);
	}
}
