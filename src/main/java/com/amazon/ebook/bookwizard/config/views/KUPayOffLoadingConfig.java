/*
 * Builds the wizard's loading screen for the Kindle Unlimited payoff flow. The screen shows a
 * header with only an exit action and empty step text, added only when the device is offline or
 * shouldShowHeader() is true. Below it comes a panel with a wrapped message and a running progress
 * spinner. Layout values come from the shared loading bundle, while getResourceBundleName reports
 * the payoff bundle. The content source is always an empty source, and the config is a lazily
 * created singleton.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.agui.swing.ProgressSpinner;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.source.EmptySource;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.view.BWHeaderPanel;
import com.amazon.ebook.bookwizard.view.MultiLineLabelPanel;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.control.controller.PanelController;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A {@link BookWizardViewConfig} for the KU payoff flow loading panel
 */
public class KUPayOffLoadingConfig extends BookWizardViewConfig
{

    /** logger used by this class */
    private static final Log LOG = Log.getLogger("jdoe:BookWizard:KUPayOffLoadingConfig");

    /** public key to use to get this config */
    public static final String KEY = "KUPayoffLoadingPanel";

    /** key to get the content source for this view */
    public static final String CONTENT_SOURCE_KEY = "KUPayoffLoadingPanel.content";

    /** The base name of the resource bundle used by this view */
    private static final String LOADING_RESOURCES_BUNDLE = "com.amazon.ebook.bookwizard.resources.LoadingResources";

    /** the base name of the resource bundle used by this view */
    private static final String PAYOFF_RESOURCES_BUNDLE = "com.amazon.ebook.bookwizard.resources.KUPayOffLoadingPanel";

    /** The value passed to the progress spinner on creation */
    private static final int SPINNER_RING_COUNT = 200;

    /**
     * Replaced by a new, already started spinner on every createPanels call.
     */
    private ProgressSpinner spinner;

    /**
     * Holder for the singleton instance.
     */
    private static class SingletonHolder
    {
        /**
         * The holder class defers construction until the first getInstance call.
         */
        private static final KUPayOffLoadingConfig INSTANCE = new KUPayOffLoadingConfig();
    }

    /**
     * @return the singleton instance of this class
     */
    public static KUPayOffLoadingConfig getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Create the BookWizardViewConfig for this view.
     *
     */
    protected KUPayOffLoadingConfig()
    {
        // Protected rather than private, so subclasses can call it with the same KEY.
        super(KEY);
    }

    /**
     * Names the payoff bundle, which differs from the loading bundle used for sizing in
     * createPanels.
     */
    @Override
    public String getResourceBundleName() {
        return PAYOFF_RESOURCES_BUNDLE;
    }

    /**
     * A new empty source is created on every call, keyed by CONTENT_SOURCE_KEY.
     */
    public ContentSource createContentSource()
    {
        return new EmptySource(BookWizardBooklet.getInstance(),
                CONTENT_SOURCE_KEY);
    }

    /**
     * Returns one or two panels: the header only when offline or when shouldShowHeader() is true,
     * and the bottom panel in every case.
     */
    @Override
    public List createPanels(final PanelController pc, final String style)
    {
        final List result = new ArrayList();

        // Create top panel
        if (!CommunicationUtils2.isConnected(true,
                true)
                || shouldShowHeader())
        {
            // The null back action leaves only the exit action in the header.
            final BWHeaderPanel topWidget = new BWHeaderPanel(null,
                    ActionUtil.createExitAction("BookWizardKULoadingScreen"))
            {

                /*
                 * (non-Javadoc)
                 * 
                 * @see
                 * com.amazon.ebook.bookwizard.view.BWHeaderPanel#getStepText()
                 */
                @Override
                protected String getStepText()
                {
                    // Empty step text, so the header shows no step label on this screen.
                    return "";
                }

            };

            // Removes the header's border so that it sits flush above the loading panel.
            topWidget.setBorder(BorderFactory.createEmptyBorder());

            result.add(topWidget);

        }
        // Create bottom panel
        final JPanel bottomWidget = new JPanel();
        bottomWidget.setLayout(new BoxLayout(bottomWidget, BoxLayout.Y_AXIS));

        // Every size, padding, font and text below is read from the loading bundle, so the layout
        // is tuned there.
        ResourceBundle loadingResourcesBundle = ResourceBundle.getBundle(LOADING_RESOURCES_BUNDLE);
        bottomWidget.setPreferredSize((Dimension) loadingResourcesBundle.getObject("LoadingPanel.top.widget.dim"));

        // Top padding pushes the message down inside a fixed-size panel.
        bottomWidget.add(Box.createVerticalStrut(((Integer) loadingResourcesBundle
                .getObject("KuPayOffLoadingPanel.top.widget.message.padding.top")).intValue()));

        // Create message top widget
        final JPanel messagePanel = new JPanel();
        messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.Y_AXIS));
        messagePanel.setPreferredSize((Dimension) loadingResourcesBundle
                .getObject("KuPayOffLoadingPanel.top.widget.message.dim"));

        // The message is wrapped using the metrics of the bundle font, within the bundle's maximum
        // width and row count.
        final MultiLineLabelPanel textComp = new MultiLineLabelPanel(bottomWidget
                .getFontMetrics((Font) loadingResourcesBundle.getObject("KuPayOffLoadingPanel.top.widget.message.font")),
                loadingResourcesBundle.getString("KuPayOffLoadingPanel.top.widget.message.text"),
                (Integer) loadingResourcesBundle.getObject("KuPayOffLoadingPanel.top.widget.message.maxWidth"),
                (Integer) loadingResourcesBundle.getObject("KuPayOffLoadingPanel.top.widget.message.maxRows"),
                null);

        // Marks the message as accessible so that it can be read out on its own.
        AccessibleUtils.addAccessDataEntry(textComp, "accessible", Boolean.TRUE);

        messagePanel.add(textComp);

        bottomWidget.add(messagePanel);

        bottomWidget.add(Box.createVerticalStrut(((Integer) loadingResourcesBundle
                .getObject("KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top")).intValue()));

        // Create spinner
        spinner = new ProgressSpinner(SPINNER_RING_COUNT);
        // Spinner height, gap and size come from the generic LoadingPanel entries rather than the
        // KuPayOff ones.
        spinner.setRingHeight((Integer) loadingResourcesBundle.getObject("LoadingPanel.progress.spinner.height"));
        spinner.setSpinnerGap((Integer) loadingResourcesBundle.getObject("LoadingPanel.progress.spinner.gap"));
        spinner.setPreferredSize((Dimension) loadingResourcesBundle.getObject("LoadingPanel.progress.spinner.size"));

        // The spinner starts animating before it is added, so it is already running when first
        // shown.
        spinner.start();
        bottomWidget.add(spinner);

        result.add(bottomWidget);

        // Accessibility metadata is only added when a controller is supplied; unlike the KU
        // downloads view, no view-page-id is set.
        if (pc != null)
        {
            AccessibleUtils.addAccessDataEntry(pc.getComponent(),
                    "accessible", Boolean.TRUE);
            AccessibleUtils.addAccessDataEntry(pc.getComponent(),
                    "aria-role", "view-metadata");
        }

        return result;
    }
}
