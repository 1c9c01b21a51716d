/*
 * Timer task, tied to one RTimer, that clears the controller's selectionStarted flag both when it
 * runs and when it is cancelled; running also logs a debug line.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.RTimer;

class FullSentenceTask extends RTimer.Task
{

    public FullSentenceTask(SelectionController selectionController, RTimer rtimer)
    {
        // RTimer.Task is an inner class, so the enclosing timer instance must be supplied here.
        rtimer.super();
        controller = selectionController;
    }

    @Override
    public void run()
    {
        SelectionController.LOG.debug("Found full sentence. Now going to trigger whole page selection");
        controller.selectionStarted = false;
    }

    @Override
    public void cancel()
    {
        super.cancel();
        controller.selectionStarted = false;
    }

    final SelectionController controller;
}
