/*
 * Configures the ratings step of the book wizard as a singleton. It supplies the panel resource
 * name, header widgets (a header with a back action plus a description text area), a bottom panel
 * with a show-more action, a ratings content source and ratings cells. The cover renderers,
 * renderer info, back action and bottom panel are each created on first request and cached in
 * instance fields, so later calls reuse the same objects. The back action records a
 * reading-streams event, refreshes accessibility data on the ratings panel and switches to the
 * genre view. Page id 2 is written into accessibility entries and handed to the show-more action.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.action.ShowMoreBooksAction;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.renderer.ScaledCoverRenderer;
import com.amazon.ebook.bookwizard.source.RatingsSource;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.bookwizard.view.BWHeaderPanel;
import com.amazon.ebook.bookwizard.view.RatingsBottomPanel;
import com.amazon.ebook.bookwizard.view.RatingsCell;
import com.amazon.ebook.bookwizard.view.WidgetizedTextArea;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.CoverRenderer;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.controller.PanelController;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.border.EmptyBorder;

public class RatingsConfig extends BookWizardViewConfig {
	private static final Log LOG = Log.getLog("BookWizard:RatingsConfig");
    public static final String KEY = "ratings";

    static final String panelResourceName = "com.amazon.ebook.bookwizard.resources.RatingsPanel";
    /**
     * The back action switches to this target, the genre screen, together with the metric names
     * below.
     */
    private static final SwitchViewMetadata switchMetadata = new SwitchViewMetadata(GenreConfig.getInstance(), false);
    private static final MetricInfo metricInfo = new MetricInfo(
            "BookWizardRatingScreen", "BookWizardGenreScreen",
            "BookWizardRatingsBackAction",
            "LaunchBookWizardGenreScreenByBackAction");
    /**
     * Fixed page id for this screen. It appears as "view-page-id" in accessibility data and is
     * passed to ShowMoreBooksAction.
     */
    private static final int pageId = 2;

    private RatingsBottomPanel bottomPanel;
    private AbstractAction backAction;
    private CoverRenderer coverRenderer;
    private CoverRenderer thumbCoverRenderer;
    private CoverRendererInfo coverRendererInfo;

    /*
     * Lazy initialize the singleton instance using the inner static class holder
     * approach, which is thread safe by definition
     */
    private static class InstanceHolder {
        private static final RatingsConfig instance = new RatingsConfig();
    }

    public static RatingsConfig getInstance() {
        return InstanceHolder.instance;
    }

    protected RatingsConfig() {
        super(KEY);
    }

    /**
     * The full-size renderer is sized by the "coverImage.dim" Dimension in the ratings resource
     * bundle. The bundle is read only on the first call, while the field is still null.
     */
    private CoverRenderer getCoverRenderer() {
        if(coverRenderer == null) {
            ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.RatingsResources");
            coverRenderer = createCoverRenderer(
                (Dimension)rb.getObject("coverImage.dim")
            );
        }

        return coverRenderer;
    }

    /**
     * The thumbnail renderer uses the same bundle dimension as the full-size one, with the extra
     * flag set to false.
     */
    private CoverRenderer getThumbCoverRenderer() {
        if(thumbCoverRenderer == null) {
            ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.RatingsResources");
            thumbCoverRenderer = createThumbCoverRenderer(
                (Dimension)rb.getObject("coverImage.dim"), false);
        }

        return thumbCoverRenderer;
    }

    @Override
    public CoverRendererInfo getCoverRendererInfo() {
        if(coverRendererInfo == null) {
            coverRendererInfo = new CoverRendererInfo(
                getCoverRenderer(),
                getThumbCoverRenderer(),
                ScaledCoverRenderer.DEFAULT_MODE);
        }

        return coverRendererInfo;
    }

    @Override
    public String getPanelClassName() {
        return panelResourceName;
    }

    @Override
    public List createHeaderViews(PanelController panelController, String contentKey) {

    	final String localMetricsKey = "BookWizardRatingScreen";
        List widgets = new ArrayList();

        // Create the header panel and set the title.
        BWHeaderPanel headerPanel = new BWHeaderPanel(getBackAction(), ActionUtil.createScreenMetric(localMetricsKey))
        {
            @Override
            protected String getHeaderText() {
                ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.RatingsResources");
                return rb.getString("RatingsScreen.header.step.text");
            }
        };
        widgets.add(headerPanel);
        
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.RatingsResources");
        // Create the screen description message
        WidgetizedTextArea descriptionPanel = new WidgetizedTextArea(rb.getString("RatingsScreen.top.header.text"));
        // The size and border come from bundle objects cast to Dimension and EmptyBorder. A bundle
        // entry of another type would throw ClassCastException here.
        descriptionPanel.setSize((Dimension) rb.getObject("RatingsScreen.header.description.dim"));
        descriptionPanel.setBorder( (EmptyBorder) rb.getObject("RatingsScreen.header.description.text.border"));
        widgets.add(descriptionPanel);

        // With a null panel controller the accessibility entries are skipped, but the header
        // widgets are still returned.
        if(panelController != null) {
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "accessible", Boolean.TRUE);
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "aria-role", "view-metadata");
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "view-page-id", new Integer(getPageId()));
        }

        return widgets;
    }

    /**
     * Helper method: set the correct CSM data.
     */
    public void applyAccessibilityData() {
        // The ratings panel controller is looked up through the booklet rather than passed in, so
        // the back action can call this without a controller at hand. It writes a default-focus
        // entry and the page id.
        PanelController panelController = ViewController.find(BookWizardBooklet.getInstance(),
                RatingsConfig.getInstance()).getPanelController();

        if(panelController != null) {
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "default-focus", "");
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "view-page-id", new Integer(getPageId()));
        }
    }
    
    private AbstractAction getBackAction() {
        if (backAction == null) {
            backAction = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The profiler spans the event recording, the accessibility update and the
                    // view switch, and is dumped after the switch returns.
                    Profiler profiler =new Profiler("RatingsViewBackAction", LogUtil.PERF_LOG);
                    ReadingStreams.recordEvent("BookWizardRatingScreen","BackClicked");
                    // Accessibility data on the ratings panel is set before the switch to the
                    // genre view.
                    applyAccessibilityData();
                    ActionUtil.switchView(switchMetadata, metricInfo);
                    profiler.dump();
                }
            };
        }
        return backAction;
    }
    
    @Override
    public List createBottomViews(PanelController panelController, String contentKey) {
        // Each call returns a new list, but the list always holds the same cached bottom panel.
        List widgets = new ArrayList();
        widgets.add(getBottomPanel());
        return widgets;
    }

    @Override
    public ContentSource createContentSource() {
        // Each call creates a fresh source bound to the booklet singleton.
        return new RatingsSource(BookWizardBooklet.getInstance());
    }

    @Override
    public ContentCell createCell(GridController gridController, int direction) {
        return new RatingsCell(gridController, direction);
    }

    public RatingsBottomPanel getBottomPanel() {
        // On first use the panel gets a show-more action tied to this panel and page id. The
        // button state is refreshed only after that action is set.
        if (bottomPanel == null) {
            bottomPanel = new RatingsBottomPanel();
            bottomPanel.setShowMoreBooksAction(new ShowMoreBooksAction(bottomPanel, getPageId()));
            bottomPanel.updateShowMoreButton();
        }
        return bottomPanel;
    }

    @Override
    public int getPageId() {
        return pageId;
    }
}
