/*
 * Checks isShareable for a personal document under a stubbed framework. SystemServices and its
 * DynamicConfigService are proxies, and the service is subclassed to fix its UX flavor, its
 * marketplace and its aVK answer. The configuration turns e-mail sharing on for the same
 * marketplace that the service reports. So the refusal comes from the document type, not from
 * sharing being switched off.
 */
package com.amazon.ebook.readersharing.serviceimpl;

import static org.junit.Assert.assertFalse;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.kindle.flavor.UXFlavorService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/** Whether a book may be shared: only where a sharing app is offered for it. */
public class ReaderSharingServiceImplTest {

    /** The dynamic configuration: e-mail sharing is on in the account's marketplace, nothing else is set. */
    private static SystemServices systemServices() {
        final DynamicConfigService config = (DynamicConfigService) Proxy.newProxyInstance(
                DynamicConfigService.class.getClassLoader(), new Class[] { DynamicConfigService.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Any call whose first argument is the e-mail key returns the marketplace
                        // id. Every other key, and any call with no arguments, returns null.
                        return args != null && "social.sharing.enabled.marketplace.email".equals(args[0]) ? "A0LOCALMARKET" : null;
                    }
                });
        return (SystemServices) Proxy.newProxyInstance(SystemServices.class.getClassLoader(),
                new Class[] { SystemServices.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Only getDynamicConfigService answers; every other SystemServices method
                        // returns null.
                        return "getDynamicConfigService".equals(method.getName()) ? config : null;
                    }
                });
    }

    @Test
    public void aPersonalDocumentWithNoSharingAppIsNotShareable() {
        final BookMetadata metadata = new BookMetadata(null, null) {
            public String getCdeType() {
                return "PDOC";
            }
        };
        Book book = (Book) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Book.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        // getType answers 0, and every other Book method returns the PDOC
                        // metadata.
                        return "getType".equals(m.getName()) ? Integer.valueOf(0) : metadata;
                    }
                });
        ReaderSharingServiceImpl service = new ReaderSharingServiceImpl() {
            protected UXFlavorService.UXFlavor getUXFlavor() {
                return UXFlavorService.UXFlavor.ihF;
            }

            protected String getMarketplace() {
                return "A0LOCALMARKET";
            }

            public boolean aVK() {
                return true;
            }
        };
        // The previous SystemServices is kept so the finally block puts it back even when the
        // assertion fails. This leaves the global registry as it was for later tests.
        Object previous = Framework.getService(SystemServices.class);
        Framework.registerService(SystemServices.class, systemServices());
        try {
            // e-mail is offered only for books and samples, so a personal document has no sharing app
            assertFalse(service.isShareable(book));
        } finally {
            Framework.registerService(SystemServices.class, previous);
        }
    }
}
