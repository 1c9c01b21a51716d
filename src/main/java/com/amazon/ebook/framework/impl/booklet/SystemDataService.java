/*
 * Exposes the device's KindleSystemImpl to booklets through the DataService interface. Most
 * methods pass straight through to the system object. The feature settings and version info are
 * wrapped in small anonymous objects that read the framework objects each time they are asked.
 * Listener registration wraps each booklet listener in the matching framework listener type. It
 * stores the wrapper in a map keyed by the booklet listener and registers the wrapper with the
 * system. Removal finds the wrapper by that same key, so a listener must be removed with the very
 * object that was added.
 */
package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.device.DeviceRestartListener;
import com.amazon.ebook.framework.device.LifecycleListener;
import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.framework.device.event.MemoryAlertListener;
import com.amazon.ebook.framework.device.event.SystemDateTimeEvent;
import com.amazon.ebook.framework.device.event.SystemDateTimeListener;
import com.amazon.ebook.framework.device.events.EventDispatcher;
import com.amazon.ebook.framework.device.events.ReadyListener;
import com.amazon.ebook.framework.device.events.TimestampListener;
import com.amazon.ebook.framework.gui.event.ErrorListener;
import com.amazon.ebook.framework.gui.event.EventQueueExceptionListener;
import com.amazon.ebook.framework.impl.annotation.PopularHighlightsFeature;
import com.amazon.ebook.framework.impl.annotation.SubscribedAnnotationsFeature;
import com.amazon.ebook.framework.impl.device.KindleSystemImpl;
import com.amazon.ebook.framework.service.DataService;
import com.amazon.ebook.framework.service.TrackInfo;
import com.amazon.ebook.framework.service.VersionService;
import com.amazon.ebook.framework.service.annotations.AnnotationSubscriptionSettings;
import com.amazon.ebook.framework.service.popularhighlights.PopularHighlightsSettings;
import com.amazon.ebook.util.file.FileAccess;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's system services (KindleSystemImpl) as a booklet context hands them on: the
 * DataService of BookletContext.getDataService / getPlatform.
 */
class SystemDataService implements DataService {

    /**
     * Fixed at construction; every call in this class ends up on this object.
     */
    private final KindleSystemImpl system;

    /** The framework's listeners made for the booklets' listeners, by booklet listener. */
    private final Map wrappers = new HashMap();

    SystemDataService(KindleSystemImpl system) {
        this.system = system;
    }

    public FileAccess getAmazonServices() { return system.getAmazonServices(); }

    public WebServices getWebServices() { return system.getWebServices(); }

    /** The framework's popular highlights switches. */
    public PopularHighlightsSettings getPopularHighlightsService() {
        // A new adapter is made on each call. Its methods read and write the feature directly, so
        // they show its current state rather than a copy taken here. The cast requires the
        // system's service to be a PopularHighlightsFeature.
        final PopularHighlightsFeature feature = (PopularHighlightsFeature) system.getPopularHighlightsService();
        return new PopularHighlightsSettings() {
            public void setEnabled(boolean enabled) { feature.setEnabled(enabled); }
            public boolean isEnabled() { return feature.isEnabled(); }
            // The highlighters count switch maps onto the feature's NumHighlighters setting.
            public void setHighlightersCountEnabled(boolean enabled) { feature.setNumHighlightersEnabled(enabled); }
            public boolean isHighlightersCountEnabled() { return feature.isNumHighlightersEnabled(); }
        };
    }

    /** The framework's switch of the subscribed annotations (public notes). */
    public AnnotationSubscriptionSettings getSubscribedAnnotationsService() {
        // Same pattern as the popular highlights adapter: a fresh view on each call, with
        // "subscribed" mapped onto the feature's shown flag.
        final SubscribedAnnotationsFeature feature = (SubscribedAnnotationsFeature) system.getSubscribedAnnotationsService();
        return new AnnotationSubscriptionSettings() {
            public void setSubscribed(boolean subscribed) { feature.setShown(subscribed); }
            public boolean isSubscribed() { return feature.isShown(); }
        };
    }

    /**
     * The software version: its name is the build number (VersionService.getSoftwareVersion), its
     * file the version file.
     */
    public TrackInfo getVersionInfo() {
        final VersionService version = system.getVersionInfo();
        // The file path is fixed when getVersionInfo is called. Size and timestamp are read from
        // disk on each getter call, and File gives 0 for both when the file does not exist.
        final File file = new File(com.amazon.ebook.framework.impl.DeviceConfig.getOriginalVersionFile());
        return new TrackInfo() {
            // The name is the software version as decimal text; for example, 5123 gives "5123".
            public String getName() { return Long.toString(version.getSoftwareVersion()); }
            public String getPath() { return file.getPath(); }
            public long getSize() { return file.length(); }
            public long getTimestamp() { return file.lastModified(); }
            // Always reported as not dirty.
            public boolean isDirty() { return false; }
        };
    }

    public FileAccess getPreferences() { return system.getPreferences(); }

    public void restartKindle() { system.restartKindle(); }

    public void restartFramework() { system.restartFramework(); }

    public void resetToFactoryDefaults(boolean resetEBooks) { system.resetToFactoryDefaults(resetEBooks); }

    public void enableUsbNetwork(boolean enableUsbNetwork) { system.enableUsbNetwork(enableUsbNetwork); }

    /**
     * The caller's buffers go to the system unchanged; the return value is whatever the system's
     * exec gives.
     */
    public int exec(String cmd, StringBuffer stdout, StringBuffer stderr) { return system.exec(cmd, stdout, stderr); }

    public void dumpLog(String extraInfo) { system.dumpLog(extraInfo); }

    public void dumpLog(String extraInfo, String className) { system.dumpLog(extraInfo, className); }

    public InputStream getLogInputStream(int command) { return system.getLogInputStream(command); }

    public int setLogMask(int logLevel) { return system.setLogMask(logLevel); }

    public void applyUpdate() { system.applyUpdate(); }

    /** The device tells of updates with its own event type (OTAUpdateListener): not handed on. */
    public void addOTAUpdateListener(EventDispatcher listener) { }

    /**
     * A no-op, matching the add method, which registers nothing.
     */
    public void removeOTAUpdateListener(EventDispatcher listener) { }

    public String getFirstBootFlag() { return system.getFirstBootFlag(); }

    public String getTmpAllLogFile() { return system.getTmpAllLogFile(); }

    public String getFirstBootBook() { return system.getFirstBootBook(); }

    public String getConfigDirectory() { return system.getConfigDirectory(); }

    public String getDeviceSerialID() { return system.getDeviceSerialID(); }

    public String getSystemTag() { return system.getSystemTag(); }

    public void setSystemTag(String s) { system.setSystemTag(s); }

    public String getGUID() { return system.getGUID(); }

    public String getDeviceClassID() { return system.getDeviceClassID(); }

    public String getFamilyMember() { return system.getFamilyMember(); }

    public String getXFSN() { return system.getXFSN(); }

    public String getNonChecksumedPIDForDevice() { return system.getNonChecksumedPIDForDevice(); }

    public String[] getAccountSecrets() { return system.getAccountSecrets(); }

    /** Told of each change of the system time (its event carries the new time). */
    public synchronized void addSystemDateTimeListener(final TimestampListener listener) {
        // The system's date-time event is passed on to the booklet listener unchanged, as its
        // timestamp event.
        SystemDateTimeListener l = new SystemDateTimeListener() {
            public void onSystemDateTimeChanged(SystemDateTimeEvent event) { listener.onTimestamp(event); }
        };
        // One wrapper is kept per booklet listener. Adding the same listener again replaces the
        // map entry with the new wrapper.
        wrappers.put(listener, l);
        system.addSystemDateTimeListener(l);
    }

    public synchronized void removeSystemDateTimeListener(TimestampListener listener) {
        // Takes the wrapper out of the map and unregisters it. For a listener never added, the map
        // gives null and that null is passed on as is.
        system.removeSystemDateTimeListener((SystemDateTimeListener) wrappers.remove(listener));
    }

    public synchronized void addEventQueueExceptionListener(final ErrorListener listener) {
        EventQueueExceptionListener l = new EventQueueExceptionListener() {
            // The throwable from the event queue reaches the booklet listener unchanged.
            public void onException(Throwable throwable) { listener.onError(throwable); }
        };
        wrappers.put(listener, l);
        system.addEventQueueExceptionListener(l);
    }

    public synchronized void removeEventQueueExceptionListener(ErrorListener listener) {
        // Same lookup-and-remove as the date-time listener; the key must be the object that was
        // added.
        system.removeEventQueueExceptionListener((EventQueueExceptionListener) wrappers.remove(listener));
    }

    public void manualUpdateTimeZone(long timeInMilis) { system.manualUpdateTimeZone(timeInMilis); }

    public boolean isAutoUpdateTimeZoneEnabled() { return system.isAutoUpdateTimeZoneEnabled(); }

    public void setAutoUpdateTimeZone(boolean enabled) { system.setAutoUpdateTimeZone(enabled); }

    public String getClassMapFile() { return system.getClassMapFile(); }

    public synchronized void addMemoryAlertListener(final ReadyListener listener) {
        MemoryAlertListener l = new MemoryAlertListener() {
            // A memory alert carries no data, so the booklet listener's onReady is called with no
            // arguments.
            public void memoryAlert() { listener.onReady(); }
        };
        wrappers.put(listener, l);
        system.addMemoryAlertListener(l);
    }

    public synchronized void removeMemoryAlertListener(ReadyListener listener) {
        // Unregisters the wrapper that was stored for this booklet listener.
        system.removeMemoryAlertListener((MemoryAlertListener) wrappers.remove(listener));
    }

    public String getAboutFile() { return system.getAboutFile(); }

    /**
     * The depth is passed through unchanged; how frames are counted is the system's rule.
     */
    public Class getCallerClass(int depth) { return system.getCallerClass(depth); }

    public void resetDynamicConfiguration() { system.resetDynamicConfiguration(); }

    public boolean isShippingMode() { return system.isShippingMode(); }

    public void setHomeKeyEventDirectDispatch(boolean cond) { system.setHomeKeyEventDirectDispatch(cond); }

    public boolean isHomeKeyEventDirectDispatch() { return system.isHomeKeyEventDirectDispatch(); }

    public boolean copyToDir(File source, File destinationDir, boolean overwrite) throws IOException {
        return system.copyToDir(source, destinationDir, overwrite);
    }

    public boolean removeDir(File targetDir, boolean removeParents) throws IOException {
        return system.removeDir(targetDir, removeParents);
    }

    public synchronized void addDeviceRestartListener(final LifecycleListener handler) {
        DeviceRestartListener l = new DeviceRestartListener() {
            // A device restart becomes a lifecycle event on the booklet's handler.
            public void onDeviceRestart() { handler.onLifecycleEvent(); }
        };
        wrappers.put(handler, l);
        system.addDeviceRestartListener(l);
    }

    public synchronized void removeDeviceRestartListener(LifecycleListener handler) {
        // Removes by the handler object that was passed to addDeviceRestartListener.
        system.removeDeviceRestartListener((DeviceRestartListener) wrappers.remove(handler));
    }
}
