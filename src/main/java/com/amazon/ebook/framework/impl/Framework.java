package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.ad.manager.AdManager;
import com.amazon.ebook.framework.ad.odot.OdotException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.impl.annotation.AnnotationManagerImpl;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.communication.SSLClient;
import com.amazon.ebook.framework.impl.device.PowerImpl;
import com.amazon.ebook.framework.impl.device.ReadForFreeService;
import com.amazon.ebook.framework.impl.device.WanStateListener;
import com.amazon.ebook.framework.impl.device.WanSwitchState;
import com.amazon.ebook.framework.impl.device.mario.MarioDeviceBootstrap;
import com.amazon.ebook.framework.impl.device.mario.VersionManager;
import com.amazon.ebook.framework.impl.gui.UIImageFactoryImpl;
import com.amazon.ebook.framework.impl.io.GuardedInputStream;
import com.amazon.ebook.framework.impl.io.GuardedPrintStream;
import com.amazon.ebook.framework.impl.io.IOAccessPermission;
import com.amazon.ebook.framework.impl.security.ThreadAccessSecurityManager;
import com.amazon.ebook.framework.impl.ws.LanguageChangeUploader;
import com.amazon.ebook.framework.impl.ws.WebServicesImpl;
import com.amazon.ebook.framework.impl.ws.delta.DeltaHandler;
import com.amazon.ebook.framework.kos.content.catalog.CatalogImpl;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.service.ContentTypeInfo;
import com.amazon.ebook.framework.service.KindleSystem;
import com.amazon.ebook.framework.service.comm.ConnectionType;
import com.amazon.ebook.framework.service.media.event.AudioException;
import com.amazon.ebook.framework.service.media.event.AudioExtensionException;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.ProcessMonitor;
import com.amazon.ebook.pl.service.ServiceStatus;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.log.LogConfig;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.SyslogFormatter;
import com.amazon.ebook.util.log.LogTimer;
import com.amazon.ebook.util.log.LogWriter;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.text.PathUtil;
import com.amazon.ebook.util.thread.ThreadPool;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * This class is used to start up the framework and 
 * initialize platform properties.  Different threads can test isStarted() to 
 * synchronize framework initialization.
 */
public class Framework {

	/**
	 * The name of the framework package - used to store framework preferences
	 */
	private static final String FRAMEWORK_PACKAGE = "com.amazon.ebook.framework";

	/**
	 * The name of the directory to store the Framework preferences in.
	 */
	private static final String PREFS_DIR_NAME = "prefs";

	/**
	 * The suffix appended to a preference file.
	 */
	private static final String PREFS_FILE_SUFFIX = ".default";
	
	/**
	 * The name of the event signalling completion of framework startup.
	 */
	private static final String FRAMEWORK_STARTED_EVENT = "FrameworkStarted";

	private static final String CLIPPINGS_FILE_NAME_KEY = "clippings.file.name";
	
	private static final String LOW_LEVEL_SCREENS_PATH = "/opt/amazon/low_level_screens";

	private static final String LOW_LEVEL_SCREENS_DIR_KEY = "low_level_screens.dir";
	
	private static final String KUG_SOURCE_DIR = "/opt/amazon/kug/S";

	private static final String NO_TRANSITIONS_FLAG_FILE = "/var/local/system/no_transitions";

	// log events
	private static final LogEvent STARTUP_LOG = new LogEvent("FWStartup", null);
	private static final LogEvent STARTUP_ERROR_LOG = new LogEvent("FWStartup", 
		new String[]{"errorCode"});
	private static final LogEvent START_FAILED_LOG = new LogEvent("FWStartFailed", null);
	private static final LogEvent SERVICE_STATUS_LOG = new LogEvent("ServiceStatus", new String[]{"service", "status"});
	private static final LogEvent FILE_MOVE_FAILED_LOG = new LogEvent("FileMoveFailed", new String[]{"fromFile","toFile"});
	private static final LogEvent FILE_MOVE_DEST_EXISTS_LOG = new LogEvent("FileMoveDestExistError", new String[]{"fromFile","toFile"});
	private static final LogEvent MISSING_LOW_LEVEL_SCREENS_LOG = new LogEvent("MissingLowLevelScreens", new String[]{"dir"});
	private static final LogEvent INSTALL_KUG_FAILED_LOG = new LogEvent("INSTALL_KUG_FAILED_FACTORY", new String[]{"src", "dest"});
	public static final LogEvent PAGE_TRANSITION_BEHAVIOR_LOG = new LogEvent("PageTransitionBehavior", new String[]{"EventType", "RefreshEveryPage", "USE_GL16"});
	public static final LogEvent GL16_SETTING_CHANGED = PAGE_TRANSITION_BEHAVIOR_LOG;

	// platform
	private static Platform platform = null;

	// logger
	private static Logger logger = null;

	// indicates whether start() has completed
	private static volatile boolean started = false;

	// preferences
	private static FileInfo preferences;

	// framework booklet manager service
	private static com.amazon.ebook.framework.impl.booklet.BookletEnvironment bookletManager;

	private static boolean languagePickerNeeded = false;
	private static boolean setupRequired = false;


	// need to store in order to detect change and fire event
	private static String locale = "";

	private static final LogEvent UNKNOWN_ENCODING_LOG =
		new LogEvent("UnknownCharacterEncoding", new String[]{"enc"});

	private static String INIT_METHOD_NAME = "initialize";
    private static final String PLATFORM_PACKAGE_PATH = "com/torvolor/platform";

	/**
	 * This is the real startup method for the framework.
	 * 
	 * @param	pf     the platform used for sending service requests
	 */
	public static void start( final Platform pf ) {
		// can only start once
		if ( started ) return;
			
		// Stored before anything else because the odot log writer below and every helper in this
		// class read it.
		platform = pf;

		LogTimer timer = null;

		// set up odot error reporting before anything else
		try
		{
			// Odot errors are written as UTF-8 to the platform's odot stream. This runs before the
			// main try block, so a failure here is not caught by the exit-on-failure handler.
			LogWriter elh = new LogWriter(new SyslogFormatter(), new OutputStreamWriter(platform.getOutputStream(OdotException.LOG_STREAM), "UTF-8"));
			OdotException.setLogWriter(elh);
		}
		catch (UnsupportedEncodingException e) 
		{
			logger.warn(Framework.UNKNOWN_ENCODING_LOG, new String[] {"UTF-8"}, null);
		}

		// Any Throwable in this block ends the process with exit status 2, so every step up to the
		// jar scan must succeed for startup to continue.
		try {

			// initialize logging
			logger = LogConfig.getLogger( "FrameworkStart" );
			timer = new LogTimer( "FrameworkStartup", logger );

			// initialize facade - need initialized booklet manager to init other services 
			bookletManager = new com.amazon.ebook.framework.impl.booklet.BookletContextImpl(platform, null);
			
			// initialize device configuration
			DeviceConfig.init(platform, bookletManager);
			FrameworkApplication.install();
			timer.mark("const inited");
			
			// streams and security
			ThreadAccessSecurityManager.install();
			// The standard streams are wrapped after the security manager is installed, each
			// guarded by its own named IOAccessPermission.
			System.setErr(new GuardedPrintStream( System.err, new IOAccessPermission( "err" ) ) );
			System.setIn(new GuardedInputStream(System.in, new IOAccessPermission( "in" ) ));
			System.setOut(new GuardedPrintStream( System.out, new IOAccessPermission( "out" ) ));
			timer.mark("Security, output streams inited");

			// preferences
			initPreferences();
			timer.mark("Preferences inited");

			// update locale. Return whether a language selection screen must be used to set the locale
			locale = preferences.getProperty("locale", "");
			// True only when the stored locale was empty and the first-boot flag file exists.
			languagePickerNeeded = applyLocale(locale);
			
			// An explicit RUN_SETUP preference overrides the first-boot flag file. Boolean.valueOf
			// makes any value other than "true" (in any case) mean false.
			String setup = preferences.getProperty("RUN_SETUP",null);
			if (setup == null) 
				setupRequired = new File (bookletManager.getKindleSystem().getFirstBootFlag()).exists();
			else
				setupRequired = Boolean.valueOf(setup).booleanValue();

			timer.mark("setLocale");

			// update the clippings file name in case the resources have a different one
			renameClippingsFile();
			timer.mark("Clippings file renamed");
			
			// determine which features are enabled
			// try wifid then wand - some products might not have both
			try {
				// A service counts as present in any state except NOT_AVAILABLE or DISABLED.
				ProcessMonitor lService = platform.getServiceProxy();
				ServiceStatus wifiStatus = lService.getServiceStatus("wifid");
				boolean wifiOn = (wifiStatus != ServiceStatus.NOT_AVAILABLE) && (wifiStatus != ServiceStatus.DISABLED);
				bookletManager.setOption("hardware.wifi", wifiOn);
				wifiStatus = lService.getServiceStatus("wand");
				boolean wanOn = (wifiStatus != ServiceStatus.NOT_AVAILABLE) && (wifiStatus != ServiceStatus.DISABLED);
				bookletManager.setOption("hardware.wan", wanOn);
			}
			catch (ServiceException e) {
				// fall back if the service state fetch fails
				bookletManager.setOption("hardware.wifi", false);
				// If the state query fails, the device is treated as WAN-only.
				bookletManager.setOption("hardware.wan", true);
			}
	
			// Disable TTS as well as audio for these device families
			String family = platform.getDevice().getFamilyMember();
			// For these family members audio and TTS are forced off and their state files removed.
			// This also skips the audio cleanup further down.
			if ("A3R76HOPU0Z2CB".equals(family) || "A1X6FK5RDHNB96".equals(family) || "AN1VRQENFRJN5".equals(family)
				|| "A3DWYIK6Y9EEQB".equals(family)
				|| "AMMK0LS9EDNM8".equals(family))
			{
				bookletManager.setOption("software.tts", false);
				bookletManager.setOption("hardware.audio", false);
				deleteStaleFiles();
			}
			// Logged after all overrides, so these are the effective feature values.
			logger.info(SERVICE_STATUS_LOG, 
				new String[]{"wifid",Boolean.toString(bookletManager.isFeatureEnabled("hardware.wifi"))}, "");
			logger.info(SERVICE_STATUS_LOG, 
				new String[]{"wand",Boolean.toString(bookletManager.isFeatureEnabled("hardware.wan"))}, "");
			logger.info(SERVICE_STATUS_LOG, 
				new String[]{"audio",Boolean.toString(bookletManager.isFeatureEnabled("hardware.audio"))}, "");
			logger.info(SERVICE_STATUS_LOG, 
				new String[]{"tts",Boolean.toString(bookletManager.isFeatureEnabled("software.tts"))}, "");

			// initialize the framework manager
			FrameworkManagerImpl.initialize( platform );
			timer.mark("manager inited");
			
			// initialize thread pool
			ThreadPool.getInstance();
			timer.mark("thread pool inited");

			// initialize the image factory singleton
			UIImageFactoryImpl.init( bookletManager );
			timer.mark("image factory inited");
			
			// initialize the event manager singleton
			EventManager.initialize(platform, bookletManager);
			timer.mark("event mgr inited");

			// set current time zone
			String time_zone = preferences.getProperty( "device.tz.lasttz", "" );
			// Applied only when a non-empty zone ID is stored. TimeZone.getTimeZone falls back to
			// GMT for an unknown ID.
			if( ( time_zone!=null ) && ( time_zone.length() > 0 ) ) { 
				// sync up the time zone
				final TimeZone tz_data = TimeZone.getTimeZone( time_zone ); 
				TimeZone.setDefault( tz_data );
				// The offset is taken for the current instant, so it includes daylight saving.
				// Example: -18000000 ms becomes -18000 s.
				int offset_sec = (int)(tz_data.getOffset( System.currentTimeMillis() ) / 1000L);
				bookletManager.getDeviceService().setTimeZoneOffset(offset_sec);
			}
			timer.mark("time zone inited");

			// initialize the annotation manager singleton
			AnnotationManagerImpl.initialize();
			timer.mark("annots inited");

			// initialize the communication mgr in the facade
			bookletManager.getCommunicationService();
			timer.mark("comm mgr inited");

			// initialize web services
			WebServicesImpl.install(bookletManager);
			timer.mark("web serv inited");
			
			// initializes the SSL client
			SSLClient.configure(bookletManager, platform);
			timer.mark("sslclient inited");

			// initialize AirplaneMode service
			WanSwitchState.initialize(bookletManager);
			timer.mark("airplane service inited");
			
			// initialize device
			MarioDeviceBootstrap.initialize(platform, bookletManager);
			// the storage manager in the facade follows the USB drive mode from here on
			bookletManager.getStorageManager();
			timer.mark( "device inited" );

			// initialize heap monitoring
			HeapMonitor.install( bookletManager );
			timer.mark( "heap inited" );

			// Initialize the utility class for getting various content type specific info
			ContentTypeInfo.initialize(bookletManager);

			// select the low level screens directory
			updateLowLevelScreensDir();

			// cleanup audio service
			if (bookletManager.isFeatureEnabled("hardware.audio")){
				try
				{
					bookletManager.getDrawService().stop();
				} catch (AudioException e)
				{
					logger.warn(Framework.STARTUP_LOG, null, "Cannot stop audio");
				} catch (ServiceException e) 
				{
					logger.warn(Framework.STARTUP_LOG, null, "Cannot stop audio");
				}

				try
				{
					bookletManager.getDrawService().getExtension().cleanup();

				} catch (AudioExtensionException ex)
				{
					logger.warn(Framework.STARTUP_ERROR_LOG, new String[] {Integer.toString(ex.getErrorId())}, "Cannot cleanup audio extension due to audio extension error");
				}
				
			}

			// invoke the initialize() method of every class in the com.torvolor.platform package
			// of the portability jar
			final String portabilityimpl_jar = 
				platform.getFileSystem().resolvePath( "/opt/amazon/ebook/lib/portability-impl.jar" );
			// Every class under com/torvolor/platform in this jar must declare a static, no-argument
			// initialize() that returns Boolean. A missing method or any exception aborts startup
			// through the rethrow below. A false result is only logged.
			JarFile jarFile = new JarFile(portabilityimpl_jar);
			Enumeration<?> entries = jarFile.entries();
			Class clazz;
			String className;
			
			while (entries.hasMoreElements()) {		  
				ZipEntry entry = (ZipEntry)entries.nextElement();
				className = entry.getName();
			
				if (entry.isDirectory()) {
					continue;
				}
			
				if(!className.startsWith(PLATFORM_PACKAGE_PATH)){
				   continue;
				}

				//Replace forward slashes with dots as proper package notation.
				className = className.replace('/', '.');
				className = className.substring(0, className.indexOf(".class"));
				
				Method method;
				Boolean result;
				try {
					// Class.forName also runs the class's static initializers.
					clazz = Class.forName(className);
					method = clazz.getDeclaredMethod(INIT_METHOD_NAME, null);
					// The null receiver requires the method to be static. The result must be a
					// Boolean, or the cast throws.
					result = (Boolean)method.invoke(null, null);
					if(!result.booleanValue()){
						logger.error(START_FAILED_LOG, null, "initialize() failed for " + className, new Throwable());
					}
				} catch (Exception e) {
					logger.error(START_FAILED_LOG, null, "initialize() failed for " + className, e);
					// log and abort startup
					throw e;
				}  
			}


		} catch ( final Throwable th ) {
			// The logger is still null if the failure happened before LogConfig returned it.
			if ( logger != null ) {
				logger.error( Framework.STARTUP_LOG, null, "Failed to initialize the framework", th );
			}
			System.exit(2);
		}
		
		// initialize ad manager
		try {
		    // Ad manager failures never stop startup; they are only logged.
		    AdManager adMgr = bookletManager.getAdService();
		    adMgr.start();
	        timer.mark("ad mgr inited");
		} catch (Throwable th) {
			logger.warn(Framework.STARTUP_LOG, null, "Cannot init ad manager");
		}
        
		// build the request headers
		Map headers = new HashMap();
		VersionManager version = (VersionManager) bookletManager.getKindleSystem().getVersionInfo();
		String softwareVersion = String.valueOf(version.getSoftwareVersion());
		headers.put("software_rev", softwareVersion);
		headers.put("X-ADP-SW", softwareVersion);

		if(version.hasOtaUpdate()) {
		    headers.put("patch_rev", String.valueOf(version.getOtaVersion()));
		}

		// get the PRL version from the hardware	
		long prlVersion = 0L;
		// PRL values are read only when WAN is enabled. The PRL override is pushed to the device
		// service in the same step.
		if (bookletManager.isFeatureEnabled("hardware.wan")){
			try 
			{
			prlVersion = bookletManager.getDeviceCommService().getModem().getPrlVersion();
			//go ahead and set the platform prl override in DeviceService
			int prl = bookletManager.getDeviceCommService().getModem().getPrlOverride();
			bookletManager.getDeviceService().setPrlOverride(prl);
			}
			catch (CommunicationException ex) {
				logger.warn(Logger.GENERAL_ERROR, null, "Error getting PRLVersion");
			}
		}
		
		// prl_rev is omitted when the version is 0, including when the read failed.
		if(prlVersion > 0L) {
		   headers.put("prl_rev", String.valueOf(prlVersion));
		}
		
		if(version.hasPrlUpdate()) {
	        headers.put("prl_patch_rev", String.valueOf(version.getPrlVersion()));
	    }
		headers.put("patchVersion", String.valueOf(DeltaHandler.getVersion()));
		
		// add headers for webservices calls
        KindleSystem kSystem = bookletManager.getKindleSystem();
		headers.put("X-DeviceType",kSystem.getFamilyMember());
		headers.put("X-DeviceFirmwareVersion",version.getPrettyVersion());
		headers.put("X-DSN",kSystem.getDeviceSerialID());
		headers.put("X-Anonymous-Tag",kSystem.getGUID());
		headers.put("X-fsn",kSystem.getXFSN());
		
		headers.put("User-Agent","Fiona");
		// locale still holds the preference as read before applyLocale. On a first boot it is
		// therefore empty even though "en-US" was just saved.
		headers.put("Accept-Language",locale);
		ConnectionType usedConnection = bookletManager.getDeviceCommService().getCurrentConnection();
		if (usedConnection == ConnectionType.WIFI)
		    headers.put("currentTransportMethod","WIFI");
		else
		headers.put("currentTransportMethod","WAN");
		
		headers.put("currentMCC","");
		headers.put("currentSponsoredHotspot","");
		// an empty country is sent as null
		String cc = getPreferences().getProperty("device.tz.country","");
		// A whitespace-only country also counts as empty.
		if (cc != null && cc.trim().length() == 0)
			cc = null;
		headers.put("currentCountry",cc);

	    // initialize server commands with the headers
	    CommandUrls.initialize( headers );

		// initialize security service
	    bookletManager.getSecurityManager().onFrameworkStart();

		// initialize booklets and start the plugin host.
		com.amazon.ebook.framework.impl.BookletManager.initializeLanguageOnly(platform, bookletManager, languagePickerNeeded);
		timer.mark("booklets inited");

		bookletManager.getPluginRegistry().getPluginHost().start();
		// the catalog is only initialized in the default case
		boolean logoutDefault = true;
               
		// Only one startup screen is chosen. The language picker takes precedence over setup, and
		// setup over restoring the saved state. getStartupScreen follows the same order.
		if (languagePickerNeeded) {
			if(Logger.isDebugEnabled()) {
				logger.debug("switch to language screen");
				
                          }
			logoutDefault = false;
			FrameworkManagerImpl.switchBookletLater(DeviceConfig.getDefaultLanguage(), new StartEvent(StartEvent.StartId.SESSION_START),null);
		} else if (setupRequired) {
			// RUN_SETUP is saved as false so that later boots skip setup even while the first-boot
			// flag file exists.
			preferences.setProperty("RUN_SETUP", "false");
			preferences.save();
			File noTransitions = new File(NO_TRANSITIONS_FLAG_FILE);
			if(noTransitions.exists()) {
            	boolean result = noTransitions.delete();
            	if(! result) {
            		String errorMsg = "Delete failed. filename:" + NO_TRANSITIONS_FLAG_FILE;
        			logger.warn(errorMsg);
            	}
            }
			
			FrameworkManagerImpl.switchBookletLater(DeviceConfig.getOobeBookletName(), new StartEvent(StartEvent.StartId.SESSION_START),null);
		} else {
			
			// 1 means saved state exists and is restored, so the home booklet is not switched to
			// and the catalog is not loaded. 0 switches to home. Any other value switches nowhere
			// but still loads the catalog.
			int ret = ((PowerImpl)bookletManager.getCommService()).dispatchFirstPowerEvent2();
			// return results can be 0 or 1 - 0 means save state does not exist, 1 means it does
			if (ret==1) {
				logoutDefault=false;
			} else if (ret==0){
				FrameworkManagerImpl.switchBookletLater(DeviceConfig.getHomeBookletName(), new StartEvent(StartEvent.StartId.SESSION_START),null);
			}
		}
		 // Reached with true on the setup path and whenever the power event did not return 1.
		 if(logoutDefault) {
			CatalogImpl myCatLogger = CatalogImpl.getInstance();
			//This is going to be blocking
			myCatLogger.load();
		 }
		
		// Posted before started is set, so a listener calling isStarted() while handling it still
		// sees false.
		platform.getEventService().sendEvent(FRAMEWORK_STARTED_EVENT, null);

        // start the ReadForFree service once the framework is up
		ReadForFreeService.start( platform, bookletManager );
		timer.mark("Framework initialized"); // log framework startup time
		
		// Set only here, after the booklets are switched. Only from this point do later calls to
		// start() return immediately.
		started = true;	
		
		// the locale that was last sent
		String lastLocale = preferences.getProperty("lastLocaleSent", "");
	
		// register an uploader for the current locale
		LanguageChangeUploader uploader = new LanguageChangeUploader(bookletManager, locale);
		bookletManager.getKindleSystem().getWebServices().registerUploader(uploader);
		
		// fire locale change event to refresh booklet catalog if locale had just changed
		// (but not the first time)
		if( !languagePickerNeeded && !lastLocale.equalsIgnoreCase(locale) ) {
			if(Logger.isDebugEnabled()) {
					logger.debug("firing locale change event");
			}
			List event = new ArrayList();
			event.add(locale);
			try {
				Framework.fireEvent("localeChange", event);
				uploader.start();
				
				if(Logger.isDebugEnabled()) {
					logger.debug("sent localeChange, new locale:" + locale + ":was:" + lastLocale);
				}
			} catch (Throwable t) {
				logger.error("cannot fire localeChange event", t);
			}
		}
		
		// check current connection to see if network switch event needs to be fired
		WanStateListener wanStateListener = (WanStateListener) bookletManager.getDeviceCommService();
		// Lets the comm service check the current connection once at startup.
		wanStateListener.onPropertyChanged("NetworkStartup", false);
	}

	/**
	 * Returns a reference to the framework preferences file.
	 * 
	 * @return 	FileInfo a reference to the framework preferences
	 */
	public static FileInfo getPreferences() {
		return preferences;
	}

	/**
	 * Returns a reference to the default booklet manager.
	 * 
	 * @return 	BookletEnvironment a reference to the default booklet manager
	 */
	public static BookletEnvironment getBookletManager() {
		return bookletManager;
	}

	public static BookletEnvironment getInstance() { return getBookletManager(); }

	public static boolean isRunning() { return isStarted(); }

	public static com.amazon.ebook.framework.impl.booklet.ScreenSource getScreenSource() { return getBookletManager(); }

	public static BookletEnvironment getEnvironment() { return getBookletManager(); }

	public static BookletEnvironment getCurrent() { return getBookletManager(); }

	public static BookletEnvironment current() { return getBookletManager(); }

	/** The root of the device's content storage. */
	public static String getContentRoot() { return DeviceConfig.getInstance().getDeviceRoot(); }

	public static String getContext() { return getContentRoot(); }

	public static BookletEnvironment getHomeFramework() { return getBookletManager(); }

	public static FileInfo getSettings() { return getPreferences(); }

	public static FileInfo getFileInfo() { return getPreferences(); }

	/**
	 * Returns the framework start state.
	 * 
	 * @return	boolean true if the framework has started (start() completed)
	 */
	public static boolean isStarted() {
		return started;
	}
	
	/**
	 * Fire the specified event to the kernel.
	 * 
	 * @param eventName	the name of the event
	 * @param args the arguments of the event
	 */
	public static void fireEvent( final String eventName, final List args ) {
		platform.getEventService().sendEvent( eventName, args );
	}

	/** Sends a framework event to the device (fireEvent). */
	public static void broadcast( final String eventName, final List args ) {
		fireEvent( eventName, args );
	}

	/**
	 * Creates the framework directory if needed and loads the framework preferences.
	 */
	private static void initPreferences() {
		String prefsDir;
		DeviceConfig dc = DeviceConfig.getInstance();
		StringBuffer sb = new StringBuffer(dc.getWritablePrefsDir());

		// framework preferences
		sb.append( File.separator ).append( Framework.FRAMEWORK_PACKAGE );
    	File frameworkDir = new File(sb.substring(0));
    	
    	// framework directory needs to be created
    	if (!frameworkDir.exists())
    	{
    		// mkdir creates one level only, so the writable prefs dir must already exist. The
    		// result is not checked.
    		frameworkDir.mkdir();
    	}
    	
    	
		sb.append( File.separator ).append(Framework.PREFS_DIR_NAME);
		prefsDir = sb.substring(0);
		sb.append( Framework.PREFS_FILE_SUFFIX);
		preferences = new FileInfo(	prefsDir, 
									sb.toString(), 
									"Framework");
	}

	/**
	 * <p>Sets the default locale from the given locale string. An empty locale
	 * is defaulted to en-US.</p>
	 * 
	 * @param           locale the locale string from the preferences
	 * @return          true if the language picker must be shown
	 */
	private static boolean applyLocale(String locale) {
		try 
		{
			LogTimer timer = new LogTimer("SetLocale",logger);
			
			// if locale not set, set to default - en-US
			// This is where locale is defaulted at first boot
			if (locale == null || locale.length() == 0) {

				// Saved before the first-boot check, so the next boot takes the non-empty branch.
				preferences.setProperty("locale", "en-US");
				preferences.save();

				// set the locale to the default runtime locale
				Locale.setDefault(Locale.US);
				
                			// On a first boot the picker is shown. Otherwise the KUG content is
                			// copied into the documents dir.
                			File fFlagContainer = new File(bookletManager.getKindleSystem().getFirstBootFlag());
                			if (fFlagContainer.exists()) {
                			    
								if(Logger.isDebugEnabled()) {
                			        logger.debug("***language picker will show");
                			    }
                			    return true;
                			}else{
							// copy the KUG content into the documents directory
							File srcr = new File(KUG_SOURCE_DIR);
							
							File destr = new File(bookletManager.getDeviceService2().getDocumentsDir());
                			  boolean result = false;
                			  Exception ex = null;
                			if (srcr.isDirectory()) {
                			  try {
                			      result  = bookletManager.getKindleSystem().copyToDir(srcr, destr, true);
                			  }
                			  catch (Exception e){
                			      ex = e;
                			  }
                			}
                              // A missing source directory also lands here, logged with a null
                              // exception. The method still returns false.
                              if (!result) {
                                  logger.error(INSTALL_KUG_FAILED_LOG, new String[] {srcr.getPath(), destr.getPath()}, null, ex);
                              }
                			
                			
                              return false;
                			}
			} else {
				
				// "en-US" is matched case-insensitively. Any other value goes through
				// PathUtil.toLocale.
				if ("en-US".equalsIgnoreCase(locale)) {
					Locale.setDefault(Locale.US);
				} else {
					// create a locale from string
					Locale.setDefault(PathUtil.toLocale(locale));
				}
				timer.end();
			} 
		} catch (Exception e) {
			logger.error("setLocale: failed", e);
		}

		if(LogConfig.isDebugEnabled()) {
			logger.trace("setLocale: locale requested: " + locale 
					+ "; actual Locale: " + Locale.getDefault());
		}
                return false;
	}
	
	/*
	 * Rename the clippings file and accompanying sidecar files
	 * if necessary.
	 */
	private static void renameClippingsFile() {
		
		ResourceBundle resources = 
			java.util.ResourceBundle.getBundle(
			"com.amazon.ebook.booklet.reader.resources.ReaderResources" 	
		);

		final String newClippingsFileName = 
			resources.getString("clipping.file");		
		final String oldCFName = preferences.getProperty(CLIPPINGS_FILE_NAME_KEY, "");
		if(!oldCFName.equals(newClippingsFileName)){
            final String dir = bookletManager.getDeviceService2().getDocumentsDir();
			
			// rename files only if there was an old name
			if(oldCFName.length() > 0) {
				final File oldClippingsFile = new File(dir, oldCFName);
				final File newClippingsFile = new File(dir, newClippingsFileName);				
				moveFile(oldClippingsFile, newClippingsFile);
				
				// rename sidecar files
				String extension = resources.getString("clipping.sidecar.extension.dnt");
				final String newSideCar = withSidecarExtension(newClippingsFileName, extension);
				final String oldSideCar = withSidecarExtension(oldCFName, extension);				
				final File oldSideCarFile = new File(dir, oldSideCar);
				final File newSideCarFile = new File(dir, newSideCar);
				moveFile(oldSideCarFile, newSideCarFile);							
			}
			
			// write back the new filename
			preferences.setProperty(CLIPPINGS_FILE_NAME_KEY, newClippingsFileName);
			preferences.save();
		}
		
	}

	/*
	 * Move a file only if the source file exists.
	 * Log.
	 */
	private static void moveFile(final File oldFile, final File newFile){
		
		if(oldFile.exists()) {
			if(newFile.exists()){
				logger.warn(FILE_MOVE_DEST_EXISTS_LOG,new String[]{oldFile.toString(), newFile.toString()},null);
			}			
			boolean operationSucceeded = oldFile.renameTo(newFile);
			if(!operationSucceeded){
				logger.warn(FILE_MOVE_FAILED_LOG,new String[]{oldFile.toString(), newFile.toString()},null);
			}
		}
	}
	
	/* 
	 * Replace the extension of a file name with the given one.
	 * If fileName doesn't have an extension, the extension gets appended.
	 * 
	 * @return String the modified filename
	 */
	private static String withSidecarExtension(final String fileName, final String newExt){
		
		final int lastDotIndex = fileName.lastIndexOf('.');
		final String newFileName;
		
		if(lastDotIndex < 0) {
			//no dot, and no old sidecar
			newFileName = fileName + newExt;
		}
		else {
			String fileNameNoExtension = fileName.substring(0, lastDotIndex);
			newFileName = fileNameNoExtension + newExt;			
		}
		
		return newFileName;
	}
	
	/*
	 * 
	 * Check for language or country specific images appropriate to the
	 * locale in:
	 * 
	 * /opt/amazon/low_level_screens/{locale}/{resolution}, trying ever more
	 * general locales, then in default:
	 * /opt/amazon/low_level_screens/{resolution}
	 */
	private static void updateLowLevelScreensDir() {
		String resolution = DisplayInfo.getInstance()
				.getScreen().getResolution(1);
		// check exist
		String lltdir = PathUtil.getLocaleName();
		String tempdir = lltdir;
		File checkDir;
		String ourdir = null;
		while (tempdir.length() > 0) {
			checkDir = new File(LOW_LEVEL_SCREENS_PATH, tempdir
					+ File.separatorChar + resolution);
			if (checkDir.exists()) {
				ourdir = checkDir.getPath();
				break;
			}
			tempdir = PathUtil.getParentLocaleName(tempdir);
		}
		if (ourdir == null) {
			checkDir = new File(LOW_LEVEL_SCREENS_PATH, resolution);
			// check exist
			if (checkDir.exists()) {
				ourdir = checkDir.getPath();
			} else {
				// If no directory exists, both the platform setting and the stored preference stay
				// as they were.
				logger.warn(Framework.MISSING_LOW_LEVEL_SCREENS_LOG,
					new String[] { checkDir.toString() }, null);
				return;
			}
		}

		String lowLevelScreensDir = preferences.getProperty(
				LOW_LEVEL_SCREENS_DIR_KEY, "");
		// The platform is updated and the preference saved only when the chosen dir differs from
		// the stored one.
		if (!lowLevelScreensDir.equals(ourdir)) {

			// pass the full path of this dir to the platform
			platform.getDevice().setLowLevelScreensDir(ourdir);
			preferences.setProperty(LOW_LEVEL_SCREENS_DIR_KEY,
			        ourdir);
			preferences.save();
		}
	}
	
	/**
	 * Delete failures are ignored.
	 */
	private static void deleteStaleFiles()
	{
		String[] files = new String[] {bookletManager.getDeviceService2().getAudioStateFile(),
			bookletManager.getDeviceService2().getTtsStateFile()};
		String lFilename;
		File lFile;
		for (int i=0; i<files.length; i++)
		{
			lFilename = files[i];
			lFile = new File(lFilename);
			if (lFile.exists())
				lFile.delete();
		}
	}
	
	/**
	 * Returns the screen name that should be started first.
	 */
	public static String getStartupScreen(){
		// Uses the same precedence as start(). It names the home booklet even when start()
		// restored saved state instead.
		if(languagePickerNeeded){
			return DeviceConfig.getDefaultLanguage();
		} 
		else {
			if(setupRequired){
				return DeviceConfig.getOobeBookletName();
			}
			else {
				return DeviceConfig.getHomeBookletName();
			}
		}
	}

    /**
     * <p>
     * Returns whether every page should be refreshed, which is the
     * opposite of the USE_GL16 preference (default true).
     * </p>
     *
     * <p>
     * Displays state in log.
     * </p>
     *
     * @return Boolean indicating refreshEveryPage.
     */
    public static boolean isUseGl16() {
        // The return value is the inverse of USE_GL16. With the default of true, this returns
        // false.
        boolean useGl16 = getPreferences().getBoolean("USE_GL16", true);
        logger.info(PAGE_TRANSITION_BEHAVIOR_LOG, new String[]{"get", Boolean.toString(!useGl16), Boolean.toString(useGl16)}, null);
        return !useGl16;
    }

    /**
     * <p>
     * Modify behavior to refresh every page turn or not; USE_GL16 is
     * stored as the opposite value.
     * </p>
     *
     * <p>
     * Displays state in log.
     * </p>
     */
    public static void setUseGl16( boolean in) {
        // setUseGl16(true) stores USE_GL16=false.
        getPreferences().setBoolean("USE_GL16", !in);
        logger.info(PAGE_TRANSITION_BEHAVIOR_LOG, new String[]{"set", Boolean.toString(in), Boolean.toString(!in)}, null);
    }

}
