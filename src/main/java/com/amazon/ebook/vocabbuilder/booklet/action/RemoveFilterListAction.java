/*
 * Swing action that asks the home controller to clear its filter, and does nothing when the
 * controller's home state reports no active filter.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class RemoveFilterListAction
	extends AbstractAction
{
	public RemoveFilterListAction(final VocabularyHomeController c)
	{
		controller = c;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (controller.getHomeState()
					  .isFilterActive())
			controller.clearFilter();
	}

	private VocabularyHomeController controller;
}
