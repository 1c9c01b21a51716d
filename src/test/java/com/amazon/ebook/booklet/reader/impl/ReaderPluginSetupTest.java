package com.amazon.ebook.booklet.reader.impl;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.mobireader.impl.MobiDictionaryPlugin;
import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.plugin.share.SharePlugin;
import com.amazon.ebook.booklet.reader.plugin.tipsandtricks.TipsAndTricksViewProvider;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.plugin.XrayMenuInserter;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The reader SDK makes every plug-in listed in reader_plugins.xml and runs each one's set-up hook,
 * whatever name the plug-in gives it.
 */
public class ReaderPluginSetupTest {

    @Test
    public void makesEveryListedPluginAndRunsItsSetUpHook() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        Method load = ReaderSDKImpl.class.getDeclaredMethod("loadPluginConfig", String.class);
        load.setAccessible(true);
        load.invoke(sdk, "reader_plugins.xml");

        List listed = listedPlugins();
        // The count guards the regex in listedPlugins. If the file's format changed so that fewer
        // entries matched, the loop would check too few plug-ins.
        assertEquals(43, listed.size());
        for (Iterator it = listed.iterator(); it.hasNext();) {
            String name = (String) it.next();
            // Each listed class name must load, and an instance of it must be among the plug-ins
            // that were made.
            assertNotNull(name + " was not made", find(sdk.getLoadedPlugins(), Class.forName(name)));
        }

        RegistryImpl registry = (RegistryImpl) sdk.getRegistry();
        // X-Ray sets up in onLoad(ReaderSDK): its menu entry is registered.
        assertSame(sdk, Xray.readerSdk);
        assertNotNull(find(registry.getMenuInserters(), XrayMenuInserter.class));
        // The mobi dictionary sets up in registerListeners(ReaderSDK).
        assertNotNull(find(registry.getMenuInserters(), MobiDictionaryPlugin.class));
        // Sharing sets up in onStart(ReaderSDK): the selection's share action is offered.
        assertNotNull(find(registry.getSelectionDialogActionProviders(), SharePlugin.class));
        // Bookmarks are set up although their isEnabled reads the SDK.
        assertSame(sdk, ((BookmarkController) sdk.getPlugin("BookmarkController")).getSdk());

        // Only the splash plug-in is offered every URI the reader opens, not the dictionary look-up.
        assertEquals(1, sdk.getSplashPlugins().size());
        // The single splash plug-in must be the tips-and-tricks view provider.
        assertTrue(sdk.getSplashPlugins().get(0) instanceof TipsAndTricksViewProvider);
    }

    private static List listedPlugins() {
        InputStream in = ReaderSDKImpl.class.getClassLoader().getResourceAsStream("reader_plugins.xml");
        // The "\\A" delimiter makes next() return the whole stream as one token.
        String xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        // This matches only a class attribute written right after "<Plugin " in double quotes. Any
        // other attribute order would be missed.
        Matcher m = Pattern.compile("<Plugin class=\"([^\"]+)\"").matcher(xml);
        List names = new ArrayList();
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    /**
     * Returns the first element that is an instance of the type, subclasses included, or null.
     */
    private static Object find(List objects, Class type) {
        for (Iterator it = objects.iterator(); it.hasNext();) {
            Object o = it.next();
            if (type.isInstance(o)) {
                return o;
            }
        }
        return null;
    }
}
