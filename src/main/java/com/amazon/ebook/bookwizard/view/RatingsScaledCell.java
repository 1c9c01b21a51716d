/*
 * A grid cell for the ratings screen that reuses ScaledBookCell's cover and text handling, using
 * the ratings cover renderers. It answers a tap by opening the ratings book-detail view for its
 * book. Loading placeholder books ignore taps, and each real tap is timed by a profiler and
 * reported with the ratings metric info.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.config.views.RatingsBookDetailConfig;
import com.amazon.ebook.bookwizard.config.views.RatingsConfig;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.LoadingBWBook;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.control.controller.GridController;

import java.awt.event.ActionEvent;

/**
 * An overridden ScaledBookCell that has a different action attached to
 * its tap action.
 * This cell will launch a bookDetail view.
 *
 */
public class RatingsScaledCell extends ScaledBookCell {
    
    private static final Log LOG = Log.getLogger("BookWizard:RatingsScaledCell");
    
    /**
     * The three field names match the three values built at the launch log call: the cell's item
     * index, the book's ASIN and its name.
     */
    private static final LogMessage ratingsLogMessage =  new LogMessage("Ratings Cell", new String[]{"offset", "asin", "bookName"});
    
    /**
     * This metric info is passed unchanged to ActionUtil.switchView on every launch from this
     * cell.
     */
    private static final MetricInfo ratingsMetricInfo = new MetricInfo(
            "BookWizardRatingScreen", "BookWizardRatingsBookDetailsScreen",
            "BookWizardRatingsBookDetailLaunchAction", "LaunchBookWizardRatingsBookDetailsScreen");

    /**
     * @param controller
     * @param index
     * @param bundleName
     */
    public RatingsScaledCell(final GridController controller, final int index, final String bundleName) {
        // RatingsConfig's renderer info makes the inherited getCoverRenderer pick the ratings
        // renderers for the loading, downloading and downloaded cover states.
        super(controller, index, bundleName, RatingsConfig.getInstance().getCoverRendererInfo());
        initActionMap();
    }
    
    /**
     * This is the hook that the "tap" action registered by ScaledBookCell.initActionMap calls.
     */
    @Override
    protected void actionPerformed(final ActionEvent ae) {
        BWBook book = getBook();
        // A LoadingBWBook is only a placeholder with no real book behind it, so there is nothing
        // to open and the tap is dropped.
        if(book instanceof LoadingBWBook) {
            if(Log.isDebugEnabled()) {
                LOG.debug("book is instance of LoadingBWBook, not doing action performed");
            }
            return;
        }
        // This will start the performance measurement.
        // Dumps to the log after the view switch has been requested.
        Profiler profiler = new Profiler("LoadRatingsBookDetailView", LogUtil.PERF_LOG);
        if (Log.isDebugEnabled() && book != null) {
            LOG.info(ratingsLogMessage, new String[] { Integer.toString(getItemIndex()), book.getASIN(), book.getName().toString() }, "Launching the Book details view from ratings book cell");
        }

        // The ratings accessibility data is applied before the view switch is requested.
        RatingsConfig.getInstance().applyAccessibilityData();
        // The metadata carries the book-detail config and the tapped book, so the detail view
        // shows this cell's book.
        ActionUtil.switchView(new SwitchViewMetadata(RatingsBookDetailConfig.getInstance(), book, true), ratingsMetricInfo);
        // The dump comes after switchView, so the logged time covers the view-switch request.
        profiler.dump();
    }


}
