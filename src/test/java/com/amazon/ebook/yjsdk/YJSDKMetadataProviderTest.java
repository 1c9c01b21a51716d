/*
 * Creates two YJSDKMetadataProviders, each on a book whose getStringTable returns its own table
 * proxy. Disposing the first must dispose only the first table. After that, the static
 * getStringTable must still return the second table. Each table proxy counts its dispose calls in
 * a one-element array.
 */
package com.amazon.ebook.yjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.amazon.yjreadersdk.interfaces.IDigitalBook;
import com.amazon.yjreadersdk.interfaces.IStringTable;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * Each provider releases its own book's string table.
 */
public class YJSDKMetadataProviderTest {

    private static IStringTable table(final int[] disposals) {
        return (IStringTable) Proxy.newProxyInstance(IStringTable.class.getClassLoader(),
                new Class[] { IStringTable.class }, (proxy, method, args) -> {
                    if ("dispose".equals(method.getName())) {
                        disposals[0]++;
                    }
                    return null;
                });
    }

    private static IDigitalBook book(final IStringTable table) {
        return (IDigitalBook) Proxy.newProxyInstance(IDigitalBook.class.getClassLoader(),
                new Class[] { IDigitalBook.class },
                (proxy, method, args) -> "getStringTable".equals(method.getName()) ? table : null);
    }

    @Test
    public void disposeReleasesOnlyItsOwnBooksTable() {
        int[] first = new int[1];
        int[] second = new int[1];
        YJSDKMetadataProvider a = new YJSDKMetadataProvider(book(table(first)));
        IStringTable secondTable = table(second);
        YJSDKMetadataProvider b = new YJSDKMetadataProvider(book(secondTable));

        a.dispose();
        assertEquals(1, first[0]);
        assertEquals(0, second[0]);
        // The static accessor must still give the second table after the first provider is
        // disposed.
        assertSame(secondTable, YJSDKMetadataProvider.getStringTable());
        b.dispose();
        assertEquals(1, second[0]);
    }
}
