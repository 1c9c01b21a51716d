package com.amazon.ebook.booklet.reader.plugin.ea;

/**
 * Listener that is called after the EndActions dialog is closed.
 */
public interface EndActionsCloseListener {

    /**
     * EndActionsPluginController implements this by closing and clearing
     * BookGridWidget.activeDialog.
     */
    public void onEndActionsClosed();
}
