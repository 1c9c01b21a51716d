/*
 * Singleton view config for the activate screen. Its panels are a full-screen header followed by
 * the activate panel, and its button bar holds two actions. "Not now" logs the skip metric as 1
 * and next as 0, then closes the booklet. "Join" first checks connectivity, then logs next as 1
 * and skip as 0, and creates the account on a pooled thread. Both actions ignore clicks while
 * gesture dispatch is not ready.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.source.ActivateSource;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.view.ActivatePanel;
import com.amazon.ebook.bookwizard.view.BWFullScreenHeader;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.apps.util.GestureDispatchUtils;
import com.amazon.kindle.control.controller.PanelController;
import com.amazon.kindle.control.util.ActionUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * This class represents the view config for the activate page.
 * It is a singleton, obtained by a call to ActivateConfig.getInstance().
 * The class manages the view creation for activate the device.
 *
 */
public class ActivateConfig extends BookWizardViewConfig {

    /**
     * The view id, also passed to createGrokAccount when joining.
     */
    public static final String KEY = "activate";

    private static final String resourceBundleName = "com.amazon.ebook.bookwizard.resources.ActivatePanel";

    private static final String notRightNowTestId = "not_right_now";
    private static final String joinGoodreadsTestId = "join_goodreads";

    /**
     * Holder idiom: the JVM creates the instance once, thread-safely, when getInstance first loads
     * this class.
     */
    protected static final class ActivateConfigHolder {
        static final ActivateConfig instance = new ActivateConfig();
    }

    public static ActivateConfig getInstance() {
        return ActivateConfigHolder.instance;
    }

    /**
     * Protected, so callers go through getInstance, though subclasses can still construct.
     */
    protected ActivateConfig() {
        super(KEY);
    }

    public String getResourceBundleName(){
        return resourceBundleName;
    }

    public List createPanels(PanelController panelController, String bundleName) {
        List result = new ArrayList();
        // header
        result.add(new BWFullScreenHeader());

        result.add(new ActivatePanel());

        return result;
    }

    public List createNextButtons(PanelController panelController, String bundleName) {
        // Metric group shared by both actions. Each click logs 1 for the chosen action and 0 for
        // the other, so both counters get a value per decision.
        String METRIC_UPSELL_ACTIVATE = "UpsellActivate";

        List result = new ArrayList();
        CommandBar controlToolBar = new CommandBar();

        // resource bundle
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.ActivateResources");

        Action notNowAction = new AbstractAction(bundle.getString("activate_not_now.button.text")){
            @Override
            public void actionPerformed(ActionEvent e) {
                // Until gesture dispatch is ready, the click does nothing and logs nothing.
                if(!GestureDispatchUtils.isReady()){
                    return;
                }
                ActionUtil.logGrokMetric(METRIC_UPSELL_ACTIVATE, "SkipAction", 1);
                ActionUtil.logGrokMetric(METRIC_UPSELL_ACTIVATE, "NextAction", 0);
                ActionUtils.closeBooklet(BookWizardBooklet.getInstance());
            }
        };
        // Test id stored as an action property under the key shown.
        notNowAction.putValue("lab126TestID", notRightNowTestId);

        Action joinAction = new AbstractAction(bundle.getString("activate_join.button.text")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!GestureDispatchUtils.isReady()){
                    return;
                }
                // A failed connectivity check returns before any metric is logged or any account
                // call starts.
                if(!CommunicationUtils2.checkConnectivity(false, true)){
                    return;
                }
                ActionUtil.logGrokMetric(METRIC_UPSELL_ACTIVATE, "NextAction", 1);
                ActionUtil.logGrokMetric(METRIC_UPSELL_ACTIVATE, "SkipAction", 0);
                // trigger the service call
                ThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run(){
                        // create goodreads account
                        ActionUtil.createGrokAccount(KEY);
                    }
                }, "create goodreads account");
            }
        };
        joinAction.putValue("lab126TestID", joinGoodreadsTestId);

        // Both buttons take their preferred size from activate.button.preferred.dim, which is set
        // before the actions are added.
        controlToolBar.setButtonPreferredSize((Dimension)bundle.getObject("activate.button.preferred.dim"));
        controlToolBar.add(notNowAction);

        controlToolBar.add(joinAction);

        result.add(controlToolBar);
        return result;
    }

    /**
     * Unlike the download views, this view supplies its own ActivateSource rather than an empty
     * source.
     */
    public ContentSource createContentSource() {
        return new ActivateSource(BookWizardBooklet.getInstance());
    }
}
