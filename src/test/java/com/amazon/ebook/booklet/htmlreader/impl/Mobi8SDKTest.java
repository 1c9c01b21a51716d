/*
 * Checks that every call Mobi8SDK.finalize makes on its book objects happens while the Mobi8SDK
 * class lock is held. A test book is written and opened, and its four object fields are swapped,
 * through reflection, for proxies sharing one handler. That handler records the interface of any
 * call made without the lock.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.mobireader.impl.TestBooks;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Mobi8SDKTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void finalizeDisposesEveryBookObjectUnderTheSdkLock() throws Exception {
        File book = TestBooks.write(tmp.getRoot(), "b.azw3", TestBooks.mobi("<p>Text</p>", 2));
        Mobi8SDK sdk = new Mobi8SDK(book.getPath(), null);
        // Simple names of interfaces called without the lock; an empty list prints as [], which
        // the final assertion expects.
        final List unlocked = new ArrayList();
        InvocationHandler disposer = new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                // Thread.holdsLock tests the calling thread, so this check works because finalize
                // is called directly on the test thread below.
                if (!Thread.holdsLock(Mobi8SDK.class)) {
                    unlocked.add(method.getDeclaringClass().getSimpleName());
                }
                return null;
            }
        };
        // the book's objects, each disposed by finalize
        for (String name : new String[] { "bookManager", "securityManager", "contentProvider", "metadataProvider" }) {
            Field field = Mobi8SDK.class.getDeclaredField(name);
            field.setAccessible(true);
            // Proxy.newProxyInstance accepts only interfaces, so this line needs each of the four
            // fields to be declared with an interface type.
            field.set(sdk, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { field.getType() }, disposer));
        }
        // finalize is protected, and this test can call it because it sits in Mobi8SDK's package.
        sdk.finalize();
        assertEquals("[]", unlocked.toString());
    }
}
