/*
 * Checks the selector's order and its guard. Items added with weights 1, 5 and 2 come back as
 * heavy, middle, light, and the fourth call returns heavy again. A zero weight throws
 * IllegalArgumentException and adds nothing.
 */
package com.amazon.ebook.kindlecurator.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The curator picks screen-saver campaigns heaviest first, then in turn.
 */
public class WeightedRoundRobinSelectorTest {

    @Test
    public void campaignsComeHeaviestFirstThenInTurn() {
        WeightedRoundRobinSelector selector = new WeightedRoundRobinSelector();
        selector.addItem(1.0, "light");
        selector.addItem(5.0, "heavy");
        selector.addItem(2.0, "middle");
        assertEquals("heavy", selector.getItem());
        assertEquals("middle", selector.getItem());
        assertEquals("light", selector.getItem());
        assertEquals("heavy", selector.getItem());
    }

    @Test
    public void campaignWithoutWeightIsRefused() {
        WeightedRoundRobinSelector selector = new WeightedRoundRobinSelector();
        try {
            selector.addItem(0.0, "none");
            fail("a zero weight must be refused");
        } catch (IllegalArgumentException expected) {
            // refused
        }
        // Because the refused item was never added, the selector is empty and getItem answers
        // null.
        assertEquals(null, selector.getItem());
    }
}
