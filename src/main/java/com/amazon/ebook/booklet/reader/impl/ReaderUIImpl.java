/*
 * Builds and swaps the Swing parts of the reading screen (main panel, content panel, chrome footer
 * bars, menu dialog) and keeps the reader's font and layout settings. Each font setter writes to
 * the book view when the renderer supports that setting, and to the open book's FontPreferences
 * when those already hold a value. It also writes to the app-level ReaderStateData unless the
 * book's metadata returns false from setFontPreferences; getters read the book first. The chrome
 * header, footer and menu are rebuilt from registry providers and read activeContext, so a context
 * must be set first. Aa changes arrive as JSON over a native IPC connection and are applied key by
 * key by applyAaSettings.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.agui.swing.CellContainer;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.KindleMenu;
import com.amazon.ebook.booklet.reader.errorhandler.ReaderExceptionDialog;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.impl.footer.DefaultReaderFooter;
import com.amazon.ebook.booklet.reader.impl.lpr.LprDialogUtil;
import com.amazon.ebook.booklet.reader.impl.lpr.LprType;
import com.amazon.ebook.booklet.reader.impl.ui.ChromeDataPublisher;
import com.amazon.ebook.booklet.reader.impl.ui.ContentPainter;
import com.amazon.ebook.booklet.reader.impl.ui.FontAction;
import com.amazon.ebook.booklet.reader.impl.ui.FontDialogFactory;
import com.amazon.ebook.booklet.reader.impl.ui.GotoDialogImpl;
import com.amazon.ebook.booklet.reader.impl.ui.MainContentMetricsPublisher;
import com.amazon.ebook.booklet.reader.impl.ui.NoteEditorDialog;
import com.amazon.ebook.booklet.reader.impl.ui.ProgressBarImpl;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderFlashingController;
import com.amazon.ebook.booklet.reader.impl.ui.ReadingPreset;
import com.amazon.ebook.booklet.reader.impl.ui.ShareReaderActionFactory;
import com.amazon.ebook.booklet.reader.impl.ui.SnippetWidgetImpl;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.impl.utils.ReadingPresetUtils;
import com.amazon.ebook.booklet.reader.impl.whispertouch.WhisperTouchManagerImpl;
import com.amazon.ebook.booklet.reader.languagelayer.PinyinLanguageLayer;
import com.amazon.ebook.booklet.reader.languagelayer.WordWiseLanguageLayer;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.BuyFromContentDataPublisher;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.AnnotationDecorator;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.AnnotationPlugin;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ChromeScrubberProvider;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderPermanentState;
import com.amazon.ebook.booklet.reader.sdk.ReaderSplashPlugin;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.WordIteratorFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ContextSwitchHandler;
import com.amazon.ebook.booklet.reader.sdk.event.FontChangeEvent;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.ui.ChromeLayoutProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.ErrorDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.KeyboardInputDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.PluginSplashScreen;
import com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.SearchProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.SnippetWidget;
import com.amazon.ebook.booklet.reader.sdk.ui.ToolbarInserter;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ChromeProgressProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ToolBarStatusProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchManager;
import com.amazon.ebook.booklet.reader.utils.ArrayUtils;
import com.amazon.ebook.booklet.reader.utils.ChromeFooterExpansionTreatmentProvider;
import com.amazon.ebook.booklet.reader.utils.FancyBoundedMouseListener;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.booklet.reader.utils.LanguageUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderInfoLog;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.metrics.PerfMetricsCollector;
import com.amazon.ebook.util.DisplayInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.FontUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.ChromeHeaderRequest;
import com.amazon.kindle.booklet.ChromeSearchBarButton;
import com.amazon.kindle.booklet.ChromeSearchBarRequest;
import com.amazon.kindle.booklet.ChromeSearchProvider;
import com.amazon.kindle.content.SearchSelectionListener;
import com.amazon.kindle.dem.impl.DeviceEngagementMetricsHandler;
import com.amazon.kindle.device.ScreenRotationEvent;
import com.amazon.kindle.device.ScreenRotationListener;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IReaderItem;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;
import com.amazon.kindle.reader.commons.ui.ActionDecorationAttributes;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.social.BookMentionsService;
import com.amazon.kindle.social.HighLightMenuService;
import com.amazon.kindle.social.PopularHighlightsService;
import com.amazon.kindle.util.UXFlavorUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.AbstractBorder;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

/**
 * The constructor registers this object in the SDK registry as menu inserter, toolbar inserter and
 * event handler, and adds it as a listener on its own aaParameterChange. That is how menu
 * building, toolbar building, book-shown and book-closed events, and Aa property changes all come
 * back into this class.
 */
public class ReaderUIImpl implements ContextSwitchHandler, ReaderUI, ToolbarInserter,
                                     ScreenRotationListener, CloseBookHandler<Book>,
                                     ShownBookHandler<Book>, MenuInserter<ReaderAction>,
                                     PropertyChangeListener {
    private static final Log LOG = Log.getLogger("ReaderUIImpl");

    /**
     * {@link LogMessage} associated with the active tool bar status provider.
     */
    private static final LogMessage toolBarStatusLogMessage =
            new LogMessage("Tool bar status Info", new String[]{"toolBarStatusProvider"});

    /**
     * {@link LogMessage} associated with the chrome controller.
     */
    private static final LogMessage chromeControllerLogMessage =
            new LogMessage("Chrome controller status Info", new String[]{"chromeController"});

    /**
     * {@link LogMessage} associated with the chrome visible.
     */
    private static final LogMessage chromeVisibleLogMessage =
            new LogMessage("Chrome visible info", new String[]{"isChromeVisible"});

    /**
     * Every label, font ramp fallback, footer colour, inset and menu row count read below comes
     * from this bundle, and ResourceBundle.getBundle is called again at each use rather than being
     * held in a field.
     */
    public static final String RESOURCE_BUNDLE_NAME =
            "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    public static final String fontMenuSizeListKey = "font.menu.size.list";
    public static final String gotoDialogTitleKey = "goto.dialog.title";
    public static final String syncLprButtonTextKey = "sync.lpr.button.text";
    /**
     * sendBookOpenParams reports a book as "reflowable" when its metadata content type is one of
     * these two values; any other value is named by ReaderUtils.getContentTypeName unless fixed
     * layout overrides it.
     */
    private static final int[] reflowableContentTypes = {5, 6};

    /**
     * Holds the content panel at CENTER from the constructor onward; setUp and tearDown empty it
     * with removeAll.
     */
    private final ReaderMainPanel mainPanel;
    private ContentPanel contentPanel;
    /**
     * The context given to setCurrentContext, which carries the flashing listener.
     * updateChromeLayout, updateFooter's inner steps, updateChromeContext and addActionsToMenu
     * read it without a null check, so it must be set before they run. setUp and
     * clearCurrentContext set it back to null.
     */
    private ReaderUIContext activeContext;
    /**
     * When this is non-null, getActiveContext returns it in place of the content panel, and
     * showDefaultContext displays it.
     */
    private ReaderUIContext overrideContext;
    private ReaderFooter footer;
    /**
     * The footer panel currently handed to the booklet context. It can be swapped, and
     * resetFooterPanel and restoreBaseFooterPanel point it back at baseFooterPanel, the panel made
     * in the constructor.
     */
    private JPanel chromeFooterPanel;
    private JPanel baseFooterPanel;
    private JPanel topBarPanel;
    private JPanel bottomBarPanel;
    /**
     * The item from a chrome footer provider that resetChromeFooter placed in the footer panel.
     * While it is set, refreshIfBookLoading updates only this item and skips the status and
     * toolbar providers.
     */
    private IReaderItem footerItem;
    private JComponent bottomComponent;
    private JComponent topComponent;
    private ReaderSDKImpl sdk;
    private final FontReadingStreamsPublisher fontStreamsPublisher;
    /**
     * Added only to the index passed to the book view, never to the stored value. With offset 2
     * and index 1, the view gets 3 while the book prefs or app state keep 1, so getLineSpacing
     * returns 1.
     */
    private int lineSpacingOffset = 0;
    private final WhisperTouchManagerImpl whisperTouchManager;
    private final ProgressBarImpl progressBar;
    private final GotoDialogImpl.GotoDialogActionFactory gotoActionFactory;
    private final ShareReaderActionFactory shareActionFactory;
    private ChromeBarController chromeBarController;
    private boolean chromeLocked;
    private boolean scrubberLocked;
    private boolean clockPainting;
    /**
     * Holds the content panel's own actions while setActionsEnabled(false) is in force, and is
     * null again once they have been restored.
     */
    private ActionMap savedActionMap;
    private boolean actionsEnabled = true;
    private boolean chromeEnabled = true;
    /**
     * When splashActive is true, showContext routes non-splash contexts to the splash plugins.
     * splashPending is cleared as soon as any context is actually shown.
     */
    private boolean splashActive = false;
    private boolean splashPending = false;
    private boolean dualPageEnabled = false;
    /**
     * This flag is volatile because it may be set and read from different threads. It is only
     * stored and returned here.
     */
    private volatile boolean interactionBlocked = false;
    /**
     * Computed once in the constructor from the bundle's nested size list, so later bundle changes
     * are not reflected.
     */
    private int [] fontSizeSteps;
    private static final String RETAIN_STATE_COMMAND = "retainState";
    private boolean overlayEnabled = false;
    private ComponentListener resizeListener;
    private KindleMenu menuDialog = null;
    private ToolBarStatusProvider statusProvider;
    private ChromeProgressProvider progressProvider;
    private ToolBarStatusProvider toolBarProvider;
    private ChromeLayoutProvider layoutProvider;
    private final ContentPainter contentPainter;
    private boolean bookLoading = false;
    private FancyBoundedMouseListener boundedMouseListener;
    private ActionListener chromeSearchListener;
    private ReaderFlashingController flashingController;
    private int progressStyle = 5;
    private IndicatorBound topIndicatorBound;
    private boolean columnZoomed;
    private boolean zoomChanged;
    private long lastUserActionTime;
    private IndicatorBound bottomIndicatorBound;

    /**
     * The ramp getters read a font size ramp from these files first, and fall back to the bundle
     * mapping when the read gives null or an empty array.
     */
    private static final String FONT_RAMP_PATH = "/mnt/us/FONT_RAMP";
    private static final String CJK_FONT_RAMP_PATH = "/mnt/us/CJK_FONT_RAMP";
    private static final String INDIC_FONT_RAMP_PATH = "/mnt/us/INDIC_FONT_RAMP";
    /**
     * While this is false, updateChromeContext hands the context's chrome component to the booklet
     * context. A successful hand-off sets it to true, so the component is passed once until
     * resetFooterState or tearDown clears the flag.
     */
    private boolean footerInitialized = false;
    private final MainContentMetricsPublisher contentMetricsPublisher;
    private final BuyFromContentDataPublisher buyFromContentPublisher;
    private final ChromeDataPublisher chromeDataPublisher;
    private final DeviceEngagementMetricsHandler engagementMetricsHandler;

    private final FontDialogFactory fontDialogFactory;

    /**
     * This flag is volatile so that a write from one thread is seen by another. It is only set
     * through setFontChangeInProgress.
     */
    private volatile boolean fontChangeInProgress = false;

    // Property change support for the Kindle++ A/A setting changed events
    private ReaderUI.AaParameterChange aaParameterChange = new ReaderUI.AaParameterChange();

    /** Switches to the preset's font preferences (setReadingPreset). */
    public void setFontPreferences(final String internalPresetName, final FontPreferences preferences) {
        // The book metadata receives the preferences object, and the app state records the preset
        // name, as set out in setReadingPreset.
        setReadingPreset(internalPresetName, preferences);
    }

    /** The state of the chrome: the view it is shown over and whether it stays up. */
    public ChromeState getChromeState() {
        return chromeState;
    }

    private final ChromeState chromeState = new ChromeState();

    /**
     * Each query reads getActiveContext at call time, so the answers follow override and context
     * changes without any caching.
     */
    public class ChromeState {
        public ReaderUIContext getActiveView() {
            return getActiveContext();
        }

        /** The chrome stays up in views that show it (not over a reading view, where it hides again). */
        public boolean isPersistent() {
            final ReaderUIContext view = getActiveContext();
            return view != null && view.isChromeVisible();
        }
    }

    /** The lowest line spacing index (the offset counts from it). */
    public int getMinLineSpacingIndex() {
        return 0;
    }

    /** The orientation setting is offered while a book is open. */
    public boolean isOrientationEnabled(final ReaderSDKImpl readerSdk) {
        // Uses the SDK passed in rather than the field, so the result depends only on whether that
        // SDK has a current book.
        return readerSdk.getCurrentBook() != null;
    }

    /** Repaints the page after a layout change. */
    public void refreshPage() {
        repaintReader();
    }

    /** The page layout settings as the Aa panel applies them. */
    public LayoutSettings getLayoutSettings() {
        return layoutSettings;
    }

    private final LayoutSettings layoutSettings = new LayoutSettings();

    /** Applies the layout set in the Aa panel (the book view already holds the values). */
    public class LayoutSettings {
        public void apply() {
            // Only refreshes the content panel; the margin, spacing and other values must already
            // be in the book view before this runs.
            refreshContentPanel();
        }

        public boolean isFixedLayout() {
            // This returns false when no book is open instead of throwing, unlike
            // isFixedLayoutInternal.
            return sdk.getCurrentBook() != null && sdk.getCurrentBook().getMetadata().isFixedLayout();
        }
    }

    /** The Aa listeners hear of a boldness change. */
    public void notifyBoldChanged() {
        // The event goes to every listener on aaParameterChange, this object included. In
        // propertyChange its name does not match "OnAaSettingChanged", so it takes the default
        // branch, which logs the name and then schedules a refresh of the current context's view.
        aaParameterChange.firePropertyChange("boldness", null, Integer.valueOf(getBoldness()));
    }

    public ReaderUI.AaParameterChange getAaParameterChange() {
        return aaParameterChange;
    }

    /**
     * Set only by initIpcConnection, which the package constructor runs when boolIsKPP is false.
     * It stays null otherwise, or when loading the library fails before construction.
     * sendBookOpenParams, sendBookEvent and notifyBookClosed call it directly.
     */
    KindleIpcJNI ipcJni;

    /**
     * The order matters in several places. createFooterPanel must run before baseFooterPanel
     * copies the panel, and contentPanel must exist before WhisperTouchManagerImpl, which takes
     * it. The anonymous resize listener reads contentPainter only when a resize event arrives,
     * which is why contentPainter can be assigned after the listener is created; setUp is what
     * installs it.
     */
    ReaderUIImpl(final ReaderSDKImpl sdk, final ReaderMainPanel mainPanel, boolean boolIsKPP) {
        Validate.notNull(mainPanel, "Main panel cannot be null");
        Validate.notNull(sdk, "Reader SDK cannot be null");
        this.sdk = sdk;

        // The casts pick the register overload for each role, so this object is registered three
        // times, once per interface.
        sdk.getRegistry().register((MenuInserter)this);
        sdk.getRegistry().register((ToolbarInserter)this);
        sdk.getRegistry().register((EventHandler)this);

        contentMetricsPublisher = new MainContentMetricsPublisher(sdk);
        buyFromContentPublisher = new BuyFromContentDataPublisher();
        chromeDataPublisher = new ChromeDataPublisher(sdk);
        engagementMetricsHandler = new DeviceEngagementMetricsHandler();

        registerPublishers();

        this.mainPanel = mainPanel;

        createFooterPanel();
        baseFooterPanel = chromeFooterPanel;
        topBarPanel = new JPanel(new BorderLayout());
        bottomBarPanel = new JPanel(new BorderLayout());
        contentPanel = new ContentPanel(sdk);
        this.mainPanel.add(contentPanel, BorderLayout.CENTER);
        progressBar = new ProgressBarImpl(sdk, false);
        progressBar.setName("Progress_Bar");
        footer = new DefaultReaderFooter(progressBar, this);


        // Initialize font streams publisher
        fontStreamsPublisher = new FontReadingStreamsPublisher(sdk, this);
        // The font reading-streams publisher is registered like the other publishers, and is also
        // passed to the font dialog factory below.
        sdk.getRegistry().register(fontStreamsPublisher);

        fontDialogFactory = new FontDialogFactory(sdk, this, fontStreamsPublisher);

        fontSizeSteps = UIUtils.flatten(getFontMenuSizes());

        // This listener is added to the booklet root component in setUp and removed in tearDown. A
        // resize only asks contentPainter to react; it does not repaginate.
        resizeListener = new ComponentListener() {
            public void componentShown(ComponentEvent e) {}
            public void componentResized(ComponentEvent e) {
                contentPainter.onResize();
            }
            public void componentMoved(ComponentEvent e) {}
            public void componentHidden(ComponentEvent e) {}
        };

        contentPainter = new ContentPainter(sdk);

        gotoActionFactory = new GotoDialogImpl.GotoDialogActionFactory(sdk);
        shareActionFactory = new ShareReaderActionFactory(sdk);
        flashingController = new ReaderFlashingController(sdk);
        sdk.getRegistry().register(flashingController);
        whisperTouchManager = new WhisperTouchManagerImpl(sdk, contentPanel);
        // The whisper-touch manager takes events from the SDK event manager and is built on the
        // content panel created above.
        sdk.getEventManager().addHandler(whisperTouchManager);
        // Register property change support for Kindle++ processing
        aaParameterChange.addPropertyChangeListener(this);

        // When boolIsKPP is true, no native connection is made, ipcJni stays null, and the footer
        // expansion treatment is not initialised here. resetChromeFooter then depends on
        // isEnabled, which is not initialised by this path.
        if (!boolIsKPP) {
            initIpcConnection();
            ChromeFooterExpansionTreatmentProvider.getInstance().initialize();
        }
    }

    public ReaderUIImpl(final ReaderSDKImpl sdk) {
        // Builds its own main panel and takes the path that loads the native IPC connection.
        this(sdk, new ReaderMainPanel(sdk, false), false);
    }

    public Point getChromeOrigin() {
        // chromeBarController is created lazily in getChromeBarController, so that method, or one
        // of the views that call it, must have run before this.
        return chromeBarController.getOrigin();
    }

    @Override
    public JComponent getMainPanel() {
        return mainPanel;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public ReaderAction getGotoAction() {
        // The menu label comes from the bundle, and the action is built with no count text.
        String goto_menuText = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME)
                               .getString("goto.menu.text");
        return createGotoMenuAction(goto_menuText);
    }

    public ReaderAction createGotoMenuAction(String menuText) {
        return createGotoAction(menuText, null);
    }

    @Override
    public ReaderAction createGotoAction(String menuText, String countText) {
        String gotoDialogTitle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME)
                                 .getString(gotoDialogTitleKey);
        // The dialog title always comes from the bundle. The menu text and the optional count text
        // come from the caller, and the action is tagged with a test ID for UI tests.
        ReaderAction action =  gotoActionFactory.createAction(menuText, gotoDialogTitle, countText);
        action.putValue("lab126TestID", "Goto_Action");
        return action;
    }

    public ReaderAction createLprAction(String menuText) {
        // Primary and secondary sync actions differ only in the LprType passed to LprDialogUtil.
        return LprDialogUtil.createSyncAction(sdk, LprType.PRIMARY, menuText);
    }

    public ReaderAction createSecondaryLprAction(String menuText) {
        return LprDialogUtil.createSyncAction(sdk, LprType.SECONDARY, menuText);
    }

    public ReaderAction createSyncLprAction() {
        // Same as createLprAction, but the label is the bundle's sync button text.
        String menuText = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME)
                              .getString(syncLprButtonTextKey);
        return LprDialogUtil.createSyncAction(sdk, LprType.PRIMARY, menuText);
    }

    public ReaderAction createFontAction(int initialTabToUse) {
        ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // initialTabToUse selects the dialog tab opened first; the dialog itself comes from
        // fontDialogFactory.
        ReaderAction action = new FontAction(initialTabToUse, fontDialogFactory.getFontDialog());
        action.putValue("lab126TestID", "Font_Action");
        return action;
    }

    @Override
    public ReaderUIContext getAnnotationContext() {
        return AnnotationPlugin.getViewProvider().getUIContext();
    }

    @Override
    public JPanel createNoteEditor(final Interval.HasInterval pageInterval,
                                   final Interval.HasInterval annotationInterval,
                                   final Annotation annotation) {
        // Only annotations whose type is 2 get an editor, and only those are cast to Note; any
        // other type yields null, so callers must handle a null panel.
        if (annotation.getType() != 2) {
            return null;
        }
        return new NoteEditorDialog(sdk, pageInterval, annotationInterval, (Note)annotation, null);
    }

    public void setPanelComponent(JComponent panelComponent) {
        // No-op.
    }

    /**
     * Forces repagination of the reader view
     */
    @Override
    public void refreshReaderView(boolean show) {
        // Repaginates first so that the content panel refresh draws the new pagination. The show
        // argument is not read.
        sdk.getController().repaginate();
        contentPanel.refreshContentPanel();
    }

    @Override
    public synchronized ReaderUIContext getCurrentContext() {
        return activeContext;
    }

    @Override
    public void setCurrentContext(ReaderUIContext active) {
        // Disable mouse flashing if it's on
        if (activeContext != null) {
            activeContext.removeMouseListener(flashingController);
            contentPanel.removeFlashingListener(flashingController);
        }

        activeContext = active;

        // Enable mouse flashing if requested
        if (activeContext != null) {
            activeContext.addMouseListener(flashingController);

            // Sensitivity is taken from the new context each time; passing null only detaches,
            // leaving the last sensitivity in place.
            flashingController.setSensitivity(activeContext.getFlashSensitivity());

            contentPanel.addFlashingListener(flashingController);
        }
    }

    @Override
    public ReaderUIContext getActiveContext() {
        // This never returns null after construction, because contentPanel is set in the
        // constructor and is the fallback.
        return overrideContext != null ? overrideContext : contentPanel;
    }

    @Override
    public JComponent getContentPanel() {
        return contentPanel;
    }

    @Override
    public void displayContext(ReaderUIContext context) {
        // Always shows; callers that need show=false call showContext directly.
        showContext(context, true);
    }

    /**
     * Removes the current context from the main panel.
     */
    public void clearCurrentContext() {
        // Removes the component from the main panel before clearing the field, and
        // setCurrentContext(null) also detaches the flashing listeners.
        if (activeContext != null) {
            mainPanel.remove(activeContext);
            setCurrentContext(null);
        }
    }

    /**
     * Resets the component hierarchy for the ReaderUI.
     */
    public void setUp() {
        // Puts the reader in its starting state: an empty main panel, a hidden footer, no current
        // or override context, no layout provider, painting enabled, the base footer panel
        // emptied, and actions and UI settings enabled. The order matters, because
        // setActionsEnabled(true) only restores actions that a previous disable saved.
        mainPanel.removeAll();
        footer.hide();
        setCurrentContext(null);
        setOverrideContext(null);

        layoutProvider = null;
        contentPainter.enable();

        resetFooterPanel();
        sdk.getUiSettings().setEnabled(true);
        setActionsEnabled(true);
        BookletContext bookletContext = (BookletContext) sdk.getBookletContext();
        // With no booklet context, no resize listener is added, and setChromeSearchListener below
        // does nothing either.
        if (bookletContext != null)
            bookletContext.getRootComponent().addComponentListener(resizeListener);
        // The header's buttons (its menu) reach the reader from the time its booklet takes the SDK.
        setChromeSearchListener(new ChromeButtonAction(ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME).getString("menu.button.text")));
    }

    public void tearDown() {
        // Painting is disabled first so nothing draws while components are being removed.
        contentPainter.disable();
        mainPanel.beginTearDown();

        // The Swing-side cleanup runs on the event dispatch thread. It removes the context and all
        // children, empties the footer, detaches the resize listener, chrome context component and
        // footer from the booklet context, and closes and drops the menu dialog so showMenuDialog
        // builds a fresh one.
        Runnable uiCleanUpHelper = new Runnable() {
            public void run() {
                if (Log.isDebugEnabled())
                    LOG.debug("Starting uiCleanUpHelper in tearDown()");
                clearCurrentContext();
                mainPanel.removeAll();
                resetFooterPanel();

                BookletContext bookletContext = (BookletContext) sdk.getBookletContext();
                if (bookletContext != null) {
                    bookletContext.getRootComponent().removeComponentListener(resizeListener);
                    footerInitialized = false;
                    bookletContext.setChromeContextComponent(null);
                    bookletContext.setFooter(null);
                }

                if (Log.isDebugEnabled())
                    LOG.debug("Done with uiCleanUpHelper in tearDown()");
                if (menuDialog != null) {
                    menuDialog.reset();
                    menuDialog.closeDialog();
                    menuDialog = null;
                }
            }
        };

        // SwingUtilities.invokeAndWait may not be called from the event dispatch thread itself, so
        // the helper runs inline there and is waited on from any other thread.
        if (EventQueue.isDispatchThread())
            uiCleanUpHelper.run();
        else {
            try {
                SwingUtilities.invokeAndWait(uiCleanUpHelper);
            } catch (InterruptedException ie) {
                LOG.warning("Interruption when doing a invokeAndWait in tearDown()", ie);
            } catch (InvocationTargetException ie) {
                LOG.warning("Exception when doing a invokeAndWait in tearDown()", ie);
            }
        }
        setOverrideContext(null);
        footer.hide();
        layoutProvider = null;
        sdk.getUiSettings().setEnabled(true);
        // Passing null removes the current search listener from the header bar, if there is a
        // header bar and booklet context.
        setChromeSearchListener(null);

        setBookLoading(false);
    }

    public void showContext(ReaderUIContext context, boolean show) {
        // While a splash is active, any context that is not a splash screen is handed to every
        // splash plugin instead of being painted. A null plugin list shows nothing. Splash screens
        // themselves, or any context when no splash is active, go to contentPainter, clear
        // splashPending and take focus.
        if (splashActive && !((Object) context instanceof PluginSplashScreen)) {
            List splashes = sdk.getSplashPlugins();
            if (splashes != null) {
                for (int i=0; i < splashes.size(); i++) {
                    ReaderSplashPlugin splashPlugin = (ReaderSplashPlugin)splashes.get(i);
                    splashPlugin.showContext(context, show);
                }
            }
        } else {
            contentPainter.showContext(context, show);
            splashPending = false;
            context.requestFocusInWindow();
        }
    }

    public void setOverrideContext(ReaderUIContext override) {
        overrideContext = override;
    }

    @Override
    public void showDefaultContext() {
        // if an override context is set, display it instead of the default context
        if (overrideContext != null && activeContext != overrideContext) {
            displayContext(overrideContext);
        }
        else {
            displayContext(contentPanel);
        }
    }

    @Override
    public JComponent getFooterComponent() {
        return footer.getFooterView();
    }

    public void addFooterComponent(JComponent component) {
        footer.setFooterView(component);
    }

    @Override
    public boolean isFooterShown() {
        return footer.isShown();
    }

    @Override
    public boolean isFooterCollapsed() {
        // The footer is collapsed while it is not shown.
        return !footer.isShown();
    }

    public void expandFooter() {
        footer.show();
    }

    public void resetFooter() {
        footer.hide();
    }

    @Override
    public void setBottomComponent(JComponent component) {
        // Setting the same instance again does nothing. Otherwise the old component leaves the
        // footer panel, the new one goes to its SOUTH slot, and null just removes.
        if (bottomComponent != component) {
            if (bottomComponent != null) {
                chromeFooterPanel.remove(bottomComponent);
            }
            bottomComponent = component;
            if (bottomComponent != null) {
                chromeFooterPanel.add(bottomComponent, BorderLayout.SOUTH);
            }
        }
    }

    @Override
    public JComponent getBottomComponent() {
        return bottomComponent;
    }

    public JComponent getTitleComponent() {
        return topComponent;
    }

    public void setTopComponent(JComponent component) {
        // Same replace rule as setBottomComponent, but in the top bar panel; the divider border is
        // applied only when a non-null component is added.
        if (topComponent != component) {
            if (topComponent != null) {
                topBarPanel.remove(topComponent);
            }
            topComponent = component;
            if (topComponent != null) {
                topBarPanel.add(topComponent, BorderLayout.SOUTH);
                if (Log.isDebugEnabled()) {
                    LOG.debugMessage(chromeControllerLogMessage,
                          new String[]{topComponent == null ? "": topComponent.toString()}, null);
                }
                applyFooterBorder();
            }
        }
    }

    public void refreshContentPanel() {
        contentPanel.refreshContentPanel();
    }

    @Override
    public float[] getFontSizeMapping() {
        // Without a book the mapping is an empty array. CJK is tested first, then Indic, then
        // Latin, so a book that reports both CJK language and Indic gets the CJK ramp.
        Book book = sdk.getCurrentBook();
        if (book == null) {
            return new float[0];
        }
        if (LanguageUtils.isCjk(book.getMetadata().getLanguage(true))) {
            return getCjkFontSizes();
        }
        else if (book.getMetadata().isIndic()) {
            return getIndicFontSizes();
        }
        else {
            return getLatinFontSizes();
        }
    }

    @Override
    public float[] getLatinFontSizes() {
        // The number of flattened menu sizes is passed as readFontRamp's second argument. A null
        // or empty result falls back to the bundle's float array for the matching script; the CJK
        // and Indic getters follow the same rule with their own file and key.
        float[] ret = ReaderUtils.readFontRamp(FONT_RAMP_PATH, UIUtils.flatten(getFontMenuSizes()).length);
        if (ret != null && ret.length > 0) {
            return ret;
        }
        return (float[]) ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME)
               .getObject("font.size.mapping");
    }

    @Override
    public float[] getCjkFontSizes() {
        float[] ret = ReaderUtils.readFontRamp(CJK_FONT_RAMP_PATH, UIUtils.flatten(getFontMenuSizes()).length);
        if (ret != null && ret.length > 0) {
            return ret;
        }
        return (float[]) ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME)
               .getObject("font.size.mapping.cjk");
    }

    public float[] getIndicFontSizes() {
        float[] ret = ReaderUtils.readFontRamp(INDIC_FONT_RAMP_PATH, UIUtils.flatten(getFontMenuSizes()).length);
        if (ret != null && ret.length > 0) {
            return ret;
        }
        return (float[]) ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME)
               .getObject("font.size.mapping.indic");
    }

    @Override
    public int[][] getFontMenuSizes() {
        // The bundle value is a nested int array, which callers such as the constructor and the
        // ramp getters flatten into a single list of size steps.
        return (int[][]) ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME)
               .getObject(fontMenuSizeListKey);
    }

    @Override
    public void setFontSize2(int newFontSize, boolean storeSetting) {
        BookMetadata bookMetadata = null;
        FontPreferences prefs = null;
        boolean storeFontPrefInAppState = true;

        RendererCapabilities capabilities = sdk.getController().getRendererCapabilities();
        if (capabilities.supportsFontSize()) {
            final Book book = sdk.getCurrentBook();
            if (book != null) {
                bookMetadata = book.getMetadata();
            }
        }

        if (bookMetadata != null) {
            prefs = bookMetadata.getFontPreferences();
        }

        if (prefs != null && (prefs.getFontSize() != -1)) {
            prefs.setFontSize(newFontSize);
            storeFontPrefInAppState = bookMetadata.setFontPreferences(prefs);
        }

        if (storeFontPrefInAppState) {
            appState().setFontSize(newFontSize);
        }

        // The book view and the FONT_SIZE_CHANGE event depend on renderer support, but
        // updateLayout runs in every case.
        if (capabilities.supportsFontSize()) {
            sdk.getController().getBookView().setFontSize(newFontSize, storeSetting);
            sdk.getEventManager().dispatch(FontChangeEvent.FONT_SIZE_CHANGE);
        }

        sdk.updateLayout();
    }

    /**
     * Converts a font size index of the 8 level ramp to the 14 level ramp, once.
     */
    public void migrateFontSizeIndex(int fontSizeIndex) {
        // Runs once per device, guarded by the permanent state flag. An index from 0 to 7 is
        // mapped onto the larger ramp through the table: 4 maps to 4, 5 to 6, 6 to 9 and 7 to 13.
        // A current size of -1, or an index outside 0 to 7, changes nothing, yet the flag is still
        // set so later calls return at once.
        final int availableSizes = 8;

        if (ReaderPermanentState.getInstance().isFontSizeMigrated()) {
            return;
        }

        if (getFontSize() == -1) {
            LOG.info("FONTMENU will assign default font size so automatically on new font ramp");
        }
        else if (fontSizeIndex >= 0 && fontSizeIndex < availableSizes) {
            final int[] fontRampMapping = {0,1,2,3,4,6,9,13};
            LOG.info("FONTMENU - converted " + availableSizes + " level ramp font size index=" + fontSizeIndex +
                " to 14 level font index=" + fontRampMapping[fontSizeIndex]);
            appState().setFontSize(fontRampMapping[fontSizeIndex]);
            sdk.updateLayout();
        }

        ReaderPermanentState.getInstance().setFontSizeMigrated(true);
    }

    @Override
    public int getFontSize() {
        // Book preferences win unless their size is -1, which means the book holds no size of its
        // own and the app state value is used.
        FontPreferences prefs = getFontPreferences2();
        if (prefs != null && (prefs.getFontSize() != -1)) {
            return prefs.getFontSize();
        }
        return appState().getFontSize();
    }

    /**
     * Unlike setFontSize2, the book view is updated inside the capability check before the
     * preferences. No event is dispatched and updateLayout is not called, so callers needing a
     * relayout must request one.
     */
    public void setJustification2(int newJustification, boolean storeSetting) {
        BookMetadata bookMetadata = null;
        FontPreferences prefs = null;
        boolean storeFontPrefInAppState = true;

        if (sdk.getController().getRendererCapabilities().supportsJustification()) {
            sdk.getController().getBookView().setJustification(newJustification, storeSetting);
            final Book book = sdk.getCurrentBook();
            if (book != null) {
                bookMetadata = book.getMetadata();
            }
        }

        if (bookMetadata != null) {
            prefs = bookMetadata.getFontPreferences();
        }

        if (prefs != null && (prefs.getJustification() != -1)) {
            prefs.setJustification(newJustification);
            storeFontPrefInAppState = bookMetadata.setFontPreferences(prefs);
        }

        if (storeFontPrefInAppState) {
            appState().setJustification(newJustification);
        }
    }

    @Override
    public int getJustification() {
        FontPreferences prefs = getFontPreferences2();
        if (prefs != null && (prefs.getJustification() != -1)) {
            return prefs.getJustification();
        }
        return appState().getJustification();
    }

    @Override
    public void setBoldness(int newBoldness, boolean storeSetting) {
        BookMetadata bookMetadata = null;
        FontPreferences prefs = null;
        boolean storeFontPrefInAppState = true;

        if (sdk.getController().getRendererCapabilities().supportsBoldness()) {
            sdk.getController().getBookView().setBoldness(newBoldness, storeSetting);
            final Book book = sdk.getCurrentBook();
            if (book != null) {
                bookMetadata = book.getMetadata();
            }
        }

        if (bookMetadata != null) {
            prefs = bookMetadata.getFontPreferences();
        }

        if (prefs != null && (prefs.getBoldness() != -1)) {
            prefs.setBoldness(newBoldness);
            storeFontPrefInAppState = bookMetadata.setFontPreferences(prefs);
        }

        if (storeFontPrefInAppState) {
            appState().setBoldness(newBoldness);
        }
    }

    @Override
    public int getBoldness() {
        FontPreferences prefs = getFontPreferences2();
        if (prefs != null && (prefs.getBoldness() != -1)) {
            return prefs.getBoldness();
        }
        return appState().getBoldness();
    }

    @Override
    public void setFontFamily(String newFontFamily, boolean storeSetting) {
        BookMetadata bookMetadata = null;
        FontPreferences prefs = null;
        boolean storeFontPrefInAppState = true;

        if (sdk.getController().getRendererCapabilities().supportsFontFamily()) {
            sdk.getController().getBookView().setFontFamily(newFontFamily, storeSetting);
            UserActionLog.logFontFamily(LOG, newFontFamily);
            final Book book = sdk.getCurrentBook();
            if (book != null) {
                bookMetadata = book.getMetadata();
            }
        }

        if (bookMetadata != null) {
            prefs = bookMetadata.getFontPreferences();
        }

        String deviceDefaultFont = sdk.getLanguage();
        // sdk.getLanguage() acts as the key under which a family is read and stored, so the same
        // preferences can hold one family per device language.
        if (prefs != null && !(prefs.getFontFamily(deviceDefaultFont).equals("_INVALID_"))) {
            prefs.setFontFamily(newFontFamily, deviceDefaultFont);
            storeFontPrefInAppState = bookMetadata.setFontPreferences(prefs);
        }

        if (storeFontPrefInAppState && !("embedded_font".equals(newFontFamily))) {
            appState().getFontPreferences().setFontFamily(newFontFamily, deviceDefaultFont);
        }

        if ("bookerly".equalsIgnoreCase(newFontFamily)) {
            ReaderPermanentState.getInstance().setEmberFontActive(false);
        }
    }

    /**
     * There is no renderer capability check here; the book preferences take the override whenever
     * they exist, with no -1 test.
     */
    public void setSystemFontOverride(boolean override) {
        BookMetadata bookMetadata = null;
        FontPreferences prefs = null;
        boolean storeFontPrefInAppState = true;

        final Book book = sdk.getCurrentBook();
        if (book != null) {
            bookMetadata = book.getMetadata();
        }

        if (bookMetadata != null) {
            prefs = bookMetadata.getFontPreferences();
        }

        if (prefs != null) {
            prefs.setSystemFontOverride(override);
            storeFontPrefInAppState = bookMetadata.setFontPreferences(prefs);
        }

        if (storeFontPrefInAppState) {
            appState().getFontPreferences().setSystemFontOverride(override);
        }
    }


    /**
     * Returns null when there is no book, no metadata, or no preferences; callers then fall back
     * to the app state.
     */
    private FontPreferences getFontPreferences2() {
        FontPreferences prefs = null;
        final Book book = sdk.getCurrentBook();
        if (book != null) {
            final BookMetadata bookMetadata = book.getMetadata();
            if (bookMetadata != null) {
                prefs = bookMetadata.getFontPreferences();
                if (prefs != null) {
                    return prefs;
                }
            }
        }
        return null;
    }

    @Override
    public String getFontFamily() {
        String deviceDefaultFont = sdk.getLanguage();

        FontPreferences prefs = getFontPreferences2();
        if (prefs != null) {
            final String fontFamilyStr = prefs.getFontFamily(deviceDefaultFont);
            // "_INVALID_" means the book holds no family for this language, so the app state
            // family for the same language is returned.
            if (!(fontFamilyStr.equals("_INVALID_"))) {
                return fontFamilyStr;
            }
        }

        return appState().getFontFamily(deviceDefaultFont);
    }

    public String getSideloadFontFamily() {
        if (Log.isDebugEnabled())
            LOG.debug("FONTMENU - getFontFamilyUserSideload() = " + appState().getSideloadFontFamily());
        return appState().getSideloadFontFamily();
    }

    public String getCustomFontFamily() {
        FontPreferences prefs = getFontPreferences2();
        if (prefs != null) {
            return prefs.getCustomFontFamily();
        }

        return appState().getCustomFontFamily();
    }

    public boolean isCustomFontEnabled() {
        return appState().isCustomFontEnabled();
    }

    public void setCustomFont(String fontName) {
        appState().setCustomFontFamily(fontName);
    }

    /** The custom font is in use while it has an index in the font list (-1: none). */
    public void setCustomFontIndex(int index) {
        appState().setCustomFontEnabled(index >= 0);
    }

    /** The first book open assigns a reading preset when none is active yet. */
    public void loadFontPreferences() {
        if (appState().getActivePreset() == null) {
            initReadingPreset();
        }
    }

    public String getReadingPresetSetting() {
        return appState().getActivePreset();
    }

    /**
     * Initializes the active reading preset after an OTA update or on a new installation.
     */
    public String initReadingPreset() {
        String activeID = appState().getActivePreset();

        LOG.info("FONTMENU - initPresetForOTAorOOBE() active preset = "
            + activeID + " OTA Updated Device = " + ReaderSDKImpl.isOtaUpdate()
            + " Previously Captured Settings In Custom Preset On OTA = "
            + ReaderPermanentState.getInstance().isCustomPresetCreatedOnOta());

        if (ReaderSDKImpl.isOtaUpdate() && (activeID == null)
                && !(ReaderPermanentState.getInstance().isCustomPresetCreatedOnOta())) {
            activeID = createCustomReadingPreset();
            LOG.info("FONTMENU - initPresetForOTAorOOBE() Create Custom Preset as upgrading from device prior to Reading Presets");
        }
        else if (activeID == null) {
            activeID = "standard";
            appState().setActivePreset(activeID);
            LOG.info("FONTMENU - initPresetForOTAorOOBE() Standard Reading Preset assigned as this is a new installation or factory reset");
        }
        else {
            LOG.info("FONTMENU - initPresetForOTAorOOBE() Device has build with Reading Preset = " + activeID);
        }

        return activeID;
    }

    /**
     * Builds a default preset, fills it from the current system preferences, saves it, and marks
     * the permanent state. Because of that mark, initReadingPreset and sendBookOpenParams never
     * build it again.
     */
    private String createCustomReadingPreset() {
        final ReadingPreset.ReadingPresetBuilder builder = new ReadingPreset.ReadingPresetBuilder();
        ReadingPreset temporaryPreset = builder.build();
        temporaryPreset.refreshFromSystemPreferences();
        ReadingPresetUtils.save(temporaryPreset);

        if (Log.isDebugEnabled())
            LOG.debug("FONTMENU - created Custom Reading Preset on OTA = " + temporaryPreset
                + " clock = " + ReaderUtils.isClockEnabled(sdk) + " readingProgress index = "
                + temporaryPreset.getReadingProgressValue() + " string = "
                + temporaryPreset.getReadingProgress());

        appState().setActivePreset("custom");
        ReaderPermanentState.getInstance().setCustomPresetCreatedOnOta(true); //mark that Custom has been created via this upgrade path
        return "custom";
    }

    /**
     * Resets the active user preset's family, for the device language, to that language's default
     * family and saves it. For the standard preset it only logs.
     */
    public void updateActiveUserPresetFont() {
        ReadingPreset activePreset = ReadingPresetUtils.getPreset(appState().getActivePreset());

        if (ReadingPreset.PresetType.STANDARD.equals(activePreset.getPresetType())) {
            LOG.error("FONTMENU - updateActiveUserPresetFontToDefault() called on System Preset for a deleted Sideloaded Font and this should not be possible");
        }
        else if (activePreset != null) {
            String deviceDefaultFont = sdk.getLanguage();
            activePreset.setFontFamilyFor(FontUtil.getDefaultFontFamily(deviceDefaultFont), deviceDefaultFont);
            ReadingPresetUtils.save(activePreset);
        }

        if (Log.isDebugEnabled())
            LOG.debug("FONTMENU - updateActiveUserPresetFontToDefault() " + activePreset);
    }

    public void setFontChangeInProgress(boolean change) {
        fontChangeInProgress = change;
    }

    /**
     * Switches from the Ember Bold font to the Ember Plus Bold font with boldness level 3.
     */
    @Override
    public void convertEmberBoldToPlusBold() {
        ReaderUI ui = sdk.getReaderUI();
        if (!(ui.getFontFamily().equals(FontUtil.getEmberBoldFontFamily()))) {
            return;
        }

        //set new font
        ui.setFontFamily(FontUtil.getEmberPlusBoldFontFamily(), true);
        //set new bold level
        ui.setBoldness(3, true);

        // apply settings to active reading preset
        ReadingPreset activePreset = ReadingPresetUtils.getPreset(appState().getActivePreset());
        activePreset.setFontFamilyFor(FontUtil.getEmberPlusBoldFontFamily(), sdk.getLanguage());
        activePreset.getFontPreferences().setBoldness(3);

        ReadingPresetUtils.save(activePreset);
        if (Log.isDebugEnabled())
            LOG.debug("convertEmberBoldToEmberPlusBoldIndex() final preset = " + activePreset);
    }

    /**
     * Like setMarginMode, there is no capability check and no -1 test: existing book preferences
     * always take the value, and the app state does too unless setFontPreferences returns false.
     */
    public void setFontCategory(String newFontCategory) {
        BookMetadata bookMetadata = null;
        FontPreferences prefs = null;
        boolean storeFontPrefInAppState = true;

        final Book book = sdk.getCurrentBook();
        if (book != null) {
            bookMetadata = book.getMetadata();
        }
        if (bookMetadata != null) {
            prefs = bookMetadata.getFontPreferences();
        }

        if (prefs != null) {
            prefs.setFontCategory(newFontCategory);
            storeFontPrefInAppState = bookMetadata.setFontPreferences(prefs);
        }

        if (storeFontPrefInAppState) {
            appState().getFontPreferences().setFontCategory(newFontCategory);
        }
    }

    public void setMarginMode(int newMarginMode) {
        BookMetadata bookMetadata = null;
        FontPreferences prefs = null;
        boolean storeFontPrefInAppState = true;

        final Book book = sdk.getCurrentBook();
        if (book != null) {
            bookMetadata = book.getMetadata();
        }
        if (bookMetadata != null) {
            prefs = bookMetadata.getFontPreferences();
        }

        if (prefs != null) {
            prefs.setMarginMode(newMarginMode);
            storeFontPrefInAppState = bookMetadata.setFontPreferences(prefs);
        }

        if (storeFontPrefInAppState) {
            appState().getFontPreferences().setMarginMode(newMarginMode);
        }
    }

    /**
     * Changes only what later setLineSpacing2 calls pass to the book view; values already applied
     * are not recomputed.
     */
    public void setLineSpacingOffset(int lineSpacingOffset) {
        this.lineSpacingOffset = lineSpacingOffset;
    }

    public int getLineSpacingOffset() {
        return this.lineSpacingOffset;
    }

    @Override
    public void setLineSpacing2(int newLineSpacingIndex, boolean storeSetting) {
        BookMetadata bookMetadata = null;
        FontPreferences prefs = null;
        boolean storeFontPrefInAppState = true;

        if (sdk.getController() == null) {
            LOG.warning("Not setting line spacing since controller is null.");
            return;
        }
        if (sdk.getController().getRendererCapabilities().supportsLineSpacing()) {
            sdk.getController().getBookView().setLineSpacing(newLineSpacingIndex + lineSpacingOffset, storeSetting);
            final Book book = sdk.getCurrentBook();
            if (book != null) {
                bookMetadata = book.getMetadata();
            }
        }

        if (bookMetadata != null) {
            prefs = bookMetadata.getFontPreferences();
        }

        if (prefs != null && (prefs.getLineSpacing() != -1)) {
            prefs.setLineSpacing(newLineSpacingIndex);
            storeFontPrefInAppState = bookMetadata.setFontPreferences(prefs);
        }

        if (storeFontPrefInAppState) {
            appState().setLineSpacing(newLineSpacingIndex);
        }

        UserActionLog.logLineSpacing(LOG, newLineSpacingIndex);
    }

    /**
     * This checks the controller before allocating anything. It warns when no book is open, since
     * then nothing reaches the book's preferences, and it ends with updateLayout in every
     * non-null-controller case.
     */
    public void setLetterSpacing2(int newLetterSpacingIndex, boolean storeSetting) {
        if (sdk.getController() == null) {
            LOG.warning("Not setting letter spacing since controller is null.");
            return;
        }

        BookMetadata bookMetadata = null;
        FontPreferences prefs = null;
        boolean storeFontPrefInAppState = true;


        if (sdk.getController().getRendererCapabilities().supportsLetterSpacing()) {
            sdk.getController().getBookView().setLetterSpacing(newLetterSpacingIndex, storeSetting);
            final Book book = sdk.getCurrentBook();
            if (book != null) {
                bookMetadata = book.getMetadata();
            } else {
                LOG.warning("Unable to get book and book metadata when setting the letter spacing");
            }
        }

        if (bookMetadata != null) {
            prefs = bookMetadata.getFontPreferences();
        }

        if (prefs != null && (prefs.getLetterSpacing() != -1)) {
            prefs.setLetterSpacing(newLetterSpacingIndex);
            storeFontPrefInAppState = bookMetadata.setFontPreferences(prefs);
        }

        if (storeFontPrefInAppState) {
            appState().setLetterSpacing(newLetterSpacingIndex);
        }

        UserActionLog.logLetterSpacing(LOG, newLetterSpacingIndex);

        sdk.updateLayout();
    }

    @Override
    public int getLineSpacing() {
        FontPreferences prefs = getFontPreferences2();
        if (prefs != null && (prefs.getLineSpacing() != -1)) {
            return prefs.getLineSpacing();
        }
        return appState().getLineSpacing();
    }

    public int getLetterSpacing() {
        FontPreferences prefs = getFontPreferences2();
        if (prefs != null && (prefs.getLetterSpacing() != -1)) {
            return prefs.getLetterSpacing();
        }
        return appState().getLetterSpacing();
    }

    public void setChromeEnabled(boolean chromeEnabled) {
        this.chromeEnabled = chromeEnabled;
    }

    public boolean isChromeEnabled() {
        return chromeEnabled;
    }

    /*
     * Rotation is not allowed when the book locks its orientation or when
     * the device is in portrait orientation.
     */
    public boolean isRotationAllowed(ReaderSDKImpl sdk) {
        // This returns true only when the book has no "landscape" or "portrait" lock and the
        // current orientation is not PORTRAIT. With no book or no metadata, only the orientation
        // test applies.
        Book book = sdk.getCurrentBook();
        if (book != null) {
            BookMetadata metadata = book.getMetadata();
            if (metadata != null) {
                if ("landscape".equals(metadata.getOrientationLock()) ||
                    "portrait".equals(metadata.getOrientationLock())) {
                        return false;
                    }
            }
        }

        ScreenRotationService.Orientation initialOrientation = FrameworkUtil.getOrientation(sdk);
        return !(ScreenRotationService.Orientation.PORTRAIT.equals(initialOrientation));
    }

    public void setMargins(int marginTop, int marginLeft, int marginRight, int marginBottom,
                           boolean storeSetting) {
        // The arguments arrive as top, left, right, bottom but go to the controller and book view
        // as left, right, top, bottom. setMargins(10, 20, 30, 40) therefore becomes
        // controller.setMargins(20, 30, 10, 40). The controller always gets them; the book view
        // only when margins are supported, and only after the panel refresh.
        sdk.getController().setMargins(marginLeft, marginRight, marginTop, marginBottom);
        if (sdk.getController().getRendererCapabilities().supportsMargins()) {
            refreshContentPanel();
            sdk.getController().getBookView().setMargins(marginLeft, marginRight, marginTop, marginBottom, storeSetting);
        }
    }

    public void setMarginInsets(Insets insets, boolean storeSetting) {
        setMargins(insets.top, insets.left, insets.right, insets.bottom, storeSetting);
    }

    @Override
    public int getMarginLeft() {
        // Without a controller, each margin getter falls back to the app state's stored default
        // for that side.
        return (sdk.getController() != null) ? sdk.getController().getMarginLeft() : getDefaultMarginLeft();
    }

    @Override
    public int getMarginRight() {
        return (sdk.getController() != null) ? sdk.getController().getMarginRight() : getDefaultMarginRight();
    }

    @Override
    public int getMarginTop() {
        return (sdk.getController() != null) ? sdk.getController().getMarginTop() : getDefaultMarginTop();
    }

    @Override
    public int getMarginBottom() {
        return (sdk.getController() != null) ? sdk.getController().getMarginBottom() : getDefaultMarginBottom();
    }

    private int getDefaultMarginLeft() {
        return appState().getMarginLeft();
    }

    private int getDefaultMarginRight() {
        return appState().getMarginRight();
    }

    private int getDefaultMarginTop() {
        return appState().getMarginTop();
    }

    private int getDefaultMarginBottom() {
        return appState().getMarginBottom();
    }

    public void setContrast(int contrast) {
        if (sdk.getController().getRendererCapabilities().supportsContrast()) {
            sdk.getController().getBookView().setContrast(contrast);
        }
    }

    public int getContrast() {
        int contrast = 0;
        // When the book view is not set up, the call throws NullPointerException, which is caught
        // here so contrast reads as 0.
        try {
            contrast = sdk.getController().getBookView().getContrast();
        }
        catch (NullPointerException e) {
            // catch NPE if paging is not set up properly and log error
            LOG.warning("Requesting contrast without a current page view");
        }
        return contrast;
    }

    public ReaderAction[] createMenuActions(IReaderSessionContext context) {
        // A UX flavour override, when present, replaces the whole list. Otherwise the list has a
        // wireless action or a settings action (never both, since both hinge on the same test),
        // then the store action always, and with a book also the sync, goto and share actions. The
        // context argument is not read.
        Optional menuActions = UXFlavorUtils.getOverride(
                              "ReaderUIImpl::getMenuActions");
        if (menuActions.isPresent()) {
            return (ReaderAction[]) menuActions.get();
        }
        else {
            List actions = new ArrayList();
            ResourceBundle rb = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            if (FrameworkUtil.isWirelessMenuEnabled(sdk)) {
                actions.add(SwitchAppUtils.WirelessAction.create(sdk));
            }
            final Book book = sdk.getCurrentBook();
            ReaderAction shopAction = (ReaderAction) SwitchAppUtils.createStoreAction(rb.getString("menu.button.store.text"));
            shopAction.putValue("lab126TestID", "ShopStore_Action");
            shopAction.putValue("key.app.switch.action", Boolean.TRUE);
            actions.add(shopAction);

            if (!FrameworkUtil.isWirelessMenuEnabled(sdk)) {
                SwitchAppUtils.SettingsAction settingsAction = SwitchAppUtils.SettingsAction
                                                     .create(rb.getString("menu.button.settings.text"));
                // The settings action is built but disabled while demo mode is on.
                settingsAction.setEnabled(!DemoUtils.isDemoMode());
                settingsAction.putValue("lab126TestID", "Settings_Action");
                settingsAction.putValue("key.app.switch.action", Boolean.TRUE);
                actions.add(settingsAction);
            }
            if (book != null) {
                // The sync label is the bundle pattern filled with the name of LprType.PRIMARY.
                String actionName = MessageFormat.format(rb.getString("sync.lpr.menu.text"),
                                                new String[]{LprType.PRIMARY.name()});
                actions.add(createLprAction(actionName));
                ReaderAction gotoAction = gotoActionFactory.createMenuAction(rb.getString("goto.dialog.title"));
                // Goto is always listed for an open book, but it is disabled when the metadata
                // says goto is not supported.
                gotoAction.setEnabled(book.getMetadata().isGotoSupported());
                actions.add(gotoAction);
                ReaderAction shareAction = shareActionFactory.createShareAction(rb.getString("sharing.button.text"),
                                                                                rb.getString("sharing.dialog.title"));
                // The share factory may return null, and the share action is then omitted rather
                // than disabled.
                if (shareAction != null) {
                    actions.add(shareAction);
                }
            }
            return (ReaderAction[])actions.toArray(new ReaderAction[actions.size()]);
        }
    }

    @Override
    public ReaderAction[] getToolbarActions() {
        // This requires a current book, since its metadata is read directly. The font action is
        // disabled only for fixed-layout books whose fixed layout mode is 2.
        Book book = sdk.getController().getCurrentBook();
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        ReaderAction fontAction = new FontAction(1, fontDialogFactory.getFontDialog());
        fontAction.putValue("lab126TestID", "Font_Action");
        if ((book.getMetadata().isFixedLayout()) && (2 == book.getMetadata().getFixedLayoutMode())) {
            fontAction.setEnabled(false);
        }
        ReaderAction gotoAction = createGotoMenuAction(rb.getString("goto.menu.button.text"));
        return new ReaderAction[] {fontAction, gotoAction};
    }

    @Override
    public void updateChromeLayout(boolean enabled) {
        Profiler prof = new Profiler("setChromeLayout", LOG);
        // All work needs enabled=true and a booklet context. It fills the header request with
        // language, search bar and title, sends it, swaps the button listener, registers search
        // selection, and sets footer visibility and footer component from activeContext, which
        // must be non-null here.
        if (enabled && sdk.getBookletContext() != null) {
            AbstractBooklet booklet = (AbstractBooklet)sdk.getBooklet();

            ChromeHeaderRequest chromeHeaderRequest = booklet.getChromeHeaderRequest();
            if (chromeHeaderRequest == null) {
                // Just in case, although chromeHeaderRequest should not be null.
                LOG.warning("Cached chrome header request is null!");
                chromeHeaderRequest = new ChromeHeaderRequest(booklet.getName());
                booklet.setChromeHeaderRequest(chromeHeaderRequest);
            }

            chromeHeaderRequest.setLanguage(sdk.getLanguage());

            ChromeSearchBarRequest searchBarRequest =
                new ChromeSearchBarRequest(booklet.getContext().getName());
            ChromeSearchBarButton searchBarButtons[] = new ChromeSearchBarButton[1];
            // Exactly one search bar button is sent, and its "discovery" command is the one
            // ChromeButtonAction matches.
            searchBarButtons[0] = new ChromeSearchBarButton("discovery", RETAIN_STATE_COMMAND,
                                                            "notifyApp");
            searchBarRequest.setButtons("default", searchBarButtons);
            searchBarRequest.setSearchProviders(buildSearchProviders());
            chromeHeaderRequest.setSearchBarRequest(searchBarRequest);
            final String newBookTitle = activeContext.getTitle();
            // The context title is used both as the title and as the third argument, with the
            // context's header subtitle in between.
            chromeHeaderRequest.setTitle(newBookTitle, activeContext.getHeaderSubtitle(), newBookTitle, false);

            ChromeHeaderBar chromeHeaderBar = (ChromeHeaderBar) sdk.getService(ChromeHeaderBar.class);
            if (chromeHeaderBar != null) {
                try {
                    chromeHeaderBar.updateHeader((BookletContext) sdk.getBookletContext(), chromeHeaderRequest);
                } catch (ChromeException e) {
                    LOG.error("Could not obtain instance of ChromeHeaderBar");
                }
            }
            ResourceBundle rb = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            // A fresh ChromeButtonAction replaces the old listener on each layout update, so only
            // one is attached at a time.
            setChromeSearchListener(new ChromeButtonAction(rb.getString("menu.button.text")));
            registerSearchProvider(booklet, chromeHeaderBar);
            if (chromeFooterPanel != null)
                chromeFooterPanel.setVisible(activeContext.isFooterVisible());
            // The context's own footer (the text-to-speech player, a sample's or series' footer) is the
            // reader's footer under the page while the context has one.
            if (activeContext.getFooter() != null) {
                addFooterComponent(activeContext.getFooter());
            } else if (isFooterShown()) {
                resetFooter();
                mainPanel.revalidate();
            }
        }
        prof.dump();
    }

    public void setChromeSearchListener(ActionListener listener) {
        // The old listener is removed before the new one is added, so repeated calls leave at most
        // the latest listener attached. Without a header bar or booklet context, nothing changes,
        // not even the field.
        final ChromeHeaderBar chromeHeaderBar = (ChromeHeaderBar) sdk.getService(ChromeHeaderBar.class);
        final BookletContext bookletContext = (BookletContext) sdk.getBookletContext();
        if ((chromeHeaderBar != null) && (bookletContext != null)) {
            try {
                if (chromeSearchListener != null) {
                    chromeHeaderBar.removeActionListener(bookletContext, chromeSearchListener);
                }
                chromeSearchListener = listener;
                if (chromeSearchListener != null) {
                    chromeHeaderBar.addActionListener(bookletContext, chromeSearchListener);
                }
            } catch (ChromeException e) {
                LOG.error("Error when setting Action listener to Chrome header bar", e);
            }
        }
    }

    private boolean isFixedLayoutInternal () {
        return sdk.getCurrentBook().getMetadata().isFixedLayout();
    }

    private void registerSearchProvider (final AbstractBooklet booklet, final ChromeHeaderBar chromeHeaderBar) {
        if (chromeHeaderBar == null)
            return;
        try {
            // A search selection is turned into dispatchSearch using the hit map's "label" and
            // "domain" as strings. textOnType is true only when that entry is Boolean.TRUE, so a
            // missing entry counts as false.
            chromeHeaderBar.setSearchSelectionListener(booklet.getContext(), new SearchSelectionListener() {
                public void onSearchSelected(final Map searchHits) {
                    sdk.getEventManager().dispatchSearch(searchHits.get("label").toString(),
                                       searchHits.get("domain").toString(),
                                       Boolean.TRUE.equals(searchHits.get("textOnType")));
                }
            });
        } catch (ChromeException e) {
            LOG.error("Cannot set chrome header search provider and action listener.", e);
        }
    }

    public void refreshChromeHeader() {
        // Only the search selection listener is re-registered; no header request is sent.
        AbstractBooklet booklet = (AbstractBooklet)sdk.getBooklet();
        if (booklet == null) return;
        PerformanceLog.startTimer("getService");
        ChromeHeaderBar chromeHeaderBar = booklet.getContext().getService(ChromeHeaderBar.class);
        PerformanceLog.stopTimer("getService");
        registerSearchProvider(booklet, chromeHeaderBar);
    }

    public ChromeSearchProvider[] buildSearchProviders() {
        // Inserters are read in registry order and their arrays flattened, skipping null arrays.
        // For example, inserter A returning two providers, B returning null and C returning one
        // give three providers ordered A1, A2, C1. The third ChromeSearchProvider argument is
        // always an empty string.
        Book book = sdk.getCurrentBook();
        RegistryImpl registry = (RegistryImpl) sdk.getRegistry();
        ArrayList providersList = new ArrayList();
        int registeredSearchProviders = registry.getSearchProviderInserterCount();
        for (int i = 0; i < registeredSearchProviders; i++) {
            SearchProvider[] inserterProviders = registry.getSearchProviderInserter(i).getSearchProviders(book);
            if (inserterProviders != null) {
                for (int j = 0; j < inserterProviders.length; j++) {
                    SearchProvider searchProvider = inserterProviders[j];
                    providersList.add(new ChromeSearchProvider(searchProvider.getId(),
                                                               searchProvider.getLabel(),
                                                               "",
                                                               searchProvider.getDomain(),
                                                               searchProvider.getHint(),
                                                               searchProvider.getIcon(),
                                                               searchProvider.isTextOnType()));
                }
            }
        }
        return (ChromeSearchProvider[]) providersList.toArray(new ChromeSearchProvider[providersList.size()]);
    }

    @Override
    public void updateFooter(boolean progressOnly) {
        BookletContext bookletContext = (BookletContext)sdk.getBookletContext();
        boolean footerFromProvider = false;
        if (bookletContext != null && activeContext != null) {

            Profiler profiler = new Profiler("Get chrome footer provider ", LOG);
            footerFromProvider = resetChromeFooter();
            profiler.dump();

            if (!footerFromProvider) {
                topBarPanel.removeAll();
                // The border is cleared first and only reapplied below when a status provider is
                // found, or by setTopComponent when a context top component is added.
                chromeFooterPanel.setBorder(BorderFactory.createEmptyBorder());
                JComponent topBarComponent = (toolBarProvider != null) ?
                                              toolBarProvider.getComponent() : null;
                if (topBarComponent != null) {
                    topBarPanel.add(topBarComponent, BorderLayout.CENTER);
                }
                setTopComponent(activeContext.getTopComponent());
                chromeFooterPanel.add(topBarPanel, BorderLayout.NORTH);

                List statusProviders = sdk.getRegistry().getToolBarStatusProviders();
                // This sorts the returned list in place by descending priority. Priorities 2, 9
                // and 5 become 9, 5, 2, so the provider with priority 9 is chosen as the bottom
                // bar.
                Collections.sort(statusProviders, new Comparator() {
                    public int compare(Object p1, Object p2) {
                        int p1Order = ((ToolBarStatusProvider)p1).getPriority();
                        int p2Order = ((ToolBarStatusProvider)p2).getPriority();
                        return p2Order - p1Order;
                    }
                });

                if (!statusProviders.isEmpty()) {
                    statusProvider = (ToolBarStatusProvider)statusProviders.get(0);
                    applyFooterBorder();
                } else {
                    statusProvider = null;
                }

                JComponent bottomBarComponent = (statusProvider != null) ?
                                                 statusProvider.getComponent() : null;
                if (Log.isDebugEnabled()) {
                    LOG.debugMessage(toolBarStatusLogMessage, new String[]{statusProvider == null ? "" :
                            statusProvider.toString()}, null);
                }
                bottomBarPanel.removeAll();
                if (bottomBarComponent != null)
                    bottomBarPanel.add(bottomBarComponent, BorderLayout.CENTER);
                chromeFooterPanel.add(bottomBarPanel, BorderLayout.CENTER);
            }

            // The footer frame keeps its width and takes the panel's preferred height, but only
            // when that height is positive. The frame is then paired with the scrubber window id
            // and refused key focus. A hidden panel is detached from the booklet context entirely.
            if (chromeFooterPanel.isVisible()) {
                if (bookletContext.getFooterFrame() != null) {
                    JFrame frame = bookletContext.getFooterFrame();
                    chromeFooterPanel.revalidate();
                    if (chromeFooterPanel.getPreferredSize().height > 0)
                        frame.setSize(frame.getWidth(), chromeFooterPanel.getPreferredSize().height);
                    bookletContext.setFooter(chromeFooterPanel);

                    KindleFrameFactory.WindowParameters params =
                            KindleFrameFactory.getWindowParameters(bookletContext.getFooterFrame());
                    params.setWindowPairId("READER.SCRUBBER.PAIRID");
                    params.setDisallowsKeyFocus(true);
                    KindleFrameFactory.setWindowParameters(bookletContext.getFooterFrame(), params);
                }
                else
                    bookletContext.setFooter(chromeFooterPanel);
            }
            else {
                bookletContext.setFooter(null);
            }

            updateChromeContext();
            chromeFooterPanel.revalidate();

            contentPanel.reset();
        }
    }

    /*
     * Shows the highest priority chrome footer item, if the footer expansion treatment is enabled.
     */
    private boolean resetChromeFooter() {
        if (footerItem != null) {
            chromeFooterPanel.remove(footerItem.getComponent());
            footerItem = null;
        }
        if (!ChromeFooterExpansionTreatmentProvider.getInstance().isEnabled()) {
            return false;
        }
        boolean footerAvailable = false;
        final Profiler profiler =  new Profiler("Reset chrome footer provider ", LOG);
        IReaderSessionContext sessionContext = new ReaderSessionContext(sdk);
        Optional<IReaderItem> provider = sdk.getRegistry()
                .getChromeFooterProviders()
                .stream()
                .filter(Objects::nonNull)
                .map(it -> it.createItem(sessionContext))
                .filter(Objects::nonNull)
                .filter(IReaderItem::isEnabled)
                .max(Comparator.comparingInt(IReaderItem::getPriority));
         profiler.dump();
         if (provider.isPresent()) footerAvailable = true;

         if (footerAvailable) {
             footerItem = provider.get();
             chromeFooterPanel.removeAll();
             chromeFooterPanel.add(footerItem.getComponent(), BorderLayout.CENTER);
             applyFooterBorder();
         }
         return footerAvailable;
    }

    /**
     * Passes the current context's chrome component to the booklet context, once.
     */
    protected synchronized void updateChromeContext() {
        BookletContext bookletContext = (BookletContext) sdk.getBookletContext();
        if (bookletContext != null) {
            if (!footerInitialized) {
                JComponent readingStream = activeContext.getChromeContextComponent();
                if (readingStream != null) {
                    bookletContext.setChromeContextComponent(readingStream);
                    footerInitialized = true;
                }
                else {
                    bookletContext.setChromeContextComponent(null);
                    footerInitialized = false;
                }
            }
        }
    }

    @Override
    public void resetFooterState() {
        footerInitialized = false;
    }

    @Override
    public void reattachFooter() {
        BookletContext bookletContext = (BookletContext) sdk.getBookletContext();
        if (bookletContext != null && activeContext != null) {
            setTopComponent(activeContext.getTopComponent());
            bookletContext.setFooter(chromeFooterPanel);
            KindleFrameFactory.WindowParameters params =
                               KindleFrameFactory.getWindowParameters(bookletContext.getFooterFrame());
            params.setWindowPairId("READER.SCRUBBER.PAIRID");
            params.setDisallowsKeyFocus(true);
            KindleFrameFactory.setWindowParameters(bookletContext.getFooterFrame(), params);
            chromeFooterPanel.revalidate();
            updateChromeContext();
        }
    }

    public void createFooterPanel() {
        // The only addition to JPanel is a profiler around paint. Calling this again makes a new
        // panel, but baseFooterPanel still points to the panel made first, which the reset methods
        // switch back to.
        chromeFooterPanel = new JPanel(new BorderLayout()) {
            public void paint(Graphics g) {
                final Profiler perfPainting = new Profiler("chromeFooter", LOG);
                super.paint(g);
                perfPainting.dump();
            }
        };
    }

    private void applyFooterBorder() {
        // Paints a strip along the top edge whose colour and thickness come from the bundle, and
        // restores the Graphics colour afterwards so later painting is unaffected. The bundle is
        // read on every paint and every insets query.
        chromeFooterPanel.setBorder(new AbstractBorder() {
            public void paintBorder(Component c, Graphics g, int x, int y, int width,
                                    int height) {
                ResourceBundle rb = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
                // Paints a divider line along the top edge.
                Color oldColor = g.getColor();
                g.setColor((Color)rb.getObject("chrome.footer.border.color"));
                g.fillRect(x, y, width, (Integer)rb.getObject("chrome.footer.border.thickness"));
                g.setColor(oldColor);
            }
            public Insets getBorderInsets(Component c) {
                        ResourceBundle rb = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
                        return (Insets)rb.getObject("chrome.footer.insets");
            }
        });
    }

    @Override
    public JPanel getFooterPanel() {
        return chromeFooterPanel;
    }

    /**
     * The argument is not read, and the current footer panel is returned either way.
     */
    public JComponent getFooterPanelFor(boolean newFooter) {
        return chromeFooterPanel;
    }

    public void restoreBaseFooterPanel() {
        // Unlike resetFooterPanel, this does not empty the base panel or clear the bottom
        // component.
        chromeFooterPanel = baseFooterPanel;
    }

    public boolean isHighlightStyle() {
        // The reader always shows the selection panel for a selection.
        return false;
    }

    public boolean isFrameMode() {
        // No frame-by-frame (panel) view is offered.
        return false;
    }

    public boolean isColumnZoomed() {
        return columnZoomed;
    }

    public void setColumnZoomed(boolean columnZoomed) {
        this.columnZoomed = columnZoomed;
    }

    public void setZoomChanged(boolean zoomChanged) {
        this.zoomChanged = zoomChanged;
    }

    public void markUserAction() {
        // Records wall-clock milliseconds in lastUserActionTime; onUserAction does the same.
        lastUserActionTime = System.currentTimeMillis();
    }

    public void onUserAction() {
        markUserAction();
    }

    public void showChromeBars() {
        // Always asks for the landscape view, which creates the chrome bar controller if needed,
        // then runs onChromeShown.
        JComponent bar = getChromeBarComponent();
        if (bar != null) {
            bar.setVisible(true);
        }
        onChromeShown();
    }

    public boolean isChromeVisible() {
        return FrameworkUtil.isChromeVisible();
    }

    public void onChapterChanged() {
        // A chapter change runs a full footer rebuild, not a progress-only update.
        updateFooter(false);
    }

    public JComponent getChromeBarComponent() {
        return getChromeBarView(true);
    }

    private void resetFooterPanel() {
        // Switches back to the base panel, empties it, and detaches the bottom component so a
        // later setBottomComponent adds a fresh one.
        chromeFooterPanel = baseFooterPanel;
        chromeFooterPanel.removeAll();
        setBottomComponent(null);
    }

    public JComponent getChromeBarView(boolean isForLandscape) {
        return getChromeBarController().getView(isForLandscape);
    }

    public ChromeBarController getChromeBarController() {
        // Created lazily and bound to activeContext on every call, so each read through this
        // method also updates the controller's context.
        if (chromeBarController == null) {
            chromeBarController = new ChromeBarController(sdk);
        }
        chromeBarController.setContext(activeContext);
        return chromeBarController;
    }

    public void setProgressStyle(int progressStyle) {
        this.progressStyle = progressStyle;
    }

    public void refreshIfBookLoading() {
        // A footer provider item, when present, is the only footer part updated, and the status
        // and toolbar providers wait until it is gone.
        if (chromeBarController != null) {
            chromeBarController.refresh();
        }
        if (footerItem != null) {
            footerItem.update();
            return;
        }
        if (statusProvider != null) {
            statusProvider.update();
        }
        if (toolBarProvider != null) {
            toolBarProvider.update();
        }
    }

    @Override
    public void onChromeShown() {
        // getChromeBarController never returns null, so only the scrubber-provider test and chrome
        // visibility decide whether dispatchChromeShown is sent.
        if (getChromeBarController() == null)
            return;
        if (!(statusProvider instanceof ChromeScrubberProvider))
            return;
        boolean isJittEnabled = FrameworkUtil.isChromeVisible();
        LOG.infoMessage(chromeVisibleLogMessage, new String[]{Boolean.toString(isJittEnabled)}, null);
        if (isJittEnabled) {
            Profiler p = new Profiler("JITT_Perf:postShownChromeEvent", LOG);
            p.dump();
            sdk.getEventManager().dispatchChromeShown();
        }
    }

    @Override
    public void onMenuRequested() {
        showMenuDialog();
    }

    public synchronized void showMenuDialog() {
        // The menu is created once under the booklet name and afterwards only reset, so its state
        // lives until tearDown drops it. The rows are fixed by the current orientation from the
        // bundle. Every menu inserter is asked for actions with a new session context, and actions
        // in menu group 2 form the header group.
        if (menuDialog == null) {
            menuDialog = new KindleMenu(((BookletContext) sdk.getBookletContext()).getName(), true, true);
        }
        else {
            menuDialog.reset();
        }

        ResourceBundle rb = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        menuDialog.setRows((Integer)rb.getObject(FrameworkUtil.isLandscape(sdk) ?
                                                 "menu.dialog.rows.landscape" :
                                                 "menu.dialog.rows.portrait"));
        RegistryImpl registry = (RegistryImpl) sdk.getRegistry();

        // Separate the actions into header and non-header actions. Do not modify
        // their order within the groups because this is specified by the plugin itself.
        List headerActions = new ArrayList();
        List nonHeaderActions = new ArrayList();

        int registeredMenuInserters = registry.getMenuInserterCount();
        for (int i = 0; i < registeredMenuInserters; ++i) {
            AbstractReaderAction[] actions =
                registry.getMenuInserter(i).getReaderActions(new ReaderSessionContext(sdk));
            if (actions != null) {
                for (int j = 0; j < actions.length; j++) {
                    if (actions[j].getMenuGroup() == 2) {
                        headerActions.add(actions[j]);
                    }
                    else {
                        nonHeaderActions.add(actions[j]);
                    }
                }
            }
        }

        // Add the header actions first
        addActionsToMenu(headerActions);

        // Then, add non header actions
        addActionsToMenu(nonHeaderActions);

        // After adding actions, add a divider below the last header item.
        if (headerActions.size() > 0) {
            // The divider index is the last header item. For example, three header actions give
            // index 2, whatever the number of other actions.
            menuDialog.setSeparatorThicknessByIndex(headerActions.size() - 1,
                                                    CellContainer.DIVIDER_THICKNESS);
        }
        // triggerUI lays the menu out; ChromeButtonAction posts it on screen with postDialog after
        // this returns.
        menuDialog.triggerUI();
        PerformanceLog.mark("MenuDialog_Posted");
    }

    @Override
    public void setTopIndicatorBound(IndicatorBound bounds) {
        // Top and bottom indicator bounds are stored as given. The has-methods test only for null,
        // and the clear-methods set null.
        topIndicatorBound = bounds;
    }

    @Override
    public void clearTopIndicatorBound() {
        topIndicatorBound = null;
    }

    @Override
    public boolean hasTopIndicatorBound() {
        return topIndicatorBound != null;
    }

    @Override
    public IndicatorBound getTopIndicatorBound() {
        return topIndicatorBound;
    }

    @Override
    public void setBottomIndicatorBound(IndicatorBound bounds) {
        bottomIndicatorBound = bounds;
    }

    @Override
    public void clearBottomIndicatorBound() {
        bottomIndicatorBound = null;
    }

    @Override
    public boolean hasBottomIndicatorBound() {
        return bottomIndicatorBound != null;
    }

    @Override
    public IndicatorBound getBottomIndicatorBound() {
        return bottomIndicatorBound;
    }

    /**
     * This needs menuDialog and activeContext to be set. Actions are sorted by their natural
     * order, and any whose type bit is in the context's hidden mask are skipped. Each one is
     * wrapped so it can be forced disabled without changing the action itself, which other menus
     * may share.
     */
    private void addActionsToMenu(List actions) {
        if (actions == null)
            return;
        Collections.sort(actions);
        final int enabledActions = activeContext.getEnabledActions();
        final int hiddenActions = activeContext.getHiddenActions();
        for (AbstractReaderAction action : (List<AbstractReaderAction>) actions) {
            int type = action.getType();
            if ((hiddenActions & type) != 0) {
                continue; // Do not add hidden actions;
            }

            DisableableAction disableableAction = new DisableableAction(action);
            // While actions are disabled, only types 1, 16 and 32 escape forced disabling. An
            // action still enabled after that is then forced disabled unless its type bit is in
            // the enabled mask. Type 4 with mask 6 stays enabled, because 4 & 6 = 4; with mask 2
            // it is disabled.
            if (!actionsEnabled && type != 1 && type != 16 && type != 32) {
                disableableAction.setForcedDisabled(true);
            }

            if (disableableAction.isEnabled()) {
                // Only allow enable/disable if, at least, passes previous test
                disableableAction.setForcedDisabled((enabledActions & type) == 0);
            }
            AbstractButton jmi = menuDialog.addAction(disableableAction);
            Object attr = action.getValue("decoration_attributes");

            if (attr instanceof ActionDecorationAttributes) {
                ActionDecorationAttributes attributes = (ActionDecorationAttributes) attr;
                // Draw dividers above and/or below this menu item as requested.
                if (attributes.hasDividerAbove()) {
                    // The item just added sits at getItemCount()-1, so the divider above it is the
                    // separator of the previous item at getItemCount()-2.
                    menuDialog.setSeparatorThicknessByIndex(menuDialog.getItemCount() - 2,
                            CellContainer.DIVIDER_THICKNESS);
                }
                if (attributes.hasDividerBelow()) {
                    menuDialog.setSeparatorThicknessByIndex(menuDialog.getItemCount() - 1,
                            CellContainer.DIVIDER_THICKNESS);
                }
            }

            AccessibilityData ad = (AccessibilityData) action.getValue("accessibility_property");
            if (ad != null && !ad.isAccessible()) {
                // Buttons for actions marked not accessible get the unsupported access data map.
                AccessibleUtils.addClientAccessDataMap(jmi, AccessibleUtils.getUnSupportedAccessDataMap());
            }

            if ((Object) action instanceof FrameworkUtil.LockRotationAction) {
                ((FrameworkUtil.LockRotationAction) (Object) action).setButton(jmi);
            }
        }
    }

    public boolean isMenuShowing() {
        return (menuDialog != null) && (!menuDialog.isHidden());
    }

    @Override
    public void hideMenu() {
        if (isMenuShowing()) {
            menuDialog.closeDialog();
        }
    }


    // Content panel methods

    @Override
    public ScreenInfo getScreenInfo() {
        return contentPanel.getScreenInfo();
    }

    @Override
    public void setDualPageEnabled(boolean enabled) {

        // This is forced false when there is no SDK, no controller, or no dual-page support, and
        // the controller is told only when support exists.
        if (sdk == null || sdk.getController() == null
                || ! sdk.getController().getRendererCapabilities().supportsDualPage()) {
            dualPageEnabled = false;
            return;
        }
        dualPageEnabled = enabled;
        sdk.getController().setDualPageEnabled(enabled);
    }

    @Override
    public boolean isDualPageEnabled() {
        // The getter also rewrites the flag to false whenever support has gone, so a value set
        // earlier cannot survive a renderer change.
        if (sdk == null || sdk.getController() == null
                || ! sdk.getController().getRendererCapabilities().supportsDualPage()) {
            dualPageEnabled = false;
        }
        return dualPageEnabled;
    }

    @Override
    public void setOverlayEnabled(boolean enabled) {
        // Overlay needs dual page already enabled. setOverlayEnabled(true) while dual page is off
        // stores false, and the getter re-checks the same conditions.
        if (sdk == null || sdk.getController() == null
                || ! sdk.getController().getRendererCapabilities().supportsDualPage() || ! dualPageEnabled) {
            overlayEnabled = false;
            return;
        }
        overlayEnabled = enabled;
    }

    @Override
    public boolean isOverlayEnabled() {
        if (sdk == null || sdk.getController() == null
                || ! sdk.getController().getRendererCapabilities().supportsDualPage() || ! dualPageEnabled) {
            overlayEnabled = false;
        }
        return overlayEnabled;
    }

    @Override
    public SnippetWidget createSnippetWidget(Viewport viewport,
                WordIteratorFactory wordIteratorFactory) {
        return new SnippetWidgetImpl(sdk, viewport, wordIteratorFactory);
    }

    @Override
    public PageDecorator createPageDecorator() {
        return new AnnotationDecorator(sdk);
    }

    @Override
    public SelectionDialog getSelectionDialog() {
        return contentPanel.getSelectionDialog();
    }

    @Override
    public void setContentEnabled(boolean enabled) {
        contentPanel.setContentEnabled(enabled);
    }

    public void setInteractionBlocked(boolean interactionBlocked) {
        this.interactionBlocked = interactionBlocked;
    }

    @Override
    public boolean isInteractionBlocked() {
        return interactionBlocked;
    }

    public KeyboardInputDialog getKeyboardInputDialog() {
        return contentPanel.getKeyboardInputDialog();
    }

    public void cleanupContent() {
        contentPanel.cleanup();
    }

    public boolean areActionsEnabled() {
        return actionsEnabled;
    }

    @Override
    public void setActionsEnabled(boolean enabled) {
        // Calling this twice with the same value does nothing. Disabling copies the content
        // panel's own bindings (ActionMap.keys excludes parent maps), clears them, and installs a
        // lone "tap" action. Enabling copies the saved bindings back and drops the snapshot.
        if (actionsEnabled == enabled) {
            return;
        }
        actionsEnabled = enabled;

        ActionMap contentActionMap = contentPanel.getActionMap();

        if (enabled) {
            if (savedActionMap == null) {
            	// If nothing was saved, the flag is already true, so the call still counts as
            	// enabled even though nothing is restored.
            	return;
            }
            Object keys[] = savedActionMap.keys();
            for (int i = 0, num = keys.length; i < num; ++i) {
                contentActionMap.put(keys[i], savedActionMap.get(keys[i]));
            }
            savedActionMap = null;
        }
        else {
            savedActionMap = new ActionMap();
            Object keys[] = contentActionMap.keys();
            for (int i = 0, num = keys.length; i < num; ++i) {
                savedActionMap.put(keys[i], contentActionMap.get(keys[i]));
            }
            contentActionMap.clear();
            contentActionMap.put("tap", new AbstractAction() {
                public void actionPerformed(final ActionEvent e) {
                    // The tap first tries FrameworkUtil.handleTap with false and, only if that
                    // returns false, calls it again with true.
                    if (FrameworkUtil.handleTap(sdk, false)) {
                        return;
                    }
                    FrameworkUtil.handleTap(sdk, true);
                }
            });
        }
    }

    @Override
    public ActionMap getContentActionMap() {
        return contentPanel.getActionMap();
    }

    public void resetContentSelection() {
        contentPanel.resetSelection();
    }

    /** A new search found nothing: the hit of an earlier search is no longer shown. */
    public void showNotFound() {
        resetContentSelection();
    }

    @Override
    public void repaintReader() {
    	repaintContent(true, 0);
    }

    @Override
    public void repaintContent(final boolean repaintParentContainer, int reason) {
        // The reason code is passed through to the content panel; repaintReader uses reason 0 and
        // also repaints the main panel.
        contentPanel.repaintContent(reason);
        if (repaintParentContainer) {
            mainPanel.repaint();
        }
    }

    public void beginPageTurn() {
    	// Each page turn records a numbered performance event before and after, 3 at the start and
    	// 4 at the end.
    	PerfMetricsCollector.getInstance().recordEvent(3);
        contentPanel.beginPageTurn();
    }

    public void endPageTurn() {
    	PerfMetricsCollector.getInstance().recordEvent(4);
        contentPanel.endPageTurn();
    }

    public void updateContentLayout() {
        contentPanel.updateLayout();
    }


    public void refreshIfBookLoadingState() {
        // The loading flag is passed as show, which refreshReaderView does not read, so this
        // always repaginates and refreshes.
        refreshReaderView(isBookLoading());
    }

    public void setLayoutProvider(ChromeLayoutProvider provider) {
        layoutProvider = provider;
    }

    @Override
    public ChromeLayoutProvider getLayoutProvider() {
        return layoutProvider;
    }

    public void setFlashingState(int state) {
        flashingController.setSensitivity(state);
    }

    public void stopFlashing() {
        flashingController.suspendFlashing();
    }

    @Override
    public void resumeFlashing() {
        flashingController.resumeFlashing();
    }

    @Override
    public boolean isFlashingActive() {
        // Flashing is active while it is not suspended.
        return !flashingController.isFlashingSuspended();
    }

    @Override
    public void refreshFlashing() {
        flashingController.requestFlash();
    }

    @Override
    public boolean isSplashPending() {
        return splashPending;
    }

    public void setSplashState(boolean active, boolean pending) {
        // Both flags are replaced together; showContext clears pending later on its own.
        splashActive = active;
        splashPending = pending;
    }

    @Override
    public FontPreferences getCurrentFontPreferences() {
        final FontPreferences prefs = new FontPreferences();
        String deviceDefaultFont = sdk.getLanguage();
        final FontPreferences currentFontPrefs = getFontPreferences2();
        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - getFontPrefsBasedOnCurrentState() COMPARE instance getFontPreferences() = "
                + currentFontPrefs + " WITH persisted values appState = " + appState().getFontPreferences());
        }

        if(currentFontPrefs != null && !(currentFontPrefs.getFontFamily(deviceDefaultFont).equals("_INVALID_"))){
            prefs.copyFrom(currentFontPrefs);
        } else {
           prefs.copyFrom(appState().getFontPreferences());
        }
        prefs.setFontSize(getFontSize());
        prefs.setJustification(getJustification());
        prefs.setLineSpacing(getLineSpacing());
        prefs.setLetterSpacing(getLetterSpacing());

        // grab default margin values
        prefs.setMargin(new Insets(getDefaultMarginTop(), getDefaultMarginLeft(),
                                getDefaultMarginBottom(), getDefaultMarginRight()));

        prefs.setContrast(getContrast());
        prefs.setBoldness(getBoldness());
        return prefs;
    }

    @Override
    public boolean applyFontPreferences(FontPreferences newPreset) {
        // The dirty flag is cleared first and set by any field that differs, so the return value
        // says whether anything was changed. Each differing field is applied with storeSetting
        // true, in order: family, size, justification, line spacing, margins, contrast, boldness.
        // A null family is skipped.
        newPreset.setDirty(false);

        String deviceDefaultFont = sdk.getLanguage();
        if (newPreset.getFontFamily(deviceDefaultFont) != null
                && !(newPreset.getFontFamily(deviceDefaultFont).equals(getFontFamily()))) {
            setFontFamily(newPreset.getFontFamily(deviceDefaultFont), true);
            newPreset.setDirty(true);
        }

        if (newPreset.getFontSize() != getFontSize()) {
            setFontSize2(newPreset.getFontSize(), true);
            newPreset.setDirty(true);
        }

        if (newPreset.getJustification() != getJustification()) {
            setJustification2(newPreset.getJustification(), true);
            newPreset.setDirty(true);
        }

        // Both sides are stored indexes without lineSpacingOffset, so the offset does not cause a
        // false difference.
        if (newPreset.getLineSpacing() != getLineSpacing()) {
            setLineSpacing2(newPreset.getLineSpacing(), true);
            newPreset.setDirty(true);
        }

        Insets newMargins = newPreset.getMargin();
        // The margins are compared with the controller's live values, or the app state defaults
        // when no controller exists, and all four are set together when any side differs.
        if (newMargins.top != getMarginTop() || newMargins.left != getMarginLeft()
            || newMargins.right != getMarginRight() || newMargins.bottom != getMarginBottom()) {
            setMargins(newMargins.top, newMargins.left, newMargins.right, newMargins.bottom, true);
            newPreset.setDirty(true);
        }

        if (newPreset.getContrast() != getContrast()) {
            setContrast(newPreset.getContrast());
            newPreset.setDirty(true);
        }

        if (newPreset.getBoldness() != getBoldness()) {
            setBoldness(newPreset.getBoldness(), true);
            newPreset.setDirty(true);
        }

        return newPreset.isDirty();
    }

    public boolean isContentLoaded() {
        return contentPanel.isContentLoaded();
    }

    public void setBookLoading(boolean bookLoading) {
        this.bookLoading = bookLoading;
    }

    @Override
    public boolean isBookLoading() {
        return bookLoading;
    }

    public void onBookOpened(Book book) {
        // A shown book ends the loading state before its details are logged.
        setBookLoading(false);
        ReaderInfoLog.logBookInfo(book);
    }

    @Override
    public int getMaxAttempts() {
        return 300;
    }

    @Override
    public long getDelay() {
        return 0L;
    }

    public ErrorDialog createErrorDialog(ReaderException e) {
        return new ReaderExceptionDialog(e, sdk);
    }

    public boolean isContentDisplayed() {
        return contentPanel.isContentDisplayed();
    }

    public boolean isContentTransitioning() {
        return contentPanel.isContentTransitioning();
    }

    @Override
    public ToolBarStatusProvider setToolBarProvider(ToolBarStatusProvider provider) {
        ToolBarStatusProvider oldProvider = toolBarProvider;
        toolBarProvider = provider;
        return oldProvider;
    }

    @Override
    public ToolBarStatusProvider getToolBarProvider() {
        return toolBarProvider;
    }

    @Override
    public void onContextSwitch(final ReaderUIContext fromContext,
                                final ReaderUIContext toContext) {
        // Only a switch to a non-null context applies the context flags and notifies the main
        // panel.
        if (toContext != null) {
            Profiler perfScenario = new Profiler("perfScenario Reader_T0_enable", LOG);
            FrameworkUtil.applyContextFlags(sdk, toContext.getContextFlags());
            mainPanel.onContextSwitched();
            perfScenario.dump();
        }
    }

    public synchronized void onRotation(ScreenRotationEvent event) {
        // The rows are updated later through sdk.invokeLater, and nothing is done when no menu has
        // been built. The synchronized modifier only covers scheduling, not the deferred work.
        sdk.invokeLater(new Runnable() {
            public void run() {
                if (menuDialog == null)
                    return;
                ResourceBundle rb = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
                menuDialog.setRows((Integer)rb.getObject
                                   (FrameworkUtil.isLandscape(sdk) ?
                                    "menu.dialog.rows.landscape" :
                                    "menu.dialog.rows.portrait"));
                menuDialog.triggerUI();
            }
         });
    }

    public void clearContentCache() {
        contentPanel.clearCache();
    }

    public void resetContentLayout() {
        // This only resets the selection, the same as resetContentSelection.
        contentPanel.resetSelection();
    }

    public void setProgressProvider(ChromeProgressProvider provider) {
        progressProvider = provider;
    }

    public ChromeProgressProvider getProgressProvider() {
        return progressProvider;
    }

    @Override
    public String getProgressLabel() {
        // The progress text getters never return null. Without a provider, or when the provider
        // returns null, they give an empty string.
        if (progressProvider == null) {
            return "";
        }
        String label = progressProvider.getLabel();
        return label == null ? "" : label;
    }

    @Override
    public String getProgressDetail() {
        if (progressProvider == null) {
            return "";
        }
        String detail = progressProvider.getDetail();
        return detail == null ? "" : detail;
    }

    @Override
    public String getProgressSubtitle() {
        if (progressProvider == null) {
            return "";
        }
        String subtitle = progressProvider.getSubtitle();
        return subtitle == null ? "" : subtitle;
    }

    @Override
    public WhisperTouchManager getWhisperTouchManager() {
        return whisperTouchManager;
    }

    public void installMouseBounds(Action action) {
        // One listener is shared by the content panel and the progress bar, and a second call
        // replaces it on both.
        boundedMouseListener = new FancyBoundedMouseListener(action);
        contentPanel.setBoundedMouseListener(boundedMouseListener);
        progressBar.setTapListener(boundedMouseListener);
    }

    public void removeMouseBounds() {
        contentPanel.clearBoundedMouseListener();
        progressBar.removeTapListener();
        boundedMouseListener = null;
    }

    public void addMouseListener(MouseListener listener) {
        // Mouse listeners are added to and removed from both the content panel and the progress
        // bar, so a tap on either reaches the same listener.
        contentPanel.addMouseListener(listener);
        progressBar.addMouseListener(listener);
    }

    public void removeMouseListener(MouseListener listener) {
        contentPanel.removeMouseListener(listener);
        progressBar.removeMouseListener(listener);
    }
    /**
     * Publishers used to publish content data to reading streams
     */
    private void registerPublishers() {
        // Called from the constructor, so all four publishers are registered before the UI panels
        // are built.
        sdk.getRegistry().register(contentMetricsPublisher);
        sdk.getRegistry().register(buyFromContentPublisher);
        sdk.getRegistry().register(chromeDataPublisher);
        sdk.getRegistry().register(engagementMetricsHandler);
    }

    public ToolBarStatusProvider getStatusProvider() {
        return statusProvider;
    }

    @Override
    public boolean isProgressActive() {
        return progressProvider != null && progressProvider.isActive();
    }

    public void setChromeLocked(boolean chromeLocked) {
        this.chromeLocked = chromeLocked;
    }

    @Override
    public boolean isChromeLocked() {
        return chromeLocked;
    }

    public void setScrubberLocked(boolean scrubberLocked) {
        this.scrubberLocked = scrubberLocked;
    }

    @Override
    public boolean isScrubberLocked() {
        return scrubberLocked;
    }

    public void repaintClock(final Rectangle clockBounds) {
        // clockPainting is true only while paintImmediately runs, and the finally block clears it
        // even if painting throws. Off the event thread the paint is queued with invokeLater, and
        // it needs the reader UI's current context to be non-null then.
        Runnable clockPaintRunnable = new Runnable() {
            public void run() {
                 try {
                     clockPainting = true;
                     final Profiler clockPerf = new Profiler("Reader clock updated event", LOG);
                     sdk.getReaderUI().getCurrentContext().paintImmediately(clockBounds);
                     clockPerf.dump();
                 } finally {
                     clockPainting = false;
                 }
            }
        };

        if (SwingUtilities.isEventDispatchThread()) {
            clockPaintRunnable.run();
        } else {
            SwingUtilities.invokeLater(clockPaintRunnable);
        }
    }

    @Override
    public boolean isClockPainting() {
        return clockPainting;
    }

    public void setReadingProgress(final int readingProgressVal) {
        // The value is passed straight to the book view; setOrientation also calls this with its
        // orientation value.
        sdk.getController().getBookView().setReadingProgress(readingProgressVal);
    }

    @Override
    public void setReadingPreset(final String internalPresetName, final FontPreferences newPreset) {
        // The book's metadata receives the preset's preferences when a book is open, but the
        // active preset name is stored in the app state in every case.
        BookMetadata bookMetadata = null;

        final Book book = sdk.getCurrentBook();
        if (book != null) {
            bookMetadata = book.getMetadata();
        }
        if (bookMetadata != null) {
            bookMetadata.setFontPreferences(newPreset);
        }

        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - ReaderUIImpl:setReadingPresetSelected() internalPresetName = "
                        + internalPresetName + " and " + newPreset);
        }
        appState().setActivePreset(internalPresetName);
    }

    public int getChromeHeight() {
        // This is 0 until getChromeBarController has created the controller.
        int chromeHeight = 0;
        if (chromeBarController != null) {
            chromeHeight = chromeBarController.getHeight();
        }
        return chromeHeight;
    }

    public KindleIpcJNI getKindleIpc() { return getIpcJni(); }

    public KindleIpcJNI getIpcJni() {
        return ipcJni;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (Log.isDebugEnabled())
            LOG.debug("FONTMENU - propertyChange() event = " + evt.getPropertyName()
                + " payload = " + evt.getNewValue().toString());

        boolean b = true;
        switch (evt.getPropertyName()) {
            case "OnAaSettingChanged":
                Profiler profiler = new Profiler("FONTMENU processed all JSON AA_SETTING_CHANGED commands");
                JSONArray settingsParams = null;
                try {
                    // For example, a payload of [{"fontSize":{"index":4}}] parses to one object
                    // whose single key leads to setFontSize2(4, true) and a refresh.
                    settingsParams = (JSONArray) JSONValue.parseWithException(evt.getNewValue().toString());
                    b = applyAaSettings(settingsParams);
                } catch (ParseException pe) {
                    LOG.error("FONTMENU - Failed to parse contents inside OnAaSettingChanged KPP event", pe);
                    break;
                }
                profiler.dump("Subset of total time");
                break;
            default:
                LOG.error("FONTMENU - Invalid Property Change received.  No action taken.");
        }
        if (b) {
            sdk.invokeLater(new Runnable() {
                public void run() {
                    getCurrentContext().refreshView();
                }
            });
        }
    }

    /**
     * Each array element is read as a map, and each key is applied on its own. Any exception is
     * caught per entry, logged, and the remaining entries still run. needsRefresh marks settings
     * that change what is drawn; readingProgress, cropMargin, fit2Screen, pageRefresh, animation,
     * dps, virtualPanel, highlightMenu and aboutThisBook never set it.
     */
    private boolean applyAaSettings(JSONArray settingsParams) throws ParseException {
        boolean needsRefresh = false;
        if (settingsParams == null) {
            LOG.error("FONTMENU - onKppAaSettingChanged() failed to parse OnAaSettingChanged KPP event because == null");
            throw new ParseException(1);
        } else {

            for (Object aParametersArray : settingsParams) {
                Map aJsonObject = (Map) aParametersArray;
                Iterator keyIterator = aJsonObject.entrySet().iterator();
                while (keyIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) keyIterator.next();
                    try {
                        switch ((String) entry.getKey()) {
                            case "fontFamily":
                                needsRefresh = true;
                                setFontFamily((String) entry.getValue(), true);
                                break;
                            case "fontSize":
                                needsRefresh = true;
                                // Nested values are JSON objects from json-simple, whose toString
                                // gives JSON text again, so parseIndex can reparse them. For
                                // example, {"index":3} becomes 3.
                                setFontSize2(parseIndex(entry.getValue().toString()), true);
                                break;
                            case "lineSpacing":
                                needsRefresh = true;
                                setLineSpacing2(parseIndex(entry.getValue().toString()), true);
                                break;
                            case "justification":
                                needsRefresh = true;
                                // A Boolean true maps to justification 1 and false to 0; a missing
                                // or non-Boolean value throws and is caught below.
                                setJustification2(((Boolean) entry.getValue()) == true ? 1 : 0, true);
                                break;
                            case "margin":
                                needsRefresh = true;
                                // parseMargin already applies and stores the margins through
                                // setMarginInsets. The SDK then gets them again in left, right,
                                // top, bottom order, followed by a layout update.
                                Insets marginInset = parseMargin(entry.getValue().toString());
                                if (marginInset != null) {
                                    sdk.setMargins(marginInset.left, marginInset.right, marginInset.top, marginInset.bottom);
                                    sdk.updateLayout();
                                }
                                break;
                            case "boldness":
                                needsRefresh = true;
                                setBoldness(parseIndex(entry.getValue().toString()), true);
                                break;
                            case "orientation":
                                needsRefresh = true;
                                // only applied when the page orientation is not locked
                                if (!(ReaderUtils.isOrientationLocked(sdk))) {
                                    setOrientation(parseIndex(entry.getValue().toString()));
                                }
                                break;
                            case "clock":
                                needsRefresh = true;
                                ReaderUtils.setClockEnabled(this.sdk,
                                ((Boolean) entry.getValue()) == true ? true : false);
                                break;
                            case "readingProgress":
                                try {
                                    // The text is upper-cased and matched by name against
                                    // ReaderUtils.ReadingProgressDisplay, and the matching
                                    // constant's ordinal is stored. An unknown name throws
                                    // IllegalArgumentException and is logged here.
                                    ReaderUtils.setReadingProgressDisplay(
                                            ReaderUtils.ReadingProgressDisplay.valueOf
                                                    (entry.getValue().toString().toUpperCase()).ordinal()

                                        , sdk);
                                } catch (IllegalArgumentException e) {
                                    LOG.error("FONTMENU - The Reading Progress definition passed in = "
                                        + entry.getValue().toString()
                                        + ". It does not match a known setting.", e);
                                }
                                break;
                            case "contrast":
                                needsRefresh = true;
                                setContrast(parseValue(entry.getValue().toString()));
                                break;
                            case "cropMargin":
                                sdk.getController().getPageSettings().setCropMargin((Boolean) entry.getValue());
                                break;
                            case "fit2Screen":
                                sdk.getViewSettings().setFitToScreen((Boolean) entry.getValue());
                                break;
                            case "pageRefresh":
                                // The flag is read now but applied later through sdk.invokeLater.
                                final boolean refresh = ((Boolean)  entry.getValue());
                                sdk.invokeLater(new Runnable() {
                                    public void run() {
                                        sdk.getController().getPageSettings().setPageRefresh(refresh);
                                    }
                                });
                                break;
                            case "animation":
                                ReaderUtils.getPresentationSettings(sdk.getCurrentBook())
                                        .setAnimation((Boolean) entry.getValue());
                                break;
                            case "dps":
                                sdk.getController().getPageSettings().setDualPagePresentation((Boolean) entry.getValue());
                                break;
                            case "virtualPanel":
                                sdk.getController().getPageSettings().setVirtualPanel((Boolean) entry.getValue());
                                break;
                            case "wordWise":
                                final WordWiseLanguageLayer wordWise = Framework
                                        .getService(WordWiseLanguageLayer.class);
                                if (wordWise == null) {
                                    LOG.error("FONTMENU - Wordwise Language Layer Service is not available.  No change action taken.");
                                } else if (wordWise.isSupported(sdk.getCurrentBook())) {
                                    needsRefresh = true;
                                    wordWise.setEnabled((Boolean) entry.getValue());
                                } else {
                                    if (Log.isDebugEnabled())
                                        LOG.debug("FONTMENU - WordWise doesn't apply to this book so setting is not applicable");
                                }
                                break;
                            case "wordWiseLang":
                                final WordWiseLanguageLayer wordWiseLang = Framework
                                        .getService(WordWiseLanguageLayer.class);
                                if (wordWiseLang == null) {
                                    LOG.error("FONTMENU - Wordwise Language Layer Service is not available.  No change action taken.");
                                } else if (wordWiseLang.isSupported(sdk.getCurrentBook())) {
                                    needsRefresh = true;
                                    wordWiseLang.setLanguage(entry.getValue().toString());
                                } else {
                                    if (Log.isDebugEnabled())
                                        LOG.debug("FONTMENU - WordWise doesn't apply to this book so setting is not applicable");
                                }
                                break;
                            case "wordWiseLowConfidence":
                                final WordWiseLanguageLayer wordWiseLowConfidence = Framework
                                        .getService(WordWiseLanguageLayer.class);
                                if (wordWiseLowConfidence == null) {
                                    LOG.error("FONTMENU - Wordwise Language Layer Service is not available.  No change action taken.");
                                } else {
                                    // Low-confidence mode is set even for books the service does
                                    // not support, but a refresh is requested only when the book
                                    // is supported.
                                    if (wordWiseLowConfidence.isSupported(sdk.getCurrentBook())) {
                                        needsRefresh = true;
                                    }
                                    wordWiseLowConfidence.setLowConfidenceEnabled((Boolean) entry.getValue());
                                }
                                break;
                            case "pinyin":
                                final PinyinLanguageLayer pinyin = Framework
                                        .getService(PinyinLanguageLayer.class);
                                if (pinyin == null) {
                                    LOG.error("FONTMENU - Pinyin Language Layer Service is not available.  No change action taken.");
                                } else {
                                    final Book book = sdk.getCurrentBook();
                                    if (pinyin.isSupported(book)) {
                                        needsRefresh = true;
                                        pinyin.setEnabled((Boolean) entry.getValue());
                                        BookView bookView = sdk.getController().getBookView();
                                        // When pinyin is on for a book whose layout is not
                                        // compatible, the book view's letter spacing is set to 1
                                        // without storing it.
                                        if (!pinyin.isLayoutCompatible(book)) {
                                            bookView.setLetterSpacing(1, false);
                                        }
                                    } else {
                                        if (Log.isDebugEnabled())
                                            LOG.debug("FONTMENU - Pinyin doesn't apply to this book so setting is not applicable");
                                    }
                                }
                                break;
                            case "highlightMenu":
                                final HighLightMenuService highlightMenu = Framework
                                        .getService(HighLightMenuService.class);
                                if (highlightMenu == null) {
                                    LOG.error("FONTMENU - Highlight menu Service is not available.  No change action taken.");
                                } else {
                                    highlightMenu.setFeatureEnabled((Boolean) entry.getValue());
                                }
                                break;
                            case "popularHighlights":
                                needsRefresh = true;
                                final PopularHighlightsService popularHighlights = Framework
                                        .getService(PopularHighlightsService.class);
                                if (popularHighlights == null) {
                                    LOG.error("FONTMENU - Popular Highlights Service is not available.  No change action taken.");
                                } else {
                                    popularHighlights.setEnabled((Boolean) entry.getValue());
                                }
                                break;
                            case "aboutThisBook":
                                com.amazon.kindle.apps.util.ReaderUtils.setAboutThisBookEnabled((Boolean) entry.getValue());
                                break;
                            case "bookMentions":
                                needsRefresh = true;
                                final BookMentionsService bookMentions = Framework
                                        .getService(BookMentionsService.class);
                                if (bookMentions == null) {
                                    LOG.error("FONTMENU - Book Mentions Service is not available.  No change action taken.");
                                } else {
                                    bookMentions.setFeatureEnabled((Boolean) entry.getValue());
                                }
                                break;
                            default:
                                LOG.error("FONTMENU - The setting passed in did not match a known setting = "
                                    + entry.getKey());
                        }
                    } catch (Exception e) {
                        LOG.error("FONTMENU - Processing any remaining commands but exception processing command = "
                            + (String) entry.getKey(), e);
                    }
                }
            }
        }
        return needsRefresh;
    }

    /**
     * The value must be JSON text of an object with an "index" key; parseValue below does the same
     * for a "value" key. A malformed string throws ParseException, which applyAaSettings catches
     * per entry.
     */
    private int parseIndex(final String jsonValue) throws ParseException {
        int paramValue = 0;
        JSONObject jsonObject = null;
        jsonObject = (JSONObject) JSONValue.parseWithException(jsonValue);
        paramValue = JSONUtils.getInt(jsonObject, "index");
        return paramValue;
    }

    private int parseValue(final String jsonValue) throws ParseException {
        int paramValue = 0;
        JSONObject jsonObject = null;
        jsonObject = (JSONObject) JSONValue.parseWithException(jsonValue);
        paramValue = JSONUtils.getInt(jsonObject, "value");
        return paramValue;
    }

    /**
     * sendBookOpenParams treats a null result as "no changed settings".
     */
    private JSONArray parseParams(final String jsonValue) throws ParseException {
        JSONObject jsonObject = null;
        jsonObject = (JSONObject) JSONValue.parseWithException(jsonValue);
        return JSONUtils.getJSONArray(jsonObject, "params");
    }

    public void setOrientation(final int paramsJson) {
        // A value of 1 means landscape is wanted, so 1 while already in landscape, or 0 while in
        // portrait, does nothing. Otherwise fixed-layout books whose content supports it reset
        // paging first, and then the rotation action runs with a null event.
        final boolean currentOrientation = (FrameworkUtil.isLandscape(sdk));
        if ((paramsJson == 1) == currentOrientation) {
            // Already in the requested orientation.
        } else {
            if (sdk.getCurrentBook().getMetadata().isFixedLayout()
                    && (sdk.getContentCapabilities().supportsPagingReset())) {
                sdk.getController().getPageSettings().resetPaging();
            }
            setReadingProgress(paramsJson);
            final ReaderAction action = FrameworkUtil.LockRotationAction.getInstance(
                    (BookletContext) sdk.getBookletContext(), sdk);
            action.putValue("lab126TestID", "Orientation_Action");
            action.actionPerformed(null);
        }
    }

    /**
     * Key order in the JSON does not matter. {"top":10,"left":20,"bottom":30,"right":40} gives
     * Insets(10, 20, 30, 40) in Insets' top, left, bottom, right order, which is applied and
     * stored immediately. On a parse error, null is returned and nothing changes.
     */
    private Insets parseMargin(final String jsonValue) {
        JSONObject jsonObject = null;
        final String top = "top";
        final String left = "left";
        final String bottom = "bottom";
        final String right = "right";
        Insets newMarginSetting = null;
        try {
            jsonObject = (JSONObject) JSONValue.parseWithException(jsonValue);
            newMarginSetting = new Insets(JSONUtils.getInt(jsonObject, top), JSONUtils.getInt(jsonObject, left),
                                          JSONUtils.getInt(jsonObject, bottom), JSONUtils.getInt(jsonObject, right));
            setMarginInsets(newMarginSetting, true);
        } catch (ParseException pe) {
            LOG.error("FONTMENU - attempting to read margin value failed - no change processed", pe);
        }
        return newMarginSetting;
    }

    /**
     * Loads the native library, opens connection 12608, and registers aaParameterChange as the
     * property listener so native events reach propertyChange. Only then does it subscribe to
     * "OnAaSettingChanged". A failure at any step is logged and swallowed, so ipcJni may be null
     * or only partly set up afterwards.
     */
    private void initIpcConnection() {
        try {
            if (Log.isDebugEnabled()) {
                LOG.debug("FONTMENU - ReaderUIImpl - loading the Kindle++ JNI native library");
            }

            System.loadLibrary("kindleipcreaderjni");

            ipcJni = new KindleIpcJNI();

            ipcJni.createConnection(12608);

            ipcJni.registerPropertyListener(getAaParameterChange());
            ipcJni.listenToEvent(12608, "OnAaSettingChanged");
        } catch (UnsatisfiedLinkError ule) {
            LOG.error("FONTMENU - Unable to load the Kindle++ JNI native library", ule);
        } catch (Exception e) {
            LOG.error("FONTMENU - Failure using the Kindle++ JNI native library", e);
        }
    }

    public void sendBookOpenParams() {
        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - getBookOpenParamsFromKppSDK() clock = " + ReaderUtils.isClockEnabled(sdk)
                + " readingProgress index = " + ReaderUtils.getReadingProgressIndex());
        }

        // The reading preset is set up on the first book open, unless a custom preset was already
        // made on the update path. The initialised mark is set either way, so this runs once per
        // device.
        if (!ReaderPermanentState.getInstance().isBookOpenInitialized()
                && !ReaderPermanentState.getInstance().isCustomPresetCreatedOnOta()) {
            initReadingPreset();
            sdk.updateLayout();
        }
        if (!ReaderPermanentState.getInstance().isBookOpenInitialized()) {
            ReaderPermanentState.getInstance().setBookOpenInitialized(true);
        }

        final Book book = sdk.getCurrentBook();
        if (book == null) {
            LOG.error("FONTMENU - System Error - current Book cannot be opened so it must be invalid!");
            return;
        }

        // The close handler is added only after a valid book is found; notifyBookClosed removes it
        // again.
        sdk.getEventManager().addHandler((CloseBookHandler) this);

        final BookMetadata bookMetadata = book.getMetadata();
        JSONObject openBookParamObject = JSONUtils.withHeader(new JSONObject());
        openBookParamObject.put("method", "GetOpenBookParams");
        // The copy is taken before "params" is added, so the IPC request carries only the header
        // and method. The full request with the book context goes only to the file.
        JSONObject jsonToSend = (JSONObject) openBookParamObject.clone();

        final JSONObject contextParamObject = new JSONObject();
        final int bookType = sdk.getController().getBookType();
        if (Log.isDebugEnabled())
            LOG.debug("FONTMENU - getBookOpenParamsFromKppSDK() bookType = " + bookType
                    + " isFixedLayout = " + bookMetadata.isFixedLayout() + " bookMetadata.getBookTypeString() = "
                    + bookMetadata.getBookTypeString());
        contextParamObject.put("book_format_type", ReaderUtils.getBookFormatType(bookType));
        String contentTypeStr = null;
        // Content types 5 and 6 are reported as "reflowable". Fixed layout then overrides the type
        // with the metadata's book type string, and mode 0 turns any such string other than
        // "manga" or "genericff" into "comic". For example, fixed layout in mode 0 with "manga"
        // stays "manga".
        if (ArrayUtils.contains(bookMetadata.getContentType(), reflowableContentTypes)) {
            contentTypeStr = "reflowable";
        } else {
            contentTypeStr = ReaderUtils.getContentTypeName(bookMetadata.getContentType());
        }
        if (bookMetadata.isFixedLayout()) {
            contentTypeStr = bookMetadata.getBookTypeString();
            if ((bookMetadata.getFixedLayoutMode() == 0) && !("manga".equalsIgnoreCase(contentTypeStr))
                && !("genericff".equalsIgnoreCase(contentTypeStr))) {
                contentTypeStr = "comic";
            }
        }
        if (Log.isDebugEnabled()) {
            final WordWiseLanguageLayer wordwise = Framework
                .getService(WordWiseLanguageLayer.class);
            final PinyinLanguageLayer pinyin = Framework
                .getService(PinyinLanguageLayer.class);
            LOG.debug("FONTMENU - getBookOpenParamsFromKppSDK() contentTypeStr = "
                + contentTypeStr + " orientationLock = " + bookMetadata.getOrientationLock()
                + " wordwise.isSupported = " + wordwise.isSupported(book)
                + " pinyin.isSupported = " + pinyin.isSupported(book));
        }

        boolean pageNumber = false;
        boolean withChapter = false;
        // Page-number and chapter flags are looked up only for reflowable books that are not PDF;
        // every other book reports both as false.
        if (("reflowable".equals(contentTypeStr)) && (IBook.BookType.PDF.getType() != bookType)) {
            pageNumber = sdk.getContentCapabilities().hasPageNumbers();
            withChapter = ReaderUtils.hasChapters(sdk.getCurrentBook());
        }

        contextParamObject.put("book_content_type", contentTypeStr);
        contextParamObject.put("book_language", sdk.getLanguage());
        contextParamObject.put("has_publisher_font", bookMetadata.hasEmbeddedFont());
        contextParamObject.put("reading_order", ReaderUtils.getReadingOrder(book));
        // An empty profile id is reported as "guest".
        contextParamObject.put("profile_ID", ProfileManager.getInstance().getCurrentProfileId().isEmpty()
                               ? "guest" : ProfileManager.getInstance().getCurrentProfileId());
        contextParamObject.put("page_orientation_locked", ReaderUtils.isOrientationLocked(sdk));
        contextParamObject.put("has_page_number", pageNumber);
        contextParamObject.put("has_chapter", withChapter);

        final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        if (Log.isDebugEnabled())
            LOG.debug("FONTMENU - getBookOpenParamsFromKppSDK() screen = " + screen + " DPI = "
                + DisplayInfo.getDpi(false));
        contextParamObject.put("device_type", "ereader");
        contextParamObject.put("display_width", screen.width);
        contextParamObject.put("display_height", screen.height);
        contextParamObject.put("display_dpi", DisplayInfo.getDpi(false));
        contextParamObject.put("display_context_type", "regular");
        contextParamObject.put("orientation_type", "default");

        final JSONObject paramsObject = new JSONObject();
        paramsObject.put("context", contextParamObject);

        // put contextParamObject in params of the GetOpenBookParams request
        openBookParamObject.put("params", paramsObject);

        // The full request is written to the fixed file, creating its folder first if needed; a
        // write failure is logged and the IPC request below still goes out.
        String bookParamsOnFileAsStr = openBookParamObject.toJSONString();
        final File testKppFolder = new File("/var/local/kpp");
        if (!testKppFolder.exists()) {
            if (Log.isDebugEnabled())
                LOG.debug("KPP directory doesn't exist, reader is creating it");
            testKppFolder.mkdir();
        }
        try (FileWriter fw = new FileWriter("/var/local/kpp/getBookOpenParams.json")) {
            fw.write(bookParamsOnFileAsStr);
            if (Log.isDebugEnabled())
                LOG.debug("FONTMENU - getBookOpenParams.json file created as " + bookParamsOnFileAsStr);
        } catch (IOException ioe) {
            LOG.error("FONTMENU - Could not write at book open file = /var/local/kpp/getBookOpenParams.json", ioe);
        }

        String resMessage = ipcJni.sendEvent(12608, "GetOpenBookParams",
                        jsonToSend.toJSONString());
        if (Log.isDebugEnabled())
            LOG.debug("FONTMENU - getBookOpenParamsFromKppSDK() sent = " + jsonToSend.toJSONString()
                + " return JSON = " + resMessage);

        // Settings returned by the peer are applied like an Aa change event, but the refresh flag
        // from applyAaSettings is not used here, and a parse failure only logs.
        JSONArray aaSettingsParamObjects = null;
        try {
            aaSettingsParamObjects = parseParams(resMessage);
            if (aaSettingsParamObjects == null) {
                if (Log.isDebugEnabled())
                    LOG.debug("FONTMENU - NO changed settings received on book open");
            } else {
                Profiler profiler = new Profiler("FONTMENU - changed settings received on book open");
                applyAaSettings(aaSettingsParamObjects);
                profiler.dump();
            }
        } catch (ParseException pe) {
            LOG.error("FONTMENU - Failed to parse JSON returned for settings on profile change.", pe);
        }
    }

    /**
     * The boolean is sent as the whole "params" value, and the result says only whether any reply
     * came back. ipcJni must be set.
     */
    public boolean sendBookEvent(final String eventType, boolean isOpen) {
        final KindleIpcJNI kindleIpcJni = getIpcJni();

        JSONObject jsonToSend = JSONUtils.withHeader(new JSONObject());
        jsonToSend.put("params", isOpen);

        String closeBookMessage = kindleIpcJni.sendEvent(12608, eventType, jsonToSend.toJSONString());
        return !(closeBookMessage == null);
    }

    @Override
    public void notifyBookClosed() {
        try {
            Files.deleteIfExists(Paths.get("/var/local/kpp/getBookOpenParams.json"));
        } catch (Exception e) {
            LOG.error("FONTMENU -  Could not delete at book close file = /var/local/kpp/getBookOpenParams.json", e);
        }

        final KindleIpcJNI kindleIpcJni = getIpcJni();

        JSONObject closeBookParamObject = JSONUtils.withHeader(new JSONObject());
        closeBookParamObject.put("method", "CloseBookNotify");

        String closeBookParamObjectToSend = closeBookParamObject.toJSONString();

        String closeBookMessage = kindleIpcJni.sendEvent(12608, "CloseBookNotify", closeBookParamObjectToSend);
        if (Log.isDebugEnabled())
            LOG.debug("FONTMENU - closeBookEvent JSON sent = " + closeBookParamObjectToSend + " return JSON = " + closeBookMessage);

        sdk.getEventManager().removeHandler((CloseBookHandler) this);
    }

    public void handleBookClosed(Book book, boolean finalClose) {
        // Both arguments are ignored; every close runs the same notice.
        notifyBookClosed();
    }

    public void requestBarRefresh(Integer barStyle) {
        LOG.info("Request to refresh bar");

        contentPanel.refreshBar(barStyle);
    }

    public void showProgressBar(int style) {
        LOG.info("Request to show progress bar");

        contentPanel.showProgressBar(style);
    }

    public void showMessage(String message) {
        LOG.info("Request to display message.");

        contentPanel.showMessage(message);
    }

    @Override
    public AbstractReaderAction[] getReaderActions(IReaderSessionContext context) {
            // This is the registry's menu-inserter hook, and it returns the same list as
            // createMenuActions.
            return (AbstractReaderAction[]) (Object) createMenuActions(context);
    }

    @Override
    public void onBookShown(IBook book) {
        // Casts the book to Book, so a book of another IBook type would fail here.
        onBookOpened((Book)book);
    }

    @Override
    public void onBookClosed(IBook book, boolean finalClose) {
        handleBookClosed((Book)book, finalClose);
    }

    /**
     * A forced-disable flag sits on top of the wrapped action's own enabled state. With the
     * wrapped action enabled but forced, isEnabled is false, and setEnabled(true) still leaves it
     * false because it changes only the wrapped action. Listeners are attached to the wrapped
     * action, so changing the forced flag fires no property change.
     */
    private static class DisableableAction implements Action {
        final Action wrappedAction;
        boolean forcedDisabled;

        public DisableableAction(Action wrappedAction) {
            this.wrappedAction = wrappedAction;
            forcedDisabled = false;
        }

        public void actionPerformed(ActionEvent e) {
            wrappedAction.actionPerformed(e);
        }

        public boolean isEnabled() {
            return (!forcedDisabled) && wrappedAction.isEnabled();
        }

        public void setForcedDisabled(boolean forcedDisabled) {
            this.forcedDisabled = forcedDisabled;
        }

        public Object getValue(String key) {
            return wrappedAction.getValue(key);
        }

        public void putValue(String key, Object value) {
            wrappedAction.putValue(key, value);
        }

        public void setEnabled(boolean b) {
            wrappedAction.setEnabled(b);
        }

        public void addPropertyChangeListener(PropertyChangeListener listener) {
            wrappedAction.addPropertyChangeListener(listener);
        }

        public void removePropertyChangeListener(PropertyChangeListener listener) {
            wrappedAction.removePropertyChangeListener(listener);
        }
    }

    private class ChromeButtonAction extends AbstractAction {
        public ChromeButtonAction(String label) {
            super(label);
        }

        /**
         * For "menu", the chrome data event is published even when the menu is already showing.
         * Only then does the visibility test decide whether the menu is built by onMenuRequested
         * and posted under the booklet name.
         */
        public void actionPerformed(final ActionEvent e) {
            String command = e.getActionCommand();
            // "discovery" matches the search-bar button command set in updateChromeLayout. "menu"
            // builds the menu from the menu inserters' actions and posts it, unless it is already
            // showing.
            if (command.equals("discovery")) {
                SwitchAppUtils.openDiscovery(sdk);
            }
            else if (command.equals("menu")) {

                //publish chrome data activity events
                chromeDataPublisher.publishChromeData(ReadingStreamsIdentifiers.CHROME_MENU);

                final Profiler profiler = new Profiler("perfScenario menuDialog_Show", LOG);
                if (isMenuShowing()) {
                    return;
                }
                UserActionLog.logAction(LOG, "ChromeMenu");
                onMenuRequested();
                if (menuDialog != null)
                    menuDialog.postDialog(((BookletContext) sdk.getBookletContext()).getName());
                profiler.dump();
            }
            else {
                LOG.info("Unhandled chrome button press in reader context");
            }
        }
    }


    /**
     * Puts the margins back to their defaults. The layout reads the margins from the stored reader state,
     * so the defaults are always stored, whatever storeSetting says.
     */
    public void resetMargins(boolean storeSetting) {
        // The storeSetting argument is not read; the SDK resets and stores the margins itself.
        sdk.resetMargins();
    }

    /**
     * The reader's app-level preferences (font, margins, reading preset): the ReaderStateData stored in the
     * app state. Before that state is loaded, fresh defaults are used (and not stored).
     */
    private ReaderStateData appState() {
        // A missing state gives a new default object on each call, so a write made through it is
        // not seen by the next call.
        final ReaderStateData data = sdk.getReaderStateData();
        if (data == null) {
            LOG.error("Reader preferences are not loaded; using the defaults");
            return new ReaderStateData();
        }
        return data;
    }
}
