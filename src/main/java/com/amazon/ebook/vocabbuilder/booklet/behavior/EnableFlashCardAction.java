/*
 * Behavior tied to a VocabularyListController that calls its enableFlashCards whenever a
 * DataChangedEvent fires.
 */
package com.amazon.ebook.vocabbuilder.booklet.behavior;

import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyListController;
import com.amazon.kindle.control.behavior.ViewBehavior;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.behavior.event.DataChangedEvent;

public class EnableFlashCardAction
	extends ViewBehavior
{
	public EnableFlashCardAction(final VocabularyListController controller)
	{
		super(controller);
	}

	// called when one of the events returned by bky() fires
	@Override
	public void a(BehaviorEvent e, Object context)
	{
		// Assumes bcI() yields a VocabularyListController; any other type throws
		// ClassCastException.
		VocabularyListController controller = (VocabularyListController) bcI();
		controller.enableFlashCards();
	}

	// events this behavior reacts to
	@Override
	protected BehaviorEvent[] bky()
	{
		// The array is built on the first call, and later calls return that same array.
		if (events == null) {
			events = new BehaviorEvent[] {
				DataChangedEvent.bEd() };
		}
		return events;
	}

	private BehaviorEvent[] events;

}
