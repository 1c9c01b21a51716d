/*
 * Answers LIPC property requests for the vocabulary builder. Each value set through setProperty is
 * recorded in lastRequest, and getStringProperty reports that value for any property name. Only
 * vocabBuilderInfo is acted on, by showing the about dialog; any other value is logged as an
 * error.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.view.AboutVocabBuilderDialogProvider;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;

import javax.swing.SwingUtilities;

/**
 * VocabBuilderActionsLipc implements a LIPC bridge to listen for lipc commands from K++ framework.
 */
public
class VocabBuilderActionsLipc extends LipcPropertyAdapter {
	private static final Log LOG = Log.vd(VocabBuilderActionsLipc.class.getSimpleName());
	/**
	 * Static, so every instance shares it; it reads none until the first request arrives.
	 */
	private static String lastRequest = "none";
	private final DCBooklet booklet;

	public VocabBuilderActionsLipc(final DCBooklet booklet)
	{
		this.booklet = booklet;
	}

	@Override
	public String getStringProperty(final String lipcProperty)
	{
			return "Last request = " + lastRequest;
	}

	@Override
	public void setProperty(final String lipcProperty, final String lipcValue)
	{
		if ( Log.bhD()) LOG.debug("READERACTION - VocabBuilder invokeAction property received = " + lipcValue);
		lastRequest = lipcValue;

		switch (lipcValue)
		{
			case "vocabBuilderInfo":
				// Queued with invokeLater so the dialog is built on the Swing event dispatch
				// thread, not on the thread delivering the property.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						AboutVocabBuilderDialogProvider.show(booklet, false);
					}
				});
				break;
			default:
				lastRequest = "Last request invalid = " + lipcValue;
				LOG.error("READERACTION - K++ To Vocab Builder Booklet Lipc Bridge: setProperty() invalid action specified = " + lipcValue);
				break;
		}
	}
}
