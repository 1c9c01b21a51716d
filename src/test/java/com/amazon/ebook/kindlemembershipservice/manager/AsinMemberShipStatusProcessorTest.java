/*
 * Seeds the shared AsinStatusCache with parsed offers answers, then asks
 * AsinMemberShipStatusProcessor for a book's status through a request that carries a refresh flag.
 * A fresh entry is answered from the cache. A refresh, or an entry older than a day, is removed,
 * and the default answer comes back: not owned, with null plans.
 */
package com.amazon.ebook.kindlemembershipservice.manager;

import static org.junit.Assert.*;

import com.amazon.ebook.kindlemembershipservice.cache.AsinStatusCache;
import com.amazon.ebook.kindlemembershipservice.enums.PlanType;
import com.amazon.ebook.kindlemembershipservice.helper.AsinStatusCacheEntry;
import com.amazon.ebook.kindlemembershipservice.helper.OffersResponse;
import com.amazon.ebook.kindlemembershipservice.request.AsinMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.responses.AsinStatusResponse;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** The membership service's job: a book's plans and price, from the day's cache, else the default answer offline. */
public class AsinMemberShipStatusProcessorTest {

    private static final String OFFERS = "{\"status\":\"OK\",\"resources\":[{\"personalizedActionOutput\":{"
            + "\"availability\":\"REGULAR_ORDER\",\"personalizedActions\":["
            + "{\"actionType\":\"Borrow\",\"offer\":{\"conditional\":false},"
            + "\"actionProgram\":{\"programCode\":\"KINDLE_UNLIMITED\"},\"csrfToken\":\"t\",\"actionId\":\"a\"},"
            + "{\"actionType\":\"Buy\",\"offer\":{\"kindlePrice\":{\"currency\":\"USD\",\"displayablePrice\":\"$4.99\","
            + "\"value\":4.99}},\"csrfToken\":\"t2\",\"actionId\":\"a2\"}]}}]}";

    /**
     * The cache is a singleton shared by every test, so clearCache empties it after each one.
     */
    private final AsinStatusCache cache = AsinStatusCache.getInstance();
    /**
     * Built with null. The cached case is answered from the seeded entry alone.
     */
    private final AsinMemberShipStatusProcessor processor = new AsinMemberShipStatusProcessor(null);

    /**
     * The last argument is the refresh flag; the user, marketplace and the 0 stay fixed for every
     * call.
     */
    private AsinStatusResponse ask(String asin, boolean refresh) {
        return processor.getAsinStatus(new AsinMemberShipStatusRequest("user", "US", asin, 0, refresh));
    }

    @After
    public void clearCache() {
        cache.clear();
    }

    @Test
    public void cachedStatusIsAnsweredUntilRefreshedOrExpired() {
        long now = System.currentTimeMillis();
        cache.addEntry("B1", new AsinStatusCacheEntry(now, new OffersResponse(OFFERS), OFFERS, null));
        // Timestamped 25 × 3600 × 1000 = 90,000,000 ms ago, which is more than a day, so this
        // entry counts as expired.
        cache.addEntry("B2", new AsinStatusCacheEntry(now - 25L * 3600 * 1000, new OffersResponse(OFFERS), OFFERS, null));

        AsinStatusResponse cached = ask("B1", false);
        // Only the cache-served answer is owned; the default answers below are not.
        assertTrue(cached.isOwned());
        assertEquals(Arrays.asList(PlanType.KINDLE_UNLIMITED, PlanType.KINDLE_PURCHASE), cached.getPlanTypes());
        assertEquals("$4.99", cached.getProperties().getFormattedPrice());

        // A refresh, or a day-old entry, drops the entry; with no network the default answer comes back.
        AsinStatusResponse refreshed = ask("B1", true);
        assertFalse(refreshed.isOwned());
        assertNull(refreshed.getPlanTypes());
        assertFalse(cache.hasEntry("B1"));
        assertFalse(ask("B2", false).isOwned());
        assertFalse(cache.hasEntry("B2"));
    }
}
