package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.device.LifecycleListener;
import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.framework.device.events.EventDispatcher;
import com.amazon.ebook.framework.device.events.ReadyListener;
import com.amazon.ebook.framework.device.events.TimestampListener;
import com.amazon.ebook.framework.gui.event.ErrorListener;
import com.amazon.ebook.framework.service.annotations.AnnotationSubscriptionSettings;
import com.amazon.ebook.framework.service.popularhighlights.PopularHighlightsSettings;
import com.amazon.ebook.util.file.FileAccess;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Device data, identity, system command and file utility access. Every field below is implicitly
 * public static final, and each is a compile-time constant, so javac copies its value into the
 * classes that read it. After changing a value, recompile all users, or they keep the old one.
 */
public interface DataService extends ServiceManager {
	// constant values
	static final int CODE_0 = 0;
	static final int CODE_1 = 1;
	static final int CODE_2 = 2;
	static final int CODE_3 = 3;
	static final int CODE_4 = 4;

	// marketplace ids
	static final String marketplaceId1 = "ATVPDKIKX0DER";
	/**
	 * Fifteen distinct ID strings, marketplaceId1 to marketplaceId15. Compare them with equals: a
	 * string built at run time, for instance one read from a file, is not the same object as these
	 * literals even when the text matches.
	 */
	static final String marketplaceId2 = "A3UN6WX5RRO2AG";
	static final String marketplaceId3 = "A1PA6795UKMFR9";
	static final String marketplaceId4 = "A1F83G8C2ARO7P";
	static final String marketplaceId5 = "A13V1IB3VIYZZH";
	static final String marketplaceId6 = "A2EUQ1WTGCTBG2";
	static final String marketplaceId7 = "A3P5ROKL5A1OLE";
	static final String marketplaceId8 = "A1VC38T7YXB528";
	static final String marketplaceId9 = "A3AEGXETSR30VB";
	static final String marketplaceId10 = "A3JWKAKR8XB7XF";
	static final String marketplaceId11 = "A3R76HOPU0Z2CB";
	static final String marketplaceId12 = "AMMK0LS9EDNM8";
	static final String marketplaceId13 = "A1X6FK5RDHNB96";
	static final String marketplaceId14 = "AN1VRQENFRJN5";
	static final String marketplaceId15 = "A3DWYIK6Y9EEQB";
	
	/**
	 * A single-character "?" for an unknown ID. It cannot collide with any ID above, all of which
	 * are letters and digits.
	 */
	final static String UNKNOWN_ID = "?";
	/**
	 * SYSTEM, NETWORKING and WPA_SUPPLICANT are lowercase literals, and matching against them with
	 * equals is case-sensitive.
	 */
	static final String SYSTEM = "system";
	static final String NETWORKING = "networking";
	static final String WPA_SUPPLICANT = "wpa_supplicant";

	/**
	 * Access to the Amazon services files.
	 */
	public abstract FileAccess getAmazonServices();
	
	/////// Services
	/**
	 * Get the web services instance.
	 * @return DeviceCommunicationManager instance
	 */
	public abstract WebServices getWebServices();

	/**
	 * PopularHighlights settings
	 */
	public abstract PopularHighlightsSettings getPopularHighlightsService();
    
	/**
	 * AnnotationSubscriptions settings
	 */
	public abstract AnnotationSubscriptionSettings getSubscribedAnnotationsService();

	/**
	 * Get device family, device member, & version info
	 */
	public abstract TrackInfo getVersionInfo();

	/**
	 * Access to the preferences files.
	 */
	public abstract FileAccess getPreferences();
	
	
	/////// System commands
	/**
	 * Manual restart of the Kindle
	 */
	public abstract void restartKindle();

	/**
	 * Manual restart of the Framework
	 */
	public abstract void restartFramework();

	/**
	 * Reset the device to factory defaults
	 */
	public abstract void resetToFactoryDefaults(boolean resetEBooks);

	public abstract void enableUsbNetwork(boolean enableUsbNetwork);
	
	/* Execute an arbitrary system command.
	 * @param cmd The command and arguments, separated by whitespace.
     * @param stdout Receives any stdout output from the process.
	 * @param stderr Receives any stderr output from the process.
	 *
	 * @return The exit status of the process.
	 */
	public int exec(String cmd, StringBuffer stdout, StringBuffer stderr);
    
	/**
	 * Dumps the system level log files.
	 * @param extraInfo string added to the filename
	 */
	public void dumpLog(String extraInfo);
	
    /**
     * Dumps the system level log files.
     * @param extraInfo string added to the filename
     * @param className classname to mark the logfile name
     */
    public void dumpLog(String extraInfo, String className);
    
	
	/**
	 * Gets a listing of the system log
	 */
	public InputStream getLogInputStream(int command);
	
	/**
	 * Adjusts the system event loglevel 
	 * @param logLevel the log level
	 */
	public int setLogMask(int logLevel);
	
	/**
	 * Apply a downloaded update.
	 */
	public void applyUpdate();

	/**
	 * Add a listener for OTA updates state
	 */
	public void addOTAUpdateListener(EventDispatcher listener);
	
	/**
	 * Remove OTA updates listener
	 */
	public void removeOTAUpdateListener(EventDispatcher listener);
	
	/**
	 * Returns flag for first boot 
	 */
	public String getFirstBootFlag();
	
	/**
	 * Returns name for all log file 
	 */
	public String getTmpAllLogFile();
	
	/**
	 * Returns name for binary startup books
	 */
	public String getFirstBootBook();
	
	/**
	 * Returns path to config directory
	 */
	public String getConfigDirectory();
	
	
	/////// Identity
    /**
     * Get the Serial ID of the device
     * @return Serial ID
     */
	public String getDeviceSerialID();
	
	/**
	 * Get the Kindle System Tag.
	 */
	public String getSystemTag();
    
    /**
     * Set the systemtag.
     */ 
	public void setSystemTag(String s); 
	
	/**
	 * Get the GUID
	 */
	public String getGUID();
	
	/**
	 * Get the device class ID
	 */
	public String getDeviceClassID();
	
    /**
	 * Get the Kindle Family Member.
	 * @return the family member
	 */
	public String getFamilyMember();

	/** The customer purchases are made for: the family member signed in. */
	default String getCustomerId() { return getFamilyMember(); }

	/** How the device is run; off a managed device, normally. */
	default com.amazon.ebook.framework.device.DeviceMode getMode() { return com.amazon.ebook.framework.device.DeviceMode.NORMAL; }
	
	/**
	 * Get the xFSN
	 */
	public String getXFSN();
	
	
	/**
	 * Get the non-checksumed PID of the device
	 */
	public String getNonChecksumedPIDForDevice();
	
	/**
	 * Get the device account secrets.
	 * @return array of secrets
	 */
	public String[] getAccountSecrets() ;
	
    
    /////// Events
	/**
	 * Add listener for system date and time changes
	 */
	public void addSystemDateTimeListener(TimestampListener listener);
	
	/**
	 * Remove listener
	 */
	public void removeSystemDateTimeListener(TimestampListener listener);
	
	/**
	 * Add listener for queue errors
	 */
	public void addEventQueueExceptionListener(ErrorListener listener);
	
	/**
	 * Remove listener
	 */
	public void removeEventQueueExceptionListener(ErrorListener listener);
	
	/**
	 * Manually update the system timezone
	 * @param timeInMilis new time in millis
	 */
	public void manualUpdateTimeZone(long timeInMilis);

	/**
	 * Get the state of automatic TimeZone update
	 * @return true if enabled
	 * @return false if disabled
	 */
	public boolean isAutoUpdateTimeZoneEnabled();

	/**
	 * Enable/disable automatic system timezone updates
	 * @param enabled true to enable automatic updates
	 */
	public void setAutoUpdateTimeZone(boolean enabled);

	/**
	 * Get xml class map file to process
	 */
	public String getClassMapFile();
	
	/**
	 * Add listener fired for memory available state
	 */
	public void addMemoryAlertListener(ReadyListener l);
	
	/**
	 * Remove listener
	 */
	public void removeMemoryAlertListener(ReadyListener l);
	
	/**
	 * Get kindle about file
	 */
	public String getAboutFile();
	
    /**
     * Returns the calling class at the given stack depth
     */
    public Class getCallerClass(int depth);
	
    public void resetDynamicConfiguration();
    
    public boolean isShippingMode();
    
    /**
     * Setter half of the pair with isHomeKeyEventDirectDispatch below.
     */
    public void setHomeKeyEventDirectDispatch( boolean cond);
 
    public boolean isHomeKeyEventDirectDispatch();

    /** Copies a file or directory into destDir.
     *
     *  @param sourceFileOrDir The contents of this file or directory will be placed under destDir.
     *  @param destinationDir The directory the files should be placed in.
     *  @param overwrite if existing files or directories may be overwritten.
     *  @return Returns true if the copy completely succeeded. Otherwise false.
     */
    public boolean copyToDir(File sourceFileOrDir, File destinationDir, boolean overwrite) throws IOException;
	
    /**
     * Removes the specified directory
     * @param targetDir the dir to be removed
     * @param removeParents remove empty parent dirs as needed
     * @return true if the removal succeeded
     */
    boolean removeDir(File targetDir, boolean removeParents) throws IOException;
    
    /**
     * Add listener fired when device restarted
     */
    public void addDeviceRestartListener(LifecycleListener handler);

    /**
     * Remove listener fired when device restarted
     */
    public void removeDeviceRestartListener(LifecycleListener handler);
	
} // DataService interface
