/*
 * Configures the first wizard screen, page id 0, as a singleton. It supplies an empty content
 * source under the welcome content key. The header holds a welcome widget, with a blank,
 * borderless header panel placed above it only when the booklet reports a re-entry. The bottom
 * area holds a single image label, and building it also attaches the accessibility entries to the
 * panel when a controller is given.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.source.EmptySource;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.view.BWHeaderPanel;
import com.amazon.ebook.bookwizard.view.WelcomeWidget;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.control.controller.PanelController;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WelcomePanelConfig extends BookWizardViewConfig {
    public static final String KEY = "welcomePanel";
    public static final String CONTENT_KEY = "WelcomePanel.content";
    static final String panelResourceName = "com.amazon.ebook.bookwizard.resources.WelcomePanel";
    private static final String resourceBundleName = "com.amazon.ebook.bookwizard.resources.WelcomePanelResources";
    /**
     * Page id for this screen, written into the "view-page-id" accessibility entry.
     */
    private static final int pageId = 0;

    /*
     * Lazy initialize the singleton instance using the inner static class holder
     * approach, which is thread safe by definition
     */
    private static class InstanceHolder {
        private static final WelcomePanelConfig instance = new WelcomePanelConfig();
    }
    private static final Log LOG = Log.getLog("BookWizard:WelcomePanelConfig");


    /**
     * Same singleton as getInstance, offered under a second name.
     */
    public static WelcomePanelConfig getConfig() { return getInstance(); }

    public static WelcomePanelConfig getInstance() {
        return InstanceHolder.instance;
    }

    protected WelcomePanelConfig() {
        super(KEY);
    }

    @Override
    public String getPanelClassName() {
        return panelResourceName;
    }

    @Override
    public ContentSource createContentSource() {
        // The source is tied to CONTENT_KEY, so this screen shows no book content of its own.
        return new EmptySource(BookWizardBooklet.getInstance(), CONTENT_KEY);
    }

    @Override
    public List createBottomViews(PanelController panelController, String contentKey) {
        List widgets = new ArrayList();
        JLabel label = new JLabel();
        // The icon comes from the inherited loadIcon using the "welcomePanel.image" key.
        label.setIcon(loadIcon("welcomePanel.image"));
        label.setAlignmentX(4.0F);
        widgets.add(label);

        // Accessibility entries for this screen are attached while building the bottom views, and
        // only when a controller is given.
        if(panelController != null) {
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "accessible", Boolean.TRUE);
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "aria-role", "view-metadata");
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "view-page-id", new Integer(getPageId()));
        }

        return widgets;
    }

    @Override
    public List createHeaderViews(PanelController panelController, String contentKey) {
        List widgets = new ArrayList();
        // Adds the header panel
        if (BookWizardBooklet.getInstance().isReEntry()) {
            BWHeaderPanel headerPanel = new BWHeaderPanel(null, ActionUtil.createScreenMetric("BookWizardREWelcomeScreen")){
                @Override
                protected String getHeaderText() {
                    return "";
                }
            };
            headerPanel.setBorder(BorderFactory.createEmptyBorder());
            widgets.add(headerPanel);
        }

        widgets.add(createWelcomeWidget());

        return widgets;
    }

    /**
     * Subclasses can override this to supply a different welcome widget, and the header list picks
     * it up.
     */
    protected JPanel createWelcomeWidget() {
        return new WelcomeWidget();
    }
    
    @Override
    public int getPageId() {
        return pageId;
    }

}
