package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.Acx;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registry of installed ACX plug-ins: finds them by id or by the reader event they handle and
 * tells listeners when plug-ins come and go.
 */
public class AcxManager implements AcxChangeNotifier {

    private static final Log LOG = Log.getLogger("AcxManager");

    /** Plug-ins by id, in registration order. */
    private final Map plugins = new LinkedHashMap();
    /**
     * Copy-on-write lets a listener add or remove listeners during a notification; that pass still
     * uses the list as it was.
     */
    private final List listeners = new CopyOnWriteArrayList();

    public void addAcxChangeListener(AcxChangeListener listener) {
        // A listener already present (by equals) is not added again, so it gets one call per
        // event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAcxChangeListener(AcxChangeListener listener) {
        listeners.remove(listener);
    }

    /** Adds or replaces a plug-in and tells the listeners. */
    public void register(AcxPlugin plugin) {
        synchronized (plugins) {
            // The same id replaces the old plug-in in its original order position, and listeners
            // get another load with no unload first.
            plugins.put(plugin.getAcxId(), plugin);
        }
        // Listeners are called after the lock is released, so a slow listener doesn't block
        // registry reads on other threads.
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((AcxChangeListener) i.next()).onAcxLoaded(plugin);
        }
    }

    /** Drops a plug-in; an unknown id changes nothing. */
    public void unregister(String acxId) {
        Object removed;
        synchronized (plugins) {
            removed = plugins.remove(acxId);
        }
        // Only an actual removal notifies listeners.
        if (removed != null) {
            for (Iterator i = listeners.iterator(); i.hasNext();) {
                ((AcxChangeListener) i.next()).onAcxUnloaded(acxId);
            }
        }
    }

    /** Drops every plug-in. */
    public void reset() {
        synchronized (plugins) {
            plugins.clear();
        }
        // Listeners are told even when the registry was already empty.
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((AcxChangeListener) i.next()).onAcxsReset();
        }
    }

    /**
     * The ACX host tells the reader which ACXs are installed: plug-ins not in the list are dropped.
     * A null list drops them all.
     */
    public void refreshAcxList(List acxIds) {
        if (acxIds == null) {
            reset();
            return;
        }
        // Stale ids are collected first and unregistered after the loop, because removing during
        // the key iteration would throw ConcurrentModificationException.
        List stale = new ArrayList();
        synchronized (plugins) {
            for (Iterator i = plugins.keySet().iterator(); i.hasNext();) {
                Object id = i.next();
                // An empty list unloads every plug-in one by one, each with its own unload event,
                // instead of a reset.
                if (!acxIds.contains(id)) {
                    stale.add(id);
                }
            }
        }
        for (int i = 0; i < stale.size(); i++) {
            unregister((String) stale.get(i));
        }
    }

    /** @return the plug-in with the id, or null */
    public Acx getAcx(String acxId) {
        synchronized (plugins) {
            return (Acx) plugins.get(acxId);
        }
    }

    /** @return the plug-ins handling the reader event with the label, in registration order */
    public List findAcxs(String eventLabel) {
        List result = new ArrayList();
        synchronized (plugins) {
            for (Iterator i = plugins.values().iterator(); i.hasNext();) {
                AcxPlugin plugin = (AcxPlugin) i.next();
                // Event types are never null, since AcxPlugin stores an empty set for none.
                if (plugin.getEventTypes().contains(eventLabel)) {
                    result.add(plugin);
                }
            }
        }
        return result;
    }

    public List getAcxsForEvent(String eventLabel) {
        return findAcxs(eventLabel);
    }

    /** @return true when the device is registered to an account */
    public boolean isUserRegistered() {
        AmazonRegistrationService service = Framework.getService(AmazonRegistrationService.class);
        // A missing registration service counts as not registered.
        if (service == null) {
            LOG.warning("Registration service unavailable");
            return false;
        }
        return service.isRegistered();
    }
}
