/*
 * Removes the cell's current word from its list model, refreshes the model and then closes the
 * dictionary card if it is showing.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyHomeModel;
import com.amazon.ebook.vocabbuilder.booklet.view.DictionaryCardView;
import com.amazon.ebook.vocabbuilder.booklet.view.VocabularyCell;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

public class DeleteWordAction extends AbstractAction{

    private VocabularyCell cell;
    private DictionaryCardView cardView;
    private static final Log LOG = Log.vd("DeleteWordAction");

    public DeleteWordAction(VocabularyCell cell, DictionaryCardView cardView) {
        // The label comes from the VocabularyDialogResources bundle, not the VocabularyResources
        // bundle the other actions use.
        super(ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyDialogResources").getString("delete.action.name"));
        this.cell = cell;
        this.cardView = cardView;

        putValue("lab126TestID", "Delete_Word_Action");
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The cell's list model must be a VocabularyHomeModel; any other type throws
        // ClassCastException here.
        VocabularyHomeModel model = (VocabularyHomeModel)cell.getListModel();
        model.removeWord(cell.getCurrentWord());
        // Contents are updated right after the removal and before the card closes.
        model.updateContents();
        
        cardView.closeIfShowing();
        
        LOG.info("Deleting word");
    }

}
