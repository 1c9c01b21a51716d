package com.amazon.kindle.util.osgi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * A service waits in a running OSGi framework until every service it requires is registered.
 */
public class ServiceUtilitiesTest {

    private Framework framework;
    private BundleContext context;

    @Before
    public void startFramework() throws Exception {
        // createTempFile reserves a unique name and the delete frees the path, so the framework
        // can create its storage folder there.
        File storage = File.createTempFile("osgi", "");
        storage.delete();
        Map config = new HashMap();
        config.put("org.osgi.framework.storage", storage.getPath());
        // Storage is cleaned on the framework's first init, so nothing registered in an earlier
        // run is carried over.
        config.put("org.osgi.framework.storage.clean", "onFirstInit");
        framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
        framework.start();
        context = framework.getBundleContext();
    }

    @After
    public void stopFramework() throws Exception {
        framework.stop();
        // The stop is waited on for at most 5000 ms, so the next test's framework starts after
        // this one has finished.
        framework.waitForStop(5000);
    }

    @Test
    public void listenerRunsOnceAllRequiredServicesAreRegistered() {
        // The count sits in an array so the anonymous listener can increment it.
        final int[] calls = { 0 };
        ServiceUtilities.addRequiredServiceListener(context, new Class[] { Runnable.class, CharSequence.class },
                new RequiredServicesListener() {
                    public void onRequiredServicesRegistered() {
                        calls[0]++;
                    }
                });
        // A Thread serves as the Runnable service, and "text" serves as the CharSequence one.
        context.registerService(Runnable.class.getName(), new Thread(), null);
        assertFalse(ServiceUtilities.isAllRequiredServicesRegistered(context, new Class[] { Runnable.class, CharSequence.class }));
        // With only one of the two required services registered, the listener has not run yet.
        assertEquals(0, calls[0]);
        context.registerService(CharSequence.class.getName(), "text", null);
        assertTrue(ServiceUtilities.isAllRequiredServicesRegistered(context, new Class[] { Runnable.class, CharSequence.class }));
        // Registering the last required service runs the listener exactly once.
        assertEquals(1, calls[0]);
        assertEquals("text", ServiceUtilities.getService(context, CharSequence.class));
    }

    @Test
    public void listenerRunsWhenARequiredServiceHasTwoImplementations() {
        // Here the services are registered before the listener is added. The listener then runs
        // once as soon as it is added, even though Runnable has two registrations.
        context.registerService(Runnable.class.getName(), new Thread(), null);
        context.registerService(Runnable.class.getName(), new Thread(), null);
        context.registerService(CharSequence.class.getName(), "text", null);
        final int[] calls = { 0 };
        ServiceUtilities.addRequiredServiceListener(context, new Class[] { Runnable.class, CharSequence.class },
                new RequiredServicesListener() {
                    public void onRequiredServicesRegistered() {
                        calls[0]++;
                    }
                });
        assertEquals(1, calls[0]);
    }
}
