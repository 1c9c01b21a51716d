/*
 * Filters the home list to the book in which the cell's current word was first looked up, using
 * that lookup's title, ASIN and authors.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.booklet.view.VocabularyCell;
import com.amazon.ebook.vocabbuilder.service.types.BookInfo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class FilterListAction extends AbstractAction{

    private VocabularyCell cell;
    private VocabularyHomeController controller;

    /**
     * No name is passed to AbstractAction, so the action has no label of its own.
     */
    public FilterListAction(VocabularyHomeController controller, VocabularyCell cell) {
        this.cell = cell;
        this.controller = controller;
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // No new filter is applied while one is already active.
        if(controller.getModel().isFiltered()){
            return;
        }
        
        BookInfo info = cell.getCurrentWord().getFirstLookup().getBookInfo();
        controller.applyBookFilter(info.getTitle(), info.getASIN(), info.getAuthors());
    }

}
