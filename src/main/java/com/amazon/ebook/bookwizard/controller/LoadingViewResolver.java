/*
 * Handles the Next step from the genre screen by recording the selected genres and switching to
 * the loading screen. When the cached controller matches the one looked up, it switches with the
 * prebuilt static metadata. Otherwise it goes through ViewResolver.switchToView, which builds
 * fresh metadata.
 */
package com.amazon.ebook.bookwizard.controller;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.config.views.LoadingConfig;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.control.controller.ViewController;

import java.util.List;

/**
 * Transient loading screen launched when the user clicks next on the genre
 * screen. Actions are taken to switch the view and the metrics are sent.
 * 
 */
public class LoadingViewResolver extends ViewResolver {

    private static final Log LOG = Log.uf("BookWizard:GenreNextLoadingAction");

    /**
     * Both the cached and the fresh path report this same metric, from the genre screen to the
     * loading screen.
     */
    private static final MetricInfo loadingMetric = new MetricInfo("BookWizardGenreScreen",
            "BookWizardLoadingScreen", "BookWizardGenreNextAction", "LaunchLoadingScreen");

    /**
     * Built once with false as the flag, whereas switchToView passes true, so the cached path
     * switches with different metadata than a fresh launch.
     */
    private static final SwitchViewMetadata loadingMetadata = new SwitchViewMetadata(
            LoadingConfig.getInstance(), false);

    /**
     * The cached path runs only when this holds the same instance that ViewController.a returns on
     * the current call.
     */
    private static ViewController cachedLoadingView;

    @SuppressWarnings( { "unchecked" })
    @Override
    public void loadView(@SuppressWarnings("rawtypes") List genres, Object model) {
        final Profiler profiler = new Profiler("LoadLoadingView", LogUtil.PERF_LOG);
        // On null genres nothing is stored or switched, and the profiler is created but never
        // dumped.
        if (genres == null) {
            LOG.error("Genres unknown. Cannot load view");
            return;
        }

        // Stored before either path runs, so both the cached and the fresh launch see the new
        // selection in UserInteractedData.
        UserInteractedData.getInstance().setSelectedGenres(genres);

        ViewController loadingScreen = ViewController.a(BookWizardBooklet.getInstance(),
                LoadingConfig.getInstance());

        boolean isLoadingScreenCreated = cachedLoadingView == loadingScreen;
        if (isLoadingScreenCreated) {
            if (Log.beF()) {
                LOG.debug("Loading screen was already launched, switching view");
            }
            ActionUtil.switchView(loadingMetadata, loadingMetric);
            profiler.dump("CachedViewLoad");

        } else {
            // Switches with no model and flag true; the profiler is not dumped on this path.
            switchToView(loadingScreen, loadingMetric);
        }

    }
}
