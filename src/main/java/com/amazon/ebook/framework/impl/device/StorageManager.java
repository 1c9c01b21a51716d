/*
 * Tracks whether the device storage is lent to a host computer (drive mode) and answers storage
 * queries for the rest of the framework. The constructor registers this object with the storage
 * service, reads the free space threshold and the five directories from configuration, resolving
 * each path, and installs a file access check that refuses stream access while drive mode is on.
 * Storage availability events set the driveMode flag, broadcast the USB state through the event
 * manager and switch screen saver booklets. The removal-imminent event goes through exitDriveMode,
 * which works with requestDriveMode as a small idle, waiting and deferred state machine deciding
 * when the drive mode signal is sent back to the storage service. The remaining getters return the
 * configured directories or delegate to the storage service and path resolver.
 */
package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.EventManager;
import com.amazon.ebook.framework.impl.booklet.screensaver.ScreenSaverBooklet;
import com.amazon.ebook.framework.device.event.UsbListener;
import com.amazon.ebook.framework.kos.event.EventManagerBase;
import com.amazon.ebook.framework.service.Storage;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.pl.service.StorageService;
import com.amazon.ebook.pl.service.event.StorageStatus;
import com.amazon.ebook.pl.service.event.StorageListener;
import com.amazon.ebook.util.file.AccessCheck;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Provides the storage directories and space information, and handles the
 * USB drive mode.
 */
public class StorageManager implements Storage, StorageListener{

    private static final Logger log = Logger.getInstance("StorageImpl");
    /**
     * Fallback for the "available.space.threshold" setting: 20 * 1024 = 20480. hasEnoughSpace
     * compares it directly with getFreeSpace, so it is in whatever unit the storage service
     * reports.
     */
    private final static int DEFAULT_SPACE_THRESHOLD = 20 * 1024; // 20k
    
    /**
     * These three fields are static but assigned by every constructor call, so all instances use
     * the services of the most recently constructed StorageManager.
     */
    private static Platform platform;
    private static StorageService storageService;
    private static FileSystemService pathResolver;
    
    private static final String TESTS_DIR_NAME = "tests";
    private static final String TEST_BOOKLET_NAME = "TestBooklet";

    /**
     * Defaults used only when the matching configuration key is absent; the constructor replaces
     * each with the resolved configured value.
     */
    private String documentsDir = "/mnt/us/documents";
    private String audibleDir = "/mnt/us/audible";
    private String musicDir = "/mnt/us/music";
    private String picturesDir = "/mnt/us/pictures";
    private String systemDir = "/mnt/us/system";

    /**
     * Holds the USB listeners added here; only addListener and removeListener touch it, and both
     * also update the event manager's own registration.
     */
    private List listeners = new LinkedList();
    
    private long spaceThreshold;
    
    /**
     * States of the requestDriveMode / exitDriveMode handshake: IDLE has no pending request,
     * WAITING has a pending drive mode request, and DEFERRED means removal became imminent while a
     * request was waiting, so the signal is held back until the request is withdrawn.
     */
    private static final int STATE_IDLE = 100;
    private static final int STATE_WAITING = 101;
    private static final int STATE_DEFERRED = 102;
    private int state = STATE_IDLE;

    /**
     * Volatile so that a value written by the storage event handler is seen by other threads
     * calling isDriveMode, isAvailable or the file access check.
     */
    private volatile boolean driveMode = false;
    
    /**
     * Constructs a new StorageManager object and reads the configured directories once.
     * 
     * @param platform the platform instance.
     */
    public StorageManager(Platform platform) {
        this.platform = platform;
        storageService = platform.getStorageController();
        storageService.addStorageListener(this);
        pathResolver = platform.getPathResolver();
        
        Configuration config = platform.getConfiguration();
        spaceThreshold = platform.getConfiguration()
            .getLong("available.space.threshold", DEFAULT_SPACE_THRESHOLD);
        
        // pathResolver must already be set, because resolvePath uses it. Each directory takes the
        // configured string if present, otherwise the default above, and then passes through the
        // resolver.
        documentsDir = resolvePath(config.getString("BOOK_DIR_INTERNAL", 
                documentsDir));
        audibleDir = resolvePath(config.getString("AUDIBLE_DIR_INTERNAL", 
                audibleDir));
        musicDir = resolvePath(config.getString("MUSIC_DIR_INTERNAL", 
                musicDir));
        picturesDir = resolvePath(config.getString("PICTURE_DIR_INTERNAL", 
                picturesDir));
        systemDir = resolvePath(config.getString("SYSTEM_DIR_INTERNAL", 
                systemDir));
        
        // file access is allowed only while not in drive mode
        FileStreams.setAccessCheck(new AccessCheck() {
            // Consulted on each check and reads this instance's flag, so stream access is refused
            // from the moment setDriveMode(true) runs until setDriveMode(false).
            public boolean isAccessAllowed() {
                return ! StorageManager.this.driveMode;
            }
        });
    }

    public void onStorageAvailabilityChange(StorageStatus evt) {        
        
        int type = evt.getType();
        
        if(Logger.isDebugEnabled())
            log.debug("onStorageAvailabilityChange " + type);

        switch (type) {
        case 1: // storage became available to the host
            // A repeated "available" event is dropped, so the USB state is not broadcast again and
            // the booklet is not switched a second time.
            if (isDriveMode()) {
                if(Logger.isDebugEnabled())
                    log.debug("onStorageAvailabilityChange() already in drive mode. IGNORED");
                return;
            }

            // The flag is set before the broadcast, so listeners reacting to sendUsbState already
            // see isDriveMode() true and file access blocked.
            setDriveMode(true);
            
            EventManagerBase evtMgr = EventManagerBase.getInstance();        
            ((EventManager)evtMgr).sendUsbState(true);
            
            // switch to the screen saver booklet
            if(Logger.isDebugEnabled())
                log.debug("onStorageAvailabilityChange() Switching to ScrnSaverBooklet to display USB");
            ScreenSaverBooklet.switchToThisBooklet2(1, -1);
            break;
        case 0: // storage became unavailable to the host
            // Unlike the "available" case, this path does not check the current flag, so each
            // "unavailable" event clears it, broadcasts the disconnect and returns to the last
            // booklet.
            setDriveMode(false);
            
            // log this event
            log.info(new LogEvent("DriveModeOff", null), null, "Sending USB disconnected");
            EventManagerBase mgr = EventManagerBase.getInstance();
            ((EventManager)mgr).sendUsbState(false);
            
    		if (Logger.isDebugEnabled()) {
            	log.debug("onStorageAvailabilityChange() exiting handleDriveModeEvent");
            }
            ScreenSaverBooklet.switchToLastBooklet2(0);
            break;
        case 2: // removal is imminent
        {    
            // Get event manager.
            EventManagerBase emb = EventManagerBase.getInstance();
            
            ((EventManager)emb).sendUsbPreConnect();
            // The pre-connect broadcast goes out first; exitDriveMode then decides whether the
            // drive mode signal is sent now or held back.
            exitDriveMode();
        }
            break;
        // Any other event type leaves the state unchanged.
        default:
            break;
        }
    }

    /**
     * Only writes the flag and logs it; no USB state is broadcast, so calls from outside the event
     * handler change file access rules without notifying listeners.
     */
    public void setDriveMode(boolean b) {
        driveMode = b;
        if(Logger.isDebugEnabled())
            log.debug("setDriveMode " + b);
    }
    
    /**
     * @see com.amazon.ebook.framework.service.Storage#isDriveMode()
     */
    public boolean isDriveMode() {
        return driveMode;
    }

    /** The storage is available to the device while it is not lent to a computer (drive mode). */
    public boolean isAvailable() {
        return !driveMode;
    }
    /**
     * Returns the storage type reported by the platform.
     * @return the storage type.
     */
    public int getStorageType() {
        // Fetches the controller from the platform on each call instead of using the cached
        // storageService.
        return platform.getStorageController().getStorageType();
    }    

    /**
     * @see com.amazon.ebook.framework.service.Storage#addListener(UsbListener)
     */
    public void addListener(UsbListener l) {
        // The listener is kept locally and also registered with the global event manager;
        // removeListener undoes both steps in reverse order.
        listeners.add(l);
        EventManagerBase.getInstance().addUsbListener(l);
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#hasEnoughSpace()
     */
    public boolean hasEnoughSpace() {
        // With the default threshold of 20480, a free space of 20480 gives true and 20479 gives
        // false.
        return getFreeSpace() >= spaceThreshold;
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#getAudibleDirs()
     */
    public String[] getAudibleDirs() {
        return new String[] { getAudibleDir() };
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#getBookDirs()
     */
    public String[] getBookDirs() {

        // The tests directory is listed only while a booklet named TestBooklet is registered. For
        // a base directory "/a", the second entry is "/a/tests".
        Object f = BookletManager.getBookletFramework(TEST_BOOKLET_NAME); 
        if (f != null) {
            String testsDir = DeviceConfig.getInstance().getBaseDir() + "/" + TESTS_DIR_NAME;
            return new String[] { getDocumentsDir(), testsDir };
        }
        return new String[] { getDocumentsDir() };
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#getPictureDirs()
     */
    public String[] getPictureDirs() {
        return new String[] { getPicturesDir() };
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#getAudibleDir()
     */
    public String getAudibleDir() {
        return audibleDir;
    }
    
    /**
     * @see com.amazon.ebook.framework.service.Storage#getMusicDir()
     */
    public String getMusicDir() {
        return musicDir;
    }
    
    /**
     * @see com.amazon.ebook.framework.service.Storage#getMusicDirs()
     */
    public String[] getMusicDirs() {
        String[] dirs = { getMusicDir() };
        return dirs;
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#getDocumentsDir()
     */
    public String getDocumentsDir() {
        return documentsDir;
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#getSystemDir()
     */
    public String getSystemDir() {
        return systemDir;
    }

    public long getFreeSpace() {
        // Queries the storage service on every call; nothing is cached.
        long n = storageService.getFreeSpace();
        if(Logger.isDebugEnabled())
            log.debug("getFreeSpace " + n);
        return n;
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#getPicturesDir()
     */
    public String getPicturesDir() {
        return picturesDir;
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#getCacheDir()
     */
    public String getCacheDir() {
        // Always null, so callers must handle the absence of a cache directory.
        return null;
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#getTotalSpace()
     */
    public long getTotalSpace() {
        return storageService.getTotalSpace();
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#getStorageLabel()
     */
    public String getStorageLabel() {
        return storageService.getStorageLabel();
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#resolvePath(String)
     */
    public String resolvePath(String path) {
        return pathResolver.resolvePath(path);
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#resolvePathWithDefault(String, String)
     */
    public String resolvePathWithDefault(String path, String defaultDir) {
        return pathResolver.resolvePathWithDefault(path, defaultDir);
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#removeListener(UsbListener)
     */
    public void removeListener(UsbListener l) {
        EventManagerBase.getInstance().removeUsbListener(l);
        listeners.remove(l);
    }
    
    public boolean documentsDirExists() {
        // Checks the file system on each call and does not consult drive mode.
        File doc = new File(getDocumentsDir());
        return doc.exists();
    }

    /**
     * @see com.amazon.ebook.framework.service.Storage#requestDriveMode(boolean)
     */
    public void requestDriveMode(boolean enable) {
        // Enabling moves only IDLE to WAITING; repeated enables while WAITING or DEFERRED change
        // nothing. Disabling returns to IDLE from either WAITING or DEFERRED, but only DEFERRED
        // sends the signal that exitDriveMode held back.
        if (enable) {
            if (state == STATE_IDLE) {
                state = STATE_WAITING;
            }
        }
        else {
            if (state == STATE_DEFERRED) {
                state = STATE_IDLE;
                // send back a signal
                storageService.sendDriveModeSignal();
            }
            else if (state == STATE_WAITING) {
                state = STATE_IDLE;
            }
        }
    }

    /**
     * Signals the end of drive mode right away when idle, or defers the signal
     * while a drive mode request is waiting.
     */
    void exitDriveMode() {
        // Trace: requestDriveMode(true) moves to WAITING, a removal-imminent event then moves to
        // DEFERRED without a signal, and requestDriveMode(false) returns to IDLE and sends the
        // signal. A second exitDriveMode while DEFERRED does nothing.
        switch (state) {
        case STATE_IDLE:
            // send signal right away
            storageService.sendDriveModeSignal();
            break;
        case STATE_WAITING:
            state = STATE_DEFERRED;
            break;
        default:
            break;
        }        
    }

}
