/*
 * Configures the book detail screen that belongs to the ratings flow, as a singleton built on the
 * shared book detail config with its own view name, content key, switch target and metric names.
 * When the screen is shown, it first sends a behavior event to the ratings grid view, then tells
 * the booklet a view was shown, and only then runs the base show logic. Its book widget is a
 * ratings variant built from the inherited detail data and cover renderer info.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.view.BookWidget;
import com.amazon.ebook.bookwizard.view.RatingsBookWidget;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.controller.PanelController;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.control.view.GridView;

import javax.swing.JPanel;

public class RatingsBookDetailConfig extends AbstractBookDetailConfig {
    static final String viewName = "RatingsBookDetail";
    public static final String CONTENT_KEY = "ratingsBookDetail.content";
    static final String panelResourceName = "com.amazon.ebook.bookwizard.resources.BookDetailPanel";
    /**
     * Points at the ratings config singleton and goes to the base constructor. Initializing this
     * class therefore also forces RatingsConfig to build its own instance.
     */
    private static final SwitchViewMetadata switchMetadata = new SwitchViewMetadata(RatingsConfig.getInstance(), false);
    private static final MetricInfo metricInfo = new MetricInfo("BookWizardRatingsBookDetailsScreen", "BookWizardRatingScreen",
                                                                "BookWizardRatingsBookDetailsCloseAction",
                                                                "LaunchBookWizardRatingScreen");

    /*
     * Lazy initialize the singleton instance using the inner static class holder
     * approach, which is thread safe by definition
     */
    private static class InstanceHolder {
        private static final RatingsBookDetailConfig instance = new RatingsBookDetailConfig();
    }

    public static RatingsBookDetailConfig getInstance() {
        return InstanceHolder.instance;
    }

    protected RatingsBookDetailConfig() {
        super(viewName, CONTENT_KEY, switchMetadata, metricInfo);
    }

    @Override
    protected void onShow() {
        // The grid event is sent before the base onShow runs. If dispatch throws, neither
        // onViewShown nor the base logic runs.
        dispatchBehaviorEvent();
        BookWizardBooklet.getInstance().onViewShown();
        super.onShow();
    }

    // Sends a behavior event to the grid view of the ratings screen
    private void dispatchBehaviorEvent() {
        // Finds the panel controller of the ratings view, not of this detail view, because the
        // event is meant for the ratings grid.
        PanelController panelController = ViewController.find(BookWizardBooklet.getInstance(),
                RatingsConfig.getInstance()).getPanelController();
        DisplayController displayController = panelController.getDisplayController();

        // Anything other than a grid controller counts as a broken setup here, and the exception
        // ends onShow.
        if (!(displayController instanceof GridController)){
            throw new IllegalStateException("PanelController doesn't have a grid controller");
        }

        JPanel panel = ((GridController)displayController).getPanel();
        // The cast through Object lets the type test compile whatever the static relation between
        // JPanel and GridView. A panel that is not a GridView is skipped without an event and
        // without an error.
        if ( (Object) panel instanceof GridView ){
            ((GridView) (Object) panel).handleBehaviorEvent(new BehaviorEvent());
        }
    }

    @Override
    public String getPanelClassName() {
        return panelResourceName;
    }

    @Override
    protected BookWidget createBookWidget() {
        // A new widget is built on each call from the inherited book detail data and cover
        // renderer info.
        return new RatingsBookWidget(getBookDetailData(), getCoverRendererInfo());
    }
}
