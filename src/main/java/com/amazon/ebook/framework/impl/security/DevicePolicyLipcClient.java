/*
 * Publishes three secondary proxy settings as read-only LIPC string properties, with values taken
 * from the settings FileInfo given to the constructor. enforceSecondaryProxyPolicy registers this
 * object as the provider for each property name and then sends the change event. Later reads reach
 * getStringProperty, which looks up the matching setting at that moment, so the values follow the
 * settings as they are when read. Every setter and the int and hash-array accessors throw.
 */
package com.amazon.ebook.framework.impl.security;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.pl.service.LipcPropertyProvider;
import com.amazon.ebook.pl.service.LipcServiceRegistry;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogConfig;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.List;

public class DevicePolicyLipcClient implements LipcPropertyProvider {
    
    private Logger log = LogConfig.getLogger("DevicePolicyLipcClient");
    private FileInfo settings = null;
    
    /**
     * Log event with a single "event" field, which is filled with "Enforcing" on entry or "Error"
     * on failure.
     */
    private static final LogEvent proxyLogTag = new LogEvent(
        "SecondaryProxy", new String[] {"event"});
    
    private static final String PROXY_CHANGED_EVENT = "secondaryProxyChanged";
    private static final String PROXY_HOST_PROPERTY = "secondaryProxyHost";
    private static final String PROXY_PORT_PROPERTY = "secondaryProxyPort";
    private static final String PROXY_EXCLUDED_HOSTS_PROPERTY = "secondaryProxyExcludedHosts";
    private static final String ILLEGAL_ACCESS_MESSAGE = "Illegal property access";
    
    public DevicePolicyLipcClient(FileInfo settings) {
        this.settings = settings;
    }
    
    public void enforceSecondaryProxyPolicy() {
        // Any Throwable from the registry lookup, an export or the event send is only logged as a
        // warning and never rethrown. If one export fails, the remaining exports and the event are
        // skipped.
        try {
            log.info(proxyLogTag, new String[] {"Enforcing"},
                "Enforcing secondary proxy policy.");
            LipcServiceRegistry lipcExporter =
                Framework.getBookletManager().getPlatformServices().getLipcService();
            lipcExporter.exportProperty(PROXY_HOST_PROPERTY, this, 1);
            lipcExporter.exportProperty(PROXY_PORT_PROPERTY, this, 1);
            lipcExporter.exportProperty(PROXY_EXCLUDED_HOSTS_PROPERTY, this, 1);
            // The event goes out only after all three exports have succeeded, so the properties
            // are registered before it is sent.
            lipcExporter.sendEvent(PROXY_CHANGED_EVENT, null);
        } catch(Throwable t) {
            log.warn(proxyLogTag, new String[] {"Error"},
                "Could not export secondary proxy properties or send secondaryProxyChanged event");
        }
    }
    
    public String getStringProperty(String propertyName) {
        // An unset setting reads as an empty string, never null.
        if (PROXY_HOST_PROPERTY.equals(propertyName)) {
            return settings.getString("device.policy.setting.secondaryproxy.host", "");
        } else if(PROXY_PORT_PROPERTY.equals(propertyName)) {
            return settings.getString("device.policy.setting.secondaryproxy.port", "");
        } else if(PROXY_EXCLUDED_HOSTS_PROPERTY.equals(propertyName)) {
            return settings.getString("device.policy.setting.secondaryproxy.excludedhosts", "");
        } else {
            // Any name other than the three exported ones, including null, ends here.
            throw new RuntimeException(ILLEGAL_ACCESS_MESSAGE);
        }
    }
    
    /**
     * Writes from LIPC are always rejected, so these properties can only be read.
     */
    public void setProperty(String property, String value) {
        throw new UnsupportedOperationException(ILLEGAL_ACCESS_MESSAGE);
    }

    public void setProperty(String property, int value) {
        throw new UnsupportedOperationException(ILLEGAL_ACCESS_MESSAGE);
    }

    public int getIntProperty(String propName) {
        throw new UnsupportedOperationException(ILLEGAL_ACCESS_MESSAGE);
    }
    
    public List accessHashArrayProperty(String property, List values) {
        throw new UnsupportedOperationException(ILLEGAL_ACCESS_MESSAGE);
    }
}
