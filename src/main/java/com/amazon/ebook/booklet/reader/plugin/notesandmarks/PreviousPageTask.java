/*
 * Timer task run during a selection: it marks the controller's selection as started and crossing
 * pages, records a metrics event and turns the content panel to the previous page.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.RTimer;
import com.amazon.ebook.booklet.reader.utils.metrics.PerfMetricsCollector;

class PreviousPageTask extends RTimer.Task
{
    final SelectionController controller;

    PreviousPageTask(SelectionController controller, RTimer timer)
    {
        timer.super();
        this.controller = controller;
    }

    @Override
    public void run()
    {
        PerfMetricsCollector.getInstance().recordEvent(3);

        SelectionController.LOG.debug("Previous page during selection");
        controller.crossPageSelection = controller.selectionStarted = true;

        // The cast requires the UI's content panel to be a ContentPanel; anything else throws
        // ClassCastException.
        ContentPanel contentPanel = (ContentPanel)controller.readerSdk.getUI().getContentPanel();
        contentPanel.doPreviousPage();
    }
}
