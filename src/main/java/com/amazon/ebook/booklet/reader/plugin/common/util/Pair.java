package com.amazon.ebook.booklet.reader.plugin.common.util;

/**
 * A mutable pair of values, e.g. a result and an error code.
 */
public class Pair<A, B> {
    /**
     * Both fields are public, and both stay null after the empty constructor.
     */
    public A first;
    public B second;

    public Pair() {
    }

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
