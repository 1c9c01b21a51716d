/*
 * Forwards each action event unchanged to the controller's j method, and sets no label or other
 * action properties.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class PreviousVocabularyPageAction extends AbstractAction {

    /**
     * This field is package-private and set only by the constructor.
     */
    VocabularyHomeController controller;

    public PreviousVocabularyPageAction(VocabularyHomeController controller) {
        this.controller = controller;
    }

    /*
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        controller.j(e);
    }

}
