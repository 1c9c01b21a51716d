/*
 * Base class for actions that move a word between two categories. Subclasses supply the word and a
 * refresh step. actionPerformed moves the word in the model, records RdrVocabWordMaster when the
 * target is Category.ggo, updates contents, calls refreshView and logs the target's name.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyModel;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class MoveWordAbstractAction extends AbstractAction {

    /**
     * This is protected so subclasses can read the cursor and elements from it.
     */
    protected VocabularyModel model;
    private static final Log LOG = Log.vd("MoveWordAbstractAction");
    private static final LogMessage MOVE_WORD_MESSAGE = new LogMessage("Moving word in Vocab builder", new String[] {"category"});

    public MoveWordAbstractAction(String name, VocabularyModel m) {
        super(name);
        model = m;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // getWord runs here and again inside getTargetCategory, so a subclass that reads the word
        // from a cursor is asked twice.
        VocabularyWord word = getWord();
        Category targetCat = getTargetCategory();
        model.a(word, targetCat);
        if(targetCat == Category.ggo){
            ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
            if(readerSDK != null){
                DeviceMetricsCapture.a(readerSDK, "RdrVocab", "RdrVocabWordMaster", 1, false);
            }
        }
        
        model.updateContents();
        
        refreshView();
        
        LOG.logDebug(MOVE_WORD_MESSAGE, new String[]{targetCat.name()}, null);
    }

    /**
     * ggn becomes ggo and ggo becomes ggn. Any other category, null included, logs an error and
     * returns null.
     */
    protected Category getTargetCategory() {
        VocabularyWord word = getWord();
        Category currentCat = word.getCategory();
        Category targetCat;
        if (currentCat == Category.ggn) {
            targetCat = Category.ggo;
        } else if (currentCat == Category.ggo) {
            targetCat = Category.ggn;
        } else {
            targetCat = null;
            LOG.error("Cannot find a valid category");
        }
        return targetCat;
    }

    protected abstract VocabularyWord getWord();
    
    // Called after the word has been moved and the model updated.
    protected abstract void refreshView();
}
