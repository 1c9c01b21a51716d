/*
 * Acts as the shared base for the platform's service provider: it installs the syslog log writer,
 * starts the framework through reflection, and hands out one lazily created instance of each
 * platform service. Each getter is synchronized on the provider, builds its service on the first
 * call and caches it in a field, so later calls and the alias getters near the end return that
 * same object. Some services are built from others, so asking for audio, wireless, storage or
 * connectivity first creates the motion, power or configuration service as needed. A failure to
 * create the power, storage or motion service ends the process with its own exit code, while
 * audio, speech, wireless and audio-metadata failures are only logged and leave the getter
 * returning null. startFramework needs the static logger, which only the constructor sets.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.PluginHost;
import com.amazon.ebook.pl.ServiceProvider;
import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.pl.service.AudioFileMetadataService;
import com.amazon.ebook.pl.service.AudioManager;
import com.amazon.ebook.pl.service.DnsService;
import com.amazon.ebook.pl.service.Time;
import com.amazon.ebook.pl.service.LipcServiceRegistry;
import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.pl.service.ProcessMonitor;
import com.amazon.ebook.pl.service.AccessibilitySpeech;
import com.amazon.ebook.pl.service.MotionService;
import com.amazon.ebook.pl.service.CarrierSelection;
import com.amazon.ebook.pl.service.BrowserControl;
import com.amazon.ebook.pl.service.PowerManagement;
import com.amazon.ebook.pl.service.FontService;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.SpeechOutputService;
import com.amazon.ebook.pl.service.ConnectionManager;
import com.amazon.ebook.pl.service.StorageService;
import com.amazon.ebook.pl.service.SystemService;
import com.amazon.ebook.pl.service.CallerClassProvider;
import com.amazon.ebook.pl.service.TokenAuthService;
import com.amazon.ebook.pl.service.TransferManager;
import com.amazon.ebook.pl.service.WebCore;
import com.amazon.ebook.pl.service.WirelessService;
import com.amazon.ebook.pl.service.SystemInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.SyslogFormatter;
import com.amazon.ebook.util.log.LogManager;
import com.amazon.ebook.util.log.LogSystem;
import com.amazon.ebook.util.log.LogWriter;
import com.amazon.ebook.util.log.Logger;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;

/**
 * This class is intended to be used as a base class for concrete
 * implementations of the {@link ServiceProvider}
 * interface.
 */
public abstract class AbstractServiceProvider implements ServiceProvider {
	/**
	 * Exit code 4 sits above the service-failure codes 1 to 3 below, so the process exit status
	 * tells whether the framework start or a particular service creation failed.
	 */
	protected static final int FRAMEWORK_FAILED_EXIT_CODE  		= 4;

    protected static final String FRAMEWORK_CLASS_NAME			= "com.amazon.ebook.framework.impl.Framework";
    protected static final String FRAMEWORK_START_METHOD		= "start";
	
    /**
     * Every service-creation failure logs this event with three values in this order: service
     * name, the ServiceException error code as text, and the exception message.
     */
    protected static final LogEvent serviceInitError =
    	new LogEvent("ServiceInitError", new String[] {"service", "err-code", "err-msg"});
    
	/**
	 * Passed to exitProcess by getPowerService; the storage and motion codes below play the same
	 * role for their getters.
	 */
	private static final int POWER_SERVICE_FAILED	 = 1;
	private static final int STORAGE_SERVICE_FAILED  = 2;
	private static final int MOTION_SERVICE_FAILED   = 3;

	private static final LogEvent unknownEncodingError =
		new LogEvent("UnknownCharacterEncoding", new String[] {"enc"});

	/**
	 * startFramework passes this to the framework start method, so it must be set before
	 * startFramework runs; the concrete provider's main assigns it.
	 */
	protected static ServiceProvider provider = null;
    /**
     * Stays null until a provider is constructed; startFramework and every failing getter call
     * methods on it, so they would throw NullPointerException before then.
     */
    protected static Logger logger = null;
    
    protected static void installLogWriter() {
    	/*
		 * Replace the default logging writer with our own.
		 */
		LogWriter writer = new LogWriter(new SyslogFormatter(), new OutputStreamWriter(new UtilOutputStream()));
		// LogSystem and LogManager receive the same writer instance, so both log through the
		// syslog formatter into one UtilOutputStream.
		LogSystem.init(writer);
		LogManager.initialize(writer);
	}
	
	protected static void startFramework() {
		try {
			// A DBus open failure is only logged; startup still registers the system services and
			// starts the framework.
			DBus.open();
		}
		catch (ServiceException e) {
			logger.error(
					serviceInitError,
					new String[] { "DBus", String.valueOf(e.getErrorCode()), e.getMessage() },
					"Error opening DBus");
		}
		
		// The services and booklets look the platform's system services up in the runtime's registry.
		com.amazon.kindle.restricted.runtime.Framework.registerService(com.amazon.ebook.pl.SystemServices.class,
				new SystemServicesImpl((AbstractServiceProvider) provider));
		// The platform's keyboard and key shortcuts, which the framework's GUI looks up as it starts.
		com.torvolor.platform.KeyboardImpl.initialize();
		// Runs after the keyboard is initialized and before the framework class is loaded, so both
		// are ready when the framework starts.
		com.torvolor.platform.KeyShortCutImpl.initialize();
		try {
			Class frameworkClass;
			// A missing framework class, a missing static start(Platform) method, or a failure
			// inside start all land in the catch below, which logs and exits with code 4.
			frameworkClass = Class.forName(FRAMEWORK_CLASS_NAME);
			if (frameworkClass != null) {
				// invoke with a null target works only for a static start(Platform). An
				// exception thrown inside start reaches the catch below wrapped by reflection and
				// also ends the process.
				Method startMethod = frameworkClass.getDeclaredMethod(FRAMEWORK_START_METHOD, new Class[] {Platform.class});
				if (startMethod != null) {
					startMethod.invoke(null, new Object[] { provider });
				}
			}
		}
		catch (Exception e) {
			AbstractServiceProvider.logger.logException("Error starting Framework", e);
			System.exit(FRAMEWORK_FAILED_EXIT_CODE);
		}
	}

    /**
     * The protected constructor was intended for extension by other
     * implementations of the ServiceProvider interface.
     *
     * @param logImp
     *      the logger used by the provider
     */
    protected AbstractServiceProvider(Logger logImp) {
        // Each construction overwrites the static logger, so the most recently built provider's
        // logger is the one the static methods use.
        logger = logImp;

    }

	/**
	 * Utility method to get the singleton instance of the
	 * {@link ServiceProvider} implementation.
	 *
	 * @return The ServiceProvider implementation.
	 */
	public static ServiceProvider getProvider() {
		// Returns the static field as is, which is null until the concrete provider assigns it.
		return provider;
	}

	public boolean isFrameworkReady() {
		// True only when the calling thread is the SystemEventQueue event thread, so the answer
		// depends on which thread asks.
		return SystemEventQueue.getInstance().isEventThread();
	}

	protected UtilOutputStream logStreamFactory = null;
	public OutputStream getLogOutputStream(int logPriority) {
		// Builds a new stream on every call, tagged with the given priority; nothing is cached.
		return new UtilOutputStream(logPriority);
	}	
	
	protected AudioManager audioService = null;

	@Override
	public synchronized AudioManager getAudioService() {
		if (audioService == null) {
			try {
				// Creating the motion service first means AudioService receives a non-null motion
				// service; with the default exitProcess, a motion failure ends the process with
				// code 3 before the audio constructor runs.
				if (motionService == null) {
					getMotionService();
				}
				// getPowerService handles its own failure, so only a ServiceException from the
				// AudioService constructor reaches the catch; the field then stays null, this call
				// returns null and the next call retries.
				audioService = new AudioService(motionService, getPowerService());
			}
			catch (ServiceException e) {
				logger.error(
						serviceInitError,
						new String[] { "AudioService", String.valueOf(e.getErrorCode()), e.getMessage() },
						"Error launching Service");
			}
		}
		return audioService;
	}

	protected SpeechOutputService speechOutputService = null;
	public synchronized SpeechOutputService getSpeechOutputService() {
		if (speechOutputService == null) {
			try {
				// On failure the field stays null and null is returned, so every later call tries
				// the creation again.
				speechOutputService = new TextToSpeechService();
			}
			catch (ServiceException e) {
				logger.error(
					serviceInitError,
					new String[] { "SpeechOutputService", String.valueOf(e.getErrorCode()), e.getMessage() },
					"Error launching Service");
			}
		}
		return speechOutputService;
	}
	
	protected PowerManagement powerService = null;
	public synchronized PowerManagement getPowerService() {
		if (powerService == null) {
			try {
				powerService = new PowerService();
			}
			catch (ServiceException e) {
				logger.error(
						serviceInitError,
						new String[] { "PowerService", String.valueOf(e.getErrorCode()), e.getMessage() },
						"Error launching Service");
				// The default exitProcess never returns; if a subclass override returned, this
				// getter would return null.
				exitProcess(POWER_SERVICE_FAILED);
			}
		}
		return powerService;
	}

	protected StorageService storageService = null;
	public synchronized StorageService getStorageService() {
		if (storageService == null) {
			try {
				// Creating storage first creates the configuration service and its file-system
				// source if they do not exist yet.
				storageService = new VolumdStorageService(getConfigService());
			}
			catch (ServiceException e) {
				logger.error(
						serviceInitError,
						new String[] { "StorageService", String.valueOf(e.getErrorCode()), e.getMessage() },
						"Error launching Service");
				// Ends the process with code 2, so callers never see a null storage service under
				// the default exitProcess.
				exitProcess(STORAGE_SERVICE_FAILED);
			}
		}
		return storageService;
	}

	protected WirelessService wanService = null;
	public synchronized WirelessService getWanService() {
		if (wanService	== null) {
			try {
				if (motionService == null) {
					getMotionService();
				}
				// Like audio, wireless depends on the motion service created just above; a
				// WanService failure is logged and returns null.
				wanService = new WanService(motionService);
			}
			catch (ServiceException e) {
				logger.error(
						serviceInitError,
						new String[] { "WanService", String.valueOf(e.getErrorCode()), e.getMessage() },
						"Error launching Service");
			}
		}
		return wanService;
	}

	protected LipcServiceRegistry eventService = null;
	public synchronized LipcServiceRegistry getEventService() {
		if (eventService == null) {
			eventService = new LipcBridge();
		}
		return eventService;
	}

	protected SystemEventService motionService = null;
	/**
	 * Not synchronized itself; it is reached only from synchronized methods (getAudioService,
	 * getWanService, getMotion), which already hold the provider's lock.
	 */
	private SystemEventService getMotionService() {
		if (motionService == null) {
			try {
				motionService = new SystemEventService();
			}
			catch (ServiceException e) {
				logger.error(
						serviceInitError,
						new String[] { "MotionService", String.valueOf(e.getErrorCode()), e.getMessage() },
						"Error launching Service");
				// Ends the process with code 3, which also takes down any audio or wireless
				// creation that needed motion.
				exitProcess(MOTION_SERVICE_FAILED);
			}
		}
		return motionService;
	}
	public synchronized MotionService getMotion() {
		// Returns the SystemEventService as its MotionService view, creating it on the first call.
		return getMotionService();
	}
	
	protected Display fileService = null;
	public synchronized Display getDisplay() {
		if (fileService == null) {
			fileService = new DisplayService();
		}
		return fileService;
	}
	
	protected FontService secureService = null;
	public synchronized FontService getSecureService() {
		if (secureService == null) {
			secureService = new NullFontService();
		}
		return secureService;
	}

	protected FileSystemService appConfigSource;
	public synchronized FileSystemService getAppConfigSource() {
		if (appConfigSource == null) {
			appConfigSource = new FileSystemAccess();
		}
		return appConfigSource;
	}

	protected Configuration configService;
	public synchronized Configuration getConfigService() {
		if (configService == null) {
			// The configuration reads through the FileSystemService from getAppConfigSource, so
			// both are created together on first use and shared with the file-system aliases.
			configService = new PlatformConfig(getAppConfigSource());
		}
		return configService;
	}

	protected AudioFileMetadataService audioFileMetadataService;
	public synchronized AudioFileMetadataService getAudioFileMetadataService() {
		if (audioFileMetadataService == null) {
			try {
				// Unlike power, storage and motion, a metadata parser failure is not fatal; it is
				// logged and null is returned.
				audioFileMetadataService = new AudioFileMetadataParser();
			}
			catch (ServiceException e) {
				logger.error(
					serviceInitError,
					new String[] { "AudioFileMetadata", String.valueOf(e.getErrorCode()), e.getMessage() },
					"Error launching Service");
			}
		}
		return audioFileMetadataService;
	}
		
	protected SystemService systemService;
	public synchronized SystemService getSystemService() {
		if (systemService == null) {
			systemService = new DeviceController();
		}
		return systemService;
	}

	protected ProcessMonitor localeService = null;
	public synchronized ProcessMonitor getLocaleService() {
		if (localeService == null) {
			localeService = new ProcessMonitorService();
		}
		return localeService;
	}

	public synchronized CallerClassProvider getTimeService() {
		if (timeService == null) {
			timeService = new CallerClassResolver();
		}
		return timeService;
	}

	protected Time encodingService = null;
	public synchronized Time getEncodingService() {
		if (encodingService == null) {
			encodingService = new TimeService();
		}
		return encodingService;
	}

	protected CarrierSelection networkService = null;
	public synchronized CarrierSelection getNetworkService() {
		if (networkService == null) {
			networkService = new CarrierSelectionService();
		}
		return networkService;
	}

	protected ConnectionManager speechService = null;
	public synchronized ConnectionManager getConnectivityService() {
		if (speechService == null) {
			// Connectivity gets the power service and this provider itself, so creating it may
			// first create the power service and end the process with code 1 if that fails.
			speechService = new ConnectionService(getPowerService(), this);
		}
		return speechService;
	}

	protected BrowserControl pService	= null;
	public synchronized BrowserControl getPService() {
		if (pService == null) {
			pService = new WebRenderingService();
		}
		return pService;
	}

	protected TransferManager transferManager	= null;
	public synchronized TransferManager getTransferManager() {
		if (transferManager == null) {
			transferManager = new TransferManagerImpl();
		}
		return transferManager;
	}

	protected AccessibilitySpeech lxService = null;
	public synchronized AccessibilitySpeech getLxService() {
		if (lxService == null) {
			lxService = new AccessibilitySpeechService();
		}
		return lxService;
	}
	
	protected DnsService deviceService = null;
	public synchronized DnsService getDeviceService() {
		if (deviceService == null) {
			deviceService = new DnsInitializer();
		}
		return deviceService;
	}
	
	protected SystemInfo widgetService = null;
	public synchronized SystemInfo getWidgetService() {
		if (widgetService == null) {
			widgetService = new UptimeReader();
		}
		return widgetService;
	}

	/**
	 * Private unlike the other service fields, so subclasses reach the token service only through
	 * getTokenAuthService.
	 */
	private TokenAuthService tokenAuthService = null;
	public synchronized TokenAuthService getTokenAuthService() {
		if (tokenAuthService == null) {
			tokenAuthService = new TokenAuthenticationImpl();
		}
		return tokenAuthService;
	}
	
	protected  WebCore voiceService = null;

	public synchronized WebCore getVoiceService() {
	    if(voiceService==null) {
	        voiceService = new WebCoreService();
	    } 
	    return voiceService;
	}

	public void exitProcess(int exitCode) {
		// Every fatal service failure routes through this public, non-final method, so a subclass
		// can override it to change how the process ends.
		System.exit(exitCode);
	}

	/*
	 * The framework asks for the services under these names (see Platform).
	 */
	/** One plug-in host; its bundle cache lives in the writable prefs folder (WRITABLE_PREFS_DIR), its bundles in BUNDLE_DIR. */
	public synchronized PluginHost getPluginHost() {
		// The bundle cache path appends /osgi to the prefs directory; with neither key configured
		// the cache is /var/local/java/prefs/osgi and bundles come from /opt/amazon/ebook/bundle.
		if (pluginHost == null) {
			pluginHost = new OsgiPluginHost(getConfigService().getString("WRITABLE_PREFS_DIR", "/var/local/java/prefs") + "/osgi",
					getConfigService().getString("BUNDLE_DIR", "/opt/amazon/ebook/bundle"));
		}
		return pluginHost;
	}
	private PluginHost pluginHost = null;
	/**
	 * Ignores the stream name and returns a new UtilOutputStream on every call, unlike the service
	 * getters, which cache.
	 */
	public OutputStream getOutputStream(String stream) { return new UtilOutputStream(); }
	/**
	 * These aliases delegate to the cached getters above, so each alternative name yields the same
	 * instance as its primary getter and shares its failure behavior.
	 */
	public Configuration getSettings() { return getConfigService(); }
	public Configuration getConfig() { return getConfigService(); }
	public Configuration getConfiguration() { return getConfigService(); }
	public FileSystemService getFileSystem() { return getAppConfigSource(); }
	public FileSystemService getPaths() { return getAppConfigSource(); }
	public FileSystemService getFileService() { return getAppConfigSource(); }
	public FileSystemService getPathResolver() { return getAppConfigSource(); }
	public LipcServiceRegistry getLipc() { return getEventService(); }
	public LipcServiceRegistry getLipcService() { return getEventService(); }
	public LipcServiceRegistry getEventBus() { return getEventService(); }
	public LipcServiceRegistry getEventPublisher() { return getEventService(); }
	public SystemService getDevice() { return getSystemService(); }
	public SystemService getDeviceControl() { return getSystemService(); }
	public SystemService getDeviceIdentity() { return getSystemService(); }
	public ProcessMonitor getServiceProxy() { return getLocaleService(); }
	public Display getDisplayService() { return getDisplay(); }
	public PowerManagement getPowerManager() { return getPowerService(); }
	public PowerManagement getBattery() { return getPowerService(); }
	public StorageService getStorageController() { return getStorageService(); }
	/**
	 * Both motion aliases go through getMotion, so they also end the process with code 3 if the
	 * motion service cannot be created.
	 */
	public MotionService getOrientationService() { return getMotion(); }
	public MotionService getRingService() { return getMotion(); }
	public DnsService getNetworkHelper() { return getDeviceService(); }
	public CallerClassProvider getCallerTracer() { return getTimeService(); }
	public Time getTimeEventService() { return getEncodingService(); }
	public FontService getPlatformService() { return getSecureService(); }
	/**
	 * May return null, because getAudioService does when the AudioService constructor fails.
	 */
	public AudioManager getMediaService() { return getAudioService(); }
	public SpeechOutputService getTtsService() { return getSpeechOutputService(); }
	public AccessibilitySpeech getSpeechService() { return getLxService(); }

	/**
	 * Backing field for getTimeService; it is null until that getter's first call.
	 */
	protected CallerClassProvider timeService = null;
}
