package com.amazon.ebook.booklet.reader.plugin.sa.plugin;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.common.ui.BaseActionsDialogController;
import com.amazon.ebook.booklet.reader.plugin.ea.affinity.AuthorFollowHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.MConstants;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.SessionManager;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.WidgetRefTagFactory;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.Layout;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.SADefaultLayoutFactory;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.util.LocalStorageHelper;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.AuthorBioData;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog.AuthorConfiguration;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog.DialogConfiguration;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog.LayoutConfiguration;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog.SeeAllConfiguration;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog.StartActionsDialog;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog.TextConfiguration;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.device.DeviceMetricLogger;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Controller for the Start Actions Dialog.
 * Acts as a central point of reference for the features, content and configuration of the Dialog itself.
 */
public class StartActionsDialogController extends BaseActionsDialogController {

    /** Default layout key. */
    private static final String DEFAULT_LAYOUT_KEY = "d";

    /** Unique Log */
    private static final Log LOG = Log.getLogger("StartActionsDialogController");

    /**
     * Reference to the resource loader, which is used to load preference values at runtime.
     */
    private final ResourceLoader resourceLoader;

    /**
     * Creates WidgetRefTags.
     */
    private WidgetRefTagFactory refTagFactory;

    /**
     * Determines where we launched the Start Actions Dialog from. Used for Metrics.
     */
    private final boolean fromMenuItem;

    /**
     * Name of the BookletContext for this plugin.
     */
    private final String appId;

    /**
     * Reference to the Reader SDK.
     */
    private final ReaderSDK readerSdk;

    /**
     * Reference to the SessionManager for this instance of the dialog.
     */
    private final SessionManager sessionManager;

    /** Determines what the dialog looks like and what features it contains */
    private Layout layout;

    /** simple reference to the Dialog that is owned by this controller */
    public static StartActionsDialog dialog;

    /** The configuration for the layout screen. */
    private LayoutConfiguration layoutConfiguration;

    /** The active configuration for the See All screen. */
    private SeeAllConfiguration seeAllConfiguration;

    /** The active configuration for the Author Bio screen. */
    private AuthorConfiguration authorConfiguration;

    /** The configuration for the Preview Text screen. */
    private TextConfiguration textConfiguration;

    /** the active Dialog configuration for the plugin */
    private DialogConfiguration dialogConfiguration;

    /** The time that the dialog was shown.  This is used to log how long the dialog was shown. */
    private long shownAtMillis;

    /** The parameters of the last launch (null: a plain launch). */
    private Map launchParams;

    /**
     * Constructor for the StartActionsDialogController.
     *
     * @param readerSdk - the instance of the Reader SDK that will be used to describe the dialog.
     * @param historyAdapter - the instance of the History Adapter.
     * @param sessionManager - the instance of the Session Manager that is being re-used for this controller 
     * @param fromMenuItem - Whether this controller is created from a Menu Item action
     */
    public StartActionsDialogController(ReaderSDK readerSdk, HistoryAdapter historyAdapter, 
            SessionManager sessionManager, boolean fromMenuItem) {
        super(readerSdk, historyAdapter);

        if (Log.isDebugEnabled()) {
            LOG.debug("StartActionsDialogController instantiated!");
        }

        this.readerSdk = readerSdk;
        this.sessionManager = sessionManager;
        this.fromMenuItem = fromMenuItem;

        // This cast requires the SDK context to be a BookletContext. The resulting name is passed
        // to every StartActionsDialog this controller creates.
        this.appId = ((BookletContext) readerSdk.getContext()).getName();

        // Load the resources for the plugin.
        this.resourceLoader = new ResourceLoader(readerSdk);

        // CONFIG
        this.layoutConfiguration = new LayoutConfiguration();
        // All three screen configurations are built on layoutConfiguration, so it has to be
        // created first.
        this.seeAllConfiguration = new SeeAllConfiguration(layoutConfiguration);
        this.authorConfiguration = new AuthorConfiguration(layoutConfiguration,
                ReaderBidiUtils.isRightToLeft(readerSdk.getLocale()));
        this.textConfiguration = new TextConfiguration(layoutConfiguration);

        // Attempt to resolve the layout
        layout = resolveLayout();
        // The resolved layout may be null here. show() then refuses to display anything until a
        // later launch resolves one.
        layoutConfiguration.setLayout(layout);

        // track whether the layout was resolved.
        DeviceMetricLogger.logMetric("StartActions_J6.1", fromMenuItem ? "MenuItem"
                : "BookOpen", "LayoutResolved", (layout != null ? 1 : 0), MConstants.DEFAULT_METADATA, 0,
                0);
    }

    /**
     * Applies the launch parameters and shows the dialog.
     * @param params - the launch parameters.
     * @return boolean determining if the Start Actions Dialog was shown.
     */
    public boolean launchWithParams(Map params) {

        // The layout is resolved again only for non-null parameters that differ from the last
        // ones. Null or equal parameters reuse the current layout.
        if (updateLaunchParams(params)) {
            layout = resolveLayout();
            layoutConfiguration.setLayout(layout);
        }
        return show();
    }

    /**
     * Keeps the launch parameters.
     * @return whether they differ from the last ones, so the layout has to be resolved again
     */
    private boolean updateLaunchParams(Map params) {
        // A null map counts as no change, so it keeps the previous launchParams instead of
        // clearing them. Map.equals compares contents, so a new map with the same entries does not
        // trigger a re-resolve.
        if (params == null || params.equals(launchParams)) {
            return false;
        }
        launchParams = params;
        return true;
    }

    /**
     * Shows the Start Actions Dialog.
     * @return boolean determining if the Start Actions Dialog was shown.
     */
    public boolean show() {

        // With no layout, nothing is built or shown, and the plugin-showing flag is left
        // untouched.
        if (layout == null) {
            LOG.warning("The dialog controller does not have a layout; will not show Start Actions.");
            return false;
        }
        
        // The layout's onCreate and onDestroy both run within this call, around building and
        // posting the dialog. onPause and onStop come later from closeDialog and releaseResources.
        layout.onCreate();

        // The dialog field is static and shared by every controller instance, so a dialog still
        // showing from any controller is dismissed before it is replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismissDialog();
        }

        Profiler profiler = new Profiler("StartActions_Dialog_Show");
        // This must be assigned before applyConfiguration, which closes the dialog and ends the
        // session when the dialog is null.
        dialog = new StartActionsDialog(appId, this);

        // The first show uses the layout screen. After that, the configuration last applied (See
        // All, Author Bio, Preview Text) is reapplied, because dialogConfiguration persists across
        // shows.
        if (dialogConfiguration == null) {
            dialogConfiguration = layoutConfiguration;
        }

        // Apply whatever the current dialog configuration says to be, to the Dialog
        applyConfiguration(dialogConfiguration);

        dialog.postDialog();

        profiler.dump();

        Map metaData = new HashMap(1);
        
        // Depending on which layout we loaded, record whether the default layout was used.
        if (layout.getLayoutName().equals(DEFAULT_LAYOUT_KEY)) {
            metaData.put("DefaultLayout", Boolean.TRUE);
            // Save metrics for default layout used.
            DeviceMetricsCapture.captureMetric("StartActions_J6.1", fromMenuItem ? "MenuItem"
                    : "BookOpen", "UsedDefaultLayout", MConstants.DEFAULT_METADATA, false);
        } else {
            metaData.put("DefaultLayout", Boolean.FALSE);
        }
        ReadingStreams.logMetadata("StartActions", metaData);
            
        
        //save out the time of show
        shownAtMillis = System.currentTimeMillis();

        layout.onDestroy();

        // The flag is set only after a successful post. closeDialog is what sets it back to false.
        readerSdk.getReaderUI().setPluginShowing(true);
        return true;
    }

    /**
     * Tells the renderer to refresh the dialog content.
     */
    public void refreshDialog() {
        if (isShowing()) {
            dialog.revalidate();
            dialog.repaint();
        }
    }

    /**
     * Performs all close operations and closes the dialog.
     * @param automaticallyEndSession indicates whether or not to automatically end a session.
     */
    public void closeDialog(boolean automaticallyEndSession) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Performing close action; closing the dialog and cleaning up.");
        }

        // Call to the layout close the dialog.
        layout.onPause();

        // Resources are released before the reader is told the plugin is no longer showing.
        releaseResources();
        readerSdk.getReaderUI().setPluginShowing(false);

        // only end the session if requested.
        if (automaticallyEndSession) {
            ((ReaderSDKImpl) readerSdk).getSessionController().endSession();
        }
        // clean up the AuthorFollowHelper
        AuthorFollowHelper.getInstance().cleanup();
    }

    /**
     * Performs cleanup of the dialog and its resources.
     */
    public void releaseResources() {

        // This requires a non-null layout, which show() guarantees only when it returned true.
        layout.onStop();
        
        // The duration is measured from the last successful show. For example, shown at 1000 ms
        // and released at 4500 ms logs 3500.
        DeviceMetricLogger.logMetric("StartActions_J6.1", 
                fromMenuItem ? "MenuItem" : "BookOpen",
                        "DurationShown", 
                        Metric.toMetricValue(new Long(System.currentTimeMillis() - shownAtMillis)), 
                        new HashMap(),
                        0, 1);

        // dismiss and release the dialog, it is no longer needed.
        if (dialog != null) {

            if (dialog.isShowing()) {
                dialog.dismissDialog();
            }
            // Clearing the field makes isShowing, getContentBounds and applyConfiguration treat
            // the dialog as gone.
            dialog = null;
        }

        if (Log.isDebugEnabled()) {
            LOG.debug("Start Actions close dialog and invoke JNI contentImageReleaseCache");
        }
        ReaderJNIFactory.drawContentImageReleaseCache();
    }

    /**
     * @return an action that launches the dialog with the given parameters.
     */
    @Override
    public Action createLaunchAction(final Map params) {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                launchWithParams(params);
            }
        };
    }

    /**
     * @return an action that closes the dialog.
     */
    @Override
    public Action createCloseAction(final boolean automaticallyEndSession) {

        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                closeDialog(automaticallyEndSession);
            }
        };
    }

    /**
     * @return an action that shows the See All screen.
     */
    @Override
    public Action createSeeAllAction(final String title, final List items, final String referrer,
            final String refUriToken, final String refMarkerToken) {

        return new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                seeAllConfiguration.setContent(title, items, referrer, refUriToken, refMarkerToken);
                applyConfiguration(seeAllConfiguration);
            }
        };
    }

    /**
     * @return an action that shows the Author Bio screen.
     */
    @Override
    public Action createAuthorBioAction(final AuthorBioData author) {

        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                authorConfiguration.setAuthor(author);
                applyConfiguration(authorConfiguration);
            }
        };
    }

    /**
     * Shows the Preview Text screen.
     */
    @Override
    public void showTextPreview(String title, String previewText) {

        textConfiguration.setText(title, previewText);
        applyConfiguration(textConfiguration);
    }

    /**
     * Applies a configuration to the current layout of the dialog.
     * @param configuration - DialogConfiguration object describing how the configuration
     *                        is to be applied.
     */
    public void applyConfiguration(DialogConfiguration configuration) {

        // Verify that we passed in a configuration
        if (configuration == null) {
            LOG.warning("Cannot apply a null configuration;  Will default to layout configuration.");

            // verify that the layout configuration exists
            if (layoutConfiguration == null) {
                LOG.error("Cannot apply null configuration, and layout configuration is null.  Will close the dialog.");
                // This only happens for a null configuration with no layout configuration. The
                // close action then also ends the session.
                createCloseAction(true).actionPerformed(null);
                return;
            } else {
                configuration = layoutConfiguration;
            }
        }

        if (dialog == null) {
            LOG.error("Cannot apply configuration, and the Start Actions Dialog is null!");
            // This covers applying a configuration before show() or after releaseResources. In
            // that case the whole close path runs, including ending the session.
            createCloseAction(true).actionPerformed(null);
            return;
        }

        // Finally, set the configuration and tell it to be applied to the dialog
        this.dialogConfiguration = configuration;
        // The configuration is recorded before it is applied, so a later show() reapplies this
        // screen.
        this.dialogConfiguration.apply(dialog, this);

        // Get the current view
        Insets insets = dialog.getBorder().getBorderInsets(dialog);

        // determine how high the dialog wants to render itself
        int calculatedHeight = dialog.getTitlePanel().getPreferredSize().height
                + dialog.getContentPane().getPreferredSize().height + insets.top + insets.bottom;

        // Each call returns a fresh rectangle, so resizing it below does not affect later loads.
        Rectangle currentBounds = loadDialogBounds();

        // if the configuration for this dialog cannot be dismissed, then just
        // use the largest size we know of at this point
        // which is the layout
        if (!this.dialogConfiguration.isDismissible()) {
            // A non-dismissible screen always takes the full resource height.
            calculatedHeight = Math.max(calculatedHeight, currentBounds.height);
        }

        // The height is capped at the resource height, and the width always comes from resources.
        // For example, with a resource height of 700, a preferred height of 500 gives 500 (or 700
        // if non-dismissible), and a preferred height of 900 gives 700.
        currentBounds.setSize(currentBounds.width, Math.min(calculatedHeight, currentBounds.height));

        dialog.setDialogBounds(currentBounds);
        // The dialog and its frame get the same rectangle.
        dialog.getFrame().setBounds(currentBounds);

        dialog.revalidate();
        dialog.repaint();
    }

    /**
     * Helper method that tells if the dialog is currently showing.
     * @return boolean indicating if the dialog is showing.
     */
    public boolean isShowing() {
        return dialog == null ? false : dialog.isShowing();
    }

    /**
     * @return the Reader SDK
     */
    @Override
    public ReaderSDK getReaderSDK() {
        return this.readerSdk;
    }

    /**
     * Gets the controller's resource loader.
     * 
     * @return the resource loader
     */
    @Override
    public ResourceLoader getResourceLoader() {
        return this.resourceLoader;
    }

    /**
     * @return Returns the book for the SDK
     */
    @Override
    public Book getCurrentBook() {
        return this.readerSdk.getCurrentBook();
    }

    /**
     * @return the current layout for the dialog
     */
    @Override
    public Layout getLayout() {
        return this.layout;
    }

    /**
     * @return a LocalStorageHelper implementation used by the controller
     */
    @Override
    public LocalStorageHelper getLocalStorageHelper() {
        return new LocalStorageHelper("StartActions", readerSdk);
    }

    /**
     * @return the Metric object to track for this dialog session
     */
    @Override
    public Metric getMetric() {
        // The metric is looked up per current book in the shared session manager.
        return sessionManager.getMetric(getCurrentBook());
    }

    /**
     * Gets the controller's refTagFactory, creating it on first use.
     * 
     * @return the WidgetRefTagFactory
     */
    @Override
    public WidgetRefTagFactory getRefTagFactory() {

        // The factory is built once from the layout current at the first call, and it needs a
        // non-null layout then. A layout resolved again later does not change it.
        if (this.refTagFactory == null) {
            this.refTagFactory = new WidgetRefTagFactory("r_sa", this.layout
                    .getLayoutName(), this.layout.getLayoutId());
        }
        return this.refTagFactory;
    }

    /**
     * @return current resolved layout from the layout resolver
     */
    private Layout resolveLayout() {

        Profiler profiler = new Profiler("StartActions_Layout_Resolve");
        LayoutResolver resolver = new LayoutResolver(this);
        // If the resolver returns nothing, a featured default layout is tried. The result can
        // still be null.
        Layout tempLayout = resolver.resolve(DEFAULT_LAYOUT_KEY);
        profiler.dump();

        // if it was NULL then try to create a default featured layout.
        if (tempLayout == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Trying to create a default layout.");
            }
            tempLayout = SADefaultLayoutFactory.createFeaturedLayout(this);
        }

        return tempLayout;
    }

    /**
     * @return whether this controller was created from a Menu Item action
     */
    @Override
    public boolean isFromMenuItem() {
        return fromMenuItem;
    }

    /**
     * @return the appId
     */
    @Override
    public String getAppId() {
        return appId;
    }

    /**
     * Gets the content area of the dialog.
     * @return the content area of the dialog
     */
    @Override
    public Rectangle getContentBounds() {
        // Returns null whenever no dialog exists.
        return dialog == null ? null : dialog.getContentPane().getBounds();
    }

    /**
     * @return the current dialog bounds, based on resources.
     */
    private Rectangle loadDialogBounds() {
        return new Rectangle(resourceLoader.getOrientedRectangle("startactions.dialog.bounds"));
    }

    /**
     * @return the size of the dialog
     */
    @Override
    public Dimension getDialogSize() {
        Rectangle r = loadDialogBounds();
        return new Dimension(r.width, r.height);
    }

    /**
     * @return the name of this plugin
     */
    @Override
    public String getPluginName() {
        return "StartActions";
    }
}
