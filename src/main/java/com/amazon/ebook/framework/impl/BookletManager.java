package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.ad.AdItem;
import com.amazon.ebook.framework.ad.command.AdCommands;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.booklet.event.HandleEvent;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StartReason;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.framework.gui.GuiServices;
import com.amazon.ebook.framework.gui.foundation.AlertMessage;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.selection.SelectionManager;
import com.amazon.ebook.framework.gui.widgets.KWSystemBar;
import com.amazon.ebook.framework.impl.booklet.BookletContextImpl;
import com.amazon.ebook.framework.impl.booklet.screensaver.ScreenSaverBooklet;
import com.amazon.ebook.framework.impl.gui.MainUIContainer;
import com.amazon.ebook.framework.impl.gui.OrientationManager;
import com.amazon.ebook.framework.impl.gui.UIManagerImpl;
import com.amazon.ebook.framework.kos.content.ContentSource;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.BookletEventHandler;
import com.amazon.ebook.framework.kos.b.d;
import com.amazon.ebook.framework.impl.security.DevicePolicyManager;
import com.amazon.ebook.framework.service.event.ServiceEventListener;
import com.amazon.ebook.framework.service.media.MediaManager;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.DisplayInfo2;
import com.amazon.ebook.util.log.LogConfig;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.LogTimer;
import com.amazon.ebook.util.log.Logger;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Singleton that loads booklet jars, keeps one BookletState per booklet name, and lets exactly one
 * booklet be active at a time. State values used here: 0 not yet created, 1 created, 2 paused, 3
 * started, 4 destroyed. It also forwards container key events to the active booklet.
 */
public final class BookletManager implements KeyListener {
    /** Constants */
    private static final Logger logger = LogConfig.getLogger("BookletManager");
    private static final LogEvent switchingBookletsEvent = new LogEvent("SwitchingBooklets", new String[] { "from", "to" });
    private static final LogEvent loadedEvent = new LogEvent("LoadedBooklet", new String[] { "booklet" });
    private static final LogEvent switchEvent = new LogEvent("SWITCH", new String[] { "booklet name" });
    private static final LogEvent pauseEvent = new LogEvent("PAUSE", new String[] { "booklet name" });
    private static final LogEvent loadEvent = new LogEvent("LOAD", new String[] { "booklet name" });
    private static final LogEvent initEvent = new LogEvent("INIT", new String[] { "booklet name" });
    private static final LogEvent systemEvent = new LogEvent("SYS", null);
    private static final LogEvent shutdownEvent = new LogEvent("SHUTDOWN", new String[] { "booklet name" });
    
    private static final String storeBookletName = "Store Booklet";
    private static final String browserBookletName = "Browser";
    private static final String kindletBookletName = "KindletBooklet";
    /**
     * Used both to split an ad query and to test whether a query refers to an ad.
     */
    private static final String adPath = "/ad/";
    private static final String archivedViewName = "ArchivedView";
    
    /** Singleton instance */
    private static BookletManager instance = null;

    /** Active booklet */
    private volatile static BookletState activeBooklet = null;

    /** Whether the active booklet is being stopped for a switch back in the history. */
    private volatile static boolean leavingByBack = false;

    /** List of all known booklets */
    private static Hashtable booklets = new Hashtable();

    /** Path of the booklet directory */
    private static String bookletDir = null;

    /** Host platform */
    private Platform platform;

    /** Last orientation */
    private static int lastOrientation = 4;

    /** The framework context */
    private static ScreenSource frameworkContext;

    /** flag to indicate if only the language booklets should be loaded */
    private boolean languageOnly;

    private BookletManager(Platform platform, ScreenSource frameworkContext,
            boolean languageOnly)
    {
        this.platform = platform;

        BookletManager.frameworkContext = frameworkContext;
        this.languageOnly = languageOnly;
        LogTimer t = new LogTimer("BookletManager", logger);
        // The BOOKLET_DIR setting overrides the default path. The static bookletDir and
        // frameworkContext must be set before scanning, because listBookletFiles and
        // loadBookletJar read them. System booklets are registered after the jars, so they replace
        // any jar booklet with the same name.
        bookletDir = platform.getSettings().getProperty("BOOKLET_DIR",
                platform.getPaths().resolvePath("/opt/amazon/ebook/booklet"));

        /* Load the booklet jars found in the booklet directory */
        scanBookletDirectory(languageOnly);

        /* Register the system booklets */
        loadSystemBooklets(platform);
        t.lap("Loaded");
        /* Initialize the loaded booklets, dropping those that fail */
        initBooklets();

        ((UIManagerImpl)frameworkContext.getUIManager()).
                addContainerKeyListener(this);
        t.lap("Load and init booklets");
    }

    public synchronized static void initialize(Platform platform,
            ScreenSource frameworkContext)
    {
        // Only the first call constructs the manager. Later calls, even with a different
        // languageOnly, are ignored.
        if(instance == null) {
            instance = new BookletManager(platform, frameworkContext, false);
        }
    }

    public synchronized static void initializeLanguageOnly(Platform platform,
            ScreenSource frameworkContext, boolean languageOnly)
    {
        if(instance == null) {
            instance = new BookletManager(platform, frameworkContext, languageOnly);
        }
    }

    /**
     * Null until initialize or initializeLanguageOnly has run.
     */
    public static BookletManager getInstance() {
        return instance;
    }

    /**
     * Whether the booklet being stopped now is left by a switch back in the history (a HISTORY_BACK
     * switch): a record of itself it makes as it stops adds no step to the history.
     */
    public static boolean isLeavingByBack() {
        return leavingByBack;
    }

    public static Booklet getActiveBookletFramework() {
        Booklet active = null;
        if (activeBooklet != null) {
             active = activeBooklet.getBooklet();
        }
        return active;
    }

    static void registerBooklet(Booklet b) {
        // A second booklet with the same name replaces the earlier state, along with its handlers,
        // view and state.
        booklets.put(b.getName(), new BookletState(b));
    }

    static void unregisterBooklet(BookletState bs) {
        booklets.remove(bs.getBooklet().getName());
    }

    static int size() {
       return booklets.size();
    }

    static String[] getBookletNames() {
        // Returns a snapshot array that later registrations do not change.
        return (String[])booklets.keySet().toArray(new String[booklets.size()]);
    }

    /**
     * Switch the virtual booklet manager to the specified booklet. If the
     * specified booklet is already active then show it again. Otherwise the
     * currently active booklet is paused and the specified booklet is
     * started.
     *
     * @param name The name of the booklet to switch to, case sensitive.
     * @param event The event passed to the started booklet.
     * @param request The request passed to the paused booklet.
     * @return true, if the switch succeeded.
     */
    public synchronized static boolean switchBooklet(String name,
            final StartEvent event,
            final StopEvent request) {

        // Returns null for an unknown name. The name must be non-null, because Hashtable rejects
        // null keys.
        BookletState bs = get(name);

        if (LogConfig.isDebugEnabled()) {
            logger.debug("BookletManager.switchBooklet to " + bs);
        }

        // Policy checks run before anything changes. A disabled target leaves the current booklet
        // running, and the caller gets an exception rather than false.
        if (isBookletDisabled(bs, event, request)) {
            if (Logger.isEnabled()) {
                logger.debug("The " + bs + " booklet is disabled.");
            }
            throw new BookletDisabledException(bs.getBooklet());
        }

        /* First time we switch to the booklet */
        if (activeBooklet == null)
        {
            // activeBooklet is null only before the first successful switch. That first target
            // must be in state 1: created but never started.
            logger.logEvent(switchingBookletsEvent, new String[] {
                    "<none>", bs.getBooklet().getName() }, "");

            /* Start it up */
            if (bs.getState() == 1) {
                return activateBooklet(bs, event);
            }

            /* Error Condition */
            throw new IllegalStateException(bs.toString());

        }

        OverlayManager.getInstance().setOverlayDisabled(false);

        logger.logEvent(switchingBookletsEvent, new String[] {
                activeBooklet.getBooklet().getName(),
                bs.getBooklet().getName() }, "");

        /* booklet is requesting to show the currently active booklet */
        if (activeBooklet.getBooklet().getName().equals(name)) {

            if (LogConfig.isDebugEnabled()) {
                logger.debug("BookletManager.switchBooklet same " + bs);
            }

            // Reselecting the active booklet skips the pause and runs showBooklet again, which
            // calls start on the running booklet once more.
            return showBooklet(bs, event);
        }

        /* booklet is requesting to switch the currently active booklet */
        try {
            LogTimer t = new LogTimer("Pause_" + activeBooklet.getBooklet().getName(), logger);

            Container mainWindow = null;

            /* Hide the main window of the active booklet */
            if ((mainWindow = activeBooklet.getBooklet().getMainWindow()) != null) {

                if (mainWindow instanceof KWindow) {
                    ((KWindow)mainWindow).setWindowVisible(false);
                } else {
                    mainWindow.setVisible(false);
                }
            }

            /* Pause the booklet */
            leavingByBack = event != null && event.getEvent() == SwitchEvent.SwitchId.HISTORY_BACK;
            try {
                stopBooklet(activeBooklet, request);
            } finally {
                leavingByBack = false;
            }
            t.stop();
        } catch (Throwable ex) {
            // If hiding or stopping throws, the switch is abandoned and activeBooklet still refers
            // to the old booklet.
            logger.logError(pauseEvent, new String[] { bs.getBooklet().getName() }, "Booklet Failed Pause", ex);
            return false;
        }

        /* Only a defined or paused booklet can be started */
        if (!(bs.getState() == 1 || bs.getState() == 2)) {
            // Only a created (1) or paused (2) booklet may be started. Any other state is
            // rejected.
            throw new IllegalStateException(bs.toString());
        }
        /* Start it up */
        return activateBooklet(bs, event);
    }
    
    /**
     * Only a SwitchEvent of type QUERY yields a query. Anything else, including null, gives null, as
     * does a URI without a query.
     */
    private static String getQueryOfEvent(StartEvent event) {
        String retVal = null;
        if (event instanceof SwitchEvent) {
            SwitchEvent gae = (SwitchEvent)event;
            URI uri = gae.getContent();
            if (gae.getEvent() == SwitchEvent.SwitchId.VIEW) {
                retVal = uri.getQuery();
            }
        }
        return retVal;
    }

    /**
     * Checks the device policy to determine whether the specified booklet, or
     * the view requested by the event, is disabled. If so, the policy message
     * is shown to the user.
     * 
     * @param bookletState  The booklet state of the booklet to switch to.
     * @param event         The event passed to the booklet.
     * @param request       The request passed to the paused booklet.
     * 
     * @return true if the booklet is disabled, and false otherwise.
     */
    private static boolean isBookletDisabled(BookletState bookletState,
                                             StartEvent event,
                                             StopEvent request) {

        // Check to see if the "Experimental Browser" booklet is disabled.
        DevicePolicyManager dp = Framework.getBookletManager().getDevicePolicy();
        // Rules are checked in order, and the first one that matches returns true. Later policies
        // are not consulted, so at most one alert is shown.
        if (dp.isPolicyEnabled("device.policy.action.experimental.browser.disabled")) {
            if (bookletState.getBooklet().getName().equals(browserBookletName)) {
                String msg = dp.getPolicyMessage("device.policy.action.experimental.browser.disabled");
                Framework.getBookletManager().getUIManager().showAlert(new AlertMessage(msg, 0));
                return true;
            }
        }

        // On a managed device, block store requests for an ad that is displayable.
        if (bookletState.getBooklet().getName().equals(storeBookletName) && (request.getEvent() == StopEvent.StopId.STOP_BACKGROUND)) {
            // This rule applies only to the store booklet during a switch. request is dereferenced
            // here, so it must not be null when the target is the store booklet.
            if (dp.isManaged()) {
                String query = getQueryOfEvent(event);
                if (query != null) {
                    int offset = query.indexOf(adPath);
                    if (offset != -1) {
                        // The text before adPath is the ad lookup key. For query "X1/ad/7", the
                        // lookup uses "X1".
                        String asin = query.substring(0, offset);
                        AdItem ad = Framework.getBookletManager().getAdService().get(asin);
                        if (ad != null) {
                            if (ad.isDisplayable()) {
                                // This block is silent: no alert is shown for a displayable ad.
                                return true;
                            }
                        }
                    }
                }
            }
        }
        
        // The store policy blocks the store booklet unless the device is managed and the event
        // qualifies. It qualifies if it is a HandleEvent carrying an ad command URI, a query
        // containing adPath, or a STORE_EXEMPT start. A null event is never exempt.
        if (dp.isPolicyEnabled("device.policy.action.kindlestore.disabled")) {
            if (bookletState.getBooklet().getName().equals(storeBookletName)) {
                boolean disableShowBooklet = true;
                String query = getQueryOfEvent(event);
                DevicePolicyManager dpmanaged = Framework.getBookletManager().getDevicePolicy();
                if (dpmanaged.isManaged()) {
                    if (event != null) {
                        if (event instanceof HandleEvent) {
                            HandleEvent ue = (HandleEvent)event;
                            Object data = ue.getContent().getEventCode();
                            if (data != null && data instanceof URI) {
                                if (AdCommands.isAdCommand(((URI)data).toString())) {
                                    disableShowBooklet = false;
                                }
                            }
                        } else if (query != null && query.indexOf(adPath) > -1) {
                            disableShowBooklet = false;
                        } else if (event instanceof StartEvent &&
                                event.getEvent() == StartReason.STORE_EXEMPT) {
                            disableShowBooklet = false;
                        }
                    }
                }
                if (disableShowBooklet) {
                    String msg = dp.getPolicyMessage("device.policy.action.kindlestore.disabled");
                    Framework.getBookletManager().getUIManager().showAlert(new AlertMessage(msg, 2));
                    return true;
                }
            }
        }

        // This rule ignores which booklet is the target. Any query containing archivedViewName is
        // blocked.
        if (dp.isPolicyEnabled("device.policy.action.archiveditems.disabled")) {
            String query = getQueryOfEvent(event);
            if (query != null) {
                int offset = query.indexOf(archivedViewName);
                if (offset > -1) {
                    String msg = dp.getPolicyMessage("device.policy.action.archiveditems.disabled");
                    Framework.getBookletManager().getUIManager().showAlert(new AlertMessage(msg, 0)); 
                    return true;
                }
            }
        }
        
        if (dp.isPolicyEnabled("device.policy.action.activecontent.disabled")) {
            if (bookletState.getBooklet().getName().equals(kindletBookletName)) {
                String msg = dp.getPolicyMessage("device.policy.action.activecontent.disabled");
                Framework.getBookletManager().getUIManager().showAlert(new AlertMessage(msg, 0));
                return true;
            }
        }

        return false;
    }

    /**
     * Activates the specified booklet. The display is rotated to the
     * orientation the booklet should start in, then the booklet is shown
     * and started.
     *
     * @param bookletState  The booklet to become the new active booklet.
     * @param request The event passed to the started booklet.
     * @return true, if the booklet was activated.
     */
    private static synchronized boolean activateBooklet(BookletState bookletState, final StartEvent request) {
        try {
            LogTimer t = new LogTimer("Starting_" + bookletState.getBooklet().getName(), logger);

            /* Work out the orientation to start in */
            OrientationManager surface = (OrientationManager)
                GuiServices.getInstance().getOrientationManager();
            int sensor = 0;

            try {
                sensor = surface.mapSensorOrientation();
            } catch (ServiceException e) {
                logger.logAtLevel(Logger.WARNING, null, "Cannot get accelerometer position");
            }

            int locked = surface.getOrientationLock();
            int current = surface.getOrientation();
            int wanted = current;

            // Priority is the orientation lock, then the sensor, then lastOrientation. A lock of
            // -1 means no lock. If mapSensorOrientation threw, sensor stays 0.
            if (locked != -1) {
                if (current != locked) {
                    wanted = locked;
                    logger.debug("Rotating to LOCKED position:" + wanted);
                }
            }
            else if (sensor != current &&
                    sensor != 4 &&
                    sensor != -1)
            {
                wanted = sensor;
                logger.debug("Rotating to PHYSICAL position:" + wanted);
            }
            else if (sensor == 4 &&
                    lastOrientation != 4 &&
                    sensor != -1)
            {
                // A sensor value of 4 is never used as a target itself. The orientation saved when
                // a booklet last forced 0 is used instead, if one is saved.
                wanted = lastOrientation;
                logger.debug("Rotating to PREVIOUS position:" + wanted);
            }

            // Orientation handling is skipped only when nothing changed and the display already
            // sits at 0.
            if (wanted != current || current != 0) {

                /* Get the service event listener */
                ServiceEventListener listener =
                    bookletState.getServiceEventListener();

                // A booklet without a service event listener accepts every orientation.
                boolean allowed = listener == null
                    || listener.isOrientationAllowed(wanted);

                /* If this booklet does not allow the wanted orientation */
                if (!allowed && current != 0) {

                    // The booklet refuses the wanted orientation, so the current one is remembered
                    // and the display is forced to 0. Example: current 1 is refused, so
                    // lastOrientation becomes 1 and the display goes to 0. A later activation
                    // whose sensor reads 4 then computes wanted = 1.
                    lastOrientation = current;
                    wanted = 0;
                    allowed = true;
                    logger.debug("Rotating to MANDATED position:" + wanted);
                }
                else {
                    // Every other path clears the remembered orientation, so a saved value is
                    // restored at most once.
                    lastOrientation = 4;
                }

                // If the display is already at 0 and the wanted orientation is refused, no
                // rotation happens at all.
                if (allowed) {
                    surface.setOrientation(wanted, false);
                }
            }


            boolean result = showBooklet(bookletState, request);


            t.stop();
            return result;

        } catch (Throwable ex) {
            // Any failure during activation leaves the booklet paused (2), so a later switch may
            // start it again.
            bookletState.setState(2);
            logger.logError(switchEvent, new String[] { bookletState.getBooklet().getName() }, "Could not switch to booklet", ex);
            return false;
        }
    }

    /**
     * Focus stays locked for the whole show-and-start sequence and is unlocked in finally, even on
     * failure.
     */
    private static boolean showBooklet(BookletState bookletState, final StartEvent request) {
        OverlayManager manager = OverlayManager.getInstance();

        manager.setFocusLocked(true);

        try {
            Container container = null;

            if ((container = bookletState.getBooklet().getMainWindow()) != null) {

                Rectangle screenBounds =
                        DisplayInfo.getInstance().getScreenInfo().getBounds();

                KWSystemBar systemBar = KWSystemBar.getInstance();
                if (systemBar.isVisible()) {
                    int barHeight = systemBar.getSize().height;
                    // The window sits below the visible system bar. For an 800x600 screen and a
                    // 40-pixel bar, the bounds are (0, 40, 800, 560).
                    container.setBounds(0, barHeight, screenBounds.width, screenBounds.height - barHeight);
                } else {
                    container.setBounds(0, 0, screenBounds.width, screenBounds.height);
                }

                container.setVisible(true);
                ((MainUIContainer)manager.getRootContainer()).startBookletSwitch();
            }

            /* Request initial focus */
            requestInitialFocus();

            /* Start the booklet */
            startBooklet(bookletState, request);
        } catch (Exception ex) {
            bookletState.setState(2);
            logger.logError(switchEvent, new String[] { bookletState.getBooklet().getName() }, "Could not switch to booklet", ex);
            return false;
        } finally {
            manager.setFocusLocked(false);
        }

        // activeBooklet changes only after start returned normally. On failure it keeps its
        // previous value.
        activeBooklet = bookletState;

        return true;
    }

    /**
     * Ensures that the specified booklet gets started.
     * @param b The booklet to start; must not be <code>null</code>.
     */
    public static void startBookletByHandle(Booklet b, StartEvent e)
    {
        // The booklet must be registered under its current name. Otherwise get returns null and
        // this call throws.
        startBooklet(get(b.getName()), e);
    }

    /**
     * Ensures that the specified booklet state object gets started.
     */
    protected static void startBooklet(BookletState b, StartEvent e)
    {
        // State 3 is set before start runs, so a throwing start leaves 3 until a caller resets it.
        // showBooklet resets it to 2.
        b.setState(3);
        b.getBooklet().start(e);
    }


    /**
     * Ensures that the specified booklet gets stopped.
     * @param b The booklet to stop; must not be <code>null</code>.
     */
    public static void stopBookletByHandle(Booklet b, StopEvent e)
    {
        // The booklet must be registered under its current name. Otherwise get returns null and
        // this call throws.
        stopBooklet(get(b.getName()), e);
    }

    /**
     * Ensures that the specified booklet gets stopped.
     * @param b The BookletState representing the booklet to stop; must not be
     *          <code>null</code>.
     */
    protected static void stopBooklet(BookletState b, StopEvent e)
    {
        /* Have media stop playback */
        MediaManager.getInstance().stopPlayback();

        // Media playback is stopped before the booklet's own stop. State 2 is set only after stop
        // returns, so a throwing stop leaves the state unchanged.
        b.getBooklet().stop(e);
        b.setState(2);
    }

   /**
     * Convenient method to know if the associated listener allow this
     * orientation.
     * @param orientation to check for.
     * @return true, if not listener specified or if the current active booklet
     * authorize the orientation.
     */
    public static boolean isOrientationAllowed(int orientation) {

        /* If no booklet is active: access approved */
        if (activeBooklet == null) {
            // With no active booklet, every orientation is allowed.
            return true;
        }

        /* Get the service event listener */
        ServiceEventListener listener = activeBooklet.getServiceEventListener();

        /* listener is null or isOrientationAllowed returns true then access
         * approved */
        return listener == null || listener.isOrientationAllowed(orientation);
    }

    /**
     * Dispatches a display changed event to the current active booklet.
     * @param changeMask The change mask from the original
     *          <code>displayChanged</code> platform event.
     */
    public static void dispatchEvent(int changeMask,
            DisplayInfo2 displayInfo)
    {
        // Only an active booklet in state 3 receives display changes.
        if( null != activeBooklet && 3 == activeBooklet.getState() ) {

            /* Get the service event listener */
            ServiceEventListener listener = activeBooklet.getServiceEventListener();

            if(listener != null) {
                listener.notifyDisplayChanged(changeMask,
                        displayInfo,
                        getMainWindowBounds(displayInfo));
            }
        }
    }

    /**
     * Requests that the focus goes to the default component of the root
     * container's focus cycle root if one exists; otherwise requests the focus
     * for that focus cycle root, if one exists.  If there is no root
     * container, does nothing.
     */
    private static void requestInitialFocus()
    {
        Container root = OverlayManager.getInstance().getRootContainer();

        if (root != null)
        {
            // Uses the root itself if it is a focus cycle root, otherwise its nearest ancestor
            // that is one.
            Container bookletRoot = (root.isFocusCycleRoot() ?
                root :
                root.getFocusCycleRootAncestor());

            if (bookletRoot != null)
            {
                Component defaultComponent =
                    bookletRoot.getFocusTraversalPolicy().getDefaultComponent(bookletRoot);

                if (defaultComponent != null)
                {
                    defaultComponent.requestFocus();
                }
                else
                {
                    bookletRoot.requestFocus();
                }
            }
        }
    }


    /**
     * Returns the bounds the active booklet's main window should take, below the system bar when
     * it is visible. Returns null unless a booklet is active in state 3 and has a main window.
     */
    public static Rectangle getMainWindowBounds(DisplayInfo2 displayInfo) {
        // get the main container for the currently active booklet
        if (activeBooklet != null && activeBooklet.getState() == 3) {
            Container container = activeBooklet.getBooklet().getMainWindow();
            if (container != null) {
                Rectangle screenBounds = displayInfo.getBounds();
                KWSystemBar systemBar = KWSystemBar.getInstance();
                if (null != systemBar && systemBar.isVisible()) {
                    int barHeight = systemBar.getSize().height;
                    return new Rectangle(0, barHeight,
                            screenBounds.width, screenBounds.height - barHeight);
                } else {
                    return screenBounds;
                }
            }
        }
        return null;
    }

    public static void resizeMainWindow(DisplayInfo2 displayInfo) {
        // This guard mirrors getMainWindowBounds, which returns null outside these conditions.
        if (activeBooklet != null && activeBooklet.getState() == 3) {
            Container container = activeBooklet.getBooklet().getMainWindow();
            if (container != null) {
                Rectangle bounds = getMainWindowBounds(displayInfo);
                container.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
            }
        }
    }

    /**
     * Provides a means to send keyboard events directly to the active booklet
     */
    public void keyPressed(KeyEvent e) {
        // Key events are dropped when nothing is active or the active booklet has no key listener.
        if( null != activeBooklet) {
            KeyListener l = activeBooklet.getBooklet().getKeyListener();

            if(null != l) {
                l.keyPressed(e);
            }
        }

    }

    /**
     * Provides a means to send keyboard events directly to the active booklet
     */
    public void keyReleased(KeyEvent e) {
        if( null != activeBooklet) {
            KeyListener l = activeBooklet.getBooklet().getKeyListener();

            if(null != l) {
                l.keyReleased(e);
            }
        }
    }

    /**
     * Provides a means to send keyboard events directly to the active booklet
     */
    public void keyTyped(KeyEvent e) {
        if( null != activeBooklet) {
            KeyListener l = activeBooklet.getBooklet().getKeyListener();

            if(null != l) {
                l.keyTyped(e);
            }
        }
    }

    /**
     * Installs the specified event handler for the indicated booklet.
     * @param b The booklet to install the event handler for; must not be
     *          <code>null</code>.
     * @param eh The booklet event handler to install; must not be <code>null</code>.
     */
    static void setEventHandler(Booklet b, BookletEventHandler eh)
    {
        get(b.getName()).setEventHandler(eh);
    }

    /**
     * Removes the event handler for the indicated booklet.
     * @param b The booklet to remove the event handler for; must not be
     *          <code>null</code>.
     */
    static void clearEventHandler(Booklet b)
    {
        get(b.getName()).setEventHandler(null);
    }

   /**
     * Installs the specified view for the indicated booklet.
     * @param view The booklet view to install for the view; must not be
     *          <code>null</code>.
     */
    static void setBookletWrapper(FrameworkEventHolder view)
    {
        get(view.getFramework().getName()).setView(view);
    }

    /**
     * Removes the view for the indicated booklet.
     * @param b The booklet to remove the view for; must not be
     *          <code>null</code>.
     */
    static void clearBookletWrapper(Booklet b)
    {
        get(b.getName()).setView(null);
    }

    /**
     * Installs the specified UI handler for the indicated booklet.
     * @param b The booklet to install the UI handler for; must not be
     *          <code>null</code>.
     * @param uih The booklet UI handler to install; must not be <code>null</code>.
     */
    static void setUiHandler(Booklet b, SelectionManager uih)
    {
        BookletState bs = get(b.getName());
        bs.setScreen(uih);
    }

    /**
     * Returns current active ui screen, null if active booklet is null
     * @return ui screen
     */
    static SelectionManager getUiHandler() {
        if (activeBooklet != null) {
            return activeBooklet.getScreen();
        }
        return null;
    }

    /**
     * Removes any UI handler for the indicated booklet.
     * @param b The booklet to remove the UI handler for; must not be
     *          <code>null</code>.
     */
    static void clearUiHandler(Booklet b)
    {
        get(b.getName()).setScreen(null);
    }

    /**
     * Returns any booklet events that match the specified event.
     * @param event The booklet event to match; must not be <code>null</code>.
     * @return A list of any booklet event handlers that matched the given
     *          event; may be an empty list but never <code>null</code>.
     */
    public static ArrayList getBookletsForEvent(BookletEvent event)
    {
        ArrayList result = new ArrayList();

        /* For each booklet state */
        Iterator itr = booklets.values().iterator();
        // Order follows Hashtable iteration, not registration. Booklets without a view, or with
        // null event IDs, are skipped.
        while(itr.hasNext()) {

            /* Get the booklet state */
            BookletState bs = (BookletState)itr.next();

            /* Verify the booklet has a wrapper */
            if(bs.getView() == null) {
                continue;
            }

            /* Hold the booklet wrapper */
            FrameworkEventHolder bw = bs.getView();

            /* Get the booklet event IDs */
            int[] iEvents = bw.getEvent().getBookletEventIDs();

            /* Find matching events */
            for(int i = 0;
                    iEvents != null && i < iEvents.length;
                    i++)
            {
                /* Match found! */
                if(iEvents[i] == event.getId()) {

                    result.add(bw);
                    // The break adds each wrapper at most once, even if several of its IDs match.
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Returns the booklet event handler for the given booklet.
     * @param name The name of the booklet identifier for which to obtain the booklet event handler;
     *          must not  be <code>null</code>.
     * @return The booklet event handler for the specified booklet, if one is
     *          installed; <code>null</code>, if no booklet event handler is
     *          currently installed for the specified booklet.
     */
    static BookletEventHandler getBookletEventHandler(String name)
    {
        // Returns null for an unregistered name. The setters above instead require the booklet to
        // be registered.
        BookletState bs = get(name);
        if (bs == null)
            return null;

        return bs.getEventHandler();
    }

    /**
     * Registers the content source definition for the specified booklet.
     * @param b The booklet to install the content source definition for;
     *          must not be <code>null</code>.
     * @param source The content source definition to install for the specified
     *          booklet; must not be <code>null</code>.
     */
    static void setContentDefinition(Booklet b, ContentSource source)
    {
        get(b.getName()).setContentSource(source);
    }

    /**
     * Removes any content source definition from the specified booklet.
     * @param b The booklet to remove the content source definition for;
     *          must not be<code>null</code>.
     */
    static void clearContentDefinition(Booklet b)
    {
        get(b.getName()).setContentSource(null);
    }

    /**
     * Returns the content source definition associated with the specified content type.
     * @param type A content type for which to obtain the associated content
     *          source definition.
     * @return The content source definition, if one is registered for the
     *          specified content type; <code>null</code>, if no content
     *          source definition is currently registered.
     */
    static ContentSource findContentDefinition(ContentType type)
    {
        BookletState bs = findBookletByContentType(type);

        if (bs == null) {
            return null;
        }

        return bs.getContentSource();
    }

    /**
     * Returns the booklet framework associated with the specified content type.
     * @param type A content type for which to obtain the associated booklet
     *          framework.
     * @return The booklet framework, if one is registered for the
     *          specified content type; <code>null</code>, if no booklet
     *          framework is currently registered.
     */
    public static Booklet findBookletFramework(ContentType type)
    {
        BookletState bs = findBookletByContentType(type);

        if (bs == null) {
            return null;
        }

        return bs.getBooklet();
    }

    /**
     * Locates the booklet state instance associated with the specified content type.
     * @param type The content type for which to locate the matching booklet.
     * @return The <code>BookletState</code> instance, if one is currently
     *      registered for the specified content type; <code>null</code>, if no
     *      matching booklet exists or the type is <code>null</code>.
     */
    private static BookletState findBookletByContentType(final ContentType type)
    {
        // A null type matches nothing.
        if (type == null) {
            return null;
        }

        // Variation of the "Strategy" behavioral pattern
        return findBookletMatching(
            new ContentTypeHandler()
            {
                public boolean matchesContentTypes(ContentType[] types)
                {
                    for (int i = 0; i < types.length; i++)
                    {
                        // The type comparison ignores case, so "TEXT/X" matches "text/x". Null
                        // entries are skipped.
                        if ((types[i] != null)
                            && type.getType().equalsIgnoreCase(types[i].getType()))
                        {
                            return true;
                        }
                    }

                    return false;
                }
            }
        );
    }

    /**
     * @return the content of every booklet that has a content source
     */
    static com.amazon.ebook.framework.kos.content.BookletContent[] getBookletContents()
    {
        List contents = new ArrayList();
        Iterator itr = booklets.values().iterator();
        while (itr.hasNext()) {
            BookletState bs = (BookletState) itr.next();
            if (bs.getContentSource() != null) {
                contents.add(new com.amazon.ebook.framework.kos.content.BookletContent(
                    bs.getBooklet().getName(), bs.getContentSource()));
            }
        }
        return (com.amazon.ebook.framework.kos.content.BookletContent[]) contents.toArray(
            new com.amazon.ebook.framework.kos.content.BookletContent[contents.size()]);
    }

    public static ContentType[] getSupportedContentTypes()
    {
        // List used to collect types
        final List types = new ArrayList();

        findBookletMatching(
            new ContentTypeHandler()
            {
                public boolean matchesContentTypes(ContentType[] found)
                {
                    // Collects every booklet's types, including duplicates and null entries.
                    // Returning false makes the search visit every booklet and return null.
                    types.addAll(Arrays.asList(found));

                    // Keep finding matches
                    return false;
                }
            }
        );

        // Just convert all found types into an array
        return (ContentType[]) types.toArray(new ContentType[types.size()]);
    }

    /**
     * Locates the first booklet state instance associated with registered
     * content type that matches the parameters.
     * @param handler An instance of <code>ContentTypeHandler</code> used
     *      to see if a match has been found; must not be <code>null</code>.
     * @return The <code>BookletState</code> instance, if one is currently
     *      registered for the specified content type; <code>null</code>, if no
     *      matching booklet exists.
     */
    private static BookletState findBookletMatching(ContentTypeHandler handler)
    {
        /*
         * Determine which booklet is associated with the specified Page Content
         * Type interface by iterating through all booklets to find a content
         * source that is associated with the same content type
         */
        Iterator itr = booklets.values().iterator();
        // Hashtable iteration order is unspecified. When several booklets handle one type, which
        // one wins does not follow registration order. Booklets without a content source or types
        // are skipped.
        while(itr.hasNext()) {
            /* Get the booklet state */
            BookletState bs = (BookletState)itr.next();

            /* Get the content source associated with the booklet */
            ContentSource cs = bs.getContentSource();
            if(cs == null) {
                continue;
            }

            /* Get the content types supported by the source */
            ContentType[] types = cs.getContentTypes();
            if(types == null) {
                continue;
            }

            if (handler.matchesContentTypes(types))
            {
                return bs;
            }
        }

        return null;
    }

    public static BookletState get(String bookletName)
    {
        // Hashtable rejects null keys, so bookletName must not be null. An unknown name returns
        // null.
        BookletState bs = (BookletState)booklets.get(bookletName);
        return bs;
    }

    public static Booklet getBookletFramework(String booklet)
    {
        if(get(booklet) == null)
            return null;

        return get(booklet).getBooklet();
    }

    private static void scanBookletDirectory(boolean languageOnly) {
        String[] files = listBookletFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            // The XOR picks one group of jars. With languageOnly true, only names starting with
            // "language" (any case) load. With it false, exactly those jars are skipped and every
            // other file loads. For example, "Language_de.jar" loads only in language-only mode,
            // and "reader.jar" only in full mode.
            if (files[i].toLowerCase(Locale.US).startsWith("language") ^
                    !languageOnly)
            {
                loadBookletJar(files[i]);
            }
        }
    }

    private static void loadBookletJar(String bookletPath) {
        String bookletDir = BookletManager.bookletDir;
        LogTimer t = new LogTimer("Loading_" + bookletPath, logger);

        try {
            Booklet booklet = null;

            /* Open the jar file */
            JarFile jf = new JarFile(bookletDir + File.separator + bookletPath);

            /* Get the jar file manifest */
            Manifest mf = jf.getManifest();
            if(mf == null) {
                logger.logWarning(loadEvent, new String[] { bookletPath }, " does not have a manifest file!");
            }

            /* Get the attributes from the manifest */
            Attributes mainAttrs = mf.getMainAttributes();
            if(mainAttrs == null) {
                logger.logWarning(loadEvent, new String[] { bookletPath }, "manifest does not have any attribute!");
            }

            /* Get the main attributes value */
            String mainClassPath = mainAttrs.getValue(Attributes.Name.MAIN_CLASS);
            if(mainClassPath == null) {
                logger.logWarning(loadEvent, new String[] { bookletPath }, "manifest does not have the correct attribute!");
            }

            /* Create an instance of the booklet's main class */
            Object o = Class.forName(d.getInstance().getMappedClassName(mainClassPath)).newInstance();
            if(! (o instanceof Booklet)) {
                logger.logWarning(loadEvent, new String[] { bookletPath }, "does not implement interface!");
            }
            booklet = (Booklet)o;

            /* Validate any booklet attributes */
            validateBookletName(booklet);

            /* Check if it is the Audio Booklet and if audio service is supported */
            if(! frameworkContext.isFeatureSupported("hardware.audio")) {
                boolean skip = true;
                String[] playerNames = DeviceConfig.getPlayerNames();
                for (int i = 0; i < playerNames.length; i++) {
                    if (booklet.getName().equals(playerNames[i])) {
                        skip = false;
                    }
                }
                if(!skip) {
                    return;
                }
            }
           /* Register the booklet */
            registerBooklet(booklet);
            // Each registered jar adds one progress task, and initBooklets completes one per
            // booklet.
            UIManagerImpl.addProgressTask();
            logger.logEvent(loadedEvent, new String[] { booklet.getName() }, "");
        } catch (Throwable ex) {
            logger.logError(loadEvent, new String[] { bookletPath }, "BookletManager.loadBooklets failed to load", ex);
        }

        t.stop();
    }

    /**
     * Log currently loaded booklets.
     */
    public static void logBookletList() {

        // Building the list is skipped entirely unless debug logging is on.
        if(!LogConfig.isDebugEnabled()) {
            return;
        }

        StringBuffer buff = new StringBuffer("BookletManager ");
        buff.append(size());
        buff.append(" booklets found\n");

        Iterator itr = booklets.keySet().iterator();
        while(itr.hasNext()) {
            buff.append("\t\t");
            buff.append((String)itr.next());
            buff.append('\n');
        }

        logger.debug(buff.toString());
    }

    private static void validateBookletName(Booklet b) throws BookletException {
       // A null or empty name throws BookletException. loadBookletJar catches it, so that jar is
       // skipped.
       if(b.getName() == null ||
                b.getName().length() == 0)
        {
            throw new BookletException("Invalid Booklet Name!");
        }
    }

    /**
     * Initializes the home booklet first and then all remaining booklets.
     * Booklets that fail to initialize are removed from the booklets
     * Hashtable. The progress indicator is advanced for each booklet and
     * reset at the end.
     */
    private void initBooklets() {

        if(LogConfig.isDebugEnabled()) {
            logger.debug("BookletManager.initBooklets");
        }

        BookletState bs;

        /* Initialize the home booklet */
        bs = get(DeviceConfig.getHomeBookletName());
        if (null != bs) {
            if (!initBooklet(bs)) {
                unregisterBooklet(bs);
            }
        }

        /* For each booklet go to next one */
        Iterator itr = booklets.values().iterator();
        while(itr.hasNext()) {
            if (!initBooklet((BookletState)itr.next())) {
                // Removing through the iterator keeps the Hashtable's fail-fast iterator valid.
                // Calling booklets.remove directly here would throw
                // ConcurrentModificationException.
                itr.remove();
            }
            // Progress advances once per booklet, including booklets that failed and were removed.
            UIManagerImpl.completeProgressTask();
        }
        UIManagerImpl.resetProgress();
    }

    private boolean initBooklet(BookletState bs) {
        /* If the booklet has been initialized then we are done */
        if (bs.getState() != 0) {
            return true;
        }
        
        try {

            LogTimer t = new LogTimer("Init_" + bs.getBooklet().getName(), logger);

            // Without audio hardware, player booklets are refused here, and initBooklets removes
            // them.
            if (!frameworkContext.isFeatureSupported("hardware.audio")) {
                String[] playerNames = DeviceConfig.getPlayerNames();
                for (int i = 0; i < playerNames.length; i++) {
                    if (bs.getBooklet().getName().equals(playerNames[i])) {
                        return false;
                    }
                }
            }

            bs.getBooklet().create(new com.amazon.ebook.framework.impl.booklet.BookletContextAdapter(new BookletContextImpl(platform, bs)));

            // State 1 is set only after create returns. A throwing create leaves 0 and the caller
            // drops the booklet.
            bs.setState(1);

            t.stop();
            return true;
        } catch (Throwable ex) {
            logger.logError(initEvent, new String[] { bs.getBooklet().getName() }, "Booklet Init Failed", ex);
            return false;
        }
    }

    /**
     * Registers the system booklets.
     */
    private static void loadSystemBooklets(Platform platform)
    {
        try
        {
            // If the screen saver fails to construct, it is logged and left unregistered, and
            // startup continues.
            registerBooklet(new ScreenSaverBooklet(platform));
        } catch (Throwable ex) {
            logger.logWarning(systemEvent, null, "BookletManager.loadSystemBooklets failed");
        }
    }

    /**
     * Calls destroy() on each booklet, releasing any resources
     * used by the booklet.
     */
    public void shutdownBooklets() {

        if(LogConfig.isDebugEnabled())
            logger.debug("BookletManager.shutdownBooklets size = " + size());

        /* For each booklet go to next one */
        Iterator itr = booklets.values().iterator();
        while(itr.hasNext()) {
            BookletState bs = (BookletState)itr.next();

            /* If already been shutdown then do nothing */
            if (bs.getState() == 4) {
                continue;
            }

            try {
                if(LogConfig.isDebugEnabled()) {
                    logger.debug("BookletManager.shutdown: " + bs.getBooklet().getClass().getName());
                }
                bs.getBooklet().destroy();

                bs.setState(4);
            } catch (Throwable ex) {
                logger.logError(shutdownEvent, new String[] { bs.getBooklet().getName() }, "Booklet Shutdown Failed", ex);
            }
        }
    }

    /**
     * Returns a string array containing a list of all the files contained
     * in the booklet directory.
     *
     * @return A string array containing the names of all the files in the
     * booklet directory; <code>null</code>, if the booklet directory does not
     * exist.
     */
    private static String[] listBookletFiles() {
        if(LogConfig.isDebugEnabled()) {
            logger.debug("BookletManager.getBookletList booklet path = " +
                bookletDir);
        }
         File d = new File(bookletDir);
         // File.list returns null when the path is not a readable directory, and then nothing is
         // loaded. Entries are bare names in unspecified order.
         return d.list();
    }

    /**
     * Callback for findBookletMatching. True stops the search at that booklet; false keeps
     * looking.
     */
    private static interface ContentTypeHandler
    {
        /**
         * Determines if the specified array of content types
         * has the content type.
         * @param types The array of content types to check; must not
         *      be <code>null</code>.
         * @return <code>true</code>, if the specified content type was found;
         *      <code>false</code> to keep looking for matches.
         */
        public boolean matchesContentTypes(ContentType[] types);
    }
}
