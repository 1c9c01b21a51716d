// Stand-in for the book engine drawing support of the device (absent on this host): plain, draws nothing.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class PBPUtilities {
    public void setActive(boolean p0) { }
    public PBPUtilities() {
    }
    public PBPUtilities(Object p0) {
    }
}
