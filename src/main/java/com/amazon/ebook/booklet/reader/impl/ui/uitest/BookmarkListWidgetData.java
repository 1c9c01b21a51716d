/*
 * Bookmark list item widget data with accessibility for a list entry. The button item reads its
 * primary and secondary text joined by a localized pause and offers a tap action that moves focus
 * to ScrubberPreview.Preview_Pane. setAccessibilityAttributes points aria-flowto at the same pane
 * and builds a label from the existing aria-label plus selected and navigation hints.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class BookmarkListWidgetData extends BookmarkWidgetData {

	/**
	 * One shared static map in which the action name tap maps to the action id and the focus
	 * target.
	 */
	public static final Map TAP_ACTIONS = new HashMap();
	static {
		Map map = new HashMap();
		map.put("actionId", "tap");
		map.put(
				"focusTo",
				new StringBuffer("ScrubberPreview")
						.append('.')
						.append("Preview_Pane")
						.toString());

		TAP_ACTIONS.put("tap", map);
	}

	public BookmarkListWidgetData(String widgetName, String label,
			String bookmarkLocationText, String timestampInfoText) {
		super(widgetName, label, bookmarkLocationText, timestampInfoText);
	}

	@Override
	protected void addButtonItem() {
		ResourceBundle resources = ResourceBundle
				.getBundle(BUNDLE_NAME);

		setAccessibilityData(Boolean.TRUE, "button", MessageFormat
						.format(resources
								.getString("bookmark.dialog.item.label.accessibility"),
								new Object[] { new StringBuffer(primaryText)
										.append(resources
												.getString("bookmark.dialog.pause.accessibility"))
										.append(secondaryText).toString() }),
						TAP_ACTIONS);
	}

	public void setAccessibilityAttributes() {
		ResourceBundle resources = ResourceBundle
				.getBundle(BUNDLE_NAME);
		String pause = resources.getString("bookmark.dialog.pause.accessibility");
		putAccessAttribute(
				"aria-flowto",
				new StringBuffer("ScrubberPreview")
						.append('.')
						.append("Preview_Pane")
						.toString());
		// The earlier aria-label, treated as empty when missing, starts the new label text,
		// followed by pause, selected hint, pause and navigation hint.
		String prevAriaLabel = (String) getAccessAttribute("aria-label");
		if (StringUtil.isEmpty(prevAriaLabel)) {
			prevAriaLabel = "";
		}
		setAccessibilityData(Boolean.TRUE, "label",
				new StringBuffer(prevAriaLabel).append(pause)
						.append(resources.getString("bookmark.dialog.item.selected.accessibility")).append(pause)
						.append(resources.getString("bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility"))
						.toString(), null);
	}

}
