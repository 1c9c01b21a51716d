/*
 * Builds, shows and tears down the End Actions dialog for the open book. The constructor parses
 * the book's sidecar, fixes the ref-tag suffix, then resolves one layout: the first sidecar layout
 * that its factory accepts, or else the default layout. show() records launch metrics, runs the
 * layout's lifecycle hooks and posts a dialog that is built lazily around the layout's component.
 * destroy() records session timing, closes the dialog, detaches listeners and can notify the close
 * listener. The controller passes itself as the Context to widgets, layouts and the dialog, and
 * the dialog's close request comes back through createCloseAction into destroy.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.common.ui.BaseActionsDialogController;
import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsCloseListener;
import com.amazon.ebook.booklet.reader.plugin.ea.affinity.AuthorFollowHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.SessionManager;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.WidgetRefTagFactory;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.Sidecar;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts.LayoutDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.WidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.EASidecarParser;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.EADefaultLayoutFactory;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.Layout;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.LayoutFactory;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetFactory;
import com.amazon.ebook.booklet.reader.plugin.ea.util.BookStateFetcher;
import com.amazon.ebook.booklet.reader.plugin.ea.util.GoodreadsUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.LocalStorageHelper;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.AuthorBioData;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class EndActionsDialogController extends BaseActionsDialogController {

    private static final Log LOG = Log.getLogger("EndActionsDialogController");
    /**
     * Ref-tag suffix used when the book has no sidecar.
     */
    private static final String defaultSuffix = "d";

    private final SessionManager sessionManager;
    private final EndActionsCloseListener closeListener;

    private final String appId;
    private final ResourceLoader resourceLoader;
    private WidgetRefTagFactory refTagFactory;
    /**
     * Reported unchanged by isEnabled.
     */
    private final boolean keepOpen;

    private EndActionsDialog dialog;
    private final Layout layout;
    private final boolean hasSidecar;
    private final String refTagSuffix;
    /**
     * Set by show right after the dialog is posted; destroy subtracts it to report
     * EndActionsActiveTime. If destroy runs without a prior show, it is still 0, so the timing
     * equals the current epoch milliseconds.
     */
    private long showStartTime;

    public EndActionsDialogController(ReaderSDK readerSdk, HistoryAdapter historyAdapter, SessionManager sessionManager, EndActionsCloseListener closeListener, boolean keepOpen) {
        super(readerSdk, historyAdapter);
        this.sessionManager = sessionManager;
        this.closeListener = closeListener;
        this.keepOpen = keepOpen;
        // The app context must be a BookletContext or this cast throws; its name becomes the
        // dialog's app id.
        this.appId = ((BookletContext) readerSdk.getAppContext()).getName();
        this.resourceLoader = new ResourceLoader(readerSdk);
        // Parse the book's sidecar, if it has one
        Sidecar sidecar = new EASidecarParser().parse(readerSdk.getBook());
        this.hasSidecar = (sidecar != null);
        // A sidecar is assumed to always carry metadata; only a missing sidecar falls back to the
        // default suffix.
        this.refTagSuffix = (sidecar != null) ? sidecar.getMetadata().getRefTagSuffix() : defaultSuffix;
        // Must run after refTagSuffix is assigned, because resolveLayout passes the suffix to
        // every layout factory and to the rejection metric.
        this.layout = resolveLayout(sidecar);
    }

    /**
     * Whether a restore has to build a new controller: without a saved state or a layout this one
     * cannot show the dialog again.
     */
    public boolean needsRecreate(Map historyState) {
        // A null layout can only arise if the default layout factory itself returned null.
        return historyState == null || layout == null;
    }

    public void show(Boolean hasErl) {
    	// resolveLayout always falls back to the default factory, so this branch is reached only
    	// when that factory yields null.
    	if (layout == null) {
    		LOG.error("End Actions could not resolve a layout; there should always be a default layout (rating for full books, "
    				+ "see in store for samples) but none was found.");
    	} else {
    		// The listener added here is removed again in destroy, so each show needs a matching
    		// destroy.
    		layout.addRecommendationListener(BookStateFetcher.getInstance());
    		// Runs before the dialog is posted; it reads the layout id for the LayoutTag entries.
    		recordShowMetrics(hasErl);
    		layout.onCreate();
    		// The first call builds the dialog, including the layout's component, so the layout is
    		// created before its component is requested.
    		getDialog().postDialog();
    		// The active-time clock starts only once the dialog is posted, so metric setup time is
    		// excluded.
    		showStartTime = System.currentTimeMillis();
    		layout.onDestroy();
    		readerSdk.getDialogManager().setDialogShowing(true);
    	}
    }

    /**
     * Lazily creates the dialog.
     */
    public ReaderKDialog getDialog() {
        // Stays null until the first getDialog call; isShowing and getContentBounds check for
        // that.
        if (dialog == null) {
            dialog = createDialog();
        }
        return dialog;
    }

    private EndActionsDialog createDialog() {
        EndActionsDialog dialog = new EndActionsDialog(appId, this);
        dialog.setModality("true");
        dialog.setCommandBarPosition(-1);
        dialog.setAutoBordersEnabled(false);
        dialog.setAutoCenteredEnabled(false);
        dialog.setBorder(null);
        dialog.setTitleBarEnabled(true);
        // The title is chosen from the book's sample flag, and the same string is reused below as
        // the accessibility label.
        String title = getBook().getMetadata().isSample() ? ResourceLoader.getString("dialog.title.sample") : ResourceLoader.getString("dialog.title");
        dialog.setTitle(title);
        Dimension screen = getScreenSize();
        // The dialog covers the whole screen from the origin, for example 0,0 to 600x800 on a
        // 600x800 screen.
        dialog.setDialogBounds(new Rectangle(0, 0, screen.width, screen.height));
        // get notified when the dialog close button is pressed by the user
        dialog.getCloseButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Only records the header close with Reading Streams; the closing itself is left
                // to the dialog.
                ReadingStreams.recordAction("EndActions", "HeaderClose");
            }
        });
        // supply the layout as the dialog's content
        JPanel panel = dialog.getContentPane();
        // A vertical BoxLayout holding a single child, so the layout's component fills the content
        // pane top to bottom.
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        // The layout builds its component for the full screen width taken above.
        panel.add(layout.getComponent(screen.width));
        ReaderAccessibilityUtils.setAccessibilityRole(dialog, true, "alertdialog", title, null);
        return dialog;
    }

    /**
     * Destroy us.
     * 
     * @param notify
     *            Whether the close listener should be notified
     * @param requestClose
     *            Whether a close was requested
     */
    public void destroy(boolean notify, boolean requestClose) {
        // Only a requested close pauses the layout; a teardown that is not a close request skips
        // onPause.
        if (requestClose) {
            layout.onPause();
        }
        // This is the same session-metric lookup that getMetric uses, so the timing lands on the
        // metric that recordShowMetrics opened.
        Metric metric = sessionManager.getSessionMetric(getBook());
        metric.markEvent("EndActionsOnDestroy");
        metric.setTiming("EndActionsActiveTime", System.currentTimeMillis() - showStartTime);

        ReadingStreams.hideContext("EndActions");
        // closeAndPublish calls the base closeDialog directly. Calling dialog.closeDialog here
        // would go back through createCloseAction into destroy again.
        if (isShowing()) {
            dialog.closeAndPublish();
            // onStop runs only when the dialog was actually visible, after it has been closed.
            layout.onStop();
        }
        layout.removeRecommendationListener(BookStateFetcher.getInstance());
        readerSdk.getDialogManager().setDialogShowing(false);
        // When notify is set, the SDK is cast to ReaderSDKImpl to resume reading, so this path
        // needs that implementation.
        if (notify) {
            closeListener.onEndActionsClosed();
            ReaderSDKImpl impl = (ReaderSDKImpl) readerSdk;
            impl.resumeReading();
        }
        AuthorFollowHelper.getInstance().cleanup();
    }

    private Layout resolveLayout(Sidecar sidecar) {
        // Resolve a layout using EA-specific Layout Factory
        if (sidecar != null) {
            // Keyed by each widget's own id, so a later widget with a duplicate id replaces the
            // earlier one.
            Map<String, Widget> widgets = new HashMap<String, Widget>();
            // The sidecar returns raw collections, so these element casts are unchecked.
            for (WidgetDef widgetDef : (Collection<WidgetDef>) sidecar.getWidgets().values()) {
                Widget widget = WidgetFactory.create(this, sidecar.getMetadata(), sidecar.getData(), widgetDef);
                // WidgetFactory returns null for a definition it does not build; such widgets are
                // left out, and layouts that need them see them missing.
                if (widget != null) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Using widget: " + widgetDef.getId());
                    }
                    widgets.put(widget.getId(), widget);
                } else {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Not Using Widget: " + widgetDef.getId());
                    }
                }
            }
            // Holds one entry, AllLayoutsRejected, which is sent as Reading Streams context
            // metadata on either outcome.
            Map<String, Boolean> result = new HashMap<String, Boolean>(1);
            // Layouts are tried in sidecar order, and the first non-null one wins; later
            // definitions are never built.
            for (LayoutDef layoutDef : (List<LayoutDef>) sidecar.getLayouts()) {
                Layout layout = LayoutFactory.createLayout(this, layoutDef, widgets, refTagSuffix);
                if (layout != null) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Using layout: " + layout);
                    }
                    // Report that a layout is okay to use
                    result.put("AllLayoutsRejected", Boolean.FALSE);
                    ReadingStreams.addContextMetadata("EndActions", result);
                    return layout;
                }
            }
            // Reached only when a sidecar exists but every layout factory call returned null.
            result.put("AllLayoutsRejected", Boolean.TRUE);
            ReadingStreams.addContextMetadata("EndActions", result);
            // If all the layouts present in the sidecar have been rejected, report it with a metric!
            Book book = getBook();
            // A standalone metric closed right away, separate from the session metric.
            Metric metric = new Metric("ResolveLayout");
            metric.setAttribute("Asin", book.getMetadata().getASIN());
            metric.setAttribute("ContentType", book.getMetadata().getCdeType());
            metric.setAttribute("RefTagSuffix", refTagSuffix);
            metric.setFlag("AllLayoutsRejected", true);
            metric.close();
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("Creating default layout...");
        }
        // Covers both a missing sidecar and a sidecar whose layouts were all rejected.
        return new EADefaultLayoutFactory().createLayout(this, refTagSuffix);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReaderSDK getReaderSDK() {
        return readerSdk;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ResourceLoader getResourceLoader() {
        return resourceLoader;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Book getBook() {
        return readerSdk.getBook();
    }

    /** The layout the constructor resolved. */
    public Layout buildLayout() {
        // Returns the layout fixed at construction; nothing is built here.
        return getLayout();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Layout getLayout() {
        return layout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LocalStorageHelper createLocalStorageHelper() {
        // Each call returns a new helper on the EndActions namespace.
        return new LocalStorageHelper("EndActions", readerSdk);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Action createCloseAction(final boolean propogateClose) {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The close request is always marked as requested, so the layout is paused;
                // propogateClose becomes destroy's notify flag.
                destroy(propogateClose, true);
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Action createMapAction(Map mapAsMap) {
        // Always returns null, so callers of this controller must check for null before use.
        LOG.warning("End Actions Dialog Controller does not currently support this action; will return null.");
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Action createListAction(String title, List list, String refTag, String rrIdPrefix, String rrRefTag) {
        LOG.warning("End Actions Dialog Controller does not currently support this action; will return null.");
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Action createAuthorBioAction(AuthorBioData author) {
        LOG.warning("End Actions Dialog Controller does not currently support this action; will return null.");
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void performAction(String name, String data) {
        LOG.warning("End Actions Dialog Controller does not currently support this action; doing nothing.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Metric getMetric() {
        // Looked up through the session manager for the current book on every call, not cached
        // here.
        return sessionManager.getSessionMetric(getBook());
    }

    protected void recordShowMetrics(Boolean hasErl) {
        // Add Reading Streams widget counts
        ReadingStreamsDisplayedWidgetsHelper.initialize();
        // The entries below are added to the map returned by the helper after it is initialized.
        Map<String, Object> metrics = ReadingStreamsDisplayedWidgetsHelper.getDisplayedWidgets();
        // Add the suffix and layout so they show up on Reading Streams
        metrics.put("RefTagSuffix", this.refTagSuffix);
        metrics.put("LayoutTag", this.layout.getLayoutId());
        // Add whether the user is a Goodreads user
        metrics.put("IsGoodreadsUser", new Boolean(GoodreadsUtil.isGoodreadsUser()));
        metrics.put("HasSidecar", new Boolean(this.hasSidecar));
        // If we received a non-null hasErl, let's add it as a metric as well
        if (hasErl != null) {
            metrics.put("HasErl", hasErl);
        }

        MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.READER, MetricsIdentifiers.END_ACTIONS, "EndActions");

        // Report that e-a was shown
        Book book = getBook();
        Metric metric = getMetric();
        metric.setAttribute("Asin", book.getMetadata().getASIN());
        metric.setAttribute("ContentType", book.getMetadata().getCdeType());
        metric.setAttribute("LayoutTag", this.layout.getLayoutId());
        metric.setAttribute("RefTagSuffix", this.refTagSuffix);
        // The counters and timer are initialized before use; destroy later sets
        // EndActionsActiveTime on this same session metric.
        metric.initCounter("DidAnything");
        metric.initCounter("isLandscape");
        metric.initCounter("isPortrait");
        metric.initTimer("EndActionsActiveTime");
        metric.markEvent("EndActionsOnCreate");
        // Exactly one orientation counter is incremented by 1, based on orientation at show time.
        if (!FrameworkUtil.isLandscape(this.readerSdk))
            metric.addCount("isPortrait", 1);
        else
            metric.addCount("isLandscape", 1);
        // Report information on launching EA
        Metric metric2 = new Metric("LaunchEndActions");
        metric2.setAttribute("Asin", book.getMetadata().getASIN());
        metric2.setAttribute("ContentType", book.getMetadata().getCdeType());
        metric2.setAttribute("LayoutTag", this.layout.getLayoutId());
        metric2.setAttribute("RefTagSuffix", this.refTagSuffix);
        metric2.setFlag("HasSidecar", hasSidecar);
        metric2.setFlag("HasNetworkConnectivity", WirelessUtil.isConnected());
        if (hasErl != null) {
            metric2.setFlag("HasErl", hasErl);
        }
        metric2.setFlag("IsSample", "EBSP".equals(book.getMetadata().getCdeType()));
        metric2.close();
    }

    @Override
    public WidgetRefTagFactory getWidgetRefTagFactory() {
        // Built on first use from the layout's name and id. Because the layout is final, the
        // cached factory always matches it.
        if (refTagFactory == null) {
            refTagFactory = new WidgetRefTagFactory("r_ea", layout.getLayoutName(), layout.getLayoutId());
        }
        return refTagFactory;
    }

    /**
     * @return Whether the dialog is visible or not
     */
    public boolean isShowing() {
        // False before the dialog is first created, even if show was called.
        return dialog != null && dialog.isShowing();
    }

    @Override
    public boolean isEnabled() {
        // Returns the keepOpen flag passed to the constructor.
        return keepOpen;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public Rectangle getContentBounds() {
        // Null until getDialog has created the dialog.
        return (dialog == null) ? null : dialog.getContentPane().getBounds();
    }

    @Override
    public Dimension getScreenSize() {
        // Queried fresh each call; createDialog uses it for both the dialog bounds and the
        // layout's width.
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

	@Override
    public String getWindowId() {
    	// Matches the window id that EndActionsDialog returns.
    	return "EndActions";
    }
	
}
