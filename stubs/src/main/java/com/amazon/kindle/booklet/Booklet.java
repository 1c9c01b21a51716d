// Stand-in for the device's booklet host API: an application the host starts, shows and stops.
package com.amazon.kindle.booklet;

public interface Booklet {
    BookletContext getBookletContext();
    BookletContext getContext();
    BookletContext aPI();
    BookletContext aPc();
    Descriptor getDescriptor();
    String getName();

    /** Names a booklet for logs and metrics. */
    public static class Descriptor {
        private final String name;
        public Descriptor(String name) { this.name = name; }
        public String getName() { return name; }
    }
}
