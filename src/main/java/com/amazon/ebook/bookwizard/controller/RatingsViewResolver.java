/*
 * Switches to the book-rating screen, either by reusing the screen already shown or by reloading
 * its books. loadView first picks the metric from the active content source. If the genres are
 * unchanged, no earlier failure is flagged and the cached controller matches, it simply switches
 * views. Otherwise it stores the genres, shows placeholder loading books and starts a pool-thread
 * task. That task updates the rateable queue and then refreshes the grid on the Swing event
 * thread. Any failure shows an error and sets needsRefresh, so the next call reloads.
 */
package com.amazon.ebook.bookwizard.controller;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.config.views.RatingsConfig;
import com.amazon.ebook.bookwizard.data.RateableBookQueueController;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.model.LoadingBWBook;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.source.EmptySource;
import com.amazon.ebook.bookwizard.source.KUPayOffSource;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.BWUtil;
import com.amazon.ebook.bookwizard.util.ErrorUtils;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.bookwizard.util.ViewUtil;
import com.amazon.ebook.bookwizard.view.RatingsBottomPanel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.control.view.GridView;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Resolves the view to be shown next.
 *
 */
public class RatingsViewResolver extends ViewResolver{

    private static final Log LOG = Log.uf("BookWizard:RatingsViewResolver");

    /**
     * Used only on the cached path, with flag false; fresh loads go through switchToViewWithData,
     * which passes true.
     */
    private static final SwitchViewMetadata ratingsMetadata = new SwitchViewMetadata(RatingsConfig.getInstance(), false);

    private static final String ratingsQueueActionName = "GenreNextActionSetupRateableQueue";
    private static final String fetchBooksThreadName = "fetchBWBooksThread";

    /**
     * The default describes the genre-screen Next action. loadView overwrites it for
     * KUPayOffSource or EmptySource, and the replacement persists for later calls on this same
     * resolver instance.
     */
    private MetricInfo ratingsMetric = new MetricInfo("BookWizardGenreScreen", "BookWizardRatingScreen", "BookWizardGenreNextAction", "LaunchBookWizardRatingScreen");

    /**
     * Static, so it is shared by every RatingsViewResolver instance; it holds the controller
     * returned by the last fresh load.
     */
    private static ViewController cachedRatingsView;

    /**
     * Resetting it stops the cached-view shortcut in loadView from matching a previously launched
     * screen.
     */
    public static void clearCachedRatingsView(){
        cachedRatingsView = null;
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void loadView(List genres, Object model){
        final Profiler profiler = new Profiler("LoadRatingsView", LogUtil.PERF_LOG);
        // Read before the null check; the type of the active controller's source decides which
        // screen the metric names as the origin.
        ContentSource source = ViewResolver.getContentSource();
        if( genres == null){
            LOG.error("Genres unknown. Cannot load view");
            return;
        }

        // Evaluated for every source type, so getSubscriptionInfo() must return non-null here or
        // loadView throws before any view changes.
        String subscriptionType = UserInteractedData.getInstance().getSubscriptionInfo().getSubscriptionType();
        if(source instanceof KUPayOffSource){
            String kuMetricScreen = "BookWizardKuPreviewOfferScreen";
            // Example: a MONTHLY subscription gives the origin BookWizardKuOfferScreen, while
            // FREE_PREVIEW or null gives BookWizardKuPreviewOfferScreen. The constant-first equals
            // keeps a null type from throwing.
            if("MONTHLY".equals(subscriptionType)){
                kuMetricScreen = "BookWizardKuOfferScreen";
            }
            ratingsMetric = new MetricInfo(kuMetricScreen, "BookWizardRatingScreen", "BookWizardKUMayBeLaterAction", "LaunchBookWizardRatingScreen");
        }else if (source instanceof EmptySource){
            ratingsMetric = new MetricInfo("BookWizardLoadingScreen", "BookWizardRatingScreen", "BookWizardGenreNextAction", "LaunchBookWizardRatingScreen");
        }

        // Compared before setSelectedGenres below overwrites the stored list; BWUtil decides what
        // counts as the same genres.
        boolean isSameGenres = BWUtil.hasSameGenres(UserInteractedData.getInstance().getSelectedGenres(), genres);

        final ViewController ratingsScreen = ViewController.a(BookWizardBooklet.getInstance(),
                RatingsConfig.getInstance());

        // The shortcut needs all three conditions: same genres, no failure flagged by an earlier
        // background fetch, and a cached controller identical to the one just looked up. Anything
        // else falls through to a full reload.
        if(isSameGenres && !this.needsRefresh){
            if(Log.beF()){
                LOG.debug("old genres, new genres selected by users are same");
            }
            // reuse the ratings screen without reloading its books
            if(cachedRatingsView == ratingsScreen){
                if(Log.beF()){
                    LOG.debug("Ratings screen was already launched, so switching to ratings screen without refreshing the data");
                }
                ActionUtil.switchView(ratingsMetadata, ratingsMetric);
                profiler.dump("CachedViewLoad");
                return;
            }
        }
        
        // Cleared before the fetch starts; the background task sets it back to true on any
        // failure.
        needsRefresh  = false;
        
        UserInteractedData.getInstance().setSelectedGenres(genres);
        UserInteractedData.getInstance().setRatingsGenres(genres);
      
        // Runs before the switch. The more-books control it enables is disabled again right after
        // the placeholder view is shown.
        refreshBottomPanel();

        // Shows placeholder loading books at once and caches the returned controller; the real
        // books replace them when the background task finishes.
        cachedRatingsView =  switchToViewWithData(ratingsScreen, LoadingBWBook.getLoadingBooks(), ratingsMetric);
        // Re-enabled only inside the Swing runnable, after refreshRatingsGrid returns.
        RatingsConfig.getInstance().getBottomPanel().setShowMoreBooksEnabled(false);

        ThreadPool.getInstance().execute(new Runnable() {

            @Override
            public void run() {

                try{
                    // Reads the genres from UserInteractedData at run time rather than the genres
                    // argument; they were stored above, before the task was submitted.
                    RateableBookQueueController.getInstance().updateBooks(UserInteractedData.getInstance().getSelectedGenres());
                    final List books = ViewUtil.getBooksToRate();
                    // invokeAndWait blocks this pool thread until the grid update finishes on the
                    // event thread. Exceptions thrown there arrive wrapped in
                    // InvocationTargetException and reach the catch-all below.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            refreshRatingsGrid(books);
                            RatingsConfig.getInstance().getBottomPanel().setShowMoreBooksEnabled(true);
                        }
                    });
                } catch (InterruptedException e) {
                    // The interruption can come from updateBooks or from invokeAndWait. Every
                    // handler logs, shows an error for the rating screen and sets needsRefresh.
                    LOG.error("network call to update books in rateable queue got interrupted", e);
                    ErrorUtils.showUnexpectedError("BookWizardRatingScreen", ratingsQueueActionName);
                    needsRefresh = true;
                } catch (ExecutionException e) {
                    LOG.error("network call to update books in rateable queue got unexpected error", e);
                    ErrorUtils.showUnexpectedError("BookWizardRatingScreen", ratingsQueueActionName);
                    needsRefresh = true;
                } catch (TimeoutException e) {
                    LOG.error("network call to update books in rateable queue got timed out", e);
                    // Timeouts and connection failures show the long network error; the other
                    // failures show the unexpected-error message.
                    ErrorUtils.showLongNetworkError("BookWizardRatingScreen", ratingsQueueActionName);
                    needsRefresh = true;
                } catch (BookWizardServiceConnectionException e) {
                    LOG.error("unable to connect to the network while getting books to rate", e);
                    ErrorUtils.showLongNetworkError("BookWizardRatingScreen", ratingsQueueActionName);
                    needsRefresh = true;
                } catch (Exception e){
                    LOG.error("unexpected error happened either getting books or updating grid", e);
                    ErrorUtils.showUnexpectedError("BookWizardRatingScreen", ratingsQueueActionName);
                    needsRefresh = true;
                }
            }

        }, fetchBooksThreadName);
        
        // Dumped as soon as the task is queued, so the timing covers the placeholder switch but
        // not the book fetch.
        profiler.dump();
    }

   
    /**
     * Tolerates a missing bottom panel. It updates the rated-count label and enables the
     * more-books control.
     */
    private void refreshBottomPanel(){

        RatingsBottomPanel bottomPanel = RatingsConfig.getInstance().getBottomPanel();
        if(bottomPanel != null){
            bottomPanel.updateBooksRatedLabel();
            bottomPanel.setShowMoreBooksEnabled(true);
        }
    }

    @SuppressWarnings("unchecked")
    private void refreshRatingsGrid(List books){
        ViewController ratingsScreen = ViewController.a(BookWizardBooklet.getInstance(),
                RatingsConfig.getInstance());
        DisplayController dc = ratingsScreen.getPanelController().getDisplayController();
        if(! (dc instanceof GridController))
            throw new IllegalStateException("PanelController doesn't have a grid controller");
        ratingsScreen.getContentSource().refresh();
        ratingsScreen.O(books);
        JPanel panel = ((GridController) dc).Wh();
        // remove any components currently in the panel
        panel.removeAll();
        // Only a GridView is rebuilt and repainted; any other panel stays empty after removeAll.
        if (panel instanceof GridView) {
            GridView gview = (GridView) panel;
            gview.initGUI();
            gview.revalidate();
            gview.repaint();
        }
    }

    /**
     * Log message template with the single field name isNewGenresListContainsAllOldGenres,
     * reachable from subclasses because it is protected static.
     */
    protected static final LogMessage genreListInfoMessage = new LogMessage("Genre List Info", new String[]{"isNewGenresListContainsAllOldGenres"});
}
