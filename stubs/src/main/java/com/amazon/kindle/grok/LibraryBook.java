// Stand-in for the device's grok host API (grok): a plain stand-in that answers empty.
package com.amazon.kindle.grok;

public class LibraryBook {
    public Object bTo() { return null; }
    public Object bTu() { return null; }
    public Object createMutableCopy() { return null; }
    public static final Object hXY = null;
}
