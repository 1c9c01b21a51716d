package com.amazon.kindle.booklet;

import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import javax.swing.JComponent;

import org.osgi.framework.launch.FrameworkFactory;

/** The host of the booklet tests: the OSGi framework the runtime's services live in, and a booklet's context. */
public class TestHost {

    /** Starts an OSGi framework stored in the folder and makes it the runtime's. */
    public static org.osgi.framework.launch.Framework startOsgi(File storage) throws Exception {
        // Storage is cleaned on the framework's first init, so each start begins without bundles
        // left from an earlier run.
        Map config = new HashMap();
        config.put("org.osgi.framework.storage", storage.getPath());
        config.put("org.osgi.framework.storage.clean", "onFirstInit");
        org.osgi.framework.launch.Framework osgi = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
        osgi.start();
        // Once the runtime holds this context, Framework.getService resolves services against this
        // framework.
        Framework.setBundleContext(osgi.getBundleContext());
        return osgi;
    }

    /**
     * The runtime's context is cleared before the framework stops, so no lookup reaches a stopping
     * framework. The wait for the stop lasts at most 5000 ms.
     */
    public static void stopOsgi(org.osgi.framework.launch.Framework osgi) throws Exception {
        Framework.setBundleContext(null);
        osgi.stop();
        osgi.waitForStop(5000);
    }

    /** The context a host gives the booklet: the runtime's services, the root container and the booklet's name. */
    public static BookletContext context(final AbstractBooklet booklet, final JComponent root) {
        // getService goes through the runtime's Framework, so startOsgi must run first. getName
        // returns the booklet's name, and every other method returns null.
        return (BookletContext) Proxy.newProxyInstance(TestHost.class.getClassLoader(),
                new Class[] { BookletContext.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("getService")) {
                            return Framework.getService((Class) args[0]);
                        }
                        if (method.getName().equals("getRootContainer")) {
                            return root;
                        }
                        return method.getName().equals("getName") ? booklet.getName() : null;
                    }
                });
    }
}
