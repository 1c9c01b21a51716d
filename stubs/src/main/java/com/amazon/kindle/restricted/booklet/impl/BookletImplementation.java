// Stand-in for the device's booklet host: the context of a running booklet, which knows its booklet.
package com.amazon.kindle.restricted.booklet.impl;

import com.amazon.kindle.booklet.Booklet;

public class BookletImplementation {
    private Booklet booklet;

    public BookletImplementation(Booklet booklet) {
        this.booklet = booklet;
    }

    public Booklet getBooklet() { return booklet; }
}
