package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.device.DeviceManager;
import com.amazon.ebook.framework.device.RFFServiceUpdateListener;
import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.framework.device.ReadForFreeManager;
import com.amazon.ebook.framework.impl.device.ReadForFreeService;

/**
 * The device's state as a booklet context hands it on (BookletContext.getDeviceManager /
 * getConnectivity): the connection is the framework's wireless manager's, registration and web
 * services the device system's, the read-for-free network the read-for-free service's.
 */
class SystemDeviceManager implements DeviceManager {

    private final ScreenSource source;

    SystemDeviceManager(ScreenSource source) {
        this.source = source;
    }

    public boolean isInRffNetwork() {
        ReadForFreeManager rff = ReadForFreeService.getInstance();
        // False when the instance is null or is not a ReadForFreeService.
        return rff instanceof ReadForFreeService && ((ReadForFreeService) rff).isConnected();
    }

    public boolean isDeviceRegistered() {
        // Goes through getWebServices, so through the source's current KindleSystem.
        return getWebServices().isRegistered();
    }

    public boolean isConnected() {
        return source.getDeviceCommService().isConnected();
    }

    /** The read-for-free service tells its own listeners (ReadForFreeListener): not handed on. */
    public void addUpdateListener(RFFServiceUpdateListener listener) {
    }

    /**
     * addUpdateListener keeps nothing, so removal has nothing to undo.
     */
    public void removeUpdateListener(RFFServiceUpdateListener listener) {
    }

    public WebServices getWebServices() {
        return source.getKindleSystem().getWebServices();
    }

    public void resetToFactoryDefaults(boolean resetEBooks) {
        // getLauncher casts the KindleSystem to KindleSystemImpl.
        source.getLauncher().resetToFactoryDefaults(resetEBooks);
    }
}
