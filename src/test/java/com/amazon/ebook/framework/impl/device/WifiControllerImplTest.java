/*
 * Runs WifiControllerImpl.disconnect against a ServiceProvider proxy whose Wifi and
 * ConnectionManager proxies answer as the device's wireless daemon does. When the current
 * network's profile is deleted, a separate thread reports a successful profile update, waits 300
 * ms, switches the active interface to NONE and reports the disconnect. The field active is read
 * by both proxies and written by that thread, so the network only disappears after the update
 * callback. The test passes if disconnect returns true within the 10 second timeout, with one
 * profile deleted, named after the current network.
 */
package com.amazon.ebook.framework.impl.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.pl.ServiceProvider;
import com.amazon.ebook.pl.service.ConnectionManager;
import com.amazon.ebook.pl.service.ConnectionService.ConnInterfaceType;
import com.amazon.ebook.pl.service.Wifi;
import com.amazon.ebook.pl.service.event.ConnectionInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Leaving the connected network, against a wireless daemon that answers as the device's does.
 */
public class WifiControllerImplTest {

    private WifiControllerImpl controller;
    /**
     * volatile because the callback thread writes it while proxy calls on the test thread read it.
     */
    private volatile ConnInterfaceType active = ConnInterfaceType.WIFI;
    /**
     * Holds the argument of each deleteProfile call, in call order.
     */
    private final List deleted = new ArrayList();

    private static Object proxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, handler);
    }

    /**
     * Connected to "Home", whose profile is stored: deleting it is answered with a profile update,
     * then the network goes down.
     */
    @Test(timeout = 10000)
    public void disconnectDeletesTheProfileAndWaitsForTheDisconnect() {
        final Object wifi = proxy(Wifi.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                // The current network is reported only while active is WIFI. Afterwards the call
                // falls through to the default and gets null.
                if (m.getName().equals("getCurrentNetwork") && active == ConnInterfaceType.WIFI) {
                    Map network = new HashMap();
                    network.put("essid", "Home");
                    network.put("signal", Integer.valueOf(3));
                    return network;
                }
                if (m.getName().equals("deleteProfile")) {
                    deleted.add(args[0]);
                    // The replies come on their own thread while deleteProfile returns at once, so
                    // disconnect has to wait for them instead of getting them during the call.
                    new Thread() {
                        public void run() {
                            controller.onProfileUpdate(true, 200);
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                            }
                            active = ConnInterfaceType.NONE;
                            controller.onDisconnect(new ConnectionInfo(ConnInterfaceType.WIFI, "Home", 2));
                        }
                    }.start();
                    return Boolean.TRUE;
                }
                // Every other boolean method succeeds, and the rest answer null.
                return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
            }
        });
        final Object connections = proxy(ConnectionManager.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                // Reads the same field as getCurrentNetwork, so both see the switch to NONE
                // together.
                return m.getName().equals("getActiveNetworkType") ? active : null;
            }
        });
        controller = new WifiControllerImpl((ServiceProvider) proxy(ServiceProvider.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                return m.getName().equals("getWifiManager") ? wifi
                        : m.getName().equals("getConnectionManager") ? connections : null;
            }
        }));

        assertTrue(controller.disconnect());
        assertEquals(1, deleted.size());
        assertEquals("Home", deleted.get(0));
    }
}
