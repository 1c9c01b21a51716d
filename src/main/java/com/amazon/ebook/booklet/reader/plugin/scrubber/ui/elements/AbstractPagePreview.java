/*
 * Shows the scrubber's page preview as a dialog and drives it: swipes, buttons and taps move
 * through pages or jump to the previewed one, and closing hands control back to the reader.
 * postDialog stores the book's metadata on the preview scope, schedules a timeout, disables page
 * turns, puts a draw override on the content panel, applies an optional polling time and then
 * starts the preview tracker. closeDialog enables page turns again, clears the override and stops
 * the tracker. paint and showPosition ask the book view to draw or lay out the preview and pass
 * the positions it reports to applyPositions. That method updates the scrubber's preview position,
 * calls refreshContent and queues a scrubber refresh. Subclasses supply refreshContent,
 * updateDialogBounds, previewInsets and the tap target.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.agui.swing.event.WhispherKeyEventDispatcher;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.StandardDrawOverride;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.impl.ui.XORablePanel;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ReaderPreviewConstants;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.PreviewWhisperTouchHandler;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public abstract class AbstractPagePreview extends ReaderKDialog implements WhispherKeyEventDispatcher, MultipleAccessibilityWidgetData {
    
    /**
     * Base name of the bundle that this class and its subclasses read borders, fonts, margins,
     * offsets, insets and dialog bounds from.
     */
    protected static final String resourceBundleName = "com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources";

    private static final Log LOG = Log.getLog(AbstractPagePreview.class.getSimpleName());

    /**
     * Log template with one "file" argument, used when the polling-time file overrides the
     * default.
     */
    private static final LogMessage advisoryMessage = new LogMessage("AdvisoryMessage", new String[] { "file" });

    /**
     * Default delay used when the preview is shown.
     */
    public static final int defaultDelay = 3000;

    /**
     * Reading streams service to record metrics.
     */
    private final ReadingStreamsService readingStreamsService;

    /**
     * Scrubber UI that supplies the preview position, the book controller and the trackers, and
     * receives every navigation request.
     */
    public ReadingScrubberUI scrubberUI;

    /**
     * Static, so every preview instance shares it; paintCloseButton and the Close_Button widget
     * data both take its width, and the widget data also takes its height.
     */
    protected static Image closeImage;

    protected static Image closeImagePressed;

    /**
     * Gap between the frame top and the close image, loaded from the bundle in the constructor.
     */
    private int closeImageMarginY;

    /**
     * When null, paintCloseButton draws nothing and the Close_Button widget reports itself not
     * visible and not enabled.
     */
    protected CloseButtonListener closeButton;

    /**
     * These fields stay the same whatever the reading direction; getPreviousButton and
     * getNextButton swap them. The tap action uses both widths as the bounds of its central tap
     * zone.
     */
    protected final JComponent previousButton;

    protected final JComponent nextButton;

    /**
     * Window Pair Id for the Window
     */
    private final String windowPairId;

    /**
     * Window id for the preview window
     */
    private final String KEY_WINDOWID = "ScrubberPreview";

    /**
     * Flag indicating if the preview was tapped through.
     */
    private boolean previewTapped = false;

    /**
     * Handed to the book view for painting and layout; subclasses assign it after the super
     * constructor returns, so it is still null while the constructor runs.
     */
    protected Insets previewInsets;

    /**
     * The reading streams scope for the preview.
     */
    protected final String previewId;

    /**
     * The label HUD for the preview
     */
    private String label;
    
    protected final PreviewWhisperTouchHandler touchHandler;

    // file whose content overrides the default polling time of the scrubber preview
    private static final String pollingTimeFilePath = "/mnt/us/SCRUBBER_POLLING_TIME";

    // set when the preview was just shown, cleared after the first paint
    private boolean justShown = false;

    public AbstractPagePreview(ReadingScrubberUI scrubberUI, String windowPairId, String scope) {
        // The cast requires the SDK's booklet context to be a BookletContext; its name becomes the
        // dialog's owner name.
        super(((BookletContext) scrubberUI.getReaderSDK().getBookletContext()).getName());

        this.scrubberUI = scrubberUI;

        // Window Pair id for preview and scrubber
        this.windowPairId = windowPairId;

        touchHandler = new PreviewWhisperTouchHandler(scrubberUI);
        readingStreamsService = Framework.getService(ReadingStreamsService.class);

        // Reading streams scope for the preview
        this.previewId = scope;
        // Disable TitleBar for KDialog
        setTitleBarEnabled(false);
        // Disable auto center for KDialog
        setAutoCenteredEnabled(false);
        // Move the command bar out of the display region
        setCommandBarPosition(-1);


        // The swipe and tap actions are bound below by name in the action map, and the tap action
        // casts its event to GestureEvent.
        addMouseListener(new GestureDispatcher());

        AbstractAction swipeLeftAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The swipe metric is tracked only when a previous page exists, but
                // showPreviousPage is called either way.
                if (scrubberUI.getReaderSDK().getBookController().getBookView().hasPreviousPage()) {
                    scrubberUI.getActionTracker().trackSwipe(ReaderPreviewAction.SWIPE_LEFT);
                }

                scrubberUI.showPreviousPage();
            }
        };
        AbstractAction swipeRightAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (scrubberUI.getReaderSDK().getBookController().getBookView().hasNextPage()) {
                    scrubberUI.getActionTracker().trackSwipe(ReaderPreviewAction.SWIPE_RIGHT);
                }

                scrubberUI.showNextPage();
            }
        };

        // In right-to-left books an east swipe goes to the previous page and a west swipe to the
        // next one; in left-to-right books it is the other way round.
        getActionMap().put("east", scrubberUI.isRightToLeft() ? swipeLeftAction : swipeRightAction);
        getActionMap().put("west", scrubberUI.isRightToLeft() ? swipeRightAction : swipeLeftAction);

        setLayout(new BorderLayout());

        ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);

        FastFlipButtonFactory factory = new FastFlipButtonFactory(scrubberUI);
        previousButton = factory.createPrevButton();
        nextButton = factory.createNextButton();
        setAutoBordersEnabled(false);

        final Border border = ((Border) resourceBundle.getObject("scrubber.preview.border"));
        setBorder(border);

        // The bundle entry must hold an Integer, or this cast throws ClassCastException.
        closeImageMarginY = (Integer) resourceBundle.getObject("scrubber.preview.close.img.margin.y");
        // Runs before the subclass constructor body, so implementations can rely only on state set
        // above, such as scrubberUI, and not on subclass fields.
        updateDialogBounds();
        setName(KEY_WINDOWID);
    }

    @Override
    public void postDialog() {
        // The first paint after showing sees this flag, reports that the preview was displayed and
        // clears it.
        justShown = true;
        Map<String, String> previewMetadata = new HashMap<String, String>();
        previewMetadata.put("Asin", scrubberUI.getReaderSDK().getBook().getBookInfo().getASIN());
        previewMetadata.put("CDEKey", scrubberUI.getReaderSDK().getBook().getBookInfo().getCdeKey());
        previewMetadata.put("CDEType", scrubberUI.getReaderSDK().getBook().getBookInfo().getCdeType());
        previewMetadata.put("GUID", scrubberUI.getReaderSDK().getBook().getBookInfo().getGUID());
        ReadingStreams.setScopeMetadata(ReaderPreviewConstants.PREVIEW_SCOPE, previewMetadata);
        // Sets a timeout of defaultDelay milliseconds (3000) against the reader SDK.
        FrameworkUtil.scheduleTimeout(scrubberUI.getReaderSDK(), defaultDelay);

        // disable the page turns during preview
        ((ReaderSDKImpl) scrubberUI.getReaderSDK()).getBookController().getBookView().disablePageTurns();

        // Reset the previewTap flag
        previewTapped = false;

        // install the draw override for the preview
        ContentPanel contentPanel = ((ContentPanel) scrubberUI.getReaderSDK().getContentView().getContentPanel());
        contentPanel.setDrawOverride(new StandardDrawOverride(scrubberUI.getReaderSDK()));

        // Read overriding pollingtime if exists 
        try {
            // The whole file content must parse as a long. Content with surrounding whitespace or
            // text goes to the NumberFormatException branch and the default stays. The override is
            // set before the tracker is started at the end of this method.
            long pollingTime = Long.parseLong(FileSystemUtil.readFile(pollingTimeFilePath));
            LOG.info(advisoryMessage, new String[] { pollingTimeFilePath }, "Overriding the default polling time");
            scrubberUI.getPreviewTracker().setPollingTime(pollingTime);
        } catch (NumberFormatException e) {
            LOG.warn(Log.GENERIC_MESSAGE, new String[] { pollingTimeFilePath }, "Cannot convert the sampling time to a number so using default");
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            // Reached only for read errors other than a missing file. FileNotFoundException, a
            // subclass of IOException, is caught first and ignores an absent file without logging.
            LOG.warn(Log.GENERIC_MESSAGE, new String[] { pollingTimeFilePath }, "Cannot read the contents so using default");
        }

        // Subclass content is refreshed before super.postDialog shows the dialog.
        refreshContent();
        super.postDialog();
        
        // start polling
        scrubberUI.getPreviewTracker().start();
    }

    /**
     * Called when the preview is shown, from initPreview and after every applyPositions.
     */
    public abstract void refreshContent();

    /** A page was turned in the scrubber: the button of that side lights up. */
    public void onPageTurn(boolean next) {
        refreshButtonPanel(next);
    }

    /** Drops the state of the last preview before the scrubber opens again. */
    public void resetPreview() {
        previewTapped = false;
    }

    /** The scrubber opened: the preview shows its content for the current position. */
    public void initPreview() {
        refreshContent();
    }

    /** Fast flipping starts; the preview draws each flipped page as it comes, nothing to prepare. */
    public void prepareFastFlip() {
    }

    /**
     * True highlights the button that getNextButton returns and false the one getPreviousButton
     * returns. Both buttons must be XORablePanel instances, or the cast throws.
     */
    public void refreshButtonPanel(boolean isTapOnRightHalf) {
        if (isTapOnRightHalf) {
            ((XORablePanel) getNextButton()).highlight();
            ((XORablePanel) getNextButton()).scheduleRepaint();
        } else {
            ((XORablePanel) getPreviousButton()).highlight();
            ((XORablePanel) getPreviousButton()).scheduleRepaint();
        }
    }

    @Override
    public void closeDialog() {
        BookController controller = ((ReaderSDKImpl) scrubberUI.getReaderSDK()).getBookController();
        // With no book controller the method returns before any cleanup, so page turns stay
        // disabled and super.closeDialog is not called.
        if (controller == null) {
            return;
        }

        controller.getBookView().enablePageTurns(); // re-enable page turns
        // remove the drawOverride
        ContentPanel contentPanel = (ContentPanel) scrubberUI.getReaderSDK().getContentView().getContentPanel();

        // Page turns are already enabled again at this point, but a null panel leaves the
        // override, the tracker and the dialog as they are.
        if (contentPanel == null) {
            return;
        }

        contentPanel.clearDrawOverride();

        // Return to the reader unless the preview was tapped through or a page is already shown
        if (!previewTapped & !scrubberUI.getReaderSDK().getReaderState().isShowingPage() && !scrubberUI.getReaderSDK().getNavigationManager().isNavigating()) {
            // Also skipped while the navigation manager is navigating.
            scrubberUI.returnToReader();
        }

        // stop the task for tracking and ensure scrubber ui is showing
        scrubberUI.getPreviewTracker().stop();
        // Only a preview that is still showing records a scope exit.
        if (isShowing()) {
            recordPreviewHidden(previewId);
        }

        // The scrubber is shown before the dialog itself closes.
        scrubberUI.showScrubber();
        super.closeDialog();
    }

    /**
     * Enters the reading-streams scope on the service's async runner, so this returns before the
     * scope is entered; closeDialog exits the scope through recordPreviewHidden.
     */
    public void recordPreviewShown(final String scope) {
        readingStreamsService.runAsync(new Runnable() {
            public void run() {
                readingStreamsService.enterScope(scope);
            }
        });
    }

    public void recordPreviewHidden(final String scope) {
        readingStreamsService.runAsync(new Runnable() {
            @Override
            public void run() {
                readingStreamsService.exitScope(scope);
            }
        });
    }

    public void publishPageAction(String scope, String action) {
        // Publishes under a fixed metric name with value 0; scope and action identify the preview
        // and the action, for example the bookmark preview's "GotoBookmark".
        MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, scope, action);
    }

    /**
     * Called from the constructor (see the note there) and expected to set the dialog bounds.
     */
    public abstract void updateDialogBounds(); 

    @Override
    /**
    * Overriding super to set window pair id to hide the dialog.
    */
    protected KindleFrameFactory.WindowParameters createFrameParameters() {
        // Ties the window to windowPairId, both for pairing and for its bottom z-layer, and marks
        // it dismissible; subclasses extend these parameters.
        KindleFrameFactory.WindowParameters params = super.createFrameParameters();
        params.setWindowPairId(windowPairId);
        params.setModality("dismissible");
        params.setWindowZLayerBottom(windowPairId);
        return params;
    }

    public String getWindowId() {
        return KEY_WINDOWID;
    }

    /**
     * Paints the preview page, the close button and the location label.
     */
    @Override
    public void paint(Graphics g) {
        Dimension size = getSize();
        Shape clip = g.getClip();
        // Skips painting when the clip does not touch the dialog area; the clip is then cleared so
        // that the preview, children, close button, label and border can cover the whole area.
        if (size != null && !clip.intersects(0d, 0d, size.width, size.height)) {
            return;
        }
        
        // clear the clip while painting
        g.setClip(null);

        Profiler p = new Profiler("ScrubberPreview_Java_paint", Profiler.DEFAULT_CATEGORY);
        super.paint(g);
        BookController controller = ((ReaderSDKImpl) scrubberUI.getReaderSDK()).getBookController();
        if (controller == null || controller.getDocument() == null) {
            return;
        }

        BookView contentView = controller.getBookView();
        Position previewPos = scrubberUI.getPreviewPosition();
        // The positions the book view reports are applied only when paintPreview returns true.
        if (contentView.paintPreview((Graphics2D) g, getFrame(), previewInsets, previewPos)) {
            applyPositions(contentView.getPreviewPositions());
        }

        // paint the children
        this.paintChildren(g);

        // The close button and the label are drawn after the children so they sit on top, and the
        // border is drawn last.
        this.paintCloseButton(g);
        this.paintLabel(g);

        final Border b = getBorder();
        if (b != null && size != null) {
            b.paintBorder(this, g, 0, 0, size.width, size.height);
        }
        
        // restore the clip
        g.setClip(clip);
        p.dump();

        // Only the first paint after postDialog reports the display.
        if (justShown) {
            FrameworkUtil.onPreviewDisplayed(scrubberUI.getReaderSDK());
        }

        justShown = false;
    }

    /**
     * Null keeps the current position and two positions go to the tracker, with the current
     * position kept. One position is adopted the first time; later, if it differs, only the change
     * is reported. For example, after the first set, preview P with reported [Q] calls
     * onPreviewPositionChanged(P, Q), and the preview position stays P here. Any other length sets
     * nothing.
     */
    private void applyPositions(Position[] previewPos) {
        Position newScrubberPos = null;
        if (previewPos == null) {
            newScrubberPos = scrubberUI.getPreviewPosition();
        } else if (previewPos.length == 2) {
            newScrubberPos = scrubberUI.getPreviewPosition();
            scrubberUI.getPreviewTracker().setPositions(previewPos);
        } else if (previewPos.length == 1) {
            if (!scrubberUI.isPreviewPositionSet()) {
                newScrubberPos = previewPos[0];
                scrubberUI.markPreviewPositionSet();
            } else if (!scrubberUI.getPreviewPosition().equals(previewPos[0])) {
                scrubberUI.onPreviewPositionChanged(scrubberUI.getPreviewPosition(), previewPos[0]);
            }
        }

        if (newScrubberPos != null) {
            scrubberUI.setPreviewPosition(newScrubberPos);
        }

        refreshContent();
        // Queued through the SDK, so the scrubber refresh runs after the current call returns.
        scrubberUI.getReaderSDK().invokeLater(new Runnable() {
            @Override
            public void run() {
                scrubberUI.refreshScrubber();
            }
        });

    }

    /**
     * Lays out the preview in the frame and repaints it.
     */
    public void showPosition(final Position positionReq) {
        // Returns with no layout or repaint when there is no controller or document; otherwise it
        // lays out for the current frame and insets, applies the reported positions and asks for a
        // repaint.
        BookController controller = ((ReaderSDKImpl) scrubberUI.getReaderSDK()).getBookController();
        if (controller == null || controller.getDocument() == null) {
            return;
        }

        final Profiler p = new Profiler("ScrubberPreview_Panel_previewPaint", Profiler.DEFAULT_CATEGORY);

        // Updates the Content Panel Bounds
        final BookView contentView = controller.getBookView();
        contentView.layoutPreview(getFrame(), previewInsets);
        applyPositions(contentView.getPreviewPositions());

        repaint();
        p.dump();
    }

    /*
     * Paints the close Image in the preview panel
     */
    private void paintCloseButton(Graphics g) {
        // The image's right edge lines up with the frame's right edge: a 600-wide frame with a
        // 40-wide image draws at x 560, y closeImageMarginY.
        if (closeButton != null) {
            final Rectangle bounds = getFrame().getBounds();
            // draw at the right edge
            closeButton.drawCloseButton(g, bounds.width - closeImage.getWidth(null), closeImageMarginY);
        }
    }

    private void paintLabel(Graphics g) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);

        // Stored in the field, so the Location widget data shows the text from the latest paint
        // and is null before the first one.
        label = scrubberUI.getReaderSDK().getLocationFormatter().formatPosition(scrubberUI.getPreviewPosition(), 3);

        g.setFont((Font) resourceBundle.getObject("scrubber.preview.font"));
        final FontMetrics fontMetrics = g.getFontMetrics();
        final int stringWidth = SwingUtilities.computeStringWidth(fontMetrics, label);

        final Rectangle bounds = getFrame().getBounds();
        int bottomMargin = (Integer) resourceBundle.getObject("scrubber.preview.label.padding.bottom");
        int labelHeight = fontMetrics.getHeight() + bottomMargin;
        //erase the old label
        g.clearRect(0, bounds.height - labelHeight, bounds.width, labelHeight);
        //paint the label
        g.drawString(label, (bounds.width / 2) - (stringWidth / 2), bounds.height - fontMetrics.getDescent() - bottomMargin);
    }

    private String describePosition(Position position) {
        // Other position types log an error and give null.
        if (!(position instanceof ByteOffsetBasedPosition)) {
            LOG.error("Not a byte offset based position");
            return null;
        }
        // return the readerView position info
        return scrubberUI.getReaderSDK().getReaderView().describePosition((ByteOffsetBasedPosition) position);
    }

    /**
     * Navigates to the previous page when the previous preview button is pressed.
     */
    public static class PrevPageAction extends AbstractAction {
        private ReadingScrubberUI scrubberUI;

        public PrevPageAction(ReadingScrubberUI scrubberUI) {
            this.scrubberUI = scrubberUI;
        }

        public void actionPerformed(ActionEvent e) {
            // Same gating as the swipe actions, but tracked as a button press.
            if (scrubberUI.getReaderSDK().getBookController().getBookView().hasPreviousPage()) {
                scrubberUI.getActionTracker().trackButtonPress(ReaderPreviewAction.PAGE_LEFT);
            }

            scrubberUI.showPreviousPage();
        }
    }

    /**
     * Navigates to the next page when the next preview button is pressed.
     */
    public static class NextPageAction extends AbstractAction {
        private ReadingScrubberUI scrubberUI;

        public NextPageAction(ReadingScrubberUI scrubberUI) {
            this.scrubberUI = scrubberUI;
        }

        public void actionPerformed(ActionEvent e) {
            if (scrubberUI.getReaderSDK().getBookController().getBookView().hasNextPage()) {
                scrubberUI.getActionTracker().trackButtonPress(ReaderPreviewAction.PAGE_RIGHT);
            }
            scrubberUI.showNextPage();
        }
    }

    /**
     * Performs the target specific navigation when the tap is inside the preview panel.
     */
    abstract class PreviewTapAction extends AbstractAction {
        /**
         * An inner class so that it can set previewTapped and read the button widths of the
         * enclosing preview.
         */
        private ReadingScrubberUI scrubberUI;

        public PreviewTapAction(ReadingScrubberUI scrubberUI) {
            this.scrubberUI = scrubberUI;
        }

        public void actionPerformed(ActionEvent e) {
            ((ReaderSDKImpl) scrubberUI.getReaderSDK()).getBookController().getBookView().enablePageTurns(); // re-enable page turns

            final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
            final int closeOffset = ((Integer) resourceBundle.getObject("scrubber.preview.close.offset")).intValue();

            Point location = ((GestureEvent) e).getLocation();
            // The close area is the top-right square of side closeOffset. For example, a width of
            // 600 and an offset of 80 means x above 520 and y below 80.
            if (location.x > scrubberUI.getPreviewComponent().getWidth() - closeOffset && location.y < closeOffset) {
                // a tap on the close area closes the preview
                if (!scrubberUI.getReaderSDK().getNavigationManager().isNavigating()) {
                    scrubberUI.returnToReader();
                }

                scrubberUI.closePreview();
            } else if (location.x > previousButton.getWidth() && location.x < scrubberUI.getPreviewComponent().getWidth() - nextButton.getWidth()) {
                // a tap inside the preview jumps to the previewed location
                previewTapped = true;
                // The flag is set first so closeDialog skips returnToReader. Taps over either
                // button's width at the sides do nothing beyond enabling page turns.
                scrubberUI.jumpToPreview();
                navigateToTarget();
            }
        }

        /**
         * Runs after jumpToPreview; the subclass's hook for target-specific work.
         */
        protected abstract void navigateToTarget();
    }

    /**
     * Handles the display of the close button image for the scrubber preview
     * and the click over the close image.
     */

    class CloseButtonListener extends MouseAdapter {

        /**
         * MouseAdapter has no getWidth or repaint, so those calls below reach the enclosing
         * preview dialog.
         */
        private final Image normalImage;
        private final Image pressedImage;
        private boolean pressed = false;

        public CloseButtonListener(Image nImage, Image pImage) {
            normalImage = nImage;
            pressedImage = pImage;
        }

        public void drawCloseButton(Graphics g, int x, int y) {
            if (pressed) {
                g.drawImage(pressedImage, x, y, null);
            } else {
                g.drawImage(normalImage, x, y, null);
            }
        }

        @Override
        public void mousePressed(MouseEvent e) {
            super.mousePressed(e);
            final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
            final int closeOffset = ((Integer) resourceBundle.getObject("scrubber.preview.close.offset")).intValue();

            Point pressedPoint = e.getPoint();
            if (pressedPoint.x > getWidth() - closeOffset &&
                    pressedPoint.y < closeOffset) {// show the pressed image if user tapped on close button
                pressed = true;
                repaint();
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            super.mouseReleased(e);
            // Any release clears the pressed state, wherever it happens.
            pressed = false;
            repaint();
        }
    }

    @Override
    public List getWidgetNames() {
        // Gives five names of the form "<dialog name>.<part>", for example
        // "ScrubberPreview.Location"; buildWidgetData parses these.
        List<String> widgetNames = new ArrayList<String>();
        widgetNames.add(new StringBuilder().append(getName()).append('.').append("Location").toString());
        widgetNames.add(new StringBuilder().append(getName()).append('.').append("Close_Button").toString());
        widgetNames.add(new StringBuilder().append(getName()).append('.').append("Preview_Pane").toString());
        widgetNames.add(new StringBuilder().append(getName()).append('.').append("Previous_Preview_Button").toString());
        widgetNames.add(new StringBuilder().append(getName()).append('.').append("Next_Preview_Button").toString());
        return widgetNames;
    }

    public UIWidgetData getWidgetInfo(String s) {
        return buildWidgetData(s);
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String s) {
        return buildWidgetData(s);
    }

    public AccessibleWidgetData buildWidgetData(String widgetName) {
        // The first part must equal the dialog name, and the second part picks the widget; either
        // mismatch logs a warning and returns null.
        String[] nameParts = StringUtil.split(widgetName, '.');
        if (nameParts.length > 0 && nameParts[0].equals(getName())) {
            if (nameParts[1].equals("Location")) {
                ReaderUIWidgetData widgetData = new ReaderUIWidgetData(widgetName, label);
                widgetData.setEnabled(Boolean.TRUE);
                widgetData.setVisible(Boolean.TRUE);
                return widgetData;
            } else if (nameParts[1].equals("Close_Button")) {
                ReaderUIWidgetData widgetData = new ReaderUIWidgetData(widgetName);
                Rectangle bounds = getFrame().getBounds();
                // Offset by the frame origin, while paintCloseButton draws in coordinates relative
                // to the frame.
                widgetData.setBounds(bounds.width - closeImage.getWidth(null) + bounds.x, closeImageMarginY + bounds.y, closeImage.getWidth(null), closeImage.getHeight(null));
                widgetData.setVisible(Boolean.valueOf(closeButton != null));
                widgetData.setEnabled(closeButton != null);
                return widgetData;
            } else if (nameParts[1].equals("Preview_Pane")) {
                ReaderUIWidgetData widgetData = new ReaderUIWidgetData(widgetName);
                WidgetUtils.populateWidgetData(widgetData, this);
                widgetData.setAccessibilityData(getAccessibilityData());
                return widgetData;
            } else if (nameParts[1].equals("Previous_Preview_Button")) {
                ReaderUIWidgetData widgetData = new ReaderUIWidgetData(widgetName);
                // Swapped by reading direction in the same way as getPreviousButton and
                // getNextButton.
                WidgetUtils.populateWidgetData(widgetData, scrubberUI.isRightToLeft() ? nextButton : previousButton);
                return widgetData;
            } else if (nameParts[1].equals("Next_Preview_Button")) {
                ReaderUIWidgetData widgetData = new ReaderUIWidgetData(widgetName);
                WidgetUtils.populateWidgetData(widgetData, scrubberUI.isRightToLeft() ? previousButton : nextButton);
                return widgetData;
            }
            LOG.warning(WidgetUtils.incorrectTypeMessage(getName(), widgetName));
            return null;
        } else {
            LOG.warning(WidgetUtils.incorrectTypeMessage("", widgetName));
            return null;
        }

    }

    /**
     * Children are not listed on their own; the two buttons are reported through the named
     * entries.
     */
    public boolean shouldEnumerateChildren() {
        return false;
    }

    public JComponent getNextButton() {
        // The fields swap by reading direction. In right-to-left books this returns the field
        // named previousButton.
        return scrubberUI.isRightToLeft() ? previousButton : nextButton;
    }

    public JComponent getPreviousButton() {
        return scrubberUI.isRightToLeft() ? nextButton : previousButton;
    }

    public void dispatchKeyEvent(WhisperTouchEvent e) {
        // key events are ignored by the preview
    }

    private AccessibilityData accessibilityData;

    public void setAccessibilityData(AccessibilityData accessibilityData) {
        this.accessibilityData = accessibilityData;
    }

    public AccessibilityData getAccessibilityData() {
        // Built lazily with role "link" when setAccessibilityData has supplied nothing.
        if (accessibilityData == null) {
            accessibilityData = new AccessibilityData();
            accessibilityData.setRole("link");
            accessibilityData.setDescription(ReaderAccessibilityUtils.PREVIEW_DESCRIPTION);
        }
        return accessibilityData;
    }
}
