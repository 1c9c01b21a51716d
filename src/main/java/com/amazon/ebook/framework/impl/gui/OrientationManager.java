/*
 * Tracks the current screen orientation, in the range 0 to 3, and an optional lock, and listens to
 * the platform motion service for gestures. Type 0 gestures carry sensor readings, which are
 * mapped with 2 and 3 swapped and filtered by the lock and the screensaver state. They are then
 * requested on the AWT event thread. setOrientation updates the display and notifies booklets.
 * When the axis changes, it resizes the main window and containers; otherwise it forces a full
 * page update. install creates the single instance only when the platform offers an orientation
 * service.
 */
package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.gui.OrientationService;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.cursor.WindowManagerImpl;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.pl.service.MotionService;
import com.amazon.ebook.pl.service.event.GestureListener;
import com.amazon.ebook.pl.service.event.OrientationGesture;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.DisplayInfo2;
import com.amazon.ebook.util.log.Logger;

import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

public class OrientationManager implements OrientationService, GestureListener {
    
    /**
     * Stays null when the platform has no orientation service, so getInstance can return null.
     */
    private static OrientationService instance = null;

    final private static Logger log = Logger.getInstance("OrientationServiceImpl");
    private MotionService orientationSource;
    
    /**
     * Read from the display in the constructor. setOrientation treats 0 and 1 as one axis and 2
     * and 3 as the other.
     */
    private int orientation = 0;
    /** orientation the screen is locked at, or -1 when not locked */
    private int orientationLock = -1;
    
    private final Display displayService;
    private final ScreenSource framework;
    
    static public void install(Platform platform, ScreenSource framework) {
        MotionService orientationSource = platform.getOrientationService();
        Display displayService = platform.getDisplayService();
        if (orientationSource != null) {
            instance = new OrientationManager(orientationSource, displayService, framework);
            com.amazon.ebook.framework.gui.GuiServices.getInstance().setOrientationManager(instance);
        }
    }

    static public synchronized OrientationService getInstance() {
        return instance;
    }

    /**
     * @return the orientationLock
     */
    public synchronized int getOrientationLock() {
        return orientationLock;
    }

    /**
     * @param orientationLock the orientationLock to set
     */
    public synchronized void setOrientationLock(int orientationLock) {
        // Any int is stored. handleSensorOrientation treats -1 as unlocked and any other value as
        // the only orientation the sensors may switch to.
        if (Logger.isDebugEnabled()) {
            log.write(7, null, null, "setOrientationLock to " + orientationLock, null);
        }
        this.orientationLock = orientationLock;
    }

    /**
     * True locks to whatever orientation is current at the time of the call; false clears the lock
     * to -1.
     */
    public synchronized void setOrientationLocked(boolean o) {
        // lock orientation
        orientationLock = (o) ? orientation : -1;
    }
    
    protected OrientationManager(MotionService oSource, Display disService, ScreenSource framework) 
    {
        this.orientationSource = oSource;
        this.displayService = disService;
        this.orientationSource.addListener(this);
        this.framework = framework;
        this.orientation = displayService.getDisplay().getOrientation();
    }
    
    public synchronized int getOrientation() {
        return orientation;
    }

    /**
     * Maps -1 to -1, keeps 0 and 1, and swaps 2 and 3. For example, a sensor reading of 2 gives 3,
     * and any other reading gives 4.
     */
    public synchronized int mapSensorOrientation() {
        // sensor readings 2 and 3 map to the swapped screen orientations
        switch (this.orientationSource.getSensorOrientation()) {
            case -1:
                return -1;
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 2;
        }
        return 4;
        
    }
    
    /**
     * The display call and the field update happen under the monitor, while booklet notification
     * and window work happen outside it. For example, 0 to 2 leaves the 0/1 axis and resizes the
     * windows, while 0 to 1 stays on the axis and only forces a full page update.
     */
    public void setOrientation(int newOrientation, boolean permanent) {
        boolean changedAxis;
        synchronized(this) {
            if (Logger.isDebugEnabled()) {
                log.write(7, null, null, "setOrientation to " + newOrientation + ", currently at " + orientation, null);
            }
            // A request for the current orientation, or for a value outside 0 to 3, changes
            // nothing and notifies no one.
            if (newOrientation == orientation) return;
            else if (newOrientation != 0 &&
    		     newOrientation != 1 &&
    		     newOrientation != 2 &&
    		     newOrientation != 3) {
                return;
            }
            boolean oldY = (orientation == 0 || orientation == 1);
            
            displayService.getDisplay().setOrientation(newOrientation, permanent);
            orientation = newOrientation;
            
            changedAxis = oldY != (orientation == 0 || orientation == 1); 
        }

        // notify booklet
        notifyBookletOrientationChange(orientation);

        WindowManagerImpl wm = (WindowManagerImpl)(OverlayManager.getInstance());
        if (changedAxis) {
            DisplayInfo2 displaySize = DisplayInfo.getInstance().getCurrent();
            
            Rectangle r = displaySize.getBounds();
            if (Logger.isDebugEnabled()) {
                log.debug(new StringBuffer().append("Returned from FBRotate. width=").append(r.width).append(", height=").append(r.height).append(" orientation=").append(orientation).toString());
            }
            
            // Windows are enabled only for the resize. The finally block disables them again and
            // refreshes even when a resize step throws.
            try {
                wm.setWindowsEnabled(true);
                
                BookletManager.resizeMainWindow(displaySize);
                
                ((UIManagerImpl) framework.getUIManager()).resizeContainers(r.width, r.height);
                ((UIManagerImpl) framework.getUIManager()).centerAlert();
                wm.setDisplayRotation(newOrientation);

            } finally {
                wm.setWindowsEnabled(false);
                wm.refresh();
            }
        } else {
            // force an update
            wm.forceFullPageUpdate();
        }
    }

    /**
     * Switches to the orientation derived from the sensors unless the orientation is locked to
     * another one, the screensaver booklet is active, or that orientation is already current.
     * 
     * @param mappedOrientation the orientation derived from the sensor reading
     */
    public void handleSensorOrientation(int mappedOrientation) 
    {
        Booklet current = BookletManager.getActiveBookletFramework();
        // Counts as the screensaver only when there is an active booklet and it is the
        // ScreenSaverBooklet framework.
        boolean isInScreensaver = current == BookletManager.getBookletFramework("ScreenSaverBooklet") && current != null;
        int lock = -1;
        int orientation = -1;
        // The lock and orientation are copied under the monitor, and the decision is made outside
        // it, so requestOrientation runs without holding this object's lock.
        synchronized (this) {
            lock = this.orientationLock;
            orientation = this.orientation;
        }
        
        // For example, with the lock at 1 a mapped 3 is ignored. With no lock and the current
        // orientation at 0, a mapped 3 is requested.
        if ( ( lock == -1 || lock == mappedOrientation) && 
             ! isInScreensaver &&
             ( mappedOrientation != orientation ) ) {
            requestOrientation(mappedOrientation);
        }
    }
    
    /**
     * Requests that BookletManager disallows are dropped. Allowed ones run immediately on the AWT
     * event thread or are posted to it, always with permanent set to true.
     */
    public void requestOrientation(int newOrientation) 
    {
        // if legal
        if ( isOrientationAllowed(newOrientation) ){
            // if EDT
            if (EventQueue.isDispatchThread()) {
                setOrientation(newOrientation, true);
            } else {
                // schedule
                final int requested = newOrientation;
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        setOrientation(requested, true);
                    }
                });
            }
        }
    }
 
    /** The orientation source's gestures are orientation gestures (GestureListener). */
    public void onGesture(com.amazon.ebook.pl.service.event.GestureEvent gesture) {
        // Wraps a generic gesture in an OrientationGesture built from its gesture and parameter,
        // unless it already is one.
        onGesture(gesture instanceof OrientationGesture ? (OrientationGesture) gesture
                : new OrientationGesture(gesture.getGesture(), gesture.getParam()));
    }

    public void onGesture(OrientationGesture orientationGesture) {
        if (!Framework.isStarted()) {
            return;
        }
        if (orientationGesture.getType() == 0) {

            int sensorOrientation = orientationGesture.getValue();
            int mappedOrientation;
            synchronized (this) {
                // Starts from the current orientation, so a sensor value outside 0 to 3 maps to
                // the current orientation and handleSensorOrientation then requests nothing.
                mappedOrientation = orientation;
            }
            switch (sensorOrientation) {
                case 0:
                    mappedOrientation = 0;
                    break;
                case 1:
                    mappedOrientation = 1;
                    break;
                case 2:
                    mappedOrientation = 3;
                    break;
                case 3:
                    mappedOrientation = 2;
                    break;
            }
            
            // handle reading of the sensors...
            handleSensorOrientation(mappedOrientation);
            
        } else if (orientationGesture.getType() == 1) {
            // Value 2 sends a synthetic press and then a release of key 61448, which
            // FrameworkKeyEventDispatcher logs as Right_NextPage, to the main container. Other
            // values are ignored.
            if (orientationGesture.getValue() == 2) {
                // simulate a press and release of the right next page key
                KeyboardFocusManager.getCurrentKeyboardFocusManager().processKeyEvent(((UIManagerImpl)framework.getUIManager()).mainContainer, 
                        new KeyEvent(((UIManagerImpl)framework.getUIManager()).mainContainer, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                        61448, '\0') );
                KeyboardFocusManager.getCurrentKeyboardFocusManager().processKeyEvent(((UIManagerImpl)framework.getUIManager()).mainContainer, 
                    new KeyEvent(((UIManagerImpl)framework.getUIManager()).mainContainer, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                            61448, '\0' ) );
                
            }
        }
    }   
    
    /**
     * Protected hook that delegates to BookletManager, so a subclass can change which orientations
     * are allowed.
     */
    protected boolean isOrientationAllowed(int screenOrientation) {
        return BookletManager.isOrientationAllowed(screenOrientation);
    }

    protected void notifyBookletOrientationChange(int screenOrientation) {
        // Booklet exceptions are logged rather than thrown, so setOrientation still goes on to
        // relayout the windows.
        try {
            BookletManager.dispatchEvent(screenOrientation, 
                    DisplayInfo.getInstance().getCurrent());
        } catch (Exception e) {
            log.error(Logger.ERROR_EVENT, null, "Exception in Booklet's onOrientationChange", e);
        }
    }

}
