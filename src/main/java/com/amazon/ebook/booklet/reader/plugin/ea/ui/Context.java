/*
 * Declares the services that the End Actions layouts and widgets reach through one shared object.
 * It covers book and SDK access, resources, local storage, the current layout, action factories,
 * metrics, ref-tag factories, screen geometry and window identity. EndActionsDialogController
 * passes itself as this Context to the dialog, layouts and widgets.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.WidgetRefTagFactory;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.Layout;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.util.LocalStorageHelper;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.AuthorBioData;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

/**
 * The context that lives alongside the End Actions dialog. This entity will be available to all layouts and widgets as they are instantiated. It wraps a {@link ReaderSDK}.
 */
public interface Context {

    ReaderSDK getReaderSDK();

    ResourceLoader getResourceLoader();

    Book getBook();

    Layout getLayout();

    LocalStorageHelper createLocalStorageHelper();

    LocalStorageHelper getLocalStorageHelper();

    Action createMapAction(Map mapAsMap);

    /**
     * In the controller, the returned action runs destroy with requestClose true, and
     * propogateClose decides whether the close listener is notified and reading resumes.
     */
    Action createCloseAction(boolean propogateClose);

    Action createListAction(String title, List list, String refTag, String rrIdPrefix, String rrRefTag);

    Action createAuthorBioAction(AuthorBioData author);

    void performAction(String actionName, String data);
    
    void launchExternalApp(BackStackIntegratedAppLauncher.ExternalAppCommand command, String uri, String refTag);

    Metric getMetric();

    WidgetRefTagFactory getWidgetRefTagFactory();

    /**
     * Both names return the same factory, so callers may use either; the controller builds that
     * factory lazily, once.
     */
    default WidgetRefTagFactory getRefTagFactory() { return getWidgetRefTagFactory(); }

    boolean isEnabled();

    String getAppId();

    /**
     * The controller returns null until its dialog has been created.
     */
    Rectangle getContentBounds();

    Dimension getScreenSize();

	String getWindowId();

    /** Called by an ingress link when its action becomes available. */
    void onActionAvailable();

    Metric adF();

    LocalStorageHelper adE();

}
