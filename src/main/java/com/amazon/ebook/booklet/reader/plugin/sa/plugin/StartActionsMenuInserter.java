package com.amazon.ebook.booklet.reader.plugin.sa.plugin;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.MConstants;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * This is an inserter class to add a menu item to the menu for the Start Actions plugin.
 */
public class StartActionsMenuInserter implements MenuInserter<ReaderAction> {

    /** static context */
    private static final Log LOG = Log.getLogger("StartActionsMenuInserter");

    /**
     * Priority of the menu item. This is used to determine where in the list of menu items our menu items will appear.
     */
    public static final int ACTION_PRIORITY = 140;

    /**
     * Reference to the Reader SDK
     */
    private final ReaderSDK  readerSdk;

    /** stores reference to parent controller to make the calls */
    private final StartActionsPluginController pluginController;

    /**
     * The plugin's resource loader.
     */
    private final ResourceLoader resourceLoader;

    /**
     * Constructs the menu inserter with the passed in parameters.
     *
     * @param pluginController The plugin's main controller, which will handle the menu item click events.
     * @param readerSdk Reference to the SDK.
     * @param resourceLoader plugin's resource loader.
     */
    public StartActionsMenuInserter(StartActionsPluginController pluginController,
            ReaderSDK readerSdk, ResourceLoader resourceLoader) {
        this.pluginController = pluginController;
        this.readerSdk = readerSdk;
        this.resourceLoader = resourceLoader;
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.kindle.reader.commons.interfaces.MenuInserter#getMenuActions(com.amazon.kindle.reader.commons.context.IReaderSessionContext)
     */
    @Override
    public ReaderAction[] getMenuActions(IReaderSessionContext context) {
        // If the action is not enabled, return null so that no dead menu item is added.
        ReaderAction aboutBook = new AboutBookAction(ResourceLoader.getString("startactions.menuitem.name"),
                readerSdk);
        // Returns null, not an empty array, when the item is disabled.
        if (!aboutBook.isEnabled()) {
            return null;
        }
        return new ReaderAction[] {aboutBook};
    }

    /**
     * A ReaderAction used for adding a Start Actions item to the Menu Bar.
     */
    private class AboutBookAction extends ReaderAction {
        private final SwitchAppUtils.ShowDetailsAction detailsAction;

        /**
         * @param name the menu item name
         * @param sdk the Reader SDK
         */
        public AboutBookAction(String name, ReaderSDK sdk) {
            super(name);
            this.detailsAction = new SwitchAppUtils.ShowDetailsAction(name, sdk);
            // The test ID lets automated tests find this button.
            putValue("lab126TestID", "about.book"); // identifies the button for tests

        }

        /*
         * (non-Javadoc)
         * @see javax.swing.AbstractAction#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            if (Log.isDebugEnabled()) {
                // This logs at info level, but only when debug logging is enabled.
                LOG.info("About the Book pressed.");
            }

            // Save the metrics for which menu was used on the UI and log teaser
            // triggered.
            ReadingStreams.logRootAction("StartActions",
                    "TeaserButton");
            
            DeviceMetricsCapture.captureMetric("StartActions_J6.1",
                    "MenuItem", "ClickedMenuItem", MConstants.DEFAULT_METADATA, false);

            Profiler profiler = new Profiler("StartActions_Open_AboutTheBook");
            boolean isOpenedStartActions = pluginController.launchFromMenu();
            profiler.dump();
            
            Map metadata = new HashMap(1);
            // This defaults to false and is flipped only on the fallback path. The metadata is
            // logged once at the end in both cases.
            metadata.put("TeaserWithNoLaunch", Boolean.FALSE);
            // When the launch fails, the teaser is recorded as having no launch, a Store child
            // action is logged, and the store details action runs with the same event.
            if (!isOpenedStartActions) {
                // getCurrentBook() is not checked for null here. Only missing metadata is replaced
                // by a placeholder key.
                BookMetadata bMetadata = StartActionsMenuInserter.this.readerSdk.getCurrentBook().getMetadata();
                String cdeKey = bMetadata != null ? bMetadata.getASIN()
                                            : "[no current book metadata]";
                if (Log.isDebugEnabled()) {
                    LOG.debug("About the Book menu item was enabled, but Start Actions failed to launch.  Defaulting to store page.  cdeKey:" + cdeKey );
                }
                LOG.warning("About the Book menu item was enabled, but Start Actions failed to launch.  Defaulting to store page.  ");
                metadata.put("TeaserWithNoLaunch", Boolean.TRUE);
                ReadingStreams.logChildAction("StartActions",
                        "Store");
                detailsAction.actionPerformed(e);
            } 
            
            ReadingStreams.logMetadata("StartActions", metadata);
        }
        
        /**
         * @return the menu item type
         */
        @Override
        public int getType() {
            return 2;
        }

        /**
         * @return the menu item priority
         */
        @Override
        public int getPriority() {
            return ACTION_PRIORITY;
        }

        /**
         * Enabled when either the store details action is enabled or Start Actions is available.
         * @{inheritDoc} 
         */
        @Override
        public boolean isEnabled() {
            // The item is enabled when either path can work. If Start Actions is unavailable,
            // actionPerformed falls back to the store details action.
            return detailsAction.isEnabled() || pluginController.hasStartActions();
        }
    }

}
