// Stand-in for the device's booklet host API (booklet.impl): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.booklet.impl;

public class BookletImplementation {
    public Object getBooklet() { return null; }
}
