/*
 * Sets up search-result iteration for a book: initialize adds a highlighting page decorator,
 * builds the footer controller and registers a metrics handler on the SDK event manager. The
 * footer controller calls back into createView when an iteration starts. createView builds a fresh
 * view factory from the active ResultIteratorController's resources config, creates the iterator
 * view and attaches it to that controller. The latest factory is kept in a field that subclasses
 * can read, and shutdown drops it.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator;

import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorFooterViewController;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.ResultIteratorController;
import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.DefaultIteratorMetricsRecorderFactory;
import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.IteratorMetricRecordingEventHandler;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelResourceProvider;
import com.amazon.ebook.booklet.reader.plugin.iterator.resources.IteratorResourcesConfig;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorComponentViewFactory;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.AccessibleResultIteratorComponentFactory;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.DefaultAccessibilityConfigurationSetter;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.DefaultResultIteratorComponentFactory;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.DefaultResultIteratorComponentViewFactory;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.ResultIteratorComponentViewFactory;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;

import java.util.Optional;

/**
 * A plugin that installs decorators that highlight iterative search results
 * and provides a result iteration view that enables the user to iterate through them.
 */
public class IteratorPlugin extends ReaderPlugin implements IteratorComponentViewFactory {

    /**
     * Identifier returned by getName.
     */
    public static final String ITERATOR_NAME = "ITERATOR";
    private static final Log LOG = Log.vd(IteratorPlugin.class.getSimpleName());
    /**
     * Replaced on every createView call and set to null by shutdown, so it is null before the
     * first view and after shutdown.
     */
    private ResultIteratorComponentViewFactory viewFactory;
    private ReaderSDK sdk;
    /**
     * The controller registers itself with the event manager in its constructor; this field only
     * keeps a reference to it.
     */
    private IteratorFooterViewController footerController;

    @Override
    protected void initialize(final ReaderSDK book) throws BookException {
        // Must be assigned before setUpFooter, because the footer controller is built from this
        // field rather than from the parameter.
        this.sdk = book;
        book.getDecorationManager().addPageDecorator(new SearchPageDecorator(sdk));
        setUpFooter(book);
    }

    @Override
    protected void shutdown() {
        clearViewFactory();
    }

    @Override
    protected void contentOpened(ReaderContentSDK contentSdk) throws BookException {
        return;
    }

    @Override
    protected void contentClosed() {
        return;
    }

    @Override
    public String getName() {
        return ITERATOR_NAME;
    }

    @Override
    public <T> IteratorView createView(final T iteratorEventHandler, final int displayCount, final int resultCount) {
        // A new factory is built for each view so that it uses the resources config of whichever
        // controller is active now. That controller must exist, because createViewFactory reads
        // from it without a null check.
        viewFactory = createViewFactory();
        final Optional<IteratorView> view = viewFactory.createIteratorView(ResultIteratorController.getActiveController(),
                iteratorEventHandler, displayCount, resultCount);
        if (view.isPresent()) {
            // The active controller is read again here; if there is none, the view is still
            // returned but is not attached to any controller.
            Optional.ofNullable(ResultIteratorController.getActiveController()).ifPresent(
                iteratorController -> iteratorController.setView(view.get()));
            return view.get();
        }
        // An empty Optional is treated as fatal, so callers such as the footer controller's
        // deferred task receive an IllegalStateException instead of a null view.
        LOG.error("Cannot continue. Iterator view could not be created.");
        throw new IllegalStateException("Iterator view could not be created.");

    }

    protected ResultIteratorComponentViewFactory createViewFactory() {
        final DefaultAccessibilityConfigurationSetter accessibilitySetter = new DefaultAccessibilityConfigurationSetter();
        final IteratorResourcesConfig resourcesConfig = ResultIteratorController.getActiveController().getResourcesConfig();
        final ResultIteratorPanelResourceProvider resourceProvider = new ResultIteratorPanelResourceProvider(resourcesConfig);
        // The accessible factory wraps the default one, and both use the same resource provider;
        // the same accessibility setter is also passed to the view factory below.
        AccessibleResultIteratorComponentFactory componentFactory =
            new AccessibleResultIteratorComponentFactory(new DefaultResultIteratorComponentFactory(
                DefaultIteratorMetricsRecorderFactory.INSTANCE.getMetricsRecorder(), resourceProvider),
                accessibilitySetter, resourceProvider);
        return new DefaultResultIteratorComponentViewFactory(componentFactory, accessibilitySetter);
    }

    private void setUpFooter(ReaderSDK book) {
        footerController = new IteratorFooterViewController(this, sdk);
        registerMetricsHandler(book);
    }

    private void registerMetricsHandler(ReaderSDK book) {
        // The cast requires the SDK's event manager to be an EventManager; any other
        // implementation throws ClassCastException during initialize.
        final EventManager sdkEvents = (EventManager) book.getEventManager();
        sdkEvents.registerHandler(new IteratorMetricRecordingEventHandler(DefaultIteratorMetricsRecorderFactory.INSTANCE, book));
    }

    private void clearViewFactory() {
        // After this, getViewFactory returns null until createView runs again.
        viewFactory = null;
    }

    protected ResultIteratorComponentViewFactory getViewFactory() {
        return viewFactory;
    }

}
