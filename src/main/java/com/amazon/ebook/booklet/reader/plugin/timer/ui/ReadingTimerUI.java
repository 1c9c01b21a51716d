/*
 * Works out and renders the reader's progress text for an integer display style: a position
 * (location or page number), the estimated time left in the book or section, or a reading-goal
 * status for child profiles. The class acts as position manager, chrome progress provider and
 * toolbar status provider, and on registration keeps the manager it replaced as a delegate that
 * hide puts back. refreshTimes turns the controller's estimates into cached strings and pushes
 * them into three toolbar labels on the event dispatch thread, and the text getters then read
 * those caches. Toggling moves the style through getRotatedDisplayBehavior, passes it to the
 * controller, applies it here and sends the reader's progress setting over IPC on a worker thread.
 * show marks the times for recomputation, lays out the toolbar and registers, and dispose undoes
 * those steps.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.ui;

import com.amazon.ebook.booklet.reader.impl.KindleIpcJNI;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerController;
import com.amazon.ebook.booklet.reader.plugin.timer.ui.action.UpdateUIAction;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.position.PositionType;
import com.amazon.ebook.booklet.reader.sdk.position.TypedDisplayablePosition;
import com.amazon.ebook.booklet.reader.sdk.ui.DisplaySettingActions;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ChromeProgressProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.DisplaySettingActionProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ToolBarStatusProvider;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingdataaggregator.service.SessionGoalDataEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.reader.commons.position.ProgressType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.json.simple.JSONObject;

/**
 *  This class implements timer portion of the UI
 */
public class ReadingTimerUI implements PositionManager, ChromeProgressProvider, ToolBarStatusProvider {

    /**
     * One logger serves every instance; debug output is built only when Log.isDebugEnabled is
     * true.
     */
    private static final Log           LOG    = Log.getLog("ReadingTimerUI");

    /**
     * Structured message with a single field; show() logs through it whether the scrubber is
     * supported.
     */
    private static final LogMessage    contentTypeInfoMessage = new LogMessage(
                                                                      "Content Type Info",
                                                                      new String[] { "isScrubberSupported" });

    /**
     * Supplies the SDK, the timing estimates, the global model and the stored treatment; set once
     * in the constructor.
     */
    private ReadingTimerController     controller;
    /**
     * Caches read by getDisplayString instead of recomputing. refreshTimes fills them,
     * clearCachedTimes empties them and showUpdatingText sets them to the updating text.
     */
    private String                     timeLeftInBook     = "";
    /**
     * Non-empty only while shouldShowGoalStatus is true at the last refreshTimes; rebuilt on every
     * refresh.
     */
    private String                     goalStatus         = "";
    private String                     timeLeftInSection  = "";

    /**
     * The bundle is fetched again before most uses and stored in the static field, so every
     * instance shares the last lookup.
     */
    private static final String        bundleName = "com.amazon.ebook.booklet.reader.plugin.timer.resources.ReadingTimerResources";
    private static ResourceBundle      resourceBundle;

    /**
     * Loaded once in the constructor. refreshTimes passes the book format the raw millisecond Long
     * and a formatted duration, and passes the section format those two plus the controller's
     * model summary.
     */
    private MessageFormat              timeLeftInBookFormat;
    private MessageFormat              timeLeftInSectionFormat;

    /**
     * The manager that was active before registerUI. The PositionManager text calls forward to it,
     * and it is null whenever this UI is not registered.
     */
    private PositionManager            delegatePositionManager;
    private MouseListener              mouseListener;
    // keep track if we registered this UI successfully.
    private boolean                    registered;
    /**
     * Set on every refreshTimes call, before the timer and null checks, so applyDisplayBehavior
     * can recompute times for the last position it saw.
     */
    private Position                   position;

    public static final long           MILLIS_PER_SECOND  = 1000;
    public static final long           SECONDS_PER_MINUTE = 60;
    /**
     * 60 × 1000 = 60,000 ms per minute, and 60 × 60,000 = 3,600,000 ms per hour.
     */
    public static final long           MILLIS_PER_MINUTE  = SECONDS_PER_MINUTE
                                                                  * MILLIS_PER_SECOND;
    public static final long           MILLIS_PER_HOUR    = 60 * MILLIS_PER_MINUTE;

    /**
     * A goal overshoot smaller than this counts as met, and shown overshoots are rounded down to a
     * multiple of it; for example, 12 minutes over is shown as 10.
     */
    private static final int           GOAL_STEP          = 5;

    /**
     * Current style code, handled here as 1, 2, 3, 4, 8, 16 or 22. It starts at 16, hide resets it
     * to 1, onBookChanged restores it from the controller, and applyDisplayBehavior sets it.
     */
    private int                        displayBehavior;

    /**
     * One menu action per selectable style. Each is built in the constructor with the style code
     * it applies.
     */
    private DisplaySettingActions   percentReadAction;
    private DisplaySettingActions   timeLeftInBookAction;
    private DisplaySettingActions   timeLeftInSectionAction;
    private final ProfileManager       profileManager;
    private ReadingDataAggregatorService rdaService;
    private DisplaySettingActions   hideProgressAction;
    private DisplaySettingActions   pageNumberAction;

    private JPanel                     toolBarPanel;
    private JLabel                     timeLeftInBookLabel;
    private JLabel                     timeLeftInSectionLabel;
    private JLabel                     gatheringDataLabel;
    /**
     * Set by show. The first call to getViewportDisplayText, getViewportAccessibleText or
     * getToolBarText recomputes the times and clears it; onBookShown reads it but leaves it set.
     */
    private boolean                    needsRefresh;

    /**
     * Held so the registry always gets this same instance.
     */
    private DisplayActionProvider      displayActionProvider;

    /**
     * Menu provider. Each getActions call reloads the bundle, refreshes all five actions and marks
     * as selected the one whose style equals the current displayBehavior.
     */
    class DisplayActionProvider implements DisplaySettingActionProvider {

        public DisplaySettingActions[] getActions() {

            resourceBundle = ResourceBundle.getBundle(bundleName);
            // The list order is the menu order: page number, section time, book time, percent
            // read, hide.
            List<DisplaySettingActions> actions = new ArrayList<DisplaySettingActions>();
            actions.add(pageNumberAction);
            actions.add(timeLeftInSectionAction);
            actions.add(timeLeftInBookAction);
            actions.add(percentReadAction);
            actions.add(hideProgressAction);

            for (DisplaySettingActions action : actions) {
                // With displayBehavior 3, for example, "selected_key" is true only for
                // timeLeftInBookAction and false for the other four.
                action.refresh();
                ((UpdateUIAction) action).putValue("selected_key",
                ReadingTimerUI.this.getDisplayBehavior() == ((UpdateUIAction) action)
                    .getDisplayStyle());
            }
            // Returns a five-element array built from the list.
            return actions.toArray(new DisplaySettingActions[actions.size()]);
        }

        public void update() {
        }
    }

    /**
     * Static, so getPriority reports the same value (16) for every instance.
     */
    private static int  priority = 16;

    /**
     * The bundle lookups are cast to MessageFormat, Font, Insets and Integer, so a missing key or
     * a value of another type fails here, during construction.
     */
    public ReadingTimerUI(ReadingTimerController controller) {
        this.controller = controller;
        resourceBundle = ResourceBundle.getBundle(bundleName);
        this.timeLeftInBookFormat = (MessageFormat) resourceBundle
            .getObject("timer.ui.timeLeft.book");
        this.timeLeftInSectionFormat = (MessageFormat) resourceBundle
            .getObject("timer.ui.timeLeft.section");
        profileManager = ProfileManager.getInstance();
        delegatePositionManager = null;
        // Page-number style until onBookChanged or applyDisplayBehavior changes it.
        displayBehavior = 16;

        // Registered at construction, so UI event callbacks such as onBookShown can arrive before
        // show has run.
        controller.getReaderSDK().getReaderUI().addUIEventsListener(this);

        // The third argument is the style code the action applies: 1 here, then 16, 3, 4 and 22
        // for the following actions.
        percentReadAction = new UpdateUIAction(
            resourceBundle.getString("timer.action.display.label.percent.read"),
            1, controller);
        percentReadAction.putValue("lab126TestID", "Display_Percent_Read");

        pageNumberAction = new UpdateUIAction(
            resourceBundle.getString("timer.action.display.label.pagenumber"),
            16, controller);
        pageNumberAction.putValue("lab126TestID", "Display_Page_Number");

        timeLeftInBookAction = new UpdateUIAction(
            resourceBundle.getString("timer.action.display.label.time.book.complete"),
            3, controller);
        timeLeftInBookAction.putValue("lab126TestID", "Display_Time_Left_In_Book");

        timeLeftInSectionAction = new UpdateUIAction(
            resourceBundle.getString("timer.action.display.label.time.chapter.complete"),
            4, controller);
        timeLeftInSectionAction.putValue("lab126TestID", "Display_Time_Left_In_Chapter");

        hideProgressAction = new UpdateUIAction(
            resourceBundle.getString("timer.action.display.label.none"),
            22, controller);
        hideProgressAction.putValue("lab126TestID", "Hide_Progress_Bar");

        // One font object is shared by all three labels.
        Font font = (Font) resourceBundle.getObject("toolbar.font");

        // Uses BorderLayout, but the labels are only added when layoutToolBar runs.
        toolBarPanel = new JPanel(new BorderLayout());
        toolBarPanel.setBorder(new EmptyBorder((Insets) resourceBundle.getObject("toolbar.insets")));
        timeLeftInBookLabel = new JLabel();
        timeLeftInBookLabel.setHorizontalAlignment((Integer) resourceBundle
            .getObject("toolbar.time.in.book.horizontal.alignment"));
        timeLeftInBookLabel.setFont(font);
        timeLeftInBookLabel.setName("Time_Left_In_Book_Label");

        timeLeftInSectionLabel = new JLabel();
        timeLeftInSectionLabel.setHorizontalAlignment((Integer) resourceBundle
            .getObject("toolbar.time.in.chapter.horizontal.alignment"));
        timeLeftInSectionLabel.setFont(font);
        timeLeftInSectionLabel.setName("Time_Left_In_Chapter_Label");

        gatheringDataLabel = new JLabel();
        gatheringDataLabel.setHorizontalAlignment((Integer) resourceBundle
            .getObject("toolbar.time.in.training.horizontal.alignment"));
        gatheringDataLabel.setFont(font);
        gatheringDataLabel.setName("Gathering_Data_Label");

        // setLabelTexts later switches each label's accessibility on or off depending on its text.
        ReaderAccessibilityUtils.makeAccessible(timeLeftInBookLabel);
        ReaderAccessibilityUtils.makeAccessible(timeLeftInSectionLabel);
        ReaderAccessibilityUtils.makeAccessible(gatheringDataLabel);

        displayActionProvider = new DisplayActionProvider();
        // Registered for the object's lifetime; dispose does not remove it.
        controller.getReaderSDK().getProviderRegistry().addDisplaySettingActionProvider(displayActionProvider);
    }

    /**
     * Uses the passed controller's main component rather than the field.
     */
    public void detach(ReadingTimerController controller) {
        controller.getReaderSDK().getReaderUI().getMainComponent()
                  .removeMouseListener(mouseListener);
    }

    /**
     * Updates the reading progress display in the SDK via ipc to Kpp
     *
     * @param currentSetting
     *            - the new displayed value
     */
    private void sendReadingProgress(final String currentSetting) {
	// The cast needs this concrete ReaderUIImpl to reach the IPC channel; any other ReaderUI type
	// throws ClassCastException.
	ReaderUIImpl readerUI = (ReaderUIImpl) controller.getReaderSDK()
		.getReaderUI();
	KindleIpcJNI kindleIpcJNI = readerUI.getKindleIpc();

	// JSONUtils prepares the request, and the setting string goes under "params".
	JSONObject jsonObject = JSONUtils.initRequest(new JSONObject());
	jsonObject.put("params", currentSetting);
	String jsonString = jsonObject.toJSONString();

	// The call blocks for its reply. toggleReadingProgressDisplay runs it on a pool thread so the
	// caller does not wait, and the reply is only logged.
	String jsonResult = kindleIpcJNI.sendEvent(
		12608, "SetReadingProgress",
		jsonString);
	if (Log.isDebugEnabled()) {
	    LOG.debug("FONTMENU - sendReadingProgressChangeToSDK() JSON sent = "
		    + jsonString + " return JSON = " + jsonResult);
	}
    }

    /** Moves the footer to its next reading-progress display (the footer view's toggle). */
    public void toggle() {
        // Same as toggleReadingProgressDisplay.
        toggleReadingProgressDisplay();
    }

    /**
     * Send current reading progress display state to SDK
     */
    public void toggleReadingProgressDisplay() {

        // The style is read before rotation so that both the old and the new value can be logged.
        int currentStyle = displayBehavior;
        int nextStyle = getRotatedDisplayBehavior(currentStyle);
        ReadingTimerController.logValue("CurrentDisplayBehavior", Integer
            .valueOf(currentStyle).toString());
        ReadingTimerController.logValue("RotatedDisplayBehavior", Integer.valueOf(nextStyle)
            .toString());

        // The controller is told first, then the style is applied and repainted here.
        controller.updateTreatment(nextStyle);
        applyDisplayBehavior(nextStyle);
        // the IPC call runs on a worker thread
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                // ReaderUtils returns an index into the ReadingProgressDisplay values; an index
                // outside that range throws on the worker thread.
                ReaderUtils.ReadingProgressDisplay currentSetting = ReaderUtils.ReadingProgressDisplay.values()[ReaderUtils
                    .getReadingProgressDisplaySetting()];
                sendReadingProgress(currentSetting.toString());
            }
        }, "Toggle Reading Progress - KPP ipc");
    }

    /**
     * Styles 3 and 4 first recompute the times for the last position unless training is on. Every
     * style then repaints, and the style is stored and returned afterwards, so refreshTimes still
     * sees the old displayBehavior.
     */
    public int applyDisplayBehavior(int nextStyle) {

        LOG.info("UpdateUIWithBehavior:" + nextStyle);
        switch (nextStyle) {
        case 3:
        case 4:
            if (!controller.getGlobalModel().isTraining()) {
                // No repaint is requested because the default branch below repaints anyway.
                refreshTimes(position, false);
            }
        // Cases 3 and 4 have no break and fall through to this repaint.
        default:
            controller.getReaderSDK().getReaderUI().getMainComponent().repaint();
            break;
        }
        this.displayBehavior = nextStyle;
        return displayBehavior;
    }

    /**
     * Returns the display behavior that follows the given one when the reading progress
     * display is toggled.
     *
     * @param currentDisplayBehavior
     *            the current display behavior
     *
     * @return "next" reading progress display setting
     */
    public int getRotatedDisplayBehavior(int currentDisplayBehavior) {
        // Example with page numbers, metrics data, no goal, and neither training nor active
        // reading: 16→4→3→1→22→16. Without metrics it goes 16→3→1→22→16. When a goal is shown, 3
        // and 4 go to 2, and 2 goes to 1. Style 8 and unknown codes go to 1.
        int rotatedDisplay;

        switch (currentDisplayBehavior) {
        case 16:
            // Section time is offered only when the controller has metrics data; otherwise book
            // time is next.
            if (controller.hasMetricsData()) {
                rotatedDisplay = 4;
            } else {
                rotatedDisplay = 3;
            }
            break;
        case 3:
            if (shouldShowGoalStatus()) {
                rotatedDisplay = 2;
            } else {
                rotatedDisplay = 1;
            }
            break;
        case 4:
            // While training or actively reading, style 4 skips book time and moves to goal or
            // percent.
            if (controller.getGlobalModel().isTraining() || controller.isReadingActive()) {
                if (shouldShowGoalStatus()) {
                    rotatedDisplay = 2;
                } else {
                    rotatedDisplay = 1;
                }
            } else {
                rotatedDisplay = 3;
            }
            break;
        case 22:
            if (controller.getReaderSDK().getContentCapabilities().hasPageNumbers()) {
                rotatedDisplay = 16;
            } else {
                // Without page numbers, hiding moves on as if from page style, skipping 16. The
                // recursion stops because case 16 does not recurse.
                rotatedDisplay = getRotatedDisplayBehavior(16);
            }
            break;
        case 1:
            rotatedDisplay = 22;
            break;
        case 2:
        default:
            rotatedDisplay = 1;
            break;
        }
        return rotatedDisplay;
    }

    /**
     * Style 1 gives position text, 2 gives goal text, 3 and 4 give the cached times (gathering
     * text while training), 8 gives gathering text, 16 gives the page text, and 22 or any unknown
     * code gives empty.
     */
    public String getDisplayString(int displayBehavior, Viewport viewport) {
        String displayString = "";
        if (Log.isDebugEnabled()) {
            LOG.debug("getDisplayString - current display behavior is :" + displayBehavior);
        }
        resourceBundle = ResourceBundle.getBundle(bundleName);
        switch (displayBehavior) {
        case 1:
            boolean toolbarPositionEnabled = FrameworkUtil.isToolbarPositionEnabled();

            if (toolbarPositionEnabled) {
                displayString = getDisplayText();
            } else {
                // Needs a non-null viewport here; refreshTimes passes null only with style 8,
                // which never reads it.
                displayString = viewport.getPosition().toDisplayString(1);
            }
            break;
        case 2:
            displayString = goalStatus;
            break;
        case 3:
            if (!controller.getGlobalModel().isTraining()) {
                displayString = timeLeftInBook;
            } else {
                displayString = resourceBundle.getString("timer.ui.gathering.timing.data");
            }
            break;
        case 4:
            if (!controller.getGlobalModel().isTraining()) {
                displayString = timeLeftInSection;
            } else {
                displayString = resourceBundle.getString("timer.ui.gathering.timing.data");
            }
            break;
        case 8:
            displayString = resourceBundle.getString("timer.ui.gathering.timing.data");
            break;
        case 16:
            if (controller.getReaderSDK().getContentCapabilities().hasPageNumbers()) {
                // A non-empty first page label wins over numbers. For example, with no labels and
                // page numbers {12}, "timer.ui.pagenumber" is formatted with "12"; a first number
                // of 0 or less gives empty.
                String pn[] = viewport.getPageLabels();
                if (pn != null && pn.length > 0 && StringUtil.isNotEmpty(pn[0])) {
                    displayString = MessageFormat.format(resourceBundle
                        .getString("timer.ui.pagenumber"), new Object[] { pn[0] });
                } else {
                    int[] pageNumber = viewport.getPageNumbers();
                    if (pageNumber != null && pageNumber.length > 0 && pageNumber[0] > 0) {
                        displayString = MessageFormat.format(resourceBundle
                            .getString("timer.ui.pagenumber"), new Object[] { Integer.toString(pageNumber[0]) });
                    } else {
                        displayString = "";
                    }
                }
            } else {
                displayString = "";
            }
            break;
        case 22:
            displayString = "";
            break;
        }
        return displayString;
    }

    /**
     *
     * This method gets the accessibility text that is used on the screen to show progress.
     *
     * @param displayBehavior
     *            the toolbar progress display mode.
     * @param viewport
     *            Viewport
     * @return accessible String for the display mode.
     */
    public String getAccessibleString(int displayBehavior, Viewport viewport) {
        // Only style 1 has spoken text; every other style yields an empty string.
        String accessibleString = "";
        if (Log.isDebugEnabled()) {
            LOG.debug("getAccessibleString - current display behavior is :" + displayBehavior);
        }
        resourceBundle = ResourceBundle.getBundle(bundleName);
        switch (displayBehavior) {
        case 1:
            boolean toolbarPositionEnabled = FrameworkUtil.isToolbarPositionEnabled();

            if (toolbarPositionEnabled) {
                accessibleString = getAccessibleText();
            } else {
                // Uses display type 2 where the visual text in getDisplayString uses 1.
                accessibleString = viewport.getPosition().toDisplayString(2);
            }
            break;
        default:
            accessibleString = "";
            break;
        }
        return accessibleString;
    }

    /**
     * gets display string for the Position
     *
     * @param displayBehavior
     *            the toolbar progress display mode.
     * @param position
     *            Position
     * @param displayType
     *            the display type.
     * @return displayable String for the position
     */
    private String getPositionDisplayString(int displayBehavior,
            Position position, int displayType) {
        // For styles 2, 3, 4, 8, 16 and 22 with page-numbered content, page text wins. Type 0
        // returns it even when empty, while other types fall back to location when it is empty.
        // Style 1 and unknown codes always use location. Example: style 16, type 3, page "12"
        // gives the page-with-maximum template; an empty page gives location with maximum.
        String displayString;
        if (Log.isDebugEnabled()) {
            LOG.debug("getDisplayString - current display behavior is :"
                    + displayBehavior);
        }
        resourceBundle = ResourceBundle.getBundle(bundleName);
        switch (displayBehavior) {
        case 2:
        case 3:
        case 4:
        case 8:
        case 16:
        case 22:
            if (!controller.getReaderSDK().getContentCapabilities().hasPageNumbers()) {
                displayString = getLocationString(position,
                        displayType);
            } else {
                String pageNumberStr = getPageNumberString(position, displayType);
                if (displayType != 0
                        && StringUtil.isEmpty(pageNumberStr)) {
                    displayString = getLocationString(position,
                            displayType);
                } else {
                    displayString = pageNumberStr;
                }
            }
            break;
        default:
            displayString = getLocationString(position,
                    displayType);
        }
        return displayString;
    }

    /**
     * Returns PAGE_NUMBER only for styles 2, 3, 4, 8, 16 and 22 when the raw page text is
     * non-empty; the break falls to LOCATION, as does style 1.
     */
    private TypedDisplayablePosition getTypedPosition(int displayBehavior,
                                                      Position position) {
        resourceBundle = ResourceBundle.getBundle(bundleName);
        switch (displayBehavior) {
            case 2:
            case 3:
            case 4:
            case 8:
            case 16:
            case 22:
                String pageNumberString =
                    getPageNumberString(position, 0);
                if (!StringUtil.isNotEmpty(pageNumberString)) {
                    break;
                }
                return new TypedDisplayablePosition(PositionType.PAGE_NUMBER, position, this);
        }
        return new TypedDisplayablePosition(PositionType.LOCATION, position, this);
    }

    /**
     * Types 3 and 5 pair the current location with the book's maximum position (both rendered as
     * type 0) in a visual or spoken template. Type 4 renders the position as type 1, and other
     * types pass straight to the position. The maximum is computed on every call, so a current
     * book must exist.
     */
    private String getLocationString(Position position, int displayType) {
        String locationString = position
                .toDisplayString(0);
        String maxLocationString = controller.getReaderSDK().getCurrentBook()
                .getMaxPosition().toDisplayString(0);
        switch (displayType) {
            case 3:
                return MessageFormat.format(resourceBundle
                        .getString("timer.ui.location.max"),
                        new Object[] { locationString, maxLocationString });
            case 4:
                return position
                        .toDisplayString(1);
            case 5:
                return MessageFormat.format(resourceBundle
                        .getString("timer.ui.location.max.accessible"),
                        new Object[]{locationString, maxLocationString});
            default:
                return position.toDisplayString(displayType);
        }
    }

    /**
     * Returns empty when the content has no page numbers, the position is not byte-offset based,
     * or the provider returns nothing; callers treat empty as a reason to fall back to location.
     */
    private String getPageNumberString(Position position, int displayType) {
        if (!controller.getReaderSDK().getContentCapabilities().hasPageNumbers()) {
            return "";
        }
        // Page numbers are only supported for byte offset positions
        if (!(position instanceof ByteOffsetBasedPosition)) {
            LOG.error("Only ByteOffsetBasedPositions are supported");
            return "";
        }
        String pageNumber = controller.getReaderSDK().getPageNumberProvider()
                .getPageNumber((ByteOffsetBasedPosition) position);
        if (StringUtil.isEmpty(pageNumber)) {
            LOG.warning("Retrieved page number is empty");
            return "";
        }
        switch (displayType) {
        // Type 0 gives the bare page label, 1 and 2 the page template, 3 and 5 the page with the
        // maximum page, and 4 the context template. Unknown types are logged and give empty.
        case 0:
            return pageNumber;
        case 1:
        case 2:
            return MessageFormat.format(
                    resourceBundle.getString("timer.ui.pagenumber"),
                    new Object[] { pageNumber });
        case 3:
        case 5:
        	String maxPageNumber = controller.getReaderSDK().getPageNumberProvider().getMaxPageNumber();
            return MessageFormat.format(
                    resourceBundle.getString("timer.ui.pagenumber.max"),
                    new Object[] { pageNumber, maxPageNumber});
        case 4:
            return MessageFormat.format(
                    resourceBundle.getString("timer.ui.pagenumber.context"),
                    new Object[] { pageNumber });
        default:
            LOG.warning("Unknown displayType " + displayType);
            return "";
        }
    }

    /**
     * Registers this UI as the position manager when the timer is on and the current book is
     * trackable.
     *
     */
    public boolean registerUI() {

        // Returns false without registering when the timer is off or the book is untrackable;
        // returns true both when newly registered and when already registered.
        if (!controller.isTimerOn() || !controller.isCurrentBookTrackable()) {
            return false;
        }

        if (registered) {
            LOG.warning("UI is registered already. Not registering again");
            return true;
        }

        // setPositionManager returns the manager it replaces, which is kept for delegation and for
        // hide to put back.
        delegatePositionManager = controller.getReaderSDK().setPositionManager(this);
        registered = true;
        return true;
    }

    /**
     * Puts back whatever delegate is held (null when registerUI never registered), then clears the
     * registration and resets the style to 1.
     */
    public void hide() {
        // remove position manager.
        controller.getReaderSDK().setPositionManager(
                delegatePositionManager);
        delegatePositionManager = null;
        registered = false;
        displayBehavior = 1;
    }

    public void refreshForPosition(Position position) {
        // Repaints only when the style is not 1.
        refreshTimes(position, displayBehavior != 1);
    }

    /**
     * Computes the book and section times, the goal text and the label contents for a position.
     * The position is stored first, so it is kept even when the method returns early.
     */
    public void refreshTimes(Position newPosition, boolean refresh) {

        this.position = newPosition;

        if (!controller.isTimerOn() || newPosition == null) {
            return;
        }

        boolean cacheInvalid = true;

        resourceBundle = ResourceBundle.getBundle(bundleName);

        // get the time left in the book, and possibly time left in section
        long timeLeftInBookMs;

        // time left in book
        timeLeftInBookMs = controller.getPositionDuration(newPosition);
        // -3 and -2 mean no book estimate yet; any other value, including -1, is formatted.
        // Formatting any estimate marks the cache valid.
        if (timeLeftInBookMs == -3L
            || timeLeftInBookMs == -2L) {
            timeLeftInBook = resourceBundle.getString("timer.ui.gathering.timing.data");
        } else {
            // The book format gets the raw Long and DateUtils.formatDuration(ms, null, 2).
            Object[] params = new Object[] { new Long(timeLeftInBookMs),
                                            DateUtils.formatDuration(timeLeftInBookMs, null, 2) };
            timeLeftInBook = timeLeftInBookFormat.format(params);
            cacheInvalid = false;
        }

        // At 0 ms left in the book, the section text copies the book text and the controller is
        // not asked again.
        if (timeLeftInBookMs == 0) {
            timeLeftInSection = timeLeftInBook;
        } else {
            // The section value is handled as milliseconds, and here -1 also counts as having no
            // estimate, unlike the book check.
            long timeLeftInSectionMs = controller.getPositionWordCount(newPosition);

            if (timeLeftInSectionMs == -3L
                    || timeLeftInSectionMs == -2L
                    || timeLeftInSectionMs == -1L) {
                timeLeftInSection = resourceBundle.getString("timer.ui.gathering.timing.data");
            } else {
                Object[] params = new Object[] { new Long(timeLeftInSectionMs),
                        DateUtils.formatDuration(timeLeftInSectionMs, null, 2),
                        controller.getModelSummary() };
                timeLeftInSection = timeLeftInSectionFormat.format(params);
                cacheInvalid = false;
            }
        }

        if (shouldShowGoalStatus()) {
            if (rdaService == null) {
                rdaService = (ReadingDataAggregatorService) controller.getReaderSDK().getService(ReadingDataAggregatorService.class);
            }

            // A positive value is minutes still to read and is shown unchanged. Zero or negative
            // means the goal is reached: -3 gives GOAL_MET with 0, -7 gives GOAL_EXCEEDED with
            // 7/5×5 = 5, and 0 gives GOAL_MET with 0.
            int minutesRemaining = rdaService.getGoalMinutesDifference();
            String descriptor = null;
            int goalDelta = GOAL_STEP;
            if (minutesRemaining > 0) {
                descriptor = SessionGoalDataEnum.MINUTES_REMAINING.name();
            } else {
                if (Math.abs(minutesRemaining) < goalDelta) {
                    descriptor = SessionGoalDataEnum.GOAL_MET.name();
                } else {
                    descriptor = SessionGoalDataEnum.GOAL_EXCEEDED.name();
                }
                // Round down to a multiple of GOAL_STEP.
                minutesRemaining = (Math.abs(minutesRemaining) / GOAL_STEP) * GOAL_STEP;
            }
            // The descriptor is the enum constant's name, passed to the label template as a
            // string.
            Object[] params = new Object[] { descriptor, new Integer(minutesRemaining) };
            goalStatus = MessageFormat.format(
                    resourceBundle.getString("timer.ui.goalStatus.label"), params);
        } else {
            goalStatus = "";
        }

        // Label priority: while training, gathering text goes in the centre label. With no valid
        // estimate, the book text (here the gathering text) goes in the centre. With metrics and
        // time remaining, both side labels are filled; otherwise only the book label is.
        if (controller.getGlobalModel().isTraining()) {
            // Style 8 in getDisplayString never touches the viewport, so null is acceptable here.
            setLabelTexts("", "", getDisplayString(
                    8, null /* Viewport */));
            ReadingTimerController.logValue("GlobalTraining", "true");
        } else if (cacheInvalid) {
            setLabelTexts("", "", timeLeftInBook);
        } else if (controller.hasMetricsData() && timeLeftInBookMs != 0) {
            setLabelTexts(timeLeftInBook, timeLeftInSection, "");
        } else {
            setLabelTexts(timeLeftInBook, "", "");
        }

        // Callers pass false when a repaint follows anyway or the text is being read during
        // painting.
        if (refresh) {
            // only repainting if we truly think we need it.
            controller.getReaderSDK().getReaderUI().getMainComponent().repaint();
        }

        ReadingTimerController.logValue("TimeLeftInBookString", timeLeftInBook);
        ReadingTimerController.logValue("TimeLeftInSectionString", timeLeftInSection);
    }

    /**
     * Returns true only for a child profile with a positive reading goal for today. As a side
     * effect, when style 2 is selected and no goal applies, it toggles to the next style, which
     * also sends the IPC update.
     */
    public synchronized boolean shouldShowGoalStatus() {
        // If this is not a child profile we do not return any data
        if (!profileManager.isChildProfile()) {
            // Move off the goal status display if it is still selected.
            if (displayBehavior == 2) {
                toggleReadingProgressDisplay();
            }
            return false;
        }

        if (rdaService == null) {
            rdaService = (ReadingDataAggregatorService) controller.getReaderSDK().getService(
                    ReadingDataAggregatorService.class);
        }

        // Looks up the goal for the active profile on the current date.
        if (rdaService.getReadingGoal(profileManager.getActiveProfile(), new Date()) > 0) {
            return true;
        }
        else if (displayBehavior == 2) {
            // No reading goal: move off the goal status display.
            toggleReadingProgressDisplay();
        }
        return false;
    }

    /**
     * Returns true if the current book is trackable
     */
    public boolean isAvailable() {
        return controller.isCurrentBookTrackable();
    }

    /**
     * Restores the stored style and lowers it when it cannot be shown: 16 without page numbers
     * becomes 1, 2 without a goal becomes 1, and 4 without metrics becomes 3. The book argument is
     * not read.
     */
    public void onBookChanged(Book book) {

        displayBehavior = controller.getCurrentPage();

        if (displayBehavior == 16 &&
           !controller.getReaderSDK().getContentCapabilities().hasPageNumbers()) {
            displayBehavior = 1;
        }

        // displayBehavior is still 2 during this check, so shouldShowGoalStatus also toggles the
        // display before the style is set to 1.
        if (displayBehavior == 2 && !shouldShowGoalStatus()) {
            displayBehavior = 1;
        }

        if (displayBehavior == 4 && !controller.hasMetricsData()) {
            // Without metrics data the time left in section can't be shown, fall back to
            // time left in book
            displayBehavior = 3;
        }
    }

    /**
     * A pending refresh is done first, except in style 1, whose text is positional and does not
     * use the times.
     */
    public String getViewportDisplayText(Viewport viewport) {
        if (needsRefresh && displayBehavior != 1) {
            refreshTimes(viewport.getPosition(), false);
            needsRefresh = false;
        }
        return getDisplayString(displayBehavior, viewport);
    }

    public String getViewportAccessibleText(Viewport viewport) {
        if (needsRefresh && displayBehavior != 1) {
            refreshTimes(viewport.getPosition(), false);
            needsRefresh = false;
        }
        return getAccessibleString(displayBehavior, viewport);
    }

    /**
     * Only the caches are emptied; the labels keep their text until the next setLabelTexts.
     */
    public void clearCachedTimes() {
        timeLeftInBook = "";
        timeLeftInSection = "";
    }

    /**
     * Both caches show the updating text until refreshTimes overwrites them.
     */
    public void showUpdatingText() {
        resourceBundle = ResourceBundle.getBundle(bundleName);
        String updatingStr = resourceBundle
                .getString("timer.ui.updating");
        timeLeftInBook = updatingStr;
        timeLeftInSection = updatingStr;
    }

    /* Implement the PositionManager interface */
    @Override
    public String getViewportPositionText(Viewport vp) {
        // Forwards to the replaced manager; returns null when not registered.
        if (delegatePositionManager != null) {
            return delegatePositionManager.getViewportPositionText(vp);
        }
        return null;
    }

    @Override
    public boolean canUpdate() {
        if (delegatePositionManager != null) {
            return delegatePositionManager.canUpdate();
        }
        return false;
    }


    /**
     * Null tells the host there is no toolbar component to show.
     */
    public JComponent getToolBarComponent() {
        // return the toolbar panel if the timer is on, and the current book is trackable
        if (controller.isTimerOn() && controller.isCurrentBookTrackable()) {
            return toolBarPanel;
        }
        return null;
    }

    /**
     * isDisplayed returns true unless the progress display is hidden.
     */
    public boolean isDisplayed() {
        // Style 22 is the only hidden style; isProgressHidden is its inverse.
        return displayBehavior != 22;
    }

    /**
     * Rebuilds the panel with the book label on the right, the section label on the left and the
     * gathering label in the centre. removeAll first keeps repeated shows from stacking
     * components.
     */
    private void layoutToolBar() {
        Runnable renderTask = new Runnable() {
            public void run() {
                final Component[] comps = toolBarPanel.getComponents();
                if (comps != null && comps.length > 0) {
                    toolBarPanel.removeAll();
                }
                // layout the label components
                toolBarPanel.add(timeLeftInBookLabel, BorderLayout.EAST);
                toolBarPanel.add(timeLeftInSectionLabel, BorderLayout.WEST);
                toolBarPanel.add(gatheringDataLabel, BorderLayout.CENTER);
                resourceBundle = ResourceBundle.getBundle(bundleName);
                // Keeps the current width and fixes the preferred height from the bundle's
                // "toolbar.height".
                toolBarPanel.setPreferredSize(new Dimension(
                    toolBarPanel.getWidth(), ((Integer) resourceBundle.getObject("toolbar.height")).intValue()));
                toolBarPanel.validate();
            }
        };
        // Runs directly on the event dispatch thread; from any other thread it is handed to the
        // SDK's invokeLater.
        if (EventQueue.isDispatchThread()) {
            renderTask.run();
        } else {
            controller.getReaderSDK().invokeLater(renderTask);
        }
    }

    /**
     * The parameters shadow the cache fields, and the task uses the values captured at call time.
     */
    private void setLabelTexts(final String timeLeftInBook, final String timeLeftInSection,
            final String gatheringDataMessage) {
        Runnable renderTask = new Runnable() {
            public void run() {
                timeLeftInBookLabel.setText(timeLeftInBook);
                timeLeftInSectionLabel.setText(timeLeftInSection);
                gatheringDataLabel.setText(gatheringDataMessage);
                // Each label's accessibility follows whether its text is non-empty.
                ReaderAccessibilityUtils.setAccessible(timeLeftInSectionLabel, StringUtil
                    .isNotEmpty(timeLeftInSection));
                ReaderAccessibilityUtils.setAccessible(timeLeftInBookLabel, StringUtil
                    .isNotEmpty(timeLeftInBook));
                ReaderAccessibilityUtils.setAccessible(gatheringDataLabel,
                    StringUtil.isNotEmpty(gatheringDataMessage));
            }
        };

        if (EventQueue.isDispatchThread()) {
            renderTask.run();
        } else {
            controller.getReaderSDK().invokeLater(renderTask);
        }
    }

    /**
     * Leaves the panel empty until layoutToolBar adds the labels again.
     */
    private void clearToolBar() {
        Runnable renderTask = new Runnable() {
            public void run() {
                toolBarPanel.removeAll();
                toolBarPanel.validate();
            }
        };
        if (EventQueue.isDispatchThread()) {
            renderTask.run();
        } else {
            controller.getReaderSDK().invokeLater(renderTask);
        }
    }

    /**
     * Marks the times for recomputation, builds the panel, optionally joins the toolbar status
     * providers and then registers as position manager.
     */
    public void show() {
        // the times are refreshed on the next display request
        needsRefresh = true;

        // We put the labels on the toolbar before the registration occurs.
        layoutToolBar();

        ReaderSDK sdk = controller.getReaderSDK();
        // This UI joins the toolbar status providers only for books without scrubber support.
        boolean scrubberSupported = ReaderUtils.isScrubberSupported(sdk
            .getCurrentBook());

        if (Log.isDebugEnabled()) {
            LOG.logMessage(contentTypeInfoMessage,
                    new String[] { Boolean.toString(scrubberSupported) },
                    "ReadingTimerUI will be registered as a ToolBarStatusProvider only if the scrubber is not supported");
        }

        // If the scrubber is present we don't want to add ourselves as a toolbar status provider.
        if (!scrubberSupported) {
            sdk.getProviderRegistry().addToolBarStatusProvider(this);
        }

        // we need to call register after layoutToolBar();
        registerUI();
    }

    /**
     * Reverses show: it clears the caches and the panel, removes itself from the toolbar providers
     * whether or not it was added, and hides, which restores the old manager and style 1.
     */
    public void dispose() {
        clearCachedTimes();
        clearToolBar();
        controller.getReaderSDK().getProviderRegistry().removeToolBarStatusProvider(this);

        hide();
    }

    /**
     * start and timerTurnedOn both call show; stop and timerTurnedOff both call dispose.
     */
    public void start() {
        show();
    }

    public void stop() {
        dispose();
    }

    /**
     * Removes the mouse listener before the regular dispose.
     */
    public void dispose(ReadingTimerController controller) {
        detach(controller);
        dispose();
    }

    public void timerTurnedOn() {
        show();
    }

    public void timerTurnedOff() {
        dispose();
    }

    public void setBook(Book book) {
        onBookChanged(book);
    }

    /**
     * Delegates to onBookShown.
     */
    public void refresh(Book book) {
        onBookShown(book);
    }

    /** Until a first interval is timed, the toolbar says the times are being worked out. */
    public void showIntro() {
        showUpdatingText();
    }

    public void updatePosition(Position newPosition) {
        refreshForPosition(newPosition);
    }

    public void resetPosition(Position newPosition, boolean refresh) {
        refreshTimes(newPosition, refresh);
    }

    /** A chosen display style is kept as the progress type and shown. */
    public void setDisplayStyle(int style) {
        // Like a toggle but with a chosen style, and without rotation or the IPC update.
        controller.updateTreatment(style);
        applyDisplayBehavior(style);
    }

    public void setReadingStyle(int style) {
        setDisplayStyle(style);
    }

    public int getDisplayStyle() {
        return getDisplayBehavior();
    }

    public void rotateDisplayStyle() {
        toggleReadingProgressDisplay();
    }

    /**
     * Acts only while the timer is on, a refresh is pending and the style is 1. needsRefresh stays
     * set, so the next display request computes the times again.
     */
    public void onBookShown(Book book) {
        if (!controller.isTimerOn() || !needsRefresh) {
            return;
        }
        if (needsRefresh && displayBehavior == 1) {
            ScreenInfo screenInfo = controller.getReaderSDK().getReaderUI().getScreenInfo();
            if (screenInfo == null) {
                LOG.warning("ScreenInfo not available - returning from book shown UI event");
                return;
            }
            Viewport viewport = screenInfo.getViewport();
            if (viewport != null) {
                refreshTimes(viewport.getPosition(), false);
            }
        }
    }

    public int getDisplayBehavior() {
        return displayBehavior;
    }

    /**
     * returns position type shown in the UI, based on toggle settings.
     *
     * @return {@link PositionType} for current display behavior
     */
    public PositionType getPositionType() {
        // Timing styles report READING_TIME, 16 and 22 report PAGE_NUMBER, and style 1 and unknown
        // codes report LOCATION.
        switch (displayBehavior)
        {
        case 2:
        case 3:
        case 4:
        case 8:
            return PositionType.READING_TIME;
        case 16:
        case 22:
            return PositionType.PAGE_NUMBER;
        default:
            return PositionType.LOCATION;
        }
    }

    /**
     * returns current position in the viewport as a string in the requested format
     *
     * @return {@link String} for current display behavior
     */
    public String getPositionString(int displayType) {
        // Assumes current screen info exists and returns empty when there is no viewport. Style 1
        // is formatted as location, the timing and page styles as style 16 (page preferred), and
        // 22 yields empty.
        Viewport vp = controller.getReaderSDK().getCurrentScreenInfo().getViewport();
        if (vp == null) {
            return "";
        }

        Position position = vp.getPosition();

        switch (displayBehavior)
        {
        case 1:
            return getPositionDisplayString(
                    1, position, displayType);
        case 2:
        case 3:
        case 4:
        case 8:
        case 16:
            return getPositionDisplayString(
                    16, position, displayType);
        default:
            return "";
        }
    }

    /**
     * getDisplayText returns the string that will be displayed in the StatusBar Component
     */
    public String getDisplayText() {
        // Type 3 gives the current position with its maximum, as page or location.
        return getPositionString(3);
    }

    /**
     * getAccessibleText returns the string that will be read aloud on TTS
     */
    public String getAccessibleText() {
        // Type 5 gives the spoken form of the position with its maximum.
        return getPositionString(5);
    }

    /*
     * getToolBarText returns the string that will be displayed in the Toolbar Component
     */
    public String getToolBarText() {
        // A child profile always gets the goal text, even with a null viewport, since style 2
        // ignores it. Otherwise the result is empty without a viewport or for an untrackable book.
        // Styles 1 and 16 show goal, section or book time in that order of preference, the timing
        // styles show their own text, and 22 gives empty.
        Viewport vp = controller.getReaderSDK().getCurrentScreenInfo().getViewport();
        if (profileManager.isChildProfile()) {
            return getDisplayString(2, vp);
        }
        if (vp == null || !controller.isBookTrackable(controller.getReaderSDK()
                .getCurrentBook())) {
            return "";
        }
        Position pos = vp.getPosition();
        if (needsRefresh) {
            refreshTimes(pos, false);
            needsRefresh = false;
        }
        switch (displayBehavior) {
        case 1:
        case 16:
            if (shouldShowGoalStatus()) {
                return getDisplayString(2, vp);
            }
            if (controller.hasMetricsData()) {
                return getDisplayString(4, vp);
            }
            return getDisplayString(3, vp);
        case 2:
            return getDisplayString(2, vp);
        case 3:
            return getDisplayString(3, vp);
        case 4:
            return getDisplayString(4, vp);
        case 8:
            return getDisplayString(8, vp);
        }
        return "";
    }

    public void update() {
    }

    /**
     * Static value, shared by all instances.
     */
    public int getPriority() {
        return priority;
    }

    /*
     * Explicitly call the get viewport display text function.
     */
    @Override
    public String getStatusText(Viewport viewport) {
        return getViewportDisplayText(viewport);
    }

    /*
     * Explicitly call the get accessible text function.
     */
    @Override
    public String getAccessibleStatusText(Viewport viewport) {
        return getViewportAccessibleText(viewport);
    }

    /**
     * Gets the string representation of the position based on the current display style.
     *
     * @param position  Position
     * @param displayType   type of display
     * @return String displayable string at the given position
     */
    @Override
    public String getPositionText(Position position, int displayType) {
      // Formats using the style currently selected.
      return getPositionDisplayString(displayBehavior, position, displayType);
    }

    /**
     * @param position to be converted
     * @return a position object containing the displayable string and its type
     */
    @Override
    public TypedDisplayablePosition getTypedDisplayablePosition(Position position) {
        return getTypedPosition(displayBehavior, position);
    }

    /**
     * Returns the string representation of the position based on type specified.
     *
     * @param position  Position
     * @param positionType  Type of string representation needed for the position
     * @return String
     */
    @Override
    public String getPositionTextForType(Position position, PositionType positionType) {
        // Page numbers use style 16 with type 0, which returns the bare page text without falling
        // back to location; location uses style 1.
        if (PositionType.PAGE_NUMBER.equals(positionType)) {
            return getPositionDisplayString(16, position, 0);
        } else if (PositionType.LOCATION.equals(positionType)) {
            return getPositionDisplayString(1, position, 0);
        } else {
            return "";
        }
    }

    /**
     * Is the Progress hidden
     */
    @Override
    public boolean isProgressHidden() {
        // The inverse of isDisplayed.
        return displayBehavior == 22;
    }

    /**
     * Translate a ProgressType to the display text that the front end expects.
     *
     * @param progressType
     *            The progress type e.g. {@link ProgressType#PAGE_NUMBERS}
     * @param viewportPosition
     *            The viewport positions if needed to generate the progress display text String.
     * @return The display text.
     */
    @Override
    public String getProgressText(ProgressType progressType, IViewPort viewportPosition) {
        // The casts assume the interface arguments are the SDK's Viewport and Position types.
        // PAGE_NUMBERS formats the position as style 16, type 3 (page with maximum, or location
        // with maximum when no page is found).
        switch (progressType) {
            case TIME_LEFT_IN_BOOK:
                Viewport vp = (Viewport) viewportPosition;
                return getDisplayString(3, vp);
            case TIME_LEFT_IN_SECTION:
                vp = (Viewport) viewportPosition;
                return getDisplayString(4, vp);
            case PAGE_NUMBERS:
                final Position pos = (Position) viewportPosition.getViewportPosition();
                    return getPositionDisplayString(16, pos, 3);
            default:
                break;
        }
        return "";
    }
}
