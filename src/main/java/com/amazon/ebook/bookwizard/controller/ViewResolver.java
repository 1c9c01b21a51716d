/*
 * Base class for the resolvers that choose and show the next wizard screen. navigate and resolve
 * both delegate to the subclass's loadView. The three switch helpers all reduce to
 * createAndSwitchView. That method wraps the target controller's config, an optional model and a
 * flag in SwitchViewMetadata, then returns whatever ActionUtil.switchView returns.
 */
package com.amazon.ebook.bookwizard.controller;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.control.config.ViewConfig;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.util.HashMap;
import java.util.List;

public abstract  class ViewResolver {

    private static final Log LOG = Log.uf("BookWizard:ViewResolver");

    /**
     * Per-instance flag; subclasses set it after a failed load so that a later loadView reloads
     * instead of reusing a cached screen.
     */
    protected boolean needsRefresh = false;
    public abstract void loadView(List genres, Object model);

    public void navigate(List genres, Object model) { loadView(genres, model); }

    public void resolve(List genres, Object model) { loadView(genres, model); }

    public static ContentSource getContentSource(){
        // Casts the booklet's active controller, so it throws ClassCastException if that
        // controller is not a ViewController.
        return ((ViewController)BookWizardBooklet.getInstance().getActiveController()).getContentSource();
    }


    /**
     * Only the controller's config is passed on; the returned controller comes from
     * ActionUtil.switchView, not from the argument.
     */
    protected ViewController switchToView(ViewController viewController, MetricInfo metric){
        return createAndSwitchView(viewController.getConfig(), null, metric, true);
    }

    protected ViewController switchToViewWithData(ViewController viewController, Object model, MetricInfo metric){
        return createAndSwitchView(viewController.getConfig(), model, metric, true);
    }


    protected ViewController switchToViewWithFlag(ViewController viewController, Object model, MetricInfo metric, boolean flag){
        return createAndSwitchView(viewController.getConfig(), model, metric, flag);
    }

    protected ViewController createAndSwitchView(ViewConfig config, Object model, MetricInfo metric, boolean flag){

        if (Log.beF()) {
            LOG.debug("old genres, new genres selected by users are different, recreating the view");
        }

        final SwitchViewMetadata metadata;

        // The flag becomes SwitchViewMetadata's third argument unchanged; switchToView and
        // switchToViewWithData always pass true.
        if(flag){
            metadata = new SwitchViewMetadata(config, model, true);
        } else{
            metadata = new SwitchViewMetadata(config, model, false);
        }

        return ActionUtil.switchView(metadata, metric);
    }


    public void sendGenreNextMetric(int genresSelected){
        // Double-brace initialisation creates an anonymous HashMap subclass whose initialiser adds
        // the count, so genresSelected must be effectively final.
        ReadingStreams.j("BookWizardGenreScreen", "GenreScreenNextClicked", new HashMap(){{
            put("GenresSelectedCount", new Integer(genresSelected));
        }});
	}

}
