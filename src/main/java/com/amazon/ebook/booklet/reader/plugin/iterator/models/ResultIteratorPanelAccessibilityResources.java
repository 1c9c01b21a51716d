/*
 * Loads four accessibility strings for the result iterator panel from a resource bundle when
 * constructed and serves them through getters. Every public constructor ends in the private one.
 * Those constructors differ only in which key supplies the panel name. The previous and next
 * labels reuse the west and east button names.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.models;

import java.util.ResourceBundle;

public class ResultIteratorPanelAccessibilityResources {

	public static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.iterator.resources.IteratorPanelAccessibilityResources";
	public static final String PANEL_NAME_KEY = "aria.panel.name";
	public static final String PROGRESS_LABEL_KEY = "aria.progress.label.text";
	public static final String EAST_BUTTON_NAME_KEY = "result.east.button.name";
	public static final String WEST_BUTTON_NAME_KEY = "result.west.button.name";

	private final String panelName;
	private final String progressLabelText;
	private final String eastButtonName;
	private final String westButtonName;
	
	public ResultIteratorPanelAccessibilityResources()
	{
		// Looks up the bundle for the default locale, and a missing bundle throws
		// MissingResourceException.
		this(ResourceBundle.getBundle(BUNDLE_NAME));
	}

	/** The panel name is read under the owner's key (see IteratorResourcesConfig). */
	public ResultIteratorPanelAccessibilityResources(com.amazon.ebook.booklet.reader.plugin.iterator.resources.IteratorResourcesConfig config) {
		this(ResourceBundle.getBundle(BUNDLE_NAME), config.ahR());
	}

	public ResultIteratorPanelAccessibilityResources(ResourceBundle resource) {
		// Reads the panel name under the standard key, unlike the config constructor.
		this(resource, PANEL_NAME_KEY);
	}

	/**
	 * All four keys are read eagerly, so a missing key throws MissingResourceException here
	 * instead of failing later in a getter.
	 */
	private ResultIteratorPanelAccessibilityResources(ResourceBundle resource, String panelNameKey) {
		progressLabelText = resource.getString(PROGRESS_LABEL_KEY);
		panelName = resource.getString(panelNameKey);
		eastButtonName = resource.getString(EAST_BUTTON_NAME_KEY);
		westButtonName = resource.getString(WEST_BUTTON_NAME_KEY);
	}


	public String getEastButtonName()
	{
		return this.eastButtonName;
	}

	public String getWestButtonName()
	{
		return this.westButtonName;
	}

	/** Previous result is the west button, next the east one. */
	public String getPreviousResultLabel() {
		return getWestButtonName();
	}

	public String getNextResultLabel() {
		return getEastButtonName();
	}

	public String getPanelName() {
		return panelName;
	}

	public String getProgressLabelText() {
		return progressLabelText;
	}

}
