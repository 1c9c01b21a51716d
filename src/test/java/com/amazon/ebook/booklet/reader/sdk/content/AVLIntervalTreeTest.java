/*
 * Fills an AVLIntervalTree with three disjoint items and checks that an interval query returns
 * just the ones it overlaps. Each item is ordered by its interval, so the tree compares items the
 * same way it compares intervals.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.readersharing.service.SharedPosition;

import java.util.List;

import org.junit.Test;

public class AVLIntervalTreeTest {

    /** An annotation-like item covering [start, end]. */
    private static final class Item implements Interval.HasInterval {
        /**
         * Set once in the constructor and returned as is by getInterval.
         */
        private final Interval interval;

        Item(int start, int end) {
            interval = Interval.of(new SharedPosition(start), new SharedPosition(end));
        }

        public Interval getInterval() {
            return interval;
        }

        /**
         * Assumes the other object is also an Item; any other type would throw ClassCastException.
         */
        public int compareTo(Object other) {
            return interval.compareTo(((Item) other).interval);
        }
    }

    @Test
    public void queryReturnsOnlyOverlappingItems() {
        AVLIntervalTree tree = new AVLIntervalTree();
        Item early = new Item(0, 10);
        Item middle = new Item(20, 30);
        Item late = new Item(50, 60);
        tree.add(early);
        // This item goes in through insert while the other two use add; the size check below
        // counts all three.
        tree.insert(middle);
        tree.add(late);

        // The query [25, 55] overlaps middle on 25 to 30 and late on 50 to 55; early ends at 10,
        // so it is left out.
        List hits = tree.query(Interval.of(new SharedPosition(25), new SharedPosition(55)));

        assertEquals(2, hits.size());
        assertTrue(hits.contains(middle));
        assertTrue(hits.contains(late));
        // A query only reads the tree, so all three items are still stored afterwards.
        assertEquals(3, tree.size());
    }
}
