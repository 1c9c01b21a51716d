/*
 * Tests which hosts CookieManager accepts cookies from and sends them back to. Cookies come in
 * through Set-Cookie headers and go out as the Cookie request property. createManager builds the
 * manager once for the class. It places a BookletEnvironment proxy in Framework's static
 * bookletManager and a hand-made DeviceConfig in DeviceConfig's static frameworkInstance, then
 * calls getInstance. Both statics are restored before any test runs. Responses and requests are
 * URLConnection subclasses that never connect, and both tests work on whatever getInstance returns
 * after this setup.
 */
package com.amazon.ebook.framework.impl.communication.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLConnection;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cookies a response sets, and the ones later requests carry.
 */
public class CookieManagerTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /** The manager keeps its cookies in a cookies folder under the framework's preferences folder. */
    @BeforeClass
    public static void createManager() throws Exception {
        // The field is named bookletManager but takes a BookletEnvironment. Its former value is
        // saved for the finally block.
        Field environment = Framework.class.getDeclaredField("bookletManager");
        environment.setAccessible(true);
        Object formerEnvironment = environment.get(null);
        environment.set(null, Proxy.newProxyInstance(BookletEnvironment.class.getClassLoader(),
                new Class[] { BookletEnvironment.class }, new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] args) {
                        // Only getWritablePrefsDir answers, with the class's temporary folder, so
                        // the cookies folder ends up inside it.
                        return m.getName().equals("getWritablePrefsDir") ? folder.getRoot().getPath() : null;
                    }
                }));
        Class unsafeClass = Class.forName("sun.misc.Unsafe");
        Field unsafe = unsafeClass.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        // allocateInstance makes a DeviceConfig without running any constructor, so its fields
        // keep their default values except the one written next.
        Object config = unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe.get(null), DeviceConfig.class);
        Field cookiesDirectory = DeviceConfig.class.getDeclaredField("cookiesDirectory");
        cookiesDirectory.setAccessible(true);
        cookiesDirectory.set(config, "cookies");
        Field instance = DeviceConfig.class.getDeclaredField("frameworkInstance");
        instance.setAccessible(true);
        Object formerConfig = instance.get(null);
        instance.set(null, config);
        try {
            // Called while both statics are replaced. The tests below call getInstance only after
            // they are restored, so they rely on the instance made here.
            CookieManager.getInstance();
        } finally {
            instance.set(null, formerConfig);
            environment.set(null, formerEnvironment);
        }
    }

    /** A connection to the address whose response sets the given cookies. */
    private static URLConnection connection(String address, final String... setCookies) throws Exception {
        return new URLConnection(new URL(address)) {
            public void connect() { }
            // For index n below the number of cookies, the key is Set-Cookie and the value is the
            // n-th cookie. After that both return null, which ends header iteration, so a
            // connection given no cookies has no headers.
            public String getHeaderFieldKey(int n) { return n < setCookies.length ? "Set-Cookie" : null; }
            public String getHeaderField(int n) { return n < setCookies.length ? setCookies[n] : null; }
        };
    }

    /** A cookie whose domain the responding host is not in is not kept; one for the host's own domain is. */
    @Test
    public void cookieForAnotherDomainIsIgnored() throws Exception {
        // The first cookie names a domain the responding host is outside of. The second names the
        // host's own parent domain with a leading dot.
        CookieManager.getInstance().storeCookies(connection("http://www.example.com/",
                "visit=1; domain=other.org; path=/", "theme=dark; domain=.example.com; path=/"));

        URLConnection other = connection("http://other.org/");
        CookieManager.getInstance().addCookiesToRequest(other, "http://other.org/");
        // Null means no Cookie property was added at all, so the rejected cookie was dropped.
        assertNull(other.getRequestProperty("Cookie"));
        URLConnection own = connection("http://shop.example.com/");
        CookieManager.getInstance().addCookiesToRequest(own, "http://shop.example.com/");
        // Only the name=value pair is sent, without its domain or path attributes.
        assertEquals("theme=dark", own.getRequestProperty("Cookie"));
    }

    /** A cookie for a domain goes to that domain's hosts, not to a host whose name only ends in the same letters. */
    @Test
    public void cookieIsNotSentToAHostThatOnlyEndsLikeItsDomain() throws Exception {
        // This domain attribute has no leading dot.
        CookieManager.getInstance().storeCookies(connection("http://www.example.org/", "lang=en; domain=example.org; path=/"));

        URLConnection other = connection("http://badexample.org/");
        CookieManager.getInstance().addCookiesToRequest(other, "http://badexample.org/");
        // This host name ends in the domain's letters but has no dot before them, so it gets no
        // cookie.
        assertNull(other.getRequestProperty("Cookie"));
        URLConnection own = connection("http://example.org/");
        CookieManager.getInstance().addCookiesToRequest(own, "http://example.org/");
        // The bare domain itself gets the cookie, even though it was set by a subdomain host.
        assertEquals("lang=en", own.getRequestProperty("Cookie"));
    }
}
