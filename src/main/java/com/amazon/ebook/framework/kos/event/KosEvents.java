package com.amazon.ebook.framework.kos.event;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.device.event.DeviceEventListener;
import com.amazon.ebook.framework.device.event.DeviceStateListener;
import com.amazon.ebook.framework.gui.controls.ShareController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Where a booklet registers the controllers that take the system's events: its URI (purchase)
 * listener and focus controller per booklet, device event and device state listeners.
 */
public class KosEvents
{
    /**
     * Created eagerly, so getInstance needs no lock.
     */
    private static final KosEvents instance = new KosEvents();

    /**
     * Each booklet has one entry, and registering again replaces it.
     */
    private final Map uriListeners = new HashMap();

    private final Map shareControllers = new HashMap();

    private final List stateListeners = new ArrayList();

    public static KosEvents getInstance()
    {
        return instance;
    }

    public synchronized void registerPurchaseController(Booklet booklet, UriEventListener listener)
    {
        // A second registration for the same booklet replaces the first listener.
        this.uriListeners.put(booklet, listener);
    }

    public synchronized void registerShareController(Booklet booklet, ShareController controller)
    {
        // A second registration for the same booklet replaces the first controller.
        this.shareControllers.put(booklet, controller);
    }

    /** Device events (keys, wake, wireless) go to the listener through the event manager. */
    public void registerSearchController(DeviceEventListener listener)
    {
        // Not synchronized: this method touches no field here and goes straight to the event
        // manager.
        EventManager manager = EventManager.getInstance();
        // Before the event manager exists, the listener is dropped without notice.
        if (manager != null)
        {
            manager.addDeviceListener(listener);
        }
    }

    public synchronized void registerSettingsController(DeviceStateListener listener)
    {
        // Duplicates, by equals, are skipped, so a listener is stored once.
        if (!this.stateListeners.contains(listener))
        {
            this.stateListeners.add(listener);
        }
    }
}
