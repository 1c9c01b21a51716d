/*
 * Reacts to taps on one book cover in the KU downloads grid. A tap recognised as a details action
 * opens the book details view and reports the fixed metric info below. Any other tap toggles
 * whether the book is marked for download, and marking a new book is refused once the borrow limit
 * is reported. Cells holding a placeholder loading book ignore taps. The downloads config
 * singleton supplies the cover renderer and is told to recount eligible books after each toggle.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.ebook.bookwizard.config.views.KUDownloadsBookDetailConfig;
import com.amazon.ebook.bookwizard.config.views.KUDownloadsConfig;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.LoadingBWBook;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.util.HashMap;

/**
 * Scaled book cell shown on the KU downloads screen.
 */
public class KUDownloadScaledCell extends AbstractDownloadScaledCell {
    
    private static final Log LOG = Log.getLogger("BookWizard:KUDownloadScaledCell");
    
    // Metric info for launching the book details view
    private static final MetricInfo bookDetailsMetricInfo =
            new MetricInfo("BookWizardKuBooksScreen",
                "BookWizardKuBookDetailsScreen",
                "BookWizardKUDownloadsBookDetailLaunchAction",
                "LaunchBookWizardKUDownloadsBookDetailsScreen");
    
    
    /**
     * Constructor
     */
    public KUDownloadScaledCell(IndexedListModel model, int rowIndex, String name) {
        super(model, rowIndex, name,
                KUDownloadsConfig.getInstance().getCoverRendererInfo());
    }
    
    /**
     * Handles the cell action.
     * 
     * Delegates either to the Book Details action or to toggling the
     * download mark of the book
     */
    @Override
    protected void actionPerformed(ActionEvent e) {
        
        // Times opening the details view. Only the details branch dumps it, so a toggle creates it
        // but does not report it.
        Profiler profiler =
                new Profiler("LoadKUDownloadsBookDetailView", LogUtil.PERF_LOG);
        
        final BWBook book = getBook();
        
        // Placeholder loading books are skipped, so a tap while loading changes neither the view
        // nor the download state.
        if (book instanceof LoadingBWBook) {
            if (Log.isDebugEnabled()) {
                LOG.debug("book is instance of LoadingBWBook, not doing action performed");
            }
            return;
        }
        
        // Targets the KU book details config with this book. Only the details branch uses it.
        SwitchViewMetadata metadata =
                new SwitchViewMetadata(
                    KUDownloadsBookDetailConfig.getInstance(), book, true);
        
        if (isDetailsAction(e)) {
            
            if (Log.isDebugEnabled() && book != null) {
                LogUtil.logBook(LOG, book,
                        "Launching the Book details view from downloads book cell");
            }
            ReadingStreams.logAction("BookWizardKuBooksScreen", "DetailsClicked");
            ActionUtil.switchView(metadata, bookDetailsMetricInfo);
            
            profiler.dump();
        } else {
            
            // Only an unmarked book can hit the limit. If isToBeDownloaded is false and the config
            // reports the limit reached, the method returns with nothing changed, while unmarking
            // a marked book always proceeds.
            if (!book.isToBeDownloaded() &&
                    KUDownloadsConfig.getInstance().checkBorrowLimit()) {
                return;
            }
            
            if (Log.isDebugEnabled() && book != null) {
                LogUtil.logBook(LOG, book, "toggle - mark for download");
            }
            if (book != null) {
                // The mark flips first and the download state is then recomputed from it, so the
                // flag logged below is the new value.
                book.toggleMarkedForDownload();
                book.updateDownloadState();
            }
            // Logs the post-toggle mark and the ASIN. The anonymous HashMap subclass fills its two
            // entries in an instance initializer.
            ReadingStreams.logActionWithData("BookWizardKuBooksScreen",
                    "BookDownloadClicked", new HashMap() {
                        {
                            put("IsBookToBeDownloaded",
                                    Boolean.valueOf(book.isToBeDownloaded()));
                            put("ASIN", book.getASIN());
                        }
                    });
            
            // Recounts eligible books after the toggle, then repaints this cell so its mark
            // matches the book.
            KUDownloadsConfig.getInstance().refreshEligibleCount();
            repaint();
        }
    }
    
}
