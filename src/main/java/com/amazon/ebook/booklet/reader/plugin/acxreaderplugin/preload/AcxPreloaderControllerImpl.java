/*
 * Coordinates a set of AcxPreloaders: it starts them together, re-preloads one after its ACX
 * terminates, and unloads all of them after the screen orientation changes. The constructor
 * registers it as a rotation listener, and getStateListener returns it as the runtime state
 * listener. A TERMINATED transition reaches onAcxTerminated, which starts a thread that sleeps and
 * then calls repreload; a real rotation starts a thread that sleeps and then calls
 * closeAllPreloaded. An enabled flag gates termination, rotation and startPreloading. A
 * transitioning flag set by markTransitioning raises the next re-preload delay from 1000 to 3000
 * ms and is cleared by that re-preload.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.preload;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ACXRuntimeStateTransitionListener;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxRuntimeState;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.util.thread.ThreadRunner;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.Orientation;
import com.amazon.kindle.device.ScreenRotationEvent;
import com.amazon.kindle.device.ScreenRotationListener;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AcxPreloaderControllerImpl
implements AcxPreloaderController, ScreenRotationListener,
ACXRuntimeStateTransitionListener {
    private final static Log logger = PluginFactory.getLogger();
    private boolean enabled = false;
    /**
     * A HashSet, so startPreloading and closeAllPreloaded visit preloaders in no fixed order.
     */
    private final Set preloaders = new HashSet(1);
    /**
     * The last orientation seen, compared by reference in onScreenRotated.
     */
    private Orientation orientation = null;
    private static final long ROTATION_DELAY_MS = 1000;
    private static final long TERMINATION_DELAY_MS = 1000;
    private boolean transitioning = false;
    private static final long REPRELOAD_DELAY_MS = 3000;
    /**
     * Caches the class that getScreenRotationService looks up, so it is loaded by name only on
     * first use.
     */
    static Class screenRotationServiceClass;

    public AcxPreloaderControllerImpl() {
        super();
        // Registers for rotation events first, then records the starting orientation that later
        // events are compared with.
        getScreenRotationService().addScreenRotationListener(this);
        orientation = getScreenRotationService().getOrientation();
    }

    ScreenRotationService getScreenRotationService() {
        // Fetches the service from Framework using the Class object. classForName turns a missing
        // class into NoClassDefFoundError.
        return (ScreenRotationService) Framework.getService(screenRotationServiceClass == null ? 
                (screenRotationServiceClass = classForName("com.amazon.kindle.device.ScreenRotationService")) :
                    screenRotationServiceClass);
    }

    public synchronized void setEnabled(boolean enabled) {
        // If we're enabling, then we are obviously not transitioning.
        this.enabled  = enabled;
        // Enabling clears any earlier transitioning mark, so a stale mark cannot lengthen the next
        // re-preload. Disabling leaves the mark as it is.
        if (enabled) {
            transitioning = false;
        }
    }

    public synchronized void addPreloader(AcxPreloader preloader) {
        if (null == preloader) {
            logger.warn(
                    "trying to add a null preloader");
            return;
        }
        // Adding a preloader that is already in the set has no effect, because the set's equality
        // rules apply.
        preloaders.add(preloader);
    }

    public synchronized void onAcxTerminated(String acxId) {
        if (acxId == null) {
            logger.warn(
                    "ACXPreloaderController.acxTerminated: a null acx ID");
            return;
        }
        if (!enabled) {
            if (Log.isDebugEnabled()) {
                logger.debug("ACXPreloaderController.acxTerminated: Ignoring acx termination for: "+acxId);
            }
            return;
        }
        // Runs only when enabled and given a non-null id. Whether any preloader matches is checked
        // later, in repreload.
        scheduleRepreload(acxId);
    }

    protected void scheduleRepreload(final String repreloadAcxId) {
        // The delay is chosen inside the new thread, so a markTransitioning call made before the
        // thread starts still applies. Clearing the flag here means only one re-preload gets the
        // 3000 ms wait.
        ThreadRunner.getInstance().runInNewThread(new Runnable() {
            private final String acxId = repreloadAcxId;

            public void run() {
                try {
                    long delay;
                    if (transitioning) {
                        transitioning = false;
                        delay = REPRELOAD_DELAY_MS;
                    } else {
                        delay = TERMINATION_DELAY_MS;
                    }

                    if (Log.isDebugEnabled()) {
                        logger.debug("acxTerminatedThread will attempt to repreload "+acxId+" after "+delay+"ms");
                    }
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    // Restores the interrupt status and skips the re-preload entirely.
                    Thread.currentThread().interrupt();
                    return;
                }
                repreload(acxId);
            }

        }, "acxPreloadOnAcxTerminated");
    }

    /**
     * Preloads only the first preloader whose id matches, and an id with no preloader does
     * nothing. enabled is not checked here, so a controller disabled during the wait still
     * re-preloads.
     */
    protected synchronized void repreload(String acxId) {
        Iterator preloaderIterator = preloaders.iterator();
        while (preloaderIterator.hasNext()) {
            AcxPreloader preloader = (AcxPreloader) preloaderIterator.next();
            String preloadableId = preloader.getAcxId();
            if (acxId.equals(preloadableId)) {
                preloader.preload();
                return;
            }
        }
    }

    public synchronized void startPreloading() {
        if (!enabled) {
            if (Log.isDebugEnabled()) {
                logger.debug( 
                    "ACXPreloaderController.startPreloading: preload not enabled ignoring start preload");
            }
            return;
        }
        // Runs while holding this controller's lock, so a preload call that blocks delays other
        // synchronized calls.
        Iterator preloaderIterator = preloaders.iterator();
        while (preloaderIterator.hasNext()) {
            AcxPreloader preloader = (AcxPreloader) preloaderIterator.next();
            preloader.preload();
        }
    }

    public synchronized void clearPreloaders() {
        preloaders.clear();
    }

    Set getPreloaders() {
        return preloaders;
    }

    public synchronized void onScreenRotated(ScreenRotationEvent rotatingTo) {
        if (!enabled) {
            if (Log.isDebugEnabled()) {
                logger.debug( 
                "ACXPreloaderController.acxTerminated: preload not enabled ignoring rotation event");
            }
            return;
        }

        Orientation newOrientation = getScreenRotationService().getOrientation(); 
        // A rotation event that leaves the orientation unchanged closes nothing.
        if (orientation == newOrientation) {
            return;
        }
        orientation = newOrientation;
        scheduleRotationClose();
    }

    protected void scheduleRotationClose() {
        ThreadRunner.getInstance().runInNewThread(new Runnable() {
            public void run() {
                try {
                    if (Log.isDebugEnabled()) {
                        logger.debug("onRotationThread will attempt to close all preloaded ACX after "+ROTATION_DELAY_MS+"ms");
                    }
                    // Waits 1000 ms before closing, and an interrupt cancels the close.
                    Thread.sleep(ROTATION_DELAY_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                closeAllPreloaded();
            }

        }, "acxPreloadOnRotation");
    }

    /**
     * Calls unload on every preloader. Each unload returns at once if that preloader has nothing
     * preloaded or its ACX is the one running.
     */
    protected synchronized void closeAllPreloaded() {
        Iterator preloaderIterator = preloaders.iterator();
        while (preloaderIterator.hasNext()) {
            AcxPreloader preloader = (AcxPreloader) preloaderIterator.next();
            preloader.unload();
        }
    }

    public ACXRuntimeStateTransitionListener getStateListener() {
        return this;
    }

    public void onStateTransition(String acxId,
            AcxRuntimeState newState, String oldState) {
        // re-preload only when an ACX terminates
        if (newState == ACXRuntimeStateTransitionListener.RuntimeState.TERMINATED) {
            onAcxTerminated(acxId);
        }
    }

    public synchronized void markTransitioning() {
        transitioning = true;
    }
    
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // initCause returns Throwable, so the result is cast back to NoClassDefFoundError
            // before it is thrown.
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
        }
    }

}
