/*
 * Behavior that makes a FlashcardsController rebuild its progress and mastered-count headers
 * through updateProgress whenever the cursor moves or the list data changes.
 */
package com.amazon.ebook.vocabbuilder.booklet.behavior;

import com.amazon.ebook.vocabbuilder.booklet.controller.FlashcardsController;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.behavior.ViewBehavior;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.behavior.event.CursorChangedEvent;
import com.amazon.kindle.control.behavior.event.DataChangedEvent;

public class FlashCardsProgressTracker
	extends ViewBehavior
{
	/**
	 * Accepts any DisplayController, but a() casts bcI() to FlashcardsController, so any other
	 * type fails when an event fires.
	 */
	public FlashCardsProgressTracker(final DisplayController controller)
	{
		super(controller);
	}

	// called when one of the events returned by bky() fires
	@Override
	public void a(BehaviorEvent e, Object context)
	{
		FlashcardsController controller = (FlashcardsController) bcI();
		controller.updateProgress();
	}

	// events this behavior reacts to
	@Override
	protected BehaviorEvent[] bky()
	{
		// Built on the first call and reused afterwards.
		if (events == null) {
			events = new BehaviorEvent[] {
				CursorChangedEvent.bEc(),
				DataChangedEvent.bEd() };
		}
		return events;
	}

	private BehaviorEvent[] events;

}
