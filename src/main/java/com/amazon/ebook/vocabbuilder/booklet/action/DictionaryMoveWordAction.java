/*
 * Moves the word captured at construction, not whatever is selected when it fires, and closes the
 * dictionary card view as its refresh step.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyModel;
import com.amazon.ebook.vocabbuilder.booklet.view.DictionaryCardView;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;

public class DictionaryMoveWordAction extends MoveWordAbstractAction{
    
    private VocabularyWord word;
    private DictionaryCardView cardView;
    
    public DictionaryMoveWordAction(String name, VocabularyWord w, VocabularyModel m, DictionaryCardView cv) {
        super(name, m);
        word = w;
        cardView = cv;
        
        putValue("lab126TestID", "Dictionary_Move_Word_Action");
    }
    
    @Override
    protected VocabularyWord getWord() {
        return word;
    }
    
    @Override
    protected void refreshView() {
        // This runs after the base action has moved the word and updated the model contents.
        cardView.closeIfShowing();
    }
}
