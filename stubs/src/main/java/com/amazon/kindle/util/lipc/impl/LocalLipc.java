// Stand-in for the device's native LIPC bus (its daemons over DBus): an in-process bus between this program's own sources.
package com.amazon.kindle.util.lipc.impl;

import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.lipc.LipcPropertyProviderNew;
import com.amazon.kindle.util.lipc.LipcRequest;
import com.amazon.kindle.util.lipc.LipcRequestType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sources opened here can read and write each other's exported properties and receive each
 * other's events. A service that no source of this process provides is one of the device's
 * daemons: those listed in the daemons' file answer its properties ({@link LipcDaemons}), any
 * other answers {@link LipcException#ERROR_NO_SUCH_SOURCE}. Events are delivered on one event thread.
 */
public class LocalLipc implements Lipc {

    /** Source id to source. */
    private final Map sources = new HashMap();
    /** Service name or alias to source. */
    private final Map names = new HashMap();
    /** Subscriptions, in the order they were made. */
    private final List subscriptions = new ArrayList();
    private long nextId = 1;
    private Thread eventThread;
    private final ExecutorService events = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            eventThread = new Thread(r, "LipcEvents");
            eventThread.setDaemon(true);
            return eventThread;
        }
    });

    private static class Source {
        String name;
        Map providers = new HashMap();
    }

    private static class Subscription {
        long sourceId;
        String target;
        String eventName;
        LipcEventHandler handler;
    }

    public synchronized long open(String name) throws LipcException {
        if (name == null) {
            throw new LipcException(LipcException.ERROR_INVALID_SOURCE);
        }
        if (names.containsKey(name)) {
            throw new LipcException(name, LipcException.ERROR_DUPLICATE_SERVICE_NAME);
        }
        Source s = new Source();
        s.name = name;
        long id = nextId++;
        sources.put(new Long(id), s);
        names.put(name, s);
        return id;
    }

    public synchronized void close(long sourceId) throws LipcException {
        Source s = source(sourceId);
        sources.remove(new Long(sourceId));
        names.values().removeAll(java.util.Collections.singleton(s));
        for (Iterator i = subscriptions.iterator(); i.hasNext();) {
            if (((Subscription) i.next()).sourceId == sourceId) {
                i.remove();
            }
        }
    }

    public boolean isLipcEventThread() {
        return Thread.currentThread() == eventThread;
    }

    public synchronized void requestAlias(long sourceId, String name) throws LipcException {
        Source s = source(sourceId);
        if (names.containsKey(name) && names.get(name) != s) {
            throw new LipcException(name, LipcException.ERROR_DUPLICATE_SERVICE_NAME);
        }
        names.put(name, s);
    }

    public synchronized void registerProperty(long sourceId, String name, LipcPropertyProvider provider, int type,
            int permission) throws LipcException {
        source(sourceId).providers.put(name, provider);
    }

    public synchronized void registerProperty(long sourceId, String name, LipcPropertyProviderNew provider, int type,
            int permission) throws LipcException {
        source(sourceId).providers.put(name, provider);
    }

    public synchronized void unregisterProperty(long sourceId, String name) throws LipcException {
        source(sourceId).providers.remove(name);
    }

    public synchronized void postEvent(long sourceId, String eventName, List args) throws LipcException {
        Source s = source(sourceId);
        for (int i = 0; i < subscriptions.size(); i++) {
            final Subscription sub = (Subscription) subscriptions.get(i);
            if (names.get(sub.target) != s) {
                continue;
            }
            // An event goes to the handler of its name; the target's handler of all events gets
            // only the events that have no handler of their own.
            if (sub.eventName == null ? hasNamedSubscription(sub, eventName) : !sub.eventName.equals(eventName)) {
                continue;
            }
            final List raw = new ArrayList();
            raw.add(sub.target);
            raw.add(eventName);
            if (args != null) {
                raw.addAll(args);
            }
            events.execute(new Runnable() {
                public void run() {
                    sub.handler.fireRawEvent(raw);
                }
            });
        }
    }

    private boolean hasNamedSubscription(Subscription all, String eventName) {
        for (int i = 0; i < subscriptions.size(); i++) {
            Subscription sub = (Subscription) subscriptions.get(i);
            if (sub.sourceId == all.sourceId && sub.target.equals(all.target) && eventName.equals(sub.eventName)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void subscribeTo(long sourceId, String target, String eventName, LipcEventHandler handler)
            throws LipcException {
        source(sourceId);
        Subscription sub = new Subscription();
        sub.sourceId = sourceId;
        sub.target = target;
        sub.eventName = eventName;
        sub.handler = handler;
        subscriptions.add(sub);
    }

    public synchronized void unsubscribeFrom(long sourceId, String target, String eventName) throws LipcException {
        for (Iterator i = subscriptions.iterator(); i.hasNext();) {
            Subscription sub = (Subscription) i.next();
            if (sub.sourceId == sourceId && sub.target.equals(target)
                    && (eventName == null ? sub.eventName == null : eventName.equals(sub.eventName))) {
                i.remove();
            }
        }
    }

    public int getIntProperty(long sourceId, String target, String name) throws LipcException {
        Object p = provider(target, name);
        if (p instanceof LipcPropertyProviderNew) {
            return ((LipcPropertyProviderNew) p).getIntProperty(name, new HashMap());
        }
        return ((LipcPropertyProvider) p).getIntProperty(name);
    }

    public int getDynamicIntProperty(long sourceId, String target, String name) throws LipcException {
        return getIntProperty(sourceId, target, name);
    }

    public String getStringProperty(long sourceId, String target, String name) throws LipcException {
        Object p = provider(target, name);
        if (p instanceof LipcPropertyProviderNew) {
            return ((LipcPropertyProviderNew) p).getStringProperty(name, new HashMap());
        }
        return ((LipcPropertyProvider) p).getStringProperty(name);
    }

    public String getDynamicStringProperty(long sourceId, String target, String name) throws LipcException {
        return getStringProperty(sourceId, target, name);
    }

    public void setProperty(long sourceId, String target, String name, String value) throws LipcException {
        Object p = provider(target, name);
        if (p instanceof LipcPropertyProviderNew) {
            ((LipcPropertyProviderNew) p).setProperty(name, value, new HashMap());
        } else {
            ((LipcPropertyProvider) p).setProperty(name, value);
        }
    }

    public void setProperty(long sourceId, String target, String name, int value) throws LipcException {
        Object p = provider(target, name);
        if (p instanceof LipcPropertyProviderNew) {
            ((LipcPropertyProviderNew) p).setProperty(name, value, new HashMap());
        } else {
            ((LipcPropertyProvider) p).setProperty(name, value);
        }
    }

    public void setDynamicProperty(long sourceId, String target, String name, String value) throws LipcException {
        setProperty(sourceId, target, name, value);
    }

    public void setDynamicProperty(long sourceId, String target, String name, int value) throws LipcException {
        setProperty(sourceId, target, name, value);
    }

    public List accessProperty(long sourceId, String target, String name, List values) throws LipcException {
        Object p = provider(target, name);
        if (p instanceof LipcPropertyProviderNew) {
            return ((LipcPropertyProviderNew) p).accessHashArrayProperty(name, values, new HashMap());
        }
        return ((LipcPropertyProvider) p).accessHashArrayProperty(name, values);
    }

    public List accessDynamicProperty(long sourceId, String target, String name, List values) throws LipcException {
        return accessProperty(sourceId, target, name, values);
    }

    public Object methodCall(long sourceId, LipcRequest request) throws LipcException {
        String target = request.getTargetServiceName();
        String name = request.getPropertyName();
        Object data = request.getData();
        if (request.getType() == LipcRequestType.ACCESS) {
            return accessProperty(sourceId, target, name, (List) data);
        }
        if (request.getType() == LipcRequestType.SET) {
            if (data instanceof Integer) {
                setProperty(sourceId, target, name, ((Integer) data).intValue());
            } else {
                setProperty(sourceId, target, name, data == null ? "" : data.toString());
            }
            return null;
        }
        if (data instanceof Integer) {
            return new Integer(getIntProperty(sourceId, target, name));
        }
        return getStringProperty(sourceId, target, name);
    }

    private synchronized Source source(long sourceId) throws LipcException {
        Source s = (Source) sources.get(new Long(sourceId));
        if (s == null) {
            throw new LipcException(LipcException.ERROR_INVALID_SOURCE);
        }
        return s;
    }

    private synchronized Object provider(String target, String name) throws LipcException {
        Source s = (Source) names.get(target);
        if (s == null) {
            LipcDaemons daemon = LipcDaemons.get(target);
            if (daemon == null) {
                throw new LipcException(target, LipcException.ERROR_NO_SUCH_SOURCE);
            }
            return daemon;
        }
        Object p = s.providers.get(name);
        if (p == null) {
            throw new LipcException(name, LipcException.ERROR_NO_SUCH_PROPERTY);
        }
        return p;
    }
}
