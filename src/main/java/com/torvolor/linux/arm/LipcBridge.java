package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.LipcPropertyProvider;
import com.amazon.ebook.pl.service.LipcServiceRegistry;
import com.amazon.ebook.pl.service.event.PageListener;

import java.util.List;
import java.util.Vector;

/**
 * Utility providing API to LIPC through DBus.
 *
 */
public class LipcBridge implements LipcServiceRegistry {

    /** Listeners for the display's page events. */
    private final List pageListeners = new Vector();
    
    /**
     * Registers the properties provider with dbus.
     * @see LipcServiceRegistry
     * @param name Service/property name
     * @param provider provider of properties
     * @param access access flags
     */
    @Override
    public void registerProperty(String name, LipcPropertyProvider provider, int access) {
        // The third argument selects the registration kind: 0 for ordinary properties, 1 for
        // platform ones and 2 for shared ones.
        DBus.registerProperty(name, provider, 0, access);        
    }
    
    
    /**
     * Registers the properties provider with dbus.
     * @see LipcServiceRegistry
     * @param name Service/property name
     * @param provider provider of properties
     * @param access access flags
     */
    @Override
    public void registerPlatformProperty(String name, LipcPropertyProvider provider, int access) {
        DBus.registerProperty(name, provider, 1, access);        
    }
    
    
    /**
     * Registers the properties provider with dbus.
     * @see LipcServiceRegistry
     * @param name Service/property name
     * @param provider provider of properties
     */
    @Override
    public void registerSharedProperty(String name, LipcPropertyProvider provider) {
        // Shared properties are always registered with access value 3 instead of a value from the
        // caller.
        DBus.registerProperty(name, provider, 2, 3);         
    }
    
    /**
     * @see LipcServiceRegistry
     * @param name Source of event.
     * @param payload Payload for the event.
     */
    @Override
    public void sendEvent(String name, List payload) {
        // Sends the payload through DBus under the given event name.
        DBus.sendEvent(name, payload);
    }    

    /**
     * @see LipcServiceRegistry
     * @param listener receives the display's page events
     */
    @Override
    public void addListener(PageListener listener) {
        pageListeners.add(listener);
    }
}
