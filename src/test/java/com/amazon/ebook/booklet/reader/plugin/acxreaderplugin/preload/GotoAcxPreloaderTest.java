/*
 * Checks which window style GotoAcxPreloader requests when it preloads the goto ACX.
 * preloadedStyle registers one plugin handling the GOTO event label and builds a preloader over a
 * runtime and view factory whose methods all answer null. It then overrides buildPreloadParams to
 * capture the ViewState it is given. A true small-window flag must yield SMALL_WINDOW, and false
 * must yield no style.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.preload;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ACXReaderPluginController;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxManager;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxPlugin;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.ReaderEventType;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.AcxViewFactoryProxy;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.ViewState;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The window style the goto ACX is preloaded in.
 */
public class GotoAcxPreloaderTest {

    /** An interface whose methods do nothing and answer null. */
    private static Object nothing(Class type) {
        // Each call on the proxy returns null, which fails only for methods with a primitive
        // return type.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) -> null);
    }

    /** The window style a preload asks for. */
    private static WindowStyle preloadedStyle(boolean smallWindow) {
        final AcxManager registry = new AcxManager();
        registry.register(new AcxPlugin("acx.goto", "Goto", null,
                Collections.singleton(ReaderEventType.GOTO.getLabel()), null, null, null, false));
        final ACXReaderPluginController.AcxRuntime runtime =
                (ACXReaderPluginController.AcxRuntime) nothing(ACXReaderPluginController.AcxRuntime.class);
        final ViewState[] asked = new ViewState[1];
        // The supplier always returns the same runtime proxy, and preload runs straight after
        // construction.
        new GotoAcxPreloader(() -> runtime, registry, (AcxViewFactoryProxy) nothing(AcxViewFactoryProxy.class),
                null, smallWindow) {
            protected Map buildPreloadParams(ViewState viewState, String parentHostIdKey) {
                asked[0] = viewState;
                return new HashMap();
            }
        }.preload();
        // asked[0] is set only if preload reached buildPreloadParams; otherwise this line throws
        // NullPointerException.
        return asked[0].getPreload();
    }

    @Test
    public void smallWindowRequestGetsTheSmallWindowStyle() {
        assertSame(WindowStyle.SMALL_WINDOW, preloadedStyle(true));
        // Without the flag the preload sets no window style, not some default one.
        assertNull(preloadedStyle(false));
    }
}
