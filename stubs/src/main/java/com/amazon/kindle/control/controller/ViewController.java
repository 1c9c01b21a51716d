// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.controller;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.config.views.ActivateConfig;
import com.amazon.ebook.bookwizard.config.views.KuSubscriptionConfig;
import com.amazon.ebook.bookwizard.config.views.LoadingConfig;
import com.amazon.ebook.bookwizard.config.views.RatingsConfig;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.control.config.ViewConfig;
import java.util.List;

public class ViewController {
    public void O(List p0) { }
    public static ViewController a(BookWizardBooklet p0, KuSubscriptionConfig p1) { return null; }
    public static ViewController a(BookWizardBooklet p0, LoadingConfig p1) { return null; }
    public static ViewController a(BookWizardBooklet p0, RatingsConfig p1) { return null; }
    public Object bDE() { return null; } // TODO ?CHAIN .bDC();
    public Object bDJ() { return null; } // TODO ?ARG return createAndSwitchView(viewController.bDJ(), null, 
    public ContentSource bDj() { return null; }
    public static void clearViews(BookWizardBooklet p0, String p1) { }
    public static Object createController(BookWizardBooklet p0, ViewConfig p1) { return null; } // TODO ?ARG return config == null ? null : ViewController.createCon
    public static PanelController find(BookWizardBooklet p0, RatingsConfig p1) { return null; }
    public static Object getBehaviorManager(BookWizardBooklet p0, ActivateConfig p1) { return null; }
    public ContentSource getContentSource() { return null; }
    public static ViewController getController(BookWizardBooklet p0, RatingsConfig p1) { return null; }
    public Object getDelegate() { return null; }
    public PanelController getPanelController() { return null; }
    public static ViewController getViewController(BookWizardBooklet p0, ViewConfig p1) { return null; }
    public void loadItems(List p0) { }
    public static Object resetView(BookWizardBooklet p0, String p1) { return null; } // TODO ?ARG ViewController.resetView(BookWizardBooklet.getInstance(
    public static Object showView(BookWizardBooklet p0, ActivateConfig p1) { return null; } // TODO ?CHAIN .setBooks(books);
    public void showView(Object p0) { }
}
