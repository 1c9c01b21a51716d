/*
 * Defines the three tab states that gate GotoDialogMetricsPublisher's notes-tab events, as named
 * AbstractEnum instances.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.util.lang.AbstractEnum;

public class GotoTabPublisherState extends AbstractEnum {

	protected GotoTabPublisherState(String type) {
		super(type);
		}

	public static final GotoTabPublisherState noTab = new GotoTabPublisherState("NO_TAB");
	public static final GotoTabPublisherState contentsTab= new GotoTabPublisherState("CONTENTS_TAB");
	public static final GotoTabPublisherState notesTab= new GotoTabPublisherState("NOTES_TAB");

	/**
	 * These aliases refer to the same instances, so an == check matches either name.
	 */
	public static final GotoTabPublisherState CLOSED = noTab;
	public static final GotoTabPublisherState GOTO_TAB = contentsTab;
	public static final GotoTabPublisherState ANNOTATION_TAB = notesTab;
}
