/*
 * Intercepts every AWT key event before it reaches the focused component and decides whether the
 * framework handles it or lets normal delivery continue. dispatchKeyEvent logs hardware button
 * presses and brackets handling with the shared keyPressTimer. handleKey then runs a fixed chain
 * of checks in this order: consumed or not-yet-started events, full-screen mode, reserved and
 * blocked keyboard keys, screenshots, global shortcuts, then per-key cases for home, back and
 * volume. After those come timestamp forwarding, the selection manager and the on-screen keyboard,
 * and finally UIManagerImpl.processKeyEvent. A true result tells the KeyboardFocusManager to take
 * no further action on the event. The static keyConfig is looked up lazily and shared by every
 * instance.
 */
package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.gui.selection.SelectionManager;
import com.amazon.ebook.framework.gui.foundation.KeyboardOverlay;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.impl.EventManager;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.impl.device.mario.AudioManagerImpl;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.EventManagerBase;
import com.amazon.ebook.util.ServiceRegistry;
import com.amazon.ebook.util.log.LogConfig;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

public class FrameworkKeyEventDispatcher implements KeyEventDispatcher {

    private final ScreenSource uiHost;

    private static final Logger log = LogConfig.getLogger("FrameworkKeyEventDispatcher");

    /**
     * The five field names match, in order, the five values built in handleKey: char, code, mods,
     * modstext and type.
     */
    private static final LogEvent keyEventFormat = new LogEvent("KeyEvent", new String[] {
        "char", "code", "mods", "modstext", "type"
    });

    private static final LogEvent postEventErrorFormat = new LogEvent("PostEventError", new String[] {
        "event"
    });

    private static final LogEvent hardKeyFormat = new LogEvent("USER_HARDKEY_PRESS", new String[] {"KeyPressed"});

    private static final OverlayManager screenManager = OverlayManager.getInstance();

    /**
     * Static and null until ensureKeyConfig first fills it from the ServiceRegistry. It is shared
     * by all dispatcher instances.
     */
    private static com.amazon.ebook.util.d keyConfig = null;

    public FrameworkKeyEventDispatcher(ScreenSource uiHost) {
        this.uiHost = uiHost;
    }

    /**
     * The finally block stops keyPressTimer even when handleKey throws, so every start is paired
     * with a stop.
     */
    public boolean dispatchKeyEvent(KeyEvent ev) {
        try {
            logHardKey(ev);

            FrameworkManagerImpl.keyPressTimer.start(ev);

            return handleKey(ev);
        } finally {
            FrameworkManagerImpl.keyPressTimer.stop();
        }
    }

    /**
     * Only KEY_PRESSED events are logged, so a press-and-release pair yields one entry; key codes
     * not listed here are not logged.
     */
    private void logHardKey(KeyEvent ev) {
        if (ev.getID() == KeyEvent.KEY_PRESSED) {
            switch (ev.getKeyCode()) {
                case KeyEvent.VK_HOME:
                    log.logEvent(hardKeyFormat, new String[] {"Home"}, "User pressed Home button");
                    break;
                case 61441:
                    log.logEvent(hardKeyFormat, new String[] {"Back"}, "User pressed Back button");
                    break;
                case 61448:
                    log.logEvent(hardKeyFormat, new String[] {"Right_NextPage"},
                        "User pressed Right Side Turn Next Page button");
                    break;
                case 61449:
                    log.logEvent(hardKeyFormat, new String[] {"Left_NextPage"},
                        "User pressed Left Side Turn Next Page button");
                    break;
                case 61450:
                    log.logEvent(hardKeyFormat, new String[] {"Right_PrevPage"},
                        "User pressed Right Side Turn Prev Page button");
                    break;
                case 61452:
                    log.logEvent(hardKeyFormat, new String[] {"Left_PrevPage"},
                        "User pressed Left Side Turn Prev Page button");
                    break;
                case 65482:
                    log.logEvent(hardKeyFormat, new String[] {"Menu"}, "User pressed Menu button");
                    break;
            }
        }
    }

    private boolean handleKey(KeyEvent ev) {
        UIManagerImpl uiManager = (UIManagerImpl) uiHost.getUIManager();

        if (ev.getID() == KeyEvent.KEY_PRESSED) {
            // Only presses count as user activity for the idle timer.
            FrameworkManagerImpl.idleTimer.reset();
        }

        // Log Key event
        if ((LogConfig.getChannelMask() & 0x20000) != 0) {
            String type = "";
            switch (ev.getID()) {
                case KeyEvent.KEY_PRESSED:
                    type = "Pressed";
                    break;
                case KeyEvent.KEY_RELEASED:
                    type = "Released";
                    break;
                case KeyEvent.KEY_TYPED:
                    type = "Typed";
                    break;
            }

            if (log.getLevel() != 268435440) {
                log.logChannel(131072, keyEventFormat, new String[] {
                    ((ev.getID() == KeyEvent.KEY_TYPED) ? Character.toString(ev.getKeyChar()) : null),
                        Integer.toString(ev.getKeyCode()), Integer.toString(ev.getModifiers()),
                        KeyEvent.getKeyModifiersText(ev.getModifiers()), type
                }, "", null);
            }
        }

        // An event consumed earlier is reported as handled, so no later step sees it.
        if (ev.isConsumed() == true) {
            return true;
        }

        // Until the framework has started, every key is consumed and dropped.
        if (!Framework.isStarted()) {
            ev.consume();
            return true;
        }

        // In full-screen mode only handleFullScreenKey runs. None of the later steps apply, and a
        // false result lets AWT deliver the event normally.
        if (screenManager.isFullScreenMode()) {
            return handleFullScreenKey(ev);
        }

        // Some events are taken from the AWT level for the framework's keyboard
        if (KeyboardOverlay.isReservedKey(ev)) {
            ev.consume();
            return true;
        }
        if (KeyboardOverlay.isBlockedKey(ev)) {
            ev.consume();
            return true;
        }

        // Screenshot keys are checked before global keys. After either is handled, the on-screen
        // keyboard state is reset.
        if (handleScreenShot(ev)) {
            KeyboardOverlay.resetState();
            return true;
        }

        if (handleGlobalKey(ev)) {
            KeyboardOverlay.resetState();
            return true;
        }

        switch (ev.getKeyCode()) {
            case KeyEvent.VK_HOME:
                // With direct dispatch configured, the break skips the framework's home handling
                // but still passes the event down the rest of the chain.
                if (uiHost.getConfiguration().isHomeKeyEventDirectDispatch()) {
                    log.info("HomeKeyDispatch is set, so skipping this Home key evnt");
                    break;
                }
                // Home releases and typed events are reported as handled without being consumed;
                // only the press acts.
                if (ev.getID() != KeyEvent.KEY_PRESSED) {
                    return true;
                }
                // With key input disabled, the break sends the press on to the later steps instead
                // of going home.
                if (uiManager.isKeyInputDisabled() == true) {
                    break;
                }

                if (!FrameworkManagerImpl.isInSubStory()) {
                    if (uiManager.isFastForwardShowing()) {
                        uiManager.closeFastForward();
                    }

                    if (uiManager.isOverlayShowing()) {
                        uiManager.closeOverlays();
                    }

                    // Alt selects event 25 instead of 20. A posting failure is only logged, and
                    // the press is still consumed below.
                    BookletEvent be = uiHost.getBookletServices().createEvent(
                        (ev.isAltDown()) ? 25 : 20, null, true);
                    try {
                        uiHost.getBookletServices().postEvent(be);
                    } catch (BookletException exception) {
                        log.error(postEventErrorFormat, new String[] {be.toString()}, "Cannot go home / to store",
                            exception);
                    }
                }

                // Consumed even inside a sub-story, where no home event is posted.
                ev.consume();
                return true;

            // Key code 121 is consumed and swallowed here, as it also is in full-screen mode.
            case 121:
                ev.consume();
                return true;
            // For this code, which logHardKey records as Back, the dispatcher only closes fast
            // forward; otherwise the event continues down the chain.
            case 61441:
                if (uiManager.isFastForwardShowing()) {
                    uiManager.closeFastForward();
                    return true;
                }
                break;
            // The volume codes change volume only on press, but every event type with these codes
            // stops here.
            case 61445:
                if (ev.getID() == KeyEvent.KEY_PRESSED) {
                    ((AudioManagerImpl) FrameworkManagerImpl.getBookletContext().getAudioManager()).volumeDown();
                }
                return true;
            case 61446:
                if (ev.getID() == KeyEvent.KEY_PRESSED) {
                    ((AudioManagerImpl) FrameworkManagerImpl.getBookletContext().getAudioManager()).volumeUp();
                }
                return true;
        }

        // Called for every event that reaches this point; the forwarder itself acts only on
        // presses.
        ReflectiveEventForwarder.forwardEvent(ev);

        if (dispatchToOverlay(ev)) {
            return true;
        }

        // check if anybody is in an overlay
        Overlay overlay = uiManager.getOverlay();
        // The on-screen keyboard gets the event only when key input is enabled, fast forward is
        // hidden, and either no overlay is showing or it allows keyboard input.
        boolean overlayListensBefore = (!uiManager.isKeyInputDisabled() && !uiManager.isFastForwardShowing() &&
            (overlay == null || overlay.allowsKeyboardInput()));

        if (overlayListensBefore) {
            if (KeyboardOverlay.getInstance().isVisible()) {
                switch (ev.getID()) {
                    case KeyEvent.KEY_PRESSED:
                        // The keyboard's own keys are consumed on press; other presses and
                        // releases go to its listener, and typed events are not passed to it.
                        if (KeyboardOverlay.isKeyboardKey(ev)) {
                            ev.consume();
                            return true;
                        }
                        KeyboardOverlay.getInstance().getKeyListener().keyPressed(ev);
                        break;
                    case KeyEvent.KEY_RELEASED:
                        KeyboardOverlay.getInstance().getKeyListener().keyReleased(ev);
                        break;
                }
            } else if (KeyboardOverlay.isShowKeyboardKey(ev)) {
                KeyboardOverlay.getInstance().showKeyboard(ev);
            }

            // If the keyboard listener consumed the event, stop; otherwise UIManagerImpl gets it.
            if (ev.isConsumed() == true) {
                return true;
            }
        }

        // else, check default behaviour and manager listeners
        return uiManager.processKeyEvent(ev);
    }

    /**
     * Alt or Shift shortcuts go first to the event manager and then to UIManagerImpl through one
     * shared wrapper, so a consumption by the first stops the second. Screen-refresh and barcode
     * checks follow for every event.
     */
    private boolean handleGlobalKey(KeyEvent event) {
        if (event.isAltDown() || event.isShiftDown()) {
            KeyEventWrapper keyEventWrapper = new KeyEventWrapper(event);
            ((EventManager) EventManagerBase.getInstance()).sendShortcutKey(keyEventWrapper);
            if (keyEventWrapper.getKeyEvent().isConsumed()) {
                return true;
            }

            ((UIManagerImpl) uiHost.getUIManager()).dispatchShortcut(keyEventWrapper);
            if (keyEventWrapper.getKeyEvent().isConsumed()) {
                return true;
            }
        }

        ensureKeyConfig();

        // The refresh clears the display, invalidates and repaints every overlay, consumes the
        // event, and then tells the keyboard overlay.
        if (keyConfig.isScreenRefresh(event)) {

            Framework.getBookletManager().getPluginRegistry().getDisplayService().getDisplay().clearScreen();
            screenManager.invalidateAll();
            screenManager.getRootContainer().repaint();
            event.consume();

            KeyboardOverlay.onScreenRefresh();
            return true;
        }

        // Returns true without consuming the event, unlike the refresh branch.
        if (keyConfig.isBarcodeRequest(event)) {
            requestBarcode();
            return true;
        }

        return false;
    }

    private void requestBarcode() {
        Framework.getBookletManager().getPluginRegistry().getDisplayService().drawBarcode();
    }

    private boolean handleScreenShot(KeyEvent event) {
        ensureKeyConfig();
        if (keyConfig.isScreenShot(event)) {
            ScreenShot.saveScreenShot(uiHost);
            event.consume();
            return true;
        }

        return false;
    }

    /**
     * Static, because it uses only the event and the shared logger. Every key except code 121
     * returns false so that AWT keeps handling it.
     */
    private static boolean handleFullScreenKey(KeyEvent ev) {
        if (LogConfig.isDebugEnabled()) {
            log.debug("ManagerImpl.handleFullScreenMode "
                + ((ev.getID() == KeyEvent.KEY_TYPED)
                    ? String.valueOf(ev.getKeyChar())
                    : ""));
        }

        if (ev.getKeyCode() == 121)
        {
            ev.consume();
            return true;
        }
        return false;
    }

    /**
     * Acts only on presses, and is skipped when key input is disabled, when there is no selection
     * manager, or when a modal is showing. The result is the selection manager's own verdict.
     */
    private boolean dispatchToOverlay(KeyEvent ev) {
        if (ev.getID() != KeyEvent.KEY_PRESSED) {
            return false;
        }

        SelectionManager selectionManager = FrameworkManagerImpl.getBookletUi();
        UIManagerImpl uiManager = (UIManagerImpl) uiHost.getUIManager();

        if (uiManager.isKeyInputDisabled() || selectionManager == null || uiManager.isModalShowing()) {
            return false;
        }

        if (selectionManager.processKeyEvent(ev)) {
            return true;
        }

        return false;
    }

    /**
     * Does the registry lookup once; later calls reuse the cached static.
     */
    private void ensureKeyConfig() {
        if (keyConfig == null) {
            keyConfig = (com.amazon.ebook.util.d) ServiceRegistry.getInstance().getService(com.amazon.ebook.util.d.class);
        }
    }
}
