package com.torvolor.linux.arm;

import com.amazon.ebook.pl.PlatformLog;
import com.amazon.ebook.pl.PluginHost;
import com.amazon.ebook.pl.service.ServiceException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The plug-in host: an OSGi framework found through the standard launch API
 * (META-INF/services/org.osgi.framework.launch.FrameworkFactory on the class path), running the
 * service bundles of the bundle folder.
 */
public class OsgiPluginHost implements PluginHost {

    private final String storageDir;

    private final String bundleDir;

    /**
     * Set only after a successful start, so a failed or framework-less start leaves it null and a
     * later call tries again.
     */
    private Framework framework = null;

    /**
     * @param storageDir folder the OSGi framework keeps its bundle cache in
     * @param bundleDir folder of the service bundle jars the host installs and starts
     */
    public OsgiPluginHost(String storageDir, String bundleDir) {
        this.storageDir = storageDir;
        this.bundleDir = bundleDir;
    }

    /**
     * Starts the OSGi framework once, hands its context to the runtime's service registry, then
     * installs and starts the bundles. Without a framework on the class path there are no plug-ins:
     * that is logged and the framework runs on. A framework that fails to start is a ServiceException.
     */
    public synchronized void start() {
        // Repeat calls return at once; synchronized keeps two callers from starting two
        // frameworks.
        if (framework != null) {
            return;
        }
        // Takes the first factory ServiceLoader lists; any others are ignored.
        Iterator factories = ServiceLoader.load(FrameworkFactory.class).iterator();
        if (!factories.hasNext()) {
            PlatformLog.warn("PluginHost", "start", null, null, "no OSGi framework on the class path", null);
            return;
        }
        Map config = new HashMap();
        config.put("org.osgi.framework.storage", storageDir);
        // The bundle folder is read on every start; the cache only mirrors it.
        config.put("org.osgi.framework.storage.clean", "onFirstInit");
        // The bundles' classes are on the application class path, shared with their callers:
        // bundles load every class through the class loader that loaded the framework.
        config.put("org.osgi.framework.bootdelegation", "*");
        // Bundles' parent loader is the framework's own class loader, matching the boot delegation
        // above.
        config.put("org.osgi.framework.bundle.parent", "framework");
        Framework fw = ((FrameworkFactory) factories.next()).newFramework(config);
        try {
            fw.start();
        } catch (BundleException e) {
            // Only the message is kept; framework stays null, so start can be called again.
            throw new ServiceException("OSGi framework did not start: " + e.getMessage());
        }
        framework = fw;
        // The registry gets the context before any bundle starts, so activators can already reach
        // it.
        com.amazon.kindle.restricted.runtime.Framework.setBundleContext(fw.getBundleContext());
        startBundles(fw.getBundleContext());
    }

    /**
     * Installs every jar of the bundle folder, then starts them in name order. A bundle that
     * fails is logged and the others go on.
     */
    private void startBundles(BundleContext context) {
        // list() gives null for a missing or unreadable folder; the framework then runs with no
        // bundles.
        String[] names = new File(bundleDir).list();
        if (names == null) {
            PlatformLog.warn("PluginHost", "start", new String[] { "dir" }, new String[] { bundleDir }, "no bundle folder", null);
            return;
        }
        // Start order is by file name, compared by character, e.g. 10-a.jar before 2-b.jar.
        Arrays.sort(names);
        List bundles = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            // Only names ending in lower-case ".jar" are taken, so X.JAR is skipped.
            if (names[i].endsWith(".jar")) {
                try {
                    // installBundle takes a location string; the file URI names the jar.
                    bundles.add(context.installBundle(new File(bundleDir, names[i]).toURI().toString()));
                } catch (BundleException e) {
                    PlatformLog.warn("PluginHost", "install", new String[] { "bundle" }, new String[] { names[i] }, "bundle not installed", e);
                }
            }
        }
        // Every install finishes before any start, so a bundle can resolve against one later in
        // name order.
        for (int i = 0; i < bundles.size(); i++) {
            Bundle bundle = (Bundle) bundles.get(i);
            try {
                bundle.start();
                PlatformLog.info("PluginHost", "start", new String[] { "bundle" }, new String[] { bundle.getSymbolicName() }, "bundle started", null);
            } catch (Throwable t) {
                PlatformLog.warn("PluginHost", "start", new String[] { "bundle" }, new String[] { bundle.getSymbolicName() }, "bundle did not start",
                        t instanceof BundleException && ((BundleException) t).getCause() != null ? ((BundleException) t).getCause() : t);
            }
        }
    }
}
