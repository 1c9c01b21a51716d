/*
 * Replaces the books on the ratings grid with a new batch when the show-more control is tapped.
 * actionPerformed decides which thread does the fetch, and refreshBooksGrid fetches the books and
 * passes the result to updateGridView on the event thread. updateGridView reloads the ratings view
 * controller with the new books, rebuilds the grid, and updates the bottom panel's button and the
 * accessibility data. Each instance owns its viewPageId, which grows by one on every refresh that
 * reaches the grid.
 */
package com.amazon.ebook.bookwizard.action;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.CoverImageDownloader;
import com.amazon.ebook.bookwizard.config.views.RatingsConfig;
import com.amazon.ebook.bookwizard.data.RateableBookQueueController;
import com.amazon.ebook.bookwizard.metric.DeviceMetricsCapture;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.util.ErrorUtils;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.bookwizard.util.ViewUtil;
import com.amazon.ebook.bookwizard.view.RatingsBottomPanel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.controller.PanelController;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.control.view.GridView;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ShowMoreBooksAction
extends AbstractAction
{
    private static final Log LOG = Log.getLogger("BookWizard:ShowMoreBooksAction");

    /**
     * Threshold on the queue's remaining count; at or below it, and with no network, the fetch is
     * moved off the calling thread.
     */
    private static final int minBooksToRate = 3;

    private static final String sourceTag = "ShowMoreBooksAction";
    private static final String updateThreadName = "GetBooksToRateUpdateGridViewThread";

    private RatingsBottomPanel bottomPanel;
    /**
     * Starts at the constructor value and is pre-incremented before each write, so an action built
     * with 4 writes 5 on its first refresh.
     */
    private int viewPageId;

    public ShowMoreBooksAction(RatingsBottomPanel bottomPanel, int viewPageId)
    {
        this.bottomPanel = bottomPanel;
        this.viewPageId = viewPageId;
    }

    /**
     * Fetches books not rated by the user and updates the grid
     */
    @Override
    public void actionPerformed(ActionEvent event)
    {
        Profiler profiler = new Profiler("ShowMoreBooksAction_actionPerformed", LogUtil.PERF_LOG);
        int booksToRateNotChecked = RateableBookQueueController.getInstance().getRemainingBookCount();
        boolean isOnline = CommunicationUtils2.isNetworkAvailable(true, true);
        // Example: 2 books left and offline runs the refresh on a pool thread and returns; 2 left
        // online, or 5 left offline, refresh on the calling thread. The pool path returns before
        // profiler.dump, so only the direct path reports this profiler.
        if(booksToRateNotChecked <= minBooksToRate && !isOnline) {
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if(Log.isDebugEnabled()) {
                        LOG.debug("getBooksUpdateGridView in new thread since no of books to rate is less and no network");
                    }
                    refreshBooksGrid();
                }
            }, updateThreadName);
            return;
        }
        refreshBooksGrid();
        profiler.dump();
    }

    /**
     * This may run on a pool thread; the Swing updates are then posted to the event thread.
     */
    public void refreshBooksGrid(){
        Profiler profiler = new Profiler("ShowMoreBooksAction_getBooksUpdateGridView", LogUtil.PERF_LOG);
        List books = null;
        try {
            books = ViewUtil.getBooksToRate();
        }
        catch (BookWizardServiceConnectionException bpe) {
            LOG.warning("unable to connect to the network while getting books to rate", bpe);
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    ErrorUtils.showLongNetworkError("BookWizardRatingScreen", sourceTag);
                }
            });
            return;
        }
        catch (Exception e) {
            LOG.warning("unexpected error happened", e);
        }

        // On the event thread the grid is updated directly; otherwise the books and profiler are
        // captured in final locals and the update is posted.
        if(!SwingUtilities.isEventDispatchThread()) {
            final List fetchedBooks = books;
            final Profiler updateProfiler = profiler;
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    updateGridView(fetchedBooks, updateProfiler);
                }
            });
            return;
        }
        updateGridView(books, profiler);
    }

    private void updateGridView(List books, Profiler profiler) {
        CoverImageDownloader imageDownloader = CoverImageDownloader.getInstance();
        // Cover downloads start before the empty check, so they are requested even when no new
        // books came back.
        imageDownloader.downloadCovers();

        // A null or empty batch disables show more and leaves the grid as it is; a non-empty batch
        // turns it back on.
        if(books == null || books.isEmpty()) {
            bottomPanel.setShowMoreBooksEnabled(false);
            return;
        }
        bottomPanel.setShowMoreBooksEnabled(true);
        ViewController controller = ViewController.getController(BookWizardBooklet.getInstance(),
                                                                   RatingsConfig.getInstance());
        controller.getContentSource().refresh();
        controller.loadItems(books);

        PanelController panelController = controller.getPanelController();
        DisplayController bodyController = panelController.getBodyController();

        if(!(bodyController instanceof GridController)) {
            throw new IllegalStateException("PanelController doesn't have a grid controller");
        }

        GridController gridController = (GridController) bodyController;
        // Default focus goes to the first cover: a grid named G gives "G.ratings_cover_image.0".
        String defaultFocusId = new StringBuffer(gridController.getGrid().getName()).
            append('.').
            append("ratings_cover_image").
            append('.').
            append(0).toString();

        AccessibleUtils.addAccessDataEntry(panelController.getView(), "view-page-id", new Integer(++viewPageId));
        AccessibleUtils.addAccessDataEntry(panelController.getView(), "default-focus", defaultFocusId);

        JPanel body = gridController.getView();
        // All child components are removed before initGUI rebuilds the grid, and revalidate and
        // repaint then lay out and draw the new contents.
        body.removeAll();
        if(!((Object) body instanceof GridView)) {
            throw new IllegalStateException("GridController contains non-grid elements");
        }
        GridView gridView = (GridView) (Object) body;
        gridView.initGUI();
        gridView.revalidate();
        gridView.repaint();
        ReadingStreams.recordAction("BookWizardRatingScreen", "ShowMoreBooksClicked");
        DeviceMetricsCapture.captureMetric("BookWizardRatingScreen", "BookWizardRatingsShowMoreBooksAction");
        profiler.dump();
    }
}
