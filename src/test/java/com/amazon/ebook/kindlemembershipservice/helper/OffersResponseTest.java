package com.amazon.ebook.kindlemembershipservice.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.kindlemembershipservice.enums.PlanType;

import java.util.Arrays;

import org.junit.Test;

/**
 * The membership service reads which plans offer a book from the offers response.
 */
public class OffersResponseTest {

    private static String response(String availability) {
        return "{\"status\":\"OK\",\"resources\":[{\"personalizedActionOutput\":{"
                + "\"availability\":\"" + availability + "\",\"personalizedActions\":["
                + "{\"actionType\":\"Borrow\",\"csrfToken\":\"t1\",\"actionId\":\"a1\","
                + "\"offer\":{\"conditional\":false},\"actionProgram\":{\"programCode\":\"KINDLE_UNLIMITED\"}},"
                + "{\"actionType\":\"Borrow\",\"offer\":{\"conditional\":true},\"actionProgram\":{\"programCode\":\"PRIME\"}},"
                + "{\"actionType\":\"Buy\",\"csrfToken\":\"t2\",\"actionId\":\"a2\",\"offer\":{\"kindlePrice\":"
                + "{\"currency\":\"USD\",\"displayablePrice\":\"$4.99\",\"value\":4.99}}}]}}]}";
    }

    @Test
    public void offeredPlansAndPriceAreRead() {
        OffersResponse offers = new OffersResponse(response("regular_order"));
        assertEquals(Arrays.asList(new PlanType[] { PlanType.KINDLE_UNLIMITED, PlanType.KINDLE_PURCHASE }),
                offers.getPlanTypes());
        assertTrue(offers.isBorrowAvailable());
        assertEquals("USD", offers.getPriceCurrency());
        assertEquals(4.99, offers.getPrice().doubleValue(), 0.0);
        assertEquals("t1", new OffersResponse(null, response("regular_order"), PlanType.KINDLE_UNLIMITED).getCsrfToken());
    }

    @Test
    public void unsupportedBookOffersNothing() {
        OffersResponse offers = new OffersResponse(response("not_supported_asin"));
        assertTrue(offers.getPlanTypes().isEmpty());
        assertFalse(offers.isBorrowAvailable());
        assertNull(new OffersResponse(null, response("preorder"), PlanType.KINDLE_UNLIMITED).getCsrfToken());
    }
}
