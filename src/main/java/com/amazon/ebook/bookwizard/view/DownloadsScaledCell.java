/*
 * Handles clicks on a downloads-page cover cell, which is built with the downloads config's cover
 * renderer info. Clicks on a loading placeholder book do nothing. When the cell has no default
 * icon, or the click misses the download icon, it opens the book detail view. Otherwise it toggles
 * the book's download mark, logs a reading-streams event, repaints and refreshes the downloads
 * button text. Detail-view switches carry the same metric info.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.ebook.bookwizard.config.views.DownloadsBookDetailConfig;
import com.amazon.ebook.bookwizard.config.views.DownloadsConfig;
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
 * Scaled book cell for the downloads page.
 * 
 */
public class DownloadsScaledCell extends AbstractDownloadScaledCell {
	
	private static final Log LOG = Log.getLogger("BookWizard:DownloadsScaledCell");
	/**
	 * Metric info attached to each switch to the downloads book detail view.
	 */
	private static final MetricInfo bookDetailMetricInfo = new MetricInfo("BookWizardRecommendationsScreen",
                                                                           "BookWizardRecommendationsBookDetailsScreen",
                                                                           "BookWizardDownloadsBookDetailLaunchAction",
                                                                           "LaunchBookWizardDownloadsBookDetailsScreen");


	public DownloadsScaledCell(IndexedListModel model, int index, String source) {
	    super(model, index, source, DownloadsConfig.getInstance().getCoverRendererInfo());
	}

	/**
     * Toggles the download mark when the download icon is hit,
     * otherwise opens the book detail view.
     */
    protected void actionPerformed(ActionEvent e) {
    	
         // Started before the checks, but dumped only after a view switch, not after a toggle or
         // the loading return.
         Profiler profiler = new Profiler("LoadDownloadsBookDetailView", LogUtil.PERF_LOG);
         BWBook book = this.getBook();
         if( book instanceof LoadingBWBook ){
        	 if (Log.isDebugEnabled()) LOG.debug("book is instance of LoadingBWBook, not doing action performed");
        	 return;
         }
         SwitchViewMetadata smd = new SwitchViewMetadata(DownloadsBookDetailConfig.getInstance(), book, true);
         // With defaultIcon null there is no download icon to hit, so every click opens the detail
         // view.
         if (this.defaultIcon == null)
         {
             ActionUtil.switchView(smd, bookDetailMetricInfo);
             profiler.dump();
         }
         else if (isDownloadIconHit(e)) {
             if (Log.isDebugEnabled() && book != null) LogUtil.logBook(LOG, book, "toggle - mark for download");
             if( book != null )
                 book.toggleMarkedForDownload();
             // Final copy so the anonymous HashMap's initializer can read the book; the map
             // records the new mark state and the ASIN.
             final BWBook book_ = book;
             ReadingStreams.logEvent("BookWizardRecommendationsScreen", "SampleDownloadClicked", new HashMap(){{
                 put("IsSampleToBeDownloaded", book_.isMarkedForDownload());
                 put("ASIN", book_.getASIN());
             }});
             repaint();
             // Called after the toggle so the downloads button text reflects the changed marks.
             DownloadsConfig.getInstance().updateButtonText();
         } else {
             if (Log.isDebugEnabled() && book != null) LogUtil.logBook(LOG, book, "Launching the Book details view from downloads book cell");
             ActionUtil.switchView(smd, bookDetailMetricInfo);
             profiler.dump();
         }
    }

}
