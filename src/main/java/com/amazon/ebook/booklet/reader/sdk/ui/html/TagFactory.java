/*
 * Maps tag names to factory objects so a parser can build Tag objects by name. The static block
 * registers each built-in factory once under its getTagName value; create looks up the name and
 * calls parse, which by default hands off to createTag.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.util.HashMap;

import org.kxml2.io.KXmlParser;

public abstract class TagFactory {

	private static HashMap registry = new HashMap();

	static {
		(new HtmlTagFactory()).register();
		(new BodyTagFactory()).register();
		(new FontTagFactory()).register();
		(new BoldTagFactory()).register();
		(new ItalicsTagFactory()).register();
		(new Header1TagFactory()).register();
		(new Header2TagFactory()).register();
		(new Header3TagFactory()).register();
		(new Header4TagFactory()).register();
		(new Header5TagFactory()).register();
		(new Header6TagFactory()).register();
		(new BrTagFactory()).register();
		(new PTagFactory()).register();
		(new HeadTagFactory()).register();
		(new TitleTagFactory()).register();
		(new SnippetTagFactory()).register();
		(new TextSnippetTagFactory()).register();
		(new BoundedSnippetTagFactory()).register();
	}

	protected void register() {
		// A later factory with the same name replaces the earlier one.
		registry.put(getTagName(), this);
	}

	protected Tag parse(KXmlParser xp, ReaderSDK sdk) {
		return createTag(xp, sdk);
	}

	/** Builds the tag from the parser positioned on its start; factories override this or parse. */
	public Tag createTag(KXmlParser xp, ReaderSDK sdk) {
		return null;
	}

	protected abstract String getTagName();

	protected boolean parseAttribute(Tag tag, String attrName, String attrValue) {
		// Only "id" is handled here; false means the name was not recognised.
		if (attrName.equals("id")) {
			tag.setId(attrValue);
			return true;
		} else {
			return false;
		}
	}

	protected boolean handleAttribute(Tag tag, String attrName, String attrValue) {
		return parseAttribute(tag, attrName, attrValue);
	}

	protected boolean setSystemAttribute(Tag tag, String attrName, String attrValue) {
		return parseAttribute(tag, attrName, attrValue);
	}

	public static Tag create(String name, KXmlParser xp, ReaderSDK sdk) {
		TagFactory fctry = (TagFactory) registry.get(name);

		if (fctry != null) {
			return fctry.parse(xp, sdk);
		} else {
			// Unregistered names give null rather than an exception.
			return null;
		}
	}
}
