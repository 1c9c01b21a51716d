package com.amazon.ebook.booklet.reader.plugin.ea.ui;

import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.kindle.dem.impl.DeviceEngagementMetricsPublisher;

/**
 * An extension of {@link ReaderKDialog} whose close request is routed through the context's close action.
 */
public class EndActionsDialog extends ReaderKDialog {

    private static final String WINDOW_ID = "EndActions";
    
    private final Context controller;

    public EndActionsDialog(String appId, Context controller) {
        super(appId);
        this.controller = controller;
    }

    public String getWindowId() {
    	return WINDOW_ID;
    }
	
    @Override
    public void closeDialog() {
        // Closing is routed through the context so that layout pause, metrics and listener
        // notification all run. That path reaches closeAndPublish, and calling super.closeDialog
        // directly here would skip that cleanup.
        controller.createCloseAction(true).actionPerformed(null);
    }
    
    /**
     * Actually closes the dialog and publishes the engagement metrics.
     */
    public void closeAndPublish() {
        // This calls the superclass to bypass the override above; calling closeDialog() here would
        // loop back into the close action.
        super.closeDialog();
        DeviceEngagementMetricsPublisher.publish();
    }

}
