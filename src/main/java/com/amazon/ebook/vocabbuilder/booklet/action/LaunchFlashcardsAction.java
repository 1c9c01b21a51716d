/*
 * Passes the vocabulary model and home controller state to the FlashcardsController for the
 * booklet, then records a RdrVocabFlashcardsLaunch metric.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.controller.FlashcardsController;
import com.amazon.ebook.vocabbuilder.booklet.controller.HomeControllerState;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyModel;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class LaunchFlashcardsAction extends AbstractAction{

    private final DCBooklet booklet;
    private final VocabularyModel model;
    private final HomeControllerState state;
    private static final Log LOG = Log.vd("LaunchFlashcardsAction");
    
    /**
     * The name becomes the action's label. Booklet, model and state are held for every later
     * invocation.
     */
    public LaunchFlashcardsAction(String name, DCBooklet booklet, VocabularyModel model, HomeControllerState state) {
        super(name);
        this.booklet = booklet;
        this.model = model;
        this.state = state;
        putValue("lab126TestID", ("LaunchFlashcardsAction"));
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        LOG.info("Launching flashcards");
        FlashcardsController.getInstance(booklet).a(model, false, state);
        // The metric is recorded only when Framework provides a ReaderSDK, and only after the
        // controller call has returned. A missing SDK skips it without logging.
        ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
        if(readerSDK != null){
            DeviceMetricsCapture.a(readerSDK, "RdrVocab", "RdrVocabFlashcardsLaunch", 1, false);
        }
    }

}
