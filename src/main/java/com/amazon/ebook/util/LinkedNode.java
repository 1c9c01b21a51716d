/*
 * An immutable singly linked list node whose value and successor are fixed at construction, so
 * lists can share tails. Removal rebuilds only the nodes ahead of the match, and the enumeration
 * walks node by node.
 */
package com.amazon.ebook.util;

import java.util.NoSuchElementException;

public class LinkedNode {

    private final Object value;
    private final LinkedNode next;

    public LinkedNode(Object val, LinkedNode list)  {
        value = val;
        next = list;
    }

    /**
     * Matches by identity, not equals, and only the first match. For a→b→c, removing b copies a
     * onto c and leaves the old list intact; an absent item ends in NoSuchElementException at the
     * tail.
     */
    public LinkedNode remove(Object item) {
        if (item == null) {
            throw new IllegalArgumentException("null target in LinkedNode remove");
        }
        if (item == value) {
            return next;
        }
        if (next == null) {
            throw new NoSuchElementException(item.toString());
        }
        return new LinkedNode(value, next.remove(item));
    }


    public LinkedNode getNext() {
        return next;
    }
    
    public Object getValue() {
        return value;
    }

    public java.util.Enumeration elements() {
        return new Enumeration(this);
    }

    public Enumeration enumerator() {
        return (Enumeration) elements();
    }

    static LinkedNode nextOf( LinkedNode node ) {
        return node.next;
    }
    public static class Enumeration implements java.util.Enumeration {
        LinkedNode current;

        private Enumeration(LinkedNode start) {
            super();
            current = start;
        }

        public boolean hasMoreElements() {
            return current != null;
        }
        /**
         * Yields the node itself, not its value, so callers use getValue.
         */
        public Object nextElement() {
            final LinkedNode result = current;
            current = nextOf(current);
            return result;
        }
        public LinkedNode nextNode() {
            return (LinkedNode) nextElement();
        }
    }
}
