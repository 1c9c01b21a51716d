/*
 * Handles a click on the buy button by recording a button-click metric and then opening the store
 * purchase flow for the stored price info, with the context, ref tag and a fixed source name.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.actions;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.ReadNowMetricsEmitter;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.RefTag;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.StoreUtil;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.util.log.Log;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * BuyAction for the buy button
 */
@SuppressWarnings("serial")
public class BuyAction extends AbstractAction {

    /**
     * Used only to log failures while emitting the click metric.
     */
    private static final Log LOG = Log.getLogger("BuyAction");

    /**
     * price info of the content to buy
     * */
    private final ContentPriceInfo priceInfo;

    /**
     * context used to open the store
     * */
    private final Context context;

    /**
     * refTag passed on to the store
     * */
    private final RefTag refTag;

    /**
     * to emit metrics
     */
    private final ReadNowMetricsEmitter metricsEmitter;

    /**
     * All four values are stored as given and are read only when the button is clicked.
     */
    public BuyAction(ContentPriceInfo priceInfo, Context context,
                     RefTag refTag, ReadNowMetricsEmitter metricsEmitter) {
        this.context = context;
        this.refTag = refTag;
        this.priceInfo = priceInfo;
        this.metricsEmitter = metricsEmitter;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Metric failures are caught and logged, so a failing emitter never stops the store from
        // opening below.
        try
        {
            final ReadNowMetricsEmitter.ReadNowFMSchemaConfig config = metricsEmitter.createSchemaConfig();
            config.setButtonName("Buy");
            config.setEventName("ButtonClicked");
            metricsEmitter.emit(config);
        }
        catch (Exception e2)
        {
            LOG.error("An exception occurred in emitting metric:", e2);
        }

        // open the store for the purchase
        StoreUtil.openStorePurchase(context, priceInfo, refTag, "AnyActionsBookGridWidget");
    }
}
