/*
 * Moves the word at the model's cursor, so the word moved depends on the flashcard shown when the
 * action fires. No view refresh follows.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyModel;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;

public class FlashCardsMoveWordAction extends MoveWordAbstractAction{
    

    public FlashCardsMoveWordAction(String name, VocabularyModel m) {
        super(name, m);
    }

    @Override
    protected VocabularyWord getWord() {
        return (VocabularyWord)model.getElementAt(model.getCursor());
    }

    @Override
    protected void refreshView() {
        //Do nothing
    }
}
