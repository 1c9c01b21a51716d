package com.amazon.ebook.booklet.reader.plugin.sa.plugin;

import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListenerV2;

/**
 * Background Listener which listens for when the Start Actions Sidecar has been downloaded and notified by the sidecar download service.
 * 
 */
public class StartActionsSidecarDownloadListener implements AcxSidecarDownloadedListenerV2 {

    /** static context */
    private static final Log LOG = Log.getLogger("StartActionsSidecarDownloadListener");

    /** stores reference to parent controller to make the calls */
    private final StartActionsPluginController pluginController;
 
    /**
     * Constructor for the sidecar download listener
     * @param controller - the parent plugin controller
     */
    public StartActionsSidecarDownloadListener(StartActionsPluginController controller) {
        super();
        this.pluginController = controller;
    }

    /**
     * Called when a sidecar is downloaded.
     * @param sidecarName       the sidecar content name
     * @param sidecarType       the sidecar type
     * @param sidecarPath       full path to sidecar
     * @param sidecarDownloadEvent the download event
     */
    @Override
    public void onSidecarAvailable(String sidecarName, String sidecarType, String sidecarPath,
            SidecarDownloadCompleteHandler.SidecarDownloadEvent sidecarDownloadEvent) {
        if (Log.isDebugEnabled()) {
            LOG.debug("onSidecarAvailable");
        }
        // Every other sidecar is ignored, apart from the debug log above.
        if (isTargetSidecar(sidecarName, sidecarType)) {
            LOG.info("Received sidecar via ACX sidecar download event.");
            // The path is passed along with the event's CDE type, key and content version. The
            // event must be non-null whenever the sidecar matches.
            pluginController.onSidecarDownloaded(sidecarPath, sidecarDownloadEvent
                    .getCdeType(), sidecarDownloadEvent.getCdeKey(), sidecarDownloadEvent.getContentVersion());
        }
    }

    boolean isTargetSidecar(String sidecarName, String sidecarType) {
        // Only the name "StartActions" with the type "data" matches. Calling equals on the
        // constants means null names or types simply do not match instead of throwing.
        return "StartActions".equals(sidecarName)
                && "data".equals(sidecarType);
    }

}
