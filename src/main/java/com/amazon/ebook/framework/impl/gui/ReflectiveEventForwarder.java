/*
 * Passes the time of each key press to a hook found by reflection. On first use, init loads the
 * class named by DeviceConfig.getSearchMethod1Label(), instantiates it as a Member, and looks up a
 * method with that member's name taking one Long. A failure during lookup or invocation sets
 * hookMethod to null.
 */
package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.impl.DeviceConfig;

import java.awt.event.KeyEvent;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectiveEventForwarder {

    private ReflectiveEventForwarder() {
    }

    /**
     * Hook object and method resolved by reflection; the hook is called with the time of each key press.
     */
    private static Method hookMethod = null;
    private static Member hookTarget = null;
    private static boolean initialized = false;

    private static void init() {
        try {
            Class c = Class.forName(DeviceConfig.getSearchMethod1Label());
            hookTarget = (Member) c.newInstance();
            hookMethod = c.getDeclaredMethod(hookTarget.getName(), new Class[] {
                Long.class
            });
        } catch (Exception e) {
            hookMethod = null;
        }
    }

    public static void forwardEvent(KeyEvent ev) {
        if (ev.getID() == KeyEvent.KEY_PRESSED) {
            forwardTimestamp(ev.getWhen());
        }
    }

    public static void forwardTimestamp(long timestamp) {
        // initialized is set before init runs, so the lookup is attempted only once, even when it
        // fails.
        if (!initialized) {
            initialized = true;
            init();
        }

        try {
            hookMethod.invoke(hookTarget, new Object[] {new Long(timestamp)});
        } catch (Exception ex) {
            hookMethod = null;
        }
    }
}
