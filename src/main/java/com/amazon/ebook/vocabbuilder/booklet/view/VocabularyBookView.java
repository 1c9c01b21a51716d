package com.amazon.ebook.vocabbuilder.booklet.view;

import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyModel;
import com.amazon.ebook.vocabbuilder.booklet.uicomponents.VocabularyHomeGridConfig;

/**
 * Grid of the books that have vocabulary lookups, laid out columns by rows.
 */
public class VocabularyBookView extends VocabularyHomeView {

    public VocabularyBookView(VocabularyHomeController parent, VocabularyModel model, int columns, int rows) {
        // The grid config gets the same columns and rows as the view, so the two always agree.
        super(parent, model, columns, rows, new VocabularyHomeGridConfig(parent, columns, rows), null);
    }
}
