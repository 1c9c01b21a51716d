/*
 * Reads the result iterator panel's four text strings from a resource bundle at construction and
 * hands them out through getters. Several getters are aliases: the go-back label and the
 * back-to-page text both return the page form, and back-to-location returns the location form.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.models;

import java.util.ResourceBundle;

public class ResultIteratorPanelLanguageResources {

	public static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.iterator.resources.SearchResultIteratorPanelLanguageResources";
	public static final String READ_HERE_KEY = "read.here";
	public static final String GOBACK_PAGE_KEY = "goback.page.text";
	public static final String GOBACK_LOCATION_KEY = "goback.location.text";
	public static final String RESULT_TEXT_KEY = "result.text";

	private final String gobackLocationText;
	private final String gobackPageText;
	private final String resultText;
	private final String readHereText;
	
	public ResultIteratorPanelLanguageResources()
	{
		// Uses the bundle for the default locale.
		this(ResourceBundle.getBundle(BUNDLE_NAME));
	}

	public ResultIteratorPanelLanguageResources(ResourceBundle resources)
	{
		// Each key is read once here. A missing key throws MissingResourceException and a
		// non-string value throws ClassCastException, so a bad bundle fails at construction.
		this.resultText = resources.getString(RESULT_TEXT_KEY);
		this.gobackLocationText = resources.getString(GOBACK_LOCATION_KEY);
		this.gobackPageText = resources.getString(GOBACK_PAGE_KEY);
		this.readHereText = resources.getString(READ_HERE_KEY);
	}

	public String getReadHereText()
	{
		return readHereText;
	}

	public String getGobackLocationText()
	{
		return gobackLocationText;
	}

	public String getGobackPageText()
	{
		return gobackPageText;
	}

	/** The go-back label text (the page form). */
	public String getGobackLabelText()
	{
		return getGobackPageText();
	}

	public String getBackToPageText()
	{
		return getGobackPageText();
	}

	public String getBackToLocationText()
	{
		return getGobackLocationText();
	}

	public String getResultText()
	{
		return resultText;
	}
}
