package com.torvolor.linux.arm;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.registry.AppRegistry;
import com.amazon.ebook.pl.registry.KindleRegistry;
import com.amazon.ebook.pl.service.AmznDHA;
import com.amazon.ebook.pl.service.AudioFileMetadataService;
import com.amazon.ebook.pl.service.CVMService;
import com.amazon.ebook.pl.service.ConnectionUtilities;
import com.amazon.ebook.pl.service.DNSResolverService;
import com.amazon.ebook.pl.service.DeviceCapability;
import com.amazon.ebook.pl.service.DeviceMetrics;
import com.amazon.ebook.pl.service.DeviceService;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.pl.service.ExtractorUtilities;
import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.pl.service.FontService;
import com.amazon.ebook.pl.service.Lab126Utils;
import com.amazon.ebook.pl.service.PerfUtils;
import com.amazon.ebook.pl.service.ProcessUtils;
import com.amazon.ebook.pl.service.TokenAuthentication;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.pl.service.ZHTransliterator;
import com.amazon.ebook.pl.service.impl.DeviceCapabilityManager;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.identity.VersionInfo;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.impl.Lipc;
import com.amazon.kindle.util.systemevent.SystemEventEmitter;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The platform's system services as the services and booklets look them up (registered in the
 * runtime's service registry under {@link SystemServices}): settings, file system, metadata, fonts
 * and device capabilities of the provider; LIPC of the runtime; dynamic configuration values kept
 * in memory over the platform settings (off the device nothing pushes any); no server command URLs
 * (no server is known); the provider's caller-class and resolver services; the system events.
 * Services this platform does not have (the device's native performance, registry, thumbnail,
 * connection, token, process, transliteration and attestation services) answer null.
 */
public class SystemServicesImpl implements SystemServices {

    private final AbstractServiceProvider provider;

    /**
     * Holds values set through the dynamic config service. Every access locks on this map itself.
     */
    private final Map dynamicConfig = new HashMap();

    /**
     * Holds global URL parameters. It is guarded by the URL builder's monitor, not by its own
     * lock.
     */
    private final Map globalParams = new HashMap();

    /**
     * Holds the headers the URL builder keeps. It is guarded by the URL builder's monitor, like
     * globalParams.
     */
    private final Map headers = new HashMap();

    public SystemServicesImpl(AbstractServiceProvider provider) {
        this.provider = provider;
    }

    public Lipc getLipc() {
        // LIPC comes from the runtime's registry, not from the provider, and is looked up again on
        // each call.
        return Framework.getService(Lipc.class);
    }

    public boolean hasFeature(String feature) {
        // Asks the process-wide capability manager, so the answer is the same in every instance.
        return getDeviceCapability().hasCapability(feature);
    }

    public FontService getFontService() {
        return provider.getSecureService();
    }

    public Configuration getConfiguration() {
        return provider.getConfigService();
    }

    public FileSystemService getFileSystemService() {
        return provider.getFileSystem();
    }

    public AudioFileMetadataService getAudioFileMetadata() {
        return provider.getAudioFileMetadataService();
    }

    public DeviceCapability getDeviceCapability() {
        return DeviceCapabilityManager.getInstance();
    }

    /** Values set here are read back; other keys answer the platform setting of that name, else null. */
    private final DynamicConfigService dynamicConfigService = new DynamicConfigService() {
        public String getDynamicConfigValue(String key) {
            synchronized (dynamicConfig) {
                String value = (String) dynamicConfig.get(key);
                // A key set to null reads as absent here, so setting null falls back to the
                // platform setting of that name.
                return value != null ? value : provider.getConfigService().getString(key, null);
            }
        }

        public String getDynamicConfigValue(String key, boolean forceQuery) {
            // forceQuery changes nothing, because every value is already in memory or in the
            // settings.
            return getDynamicConfigValue(key);
        }

        public boolean setDynamicConfigValue(String key, String value) {
            synchronized (dynamicConfig) {
                dynamicConfig.put(key, value);
            }
            // Always reports success, even for a null key or value.
            return true;
        }
    };

    public DynamicConfigService getDynamicConfigService() {
        return dynamicConfigService;
    }

    /** No server command is known off the device: getUrl answers null; parameters and headers are kept. */
    private final URLBuilder urlBuilder = new URLBuilder() {
        public URL getUrl(String url, Map params) {
            // Every command URL is null, so callers must cope with null instead of a URL.
            return null;
        }

        public String appendGlobalParamsToUrl(String url) {
            // Stored global parameters are never added, so the URL comes back unchanged.
            return url;
        }

        public synchronized boolean updateGlobalParam(String name, String value) {
            globalParams.put(name, value);
            return true;
        }

        public synchronized boolean updateHeader(String name, String value) {
            headers.put(name, value);
            return true;
        }

        public synchronized Map getAllAmazonHeaders() {
            // Hands out a copy, so callers can neither change the stored headers nor iterate them
            // outside the lock.
            return new HashMap(headers);
        }

        public synchronized Map getHeaders(List headerNames) {
            Map result = new HashMap();
            // A null name list throws NullPointerException. Names with no header are left out
            // rather than mapped to null.
            for (Iterator it = headerNames.iterator(); it.hasNext();) {
                Object name = it.next();
                if (headers.containsKey(name)) {
                    result.put(name, headers.get(name));
                }
            }
            return result;
        }
    };

    public URLBuilder getURLBuilder() {
        return urlBuilder;
    }

    /** The device type and software version are the identity's; the package is unknown off the device. */
    private final Lab126Utils lab126Utils = new Lab126Utils() {
        public long getSoftwareVersion() {
            // Looks up the runtime's version service on each call.
            return Framework.getService(VersionInfo.class).getSoftwareVersion();
        }

        public String getDeviceType() {
            return Framework.getService(KindleIdentity.class).getDeviceType();
        }

        public int setDeviceType(String deviceType) {
            // Answers -1 and changes nothing, so the device type stays the identity's.
            return -1;
        }

        public String getSoftwarePackageName() {
            return null;
        }
    };

    public Lab126Utils getLab126Utils() {
        return lab126Utils;
    }

    public PerfUtils getPerfUtils() { return null; }
    public DeviceService getDeviceService() { return null; }
    /** The provider's caller-class service. */
    public CVMService getCVMService() {
        // Builds a new wrapper on each call. Lookups go to the provider's getTimeService at call
        // time.
        return new CVMService() {
            public Class getCallerClass(int depth) {
                return provider.getTimeService().getCallerClass(depth);
            }
        };
    }

    /** The provider's resolver service. */
    public DNSResolverService getDNSResolverService() {
        return new DNSResolverService() {
            public boolean resInit() {
                // Re-initialising the resolver is left to the provider's device service.
                return provider.getDeviceService().resInit();
            }
        };
    }
    public KindleRegistry getRegistry() { return null; }
    public AppRegistry getAppRegistry() { return null; }
    public AppRegistry getAppRegistry(String sDirPath) { return null; }
    public ExtractorUtilities getExtratorUtilities() { return null; }
    public ConnectionUtilities getConnectionUtilities() { return null; }
    public TokenAuthentication getTokenAuthentication() { return null; }
    public ProcessUtils getProcessUtils() { return null; }
    /** Device metrics go to the device's metrics daemon and on to the maker's servers: none here, so they are dropped. */
    private static final DeviceMetrics METRICS = new DeviceMetrics() {
        public int recordDeviceMetric(String feature, String metric, String value, int units, java.util.Map attributes,
                int interval, int type) { return 0; }
        public int recordClickstreamMetric(String page, String action, java.util.Map attributes, java.util.Map softAttributes) { return 0; }
        public int recordClickstreamMetricUserOpt(String page, String action, java.util.Map attributes, java.util.Map softAttributes) { return 0; }
    };
    public DeviceMetrics getDeviceMetrics() { return METRICS; }
    public ZHTransliterator getZHTransliterator() { return null; }
    /**
     * The process-wide emitter, so every caller shares the same listeners.
     */
    public SystemEventEmitter getSystemEventEmitter() { return SystemEventEmitter.getInstance(); }
    public AmznDHA getAmznDHA() { return null; }
}
