/*
 * Declares how this process publishes properties through LipcPropertyProvider callbacks and sends
 * named events with a list payload. Every default method is an alias of sendEvent or
 * registerProperty, except subscribe and unsubscribe, which do nothing.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.PageListener;

import java.util.List;

/**
 * Registers published properties and sends events to the device's other processes.
 */
public interface LipcServiceRegistry {

    void registerProperty(String name, LipcPropertyProvider provider, int access);
    void registerPlatformProperty(String name, LipcPropertyProvider provider, int access);
    /**
     * A shared property takes no access argument, unlike the other two kinds of registration.
     */
    void registerSharedProperty(String name, LipcPropertyProvider provider);
    void sendEvent(String name, List payload);
    void addListener(PageListener listener);

    /**
     * postEvent, post and publish all call sendEvent with the same name and payload, so they
     * behave the same.
     */
    default void postEvent(String name, List payload) { sendEvent(name, payload); }
    default void post(String name, List payload) { sendEvent(name, payload); }
    default void publish(String name, List payload) { sendEvent(name, payload); }
    /**
     * All four register aliases pass the same access to registerProperty. The String and Int
     * variants do not restrict the type; the provider answers both getters.
     */
    default void registerPropertyProvider(String name, LipcPropertyProvider provider, int access) { registerProperty(name, provider, access); }
    default void registerStringProperty(String name, LipcPropertyProvider provider, int access) { registerProperty(name, provider, access); }
    default void registerIntProperty(String name, LipcPropertyProvider provider, int access) { registerProperty(name, provider, access); }
    default void exportProperty(String name, LipcPropertyProvider provider, int access) { registerProperty(name, provider, access); }

    /** Subscribes to the service events of the bus; this platform's bus carries none. */
    default void subscribe(com.amazon.ebook.pl.service.event.ServiceEventListener listener) { }

    /**
     * This does nothing, because subscribe never registers a listener.
     */
    default void unsubscribe(com.amazon.ebook.pl.service.event.ServiceEventListener listener) { }
}
