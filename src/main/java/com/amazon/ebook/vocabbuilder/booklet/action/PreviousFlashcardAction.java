/*
 * Moves the flashcards model cursor back by one, never below zero.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.model.FlashcardsModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class PreviousFlashcardAction extends AbstractAction {

    private FlashcardsModel flashcardsModel;
	private static final Log LOG = Log.vd("PreviousFlashcardAction");

    public PreviousFlashcardAction(FlashcardsModel flashcardsModel) {
		this.flashcardsModel = flashcardsModel;
	}

	/*
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// At cursor 0 the action neither moves nor logs; from cursor 3 it moves to 2.
		if(flashcardsModel.getCursor() > 0) {
			flashcardsModel.setCursor(flashcardsModel.getCursor() - 1);
			LOG.info("Previous flashcard");
		}
	}

}
