/*
 * Fetches books for the chosen genres, then builds the screen from the same subscription
 * configuration the monthly resolver uses. It switches to that screen with the caller's model.
 */
package com.amazon.ebook.bookwizard.controller;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.config.views.KuSubscriptionConfig;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.kindle.control.controller.ViewController;

import java.util.List;

/**
 * Shows the free preview subscription offer screen with books fetched for the selected genres.
 */
public class KUUpsell7DayViewResolver extends KUUpsellViewResolver {

    /**
     * The metric is all that sets this resolver apart from the monthly one: its screen name and
     * launch name mark the preview offer.
     */
    private static final MetricInfo METRIC = new MetricInfo("BookWizardGenreScreen", "BookWizardKuPreviewOfferScreen",
            "BookWizardGenreNextAction", "LaunchBookWizardKuPreviewOfferScreen");

    public void loadView(List genres, Object model) {
        // As in the monthly resolver, the books are fetched before the screen is built.
        fetchKuBooks(genres);
        ViewController screen = ViewController.a(BookWizardBooklet.getInstance(), KuSubscriptionConfig.getInstance());
        switchToViewWithData(screen, model, METRIC);
    }
}
