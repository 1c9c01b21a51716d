/*
 * A menu action labelled from the vocab.menu.action.name key. When triggered, it passes its
 * booklet and false to AboutVocabBuilderDialogProvider.a.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.vocabbuilder.booklet.view.AboutVocabBuilderDialogProvider;
import com.amazon.kindle.control.DCBooklet;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

public class AboutVocabBuilderAction extends AbstractAction {

    private final DCBooklet booklet;
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources";

    public AboutVocabBuilderAction(DCBooklet booklet) {
        // ResourceBundle.getBundle and getString throw MissingResourceException when the bundle or
        // key is absent, so construction fails rather than producing an unlabelled action.
        super(ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME).getString("vocab.menu.action.name"));

        this.booklet = booklet;

        putValue("lab126TestID", "VocabBuilderMenuAction");
        putValue(ACTION_COMMAND_KEY, "vocabBuilderInfo");
        putValue("alignment", "right");

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        AboutVocabBuilderDialogProvider.a(booklet, false);
    }

}
