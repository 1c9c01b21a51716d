package com.amazon.ebook.vocabbuilder.booklet.behavior;

import com.amazon.ebook.vocabbuilder.booklet.controller.FlashcardsController;
import com.amazon.ebook.vocabbuilder.booklet.model.FlashcardsModel;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.kindle.control.behavior.ViewBehavior;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.behavior.event.CursorChangedEvent;
import com.amazon.kindle.control.behavior.event.DataChangedEvent;

/**
 * Behavior to determine if the selected word is mastered.
 */
public class EnableMasterFlashCardAction
	extends ViewBehavior
{
	public EnableMasterFlashCardAction(FlashcardsController flashcardsController)
	{
		super(flashcardsController);
	}

	/**
	 * Runs on data or cursor changes to refresh the mastered state of the card under the cursor.
	 */
	@Override
	public void a(BehaviorEvent e, Object context)
	{
		FlashcardsController controller = (FlashcardsController) bcI();
		FlashcardsModel model = controller.getModel();
		// get the currently displayed wordId
		VocabularyWord word = (VocabularyWord) model.getElementAt(model.getCursor());
		// The card shows as mastered when the word under the cursor is in the MASTERED category.
		boolean mastered = word.getCategory() == com.amazon.ebook.vocabbuilder.service.types.Category.MASTERED;
		controller.setMastered(mastered);
	}

	@Override
	protected BehaviorEvent[] bky()
	{
		// Built lazily once; both data and cursor changes trigger a re-check.
		if (events == null) {
			events = new BehaviorEvent[] {
				DataChangedEvent.bEd(),
				CursorChangedEvent.bEc() };
		}
		return events;
	}

	private BehaviorEvent[] events;

}
