package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.booklet.event.BookletStartEvent;
import com.amazon.ebook.framework.booklet.event.BookletStopEvent;
import com.amazon.ebook.framework.booklet.event.StartReason;
import com.amazon.ebook.framework.booklet.event.StopReason;
import com.amazon.ebook.framework.font.FontFactory;
import com.amazon.ebook.framework.gui.event.AlertVisibilityListener;
import com.amazon.ebook.framework.gui.event.OverlayContainer;
import com.amazon.ebook.framework.gui.foundation.Alert;
import com.amazon.ebook.framework.gui.foundation.KButton;
import com.amazon.ebook.framework.gui.foundation.KTextArea;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.LabelButton;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.foundation.SelectableComponent;
import com.amazon.ebook.framework.gui.widgets.ButtonFactory;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.service.media.MediaManager;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.ScreenInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Alert screen.
 */
class AlertImpl extends KWindow
    implements OverlayContainer
{
    private static final Logger LOG = Logger.getInstance("AlertImpl");

    private static final LogEvent POSTING = new LogEvent("PostingAlert",
        new String[] { "msg" });

    private static final LogEvent PAUSING = new LogEvent("StoppingBooklet",
        new String[] { "book" });

    private static final LogEvent STARTING = new LogEvent(
        "RestartingBooklet",
        new String[] { "book" });

    private static final LogEvent SUPRESS = new LogEvent(
        "SupressingPostAlert", null);

    private static final Font TEXT_AREA_FONT = FontFactory
        .getInstance().getFont(
            277, true);

    private static final int TEXT_AREA_LEADING = 8;

    private static final int DEFAULT_CORNER_SIZE = 25;

    private static final int DEFAULT_BORDER_SIZE = 2;

    private static final int TOP_MARGIN = 13;

    private static final int BOTTOM_MARGIN = 5;

    private static final int BUTTON_MARGIN = 10;

    private static final int RIGHT_MARGIN = 20;

    private static final int LEFT_MARGIN = 20;

    private static final int TEXT_BUTTON_PAD = 40;

    private static final int ALERT_WIDTH = 440;

    // The shared default close button.
    private static final KButton mCloseButton = ButtonFactory
        .createCloseButton();

    // The default OK button regardless of dialog box type.
    private static final KButton mOKButton = ButtonFactory
        .createOkButton();

    // queue of posted alerts waiting to be displayed
    private Vector alertQueue = null;

    // this is the current alert to be displayed
    private Alert currentAlert = null;

    // The text message must actually be placed on this component, which is
    // displayed above the buttons.
    private KTextArea textArea = null;

    // The main button of this alert.
    private KButton closeButton = mCloseButton;

    // Optional second button.
    private transient KButton altButton = null;

    // Prevents alert from displaying
    private boolean alertDisplayEnabled = true;

    // A list of registered listeners.
    private List mAlertListeners = Collections
        .synchronizedList(new ArrayList());

    /**
     * Constructor.
     */
    AlertImpl()
    {
        if (alertQueue == null) {
            alertQueue = new Vector();
        }

        closeButton.setFocused(true);

        setVisible(false);
        
        setLayer(0);
    }

    /*
     * Sets up the text area when we need it.
     */
    private KTextArea getTextArea()
    {
        if (textArea == null) {
            ScreenInfo di = DisplayInfo
                .getInstance().getScreenInfo();

            // Centres the alert horizontally at 440 wide. On a 600-wide screen x is (600 - 440) /
            // 2 = 80. The height of 400 is only a starting value, because resizeToFitText replaces
            // it.
            this.setBounds(new Rectangle((di.getWidth() - 440) / 2, 200,
                440, 400)); 
            textArea = new KTextArea();
            textArea
                .setMultiLine(true);

            // The text area starts 20 in from the left and is 400 wide, which leaves 20 on the
            // right of the 440 alert. With the first height of 400, the text height is 400 - 13 -
            // 5 - 40 = 342. This is fixed the first time the area is built, so it must run after
            // the window bounds above are set.
            Rectangle r = new Rectangle(LEFT_MARGIN, TOP_MARGIN,
                400, getHeight() - TOP_MARGIN
                    - BOTTOM_MARGIN - TEXT_BUTTON_PAD);

            textArea.setBounds(r);
            textArea.setFont(TEXT_AREA_FONT);
            textArea.setLeading(TEXT_AREA_LEADING);
        }

        return textArea;
    }

    /*
     * After changing the message text, need to size the whole alert to fit, or
     * keep the size the same.
     */
    private void resizeToFitText()
    {
        if (currentAlert == null || currentAlert.getMessage() == null)
            return;

        // Repaint is held off while the text changes so the area is not drawn half-updated. After
        // that, getTextHeight gives the height of the new text.
        getTextArea().setAutoRepaint(false);
        getTextArea().setText(currentAlert.getMessage());
        getTextArea().setAutoRepaint(true);

        Rectangle r = getTextArea().getBounds();
        // The text area shrinks or grows to the exact height of the message. The alert height
        // below is worked out from this value.
        r.height = getTextArea().getTextHeight();

        getTextArea().setBounds(r);

        Graphics g = getGraphics();

        // Find out how big the button is.
        Dimension buttonSize = closeButton.measure(g);

        // 40 is padding between text and button
        int newHeight = TOP_MARGIN + r.height + 20
            + buttonSize.height + 40;

        Rectangle alert = getBounds();
        alert.height = newHeight;

        // Reset the y position just in case someone changed it to make it
        // "lift" the box
        ScreenInfo di = DisplayInfo
            .getInstance().getScreenInfo();

        // Set the y to be centered plus the amount the alert has been lifted
        // (negative number)
        int lift = currentAlert.getLift();
        // The alert is centred vertically, then moved by the alert's lift. On an 800-high screen
        // with the 163-high alert and a lift of -50, y is (800 - 163) / 2 - 50 = 268.
        int newy = (di.getHeight() - alert.height) / 2 + lift;

        alert.y = newy;

        // Recompute the x position to make it centered
        alert.x = (di.getWidth() - 440) / 2;

        setBounds(alert);
    }

    private void speakAlert()
    {
        if (Logger.isDebugEnabled())
        LOG.debug("speakAlert() called ");
        
        // There is nothing to speak when no alert is set or it has no message. The close button is
        // spoken after the alert so it is heard as the default choice.
        if (currentAlert == null || currentAlert.getMessage() == null)
            return;

        MediaManager mediaService = MediaManager.getInstance();
        mediaService.speak(currentAlert);
        mediaService.speak(closeButton);
    }

    public Alert getCurrentAlert()
    {
        return currentAlert;
    }

    public void layoutAndPaint(Graphics g)
    {
        // Draw the container and then the components
        if (g == null) {
            g = this.getGraphics();
        }

        drawBorder(g);

        getTextArea().draw(g);

        Rectangle bounds = getBounds();

        // Find out how big the button is.
        Dimension buttonSize = closeButton.measure(g);

        // 5 is padding here
        int buttonStartY = bounds.height - BOTTOM_MARGIN
            - buttonSize.height;

        if (altButton == null) {
            // Single button in the middle.
            int buttonStartX = (bounds.width - buttonSize.width) / 2;
            Rectangle r = new Rectangle(buttonStartX, buttonStartY,
                buttonSize.width, buttonSize.height);

            closeButton.setBounds(r);
        }
        else {
            // Two buttons.
            Dimension altButtonSize = altButton.measure(g);

            // With two buttons, the close button is pinned 20 from the right edge. The alt button
            // goes to its left, with a 10-pixel gap between them.
            int buttonStartX = bounds.width - RIGHT_MARGIN
                - buttonSize.width;
            Rectangle r = new Rectangle(buttonStartX, buttonStartY,
                buttonSize.width, buttonSize.height);

            closeButton.setBounds(r);

            buttonStartX -= (altButtonSize.width + BUTTON_MARGIN);

            Rectangle r1 = new Rectangle(buttonStartX, buttonStartY,
                altButtonSize.width, buttonSize.height);

            altButton.setBounds(r1);
            altButton.draw(g);
        }

        closeButton.draw(g);
    }

    public void drawWindow2(Graphics g)
    {
        paintWindow(g);
    }

    /** Builds the alert's buffer; a failure is logged, as KWindow.createGraphics does. */
    public void initialize()
    {
        try
        {
            super.initialize();
        }
        catch (Exception e)
        {
            LOG.error("Could not initialize the alert window", e);
        }
    }

    public void paintWindow(Graphics g)
    {
        // Draw the container and then the components
        layoutAndPaint(g);

        setDirty(false);
    }

    private void drawBorder(Graphics g)
    {
        Rectangle bounds = getBounds();
        g.setColor(Color.black);
        g.fillRoundRect(0, 0, bounds.width, bounds.height,
            DEFAULT_CORNER_SIZE, DEFAULT_CORNER_SIZE);

        g.setColor(Color.white);

        g.fillRoundRect(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_SIZE,
            bounds.width - (2 * DEFAULT_BORDER_SIZE), bounds.height
                - (2 * DEFAULT_BORDER_SIZE),
            DEFAULT_CORNER_SIZE - (2 * DEFAULT_BORDER_SIZE), DEFAULT_CORNER_SIZE
                - (2 * DEFAULT_BORDER_SIZE));
    }

    public void keyTyped(KeyEvent event)
    {
        if (Logger.isDebugEnabled()) {
            LOG.debug("AlertImpl.keyTyped");
        }

        // Enter dismisses the alert. It first records whether focus was on the alt button, so a
        // listener can tell which choice was made.
        if (event.getKeyChar() == '\n') {
            if (currentAlert != null) {
                currentAlert.setAlternateSelected(!closeButton.hasFocus());
            }
            dismissAlert(null, 0);
            event.consume();
        }
    }

    public void keyPressed(KeyEvent event)
    {
        // This device key code dismisses the alert the same way Enter does, and also passes the
        // key modifiers on.
        if (event.getKeyCode() == 61451)
        {
            if (currentAlert != null) {
                currentAlert.setAlternateSelected(!closeButton.hasFocus());
            }
            dismissAlert(null, event.getModifiers());
            event.consume();
        }
        else if (event.getKeyCode() == KeyEvent.VK_LEFT) {
            // Left moves focus from the close button to the alt button. Nothing happens when there
            // is only one button.
            if (altButton != null) {
                if (closeButton.hasFocus()) {
                    // is selected. Flip it.
                    closeButton.setFocused(false);
                    altButton.setFocused(true);
                    MediaManager ps = MediaManager
                        .getInstance();

                    ps.speak(altButton);
                    refreshButtonFocus();
                    // Consume event so no one else on the chain triggers.
                    event.consume();
                }
            }
        }
        else if (event.getKeyCode() == KeyEvent.VK_RIGHT) {
            // This will be an alternate button. If it has focus, flip it.
            if (altButton != null && altButton.hasFocus()) {
                // is selected. Flip it.
                closeButton.setFocused(true);
                MediaManager ps = MediaManager
                    .getInstance();
                ps.speak(closeButton);
                altButton.setFocused(false);
                refreshButtonFocus();
                // Consume event so no one else on the chain triggers.
                event.consume();
            }
        }
    }

    /**
     * Only the two button rectangles are redrawn and flushed, not the whole window. This is called
     * only where altButton is already known to be non-null.
     */
    private void refreshButtonFocus()
    {
        Graphics g = getGraphics();
        Rectangle bounds = closeButton.getBounds();
        Rectangle alt = altButton.getBounds();

        closeButton.draw(g);
        altButton.draw(g);

        flushRegion(bounds);

        flushRegion(alt);
        setDirty(false);
    }

    public void keyReleased(KeyEvent event)
    {}

    /**
     * Any speech in progress is stopped first so it does not run past the alert it belongs to.
     * When the queue is empty the window hides and the current alert becomes null. Otherwise the
     * oldest queued alert is shown next.
     */
    private void advanceQueue(boolean fireListeners)
    {
        MediaManager mediaService = MediaManager
            .getInstance();

        if (mediaService.isSpeaking()) {
            mediaService.stopSpeaking();
        }

        if (fireListeners) fireAlertListener();

        if (alertQueue.size() == 0) {
            if (Logger.isDebugEnabled()) {
                LOG.debug("AlertImpl.onSelect size == 0");
            }

            setVisible(false);
            setAlert(null);
        }
        else {
            if (Logger.isDebugEnabled()) {
                LOG.debug("AlertImpl.onSelect size != 0");
            }

            setAlert((Alert) alertQueue.remove(0));
            repaint();
        }
    }

    public void dismissAlert(
        SelectableComponent currentComponent,
        int modifiers)
    {
        // Interrupt alerts, type 2, stopped the current booklet when they were shown in setAlert.
        // Dismissing one restarts that booklet with RESUME before the next alert is picked.
        // currentAlert must be non-null here.
        synchronized (alertQueue) {
            // interrupt alert
            if (currentAlert.getType() == 2) {
                // Send the Start event to the booklet that was interrupted.
                Booklet booklet = BookletManager.getActiveBookletFramework();
                LOG.infoEvent(STARTING,
                    new String[] { booklet.getName() }, "Leaving Interrupt");
                BookletManager.startBookletByHandle(booklet,
                    new BookletStartEvent(
                    StartReason.RESUME));
            }
            // this is where the implementation determines
            // what alert to display next
            advanceQueue(true);
        }
    }
    
    /**
     * Returns true when the current alert is removed, and then no alert listener is fired. For a
     * queued alert it returns whether the remove from the queue worked. For an alert that is
     * neither current nor queued it returns false.
     */
    public boolean removeAlert(Alert alert)
    {
        synchronized (alertQueue) {
            boolean ret = true;
            if (currentAlert != alert) {
                if (isQueued(alert)) {
                    ret = alertQueue.remove(alert);
                }
                else {
                    ret = false;
                }
            }
            else {
                advanceQueue(false);
            }
            
            return ret;
        }
    }
    
    public void clearPassiveAlerts()
    {
        synchronized (alertQueue) {
            // Remove all passive alerts from the queue
            List subList = alertQueue.subList(0, alertQueue.size());
            for (ListIterator iter = subList.listIterator(); iter.hasNext();) {
                Alert queuedAlert = (Alert) iter.next();
                if (queuedAlert.getType() == 0) {
                    iter.remove();
                }
            }
            
            // Remove the current alert it if needs to be
            if (currentAlert != null
                    && currentAlert.getType() == 0) {
                // If the alert on screen is passive it is also dropped, without firing its
                // listener.
                advanceQueue(false);
            }
        }
    }
    
    /**
     * Queues the given alert and displays it if nothing is shown.
     */
    void postAlert(Alert message)
    {
        LOG.infoEvent(POSTING, new String[] { "" }, "Posting an Alert");

        if (Logger.isDebugEnabled()) {
            LOG.debugEvent(POSTING,
                new String[] { message.getMessage() }, null);
        }

        synchronized (alertQueue) {
            // Searches the queue for dupe using the equals method in alert.
            if (!isQueued(message)) {
                if (currentAlert == null || !message.equals(currentAlert)) {
                    alertQueue.add(message);
                }
            }
            if (alertDisplayEnabled) {
                // When nothing is on screen, the oldest queued alert is shown. While display is
                // turned off, alerts only pile up in the queue.
                if (!isVisible()) {

                    // NOT DISPLAYING ANYTHING NOW, UPDATE THE CURRENT
                    // MESSAGE IF THE CURRENT ALERT IS EMPTY
                    if (alertQueue.size() > 0) { // true condition should
                        // always be satisfied
                        setAlert((Alert) alertQueue.remove(0));
                    }
                    setVisible(true);
                    if (Logger.isDebugEnabled()) {
                        LOG.debug("Displaying alert");
                    }
                }
            }
            else {
                LOG
                    .infoEvent(
                        SUPRESS,
                        null,
                        "Not displaying alert because alertDisplayEnabled is false.");
            }
        }
    }

    public void setAlertDisplayEnabled(boolean value)
    {
        synchronized (alertQueue) {
            // If the value does not change, nothing happens. So a repeated call never shows or
            // re-queues an alert twice.
            if (value == alertDisplayEnabled) return;
    
            alertDisplayEnabled = value;
    
            if (!isVisible() && value) {
                // Display the current alert
                if (alertQueue.size() > 0) { // true condition should always
                                                // be satisfied
                    Alert currentAlert = (Alert) alertQueue.remove(0);
                    if (currentAlert != null) {
                        setAlert(currentAlert);
                        setVisible(true);
                    }
                }
            }
            else if (!value && isVisible()) {
                // Turning display off puts the visible alert back at the head of the queue. It is
                // then shown again first when display is turned back on.
                if (currentAlert != null) {
                    // Re-queue the current alert
                    setVisible(false);
                    alertQueue.insertElementAt(currentAlert, 0);
                    currentAlert = null;
                }
            }
        }
    }

    private void fireAlertListener()
    {
        if (currentAlert != null
            && currentAlert.getAlertListener() != null) {
            if (Logger.isDebugEnabled()) {
                LOG.debug("AlertImpl.setAlert -- call listener");
            }

            currentAlert.getAlertListener().alertClosed(currentAlert);
        }
    }

    /**
     * Sets the alert to display on the UI.
     * 
     * @param newAlert
     *            the alert to display.
     */
    private void setAlert(Alert newAlert)
    {
        currentAlert = newAlert;

        // The close and alt buttons are rebuilt for each alert. With no custom text, the shared
        // default close button is used.
        if (currentAlert != null && currentAlert.getCloseButtonText() != null) {
            closeButton = new LabelButton(
                currentAlert
                    .getCloseButtonText());
        }
        else {
            closeButton = mCloseButton;
        }

        if (currentAlert != null && currentAlert.getAltButtonText() != null) {
            // If this is "Cancel" just add the default OK.
            String name = currentAlert.getAltButtonText();

            ResourceBundle alertResources = ResourceBundle
                .getBundle("com.amazon.ebook.framework.resources.Widgets");

            // If the alt text matches the localized "cancel" and no custom close text was given,
            // the standard Cancel and OK pair is used in place of a label button.
            if (name
                .equalsIgnoreCase(alertResources
                    .getString("button.cancel.text"))
                && closeButton == mCloseButton) {
                altButton = ButtonFactory
                    .createCancelButton();
                closeButton = mOKButton;
            }
            else {
                altButton = new LabelButton(
                    name);
            }
        }
        else {
            altButton = null;
        }

        // The close button always starts with focus, so Enter picks it unless the user moves focus
        // left.
        closeButton.setFocused(true);

        resizeToFitText();

        // If this is an interrupt, then stop the booklet
        Booklet bookInterrupt = null;

        // When an interrupt alert is shown, the current booklet is stopped with INTERRUPT.
        // dismissAlert restarts it.
        if (newAlert != null && newAlert.getType() == 2) {
            // Send the Stop event for the booklet that was interrupted.
            bookInterrupt = BookletManager.getActiveBookletFramework();
        }

        if (bookInterrupt != null) {
            LOG.infoEvent(PAUSING, new String[] { bookInterrupt.getName() },
                "Entering Interrupt");

            BookletManager.stopBookletByHandle(bookInterrupt, new BookletStopEvent(
                StopReason.INTERRUPT));
        }

        speakAlert();
    }

    public void setVisible(boolean value)
    {
        if (Logger.isDebugEnabled()) {
            LOG.debug("AlertImpl.setVisible " + value);
        }
        // Listeners and the overlay manager are told before the window's visibility actually
        // changes. When the alert hides, its parent repaints to clear the area it covered.
        fireVisibilityChanged(value);

        OverlayManager.getInstance().updateOverlays();

        super.setVisible(value);

        if (!value && getParent() != null) {
            getParent().repaint();
        }
    }

    /**
     * Checks if the given alert is in the Queue.
     * 
     * @param alert -
     *            the alert to check against.
     * @return true if the alert is already in queue, false otherwise
     */
    private boolean isQueued(Alert alert)
    {
        // This matches by equals and not by identity. On a match it also refreshes that alert's
        // timestamp, so checking has a side effect.
        Alert queuedAlert = null;
        for (int i = 0; i < alertQueue.size(); i++) {
            queuedAlert = (Alert) alertQueue.get(i);
            if (alert.equals(queuedAlert)) {
                // Update the timestamp on this alert.
                queuedAlert.updateTimestamp();
                return true;
            }
        }

        return false;
    }
    
    public void addAlertListener(
        AlertVisibilityListener listener)
    {

        if (null == listener) return;

        mAlertListeners.add(listener);
    }
    
    public void removeAlertListener(
        AlertVisibilityListener listener)
    {

        if (null == listener) return;

        mAlertListeners.remove(listener);
    }

    private void fireVisibilityChanged(boolean v)
    {
        // The lock is held for the whole pass so the listener list cannot change while it is being
        // walked.
        synchronized (mAlertListeners) {
            Iterator iter = mAlertListeners.iterator();
            while (iter.hasNext()) {
                AlertVisibilityListener listener = (AlertVisibilityListener) iter
                    .next();
                listener.visibilityChanged(v);
            }
        }
    }
}
