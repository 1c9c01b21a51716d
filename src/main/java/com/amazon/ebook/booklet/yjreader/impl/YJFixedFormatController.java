/*
 * Opens a fixed-layout book in a native renderer through YJFFReader and follows the locations the
 * renderer reports back. renderBook builds a JSON parameter object from the book's metadata,
 * layout settings and bookmarks, opens the renderer, registers this object for LIPC events and
 * starts a fixed-rate ping task; close undoes each of these steps. Renderer events arrive in
 * onLipcEvent, which parses the JSON argument, updates the current location and the shown range,
 * then calls navigateToPosition to refresh matching providers and post navigation events. Screen
 * info and Position objects are all derived from the int locations through the book's position
 * factory.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.RegistryImpl;
import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.booklet.reader.impl.ui.FixedFormatActions;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.FixedFormatController;
import com.amazon.ebook.booklet.reader.sdk.FixedFormatScrubberController;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3;
import com.amazon.ebook.booklet.reader.sdk.event.BookCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.event.FixedFormatPageUpdateEventHandler.FixedFormatPageUpdateType;
import com.amazon.ebook.booklet.reader.sdk.exception.RenderingException;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.ramp.utils.RAMPUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent.NavigationType;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Timer;

import javax.swing.AbstractAction;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

/**
 * Registered as an LIPC listener by reference, so the same instance must be added in renderBook
 * and removed in close for the listener to be dropped.
 */
public class YJFixedFormatController extends FixedFormatController implements LipcEventListener {
    /**
     * Pings start immediately and repeat every second while the book is open.
     */
    private static final int INITIAL_DELAY = 0;
    private static final int REFRESH_PERIOD_MS = 1000;

    private static final Log LOG = Log.getLogger("YJFixedFormatController");

    private final ReaderSDK readerSdk;
    /**
     * Created on first use by getBookNavigator and kept afterwards; close does not clear it, so it
     * survives a close and reopen.
     */
    private BookNavigator bookNavigator;
    private final YJBookController bookController;
    private final YJBook book;
    /**
     * Created on first use by getScrubberController and set to null in close, so a book rendered
     * again gets a new scrubber.
     */
    private YJFFScrubberController scrubberController;

    /**
     * Current renderer location. onLipcEvent returns early instead of storing -1, but setPosition
     * stores whatever value it is given.
     */
    private int position;
    /**
     * Bounds of the shown range, set by page events. Unlike position, they are taken from the
     * event without any -1 check.
     */
    private int startPosition;
    private int endPosition;
    /**
     * Blocks a second open in renderBook. It holds YJFFReader.open's result and is reset in close.
     */
    private boolean rendered;
    /**
     * Cancelled in close(); a cancelled TimerTask cannot be scheduled again.
     */
    private PingTimerTask refreshTask;
    /**
     * Passed to YJFFReader.close. renderBook sets it back to false, so setResumeOnClose only takes
     * effect when called after rendering.
     */
    private boolean resumeOnClose;
    /**
     * Written only by navigateToPosition and cleared in close; isEndOfBook reads it.
     */
    private boolean endOfBook;
    /**
     * Set to true by buildRenderParams for Yjop books and never set back to false in this class,
     * so it keeps its value across a close and reopen of the same controller.
     */
    private boolean yjopBook;

    /**
     * The ping task made here is never scheduled. renderBook replaces it on a successful open, and
     * close cancels whichever task is current at the time.
     */
    public YJFixedFormatController(final ReaderSDK readerSDKIn, final YJBook bookIn, final YJBookController bookControllerIn) {
        super();
        readerSdk = readerSDKIn;
        bookController = bookControllerIn;
        book = bookIn;
        rendered = false;
        refreshTask = new PingTimerTask(readerSDKIn);
        resumeOnClose = false;
        endOfBook = false;
    }

    /**
     * Navigator built lazily from the same book and book controller as this controller.
     */
    public BookNavigator getBookNavigator() {
        if (bookNavigator == null) {
            bookNavigator = new YJFFBookNavigator(book, bookController);
        }
        return bookNavigator;
    }

    @Override
    public ScreenInfo getCurrentScreenInfo() {
        // When the position factory cannot parse the location, the null Position becomes null
        // screen info instead of an exception.
        Position pos = createPosition(position);
        if (pos == null) {
            return null;
        }
        // A single-point viewport: start and end are both the current location, and the two
        // trailing values are zero.
        YJViewport viewport = new YJViewport(book, bookController, pos, pos, 0, 0);
        YJScreenInfo  screenInfo = new YJScreenInfo(viewport);

        return screenInfo;
    }

    /**
     * Uses the range from the last page event. Before any event both fields are 0, so the range
     * covers location 0 only.
     */
    public ScreenInfo createRangeScreenInfo() {
        Position startPos = createPosition(startPosition);
        Position endPos   = createPosition(endPosition);
        if (startPos == null || endPos == null) {
            return null;
        }
        YJViewport viewport = new YJViewport(book, bookController, startPos, endPos, 0, 0);
        YJScreenInfo screenInfo = new YJScreenInfo(viewport);

        return screenInfo;
    }

    /**
     * Turns an int location into a Position by parsing its decimal string, so 42 is parsed from
     * "42". Any exception, including an unparsable value, is logged at info level and the method
     * returns null.
     */
    private Position createPosition(final int locIn) {
        Position pos = null;
        try {
        	pos = bookController.getReaderSDK().getBookServices().getPositionFactory(book).parsePosition(String.valueOf(locIn),book);
        } catch (Exception e) {
        	LOG.info("could not create position object for : "+locIn);
        }
        return pos;
    }

    public void setPosition(final int posIn) {
        position = posIn;
    }

    /**
     * Unregisters the listener before closing the renderer. It then records the final layout state
     * and clears the per-render flags, so a later renderBook opens the book again instead of
     * returning early.
     */
    @Override
    public void close() {
        unregisterLipcListener();
        YJFFReader.close(new JSONObject(), resumeOnClose);
        YJFixedFormatMetricsCollector.recordFixedLayoutState(ReaderUtils.getFixedLayoutData(book));
        rendered = false;
        endOfBook = false;
        scrubberController = null;
        // Stops the fixed-rate pings of the task scheduled by the last successful renderBook.
        refreshTask.cancel();
    }

    /**
     * Returns true only when this call opened the book. A call while already rendered returns
     * false and does not touch the renderer, the listener or the action map.
     */
    public boolean renderBook() {
        // if book is already rendered, then avoid rendering book again
        if (rendered) {
            return false;
        }
        resumeOnClose  = false;
        // The listener is registered before open, so renderer events are received as soon as it
        // starts. If open fails, the listener stays registered until close.
        registerLipcListener();
        // Existing key actions are dropped before the renderer opens so menus loaded afterwards
        // start from an empty map.
        bookController.getReaderSDK().getUIManager().getContentComponent().getActionMap().clear();

        try {
            // Try to load the book
            rendered = YJFFReader.open(buildRenderParams());

            // Menus load whether open returned true or false. They do not load when open throws
            // IOException, because control jumps to the catch block.
            bookController.getReaderSDK().getUIManager().loadMenus();

            // A new Timer and refreshTask are created on each successful render attempt; the current
            // refreshTask is what gets cancelled on close.
            if (rendered) {
                // The task created in the constructor or by an earlier render is replaced here
                // without being cancelled.
                refreshTask = new PingTimerTask(readerSdk);
                Timer ffPingTimer = new Timer();
                ffPingTimer.scheduleAtFixedRate(refreshTask, INITIAL_DELAY, REFRESH_PERIOD_MS);
            }
        } catch (IOException e) {
            // rendered keeps its earlier value, false, since the guard above returned when it was
            // true. The error is wrapped as a rendering error tagged with the YJFF book format and
            // reported through the SDK.
            LOG.error("Failed to render the page content", e);
            RenderingException renderingException = new RenderingException(ReaderException.RENDERING_ERROR, e);
            HashMap map = new HashMap();
            map.put(MetricsIdentifiers.BOOK_FORMAT, "YJFF");
            renderingException.setMetadata(map);
            bookController.getReaderSDK().reportError(renderingException);
        }

        if (rendered) {
            // The first navigation after opening is a page jump with the end-of-book flag false,
            // at the location last set by setPosition.
            navigateToPosition(false, ReaderNavigationEvent.NavigationType.JUMP_PAGE);

            bookController.getReaderSDK().invokeLater(new Runnable() {
                @Override
                public void run() {
                    // The shown-book event is posted from the thread pool, not the invokeLater
                    // thread, so the UI is not held while it runs.
                    ThreadPool.getInstance().submit(new Runnable() {

                        @Override
                        public void run() {
                            PerformanceLog.startTimer("postShownBookEvent");
                            ((ReaderSDKImpl) bookController.getReaderSDK())
                                    .getEventPublisher()
                                    .postShownBookEvent(readerSdk.getCurrentBook());
                            PerformanceLog.stopTimer("postShownBookEvent");
                        }
                    }, "Shown book event", 1);
                }
            });
        }

        return rendered;
    }

    /**
     * Assumes the book has metadata, fixed layout data and an annotation bookmarks object; a null
     * from any of them would throw here.
     */
    private JSONObject buildRenderParams() {
        String dataDir = YJFileUtil.getDataDir(new File(book.getPath()));
        String bookOrientation = book.getMetadata().getOrientation();

        // The comparison is exact and case-sensitive, so a null orientation or "Landscape" is sent
        // as "unlocked".
        if (!"landscape".equals(bookOrientation) && !"portrait".equals(bookOrientation)) {
            bookOrientation = "unlocked";
        }

        JSONObject data = new JSONObject();
        // The full bookmarks JSON is fetched, but only one entry of it is used further down.
        JSONObject bookmarks = bookController.getReaderSDK()
                .getBookServices()
                .getAnnotationManager()
                .getBookmarksJson(book);
        // The location is sent as a decimal string, for example "120", not as a JSON number.
        data.put("pid", FrameworkUtil.getPid(bookController.getReaderSDK()));
        data.put("position", String.valueOf(position));
        data.put("book_path", book.getPath());
        final BookMetadata metaData = book.getMetadata();
        // Book type 1 and 2 select Manga and GenericFF. Yjop metadata takes precedence over either
        // type.
        final int bookType = metaData.getBookType();
        // Sets yjopBook, which later decides whether page events use the renderer's
        // start_pos/end_pos.
        if (metaData.isYjop()) {
            data.put("book_type", "Yjop");
            yjopBook = true;
        } else if (bookType == 1) {
            data.put("book_type", "Manga");
        } else if (bookType == 2) {
            data.put("book_type", "GenericFF");
        } else {
            data.put("book_type", "unknown");
        }
        data.put("data_dir", dataDir);
        data.put("containers", YJFileUtil.getContainers(book.getPath()));
        data.put("vouchers", YJFileUtil.getVouchers(book.getPath()));
        // The sample flag, like RenderBeta below, is the text "true" or "false". The layout flags
        // use "1" or "0" instead.
        data.put("sample", book.getMetadata().isSample() ? "true" : "false");

        FixedLayoutDataObjectV3 settings = ReaderUtils.getFixedLayoutData(book);
        // Unlike the cache params, settings is assumed non-null here.
        String fitToScreen = settings.isFitToScreenEnabled() ? "1" : "0";
        String pageRefresh = settings.isPageRefreshEnabled() ? "1" : "0";
        String virtualPanel = settings.isVirtualPanelEnabled() ? "1" : "0";
        String dualPageSpread = settings.isDualPageSpreadEnabled() ? "1" : "0";

        data.put("page_refresh", pageRefresh);
        data.put("fit_to_screen", fitToScreen);
        data.put("virtual_panel", virtualPanel);
        data.put("dps", dualPageSpread);
        data.put("orientation", bookOrientation);
        // Only the "bookMarks" entry of the annotation JSON is passed on.
        data.put("bookmarks", bookmarks.get("bookMarks"));
        // Comes from a global setting, not from the book's data.
        data.put("RenderBeta", RAMPUtils.isRenderBetaEnabled() ? "true" : "false");
        return data;
    }

    /**
     * The target name must match the one in unregisterLipcListener. A failure is logged with the
     * LIPC error code, and rendering goes on without renderer events.
     */
    private void registerLipcListener() {
        try {
            LipcService.getInstance()
                    .getDefaultSource()
                    .getTarget("com.torvolor.yjff")
                    .addLipcEventListener(this);
        } catch (LipcException e) {
            // The error code travels as a one-element string array alongside the message and
            // exception.
            LOG.errorWithArgs(
                    Log.ERROR_CODE, new String[] { Integer.toString(e.getErrorCode()) },
                    "Could not register for YJFF events", e);
        }
    }

    /**
     * Called from close even when registration had failed; that failure is only logged.
     */
    private void unregisterLipcListener() {
        try {
            LipcService.getInstance()
                    .getDefaultSource()
                    .getTarget("com.torvolor.yjff")
                    .removeLipcEventListener(this);
        } catch (LipcException e) {
            LOG.errorWithArgs(
                    Log.ERROR_CODE, new String[] { Integer.toString(e.getErrorCode()) },
                    "Could not deregister YJFF event listener", e);
        }
    }

    /**
     * Dispatches on the event name and ignores unknown names. Only the first argument is read, as
     * a JSON object string.
     */
    @Override
    public void onLipcEvent(final LipcEvent event) {
        JSONObject obj = null;

        // Events without arguments leave obj null; position lookups then yield -1.
        if (event.getArgCount() > 0) {
            // A malformed argument leaves obj null through parseJson, which has the same effect as
            // an event with no argument.
            obj = parseJson((String)event.getArg(0));
        }

        // Page-change event. It validates the location, checks for a whisper-touch repeat,
        // notifies the panel and metrics, updates position and range, then navigates.
        if ("yjff".equals(event.getEventName())) {
            int newPosition = getPositionValue(obj, "position");
            // A missing or unparseable position aborts the update before any state changes.
            if (newPosition == -1) {
                LOG.warning("Renderer has passed an invalid value for lpr position");
                return;
            }

            // Must run before position is updated, because it compares the event against the
            // current position.
            if (handleWhisperTouch(obj)) {
                LOG.info("Handled Whisper touch Previous Page event...");
                return;
            }

            // The double cast goes through Object to reach ContentPanel from the UI manager's
            // component type.
            ContentPanel panel = (ContentPanel) (Object) readerSdk.getUIManager().getContentComponent();
            if (panel != null) {
                panel.onPageUpdate();
            } else {
                LOG.error("Failed to get content panel object");
            }

            // Records the turn from the old to the new location; the gesture is "none" when there
            // was no JSON data.
            YJFixedFormatMetricsCollector.recordPageTurn(position, newPosition, getUserGesture(obj));

            final FixedFormatPageUpdateType type;
            final NavigationType navigationType;

            // A larger new position means forward; an equal one counts as a previous-page turn.
            if (position - newPosition < 0) {
                type = FixedFormatPageUpdateType.NEXT_SCREEN;
                navigationType = NavigationType.NEXT_PAGE;
            } else {
                type = FixedFormatPageUpdateType.PREV_SCREEN;
                navigationType = NavigationType.PREVIOUS_PAGE;
            }

            // Updated before the page-update event and navigation so listeners read the new
            // position.
            position = newPosition;

            ((ReaderSDKImpl)readerSdk).getEventPublisher().postFixedFormatPageUpdate(type);
            // For non-Yjop books the shown range runs from previous_pos + 1 to the new position,
            // e.g. previous 10, new 12 gives 11 to 12.
            endPosition = yjopBook ? getPositionValue(obj, "end_pos") : newPosition;
            // When previous_pos is missing, prevPos is -1, so a non-Yjop start becomes 0.
            int prevPos = getPositionValue(obj, "previous_pos");
            startPosition = yjopBook ? getPositionValue(obj, "start_pos") : prevPos+1;
            navigateToPosition(false, navigationType);
        } else if ("dps_metrics".equals(event.getEventName())) {
            // obj may be null here when the event had no argument; it is passed to JSONUtils
            // unchanged.
            YJFixedFormatMetricsCollector.recordDpsThumbnail(
                    JSONUtils.getBoolean(obj, "thumb_tapped"),
                    JSONUtils.getBoolean(obj, "close_tapped")
            );
        } else if ("fpf_metrics".equals(event.getEventName())) {
            // Missing or invalid values reach the collector as -1 through getIntValue.
            YJFixedFormatMetricsCollector.recordFastPageFlip(
                    getIntValue(obj, "start_thousandth"),
                    getIntValue(obj, "end_thousandth"),
                    getIntValue(obj, "distance_thousandth")
            );
        } else if ("invoke_bookmark".equals(event.getEventName())) {
            ((ReaderSDKImpl)bookController.getReaderSDK()).getEventPublisher().invokeBookmark();
        } else if ("invoke_footer".equals(event.getEventName())) {
            // Assumes the content component exists here, unlike the page event path which checks
            // for null.
            AbstractAction action = ((ContentPanel) (Object) readerSdk.getUIManager().getContentComponent()).getFooterAction();
            // A content panel with no footer action makes the event a no-op.
            if (action != null) {
                action.actionPerformed(null);
            }
        } else if ("right_to_left".equals(event.getEventName())) {
            ((YJBookMetaData)book.getMetadata()).setReadingDirection(2);

        } else if ("end_of_book".equals(event.getEventName())) {
            // Keeps the current location and sets the end-of-book flag, so the deferred runnable
            // in navigateToPosition also calls the book-complete handler.
            navigateToPosition(true, NavigationType.JUMP_PAGE);
        }
    }

    // With whisper touch active, an unchanged position makes the navigator go to the previous position again.
    private boolean handleWhisperTouch(JSONObject obj) {
        // When whisper touch is inactive this returns false, and the normal page update runs.
        if (!((ReaderSDKImpl)readerSdk).getWhisperTouchManager().isActive()) {
            return false;
        }

        // Reads the location a second time, independently of the caller; it is already known not
        // to be -1.
        int newPosition = getPositionValue(obj, "position");
        // Delta 0 means the renderer stayed on the same page; navigation is then repeated to
        // previous_pos.
        int delta = position - newPosition;
        if (delta != 0) {
            return false;
        }

        int prevPos = getPositionValue(obj, "previous_pos");
        LOG.info("Triggering Whisper Touch Previous Page event again for position " + prevPos);
        // Returning true makes onLipcEvent skip the panel update, metrics, position change and
        // navigation.
        readerSdk.getNavigator().goTo(createPosition(prevPos));
        return true;
    }

    /**
     * Returns null for malformed text, so every caller must accept a null object.
     */
    private JSONObject parseJson(final String jsonString) {
        JSONObject obj = null;
        try {
            // Non-object JSON would fail the cast with ClassCastException, which is not caught
            // here.
            obj = (JSONObject)JSONValue.parseWithException(jsonString);
        } catch (ParseException e) {
            LOG.warning("Failed to parse JSON data returned by renderer", e);
        }

        return obj;
    }

    /**
     * Without JSON data the gesture is "none"; otherwise it is whatever JSONUtils returns for
     * user_gesture, which may be null.
     */
    private String getUserGesture(final JSONObject obj) {
        if (obj == null) {
            return "none";
        } else {
            return JSONUtils.getString(obj, "user_gesture");
        }
    }

    /**
     * Values that JSONUtils reads successfully, including a real -1, pass through unchanged.
     */
    private int getIntValue(final JSONObject obj, final String key) {
        int returnValue = JSONUtils.getInt(obj, key);
        // JSONUtils signals a missing or invalid key with Integer.MIN_VALUE; it is mapped to -1,
        // the same value treated as invalid position.
        if (returnValue == Integer.MIN_VALUE) {
            return -1;
        }
        return returnValue;
    }

    /**
     * The null check is done here rather than in getIntValue, so a null object always yields -1.
     */
    private int getPositionValue(final JSONObject obj, final String key) {
        if (obj == null) {
            return -1;
        }
        return getIntValue(obj, key);
    }

    /**
     * Builds a new Position on each call and returns null when the location cannot be parsed.
     */
    public Position getCurrentPosition() {
        return createPosition(position);
    }

    /**
     * Builds five fixed-format menu actions that share one streams publisher, with labels from the
     * reader resource bundle. A new list and new actions are made on each call.
     */
    @SuppressWarnings("rawtypes")
    public List createFontMenuActions() {
        FontReadingStreamsPublisher streamsPublisher = new FontReadingStreamsPublisher(readerSdk, readerSdk.getUIManager());
        ResourceBundle messages = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        List actions = new ArrayList();
        readerSdk.getCurrentBook();
        AbstractAction autoCrop = new FixedFormatActions.AutoCropAction(messages.getString("font.menu.action.autocrop"),
                readerSdk,
                streamsPublisher);


        AbstractAction refresh = new FixedFormatActions.RefreshAction(
                messages.getString("font.menu.action.pagerefresh"),
                readerSdk,
                streamsPublisher);


        AbstractAction animate = new FixedFormatActions.AnimateAction(messages.getString("font.menu.action.animate"),
                readerSdk,
                streamsPublisher);

        AbstractAction virtualPanel = new FixedFormatActions.VirtualPanelAction(
                messages.getString("font.menu.action.virtualpanel"),
                readerSdk,
                streamsPublisher);

        AbstractAction dualPageSpread = new FixedFormatActions.DualPageSpreadAction(
                messages.getString("font.menu.action.dualpagespread"),
                readerSdk,
                streamsPublisher);

        // Animate is still added to the menu, only disabled.
        if (!ReaderUtils.isAnimationSupported()) {
        	animate.setEnabled(false);
        }

        // The order in which actions are added here is the order of the returned list.
        actions.add(animate);
        actions.add(autoCrop);
        actions.add(refresh);
        actions.add(virtualPanel);
        actions.add(dualPageSpread);

        return actions;
    }

    /**
     * Each setter stores the preference in the book's fixed layout data and pushes it to the live
     * renderer, so both stay in step.
     */
    public void setFitToScreen(final boolean enabled) {
        ReaderUtils.getFixedLayoutData(book).setFitToScreenEnabled(enabled);
        YJFFReader.setOption("fit_to_screen", enabled);
    }

    public void setPageRefresh(final boolean enabled) {
        ReaderUtils.getFixedLayoutData(book).setPageRefreshEnabled(enabled);
        YJFFReader.setOption("page_refresh", enabled);
    }

    /**
     * Resets only the renderer; the stored layout settings are left unchanged.
     */
    public void resetRenderer() {
        YJFFReader.reset();
    }

    public void setVirtualPanel(final boolean enabled) {
        ReaderUtils.getFixedLayoutData(book).setVirtualPanelEnabled(enabled);
        YJFFReader.setOption("virtual_panel", enabled);
    }

    public void setDualPageSpread(final boolean enabled) {
        ReaderUtils.getFixedLayoutData(book).setDualPageSpreadEnabled(enabled);
        YJFFReader.setOption("dps", enabled);
    }

    public void reportCreateAnnotation() {
        // Create, add and dismiss report the current location. Delete sends the annotation's own
        // location instead.
        YJFFReader.reportEvent("create", position);
    }

    public void reportAddBookmark() {
        YJFFReader.reportEvent("add", position);
    }

    public void reportDeleteAnnotation(final Annotation annotation) {
        // Assumes the annotation and its position are non-null.
        YJFFReader.reportEvent("delete", annotation.getPosition().getLocation());
    }

    public void reportDismiss() {
        YJFFReader.reportEvent("dismiss", position);
    }

    /**
     * The parameter endOfBook shadows the field. The runnable below reads the final parameter, and
     * the field is only assigned from it.
     */
    private void navigateToPosition(final boolean endOfBook, final NavigationType navigationType) {
        RegistryImpl osgiRegistry = (RegistryImpl)readerSdk.getRegistry();

        // Walks providers by index. getCurrentScreenInfo is called once per matching provider, so
        // each gets its own instance, or null when the location cannot be parsed.
        int size = osgiRegistry.getProviderCount();
        for (int i = 0; i < size; i++) {
            // Only providers with priority 300 get the new screen info.
            if (osgiRegistry.getProvider(i).getPriority()==300) {
                osgiRegistry.getProvider(i).updateElements(getCurrentScreenInfo(), null, new Rectangle(), new ElementList());
            }
        }
        ((ReaderSDKImpl)readerSdk).getEventPublisher().postNavigationState(getBookNavigator().getNavigationState());
        // Stored before the deferred event so isEndOfBook() is already true when listeners run.
        this.endOfBook = endOfBook;


        // The position is read when the runnable runs, so if a later event has changed position by
        // then, the newer location is the one posted.
        readerSdk.invokeLater(new Runnable() {
            @Override
            public void run()
            {
                PerformanceLog.startTimer("postGotoPositionEvent");
                ((ReaderSDKImpl)readerSdk).getEventPublisher()
                .postGotoPositionEvent(getCurrentPosition(),
                        endOfBook ? 2 : 0);
                PerformanceLog.stopTimer("postGotoPositionEvent");
                // The book-complete handler runs only for end-of-book navigation and reports it as
                // a last-page swipe.
                if(endOfBook) {
                    readerSdk.getBookCompleteHandler()
                    .onBookComplete(new ReaderNavigationEvent(book,navigationType), BookCompleteHandler.BookCompleteEventSource.LAST_PAGE_SWIPE);
                }
            }
        });

    }

    public void releaseRenderer() throws IOException
    {
        YJFFReader.release();
    }

    /**
     * Returns the same instance until close clears it.
     */
    public FixedFormatScrubberController getScrubberController() {
        if (scrubberController == null) {
            scrubberController = new YJFFScrubberController(bookController, book);

        }
        return scrubberController;
    }

    public int getPageCount() {
        // Difference of first and last locations, so a book at locations 1 to 50 reports 49.
        return book.getLastPosition().getLocation() - book.getFirstPosition().getLocation();
    }

    /**
     * Only has an effect when called after renderBook, which resets the flag to false.
     */
    public void setResumeOnClose(final boolean enabled) {
        resumeOnClose = enabled;
    }

    @Override
    public boolean isEndOfBook() {
        return endOfBook;
    }

    /**
     * Asks the renderer to turn render properties into a location. The reply is read as JSON with
     * a position key.
     */
    public String resolvePosition(final JSONObject renderProperties) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // The renderer writes its reply into bout. An IOException from the query propagates to the
        // caller.
        YJFFReader.queryPosition(renderProperties, bout);

        // The bytes are decoded with the platform default charset.
        JSONObject json = parseJson(new String(bout.toByteArray()));
        // A malformed reply gives a null object from parseJson, and therefore -1.
        int result = getPositionValue(json, "position");

        // -1 from a missing or invalid position is turned into null for callers.
        if (-1 == result) {
            return null;
        }
        return Integer.toString(result);
    }

    // FixedFormatController's members under this controller's names.
    public BookNavigator getNavigator() {
        return getBookNavigator();
    }

    /** The location the renderer opens at. */
    public void setPageNumber(final int pageNumber) {
        setPosition(pageNumber);
    }

    public FixedFormatScrubberController createScrubberController() {
        return getScrubberController();
    }

    /**
     * Returns the resolved location string from resolvePosition, not JSON text, or null when the
     * renderer gives no valid position.
     */
    public String toJsonString(final JSONObject renderProperties) throws IOException {
        return resolvePosition(renderProperties);
    }

    /** The view of the fixed-layout book: this controller draws and feeds it. */
    public YJFixedFormatController getView() {
        return this;
    }

    /** Draws the page preview (as the scrubber does) into the frame; true when something was drawn. */
    public boolean renderPreviewContent(final java.awt.Graphics gfx, final javax.swing.JFrame frame, final java.awt.Insets insets) {
        // Creates the scrubber controller on first use and returns drawScrubber's result
        // unchanged.
        return getScrubberController().drawScrubber(gfx, frame, insets);
    }

    /** A view event: "open" renders the opened book; others need nothing here. */
    public void sendEvent(final String event, final Object data) {
        // A repeated open while the book is rendered returns early inside renderBook; its boolean
        // result is dropped here.
        if ("open".equals(event)) {
            renderBook();
        }
    }
}
