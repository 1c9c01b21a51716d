package com.amazon.ebook.bookwizard.config.views;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.renderer.ScaledCoverRenderer;
import com.amazon.ebook.bookwizard.source.EmptySource;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.bookwizard.view.BWHeaderPanel;
import com.amazon.ebook.bookwizard.view.BookWidget;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.controller.PanelController;
import com.amazon.kindle.control.controller.ViewController;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

/**
 * Defines the abstract book detail view specific metadata for subclasses.
 *
 */
public abstract class AbstractBookDetailConfig extends BookWizardViewConfig {
    // logger
    private static final Log LOG = Log.getLogger("BookWizard:AbstractBookDetailConfig");

    /**
     * content id to break content cache for this view
     */
    private final String contentId;

    /**
     * view metadata for returns to
     */
    private final SwitchViewMetadata backViewMetadata;

    /**
     * back metric
     */
    private final MetricInfo backMetric;


    /**
     * Created on the first getCoverRendererInfo call and then reused for every widget this config
     * builds.
     */
    private CoverRendererInfo coverRendererInfo;

    /**
     * Creates an instance of the AbstractBookDetailConfig view.
     *
     * @param viewId               The ViewId of the view
     * @param nextContentId        The ContentId of the view
     * @param previousViewMetadata metadata for return to a previous view
     * @param viewMetric           metric logged on back
     */

    public AbstractBookDetailConfig(String viewId, String nextContentId, SwitchViewMetadata previousViewMetadata, MetricInfo viewMetric) {
        // The content id, back target and back metric are fixed at construction, so every back
        // press returns to the same view with the same metric.
        super(viewId);
        this.contentId = nextContentId;
        this.backViewMetadata = previousViewMetadata;
        this.backMetric = viewMetric;
    }

    public List createPanels(PanelController panelController, String id) {
        List ret = new ArrayList();

        // Final so the anonymous header can read it whenever its title is requested.
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BookDetailResources");

        // create header panel and back button
        ret.add(new BWHeaderPanel(null, createBackAction()) {
                    @Override
                    protected String getTitle() {
                        return bundle.getString("bookDetailsHeader.title.text");
                    }
                });

        // panelController may be null. The accessibility flag is then skipped, but both panels are
        // still built.
        if(panelController != null){
            // mark the panel as not accessible
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "accessible", Boolean.FALSE);
        }
        // The header goes first and the book widget second; callers get the panels in this order.
        ret.add(createBookWidget());

        return ret;
    }

    /**
     * Creates a {@link BookWidget} to display book detail
     * @return a {@link BookWidget} instance
     */
    protected abstract BookWidget createBookWidget();

    /**
     * Create a back function
     */
    protected AbstractAction createBackAction(){
        return new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    final Profiler p = new Profiler("BookDetailsViewBackAction", LogUtil.PERF_LOG);
                    onBack();
                    p.dump();
                }
        };
    }

    /**
     * Subclasses override this to act before leaving and call super to keep the view switch.
     */
    protected void onBack(){
        ActionUtil.switchView(backViewMetadata, backMetric);
    }

    /**
     * Creates the associated empty ContentSource for the view.
     *
     * @return The newly created ContentSource.
     */
    public ContentSource createContentSource(){
        // The source is empty and keyed by this view's content id, so each detail view gets its
        // own cache entry.
        return new EmptySource(BookWizardBooklet.getInstance(), contentId);
    }

    /**
     * Get a {@link BWBook} instance.
     * @return Returns the book associated with the active view, or null.
     */
    protected BWBook getBookFromView() {
        // Returns null unless the active controller is a ViewController whose delegate holds a
        // BWBook, so callers must handle null.
        BWBook ret = null;
        DisplayController controller = BookWizardBooklet.getInstance().getActiveController();
        if (!(controller instanceof ViewController)) {
            return ret;
        }
        ViewController viewController = (ViewController)controller;
        if (viewController.getDelegate() == null) {
            return ret;
        }
        Object data = viewController.getDelegate().getData();
        if (!(data instanceof BWBook)) {
            return ret;
        }
        ret = (BWBook) data;
        return ret;
    }

    protected BWBook getBookDetailData() { return getBookFromView(); }

    protected CoverRendererInfo getCoverRendererInfo() {
        if (this.coverRendererInfo == null) {
            this.coverRendererInfo = new CoverRendererInfo(ScaledCoverRenderer.SCALED_WITHOUT_BUTTON);
        }
        return this.coverRendererInfo;
    }
}
