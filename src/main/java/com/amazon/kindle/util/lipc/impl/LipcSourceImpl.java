package com.amazon.kindle.util.lipc.impl;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.lipc.LipcPropertyProviderNew;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * LipcSourceImpl is the class that implements the LipcSource interface. Clients call exportStringProperty, exportIntProperty,
 * postEvent etc. to register LIPC objects with the lipc native service.
 * 
 */

public class LipcSourceImpl implements LipcSource {
    private static final Log LOG = Log.ue("LipcSourceImpl");

    // Error/Debug log messages
    private static final LogMessage ADD_SOURCE_MESSAGE = new LogMessage("AddSource", new String[] {
        "src"
    });

    private static final LogMessage REMOVE_SOURCE_MESSAGE = new LogMessage("RemoveSource", new String[] {
        "src"
    });

    private String mName;

    private long sourceId;

	/**
	 * Read when the object is constructed, so LipcServiceImpl.initialize must have run before any
	 * source is created.
	 */
	private Lipc lipc = LipcServiceImpl.getLipc();

    private List exportedProperties;

    /**
     * A map to keep record of all the targets instantiated for this Source to avoid instantiating new Targets every time
     */
    private Map targets;

    public LipcSourceImpl(String name) throws LipcException {
        mName = name;
        // A nonzero id means the source is open. Every operation below checks for 0, and close
        // resets the id to 0.
        sourceId = lipc.open(mName);
        LOG.logDebug(ADD_SOURCE_MESSAGE, new String[] {
            name
        }, "Adding new Lipc source");

    }

    /**
     * @return The native source id that represents this source to the native code
     */
    public long getSourceID() {
        return sourceId;
    }

    /**
     * @return True if the caller is running in the lipc event thread.
     */
    public boolean isSourceEventThread() {
        return lipc.isLipcEventThread();
    }

    private void exportProperty(String name, LipcPropertyProvider provider, int type, int permission) throws LipcException {
        // Besides a closed source, this also rejects a null name, a null provider, or a name
        // already exported. All of these throw IllegalStateException.
        if ((sourceId == 0) || (name == null) || (provider == null) || isPropertyExported(name)) {
            throw new IllegalStateException("Lipc source not open");
        }

        lipc.registerProperty(sourceId, name, provider, type, permission);
        exportedPropertyList().add(name);
    }

    public void exportIntProperty(String name, LipcPropertyProvider provider, int permission) throws LipcException {
        // The type codes are 0 for int, 1 for string, 2 for hasharray and 3 for dynamic hasharray.
        // The overloads for LipcPropertyProviderNew use the same codes.
        exportProperty(name, provider, 0, permission);
    }

    public void exportStringProperty(String name, LipcPropertyProvider provider, int permission) throws LipcException {
        exportProperty(name, provider, 1, permission);
    }

    public void exportHasharrayProperty(String name, LipcPropertyProvider provider)
            throws LipcException {
        // permission ignored for hasharray
        exportProperty(name, provider, 2, 3);
    }

    public void exportDynamicHasharrayProperty(String name, LipcPropertyProvider provider)
            throws LipcException {
        // permission ignored for dynamic hasharray
        exportProperty(name, provider, 3, 3);
    }

    public void removeExportedProperty(String propName) throws LipcException {
        if (sourceId == 0 || propName == null)
            throw new IllegalStateException("Lipc source not open");

        lipc.unregisterProperty(sourceId, propName);
        // Removing a name that is not in the list leaves the list unchanged.
        exportedPropertyList().remove(propName);
    }

    public boolean isPropertyExported(String name) {
        return exportedPropertyList().contains(name);
    }

    public void postEvent(LipcEvent ev) throws LipcException {
        if (sourceId == 0) {
            throw new IllegalStateException("Lipc source " + mName + " not open");
        }

        lipc.postEvent(sourceId, ev.getEventName(), ev.getArgs());
    }

    /**
     * Register to a LIPC event from the given source and object
     * 
     * @param src
     *            event source
     * @param evName
     *            event name
     * @param handler
     *            the object to notify when the event comes
     * @throws LipcException
     */
    public void subscribe(String src, String evName, LipcEventHandler handler)
            throws LipcException {
        if (sourceId == 0) {
            throw new IllegalStateException("Lipc source not open");
        }

        lipc.subscribeTo(sourceId, src, evName, handler);
    }

    /**
     * Unsubscribe event from the given source and object
     * 
     * @param src
     *            event source
     * @param evName
     *            event name
     * @throws LipcException
     */
    public void unsubscribe(String src, String evName) throws LipcException {
        if (sourceId == 0) {
            throw new IllegalStateException("Lipc source not open");
        }

        lipc.unsubscribeFrom(sourceId, src, evName);
    }

    public void requestAlias(String name) throws LipcException {
        if (sourceId == 0) {
            throw new IllegalStateException("Lipc source not open");
        }
        LOG.logDebug(new LogMessage("RequestingAlias", new String[] {
            "name"
        }), new String[] {
            name
        }, "Requesting an alias");

        lipc.requestAlias(sourceId, name);
    }

    /**
     * Closes the native LIPC source and unexports the exported properties
     * 
     * @throws LipcException
     */
    public void close() throws LipcException {
        if (sourceId == 0) {
            throw new IllegalStateException("Lipc source not open");
        }
        LOG.logDebug(REMOVE_SOURCE_MESSAGE, new String[] {
            mName
        }, "Removing Lipc source");

        // Unexport all properties
        Iterator i = exportedPropertyList().iterator();
        // Every tracked property is unregistered before the native source is closed. The list is
        // then dropped, and exportedPropertyList recreates it empty if it is needed again.
        while (i.hasNext()) {
            String propName = (String) i.next();
            lipc.unregisterProperty(sourceId, propName);
        }
        exportedProperties.clear();
        exportedProperties = null;

        lipc.close(sourceId);

        mName = null;
        // After this, every operation that checks the id throws IllegalStateException.
        sourceId = 0;
    }

    public LipcTarget getTarget(String name) {
        if (targets == null) {
            targets = new HashMap();
        }
        // Creates at most one LipcTargetImpl per name for this source. Repeated calls return the
        // same instance, so listeners registered through one caller are shared.
        LipcTarget target = (LipcTarget) targets.get(name);
        if (target == null) {
            target = new LipcTargetImpl(this, name);
            targets.put(name, target);
        }
        return target;
    }

    public String getName() {
        return mName;
    }

    public boolean equals(Object obj) {
        if (obj instanceof LipcSourceImpl) {
            LipcSourceImpl other = (LipcSourceImpl) obj;
            // Two sources are equal when their names match; the native id is not compared.
            return (mName.equals(other.mName));
        }
        return false;
    }

    public int hashCode() {
        return mName.hashCode();
    }

    public String toString() {
        return "LipcSource:" + mName;
    }

    /**
     * Synchronized so that concurrent first calls create only one list.
     */
    private synchronized List exportedPropertyList() {
        if (exportedProperties == null) {
            exportedProperties = new LinkedList();
        }
        return exportedProperties;
    }

    /**
     * Method to export the properties available from an adapter
     * 
     * @param name
     *            property name
     * @param provider
     *            the object implementing the property
     * @param type
     *            property type
     * @param permission
     *            property access permissions readonly, writeonly or both
     * @throws LipcException
     */
    private void exportProperty(String name, LipcPropertyProviderNew provider, int type, int permission)
            throws LipcException {
        // This overload checks only the open state, unlike the LipcPropertyProvider overload
        // above.
        if (sourceId == 0) {
            throw new IllegalStateException("Lipc source not open");
        }
        lipc.registerProperty(sourceId, name, provider, type, permission);
        exportedPropertyList().add(name);

    }

    public void exportIntProperty(String name, LipcPropertyProviderNew provider, int permission)
    throws LipcException {
        exportProperty(name, provider, 0, permission);

    }

    public void exportStringProperty(String name, LipcPropertyProviderNew provider, int permission)
    throws LipcException {
        exportProperty(name, provider, 1, permission);

    }

    public void exportHasharrayProperty(String name, LipcPropertyProviderNew provider)
            throws LipcException {
        //Permission: for hasharray the permission is ignored 
        exportProperty(name, provider, 2, 3);

    }
}
