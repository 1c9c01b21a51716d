/*
 * Dispatches LIPC events on one daemon thread, which starts when the singleton is first requested.
 * The loop blocks on DBus for the next event and removes its first two elements, source and name.
 * It then hands the remaining list, as payload, to the LipcEventListener registered for that
 * source.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class SystemEventQueue implements Runnable {
    private final static Logger log                 = Logger.getInstance("SystemEventQueue");
    private final static LogEvent unknownSourceError = new LogEvent("UnknownSrc", new String[]{"source", "event"});
    private final static LogEvent errorHandlingError = new LogEvent("ErrorHandlingCallback", new String[]{"src", "name"});
    private volatile boolean running;
    /**
     * Keyed by source, so adding a second listener for the same source replaces the first.
     */
    private Map listeners                           = new HashMap();
    private Thread thread;
    
    /**
     * The holder idiom creates the instance, and starts its thread, only on the first getInstance
     * call.
     */
    private static class Holder {
        private static final SystemEventQueue instance = new SystemEventQueue();
    }
    
    static public SystemEventQueue getInstance() {
        return Holder.instance;
    }
    
    private SystemEventQueue() {
        running = true;
        thread = new Thread(this, "SystemEventQueue");
        thread.setPriority(Thread.NORM_PRIORITY + 1);
        thread.setDaemon(true);
        thread.start();
    }
    
    public boolean isEventThread() {
        return Thread.currentThread().equals(thread);
    }
    
    public void addListener(String source, com.torvolor.linux.arm.LipcEventListener listener) {
        listeners.put(source, listener);
    }
    
    public void removeListener(String source) {
        listeners.remove(source);
    }
    
    /**
     * Clears the flag; the loop exits only after the current getNextEvent call returns.
     */
    public void stop() {
        running = false;
    }
    
    public void run() {
        LipcEventListener dispatchTo;
        
        while (running) {
            List event = null;
            String source = null;
            String name = null;
            try {
                event = DBus.getNextEvent();
                source = (String)event.remove(0);
                name = (String)event.remove(0);
                if ((dispatchTo = (LipcEventListener)listeners.get(source)) != null) {
                    dispatchTo.onLipcEvent(source, name, event, true);
                } else {
                    log.notice(unknownSourceError, new String[]{source}, null);
                }
            } catch (Throwable ex) {
                log.error(errorHandlingError, new String[]{source, name}, 
                        "Exception during event dispatch", ex);
            }
        }
    }
}
