/*
 * Builds a DeviceConfig through its non-public constructor and reads its private storeBookletName.
 * The Platform passed in is a proxy: getSettings returns a Configuration holding only
 * HOME_BOOKLET_NAME. Any method returning a FileSystemService gets a proxy whose resolvePath maps
 * paths into the temporary folder. Every other call, and the ScreenSource argument, is null.
 */
package com.amazon.ebook.framework.impl;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.FileSystemService;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The booklet names read from the framework's settings.
 */
public class DeviceConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Without a STORE_BOOKLET_NAME setting the store booklet keeps its own name, not the home's. */
    @Test
    public void storeBookletNameDefaultsToTheStore() throws Exception {
        // The double braces declare an anonymous subclass whose initializer adds one setting to
        // the inherited properties. STORE_BOOKLET_NAME is left unset on purpose.
        final Configuration settings = new Configuration(null, null) {{
            properties.setProperty("HOME_BOOKLET_NAME", "Home");
        }};
        // The device's paths are resolved into the test's folder.
        final Object files = Proxy.newProxyInstance(FileSystemService.class.getClassLoader(),
                new Class[] { FileSystemService.class }, new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] args) {
                        // A path p resolves to p under the folder's root, so nothing the config
                        // touches leaves the temporary folder.
                        return m.getName().equals("resolvePath") ? new File(folder.getRoot(), (String) args[0]).getPath() : null;
                    }
                });
        Object platform = Proxy.newProxyInstance(Platform.class.getClassLoader(),
                new Class[] { Platform.class }, new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] args) {
                        return m.getName().equals("getSettings") ? settings
                                : m.getReturnType() == FileSystemService.class ? files : null;
                    }
                });
        Constructor c = DeviceConfig.class.getDeclaredConstructor(Platform.class, ScreenSource.class);
        c.setAccessible(true);
        Object config = c.newInstance(platform, null);

        Field name = DeviceConfig.class.getDeclaredField("storeBookletName");
        name.setAccessible(true);
        // The expected name differs from the HOME_BOOKLET_NAME value, so a store name copied from
        // the home setting fails here.
        assertEquals("Store Booklet", name.get(config));
    }
}
