package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.device.event.OTAUpdateEvent;
import com.amazon.ebook.framework.device.event.OTAUpdateListener;
import com.amazon.ebook.framework.device.event.MemoryAlertListener;
import com.amazon.ebook.framework.device.event.SystemDateTimeEvent;
import com.amazon.ebook.framework.device.event.SystemDateTimeListener;
import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.framework.gui.event.EventQueueExceptionListener;
import com.amazon.ebook.framework.gui.foundation.AlertPanel;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.catalog.AccountSecretsStore;
import com.amazon.ebook.framework.impl.device.event.BooleanFlag;
import com.amazon.ebook.framework.impl.device.event.EventQueueExceptionListenerDispatcher;
import com.amazon.ebook.framework.impl.device.mario.VersionManager;
import com.amazon.ebook.framework.kos.event.EventManager;
import com.amazon.ebook.framework.service.KindleSystem;
import com.amazon.ebook.framework.service.VersionService;
import com.amazon.ebook.framework.service.annotations.SubscribedAnnotationsService;
import com.amazon.ebook.framework.service.highlights.popular.PopularHighlightsService;
import com.amazon.ebook.framework.impl.annotation.PopularHighlightsFeature;
import com.amazon.ebook.framework.impl.annotation.SubscribedAnnotationsFeature;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.LipcServiceRegistry;
import com.amazon.ebook.pl.service.LipcPropertyProvider;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.TimeChangedEvent;
import com.amazon.ebook.pl.service.event.TimeListener;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;

/**
 * A Class that captures Device Specific parameters
 */
public class KindleSystemImpl implements KindleSystem, LipcPropertyProvider
{
    /** static web services object */
    private static WebServices webServices = null;

    /** static popular highlights service object */
    private static PopularHighlightsService popularHighlightsService = null;

    /** static subscribed annotations service object */
    private static SubscribedAnnotationsService subscribedAnnotationsService = null;

    /** static version info object */
    private static VersionService versionInfoInstance = null;
    
    /**
     * Cached in a static, so every instance shares it; null means not yet set or found, and
     * getXFSN then falls back to the cookie files.
     */
    private static String xfsnValue = null;
    
    /** Amazon Services preferences **/
    private static FileInfo amazonServicesPreferences;
    private final Platform platform;
    
    private final BookletEnvironment booklet;

    /** List of SystemDateTime listeners. */
    private final List systemDateTimeListeners;

    // support OTA update notification
    private final List otaUpdateListeners;

    /** Service for system notifications from the OS. */
    private final LipcServiceRegistry eventService;
    
    /**
     * Name under which this object is registered with the LIPC service, and the only name
     * getStringProperty answers.
     */
    private static final String XFSN_PROPERTY_KEY = "xfsn";

    /**
     * Event posted over LIPC whenever setXFSN is called, carrying the new value or an empty string
     * for null.
     */
    private static final String XFSN_CHANGED_EVENT = "xfsnChanged";

    private static final String ILLEGAL_PROPERTY_MESSAGE = "Illegal Operation on Property";
    
    /** constant for the package name */
    private static final String FRAMEWORK_PACKAGE = "com.amazon.ebook.framework";
    
    /** Configuration file name for Amazon Services (without .conf extension) */
    private static final String serverConfigName = "ServerConfig";
    
    /** constant for the conf file extension */
    private static final String CONF_EXTENSION = ".conf";
    
    /** the properties key for system tag. */
    private static final String SYSTEM_TAG_KEY = "SYSTEM_TAG";

    private static final Logger logger = Logger.getInstance("KindleSystem");
    private static final LogEvent RESET_DYNAMIC_CONFIG_EVENT  = new LogEvent("ResetDynamicConfig",  new String[]{"status"});

    private final static LogEvent LIPC_SERVICE_ERROR_EVENT = new LogEvent("LIPCServiceError", null);

    private static final LogEvent RESTART_LISTENER_UPDATE_FAILURE_EVENT = new LogEvent("RESTART_LISTENER_UPDATE_FAILIURE", null);

    /**
     * Status codes from resetToFactoryDefaults that pick which alert is shown; any other code
     * shows nothing.
     */
    private static final int SHIPPING_MODE_FAILED_CODE = 2;
    private static final int BATTERY_OPTIMAL_CODE = 3;
    
    /**
     * Plain field with no synchronization, so a write on one thread may not be seen at once on
     * another.
     */
    private boolean homeKeyEventDirectDispatch;

    /**
	 * A List that holds device restart listeners registered for getting the
	 * device restart notification. It is synchronized by design so we don't worry about caller thread != UI thread.
	 */
    private List deviceRestartListeners = Collections.synchronizedList(new ArrayList());

    /**
     * Constructor
     */
    public KindleSystemImpl(Platform platform,BookletEnvironment booklet)
    {
    	
    	this.platform = platform;
    	this.booklet = booklet;

        otaUpdateListeners = new LinkedList();
        systemDateTimeListeners = new LinkedList();

        eventService = platform.getEventService();

        platform.getTimeEventService().addTimeListener(new TimeListener() {
            public void onTimeChanged(TimeChangedEvent event) {
                // When we receive a time/date change notification we want to notify our clients
                // with the system date/time.  Since we currently base our millis from the epoch
                // we convert accordingly for them.
                KindleSystemImpl.this.fireSystemDateTimeEvent(event.getUnixSeconds() * 1000L);
            }
        });
        
        homeKeyEventDirectDispatch = false;
        
        // Registers this object as the provider of the xfsn property, so LIPC reads of it reach
        // getStringProperty.
        this.platform.getLipcService().registerProperty(XFSN_PROPERTY_KEY, this, 1);
    }

    // support OTA update notification

    /**
     * Add an ota update listener.
     * @param otaUpdateListener object to listener
     */
    public synchronized void addOTAUpdateListener(OTAUpdateListener otaUpdateListener)
    {
        otaUpdateListeners.add(otaUpdateListener);
    }


    /**
     * Remove an ota update listener.
     * @param otaUpdateListener object to listener
     */
    public synchronized void removeOTAUpdateListener(OTAUpdateListener otaUpdateListener)
    {
        otaUpdateListeners.remove(otaUpdateListener);
    }


    /**
     * Fire an OTA update event.
	 * @param available flag carried by the OTA update event
	 */
    public synchronized void fireOTAUpdateEvent(boolean available) {
        OTAUpdateEvent otaUpdateEvent = new BooleanFlag(available);

        // Runs while holding this object's lock, the same lock add and remove take, so the list
        // cannot change during the loop. A listener that calls back into a synchronized method on
        // another thread can deadlock.
        for (ListIterator it = otaUpdateListeners.listIterator(); it.hasNext();) {
            try {
                OTAUpdateListener l = (OTAUpdateListener) it.next();
                l.onOTAUpdate(otaUpdateEvent);

            } catch (Exception e) {
                com.amazon.ebook.framework.impl.device.KindleSystemImpl.logger.error("Error sending OTAUpdateEvent to listener", e);
            }
        }
    }


    /**
	 * @see com.amazon.ebook.framework.service.KindleSystem#applyUpdate()
	 */
    public void applyUpdate()
    {
		((VersionManager) DeviceController.getInstance()).applyUpdate();
    }


    public void dumpLog(String which)
    {
        platform.getDeviceControl().dumpLog(which);
    }

    public void dumpLog(String which, String dumpFile)
    {   
        // Throws NullPointerException when which is null; any name other than the two matched here
        // dumps the general log to dumpFile.
        if (which.equals("networking"))
        	platform.getDeviceControl().dumpNetworkingLog(dumpFile);
        else if (which.equals("wpa_supplicant"))
        	platform.getDeviceControl().dumpWpaSupplicantLog(dumpFile);
        else 
        	platform.getDeviceControl().dumpLog(dumpFile);   
    }

    /**
      * Get an input stream with the device log files.
      *
      * @param options log options passed on to the device control
      *
      * @return stream containing the log files
      */
    public java.io.InputStream getLogInputStream(int options) 
    {
        return platform.getDeviceControl().getLogInputStream(options);
    }

    /** toggle UsbNetwork **/
    public void enableUsbNetwork(boolean enable)
    {
    	platform.getDeviceControl().enableUsbNetwork(enable);
    }

    /** Executes a shell command **/
    public int exec(String command, StringBuffer output, StringBuffer errors)
    {
    	return platform.getDeviceControl().exec(command, output, errors);
    }
    
    /**
     * Returns the configuration directory of the device.
     *
     * @return the directory file path containing the configuration files.
     */
    public String getConfigDirectory()
    {
        return DeviceConfig.getInstance().getConfigDirectory();
    }


    /**
     * Returns the current device Class ID.
     *
     * @return classId
     */
    public String getDeviceClassID() {
		return DeviceConfig.getInstance().getDeviceClassID();
	}


    /**
     * Returns the current device Serial ID, falling back to the device
     * configuration when the platform has none.
     *
	 * @return deviceID
	 */
    public String getDeviceSerialID()
    {

    	String systemSerialNumber = platform.getDeviceControl().getSerialId();
    	String retval;
        
    	// A null serial from the platform means none is known, so the configured serial is used
    	// instead.
    	if (systemSerialNumber == null)
    		retval = DeviceConfig.getInstance().getDeviceSerialId();
    	else
    		retval = systemSerialNumber;
    	
        return retval;
    }


    /**
     * Returns the current Hardware family member.
     *
     * @return familyMember
     */
    public String getFamilyMember() {
    	return platform.getDeviceControl().getFamilyMember();
	}


    /**
     * Returns the current system tag from the preferences.
     *
     * @return system tag
     */
    public String getSystemTag() {
        FileInfo preferences = getPreferences();
        // Null when no tag has been stored.
        String tag = preferences.getProperty(SYSTEM_TAG_KEY, null);
        return tag;
    }


    /**
     * Sets the system tag.
     *
     * @param systemTag to be set
     */
    public void setSystemTag(String systemTag) {
        FileInfo preferences = getPreferences();
        preferences.setProperty(SYSTEM_TAG_KEY, systemTag);
        // Saved at once, so the tag survives a restart.
        preferences.save();
    }


    /**
     * Returns the current GUID
     *
     * @return GUID
     */
    public String getGUID() {
    	return platform.getDeviceControl().getGUID();
	}


    /**
     * Returns the current device
     *
     * @return first boot book
     */
    public String getFirstBootBook() {
		return DeviceConfig.getInstance().getFirstBootBook();
	}


    /**
     * Returns the current device
     *
     * @return FirstBootFlag file
     */
    public String getFirstBootFlag() {
		return DeviceConfig.getInstance().getFirstBootFlag();
	}


    /**
     * Returns the current device
     *
     * @return non - checksumed DeviceId
     */
    public String getNonChecksumedPIDForDevice() {
		return DeviceConfig.getInstance().getNonChecksumedPIDForDevice();
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.framework.service.KindleSystem#getPreferences()
	 */
	public com.amazon.ebook.util.file.FileInfo getPreferences() {
		return com.amazon.ebook.framework.impl.Framework.getPreferences();
	}

    /**
     * Returns the current device
     *
     * @return TmpAllLogFile
     */
    public String getTmpAllLogFile() {
    	return DeviceConfig.getInstance().getTmpAllLogFile();
	}


    /**
     * Resets the device to factory defaults.
     */
    public void resetToFactoryDefaults(boolean reboot)
    {
        int opStatus;
        
        opStatus = platform.getDeviceControl().resetToFactoryDefaults(reboot);
        
        // Alerts are only shown when a reboot was requested.
        if (reboot)
        {
    		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.GlobalMenuItems");
        	if (opStatus == SHIPPING_MODE_FAILED_CODE)
        		booklet.getUIManager().showAlert(new AlertPanel(resources.getString("shipping.mode.failed.alert")));
        	else if (opStatus == BATTERY_OPTIMAL_CODE)
           		booklet.getUIManager().showAlert(new AlertPanel(resources.getString("shpm.battery.optimal.msg")));
        }
    }


    /**
     * Notifies the device restart listeners, then restarts the Kindle.
     */
    public void restartKindle()
    {
        // Listeners run before the restart so they can finish their work first.
        fireDeviceRestartEvent();
        platform.getDeviceControl().restartKindle();
    }


    /**
     * Apply the specified system swi log mask.
     *
     * @param mask Flags to set
     */
    public int setLogMask(int mask)
    {
    	return platform.getDeviceControl().applyLogMask(mask);
    }


    /**
     * Add a memory listener.
     * @param memoryAlertListener object to register for notifications
     */
    public void addMemoryAlertListener(MemoryAlertListener memoryAlertListener) {
    	EventManager.getInstance().addMemoryAlertListener(memoryAlertListener);
    }


    /**
     * Get the class map file.
     *
     * @return file
     */
    public String getClassMapFile() {
    	return DeviceConfig.getInstance().getClassMapFile();
	}


    /**
     * Remove a memory listener.
     * @param memoryAlertListener object to de-register for notifications
     */
    public void removeMemoryAlertListener(MemoryAlertListener memoryAlertListener)
    {
        EventManager.getInstance().removeMemoryAlertListener(memoryAlertListener);
   }


    /**
     * Add a system time listener.
     * @param systemDateTimeListener object to register for notifications
     */
    public void addSystemDateTimeListener(SystemDateTimeListener systemDateTimeListener)
    {
        // Not synchronized, while fireSystemDateTimeEvent iterates from the time-change callback,
        // so a change made during a dispatch can end it with ConcurrentModificationException.
        systemDateTimeListeners.add(systemDateTimeListener);
    }


    /**
     * Remove a system time listener.
     * @param systemDateTimeListener object to de-register for notifications
     */
    public void removeSystemDateTimeListener(SystemDateTimeListener systemDateTimeListener)
    {
        systemDateTimeListeners.remove(systemDateTimeListener);
    }

    /**
	 * {@inheritDoc}
	 */
    public void addEventQueueExceptionListener(EventQueueExceptionListener eventQueueExceptionListener)
    {
    	EventQueueExceptionListenerDispatcher.getInstance().addEventQueueExceptionListener(eventQueueExceptionListener);
    }

    /**
	 * {@inheritDoc}
	 */
    public void removeEventQueueExceptionListener(EventQueueExceptionListener eventQueueExceptionListener)
    {
    	EventQueueExceptionListenerDispatcher.getInstance().removeEventQueueExceptionListener(eventQueueExceptionListener);
    }

    private void fireSystemDateTimeEvent(long timeMillis) {
        SystemDateTimeEvent event = new SystemDateTimeEvent(timeMillis);
        // An exception from one listener is caught below so the rest still run; a list changed
        // mid-loop raises an exception outside that catch.
        for (Iterator it = systemDateTimeListeners.iterator(); it.hasNext();) {
            try {
                SystemDateTimeListener l = (SystemDateTimeListener) it.next();
                l.onSystemDateTimeChanged(event);

            } catch (Exception e) {
                logger.error("Error sending SystemDateTimeEvent to listener. ", e);
            }
        }
    }


    /**
	 * @see com.amazon.ebook.framework.service.KindleSystem#manualUpdateTimeZone(long)
	 */
    public void manualUpdateTimeZone(long offsetSeconds)
    {
        booklet.getDeviceService().manualUpdateTimeZone(offsetSeconds);
    }

    /**
     * @see com.amazon.ebook.framework.service.KindleSystem#isAutoUpdateTimeZoneEnabled()
     */
    public boolean isAutoUpdateTimeZoneEnabled() {
        return booklet.getDeviceService().isAutoUpdateTimeZoneEnabled();
    }


    /**
     * @see com.amazon.ebook.framework.service.KindleSystem#setAutoUpdateTimeZone(boolean)
     */
    public void setAutoUpdateTimeZone(boolean enabled) {
        booklet.getDeviceService().setAutoUpdateTimeZone(enabled);
    }


    /**
     * Returns the popular highlights service (so we can lazy load it)
     * @return popularHighlightsService handle to the service
     */
    public PopularHighlightsService getPopularHighlightsService() {
        // Lazy and unsynchronized, so two threads at once may each build one; the static field
        // then keeps whichever was written last for all instances.
        if (popularHighlightsService == null) {
            popularHighlightsService = new PopularHighlightsFeature(this);
        }

        return popularHighlightsService;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.amazon.ebook.framework.service.KindleSystem#getSubscribedAnnotationsService()
     */
    public SubscribedAnnotationsService getSubscribedAnnotationsService() {
        if (subscribedAnnotationsService == null) {
            subscribedAnnotationsService = new SubscribedAnnotationsFeature(this);
        }

        return subscribedAnnotationsService;
    }


    /**
     * Returns the Web Services instance, created lazily.
     *
     * @return Web services proxy.
     */
    public WebServices getWebServices() {

        // Same lazy static pattern as above, with no lock.
        if (webServices == null) {
            webServices = WebServices.getInstance();
        }

        return webServices;
    }

    /* (non-Javadoc)
	 * @see com.amazon.ebook.framework.service.KindleSystem#getVersionInfo()
	 */
	public VersionService getVersionInfo() {
    	
        if (versionInfoInstance == null) {        	
        	versionInfoInstance = ((VersionManager) com.amazon.ebook.framework.impl.device.DeviceController.getInstance());
        }

        return versionInfoInstance;
    }


    /**
     * Sets the xfsn of the currently logged in user and publishes the change.
     */
    public void setXFSN(String xfsn)
    {
        // Stored before posting, so getXFSN returns the new value even when posting fails.
        xfsnValue = xfsn;

        try
        {
            List props = new ArrayList(1);
            // A null xfsn is sent as an empty string so the event always carries one value.
            props.add(xfsn != null ? xfsn : "");
            platform.getLipcService().postEvent(XFSN_CHANGED_EVENT, props);
            // add the fsn header to all outgoing HTTP requests
            HashMap xFsnHeaderMap = new HashMap();
            xFsnHeaderMap.put("X-fsn", xfsn);
            // Not reached when postEvent throws, so then the header is left as it was.
            CommandUrls.addHeaders(xFsnHeaderMap);
        }
        catch (ServiceException e)
        {
            logger.warnEvent(LIPC_SERVICE_ERROR_EVENT, null, "Unable to post XFSN changed LIPC event");
        }
    }

    public String getXFSN()
    {
        // Once a value is held, the cookie files are never read again.
        if (xfsnValue != null)
            return xfsnValue;
        
        String cookieDirName = DeviceConfig.getInstance().getWritablePrefsDir()+File.separator+DeviceConfig.getCookiesDirectory();
        File cookieDir = new File(cookieDirName);
        BufferedReader br = null;
        FileReader fileReader = null;
        
        if (cookieDir.isDirectory())
        {
            // Throws NullPointerException if list() returns null, e.g. when the directory cannot
            // be read.
            String[] fileNames = cookieDir.list();
            for(int i = 0; i < fileNames.length ; i++)
            {
            	// Greater than 0, so a file whose name begins with "x-fsn" is not matched.
            	if(fileNames[i].indexOf("x-fsn") > 0)
            	{
                    try
                    {
                        String filePath = cookieDirName + File.separator + fileNames[i];
                        fileReader   = new FileReader(filePath);
                        br = new BufferedReader (fileReader);
                        String line;
                        
                        // Only the first line is read, and it must start with "x-fsn=" once
                        // trimmed. For "x-fsn=abc" the value is "abc".
                        if ((line = br.readLine()) != null
                                && (line = line.trim()).indexOf("x-fsn=") == 0)
                        {
                            // No break follows, so a later matching file overwrites an earlier one
                            // and the last match wins.
                            xfsnValue = line.substring(6);
                        }
                    }
                    catch (IOException e)
                    {
                        // return (whatever was set, or null)
                    }
                    finally
                    {
                        // always close the file handle
                        try
                        {
                            if (br != null)
                                br.close();
                            if (fileReader != null)
                                fileReader.close();
                        }
                        catch (Exception ignored)
                        {
                        }
                    }
            	}
            }
        }
        
        return xfsnValue;
    }


    public String[] getAccountSecrets()
    {
        AccountSecretsStore accountSecretsStore = AccountSecretsStore.createInstance(platform.getAccountStore(),platform.getKeyStore());
        
        return accountSecretsStore.getAccountSecrets();
    }

    /**
     * @see com.amazon.ebook.framework.service.KindleSystem#getAboutFile()
     */
    public String getAboutFile() {
        return DeviceConfig.getInstance().getAboutFile();
    }

    /**
     * @see com.amazon.ebook.framework.service.KindleSystem#getCallerClass(int)
     */
    public Class getCallerClass(int startFrom) {
        // Returns null when the platform has no caller tracer.
        return (platform.getCallerTracer() == null ? null : platform.getCallerTracer().getCallerClass(startFrom));
    }

    /**
     * Returns the Amazon services preferences, loaded lazily from the local
     * and global server configuration.
     * @return Amazon services preferences
     */
    public synchronized FileInfo getAmazonServices(){
		// Built once and shared through the static field. It is synchronized on this instance, so
		// separate instances do not exclude each other.
		if (amazonServicesPreferences == null) {
			StringBuffer globalDir = new StringBuffer(
					DeviceConfig.getInstance().getConfigDirectory());
			globalDir.append(File.separatorChar).append(serverConfigName);
			globalDir.append(CONF_EXTENSION);
			String globalFile = globalDir.toString();

			StringBuffer localDir = new StringBuffer(
					DeviceConfig.getInstance().getWritablePrefsDir());
			// This path must match the one deleted in resetDynamicConfiguration.
			localDir.append(File.separatorChar).append(FRAMEWORK_PACKAGE);
			localDir.append(File.separatorChar).append(serverConfigName);
			String localFile = localDir.toString();

			amazonServicesPreferences = new FileInfo(localFile, globalFile,
					"AmazonServices");
		}
		return amazonServicesPreferences;
	}


	/**
	 * Reset the dynamic configuration by deleting the local server configuration file.
	 */
	public void resetDynamicConfiguration() {
		// An active device policy blocks the reset; the attempt is logged as failed.
		if (booklet.getDevicePolicy().isEnabled()) {
			logger.logEvent(RESET_DYNAMIC_CONFIG_EVENT, new String[] { "failed" },
					"Device Policy does not allow resetting dynamic configuration");
			return;
		}
		logger.logEvent(RESET_DYNAMIC_CONFIG_EVENT, new String[] { "resetting" },
				"Resetting dynamic configuration");
		
		StringBuffer dir = new StringBuffer(DeviceConfig.getInstance().getWritablePrefsDir());
		dir.append(File.separatorChar).append(FRAMEWORK_PACKAGE);
		dir.append(File.separatorChar).append(serverConfigName);
		File file = new File(dir.toString());
		// A missing local file means there is nothing to reset, and nothing is logged.
		if (!file.exists()) {
			return;
		}
		try {
			if (file.delete()) {
				// Cleared so the reload below reads the global file again, now without the deleted
				// local copy.
				amazonServicesPreferences = null;
				// reload now
				getAmazonServices();
				logger.logEvent(RESET_DYNAMIC_CONFIG_EVENT, new String[] { "success" },
						"Successfully reset dynamic configuration");
			} else {
				logger.logEvent(RESET_DYNAMIC_CONFIG_EVENT, new String[] { "failed" },
						"Failed to reset dynamic configuration");
			}
		} catch (Exception e) {
			logger.logEventWithException(RESET_DYNAMIC_CONFIG_EVENT, new String[] { "failed" },
					"Failed to reset dynamic configuration", e);
		}
	}


	public boolean isShippingMode() {
    	return platform.getDeviceControl().isShippingMode();
    }


	/**
	 * @see com.amazon.ebook.framework.service.KindleSystem#setHomeKeyEventDirectDispatch()
	 */
    public void setHomeKeyEventDirectDispatch(boolean enable) {
        homeKeyEventDirectDispatch = enable;
    }


	/**
	 * @see com.amazon.ebook.framework.service.KindleSystem#isHomeKeyEventDirectDispatch()
	 */
	public boolean isHomeKeyEventDirectDispatch() {
		return homeKeyEventDirectDispatch;
	}


	/**
	 * @see com.amazon.ebook.framework.service.KindleSystem#copyToDir()
	 */
    public boolean copyToDir(File src, File dst, boolean updateLastModifiedTime) throws IOException
    {
    	return platform.getDeviceControl().copyToDir(src, dst, updateLastModifiedTime);
    }


	/**
	 * @see com.amazon.ebook.framework.service.KindleSystem#removeDir
 	 */
    public boolean removeDir(File directory, boolean includeRoot) throws IOException
    {
    	return platform.getDeviceControl().removeDir(directory, includeRoot);
    }


	/**
	 * @see com.amazon.ebook.pl.service.LipcPropertyProvider#accessHashArrayProperty(java.lang.String, java.util.List)
	 */
	public List accessHashArrayProperty(String name, List args)
    {
		// This provider only serves the xfsn string property; every other access throws.
		throw new RuntimeException(ILLEGAL_PROPERTY_MESSAGE);
	}


	/**
	 * @see com.amazon.ebook.pl.service.LipcPropertyProvider#getIntProperty(java.lang.String)
	 */
	public int getIntProperty(String name)
    {
		throw new RuntimeException(ILLEGAL_PROPERTY_MESSAGE);
	}


	/**
	 * @see com.amazon.ebook.pl.service.LipcPropertyProvider#getStringProperty(java.lang.String)
	 */
	public String getStringProperty(String name)
    {
		// Read-only: xfsn is served here, and every setter throws.
		if( XFSN_PROPERTY_KEY.equals(name) )
    	{
			return getXFSN();
    	}
		throw new RuntimeException(ILLEGAL_PROPERTY_MESSAGE);
	}

	
	/**
	 * @see com.amazon.ebook.pl.service.LipcPropertyProvider#setProperty(java.lang.String, java.lang.String)
	 */
	public void setProperty(String name, String value)
    {
		throw new RuntimeException(ILLEGAL_PROPERTY_MESSAGE);
	}


	/**
	 * @see com.amazon.ebook.pl.service.LipcPropertyProvider#setProperty(java.lang.String, int)
	 */
	public void setProperty(String name, int value)
    {
		throw new RuntimeException(ILLEGAL_PROPERTY_MESSAGE);
	}

	
	/**
 	 * {@inheritDoc}
 	 */
	public void addDeviceRestartListener(
			com.amazon.ebook.framework.device.DeviceRestartListener deviceRestartListener)
    {
		// Null listeners are ignored.
		if (deviceRestartListener != null)
        {
			deviceRestartListeners.add(deviceRestartListener);
		}
	}


	/**
 	 * {@inheritDoc}
 	 */
	public void removeDeviceRestartListener(
			com.amazon.ebook.framework.device.DeviceRestartListener deviceRestartListener)
    {
		if (deviceRestartListener != null)
        {
			deviceRestartListeners.remove(deviceRestartListener);
		}
	}


	/**
	 * Fire an device restart event to all the listeners of this device.
	 */
	private void fireDeviceRestartEvent()
    {
		// copy under the lock so the listeners are called without holding it
		List tempDeviceRestartListeners;
		synchronized (deviceRestartListeners)
        {
			// Copied under the list's lock so listeners run without holding it and may add or
			// remove listeners safely.
			tempDeviceRestartListeners = new ArrayList(deviceRestartListeners);
		}

		for (Iterator it = tempDeviceRestartListeners.iterator(); it.hasNext();)
        {
			try
            {
				com.amazon.ebook.framework.device.DeviceRestartListener deviceRestartListener = (com.amazon.ebook.framework.device.DeviceRestartListener) it.next();
				deviceRestartListener.onDeviceRestart();
			}
            catch (Exception ex)
            {
				// A failing listener is logged and skipped so the restart still goes ahead.
				logger.logWarning(RESTART_LISTENER_UPDATE_FAILURE_EVENT, " Error while updating the device restart listeners");
			}
		}
	}

	/**
	 * @see com.amazon.ebook.framework.service.KindleSystem#restartFramework()
	 */
	public void restartFramework() {
		fireDeviceRestartEvent();
		// Listeners are notified first, since the JVM exits with status 2 and no code after this
		// line runs.
		System.exit(2);
	}

    /** @return the documents directory of the device */
    public String[] getSearchPaths()
    {
        return new String[] { DeviceConfig.getInstance().getDocumentsDir() };
    }

    /** @return no directories: the device has no storage besides its own */
    public String[] getRemoteSearchPaths()
    {
        return new String[0];
    }

    public String getDataPath()
    {
        return DeviceConfig.getInstance().getDataDirectory();
    }

    public String getStoragePath()
    {
        return DeviceConfig.getInstance().getDeviceRoot();
    }

    /** Tells the listener when a computer connects or disconnects over USB. */
    public void addConnectionListener(final com.amazon.ebook.framework.device.usb.ConnectionListener listener)
    {
        com.amazon.ebook.framework.kos.event.EventManagerBase.getInstance().addUsbListener(
            new com.amazon.ebook.framework.device.event.UsbListener() {
                public void onUsbConnecting() {
                }

                public boolean approveUsbChange(boolean isNowEnabled) {
                    return true;
                }

                public void onUsbConnected() {
                    listener.onConnectionChange(true);
                }

                public void onUsbDisconnected() {
                    listener.onConnectionChange(false);
                }
            });
    }

    /** @return the browser engine's manager: a timeout of the engine is logged */
    public com.amazon.ebook.framework.browser.BrowserManager getBrowserManager()
    {
        return new com.amazon.ebook.framework.browser.BrowserManager() {
            public void onBrowserTimeout() {
                logger.warn("Browser engine did not answer in time");
            }
        };
    }

    // whether the WAN came up on the device
    private volatile boolean wanAvailable = false;

    public com.amazon.ebook.framework.service.comm.wan.WanDevice getWanController()
    {
        return booklet.getDeviceCommService().getWanManager();
    }

    public boolean isWanSwitchedOn()
    {
        return WanSwitchState.getInstance().getState() == com.amazon.ebook.framework.device.DeviceInfo.AirPlaneModeState.OFF;
    }

    public void setWanAvailable(boolean available)
    {
        wanAvailable = available;
    }

    public boolean isWanAvailable()
    {
        return wanAvailable;
    }

    public com.amazon.ebook.pl.service.WebCore getWebEngine()
    {
        return platform instanceof com.amazon.ebook.pl.ServiceProvider
            ? ((com.amazon.ebook.pl.ServiceProvider) platform).getVoiceService() : null;
    }
}
