// Stand-in for the native e-book engine of the device (absent on this host): HyphenationEngine; finds no hyphenation points.
package com.mobipocket.common.library.reader.hyphenation;

public class HyphenationEngine {
    public com.mobipocket.common.library.reader.hyphenation.Hyphenation hyphenate(String p0) { return new Hyphenation(); }
    public String getHyphenString() { return "-"; }
}
