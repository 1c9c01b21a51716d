/*
 * Supplies the reader toolbar with periodical actions taken from a shared AbstractUI. It enables
 * the clip-article and toolbar actions each time the toolbar asks for them.
 */
package com.amazon.ebook.booklet.periodicals.common.ui;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ToolbarInserter;

/**
 * Allows insertion of periodical-related UI options to the reader toolbar.
 */
public class PeriodicalToolbarInserter implements ToolbarInserter {

    private final AbstractUI ui;

    public PeriodicalToolbarInserter(AbstractUI ui) {
        this.ui = ui;
    }

    @Override
    public ReaderAction[] getToolbarActions() {
        // These actions are enabled on every request, before the array is built.
        ui.getClipArticleAction().setEnabled(true);
        ui.setToolbarActionEnabled(true);
        return new ReaderAction[]{ui.getToolbarAction(), ui.createContentsAction()};
    }
}
