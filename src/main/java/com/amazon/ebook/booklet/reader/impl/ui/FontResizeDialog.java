package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.KindleIpcJNI;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.json.simple.JSONObject;

// Display manager class for pinch to zoom font size change capability. User can pinch up to grow size, and pinch down to shrink size. Can also differentiate single pinch from double pinch to show
// slider.
public class FontResizeDialog extends ReaderKDialog implements MouseListener {

    /* Constants, loggers at top */
    private static final Log LOG = Log.getLogger("FontResizeDialog");
    /* Constants */
    public static final String ONLY_SIZE_KEY = "font.menu.panel.size.onlySize";
    public static final String TOP_MARGIN_KEY = "reader.content.topMargin";
    public static final String BORDER_KEY = "font.resize.menu.panel.border";

    // Window ID
    private final String KEY_WINDOWID = new String("FontResizeDialog");

    /* Member variables */
    private ReaderSDKImpl readerSdk;
    private ReaderUI readerUI;
    private ResourceBundle resourceBundle;
    private ContentPanel contentPanel;
    private FontSizeSliderPanel sizeSlider = null;
    private Rectangle panelBounds;
    private int topMargin;
    private boolean sizeChangeAllowed = true;
    private int pendingSizeIndex;
    private boolean releasedBeforeShowing = false;
    private boolean relayoutScheduled = false;
    private boolean releaseOccurred = false;
    private boolean openedThisChange;
    private boolean pinchZoomMode = false;
    private Object lock = new Object();
    private Timer dismissTimer;
    private Timer relayoutTimer;
    private Timer gateTimer;
    
    // Used for stepping upwards or downwards in font size.
    private static final int STEP_UP = 1;
    private static final int STEP_DOWN = -1;
    
    private static final long GATE_DELAY_MS = 100L;

    // Delay before the full relayout after a size change.
    private static final long RELAYOUT_DELAY_MS = 500L;

    // Delays used instead of the above when the dialog was opened by this change.
    private static final long PINCH_GATE_DELAY_MS = 400L;
    private static final long PINCH_RELAYOUT_DELAY_MS = 900L;

    // Dismissal delay after a button release, and after a slider change.
    private static final long RELEASE_DISMISS_DELAY_MS = 1500L;
    private static final long SLIDER_DISMISS_DELAY_MS = 2500L;

    /* Constructor */
    public FontResizeDialog(ReaderSDKImpl readerSdk, ContentPanel contentPanel) {
        // Other listeners are dispatched first, so this class handles a release only after the
        // gesture dispatcher has seen it.
        super(null, false);
        this.readerSdk = readerSdk;
        this.contentPanel = contentPanel;
        this.resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        this.setAutoCenteredEnabled(false);
        initUI();
        addMouseListener(new GestureDispatcher());
        addMouseListener(this);
        ActionMap actions = getActionMap();
        // These actions are found by the names "shrink" and "grow"; renaming a key leaves that
        // action unreachable.
        actions.put("shrink", shrinkAction());
        actions.put("grow", growAction());
    }

    /**
     * Wraps the base close so the final size is sent before the dialog goes away and the content
     * is repainted afterwards.
     */
    public Action getCloseAction() {
        final Action superCloseAction = super.getCloseAction();
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Cleared so that a release from this session is not recorded as
                // releasedBeforeShowing on the next posting.
                releaseOccurred = false;
                // Send the final font size when dismissing dialog
                sendFontSizeToSdk();
                superCloseAction.actionPerformed(null);
                //properly re-paint the screen to remove the remnants of the dialog
                contentPanel.repaint();
            }
        };
    }

    public Action shrinkAction() {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                changeFontSize(STEP_DOWN);
            }
        };
    }


    public Action growAction() {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                changeFontSize(STEP_UP);
            }
        };
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    /**
     * Only a button 2 release ends a pinch. Leaving pinch mode here means later slider changes
     * schedule the longer slider dismissal.
     */
    public void mouseReleased(MouseEvent e) {
        // Button 2 release
        if (e.getButton() == MouseEvent.BUTTON2) {
            if (Log.isDebugEnabled()) {
                LOG.debug("FONTMENU - Invoke handleDismiss() - on button = " + e.getButton() +
                        " Point = " + e.getPoint() + " Source = " + e.getSource());
            }

            releaseOccurred = true;
            pinchZoomMode = false;

            // If a relayout is still pending this does nothing; the relayout task calls it again
            // when it finishes, so dismissal waits for whichever comes last.
            scheduleDismissOnRelease();
        }
    }

    /**
     * Layout must run before showing so the bounds are set and the slider exists.
     */
    @Override
    public void postDialog() {
        layoutDialog();
        super.postDialog(((BookletContext)readerSdk.getContext()).getName());
        setVisible(true);
        if (releaseOccurred) {
            releasedBeforeShowing = true;
        }
        // A release seen before the dialog was shown is kept only in releasedBeforeShowing.
        releaseOccurred = false;
    }

    public String getWindowId () {
        return KEY_WINDOWID;
    }

    /* Change font size to match input and send font change to SDK. */
    private void changeFontSize(final int increment) {
        // Documents without font resize ignore the gesture entirely, and no dialog is posted.
        if (!readerSdk.getRendererCapabilities().supportsFontSize()) {
            return;
        }
        synchronized (lock) {
            openedThisChange = false;
            pinchZoomMode = true;
            // readerUI is fetched on the first gesture. It must be set before postDialog, because
            // layoutDialog reads it.
            if (readerUI == null) {
                readerUI = readerSdk.getReaderUI();
            }
            final FontReadingStreamsPublisher fontPublisher = new FontReadingStreamsPublisher(readerSdk, readerUI);
            // Create the dialog if needed
            if (!contentPanel.hasOpenDialog()) {
                // Marks a change that also opened the dialog; it selects the longer gate and
                // relayout delays below.
                openedThisChange = true;
                sizeChangeAllowed = true;
                postDialog();
                if (increment == STEP_DOWN) {
                    UserActionLog.logAction(LOG, "Pinch");
                }
                else if (increment == STEP_UP) {
                    UserActionLog.logAction(LOG, "Zoom");
                }
            } else if (!isShowing()) {
                // The dialog is posted but not showing yet
                // Do not allow any actions until it is
                sizeChangeAllowed = false;
            }
            // Cancel the dialog dismissal if we get another gesture
            if (dismissTimer != null) {
                // A further gesture keeps the dialog up by cancelling any pending dismissal.
                dismissTimer.cancel();
                dismissTimer = null;
            }
            // Calculate the new size index and check against valid range
            final int newIndex = readerUI.getFontSize() + increment;
            // Valid indices are 0 to levels - 1. With 8 levels and a current index of 7, growing
            // gives 8, which is rejected.
            final int maxIndex = (Integer) resourceBundle.getObject("font.size.slider.levels");
            // One step is allowed per gate window. Gestures arriving while the gate is closed are
            // dropped, not queued.
            if ((newIndex >= 0) && (newIndex < maxIndex) && sizeChangeAllowed) {
                sizeChangeAllowed = false;
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - Changed size index = " + (newIndex) + " was = " + (readerUI.getFontSize()));
                }
                // quick resize now; the full relayout runs in the timer below
                readerUI.setFontSize2(newIndex, false);
                // This must follow setFontSize2. The slider's own listener then finds the size
                // already applied and skips a second relayout. scheduleDismissAfterSlider also
                // returns early while pinchZoomMode is set.
                sizeSlider.setSizeIndex(newIndex);
                fontPublisher.publishFontSize(true);
                // Only the last size in a run of gestures gets the full relayout; an earlier
                // pending one is cancelled.
                if (relayoutTimer != null) {
                    relayoutTimer.cancel();
                }
                long relayoutDelay = RELAYOUT_DELAY_MS;
                long gateDelay = GATE_DELAY_MS;
                // Normal steps use a 100 ms gate and a 500 ms relayout. A change that opened the
                // dialog uses 400 ms and 900 ms.
                if (openedThisChange) {
                    gateDelay = PINCH_GATE_DELAY_MS;
                    relayoutDelay = PINCH_RELAYOUT_DELAY_MS;
                }
                // While this is set, a button release does not dismiss the dialog.
                relayoutScheduled = true;
                // Only relayout the content after font size has stopped changing
                relayoutTimer = new Timer();
                relayoutTimer.schedule( new TimerTask() {
                    @Override
                    public void run() {
                        relayoutScheduled = false;
                        // Uses the index captured when this task was scheduled, not whatever size
                        // is current when it runs.
                        readerUI.setFontSize2(newIndex, true);
                        readerUI.getMainPanel().repaint();
                        fontPublisher.publishFontSize(true);
                        // If there was a mouse button release then dismiss the dialog
                        scheduleDismissOnRelease();
                    }
                    }, relayoutDelay);
                // Allow next gesture to take place before relayout
                gateTimer = new Timer();
                gateTimer.schedule( new TimerTask() {
                    @Override
                    public void run() {
                        sizeChangeAllowed = true;
                    }
                    }, gateDelay);
            }
        }
        
    }

    /** Schedules dismissal after a button release. */
    private void scheduleDismissOnRelease() {
        // Called both on release and at the end of a relayout. The dismissal starts only once the
        // dialog is showing, no relayout is pending and a release has occurred.
        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - isShowing = " + isShowing() + " isPinchZoomMode = " + pinchZoomMode + " relayoutScheduled = " + relayoutScheduled + " releaseOccured = " + releaseOccurred + " releaseBeforeShowing = " + releasedBeforeShowing);
        }
        // If there was a mouse button release then dismiss the dialog - wait a moment
        if (isShowing() && (!relayoutScheduled) && releaseOccurred) {
            scheduleDismiss(RELEASE_DISMISS_DELAY_MS);
            sizeChangeAllowed = true;
        }
    }

    private void initUI() {
        // The resources must be a Rectangle, an Integer and a Border; any other type throws
        // ClassCastException here.
        panelBounds = (Rectangle) resourceBundle.getObject(ONLY_SIZE_KEY);
        topMargin = (Integer) resourceBundle.getObject(TOP_MARGIN_KEY);
        final JPanel dialogPanel = getContentPane();
        dialogPanel.setLayout(new BoxLayout(dialogPanel, BoxLayout.Y_AXIS));
        dialogPanel.setBorder((Border) resourceBundle.getObject(BORDER_KEY));
    }

    /* Layout the dialog (add components and set bounds) */
    private void layoutDialog() {
        // With no current document the method returns before the slider is created or the bounds
        // are set.
        if (readerSdk.getCurrentDocument() == null) {
            return;
        }
        if (readerUI.getFontSize() < 0) {
            int sizeIndex = pendingSizeIndex;
        }
        // Position the dialog
        Container parent = contentPanel;
        Container grandParent = contentPanel;
        // contentPanel must sit inside a JFrame, or getParent() eventually returns null. On exit,
        // grandParent is the frame's direct child.
        while (!(parent instanceof JFrame)) {
            grandParent = parent;
            parent = parent.getParent();
        }
        // Center horizontally over the content panel
        final int panelX = (contentPanel.getWidth() - panelBounds.width) / 2;
        final int absoluteX = panelX + grandParent.getBounds().x + parent.getBounds().x;
        // For example, panel y 20, top margin 40 and zero container offsets place the dialog at y
        // = 60.
        final int absoluteY = panelBounds.y + topMargin + grandParent.getBounds().y + parent.getBounds().y;
        final Rectangle dialogBounds = new Rectangle(absoluteX, absoluteY, panelBounds.width, panelBounds.height);
        setDialogBounds(dialogBounds);
        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - setDialog() create slider size control if needed");
        }
        // Create the menu items - Font size selection
        if (sizeSlider == null) {
            final JPanel labelPanel = new JPanel();
            labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
            final JLabel label = new JLabel(resourceBundle.getString("font.size.label.resize.dialog"));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setAlignmentX(0.5f);
            label.setPreferredSize((Dimension) resourceBundle.getObject("font.resize.dialog.label.size"));
            label.setMaximumSize((Dimension) resourceBundle.getObject("font.resize.dialog.label.size"));
            label.setMinimumSize((Dimension) resourceBundle.getObject("font.resize.dialog.label.size"));
            labelPanel.add(Box.createVerticalGlue());
            labelPanel.add(label);
            sizeSlider = new FontSizeSliderPanel(readerSdk, readerUI);
            labelPanel.add(sizeSlider.buildPanel(true));
            final JPanel dialogPanel = getContentPane();
            // Create vertical balance space
            dialogPanel.add(Box.createVerticalGlue());
            dialogPanel.add(labelPanel);
            // Create vertical balance space
            dialogPanel.add(Box.createVerticalGlue());
            // Slider changes schedule the slider dismissal; pinch changes are filtered out inside
            // scheduleDismissAfterSlider.
            sizeSlider.addSizeChangeListener(new ChangeListener() {

                public void stateChanged(final ChangeEvent e) {
                    scheduleDismissAfterSlider();
                }
            });
        }
        sizeSlider.setSizeIndex(readerUI.getFontSize());
    }

    /** Schedules the dialog to close after the given delay. */
    private void scheduleDismiss(final long delayMillis) {
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
        dismissTimer = new Timer();
        dismissTimer.schedule( new TimerTask() {
            @Override
            public void run() {
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - Millisec to dismissal = " + delayMillis + " Create Custom Preset final font size = " + readerUI.getFontSize());
                }
                // Goes through the wrapped close action, so the final size is also sent over IPC.
                getCloseAction().actionPerformed(null);
                dismissTimer = null;
            }
            }, delayMillis);           
    }

    /** Only slider mode uses the longer dismissal delay. */
    private void scheduleDismissAfterSlider() {
        if (pinchZoomMode) {
            return;
        }
        scheduleDismiss(SLIDER_DISMISS_DELAY_MS);
        // Re-allow slider to respond again as dialog is persisting and user may be changing size repeatedly
        sizeChangeAllowed = true;
    }

    /** Sends the current font size via IPC. */
    private void sendFontSizeToSdk() {
        // Get the font option and create the JSON
        KindleIpcJNI ipc = ((ReaderUIImpl)readerUI).getIpcJni();
        // "params" carries the zero-based size index taken from readerUI.
        JSONObject jsonObject = JSONUtils.prepareMessage(new JSONObject());
        jsonObject.put("params", readerUI.getFontSize());
        String jsonText = jsonObject.toJSONString();
        // The returned text is only logged.
        String returnJSon = ipc.sendEvent(12608, "SetFontSizeId", jsonText);
        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - sendFontSizeChangeToSDK() JSON sent = " + jsonText + " return JSON = " + returnJSon);
        }
    }
}
