/*
 * Connects the reader's history restore to the EndActions controller: the saved history map is
 * handed unchanged to restoreEndActions, and this class adds only debug logging.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.plugin;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.util.log.Log;

import java.util.Map;

public class EndActionsRestoreCommand implements HistoryAdapter.RestoreCommand {

    private static final Log LOG = Log.getLogger("EndActionsRestoreCommand");

    private final EndActionsPluginController controller;

    public EndActionsRestoreCommand(EndActionsPluginController controller) {
        this.controller = controller;
    }

    @SuppressWarnings("rawtypes") 
    @Override
    public void restore(Map historyState) {
        if (Log.isDebugEnabled()) {
            LOG.debug("restore");
        }
        // The map is passed on unread, so its contents and any null handling are entirely up to
        // the controller.
        controller.restoreEndActions(historyState);
    }
}
