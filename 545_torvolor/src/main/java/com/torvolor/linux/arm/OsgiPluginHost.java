package com.torvolor.linux.arm;

import com.amazon.ebook.pl.PlatformLog;
import com.amazon.ebook.pl.PluginHost;
import com.amazon.ebook.pl.service.ServiceException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.BundleException;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The plug-in host: an OSGi framework found through the standard launch API
 * (META-INF/services/org.osgi.framework.launch.FrameworkFactory on the class path).
 */
public class OsgiPluginHost implements PluginHost {

    private final String storageDir;

    private Framework framework = null;

    /**
     * @param storageDir folder the OSGi framework keeps its bundle cache in
     */
    public OsgiPluginHost(String storageDir) {
        this.storageDir = storageDir;
    }

    /**
     * Starts the OSGi framework once. Without one on the class path there are no plug-ins: that is
     * logged and the framework runs on. A framework that fails to start is a ServiceException.
     */
    public synchronized void start() {
        if (framework != null) {
            return;
        }
        Iterator factories = ServiceLoader.load(FrameworkFactory.class).iterator();
        if (!factories.hasNext()) {
            PlatformLog.warn("PluginHost", "start", null, null, "no OSGi framework on the class path", null);
            return;
        }
        Map config = new HashMap();
        config.put("org.osgi.framework.storage", storageDir);
        Framework fw = ((FrameworkFactory) factories.next()).newFramework(config);
        try {
            fw.start();
        } catch (BundleException e) {
            throw new ServiceException("OSGi framework did not start: " + e.getMessage());
        }
        framework = fw;
    }
}
