/*
 * Builds the pay-off screen from the pay-off loading configuration. It hands that screen, the
 * caller's model and this resolver's metric to switchToViewWithData of KUUpsellViewResolver.
 */
package com.amazon.ebook.bookwizard.controller;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.config.views.KUPayOffLoadingConfig;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.kindle.control.controller.ViewController;

import java.util.List;

/**
 * Shows the screen that follows a subscription sign-up made in this session.
 */
public class KUPayOffViewResolver extends KUUpsellViewResolver {

    private static final MetricInfo METRIC = new MetricInfo("BookWizardGenreScreen", "BookWizardKuPayOffScreen",
            "BookWizardGenreNextAction", "LaunchBookWizardKuPayOffScreen");

    /**
     * Unlike the two offer resolvers, this one fetches no books, so it never reads the genres it
     * is passed.
     */
    public void loadView(List genres, Object model) {
        ViewController screen = ViewController.a(BookWizardBooklet.getInstance(), KUPayOffLoadingConfig.getInstance());
        switchToViewWithData(screen, model, METRIC);
    }
}
