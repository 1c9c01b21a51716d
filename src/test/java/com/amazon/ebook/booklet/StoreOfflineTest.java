package com.amazon.ebook.booklet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.amazon.ebook.async.AsyncTask;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.comm.ConnectionMode;
import com.amazon.ebook.util.WirelessAsyncUtility;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * The store's first page request with the network off (the store's server cannot be reached):
 * the store reports that it cannot connect and fetches nothing.
 */
public class StoreOfflineTest {

    /** A stand-in of the interface: the named member answers (or throws); any other answers null or false. */
    private static Object proxy(Class type, final String name, final Object answer, final Throwable thrown) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) throws Throwable {
                if (m.getName().equals(name)) {
                    if (thrown != null) {
                        // A checked exception the interface method does not declare reaches the
                        // caller wrapped in UndeclaredThrowableException.
                        throw thrown;
                    }
                    return answer;
                }
                // Boolean methods answer false, because a null return from a primitive method
                // throws NullPointerException. Other primitive return types are not covered.
                return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
    }

    @Test
    public void firstPageRequestOfflineReportsCannotConnect() {
        // The device's connection manager: not connected, and connecting fails ("Cannot connect", reason 4).
        final CommService network = (CommService) proxy(CommService.class, "execute", null,
                new NoConnectionException("Cannot connect", 4));
        final BookletContext offline = (BookletContext) proxy(BookletContext.class, "getConnectionManager", network, null);
        StoreBooklet store = new StoreBooklet() {
            {
                // Set in an instance initialiser, because this booklet is never created through a
                // host.
                this.context = offline;
            }
        };
        final String[] status = new String[1];
        AsyncTask fetch = new AsyncTask(null, store) {
            // No work is needed; the test only captures the status the call reports.
            protected void doWork() {
            }

            public void setStatus(String s) {
                // Keeps only the last status set.
                status[0] = s;
            }
        };

        // The .invalid host cannot resolve, so no request can leave the machine.
        boolean connected = new WirelessAsyncUtility(fetch, store).performWirelessCall(ConnectionMode.FOREGROUND,
                "https://store.invalid/storefront.xyml");

        assertFalse(connected);
        // Compared with the bundle's own text rather than a literal, so it holds for whichever
        // locale the bundle resolves.
        assertEquals(ResourceBundle.getBundle("com.amazon.ebook.framework.resources.SystemMessages")
                .getString("wn.cant.connect.restart.msg"), status[0]);
    }
}
