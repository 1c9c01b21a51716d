package com.amazon.ebook.ramp.manage;

import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.ramp.common.RAMPFeatureManager;
import com.amazon.ebook.ramp.common.RAMPFeatureStatusEnum;
import com.amazon.ebook.ramp.handler.RAMPFileDownloadHandler;
import com.amazon.ebook.ramp.handler.RAMPManifestFileHandler;
import com.amazon.ebook.ramp.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of a RAMPFeatureManager
 */
public class RAMPFeatureManagerImpl implements RAMPFeatureManager {
    private static final Log LOG = Log.uf("RAMPFeatureManagerImpl");
    private static final LogMessage FEATURE_UPDATED_MESSAGE = new LogMessage("FeatureUpdated", new String[]{"featureID","range", "timestamp", "state"});
    private static final LogMessage DYNAMIC_CONFIG_UPDATE_MESSAGE = new LogMessage("DynamicConfigUpdate", new String[]{"featureID", "state"});
    
    //frequency in seconds
    private static final long ONE_DAY_SECONDS_LONG = 60*60*24;
    /**
     * int copy of the same value, since Random.nextInt takes an int bound.
     */
    private static final int ONE_DAY_SECONDS = 60*60*24;
    private long pollFrequency = ONE_DAY_SECONDS_LONG;
    private static final String DEFAULT_STATUS_PREFIX = "RAMP.features.default.status.";
    private static final String MANIFEST_STATUS_PREFIX = "RAMP.features.manifest.status.";
    private static final String SCFG_STATUS_PREFIX = "RAMP.features.SCFG.status.";
    private static final String SCHEDULE_FREQUENCY_KEY = "RAMP.schedule.frequency";
    
	private String featureSeed;
    private final DynamicConfigService dynamicConfigService;
    private final RAMPFileDownloadHandler fileDownloadHandler;
    private final RAMPManifestFileHandler manifestFileHandler;
    private final ScheduledExecutorService executor;
    private final FeatureStatusCache scfgStatusCache = new FeatureStatusCache(SCFG_STATUS_PREFIX);
    private final FeatureStatusCache manifestStatusCache = new FeatureStatusCache(MANIFEST_STATUS_PREFIX);
    private final FeatureStatusCache defaultStatusCache = new FeatureStatusCache(DEFAULT_STATUS_PREFIX);
    private ScheduledFuture scheduledTask;
    private Set registeredFeatures = new CopyOnWriteArraySet();
    public static final String eHg = "/var/local/java/prefs/RAMP/";
    
    /**
     * Constructor for RAMPFeatureManagerImpl
     * @param seed seed used to compute feature statuses
     * @param rs registration service
     * @param dcs dynamic config service
     * @param ts transfer service
     * @param mp marketplace
     * @param se scheduled executor service
     */
    public RAMPFeatureManagerImpl (String seed, AmazonRegistrationService rs, DynamicConfigService dcs, 
            TransferService ts, Marketplace mp, ScheduledExecutorService se) {
        this.dynamicConfigService = dcs;
        this.executor = se;
		this.featureSeed = seed;
        this.manifestFileHandler = new RAMPManifestFileHandler(mp);
        this.fileDownloadHandler = new RAMPFileDownloadHandler(rs, this.dynamicConfigService, ts, mp, se, this);
        aOc();
        aOd();
        this.run();
    }
    
    @Override
	public void registerFeature(String featureID, RAMPFeatureStatusEnum defStatus) {
    	// eGk is the "not set" marker, so a default of eGk would make pW fall through to eGm.
    	if (RAMPFeatureStatusEnum.eGk.equals(defStatus)) {
    		LOG.error("Feature's default status cannot be NO_STATUS. Hence, registering new feature is unsuccessful.");
    		return;
    	}
		// add the feature to the list of features being polled and remember its default status
        Validate.notEmpty(featureID);
		registeredFeatures.add(featureID);
		defaultStatusCache.persist(featureID, defStatus);
		// Starts a download for the new feature at once rather than waiting for the next poll.
		fileDownloadHandler.pY(featureID);
	}
    
	@Override
	public boolean unregisterFeature(String featureID) {
		// Only stops polling; cached and persisted statuses for the feature are left in place.
		return registeredFeatures.remove(featureID);
	}

	@Override
	public RAMPFeatureStatusEnum pW(String featureID) {
		// get the status from SCFG map, if it has a set status, return it
		// else check the feature map, if status present, return that
		// finally return defaultStatus
		RAMPFeatureStatusEnum status = scfgStatusCache.getStatus(featureID);
		// Precedence is SCFG, then manifest, then registered default, then eGm; eGk means "not
		// set" at each level.
		if (!RAMPFeatureStatusEnum.eGk.equals(status)) {
        	if (Log.beF()) {
        		LOG.debug("SCFG has status: " + status + ". Therefore stop checking S3 manifest.");
        	}
			return status; // return status from SCFG
		}
		if (Log.beF()) {
			LOG.debug("SCFG has no status. Getting status from S3 manifest.");
		}
		// Before the manifest lookup, polling is restarted if an SCFG status had stopped it and
		// that status is now gone.
		this.aOi();
		// return status from manifest cache, or default status, or a fallback status if none found
		status = manifestStatusCache.getStatus(featureID);
		if (!RAMPFeatureStatusEnum.eGk.equals(status)) {
			return status; // return status from manifest
		}
		status = defaultStatusCache.getStatus(featureID);
		if (!RAMPFeatureStatusEnum.eGk.equals(status)) {
			return status; // return default status
		}
		return RAMPFeatureStatusEnum.eGm;
	}
	
	/**
	 * Gets feature status from the manifest file
	 * @param featureID feature ID
	 * @param isScfgSeed whether the seed is scfg
	 * @return RAMP feature status enum for given feature ID
	 */
	private RAMPFeatureStatusEnum getFeatureStatusFromManifest(String featureID, boolean isScfgSeed) {
        // read the manifest file local copy 
        String filename = eHg + manifestFileHandler.E(featureID, isScfgSeed);
        String[] fileContent = manifestFileHandler.qa(filename);
        if (fileContent == null) {
            return RAMPFeatureStatusEnum.eGk;
        }
		double range;
        try {
            // read range and get the status for this feature
            range = manifestFileHandler.h(featureID, fileContent[0], isScfgSeed);
            // Only a range from 0 to 1 inclusive is accepted; anything else, or any parse
            // exception, gives eGk so the caller falls back.
            if (range > 1 || range < 0) {
                return RAMPFeatureStatusEnum.eGk;
            }   
        } catch (Exception e) {
            LOG.info("Cannot get any valid range. Assuming default status.");
            return RAMPFeatureStatusEnum.eGk;
        }
		// The status comes from the range and the hash of the seed given to the constructor.
		RAMPFeatureStatusEnum status = RAMPFeatureStatusEnum.fv(manifestFileHandler.a(range, featureSeed.hashCode()));
		return status;
	}
    
    /**
     * Remove any stale manifest file left on device
     */
    public void aOc() {
        File file = new File(RAMPFeatureManagerImpl.eHg);
        File[] files = file.listFiles();
        // listFiles returns null when the directory is missing or unreadable; nothing is removed
        // then.
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            // Only regular files are deleted; subdirectories are kept.
            if (f.isFile() && f.exists()) {
                if (Log.beF()) {
                    LOG.debug("Going to remove manifest file located at " + f.getAbsolutePath());
                }
                f.delete();
            }
        }
    }
    
    /**
     * Reset manifest status cache to no status and clear local map
     */
    public void aOd() {
        for (String featureID :(Set<String>) registeredFeatures) {
            manifestStatusCache.removeLocal(featureID);
            // Clears the persisted manifest status too, so a later getStatus does not reload the
            // old value.
            manifestStatusCache.saveStatusToDynamicConfig(featureID, null);
        }
    }
    
    /**
     * Refreshes the status of each registered feature
     */
    public void aOe() {
        for (String featureID :(Set<String>) registeredFeatures) {
            fileDownloadHandler.pY(featureID);
        }
    }
    
    /**
     * Setter for scheduled run's frequency
     * @param frequency frequency to set to
     */
    public void an(long frequency) {
        this.pollFrequency = frequency;
    }
    
    /**
     * Getter for scheduled run's frequency
     * @return frequency as long
     */
    public long aOf() {
        return this.pollFrequency;
    }
    
    /**
     * Start polling on S3
     */
    public void run() {
        // The first pass runs at once on the executor; scheduledTask stays null until that pass
        // has finished scheduling the next.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                aOe();
                updateFrequencyFromConfig();
                // The task reschedules itself, not a new Runnable, so each pass rereads the
                // frequency and sets the delay before the next one.
                RAMPFeatureManagerImpl.this.scheduledTask = 
                        executor.schedule(this, pollFrequency, TimeUnit.SECONDS);
            }
        });
    }
    
    /**
     * Gets random number of seconds
     * @return long random number of seconds
     */
    private long randomOffset() {
        return new Random().nextInt(ONE_DAY_SECONDS);
    }
    
    /**
     * Cancels a scheduled task if present
     */
    public void aOh() {
        if (this.scheduledTask != null && !this.scheduledTask.isCancelled()) {
            // cancel(false) does not interrupt a pass already running.
            this.scheduledTask.cancel(false);
        }
    }
    
    /**
     * Resume a scheduled task after it was cancelled by calling aOh()
     */
    public synchronized void aOi() {
    	// Only a task cancelled by aOh() is restarted; run() begins a new chain with an immediate
    	// pass.
    	if(this.scheduledTask != null && this.scheduledTask.isCancelled()) {
	        if (Log.beF()) {
	            LOG.debug("resuming S3 manifest by rescheduling.");
	        }
	        this.scheduledTask = null;
	        this.run();
    	}
    }
    
    /**
     * Update polling frequency to dynamic config
     */
    private void updateFrequencyFromConfig() {
        String dconfig = dynamicConfigService.getDynamicConfigValue(SCHEDULE_FREQUENCY_KEY);
        if (StringUtil.pU(dconfig)) {
            // Unset config gets one day plus a random 0 to 86399 s offset, so the next poll lands
            // between 86400 and 172799 s later.
            pollFrequency = ONE_DAY_SECONDS_LONG + randomOffset();
            return;
        }
        try {
            // A parsed value is used as given, in seconds, with no random offset added.
            pollFrequency = Long.parseLong(dconfig);
            if (Log.beF()) {
                LOG.debug("Changed frequency to " + pollFrequency + " because Dynamic Config set so.");
            }
        } catch (NumberFormatException e) {
            pollFrequency = ONE_DAY_SECONDS_LONG + randomOffset();
        }
    }
    
    /**
     * Update a feature by reading the manifest file
	 * @param featureID feature ID
	 * @param filename path to the local manifest
	 * @param isScfgSeed whether the seed is scfg
     */
    public void i(String featureID, String filename, boolean isScfgSeed) {
        // read the manifest file local copy
        String[] fileContent = manifestFileHandler.qa(filename);
        if (fileContent == null) {
            return;
        }

        // read range and get the status for this feature
        double range;
        try {
            range = manifestFileHandler.h(featureID, fileContent[0], isScfgSeed);
            if (range > 1 || range < 0) {
                // Thrown so an out-of-range value takes the same skip path as a parse failure.
                throw new Exception();
            }   
        } catch (Exception e) {
            LOG.info("Cannot get any valid range. Skipping updating feature.");
            return;
        }
        
        // A timestamp that is not a number is not caught here and propagates to the caller.
        long timestamp = Long.parseLong(fileContent[1]);
        
        // verify the signature and if all is good, update the status
        if (manifestFileHandler.a(featureID, range, timestamp, fileContent[2], isScfgSeed)) {
            RAMPFeatureStatusEnum status = RAMPFeatureStatusEnum.fv(manifestFileHandler.a(range, featureSeed.hashCode()));
            // Compared before persisting, so metrics are recorded only when the manifest status
            // changes; this lookup may itself pull the old value from dynamic config.
            if (manifestStatusCache.getStatus(featureID) != status) {
                // eGl is reported as enabled, every other status as disabled.
                recordRampMetrics(featureID, RAMPFeatureStatusEnum.eGl.equals(status));
            }
            manifestStatusCache.persist(featureID, status);
            if (Log.beF()) {
                LOG.logInfo(FEATURE_UPDATED_MESSAGE, new String[] {featureID, String.valueOf(range), String.valueOf(timestamp), status.toString()}, "Updated feature successfully");
            }
        } else {
            LOG.error("Manifest setting has invalid signature. Skipping update.");
            return;
        }
    }
    
    /**
     * Record metrics
     * @param featureID feature ID
     * @param enabled feature on or off
     */
    private void recordRampMetrics(String featureID, boolean enabled) {
        if (enabled) {
            DeviceMetricsCapture.a("RdrRampUpdateMetrics", "EnabledRamp_" + featureID, 1, false);
            ReadingStreams.gB("RdrRampUpdateMetrics", "EnabledRamp_" + featureID);
        } else {
            DeviceMetricsCapture.a("RdrRampUpdateMetrics", "DisabledRamp_" + featureID, 1, false);
            ReadingStreams.gB("RdrRampUpdateMetrics", "DisabledRamp_" + featureID);
        }
    }
    
    /**
     * A class to store status for one type of seed value source
     *
     */
    private class FeatureStatusCache {
    	final Map localStatuses = new HashMap();
    	final String keyPrefix;
    	
    	public FeatureStatusCache(String keyPrefix) {
    		this.keyPrefix = keyPrefix;
    	}
    	
    	/**
    	 * Get the status from Dynamic Config
    	 * @param featureID feature ID
    	 * @return RAMP feature status from dynamic config
    	 */
    	public RAMPFeatureStatusEnum fetchStatusFromDynamicConfig(String featureID) {
            Validate.notEmpty(featureID);
            // For featureID "foo" in the SCFG cache the key is "RAMP.features.SCFG.status.foo".
            String key = keyPrefix + featureID;
            Profiler prof = new Profiler("getStatusFromDynamicConfig " + key);
            RAMPFeatureStatusEnum status = RAMPFeatureStatusEnum.pX(dynamicConfigService.getDynamicConfigValue(key));
            prof.dump();
            return status;
    	}
    	
    	/**
    	 * Save the status to Dynamic Config
    	 * @param featureID feature ID
    	 * @param status RAMP feature status
    	 */
    	public void saveStatusToDynamicConfig(String featureID, RAMPFeatureStatusEnum status) {
            Validate.notEmpty(featureID);
            String key = keyPrefix + featureID;
            // A null status is passed on as a null config value.
            if (!dynamicConfigService.setDynamicConfigValue(key, status == null ? null : status.toString())) {
                LOG.a(DYNAMIC_CONFIG_UPDATE_MESSAGE, new String[] {featureID, String.valueOf(status)}, "Failed when registering new feature");
            }
    	}
    	
    	/**
    	 * Returns a local status for a feature. If local status is absent, checks dynamic 
    	 * config for a status. If absent in dynamic config, returns no status. Side affect
    	 * is that a local version of the status is cached if a value is fetched dynamicconfig.
    	 * @param featureID feature ID
    	 * @return RAMP feature status
    	 */
    	public RAMPFeatureStatusEnum getStatus(String featureID) {
    		RAMPFeatureStatusEnum status = (RAMPFeatureStatusEnum)localStatuses.get(featureID);
    		if (status != null) {
    			return status;
    		}
    		status = fetchStatusFromDynamicConfig(featureID);
    		// Whatever is fetched, including eGk, is cached, so later reads skip dynamic config
    		// until refreshFromDynamicConfig, persist or removeLocal replaces it.
    		putLocal(featureID, status); // cache status in local map
    		return status;  // can be NO_STATUS
    	}

    	/**
    	 * Refreshes the status of a feature by fetching it from dynamic config and storing locally
    	 * @param featureID feature ID
    	 */
    	public void refreshFromDynamicConfig(String featureID) {
    		putLocal(featureID, fetchStatusFromDynamicConfig(featureID)); // cache status in local map
    	}
    	
    	/**
    	 * Puts the status locally
    	 * @param featureID feature ID
    	 * @param status RAMP feature status
    	 */
    	public void putLocal(String featureID, RAMPFeatureStatusEnum status) {
    		localStatuses.put(featureID, status);
    	}
    	
    	/**
    	 * Remove status from the local map
    	 * @param featureID feature ID
    	 */
    	public void removeLocal(String featureID) {
    		localStatuses.remove(featureID);
    	}
    	
    	/**
    	 * Persists the status in local map and dynamicConfig storage
    	 * @param featureID feature ID
    	 * @param status RAMP feature status
    	 */
    	public void persist(String featureID, RAMPFeatureStatusEnum status) {
    		// Dynamic config is written before the local map; a failed write is only logged and
    		// the local map is still updated.
    		saveStatusToDynamicConfig(featureID, status);
    		putLocal(featureID, status);
    	}
    }
    
    /**
     * Getter method for RAMPManifestFileHandler
     * @return RAMPManifestFileHandler file handler object
     */
    public RAMPManifestFileHandler aOk() {
        return manifestFileHandler;
    }
    
    /**
     * LIPC listener to receive SCFG updates
     *
     */
    public class RAMPListener implements LipcEventListener {
        public void onLipcEvent(LipcEvent event) {
            if ("dynamicConfigUpdated".equals(event.getEventName())) {
                d(event);
            }
        }
        /**
         * Process a LIPC event
         * @param event LIPC event
         */
        public void d(LipcEvent event) {
            List args = event.getArgs();
            // The first argument is skipped, so fewer than two means no config names to look at.
            if (args.size() < 2) {
                return;
            }
            Iterator it = args.iterator();
            it.next();  // skip the first arg
            while (it.hasNext()) {
                String s = (String) it.next();
                if (!StringUtil.pU(s) && s.indexOf(SCFG_STATUS_PREFIX) >= 0) {
                    if (Log.beF()) {
                        LOG.debug("Got an SCFG update. Going to update local map on " + s);
                    }
                    // The ID is taken as everything after the prefix length, which matches only
                    // when the name starts with the prefix.
                    String featureID = s.substring(SCFG_STATUS_PREFIX.length());
            		scfgStatusCache.refreshFromDynamicConfig(featureID);
            		// A set SCFG status overrides the manifest, so polling is stopped; pW restarts
            		// it once the SCFG value is cleared.
            		if (!RAMPFeatureStatusEnum.eGk.equals(scfgStatusCache.fetchStatusFromDynamicConfig(featureID))) {
            			aOh();
            		}
                }
            }
        }
    }
}
