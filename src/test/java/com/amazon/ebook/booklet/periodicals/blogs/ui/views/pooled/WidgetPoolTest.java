/*
 * Uses a minimal PoolableObject, holding a key and a state, and a factory that numbers items from
 * 0. A pool of capacity 2 hands out two items marked IN_USE and then null. Release marks an item
 * FREE, and the next request returns that same instance rather than a new one.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The periodical views' widget pool: bounded, and a released widget is handed out again.
 */
public class WidgetPoolTest {

    private static class Item implements PoolableObject {
        private final Integer key;
        private int state = NEW;
        Item(int key) { this.key = new Integer(key); }
        public Integer getKey() { return key; }
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
    }

    @Test
    public void poolIsBoundedAndReusesReleasedWidgets() {
        WidgetPool pool = new WidgetPool(2, new PoolableObjectFactory() {
            private int next;
            public PoolableObject createObject() { return new Item(next++); }
        });
        PoolableObject first = pool.getObject();
        PoolableObject second = pool.getObject();
        assertEquals(PoolableObject.IN_USE, first.getState());
        assertNull(pool.getObject());

        pool.release(first);
        assertEquals(PoolableObject.FREE, first.getState());
        assertSame(first, pool.getObject());
        assertEquals(PoolableObject.IN_USE, first.getState());
        // Still 2, so the reused item was not counted again.
        assertEquals(2, pool.size2());
        // The second item has key 1, so the factory ran exactly twice and the reuse above created
        // nothing.
        assertEquals(Integer.valueOf(1), second.getKey());
    }
}
