/*
 * Feeds AdFilter proxy ads and checks each verdict in turn. The filter keeps what it has seen
 * across calls, so the order of the calls in each test sets the expected results.
 */
package com.amazon.ebook.framework.ad.selection;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.framework.ad.ContentItem;
import com.amazon.ebook.framework.ad.ContentType;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The ad store picks ads through a filter: installed and sponsored ads are left out, and with
 * ranking only ads of the best priority seen so far pass.
 */
public class AdFilterTest {

    /**
     * The proxy answers only getType, getDefaultPriority and isInstalled. Any other call throws
     * UnsupportedOperationException, so the test fails if the filter reads anything else.
     */
    private static ContentItem ad(final ContentType type, final int priority, final boolean installed) {
        return (ContentItem) Proxy.newProxyInstance(ContentItem.class.getClassLoader(),
                new Class[] { ContentItem.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        String n = m.getName();
                        if (n.equals("getType")) return type;
                        if (n.equals("getDefaultPriority")) return Integer.valueOf(priority);
                        if (n.equals("isInstalled")) return Boolean.valueOf(installed);
                        throw new UnsupportedOperationException(n);
                    }
                });
    }

    @Test
    public void rankingKeepsOnlyTheBestPrioritySeen() {
        // Trace: 3 is the first priority seen, so RANKED; 5 beats it, so RANKED again and becomes
        // the best; a second 5 equals the best, so ACCEPT; 3 is now below the best, so REJECT.
        // Here the larger number ranks higher.
        AdFilter filter = new AdFilter();
        filter.setRankingEnabled(true);
        assertEquals(AdFilter.RANKED, filter.filter(ad(ContentType.AD, 3, false)));
        assertEquals(AdFilter.RANKED, filter.filter(ad(ContentType.AD, 5, false)));
        assertEquals(AdFilter.ACCEPT, filter.filter(ad(ContentType.AD, 5, false)));
        assertEquals(AdFilter.REJECT, filter.filter(ad(ContentType.AD, 3, false)));
    }

    @Test
    public void installedSponsoredAndOtherTypesAreRejected() {
        AdFilter filter = new AdFilter();
        filter.setExcludeSponsored(true);
        // The installed ad is rejected even though its type is AD. With sponsored exclusion on,
        // SPONSORED is rejected.
        assertEquals(AdFilter.REJECT, filter.filter(ad(ContentType.AD, 1, true)));
        assertEquals(AdFilter.REJECT, filter.filter(ad(ContentType.SPONSORED, 1, false)));
        // While no type is set, a DEAL passes. After setType(AD) only AD passes, so the same DEAL
        // is then rejected.
        assertEquals(AdFilter.ACCEPT, filter.filter(ad(ContentType.DEAL, 1, false)));
        filter.setType(ContentType.AD);
        assertEquals(AdFilter.REJECT, filter.filter(ad(ContentType.DEAL, 1, false)));
        assertEquals(AdFilter.ACCEPT, filter.filter(ad(ContentType.AD, 1, false)));
    }
}
