/*
 * Handles the Next tap on the genre screen. It reads the genres chosen in the active controller's
 * GenreSource and records how many were picked. It then asks CustomerUpsellController for the
 * upsell status of that selection and picks a ViewResolver to load the next view with those
 * genres. The KU flags in UserInteractedData, which KuUpsellNextAction sets after a successful
 * subscription, take priority over the fetched status.
 */
package com.amazon.ebook.bookwizard.action;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.controller.CustomerUpsellController;
import com.amazon.ebook.bookwizard.controller.ViewResolver;
import com.amazon.ebook.bookwizard.controller.ViewResolverFactory;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.source.GenreSource;
import com.amazon.ebook.bookwizard.util.ErrorUtils;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;

public class GenreNextAction
extends AbstractAction
{
    private static final Log LOG = Log.getLogger("BookWizard:GenreNextAction");

    @Override
    public void actionPerformed(ActionEvent event)
    {
        Profiler profiler = new Profiler("LoadGenreNextView", LogUtil.PERF_LOG);

        // The cast assumes the active controller is a ViewController; the content source it
        // returns is then checked to be a GenreSource before its selection is read.
        ContentSource genreSource = ((ViewController) BookWizardBooklet.getInstance().getActiveController()).getContentSource();

        // A non-genre source ends the action after dumping the profiler and showing the
        // unexpected-error dialog, so no upsell fetch or view switch happens.
        if ( !(genreSource instanceof GenreSource) ) {
            LOG.error("content source from active controller (" + genreSource.getKey() + ") is not a valid source");
            profiler.dump();
            ErrorUtils.showUnexpectedError("BookWizardGenreScreen", "GenreNextActionSourceError");
            return;
        }
        final List selectedGenres = ((GenreSource)genreSource).getSelectedGenres();

        ReadingStreams.recordActionWithMetadata("BookWizardGenreScreen", "GenreScreenNextClicked", new HashMap() {{
            put("GenresSelectedCount", new Integer(selectedGenres.size()));
        }});

        // fetchUpsellData runs on the calling thread with the selected genres; its status string
        // is the resolver key only when neither KU flag is set.
        CustomerUpsellController cusCntrl = CustomerUpsellController.getInstance();
        String kuStat = cusCntrl.fetchUpsellData(selectedGenres).getUpsellStatus();
        LOG.info("ku stat " + kuStat);

        ViewResolver vr = null;

        // Resolution order: subscribed in the current context gives "kuPayOff", subscribed earlier
        // in the session gives "no_upsell", and only an unsubscribed user falls through to the
        // fetched status, so the status is ignored whenever the session flag is set.
        if (UserInteractedData.getInstance().isKuSubscribed()) { //We were subscribed to KU during the session
            if (UserInteractedData.getInstance().isKuSubscribedInCurrentContext()) { //User subscribed to KU in the current context
               LOG.info("User subscribed to MON/FP in the current context. Hence next view is KuPayOff");
               vr = ViewResolverFactory.getResolver("kuPayOff");
            } else { // User signed up to MON/FP in previous refreshes
                vr = ViewResolverFactory.getResolver("no_upsell");
            }
        } else {
            vr = ViewResolverFactory.getResolver(kuStat);
        }

        // getResolver yields null for a key it does not map; the user then sees the
        // unexpected-error dialog and stays on this screen.
        if (vr == null) {
            LOG.error("View Resolver is null. Cannot switch view");
            ErrorUtils.showUnexpectedError("BookWizardGenreScreen", "GenreNextActionSourceError");
            return;
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("view resolved to " + vr.getClass().getName());
        }
        vr.loadView(selectedGenres, null);

        profiler.dump();
    }
}
