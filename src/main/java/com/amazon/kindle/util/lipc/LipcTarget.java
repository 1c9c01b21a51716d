/*
 * Declares the calls one service makes on another named service: reading, writing and accessing
 * its properties, each with a dynamic variant, and subscribing listeners to all of its events or
 * to one by name. It also caches a property from that service's change event and sends a
 * LipcRequest through methodCall.
 */
package com.amazon.kindle.util.lipc;

import java.util.List;

/**
 * A named LIPC service seen from a {@link LipcSource}: its properties and events.
 */
public interface LipcTarget extends LipcServiceName {

    /**
     * Takes a list of new values and returns a list, the same shape as accessHashArrayProperty on
     * the provider side.
     */
    List accessProperty(String propertyName, List newValues) throws LipcException;

    List accessDynamicProperty(String propertyName, List newValues) throws LipcException;

    void addLipcEventListener(LipcEventListener listener) throws LipcException;

    /**
     * The named form subscribes the listener to one event, while the unnamed form takes no event
     * name.
     */
    void addLipcEventListener(String eventName, LipcEventListener listener) throws LipcException;

    void removeLipcEventListener(LipcEventListener listener) throws LipcException;

    void removeLipcEventListener(String eventName, LipcEventListener listener) throws LipcException;

    int getIntProperty(String propertyName) throws LipcException;

    int getDynamicIntProperty(String propertyName) throws LipcException;

    String getStringProperty(String propertyName) throws LipcException;

    String getDynamicStringProperty(String propertyName) throws LipcException;

    void setProperty(String propertyName, String value) throws LipcException;

    void setProperty(String propertyName, int value) throws LipcException;

    void setDynamicProperty(String propertyName, String value) throws LipcException;

    void setDynamicProperty(String propertyName, int value) throws LipcException;

    /**
     * Caches the property's value from the given change event.
     */
    void registerPropChangeEvent(String propChangeEvent, String property);

    /**
     * Unregistering takes only the change event's name, not the property it was registered with.
     */
    void unregisterPropChangeEvent(String propChangeEvent);

    Object methodCall(LipcRequest request) throws LipcException;
}
