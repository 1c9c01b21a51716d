package com.amazon.ebook.framework.impl.booklet.screensaver;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.booklet.BookletBase;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.gui.foundation.WindowManager;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.impl.util.CustomScreensaverUtils;
import com.amazon.ebook.framework.security.PasswordManager;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.util.log.Logger;

import java.awt.Container;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

/**
 * System booklet shown while the device sleeps, is connected over USB or powers off. The power
 * and storage code switch to it with {@link #switchToThisBooklet2} and back to the booklet that
 * was active before with {@link #switchToLastBooklet2}.
 * Modes: 0 screen saver, 1 USB drive mode, 2 power off (white page), 3 password prompt.
 */
public class ScreenSaverBooklet extends BookletBase {
    /** Name the booklet is registered and looked up under. */
    public static final String NAME = "ScreenSaverBooklet";

    private static final Logger LOG = Logger.getInstance(NAME);

    /** Default screen saver pictures, below the platform root. */
    private static final String DEFAULT_IMAGE_DIR = "/opt/amazon/screen_saver";

    /**
     * Set by the constructor, so it holds the last one built. While it is null the static switches
     * still change booklets but set no mode.
     */
    private static ScreenSaverBooklet instance = null;

    /** Booklet to return to; null switches back to the home booklet. */
    private static String lastBookletName = null;

    private final Platform platform;
    /**
     * Volatile because the static switches and the prompt thread write it, and getMainWindow and
     * the draw checks read it.
     */
    private volatile int mode = 0;
    private volatile int modeArg = -1;
    private volatile boolean passwordRequired = false;
    /**
     * Only grows; loadImage takes it modulo the picture count.
     */
    private int imageIndex = 0;
    private ScreenSaverWindow window = null;
    private USBWindow usbWindow = null;
    /**
     * Non-null while a prompt thread runs; at most one is started at a time.
     */
    private Thread promptThread = null;

    public ScreenSaverBooklet(Platform platform) {
        this.platform = platform;
        setName(NAME);
        instance = this;
    }

    /**
     * Remembers the active booklet and switches to the screen saver in the given mode.
     * @param mode 0 screen saver, 1 USB, 2 power off, 3 password
     * @param arg mode argument; 1 keeps the picture already on screen, -1 none
     */
    public static void switchToThisBooklet2(int mode, int arg) {
        Booklet current = BookletManager.getActiveBookletFramework();
        // Not recorded when the screen saver is already active, so a change from one mode to
        // another keeps the booklet to return to.
        if (current != null && !NAME.equals(current.getName())) {
            lastBookletName = current.getName();
        }
        if (instance != null) {
            instance.mode = mode;
            instance.modeArg = arg;
            // Only mode 3 sets the requirement; other modes leave a pending one in place.
            if (mode == 3) {
                instance.passwordRequired = true;
            }
        }
        FrameworkManagerImpl.switchBookletLater(NAME, new StartEvent(StartEvent.StartId.FOREGROUND),
                new StopEvent(StopEvent.StopId.STOP_BACKGROUND));
    }

    /**
     * Leaves the screen saver for the booklet that was active before it. While a password is
     * required the screen saver stays until the password was entered.
     * @param mode 1 when leaving USB drive mode, else 0
     */
    public static void switchToLastBooklet2(int mode) {
        // While locked, the call shows the prompt instead, and its mode is ignored.
        if (instance != null && instance.passwordRequired) {
            if (Logger.isDebugEnabled()) LOG.debug("switchToLastBooklet2: password required, staying");
            instance.showPasswordPrompt();
            return;
        }
        String target = lastBookletName != null ? lastBookletName : DeviceConfig.getHomeBookletName();
        // Cleared so a later return without a new record goes to the home booklet.
        lastBookletName = null;
        FrameworkManagerImpl.switchBookletLater(target, new StartEvent(StartEvent.StartId.FOREGROUND),
                new StopEvent(mode == 1 ? StopEvent.StopId.USB_DISCONNECT : StopEvent.StopId.STOP_BACKGROUND));
    }

    public void start(StartEvent event) {
        super.start(event);
        // getMainWindow also adds the window to the window manager.
        Container w = getMainWindow();
        if (w != null) {
            w.setVisible(true);
            w.repaint();
        }
    }

    /**
     * Takes the windows off the screen: the switch that stops this booklet shows again the windows
     * it found visible, and these must not come back over the booklet switched to.
     */
    public void stop(StopEvent event) {
        super.stop(event);
        WindowManager wm = WindowManager.getInstance();
        // Only windows the manager holds are hidden.
        if (window != null && wm.containsWindow(window)) {
            wm.hideWindow(window);
        }
        if (usbWindow != null && wm.containsWindow(usbWindow)) {
            wm.hideWindow(usbWindow);
        }
    }

    /** The USB window in USB mode, else the picture window; on the screen from the time it is asked for. */
    public synchronized Container getMainWindow() {
        WindowManager wm = WindowManager.getInstance();
        if (mode == 1) {
            if (usbWindow == null) {
                usbWindow = new USBWindow(this);
            }
            if (!wm.containsWindow(usbWindow)) {
                wm.addWindow(usbWindow);
            }
            return usbWindow;
        }
        if (window == null) {
            window = new ScreenSaverWindow(this);
        }
        if (!wm.containsWindow(window)) {
            wm.addWindow(window);
        }
        return window;
    }

    /** Keys reach the password overlay, not the booklet. */
    public KeyListener getKeyListener() {
        return null;
    }

    /** Power off draws a white page. */
    public boolean shouldClearScreen() {
        return mode == 2;
    }

    /** Argument 1 keeps the picture already on screen. */
    public boolean shouldSkipDrawing() {
        return modeArg == 1;
    }

    /**
     * Clearing it ends a running prompt loop at its next check, which then leaves the screen
     * saver.
     */
    public void setPasswordRequired(boolean required) {
        passwordRequired = required;
    }

    /**
     * Shows the password overlay and checks each attempt with the password manager on its own
     * thread. Only a correct password clears the requirement and leaves the screen saver.
     */
    public synchronized void showPasswordPrompt() {
        // Set before the thread check, so a call while a prompt runs still locks and sets mode 3.
        passwordRequired = true;
        mode = 3;
        if (promptThread != null) {
            return;
        }
        promptThread = new Thread("PasswordPrompt") {
            public void run() {
                try {
                    promptForPassword();
                } finally {
                    // Cleared in finally, even when the prompt throws, so a later call can start a
                    // new one.
                    promptThread = null;
                }
            }
        };
        promptThread.start();
    }

    private void promptForPassword() {
        PasswordManager manager = Framework.getBookletManager().getPasswordManager();
        // passwordRequired stays true, so each later switchToLastBooklet2 tries the prompt again.
        if (manager == null) {
            // no password store: the screen saver stays locked
            return;
        }
        PasswordOverlay overlay = new PasswordOverlay(this, manager);
        overlay.setVisible(true);
        int attempts = 0;
        while (passwordRequired) {
            String attempt = overlay.getPasswordAttempt2();
            // An aborted prompt leaves the requirement set, so the screen saver stays.
            if (overlay.isPasswordAttemptAborted()) {
                break;
            }
            // A null attempt counts as a wrong one. The loop sets no limit on attempts.
            if (attempt != null && manager.checkPassword(0, attempt)) {
                passwordRequired = false;
            } else {
                overlay.setNumberOfAttempts(++attempts);
            }
        }
        overlay.setVisible(false);
        if (!passwordRequired) {
            // passwordRequired is now false, so the call leaves instead of prompting again.
            switchToLastBooklet2(0);
        }
    }

    public synchronized void incrementImageIndex() {
        imageIndex++;
    }

    /** The screen saver ad picture; ads are served by the ad manager, none are stored here. */
    public Image loadAdImage(boolean background) {
        // Ad pictures come from the adunits folder below the default picture folder.
        return loadImage(new File(platform.getFileSystem().resolvePath(DEFAULT_IMAGE_DIR), "adunits"), imageIndex);
    }

    /** The current user picture from the custom screen saver folder, or null. */
    public Image loadCustomImage() {
        return loadImage(new File(CustomScreensaverUtils.SCREENSAVER_DIR), imageIndex);
    }

    /** The current default picture, or null. */
    public Image loadDefaultImage() {
        return loadImage(new File(platform.getFileSystem().resolvePath(DEFAULT_IMAGE_DIR)), imageIndex);
    }

    /** The first default picture: the last fallback when the current one cannot be read. */
    public Image getScreenSaverImage2() {
        return loadImage(new File(platform.getFileSystem().resolvePath(DEFAULT_IMAGE_DIR)), 0);
    }

    /** Loads picture number index (modulo the count, by name order) from dir; null if none. */
    private static Image loadImage(File dir, int index) {
        // Matches the extension without regard to case. list gives null when dir is missing or
        // unreadable.
        String[] names = dir.list(new FilenameFilter() {
            public boolean accept(File d, String n) {
                String l = n.toLowerCase();
                return l.endsWith(".png") || l.endsWith(".gif") || l.endsWith(".jpg") || l.endsWith(".jpeg");
            }
        });
        if (names == null || names.length == 0) {
            return null;
        }
        // File.list has no set order; sorting makes each index name the same picture. With a.jpg,
        // b.png and c.gif and index 4, 4 % 3 = 1 picks b.png.
        Arrays.sort(names);
        // createImage returns at once and reads the file when the picture is drawn, so a damaged
        // file does not give null here.
        return Toolkit.getDefaultToolkit().createImage(new File(dir, names[index % names.length]).getPath());
    }
}
