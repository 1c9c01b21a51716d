package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.NotchBorder;
import com.amazon.ebook.booklet.reader.impl.ui.GotoDialogMetricsPublisher;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.apps.util.crumb.CrumbBar;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Dialog which displays the Annotations
 */
public class AnnotationTabbedDialog extends JPanel implements MultipleAccessibilityWidgetData, CloseBookHandler<Book>, ShownBookHandler<Book> {
    private static final Log LOG = Log.getLogger("AnnotationTabbedDialog");

    public static final String REFRESH_TAB_LABEL_EVENT = "Cmd_RefreshAnnotationTabLabel";

    // Vars for the content section
    private final CardLayout cardLayout;
    /**
     * Passed as the third NotchBorder argument; the value itself plays no part in this class.
     */
    private final static int UNUSED_PADDING = 0;

    private final ArrayList<AnnotationTab> tabs = new ArrayList<AnnotationTab>();
    /**
     * Guards the tabs list and the crumb bar between the thread adding or rebuilding tabs and the
     * thread posting the dialog.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Signalled by rebuildTabs once the crumb bar exists, so postDialog can stop waiting.
     */
    private final Condition tabsReady = lock.newCondition();
    private final static int TAB_WAIT_MILLIS = 1000;
    /**
     * Together with TAB_WAIT_MILLIS this caps postDialog's wait at 5 x 1000 ms, about 5 seconds.
     */
    private final static int MAX_WAIT_RETRIES = 5; // 5 seconds maximum wait
    private static final int DEFAULT_PADDING = 10;
    private static GotoDialogMetricsPublisher metricsPublisher = new GotoDialogMetricsPublisher();

    private final ReaderSDK sdk;
    private JPanel cardPanel = new JPanel();

    // AnnotationCachedPanel panel may get recycled; keep track of if panel being used is currently cached
    private JPanel cachedPanel = null;

    // Vars for the tab bar section
    private JPanel tabBarPanel = new JPanel();
    private AnnotationCrumbBar crumbBar = null;
    private final NotchBorder notchBorder;
    private CommandBar commandBar;

    /**
     * Construct the Annotation Dialog
     * @param sdk - SDK reference
     */
    public AnnotationTabbedDialog(final ReaderSDK sdk) {
        this.sdk = sdk;
        this.notchBorder = new NotchBorder(2, 1, UNUSED_PADDING);
        this.commandBar = null;
        // No edges are drawn at first; only the notch offset is set later, in showTab.
        notchBorder.setDrawableEdges(new int[0]);

        // Content section
        cardLayout = new CardLayout();
        setLayout(new BorderLayout());
        setBorder(null);
        setOpaque(true);

        // 1 - Card panel - holds the views of the tabs
        cardPanel.setLayout(cardLayout);
        cardPanel.addMouseListener(new GestureDispatcher());

        // Tab bar section

        tabBarPanel.setLayout(new BoxLayout(tabBarPanel, BoxLayout.X_AXIS));
        tabBarPanel.addMouseListener(new GestureDispatcher());
        tabBarPanel.setBorder(notchBorder);

        // CrumbBar for selecting the tab - will be constructed when tabs are available

        // Add content section including cards panel and tab bar panel
        add(cardPanel, BorderLayout.CENTER);
        add(tabBarPanel, BorderLayout.NORTH);

        // Gesture event handler
        addMouseListener(new GestureDispatcher());

        setName("AnnotationTabbedDialog");

        // Create the export bar
        createExportBar();
    }

    /**
     * Add tab, registers listener to determine tab label selectable status
     * @param tab - Tab to add
     */
    public void addTab(final AnnotationTab tab) {
        // The listener's index is the tab's position before it is appended, so it matches its
        // index in tabs.
        lock.lock();
        try {
            tab.addPropertyChangeListener(new TabLabelListener(tabs.size()));
            tabs.add(tab);
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Remove all tabs
     */
    public void removeAllTabs() {
        lock.lock();
        try {
            // Unregister all / clear panels
            for ( AnnotationTab tab : tabs ) {
                Component component = tab.getContentPanel();
                if ( component instanceof AnnotationCachedPanel ) {
                    AnnotationCachedPanel panel = (AnnotationCachedPanel) component;
                    // Cached panels are registered with the SDK registry in attachTab, so each has
                    // to be unregistered before the list is dropped.
                    sdk.getCachedPanelRegistry().unregisterPanel( panel );
                }
            }
            
            // Remove from ListModel
            tabs.clear();

            // Clear CrumbBar, to be rebuilt next time tabs added
            crumbBar = null;
            
            // Reset cardPanel used for storing tabs
            cardPanel.removeAll();
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Refresh all tabs
     */
    public void refreshAllTabs() {
        // Not under the lock, so it must not run while another thread is adding or removing tabs.
        for (AnnotationTab tab : tabs) {
            refreshTab(tab);
        }
    }

    /**
     * Get tab count
     * @return Number of tabs
     */
    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Compute the notch offset that corresponds
     * with the specified tab index.
     * @param index - 0 based tab index
     * @return Notch offset for the tab.
     */
    private int tabNotchOffset(final int index) {
        // Centres the notch under the label. For example, offset 40, text width 60 and notch width
        // 20 give 40 + 30 - 10 = 60.
        return crumbBar.getOffset( 0, index ) +
            (crumbBar.getTextWidth( 0, index ) / 2 )
            - (notchBorder.getNotchWidth() / 2);
    }

    /**
     * Rebuild tabs - is initiated when a book is shown; tabs being rebuilt must be configured
     * accordingly either as an AnnotationCachedPanel or a Panel
     */
    public void rebuildTabs() {
        // Remove all first
        tabBarPanel.removeAll();
        
        // Reset
        cachedPanel = null;
        // Holds tab titles in tab order, so the crumb segment index equals the tab index.
        List<String> models = new ArrayList();
        lock.lock();
        try {
            // Rebuild
            for (AnnotationTab tab : tabs) {
                // Calling attachTab in order means at most one AnnotationCachedPanel stays
                // registered at a time.
                attachTab(tab);
                models.add( tab.getTitle() );
            }

            // Button crumb bar is used to display annotation type menu
            crumbBar = new AnnotationCrumbBar(tabs.size(), 1);
            crumbBar.setText(models.toArray(new String[models.size()]), null, null, null );
            
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");
            // The insets are read from the resource bundle, which must hold an Insets object under
            // this key.
            crumbBar.setBorder(new EmptyBorder((Insets) resources.getObject("annotationtab.tabbar.crumbbar.insets")));
            crumbBar.addListener(new CrumbTapListener());
            tabBarPanel.add(crumbBar, BorderLayout.NORTH);

            // Wakes any postDialog call that is blocked waiting for tabs.
            tabsReady.signalAll();
        }
        finally {
            lock.unlock();
        }
    }

    public void clearTabs() {
        removeAllTabs();
    }

    public void finishTabs() {
        rebuildTabs();
    }

    public void refreshTabs() {
        refreshAllTabs();
    }

    /**
     * Add the specified tab, sets name to its view identifier
     * @param tab - Tab to add
     */
    public void attachTab(final AnnotationTab tab) {
        final Component component = tab.getContentPanel();
        if ( component instanceof AnnotationCachedPanel ) {
            // Only the first cached panel is registered; later cached panels are added to the
            // cards but not registered.
            if ( cachedPanel == null ) {
                cachedPanel = (JPanel)component;
                sdk.getCachedPanelRegistry().registerPanel( (AnnotationCachedPanel) cachedPanel );
            }
        }
        else {
            // Using a panel that is different than currently registered cached panel, perform unregister for cached panel
            if ( cachedPanel != null ) {
                // Unregisters the cached panel when a plain panel follows it.
                sdk.getCachedPanelRegistry().unregisterPanel( (AnnotationCachedPanel) cachedPanel );
                cachedPanel = null;
            }
        }
        
        // Each tab adds two cards, content and empty, under their names so that showTab can switch
        // between them by name.
        this.cardPanel.add(component, tab.getContentPanelName() );

        // Empty view of the tab
        this.cardPanel.add( tab.getEmptyPanel(), tab.getEmptyPanelName());
    }

    /**
     * Create the export bar
     */
    public void createExportBar() {
        commandBar = new CommandBar();
        // The style and button layout values are passed straight to CommandBar.
        commandBar.setStyle(2);
        commandBar.setButtonLayout(3);

        final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");
        final ExportNotesCompletionHandler exportHandler;
        final AbstractAction exportAction;

        // Register a listener to be called upon completion of export
        exportHandler = new ExportNotesCompletionHandler(){
            @Override
            public void onComplete(){
                // Re-evaluates the button for tab 0, which can turn export back on after the
                // action disabled it.
                updateExportButton(0);
           }
        };

        // Export Action
        exportAction = new AbstractAction(resources.getString("exportnotes.sendnotes.alertdialog.title")) {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Disabled at once so a second tap cannot start another export; the completion
                // handler turns it back on.
                setExportEnabled(false);

                DeviceMetricsCapture.capture("ExportNotes", "ClickedExportNotes",
                                "Count", null, false);

                // retrieve metadata for the book
                final BookMetadata bookMetadata = sdk.getCurrentBook().getMetadata();
                
                // emit a metric for the click
                final Map<String, String> clickStargazerContext = new HashMap<String, String>();
                clickStargazerContext.put("ContentASIN", bookMetadata.getASIN());

                metricsPublisher.publishClick("ClickedSendExportNotes", clickStargazerContext);

                // The dialog width is passed on so the export dialog can be sized to match this
                // panel.
                ExportNotesHelper.exportNotes(sdk,
                                              ((BookletContext) sdk.getBookletContext()).getName(),
                                              bookMetadata.getASIN(),
                                              bookMetadata.getGUID(),
                                              AnnotationTabbedDialog.this.getWidth(),
                                              exportHandler);
            }
        };

        commandBar.add(exportAction);
        // The command bar always sits at SOUTH; its visibility is controlled in
        // updateExportButton.
        add(commandBar, BorderLayout.SOUTH);
    }

    /**
     * Post the dialog to make it visible
     */
    public void postDialog() {
        lock.lock();
        try {
            // Data may not have come in, or crumbbar not built yet - must
            // be valid before can post
            int retryCount = 0;
            // Both tabs and the crumb bar are needed, because setTabEnabled and selectTab
            // dereference crumbBar.
            while ( tabs.size() == 0 || crumbBar == null ) {
                // Gives up without showing anything after MAX_WAIT_RETRIES timed waits.
                if ( retryCount == MAX_WAIT_RETRIES ) {
                    LOG.error("retry maximum reached for tabs. returning");
                    return;
                }
                LOG.info("tabs not available. Waiting");
                // await releases the lock while waiting, so rebuildTabs can take the lock and
                // signal.
                tabsReady.await( TAB_WAIT_MILLIS, TimeUnit.MILLISECONDS );
                retryCount++;
            }

            // Refresh tab data after checking tab validity
            int firstContentIndex = -1;
            for ( int i = 0; i < tabs.size(); i++ ) {
                final AnnotationTab tab = tabs.get(i);
                tab.refreshData();

                boolean empty = tab.isEmpty();
                setTabEnabled(i, !empty );
                if (!empty && firstContentIndex < 0) {
                    firstContentIndex = i;
                }
            }

            // Picks the first tab with content, or tab 0 when every tab is empty; a result of 0
            // falls back to 0 as well.
            selectTab(firstContentIndex > 0 ? firstContentIndex : 0);
        } catch (InterruptedException e) {
            LOG.error("Waiting for tabs interrupted", e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Select the given tab, refresh and show it, and publish the metrics.
     */
    private void selectTab(final int tabIndex) {
        for ( int i = 0; i < tabs.size(); i++ ) {
            // Only the chosen segment is marked selected; all others are cleared.
            crumbBar.setSelected( 0, i, (i == tabIndex));
        }
        refreshTab( tabs.get(tabIndex));
        showTab(tabIndex);
        final Map<String, String> clickStargazerContext = new HashMap<String, String>();
        if (commandBar == null) {
            createExportBar();
        }
        // Also called inside showTab; calling it again here is harmless.
        updateExportButton(tabIndex);
        final boolean isWhispersyncEnabled = ReaderUtils.isWhisperSyncEnabled();
        DeviceMetricsCapture.capture("ExportNotes", "ShowedExportNotesButton",
                               "Count", null, false);

        DeviceMetricsCapture.capture("ExportNotes", "IsWhisperSyncStatusEnabled",
                               String.valueOf(isWhispersyncEnabled), null, false);
        clickStargazerContext.put("ContentASIN",
                sdk.getCurrentBook().getMetadata().getASIN());
        clickStargazerContext.put("DisplayedExportNotesEntry",
                String.valueOf(tabIndex == 0));
        clickStargazerContext.put("IsWhisperSyncStatusEnabled",
                String.valueOf(isWhispersyncEnabled));
        metricsPublisher.publishShow(tabIndex, clickStargazerContext);
    }

    /**
     * Show or hide the export option on the commandbar.
     * Shown only on the first tab.
     * Hide for books without a valid ASIN
     * Hide for content that is not EBOK
     */
    public void updateExportButton(final int tabIndex) {
        if (commandBar == null) {
            return;
        }
        final String asin = sdk.getCurrentBook().getMetadata().getASIN();
        // Counted as missing when the ASIN is null or empty, or is not exactly 10 characters long.
        final boolean isASINEMpty = (!StringUtil.isNotEmpty(asin)) || (asin.length() != 10);
        final boolean isEbook = "EBOK".
                                equals(sdk.getContentService().
                                       getOpenBook().getMetadata().
                                       getCdeType());
        
        // The bar is visible only on tab 0, for an EBOK with a 10-character ASIN.
        commandBar.setVisible(tabIndex == 0 && !isASINEMpty && isEbook);
        if (tabIndex == 0) {
            AnnotationTab tab = tabs.get(tabIndex);
            final boolean isWhisperSyncEnabled = ReaderUtils.isWhisperSyncEnabled();
            final boolean isAccountRegistered = Framework.
                                                 getService(AmazonRegistrationService.class).
                                                 isRegistered();
            final boolean isInChildProfile = ProfileManager.getInstance().
                                             isChildProfile();
            // Export is blocked for right-to-left books when bidi support is on.
            final boolean isBlocked = (com.amazon.ebook.booklet.reader.utils.ReaderUtils.isBidiEnabled() &&
                    ReaderBidiUtils.getBookDirection(sdk.getCurrentBook()) == BidiUtil.Direction.RTL);
            // Export needs content, WhisperSync, a registered account and no child profile, in
            // addition to not being blocked.
            setExportEnabled(!tab.isEmpty() && isWhisperSyncEnabled && isAccountRegistered && !isInChildProfile && !isBlocked);
        }
    }
    
    /**
     * Enable or disable "Send" command bar button - disable here while action
     * is being intiated; action will re-enable on completion
     *
     * @param enabled
     */
    public void setExportEnabled(final boolean enabled) {
        if (commandBar == null) {
            return;
        }
        final Component[] commandBtns = commandBar.getComponents();
        if (commandBtns == null) {
            return;
        }
        for (int i = 0; i < commandBtns.length; i++) {
            // Every component on the bar is toggled, not only the export button.
            commandBtns[i].setEnabled(enabled);
        }
    }

    /**
     * Refresh the corresponding tab data
     * @param tab - tab data to refresh
     */
    private void refreshTab(final AnnotationTab tab) {
        // Tabs whose panels were recycled must be attached again before their view is refreshed.
        if (tab.needsAttach()) {
            // Ensure view is registered if cache provider
            attachTab(tab);
        }
        // Refresh view
        tab.refreshView();
    }

    /**
     * Show the specified tab and move the notch to it.
     *
     * @param tabIndex - Index of the tab to show
     */
    private void showTab(final int tabIndex) {
        final AnnotationTab tab = tabs.get(tabIndex);
        notchBorder.setNotchOffset(tabNotchOffset(tabIndex));
        tabBarPanel.repaint();
        // Shows either the content card or the empty card, depending on the name the tab reports.
        cardLayout.show(cardPanel, tab.getActivePanelName());
        updateExportButton(tabIndex);
    }

    /**
     * Control enabled of tab
     * @param tabIndex - Index to affect enabled status
     * @param enabled - Enabled status
     */
    private void setTabEnabled(final int tabIndex, final boolean enabled) {
        // Row 0 is the only crumb bar row, since the bar is built with one row.
        crumbBar.setEnabled( 0, tabIndex, enabled);
    }

    public void setBook(final Book book) {
        // Rebuild tabs upon book show to set the AnnotationCachedPanel
        // if present
        rebuildTabs();
    }

    public int getPreferredWidth() {
        return 200;
    }

    public long getUpdateInterval() {
        return 100L;
    }

    /**
     * Create the widget data
     * @param name - Name of the widget
     * @return widget data
     */
    private AccessibleWidgetData createWidgetData(final String name) {
        final AccessibleWidgetData result = new ReaderUIWidgetData(name) ;
        return result;
    }

    /*
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetNames()
     */
    public List getWidgetNames() {
        final List result = new ArrayList();
        result.add("AnnotationTabbedDialog");
        return result;
    }

    /*
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetInfo(java.lang.String)
     */
    public UIWidgetData getWidgetInfo(String name) {
        return createWidgetData(name);
    }

    /**
     * Used by accessibility to optimize the performance of its widget-tree generation
     */
    public boolean shouldEnumerateChildren() {
      return isVisible();
    }

    public void clearBook(final Book book, final boolean isReleased) {
        for (final AnnotationTab tab : tabs) {
            tab.clear();
        }
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo(final String name) {
        return createWidgetData(name);
    }
    
    public void onBookShown(final IBook book) {
        setBook((Book) book);
    }
    
    @Override
    public void onBookClosed(final IBook book, final boolean suspendedInPlace) {
        clearBook((Book) book, suspendedInPlace);
    }
    
    /**
     * Listens to tap gestures and takes any necessary action
     */
    private class CrumbTapListener implements CrumbBar.CrumbListener {
        /*
         * Tap results in tab showing
         */
        public void onTap( final CrumbBar.Segment segment ) {
            // Crumb Operation = Tab
            selectTab(segment.getIndex());
        }

        public int[] getActionedSegments() {
            return new int[]{ 0 };
        }
    }
    
    /**
     * Data for tab must be available for the tab to be selectable
     */
    private class TabLabelListener implements PropertyChangeListener {
        /** Index to work at */
        private final int index;
        /**
         * Initialize the listener
         *
         * @param index - Index to work at
         */
        public TabLabelListener ( final int index ){
            this.index = index;
        }

        @Override
        public void propertyChange( final PropertyChangeEvent evt ) {
            // Any other property change on the tab is ignored.
            if (evt != null && evt.getPropertyName().equals(REFRESH_TAB_LABEL_EVENT)) {
                // The new value must be a Boolean; a null value would throw on unboxing.
                setTabEnabled(index, (Boolean) evt.getNewValue());
                // Refreshing a label also switches the view to that tab.
                showTab(index);
            }
        }
    }
}
