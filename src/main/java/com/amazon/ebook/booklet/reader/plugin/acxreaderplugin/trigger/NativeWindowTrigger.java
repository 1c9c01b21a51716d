/*
 * Sets and clears a flash trigger on the native window behind a booklet's window context through
 * NativeWindowSystem. Each call looks up the window's native peer, opens its own display
 * connection, makes one window-system call and closes the display in a finally block. Failures in
 * that call are logged with the display and peer and not rethrown. A null context is logged and
 * ignored.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.trigger;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.EventMetrics;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.util.windowsystem.NativeWindowSystem;

public class NativeWindowTrigger {
    public static final Log log = PluginFactory.getPluginLogger();
    
    public static final LogEvent setTriggerFailure = new LogEvent("failedToSetTrigger", new String[] { "nativeWindowSystemDisplay", "nativePeer" });
    public static final LogEvent clearTriggerFailure = new LogEvent("failedToClearTrigger", new String[] { "nativeWindowSystemDisplay", "nativePeer" });
    public static final LogEvent contextNotFound = new LogEvent("bookletContextNotFound", new String[0]);
    
    /**
     * Timeout in milliseconds passed to createFlashTrigger.
     */
    public static final int TRIGGER_TIMEOUT_MS = 2000;
    public static final int DEFAULT_FLAGS = 0;
    
    public void setTrigger(BookletContext context) {
        if (context == null) {
            log.warn(contextNotFound, new String[0], "BookletContext was null, unable to setTrigger");
            return;
        }

        // The peer lookup and openDisplay run before the try, so exceptions from them reach the
        // caller rather than being logged.
        long nativePeer = getWindowPeer(context);

        final NativeWindowSystem windowSystem = getWindowSystem();
        int display = windowSystem.openDisplay();

        try {
            final int blackout = 2;
            final int opaque = 1;
            // The metric mark below is recorded only when this call returns without throwing.
            windowSystem.createFlashTrigger(display, nativePeer, blackout, opaque,
                    TRIGGER_TIMEOUT_MS, DEFAULT_FLAGS, 0, 0, 0, 0);

            EventMetrics.mark("setTrigger", ".end");
            if(Log.isDebugEnabled()){
                log.debug("NativeWindowClientTrigger.setTrigger disp="
                                + display + " nativePeer=" + nativePeer);
            }

        } catch (Exception e) {
            log.errorWithCause(setTriggerFailure,
                new String[] { new Integer(display).toString(), new Long(nativePeer).toString() },
                    "Failed to set client Trigger", e);
        } finally {
            // Runs whether or not createFlashTrigger threw, so each display opened above is
            // closed.
            windowSystem.closeDisplay(display);
        }
    }
    
    public void clearTrigger(BookletContext context){
        
        if (context == null) {
            log.warn(contextNotFound, new String[0], "BookletContext was null, unable to clearTrigger");
            return;
        }       
        
        final long nativePeer = getWindowPeer(context);
        
        final NativeWindowSystem windowSystem = getWindowSystem();
        final int display = windowSystem.openDisplay();

        try {
            // Clears the trigger for the same window peer that setTrigger uses, over a fresh
            // display connection.
            windowSystem.clearFlashTrigger(display, nativePeer);
            EventMetrics.mark("clearTrigger", ".end");
            if(Log.isDebugEnabled()) {
                log.debug("NativeWindowClientTrigger.clearTrigger disp="
                                + display + " nativePeer=" + nativePeer);
            }
        } catch (Exception e) {
            log.errorWithCause(clearTriggerFailure,
                new String[] { new Integer(display).toString() , new Long(nativePeer).toString() },
                    "Failed to clear client Trigger", e);
        } finally {
            windowSystem.closeDisplay(display);
        }
    }
    
    /**
     * Protected, so a subclass can supply a different window system or native peer.
     */
    protected NativeWindowSystem getWindowSystem() {
        return NativeWindowSystem.getInstance();
    }
    
    protected long getWindowPeer(BookletContext context) {
        return context.getWindowContext().getWindowNativePeer();
    }
}
