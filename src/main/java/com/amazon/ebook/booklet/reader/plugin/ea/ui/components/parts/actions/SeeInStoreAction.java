/*
 * Opens the store detail page for one content id when the action fires. A metric is emitted first,
 * and any exception it throws is logged and swallowed, so the store page still opens. The context,
 * ref tag and content id are fixed at construction, and each instance builds its own metrics
 * emitter for its content id.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.actions;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.ReadNowMetricsEmitter;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.RefTag;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.StoreUtil;
import com.amazon.ebook.util.log.Log;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Given the contentId launch store detail page.
 */
public class SeeInStoreAction extends AbstractAction {
    private static Log LOG = Log.getLogger("SeeInStoreAction");

    private final Context context;
    private final RefTag refTag;
    private final String contentId;
    private ReadNowMetricsEmitter metricsEmitter;


    public SeeInStoreAction(final Context context, final String contentId, final String aErrorMessage,
             final RefTag refTag) {
        this.context = context;
        this.refTag = refTag;
        this.contentId = contentId;
        metricsEmitter = new ReadNowMetricsEmitter(contentId);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        try {
            final ReadNowMetricsEmitter.ReadNowFMSchemaConfig schemaConfig = metricsEmitter.newSchemaConfig();
            schemaConfig.setActionName("SeeInStore");
            schemaConfig.setEventName("SeeInStoreAction");
            metricsEmitter.emit(schemaConfig);
        } catch (Exception e2) {
            LOG.error("An error occurred in emitting the metric:", e2);
        }
        // Always passes the same source label, no matter which widget created this action.
        StoreUtil.openStoreDetail(this.context, this.contentId, this.refTag, "AnyActionsBookGridWidget");
    }
}
