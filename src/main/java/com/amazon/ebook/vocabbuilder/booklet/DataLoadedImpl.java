/*
 * Acts as the callback the booklet passes to VocabularyBuilderService at start. When loading ends
 * it hides the progress indicator held under VOCABULARY_CLIENT_NAME. On success, if a
 * VocabularyHomeController is active, it reloads that controller's model on the Swing event
 * thread.
 */
package com.amazon.ebook.vocabbuilder.booklet;

import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.service.utils.DataLoadedCallBack;
import com.amazon.kindle.apps.util.ChromeUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.control.DCBooklet;

import javax.swing.SwingUtilities;

public class DataLoadedImpl implements DataLoadedCallBack {

    private DCBooklet booklet;

    public DataLoadedImpl(DCBooklet booklet) {
        this.booklet = booklet;
    }

    /**
     * The indicator is hidden whatever the outcome, and only v == true leads to a reload. Because
     * the method is synchronized, overlapping calls on one instance run one at a time.
     */
    @Override
    public synchronized void onDataLoaded(boolean v) {
        ChromeUtils.hideProgressIndicator(booklet.getBookletContext(), VocabBuilderBooklet.VOCABULARY_CLIENT_NAME);
        if (v){
            if (booklet.bCU() instanceof VocabularyHomeController) {
                // The model work is posted to the event dispatch thread instead of running on the
                // calling thread, and load runs before updateContents.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        VocabularyHomeController controller = (VocabularyHomeController) booklet.bCU();
                        controller.getModel().load();
                        controller.getModel().updateContents();
                    }
                });
            }
        }
    }

    @Override
    public void onSyncStarted() {
        // Paired with ChromeUtils.b in onDataLoaded, which releases the same client name.
        ChromeUtils.a(booklet.getBookletContext(), VocabBuilderBooklet.VOCABULARY_CLIENT_NAME);
    }

    @Override
    public Booklet getBooklet() {
        return booklet;
    }
}
