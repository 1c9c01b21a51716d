/*
 * Declares the transport the LIPC classes rest on. Every operation names its source by the long id
 * that open returns for a service name. A caller therefore opens first and then passes that id to
 * register or unregister properties, post events, subscribe to a target's events, and read, write
 * or access a target's properties. When done, it calls close with the same id. Targets are
 * addressed by name string, not by handle.
 */
package com.amazon.kindle.util.lipc.impl;

import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.lipc.LipcPropertyProviderNew;
import com.amazon.kindle.util.lipc.LipcRequest;

import java.util.List;

/**
 * The transport under the LIPC classes: opens sources by name and carries their property
 * reads and writes, events and subscriptions. Sources are known by the id {@link #open} returns.
 */
public interface Lipc {

    long open(String name) throws LipcException;

    void close(long sourceId) throws LipcException;

    boolean isLipcEventThread();

    void requestAlias(long sourceId, String name) throws LipcException;

    /**
     * The two registerProperty overloads differ only in provider kind, matching the two export
     * families of LipcSource.
     */
    void registerProperty(long sourceId, String name, LipcPropertyProvider provider, int type, int permission)
            throws LipcException;

    void registerProperty(long sourceId, String name, LipcPropertyProviderNew provider, int type, int permission)
            throws LipcException;

    void unregisterProperty(long sourceId, String name) throws LipcException;

    void postEvent(long sourceId, String eventName, List args) throws LipcException;

    /**
     * Subscriptions are keyed by source, target and event name, and unsubscribeFrom takes the same
     * three with no handler.
     */
    void subscribeTo(long sourceId, String target, String eventName, LipcEventHandler handler) throws LipcException;

    void unsubscribeFrom(long sourceId, String target, String eventName) throws LipcException;

    int getIntProperty(long sourceId, String target, String name) throws LipcException;

    int getDynamicIntProperty(long sourceId, String target, String name) throws LipcException;

    String getStringProperty(long sourceId, String target, String name) throws LipcException;

    String getDynamicStringProperty(long sourceId, String target, String name) throws LipcException;

    void setProperty(long sourceId, String target, String name, String value) throws LipcException;

    void setProperty(long sourceId, String target, String name, int value) throws LipcException;

    void setDynamicProperty(long sourceId, String target, String name, String value) throws LipcException;

    void setDynamicProperty(long sourceId, String target, String name, int value) throws LipcException;

    List accessProperty(long sourceId, String target, String name, List values) throws LipcException;

    List accessDynamicProperty(long sourceId, String target, String name, List values) throws LipcException;

    /**
     * methodCall takes no target argument, only the source id and the request.
     */
    Object methodCall(long sourceId, LipcRequest request) throws LipcException;
}
