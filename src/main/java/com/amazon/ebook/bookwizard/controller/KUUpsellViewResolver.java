/*
 * Fetches book lists for a list of genres on a background pool thread, and can rebuild the grid of
 * the KU subscription screen from a list of books. fetchKuBooks hands its genres to
 * BWServiceAdapter.getKuBooks. On success it stores the result both in the kuBooks field and in
 * the shared UserInteractedData singleton. On failure it only logs, and both keep their earlier
 * values. The class declares no loadView of its own, so each concrete subclass has to supply one.
 */
package com.amazon.ebook.bookwizard.controller;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.BWServiceAdapter;
import com.amazon.ebook.bookwizard.config.views.KuSubscriptionConfig;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.control.view.GridView;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.swing.JPanel;

public abstract class KUUpsellViewResolver extends ViewResolver{

    private static final Log LOG = Log.uf("BookWizard:KUUpsellViewResolver");
    private static final String fetchKuBooksThreadName = "fetchKUBooksThread";

    /**
     * List of kuBooks fetched from server
     */
    private List kuBooks;

    /**
     * Returns as soon as the task is queued on the thread named fetchKUBooksThread, so callers
     * can't rely on kuBooks or UserInteractedData being filled when this method returns.
     */
    public void fetchKuBooks(final List genres){
        
        ThreadPool.getInstance().execute(new Runnable() {
            
            @Override
            public void run() {
                if (Log.beF()) {
                    LOG.debug("Preparing KU Upsell Page");
                }
                
                try {
                    kuBooks = BWServiceAdapter.getKuBooks(genres);
                    // Runs only after getKuBooks returned without throwing, so UserInteractedData
                    // never receives a partial or failed result from this task.
                    UserInteractedData.getInstance().setKuBooks(kuBooks);
                    if(Log.beF()){
                        LOG.debug("logging the ku books for selected genres");
                        LogUtil.logBooks(LOG, kuBooks);
                    }


                } catch (InterruptedException e) {
                    LOG.warning("network call to getting KU books got interrupted", e);
                } catch (ExecutionException e) {
                    LOG.warning("network call to getting KU books got unexpected error", e);
                } catch (TimeoutException e) {
                    LOG.warning("network call to getting KU books got timed out", e);
                } catch (BookWizardServiceConnectionException e) {
                    LOG.error("unable to connect to the network while getting KU books", e);
                } catch(Exception e){
                    LOG.error("Error occurred in getting KU books", e);
                }
            }
        }, fetchKuBooksThreadName);

    }

    /**
     * Throws IllegalStateException before changing anything if the screen's display controller is
     * not a GridController. Otherwise it refreshes the content source, passes fetchedBooks to
     * screen.O, then empties the grid panel.
     */
    private void refreshKuGrid(List fetchedBooks){
        final ViewController screen = ViewController.a(BookWizardBooklet.getInstance(), KuSubscriptionConfig.getInstance());
        DisplayController dc = screen.getPanelController().getDisplayController();
        if(! (dc instanceof GridController))
            throw new IllegalStateException("PanelController doesn't have a grid controller");
        screen.getContentSource().refresh();
        screen.O(fetchedBooks);
        JPanel panel = ((GridController) dc).Wh();
        // remove any components currently in the panel
        panel.removeAll();
        // Only a GridView is rebuilt, revalidated and repainted; any other panel type is left
        // empty after removeAll.
        if (panel instanceof GridView) {
            GridView gview = (GridView) panel;
            gview.initGUI();
            gview.revalidate();
            gview.repaint();
        }
        
    }
}
