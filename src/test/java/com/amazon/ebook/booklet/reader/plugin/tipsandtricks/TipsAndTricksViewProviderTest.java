/*
 * Checks that building the first-open screen of TipsAndTricksViewProvider leaves a file at the
 * path the reader's State was created with. The dynamic proxy built by fake hands that one State
 * back from every State-typed getter. The provider gets the proxy through its private sdk field
 * and, only around createFirstOpenScreen, through Framework's service registry. So whatever the
 * provider saves goes to the state object this test made.
 */
package com.amazon.ebook.booklet.reader.plugin.tipsandtricks;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.impl.ReaderStateData;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TipsAndTricksViewProviderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A stand-in of the given interface: the state for the state getters, stand-ins for interfaces, else zero or null. */
    private static Object fake(Class type, final State state) {
        // Every interface reached through the proxy gets another proxy with the same state. Call
        // chains such as getService(X).something() therefore keep going instead of stopping at
        // null.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                Class r = m.getReturnType();
                // Checked first, so any method returning State gets the shared one, whatever its
                // name.
                if (r == State.class) return state;
                if (m.getName().equals("getDataObject")) return null;
                // args[0] is taken to be the Class asked for, and the service comes back as a
                // proxy of that interface.
                if (m.getName().equals("getService")) return fake((Class) args[0], state);
                if (r == boolean.class) return Boolean.FALSE;
                if (r == int.class) return Integer.valueOf(0);
                // Class-typed results such as String give null.
                return r.isInterface() ? fake(r, state) : null;
            }
        });
    }

    @Test
    public void firstOpenIsSavedToTheStatesOwnFile() throws Exception {
        // The temporary folder starts empty, so the file can only appear if the state is saved to
        // this path.
        File file = new File(tmp.getRoot(), ".reader.pref");
        State state = new State(file.getPath(), false);
        ReaderStateData data = new ReaderStateData();
        state.add(data);
        TipsAndTricksViewProvider provider = new TipsAndTricksViewProvider();
        Field sdk = TipsAndTricksViewProvider.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        ReaderSDK reader = (ReaderSDK) fake(ReaderSDK.class, state);
        sdk.set(provider, reader);
        provider.onUriOpen(new URI("file:///tmp/tale.txt"), null);
        // Registered only around createFirstOpenScreen, and replaced with null in finally so the
        // registration does not outlive this test.
        Framework.registerService(ReaderSDK.class, reader);
        try {
            assertNotNull(provider.createFirstOpenScreen());
        } finally {
            Framework.registerService(ReaderSDK.class, null);
        }
        // Checked after the registration is cleared, so it tests what the screen's creation saved
        // and not any later write.
        assertTrue(file.exists());
    }
}
