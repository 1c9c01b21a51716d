/*
 * Controls the on-screen keyboard popup and the key events that open and close it. All state is
 * static and shared: one KeyboardPopup registered with PopupManager, a list of KeyboardAwareness
 * listeners, pending open/close flags and the counters for the session log. getInstance returns a
 * lazily created singleton whose methods act on that shared state. A caller marks an open or close
 * as pending and later consumes the flag on a key release. requestOpen and requestClose then
 * dispatch to the listeners, and one that accepts consumes the event and starts or ends the timed
 * session.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.event.KeyboardAwareness;
import com.amazon.ebook.framework.gui.event.OverlayListener;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.util.KeyboardService;
import com.amazon.ebook.util.ServiceRegistry;
import com.amazon.ebook.util.event.ListenerAction;
import com.amazon.ebook.util.event.ListenerList;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicBoolean;

import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

public class KeyboardManager {
    private static final Logger logger = Logger.getInstance("Keyboard");

    /**
     * Log event carrying the number of keys typed and the milliseconds the keyboard stayed open,
     * written by requestClose.
     */
    private static final LogEvent keyInfo = new LogEvent(
                "KEY_INFO", new String[] { "keysTyped", "elapsedTime" });

    private static ListenerList listeners = new ListenerList();

    private static final KeyboardPopup popup = new KeyboardPopup(false);

    static {
        // The one popup sits on layer 1 and is persistent; showing and hiding only toggle its
        // visibility.
        PopupManager.getInstance().addPopup(popup);
        popup.setLayer(1);
        popup.setPersistent(true);
    }

    /**
     * Looked up once at class load; the hint strings below read its glyph, so this field must stay
     * declared above them for static initialization order.
     */
    private static KeyboardService keyboardService =
        (KeyboardService) ServiceRegistry.getInstance().getService(
            KeyboardService.class);

    private static ResourceBundle resources = ResourceBundle.getBundle(
        "com.amazon.ebook.framework.resources.KeyboardResources");

    /**
     * The resource patterns are filled with the keyboard glyph once, at class load, so a later
     * glyph change does not reach the hints.
     */
    private static final String openHint =
        MessageFormat.format(
                resources.getString("symbols.open.hint"),
                new Object[] {keyboardService.getKeyboardGlyph()});

    private static final String closeHint =
        MessageFormat.format(
                resources.getString("symbols.close.hint"),
                new Object[] {keyboardService.getKeyboardGlyph()});

    /**
     * Keys typed since the last accepted open; reset by requestOpen and raised through
     * keyDispatched.
     */
    private static int openCount;

    /**
     * Time in milliseconds of the last accepted open; -1 until one happens.
     */
    private static long openTime = -1;

    /**
     * Set by markOpenPending and cleared by consumeOpenPending, clearModifier or reset;
     * compareAndSet lets only one caller take a set flag.
     */
    static final AtomicBoolean openPending = new AtomicBoolean(false);

    static final AtomicBoolean closePending = new AtomicBoolean(false);

    static {
        // Hide the keyboard popup whenever an overlay is turned on.
        UiManager.getInstance().addOverlayListener(new OverlayListener() {

                // Calling getInstance inside the callback, not in the static block, means the
                // singleton is not needed while the class initializes.
                public void onOverlayToggled(Overlay overlay,
                                                          boolean turnOn) {
                    if (turnOn) {
                        getInstance().hidePopup();
                    }
                }
            });
    }

    /**
     * The keyboard key acts on its release, so only a KEY_RELEASED event counts as a press here.
     */
    public static boolean isKeyboardKeyPress(KeyEvent evt) {
        return evt.getID() == KeyEvent.KEY_RELEASED && isKeyboardKey(evt);
    }

    public static boolean hasKeyboardKeyModifier(KeyEvent evt) {
        return keyboardService.hasKeyboardKeyModifier(evt);
    }

    public static boolean isKeyboardKey(KeyEvent evt) {
        return keyboardService.isKeyboardKey(evt);
    }

    public static int getKeyboardKeyModifier() {
        return keyboardService.getKeyboardKeyModifier();
    }

    /**
     * Returns true at most once per markOpenPending: the first release of the keyboard key takes
     * the flag, and later releases see false until it is marked again.
     */
    public static boolean consumeOpenPending(KeyEvent evt) {
        return isKeyboardKeyPress(evt) && openPending.compareAndSet(true, false);
    }

    public static void markOpenPending() {
        openPending.set(true);
    }

    /**
     * Any key release takes the close flag, whatever the key, except events SymbolPopup generates
     * itself; presses and typed events never take it.
     */
    public static boolean consumeClosePending(KeyEvent evt) {
        boolean pending = false;

        if (evt.getID() == KeyEvent.KEY_RELEASED) {
            if (!(evt instanceof SymbolPopup.GeneratedKeyEvent))
                pending = closePending.compareAndSet(true, false);
        }
        return pending;
    }

    public static void markClosePending() {
        closePending.set(true);
    }

    public static KeyboardManager getInstance() {
        return Holder.instance;
    }

    private KeyboardManager() { }

    public KeyboardPopup showPopup(
            Queryable target, int x, int y, boolean visible) {
        return showPopupAt(target, x, y, visible, true);
    }

    /**
     * Target, position and case are set before visibility, so the popup appears already
     * configured; passing visible false prepares it without showing it.
     */
    public KeyboardPopup showPopupAt(Queryable target,
            int x, int y, boolean visible, boolean startLower) {
        popup.setTarget(target);
        popup.setLocation(x, y);
        popup.reset();
        popup.setStartLower(startLower);
        popup.setVisible(visible);
        return popup;
    }

    public KeyboardPopup getPopup() {
        return popup;
    }

    public KeyboardPopup getKeyboardPopup() {
        return popup;
    }

    public void hidePopup() {
        popup.setVisible(false);
    }

    public KeyboardPopup showKeyboard(Queryable target, int x, int y, boolean visible) {
        return showPopup(target, x, y, visible);
    }

    public KeyboardPopup showKeyboard(Queryable target, int x, int y, boolean visible, boolean startLower) {
        return showPopupAt(target, x, y, visible, startLower);
    }

    /** Delivers a key event to the keyboard popup. */
    public void dispatchKeyEvent(KeyEvent evt) {
        popup.dispatchEvent(evt);
    }

    public void hideKeyboard() {
        hidePopup();
    }

    /** Drops any pending open or close and puts the popup back to its starting case. */
    public void reset() {
        openPending.set(false);
        closePending.set(false);
        popup.reset();
    }

    public boolean isVisible() {
        return popup.isVisible();
    }

    public void addListener(KeyboardAwareness listener) {
        listeners.add(listener);
    }

    /**
     * A NoSuchElementException from the list is swallowed, so callers need not check membership
     * before removing.
     */
    public void removeListener(KeyboardAwareness listener) {
        try {
            listeners.remove(listener);
        } catch (NoSuchElementException ex) { }
    }

    /** Adds or removes a keyboard listener (fields, widgets and overlays that use the keyboard). */
    public void register(KeyboardAwareness listener) {
        addListener(listener);
    }

    public void unregister(KeyboardAwareness listener) {
        removeListener(listener);
    }

    public void registerWidget(KeyboardAwareness widget) {
        addListener(widget);
    }

    public void unregisterWidget(KeyboardAwareness widget) {
        removeListener(widget);
    }

    /** The keyboard leaves the focused field: the popup is hidden. */
    public void clearFocus() {
        hidePopup();
    }

    public void addRequestHandler(KeyboardAwareness handler) {
        addListener(handler);
    }

    public void removeRequestHandler(KeyboardAwareness handler) {
        removeListener(handler);
    }

    public boolean hasKeyboard() {
        return keyboardService.hasKeyboard();
    }

    /**
     * When a listener's keyboardRequested returns true, the event is consumed, openCount is zeroed
     * and openTime is stamped, starting the session that close measures.
     */
    public void requestOpen(final KeyEvent evt) {
        logger.info("Keyboard open requested");
        listeners.dispatch(new ListenerAction() {
                public void apply(Object action) {
                    KeyboardAwareness listener = (KeyboardAwareness) action;
                    if (listener.keyboardRequested()) {
                        logger.info("Keyboard opened");
                        openCount = 0;
                        openTime = System.currentTimeMillis();
                        evt.consume();
                    }
                }
            });
    }

    public void requestClose(final KeyEvent evt) {
        logger.info("Keyboard close requested");
        listeners.dispatch(new ListenerAction() {
                public void apply(Object action) {
                    KeyboardAwareness listener = (KeyboardAwareness) action;
                    // Example: opened at 10000 ms with five keys dispatched and closed at 13500
                    // ms, the log gets keysTyped 5 and elapsedTime 3500.
                    if (listener.keyboardStopping()) {
                        logger.logEvent(
                            keyInfo,
                            new String[] { Integer.toString(openCount),
                                Long.toString(
                                   System.currentTimeMillis() - openTime) },
                            "Keyboard closed");
                        evt.consume();
                    }
                }
            });
    }

    public String getOpenHint() {
        return openHint;
    }

    public String getCloseHint() {
        return closeHint;
    }

    public String getKeyboardGlyph() {
        return keyboardService.getKeyboardGlyph();
    }

    static void incrementOpenCount() {
        openCount++;
    }

    /** A key was sent from a keyboard component (counted as typed). */
    public static void keyDispatched() {
        incrementOpenCount();
    }

    /** The keyboard key was used as a modifier: its release neither opens nor closes the keyboard. */
    public static void clearModifier() {
        openPending.set(false);
        closePending.set(false);
    }

    /** The done key asks the listeners to close the keyboard. */
    public void handleDoneKey(KeyEvent evt) {
        requestClose(evt);
    }

    public static void dismiss() {
        getInstance().hideKeyboard();
    }

    /**
     * Initialization-on-demand holder: the singleton is created when getInstance first loads this
     * class.
     */
    private static final class Holder {
        static final KeyboardManager instance = new KeyboardManager();
    }
}
