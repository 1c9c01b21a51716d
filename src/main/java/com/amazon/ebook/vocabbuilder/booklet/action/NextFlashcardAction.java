/*
 * Advances the flashcards model cursor by one and stops at the last card.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.model.FlashcardsModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class NextFlashcardAction extends AbstractAction {

    private FlashcardsModel flashcardsModel;
	private static final Log LOG = Log.vd("NextFlashcardAction");

    public NextFlashcardAction(FlashcardsModel flashcardsModel) {
		this.flashcardsModel = flashcardsModel;
	}

	/*
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// The cursor moves only while it is below size − 1. With 5 cards it stops at 4; with 0
		// cards the bound is −1, so nothing changes.
		if(flashcardsModel.getCursor() < flashcardsModel.getSize() - 1) {
			flashcardsModel.setCursor(flashcardsModel.getCursor() + 1);
			LOG.info("Next flashcard");
		}
	}

}
