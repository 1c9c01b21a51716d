// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

public class Shelf {
    public static final Object CURRENTLY_READING = null;
    public static final Object READ = null;
    public static final Object TO_READ = null;
    public Object getName() { return null; }
    public boolean i(Shelf a0) { return false; }
    public static final Object lfm = null;
    public static final Object lfn = null;
    public static final Object lfo = null;
    public Shelf(String name) {
    }
}
