/*
 * Builds a reader menu action that, when tapped, switches to another app showing the periodical's
 * back issues as a library grouping. The constructor decides up front whether the action is
 * usable. It disables itself when the item's PVC state is empty or the item is not a first party
 * periodical. Otherwise it looks up the matching PVC catalog entry through the CatalogService.
 * actionPerformed records a tap metric, then builds a query from that entry's UUID and fires a
 * SwitchAppAction. If no entry was found, it logs an error and goes no further.
 */
package com.amazon.ebook.booklet.periodicals.common.ui;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.fastmetrics.FastMetricsUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.swing.actions.SwitchAppAction;

import java.awt.event.ActionEvent;

/**
 * The action for viewing back issues of first party Periodical content.
 */
public class ViewBackIssuesAction extends ReaderAction {

    private static final Log LOG = Log.getLogger(ViewBackIssuesAction.class.getSimpleName());
    public static final String COLLECTION_KEY = "PVC_COLLECTION";
    public static final LogMessage LOG_MESSAGE =
            new LogMessage("viewBackIssues", new String[] { "cdeKey", "cdeType" });
    public static final String HOME_APP_ID = "com.torvolor.booklet.home";
    public static final String KPP_APP_ID = "com.torvolor.KPPMainApp";
    public static final String LIBRARY_QUERY_PREFIX = "view=KPP_LIBRARY&subview=grouping&uuid=";
    public static final String SWITCH_ACTION_NAME = "ViewBackIssues";

    private CatalogItem catalogItem;
    /**
     * Set only in the third constructor branch. It stays null when the item is null, the action
     * was disabled, or the service lookup failed, and actionPerformed then stops early.
     */
    private CatalogEntry pvcEntry;

    /**
     * Constructs a ViewBackIssuesAction that will be bound to the specified
     * CatalogItem.
     *
     * @param nm
     *            The action name
     * @param catalogItem
     *            The CatalogItem representing the periodical
     */
    public ViewBackIssuesAction(String nm, CatalogItem catalogItem) {
        super(nm);
        this.catalogItem = catalogItem;

        // The checks run in order: an empty PVC state wins over the first-party test, and only an
        // item passing both gets a catalog lookup. The state is boxed so that equals can compare
        // it with the constant by value.
        if (catalogItem != null
                && MetadataUtils.PVC_STATE_EMPTY.equals(new Integer(catalogItem
                        .getPVCState()))) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(LOG_MESSAGE,
                        new String[] { catalogItem.getCdeKey(),
                                catalogItem.getCDEType() },
                        "No back issues found. Disabling View Back Issues menu item");
            }
            LOG.info("No back issues found. Disabling View Back Issues menu item");
            this.setEnabled(false);
        } else if (catalogItem != null
                && !MetadataUtils.isFirstPartyPeriodical(catalogItem)) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(LOG_MESSAGE,
                        new String[] { catalogItem.getCdeKey(),
                                catalogItem.getCDEType() },
                        "Item is not a first party periodical. Disabling View Back Issues menu item");
            }
            LOG.info("Item is not a first party periodical. Disabling View Back Issues menu item");
            this.setEnabled(false);
        } else if (catalogItem != null) {
            CatalogService catalogService =
                    Framework
                            .getService(CatalogService.class);
            // Returning here also skips setting the test ID and action command below, while the
            // action stays enabled.
            if (catalogService == null) {
                LOG.error("Unable to build ViewBackIssuesAction because CatalogService is not available");
                return;
            }
            pvcEntry = PeriodicalsUtil.findPvcForPeriodical(catalogService, catalogItem);
        }
        putValue("lab126TestID", "View_Back_Issues_Action");
        putValue(ACTION_COMMAND_KEY, "viewBackIssues");
    }

    public int getType() {
        return 0;
    }

    public void setName(String nm) {
        putValue(NAME, nm);
    }

    public int getPriority() {
        return 8300;
    }

    public void actionPerformed(ActionEvent event) {
        // The metric is recorded before the null check, so a tap counts even when no switch
        // follows.
        FastMetricsUtils.recordMetric(
                "tapViewBackIssues",
                "Reader",
                "Tap",
                "null");

        SwitchAppAction switchAppAction = new SwitchAppAction(SWITCH_ACTION_NAME);

        if (pvcEntry == null) {
            LOG.error("Unable to invoke ViewBackIssues action because PVC entry is null");
            return;
        }
        switchAppAction.setDestinationApp(KPP_APP_ID);
        // The query is the fixed library prefix followed by the PVC entry's UUID string.
        switchAppAction.setQuery(LIBRARY_QUERY_PREFIX
                + pvcEntry.getUUID().toString());
        LOG.info("View Back Issues tapped, switching to virtual collections view");
        // Called directly with a null event so the switch happens now.
        switchAppAction.actionPerformed(null);
    }
}
