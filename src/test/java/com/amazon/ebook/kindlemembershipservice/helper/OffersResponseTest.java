/*
 * Parses a canned offers JSON answer and checks what OffersResponse reads from it: the plan list,
 * the buy price and currency, and, when built for one plan, that borrow's token and id. Every case
 * except the error one uses the same fixture. The error answer carries only a status of Error and
 * gives no success, no eligibility and an empty plan list.
 */
package com.amazon.ebook.kindlemembershipservice.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.kindlemembershipservice.enums.PlanType;

import java.util.Arrays;

import org.junit.Test;

/** The membership service reads the offers service's answer: plans, borrow token and price. */
public class OffersResponseTest {

    /**
     * Three actions: an unconditional Kindle Unlimited borrow, a conditional Prime borrow, and a
     * buy at 4.99 USD. Each has its own csrfToken and actionId, so a test can tell which action a
     * value came from.
     */
    private static final String OFFERS = "{\"status\":\"OK\",\"resources\":[{\"personalizedActionOutput\":{"
            + "\"availability\":\"REGULAR_ORDER\",\"personalizedActions\":["
            + "{\"actionType\":\"Borrow\",\"offer\":{\"conditional\":false},"
            + "\"actionProgram\":{\"programCode\":\"KINDLE_UNLIMITED\"},\"csrfToken\":\"tok-ku\",\"actionId\":\"act-ku\"},"
            + "{\"actionType\":\"Borrow\",\"offer\":{\"conditional\":true},"
            + "\"actionProgram\":{\"programCode\":\"PRIME\"},\"csrfToken\":\"tok-pr\",\"actionId\":\"act-pr\"},"
            + "{\"actionType\":\"Buy\",\"offer\":{\"kindlePrice\":{\"currency\":\"USD\",\"displayablePrice\":\"$4.99\",\"value\":4.99}},"
            + "\"csrfToken\":\"tok-buy\",\"actionId\":\"act-buy\"}]}}]}";

    @Test
    public void readsPlansAndPrice() {
        OffersResponse response = new OffersResponse(OFFERS);
        assertTrue(response.isSuccessful());
        assertTrue(response.isEligible());
        // the conditional Prime borrow adds no plan
        assertEquals(Arrays.asList(PlanType.KINDLE_UNLIMITED, PlanType.KINDLE_PURCHASE), response.getAsinStatus());
        assertEquals("USD", response.getPriceCurrency());
        assertEquals("$4.99", response.getFormattedPrice());
        // A delta of 0.0 requires exactly the double parsed from the value field.
        assertEquals(4.99, response.getPrice().doubleValue(), 0.0);
    }

    @Test
    public void readsAWholeNumberPrice() {
        // Replaces both the displayed and the numeric price with a whole number. This checks that
        // a value of 5 with no decimal point still parses to 5.0 and that the plan list stays the
        // same.
        OffersResponse response = new OffersResponse(OFFERS.replace("\"$4.99\",\"value\":4.99", "\"$5.00\",\"value\":5"));
        assertEquals(Arrays.asList(PlanType.KINDLE_UNLIMITED, PlanType.KINDLE_PURCHASE), response.getAsinStatus());
        assertEquals("$5.00", response.getFormattedPrice());
        assertEquals(5.0, response.getPrice().doubleValue(), 0.0);
    }

    @Test
    public void picksTheBorrowTokenOfTheRequestedPlan() {
        // Built for KINDLE_UNLIMITED with a null first argument. The response takes tok-ku and
        // act-ku from the unconditional KU borrow, and its cookie list is empty.
        OffersResponse ku = new OffersResponse(null, OFFERS, PlanType.KINDLE_UNLIMITED);
        assertEquals("tok-ku", ku.getCsrfToken());
        assertEquals("act-ku", ku.getOfferId());
        assertTrue(ku.isEligible());
        assertTrue(ku.getCookies().isEmpty());

        // the only Prime borrow is conditional: a borrow is offered but there is no action to take
        OffersResponse prime = new OffersResponse(null, OFFERS, PlanType.PRIME_READING);
        assertTrue(prime.isEligible());
        assertEquals(null, prime.getOfferId());
    }

    @Test
    public void errorStatusIsNotSuccessful() {
        OffersResponse response = new OffersResponse("{\"status\":\"Error\"}");
        assertFalse(response.isSuccessful());
        assertFalse(response.isEligible());
        assertTrue(response.getPlanTypes().isEmpty());
    }
}
