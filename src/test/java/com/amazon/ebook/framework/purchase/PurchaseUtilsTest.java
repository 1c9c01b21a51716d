/*
 * Checks that PurchaseUtils builds request ids from digits, a dot and the item id, reads the item
 * id back, and returns null for any id it cannot split cleanly.
 */
package com.amazon.ebook.framework.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Purchase request ids are "timestamp.itemId"; the item id is read back from them.
 */
public class PurchaseUtilsTest {

    @Test
    public void requestIdCarriesTheItemId() {
        String requestId = PurchaseUtils.createRequestId("B00ITEM");
        assertTrue(requestId, requestId.matches("[0-9]+\\.B00ITEM"));
        assertEquals("B00ITEM", PurchaseUtils.extractItemId(requestId));
    }

    @Test
    public void malformedIdsAreRefused() {
        // An item id that contains a dot is refused, and so are ids with two dots, an empty item
        // part or no dot at all.
        assertNull(PurchaseUtils.createRequestId("B00.ITEM"));
        assertNull(PurchaseUtils.extractItemId("1.2.B00ITEM"));
        assertNull(PurchaseUtils.extractItemId("12345."));
        assertNull(PurchaseUtils.extractItemId("12345"));
    }
}
