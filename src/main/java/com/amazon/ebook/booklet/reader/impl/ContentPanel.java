/*
 * Displays the open book's current page and turns touch, gesture and page-key input into reading
 * actions: page turns, taps on content elements, text selection and highlights, pinch zoom and
 * panning, and table browsing. paintComponent draws the page through the book view and runs each
 * registered page decorator to collect the visible elements. Its finally block then fires the
 * next, previous or goto page events that doNextPage, doPreviousPage and goToPage only flag, so
 * listeners see a page that is already on screen. Screen info, the viewport and the click maps are
 * cached lazily and dropped together by clearCachedScreenInfo, which has to run whenever
 * navigation, zoom or pan moves the viewport. Gesture actions in the panel's action map,
 * PinchZoomListener and SelectionTracker share flags such as paintPending, doubleTapTarget and
 * dismissNextTap. While a selection is being made, the tracker takes the place of the gesture
 * listeners and the action map until the selection ends.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetKwisUtils;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderFlashingController;
import com.amazon.ebook.booklet.reader.impl.ui.BuyFromFooter;
import com.amazon.ebook.booklet.reader.impl.ui.FontResizeDialog;
import com.amazon.ebook.booklet.reader.impl.ui.FootNoteDecorator;
import com.amazon.ebook.booklet.reader.impl.ui.ImageDialog;
import com.amazon.ebook.booklet.reader.impl.ui.KeyboardInputModalDialog;
import com.amazon.ebook.booklet.reader.impl.ui.NextInSeriesFooter;
import com.amazon.ebook.booklet.reader.impl.ui.NextOrPreviousPageElement;
import com.amazon.ebook.booklet.reader.impl.ui.SampleBookFooter;
import com.amazon.ebook.booklet.reader.impl.ui.SelectionDialogFactory;
import com.amazon.ebook.booklet.reader.impl.ui.TableDialog;
import com.amazon.ebook.booklet.reader.impl.ui.UserHighlightElement;
import com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.ContentPanelWidgetDataHelper;
import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.impl.utils.TapZoneMetricUtils;
import com.amazon.ebook.booklet.reader.plugin.nextinseries.NextInSeriesHelper;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.AnnotationElementActionHandler;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.SelectionController;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.SelectionPanel;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.UserHighlightElementActionHandler;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ITableViewer;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.event.BookCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ContextSwitchHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderEvent;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookPreRenderer;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.internal.FramingViewer;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport;
import com.amazon.ebook.booklet.reader.sdk.ui.selection.SelectionMetricsPublisher;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchHandler;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.ChromeFooterExpansionTreatmentProvider;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.ElementClickMap;
import com.amazon.ebook.booklet.reader.utils.FancyBoundedMouseListener;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.LayeredClickMap;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.PerfMetricsCollector;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.NativeWindowSurface;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.ChromeHeaderRequest;
import com.amazon.kindle.device.ScreenRotationEvent;
import com.amazon.kindle.device.ScreenRotationListener;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.sun.access.awt.image.ABufferedImage;
import com.sun.me.gci.surface.GCIDrawingSurface;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class ContentPanel extends ReaderUIContext implements ContextSwitchHandler, MultipleAccessibilityWidgetData, CloseBookHandler<Book>, OpenBookHandler<Book>
{
    /**
     * The SDK passed to the constructor; nearly every method reaches the book, navigator, event
     * manager and reader UI through it.
     */
    private ReaderSDKImpl readerSdk;
    /**
     * Turns raw mouse events into the named gestures bound in bindGestureActions.
     * attachSelectionListeners removes it while a selection owns the mouse, and
     * SelectionTracker.removeListeners adds it back.
     */
    private GestureDispatcher gestureDispatcher;
    private final MouseAdapter rightClickListener;
    private AbstractAction contextAction;
    /**
     * Lazily filled caches: getCurrentScreenInfo, getSecondaryScreenInfo and getViewport fill them
     * on first use, and clearCachedScreenInfo sets them back to null. A null value therefore means
     * the book view must be asked again, not that no page exists.
     */
    private ScreenInfo currentScreenInfo = null;
    private ScreenInfo secondaryScreenInfo = null;
    private Viewport viewport = null;
    /**
     * Written by the single pre-render thread and read on the UI thread in doNextPage, hence
     * volatile. doNextPage moves it into pendingScreenInfo so the next paint can use it without
     * asking the book view.
     */
    private volatile ScreenInfo preRenderedScreenInfo;
    /**
     * Consumed once by paintComponent when the screen-info cache is empty, then set back to null.
     */
    private ScreenInfo pendingScreenInfo;
    private FontResizeDialog fontResizeDialog;
    private FancyBoundedMouseListener boundedMouseListener;
    private int accessibilityYOffset;
    /**
     * busy is raised while showChrome or showSampleBookFooter do their work, and isChromeHidable
     * reports the chrome as hidable while it is up. chromeNeedsReset makes the next showChrome
     * rebuild the chrome bars once; cleanup and every context switch set it again.
     */
    private boolean busy = false,
                    chromeNeedsReset = true;
    private final SelectionMetricsPublisher selectionMetrics;
    /**
     * When non-null, paintComponent hands the whole paint to this override and does not draw the
     * book view; decorators still run unless the selection panel is visible.
     */
    private ContentPanelDrawOverride drawOverride;
    /**
     * setFrameRequested raises frameRequested. The next paint turns it into drawnThisFrame and
     * clears the request, and the finally block of that paint drops drawnThisFrame again unless a
     * new request arrived while it was painting.
     */
    private boolean drawnThisFrame = false,
                    frameRequested = false;
    private ImageDialog imageDialog;
    /**
     * Snapshot taken by saveMouseListeners and put back by restoreMouseListeners, which cleanup
     * calls; while no snapshot exists, restoring changes nothing.
     */
    private MouseListener[] savedMouseListeners;
    private TableDialog tableDialog;
    /**
     * One of 'x', 'n', 's', 'e' or 'w', set by the swipe and table pan actions.
     * drawTablePanIndicators passes it to the table dialog and then resets it to 'x', so each
     * value lasts for a single paint.
     */
    char tablePanDirection = 'x';
    /**
     * lastPageTurnTime is stamped at the end of every paint. pageTurnDuration is the current time
     * minus that stamp, taken when a page turn starts, so it measures how long the previous page
     * was on screen.
     */
    private long lastPageTurnTime,
                 pageTurnDuration;
    private String lastActionCommand;
    public static final String WHISPER_TOUCH_EVENT_NAME = "WhisperTouchEvent";
    private PinchZoomListener pinchListener;
    private KeyboardInputModalDialog keyboardDialog;
    /**
     * Clip saved by setClipToView and put back by restoreClip around each non-overlay decorator.
     * The two calls must stay paired, because a second save before the restore would overwrite the
     * first clip.
     */
    Rectangle clipBoundsBackup = null;
    /**
     * Set by updateAccessibilityFocus from the decorator with priority 300 and passed on to the
     * widget-data helpers.
     */
    private Rectangle accessibilityFocusBounds = null;
    /**
     * Elements returned by the page decorators during the latest decorated paint. Each such paint
     * rebuilds the list, and hit testing checks these elements before the book's own.
     */
    private ElementList visibleElements;
    /**
     * Click map over visibleElements, built on demand by the two click-map getters with
     * annotationClickExpand, and reset to null whenever visibleElements is rebuilt.
     */
    private ElementClickMap elementClickMap;
    /**
     * Elements and click maps for the primary screen info (getScreenInfo) and the secondary one
     * (getSelectionScreenInfo). Each layered map combines the decorator click map with the book's
     * click map for one of them.
     */
    private Element[] primaryElements = null,
                      secondaryElements = null;
    private ElementClickMap primaryClickMap = null,
                            secondaryClickMap = null;
    private LayeredClickMap primaryLayeredMap = null,
                            secondaryLayeredMap = null;
    /**
     * A single thread, so at most one pre-render runs at a time. doNextPage relies on this
     * ordering when it waits for a running pre-render by submitting an empty task.
     */
    private final ExecutorService preRenderExecutor = Executors.newSingleThreadExecutor();
    /**
     * A negative pixel offset added to tap y coordinates before hit testing. The bounded-listener
     * condition subtracts it first, because findTappableElement adds it again.
     */
    private static final int chromeYOffset = -KindleResourceBundle.pixVal(2.18f);
    /**
     * Hit tolerances in pixels for book elements and decorator elements. The constructor loads the
     * highlight-style values, and updateExpandSizes switches between the underline and highlight
     * values when a book opens.
     */
    private int bookElementExpand;
    private int annotationClickExpand;
    /**
     * The book-shown event is fired this many milliseconds after the first paint of a newly opened
     * book.
     */
    private static final int SHOWN_EVENT_DELAY_MS = 750;
    /**
     * Compared against a squared distance in isPanThresholdExceeded, so the real threshold is 20
     * pixels (20 × 20 = 400).
     */
    private static final int MIN_PAN_DISTANCE = 400;
    /**
     * Last zoom anchor and direction, saved by doZoom so that setHoldActive(false) can replay a
     * deferred zoom at the same point.
     */
    private int pinchAnchorX;
    private int pinchAnchorY;
    private boolean pinchInward;
    private static final boolean ALWAYS_ENABLED = true;
    /**
     * prepareChrome takes this request out of the booklet and refreshChromeHeader puts it back,
     * clearing the field once it has been used.
     */
    private ChromeHeaderRequest cachedChromeHeaderRequest;
    /**
     * Copy of the action map's bindings made by saveActionMap. It is null when nothing was bound,
     * and restoreActionMap then rebinds the default gestures instead.
     */
    private ActionMap savedActionMap;
    /**
     * Raw list of page-key handlers; addWhisperTouchHandler rejects duplicates, and every handler
     * gets each page-key event before the panel acts on it.
     */
    private final List whisperTouchHandlers;
    private BookActionsLipc bookActionsLipc;
    /**
     * Cleared after a pinch has closed the table viewer or triggered a grow action on a table
     * element, so the rest of the same pinch does nothing more. Releasing button 1 or 2 restores
     * both.
     */
    private boolean canHandleGesture = true;
    private boolean growSuppressed = false;
    /**
     * Supplies the selection dialog that matches the current selection mode.
     */
    private SelectionDialogFactory selectionDialogFactory;
    private String resourceBundleName="com.amazon.ebook.booklet.reader.resources.ReaderResources";
    /**
     * Wraps the pre-render task so that at most one copy is queued or running. schedulePreRender
     * claims it, and it can be claimed again only after a run finishes.
     */
    private CoalescingRunnableHolder preRenderHolder = new CoalescingRunnableHolder(new Runnable() {
        @Override
        public void run() {
            PerformanceLog.begin("preRenderRunnable");
            BookView bookView = readerSdk.getBookController().getBookView(); // snapshot
            preRenderedScreenInfo = ((BookPreRenderer)bookView).preRender();
            // true marks this screen info as pre-rendered; paintComponent passes false for screen
            // info it fetches on demand.
            readerSdk.getEventManager().fireScreenInfoReady(preRenderedScreenInfo, true);
            PerformanceLog.end("preRenderRunnable");
        }
    });

    private static final Log LOG = Log.getLog("ContentPanel");
    private SelectionController selectionController;
    private SelectionPanel selectionPanel;
    /**
     * Created lazily by showProgressBar. A rotation or dismissAllDialogs drops the bar (sets it to
     * null), so the next one is placed for the current display size.
     */
    private ContentPanelProgressBar progressBar;
    /**
     * The book seen by the last completed paint. After a new book opens it differs from
     * readerSdk.getBook() until the next paint, which is how isBookChanged detects a book's first
     * paint.
     */
    private Book currentBook = null;
    /**
     * Set by repaintView when a repaint was only queued, and cleared at the end of paintComponent.
     * Pinch and pan code skip destructive or cumulative steps while it is true.
     */
    private boolean paintPending = false;
    /**
     * Set when a pan ends while a paint is still queued. The end of that paint then schedules
     * setHoldActive(false) instead of ending the hold part-way through.
     */
    private boolean pendingPanRepaint = false;
    /**
     * A first tap on a double-tap target waits this long. The timer runs handleTap only if no
     * double tap changed tapCount in the meantime.
     */
    private static final int DOUBLE_TAP_TIMEOUT_MS = 225;
    /**
     * Incremented by each double tap. The double-tap timer captures its value and acts only if it
     * is unchanged; for example, a tap at count 3 followed by a double tap makes it 4, so the
     * timer does nothing.
     */
    private int tapCount = 0;
    /**
     * Element found by the first tap or by a hold; DoubleTapAction dispatches action 2 to it and
     * then clears it.
     */
    private Element doubleTapTarget = null;
    /**
     * Set by goToPage and consumed by the next paint, which fires the goto events with
     * gotoPageType. doNextPage and doPreviousPage refuse to run while it is set.
     */
    private boolean gotoPending = false;
    private int gotoPageType;

    /**
     * Set by beginPageTurn or setPageTurnPending. While it is true, a page turn skips its own
     * repaint request; the turn then clears the flag.
     */
    private boolean pageTurnPending=false;

    /**
     * Set together with the viewport from before the turn by doPreviousPage or doNextPage. The
     * next paint fires the matching page event with that old viewport and clears both. While
     * either flag is set, goToPage, updateProgress, showProgressBar and setTitleText do nothing.
     */
    private boolean previousPagePending=false;
    private Viewport previousPageViewport=null;
    private boolean nextPagePending=false;
    private Viewport nextPageViewport=null;

    // this is the last time a tap was detected -
    // to find out how long it took to enter DoubleTap action.
    private static long lastTapTimeMs = 0;
    /**
     * Created and installed lazily by showSampleFooter, refreshed on later shows and dropped by
     * hideSampleFooter.
     */
    private SampleBookFooter sampleFooter = null;

    /**
     * Set by showSampleBookFooter; while it is set, showChrome shows the sample footer even when
     * footers are suppressed for the book. Closing a sample book clears it.
     */
    private boolean sampleFooterPending = false;
    /**
     * Guards busy and the chrome setup in showChrome and showSampleBookFooter.
     */
    private Object footerLock = new Object();
    /* To avoid operations in the case of double tap from dismissing the dialog
     * leaving it over the currentpage.
     */
    private boolean dismissNextTap;
    private NextInSeriesFooter nextInSeriesFooter = null;
    /**
     * Non-null from attachSelectionListeners until SelectionTracker.finishSelection;
     * clearSelection2 and reset route through it while it is set.
     */
    private SelectionTracker activeSelectionTracker = null;
    /**
     * The chrome bar's own mouse listeners, set aside while the selection tracker listens on the
     * bar and re-added by removeListeners.
     */
    private MouseListener[] savedComponentListeners = null;
    /**
     * Set when a selection starts or when button 9 is pressed. If the following release finds no
     * selection, mouseReleased ends selection mode.
     */
    private boolean emptySelectionPending = false;
    /**
     * Set when a selection has just started or when the last press hit a selection handle.
     * SelectionTracker ignores drags unless it is set, and ignores clicks while it is set.
     */
    private boolean selectionActive = false;
    /**
     * Match text whose last character (or, for the second pattern, first character) is in the
     * Unicode punctuation category; countBoundaryPunctuation uses them to rank candidate selection
     * ends.
     */
    private final Pattern trailingPunctuationPattern = Pattern.compile(".*\\p{IsPunctuation}$");
    private final Pattern leadingPunctuationPattern = Pattern.compile("^\\p{IsPunctuation}.*");
    /**
     * The last two pointer positions; handlePanDelta pans by their difference.
     */
    private Point pinchPrevPoint = null;
    private Point pinchCurPoint = null;

    //If this boolean is set to true, this will override everything and only the title text will be shown bypassing any
    //default implementation.
    private boolean titleVisible;
    private String titleText;

    /**
     * Sets up input handling before any book is open: mouse listeners for gestures, right clicks,
     * font resizing and pinch zoom, the gesture action map, and the selection controller, which is
     * also registered for page-key events.
     */
    public ContentPanel(ReaderSDKImpl readerSdk) {
        super(readerSdk);

        this.readerSdk = readerSdk;
        whisperTouchHandlers = new ArrayList();
        setFocusable(true);
        requestFocusInWindow();
        currentScreenInfo = null;

        gestureDispatcher = new GestureDispatcher();
        addMouseListener(gestureDispatcher);
        rightClickListener = new RightClickListener();
        addMouseListener(rightClickListener);
        fontResizeDialog = new FontResizeDialog(readerSdk, this);
        addMouseListener(fontResizeDialog);

        bindGestureActions();
        pinchListener = new PinchZoomListener();
        addMouseListener(pinchListener);
        addMouseMotionListener(pinchListener);
        selectionMetrics = new SelectionMetricsPublisher(readerSdk);
        keyboardDialog = new KeyboardInputModalDialog(null);
        readerSdk.getRegistry().addHandler(this);
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.UIResourcesDNT");
        // These are the highlight-style tolerances; updateExpandSizes replaces them with the
        // style-specific values when a book opens.
        bookElementExpand = (Integer) rb.getObject("book.element.expand");
        annotationClickExpand = (Integer) rb.getObject("annotation.decoration.clickable.expand");
        selectionController = new SelectionController(this.readerSdk);
        addWhisperTouchHandler(selectionController);
        selectionPanel = new SelectionPanel(this.readerSdk);
        
        bookActionsLipc = new BookActionsLipc(readerSdk, this);
        selectionDialogFactory = new SelectionDialogFactory(readerSdk, selectionMetrics);
    }

    /**
     * Returns without registering anything when no rotation service is available; on rotation the
     * progress bar is hidden and dropped so the next update recreates it.
     */
    private void registerRotationListener() {
        ScreenRotationService rotationService = (ScreenRotationService) readerSdk.getService(ScreenRotationService.class);

        if (rotationService == null) {
            return;
        }

        rotationService.addScreenRotationListener(new ScreenRotationListener() {

            @Override
            public void onRotation(ScreenRotationEvent evt) {
                // The progress bar position depends on the orientation; drop it so the next update recreates it.
                LOG.info("screen rotated, clearing the progress bar.");
                if (progressBar != null) {
                    progressBar.hide();
                    progressBar = null;
                }
            }
        });
    }

    /**
     * Clears pinch state, which also turns column zoom off, and forgets the cached current screen
     * info. If a drag selection is live, it is released at its last drag point.
     */
    public void reset() {
        pinchListener.reset();
        // The bounds change invalidates the cached screen info.
        currentScreenInfo = null;
        if (activeSelectionTracker != null) {
            activeSelectionTracker.endDragIfSelected();
        }
    }

    /**
     * Returns the panel to plain reading: clears the busy and pending flags, forgets open table
     * and image dialogs, re-enables rendering, puts back the saved mouse listeners, restores
     * normal draw mode, ends any selection without repainting and removes the window insets. The
     * mouse listeners change only if saveMouseListeners ran earlier.
     */
    public void cleanup() {
        busy = false;
        chromeNeedsReset = true;
        pageTurnPending=false;
        tableDialog = null;
        imageDialog = null;
        dismissNextTap=false;
        readerSdk.setRenderingOk(true);
        restoreMouseListeners();
        BookletContext bkContext = (BookletContext) (readerSdk.getActiveContext());
        if (null != bkContext) {
          bkContext.setDrawMode(BookletContext.DrawMode.NORMAL);
        }
        clearSelection2(false);
        clearWindowInsets();
    }
    
    /**
     * Removes the four inset parameters that applyWindowInsets writes to the active context's
     * frame.
     */
    private void clearWindowInsets(){
        BookletContext bkContext = (BookletContext) (readerSdk.getActiveContext());
        KindleFrameFactory.WindowParameters wp = KindleFrameFactory.getWindowParameters(bkContext.getFrame());
        wp.remove("DMINSETLEFT");
        wp.remove("DMINSETRIGHT");
        wp.remove("DMINSETTOP");
        wp.remove("DMINSETBOTTOM");
        KindleFrameFactory.setWindowParameters(bkContext.getFrame(), wp);        
    }

    /**
     * Shrinks the panel bounds by the reader UI insets. For bounds (0,0,600,800) with insets left
     * 20, right 20, top 40 and bottom 30, the result is (20,40,560,730).
     */
    private Rectangle getContentBounds() {
        Rectangle bounds = (Rectangle) this.getBounds().clone();
        ReaderUI ui = readerSdk.getReaderUI();
        bounds.width -= ui.getLeftInset() + ui.getRightInset();
        bounds.height -= ui.getTopInset() + ui.getBottomInset();
        bounds.x += ui.getLeftInset();
        bounds.y += ui.getTopInset();

        return bounds;
    }

    /**
     * Plain holder for what lockNativeSurface hands to NativeBookView.updateRegion: the base
     * pointer, the root component's size, the pixel format and its bit depth.
     */
    private static class NativePixelData {

        public final long basePointer;
        public final int width;
        public final int height;
        public final int format;
        public final int bitsPerPixel;

        public NativePixelData(long basePointer, int width, int height, int format, int bitsPerPixel) {
            this.basePointer = basePointer;
            this.width = width;
            this.height = height;
            this.format = format;
            this.bitsPerPixel = bitsPerPixel;
        }

    }

    /**
     * Starts a native rendering pass and must be paired with releaseNativeSurface. paintComponent
     * does this in try/finally, so renderingEnd runs even if drawing throws.
     */
    private NativePixelData lockNativeSurface() {
        BookletContext bkletContext = (BookletContext) readerSdk.getActiveContext();
        NativeWindowSurface surface = bkletContext.getSurface();
        surface.renderingBegin();
        Rectangle bounds = bkletContext.getRootComponent().getBounds();

        return new NativePixelData(surface.getPixelData(), bounds.width, bounds.height, surface.getFormat(), GCIDrawingSurface.getBitsPerPixel(surface.getFormat()));
    }

    /**
     * Ends the pass over the whole root component area, from (0,0) to its width and height, with
     * the Graphics2D that drew the page.
     */
    private void releaseNativeSurface(Graphics2D g2d) {
        BookletContext bkletContext = (BookletContext) readerSdk.getActiveContext();
        NativeWindowSurface surface = bkletContext.getSurface();
        Rectangle bounds = bkletContext.getRootComponent().getBounds();

        surface.renderingEnd(g2d, 0, 0, bounds.width, bounds.height);
    }

    /**
     * Recomputes the book view's rectangle after a size change. Renderers that use the reader
     * insets get getContentBounds. Others get the panel bounds minus the cached margins, where
     * margins.width and margins.height hold the right and bottom margins rather than a size.
     * Example: bounds (0,0,600,800) with margins x 30, y 40, width 30 and height 50 give
     * (30,40,540,710).
     */
    public void updateBookViewBounds() {
        // Cached screen info and open dialogs belong to the old geometry, so both are dropped
        // before the view moves.
        clearCachedScreenInfo();
        this.dismissAllDialogs();

        if (this.readerSdk.getBookController().getCapabilities().usesReaderInsets()) {
            readerSdk.getBookController().getBookView().setBounds(getContentBounds());
        } else {
            ReaderStateData rsm = readerSdk.getReaderStateData();
            if (rsm == null) {
                LOG.error("Unable to read margins from reader state, so not updating book view!"); //$NON-NLS-1$
                return;
            }
            // update the bookViewer's bounds
            Rectangle rect = (Rectangle) this.getBounds().clone();
            Rectangle margins = rsm.getCachedBounds();
            // Books flagged with zero margins use fixed margin values from the resources in place
            // of the cached ones.
            if (readerSdk.getBook().getMetadata().hasZeroMargins()) {
                ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
                margins.x = (Integer) rb.getObject("reader.content.zeroMargin.leftMargin");
                margins.y = (Integer) rb.getObject("reader.content.zeroMargin.topMargin");
                margins.width = (Integer) rb.getObject("reader.content.zeroMargin.rightMargin");
                margins.height = (Integer) rb.getObject("reader.content.zeroMargin.bottomMargin");
            }
            rect.x += margins.x;
            rect.y += margins.y;
            rect.width -= margins.width + margins.x;
            rect.height -= margins.height + margins.y;
            this.readerSdk.getBookController().getBookView().setBounds(rect); // Includes offsetting bookView rectangle by margin values.
        }
    }

    /**
     * Every resize of the panel reaches the book view, but only once a book controller exists.
     */
    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        if (readerSdk.getBookController() != null) {
            updateBookViewBounds();
        }
    }

    /**
     * Queues one pre-render of the next page when the view supports it and the navigator enables
     * it. If a pre-render is already queued or running, claimRunnable returns null and nothing is
     * queued, so rapid repaints coalesce into one job.
     */
    private void schedulePreRender(BookView bookView, final BookController bookController) {
        if ((bookView instanceof BookPreRenderer) && bookController.getNavigator().isPreRenderEnabled()) {
            Runnable runnable = preRenderHolder.claimRunnable();
            if (runnable != null) {
                preRenderExecutor.execute(runnable);
            }
        }
    }

    /**
     * Lets the book view choose the display update mode, falling back to the base class until an
     * SDK, a controller and a view all exist.
     */
    @Override
    public int getUpdateMode() {
        BookController bookController = readerSdk == null ? null : readerSdk.getBookController(); // snapshot
        BookView bookView = bookController == null ? null : bookController.getBookView(); // snapshot
        return bookView == null ? super.getUpdateMode() : bookView.getUpdateMode();
    }

    /**
     * Paints in a fixed order of precedence. Fixed-layout books of type 4 render themselves; a
     * pending clock update, the title text, the progress bar and a draw override each take over
     * the paint and return early. Otherwise the book view draws the page, the decorators run over
     * cached or fresh screen info and the selection is drawn. The finally block then fires the
     * page events that page turns and goto only flagged.
     */
    @Override
    protected void paintComponent(Graphics g) {
        // Rendering can be switched off through the SDK; cleanup switches it on again.
        if (!readerSdk.isRenderingOk()) {
            return;
        }
        // For fixed-layout books of type 4 the page renderer paints on its own, and none of the
        // decoration, selection or page-event steps below run.
        if (readerSdk.getBook().getMetadata().isFixedLayout()
                && 4 == readerSdk.getBook().getType()) {
            readerSdk.getBookController().getPageRenderer().render();
            return;
        }

        Graphics2D g2d = (Graphics2D) g;

        // A clock-only update repaints just the priority 800 decorator over the current page and
        // leaves the page and the page events alone.
        if (readerSdk.getReaderUI().isClockUpdatePending()) {
            LOG.info("Clock time is updated, refreshing clock from content panel");
            paintClockOnly(g2d);
            return;
        }

        // If title text is set paint and return.
        if(titleVisible) {
            drawTitleText(g);
            return;
        }

        // While the progress bar is showing, it is the only thing painted. A repaint that the bar
        // requested itself is acknowledged by clearing its pending flag.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.paint(g);
            if (progressBar.isRepaintPending()) {
                LOG.info("update from progress bar, not invoking the paint for renderer.");
                progressBar.clearRepaintPending();
            }

            return;
        }

        // A draw override owns the paint. Decorators still run over the cached screen info unless
        // the selection panel is visible. This return comes before the try block, so no page
        // events are fired from this branch.
        if (drawOverride != null) {
            drawOverride.drawOverlay(g2d);
            if (!selectionPanel.isVisible()) {
                RegistryImpl registry = (RegistryImpl) readerSdk.getRegistry();
                int pageDecoratorCount = registry.getPageDecoratorCount();
                for (int i = 0; i < pageDecoratorCount; i++) {
                    List visibleElements = registry.getPageDecorator(i).decorate(currentScreenInfo, g2d, getBounds(), this.visibleElements);
                    updateAccessibilityFocus(visibleElements, registry, i);
                }
            }
            return;
        }

        // The Src composite makes the page replace what was drawn before instead of blending with
        // it.
        g2d.setComposite(AlphaComposite.Src);

        PerformanceLog.mark("Invoke_paintComponent");
        PerformanceLog.begin("ContentPanel_paintComponent");

        Rectangle prevClip = g.getClipBounds();

        // While a selection is being edited, the controller is set to its suppressed state for
        // this paint; in underline style the selection panel is also shown.
        if (selectionController.isSelectionActive()) {
            selectionController.setSuppressed(true);
            if (!readerSdk.getReaderUI().isHighlightStyle()) {
                showSelectionPanel();
            }
        }
        // With selection suppressed and the chrome bar visible, the chrome bar is painted into
        // this graphics with the clip removed, shifted down by the header bar's height and shifted
        // back afterwards.
        if (selectionController.isSuppressed() && readerSdk.getReaderUI() != null
                && readerSdk.getReaderUI().hasChromeBar()
                && readerSdk.getReaderUI().getChromeBar().isVisible()) {
            g.setClip(null);
            int zBarHeight = readerSdk.getReaderUI().getHeaderBar().getHeight();
            g.translate(0, zBarHeight);
            g.setColor(KindleColor.BLACK);
            readerSdk.getReaderUI().getChromeBar().paint(g);
            g.translate(0, -zBarHeight);
        }

        if (!selectionController.isSelectionActive()) {
            selectionController.setSuppressed(false);
        }
        // The clip keeps its x, y and height but its width becomes Integer.MAX_VALUE, so nothing
        // right of the original clip is cut off; a null clip stays null.
        g.setClip(prevClip == null ? null : new Rectangle(prevClip.x, prevClip.y, Integer.MAX_VALUE, prevClip.height));
        // Every full paint starts from fresh screen info, viewport and click maps.
        clearCachedScreenInfo();

        if (frameRequested) {
            drawnThisFrame = true;
        }
        frameRequested = false;

        try {
            BookController bookController = readerSdk.getBookController(); // snapshot
            // Without a controller or a book there is nothing to draw; the return still passes
            // through the finally block.
            if (bookController == null || bookController.getBook() == null) {
                return;
            }
            BookView bookView = bookController.getBookView(); // snapshot
            RegistryImpl registry = (RegistryImpl) readerSdk.getRegistry();

            PerformanceLog.mark("ContentPanel_getRegistry");

            PerformanceLog.begin("ContentPanel_DrawPage");
            // A NativeBookView draws straight into the locked native surface, so the clip is
            // removed and the surface stays locked for the length of the draw.
            if (bookView instanceof NativeBookView) {
                g.setClip(null);
                NativePixelData pixelData = lockNativeSurface();
                try {
                    ((NativeBookView) bookView).updateRegion(pixelData.basePointer, pixelData.width, pixelData.height, pixelData.format, pixelData.bitsPerPixel);
                    bookView.draw(g2d);
                } finally {
                    releaseNativeSurface(g2d);
                }
            } else {
                // Any other view draws normally; a failure is logged so that decoration and the
                // page events still go ahead.
                try {
                    bookView.draw(g2d);
                } catch (Exception e) {
                    LOG.warning("Cannot draw page from book view. Error " + e);
                }
            }
            readerSdk.getEventManager().firePagePainted(g2d);
            PerformanceLog.end("ContentPanel_DrawPage");

            PerformanceLog.mark("ContentPanel_pageDrawn");
            PerformanceLog.begin("ContentPanel_DecoratePage");

            BookNavigator navigator = readerSdk.getNavigator();

            if (tableDialog != null) {
                drawTablePanIndicators(g2d);
            }

            // Picks where this paint's screen info comes from: the pre-rendered info handed over
            // by the last forward turn, fresh info when a selection exists, or fresh info only if
            // some decorator asks for it.
            if (currentScreenInfo == null) {
                ScreenInfo tempScreenInfo = null;

                if (pendingScreenInfo != null) {
                    tempScreenInfo = pendingScreenInfo;
                    pendingScreenInfo = null;
                } // pre-rendered ScreenInfo
                else if (navigator.hasSelection()) {
                    // A selection needs the screen info of the current viewport right away.
                    tempScreenInfo = getCurrentScreenInfo();
                    // false marks screen info fetched on demand, unlike the pre-renderer's true.
                    readerSdk.getEventManager().fireScreenInfoReady(tempScreenInfo, false);
                } else if (registry.getPageDecoratorCount() > 0) {
                    Viewport viewport = getViewport();

                    for (int i = 0; i < registry.getPageDecoratorCount(); i++) {
                        // Some decorators need the screen info before decorating.
                        if (registry.getPageDecorator(i).needsScreenInfo(viewport)) {
                            tempScreenInfo = getCurrentScreenInfo();
                            // The second getCurrentScreenInfo call returns the same cached object
                            // as tempScreenInfo.
                            readerSdk.getEventManager().fireScreenInfoReady(getCurrentScreenInfo(), false);
                            break;
                        }
                    }
                }

                // Without screen info the decorators run with a null currentScreenInfo and the
                // paint ends early; the return still goes through the finally block, so pending
                // page events are fired.
                if (tempScreenInfo == null) {
                    visibleElements = new ElementList();
                    elementClickMap = null;
                    int pageDecoratorCount = registry.getPageDecoratorCount();
                    for (int i = 0; i < pageDecoratorCount; i++) {
                        boolean isOverlay = registry.getPageDecorator(i).isOverlay();
                        // Non-overlay decorators are clipped to the panel, or to the book view
                        // when zoomed; overlays draw without that clip.
                        if (!isOverlay) {
                            setClipToView(g2d);
                        }

                        List visibleElements = registry.getPageDecorator(i).decorate(currentScreenInfo, g2d, this.getBounds(), this.visibleElements);
                        updateAccessibilityFocus(visibleElements, registry, i);
                        if (!isOverlay) {
                            restoreClip(g2d);
                        }
                        // A decorator may return null when it contributed no elements.
                        if (visibleElements != null) {
                            this.visibleElements.addAll(visibleElements);
                        }
                    }

                    schedulePreRender(bookView, bookController);
                    return; // no need to decorate if no ScreenInfo
                } else {
                    currentScreenInfo = tempScreenInfo;
                }
            }

            // Decoration with screen info: the visible element list and its click map are rebuilt
            // from scratch on each paint.
            visibleElements = new ElementList();
            elementClickMap = null;
            // decorate the page
            int pageDecoratorCount = registry.getPageDecoratorCount();
            for (int i = 0; i < pageDecoratorCount; i++) {
                boolean isOverlay = registry.getPageDecorator(i).isOverlay();
                if (!isOverlay) {
                    setClipToView(g2d);
                }

                List visibleElements = registry.getPageDecorator(i).decorate(currentScreenInfo, g2d, this.getBounds(), this.visibleElements);
                updateAccessibilityFocus(visibleElements, registry, i);
                if (!isOverlay) {
                    restoreClip(g2d);
                }
                if (visibleElements != null) {
                    this.visibleElements.addAll(visibleElements);
                }
            }

            // Redoes the drag selection against the new screen info, so a selection in progress
            // follows the repainted page.
            if (selectionController.isSelectionStarted() && activeSelectionTracker != null) {
                activeSelectionTracker.reapplyDragSelection();
            }
            selectionController.drawSelection(g2d, currentScreenInfo, getViewport());

            if (!readerSdk.getReaderUI().isHighlightStyle() && selectionPanel.isVisible()) {
                selectionPanel.paintAll(g2d);
            }

            schedulePreRender(bookView, bookController);

        } finally {
            // Runs after every path through the try block, including its early returns.
            drawCloseButton(g2d);
            drawCheckerPattern(g2d);
            // A frame request that arrived during this paint keeps drawnThisFrame set for the next
            // paint.
            if (drawnThisFrame && !frameRequested) {
                drawnThisFrame = false;
            }

            // A forward turn is announced only after its page has been painted, and only if there
            // are listeners. currentScreenInfo is cleared so that the queued task reads the screen
            // info of the new page.
            if (nextPagePending) {
                nextPagePending = false;
                if (readerSdk.getEventManager().getNextPageListenerCount() > 0) {
                    final Viewport nextViewport = nextPageViewport;
                    currentScreenInfo = null;
                    readerSdk.invokeLater(
                            new Runnable() {

                                @Override
                                public void run() {
                                    ScreenInfo screenInfo = getCurrentScreenInfo();
                                    Viewport viewport = screenInfo.getViewport();
                                    // For fixed-layout books the event is skipped when a different
                                    // viewport object still spans exactly the old start and end
                                    // positions, that is, when the page did not change. For other
                                    // books the event goes out whenever listeners exist.
                                    if (!ContentPanel.this.isFixedLayoutBook() || nextViewport == null
                                            || !viewport.getStartPosition().equals(nextViewport.getStartPosition())
                                            || !viewport.getEndPosition().equals(nextViewport.getEndPosition())
                                            || viewport == nextViewport) {
                                        PerformanceLog.begin("postNextPageEvent");
                                        readerSdk.getEventManager().fireNextPage(screenInfo, nextViewport);

                                        ReaderNavigationEvent navEvent = new ReaderNavigationEvent(currentBook, ReaderNavigationEvent.NavigationType.NEXT_PAGE);
                                        readerSdk.getEventManager().fireNavigation(navEvent);
                                        BookCompleteHandler.BookCompleteEventSource source = readerSdk.getNavigator().getBookCompleteSource();
                                        if (source != null) {
                                            readerSdk.getEventManager().fireBookComplete(navEvent, source);
                                        }

                                        PerformanceLog.end("postNextPageEvent");
                                    }
                                }
                            });
                }
                // The saved viewport is cleared even when no listener was registered.
                nextPageViewport = null;
            }

            // Same handling as the forward turn, with the previous-page event and the viewport
            // from before the backward turn.
            if (previousPagePending) {
                previousPagePending = false;
                if (readerSdk.getEventManager().getPreviousPageListenerCount() > 0) {
                    final Viewport previousViewport = previousPageViewport;
                    currentScreenInfo = null;
                    readerSdk.invokeLater(
                            new Runnable() {

                                @Override
                                public void run() {
                                    ScreenInfo screenInfo = getCurrentScreenInfo();
                                    Viewport viewport = screenInfo.getViewport();
                                    if (!ContentPanel.this.isFixedLayoutBook() || previousViewport == null
                                            || !viewport.getStartPosition().equals(previousViewport.getStartPosition())
                                            || !viewport.getEndPosition().equals(previousViewport.getEndPosition())
                                            || viewport == previousViewport) {
                                        PerformanceLog.begin("postPreviousPageEvent");
                                        readerSdk.getEventManager().firePreviousPage(screenInfo, previousViewport);

                                        ReaderNavigationEvent navEvent = new ReaderNavigationEvent(currentBook, ReaderNavigationEvent.NavigationType.PREVIOUS_PAGE);
                                        readerSdk.getEventManager().fireNavigation(navEvent);
                                        BookCompleteHandler.BookCompleteEventSource source = readerSdk.getNavigator().getBookCompleteSource();
                                        if (source != null) {
                                            readerSdk.getEventManager().fireBookComplete(navEvent, source);
                                        }

                                        PerformanceLog.end("postPreviousPageEvent");
                                    }
                                }
                            });
                }
                previousPageViewport = null;
            }

            // Decorate goto
            if (gotoPending) {
                // goto events fire once the target page has been painted; a gotoPageType of 2 also
                // fires a book-complete event with LAST_PAGE as its source.
                gotoPending = false;
                readerSdk.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        ScreenInfo screenInfo = getCurrentScreenInfo();

                        PerformanceLog.begin("postGotoPositionEvent");
                        readerSdk.getEventManager().fireGotoPosition(readerSdk.getNavigator().getCurrentPosition(), gotoPageType);
                        readerSdk.getEventManager().fireGotoPage(screenInfo, readerSdk.getNavigator().getCurrentPosition(), gotoPageType);
                        ReaderNavigationEvent navEvent = new ReaderNavigationEvent(currentBook, ReaderNavigationEvent.NavigationType.JUMP_PAGE);
                        readerSdk.getEventManager().fireNavigation(navEvent);
                        if (gotoPageType == 2) {
                            readerSdk.getEventManager().fireBookComplete(navEvent, BookCompleteHandler.BookCompleteEventSource.LAST_PAGE);
                        }
                        PerformanceLog.end("postGotoPositionEvent");
                    }
                });
            }

            // First paint of a newly opened book. Storing currentBook here makes this run once per
            // book. The book-shown event follows after SHOWN_EVENT_DELAY_MS, hopping from a pool
            // thread to the event queue and then to a priority pool thread.
            if (this.isBookChanged()) {
                currentBook = readerSdk.getBook();
                PerfMetricsCollector.getInstance().recordEnd(2);

                // Wait SHOWN_EVENT_DELAY_MS before enqueuing the shown book event.
                ThreadPool.getInstance().run(
                        new Runnable() {

                            @Override
                            public void run() {
                                final Profiler profiler = new Profiler("Shown book event", LOG);
                                try {
                                    // An interrupted sleep only shortens the delay; the event is
                                    // still sent.
                                    Thread.sleep(SHOWN_EVENT_DELAY_MS);
                                } catch (InterruptedException e) {
                                    LOG.warning("Sleep of shown book event launcher thread interrupted");
                                }
                                readerSdk.invokeLater(new Runnable() {

                                    @Override
                                    public void run() {
                                        profiler.dump("Starting to execute the trigger on the event queue");
                                        ThreadPool.getInstance().runWithPriority(new Runnable() {

                                            @Override
                                            public void run() {
                                                profiler.dump("Starting to send the shown book event");
                                                readerSdk.getEventManager().fireBookShown(currentBook);
                                                profiler.dump("Done with sending the shown book event");
                                            }
                                        }, "Shown book event", 1);
                                        PerformanceLog.end("postShownBookEvent");
                                    }
                                });
                                profiler.dump("Enqueued the trigger on the event queue");
                            }
                        },
                        "Shown book event launcher");
            }

            // Marks the queued repaint as done; pinch and pan code wait on this flag.
            paintPending = false;
            g.setClip(prevClip);
            // Stamp from which the next page turn computes pageTurnDuration.
            lastPageTurnTime = System.currentTimeMillis();
            PerformanceLog.end("ContentPanel_DecoratePage");
            PerformanceLog.end("ContentPanel_paintComponent");
            // A pan that ended while this paint was queued now has its hold released on a later
            // pass of the event queue.
            if (pendingPanRepaint && pinchListener != null) {
                pinchListener.scheduleDeferredPanRepaint();
            }
            PerformanceLog.mark("ContentPanel_paintEnd");
        }
    }

    /**
     * Centres the title when it fits between the insets, and otherwise wraps it word by word
     * starting at the left inset. When wrapping, the first baseline is raised by half a line for
     * each whole multiple of the display width that the text needs: text needing 1300 px on a 600
     * px display raises it by 2 × (height / 2). A single word wider than the space gets a line of
     * its own and is not broken.
     */
    private void drawTitleText(Graphics g){
    	Font font = g.getFont();
    	FontMetrics metrics = g.getFontMetrics(font);
    	Dimension dimension = getDisplayDimension();
        g.setFont(font);
        int leftEdge = readerSdk.getReaderUI().getLeftInset();
        int rightEdge = readerSdk.getReaderUI().getRightInset();
        int textWidth = metrics.stringWidth(titleText)+leftEdge+rightEdge;
        if(textWidth>dimension.width){
        	int startPosWidth = leftEdge;
        	int startPosHeight = (dimension.height-metrics.getHeight())/2 + metrics.getAscent()-(metrics.getHeight()/2)*(textWidth/dimension.width);
        	String[] btText = titleText.split(" ");
        	int pos = 0;
        	while (pos < btText.length) {
        		String newTitle = btText[pos++];
        		// Wrap the words onto lines that fit between the insets.
        		while(pos < btText.length && metrics.stringWidth(newTitle+" "+btText[pos])<(dimension.width-leftEdge-rightEdge)){
        			newTitle = newTitle + " "+btText[pos];
        			pos++;
        		}
        		g.drawString(newTitle, startPosWidth, startPosHeight);
        		startPosHeight+=metrics.getHeight();
        	}
        }else{
        	int startPosWidth = (dimension.width-metrics.stringWidth(titleText))/2;
        	int startPosHeight = (dimension.height-metrics.getHeight())/2 + metrics.getAscent();
        	g.drawString(titleText, startPosWidth, startPosHeight);
        }
    }
    /**
     * Draws only when an active table viewer is zoomed in (scale above 1) and not fully visible.
     * It paints a white box with a black border over the background bounds, then alternating black
     * and white pixels over the pattern bounds, one pixel larger in each direction.
     */
    private void drawCheckerPattern(Graphics2D g2d) {
        ITableViewer tableViewer = DataTablesUtil.getActiveTableViewer();
        if (tableViewer == null || !tableViewer.isActive() 
                || tableViewer.getViewArea() == null || tableViewer.getViewArea().isEmpty()
                || tableViewer.isFullyVisible() 
                || tableViewer.getScale() <= 1.0f) {
            return;
        }

        Rectangle tableBackgroundBounds = tableViewer.getViewArea().getBackgroundBounds();
        Color prevColor = g2d.getColor();
        g2d.setColor(KindleColor.white);
        g2d.fillRect(tableBackgroundBounds.x, tableBackgroundBounds.y, tableBackgroundBounds.width, tableBackgroundBounds.height);
        
        //Border
        g2d.setColor(KindleColor.black);
        g2d.drawRect(tableBackgroundBounds.x, tableBackgroundBounds.y, tableBackgroundBounds.width, tableBackgroundBounds.height);
        
        //Checkers
        Rectangle bounds = tableViewer.getViewArea().getPatternBounds();
        int width =  bounds.width + 1;
        int height = bounds.height + 1;

        int bufferedImageType = BufferedImage.TYPE_BYTE_GRAY;
        int alpha = -1;
        BufferedImage checkeredImage = ABufferedImage.accessor.newBufferedImage(width, height, bufferedImageType, alpha);

        WritableRaster raster = checkeredImage.getRaster();
        int[] rgbArray = new int[width * height];

        // Row parity picks the first colour (black on even rows, white on odd ones) and each pixel
        // flips it, so neighbouring pixels differ both across and down: row 0 reads black, white,
        // black and row 1 reads white, black, white.
        for (int i = 0; i < height; i++) {
            Color color = ((i & 1) == 1) ? KindleColor.white : KindleColor.black;
            for (int j = 0; j < width; j++) {
                rgbArray[(i * width) + j] = color.getRGB();
                color = (color == KindleColor.black) ? KindleColor.white : KindleColor.black;
            }
        }

        raster.setPixels(0, 0, width, height, rgbArray);
        g2d.drawImage(checkeredImage, bounds.x, bounds.y, width, height, null);
        g2d.setColor(prevColor);
    }

    /**
     * Draws the table viewer's close icon at the portrait or landscape position from the
     * resources, clipped to the icon's size. isDataTableCloseTap hit-tests against tap zones from
     * the same bundle. The composite and clip are restored afterwards.
     */
    private void drawCloseButton(Graphics2D g2d) {
        if (!isTableViewerActive()) {
            return;
        }

        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        ImageIcon icon = (ImageIcon) resources.getObject("viewer.closebutton.icon");
        Composite savedComposite = g2d.getComposite();
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
        boolean isChromeInLandscapeMode = FrameworkUtil.isLandscape(readerSdk);
        Shape oldClip = g2d.getClip();
        Point topLeft;

        if (isChromeInLandscapeMode) {
            topLeft = (Point) resources.getObject("viewer.closebutton.icon.landscape.point.topLeft");
        } else {
            topLeft = (Point) resources.getObject("viewer.closebutton.icon.portrait.point.topLeft");
        }

        g2d.setClip(new Rectangle(topLeft.x, topLeft.y, icon.getIconWidth(), icon.getIconHeight()));
        g2d.drawImage(icon.getImage(), topLeft.x, topLeft.y, null);
        g2d.setClip(oldClip);
        g2d.setComposite(savedComposite);
    }

    /**
     * Takes the chrome header request out of the booklet and caches it, tagged with the UI
     * language; refreshChromeHeader later gives it back. The two must alternate, because the
     * refresh expects the booklet's request to be null.
     */
    @Override
    public void prepareChrome(boolean showFrame) {
        AbstractBooklet booklet = (AbstractBooklet) readerSdk.getBooklet();
        if (booklet != null) {
            cachedChromeHeaderRequest = booklet.getChromeHeaderRequest();
            if (cachedChromeHeaderRequest != null) {
                cachedChromeHeaderRequest.setLanguage(readerSdk.getUILanguage());
            }
            booklet.setChromeHeaderRequest(null);
        }
    }

    /**
     * On the event queue, gives the cached header request back to the booklet, or a fresh one
     * named after the booklet if nothing was cached, and then rebuilds the chrome, header, footer
     * and layout. If the booklet already holds a request, it is left as it is and only a warning
     * is logged.
     */
    public void refreshChromeHeader() {
        readerSdk.invokeLater(new Runnable() {

            @Override
            public void run() {
                AbstractBooklet booklet = (AbstractBooklet) readerSdk.getBooklet();
                if (booklet != null) {
                    if (booklet.getChromeHeaderRequest() == null) {
                        ChromeHeaderRequest request;
                        if (cachedChromeHeaderRequest == null) {
                            LOG.warning("Cached chrome header request is null. This is not expected to be null since this is cached before drawing");
                            request = new ChromeHeaderRequest(booklet.getName());
                        } else {
                            request = cachedChromeHeaderRequest;
                            cachedChromeHeaderRequest = null;
                        }
                        booklet.setChromeHeaderRequest(request);
                    } else {
                        LOG.warning("Chrome header request is not null in booklet. This is expected to be null since this view sets it to null before drawing");
                    }
                }
                readerSdk.getReaderUI().updateChrome(true);
                readerSdk.getReaderUI().refreshHeader();
                readerSdk.getReaderUI().refreshFooter(true);
                readerSdk.getReaderUI().relayout();
            }
        });
    }

    /**
     * Elements that support action 4 and have at least one bounds rectangle. The tap and selection
     * code treats them like images (selectImage, ImageDialog) and skips them when looking for a
     * tap target.
     */
    private boolean isInteractive(Element element) {
        return element.supportsAction(4) && (element.getBoundsCount() > 0);
    }

    /**
     * Draws a 3-pixel black bar just outside each edge of the on-screen table area toward which
     * the table can still pan, leaving a one-pixel gap. A table at x 100 with width 200 gets its
     * right bar at x 301 to 303 and its left bar at 96 to 98.
     */
    private void drawTablePanIndicators(Graphics2D g2d) {
        if (tableDialog != null && tableDialog.isTableShown()) {
            int size = 3;
            tableDialog.setPanDirection(tablePanDirection);
            Rectangle tableBoundsOnScreen = getBounds().intersection(tableDialog.getTableBounds());
            Color prevColor = g2d.getColor();
            g2d.setColor(Color.BLACK);
            if (tableDialog.canPanLeft()) {
                // left
                g2d.fillRect(tableBoundsOnScreen.x - size - 1,
                        tableBoundsOnScreen.y, size,
                        tableBoundsOnScreen.height);
            }

            if (tableDialog.canPanRight()) {
                // right
                g2d.fillRect(tableBoundsOnScreen.x + tableBoundsOnScreen.width
                        + 1,
                        tableBoundsOnScreen.y, size,
                        tableBoundsOnScreen.height);
            }

            if (tableDialog.canPanUp()) {
                // top
                g2d.fillRect(tableBoundsOnScreen.x, tableBoundsOnScreen.y
                        - size - 1, tableBoundsOnScreen.width, size);
            }

            if (tableDialog.canPanDown()) {
                // bottom
                g2d.fillRect(tableBoundsOnScreen.x, tableBoundsOnScreen.y
                        + tableBoundsOnScreen.height + 1,
                        tableBoundsOnScreen.width, size);
            }

            // The pan direction reaches the dialog once per paint and is then reset.
            tablePanDirection = 'x';
            g2d.setColor(prevColor);
        }
    }

    public TableDialog getTableDialog() {
        return tableDialog;
    }

    /**
     * Closes every dialog, clears the selection with a repaint and forgets the table dialog, so
     * that the next tap on a table can open a new one.
     */
    public void closeTableDialog() {
        dismissAllDialogs();
        clearSelection2(true);
        tableDialog = null;
        dismissNextTap = false;
    }

    /**
     * Debug-only listing; it does nothing when debug logging is off.
     */
    public void logMouseListeners() {
        if (Log.isDebugEnabled()) {
            MouseListener[] mouseListeners = this.getMouseListeners();
            for (int i = 0; i < mouseListeners.length; i++) {
                LOG.debug("action start MouseListener = " + mouseListeners[i].getClass().getName());
            }
        }
    }

    public void logActionMap() {
        if (Log.isDebugEnabled()) {
            ActionMap actionMap = readerSdk.getReaderUI().getGestureActionMap();
            Object[] values = actionMap.keys();
            if (values != null) {
                for (int i = 0; i < values.length; i++) {
                    if (actionMap.get(values[i]) != null) {
                        LOG.debug("action start Key = " + values[i] + " Value = "
                                + actionMap.get(values[i]));
                    }
                }
            }
        }
    }

    /**
     * Builds the hit-testing map for the current page lazily: a book-element map from the primary
     * screen info with bookElementExpand, a decorator-element map from visibleElements with
     * annotationClickExpand, and a layered map combining them with the decorator map passed first.
     * The layered map is rebuilt only when one of its parts was rebuilt; clearCachedScreenInfo
     * resets the book parts.
     */
    private LayeredClickMap getPrimaryClickMap() {
        ScreenInfo screenInfo = getCurrentScreenInfo();

        boolean mapChanged = false;

        if ((primaryElements == null || primaryClickMap == null)
                && screenInfo != null) {
            primaryElements = screenInfo.getElements();
            primaryClickMap = new ElementClickMap(primaryElements, bookElementExpand);
            mapChanged = true;
        }

        // The decorator map is shared with getSecondaryClickMap; whichever getter runs first
        // builds it.
        if ((elementClickMap == null) && (visibleElements != null)
                && (visibleElements.size() > 0)) {
            Element[] elements = visibleElements.toArray(new Element[visibleElements.size()]);
            elementClickMap = new ElementClickMap(elements, this.annotationClickExpand);
            mapChanged = true;
        }

        if (primaryLayeredMap == null || mapChanged) {
            if (elementClickMap != null) {
                primaryLayeredMap = new LayeredClickMap(elementClickMap, primaryClickMap);
            } else {
                primaryLayeredMap = new LayeredClickMap(primaryClickMap);
            }
        }

        return primaryLayeredMap;
    }

    /**
     * Same as getPrimaryClickMap, but over the selection screen info, which the selection code
     * uses for hit testing.
     */
    private LayeredClickMap getSecondaryClickMap() {
        ScreenInfo screenInfo = getSecondaryScreenInfo();

        boolean mapChanged = false;

        if ((secondaryElements == null || secondaryClickMap == null)
                && screenInfo != null) {
            secondaryElements = screenInfo.getElements();
            secondaryClickMap = new ElementClickMap(secondaryElements, bookElementExpand);
            mapChanged = true;
        }

        if ((elementClickMap == null) && (visibleElements != null)
                && (visibleElements.size() > 0)) {
            Element[] elements = visibleElements.toArray(new Element[visibleElements.size()]);
            elementClickMap = new ElementClickMap(elements, this.annotationClickExpand);
            mapChanged = true;
        }

        if (secondaryLayeredMap == null || mapChanged) {
            if (elementClickMap != null) {
                secondaryLayeredMap = new LayeredClickMap(elementClickMap, secondaryClickMap);
            } else {
                secondaryLayeredMap = new LayeredClickMap(secondaryClickMap);
            }
        }

        return secondaryLayeredMap;
    }

    /**
     * Returns the elements at a point, ordered by how closely they were hit. Once the primary
     * layered map exists it answers alone. Before that, a linear scan lists decorator elements hit
     * exactly, then those hit within annotationClickExpand, then book elements hit exactly, then
     * those within bookElementExpand. Without screen info an empty array comes back, even if
     * decorator elements matched.
     */
    private Element[] getElementsAt(int x, int y) {
        if (primaryLayeredMap != null) {
            return primaryLayeredMap.getElementsAt(x, y);
        }

        ArrayList panelElements = new ArrayList();
        ArrayList listElements = new ArrayList();
        ArrayList rv = new ArrayList();

        if (visibleElements != null) {
            int elementCount = visibleElements.size();
            for (int i = 0; i < elementCount; i++) {
                Element element = visibleElements.get(i);
                if (ElementClickMap.hits(element, x, y, 0)) {
                    panelElements.add(element);
                } else if (ElementClickMap.hits(element, x, y, this.annotationClickExpand)) {
                    listElements.add(element);
                }
            }
        }

        rv.addAll(panelElements);
        rv.addAll(listElements);

        panelElements.clear();
        listElements.clear();

        if (getCurrentScreenInfo() == null) {
            return new Element[0];
        }
        Element[] screenElements = getCurrentScreenInfo().getElements();
        for (int i = 0; i < screenElements.length; i++) {
            Element element = screenElements[i];
            if (ElementClickMap.hits(element, x, y, 0)) {
                panelElements.add(element);
            } else if (ElementClickMap.hits(element, x, y, this.bookElementExpand)) {
                listElements.add(element);
            }
        }

        rv.addAll(panelElements);
        rv.addAll(listElements);

        Element[] elements = (Element[]) rv.toArray(new Element[rv.size()]);
        return elements;
    }

    /**
     * Search for the highest priority non-image element at the given point
     * that supports a tap action.
     *
     * @param x x coordinate of user input
     * @param y y coordinate of user input
     * @return the tappable element or null
     */
    private Element findTappableElement(int x, int y) {
        PerformanceLog.begin("checkFirstTap");
        try {
            // Taps arrive in panel coordinates; the chrome offset and, when zoomed, the zoom
            // viewport's offset convert them into the content coordinates the click maps use.
            y += chromeYOffset;

            Viewport viewport = getViewport();
            if (viewport instanceof ZoomViewport) {
                ZoomViewport zViewport = (ZoomViewport) viewport;
                x += zViewport.getOffsetX();
                y += zViewport.getOffsetY();
            }

            Element[] elements = this.getElementsAt(x, y);
            if ((elements == null) || (elements.length == 0)) {
                return null;
            }

            // Elements are ranked by Element.PRIORITY_ORDER. Interactive (image-like) elements are
            // skipped, and the first remaining element that supports action 1 or 32 is returned.
            Arrays.sort(elements, Element.PRIORITY_ORDER);
            for (int i = 0; i < elements.length; i++) {
                if (isInteractive(elements[i])) {
                    continue;
                }
                if (elements[i].supportsAction(1) || elements[i].supportsAction(32)) {
                    return elements[i];
                }
            }

            return null;
        } finally {
            PerformanceLog.end("checkFirstTap");
        }
    }

    /**
     * True when a bounded mouse listener is installed and the point lies in its rectangle;
     * handleTap then leaves the tap to that listener.
     */
    private boolean isInsideBoundedArea(int x, int y) {
        if(boundedMouseListener == null)
            return false;
        Rectangle bounds = boundedMouseListener.getBounds();
        return bounds != null ? bounds.contains(new Point(x, y)) : false;
    }

    /**
     * Decides whether a single tap must wait to see if a double tap follows. Nothing waits if the
     * renderer does not support double taps. In column zoom without zoom lock the tap waits;
     * otherwise it waits only if an element under the tap supports action 2, and that element
     * becomes doubleTapTarget. When waiting, a one-shot 225 ms timer replays the tap with
     * secondTapped true, unless a double tap has changed tapCount first.
     */
    private boolean waitForDoubleTap(int x, int y) {
        final RendererCapabilities capabilities = readerSdk.getBookController().getCapabilities();

        PerformanceLog.begin("checkDoubleTap");
        try {
            if (!capabilities.supportsDoubleTap()) {
                return false;
            }

            final int tapX = x;
            final int tapY = y;
            boolean waitForDoubleTap = readerSdk.getReaderUI().isColumnZoomed()
                    && !readerSdk.getNavigator().isZoomLocked();

            if (!waitForDoubleTap) {
                Viewport viewport = getViewport();
                if (viewport instanceof ZoomViewport) {
                    ZoomViewport zViewport = (ZoomViewport) viewport;
                    x += zViewport.getOffsetX();
                    y += zViewport.getOffsetY();
                }

                // The replay uses tapX and tapY, captured before the zoom and chrome offsets were
                // added, so handleTap gets panel coordinates again.
                Element[] elements = this.getElementsAt(x, y + chromeYOffset);
                if ((elements == null) || (elements.length == 0)) {
                    return false;
                }
                // The renderer chooses whether the first match is searched from the front or from
                // the back of the element list.
                if (!capabilities.reverseDoubleTapSearch()) {
                    for (int i = 0; i < elements.length; i++) {
                        if (elements[i].supportsAction(2)) {
                            doubleTapTarget = elements[i];
                            waitForDoubleTap = true;
                            break;
                        }
                    }
                } else {
                    for (int i = elements.length - 1; i >= 0; i--) {
                        if (elements[i].supportsAction(2)) {
                            doubleTapTarget = elements[i];
                            waitForDoubleTap = true;
                            break;
                        }
                    }
                }
            }

            if (waitForDoubleTap) {
                final int expectedTap = tapCount;
                Timer timer = new Timer(DOUBLE_TAP_TIMEOUT_MS, new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        PerformanceLog.begin("waitForDoubleTap");
                        if (expectedTap == tapCount) {
                            handleTap(tapX, tapY, true);
                        }
                        PerformanceLog.end("waitForDoubleTap");
                    }
                });
                timer.setRepeats(false);
                timer.start();
            }

            return waitForDoubleTap;
        } finally {
            PerformanceLog.end("checkDoubleTap");
        }
    }

    public boolean dismissAllDialogs() {
        return dismissAllDialogs(true);
    }

    /**
     * Closes every open dialog and popup and the progress bar, and reports whether anything was
     * open; callers use the result to swallow the input that did the closing. With
     * allowDefinitionsAndSelections true, a live single-page selection also counts as open, so
     * page turns and taps stop there. The selection dialog is dismissed with true when no
     * selection is active and with this flag otherwise.
     */
    public boolean dismissAllDialogs(boolean allowDefinitionsAndSelections) {
        PerformanceLog.begin("hideAllDialogs");
        try {
            boolean hasOpenDialog = false;

            if (!readerSdk.getReaderUI().isHighlightStyle()) {
                hideSelectionPanel();
            }

            if (fontResizeDialog != null && fontResizeDialog.isShowing()) {
                fontResizeDialog.getCloseAction().actionPerformed(null);
                hasOpenDialog = true;
            }
            SelectionDialog selectionDialog = getSelectionDialog();
            if (selectionDialog.isShowing()) {
                selectionDialog.dismiss(!selectionController.isSelectionActive()
                        || allowDefinitionsAndSelections);
                hasOpenDialog = true;
            }
            if (imageDialog != null && imageDialog.isShowing()) {
                imageDialog.getCloseAction().actionPerformed(null);
                hasOpenDialog = true;
            }
            if (tableDialog != null && tableDialog.isShowing()) {
                tableDialog.getCloseAction().actionPerformed(null);
                tableDialog=null;
                readerSdk.getReaderUI().getBookPanel().repaint();
                hasOpenDialog = true;
            }
            if (keyboardDialog != null && keyboardDialog.isShowing()) {
                keyboardDialog.dismissDialog();
                hasOpenDialog = true;
            }
            Book book = readerSdk.getBook();
            if (book != null && book.getPopupManager() != null
                    && book.getPopupManager().isPopupShowing()
                    && book.getPopupManager().dismissPopup()) {
                hasOpenDialog = true;
            }

            /* Always put this code segment after the code that might clear the selection.
             * As we have the selection remain during the dismissal of the dialogs,
             * any remains of the selection from here would cause problems. 
             */
            if (allowDefinitionsAndSelections && !hasOpenDialog
                    && readerSdk.getNavigator().hasSelection()
                    && !selectionController.isCrossPageSelection() && selectionController.isSelectionActive()) {
                hasOpenDialog = true;
            }

            // The progress bar is dropped, not only hidden, so showProgressBar builds a new one;
            // this does not affect the return value.
            if (progressBar != null) {
                progressBar.hide();
                progressBar = null;
            }

            return hasOpenDialog;
        } finally {
            PerformanceLog.end("hideAllDialogs");
        }
    }

    /**
     * A table counts as open while its dialog shows and also while its table is shown; popups and
     * the progress bar are not counted, unlike in dismissAllDialogs.
     */
    public boolean hasOpenDialog() {
        SelectionDialog selectionDialog = getSelectionDialog();
        return (imageDialog != null && imageDialog.isShowing())
                || (tableDialog != null && (tableDialog.isShowing() || tableDialog.isTableShown()))
                || (keyboardDialog != null && keyboardDialog.isShowing())
                || (fontResizeDialog != null && fontResizeDialog.isShowing())
                || (selectionDialog != null && selectionDialog.isShowing());
    }

    /**
     * Prepares a jump; the position argument is stored as gotoPageType for the events that the
     * next paint fires. A goto is ignored while a page turn waits for its paint. Fixed-layout
     * books of type 4 paint through their own renderer and do not reach those events, so for them
     * a position of 2 fires the goto and book-complete events directly on the event queue.
     */
    public void goToPage(int position) {
        if(progressBar!=null){
            progressBar.hide();
        }

        titleVisible = false;

        if (nextPagePending || previousPagePending){
            LOG.info("Next/previous page event is in progress, skipping the goto event.");
            return;
        }

        clearCachedScreenInfo();
        restoreChromeStyle();
        final Book pageBook = readerSdk.getBook();
        if (pageBook != null
                && pageBook.getType() == 4
                && pageBook.getMetadata().isFixedLayout()) {
            if (position == 2) {
                readerSdk.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        readerSdk.getEventManager().fireGotoPosition(readerSdk.getNavigator().getCurrentPosition(), 2);
                        readerSdk.getEventManager().fireBookComplete(new ReaderNavigationEvent<Book>(pageBook, ReaderNavigationEvent.NavigationType.JUMP_PAGE),
                                BookCompleteHandler.BookCompleteEventSource.LAST_PAGE);
                    }
                });
            }
        } else {
            gotoPending = true;
            gotoPageType = position;
        }

        // A jump hides the footer that belongs to the book's kind: the sample footer for samples,
        // the next-in-series footer otherwise.
        if (pageBook != null && pageBook.getMetadata().isSample()) {
            hideSampleFooter();
        } else {
            hideNextInSeriesFooter();
        }
    }

    /**
     * Creates and installs the footer on first use and refreshes it later, attaches it to this
     * context if another footer is in place, and records an impression on every call.
     */
    private void showSampleFooter() {
        if (sampleFooter == null) {
            sampleFooter = new SampleBookFooter(readerSdk);
            sampleFooter.install();
        } else {
            sampleFooter.refresh();
        }

        if (readerSdk.getReaderUI().getCurrentUIContext().getFooter()
                != sampleFooter) {
            this.setFooter(sampleFooter);
            readerSdk.getReaderUI().updateChrome(true);
            // The chrome bars are shown only if the chrome footer is already visible.
            if (readerSdk.getReaderUI().getChromeFooter().isVisible()) {
                readerSdk.getReaderUI().showChromeBars();
            }
        }

        sampleFooter.recordImpression("BuyFromSample");
    }

    /**
     * Detaches the footer only if it is the one attached to this context, then removes and forgets
     * it, so the next show builds it again.
     */
    private void hideSampleFooter() {
        if (getFooter() != null && getFooter().equals(sampleFooter)) {
            this.setFooter((JComponent) null);
        }
        if (sampleFooter != null) {
            sampleFooter.remove();
            sampleFooter = null;
        }
    }

    /**
     * Like showSampleFooter, except that the footer is set on the reader's current UI context and
     * the chrome bars are shown whenever it gets attached.
     */
    private void showNextInSeriesFooter() {
        if (nextInSeriesFooter == null) {
            nextInSeriesFooter = new NextInSeriesFooter(readerSdk);
            nextInSeriesFooter.install();
            readerSdk.getReaderUI().refreshFooter(true);
        } else {
            nextInSeriesFooter.refresh();
        }

        if (readerSdk.getReaderUI().getCurrentUIContext().getFooter() != nextInSeriesFooter) {
            readerSdk.getReaderUI().getCurrentUIContext().setFooter(nextInSeriesFooter);
            readerSdk.getReaderUI().updateChrome(true);
            readerSdk.getReaderUI().showChromeBars();
        }

        nextInSeriesFooter.recordImpression("NextInSeries");
    }

    /**
     * Besides detaching and removing the footer, releases it and refreshes the chrome footer; only
     * the detach check runs when no footer exists.
     */
    private void hideNextInSeriesFooter() {
        if (getFooter() != null && getFooter().equals(nextInSeriesFooter)) {
            this.setFooter((JComponent) null);
        }
        if (nextInSeriesFooter != null) {
            nextInSeriesFooter.remove();
            nextInSeriesFooter.release();
            nextInSeriesFooter = null;
            readerSdk.getReaderUI().refreshFooter(true);
        }
    }

    public void refreshContentPanel() {
        repaintBookView();
    }

    /** The flashing controller follows taps on this panel too (added once). */
    public void addFlashingListener(ReaderFlashingController controller) {
        // The contains check keeps repeated calls from registering the controller twice.
        if (!java.util.Arrays.asList(getMouseListeners()).contains(controller)) {
            addMouseListener(controller);
        }
    }

    public void removeFlashingListener(ReaderFlashingController controller) {
        removeMouseListener(controller);
    }

    public void setContentEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /** A page turn starts: painting treats it as pending until endPageTurn. */
    public void beginPageTurn() {
        setPageTurnPending();
    }

    public void endPageTurn() {
        pageTurnPending = false;
    }

    @Override
    public boolean isPageTurnInProgress() {
        return pageTurnPending;
    }

    public void updateLayout() {
        revalidate();
        repaint();
    }

    /** Whether the open book has had its first full paint. */
    public boolean isContentLoaded() {
        return currentBook != null;
    }

    /** Whether a page of the book is on screen (no progress bar or title over it). */
    public boolean isContentDisplayed() {
        return currentBook != null && currentScreenInfo != null && !titleVisible
                && (progressBar == null || !progressBar.isShowing());
    }

    /** Whether a page turn is waiting for its paint. */
    public boolean isContentTransitioning() {
        return pageTurnPending || nextPagePending || previousPagePending;
    }

    public void refreshBar(Integer percentage) {
        updateProgress(percentage);
    }

    /** Shows the message in place of the page, as the title text. */
    public void showMessage(String message) {
        setTitleText(message);
    }

    public boolean isLoading() {
        return readerSdk.getReaderUI().isBookLoading();
    }

    /** Drops the pages of the open book (the book is about to be removed). */
    public void closeContent() {
        Book book = readerSdk.getBook();
        if (book != null) {
            resetForClosedBook(book, false);
        }
    }

    public void repaintBookView() {
        readerSdk.getReaderUI().getBookPanel().repaint();
    }

    /**
     * Turn chrome fullscreen mode off
     *
     * @return <true> if fullscreen was previously on, <false> if not
     */
    private boolean restoreChromeStyle() {
        BookletContext context = (BookletContext) readerSdk.getActiveContext();
        boolean wasFullscreen = false;

        if (context != null) {
            ChromeHeaderBar zHeader = context.getService(ChromeHeaderBar.class);

            if (zHeader != null) {
                if (zHeader.getStyle(context) == ChromeHeaderBar.Style.FULLSCREEN) {
                    zHeader.setStyle(context, ChromeHeaderBar.Style.STANDARD);
                    wasFullscreen = true;
                }
            }

            ReaderUI chrome = readerSdk.getReaderUI();
            if (chrome != null) {
				ReaderUIContext uiContext = chrome.getCurrentUIContext();
                if (uiContext != null) {
                    // The layout is refreshed whether or not the style changed.
                    uiContext.updateLayout();
                }
            }
        } else {
            LOG.warning("No active context in setFullScreen");
        }

        return wasFullscreen;
    }

    /**
     * Indicate last page turn is still pending
     */
    public void setPageTurnPending() {
        pageTurnPending=true;
    }

    /**
     * Turns back one page unless a goto is waiting or an open dialog absorbs the input. It records
     * the time spent on the previous page and the viewport from before the turn, moves the
     * navigator, clears the caches and requests a repaint. The previous-page event is left to the
     * next paint, which fires it with the saved viewport.
     */
    public void doPreviousPage() {
        PerformanceLog.begin("doPrevPageAction");

        //Check if Goto is in Progress
        if (gotoPending) {
            LOG.info("cannot perform previous page action if goto is in progress.");
            return ;
        }

        // Closing a dialog, or a table dialog that blocks going back, consumes the action.
        // dismissNextTap is cleared, so a later tap that closes a dialog ends there.
        if (dismissAllDialogs()
                || (isTableDialogShowing() && tableDialog.blocksPreviousPage())) {
            PerformanceLog.end("doPrevPageAction");
            dismissNextTap=false;
            return;
        }

        // An open table viewer stops the turn, although any dialogs have already been dismissed
        // above.
        if (DataTablesUtil.isTableViewerActive()) {
            return;
        }

        PerformanceLog.mark("PreviousPage");

        // Outside frame mode a page turn resets the pinch state and leaves column zoom.
        if (!readerSdk.getReaderUI().isFrameMode()) {
            resetPinchState();
        }
        pageTurnDuration = System.currentTimeMillis() - lastPageTurnTime;
        // The viewport from before the turn; the previous-page event passes it as the old page.
        previousPageViewport = getViewport();
        readerSdk.getReaderUI().markUserAction();
        final BookNavigator navigator = readerSdk.getNavigator();
        PerformanceLog.begin("Navigator_PrevPage");
        navigator.previousPage(readerSdk);

        if (progressBar != null) {
            progressBar.hide();
        }

        titleVisible = false;

        clearCachedScreenInfo();
        PerformanceLog.end("Navigator_PrevPage");

        // Only do this if fullscreen was actually needed.
        if (!restoreChromeStyle() && !pageTurnPending) {
            readerSdk.getReaderUI().getBookPanel().repaint();
        }

        // The pending flags are set only after the navigator has moved, so the paint that follows
        // sees previousPagePending and fires the event.
        pageTurnPending=false;
        previousPagePending=true;
        nextPagePending=false;

        PerformanceLog.end("doPrevPageAction");
        UserActionLog.logPageTurn(LOG, "PreviousPage");
    }

    /**
     * The pinch listener's reset also calls disableColumnZoom, so both branches end with column
     * zoom off.
     */
    public void resetPinchState() {
        if (pinchListener != null) {
            pinchListener.reset();
        } else {
            disableColumnZoom();
        }
    }

    /**
     * Turns column zoom off and fires zoom end whenever the reader UI exists. Cached screen info
     * is cleared only if zoom had been on, since only then did the viewport change.
     */
    private void disableColumnZoom() {
        if (readerSdk != null) {
            ReaderUI ui = readerSdk.getReaderUI();
            boolean cache = false;
            if (ui != null) {
                cache = ui.isColumnZoomed();
                ui.setColumnZoomed(false);
                ui.setZoomChanged(false);
                readerSdk.getEventManager().fireZoomEnd();
            }
            // if prev state was not zoomed no need to clear.
            if (cache) {
                clearCachedScreenInfo();
            }
        }
    }

    /**
     * Turns forward one page with the same guards as doPreviousPage, but first waits for any
     * running pre-render and passes its result to the next paint through pendingScreenInfo. Unlike
     * the backward turn, the pending flags, the title reset and the repaint happen only if
     * navigator.nextPage reports that it moved.
     */
    public void doNextPage() {
        PerformanceLog.begin("doNextPageAction");
        //Check if Goto is in Progress
        if (gotoPending) {
            LOG.info("cannot perform next page action if goto is in progress.");
            return ;
       }

        if (dismissAllDialogs() || (isTableDialogShowing() && tableDialog.blocksNextPage())) {
            PerformanceLog.end("doNextPageAction");
            dismissNextTap=false;
            return;
        }

        if (DataTablesUtil.isTableViewerActive()) {
            return;
        }

        PerformanceLog.mark("NextPage");

        if (!readerSdk.getReaderUI().isFrameMode()) {
            resetPinchState();
        }
        pageTurnDuration = System.currentTimeMillis() - lastPageTurnTime;
        readerSdk.getReaderUI().markUserAction();

        // If the pre-render job is claimed, submitting an empty task and waiting on it blocks
        // until the single-thread executor has finished that job, so preRenderedScreenInfo below
        // is complete. An interrupted or failed wait is ignored.
        if (!preRenderHolder.isAvailable()) {
            try {
                preRenderExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).get();
            } catch (InterruptedException | ExecutionException e) {
                // ignore
            }
        }
        // May be null if no pre-render ran or the cache was cleared since; paintComponent then
        // fetches the screen info itself.
        pendingScreenInfo = preRenderedScreenInfo;
        PerformanceLog.begin("getViewport");
        // The viewport from before the turn; the next-page event passes it as the old page.
        nextPageViewport = getViewport();
        PerformanceLog.end("getViewport");

        final BookNavigator navigator = readerSdk.getNavigator();
        PerformanceLog.begin("Navigator_NextPage");
        if(navigator.nextPage(readerSdk)){
            clearCachedScreenInfo();

            PerformanceLog.end("Navigator_NextPage");
            titleVisible = false;

            pageTurnPending = false;
            nextPagePending = true;
            previousPagePending = false;
            if (progressBar != null) {
                progressBar.hide();
            }
            if (!restoreChromeStyle() && !pageTurnPending) {
                readerSdk.getReaderUI().getBookPanel().repaint();
            }
        }
        PerformanceLog.end("doNextPageAction");
        UserActionLog.logPageTurn(LOG, "NextPage");
    }

    /**
     * Each table pan asks the navigator to move the table one step and, only if it moved,
     * announces a TABLE_PANNING navigation and repaints the book panel.
     */
    private void panTableUp(Element headerElement) {
        if (readerSdk.getNavigator().panTableUp(headerElement)) {
            readerSdk.getEventManager().fireNavigation(new ReaderNavigationEvent<Book>(readerSdk.getBook(), ReaderNavigationEvent.NavigationType.TABLE_PANNING));
            readerSdk.getReaderUI().getBookPanel().repaint();
        }
    }

    private void panTableDown(Element headerElement) {
        if (readerSdk.getNavigator().panTableDown(headerElement)) {
            readerSdk.getEventManager().fireNavigation(new ReaderNavigationEvent<Book>(readerSdk.getBook(), ReaderNavigationEvent.NavigationType.TABLE_PANNING));
            readerSdk.getReaderUI().getBookPanel().repaint();
        }
    }

    private void panTableRight(Element headerElement) {
        if (readerSdk.getNavigator().panTableRight(headerElement)) {
            readerSdk.getEventManager().fireNavigation(new ReaderNavigationEvent<Book>(readerSdk.getBook(), ReaderNavigationEvent.NavigationType.TABLE_PANNING));
            readerSdk.getReaderUI().getBookPanel().repaint();
        }
    }

    private void panTableLeft(Element headerElement) {
        if (readerSdk.getNavigator().panTableLeft(headerElement)) {
            readerSdk.getEventManager().fireNavigation(new ReaderNavigationEvent<Book>(readerSdk.getBook(), ReaderNavigationEvent.NavigationType.TABLE_PANNING));
            readerSdk.getReaderUI().getBookPanel().repaint();
        }
    }

    /**
     * Turns the page first, so resumeTable runs against the navigator state of the new page.
     */
    private void panTableRightAndTurn(Element headerElement) {
        BookNavigator navigator = readerSdk.getNavigator();
        doNextPage();
        navigator.resumeTable(headerElement);
    }

    /**
     * Compares case-insensitively with the command of the last gesture or page key; the argument
     * must not be null.
     */
    public boolean isLastActionCommand(String s) {
        return s.equalsIgnoreCase(lastActionCommand);
    }

    public boolean isLastInputEvent(String s) { return isLastActionCommand(s); }

    /** Replaces the panel's mouse listeners with the given ones (none for an empty array). */
    public void setMouseListeners(MouseListener[] listeners) {
        MouseListener[] current = getMouseListeners();
        for (int i = 0; i < current.length; i++) {
            removeMouseListener(current[i]);
        }
        for (int i = 0; i < listeners.length; i++) {
            addMouseListener(listeners[i]);
        }
    }

    /** How long the previous page was shown before the last page turn. */
    public long getTimeOnPage() { return getPageTurnDuration(); }

    public long getPageTurnDuration() {
        if (pageTurnDuration < 0L) {
            return 0L;
        } else {
            return pageTurnDuration;
        }
    }

    public boolean isTableDialogShowing() {
        return tableDialog != null && tableDialog.isTableShown();
    }

    private boolean isPointInTable(Point point) {
        return tableDialog != null && tableDialog.getTableBounds().contains(point);
    }

    public SampleBookFooter getSampleFooter() {
        return sampleFooter;
    }

    /**
     * Shows the footer under footerLock with busy raised, during which isChromeHidable reports
     * true. It then marks the footer pending, so later showChrome calls show it even when sample
     * footers are suppressed.
     */
    public void showSampleBookFooter() {
        synchronized (footerLock) {
            busy = true;
            showSampleFooter();
            sampleFooterPending = true;
            busy = false;
        }
    }

    public NextInSeriesFooter getNextInSeriesFooter() {
        return nextInSeriesFooter;
    }

    /**
     * The next-in-series footer takes precedence when both exist.
     */
    public BuyFromFooter getBuyFooter() {
        if (nextInSeriesFooter != null) {
            return nextInSeriesFooter;
        } else if (sampleFooter != null) {
            return sampleFooter;
        } else {
            return null;
        }
    }

    /**
     * The single entry point for taps, in this order: a tap that closes a dialog stops unless
     * dismissNextTap lets it through; the table viewer's close zone; a tappable element's primary
     * action; a bounded listener's area; the wait for a double tap; the element's secondary
     * action; the table viewer and table dialog guards; opening a table dialog; and finally the
     * tap zones, which show the chrome or turn the page. secondTapped is true when the tap is
     * replayed, which skips the wait.
     */
    private void handleTap(final int x, final int y, boolean secondTapped) {
        PerformanceLog.begin("doTap");
        try {
            if (dismissAllDialogs()) {
                UserActionLog.logAction(LOG, "DialogDismissedByTap");
                //To inhibit the dialogs from paging when you tap in the screen to hide the dialog.
                if (!dismissNextTap) {
                    return;
                }
            }

            /* close data table first and return as we do not want to show any
             * other action if user is exiting data table page
             * This has to be done after dismissAllDialogs() as we do not want any open
             * dialogs to instantiate while tap is performed which will close data table*/
            if (isDataTableCloseTap(x, y)) {
                return;
            }

            // Footnote decorators are removed for every tap that gets this far, whatever the tap
            // does next.
            removeFootnoteDecorators();

            // A tappable element that does not use the secondary tap action gets the tap first.
	    Element tappable = findTappableElement(x, y);
            // Elements that support action 32 skip this first dispatch and receive action 32 only
            // after the double-tap check below.
            if (tappable != null && !tappable.supportsAction(32)) {
                if (dispatchElementAction(tappable, 1, x, y)) {
                    return;
                }
            }

            if (isInsideBoundedArea(x, y)) {
                return;
            }

            PerformanceLog.mark("Tap");
            doubleTapTarget = null;
            // When the tap waits, the timer calls back later; returning now keeps the tap from
            // acting twice.
            if (!secondTapped && waitForDoubleTap(x, y)) {
                return;
            }

            if (tappable != null) {
                if (dispatchElementAction(tappable, 32, x, y)) {
                    return;
                }
            }

            // Ignore the tap while the table viewer is open.
            if (isTableViewerActive()) {
                return;
            }

            if (isTableDialogShowing()) {
                return;
            }

            // A tap on a table element to the right of the left inset opens the table dialog and
            // ends here.
            if (!readerSdk.getTableSettings().isTableDialogDisabled()
                    && (openTableDialogAt(x, y))) {
                return;
            }

            TapZoneInterpreter.TapAction result =
                    TapZoneInterpreter.interpretTap(readerSdk, x, y, this.isColumnZoomActive());

            if (result == TapZoneInterpreter.TapAction.CHROME) {
                // While the sheet manager reports its sheet as showing, a tap in the chrome zone
                // is only recorded and the chrome stays hidden.
                if (MrprSheetKwisUtils.isSheetEnabled() && readerSdk.getMrprSheetManager().isSheetShowing()) {
                    LOG.info("Chrome_Bar_Tapped, Doing nothing since mrpr sheet is up...");
                    readerSdk.getMrprSheetManager().recordChromeTap("tap_on_chrome_area");
                } else {
                    showChrome();
                    ReaderUtils.logChromeTap(readerSdk, x, y);
                }
            } else if (result == TapZoneInterpreter.TapAction.NEXT_PAGE) {
                // Any draw override is torn down before the turn, so that the new page is painted
                // normally.
                clearDrawOverride();
                doNextPage();
            } else if (result == TapZoneInterpreter.TapAction.PREVIOUS_PAGE) {
                clearDrawOverride();
                doPreviousPage();
            }
            // Every tap that reaches the zones is recorded, including taps whose zone maps to none
            // of the three actions.
            TapZoneMetricUtils.recordTap(readerSdk, x, y, result);
        } finally {
            PerformanceLog.end("doTap");
        }
    }

    /**
     * Runs an element's handler for the given action and reports whether it consumed the tap. A
     * user highlight over a table element opens the table dialog instead. When a highlight handler
     * consumes the tap, the panel enters selection mode around that highlight: selection listeners
     * attach, the draw mode becomes SELECTION, insets surround the element, and a synthetic
     * release at the tap point lets the tracker finish as if a drag had ended there. The touch
     * location is cleared again when the handler declines.
     */
    private boolean dispatchElementAction(Element element, int action,
            int x, int y) {
        if ((element instanceof UserHighlightElement) && !isTableDialogShowing() && !readerSdk.getTableSettings().isTableDialogDisabled()) {
            if (openTableDialogAt(x, y)) {
                return true;
            }
        }
        ElementActionHandler handler = element.getActionHandler(action);
        if (handler != null) {
            readerSdk.getNavigator().setTouchLocation(new Point(x, y));
            if (handler.handleAction(action, element, readerSdk)) {
                // Handlers other than annotation and highlight handlers deactivate a shown table
                // dialog.
                if (!(handler instanceof AnnotationElementActionHandler) && !(handler instanceof UserHighlightElementActionHandler)) {
                    if (isTableDialogShowing()) {
                        tableDialog.setActive(false);
                    }
                }
                if (handler instanceof UserHighlightElementActionHandler) {
                    attachSelectionListeners();
                    updateSelectionBounds();
                    ((BookletContext) readerSdk.getActiveContext()).setDrawMode(BookletContext.DrawMode.SELECTION);
                    selectionMetrics.setSelectionMode(
                            SelectionModeController.getInstance().getMode().name());
    				applyWindowInsets(element.getBounds(0));
                    MouseEvent event = new MouseEvent(ContentPanel.this,
                            MouseEvent.MOUSE_RELEASED,
                            System.currentTimeMillis(), 0, x, y, 1, false,
                            MouseEvent.BUTTON1);
                    // The release goes through the tracker's normal release path, except that
                    // highlight creation is skipped this once.
                    activeSelectionTracker.finishDragAt(event);
                }
                if (!readerSdk.getReaderUI().isHighlightStyle()
                        && !(handler instanceof AnnotationElementActionHandler)
                        && !(handler instanceof UserHighlightElementActionHandler)
                        && readerSdk.getNavigator().hasSelection()) {
                    showSelectionPanel();
                }
                return true;
            }

            readerSdk.getNavigator().setTouchLocation(null);
        }
        return false;
    }

    /**
     * Marks the selection as running across pages when it starts before the viewport or ends after
     * it, then enables the selection actions; this method only sets the page-selection flag and
     * does not clear it.
     */
    private void updateSelectionBounds() {
        BookNavigator navigator = readerSdk.getNavigator();
        Viewport viewport = getViewport();
        if (navigator.getSelectionStart().getStartPosition().compareTo(viewport.getStartPosition()) < 0
                || (navigator.getSelectionEnd().getEndPosition().compareTo(viewport.getEndPosition()) > 0)) {
                selectionController.setPageSelection(true);
        }
        selectionController.setActionsEnabled(true);
    }

    /**
     * Hands mouse input to a new SelectionTracker. The gesture dispatcher and right-click listener
     * are removed from the panel, and the chrome bar's listeners are saved and replaced, so drags
     * over the chrome bar also reach the tracker. SelectionTracker.removeListeners reverses each
     * step.
     */
    private void attachSelectionListeners() {
        removeMouseListener(gestureDispatcher);
        removeMouseListener(rightClickListener);
        SelectionTracker selTracker = new SelectionTracker();
        addMouseMotionListener(selTracker);
        addMouseListener(selTracker);

        JComponent chromeBar = readerSdk.getReaderUI().getChromeBar();
        if (chromeBar != null) {
            savedComponentListeners = chromeBar.getMouseListeners();
            if (savedComponentListeners != null) {
                int numListeners = savedComponentListeners.length;
                for (int i = 0; i < numListeners; i++) {
                    chromeBar.removeMouseListener(savedComponentListeners[i]);
                }
            }

            chromeBar.addMouseMotionListener(selTracker);
            chromeBar.addMouseListener(selTracker);
        }

        activeSelectionTracker = selTracker;
    }

    private void removeFootnoteDecorators() {
        RegistryImpl registry = (RegistryImpl) readerSdk.getRegistry();
        for (int i = 0; i < registry.getPageDecoratorCount(); i++) {
            if (registry.getPageDecorator(i) instanceof FootNoteDecorator) {
                registry.removePageDecorator(registry.getPageDecorator(i));
            }
        }
    }

    /**
     * Brings up the chrome, for example after a tap in the chrome zone. Under footerLock, and
     * unless another show is running, every book except those of type 0 with content type 1, 2 or
     * 3 gets the chrome rebuilt once per reset and the chrome frame marked as not hidable. Popups
     * are then dismissed outside framework mode, and the sample footer or the next-in-series
     * footer is chosen.
     */
    public void showChrome() {

        synchronized (footerLock) {
            if (!busy) {
                if (readerSdk.getBook().getType() != 0
                        || (readerSdk.getBook().getMetadata().getContentType() != 2
                        && readerSdk.getBook().getMetadata().getContentType() != 1
                        && readerSdk.getBook().getMetadata().getContentType() != 3)) {
                    busy = true;
                    if (chromeNeedsReset) {
                        chromeNeedsReset = false;
                        readerSdk.getReaderUI().updateChrome(true);
                        readerSdk.getReaderUI().showChromeBars();
                    }

                    BookletContext context = (BookletContext) readerSdk.getActiveContext();
                    KindleFrameFactory.WindowParameters wp = KindleFrameFactory.getWindowParameters(context.getChromeFrame());
                    wp.setHidable(false);

                    KindleFrameFactory.setWindowParameters(context.getChromeFrame(), wp);

                }
            }
        }

        if (currentBook != null && currentBook.getPopupManager() != null) {
            if (!FrameworkUtil.isFrameworkMode()) {
                currentBook.getPopupManager().dismissPopup();
            }
        }

        if (!DemoUtils.isDemoMode()
                && readerSdk.getBook().getMetadata().isSample()) {
            // The sample footer shows when it was requested through showSampleBookFooter, or when
            // footers are not suppressed for this book.
            if (sampleFooterPending || !ReaderUtils.isSampleFooterSuppressed((readerSdk.getBook()))) {
                showSampleFooter();
            }
        } else {
            if (NextInSeriesHelper.isSeriesBook(readerSdk.getBook())) {
                if (NextInSeriesHelper.shouldShowFooter(readerSdk)) {
                    showNextInSeriesFooter();
                } else {
                    hideNextInSeriesFooter();
                }
            }
        }

        FrameworkUtil.setChromeVisible(readerSdk, true);
        
        UserActionLog.logAction(LOG, "ShowChrome");

        readerSdk.getReaderUI().markUserAction();

        // busy is reset outside the lock after all the work, including when the block above was
        // skipped.
        busy = false;
    }

    /**
     * Opens a table dialog for a table element at the point, but not when a table dialog already
     * exists or the tap is within the left inset. dismissNextTap works as a one-shot: opening a
     * dialog sets it, and the next call that finds it set only clears it and opens nothing, so the
     * tap that closes the dialog does not reopen it at once.
     */
    private boolean openTableDialogAt(int x, int y) {

        if (dismissNextTap) {
            dismissNextTap = false;
            return false;
        }

        Point clickLocation = new Point(x, y);
        Element headerElement = readerSdk.getNavigator().getTableElementAt(clickLocation);
        // Open the data table only if the tap is to the right of the page-turn
        // zone.
        if (tableDialog == null && (x > readerSdk.getReaderUI().getLeftInset()) && headerElement != null) {
            tablePanDirection = 'x';
            tableDialog = new TableDialog(readerSdk,
                    clickLocation,
                    headerElement,
                    isInteractive(headerElement)
                    ? headerElement
                    : null,
                    this);
            tableDialog.postDialog();
            dismissNextTap=true;
            return true;
        } else {
            dismissNextTap=false;
            return false;
        }
    }

    /**
     * Installing an override lets it prepare this panel and notifies listeners; passing null is
     * the same as calling clearDrawOverride.
     */
    public void setDrawOverride(ContentPanelDrawOverride override) {
        if (override == null) {
            clearDrawOverride();
            return;
        }

        drawOverride = override;
        drawOverride.preparePanel(this);
        readerSdk.getEventManager().fireDrawOverrideSet();
    }

    /**
     * tearDown runs before the field is cleared, and the cleared event fires only if an override
     * was installed.
     */
    public void clearDrawOverride() {
        if (drawOverride == null) {
            return;
        }

        drawOverride.tearDown();
        drawOverride = null;
        readerSdk.getEventManager().fireDrawOverrideCleared();
    }

    /**
     * Ends a selection. With an active tracker, the tracker finishes it, which also restores the
     * listeners and the action map. Otherwise only the navigator's selection is cleared and, if
     * asked, the panel repainted.
     */
    public void clearSelection2(boolean repaint) {
        selectionMetrics.clearSelection();
        if (activeSelectionTracker != null) {
            activeSelectionTracker.finishSelection(true, repaint, true);
        } else {
            BookNavigator navigator = readerSdk.getNavigator();
            if ((navigator != null) && navigator.hasSelection()) {
                navigator.clearSelection();
                if (repaint) {
                    this.repaint();
                }
            }
        }
    }

    public void resetSelection() {
        clearSelection2(true);
    }

    @Override
    public void setSelectionActive(boolean active) {
        selectionController.setSelectionActive(active);
    }

    /**
     * Updates the panel with the current screen info on every call, but adds and shows it only
     * once. When no selection is active, a standard draw override takes over painting, and the
     * insets and repaint are limited to the panel's bounds.
     */
    private void showSelectionPanel() {
        selectionPanel.update(currentScreenInfo);
        if (!selectionPanel.isVisible()) {
            selectionPanel.setVisible(true);
            add(selectionPanel);
            if (!selectionController.isSelectionActive()) {
                setDrawOverride(new StandardDrawOverride(readerSdk));
            }
            applyWindowInsets(selectionPanel.getBounds());
            repaint(selectionPanel.getBounds());
        }
    }

    /**
     * Reverses showSelectionPanel and also clears whatever draw override is installed.
     */
    private void hideSelectionPanel() {
        if (selectionPanel.isVisible()) {
            this.remove(selectionPanel);
            selectionPanel.setVisible(false);
            clearDrawOverride();
            this.repaint();
        }
    }

    /**
     * Press-and-hold in underline style. A hold that closes a dialog stops there. It is also
     * skipped during a pinch hold, and when a table dialog shows and the point is right of the
     * left inset and on no table element; an active table viewer overrides both. Hold handlers on
     * the elements at the point run from last to first, and the first that accepts ends the
     * gesture. Otherwise the best selectable hit becomes both ends of a new selection and the
     * tracker takes over.
     */
    private void startSelectionAt(Point p) {
        if (dismissAllDialogs()) {
            dismissNextTap=false;
            return;
        }
        
        int sideBarEdge = readerSdk.getReaderUI().getLeftInset();
        if (!pinchListener.isHoldActive()
                && (!isTableDialogShowing()
                || p.x <= sideBarEdge || readerSdk.getNavigator().getTableElementAt(p) != null)
                || isTableViewerActive()) {
            // With a table dialog, only holds inside the table's bounds go on.
            if ((tableDialog != null && !isPointInTable(p))) {
                return;
            }
            BookNavigator selectionNav = readerSdk.getNavigator();
            Element[] elements = getElementsAt(p.x, p.y);

            /* Use the first hold action handler found, starting with the topmost element. */
             for (int i = (elements.length - 1); i >= 0; i--) {
                Element element = elements[i];
                if (isInteractive(element)) {
                    selectionNav.selectImage(element);
                    doubleTapTarget = element;
                }
                if (element.supportsAction(8)) {
                    ElementActionHandler handler = element.getActionHandler(8);
                    if (handler != null
                            && handler.handleAction(8, element, readerSdk)) {
                        return;
                    }
                }
            }
            selectionNav.clearSelection();
            selectionController.setActionsEnabled(false);
            
            Rectangle repaintRegion = null;
            boolean found = false;
            Element[] visibleElements = getSecondaryScreenInfo().getElements();
            LayeredClickMap selectionMap = getSecondaryClickMap();
            // adjustPointForZoom moves p in place into content coordinates before the click-map
            // lookup and returns the zoom offset, which is later used to shift the repaint region
            // back.
            Point zOffset = adjustPointForZoom(p);
            int[] hits = selectionMap.getIndicesAt(p.x, p.y);
			// Hits are ordered by makeSelectionComparator: more punctuation at the boundary first,
			// then closer to the press point. A TreeSet treats indices that compare as equal as
			// duplicates, so of two hits with the same punctuation count and distance only the
			// first added is kept.
			Set<Integer> handlers = new TreeSet<Integer>(makeSelectionComparator(p, visibleElements));
            for (int h : hits) {
                handlers.add(h);
            }

            for (Integer hit : handlers) {
                Element hitElement = visibleElements[hit];
                if (isInteractive(hitElement)) {
                    doubleTapTarget = hitElement;
                }
                if (!hitElement.isSelectable()) {
                    continue;
                }
                selectionController.checkPageEdges(getViewport(),
                        visibleElements, hit, tableDialog);

                if (hitElement.getStartPosition() != null
                        && hitElement.getEndPosition() != null) {
                    selectionNav.setSelectionStart(hitElement, hitElement);
                    found = true;

                    repaintRegion = getElementBounds(hitElement);
                    break;
                }
                LOG.error("Unable to start selection on element: " + hitElement);
            }

            // A hold on a table element right of the left inset counts as a start even without a
            // selectable hit, as long as no table dialog exists yet.
            if (tableDialog == null && (p.x > sideBarEdge) && readerSdk.getNavigator().getTableElementAt(p) != null) {
                found = true;
            }

            // Starting a selection saves the action map (unless a table dialog is showing), hands
            // input to the tracker and switches the draw mode. emptySelectionPending lets the
            // release end selection mode if nothing ends up selected.
            if (found) {
                emptySelectionPending = true;
                selectionActive = true;
                if (!isTableDialogShowing()) {
                    saveActionMap();
                }
                attachSelectionListeners();
                BookletContext context = (BookletContext) readerSdk.getActiveContext();
                context.setDrawMode(BookletContext.DrawMode.SELECTION);
                selectionController.onSelectionUpdated();

                if (!readerSdk.getReaderUI().isHighlightStyle()) {
                    showSelectionPanel();
                } else {
                    updateSelectionViewport(repaintRegion, zOffset);
                }
            }
        }
    }

	/**
	 * Union of all of the element's bounds rectangles, starting from the first; the element must
	 * have at least one.
	 */
	private Rectangle getElementBounds(Element element) {
		Rectangle repaintRegion;
		repaintRegion = element.getBounds(0);
		int boundCount = element.getBoundsCount();
		for (int j = 1; j < boundCount; j++) {
		    repaintRegion.add(element.getBounds(j));
		}
		return repaintRegion;
	}

	/**
	 * Converts the region back to panel coordinates by subtracting the zoom offset, sets it as the
	 * window insets and repaints only that region.
	 */
	private void updateSelectionViewport(Rectangle repaintRegion, Point zOffset) {
		if (repaintRegion != null) {
		    repaintRegion.x -= zOffset.x;
		    repaintRegion.y -= zOffset.y;
		    applyWindowInsets(repaintRegion);
		    this.repaint(repaintRegion);
		}
	}

	/**
	 * Orders candidate element indices by descending punctuation count at the boundary, then by
	 * ascending squared distance from the press point. For example, if index 5 has one adjacent
	 * punctuation mark and index 6 has none, 5 comes first whatever the distances.
	 */
	private Comparator<Integer> makeSelectionComparator(final Point startingPoint,
			final Element[] elements) {
		final BookNavigator selectionNav = readerSdk.getNavigator();
		return new Comparator<Integer>() {

			@Override
			public int compare(Integer index1, Integer index2) {
				// The flag is computed on every comparison from the navigator's current selection:
				// true when the selection is reversed or both of its ends are the same element.
				boolean expectTrailingPunctuation = selectionNav.isSelectionReversed() || Objects.equals(selectionNav.getSelectionStart(), selectionNav.getSelectionEnd());
				int numPunctuation1 = countBoundaryPunctuation(elements, index1, expectTrailingPunctuation);
				int numPunctuation2 = countBoundaryPunctuation(elements, index2, expectTrailingPunctuation);
				return numPunctuation2-numPunctuation1;
			}
		}
		.thenComparing(new Comparator<Integer>() {
			@Override
			public int compare(Integer index1, Integer index2) {
				Element element1 = elements[index1];
				Element element2 = elements[index2];
				return distanceSquaredToElement(element1,startingPoint.x, startingPoint.y)
						- distanceSquaredToElement(element2, startingPoint.x, startingPoint.y);
		}});
	}

	/**
	 * Moves p in place from panel to content coordinates. It adds the zoom offset, then either
	 * lets the selection controller reposition the point relative to a handle (while a selection
	 * is active) or adds the chrome offset. Only the zoom part is returned, which callers subtract
	 * from repaint regions.
	 */
	private Point adjustPointForZoom(Point p) {
		Point zOffset = new Point();
		Viewport viewport = getViewport();
		if (viewport instanceof ZoomViewport) {
		    ZoomViewport zViewport = (ZoomViewport) viewport;
		    zOffset.x = zViewport.getOffsetX();
		    zOffset.y = zViewport.getOffsetY();
		    p.x += zOffset.x;
		    p.y += zOffset.y;
		}
		if (selectionController.isSelectionActive()) {
		    Point repositionedPoint = selectionController.offsetHandlePoint(p);
		    p.x = repositionedPoint.x;
		    p.y = repositionedPoint.y;
		} else {
			p.y += chromeYOffset;
		}
		return zOffset;
	}

    /**
     * Press-and-hold in highlight style. The guards and the hold-handler pass are the same as in
     * startSelectionAt, but every selectable hit is tried in click-map order, so the last valid
     * one sets the start. A miss falls back to the nearest elements before and after the point.
     */
    private void startHighlightAt(Point p) {

        if (dismissAllDialogs()) {
            dismissNextTap = false;
            return;
        }

        int sideBarEdge = readerSdk.getReaderUI().getLeftInset();
        if (!pinchListener.isHoldActive()
                && (!isTableDialogShowing()
                || p.x <= sideBarEdge || readerSdk.getNavigator().getTableElementAt(p) != null) || isTableViewerActive()) {
            if ((tableDialog != null && !isPointInTable(p))) {
                return;
            }

            Element[] elements = getElementsAt(p.x, p.y);

            /* Use the first hold action handler found, starting with the topmost element. */
            for (int i = (elements.length - 1); i >= 0; i--) {
                Element element = elements[i];
                if (isInteractive(element)) {
                    doubleTapTarget = element;
                }
                if (element.supportsAction(8)) {
                    ElementActionHandler handler = element.getActionHandler(8);
                    if (handler != null
                            && handler.handleAction(8, element, readerSdk)) {
                        return;
                    }
                }
            }

            readerSdk.getNavigator().clearSelection();
            selectionController.setActionsEnabled(false);

            Rectangle repaintRegion = null;
            boolean found = false;
            Element[] visibleElements = getSecondaryScreenInfo().getElements();
            LayeredClickMap selectionMap = getSecondaryClickMap();
            int[] hits = null;
            int zXOffset = 0;
            int zYOffset = 0;

            // Converts the press to content coordinates inline, the way adjustPointForZoom does
            // when no selection is active.
            Viewport viewport = getViewport();
            if (viewport instanceof ZoomViewport) {
                ZoomViewport zViewport = (ZoomViewport) viewport;
                zXOffset = zViewport.getOffsetX();
                zYOffset = zViewport.getOffsetY();
                p.x += zXOffset;
                p.y += zYOffset;
            }

            p.y += chromeYOffset;

            hits = selectionMap.getIndicesAt(p.x, p.y);
            if (hits != null && hits.length != 0) {
                for (int i = 0; i < hits.length; i++) {
                    Element element = visibleElements[hits[i]];
                    if (isInteractive(element)) {
                        doubleTapTarget = element;
                    }
                    if (element.isSelectable()) {
                        selectionController.checkPageEdges(viewport, visibleElements, hits[i], tableDialog);
                        if (isInteractive(element)) {
                            readerSdk.getNavigator().selectImage(element);
                        }

                        if (element.getStartPosition() != null && element.getEndPosition() != null) {
                            readerSdk.getNavigator().setSelectionStart(element, element);
                            found = true;
                            repaintRegion = element.getBounds(0);
                            int regionCount = element.getBoundsCount();
                            for (int j = 1; j < regionCount; j++) {
                                repaintRegion.add(element.getBounds(j));
                            }
                        } else {
                            LOG.error("Unable to start selection on element: " + element);
                        }
                    }
                }
            }

            if (!found) {
                // We missed, get the nearest element
                int[] nearest = selectionMap.getNearest(p.x, p.y,
                        readerSdk.getNavigator().getNearestDirection(p));
                // getNearest returns two indices, either of which may be -1; a selection starts
                // only if both exist.
                Element element1 = null;
                Element element2 = null;

                if (nearest[0] != -1) {
                    element1 = visibleElements[nearest[0]];
                }
                if (nearest[1] != -1) {
                    element2 = visibleElements[nearest[1]];
                }

                /// in the case of a page edge.
                if (nearest[0] == nearest[1] && nearest[0] != -1) {
                    selectionController.checkPageEdges(viewport, visibleElements, nearest[0], tableDialog);
                }

                if (element1 != null && element2 != null) {
                    readerSdk.getNavigator().setSelectionStart(element1, element2);
                    found = true;
                } else {
                    LOG.warning("getClickMap().getNearest(" + p.x + ',' + p.y
                            + ") returned no elements!");
                }
            }

            if (tableDialog == null && (p.x > sideBarEdge) && readerSdk.getNavigator().getTableElementAt(p) != null) {
                found = true;
            }

            if (found) {
                emptySelectionPending = true;
                selectionActive = true;
                if (!isTableDialogShowing()) { // table dialog might not have been
                    // dismissed yet
                    saveActionMap();
                }
                attachSelectionListeners();
                BookletContext context = (BookletContext) readerSdk.getActiveContext();
                context.setDrawMode(BookletContext.DrawMode.SELECTION);
                selectionController.onSelectionUpdated();
            }
            // The panel or region repaint happens only for a direct hit; a start found through the
            // nearest elements has no repaint region.
            if (repaintRegion != null) {

                if (!readerSdk.getReaderUI().isHighlightStyle()) {
                    showSelectionPanel();
                } else {
                    repaintRegion.x -= zXOffset;
                    repaintRegion.y -= zYOffset;
                    applyWindowInsets(repaintRegion);
                    this.repaint(repaintRegion);
                }
            }

        }
    }

	/**
	 * Text actions apply when a selection exists, the context enables them and the mode is not
	 * quick highlight. Edit-highlight mode enables them even without a selection.
	 */
	public boolean hasHighlightableSelection() {
		BookNavigator navigator = readerSdk.getNavigator();

		SelectionModeController controller = SelectionModeController.getInstance();
		SelectionModeController.SelectionModeEnum selectionMode = controller.getMode();
		boolean quickHighlightSelected = selectionMode == SelectionModeController.SelectionModeEnum.QUICK_HIGHLIGHT;
		boolean editHighlightSelected = selectionMode == SelectionModeController.SelectionModeEnum.EDIT_HIGHLIGHT;
		boolean showTextActions = (navigator.hasSelection()
				&& readerSdk.getReaderUI().getCurrentUIContext().isTextActionsEnabled() && !quickHighlightSelected)
				|| editHighlightSelected;
		return showTextActions;
	}

    /**
     * Stores the distance from each panel edge to the region as the four DMINSET frame parameters,
     * which clearWindowInsets removes. A 600×800 panel and region (100, 200, 150, 40) give left
     * 100, right 350, top 200 and bottom 560.
     */
    private void applyWindowInsets(Rectangle repaintRegion) {

        BookletContext context = (BookletContext) readerSdk.getActiveContext();
        KindleFrameFactory.WindowParameters wp = KindleFrameFactory.getWindowParameters(context.getFrame());

        int width = this.getBounds().width;
        int height = this.getBounds().height;

        wp.put("DMINSETLEFT", new Integer(repaintRegion.x));
        wp.put("DMINSETRIGHT", new Integer(width - (repaintRegion.x + repaintRegion.width)));
        wp.put("DMINSETTOP", new Integer(repaintRegion.y));
        wp.put("DMINSETBOTTOM", new Integer(height - (repaintRegion.y + repaintRegion.height)));

        KindleFrameFactory.setWindowParameters(context.getFrame(), wp);
    }

	/**
	 * Counts punctuation at one boundary of an element. With the flag set, it counts a trailing
	 * mark on the previous element and a leading mark on this one; otherwise a leading mark on the
	 * next element and a trailing mark on this one. The result is 0, 1 or 2, and null texts and
	 * neighbours past either end count as none. For elements "end." and "Next", index 1 with the
	 * flag set scores 1.
	 */
	private int countBoundaryPunctuation(Element[] visibleElements, int index, boolean expectLeadingPunctuation) {
		String text = visibleElements[index].getText();
		int nextIndex = index + 1;
		int previousIndex = index - 1;
		int numPunctuation = 0;
		
		if (expectLeadingPunctuation) {
			if (previousIndex >= 0) {
				String previousText = visibleElements[previousIndex].getText();
				if (previousText != null && trailingPunctuationPattern.matcher(previousText).matches())
                    numPunctuation++;
			}
			if (text != null && leadingPunctuationPattern.matcher(text).matches())
				numPunctuation++;
		} else {
			if (nextIndex < visibleElements.length) {
				String nextText = visibleElements[nextIndex].getText();
				if (nextText != null && leadingPunctuationPattern.matcher(nextText).matches())
					numPunctuation++;
			}
			if (text!= null && trailingPunctuationPattern.matcher(text).matches())
				numPunctuation++;
		}
		
		return numPunctuation;
	}

    /**
     * Fills the cache from the book view on the first call after a clear and returns the cached
     * object after that; it shares the panel's monitor with clearCachedScreenInfo. Returns null
     * while no book view exists.
     */
    public synchronized ScreenInfo getCurrentScreenInfo() {
        BookController bookController = readerSdk.getBookController(); // snapshot
        BookView bookView = bookController == null ? null : bookController.getBookView(); // snapshot
        if (currentScreenInfo == null && bookView != null) {
            ScreenInfo screenInfo = bookView.getScreenInfo();
            currentScreenInfo = screenInfo;
            return screenInfo;
        }

        return currentScreenInfo;
    }

    /**
     * Same caching for the selection screen info, which the selection code and the widget data
     * use.
     */
    public synchronized ScreenInfo getSecondaryScreenInfo() {
        BookController bookController = readerSdk.getBookController(); // snapshot
        BookView bookView = bookController == null ? null : bookController.getBookView(); // snapshot
        if (secondaryScreenInfo == null && bookView != null) {
            ScreenInfo screenInfo = bookView.getSelectionScreenInfo();
            secondaryScreenInfo = screenInfo;
            return screenInfo;
        }

        return secondaryScreenInfo;
    }

    // thread safe
    public synchronized Viewport getViewport() {
        if (viewport == null) {
            viewport = readerSdk.getNavigator().getViewport();
        }

        return viewport;
    }

    public SelectionDialog getSelectionDialog() {
        return selectionDialogFactory.getDialog(SelectionModeController.getInstance().getMode());
    }

    public KeyboardInputModalDialog getKeyboardDialog() {
        return keyboardDialog;
    }

    private boolean isColumnZoomActive() {
        return (readerSdk != null)
                && (readerSdk.getReaderUI() != null)
                && readerSdk.getReaderUI().isColumnZoomed();
    }

    /**
     * Swipes turn pages only at an edge. Without column zoom every position counts as the edge;
     * with it, the view must be a framed FramingViewer scrolled fully to the end. Other views in
     * column zoom do not count as being at the edge.
     */
    private boolean isAtRightEdge() {
        BookView bookView = readerSdk.getBookController().getBookView();
        if (!isColumnZoomActive() || (bookView instanceof FramingViewer
                && ((FramingViewer) bookView).getScrollRatioEnd() >= 1.0f
                && ((FramingViewer) bookView).isFramed())) {
            return true;
        }
        return false;
    }

    /**
     * Mirror of isAtRightEdge: with column zoom on, a framed FramingViewer must be scrolled fully
     * to the start.
     */
    private boolean isAtLeftEdge() {
        BookView bookView = readerSdk.getBookController().getBookView();
        if (!isColumnZoomActive() || (bookView instanceof FramingViewer
                && ((FramingViewer) bookView).getScrollRatioStart() <= 0.0f
                && ((FramingViewer) bookView).isFramed())) {
            return true;
        }
        return false;
    }

    /**
     * Squared distance avoids a square root; callers compare it against squared thresholds such as
     * MIN_PAN_DISTANCE and DRAG_DIST_SQ.
     */
    private static final int distanceSquared(int x1, int y1, int x2, int y2) {
        int xD = x1 - x2;
        int yD = y1 - y2;

        return (xD * xD) + (yD * yD);
    }

	/**
	 * Zero inside the rectangle, otherwise the squared distance to its nearest edge. Rectangle
	 * (10,10,20,20) and point (40,15) give dx 10 and dy 0, so the result is 100.
	 */
	private static int distanceSquaredToRect(Rectangle rect, int x, int y) {
		int dx = Math.max(0, Math.max(rect.x - x, x - (rect.x+rect.width)));
		int dy = Math.max(0, Math.max(rect.y - y, y -(rect.y+rect.height)));
		return dx*dx + dy*dy;
	}
    
    /**
     * The smallest of the squared distances to each of the element's rectangles.
     */
    private static int distanceSquaredToElement(Element element, int x, int y) {
		int result = distanceSquaredToRect(element.getBounds(0),x,y);
		for (int i = 1; i < element.getBoundsCount(); i++) {
		    result = Math.min(distanceSquaredToRect(element.getBounds(i),x,y), result);
		}
		return result;
    }

    public MouseListener[] getSavedMouseListeners() {
        return savedMouseListeners;
    }

    /**
     * A null array leaves the earlier snapshot in place.
     */
    public void setSavedMouseListeners(MouseListener[] savedMouseListeners) {
        if (null == savedMouseListeners) {
          return;
        }
        this.savedMouseListeners = savedMouseListeners;
    }

    public void saveMouseListeners() {
        savedMouseListeners = this.getMouseListeners();
    }

    public void restoreMouseListeners() {
        replaceMouseListeners(savedMouseListeners);
    }

    /**
     * Removes every current listener, then adds the given ones in order. A null array leaves the
     * listeners untouched; an empty one removes them all.
     */
    public void replaceMouseListeners(MouseListener[] listeners) {
        if (null == listeners) {
          return;
        }
        MouseListener[] mouseListeners = this.getMouseListeners();
        for (int i = 0; i < mouseListeners.length; i++) {
            if (Log.isDebugEnabled()) {
                LOG.debug("REMOVED MouseListener = " + mouseListeners[i].getClass().getName());
            }
            this.removeMouseListener(mouseListeners[i]);
        }
        for (int i = 0; i < listeners.length; i++) {
            if (Log.isDebugEnabled()) {
                LOG.debug("ADDED MouseListener = " + listeners[i].getClass().getName());
            }
            this.addMouseListener(listeners[i]);
        }
    }

    private void setClipToView(Graphics2D g2d) {
        // Only one saved clip is kept, so restoreClip must run before the next call.
        clipBoundsBackup = g2d.getClipBounds();

        BookView bookView = readerSdk.getBookController().getBookView();
        Rectangle bounds;
        // Keep the decoration within the page when zoomed.
        if (this.getViewport() instanceof ZoomViewport) {
            bounds = bookView.getBounds();
        } else {
            bounds = this.getBounds();
        }
        g2d.setClip(bounds);
    }

    private void restoreClip(Graphics2D g2d) {
        // restore backup of clip
        g2d.setClip(clipBoundsBackup);
    }

    @Override
    public int getContextId() {
        return 1599;
    }

    @Override
    public boolean isReadingView() {
        return readerSdk.getBook().getMetadata().getContentType() != 4;
    }

    @Override
    public boolean isCollectionView() {
        return readerSdk.getBook().getMetadata().getContentType() == 4;
    }

    /**
     * Reflowable books can hide the chrome; fixed-layout books only while busy is raised.
     */
    @Override
    public boolean isChromeHidable() {
        return busy || !isFixedLayoutBook();
    }

    private boolean isFixedLayoutBook() {
        return readerSdk.getBook() != null && readerSdk.getBook().getMetadata().isFixedLayout();
    }

    /**
     * Drops everything derived from the current viewport at once: both screen infos, the viewport,
     * both element and click-map sets, and the pre-rendered info. The decorator click map is left
     * alone; paintComponent resets it when it rebuilds visibleElements.
     */
    public synchronized void clearCachedScreenInfo() {
        currentScreenInfo = null;
        secondaryScreenInfo = null;
        viewport = null;
        primaryElements = null;
        primaryClickMap = null;
        primaryLayeredMap = null;
        secondaryElements = null;
        secondaryClickMap = null;
        secondaryLayeredMap = null;
        preRenderedScreenInfo = null;
    }

    /**
     * The display is not refreshed while a modal is showing.
     */
    @Override
    public void refreshDisplay() {
        if (!readerSdk.getReaderUI().isModalShowing()) {
            super.refreshDisplay();
        }
    }

    /**
     * Finds the sibling entry in the given direction. When none exists, it climbs parents until
     * one has such a sibling, then goes down as many levels as it climbed, taking first children
     * when moving forward and last children when moving back. From section 2.3, the last in
     * chapter 2, going forward climbs once to chapter 2, finds chapter 3 and goes down to 3.1, or
     * stops at chapter 3 if it has no children. Returns null past the first or last entry.
     */
    private TableOfContentsEntry findAdjacentChapter(TableOfContentsEntry currentChapter, boolean next) throws TOCException {
        TableOfContents toc = readerSdk.getBook().getTableOfContents();
        TableOfContentsEntry nextChapter = next ? toc.getNextSibling(currentChapter) : toc.getPreviousSibling(currentChapter);

        if (null == nextChapter) {
            TableOfContentsEntry current = currentChapter;
            int popLevels = 0;
            TableOfContentsEntry sibling;

            // Walk up until an ancestor has a sibling in the requested direction.
            do {
                current = toc.getParent(current);
                if (null == current) {
                    return null;
                }
                sibling = next ? toc.getNextSibling(current) : toc.getPreviousSibling(current);
                ++popLevels;
            } while (null == sibling);

            // Then descend back down by the same number of levels where possible.
            TableOfContentsEntry descendant = sibling;
            for (int i = 0; i < popLevels && null != descendant;
                    descendant = next ? toc.getFirstChild(descendant) : toc.getLastChild(descendant), i++) {
                nextChapter = descendant;
            }
            if (null != descendant) {
                nextChapter = descendant;
            }
        }

        return nextChapter;
    }

    /**
     * Copies the non-null bindings of this panel's action map into a new map; ActionMap.keys()
     * covers only the map's own bindings, not its parent's. When there are none, savedActionMap
     * becomes null and restoreActionMap rebinds the defaults instead.
     */
    protected void saveActionMap() {
        ActionMap actionMap = this.getActionMap();

        if (actionMap == null) {
            return;
        }

        savedActionMap = new ActionMap();

        boolean contains = false;
        Object[] values = actionMap.keys();

        if (values != null) {

            for (int i = 0; i < values.length; i++) {
                if (actionMap.get(values[i]) != null) {
                    savedActionMap.put(values[i], actionMap.get(values[i]));
                    contains = true;
                }
            }
        }

        if (!contains) {
            savedActionMap = null;
        }
    }

    /**
     * Puts the saved bindings back over the current map; keys added since the save stay as they
     * are.
     */
    protected void restoreActionMap() {
        if (savedActionMap != null) {
            ActionMap actionMap = this.getActionMap();

            Object[] values = savedActionMap.keys();
            if (values != null && actionMap != null) {
                for (int i = 0; i < values.length; i++) {
                    actionMap.put(values[i], savedActionMap.get(values[i]));
                }
            }
        } else {
            // If the map wasn't saved, just reset it. No need to clear it
            // since the new actions will be overwritten as needed.
            LOG.warning("Action map was not saved (or nothing to restore). Resetting the map instead of restoring.");
            this.bindGestureActions();
        }
    }

    /**
     * Binds the nine gesture keys to fresh action objects. This replaces any action another
     * component put under these keys, such as a custom north swipe set through setSwipeAction.
     */
    public void bindGestureActions() {
        ActionMap actionMap = this.getActionMap();
        actionMap.put("east", new EastSwipeAction());
        actionMap.put("west", new WestSwipeAction());
        actionMap.put("tap", new TapAction());
        actionMap.put("doubleTap", new DoubleTapAction());
        actionMap.put("hold", new PressAndHoldAction());
        actionMap.put("north", new NorthSwipeAction());
        actionMap.put("south", new SouthSwipeAction());
        actionMap.put("grow", new GrowAction());
        actionMap.put("shrink", new ShrinkAction());
    }

    /**
     * Underline style uses the underline hit tolerances and highlight style the regular ones.
     */
    public void updateExpandSizes(Book book, boolean animated) throws EventInvalidException {
        ChromeFooterExpansionTreatmentProvider.getInstance().refresh();
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.UIResourcesDNT");
        if (!readerSdk.getReaderUI().isHighlightStyle()) {
            bookElementExpand = (Integer) rb.getObject("book.element.expand.underline");
            annotationClickExpand = (Integer) rb.getObject("annotation.decoration.clickable.expand.underline");
        } else {
            bookElementExpand = (Integer) rb.getObject("book.element.expand");
            annotationClickExpand = (Integer) rb.getObject("annotation.decoration.clickable.expand");
        }
    }

    /**
     * Forgets everything tied to the closed book: the caches, the current book (so the next paint
     * counts as a new book), the saved page-turn viewports, the footers, the draw override and the
     * progress bar. It also rebinds the default gestures.
     */
    public synchronized void resetForClosedBook(Book book, boolean chromeHidden) {
        currentScreenInfo = null;
        viewport = null;
        preRenderedScreenInfo = null;
        pendingScreenInfo = null;
        currentBook = null;
        visibleElements = null;
        primaryElements = null;
        primaryLayeredMap = null;
        primaryClickMap = null;
        secondaryElements = null;
        secondaryLayeredMap = null;
        secondaryClickMap = null;
        bindGestureActions();
        previousPageViewport = null;
        nextPageViewport = null;
        if (book.getMetadata().isSample()) {
            hideSampleFooter();
            sampleFooterPending = false;
        } else {
            hideNextInSeriesFooter();
        }
        clearDrawOverride();

        if (progressBar != null) {
            progressBar.hide();
        }

        titleVisible = false;
    }

    public boolean isDrawnThisFrame() {
        return drawnThisFrame;
    }

    public void setFrameRequested(boolean frameRequested) {
        this.frameRequested = frameRequested;
    }

    /** The selection shown over the page (its panel, handles and dialog). */
    public SelectionOverlay getSelectionOverlay() {
        return selectionOverlay;
    }

    private final SelectionOverlay selectionOverlay = new SelectionOverlay();

    public class SelectionOverlay {
        /** True while a selection is shown. */
        public boolean isActive() {
            final BookNavigator navigator = readerSdk.getNavigator();
            return navigator != null && navigator.hasSelection();
        }

        /** Ends the selection; repaint the page when asked. */
        public void deactivate(boolean repaint) {
            clearSelection2(repaint);
        }
    }

    /** The reader's menu over the content. */
    public LocalMenu getLocalMenu() {
        return localMenu;
    }

    private final LocalMenu localMenu = new LocalMenu();

    public class LocalMenu {
        public boolean isOpen() {
            return readerSdk.getReaderUI().isMenuShowing();
        }

        /** Closes the menu (the argument asks for a repaint of the content). */
        public void close(boolean repaint) {
            readerSdk.getReaderUI().closeMenu();
            if (repaint) {
                repaint();
            }
        }
    }

    /** True while a page turn waits for its paint. */
    public boolean isBusy() {
        return isContentTransitioning();
    }

    /** Dialogs and selections over the page are taken down (before an image opens full screen). */
    public void hideOverlays() {
        dismissAllDialogs();
    }

    /** The panel steps aside for a view shown over it (an image): its overlays go down. */
    public void pause() {
        hideOverlays();
    }

    /** The panel shows the book again after an image view: no draw override, no column zoom. */
    public void resetView() {
        clearDrawOverride();
        clearZoom();
    }

    /** Column zoom is turned off. */
    public void clearZoom() {
        disableColumnZoom();
    }

    /** Gestures and keys are off during a panel transition. */
    public void disableActions() {
        getActionMap().clear();
    }

    /** Gestures and keys come back after a panel transition. */
    public void restoreActions() {
        restoreActionMap();
    }

    /** A sample book shows its sample footer (the buy link). */
    public void showSampleIndicator() {
        showSampleFooter();
    }

    /**
     * The action an upward swipe runs (the scrubber binds its own); null brings back the reader's
     * own north swipe (chapter navigation).
     */
    public void setSwipeAction(AbstractAction action) {
        getActionMap().put("north", action != null ? action : new NorthSwipeAction());
    }

    /** A fixed-format page was updated by its renderer: the page is painted again. */
    public void onPageUpdate() {
        repaintBookView();
    }

    /** True while the reader's menu is shown over the content. */
    public boolean isMenuActive() {
        return readerSdk.getReaderUI().isMenuShowing();
    }

    /** The action a tap on the footer runs: the goto dialog (the footer shows the position). */
    public AbstractAction getFooterAction() {
        return readerSdk.getReaderUI().getGotoAction();
    }

    /** Before the footer action: the selection is dropped. */
    public void prepareFooterAction() {
        resetSelection();
    }

    /** True while an error dialog holds the frame: a second one is not shown over it. */
    public boolean isDialogBlocked() {
        return frameRequested;
    }

    public SelectionPanel getSelectionPanel() {
        return selectionPanel;
    }

    /** Suspends the reading panel (no input) while another view is shown over a periodical. */
    public void setSuspended(boolean suspended) {
        setContentEnabled(!suspended);
    }

    /** Overlays over the content are the reader UI's. */
    public ReaderUI getOverlayManager() {
        return readerSdk.getReaderUI();
    }

    /**
     * UI Context related methods
     */
    public boolean isBookChanged() {
        // A reference comparison: it becomes true as soon as the SDK holds a different book
        // object, and false again once paintComponent stores that book in currentBook.
        return readerSdk.getBook() != currentBook;
    }

    @Override
    public String getName() {
        return ReaderUIContext.ReaderUIContextType.CONTENT.name();
    }

    /**
     * Leaving this context rebinds the default gestures, and entering it saves the action map for
     * a later restore. In both cases a reading-state event goes out with started or stopped and
     * the reason; a switch that neither leaves nor enters this context still fires the event, with
     * an empty map.
     */
    @Override
    public void onContextSwitch(ReaderUIContext oldContext, ReaderUIContext newContext) {
        chromeNeedsReset = true;
        Map eventMap = new HashMap();
        if (oldContext == this) {
            eventMap.put("ReadingEventType", ReadingEventHandler.READING_STOPPED);
            eventMap.put("ReadingEventReason", ReadingEventHandler.REASON_LEFT_CONTEXT);
            this.bindGestureActions();
        }
        if (newContext == this) {
            eventMap.put("ReadingEventType", ReadingEventHandler.READING_STARTED);
            eventMap.put("ReadingEventReason", ReadingEventHandler.REASON_ENTERED_CONTEXT);
            saveActionMap();
        }
        readerSdk.fireReaderEvent(ReaderEvent.READING_STATE_CHANGED, eventMap);
    }

    /**
     * Closes the table viewer for books of any type but 3 and reports whether it did.
     */
    private boolean closeDataTable() {
        if (readerSdk.getBook().getType() != 3) {
            readerSdk.getBookController().closeTableViewer();
            return true;
        }
        return false;
    }

    /**
     * The decorator with priority 300 supplies the accessibility focus: the first element it
     * returned, in screen coordinates, shifted down by the book panel's screen y when a title
     * component exists.
     */
    private void updateAccessibilityFocus(List visibleElements, RegistryImpl registry, int i) {

        if (visibleElements == null) {
            return;
        }

        if (registry.getPageDecorator(i).getPriority() == 300) {
            accessibilityFocusBounds = ((Element) visibleElements.get(0)).getScreenBounds(0);

            if (readerSdk.getReaderUI().getTitleComponent() != null) {
                accessibilityFocusBounds = new Rectangle(accessibilityFocusBounds);
                int browserTitleComponentHeight = readerSdk.getReaderUI().getBookPanel().getLocationOnScreen().y;
                accessibilityFocusBounds.y += browserTitleComponentHeight;
            }
        }
    }

    /**
     * Refreshes the offset that getAccessibilityWidgetInfo passes on, then lists the widget names
     * from the selection screen info.
     */
    @Override
    public java.util.List getWidgetNames() {
        accessibilityYOffset = readerSdk.getReaderUI().getBookPanel().getLocationOnScreen().y;
        return ContentPanelWidgetDataHelper.getWidgetNames(getSecondaryScreenInfo(), readerSdk, contextAction, selectionController, visibleElements);
    }

    public UIWidgetData getWidgetInfo(String widgetName) {
        return ContentPanelWidgetDataHelper.getWidgetInfo(getSecondaryScreenInfo(), readerSdk, LOG, widgetName, isColumnZoomActive(), visibleElements, selectionController, accessibilityFocusBounds);
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        return ContentPanelWidgetDataHelper.getAccessibilityWidgetInfo(getSecondaryScreenInfo(), readerSdk, LOG, widgetName, isColumnZoomActive(), visibleElements, selectionController, accessibilityFocusBounds, accessibilityYOffset);
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    public void paintSelectionOverlay(Graphics g) {
        selectionController.paintHandles(g);
    }

    public void setContextAction(AbstractAction contextAction) {
        this.contextAction = contextAction;
    }

    public AbstractAction getContextAction() {
        return contextAction;
    }

    /**
     * Paints at once only when asked and on the event-dispatch thread, where paintComponent clears
     * paintPending itself. Otherwise it queues a repaint and marks it pending, so pan and zoom
     * steps wait for it.
     */
    private void repaintView(boolean immediate) {
        if (immediate && EventQueue.isDispatchThread()) {
            paintImmediately(getBounds()); // Don't mark painting pending
        } else {
            repaint();
            paintPending = true;
        }
    }

    private boolean isTableViewerActive() {
        ITableViewer viewer = readerSdk.getBookController().getTableViewer();
        if (viewer == null) {
            return false;
        }

        return viewer.isActive();
    }

    /**
     * Closes the table viewer when the tap lands in the close-button zone for the current
     * orientation.
     */
    private boolean isDataTableCloseTap(int x, int y) {
        if (!isTableViewerActive()) {
            return false;
        }

        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        Rectangle tapZone;
        boolean isChromeInLandscapeMode = FrameworkUtil.isLandscape(readerSdk);

        if (isChromeInLandscapeMode) {
            tapZone = (Rectangle) resources.getObject("viewer.closebutton.tapzone.landscape.rectangle");
        } else {
            tapZone = (Rectangle) resources.getObject("viewer.closebutton.tapzone.portrait.rectangle");
        }

        if (tapZone.contains(x, y)) {
            DataTablesUtil.closeTableViewer(true, "RdrDataTableTableViewerCloseButton");
            return true;
        }
        return false;
    }

    /**
     * Pans horizontally only; the vertical delta is zero.
     */
    private void panTableBy(int delta) {
        readerSdk.getBookController().getTableViewer().panTable(delta, 0);
        readerSdk.getReaderUI().getBookPanel().repaint();
    }

    @Override
    public WhisperTouchModesEnum getWhisperTouchMode() {
        return WhisperTouchModesEnum.PAGE_TURN;
    }

    /**
     * Handles page keys. Footnote decorators are removed, every registered handler sees the event
     * first, and then a page-down or page-up key press pans an open table viewer by the configured
     * distance or turns the page. Only key presses act; other events reach the handlers and stop
     * there.
     */
    @Override
    public void onWhisperTouch(WhisperTouchEvent event) {

        removeFootnoteDecorators();

        for (int i = 0; i < whisperTouchHandlers.size(); i++) {
            WhisperTouchHandler whispertouchHandler = (WhisperTouchHandler) whisperTouchHandlers.get(i);
            whispertouchHandler.onWhisperTouch(event);
        }
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        int panXDistance = (Integer) rb.getObject("table.viewer.pan.whisperTouch.deltax");

        if ((event.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
                && event.getID() == KeyEvent.KEY_PRESSED) {
            lastActionCommand = ContentPanel.WHISPER_TOUCH_EVENT_NAME;
            if (isTableViewerActive()) {
                panTableBy(panXDistance);

            } else {
                doNextPage();
            }
        } else if ((event.getKeyCode() == KeyEvent.VK_PAGE_UP)
                && event.getID() == KeyEvent.KEY_PRESSED) {
            lastActionCommand = ContentPanel.WHISPER_TOUCH_EVENT_NAME;
            if (isTableViewerActive()) {
                panTableBy(-panXDistance);
            } else {
                doPreviousPage();
            }
        }
    }

    /**
     * Duplicates, compared with equals, are ignored, so each handler runs once per event.
     */
    public void addWhisperTouchHandler(WhisperTouchHandler handler) {
        if (whisperTouchHandlers.contains(handler)) {
            return;
        }

        whisperTouchHandlers.add(handler);
    }

    public void removeWhisperTouchHandler(WhisperTouchHandler handler) {
        whisperTouchHandlers.remove(handler);
    }

    @Override
    public String getReadingStreamsContext() {
        return ReadingStreamsIdentifiers.READER;
    }
    
    /**
     * Installs a listener whose condition holds at points with no tappable element that supports
     * action 1, so element taps keep priority inside its area. Any earlier bounded listener is
     * removed first; null only removes.
     */
    public void setBoundedMouseListener(FancyBoundedMouseListener listener){
        clearBoundedMouseListener();
        if(listener == null)
            return;
        boundedMouseListener = listener;
        boundedMouseListener.setCondition(new FancyBoundedMouseListener.Condition() {
            public boolean isSatisfied(Point p) {
                int tapX = new Double(p.getX()).intValue();
                // chromeYOffset is subtracted here because findTappableElement adds it back,
                // leaving y as it was received.
                int tapY = new Double(p.getY()).intValue() - chromeYOffset;
               	Element tappable = findTappableElement(tapX, tapY);
                return tappable == null ? true : !tappable.supportsAction(1);                
            }
        });
        addMouseListener(boundedMouseListener);
    }
    
    public void clearBoundedMouseListener(){
        if(boundedMouseListener == null)
            return;
        removeMouseListener(boundedMouseListener);
        boundedMouseListener = null;
    }


      /**
       * Runs only the decorator with priority 800 (the one the debug log calls the clock) over the
       * cached screen info.
       */
      private void  paintClockOnly(Graphics2D g2d) {
        RegistryImpl registry = ((RegistryImpl) readerSdk.getRegistry());
        int pageDecoratorCount = registry.getPageDecoratorCount();
        for (int i = 0; i < pageDecoratorCount; i++) {
            if (registry.getPageDecorator(i).getPriority() == 800) {
              if (Log.isDebugEnabled()) {
                LOG.debug("Invoking page decorator of clock alone to update clock time in UI");
              }
              registry.getPageDecorator(i).decorate(currentScreenInfo, g2d, this.getBounds(),
                      this.visibleElements);
            }
        }
    }

    /**
     * Ignored while a page turn waits for its paint. The first call creates the bar through
     * showProgressBar; later calls show it with the new percentage and refresh it instead of
     * painting the panel at once.
     */
    public void updateProgress(Integer percentage) {
        if(nextPagePending || previousPagePending){
            LOG.info("skipping the message as next event is already in progress.");
            return;
        }
        titleVisible = false;
        if(progressBar==null){
            LOG.info("Progress bar is not present in screen we need to show the progress bar.");
            showProgressBar(percentage);
            return;
        }
        progressBar.show();
        progressBar.setProgress(percentage);
        progressBar.refresh();
    }

    /**
     * Creates the bar centred on the display: a 200×20 bar on a 600×800 display gets (200, 390,
     * 200, 20). A rotation listener is registered each time a bar is created, and the context is
     * painted at once.
     */
    public void showProgressBar(int percentage) {
        if(nextPagePending || previousPagePending){
            LOG.info("skipping the message as next event is already in progress.");
            return;
        }

        titleVisible = false;
        if (progressBar == null) {
            registerRotationListener();
            ResourceBundle rb =
                ResourceBundle.getBundle(resourceBundleName);
            Dimension progressBarSize = (Dimension) rb.getObject("ContentPanel.manual.progressbar.size");
            Dimension displayDimension = getDisplayDimension();
            Rectangle rect = new Rectangle(displayDimension.width / 2 - progressBarSize.width / 2, displayDimension.height / 2 - progressBarSize.height / 2, progressBarSize.width, progressBarSize.height);
            progressBar = new ContentPanelProgressBar(readerSdk, rect);
        }
        progressBar.show();
        progressBar.setProgress(percentage);
        readerSdk.getReaderUI().getCurrentUIContext().paintImmediately(getBounds());
    }

    /**
     * Landscape uses the panel's size, portrait the whole screen size from the toolkit.
     */
    private Dimension getDisplayDimension(){
        boolean isChromeInLandscapeMode = FrameworkUtil.isLandscape(readerSdk);
        if (isChromeInLandscapeMode) {
            return new Dimension(this.getWidth(), this.getHeight());
        } else {
            return Toolkit.getDefaultToolkit().getScreenSize();
        }
    }

    /**
     * The progress bar is hidden even when the title is then refused because a page turn waits for
     * its paint. Otherwise the title takes over painting until a page turn, a goto, a progress
     * update or a book close clears titleVisible.
     */
    public void setTitleText(String title) {
        if (progressBar != null) {
            progressBar.hide();
        }
        if(nextPagePending || previousPagePending){
            LOG.info("skipping the message as next event is already in progress.");
            return;
        }

        titleVisible = true;
        titleText = title;
        if(readerSdk.getReaderUI().getCurrentUIContext()!=null)
        readerSdk.getReaderUI().getCurrentUIContext().paintImmediately(getBounds());
    }

    @Override
    public void onCloseBook(IBook book, boolean reopening) {
        this.resetForClosedBook((Book) book, reopening);
    }

    @Override
    public void onOpenBook(IBook book, boolean reopening) throws EventInvalidException {
        this.updateExpandSizes((Book) book, reopening);
    }
    
    /**
     * Lets one instance of an action be outstanding. claimRunnable atomically clears the flag and
     * hands out the wrapper only if the flag was set, and the wrapper sets it again after the
     * action returns. If the action throws, the flag stays cleared and later claims return null.
     */
    private class CoalescingRunnableHolder {
        private final AtomicBoolean available = new AtomicBoolean(true);
        private final Runnable coalescedRunnable;
        private final Runnable action;

        public CoalescingRunnableHolder(Runnable action) {
            this.action = action;
            this.coalescedRunnable = new Runnable() {
                @Override
                public void run() {
                    PerformanceLog.begin("CoalescingRunnableHolder");
                    CoalescingRunnableHolder.this.action.run();
                    available.set(true);
                    PerformanceLog.end("CoalescingRunnableHolder");
                }
            };
        }

        public boolean isAvailable() {
            return available.get();
        }

        public Runnable claimRunnable() {
            if (available.getAndSet(false)) {
                return coalescedRunnable;
            } else {
                return null;
            }
        }
    }

    // mouse listener for panning and pinch zooming
    private final class PinchZoomListener implements MouseListener, MouseMotionListener {

        @Override
        public void mouseClicked(MouseEvent e) {
            // Not processed
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            // Not processed
        }

        @Override
        public void mouseExited(MouseEvent e) {
            // Not processed
        }

        /**
         * -1 means unset; lastTapX and lastTapY both at -1 mean no first finger was recorded, and
         * mouseDragged fills them from the first drag.
         */
        private int lastTapX = -1, // last point where mouse button 1 was pressed
                lastTapY = -1,
                prevX = -1, // previous pan/zoom point
                prevY = -1,
                secondTapX = -1, // last anchor point of the second finger
                secondTapY = -1,
                pinchDeltaDist = -1;
        /**
         * pinchInitialDist is the finger spread when the pinch began; pinchDeltaDist moves by
         * PINCH_STEP on each shrink or grow event; zoomCumulative holds the zoom reached by
         * earlier pinches and zoomCurrentRatio the factor of the current one.
         */
        private double pinchInitialDist = -1.0,
                pinchPrevDist = -1.0,
                zoomCumulative = 1d,
                zoomCurrentRatio = 1.0;
        /**
         * tapArmed means a button-1 press may turn into a drag; holdActive mirrors the state last
         * passed to setHoldActive.
         */
        private boolean tapArmed = false, // true if waiting for a drag
                dragging = false, // true if a drag is active
                twoFingerActive = false, // true if two fingers are down
                holdActive = false;

        private static final int HOLD_DELAY_MS = 1000;
        private Timer holdTimer;
        private boolean zoomPending = false,
                pinchStarted = false;
        private double zoomAccum = 0d;
        /**
         * Upper clamp for the combined zoom factor; the lower clamp is 1.
         */
        private static final double MAX_ZOOM = 10d;
        /**
         * Button numbers this listener switches on; 1 and 2 match AWT's BUTTON1 and BUTTON2, while
         * 7, 8 and 9 are not AWT constants.
         */
        static final int BUTTON_TAP = 1; // MouseEvent.BUTTON1;
        static final int BUTTON_TAP2 = 2; // MouseEvent.BUTTON2;
        static final int BUTTON_SHRINK = 7;
        static final int BUTTON_GROW = 8;
        static final int BUTTON_HOLD = 9;
        private static final int PINCH_STEP = 40;
        private static final int WHEEL_STEP = 40;
        /**
         * A press must move 50 px to count as a drag; (0,0) to (30,40) is exactly 2500 and
         * qualifies.
         */
        private static final int DRAG_DIST_SQ = 50 * 50; // User must drag at least this far to count as a drag
        /**
         * 25 × 10 = 250, used as the initial pinch spread when the second finger reports the same
         * point as the first.
         */
        private static final int TAP_DIST = 25 * 10;

        public boolean isHoldActive() {
            return holdActive;
        }

        /**
         * Acts only on a change. Going active with no selection switches to FAST_PAN. Every other
         * change first replays a zoom deferred by a button-2 release, then restores NORMAL draw
         * mode except for fixed-layout books and the table viewer. An active table viewer is told
         * the new state.
         */
        private void setHoldActive(boolean holdActive) {
            if (this.holdActive != holdActive) {
                BookletContext bkContext = (BookletContext) readerSdk.getActiveContext();

                if (holdActive
                        && !readerSdk.getNavigator().hasSelection()) {
                    bkContext.setDrawMode(BookletContext.DrawMode.FAST_PAN);
                } else {
                    // execute a pending zoom
                    if (zoomPending) {
                        zoomPending = false;
                        doZoom(null,
                                pinchAnchorX,
                                pinchAnchorY,
                                pinchInward,
                                false,
                                false,
                                true);
                        readerSdk.getEventManager().fireZoomEnd();
                    }
                    if (!isFixedLayoutBook() && !isTableViewerActive()) {
                        bkContext.setDrawMode(BookletContext.DrawMode.NORMAL);
                    }
                }
                this.holdActive = holdActive;
                final ITableViewer viewer = readerSdk.getBookController().getTableViewer();
                // The table viewer needs to know whether the hold is active.
                if (viewer != null && viewer.isActive()) {
                    viewer.setHoldActive(this.holdActive);
                }
            }
        }

        /**
         * Puts pointer, pinch and zoom state back to their unset values, with zoomCumulative back
         * to 1, ends the pan state and turns column zoom off.
         */
        public void reset() {
            pinchDeltaDist = -1;
            secondTapY = -1;
            secondTapX = -1;
            prevY = -1;
            prevX = -1;
            lastTapY = -1;
            lastTapX = -1;
            pinchPrevDist = -1.0;
            pinchInitialDist = -1.0;
            zoomCurrentRatio = 1.0;
            zoomCumulative = 1.0;
            zoomAccum = 0.0;
            resetPanState();
            disableColumnZoom();
        }

        /**
         * Checks if minimum pan distance is exceeded
         *
         * @param x the current x coordinate
         * @param y the current y coordinate
         * @return true if this is a state change or if distance from last drag
         * point is sufficient
         */
        public boolean isPanThresholdExceeded(int x, int y) {
            // From (100,100) to (112,116) is 144 + 256 = 400, which just meets the threshold; the
            // first movement after a reset passes whatever its size, because prevX and prevY are
            // -1.
            return ((prevX == -1) && (prevY == -1)
                    || (distanceSquared(prevX, prevY, x, y) >= MIN_PAN_DISTANCE));
        }

        /**
         * Pans by the previous point minus the current one; prev (200,300) and cur (180,330) give
         * deltas 20 and -30. It runs only in column zoom, and a cumulative pan is skipped while a
         * paint is pending. After each call the point pair moves on, and a null event ends the
         * pair.
         */
        private void handlePanDelta(MouseEvent e,
                boolean isImmediate, boolean repaint, boolean isCumulative) {
            if (isColumnZoomActive()
                    && (!paintPending
                    || !isCumulative)) {
                if (pinchCurPoint != null && pinchPrevPoint != null) {
                    int deltaX, deltaY;

                    // No horizontal movement in frame mode.
                    if (readerSdk.getReaderUI().isFrameMode()) {
                        pinchCurPoint.x = pinchPrevPoint.x;
                    }
                    if ((pinchCurPoint.y != pinchPrevPoint.y)
                            || (pinchCurPoint.x != pinchPrevPoint.x)) {
                        setHoldActive(true);

                        deltaX = pinchPrevPoint.x - pinchCurPoint.x;
                        deltaY = pinchPrevPoint.y - pinchCurPoint.y;

                        // Table viewer two finger panning
                        if (isTableViewerActive() && readerSdk.getNavigator().hasSelection()) {
                            panSelectionBy(deltaX, deltaY, isCumulative, e);
                        } else {
                            readerSdk.getNavigator().pan(deltaX, deltaY, isCumulative);
                        }
                        clearCachedScreenInfo(); // because we changed Viewport

                        prevX = pinchCurPoint.x;
                        prevY = pinchCurPoint.y;

                        readerSdk.getEventManager().firePan(e);
                        if (repaint) {
                            repaintView(isImmediate);
                        }
                        PerformanceLog.mark("Pan_PaintEnd");
                    }
                }
                // The pair moves on even when nothing moved, so the next event measures from here.
                pinchPrevPoint = pinchCurPoint;
                pinchCurPoint = (e == null ? null : e.getPoint());
            }
        }

        // Pans the table while a selection is dragged near the table's edges.
        private void panSelectionBy(int deltaX, int deltaY, boolean isCumulative, MouseEvent e) {
            if (e == null) {
                return;
            }

            // All limits come from the resources; in landscape the x and y maxima are swapped.
            ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
            int minDelta = (Integer) rb.getObject("table.viewer.panning.selection.min.pan.value");
            int negOneMultiplier = (Integer) rb.getObject("table.viewer.panning.selection.positive");
            int negOne = -(Integer) rb.getObject("table.viewer.panning.selection.negative");
            int zeroMultiplier = (Integer) rb.getObject("table.viewer.panning.selection.neutral");
            int minXBound = (Integer) rb.getObject("table.viewer.panning.selection.min.bounds");
            int minYBound = (Integer) rb.getObject("table.viewer.panning.selection.min.bounds");
            int maxXBound = (Integer) rb.getObject("table.viewer.panning.selection.max.x.bounds");
            int maxYBound = (Integer) rb.getObject("table.viewer.panning.selection.max.y.bounds");

            int dx = deltaX;
            int dy = deltaY;
            int mX = e.getX();
            int mY = e.getY();

            // Swapped if in landscape mode
            boolean isChromeInLandscapeMode = FrameworkUtil.isLandscape(readerSdk);

            if (isChromeInLandscapeMode) {
                maxYBound = (Integer) rb.getObject("table.viewer.panning.selection.max.x.bounds");
                maxXBound = (Integer) rb.getObject("table.viewer.panning.selection.max.y.bounds");
            }

            // Pans only when both deltas lie between negOne and negOneMultiplier; otherwise the
            // point pair restarts at this event. Inside that band, nothing happens while the
            // pointer is within the bounds on both axes. When both deltas are below minDelta, they
            // are replaced by negOne, negOneMultiplier or zeroMultiplier steps chosen by which
            // side of the bounds the pointer is on.
            if (dx <= negOneMultiplier && dy <= negOneMultiplier && dx >= negOne && dy >= negOne) {
                int x = mX;
                int y = mY;
                if (x >= minXBound && x <= maxXBound) {
                    x = 0;
                } else {
                    x = 1;
                }
                if (y >= minYBound && y <= maxYBound) {
                    y = 0;
                } else {
                    y = 1;
                }

                if (x == 0 && y == 0) {
                    return;
                }

                if (dx < minDelta && dy < minDelta) {
                    if (x != 0 && y != 0) {
                        dy = (mY < minYBound) ? negOne : negOneMultiplier;
                        dx = (mX > maxXBound) ? negOneMultiplier : negOne;
                    } else if (x != 0) {
                        dx = (mX > maxXBound) ? negOneMultiplier : negOne;
                        dy = zeroMultiplier;
                    } else {
                        dx = zeroMultiplier;
                        dy = (mY > maxYBound) ? negOneMultiplier : negOne;
                    }
                }
                readerSdk.getNavigator().pan(dx, dy, isCumulative);
            } else {
                pinchPrevPoint = pinchCurPoint = e.getPoint();
            }
        }

        /**
         * Ends a pan or pinch. A renderer with fling pan gets a zero pan so it stops; the hold
         * ends now or after the pending paint; the gesture flags and points are cleared; and a
         * running hold timer is stopped.
         */
        private void resetPanState() {
            if (readerSdk.getBookController().getCapabilities().hasFlingPan()) {
                readerSdk.getNavigator().pan(0, 0, false);
            }

            if (paintPending) {
                // Keep the hold active until the pending repaint is done.
                pendingPanRepaint = true;
            } else {
                setHoldActive(false);
            }
            tapArmed = false;
            dragging = false;
            twoFingerActive = false;
            pinchPrevPoint = pinchCurPoint = null;
            pinchDeltaDist = 0;

            if (holdTimer != null) {
                holdTimer.stop();
                holdTimer = null;
            }
        }

        /**
         * Acts only for renderers that support pinch zoom. Button 1 arms a possible drag at the
         * press point; button 2 marks a pinch start; 7 and 8 shrink or grow the spread by
         * PINCH_STEP and zoom, firing zoom start on the first step; 9 clears arming and points
         * unless a hold is already active. In column zoom outside the table viewer, any press
         * first dismisses dialogs.
         */
        @Override
        public void mousePressed(MouseEvent e) {
            if (readerSdk.getBookController().getCapabilities().supportsPinchZoom()) {
                if (isColumnZoomActive() && !isTableViewerActive()) {
                    dismissAllDialogs();
                }
                int x = e.getX();
                int y = e.getY();
                switch (e.getButton()) {
                    case BUTTON_TAP:
                        if (Log.isDebugEnabled()) {
                            LOG.debug("PNZ in mousePressed BUTTON_TAP");
                        }
                        lastTapX = x;
                        lastTapY = y;
                        dragging = false;

                        pinchPrevPoint = null;
                        pinchCurPoint = e.getPoint();
                        tapArmed = true;
                        twoFingerActive = false;
                        break;
                    case BUTTON_TAP2:
                        if (Log.isDebugEnabled()) {
                            LOG.debug("PNZ in mousePressed BUTTON_TAP2");
                        }
                        tapArmed = false;
                        pinchStarted = true;
                        break;
                    case BUTTON_SHRINK:
                        if (Log.isDebugEnabled()) {
                            LOG.debug("PNZ in mousePressed BUTTON_SHRINK");
                        }
                        // The first shrink or grow after a button-2 press measures the initial
                        // spread against the first finger.
                        if (pinchStarted) {
                            initPinchWithSecondTap(x,y);
                        }
                        tapArmed = false;
                        if (!twoFingerActive) {
                            readerSdk.getEventManager().fireZoomStart(e);
                        }
                        twoFingerActive = true;
                        pinchPrevPoint = null;
                        pinchCurPoint = null;
                        pinchDeltaDist -= PINCH_STEP;
                        // A destructive step that keeps the hold active; zoom end is left to the
                        // release.
                        doZoom(e, x, y, false, true, false, false);
                        break;
                    case BUTTON_GROW:
                        // Set after a grow action on a table element consumed the pinch; further
                        // grow steps are ignored until button 1 or 2 is released.
                        if (growSuppressed) {
                            break;
                        }

                        if (Log.isDebugEnabled()) {
                            LOG.debug("PNZ in mousePressed BUTTON_GROW");
                        }
                        if (pinchStarted) {
                            initPinchWithSecondTap(x,y);
                        }
                        tapArmed = false;
                        if (!twoFingerActive) {
                            readerSdk.getEventManager().fireZoomStart(e);
                        }
                        twoFingerActive = true;
                        pinchPrevPoint = null;
                        pinchCurPoint = null;
                        pinchDeltaDist += PINCH_STEP;
                        doZoom(e, x, y, false, true, true, false);
                        break;
                    case BUTTON_HOLD:
                        if (Log.isDebugEnabled()) {
                            LOG.debug("PNZ in mousePressed BUTTON_HOLD");
                        }
                        if (!holdActive) {
                            tapArmed = false;
                            twoFingerActive = false;
                            pinchPrevPoint = null;
                            pinchCurPoint = null;
                        }
                        break;
                    default:
                        if (Log.isDebugEnabled()) {
                            LOG.debug("PNZ unhandled MouseEvent in mousePressed - " + e);
                        }
                        break;
                }
            }
        }

        /**
         * Sets the initial spread to twice the distance between the first finger and the second;
         * fingers at (100,100) and (130,140) give 2 × 50 = 100. It also folds the previous pinch's
         * factor into zoomCumulative and resets the per-pinch state.
         */
        private void initPinchWithSecondTap(int x, int y) {
            if (x == lastTapX
                    && y == lastTapY) {
                // This is an error condition, keep going
                pinchInitialDist = TAP_DIST;
                LOG.error("No initial tap received with two finger tap");
            } else {
                final int dx = (pinchPrevPoint == null ? lastTapX : pinchPrevPoint.x) - x;
                final int dy = (pinchPrevPoint == null ? lastTapY : pinchPrevPoint.y) - y;

                pinchInitialDist = 2 * Math.sqrt(dx * dx + dy * dy);
                if (Log.isDebugEnabled()) {
                    LOG.debug("PNZ in initZoomWithFirstMotion pinchInitialDist = " + pinchInitialDist + " lastTapX,Y = " + lastTapX + "," + lastTapY + " Tap2X,Y = " + x + "," + y);
                }
            }
            pinchPrevPoint = null;
            pinchCurPoint = null;
            secondTapX = x;
            secondTapY = y;
            pinchPrevDist = -1.0;
            pinchDeltaDist = 0;
            zoomCumulative = zoomCumulative * zoomCurrentRatio; // save last level and reset to unity for next start
            zoomCurrentRatio = 1d;
            pinchStarted = false;
        }

        /**
         * Computes the zoom for the current spread and asks the navigator to apply it. xz is the
         * spread relative to the pinch start, combined with zoomCumulative and clamped to
         * 1..MAX_ZOOM; xRatio is the change since the previous step. An initial spread of 100 and
         * a delta of 40 give 140, xz 1.4 and, on the first step, xRatio 1.4. Destructive steps
         * move zoomAccum by one. If the navigator refuses, zoomAccum and the view stay as they
         * were. hT marks a replayed final step, which paints at once and fires zoom end.
         */
        private void doZoom(MouseEvent e, int x, int y, boolean inward,
                boolean isDestructive, boolean grow, boolean hT) {
            // A destructive step is dropped while a paint is pending, so steps do not pile up
            // ahead of the screen.
            if (paintPending && isDestructive) {
                return;
            }
            // save the fingers location to retrieve in case we lose hold
            pinchAnchorX = x;
            pinchAnchorY = y;
            pinchInward = inward;
            if (Log.isDebugEnabled()) {
                LOG.debug("PNZ in doZoom pinchDeltaDist = " + pinchDeltaDist + " pinchInitialDist = " + pinchInitialDist + " pinchPrevDist = " + pinchPrevDist);
            }
            if (pinchPrevDist < 0) {
                pinchPrevDist = pinchInitialDist;
            }
            final double currentDist = pinchDeltaDist + pinchInitialDist;
            final double xz = pinchInitialDist == 0d
                    ? 1d
                    : currentDist / pinchInitialDist; // can be less than one
            final double xRatio = pinchDeltaDist == 0
                    ? 1d
                    : currentDist / pinchPrevDist; // can be less than one
            if (Log.isDebugEnabled()) {
                LOG.debug("PNZ in doZoom currentDist = " + currentDist + " pinchPrevDist = " + pinchPrevDist + " xz (cummulative change ratio) = " + xz + " xRatio (current change ratio) = " + xRatio);
            }
            // NaN arises when both the current and the previous spread are 0.
            if (Double.isNaN(xRatio)) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("PNZ in doZoom xRatio (current change ratio) is NaN so returning without changing zoom");
                }
                return;
            }
            pinchPrevDist = currentDist;
            double d = xz * zoomCumulative; // apply cumulative
            if (d < 1d) {
                d = 1d;
            } else if (d > MAX_ZOOM) {
                d = MAX_ZOOM;
            }
            zoomCurrentRatio = d / zoomCumulative; // convert back to current

            final boolean column = isColumnZoomActive();

            // d is reused here: from this point it is the step count, not the clamped zoom factor.
            d = zoomAccum;
            if (isDestructive) {
                if (grow) {
                    ++d;
                } else {
                    --d;
                }
            }

            if (!readerSdk.getNavigator().canZoom(column,
                    d, xRatio, isDestructive)) {
                return;
            }

            zoomAccum = d;
            clearCachedScreenInfo(); // because we changed Viewport
            // Live steps keep the hold active and mark column zoom; a replayed step does neither.
            if (!hT) {
                setHoldActive(true);
                if (readerSdk != null && readerSdk.getReaderUI() != null) {
                    readerSdk.getReaderUI().setColumnZoomed(true);
                }
            }
            prevX = x;
            prevY = y;
            readerSdk.getNavigator().zoom(readerSdk, inward, zoomAccum, xRatio, secondTapX, secondTapY, x, y, isDestructive);
            readerSdk.getEventManager().fireZoom(e);
            if (hT) {
                readerSdk.getEventManager().fireZoomEnd();
            }
            // The current point becomes the previous anchor for the next step's navigator call.
            secondTapX = x;
            secondTapY = y;
            repaintView(hT);
            PerformanceLog.mark("Zoom_PaintEnd");
        }

        /**
         * Called at the end of a paint when a pan ended during it; the hold ends on a later pass
         * of the event queue.
         */
        public void scheduleDeferredPanRepaint() {
            pendingPanRepaint = false;
            readerSdk.invokeLater(new Runnable() {
                @Override
                public void run() {
                    setHoldActive(false);
                }
            });
        }

        /**
         * Button 1 ends a touch. With fling pan, a drag or two-finger gesture records its final
         * point and starts or restarts a one-second timer, which stops the pan and fires pan end
         * and zoom end if nothing is armed again in the meantime. Without fling pan, a drag
         * applies its final delta now, without repainting if a paint is pending, and the hold
         * ends. Button 2 ends a pinch finger and marks a zoom as pending, which
         * setHoldActive(false) replays.
         */
        @Override
        public void mouseReleased(MouseEvent e) {
            final int button = e.getButton();

            if (button == BUTTON_TAP) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("PNZ in mouseReleased BUTTON_TAP paintPending = " + paintPending);
                }

                // Releasing either button re-enables gestures that were blocked by a table-viewer
                // close or a table grow during this touch.
                canHandleGesture = true;
                growSuppressed = false;

                if (readerSdk.getBookController().getCapabilities().hasFlingPan()) {
                    if ((tapArmed && dragging)
                            || twoFingerActive) {
                        if (pinchPrevPoint == null) {
                            pinchPrevPoint = pinchCurPoint;
                        }
                        pinchCurPoint = e.getPoint();

                        if (holdTimer == null) {
                            holdTimer =
                                    new Timer(HOLD_DELAY_MS,
                                    new ActionListener() {

                                        @Override
                                        public void actionPerformed(ActionEvent e) {
                                            if (!tapArmed
                                                    && !twoFingerActive) {
                                                readerSdk.getNavigator().pan(0, 0, false);
                                                readerSdk.getEventManager().firePanEnd();
                                                readerSdk.getEventManager().fireZoomEnd();
                                                repaintView(true);
                                                resetPanState();
                                            }
                                        }
                                    });
                            holdTimer.setInitialDelay(HOLD_DELAY_MS);
                            holdTimer.start();
                        } else {
                            holdTimer.restart();
                        }
                    }

                    dragging = false;
                    tapArmed = false;
                    twoFingerActive = false;
                } else {
                    boolean doHold = true;

                    if (tapArmed && dragging) {
                        if (pinchPrevPoint == null) {
                            pinchPrevPoint = pinchCurPoint;
                        }

                        pinchCurPoint = e.getPoint();
                        if (paintPending) {
                            // Keep the hold active until the pending repaint is done.
                            doHold = false;
                            handlePanDelta(null, false, false, false);
                            pendingPanRepaint = true;
                        } else {
                            paintPending = false;
                            handlePanDelta(null, true, true, false);
                        }
                    }
                    if (doHold) {
                        setHoldActive(false);
                    }
                    tapArmed = false;
                    pinchPrevPoint = pinchCurPoint = null;
                    pinchDeltaDist = 0;
                }
            } else if (button == BUTTON_TAP2) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("PNZ in mouseReleased BUTTON_TAP2");
                }

                canHandleGesture = true;
                growSuppressed = false;

                lastTapX = -1;
                lastTapY = -1;
                pinchPrevPoint = null;
                pinchCurPoint = null;
                tapArmed = true;
                zoomPending = true;
            }
        }

        /**
         * Turns drags into pans once column zoom is on. The first drag without a recorded press
         * fills the press point. A move must pass the pan threshold from the last pan point and,
         * for the first pan, be 50 px from the press; pan start fires once per drag. With a
         * selection in the table viewer, each drag counts as armed and is measured afresh, and an
         * active table viewer turns column zoom on. Nothing pans while the selection dialog shows.
         */
        @Override
        public void mouseDragged(MouseEvent e) {
            // The press point is filled before the capability check, so this also happens for
            // renderers without pinch zoom.
            if (lastTapX == -1 && lastTapY == -1 && e != null) {
                lastTapX = e.getX();
                lastTapY = e.getY();
            }

            if (readerSdk.getBookController().getCapabilities().supportsPinchZoom()) {
                if (e == null) {
                    return;
                }

                final int x = e.getX();
                final int y = e.getY();

                // For two finger panning when there is a selection in table viewer.
                if (isTableViewerActive() && readerSdk.getNavigator().hasSelection()) {
                    tapArmed = true;
                    prevY = -1;
                    prevX = -1;
                }

                if (readerSdk != null && readerSdk.getReaderUI() != null
                        && !readerSdk.getReaderUI().isColumnZoomed()
                        && isTableViewerActive()) {
                    readerSdk.getReaderUI().setColumnZoomed(true);
                }

                if (getSelectionDialog().isShowing()) {
                    return;
                }

                if (isPanThresholdExceeded(x, y)) {
                    if (tapArmed) {
                        if (dragging
                                || (distanceSquared(lastTapX, lastTapY, x, y) >= DRAG_DIST_SQ)) {
                            if (!dragging) {
                                if (readerSdk != null
                                        && readerSdk.getReaderUI() != null
                                        && readerSdk.getReaderUI().isColumnZoomed()) {
                                    readerSdk.getEventManager().firePanStart(e);
                                }
                            }
                            dragging = true;
                            if (readerSdk != null && readerSdk.getReaderUI() != null
                                    && readerSdk.getReaderUI().isColumnZoomed()) {
                                handlePanDelta(e, false, true, true);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void mouseMoved(MouseEvent e) {
            // Not processed
        }
    }

    /**
     * Owns mouse input while a selection is made or shown. Presses decide whether a handle was
     * grabbed, drags move the selection's end, releases create highlights and show the selection
     * dialog, and clicks dismiss the dialog, turn pages or end the selection.
     * attachSelectionListeners installs it, and finishSelection removes it.
     */
    final class SelectionTracker implements MouseListener, MouseMotionListener {

        /**
         * The latest drag; reapplyDragSelection replays it after a repaint and endDragIfSelected
         * releases at its point. A release clears it.
         */
        private MouseEvent lastDragEvent;
        /**
         * Element at the moving end of the selection; the selection dialog opens at it.
         */
        private Element anchorElement;
        private int anchorIndex;
        /**
         * After the first quick highlight of this selection, later ones pass false as the last
         * argument of createQuickHighlight.
         */
        private boolean quickHighlightDone = false;
        private boolean skipNextRelease = false;

        /**
         * Replays the last drag through the current style's selection routine, so the selection
         * matches the freshly painted page.
         */
        public void reapplyDragSelection(){
            if (lastDragEvent != null) {
                if (!readerSdk.getReaderUI().isHighlightStyle()) {
                    beginSelection(lastDragEvent);
                } else {
                    beginHighlightSelection(lastDragEvent);
                }
            }
        }

        /**
         * Finishes a live drag with a synthetic button-1 release at its last point; does nothing
         * without a drag or without a selection.
         */
        public void endDragIfSelected() {
            if (lastDragEvent != null && readerSdk.getNavigator().hasSelection()) {
                MouseEvent e = new MouseEvent(ContentPanel.this,
                        MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                        lastDragEvent.getX(), lastDragEvent.getY(), 1, false,
                        MouseEvent.BUTTON1);
                mouseReleased(e);
            } else {
                return;
            }
        }

        /**
         * Converts a point from another component, such as the chrome bar, into this panel's
         * coordinates by way of screen coordinates; points from this panel are left alone. A point
         * (10,5) on a bar whose screen origin is (0,700), with the panel at (0,60), becomes
         * (10,645).
         */
        private void convertPointToContent(Point p, Component c) {
            if (c != ContentPanel.this) {
                SwingUtilities.convertPointToScreen(p, c);
                Point myTop = new Point(0, 0);
                SwingUtilities.convertPointToScreen(myTop, ContentPanel.this);

                p.x -= myTop.x;
                p.y -= myTop.y;
            }
        }

        /**
         * Marks the drag as started, so finishSelection repaints even for sample books, then
         * closes dialogs and ends the selection with the action map restored.
         */
        private void endTapSelection() {
            dragStarted = true;
            dismissAllDialogs();
            endSelection(true);
        }

		/**
		 * Moves the selection's end to a drag point in underline style. Page-boundary ends are
		 * first mapped onto this page. If the selection already runs across pages, the drag
		 * instead extends to the end of a full sentence and starts the page-turn timer, unless the
		 * page is already fully covered. Otherwise the point is converted to content coordinates,
		 * candidates come from a direct hit or the nearest elements, and the first selectable
		 * candidate becomes the new end.
		 */
		private void beginSelection(MouseEvent e) {
            if(!readerSdk.getReaderUI().isHighlightStyle() && (nextPagePending || previousPagePending)) {
                showSelectionPanel();
            }
			lastDragEvent = e;
			Point p = e.getPoint();
			convertPointToContent(p, e.getComponent());
			BookNavigator selectionNav = readerSdk.getNavigator();
			// An active selection hit-tests against the primary screen info and click map, a new
			// one against the selection screen info.
			ScreenInfo screenInfo = selectionController.isSelectionActive() ? getCurrentScreenInfo() 
			      : getSecondaryScreenInfo();
			Rectangle repaintRegion = null;
			Position originalStartPos = selectionNav.getActivePosition();
			Element[] visibleElements = screenInfo.getElements();
			LayeredClickMap selectionMap = selectionController.isSelectionActive() ? getPrimaryClickMap() : getSecondaryClickMap();
			int startIndex = -1;
			extendSelectionToPage();
			
			// If touch at the end when selection is ended on page
			if (selectionController.isSelectionStarted()) {
			      
			      Position viewportStart = screenInfo.getViewport().getStartPosition();
			      Position viewportEnd = screenInfo.getViewport().getEndPosition();
			      Position curStart = selectionNav.getSelectionStart().getStartPosition();
			      Position curEnd = selectionNav.getSelectionEnd().getEndPosition();
			      
			      // the selection already covers the entire page
			      if (viewportStart.compareTo(curStart) <= 0 &&
			    	  viewportEnd.compareTo(curEnd) >= 0) {
			    	  selectionController.cancelScrollTasks();
			    	  return;
			      }
			      
			      Element elem = selectionController.findFullSentence(screenInfo);
			      
			      if (elem != null) {
			          anchorElement = elem;
			          selectionNav.setSelectionEnd(anchorElement, anchorElement);
			    	  selectionController.updateEdgeFlags();
			      }
			      
			      selectionController.startPageTurnTimer();
			      readerSdk.getReaderUI().getBookPanel().repaint();
			      return;
			}
			
			Point zOffset = adjustPointForZoom(p);
			int hits[] = selectionMap.getIndicesAt(p.x, p.y);
			int nearest[] = selectionMap.getNearest(p.x, p.y, selectionNav.getNearestDirection(p));
			
			Set<Integer> starts;
			// A direct hit orders its hits by punctuation and distance. Otherwise the two nearest
			// elements are tried in reading order, or in reverse when the selection runs backward
			// or the nearest element lies before the selection start.
			if (SelectionUtils.isDirectHit(p, readerSdk.getBook().getContentLanguage(), visibleElements, hits, nearest)) {
				starts = new TreeSet<Integer>(
						makeSelectionComparator(p, visibleElements));
				for (int h : hits)
					starts.add(h);
			} else {
				starts = new LinkedHashSet<Integer>();
				
				boolean wantReverse = selectionNav.isSelectionReversed();
				if (!wantReverse) {
					for (int dragPt : nearest)
						if (dragPt != -1) {
							// Only the first nearest element found is compared with the start
							// offset.
							if (visibleElements[dragPt].getOffset(0) < selectionNav.getSelectionStart().getOffset(0))
								wantReverse = true;
							break;
						}
				}
				
				if (wantReverse) {
					for (int i = nearest.length - 1; i >= 0; i--)
						if (nearest[i] != -1)
							starts.add(nearest[i]);
				} else {
					for (int dragPt : nearest)
						if (dragPt != -1)
							starts.add(dragPt);
				}
			}
			
			for (Integer start : starts) {
				if (!visibleElements[start].isSelectable())
					continue;
				
                selectionController.checkPageEdges(getViewport(), visibleElements, start, tableDialog);
						
				startIndex = start;
				anchorElement = visibleElements[startIndex];
                anchorIndex = startIndex;
                // The repaint region is set only when the navigator accepts the new end.
                if (selectionNav.setSelectionEnd(anchorElement, anchorElement))
                    repaintRegion = getElementBounds(anchorElement);
                
				break;
			}
            
			
			if (startIndex != -1) {
				// Without an active position there is nothing to compare against; the method
				// returns before onSelectionUpdated and the repaint.
				if (originalStartPos == null) {
					return;
				}

				int i = startIndex;
				if (isInteractive(anchorElement)) {
					readerSdk.getNavigator().selectImage(anchorElement);
				}
                // Walks from the new end back toward the old one, passing each element on the way
                // to unionElementBounds; the walk goes down the list when the end moved forward
                // and up it when the end moved back.
                if (originalStartPos.compareTo(selectionNav.getActivePosition()) < 0) {
                    for (i--; (i >= 0)
                                && (visibleElements[i].getStartPosition().compareTo(originalStartPos) >= 0); i--) {
                        repaintRegion = unionElementBounds(visibleElements, i,
								repaintRegion);
                    }
                } else {
                    for (i++; (i < visibleElements.length)
                                && (visibleElements[i].getStartPosition().compareTo(originalStartPos) <= 0); i++) {
                        repaintRegion = unionElementBounds(visibleElements, i,
								repaintRegion);
                    }
                }
				
            }
            selectionController.onSelectionUpdated();
            if (repaintRegion != null) {
                // The region is shifted back to panel coordinates for the insets, but the whole
                // book panel is repainted.
                repaintRegion.x -= zOffset.x;
                repaintRegion.y -= zOffset.y;
                applyWindowInsets(repaintRegion);

                readerSdk.getReaderUI().getBookPanel().repaint();
            }
        }

        /**
         * Highlight-style counterpart of beginSelection. There is no full-page check; direct hits
         * are tried in click-map order and the first selectable one wins. A miss uses the nearest
         * pair, where the navigator picks the end and the anchor follows the selection's
         * direction.
         */
        private void beginHighlightSelection(MouseEvent e) {

            if(!readerSdk.getReaderUI().isHighlightStyle() && (nextPagePending || previousPagePending)) {
                showSelectionPanel();
            }

            lastDragEvent = e;
            Point p = e.getPoint();
			convertPointToContent(p, e.getComponent());
            BookNavigator selectionNav = readerSdk.getNavigator();
            ScreenInfo screenInfo = selectionController.isSelectionActive() ? getCurrentScreenInfo()
                    : getSecondaryScreenInfo();
			Rectangle repaintRegion = null;
			Position originalStartPos = selectionNav.getActivePosition();
            Element[] visibleElements = screenInfo.getElements();
            LayeredClickMap selectionMap = selectionController.isSelectionActive() ? getPrimaryClickMap() : getSecondaryClickMap();
            int[] hits = null;
            int nearest[];
            boolean foundStart = false;
            int startIndex = -1;
            extendSelectionToPage();
			
			// If touch at the end when selection is ended on page
			if (selectionController.isSelectionStarted()) {
				
				Element elem = selectionController.findFullSentence(screenInfo);
				
				if (elem != null) {
					anchorElement = elem;
					selectionNav.setSelectionEnd(anchorElement, anchorElement);
					selectionController.updateEdgeFlags();
				}
				
				selectionController.startPageTurnTimer();
				readerSdk.getReaderUI().getBookPanel().repaint();
				return;
			}
			
			int zXOffset = 0;
			int zYOffset = 0;
			Viewport viewport = screenInfo.getViewport();
			if (viewport instanceof ZoomViewport) {
				ZoomViewport zViewport = (ZoomViewport) viewport;
				zXOffset = zViewport.getOffsetX();
				zYOffset = zViewport.getOffsetY();
				p.x += zXOffset;
				p.y += zYOffset;
			}
			// Converts the drag point to content coordinates inline, as adjustPointForZoom does.
			if (selectionController.isSelectionActive()) {
				Point repositionedPoint = selectionController
						.offsetHandlePoint(p);
				p.x = repositionedPoint.x;
				p.y = repositionedPoint.y;
			} else {
				p.y += chromeYOffset;
			}
			hits = selectionMap.getIndicesAt(p.x, p.y);
            if (hits != null && hits.length != 0) {
                for (int i = 0; i < hits.length; i++) {
                    if (visibleElements[hits[i]].isSelectable()) {
                        selectionController.checkPageEdges(viewport, visibleElements, hits[i], tableDialog);
                        foundStart = true;
                        startIndex = hits[i];
						anchorElement = visibleElements[hits[i]];
						anchorIndex = startIndex;
						if (selectionNav.setSelectionEnd(anchorElement, anchorElement)) {
							repaintRegion = anchorElement.getBounds(0);
							int regionCount = anchorElement.getBoundsCount();
							for (int j = 1; j < regionCount; j++) {
								repaintRegion.add(anchorElement.getBounds(j));
							}
						}
                        break;
                    }
                }
            }
            if (!foundStart) {
				// -1 marks that no anchor has been found yet; the page-edge checks below depend on
				// it.
				anchorIndex = -1;
                // We missed, so get the nearest element
                nearest = selectionMap.getNearest(p.x, p.y,
                        readerSdk.getNavigator().getNearestDirection(p));
				Element element2 = null;
                Element element1 = null;
                if (nearest[0] != -1) {
					element2 = visibleElements[nearest[0]];
                }
                if (nearest[1] != -1) {
					element1 = visibleElements[nearest[1]];
                }
                if (element2 == null && element1 == null) {
					LOG.error("getClickMap().getNearest(" + p.x + ',' + p.y
							+ ") returned no elements!");
                } else if (selectionNav.setSelectionEnd(element2, element1)) {
					if (selectionNav.isSelectionReversed()) {
						anchorElement = element1;
						anchorIndex = nearest[1];
					} else {
						anchorElement = element2;
						anchorIndex = nearest[0];
					}
					repaintRegion = anchorElement.getBounds(0);
					int regionCount = anchorElement.getBoundsCount();
					for (int j = 1; j < regionCount; j++) {
						repaintRegion.add(anchorElement.getBounds(j));
					}
				} else if (anchorIndex == -1) {
					if (element2 != null && element1 == null) {
						selectionController.checkPageEdges(viewport,
								visibleElements, nearest[0], tableDialog);
					} else if (element2 == null && element1 != null) {
						selectionController.checkPageEdges(viewport,
								visibleElements, nearest[1], tableDialog);
					} 
				}
				if (anchorIndex != -1) {
					selectionController.checkPageEdges(viewport,
							visibleElements, anchorIndex, tableDialog);
				}
			}
            
			// startIndex stays -1 for ends taken from the nearest elements, so the back-fill walk
			// below runs only for direct hits.
			if (startIndex != -1) {
				if (originalStartPos == null) {
					return;
				}

				int i = startIndex;
				if (isInteractive(anchorElement)) {
					readerSdk.getNavigator().selectImage(anchorElement);
				}
				if (originalStartPos.compareTo(selectionNav.getActivePosition()) < 0) {
					for (i--; (i >= 0)
							&& (visibleElements[i].getStartPosition()
									.compareTo(originalStartPos) >= 0); i--) {
						repaintRegion = unionElementBounds(visibleElements, i,
								repaintRegion);
					}
				} else {
					for (i++; (i < visibleElements.length)
							&& (visibleElements[i].getStartPosition()
									.compareTo(originalStartPos) <= 0); i++) {
						repaintRegion = unionElementBounds(visibleElements, i,
								repaintRegion);
					}
				}
			}
            selectionController.onSelectionUpdated();
            if (repaintRegion != null) {
                repaintRegion.x -= zXOffset;
                repaintRegion.y -= zYOffset;
                applyWindowInsets(repaintRegion);
                readerSdk.getReaderUI().getBookPanel().repaint();
            }
        }

        // Replace a page-boundary selection end that lies within the viewport with the
        // matching element on the current screen.
        private void extendSelectionToPage() {
            BookNavigator reader = readerSdk.getNavigator();
            ScreenInfo screenInfo = getCurrentScreenInfo();
            Viewport viewPort = reader.getViewport();
            Element start = reader.getSelectionStart();
            Element end = reader.getSelectionEnd();
            Element newStart = start;
            Element newEnd = end;
            
            boolean pageSelection = false;
        
            // Only one end is mapped per call, the start taking precedence over the end.
            if (start != null && ElementType.PAGE.equals(start.getElementType())
                    && viewPort.contains(start.getStartPosition())) {
                newStart = screenInfo.findStartElement(start.getStartPosition(), viewPort.getEndPosition());
                pageSelection = true;
            } else if (end != null && ElementType.PAGE.equals(end.getElementType())
                    && viewPort.contains(end.getEndPosition())) {
                newEnd = screenInfo.findEndElement(viewPort.getStartPosition(), end.getEndPosition());
                pageSelection = true;
            }
            
            // For a reversed selection the two ends are swapped before both are written back.
            if (pageSelection) {
        		if (reader.isSelectionReversed()) {
        			Element tempElem = newEnd;
            		newEnd = newStart;
            		newStart = tempElem;
        		}
        		
    			reader.setSelectionStart(newStart, newStart);
            	reader.setSelectionEnd(newEnd, newEnd);

            }
        }
        
		/**
		 * Returns the region unchanged for elements that are not selectable.
		 */
		private Rectangle unionElementBounds(Element[] visibleElements, int i,
				Rectangle repaintRegion) {
			if (visibleElements[i].isSelectable()) {
			    repaintRegion = visibleElements[i].getBounds(0);
			    int regionCount = visibleElements[i].getBoundsCount();
			    for (int j = 1; j < regionCount; j++) {
			        repaintRegion.add(visibleElements[i].getBounds(j));
                                if (isInteractive(visibleElements[i])) {
                                    readerSdk.getNavigator().selectImage(visibleElements[i]);
                                }
			    }
			}
			return repaintRegion;
		}

        @Override
        public void mouseMoved(MouseEvent e) {
            // Not processed
        }

        private void endSelection(boolean applyActionMap) {
            finishSelection(applyActionMap, true, true);
        }

        /**
         * Tears a selection down: resets the controller, optionally restores the mouse listeners,
         * clears the navigator's selection and forgets this tracker. The action map comes back
         * immediately, or 500 ms later on the event queue when applyActionMap is false; while a
         * table dialog shows it is left alone. Non-sample books also close dialogs, return to
         * normal draw mode and drop the insets.
         */
        private void finishSelection(boolean applyActionMap, boolean repaint, boolean removeListeners) {

            selectionController.resetSelection();
            if (removeListeners) {
                removeListeners();
            }
            BookNavigator reader = readerSdk.getNavigator();
			if (reader != null) {
				reader.clearSelection();
				selectionController.setCleared(true);
			}
            activeSelectionTracker = null;
            if (removeListeners) {
                if (applyActionMap && !isTableDialogShowing()) {
                    restoreActionMap();
                } else if(!applyActionMap && !isTableDialogShowing()) {
                    // Defer the action map restore so the ongoing tap is not handled by it.
                    ThreadPool.getInstance().run(new Runnable() {
                        @Override
                        public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            LOG.warning("Interrupted wait for action map reset");
                        }
                        readerSdk.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                restoreActionMap();
                            }
                        });
                    }
                }, "Wait for tap to complete");
                }
            }

            // Sample books keep their dialogs and draw mode, and they repaint only if a drag had
            // started.
            if ((readerSdk.getBook() != null) && !readerSdk.getBook().getMetadata().isSample()) {
                dismissAllDialogs();
    		    ((BookletContext) readerSdk.getActiveContext()).setDrawMode(BookletContext.DrawMode.NORMAL);
    		    clearWindowInsets();
    		    if(repaint) {
	    		    readerSdk.getReaderUI().getBookPanel().repaint();
    		    }
            } else if (dragStarted && repaint) {
                readerSdk.getReaderUI().getBookPanel().repaint();
            }

            emptySelectionPending = false;
            dragStarted = false;
			// The selection mode is reset, so the next selection starts from a reset mode.
			SelectionModeController.getInstance().reset();
			selectionController.setEditable(true);
            quickHighlightDone = false;
        }

		/**
		 * With quick highlight and feedback enabled, feedback is shown and the selection ends with
		 * no dialog. Otherwise the dialog opens at the anchor, and the method returns what
		 * dialog.show returns.
		 */
		private boolean showSelectionDialogFor() {
			SelectionModeController modeController = SelectionModeController
					.getInstance();
			SelectionDialog dialog = getSelectionDialog();
            if (modeController.getMode().equals(
                    SelectionModeController.SelectionModeEnum.QUICK_HIGHLIGHT)
                    && ReaderUtils.isQuickHighlightFeedbackEnabled()) {
                FrameworkUtil.showFeedback(readerSdk, 400);
				endSelection(true);
                return false;
            }
            
            return dialog.show(anchorElement,
					false, hasHighlightableSelection());
		}
		
        /**
         * Undoes attachSelectionListeners. The gesture dispatcher and right-click listener are
         * removed before being added, so each is present once, at the end of the listener list.
         */
        private void removeListeners() {
            removeMouseListener(this);
            removeMouseMotionListener(this);

            JComponent chromeBar = readerSdk.getReaderUI().getChromeBar();
            if (chromeBar != null) {
                chromeBar.removeMouseListener(this);
                chromeBar.removeMouseMotionListener(this);

                if (savedComponentListeners != null) {
                    int numListeners = savedComponentListeners.length;
                    for (int i = 0; i < numListeners; i++) {
                        chromeBar.addMouseListener(savedComponentListeners[i]);
                    }
                }
                savedComponentListeners = null;
            }

            // restore the gesture listeners
            removeMouseListener(gestureDispatcher);
            addMouseListener(gestureDispatcher);
            removeMouseListener(rightClickListener);
            addMouseListener(rightClickListener);
        }

        /**
         * dialogShowing records whether the selection dialog was shown after the last release.
         * dragPending means a press inside the selection, made while the dialog showed, is waiting
         * to see whether it becomes a drag. dragStarted means a tap cancelled the selection, so
         * the next click ends it.
         */
        private boolean dialogShowing = false,
                dragPending = false,
                dragStarted = false;

		/**
		 * Used when a highlight tap enters selection mode; the release is handled as the end of a
		 * drag at the event's point.
		 */
		public void finishDragAt(final MouseEvent event) {
			lastDragEvent = event;
			// Prevent a duplicate annotation.
			skipNextRelease = true;
			mouseReleased(event);
		}

        /**
         * Button 1 checks whether the press grabbed a handle. A press inside the selection's dirty
         * region while the dialog shows waits as a pending drag, and in quick-highlight mode the
         * tap goes to a highlight under it; a press on a handle without the dialog starts dragging
         * that handle. A press elsewhere sets dragStarted so the click ends the selection. Buttons
         * 3 to 6 only refresh whether actions are enabled; 9 dismisses dialogs but keeps
         * selections.
         */
        @Override
        public void mousePressed(MouseEvent p1) {
            final SelectionModeController modeController = SelectionModeController.getInstance();

            switch (p1.getButton()) {
                case MouseEvent.BUTTON1:
                    Point p = p1.getPoint();
                    convertPointToContent(p, p1.getComponent());
                    final int x = p.x;
                    final int y = p.y;

                    emptySelectionPending = false;

                    selectionActive = selectionController.hitTestHandles(p);

                    // A tracker with no dirty region has nothing to work on, so it ends at once,
                    // and the code below then falls into the cancel branch.
                    if (selectionController.getDirtyRegion() == null) {
                        LOG.warning("MouseSelectionTracker should not be active!");
                        endTapSelection();
                    }

                    if ((modeController.getMode().equals(
                            SelectionModeController.SelectionModeEnum.QUICK_HIGHLIGHT)
                            || selectionController.isSelectionActive())
                            && selectionController.getDirtyRegion() != null
                            && selectionController.getDirtyRegion().contains(x, y)) {

                        if ((dialogShowing || getSelectionDialog().isShowing())) {

                            if (modeController.getMode().equals(SelectionModeController.SelectionModeEnum.QUICK_HIGHLIGHT)) {
                                Element hitTarget = findTappableElement(x, y);

                                ElementActionHandler clickHandler = hitTarget != null ? hitTarget
                                        .getActionHandler(1) : null;

                                modeController.reset();

                                if (clickHandler instanceof UserHighlightElementActionHandler) {
                                    if (clickHandler.handleAction(1, hitTarget, readerSdk)) {
                                        updateSelectionBounds();
                                        selectionController.setEditable(true);
                                    }
                                }
                            }

                            dragPending = true;
                        } else {
                            if (selectionActive) {
                                selectionController.startHandleDrag(x, y);
                                if (!readerSdk.getReaderUI().isHighlightStyle()) {
                                    showSelectionPanel();
                                }
                            }
                        }

                        BookletContext context = (BookletContext) readerSdk.getActiveContext();
                        context.setDrawMode(BookletContext.DrawMode.SELECTION);
                    } else {
                        // Don't start a selection here, it was canceled
                        // by a tap.
                        dragStarted = true;
						selectionController.setActionsEnabled(false);
                    }

                    break;
                case MouseEvent.BUTTON3:
                case 4:
                case 5:
                case 6:
                    dragStarted = false;
					selectionController.setActionsEnabled(hasHighlightableSelection());
                    break;
                case 9:
                    dismissAllDialogs(false);
                    emptySelectionPending = true;
                    break;
                default:
                    emptySelectionPending = false;
                    break;
            }
        }

        /**
         * Only button 1 counts. A pending drag that never moved, or whose selection is gone, is
         * dropped. Otherwise a missing drag is simulated and scrolling stops. With a selection and
         * no dialog showing, actions and metrics update, the action map is cleared, a highlight is
         * created when the mode asks for one, and the selection dialog is shown. A lone
         * interactive element also opens the image dialog. Failures end the selection and are
         * reported; draw mode returns to NORMAL whatever happens.
         */
        @Override
        public void mouseReleased(MouseEvent p1) {
            if (p1.getButton() != MouseEvent.BUTTON1) {
                return;
            }

            Profiler p = new Profiler("SelectionDialog_Posted", LOG);

            // A press waiting to become a drag ends here if no drag start point was ever recorded,
            // or if the selection is gone.
            if (dragPending && (dragStartPoint == null || !readerSdk.getNavigator().hasSelection())) {
                dragPending = false;
                return;
            }

            if(!readerSdk.getReaderUI().isHighlightStyle()) {
                hideSelectionPanel();
            }

            try {
                // In case the release arrives without any previous drag event
                if (lastDragEvent == null) {
                    mouseDragged(p1);
                }

                selectionController.cancelScrollTasks();

                dragStartPoint = null;
                lastDragEvent = null;
                Point point = p1.getPoint();
                convertPointToContent(point, p1.getComponent());

                Element start = readerSdk.getNavigator().getSelectionStart();
                Element end = readerSdk.getNavigator().getSelectionEnd();

                // When selection is disabled for this book, selection mode ends quietly, without a
                // repaint.
                if (!ReaderUtils.isSelectionEnabled(readerSdk)) {
                    finishSelection(true, false, true);
                    return;
                }

                final SelectionModeController modeController = SelectionModeController.getInstance();
                modeController.updateState(readerSdk, null);
                selectionMetrics.setSelectionMode(
                        modeController.getMode().name());
                final SelectionDialog dialog = getSelectionDialog();

                if (start != null && end != null
                        && start.equals(end)
                        && isInteractive(start)) {
                    if ((imageDialog != null) && imageDialog.isShowing()) {
                        imageDialog.getCloseAction().actionPerformed(null);
                        LOG.warning("Additional action closing and recreating image dialog to handle extraneous mouse event");
                    }
                    imageDialog = new ImageDialog(readerSdk, start, ContentPanel.this);
                    imageDialog.postDialog();
                }

                dialogShowing = dialog.isShowing();
                if (readerSdk.getNavigator().hasSelection() && !dialog.isShowing()) {
                    PerformanceLog.mark("Selection_PaintEnd");

                    selectionController.setActionsEnabled(hasHighlightableSelection());
                    if (!isTableDialogShowing()) {
                        // With the action map cleared, no gesture action runs while the selection
                        // dialog is up; finishSelection restores the map.
                        getActionMap().clear();
                    }

                    selectionMetrics.publishSelection();

                    ITableViewer viewer = readerSdk.getBookController().getTableViewer();
                    if (viewer != null) {
                        viewer.getScreenInfoCache().clear();
                    }

					if (!skipNextRelease)
						createHighlight(start, end);

                    skipNextRelease = false;
                    dialogShowing = showSelectionDialogFor();
                    p.dump();
                    PerformanceLog.mark("SelectionDialog_Posted");
                }

                // A selection started by a hold or a button-9 press that ends with nothing
                // selected leaves selection mode here.
                if (emptySelectionPending && !readerSdk.getNavigator().hasSelection()) {
                    selectionMetrics.clearSelection();
                    LOG.info("Clearing empty selection");
                    finishSelection(true, false, true);
                }
            } catch (Exception ex) {
                endSelection(false);
                selectionMetrics.clearSelection();
                LOG.error("Clearing selection due to exception", ex);
                readerSdk.reportException(new ReaderException(131072, ex));
            } finally {
                emptySelectionPending = false;
                BookletContext context = (BookletContext) readerSdk.getActiveContext();
                context.setDrawMode(BookletContext.DrawMode.NORMAL);
            }
        }

		/**
		 * Writes a highlight only in quick-highlight or edit-highlight mode. Quick highlight
		 * creates one on each release, passing true only the first time for this selection; edit
		 * highlight needs the press to have grabbed a handle (selectionActive). Afterwards the
		 * selection is widened to the stored highlight that contains it.
		 */
		void createHighlight(Element start, Element end)
				throws AnnotationException {
			final SelectionModeController modeController = SelectionModeController.getInstance();
			final SelectionModeController.SelectionModeEnum mode = modeController.getMode();

			if (mode.equals(SelectionModeController.SelectionModeEnum.QUICK_HIGHLIGHT) || mode.equals(SelectionModeController.SelectionModeEnum.EDIT_HIGHLIGHT)) {
                                AnnotationMetadata metadata=new AnnotationMetadata();
                                metadata.put("actionEntryPoint", "Reader");
				if (mode.equals(SelectionModeController.SelectionModeEnum.QUICK_HIGHLIGHT)) {
					Highlight.createQuickHighlight(readerSdk, readerSdk.getAnnotationStore(), start
							.getStartPosition(), end.getEndPosition(), metadata, !quickHighlightDone);
					selectionController.setEditable(false);
					updateSelectionForHighlights();
					quickHighlightDone = true;
				} else if (selectionActive) {
					Highlight.createHighlight(readerSdk, readerSdk.getAnnotationStore(), start
							.getStartPosition(), end.getEndPosition(), metadata);
					if (!readerSdk.getReaderUI().isHighlightStyle()) {
						selectionController.setEditable(false);
						selectionController.setActionsEnabled(false);
						modeController.reset();
					} else{
						selectionController.setEditable(true);
					}
					updateSelectionForHighlights();
				}
			}
		}

		/**
		 * After highlighting, the selection endpoints should adjust to include
		 * existing highlights.
		 */
        private void updateSelectionForHighlights() {
            // Uses the first stored highlight that covers the whole selection. Ends inside the
            // page snap to that highlight's elements, and an end outside the viewport becomes a
            // page-boundary element with the page-selection flag set; the start side is checked
            // first, so only one side can be marked.
            BookNavigator selectionReader = readerSdk.getNavigator();
            Element start = selectionReader.getSelectionStart();
            Element end = selectionReader.getSelectionEnd();
            Viewport viewport = getViewport();
            Position startPos = start.getStartPosition();
            Position endPos = end.getEndPosition();
            List<Annotation> annotations = readerSdk.getAnnotationStore().getAnnotations(readerSdk.getBook(), startPos, endPos);
            for (Annotation g : annotations) {
                if (g instanceof Highlight
                        && g.getStartPosition().compareTo(startPos) <= 0
                        && g.getEndPosition().compareTo(endPos) >= 0) {
                    if (g.getStartPosition().compareTo(startPos) < 0) {
                        start = getSecondaryScreenInfo().findStartElement(g.getStartPosition(), g.getEndPosition());
                    }
                    if (g.getEndPosition().compareTo(endPos) > 0) {
                        end = getSecondaryScreenInfo().findEndElement(g.getStartPosition(), g.getEndPosition());
                    }
                    boolean isPageSelection = false;
                    if (g.getStartPosition().compareTo(viewport.getStartPosition()) < 0) {
                        start = new NextOrPreviousPageElement(g.getStartPosition(), g.getStartPosition());
                        isPageSelection = true;
                    } else if (g.getEndPosition().compareTo(viewport.getEndPosition()) > 0) {
                        end = new NextOrPreviousPageElement(g.getEndPosition(), g.getEndPosition());
                        isPageSelection = true;
                    }
                    selectionReader.setSelectionStart(start, start);
                    selectionReader.setSelectionEnd(end, end);
					selectionController.setPageSelection(isPageSelection);
                    return;
                }
            }
        }
        private Point dragStartPoint = null;

		/**
		 * Ignored during a pinch hold outside the table viewer, and unless selectionActive is set.
		 * A drag closes the selection dialog, then either moves the selection directly or, for a
		 * pending drag, records its start and resumes selecting only after moving a quarter of the
		 * screen dpi: at 300 dpi that is 75 px, so the squared distance must exceed 5625.
		 */
		@Override
		public void mouseDragged(MouseEvent e) {
			if (pinchListener.isHoldActive() && !isTableViewerActive()) {
				return;
			}
			if (!selectionActive) {
				return;
			}

            SelectionDialog dialog = getSelectionDialog();
            if (dialog.isShowing()) {
                dialog.dismiss(dragStarted);
            }

            if (!dialogShowing && !dragStarted && !dragPending) {
				if (!readerSdk.getReaderUI().isHighlightStyle()) {
					beginSelection(e);
				} else{
					beginHighlightSelection(e);
				}
            } else {
                if (selectionController.isSelectionActive() && dragPending &&
                        dragStartPoint == null) {
                    // Remember where the drag started
                    Point p = e.getPoint();
                    convertPointToContent(p, e.getComponent());
                    dragStartPoint = p;
                } else if (selectionController.isSelectionActive() && dragPending &&
                        dragStartPoint != null){
                    // Resume selecting once the drag is far enough from its start
                    Point p = e.getPoint();
                    convertPointToContent(p, e.getComponent());
                    int dragXMinDistance = (Integer) (ResourceBundle
                            .getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources")
                            .getObject("platform.screen.dpi")) >> 2;
                    if ((((p.x - dragStartPoint.x) *
                            (p.x - dragStartPoint.x)) +
                            ((p.y - dragStartPoint.y) *
                            (p.y - dragStartPoint.y))) > dragXMinDistance * dragXMinDistance) {
                        dialogShowing = false;
                        dragStarted = false;
                        dragPending = false;

                        selectionController.startHandleDrag(dragStartPoint.x, dragStartPoint.y);
                        dragStartPoint = null;
                        if (!readerSdk.getReaderUI().isHighlightStyle()) {
                            beginSelection(e);
                        } else {
                            beginHighlightSelection(e);
                        }
                    }
                }
            }
		}

        /**
         * A click on the table viewer's close zone ends the selection; clicks while a handle is
         * held, and button 9, are ignored. A button-1 click either ends a cancelled selection or
         * toggles the selection dialog, opening the image dialog for a lone interactive element.
         * Buttons 5 and 6, swapped for right-to-left books, turn the page and keep the selection
         * only if it already reaches off the page in that direction. Any other button ends the
         * selection.
         */
        @Override
        public void mouseClicked(MouseEvent p1) {
            PerfMetricsCollector.getInstance().recordStart(5);
            Point p = p1.getPoint();

            if (isDataTableCloseTap(p.x, p.y)) {
                endTapSelection();
                return;
            }

            if (selectionActive) {
                return;
            }
            
            int button = p1.getButton();
            
            if (button == 9) {
        		return;
            }

			SelectionDialog dialog = getSelectionDialog();
            if (button == MouseEvent.BUTTON1) {
                if (dragStarted) {
                    dialog.dismiss(true);
                    endSelection(false);
                } else {
                    if (!dialog.isShowing()) {
						dialogShowing = dialog.show(anchorElement,
                                false,
								hasHighlightableSelection());
                        Element start = readerSdk.getNavigator().getSelectionStart();
                        Element end = readerSdk.getNavigator().getSelectionEnd();

                        if (start != null
                                && end != null
                                && start.equals(end)
                                && isInteractive(start)
                                && selectionController.isSelectionActive()) {
                            if ((imageDialog != null)
                                    && imageDialog.isShowing()) {
                                imageDialog.getCloseAction().actionPerformed(null);
                            }
                            imageDialog = new ImageDialog(readerSdk,
                                    start,
                                    ContentPanel.this);
                            imageDialog.postDialog();
                        }
                    } else {
						dialog.dismiss(dragStarted);
                        if ((imageDialog != null) && imageDialog.isShowing()) {
                            imageDialog.getCloseAction().actionPerformed(null);
                        }
                    }
                }
                return;
            }
            if (isTableViewerActive()) {
                endTapSelection();
                return;
            }
			boolean rtl = readerSdk.getBook().isRightToLeft();
            if ((rtl && button == 5)
                    || (!rtl && button == 6)) {
    		    if (selectionController.isEndOutsideWithStart() && selectionController.isSelectionActive()) {
    		    	dismissAllDialogs(false);
    		    } else {
	                endTapSelection();
    		    }
                doNextPage();
            } else if ((rtl && button == 6)
                    || (!rtl && button == 5)) {
    		    if (selectionController.isStartOutsideWithEnd() && selectionController.isSelectionActive()) {
    		    	dismissAllDialogs(false);
    		    } else {
	                endTapSelection();
    		    }
                doPreviousPage();
            } else {
                endTapSelection();
            }
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            // Not processed
        }

        @Override
        public void mouseExited(MouseEvent e) {
            // Not processed
        }

    }

    /**
     * A hold closes the table viewer (for books of any type but 3), records the touch point,
     * starts a selection in the current style and publishes how long that took.
     */
    private class PressAndHoldAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            closeDataTable();
            
            final String gestureLabel = "PressAndHold";
            UserActionLog.logActionWithDetail(LOG,
                    "PressAndHoldAction",
                    "Location",
                    ((GestureEvent) e).getLocation().toString());
            lastActionCommand = e.getActionCommand();
            PerformanceLog.mark("PressAndHold");
            Point p = ((GestureEvent) e).getLocation();
            final BookNavigator navigator = readerSdk.getNavigator();
            navigator.setTouchLocation(p);

			long startTime = System.currentTimeMillis();
            SelectionMetricsPublisher.SelectionType selectionType = SelectionMetricsPublisher.SelectionType.UNDERLINE;
            if (!readerSdk.getReaderUI().isHighlightStyle()) {
                startSelectionAt(p);
            } else {
                startHighlightAt(p);
                selectionType = SelectionMetricsPublisher.SelectionType.HIGHLIGHT;
            }
            SelectionMetricsPublisher.publishTiming(MetricsIdentifiers.SELECTION_LATENCY, gestureLabel, System.currentTimeMillis() - startTime, selectionType);
        }
    }

    /**
     * Closes an open table viewer with a repaint, stamps lastTapTimeMs for the double-tap latency
     * log and runs handleTap as a first tap.
     */
    private class TapAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            Profiler p = new Profiler("Tap_Action", Profiler.PERF_LOG);
            
            PerfMetricsCollector.getInstance().recordStart(5);
            
            Point point = ((GestureEvent) e).getLocation();
            LOG.info("Tap action start - location " + point);

            if (readerSdk.getBookController().isTableViewerOpen()) {
                if (closeDataTable()) {
                    repaint();
                }
            }

            lastTapTimeMs = System.currentTimeMillis();

            LOG.info("Tap action start - location = " + point + " time = " + lastTapTimeMs);

            lastActionCommand = e.getActionCommand();
            handleTap(point.x, point.y, false);
            
            p.dump();
        }
    }

    /**
     * Bumps tapCount so that a waiting single-tap timer does nothing. Then, in order, it closes a
     * table viewer, ignores taps outside an open table, dispatches action 2 to the element the
     * first tap found, leaves column zoom, or else handles the tap without waiting.
     */
    private class DoubleTapAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            PerfMetricsCollector.getInstance().recordStart(5);
            closeDataTable();
            Point p = ((GestureEvent) e).getLocation();
            LOG.info("Double Tap action start - location = "
                    + p + " time = "
                    + System.currentTimeMillis() + " delta from first tap = " + (System.currentTimeMillis() - lastTapTimeMs));
            ++tapCount;
            lastActionCommand = e.getActionCommand();

            if (DataTablesUtil.closeTableViewer(true, "RdrDataTableTableViewerCloseDoubleTap")) {
                return;
            }

            if (isTableDialogShowing() && !isPointInTable(p)) {
                return;
            }

            if (doubleTapTarget != null) {
                // Let the element found on the first tap handle the double tap.
                readerSdk.getNavigator().setTouchLocation(p);
                ElementActionHandler handler =
                        doubleTapTarget.getActionHandler(2);
                if (handler != null && handler.handleAction(2, doubleTapTarget, readerSdk)) {
                    // Reflowable books mark the zoom as changed, while fixed-layout books repaint.
                    if (!isFixedLayoutBook()) {
                        readerSdk.getReaderUI().setZoomChanged(true);
                    } else {
                        repaint();
                    }
                    clearCachedScreenInfo();
                }
                readerSdk.getNavigator().setTouchLocation(null);
                doubleTapTarget = null;
            } else if (readerSdk.getReaderUI().isColumnZoomed()) {
                // Leave the column zoom
                resetPinchState();
                repaint();
                PerformanceLog.mark("Dismiss_Column_Zoom_PaintEnd");
            } else {
                handleTap(p.x, p.y, true);
            }
        }
    }

    /**
     * Turns the page only in frame mode or when column zoom is at its right edge, and never in the
     * table viewer: back for left-to-right books, forward for right-to-left ones. With a table
     * dialog showing, it also sets tablePanDirection for the indicator.
     */
    private class WestSwipeAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            PerfMetricsCollector.getInstance().recordStart(5);
            removeFootnoteDecorators();
            closeDataTable();
            Profiler p = new Profiler("Reader_Next_Page_Action", Profiler.PERF_LOG);
            if (isTableDialogShowing()) {
                tablePanDirection = 'n';
                LOG.info("Table Pan Down action start - swipe North detected at "
                        + ((GestureEvent) e).getLocation());
            } else {
                LOG.info("Swipe West action start - swipe detected at "
                        + ((GestureEvent) e).getLocation());
            }
            lastActionCommand = e.getActionCommand();
			if ((readerSdk.getReaderUI().isFrameMode() || isAtRightEdge())&& 
					!isTableViewerActive()) {
                if (readerSdk.getBook().isRightToLeft()) {
                    doNextPage();
                } else {
                    doPreviousPage();
                }
            }
            
            p.dump();
        }
    }

    /**
     * Mirror of WestSwipeAction, using the left edge: forward for left-to-right books, back for
     * right-to-left ones.
     */
    private class EastSwipeAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            PerfMetricsCollector.getInstance().recordStart(5);
            removeFootnoteDecorators();
            closeDataTable();
            Profiler p = new Profiler("Reader_Prev_Page_Action", Profiler.PERF_LOG);
            if (isTableDialogShowing()) {
                tablePanDirection = 's';
                LOG.info("Table Pan Up action start - swipe South detected at "
                        + ((GestureEvent) e).getLocation());
            } else {
                LOG.info("Swipe East action start - swipe detected at "
                        + ((GestureEvent) e).getLocation());
            }
            lastActionCommand = e.getActionCommand();
			if ((readerSdk.getReaderUI().isFrameMode() || isAtLeftEdge())&&
					!isTableViewerActive()) {
                if (readerSdk.getBook().isRightToLeft()) {
                    doPreviousPage();
                } else {
                    doNextPage();
                }
            }
            p.dump();
        }
    }

    /**
     * With vertical page turns, the swipe goes back a page in landscape. Otherwise, with chapter
     * navigation, it goes to the start of the current chapter, or to the previous chapter if
     * already there. Nothing happens when the swipe closed a dialog, in column zoom, or without a
     * table of contents.
     */
    private class SouthSwipeAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            PerfMetricsCollector.getInstance().recordStart(5);
            removeFootnoteDecorators();
            closeDataTable();
            LOG.info("Swipe South action start - swipe detected at "
                    + ((GestureEvent) e).getLocation());
            lastActionCommand = e.getActionCommand();

            Book book = readerSdk.getBook();
            if (book == null) {
                return;
            }

            if (readerSdk.getBookController().getCapabilities().hasVerticalPageTurn()) {
                ContentPanel panel = (ContentPanel) readerSdk.getReaderUI().getContentView();
                if (FrameworkUtil.isLandscape(readerSdk)
                        && !panel.dismissAllDialogs()
                        && !isColumnZoomActive()) {
                    LOG.debug("Book has South swipe pageturn in Landscape enabled, doing PrevPageAction");
                    doPreviousPage();
                }
            } else if (FrameworkUtil.hasChapterNavigation(readerSdk)) {
                TableOfContents toc = book.getTableOfContents();
                if (!((ContentPanel) readerSdk.getReaderUI().getContentView()).dismissAllDialogs()
                        && toc != null
                        && !isColumnZoomActive()) {
                    LOG.debug("Book has South Chapter Navigation");
                    TableOfContentsEntry entry = toc.getCurrentEntry();
                    try {
                        TableOfContentsEntry nextChapter = findAdjacentChapter(entry, false);

                        // Make sure we go to the top of the current chapter if we're not there.
                        Position loc =  readerSdk.getNavigator().getCurrentPosition();
                        if ((null != entry) && (null != loc) && !isAtChapterStart(entry.getPosition())) {
                            nextChapter = entry;
                        }

                        if (null != nextChapter) {
                            readerSdk.getLocationTracker().setRecording(false);
                            readerSdk.getNavigator().goToEntry(nextChapter);
                            readerSdk.getReaderUI().onChapterChanged();
                        }
                    } catch (TOCException ex) {
                        LOG.error("Failed to jump to previous chapter.", ex);
                    }
                }
            } else {
                LOG.debug("Book does not have Chapter navigation or Landscape pageturn or is Celeste, doing nothing");
            }
        }

        /**
         * True when the viewport contains the chapter's position, or starts at or before the
         * chapter's first word. The word iterator is closed whenever one was opened.
         */
        private boolean isAtChapterStart(final Position firstChapterPos) {
            final BookNavigator bookNavigator = readerSdk.getNavigator(); // snapshot
            Viewport v = bookNavigator.getViewport();

            if (v.contains(firstChapterPos)) {
                return true;
            } else {
                // Check to see if we'd be on the first page of the chapter.
                final WordIterator wi = readerSdk.getBook().getWordIterator(firstChapterPos);
                if (null != wi) {
                    try {
                        if (wi.hasNext() && (v.getStartPosition().compareTo(wi.nextWord().position) <= 0)) {
                            return true;
                        }
                    } catch (Exception ex) {
                        LOG.warning("first word of chapter check failed", ex);
                    } finally {
                        wi.close();
                    }
                }
            }

            return false;
        }
    }

    /**
     * Forward counterpart of SouthSwipeAction: the next page in landscape with vertical page
     * turns, otherwise the chapter that findAdjacentChapter finds ahead.
     */
    private class NorthSwipeAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            PerfMetricsCollector.getInstance().recordStart(5);
            removeFootnoteDecorators();
            closeDataTable();
            LOG.info("Swipe North action start - swipe detected at "
                    + ((GestureEvent) e).getLocation());
            lastActionCommand = e.getActionCommand();

            Book book = readerSdk.getBook();
            if (book == null) {
                return;
            }

            if (readerSdk.getBookController().getCapabilities().hasVerticalPageTurn()) {
                ContentPanel panel = (ContentPanel) readerSdk.getReaderUI().getContentView();
                if (FrameworkUtil.isLandscape(readerSdk)
                        && !panel.dismissAllDialogs()
                        && !isColumnZoomActive()) {
                    LOG.debug("Book has North swipe pageturn in Landscape enabled, doing NextPageAction");
                    doNextPage();
                }
            } else if (FrameworkUtil.hasChapterNavigation(readerSdk)) {
                TableOfContents toc = book.getTableOfContents();
                if (!((ContentPanel) readerSdk.getReaderUI().getContentView()).dismissAllDialogs()
                        && toc != null
                        && !isColumnZoomActive()) {
                    LOG.debug("Book has North Chapter Navigation");
                    TableOfContentsEntry entry = toc.getCurrentEntry();
                    try {
                        TableOfContentsEntry nextChapter = findAdjacentChapter(entry, true);

                        if (null != nextChapter) {
                            readerSdk.getLocationTracker().setRecording(false);
                            readerSdk.getNavigator().goToEntry(nextChapter);
                            readerSdk.getReaderUI().onChapterChanged();
                        }
                    } catch (TOCException ex) {
                        LOG.error("Failed to jump to next chapter.", ex);
                    }
                }
                LOG.debug("Book does not have Chapter navigation or Landscape pageturn or is Celeste, doing nothing");
            }
        }
    }

    /**
     * A pinch-in at the table viewer's minimum scale closes the viewer and blocks further gestures
     * for this touch. Inside the viewer, or after that block, nothing happens. Otherwise the font
     * gets smaller through the font dialog.
     */
    private class ShrinkAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            final ITableViewer viewer = DataTablesUtil.getActiveTableViewer();
            if (canHandleGesture && (viewer != null && viewer.isActive())
                    && (viewer.getMinScale() == viewer.getScale())) {
                viewer.close(true, "RdrDataTableTableViewerClosePinch");
                canHandleGesture = false;
            } else if (isTableViewerActive() || !canHandleGesture) {
                canHandleGesture = false;
            } else {
                fontResizeDialog.shrinkAction().actionPerformed(e);
            }
        }
    }

    /**
     * A pinch-out on a table element that supports action 16 runs that action once per touch and,
     * if it succeeds, suppresses further grow steps. Otherwise the font grows through the font
     * dialog.
     */
    private class GrowAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            if (isTableViewerActive()) {
                return;
            }
            
            Point p = ((GestureEvent) e).getLocation();
            Element exclusive = readerSdk.getNavigator().getTableElementAt(p);
            if (exclusive != null
                    && exclusive.supportsAction(16)
                    && canHandleGesture) {
                readerSdk.getNavigator().setTouchLocation(p);
                ElementActionHandler handler =
                        exclusive.getActionHandler(16);
                if (handler != null
                        && handler.handleAction(16, exclusive, readerSdk)) {
                    growSuppressed = true;
                    clearCachedScreenInfo();
                }
                readerSdk.getNavigator().setTouchLocation(null);
                canHandleGesture = false;
            } else {
                fontResizeDialog.growAction().actionPerformed(e);
            }
        }
    }
    
    /**
     * Table pan actions act only while a table dialog exists; each sets the indicator direction
     * and pans through the navigator.
     */
    public class TablePanUpAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            LOG.info("Table Pan up action start - swipe South detected at "
                    + ((GestureEvent) e).getLocation());
            lastActionCommand = e.getActionCommand();
            if (tableDialog != null) {
                tablePanDirection = 'n';
                panTableUp(tableDialog.getHeaderElement());
            }
        }
    }

    public class TablePanDownAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            LOG.info("Table Pan down action start - swipe North detected at "
                    + ((GestureEvent) e).getLocation());
            lastActionCommand = e.getActionCommand();
            if (tableDialog != null) {
                tablePanDirection = 's';
                panTableDown(tableDialog.getHeaderElement());
            }
        }
    }

    public class TablePanRightAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            PerfMetricsCollector.getInstance().recordStart(5);
            LOG.info("Table Pan Right action start - swipe West detected at "
                    + ((GestureEvent) e).getLocation());
            lastActionCommand = e.getActionCommand();
            // At the table's end outside table mode, and if the dialog allows going forward, the
            // page turns and the table continues on the new page; otherwise the table pans right.
            if (tableDialog != null) {
                if (!(readerSdk.getNavigator().isTableMode())
                        && (tableDialog.isAtEnd()) && (!tableDialog.blocksNextPage())) {
                    tablePanDirection = 'n';
                    panTableRightAndTurn(tableDialog.getHeaderElement());
                } else {
                    tablePanDirection = 'w';
                    panTableRight(tableDialog.getHeaderElement());
                }
            }
        }
    }

    public class TablePanLeftAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            PerfMetricsCollector.getInstance().recordStart(5);
            LOG.info("Table Pan Left action start - swipe East detected at "
                    + ((GestureEvent) e).getLocation());
            lastActionCommand = e.getActionCommand();
            // At the table's start outside table mode, the page turns back instead of panning.
            if (tableDialog != null) {
                if (!(readerSdk.getNavigator().isTableMode())
                        && (tableDialog.isAtStart())) {
                    tablePanDirection = 's';
                    doPreviousPage();
                } else {
                    tablePanDirection = 'e';
                    panTableLeft(tableDialog.getHeaderElement());
                }
            }
        }
    }

    /**
     * Runs the context action on a right click near the bottom of the book panel.
     */
    private class RightClickListener extends MouseAdapter {

        /**
         * Point of the last press or entry made with button 1 or with no button; a later right
         * click counts from here.
         */
        private Point lastPressPoint;

        @Override
        public void mouseEntered(MouseEvent e) {
            super.mouseEntered(e);
            if (e.getButton() == MouseEvent.BUTTON1 ||
                    e.getButton() == MouseEvent.NOBUTTON) {
                lastPressPoint = e.getPoint();
            }

        }

        @Override
        public void mousePressed(MouseEvent e) {
            super.mousePressed(e);
            if (e.getButton() == MouseEvent.BUTTON1 ||
                    e.getButton() == MouseEvent.NOBUTTON) {
                lastPressPoint = e.getPoint();
            }

        }

        @Override
        public void mouseClicked(MouseEvent e) {
            super.mouseClicked(e);

            if (isTableViewerActive() || isColumnZoomActive() || isTableDialogShowing()) {
                return;
            }

            if (e.getButton() != MouseEvent.BUTTON3) {
                return;
            }

            // The context action runs only if the last press was in the bottom 12% of the book
            // panel and a footer exists; on an 800 px panel the press must be below y 704.
            if (readerSdk.getReaderUI().getFooterComponent() != null && lastPressPoint != null && lastPressPoint.getY() > 0.88f * (readerSdk.getReaderUI().getBookPanel().getHeight()) &&
                    contextAction != null) {
                dismissNextTap = false;
                contextAction.actionPerformed(null);
            }
        }
    }


    public ScreenInfo getScreenInfo() {
        return getCurrentScreenInfo();
    }

    /** The keyboard input dialog of the panel (KeyboardInputModalDialog is one). */
    public com.amazon.ebook.booklet.reader.sdk.ui.KeyboardInputDialog getKeyboardInputDialog() {
        return getKeyboardDialog();
    }

    /** Drops what the panel cached for the current page. */
    public void clearCache() {
        clearCachedScreenInfo();
    }

    /** Repaints the book view (the reason is for logs only). */
    public void repaintContent(int reason) {
        repaintBookView();
    }

    /** Page keys turn pages (or pan an open table), as onWhisperTouch does. */
    @Override
    public void handleWhisperTouchEvent(WhisperTouchEvent event) {
        onWhisperTouch(event);
    }
}
