/*
 * Hosts the X-Ray dialog. It builds the title bar and the content pane from a shared state map,
 * owns the sidecar database adapter for the open book, and acts as the Context handed to
 * components and layouts. Each rebuildContent call reads the entity id and one-shot tab and
 * excerpt keys from the state map, then shows either an error layout, when no adapter could be
 * acquired, or an EntityLayout. Navigating away saves layout state and the map through the history
 * adapter. closeDialog undoes what the constructor set up: the key listener, the sidecar listener
 * and adapter, and the reading-streams window. Registered listeners hear about close requests,
 * internal launches and the final close.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.event.GlobalKeyEventDispatcher;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.agui.swing.event.WhispherKeyEventDispatcher;
import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.XrayController;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseManager;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorder;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.error.ErrorMessageLayout;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog.EntityLayout;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XrayIconUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.ui.DialogUtils;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.ebook.ramp.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * XRay dialog controller
 */
public class XrayDialogController extends ReaderKDialog implements Context {
    private static final Log LOG = Log.getLogger("XrayDialogController");
    /**
     * The same id opens the reading-streams window in the constructor, records the back action,
     * and closes the window in closeDialog, so all three refer to one window.
     */
    private static final String windowId = "Xray";

    /**
     * Values under these keys are strings parsed with Integer.parseInt. An absent entity id, or
     * "0", means the top-level view with no entity selected.
     */
    public static final String entityIdKey = "XRAY_DIALOG_ENTITY_ID";
    public static final String initialTabKey = "XRAY_DIALOG_INITIAL_FOCUSED_TAB_ID";
    public static final String initialExcerptKey = "XRAY_DIALOG_INITIAL_FOCUSED_EXCERPT_ID";

    /**
     * Kept in a field so the exact object registered in the constructor can be removed again in
     * closeDialog.
     */
    private final SidecarReloadListener sidecarListener = new SidecarReloadListener();

    private final HistoryAdapter historyAdapter;
    private final ResourceLoader resourceLoader;
    private final XrayIconUtil iconUtil;
    private final XrayMetricRecorder metricRecorder;

    /**
     * The sidecar adapter is reacquired when the underlying sidecar changes.
     */
    private SidecarDatabaseAdapter sidecarAdapter;

    private EntityLayout entityLayout;

    /**
     * Shown in the title bar while an entity is selected.
     */
    private final JButton backButton;
    private JPanel settingsPanel;
    private XraySettingsButton settingsButton;

    private boolean interactive;

    private final XrayController.XrayState xrayState;
    /**
     * This is the XrayState's lookupMap object itself, not a copy. Writes here persist in that
     * state, clear() in the reload listener empties it there too, and history saves this same map.
     */
    private final Map stateMap;

    /**
     * Once true it stays true, so the layout's saveState runs at most once, even when navigation
     * and closeDialog both release resources.
     */
    private boolean released;

    /**
     * Listeners for all three notifications share this list. Adding the same listener twice makes
     * it hear each event twice.
     */
    private List closeListeners;

    /**
     * Starts at 1 and goes up on each view-page-id entry, so successive pages get 1, 2, 3 and so
     * on.
     */
    private int pageIdCounter;

    /**
     * Construct a dialog for use by the XRay plugin.
     *
     * @param historyAdapter the history adapter used to launch commands and save the dialog state
     * @param xrayState object that contains current Xray states
     * @param metricRecorder the recorder for metrics, must not be null
     */
    public XrayDialogController(HistoryAdapter historyAdapter, XrayController.XrayState xrayState, XrayMetricRecorder metricRecorder) {
        super(((BookletContext) Xray.readerSdk.getBookletContext()).getName(), "dismissible");

        // Checked before anything is acquired, so a null recorder fails before an adapter is taken
        // or a reading-streams window is opened.
        Validate.notNull(metricRecorder, "The recorder for metrics must not be null.");

        this.historyAdapter = historyAdapter;
        this.xrayState = xrayState;
        this.metricRecorder = metricRecorder;

        // A fresh XrayState gets an empty map. A reused one keeps its entries, so the first
        // rebuild below reopens at the saved entity.
        if (this.xrayState.lookupMap == null) {
            this.xrayState.lookupMap = new HashMap();
        }
        this.stateMap = this.xrayState.lookupMap;
        this.pageIdCounter = 1;
        this.closeListeners = new ArrayList(1);

        // May be null. rebuildContent then shows the error layout instead of entity content. The
        // adapter and the listener registered next are both released in closeDialog.
        sidecarAdapter = SidecarDatabaseManager.getInstance().acquireAdapter(Xray.readerSdk.getCurrentBook());
        SidecarDatabaseManager.getInstance().addOnChangeListener(sidecarListener);
        Map sccContext = new HashMap(1);
        // HasExcerpts is sent only when an adapter exists. Otherwise the window opens with an
        // empty context.
        if (sidecarAdapter != null) {
            sccContext.put("HasExcerpts", sidecarAdapter.getBookMetadata().hasExcerpts);
        }
        ReadingStreams.openWindow(windowId, sccContext);

        resourceLoader = new ResourceLoader();
        iconUtil = new XrayIconUtil(this);
        
        AbstractAction action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // record the back action
                ReadingStreams.recordAction(windowId,"Back");
                // Writing "0" makes the next rebuild build the top-level view, and makes
                // createTitle lay out the top-level title bar.
                stateMap.put(entityIdKey,"0");
                rebuildContent();
            }
        };

        backButton = DialogUtils.createBackButton(action);
        backButton.setName(WidgetNameConstants.BACK_BUTTON);
        // Preferred, minimum and maximum are all set to the close button's preferred size, so the
        // back button keeps that exact size under any layout manager.
        backButton.setPreferredSize(getCloseButton().getPreferredSize());
        backButton.setMinimumSize(getCloseButton().getPreferredSize());
        backButton.setMaximumSize(getCloseButton().getPreferredSize());
        settingsPanel = createSettingsPanel();

        setDialogBounds(resourceLoader.getOrientedRectangle("dialog.bounds"));
        setAutoBordersEnabled(false);
        setAutoCenteredEnabled(false);
        setBorder(null);
        setTitleBarEnabled(true);
        setCommandBarPosition(-1);
        setModality("true");

        mClosearea = new Dimension(0, 0);

        // forward key events to the current page
        KindleFrameFactory.setSensitivity(getFrame(), -5);
        // Registered against this frame and removed again in closeDialog. Events go to
        // KeyEventForwarder, which passes them to the current page.
        GlobalKeyEventDispatcher.getinstance().addKeyEventListner(getFrame(), new KeyEventForwarder());

        // Runs last, after the adapter, resources, buttons and bounds are set, because the build
        // reads all of them.
        rebuildContent();
    }

    /**
     * Adds a listener to be notified when the dialog is closed.
     *
     * @param listener the callback
     */
    public void addCloseListener(XrayDialogCloseListener listener) {
        closeListeners.add(listener);
    }

    /**
     * Notifies listeners that the dialog has been closed.
     */
    private void notifyClosed() {
        for (Iterator it = closeListeners.iterator(); it.hasNext(); ) {
            XrayDialogCloseListener listener = (XrayDialogCloseListener) it.next();
            listener.onDialogClosed();
        }
    }

    /**
     * Notifies listeners that the dialog is launching an internal component.
     */
    private void notifyLaunchingInternal() {
        for (Iterator it = closeListeners.iterator(); it.hasNext(); ) {
            XrayDialogCloseListener listener = (XrayDialogCloseListener) it.next();
            listener.onInternalLaunch();
        }
    }

    /**
     * Notifies listeners that the dialog title bar close button has been clicked.
     */
    private void notifyCloseRequested() {
        for (Iterator it = closeListeners.iterator(); it.hasNext(); ) {
            XrayDialogCloseListener listener = (XrayDialogCloseListener) it.next();
            listener.onCloseRequested();
        }
    }

    @Override
    public void rebuildContent() {
        // Only the top-level layout, entity id 0, saves its state before it is discarded. A detail
        // layout being replaced is not saved here.
        if (null != entityLayout && 0 == entityLayout.getEntityId()) {
            entityLayout.saveState();
        }

        JPanel contentPane = getContentPane();
        contentPane.removeAll();
        contentPane.setLayout(new BoxLayout(contentPane,BoxLayout.Y_AXIS));
        JPanel titlePanel = getTitlePanel();
        // Leaves room for one close-button width on each side plus a small margin. For example,
        // bounds width 600, button width 60 and margin 10 give 600 - 120 - 10 = 470 pixels for the
        // title.
        int maxTitleWidth = getResourceLoader().getOrientedRectangle("dialog.bounds").width - getCloseButton().getPreferredSize().width * 2
                - getResourceLoader().getInt("xray.margin.tiny");
        if (sidecarAdapter == null) {
            LOG.warning("Unable to acquire database adapter, displaying error message");
            MetricUtil.getInstance().countEvent("XrayDialogController", "SidecarNullError");
            String label = MessageFormat.format(getResourceLoader().getString("book.view.title"), Xray.readerSdk.getCurrentBook().getMetadata().getTitle());
            setTitle(StringUtil.truncateToWidth(titlePanel.getFontMetrics(getResourceLoader().getFont("xray.title.font")),
                    label, maxTitleWidth));

            // The error path swaps the BoxLayout set above for a BorderLayout, so the error
            // message fills the center.
            contentPane.setLayout(new BorderLayout());
            contentPane.add(new ErrorMessageLayout(this), BorderLayout.CENTER);
            contentPane.revalidate();
            contentPane.repaint();
        } else {
            // height available below the title bar
            int entityDialogHeight = (int) (getDialogBounds().getHeight() - getTitlePanel().getPreferredSize().getHeight());

            String entityIdStr = (String) stateMap.get(entityIdKey);
            // An absent value means 0, the top-level view. A non-numeric string would throw
            // NumberFormatException from parseInt.
            int entityId = entityIdStr == null ? 0 : Integer.parseInt(entityIdStr);

            String initialTabId = (String) stateMap.get(initialTabKey);
            if (initialTabId == null) {
                initialTabId = "";
            }

            String initialExcerptId = (String) stateMap.get(initialExcerptKey);
            // An absent excerpt key becomes -1. This is passed to the layout alongside the tab id,
            // which defaults to an empty string.
            int excerptId = initialExcerptId == null ? -1 : Integer.parseInt(initialExcerptId);

            // Removing both keys makes them one-shot. They steer only the build right after they
            // were set, and later rebuilds, such as after Back, open with the defaults.
            stateMap.remove(initialTabKey);
            stateMap.remove(initialExcerptKey);

            // create a layout based on the entity id
            EntityLayout layout = new EntityLayout(this, sidecarAdapter, entityDialogHeight, entityId, initialTabId, excerptId, getCloseAction());

            setTitle(StringUtil.truncateToWidth(titlePanel.getFontMetrics(getResourceLoader().getFont("xray.title.font")),
                    layout.getDisplayTitle(), maxTitleWidth));
            // The accessibility label gets the full display title. The visible title above may be
            // truncated to fit.
            AccessibleUtils.addAccessDataEntry(getTitlePanel(),"aria-label",layout.getDisplayTitle());

            // Stored so later rebuilds, saveState calls and key forwarding all act on the layout
            // now shown.
            this.entityLayout = layout;
            contentPane.add(layout);
            contentPane.revalidate();
            contentPane.repaint();
        }
    }

    public String getWindowId() {
        return windowId;
    }

    @Override
    public void closeDialog() {
        // The whisper-touch mode is reset and the key listener removed before the dialog closes,
        // so this frame no longer forwards events.
        Xray.readerSdk.getUiManager().getWhisperTouchManager().setMode(getFrame(), WhisperTouchModesEnum.DEFAULT);
        GlobalKeyEventDispatcher.getinstance().removeKeyEventListner(getFrame());
        // invoke content image release cache to clean up allocated memory
        if(Log.isDebugEnabled()) {
            LOG.debug("Xray close dialog and invoke JNI contentImageReleaseCache");
        }
        ReaderJNIFactory.drawContentImageReleaseCache();
        super.closeDialog();

        // Saves the layout state before the adapter below is released. If navigation already
        // released resources, this returns without saving again.
        releaseDialogResources();
        SidecarDatabaseManager.getInstance().removeOnChangeListener(sidecarListener);
        SidecarDatabaseManager.getInstance().releaseAdapter(sidecarAdapter);

        // Listeners are told of the close only after the adapter and sidecar listener are
        // released.
        notifyClosed();

        ReadingStreams.closeWindow(windowId);
        // The dialog closed: the CLOSE action metric.
        metricRecorder.record(XrayMetric.close().build());
    }

    @Override
    protected void createTitle() {
        super.createTitle();

        // Notify the close listeners when the title bar close button is pressed.
        getCloseButton().addActionListener(actionEvent -> XrayDialogController.this.notifyCloseRequested());

        // Top-level view, when the id is absent or 0: the back button is dropped, the close button
        // moves into the settings panel on the east side, and the title aligns left. Any other id
        // puts back on the west, close on the east, and centers the title.
        String entityIdString = (String) stateMap.get(entityIdKey);
        if (entityIdString == null || Integer.parseInt(entityIdString) == 0) {
            titlePanel.remove(backButton);
            titlePanel.remove(getCloseButton());
            settingsPanel.add(getCloseButton());
            titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
            titlePanel.add(settingsPanel, BorderLayout.EAST);
        } else {
            titlePanel.remove(settingsPanel);
            titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            titlePanel.add(backButton, BorderLayout.WEST);
            titlePanel.add(getCloseButton(), BorderLayout.EAST);
        }

        titlePanel.setBorder(getTitlePanelBorder());
    }

    protected Border getTitlePanelBorder() {
        String entityIdString = (String) stateMap.get(entityIdKey);
        int entityId = entityIdString == null ? 0 : Integer.parseInt(entityIdString);
        CompoundBorder border = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(), getResourceLoader().getBorder("xray.title.border.inner"));
        // The top-level view gets the inner title border from resources. Entity views get an empty
        // border, even though the compound border is always built.
        return entityId == 0 ? border : BorderFactory.createEmptyBorder();
    }

    private JPanel createSettingsPanel() {
        // Sized from the close button, so the settings and close buttons sit at matching sizes in
        // the settings panel.
        settingsButton = new XraySettingsButton(this, getCloseButton().getPreferredSize());

        JPanel settingsPanel = new JPanel();
        settingsPanel.setLayout(new BoxLayout(settingsPanel, BoxLayout.X_AXIS));
        settingsPanel.add(settingsButton);
        return settingsPanel;
    }

    /**
     * Gets the dialog frame.
     *
     * @return the frame
     */
    @Override
    public JFrame getFrame() {
        return super.getFrame();
    }

    /**
     * Dispatches an internal app launch command. Listeners are notified, the dialog state is saved,
     * the dialog content is released and the command is launched through the {@link HistoryAdapter}.
     *
     * @param command the command
     */
    @Override
    public void dispatchInternalCommand(BackStackIntegratedAppLauncher.InternalAppCommand command) {
        // Listeners hear of the launch before the state is saved and before the history launcher
        // runs the command.
        notifyLaunchingInternal();
        saveStateAndNavigate(true);
        historyAdapter
                .getLauncher(getCloseAction())
                .launchInternal(command);
    }

    @Override
    public void dispatchExternalCommand(BackStackIntegratedAppLauncher.ExternalAppCommand command) {
        saveStateAndNavigate(false);
        historyAdapter
                .getLauncher(getCloseAction())
                .launchExternal(command);
    }

    private void saveStateAndNavigate(boolean atPosition) {
        // An internal launch, where atPosition is true, sets ignoreNextPosition and stores "false"
        // for restore. An external launch sets ignoreNextPosition false and stores "true". The
        // current reading position is recorded either way.
        xrayState.ignoreNextPosition = atPosition;
        xrayState.lastPosition = Xray.readerSdk.getNavigator().getCurrentPosition();
        // Runs before the history save, so the layout has saved its state before the map is handed
        // over.
        releaseDialogResources();
        stateMap.put("STATE_KEY_SHOULD_RESTORE_XRAY", !atPosition + "");
        historyAdapter.saveState(getStateMap());
    }


    private void releaseDialogResources() {
        // Makes repeated calls harmless: only the first call reaches the layout's saveState.
        if (released) {
            return; // already released
        }
        released = true;
        if (null != entityLayout) {
            entityLayout.saveState();
        }
    }

    @Override
    public XrayIconUtil getIconUtil() {
        return iconUtil;
    }

    @Override
    public ResourceLoader getResourceLoader() {
        return resourceLoader;
    }

    @Override
    public String getAppId() {
        // Returns the appId field inherited from the dialog base class.
        return appId;
    }

    @Override
    public Map getStateMap() {
        return stateMap;
    }

    @Override
    public SidecarDatabaseAdapter getSidecarAdapter() {
        return sidecarAdapter;
    }

    @Override
    public void updateSettingsButton(boolean spoilersLimited) {
        // Only a true argument changes the settings button. A false argument does nothing, and the
        // spoilers action is never removed here.
        if(spoilersLimited) {
            settingsButton.addSpoilersAction();
        }
    }

    @Override
    public boolean isInteractive() {
        return interactive;
    }

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public void addAccessData(String fact, Object data) {
        // For the page-id key, the passed data is ignored and the counter is used instead. The
        // first such call stores 1, the next 2. A null fact would throw NullPointerException from
        // equals.
        if (fact.equals(WidgetNameConstants.VIEW_PAGE_ID_PROPERTY)) {
            AccessibleUtils.addAccessDataEntry(getTitlePanel(),fact, pageIdCounter++);
        } else {
            AccessibleUtils.addAccessDataEntry(getTitlePanel(),fact, data);
        }
    }

    @Override
    public XrayMetricRecorder getMetricRecorder() {
        return metricRecorder;
    }

    /**
     * Private listener that reacquires the sidecar adapter and rebuilds the dialog
     * if the sidecar changes.
     */
    private class SidecarReloadListener implements SidecarDatabaseManager.SidecarOnChangeListener {
        @Override
        public void onSidecarChanged(Book updatedSidecar) {
            // If the first acquire failed, changes are ignored and the error layout stays as it
            // is.
            if (sidecarAdapter == null) {
                // No database was acquired, nothing to reload.
                return;
            }

            // Changes to another book's sidecar are ignored.
            if (!Xray.sdkUtil.isCurrentBook(updatedSidecar)) {
                // Not the sidecar we're tracking
                return;
            }

            LOG.info("Database file changed, reloading...");
            // The old adapter is released before the updated book's adapter is acquired, so the
            // dialog holds one adapter at a time.
            SidecarDatabaseManager.getInstance().releaseAdapter(sidecarAdapter);
            sidecarAdapter = SidecarDatabaseManager.getInstance().acquireAdapter(updatedSidecar);

            if (sidecarAdapter == null) {
                // The database could not be reacquired, close the dialog.
                LOG.warning("Unable to re-acquire database, forcing dialog to close");
                // If the updated book's adapter cannot be acquired, the dialog closes instead of
                // rebuilding.
                closeDialog();
                return;
            }
            // after sidecar in use is changed, all dialog state info should be cleaned to render
            // new xray information
            getStateMap().clear();
            // With the map emptied, the entity id is absent, so this rebuild shows the top-level
            // view of the new sidecar.
            rebuildContent();
        }
    }

    /**
     * Forwards whispertouch key events to the current page of the entity layout.
     */
    private class KeyEventForwarder implements WhispherKeyEventDispatcher {
        public void dispatchKeyEvent(WhisperTouchEvent event) {
            // Events that arrive before any entity layout exists, or while the layout has no
            // current page, are dropped.
            if (entityLayout != null && entityLayout.getCurrentPage() != null) {
                entityLayout.getCurrentPage().dispatchKeyEvent(event);
            }
        }
    }

    /**
     * Listener for the close dialog notifications.
     */
    public static interface XrayDialogCloseListener {

        /**
         * The dialog has been closed.
         */
        void onDialogClosed();

        /**
         * The dialog is launching an internal component.
         */
        void onInternalLaunch();

        /**
         * The dialog title bar close button has been clicked.
         */
        void onCloseRequested();
    }
}
